/*
 * Stand-in for oracle.cluster.winsecurity.WindowsSecurityException of the cluster management libraries: a Windows security operation is not possible.
 */
package oracle.cluster.winsecurity;

/**
 * a Windows security operation is not possible.
 */
public class WindowsSecurityException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public WindowsSecurityException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception for an underlying fault, taking its message.
   *
   * @param cause the underlying fault
   */
  public WindowsSecurityException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
