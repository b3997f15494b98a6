/*
 * Stand-in for the message ids of the Prkc facility of the cluster management
 * library: the ids that the verification code and the stand-ins use.
 */
package oracle.ops.mgmt.resources;

/**
 * Message ids of the Prkc facility.
 */
public interface PrkcMsgID
{
  /** Facility name. */
  public static final String facility = "Prkc";

  /** The remote shell is not one that can be used. */
  public static final String UNSUPPORTED_REMOTE_SHELL = "1042";
  /** A node cannot be reached through the remote shell. */
  public static final String NODE_NOT_REACHABLE = "1044";
  /** A file copy between nodes failed. */
  public static final String FILE_COPY_FAILED = "1108";
  /** A directory could not be created on a node. */
  public static final String DIR_CREATE_FAILED = "1110";
  /** A directory could not be removed from a node. */
  public static final String DIR_REMOVE_FAILED = "1111";
  /** A file could not be removed from a node. */
  public static final String FILE_REMOVE_FAILED = "1112";
  /** A file could not be moved on a node. */
  public static final String FILE_MOVE_FAILED = "1113";
  /** A user id could not be found. */
  public static final String USER_ID_NOT_FOUND = "1211";
  /** A user name could not be found for an id. */
  public static final String USER_NAME_NOT_FOUND = "1212";
  /** A group id could not be found. */
  public static final String GROUP_ID_NOT_FOUND = "1213";
  /** A group name could not be found for an id. */
  public static final String GROUP_NAME_NOT_FOUND = "1214";
}
