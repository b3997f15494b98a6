package oracle.cluster.verification;

/**
 * A fixup operation could not be generated or carried out.
 */
public class FixupException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public FixupException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception for the given cause. Its message is the message of the cause.
   *
   * @param cause the exception that caused this one
   */
  public FixupException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }

  /**
   * Creates the exception with the given message and cause.
   *
   * @param message the message text
   * @param cause the exception that caused this one
   */
  public FixupException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
