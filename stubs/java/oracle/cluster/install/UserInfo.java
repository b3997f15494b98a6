/*
 * Stand-in for oracle.cluster.install.UserInfo of the cluster management
 * libraries: a user name and password.
 */
package oracle.cluster.install;

/**
 * A user's credentials.
 */
public class UserInfo
{
  private final String m_username;
  private final String m_password;

  /**
   * @param username the user name; may be null for the super user
   * @param password the password
   */
  public UserInfo(String username, String password)
  {
    m_username = username;
    m_password = password;
  }

  /**
   * @return the user name
   */
  public String getUsername()
  {
    return m_username;
  }

  /**
   * @return the password
   */
  public String getPassword()
  {
    return m_password;
  }
}
