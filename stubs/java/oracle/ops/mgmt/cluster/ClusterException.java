/*
 * Stand-in for ClusterException of the cluster management library
 * (oracle.ops.mgmt.cluster.ClusterException): A cluster operation failed.
 */
package oracle.ops.mgmt.cluster;

/**
 * A cluster operation failed.
 */
public class ClusterException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public ClusterException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   * @param cause the exception that caused it
   */
  public ClusterException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
