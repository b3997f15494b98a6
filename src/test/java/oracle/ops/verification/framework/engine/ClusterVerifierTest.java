package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.ops.verification.framework.engine.component.InvalidComponentException;
import oracle.ops.verification.framework.engine.stage.InvalidStageException;

/**
 * The node reachability component run through ClusterVerifier for the local node, as
 * "cluvfy comp nodereach -n <this host> -verbose" runs it below the platform check: the component
 * builds its task from the task definitions, runs it and prints the text report.
 */
public class ClusterVerifierTest
{
    @Test
    public void localNodeIsReachableAndNamedInTheReport() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "nodereach", "-n", node, "-verbose");

        String lsep = ComponentRun.LSEP;
        assertTrue(run.m_printed, run.m_passed);
        assertTrue(run.m_printed, run.m_printed.matches("(?s).*" + lsep + "  " + node + " +yes +" + lsep
            + "Verifying Node reachability \\.\\.\\.PASSED" + lsep + ".*"));
        assertTrue(run.m_printed, run.m_printed.contains(
            "Verification of node reachability was successful."));

        // ids that no command line would pass
        ClusterVerifier verifier = new ClusterVerifier();
        InvalidComponentException ice = assertThrows(InvalidComponentException.class,
            () -> verifier.verifyComponent("nosuchcomp"));
        assertTrue(ice.getMessage(), ice.getMessage().contains("nosuchcomp"));
        assertThrows(InvalidStageException.class, () -> verifier.verifyStage("nosuchstage", 1));
    }
}
