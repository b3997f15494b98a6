package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

/**
 * "cluvfy stage -pre crsinst -n <this host> -method sudo -location <no such file>": the password
 * is read, but no command runs as root through that sudo; the stage stops before its checks and
 * prints why.
 */
public class StageRootPrivilegesTest
{
    @Test
    public void missingRootPrivilegesStopTheStageWithTheirReason() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        String sudo = "/nonexistent/cvutestsudo";
        InputStream savedIn = System.in;
        System.setIn(new ByteArrayInputStream("pw\n".getBytes("UTF-8")));
        ComponentRun run;
        try
        {
            run = new ComponentRun("stage", "-pre", "crsinst", "-n", node, "-method", "sudo",
                "-user", "nobody", "-location", sudo);
        }
        finally
        {
            System.setIn(savedIn);
        }
        String printed = run.m_printed;
        boolean passed = run.m_passed;

        assertFalse(printed, passed);
        assertTrue(printed, printed.contains(sudo));
    }
}
