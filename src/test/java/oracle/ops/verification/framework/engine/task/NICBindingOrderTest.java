package oracle.ops.verification.framework.engine.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.Collections;

import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationResult;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.ops.verification.framework.command.LocalNodeWorkDir;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.param.ParamManager;

import org.junit.Test;

/**
 * The network interface binding order check on a node whose helper cannot read the binding order
 * (it can only on Windows) fails, and the failure carries its reason in the node results that the
 * report's summary prints.
 */
public class NICBindingOrderTest
{
  @Test
  public void bindingOrderThatCannotBeReadFailsWithItsReason() throws Exception
  {
    String node = LocalNodeWorkDir.setUp();
    String[] args = { "stage", "-pre", "crsinst", "-n", node };
    ParamManager.getInstance(OperationMode.cli, args).validate(args);
    // as the stage does when no clusterware runs
    NodeManagerFactory.getInstance().getNodeManager(new String[] { node });
    NetworkInfo publicNetwork = new NetworkInfo(InetAddress.getByName("192.0.2.2"),
      InetAddress.getByName("192.0.2.0"), InetAddress.getByName("255.255.255.0"), "PUBLIC");
    Task task = new sTaskNICBindingOrder(new String[] { node },
      Collections.singleton(publicNetwork));
    assertFalse(task.perform());
    StringBuilder errors = new StringBuilder();
    for (VerificationResult result : task.getResultSet().getOperationalNodeResults())
    {
      for (VerificationError error : result.getErrors())
      {
        errors.append(error.getErrorMessage());
      }
    }
    assertTrue(errors.toString(),
      errors.toString().contains("The network interface binding order could not be checked."));
  }
}
