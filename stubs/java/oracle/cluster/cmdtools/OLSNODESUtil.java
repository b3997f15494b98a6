/*
 * Stand-in for oracle.cluster.cmdtools.OLSNODESUtil of the cluster management
 * libraries: runs the node listing tool (olsnodes) of a home on this machine
 * and reads its answers. Without the tool it fails with CmdToolUtilException.
 */
package oracle.cluster.cmdtools;

import java.util.HashMap;
import java.util.Map;

import oracle.cluster.common.NodeRole;

/**
 * Queries through the node listing tool.
 */
public class OLSNODESUtil
{
  private final String m_olsnodes;

  /**
   * Finds the node listing tool of a home.
   *
   * @param crsHome the clusterware home
   * @throws CmdToolUtilException when the tool is not in the home nor on the
   *         PATH
   */
  public OLSNODESUtil(String crsHome) throws CmdToolUtilException
  {
    m_olsnodes = ToolRunner.requireTool(crsHome, "olsnodes");
  }

  /**
   * @return the active role of every cluster node, by node name
   * @throws CmdToolUtilException when the tool fails or prints an unknown
   *         role
   */
  public Map<String, NodeRole> getClusterNodeActiveRoles() throws CmdToolUtilException
  {
    ToolRunner run = ToolRunner.run(m_olsnodes, "-a").checkSuccess();
    Map<String, NodeRole> roles = new HashMap<String, NodeRole>();
    for (String line : run.getOutput())
    {
      String[] fields = line.trim().split("\\s+");
      if (fields.length >= 2)
      {
        try
        {
          roles.put(fields[0], NodeRole.getEnumMember(fields[fields.length - 1]));
        }
        catch (EnumConstantNotPresentException e)
        {
          throw new CmdToolUtilException("Unknown node role in the output of \"" + m_olsnodes
                                         + " -a\": " + line);
        }
      }
    }
    return roles;
  }
}
