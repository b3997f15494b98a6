/*
 * Stand-in for oracle.cluster.winsecurity.WinSecurityFactory of the cluster
 * management libraries: hands out the Windows security objects. On a system
 * that is not Windows they answer that no Windows account, group or access
 * list is here, and what would act on Windows throws
 * WindowsSecurityException.
 */
package oracle.cluster.winsecurity;

import java.io.File;

import oracle.ops.mgmt.cluster.Version;

/**
 * Factory of Windows security objects.
 */
public final class WinSecurityFactory
{
  private final String m_srcLoc;
  private final String m_destLoc;

  private WinSecurityFactory(String srcLoc, String destLoc)
  {
    m_srcLoc = srcLoc;
    m_destLoc = destLoc;
  }

  /**
   * @param srcLoc the home the program runs from
   * @param destLoc the home being installed
   * @return the factory
   */
  public static WinSecurityFactory getInstance(String srcLoc, String destLoc)
  {
    return new WinSecurityFactory(srcLoc, destLoc);
  }

  /** @return true on Windows */
  static boolean isWindows()
  {
    return File.separatorChar == '\\';
  }

  /**
   * @param what what was asked for
   * @return the exception for a Windows action on this system
   */
  static WindowsSecurityException unsupported(String what)
  {
    return new WindowsSecurityException(what + " needs Windows security services, which "
                                        + (isWindows() ? "this program cannot call"
                                                       : "this system does not have"));
  }

  /**
   * @param oracleHome a home
   * @param version the version of the home
   * @return the home's security object
   */
  public Home getHome(String oracleHome, Version version)
  {
    return new Home(oracleHome == null ? m_destLoc : oracleHome);
  }

  /**
   * @param credentials an account
   * @param version the version of the software
   * @return the account's security object
   */
  public User getUser(Credentials credentials, Version version)
  {
    return new User(credentials);
  }

  /**
   * @param group a group name
   * @param version the version of the software
   * @return the group's security object
   */
  public Group getGroup(String group, Version version)
  {
    return new Group(group);
  }

  /**
   * @param credentials an account
   * @param version the version of the software
   * @return the account's privilege object
   */
  public UserPrivilege getUserPrivilege(Credentials credentials, Version version)
  {
    return new UserPrivilege(credentials);
  }

  /**
   * @param version the version of the software
   * @return the domain helper
   */
  public WinSecurityUtil getWinSecurityUtil(Version version)
  {
    return new WinSecurityUtil(m_srcLoc);
  }
}
