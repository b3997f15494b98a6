/*
 * Stand-in for ClusterOperationException of the cluster management library
 * (oracle.ops.mgmt.cluster.ClusterOperationException): An operation on several nodes failed on some of them.
 */
package oracle.ops.mgmt.cluster;

import java.util.HashMap;
import java.util.Map;

/**
 * An operation on several nodes failed on some of them. It keeps, for each node, the
 * status of the operation there (0 success, 1 failure, 2 exception), its
 * error message and its exception.
 */
public class ClusterOperationException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  private final Map<String, Integer> m_status = new HashMap<String, Integer>();
  private final Map<String, String> m_errors = new HashMap<String, String>();
  private final Map<String, Exception> m_exceptions = new HashMap<String, Exception>();

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public ClusterOperationException(String message)
  {
    super(message);
  }

  /**
   * Records the outcome on a node.
   *
   * @param node the node
   * @param status 0 success, 1 failure, 2 exception
   * @param error the error message, or null
   * @param exception the exception, or null
   */
  public void setNodeResult(String node, int status, String error, Exception exception)
  {
    m_status.put(node, Integer.valueOf(status));
    m_errors.put(node, error);
    m_exceptions.put(node, exception);
  }

  /**
   * @param node a node of the operation
   * @return its status: 0 success, 1 failure, 2 exception
   * @throws NoSuchNodeException when the node was not part of the operation
   */
  public int getStatus(String node)
  {
    Integer status = m_status.get(node);
    if (status == null)
    {
      throw new NoSuchNodeException("node " + node + " was not part of the operation");
    }
    return status.intValue();
  }

  /**
   * @param node a node of the operation
   * @return the exception on that node, or null
   * @throws NoSuchNodeException when the node was not part of the operation
   */
  public Exception getException(String node)
  {
    getStatus(node);
    return m_exceptions.get(node);
  }

  /**
   * @param node a node of the operation
   * @return the error message on that node, or null
   * @throws NoSuchNodeException when the node was not part of the operation
   */
  public String getErrorMessage(String node)
  {
    getStatus(node);
    return m_errors.get(node);
  }
}
