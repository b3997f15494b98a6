package oracle.cluster.verification;

/**
 * The high availability framework is installed where the operation needs it not to be.
 */
public class HAInstalledException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public HAInstalledException(String message)
  {
    super(message);
  }
}
