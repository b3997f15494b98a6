package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * "cluvfy stage -pre crsinst -n localhost -display_status" run as CluvfyDriver.main runs it below
 * its platform check: the stage prints a line for each check, the failed checks with their
 * errors, the footer, and then the status of each node and the overall status. Some checks of the
 * stage always fail on this platform (the automount check asks for Windows cluster queries), so
 * the stage fails on the node. Then, in the same run, "cluvfy stage -post crsinst -n <this host>"
 * stops at the clusterware check, which is not configured here, with its reason in the default
 * format.
 */
public class StageReportOptionsTest
{
    @Test
    public void nodeStatusAgreesWithTheFailedChecksOfTheStage() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("stage", "-pre", "crsinst", "-n", "localhost",
            "-display_status");
        String printed = run.m_printed;
        String lsep = ComponentRun.LSEP;

        assertFalse(printed, run.m_passed);
        assertTrue(printed, printed.contains("Verifying Node reachability ...PASSED" + lsep));
        assertTrue(printed, printed.contains("CVU operation performed:      stage -pre crsinst" + lsep));
        assertTrue(printed, printed.contains(
            "Pre-check for cluster services setup was unsuccessful on all the nodes." + lsep));
        // the node failed checks after it passed the setup checks: its status is that of the
        // failures, as the overall status and the footer say
        assertTrue(printed, printed.matches("(?s).*" + lsep + "NODE_STATUS::localhost:(EFAIL|VFAIL)" + lsep
            + "OVERALL_STATUS::EFAIL" + lsep + ".*"));

        run = new ComponentRun("stage", "-post", "crsinst", "-n", node);
        printed = run.m_printed;
        assertFalse(printed, run.m_passed);
        assertTrue(printed, printed.contains("PRVF-5301 : Failed to locate the CRS home." + lsep
            + "Verification cannot proceed." + lsep));
    }
}
