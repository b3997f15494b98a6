package oracle.cluster.verification;

import java.util.List;

/**
 * The results of a fixup on the nodes that take part in it.
 */
public interface FixupResultSet
{
  /**
   * Gets the status of the fixup over all nodes.
   *
   * @return the overall fixup status
   */
  public FixupOverallStatus getFixupOverallStatus();

  /**
   * Gets the nodes on which the fixup succeeded.
   *
   * @return the names of the successful nodes
   */
  public List<String> getSuccessfulNodes();

  /**
   * Gets the nodes on which the fixup failed or could not be carried out.
   *
   * @return the names of the failed nodes
   */
  public List<String> getFailedNodes();

  /**
   * Tells whether results are available for single nodes.
   *
   * @return true if node results are available
   */
  public boolean hasNodeResults();

  /**
   * Gets the fixup result of a node.
   *
   * @param node the name of the node
   * @return the result of the node
   * @throws InvalidFixupNodeException if the node does not take part in the fixup
   * @throws NodeResultsUnavailableException if no node results are available
   */
  public FixupResult getResult(String node)
    throws InvalidFixupNodeException, NodeResultsUnavailableException;

  /**
   * Gets all errors of the fixup, those of the whole operation and those of each node.
   *
   * @return the list of errors
   */
  public List<VerificationError> getErrors();
}
