package oracle.ops.verification.framework.util;

import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.ops.mgmt.trace.Trace;

/**
 * The root execution settings in force: how commands that need the super user run (as root with
 * root's password, or through sudo or pbrun), the credentials that go with that method and the
 * location of the sudo or pbrun executable. The settings are kept for the whole process; they are
 * given through the API (RootAutomationUtility.setRootExecutionInfo) or on the command line
 * (-method, -user, -location). An object of this class stands for "root execution is configured"
 * and is handed out by RootAutomationUtility.getRootExecutionInfo().
 */
public class RootUserCredentials
{
  private static UserInfo s_userInfo = null;
  private static ConfigurationSetup.ConfigMethod s_execMode = null;
  private static String s_sudoPbrunLocation = null;

  /**
   * Created by RootAutomationUtility only, once the settings are in place.
   */
  RootUserCredentials()
  {
  }

  /**
   * Returns the credentials used for root execution: root's for the ROOT method, the sudo or
   * pbrun user's otherwise.
   *
   * @return the credentials
   * @throws RootAutomationNotConfiguredException if no root execution method was given
   */
  public static UserInfo getRootUserCredentials() throws RootAutomationNotConfiguredException
  {
    ensureSet();
    synchronized (RootUserCredentials.class)
    {
      return s_userInfo;
    }
  }

  /**
   * Returns the root execution method.
   *
   * @return ROOT, SUDO or PBRUN
   * @throws RootAutomationNotConfiguredException if no root execution method was given
   */
  public static ConfigurationSetup.ConfigMethod getRootExecutionMode()
    throws RootAutomationNotConfiguredException
  {
    ensureSet();
    synchronized (RootUserCredentials.class)
    {
      return s_execMode;
    }
  }

  /**
   * Returns the location of the sudo or pbrun executable; null for the ROOT method.
   *
   * @return the location of the executable
   * @throws RootAutomationNotConfiguredException if no root execution method was given
   */
  public static String getSudoPbrunLocation() throws RootAutomationNotConfiguredException
  {
    ensureSet();
    synchronized (RootUserCredentials.class)
    {
      return s_sudoPbrunLocation;
    }
  }

  /**
   * Makes sure the settings are in place; settings given on the command line are read in on
   * first use.
   */
  private static void ensureSet() throws RootAutomationNotConfiguredException
  {
    if (!isSet())
    {
      RootAutomationUtility.getRootExecutionInfo();
    }
  }

  /**
   * Puts the root execution settings in force.
   *
   * @param execMode the root execution method
   * @param userInfo the credentials for that method
   * @param sudoPbrunLocation the sudo or pbrun executable; null for the ROOT method
   */
  static synchronized void setCredentials(ConfigurationSetup.ConfigMethod execMode,
                                          UserInfo userInfo, String sudoPbrunLocation)
  {
    Trace.out("Setting root execution method " + execMode + ", user "
              + (userInfo == null ? null : userInfo.getUsername()) + ", location "
              + sudoPbrunLocation);
    s_execMode = execMode;
    s_userInfo = userInfo;
    s_sudoPbrunLocation = sudoPbrunLocation;
  }

  /**
   * Clears the root execution settings.
   */
  static synchronized void clearCredentials()
  {
    Trace.out("Clearing root execution settings");
    s_execMode = null;
    s_userInfo = null;
    s_sudoPbrunLocation = null;
  }

  /**
   * @return true when root execution settings are in force
   */
  static synchronized boolean isSet()
  {
    return s_execMode != null && s_userInfo != null;
  }
}
