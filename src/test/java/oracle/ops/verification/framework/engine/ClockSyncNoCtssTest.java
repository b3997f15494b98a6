package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * "cluvfy comp clocksync -noctss -n <this host>" reaches the clock synchronization task without
 * a configured clusterware; the Windows time service code of this distribution refuses on this
 * host, and a task that ends in an exception fails the component with the exception's reason.
 */
public class ClockSyncNoCtssTest
{
    @Test
    public void noCtssReachesTheTaskAndItsExceptionFailsTheComponentWithItsReason() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "clocksync", "-noctss", "-n", node);
        assertTrue(run.m_printed, run.m_printed.contains("  Verifying Clock synchronization ...FAILED"));
        assertTrue(run.m_printed, run.m_printed.contains(node + ": Operation 'getNTPConfigFile' is"
            + " not supported on this platform"));
        assertFalse(run.m_printed, run.m_passed);
    }
}
