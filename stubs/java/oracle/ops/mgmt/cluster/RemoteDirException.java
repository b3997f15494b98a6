/*
 * Stand-in for RemoteDirException of the cluster management library
 * (oracle.ops.mgmt.cluster.RemoteDirException): A directory operation on a node failed.
 */
package oracle.ops.mgmt.cluster;

/**
 * A directory operation on a node failed.
 */
public class RemoteDirException extends ClusterException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public RemoteDirException(String message)
  {
    super(message);
  }
}
