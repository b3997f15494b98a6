/*
 * Stand-in for oracle.cluster.remote.RemoteUserInfo of the cluster management
 * libraries: the credentials with which commands are run on nodes, as root or
 * through sudo or pbrun.
 */
package oracle.cluster.remote;

import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;

/**
 * Credentials for running commands as the super user.
 */
public class RemoteUserInfo extends UserInfo
{
  private final ConfigurationSetup.ConfigMethod m_mode;
  private final String m_location;

  /**
   * Credentials of root.
   *
   * @param rootPassword root's password
   */
  public RemoteUserInfo(String rootPassword)
  {
    super(null, rootPassword);
    m_mode = ConfigurationSetup.ConfigMethod.ROOT;
    m_location = null;
  }

  /**
   * Credentials of a user who may use sudo or pbrun.
   *
   * @param username the user
   * @param password the user's password
   * @param location the path of the sudo or pbrun program; a path whose
   *        name is pbrun selects pbrun, any other sudo
   */
  public RemoteUserInfo(String username, String password, String location)
  {
    super(username, password);
    m_location = location;
    m_mode = (location != null && new java.io.File(location).getName().startsWith("pbrun"))
             ? ConfigurationSetup.ConfigMethod.PBRUN : ConfigurationSetup.ConfigMethod.SUDO;
  }

  /**
   * @return how commands run as the super user
   */
  public ConfigurationSetup.ConfigMethod getMode()
  {
    return m_mode;
  }
}
