/*
 * Stand-in for oracle.cluster.wallet.CLSWAccessDeniedException of the cluster management libraries: access to the operating system user wallet was denied.
 */
package oracle.cluster.wallet;

/**
 * access to the operating system user wallet was denied.
 */
public class CLSWAccessDeniedException extends CLSWException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public CLSWAccessDeniedException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public CLSWAccessDeniedException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /**
   * Creates the exception for an underlying fault, taking its message.
   *
   * @param cause the underlying fault
   */
  public CLSWAccessDeniedException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
