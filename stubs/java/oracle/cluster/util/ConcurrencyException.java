/*
 * Stand-in for oracle.cluster.util.ConcurrencyException of the cluster management libraries: a parallel operation failed.
 */
package oracle.cluster.util;

/**
 * a parallel operation failed.
 */
public class ConcurrencyException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public ConcurrencyException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
