package oracle.ops.verification.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.Inet4Address;

import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.InstallException;
import oracle.ops.verification.framework.command.LocalNodeWorkDir;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkInfo;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * VerificationUtil on this host, where no clusterware is configured.
 */
public class VerificationUtilTest
{
    @BeforeClass
    public static void setUp() throws Exception
    {
        LocalNodeWorkDir.setUp();
    }

    /** Without an active clusterware version the database version is unknown: the check fails. */
    @Test
    public void dnfsCheckWithoutClusterwareFails()
    {
        CVUVariables.setValue(CVUVariableConstants.ORACLE_HOME, System.getProperty("java.io.tmpdir"));
        Result result = VerificationUtil.checkDNFSEnabled();
        assertEquals(2, result.getStatus());
    }

    /** An address of the node is on none of the subnets when its network is down. */
    @Test
    public void ipNetworksOfANetworkDownIsAMismatch() throws Exception
    {
        NetworkDataDiscovery.getInstance(new String[] { "localnode" }, new ResultSet());
        NetworkInfo down = null;
        for (NetworkInfo network : NetworkDataDiscovery.m_nodeNetworksMap.get("localnode"))
        {
            network.setStatus(8);
            if (network.getIP() instanceof Inet4Address)
            {
                down = network;
            }
        }
        CVUVariables.setValue(CVUVariableConstants.INTERCONNECT_LIST,
            "\"" + down.getInterfaceName() + "\":" + down.getSubnetAsString() + ":PUBLIC");
        try
        {
            VerificationUtil.getIPNetworks("localnode", down.getIP(), true, new ResultSet());
            fail("the network is down");
        }
        catch (InstallException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains(down.getIPAsString()));
        }
    }

    /** Without a configured location sudo is looked for in /usr/local/bin. */
    @Test
    public void sudoLocationDefaultsToSudoExecutable()
    {
        assertEquals("/usr/local/bin/sudo",
            VerificationUtil.getSudoPbrunLocationFromConfigFile(ConfigurationSetup.ConfigMethod.SUDO));
    }
}
