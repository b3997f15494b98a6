/*
 * Stand-in for FullVersionException of the cluster management library
 * (oracle.ops.mgmt.cluster.FullVersionException): A full version string could not be parsed.
 */
package oracle.ops.mgmt.cluster;

/**
 * A full version string could not be parsed.
 */
public class FullVersionException extends ClusterException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public FullVersionException(String message)
  {
    super(message);
  }
}
