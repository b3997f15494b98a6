/*
 * Runs a one-line command as root on the local node with an ODNSDOutputMonitor attached, then
 * checks that the monitor counts the query line it sees in the command output. The test is skipped
 * unless the JVM runs as root.
 */
package oracle.ops.verification.framework.engine.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.ops.verification.framework.command.LocalNodeWorkDir;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.Test;

/**
 * The monitor handed to the command that runs the test DNS server as root counts the queries
 * that the server output reports.
 */
public class ODNSDOutputMonitorTest
{
  @Test
  public void theMonitorOfAServerRunAsRootCountsItsQueries() throws Exception
  {
    // assumeTrue marks the test as skipped, not failed, when any other user runs it.
    assumeTrue("root".equals(System.getProperty("user.name")));
    String node = LocalNodeWorkDir.environment();
    ParamManager.getInstance(OperationMode.cli, new String[] { "comp", "dns", "-server" });
    ODNSDOutputMonitor monitor = new ODNSDOutputMonitor(VerificationUtil.getMessageBundle("Prvg"));
    // /bin/echo prints its single argument, so the monitor reads exactly one line, and that line
    // holds the query text.
    assertTrue(new GlobalExecution().runGenericCmdAsRoot(new String[] { node }, "/bin/echo", null,
        new String[] { "received query for host.example.com" }, new UserInfo("root", ""),
        ConfigurationSetup.ConfigMethod.ROOT, null, 10, monitor, new ResultSet()));
    // One echoed query line gives a count of one.
    assertEquals(1, monitor.getTotalReceivedQuery());
  }
}
