package oracle.cluster.verification.nodemgr;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * The nodes and their roles could not be determined.
 */
public class NodeManagerException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception for the given cause. Its message is the message of the cause.
   *
   * @param cause the exception that caused this one
   */
  public NodeManagerException(Throwable cause)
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
  public NodeManagerException(MessageBundle msgBundle, String msgId, Object... args)
  {
    super(msgBundle.getMessage(msgId, true, args));
  }
}
