/*
 * Stand-in for ClusterInfoException of the cluster management library
 * (oracle.ops.mgmt.cluster.ClusterInfoException): Cluster information could not be read.
 */
package oracle.ops.mgmt.cluster;

/**
 * Cluster information could not be read.
 */
public class ClusterInfoException extends ClusterException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public ClusterInfoException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   * @param cause the exception that caused it
   */
  public ClusterInfoException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
