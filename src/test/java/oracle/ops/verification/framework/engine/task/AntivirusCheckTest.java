package oracle.ops.verification.framework.engine.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.ops.verification.framework.command.LocalNodeWorkDir;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.param.ParamManager;

import org.junit.Test;

/**
 * The antivirus check on the local node: each service that admin.xml lists is queried through the
 * helper, and a service that is not installed (error 1060) leaves the node passed. The command
 * line of the stage that runs the check is validated first, as CluvfyDriver.main does, and the
 * node manager made from the node list, as the stage does.
 */
public class AntivirusCheckTest
{
  @Test
  public void noListedAntivirusServiceOnTheLocalNodePasses() throws Exception
  {
    String node = LocalNodeWorkDir.setUp();
    String[] args = { "stage", "-pre", "crsinst", "-n", node };
    ParamManager.getInstance(OperationMode.cli, args).validate(args);
    // as the stage does when no clusterware runs
    NodeManagerFactory.getInstance().getNodeManager(new String[] { node });
    Task task = new sTaskCheckAntivirus(new String[] { node });
    boolean passed = task.perform();
    String errors = task.getResultSet().getAllErrorsStr();
    assertTrue(errors, passed);
    assertEquals(errors, 1, task.getResultSet().getResult(node).getStatus());
  }
}
