package oracle.cluster.verification;

/**
 * A node that was named for a fixup is not one of the nodes on which the fixup applies.
 */
public class InvalidFixupNodeException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public InvalidFixupNodeException(String message)
  {
    super(message);
  }
}
