package oracle.cluster.verification.constraints;

/**
 * A constraint or task definition XML file could not be parsed.
 */
public class XmlParserException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public XmlParserException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with the given message and cause.
   *
   * @param message the message text
   * @param cause the exception that caused this one
   */
  public XmlParserException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
