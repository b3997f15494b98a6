package oracle.ops.verification.framework.engine.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.ops.verification.framework.engine.ComponentRun;

/**
 * "cluvfy comp gns -precrsinst -n <this host> -domain example.com -vip gnsvip.invalid": without a
 * client data file the checks of a new GNS run; a sub-check that fails fails the GNS task and the
 * component, and the summary prints its reason.
 */
public class GnsPreCrsinstTest
{
    @Test
    public void failedSubcheckFailsTheComponentWithItsReason() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "gns", "-precrsinst", "-n", node,
            "-domain", "example.com", "-vip", "gnsvip.invalid");

        assertTrue(run.m_printed, run.m_printed.contains("  Verifying GNS domain check ...PASSED"));
        int summary = run.m_printed.indexOf("Failures were encountered");
        assertTrue(run.m_printed, summary > 0
            && run.m_printed.indexOf("\"gnsvip.invalid\"", summary) > 0);
        assertFalse(run.m_printed, run.m_passed);
    }
}
