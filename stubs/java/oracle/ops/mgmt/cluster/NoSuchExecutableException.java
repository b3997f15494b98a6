/*
 * Stand-in for NoSuchExecutableException of the cluster management library
 * (oracle.ops.mgmt.cluster.NoSuchExecutableException): An executable that was asked for does not exist.
 */
package oracle.ops.mgmt.cluster;

/**
 * An executable that was asked for does not exist.
 */
public class NoSuchExecutableException extends ClusterException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public NoSuchExecutableException(String message)
  {
    super(message);
  }
}
