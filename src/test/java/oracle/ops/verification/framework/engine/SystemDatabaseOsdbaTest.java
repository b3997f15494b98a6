package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * "comp sys -p database -osdba group" checks that the group given for the OSDBA group exists and
 * that the install user belongs to it.
 */
public class SystemDatabaseOsdbaTest
{
    @Test
    public void osdbaGroupIsChecked() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        String printed = new ComponentRun("comp", "sys", "-n", node, "-p", "database", "-r", "19",
                                          "-osdba", "cvutestnodba").m_printed;

        assertTrue(printed, printed.contains("Verifying Group existence: cvutestnodba ...FAILED"));
    }
}
