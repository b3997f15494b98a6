/*
 * Stand-in for SharedDeviceException of the cluster management library
 * (oracle.ops.mgmt.cluster.SharedDeviceException): A shared device could not be checked.
 */
package oracle.ops.mgmt.cluster;

/**
 * A shared device could not be checked.
 */
public class SharedDeviceException extends ClusterException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public SharedDeviceException(String message)
  {
    super(message);
  }
}
