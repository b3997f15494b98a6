/*
 * Stand-in for NoSuchCRSHomeException of the cluster management library
 * (oracle.ops.mgmt.cluster.NoSuchCRSHomeException): No clusterware home is configured.
 */
package oracle.ops.mgmt.cluster;

/**
 * No clusterware home is configured.
 */
public class NoSuchCRSHomeException extends ClusterInfoException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public NoSuchCRSHomeException(String message)
  {
    super(message);
  }
}
