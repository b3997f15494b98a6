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

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public OiitTargetLockNotAvailableException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /**
   * Creates the exception for an underlying fault, taking its message.
   *
   * @param cause the underlying fault
   */
  public OiitTargetLockNotAvailableException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
