package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * "cluvfy comp nodereach -n <this host>,<unknown node> -display_status" without -verbose: the
 * plain run prints the check's status line and the failure summary but no table of the nodes, and
 * -display_status adds the status of each node and the overall status after the footer.
 */
public class ComponentDisplayStatusTest
{
    @Test
    public void plainRunPrintsNoNodeTableAndEachNodesStatus() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "nodereach", "-n", node + ",cvunosuchnode",
                                            "-display_status");

        String lsep = ComponentRun.LSEP;
        assertFalse(run.m_printed, run.m_passed);
        assertTrue(run.m_printed, run.m_printed.contains(
            lsep + "Verifying Node reachability ...FAILED (PRVF-4083, PRKC-1044)" + lsep));
        assertFalse(run.m_printed, run.m_printed.contains("Destination Node"));
        assertTrue(run.m_printed, run.m_printed.contains(
            "Verification of node reachability was unsuccessful on some of the nodes." + lsep));
        assertTrue(run.m_printed, run.m_printed.contains(lsep + "NODE_STATUS::" + node + ":SUCC" + lsep));
        assertTrue(run.m_printed, run.m_printed.contains(lsep + "NODE_STATUS::cvunosuchnode:EFAIL" + lsep));
        assertTrue(run.m_printed, run.m_printed.endsWith(lsep + "OVERALL_STATUS::EFAIL" + lsep));
    }
}
