package oracle.ops.verification.framework.util;

/**
 * An operating system user of a Unix node: its name, numeric id and, when known, its primary
 * group.
 */
public class UnixUser
{
  private String m_name;
  private String m_uid;
  private UnixGroup m_primaryGroup;

  /**
   * Creates the user.
   *
   * @param name the user name
   * @param uid the user id (UID)
   */
  public UnixUser(String name, String uid)
  {
    m_name = name;
    m_uid = uid;
  }

  /**
   * @return the user name
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * @return the user id (UID)
   */
  public String getUid()
  {
    return m_uid;
  }

  /**
   * @return the user's primary group; null when it was not collected
   */
  public UnixGroup getPrimaryGroup()
  {
    return m_primaryGroup;
  }

  /**
   * @param group the user's primary group
   */
  public void setPrimaryGroup(UnixGroup group)
  {
    m_primaryGroup = group;
  }

  public String toString()
  {
    return m_name + "(" + m_uid + ")"
        + ((m_primaryGroup != null) ? (" primary group " + m_primaryGroup) : "");
  }
}
