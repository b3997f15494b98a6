package oracle.cluster.verification.constraints;

import java.util.HashMap;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * The user and group constraints of a system: the users that must exist, the groups that must
 * exist and the group memberships of the users.
 */
public class CDMUserGroups
{
  // each entry: USER_VALUE, SEVERITY
  private Vector<HashMap<String, String>> m_users = new Vector<HashMap<String, String>>();

  // each entry: GROUP_VALUE, ACTIVE, SEVERITY
  private Vector<HashMap<String, String>> m_groups = new Vector<HashMap<String, String>>();

  // each entry: USER_VALUE, GROUP_VALUE, ACTIVE, SEVERITY
  private Vector<HashMap<String, String>> m_userGroups = new Vector<HashMap<String, String>>();

  /**
   * Adds a user that must exist.
   *
   * @param user the name of the user
   * @param severity the severity of a failure, or null
   */
  public void addUserConstraint(String user, String severity)
  {
    Trace.out("user = " + user + ", severity = " + severity);
    HashMap<String, String> p = new HashMap<String, String>();
    p.put(CDMConstraintTypes.USER_VALUE, user);
    p.put(CDMConstraintTypes.SEVERITY, severity);
    m_users.add(p);
  }

  /**
   * Adds a group that must exist. A group is named both on its own and in each membership of a
   * user, so a group already added is not added again.
   *
   * @param group the name of the group
   * @param active whether the group must be the primary group, or null
   * @param severity the severity of a failure, or null
   */
  public void addGroupConstraint(String group, String active, String severity)
  {
    Trace.out("group = " + group + ", active = " + active + ", severity = " + severity);
    for (HashMap<String, String> g : m_groups)
    {
      if (group.equals(g.get(CDMConstraintTypes.GROUP_VALUE)))
      {
        Trace.out("group " + group + " is already a constraint");
        return;
      }
    }
    HashMap<String, String> p = new HashMap<String, String>();
    p.put(CDMConstraintTypes.GROUP_VALUE, group);
    p.put(CDMConstraintTypes.ACTIVE, active);
    p.put(CDMConstraintTypes.SEVERITY, severity);
    m_groups.add(p);
  }

  /**
   * Adds a membership of a user in a group.
   *
   * @param user the name of the user
   * @param group the name of the group
   * @param active "true" if the group must be the primary group of the user
   * @param severity the severity of a failure, or null
   */
  public void addUserGroupMembership(String user, String group, String active, String severity)
  {
    Trace.out("user = " + user + ", group = " + group + ", active = " + active
      + ", severity = " + severity);
    HashMap<String, String> p = new HashMap<String, String>();
    p.put(CDMConstraintTypes.USER_VALUE, user);
    p.put(CDMConstraintTypes.GROUP_VALUE, group);
    p.put(CDMConstraintTypes.ACTIVE, active);
    p.put(CDMConstraintTypes.SEVERITY, severity);
    m_userGroups.add(p);
  }

  /**
   * Gets the users that must exist.
   *
   * @return the user constraints
   */
  public Vector<HashMap<String, String>> getUserConstraints()
  {
    return m_users;
  }

  /**
   * Gets the groups that must exist.
   *
   * @return the group constraints
   */
  public Vector<HashMap<String, String>> getGroupConstraints()
  {
    return m_groups;
  }

  /**
   * Gets the group memberships of the users.
   *
   * @return the memberships
   */
  public Vector<HashMap<String, String>> getUserGroups()
  {
    return m_userGroups;
  }
}
