package oracle.ops.verification.framework.util;

/**
 * An operating system group of a Unix node: its name and numeric id.
 */
public class UnixGroup
{
  private String m_name;
  private String m_id;

  /**
   * Creates the group.
   *
   * @param name the group name
   * @param id the group id (GID)
   */
  public UnixGroup(String name, String id)
  {
    m_name = name;
    m_id = id;
  }

  /**
   * @return the group name
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * @return the group id (GID)
   */
  public String getId()
  {
    return m_id;
  }

  public String toString()
  {
    return m_name + "(" + m_id + ")";
  }
}
