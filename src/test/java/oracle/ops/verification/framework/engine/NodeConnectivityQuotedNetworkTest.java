package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.junit.Test;

/**
 * "cluvfy comp nodecon -n <this host> -networks "<interface>"": an interface of this node named in
 * double quotes, without a subnet, is found like the same name given without quotes.
 */
public class NodeConnectivityQuotedNetworkTest
{
    @Test
    public void quotedInterfaceOfThisNodePasses() throws Exception
    {
        String ifName = null;
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces()))
        {
            if (ifName == null && nif.isUp() && !nif.isLoopback())
            {
                for (InetAddress addr : Collections.list(nif.getInetAddresses()))
                {
                    if (addr instanceof Inet4Address)
                    {
                        ifName = nif.getName();
                    }
                }
            }
        }
        assertNotNull("this machine has an IPv4 interface that is up", ifName);

        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "nodecon", "-n", node, "-networks", "\"" + ifName + "\"");

        assertTrue(run.m_printed, !run.m_printed.contains("PRVG-11049") && run.m_passed);
    }
}
