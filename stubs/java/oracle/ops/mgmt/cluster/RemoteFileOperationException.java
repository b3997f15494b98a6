/*
 * Stand-in for RemoteFileOperationException of the cluster management library
 * (oracle.ops.mgmt.cluster.RemoteFileOperationException): A file operation on several nodes failed on some of them.
 */
package oracle.ops.mgmt.cluster;

/**
 * A file operation on several nodes failed on some of them. It keeps, for each node, the
 * status of the operation there (0 success, 1 failure, 2 exception), its
 * error message and its exception.
 */
public class RemoteFileOperationException extends ClusterOperationException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public RemoteFileOperationException(String message)
  {
    super(message);
  }
}
