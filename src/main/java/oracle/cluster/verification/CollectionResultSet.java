package oracle.cluster.verification;

import java.util.HashMap;

/**
 * The results of a collection of a value on a set of nodes, with the value collected for the
 * cluster as a whole.
 *
 * @param <T> the type of the collected value
 */
public interface CollectionResultSet<T> extends VerificationResultSet
{
  /**
   * Gets the collection result of each node, by node name.
   *
   * @return the node collection results
   */
  public HashMap<String, CollectionResult<T>> getNodeCollectionResults();

  /**
   * Gets the value collected for the cluster as a whole.
   *
   * @return the clusterwide collected value
   * @throws ClusterwideCollectionUnavailableException if no clusterwide value was collected
   */
  public T getCollectedClusterwideValue() throws ClusterwideCollectionUnavailableException;
}
