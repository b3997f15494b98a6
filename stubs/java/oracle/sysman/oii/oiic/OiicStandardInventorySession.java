/*
 * Stand-in for oracle.sysman.oii.oiic.OiicStandardInventorySession of the
 * installer library: a session on the central inventory of this machine.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

/**
 * A session on the central inventory.
 */
public class OiicStandardInventorySession
{
  private final String m_application;
  private final String m_version;
  private OiiiInstallAreaControl m_control;

  /**
   * @param application the application that opens the session
   * @param version its version
   */
  public OiicStandardInventorySession(String application, String version)
  {
    m_application = application;
    m_version = version;
  }

  /**
   * Opens the session.
   *
   * @param mode the access mode
   * @throws OiiiInventoryDoesNotExistException when this machine has no
   *         inventory
   * @throws OiitTargetLockNotAvailableException when another session holds
   *         the inventory's write lock
   * @throws IOException when the inventory cannot be read
   */
  public void initSession(int mode)
    throws OiiiInventoryDoesNotExistException, OiitTargetLockNotAvailableException, IOException
  {
    File inv = OiiiInstallAreaControl.findInventoryDir();
    if (inv == null)
    {
      throw new OiiiInventoryDoesNotExistException("No central inventory exists on this machine");
    }
    File[] locks = new File(inv, "locks").listFiles();
    if (locks != null)
    {
      for (File lock : locks)
      {
        if (lock.getName().toLowerCase(java.util.Locale.ENGLISH).contains("writer"))
        {
          throw new OiitTargetLockNotAvailableException("The inventory " + inv + " is locked ("
                                                        + lock + "); session of " + m_application
                                                        + " " + m_version + ", mode " + mode);
        }
      }
    }
    m_control = new OiiiInstallAreaControl(inv);
  }

  /**
   * @return the install area of the open session
   */
  public OiiiInstallAreaControl getInstallAreaControl()
  {
    if (m_control == null)
    {
      throw new IllegalStateException("The inventory session is not open");
    }
    return m_control;
  }

  /**
   * Ends the session; its install area is no longer handed out.
   */
  public void endSession()
  {
    m_control = null;
  }
}
