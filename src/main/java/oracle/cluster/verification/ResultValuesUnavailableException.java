package oracle.cluster.verification;

/**
 * A result carries no expected and actual values.
 */
public class ResultValuesUnavailableException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public ResultValuesUnavailableException(String message)
  {
    super(message);
  }
}
