package oracle.cluster.verification.util;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Information about a database or database home could not be obtained.
 */
public class DBUtilsException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public DBUtilsException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception for the given cause. Its message is the message of the cause.
   *
   * @param cause the exception that caused this one
   */
  public DBUtilsException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }

  /**
   * Creates the exception with the message of the given id in the given bundle, with the
   * facility prefix.
   *
   * @param msgBundle the message bundle that holds the message
   * @param msgId the id of the message
   * @param args the arguments of the message
   */
  public DBUtilsException(MessageBundle msgBundle, String msgId, Object... args)
  {
    super(msgBundle.getMessage(msgId, true, args));
  }

  /**
   * Creates the exception with the message of the given id in the given bundle, with the
   * facility prefix, followed on a new line by the text of what caused it.
   *
   * @param cause the text of what caused the exception
   * @param msgBundle the message bundle that holds the message
   * @param msgId the id of the message
   * @param args the arguments of the message
   */
  public DBUtilsException(String cause, MessageBundle msgBundle, String msgId, Object... args)
  {
    super(msgBundle.getMessage(msgId, true, args)
          + System.getProperty("line.separator") + cause);
  }
}
