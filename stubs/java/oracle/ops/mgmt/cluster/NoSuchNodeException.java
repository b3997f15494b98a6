/*
 * Stand-in for NoSuchNodeException of the cluster management library
 * (oracle.ops.mgmt.cluster.NoSuchNodeException): A node cannot be reached or does not exist.
 */
package oracle.ops.mgmt.cluster;

/**
 * A node cannot be reached or does not exist.
 */
public class NoSuchNodeException extends ClusterException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public NoSuchNodeException(String message)
  {
    super(message);
  }
}
