package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkInfo;

import org.junit.Test;

/**
 * The node connectivity component run through ClusterVerifier for the local node, as
 * "cluvfy comp nodecon -n <this host>" runs it below the platform check: among its checks, the
 * node-side helper starts a TCP server on each address of the node's subnets, connects to each of
 * them from each address and the servers are killed again. The interfaces that it discovered
 * carry the default gateway of their own address family. Each table of its verbose report has its
 * headers within their columns.
 */
public class NodeConnectivityTest
{
    @Test
    public void localNodeConnectivityPasses() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "nodecon", "-n", node, "-verbose");

        assertTrue(run.m_printed, run.m_passed);
        assertTrue(run.m_printed, run.m_printed.contains(
            "Verifying Node connectivity ...PASSED"));
        String[] lines = run.m_printed.split(ComponentRun.LSEP);
        for (int i = 1; i < lines.length; i++)
        {
            if (lines[i].matches(" +-+( +-+)+ *"))
            {
                assertEquals(lines[i - 1], lines[i].length(), lines[i - 1].length());
            }
        }
        for (Set<NetworkInfo> networks : NetworkDataDiscovery.getNodeNetworksMap(new ResultSet()).values())
        {
            for (NetworkInfo network : networks)
            {
                String gateway = network.getDefaultGatewayAsString();
                if (gateway != null)
                {
                    assertEquals(network + "", network.getIPAsString().contains(":"), gateway.contains(":"));
                }
            }
        }
    }
}
