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
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public ClusterException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
