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
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public ConcurrencyTimeoutException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
