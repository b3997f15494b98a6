package oracle.ops.verification.framework.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.ops.mgmt.trace.Trace;

/**
 * The node lists that an API caller gives by role: hub nodes, nodes whose role the cluster
 * chooses (auto) and leaf (rim) nodes.
 */
public class NodeListUtil
{
  private static String[] s_hubNodes = new String[0];
  private static String[] s_autoNodes = new String[0];
  private static String[] s_rimNodes = new String[0];

  private NodeListUtil()
  {
  }

  /**
   * Forgets the node lists given before.
   */
  public static synchronized void resetNodeInfo()
  {
    s_hubNodes = new String[0];
    s_autoNodes = new String[0];
    s_rimNodes = new String[0];
  }

  /**
   * @param nodes the hub nodes; null for none
   */
  public static synchronized void setHubNodelist(String[] nodes)
  {
    s_hubNodes = (nodes == null) ? new String[0] : nodes.clone();
    Trace.out("hub nodes: " + VerificationUtil.strArr2String(s_hubNodes, ","));
  }

  /**
   * @param nodes the nodes whose role the cluster chooses; null for none
   */
  public static synchronized void setAutoNodelist(String[] nodes)
  {
    s_autoNodes = (nodes == null) ? new String[0] : nodes.clone();
    Trace.out("auto nodes: " + VerificationUtil.strArr2String(s_autoNodes, ","));
  }

  /**
   * @param nodes the leaf (rim) nodes; null for none
   */
  public static synchronized void setRimNodelist(String[] nodes)
  {
    s_rimNodes = (nodes == null) ? new String[0] : nodes.clone();
    Trace.out("rim nodes: " + VerificationUtil.strArr2String(s_rimNodes, ","));
  }

  /**
   * @return the hub and auto nodes, each once, in the order given
   */
  public static synchronized String[] getAllHubAutoNodes()
  {
    return merge(s_hubNodes, s_autoNodes, new String[0]);
  }

  /**
   * @return the hub, auto and rim nodes, each once, in the order given
   */
  public static synchronized String[] getAllNodes()
  {
    return merge(s_hubNodes, s_autoNodes, s_rimNodes);
  }

  private static String[] merge(String[] a, String[] b, String[] c)
  {
    Set<String> nodes = new LinkedHashSet<String>();
    List<String[]> lists = new ArrayList<String[]>();
    lists.add(a);
    lists.add(b);
    lists.add(c);
    for (String[] list : lists)
    {
      for (String node : list)
      {
        if (VerificationUtil.isStringGood(node))
        {
          nodes.add(node);
        }
      }
    }
    return nodes.toArray(new String[0]);
  }
}
