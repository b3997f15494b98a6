/*
 * Stand-in for oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException of the cluster management libraries: the installer inventory is locked by another session.
 */
package oracle.sysman.oii.oiit;

/**
 * the installer inventory is locked by another session.
 */
public class OiitTargetLockNotAvailableException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public OiitTargetLockNotAvailableException(String message)
  {
    super(message);
  }
}
