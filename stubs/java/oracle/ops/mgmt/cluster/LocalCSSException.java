/*
 * Stand-in for LocalCSSException of the cluster management library
 * (oracle.ops.mgmt.cluster.LocalCSSException): The local cluster synchronization service could not be reached.
 */
package oracle.ops.mgmt.cluster;

/**
 * The local cluster synchronization service could not be reached.
 */
public class LocalCSSException extends ClusterException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   * @param cause the exception that caused it
   */
  public LocalCSSException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
