package oracle.ops.verification.framework.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.command.ICMPPingCommand;
import oracle.ops.verification.framework.command.LocalNodeWorkDir;
import oracle.ops.verification.framework.engine.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ping check of the node connectivity, on the local node: the program writes the ping input
 * file of the node's sources and destinations and copies it to the node, the helper
 * (-chkICMPPing) writes one record a pair to the output file, and the command reads it back into
 * the connectivity matrix. Only addresses of this machine are used.
 */
public class ExectaskPingTest
{
  private static String s_node;

  @BeforeClass
  public static void setUpNode() throws Exception
  {
    s_node = LocalNodeWorkDir.setUp();
  }

  private static List<String> localIPv4() throws Exception
  {
    List<String> ips = new ArrayList<String>();
    for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces()))
    {
      if (!nif.isUp())
      {
        continue;
      }
      for (InetAddress addr : Collections.list(nif.getInetAddresses()))
      {
        if (addr instanceof Inet4Address)
        {
          ips.add(addr.getHostAddress());
        }
      }
    }
    return ips;
  }

  private static ICMPPingCommand ping(ConMatrix matrix)
  {
    ResultSet copy = new ResultSet();
    assertTrue(copy.getAllErrorsStr(),
               NetworkUtility.createAndCopyPingCommandInputFile(matrix, copy,
                                                               new String[] { s_node }));
    ICMPPingCommand cmd = CommandHandler.getICMPPingCommand(s_node, matrix, false);
    assertTrue(cmd.getResult().getErrorInfoString(), cmd.execute());
    assertEquals(1, cmd.getResult().getStatus());
    return cmd;
  }

  @Test
  public void addressesOfThisNodeReachEachOther() throws Exception
  {
    List<String> ips = localIPv4();
    assertTrue("this machine has IPv4 addresses", ips.size() > 0);
    String[] nodes = new String[ips.size()];
    java.util.Arrays.fill(nodes, s_node);
    ConMatrix matrix = new ConMatrix("local", nodes, ips.toArray(new String[0]), null);
    ICMPPingCommand cmd = ping(matrix);
    assertEquals(1, cmd.getConnectivityMatrix().getStatus());
    for (boolean[] row : cmd.getConnectivityMatrix().getMatrixForChange())
    {
      for (boolean connected : row)
      {
        assertTrue(connected);
      }
    }
  }

  @Test
  public void sourceAddressNotOnThisNodeIsReportedWithItsReason() throws Exception
  {
    // the unconfigured address is the only source on this node: nothing is sent anywhere
    String notHere = "203.0.113.7";
    assertTrue(!localIPv4().contains(notHere));
    ConMatrix matrix = new ConMatrix("mixed", new String[] { s_node, "othernode" },
                                     new String[] { notHere, "127.0.0.1" }, null);
    ICMPPingCommand cmd = ping(matrix);
    assertEquals(2, cmd.getConnectivityMatrix().getStatus());
    StringBuilder errors = new StringBuilder();
    for (VerificationError error : cmd.getResult().getErrors())
    {
      errors.append(error.getErrorMessage()).append('\n');
    }
    assertTrue(errors.toString(), errors.indexOf("PRVG-11094") >= 0);
    assertTrue(errors.toString(),
               errors.indexOf("address " + notHere + " is not configured on this node") >= 0);
  }
}
