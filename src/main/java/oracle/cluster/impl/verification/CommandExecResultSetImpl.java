package oracle.cluster.impl.verification;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cluster.verification.CommandExecResultSet;
import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;

/**
 * The results of running a command on a set of nodes. Each node starts with an unknown status;
 * a node on which the command ran gets the output as result information and a successful
 * status, a node that failed the framework setup check keeps the result of that check.
 */
public class CommandExecResultSetImpl extends ResultSet implements CommandExecResultSet
{
  private Hashtable m_outputTable = new Hashtable();

  /**
   * Creates the result set for the nodes the command is requested on.
   *
   * @param nodeList the nodes
   */
  public CommandExecResultSetImpl(String[] nodeList)
  {
    addResult(nodeList);
  }

  /**
   * Copies the errors of another result set: its global errors and the results of its failed
   * nodes.
   *
   * @param resultSet the result set, e.g. of the framework setup check
   */
  public void setErrors(ResultSet resultSet)
  {
    for (VerificationError error : resultSet.getErrors())
    {
      addErrorDescription((ErrorDescription)error);
    }
    for (String node : resultSet.getFailedNodes())
    {
      Trace.out("Copying the failed result of node " + node);
      addResult(node, resultSet.getResult(node));
    }
  }

  /**
   * Sets the output of the command on each node on which it ran.
   *
   * @param outputTable the output of each node, by node name
   */
  public void setCommandExecutionResults(Hashtable outputTable)
  {
    m_outputTable.putAll(outputTable);
    Enumeration nodes = outputTable.keys();
    while (nodes.hasMoreElements())
    {
      String node = (String)nodes.nextElement();
      Result result = getResult(node);
      if (result == null)
      {
        result = new Result(node);
        addResult(node, result);
      }
      result.addResultInfo(outputTable.get(node));
      result.setStatus(Result.OPERATION_SUCCESSFUL);
    }
    setStatus();
  }

  /**
   * {@inheritDoc}
   */
  public String getCommandOutput(String node)
  {
    return (String)m_outputTable.get(node);
  }
}
