/*
 * Stand-in for RemoteShellException of the cluster management library
 * (oracle.ops.mgmt.cluster.RemoteShellException): The remote shell failed to run a command on a node.
 */
package oracle.ops.mgmt.cluster;

/**
 * The remote shell failed to run a command on a node.
 */
public class RemoteShellException extends ClusterException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public RemoteShellException(String message)
  {
    super(message);
  }
}
