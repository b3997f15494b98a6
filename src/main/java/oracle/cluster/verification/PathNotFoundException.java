package oracle.cluster.verification;

/**
 * A path that was looked for does not exist.
 */
public class PathNotFoundException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public PathNotFoundException(String message)
  {
    super(message);
  }
}
