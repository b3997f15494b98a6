/*
 * Stand-in for the user and group lookups of the cluster management library
 * (oracle.ops.mgmt.has.UserGroup): asks the local system through the id and
 * getent commands.
 */
package oracle.ops.mgmt.has;

import oracle.ops.mgmt.nativesystem.LocalExec;

/**
 * Looks up users and groups of the local node by name and by id.
 */
public class UserGroup
{
  /**
   * Creates the lookups.
   */
  public UserGroup()
  {
  }

  /**
   * @param userName a user
   * @return its user id
   * @throws UserGroupException when the user is not known
   */
  public String getUserID(String userName)
  {
    return first(new String[] { "id", "-u", userName }, "user " + userName);
  }

  /**
   * @param uid a user id
   * @return the name of its user
   * @throws UserGroupException when no user has the id
   */
  public String getUserByID(String uid)
  {
    return field(new String[] { "getent", "passwd", uid }, 0, "user id " + uid);
  }

  /**
   * @param groupName a group
   * @return its group id
   * @throws UserGroupException when the group is not known
   */
  public String getGroupID(String groupName)
  {
    return field(new String[] { "getent", "group", groupName }, 2, "group " + groupName);
  }

  /**
   * @param gid a group id
   * @return the name of its group
   * @throws UserGroupException when no group has the id
   */
  public String getGroupByID(String gid)
  {
    return field(new String[] { "getent", "group", gid }, 0, "group id " + gid);
  }

  private static String first(String[] cmd, String what)
  {
    LocalExec.Outcome out = LocalExec.run(cmd, null, null, 60);
    if (out.exception != null)
    {
      throw new UserGroupException("cannot look up " + what + ": " + out.exception.getMessage(),
                                   out.exception);
    }
    if (out.exitCode != 0 || out.output.length == 0)
    {
      throw new UserGroupException(what + " not found: " + LocalExec.join(out.error));
    }
    return out.output[0].trim();
  }

  private static String field(String[] cmd, int index, String what)
  {
    String[] fields = first(cmd, what).split(":");
    if (fields.length <= index)
    {
      throw new UserGroupException("unexpected entry for " + what);
    }
    return fields[index];
  }
}
