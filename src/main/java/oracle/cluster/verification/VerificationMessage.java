package oracle.cluster.verification;

/**
 * A message that a verification adds to its results, of a given type.
 */
public class VerificationMessage
{
  private VerificationMessageType m_type;

  private String m_message;

  /**
   * Creates a message of the given type.
   *
   * @param type the type of the message
   * @param message the message text
   */
  public VerificationMessage(VerificationMessageType type, String message)
  {
    m_type = type;
    m_message = message;
  }

  /**
   * Gets the message text.
   *
   * @return the message text
   */
  public String getMessage()
  {
    return m_message;
  }

  /**
   * Gives the message text.
   */
  public String toString()
  {
    return m_message;
  }
}
