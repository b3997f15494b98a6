/*
 * Stand-in for oracle.cluster.winsecurity.Group of the cluster management
 * libraries: a Windows group. Without Windows security services membership
 * checks throw WindowsSecurityException.
 */
package oracle.cluster.winsecurity;

import java.util.Map;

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
   */
  public Map<String, Boolean> isMemberOf(String username, boolean recursive, String localNode,
                                         String[] nodes)
    throws WindowsSecurityException
  {
    throw WinSecurityFactory.unsupported("Checking membership of " + username + " in group "
                                         + m_name);
  }
}
