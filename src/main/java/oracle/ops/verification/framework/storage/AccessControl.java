package oracle.ops.verification.framework.storage;

/**
 * Owner, group and permissions of a storage on one node.
 */
public class AccessControl
{
  private String m_owner;
  private String m_group;
  private String m_perms;

  /**
   * @param owner the owning user
   * @param group the owning group
   * @param perms the permissions in octal digits, such as "660"
   */
  public AccessControl(String owner, String group, String perms)
  {
    m_owner = owner;
    m_group = group;
    m_perms = perms;
  }

  public String getOwner()
  {
    return m_owner;
  }

  public String getGroup()
  {
    return m_group;
  }

  public String getPerms()
  {
    return m_perms;
  }

  @Override
  public String toString()
  {
    return "owner=" + m_owner + " group=" + m_group + " perms=" + m_perms;
  }
}
