package oracle.cluster.verification;

/**
 * The prerequisite checks that were asked for are not supported for this platform or release.
 */
public class PreReqNotSupportedException extends VerificationException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public PreReqNotSupportedException(String message)
  {
    super(message);
  }
}
