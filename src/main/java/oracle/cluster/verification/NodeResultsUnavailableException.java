package oracle.cluster.verification;

/**
 * The results of a verification are not specific to nodes, so no node results are available.
 */
public class NodeResultsUnavailableException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public NodeResultsUnavailableException(String message)
  {
    super(message);
  }
}
