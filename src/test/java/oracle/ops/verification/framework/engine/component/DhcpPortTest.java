package oracle.ops.verification.framework.engine.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.ops.verification.framework.engine.ComponentRun;

/**
 * "cluvfy comp dhcp -clustername foo -port abc": a port that is no number fails the DHCP check
 * with that reason.
 */
public class DhcpPortTest
{
    @Test
    public void portThatIsNoNumberFailsWithItsReason() throws Exception
    {
        ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "dhcp", "-clustername", "foo", "-port", "abc");

        assertTrue(run.m_printed, run.m_printed.contains(
            "PRVP-1041 : value specified \"abc\" for command line option '-port' is not a"));
        assertFalse(run.m_printed, run.m_passed);
    }
}
