package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * "cluvfy comp nodecon -n <this host> -networks nosuchif": the check uses the networks given and
 * fails because the node has no such interface.
 */
public class NodeConnectivityNetworksTest
{
    @Test
    public void givenNetworkThatIsNotThereFails() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "nodecon", "-n", node, "-networks", "nosuchif");

        assertTrue(run.m_printed, run.m_printed.contains("PRVG-11049") && run.m_printed.contains("\"nosuchif\""));
        assertFalse(run.m_printed, run.m_passed);
    }
}
