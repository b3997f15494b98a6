package oracle.cluster.verification.common;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * A cluster verification helper operation failed.
 */
public class CVUException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public CVUException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception for the given cause. Its message is the message of the cause.
   *
   * @param cause the exception that caused this one
   */
  public CVUException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }

  /**
   * Creates the exception with the given message and cause.
   *
   * @param message the message text
   * @param cause the exception that caused this one
   */
  public CVUException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /**
   * Creates the exception with the message of the given id in the given bundle, with the
   * facility prefix.
   *
   * @param msgBundle the message bundle that holds the message
   * @param msgId the id of the message
   * @param args the arguments of the message
   */
  public CVUException(MessageBundle msgBundle, String msgId, Object... args)
  {
    super(msgBundle.getMessage(msgId, true, args));
  }
}
