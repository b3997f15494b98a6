/*
 * Stand-in for oracle.cluster.winsecurity.User of the cluster management
 * libraries: a Windows account. On a system that is not Windows no such
 * account exists; checks across nodes throw WindowsSecurityException.
 */
package oracle.cluster.winsecurity;

import java.util.Map;

import oracle.cluster.util.CompositeOperationException;

/**
 * A Windows account.
 */
public class User
{
  private final Credentials m_credentials;

  User(Credentials credentials)
  {
    m_credentials = credentials;
  }

  private String domainPart()
  {
    String name = m_credentials.getUsername();
    int bs = name == null ? -1 : name.indexOf('\\');
    return bs < 0 ? null : name.substring(0, bs);
  }

  private Map<String, Boolean> perNode(String localNode, String[] nodes, String what)
    throws WindowsSecurityException, CompositeOperationException
  {
    return WinSecurityFactory.perNode(localNode, nodes, what, isExists());
  }

  /** @return the domain part of the account name, or null */
  public String getDomainname() throws WindowsSecurityException
  {
    if (WinSecurityFactory.isWindows())
    {
      throw WinSecurityFactory.unsupported("Looking up the domain of " + m_credentials.getUsername());
    }
    return domainPart();
  }

  /** @return true when the account exists on this system */
  public boolean isExists() throws WindowsSecurityException
  {
    if (WinSecurityFactory.isWindows())
    {
      throw WinSecurityFactory.unsupported("Looking up account " + m_credentials.getUsername());
    }
    return false;
  }

  /**
   * @param localNode the local node
   * @param nodes the nodes to check
   * @return whether the account exists, by node
   * @throws WindowsSecurityException when Windows security services are not
   *         available
   */
  public Map<String, Boolean> isExists(String localNode, String[] nodes)
    throws WindowsSecurityException, CompositeOperationException
  {
    return perNode(localNode, nodes, "Checking account " + m_credentials.getUsername());
  }

  /**
   * @param localNode the local node
   * @param nodes the nodes to check
   * @return whether a local account of that name exists, by node
   * @throws WindowsSecurityException when Windows security services are not
   *         available
   */
  public Map<String, Boolean> checkLocalAccountExistence(String localNode, String[] nodes)
    throws WindowsSecurityException, CompositeOperationException
  {
    return perNode(localNode, nodes, "Checking local account " + m_credentials.getUsername());
  }

  /** @return true for an account built into Windows */
  public boolean isBuiltinAccount() throws WindowsSecurityException
  {
    return m_credentials.isUserBuiltinUser();
  }

  /** @return true when a local account of that name exists here */
  public boolean isExistsLocalAccount() throws WindowsSecurityException
  {
    return isExists() && domainPart() == null;
  }

  /** @return true for a domain account */
  public boolean isUserDomainUser() throws WindowsSecurityException
  {
    return isExists() && domainPart() != null && !m_credentials.isUserBuiltinUser();
  }

  /** @return true for a managed service account: a name that ends in '$' */
  public boolean isUserMSA() throws WindowsSecurityException
  {
    String name = m_credentials.getUsername();
    return isExists() && name != null && name.endsWith("$");
  }

  /** @return true for a group managed service account */
  public boolean isGroupMSA() throws WindowsSecurityException
  {
    return isUserMSA() && domainPart() != null;
  }

  /**
   * @param localNode the local node
   * @param nodes the nodes to check
   * @return whether the account is a group managed service account, by node
   * @throws WindowsSecurityException when Windows security services are not
   *         available
   */
  public Map<String, Boolean> isGroupMSA(String localNode, String[] nodes)
    throws WindowsSecurityException, CompositeOperationException
  {
    return perNode(localNode, nodes, "Checking managed account " + m_credentials.getUsername());
  }

  /** @return true when the account exists and may log on */
  public boolean isValidUser() throws WindowsSecurityException
  {
    return isExists();
  }

  /**
   * @param localNode the local node
   * @param nodes the nodes to check
   * @return whether the account is an administrator, by node
   * @throws WindowsSecurityException when Windows security services are not
   *         available
   */
  public Map<String, Boolean> isAdministrator(String localNode, String[] nodes)
    throws WindowsSecurityException, CompositeOperationException
  {
    return perNode(localNode, nodes, "Checking administrators for " + m_credentials.getUsername());
  }
}
