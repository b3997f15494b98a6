/*
 * Stand-in for the message bundle of the Prkn facility (native system layer)
 * of the cluster management library: the messages that the verification code
 * and the stand-ins use.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Messages of the Prkn facility: rows of id and {text, cause, action}.
 */
public class PrknMsg extends ListResourceBundle implements PrknMsgID
{
  private static final Object[][] contents = {
    { REGISTRY_PROPERTY_FAILED, new String[] {
        "Failed to retrieve property \"{0}\" of registry key \"{1}\" on node \"{2}\": {3}",
        "*Cause: The registry key or its property could not be read on the node.",
        "*Action: Make sure that the key exists on the node and that the current user can read it." } },
    { NOT_SUPPORTED_ON_OS, new String[] {
        "The check of \"{0}\" is not supported on operating system \"{1}\".",
        "*Cause: The check applies only to operating systems that provide the item checked.",
        "*Action: Run the check on a supported operating system." } },
    { NATIVE_OPERATION_FAILED, new String[] {
        "Operation \"{0}\" failed on node \"{1}\": {2}",
        "*Cause: The operating system reported an error for the operation.",
        "*Action: Correct the error reported and retry." } }
  };

  /**
   * @return the message rows
   */
  protected Object[][] getContents()
  {
    return contents;
  }
}
