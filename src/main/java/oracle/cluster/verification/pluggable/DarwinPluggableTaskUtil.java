package oracle.cluster.verification.pluggable;

import java.lang.reflect.Field;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.resources.PrvhMsgID;

/**
 * The pluggable task util of the darwin checks. Their element names and descriptions are
 * messages of the Prvh facility, named like those of the other pluggable tasks
 * (<code>ELEMENT_NAME_&lt;task ID&gt;</code>, <code>DESC_&lt;task ID&gt;</code>).
 */
public class DarwinPluggableTaskUtil extends PluggableTaskUtil
{
  private static MessageBundle s_hMsgBundle = VerificationUtil.getMessageBundle("Prvh");

  /**
   * Gets a message of a darwin check from the Prvh facility.
   *
   * @param msgType the kind of message
   * @param taskID the ID of the task
   * @param msgParams the message parameters
   * @param displayErrCode true to show the message ID
   * @return the message, or null if the facility has no such message
   */
  public String getPluggableMsg(PluggableMsgType msgType, String taskID, String[] msgParams,
                                boolean displayErrCode)
  {
    String fieldName = msgType.getMsgIDExtn() + "_" + taskID;
    try
    {
      Field f = PrvhMsgID.class.getField(fieldName);
      return s_hMsgBundle.getMessage((String)f.get(null), displayErrCode, msgParams);
    }
    catch (NoSuchFieldException e)
    {
      Trace.out("No Prvh message " + fieldName + ": " + e);
    }
    catch (IllegalAccessException e)
    {
      Trace.out("IllegalAccessException encountered:" + e);
    }
    return null;
  }
}
