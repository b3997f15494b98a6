/*
 * Stand-in for oracle.cluster.discover.data.PathAttributesData of the cluster
 * management libraries: the owner, group and permissions of a path.
 */
package oracle.cluster.discover.data;

/**
 * Attributes of a path.
 */
public class PathAttributesData
{
  private final String m_path;
  private final String m_uid;
  private final String m_gid;
  private final String m_permissions;

  /**
   * @param path the path
   * @param uid the numeric user id of the owner
   * @param gid the numeric group id
   * @param permissions the permissions, in octal
   */
  public PathAttributesData(String path, String uid, String gid, String permissions)
  {
    m_path = path;
    m_uid = uid;
    m_gid = gid;
    m_permissions = permissions;
  }

  /** @return the path */
  public String getPath()
  {
    return m_path;
  }

  /** @return the numeric user id of the owner */
  public String getUid()
  {
    return m_uid;
  }

  /** @return the numeric group id */
  public String getGid()
  {
    return m_gid;
  }

  /** @return the permissions, in octal */
  public String getPermissions()
  {
    return m_permissions;
  }
}
