/*
 * Stand-in for oracle.cluster.common.ClusterException of the cluster management libraries: an operation on the cluster failed.
 */
package oracle.cluster.common;

/**
 * an operation on the cluster failed.
 */
public class ClusterException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public ClusterException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public ClusterException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /**
   * Creates the exception for an underlying fault, taking its message.
   *
   * @param cause the underlying fault
   */
  public ClusterException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
