/*
 * Stand-in for oracle.cluster.winsecurity.UserPrivilege of the cluster
 * management libraries: checks of the access lists a Windows account has.
 * Without Windows security services they throw WindowsSecurityException.
 */
package oracle.cluster.winsecurity;

import java.util.Map;

import oracle.cluster.util.CompositeOperationException;

/**
 * Access list checks of an account.
 */
public class UserPrivilege
{
  private final Credentials m_credentials;

  UserPrivilege(Credentials credentials)
  {
    m_credentials = credentials;
  }

  /**
   * @param type the kind of object
   * @param path the object
   * @param permType the set of permissions needed
   * @param recurse true to check what the object holds too
   * @param localNode the local node
   * @param nodes the nodes to check
   * @return whether the account has the permissions, by node
   * @throws WindowsSecurityException when Windows security services are not
   *         available
   * @throws CompositeOperationException when some node cannot be reached
   */
  public Map<String, Boolean> checkAclsForUser(WindowsStorageType type, String path,
                                               PermissionType permType, boolean recurse,
                                               String localNode, String[] nodes)
    throws WindowsSecurityException, CompositeOperationException
  {
    return WinSecurityFactory.perNode(localNode, nodes, "Checking " + permType
                                      + " permissions of " + m_credentials.getUsername() + " on "
                                      + type + " " + path + (recurse ? " and below" : ""), false);
  }
}
