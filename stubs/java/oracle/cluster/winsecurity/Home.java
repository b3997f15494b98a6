/*
 * Stand-in for oracle.cluster.winsecurity.Home of the cluster management
 * libraries: the Windows service user of a home. Without Windows security
 * services it throws WindowsSecurityException.
 */
package oracle.cluster.winsecurity;

/**
 * A home's Windows security settings.
 */
public class Home
{
  private final String m_path;

  Home(String path)
  {
    m_path = path;
  }

  /**
   * @return the service user that the home was installed with
   * @throws WindowsSecurityException when Windows security services are not
   *         available
   */
  public Credentials getServiceUserFromHomePath() throws WindowsSecurityException
  {
    throw WinSecurityFactory.unsupported("Reading the service user of home " + m_path);
  }
}
