package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * "cluvfy comp admprv -o user_equiv -n <this host>" runs the user equivalence task that the task
 * placement names for the component, not a privilege check that has no groups to look at. With
 * -fixup and no fixable check, the default report says that there is nothing to fix.
 */
public class AdminPrivUserEquivTest
{
    @Test
    public void userEquivRunsTheUserEquivalenceTask() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "admprv", "-o", "user_equiv", "-n", node, "-fixup");
        assertTrue(run.m_printed, run.m_printed.contains("Verifying User equivalence ..."));
        assertTrue(run.m_printed, run.m_printed.contains(
            ComponentRun.LSEP + "NOTE:" + ComponentRun.LSEP + "There is nothing to fix." + ComponentRun.LSEP));
    }
}
