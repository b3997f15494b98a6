/*
 * Stand-in for InvalidNodeListException of the cluster management library
 * (oracle.ops.mgmt.cluster.InvalidNodeListException): A node list is not valid.
 */
package oracle.ops.mgmt.cluster;

/**
 * A node list is not valid.
 */
public class InvalidNodeListException extends ClusterException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public InvalidNodeListException(String message)
  {
    super(message);
  }
}
