/*
 * Stand-in for oracle.cluster.winsecurity.Group of the cluster management
 * libraries: a Windows group. Without Windows security services membership
 * checks throw WindowsSecurityException.
 */
package oracle.cluster.winsecurity;

import java.util.Map;

import oracle.cluster.util.CompositeOperationException;

/**
 * A Windows group.
 */
public class Group
{
  private final String m_name;

  Group(String name)
  {
    m_name = name;
  }

  /**
   * @param username an account
   * @param recursive true to look into nested groups
   * @param localNode the local node
   * @param nodes the nodes to check
   * @return whether the account is a member, by node
   * @throws WindowsSecurityException when Windows security services are not
   *         available
   * @throws CompositeOperationException when some node cannot be reached
   */
  public Map<String, Boolean> isMemberOf(String username, boolean recursive, String localNode,
                                         String[] nodes)
    throws WindowsSecurityException, CompositeOperationException
  {
    return WinSecurityFactory.perNode(localNode, nodes, "Checking membership of " + username
                                      + " in group " + m_name, false);
  }
}
