/*
 * Stand-in for oracle.cluster.wallet.CLSWException of the cluster management libraries: the operating system user wallet could not be used.
 */
package oracle.cluster.wallet;

/**
 * the operating system user wallet could not be used.
 */
public class CLSWException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public CLSWException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public CLSWException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /**
   * Creates the exception for an underlying fault, taking its message.
   *
   * @param cause the underlying fault
   */
  public CLSWException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
