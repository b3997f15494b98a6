package oracle.cluster.verification;

/**
 * The result of a collection of a value on one node.
 *
 * @param <T> the type of the collected value
 */
public interface CollectionResult<T> extends VerificationResult
{
  /**
   * Gets the value collected on the node.
   *
   * @return the collected value
   * @throws CollectionValueUnavailableException if the collection did not succeed on the node
   */
  public T getCollectedValue() throws CollectionValueUnavailableException;
}
