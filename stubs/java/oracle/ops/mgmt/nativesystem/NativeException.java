/*
 * Stand-in for the exception of the native system layer of the cluster
 * management library (oracle.ops.mgmt.nativesystem.NativeException).
 */
package oracle.ops.mgmt.nativesystem;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.resources.PrknMsgID;

/**
 * A native operation failed. Its message is a message of the Prkn facility.
 */
public class NativeException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception from a message of the Prkn facility.
   *
   * @param msgId the message id
   * @param args the arguments of the message
   */
  public NativeException(String msgId, Object[] args)
  {
    super(MessageBundle.getMessageBundle(PrknMsgID.facility).getMessage(msgId, true, args));
  }
}
