package oracle.ops.verification.framework.storage;

import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Thrown when storage information cannot be obtained or interpreted. A message given as a bare
 * message id (digits only, such as "7009") is looked up in the Prvf bundle; any other text is
 * the message itself.
 */
public class StorageException extends Exception
{
  /**
   * Creates an exception with no message.
   */
  public StorageException()
  {
    super();
  }

  /**
   * @param msg a Prvf message id or the message text
   */
  public StorageException(String msg)
  {
    super(resolve(msg));
  }

  /**
   * @param msg a Prvf message id or the message text
   * @param cause the exception that caused this one
   */
  public StorageException(String msg, Throwable cause)
  {
    super(resolve(msg), cause);
  }

  /**
   * @param cause the exception that caused this one; its message becomes this one's
   */
  public StorageException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }

  /**
   * @param msgId the message id
   * @param prefix whether the message carries the facility and id prefix
   * @param args the arguments of the message
   * @param facility the facility of the message bundle, such as "Prvg"
   */
  public StorageException(String msgId, boolean prefix, String[] args, String facility)
  {
    super(VerificationUtil.getMessageBundle(facility).getMessage(msgId, prefix, (Object[]) args));
  }

  private static String resolve(String msg)
  {
    if (msg != null && msg.length() > 0 && msg.matches("[0-9]+"))
    {
      return VerificationUtil.getMessageBundle("Prvf").getMessage(msg, true);
    }
    return msg;
  }
}
