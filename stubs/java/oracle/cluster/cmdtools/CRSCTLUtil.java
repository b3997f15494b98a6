/*
 * Stand-in for oracle.cluster.cmdtools.CRSCTLUtil of the cluster management
 * libraries: runs the clusterware control tool (crsctl) of a home on this
 * machine and reads its answers. Without the tool it fails with
 * CmdToolUtilException.
 */
package oracle.cluster.cmdtools;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.common.ClusterUpgradeState;
import oracle.cluster.common.NodeRole;
import oracle.ops.mgmt.trace.Trace;

/**
 * Queries through the clusterware control tool.
 */
public class CRSCTLUtil
{
  private static final Pattern s_rolePattern =
    Pattern.compile("\\b(hub|leaf|rim|auto)\\b", Pattern.CASE_INSENSITIVE);

  private final String m_crsctl;

  /**
   * Finds the control tool of a home.
   *
   * @param crsHome the clusterware home
   * @throws CmdToolUtilException when the tool is not in the home nor on the
   *         PATH
   */
  public CRSCTLUtil(String crsHome) throws CmdToolUtilException
  {
    m_crsctl = ToolRunner.requireTool(crsHome, "crsctl");
  }

  private String queryActiveVersionValue(String label) throws CmdToolUtilException
  {
    ToolRunner run = ToolRunner.run(m_crsctl, "query", "crs", "activeversion", "-f").checkSuccess();
    String text = run.getOutputText().replace(System.getProperty("line.separator"), " ");
    int at = text.toLowerCase(Locale.ENGLISH).indexOf(label);
    String value = at < 0 ? null : ToolRunner.bracketed(text.substring(at));
    if (value == null)
    {
      throw new CmdToolUtilException("Could not find the " + label + " in the output of \""
                                     + m_crsctl + " query crs activeversion -f\": " + text);
    }
    return value;
  }

  /**
   * @return the upgrade state of the cluster
   * @throws CmdToolUtilException when the tool fails or prints no known state
   */
  public ClusterUpgradeState getClusterUpgradeState() throws CmdToolUtilException
  {
    String state = queryActiveVersionValue("upgrade state is");
    for (ClusterUpgradeState s : ClusterUpgradeState.values())
    {
      if (s.getState().equalsIgnoreCase(state.replace(' ', '_')))
      {
        return s;
      }
    }
    throw new CmdToolUtilException("Unknown cluster upgrade state \"" + state + "\"");
  }

  /**
   * @return the active patch level of the cluster
   * @throws CmdToolUtilException when the tool fails or prints no patch level
   */
  public String getClusterActivePatchLevel() throws CmdToolUtilException
  {
    return queryActiveVersionValue("active patch level is");
  }

  /**
   * @param node the node, which must be this machine
   * @return the software patch level of the clusterware on the node
   * @throws CmdToolUtilException when the node cannot be reached or the tool
   *         fails
   */
  public String getSoftwarePatchLevel(String node) throws CmdToolUtilException
  {
    ToolRunner.checkLocalNode(node);
    ToolRunner run = ToolRunner.run(m_crsctl, "query", "crs", "softwarepatch").checkSuccess();
    for (String line : run.getOutput())
    {
      String value = ToolRunner.bracketed(line);
      if (value != null)
      {
        return value;
      }
    }
    throw new CmdToolUtilException("No software patch level in the output of \"" + m_crsctl
                                   + " query crs softwarepatch\": " + run.getOutputText());
  }

  /**
   * @param node the node
   * @return the configured role of the node
   * @throws CmdToolUtilException when the tool fails or prints no role
   */
  public NodeRole getNodeConfigRole(String node) throws CmdToolUtilException
  {
    ToolRunner run = ToolRunner.run(m_crsctl, "get", "node", "role", "config", "-node", node)
                               .checkSuccess();
    for (String line : run.getOutput())
    {
      if (line.toLowerCase(Locale.ENGLISH).contains("role"))
      {
        Matcher m = s_rolePattern.matcher(line.substring(line.toLowerCase(Locale.ENGLISH)
                                                             .lastIndexOf("role")));
        if (m.find())
        {
          return NodeRole.getEnumMember(m.group(1));
        }
      }
    }
    throw new CmdToolUtilException("No node role in the output of \"" + m_crsctl
                                   + " get node role config\": " + run.getOutputText());
  }

  /**
   * @return true when the cluster is configured to use IPMI
   * @throws CmdToolUtilException when the tool cannot be run
   */
  public boolean isIPMIConfigured() throws CmdToolUtilException
  {
    ToolRunner run = ToolRunner.run(m_crsctl, "query", "css", "ipmiconfig");
    Trace.out("IPMI configuration query: " + run.getOutputText());
    return run.getExitCode() == 0;
  }

  /**
   * @param node the node, which must be this machine
   * @param resourceName the name of a resource of the high availability
   *        services
   * @return true when the resource is enabled
   * @throws CmdToolUtilException when the node cannot be reached or the tool
   *         fails
   */
  public boolean isOHASResourceEnabled(String node, String resourceName)
    throws CmdToolUtilException
  {
    ToolRunner.checkLocalNode(node);
    String value = readAttribute(ToolRunner.run(m_crsctl, "stat", "res", resourceName, "-init",
                                                "-p").checkSuccess(), node, "ENABLED");
    if (value == null)
    {
      throw new CmdToolUtilException("Resource " + resourceName + " has no ENABLED attribute");
    }
    return "1".equals(value.trim());
  }

  /**
   * @param node the node whose value is asked for
   * @param resourceName the resource
   * @param paramName the attribute
   * @return the attribute's value on the node, or its general value, or null
   *         when the resource has no such attribute
   * @throws CmdToolUtilException when the tool fails
   */
  public String getResourceParamValue(String node, String resourceName, String paramName)
    throws CmdToolUtilException
  {
    return readAttribute(ToolRunner.run(m_crsctl, "stat", "res", resourceName, "-p")
                                   .checkSuccess(), node, paramName);
  }

  private static String readAttribute(ToolRunner run, String node, String name)
  {
    String general = null;
    String perNode = name + "@SERVERNAME(" + node + ")=";
    for (String line : run.getOutput())
    {
      String l = line.trim();
      if (node != null && l.regionMatches(true, 0, perNode, 0, perNode.length()))
      {
        return l.substring(perNode.length());
      }
      if (l.startsWith(name + "="))
      {
        general = l.substring(name.length() + 1);
      }
    }
    return general;
  }
}
