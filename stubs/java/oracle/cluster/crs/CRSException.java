/*
 * Stand-in for oracle.cluster.crs.CRSException of the cluster management libraries: a query on the cluster ready services failed.
 */
package oracle.cluster.crs;

/**
 * a query on the cluster ready services failed.
 */
public class CRSException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public CRSException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public CRSException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
