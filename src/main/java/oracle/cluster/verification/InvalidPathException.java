package oracle.cluster.verification;

/**
 * A path that was given is not valid for the operation.
 */
public class InvalidPathException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public InvalidPathException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with the given message and cause.
   *
   * @param message the message text
   * @param cause the exception that caused this one
   */
  public InvalidPathException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
