/*
 * Runs the node-side helper's TCP server and client over the loopback address and its package
 * query through the command classes. The work directory is set up once for all tests. The TCP test
 * starts a server, reads back its process id and port, connects a client, then kills the server
 * and checks that a second connection is reported as failed with a reason. The package test takes
 * an installed Debian package whose version has an epoch and checks that the helper reports it
 * without the epoch and that the version still compares as no lower than its upstream part.
 */
package oracle.ops.verification.framework.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.verification.command.TCPConCommand;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The node-side helper's TCP server and client, on the loopback address of the local node, and
 * the package versions that it reports, through the command classes.
 */
public class ExectaskTcpAndPackageTest
{
  /**
   * The local node's name, returned by the work directory setup and passed to every command.
   */
  private static String s_node;

  @BeforeClass
  public static void setUpWorkDir() throws Exception
  {
    s_node = LocalNodeWorkDir.setUp();
  }

  @Test
  public void tcpServerAcceptsTheClientUntilKilled() throws Exception
  {
    TCPConCommand server = TCPConCommand.getTCPServerCommand(s_node, "127.0.0.1");
    assertTrue(server.execute());
    assertEquals(Result.OPERATION_SUCCESSFUL, server.getTCPServerResult().getStatus());
    // The server's process id and port are read back from its result; the kill and the client both
    // need them.
    int pid = server.getPid();
    int port = server.getPort();
    assertTrue(pid > 0 && port > 0);
    try
    {
      TCPConCommand client = TCPConCommand.getTCPClientCommand(s_node, "127.0.0.1",
        new String[] { "127.0.0.1:" + port });
      assertTrue(client.execute());
      assertEquals(Result.OPERATION_SUCCESSFUL,
                   client.getTCPConnectStatus("127.0.0.1").getStatus());
    }
    finally
    {
      // Killed in the finally block so that the server does not outlive a failed assertion.
      VerificationCommand kill = new VerificationCommand(s_node,
        new String[] { "-killproc", String.valueOf(pid) }, null);
      assertTrue(kill.execute());
    }
    // the server is gone: the connection is refused and the client tells why
    TCPConCommand client = TCPConCommand.getTCPClientCommand(s_node, "127.0.0.1",
      new String[] { "127.0.0.1:" + port });
    // Waits up to 50 times 100 ms, five seconds, for the server's /proc entry to disappear, so the
    // refused connection is not raced by a dying process.
    for (int i = 0; i < 50 && new File("/proc/" + pid).exists(); i++)
    {
      Thread.sleep(100);
    }
    // execute succeeds even when the connection fails; the failure shows in the status kept for
    // each target address.
    assertTrue(client.execute());
    Result refused = client.getTCPConnectStatus("127.0.0.1");
    assertEquals(Result.OPERATION_FAILED, refused.getStatus());
    assertFalse(refused.getErrors().isEmpty());
  }

  @Test
  public void packageVersionWithAnEpochIsComparedAsItsUpstreamVersion() throws Exception
  {
    // an installed package whose Debian version has an epoch ("4:12.2.0-3")
    String name = null;
    String version = null;
    try
    {
      // Each line is the package name, its version and its dpkg status abbreviation, separated by
      // spaces.
      Process p = new ProcessBuilder("dpkg-query", "-W", "-f",
        "${Package} ${Version} ${db:Status-Abbrev}\\n").start();
      BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(),
                                                                   StandardCharsets.UTF_8));
      for (String line = in.readLine(); line != null && name == null; line = in.readLine())
      {
        String[] f = line.trim().split(" ");
        // The version must start with digits and a colon, the epoch, and the status must have i as
        // its second character, the installed state.
        if (f.length == 3 && f[1].matches("[0-9]+:.*") && f[2].matches(".i.*"))
        {
          name = f[0];
          version = f[1];
        }
      }
      p.waitFor();
    }
    catch (java.io.IOException e)
    {
      // no dpkg-query here
    }
    assumeTrue("no installed Debian package with an epoch on this machine", name != null);
    // For "4:12.2.0-3" this gives "12.2.0-3" without the epoch and then "12.2.0", the upstream
    // version, by dropping the last hyphen and what follows it.
    String rpmStyle = version.substring(version.indexOf(':') + 1);
    String upstream = rpmStyle.replaceFirst("-[^-]*$", "");

    GetPackageCommand cmd = new GetPackageCommand(s_node, name);
    assertTrue(cmd.execute());
    assertEquals(1, cmd.getResult().getStatus());
    @SuppressWarnings("unchecked")
    List<HashMap<String, String>> pkgs =
      (List<HashMap<String, String>>) cmd.getResult().getResultInfoSet().get(0);
    assertNotNull(pkgs);
    String reported = pkgs.get(0).get("VERSION");
    // The helper must report the version without the epoch, keeping the revision.
    assertEquals(rpmStyle, reported);
    // as TaskPackage compares it with a required version
    assertTrue(VerificationUtil.compareVersions(reported, upstream, "-") >= 0);
  }
}
