package oracle.cluster.verification;

/**
 * The clusterwide value of a collection is not available, because the collection did not succeed on the cluster as a whole.
 */
public class ClusterwideCollectionUnavailableException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public ClusterwideCollectionUnavailableException(String message)
  {
    super(message);
  }
}
