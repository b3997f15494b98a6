package oracle.cluster.verification.fixup;

/**
 * A command could not be run with root privileges through the configured root automation.
 */
public class RootAutomationException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public RootAutomationException(String message)
  {
    super(message);
  }
}
