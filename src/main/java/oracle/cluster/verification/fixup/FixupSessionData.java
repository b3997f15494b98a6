package oracle.cluster.verification.fixup;

import java.util.HashSet;
import java.util.Set;

import oracle.ops.mgmt.trace.Trace;

/**
 * Data kept for the whole fixup session, across the fixups generated in it: the user and group
 * IDs already handed out to fixups, so that no ID is given to two users or two groups.
 */
public class FixupSessionData
{
  private static Set<String> s_usedUserIDs = new HashSet<String>();
  private static Set<String> s_usedGroupIDs = new HashSet<String>();

  /**
   * Records a user ID as handed out to a fixup of this session.
   *
   * @param id the user ID
   */
  public static synchronized void addIDToUsedUserIDList(String id)
  {
    Trace.out("Marking user ID " + id + " as used in this fixup session");
    s_usedUserIDs.add(id.trim());
  }

  /**
   * Records a group ID as handed out to a fixup of this session.
   *
   * @param id the group ID
   */
  public static synchronized void addIDToUsedGroupIDList(String id)
  {
    Trace.out("Marking group ID " + id + " as used in this fixup session");
    s_usedGroupIDs.add(id.trim());
  }

  /**
   * Tells whether a user ID was already handed out to a fixup of this session.
   *
   * @param id the user ID
   * @return true if the ID is already used
   */
  public static synchronized boolean isUIDAlreadyUsed(String id)
  {
    return id != null && s_usedUserIDs.contains(id.trim());
  }

  /**
   * Tells whether a group ID was already handed out to a fixup of this session.
   *
   * @param id the group ID
   * @return true if the ID is already used
   */
  public static synchronized boolean isGIDAlreadyUsed(String id)
  {
    return id != null && s_usedGroupIDs.contains(id.trim());
  }
}
