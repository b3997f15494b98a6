/*
 * Runs the node reachability component for the local node plus a name that resolves nowhere, then
 * checks the captured report text for the error lines, the failure summary and what the local node
 * is spared.
 */
package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A node that cannot be reached fails the node reachability check with its message, and only that
 * node does.
 */
public class NodeReachFailureTest
{
    @Test
    public void aNodeThatCannotBeReachedFailsWithItsMessage() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "nodereach", "-n", node + ",cvunosuchnode");

        String lsep = ComponentRun.LSEP;
        assertFalse(run.m_printed, run.m_passed);
        assertTrue(run.m_printed, run.m_printed.contains("cvunosuchnode: PRVF-4083 : Node reachability"
            + " check failed from node \"" + node + "\"."));
        assertTrue(run.m_printed, run.m_printed.contains(
            "PRKC-1044 : Node \"cvunosuchnode\" cannot be reached"));
        // The summary prints each failing node on its own tab-indented line below the header.
        assertTrue(run.m_printed, run.m_printed.contains(
            "Nodes with failures" + lsep + "\tcvunosuchnode" + lsep));
        // The local node is reachable, so no PRVF-4083 line may begin with its name.
        assertFalse(run.m_printed, run.m_printed.contains(node + ": PRVF-4083"));
    }
}
