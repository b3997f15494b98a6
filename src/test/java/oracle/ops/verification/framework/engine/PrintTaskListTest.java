package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * With -printtasklist a component lists its tasks without running them, and the listing succeeds.
 */
public class PrintTaskListTest
{
    @Test
    public void listingTheTasksOfAComponentSucceeds() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "nodereach", "-n", node, "-printtasklist");

        assertTrue(run.m_printed, run.m_printed.contains("NODE_REACH : {Node reachability}"));
        assertTrue(run.m_printed, run.m_passed);
    }
}
