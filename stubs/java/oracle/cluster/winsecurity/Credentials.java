/*
 * Stand-in for oracle.cluster.winsecurity.Credentials of the cluster
 * management libraries: a Windows account name and password, and what the
 * name says about the kind of account.
 */
package oracle.cluster.winsecurity;

import java.util.Locale;

/**
 * A Windows account and its password.
 */
public class Credentials
{
  private final String m_username;
  private String m_password;

  /**
   * @param username the account name, such as "DOMAIN\\user"
   */
  public Credentials(String username)
  {
    m_username = username;
  }

  /** @return the account name */
  public String getUsername()
  {
    return m_username;
  }

  /** @return the password, or null when none was given */
  public String getPassword()
  {
    return m_password;
  }

  private String name()
  {
    return m_username == null ? "" : m_username.trim().toUpperCase(Locale.ENGLISH);
  }

  /** @return true for the LocalSystem account */
  public boolean isUserLocalSystem()
  {
    return name().equals("LOCALSYSTEM") || name().equals("NT AUTHORITY\\SYSTEM");
  }

  /** @return true for the LocalService account */
  public boolean isUserLocalService()
  {
    return name().equals("LOCALSERVICE") || name().equals("NT AUTHORITY\\LOCAL SERVICE");
  }

  /** @return true for a virtual service account */
  public boolean isUserVirtualAccount()
  {
    return name().startsWith("NT SERVICE\\");
  }

  /** @return true for an account built into Windows */
  public boolean isUserBuiltinUser()
  {
    return isUserLocalSystem() || isUserLocalService() || isUserVirtualAccount()
           || name().equals("NT AUTHORITY\\NETWORK SERVICE");
  }
}
