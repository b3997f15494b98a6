package oracle.cluster.verification.fixup;

import oracle.cluster.verification.FixupException;

/**
 * A fixup XML file could not be read or written.
 */
public class FixupXMLException extends FixupException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message and cause.
   *
   * @param message the message text
   * @param cause the exception that caused this one
   */
  public FixupXMLException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
