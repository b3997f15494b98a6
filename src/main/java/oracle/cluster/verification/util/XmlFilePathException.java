package oracle.cluster.verification.util;

/**
 * The location of an XML file is not valid or could not be found.
 */
public class XmlFilePathException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public XmlFilePathException(String message)
  {
    super(message);
  }
}
