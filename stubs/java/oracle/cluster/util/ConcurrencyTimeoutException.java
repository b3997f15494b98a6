/*
 * Stand-in for oracle.cluster.util.ConcurrencyTimeoutException of the cluster management libraries: a parallel operation did not end in time.
 */
package oracle.cluster.util;

/**
 * a parallel operation did not end in time.
 */
public class ConcurrencyTimeoutException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public ConcurrencyTimeoutException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public ConcurrencyTimeoutException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /**
   * Creates the exception for an underlying fault, taking its message.
   *
   * @param cause the underlying fault
   */
  public ConcurrencyTimeoutException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
