package oracle.cluster.verification;

/**
 * A verification request could not be carried out.
 */
public class VerificationException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public VerificationException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception for the given cause. Its message is the message of the cause.
   *
   * @param cause the exception that caused this one
   */
  public VerificationException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }

  /**
   * Creates the exception with the given message and cause.
   *
   * @param message the message text
   * @param cause the exception that caused this one
   */
  public VerificationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
