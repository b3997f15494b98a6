/*
 * Stand-in for oracle.cluster.cmdtools.SRVCTLUtil of the cluster management
 * libraries: runs the server control tool (srvctl) of a home on this machine.
 * Without the tool it fails with CmdToolUtilException; other nodes cannot be
 * reached.
 */
package oracle.cluster.cmdtools;

import oracle.ops.mgmt.command.CommandResult;

/**
 * Runs the server control tool.
 */
public class SRVCTLUtil
{
  private final String m_srvctl;

  /**
   * Finds the server control tool of a home.
   *
   * @param crsHome the clusterware home
   * @throws CmdToolUtilException when the tool is not in the home nor on the
   *         PATH
   */
  public SRVCTLUtil(String crsHome) throws CmdToolUtilException
  {
    m_srvctl = ToolRunner.requireTool(crsHome, "srvctl");
  }

  /**
   * Runs the tool on a node.
   *
   * @param node the node, which must be this machine
   * @param args the tool's arguments
   * @return the outcome: success, and the printed lines as result
   * @throws CmdToolUtilException when the node cannot be reached or the tool
   *         cannot be started
   */
  public CommandResult runCommand(String node, String[] args) throws CmdToolUtilException
  {
    ToolRunner.checkLocalNode(node);
    ToolRunner run = ToolRunner.run(m_srvctl, args);
    StringBuilder text = new StringBuilder(String.valueOf(run.getExitCode()));
    for (String line : run.getOutput())
    {
      text.append('\n').append(line);
    }
    return new CommandResult(text.toString());
  }
}
