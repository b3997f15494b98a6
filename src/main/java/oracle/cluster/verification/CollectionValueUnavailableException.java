package oracle.cluster.verification;

/**
 * The value collected on a node is not available, because the collection did not succeed on that node.
 */
public class CollectionValueUnavailableException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public CollectionValueUnavailableException(String message)
  {
    super(message);
  }
}
