/*
 * Stand-in for the message bundle of the Prkc facility of the cluster
 * management library: the messages that the verification code and the
 * stand-ins use.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Messages of the Prkc facility: rows of id and {text, cause, action}.
 */
public class PrkcMsg extends ListResourceBundle implements PrkcMsgID
{
  private static final Object[][] contents = {
    { UNSUPPORTED_REMOTE_SHELL, new String[] {
        "The remote shell \"{0}\" cannot be used; only ssh and rsh are supported.",
        "*Cause: The remote shell named in the configuration is neither ssh nor rsh.",
        "*Action: Configure ssh or rsh as the remote shell and retry." } },
    { NODE_NOT_REACHABLE, new String[] {
        "Node \"{0}\" cannot be reached through the remote shell.",
        "*Cause: The node is not the local node and no remote shell connection to it could be made.",
        "*Action: Make sure that the node is up, that its name resolves and that user equivalence is set up." } },
    { FILE_COPY_FAILED, new String[] {
        "Failed to copy file \"{0}\" on node \"{1}\" to file \"{2}\" on node \"{3}\": {4}",
        "*Cause: The file could not be copied between the nodes named.",
        "*Action: Check that the source file exists, that the destination can be written and that the nodes can be reached." } },
    { DIR_CREATE_FAILED, new String[] {
        "Failed to create directory \"{0}\" on node \"{1}\": {2}",
        "*Cause: The directory could not be created on the node.",
        "*Action: Check the permissions of the parent directory and the space on its file system." } },
    { DIR_REMOVE_FAILED, new String[] {
        "Failed to remove directory \"{0}\" on node \"{1}\": {2}",
        "*Cause: The directory or some of its contents could not be removed from the node.",
        "*Action: Check the permissions of the directory and of its contents." } },
    { FILE_REMOVE_FAILED, new String[] {
        "Failed to remove file \"{0}\" on node \"{1}\": {2}",
        "*Cause: The file could not be removed from the node.",
        "*Action: Check the permissions of the file and of its directory." } },
    { FILE_MOVE_FAILED, new String[] {
        "Failed to move file \"{0}\" to \"{1}\" on node \"{2}\": {3}",
        "*Cause: The file could not be moved on the node.",
        "*Action: Check that the file exists and that its destination directory can be written." } },
    { USER_ID_NOT_FOUND, new String[] {
        "Failed to get the user id of user \"{0}\" on node \"{1}\"",
        "*Cause: The user is not known on the node.",
        "*Action: Make sure that the user exists on the node." } },
    { USER_NAME_NOT_FOUND, new String[] {
        "Failed to get the user name of user id \"{0}\" on node \"{1}\"",
        "*Cause: No user with that id is known on the node.",
        "*Action: Make sure that a user with that id exists on the node." } },
    { GROUP_ID_NOT_FOUND, new String[] {
        "Failed to get the group id of group \"{0}\" on node \"{1}\"",
        "*Cause: The group is not known on the node.",
        "*Action: Make sure that the group exists on the node." } },
    { GROUP_NAME_NOT_FOUND, new String[] {
        "Failed to get the group name of group id \"{0}\" on node \"{1}\"",
        "*Cause: No group with that id is known on the node.",
        "*Action: Make sure that a group with that id exists on the node." } }
  };

  /**
   * @return the message rows
   */
  protected Object[][] getContents()
  {
    return contents;
  }
}
