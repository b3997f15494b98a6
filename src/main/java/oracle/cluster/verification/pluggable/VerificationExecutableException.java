package oracle.cluster.verification.pluggable;

/**
 * An executable of a pluggable task could not be run.
 */
public class VerificationExecutableException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public VerificationExecutableException(String message)
  {
    super(message);
  }
}
