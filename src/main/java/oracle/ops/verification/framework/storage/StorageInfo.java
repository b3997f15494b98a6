package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageSize;

/**
 * A storage (disk, partition, file system, disk group, ...) as found on one node, with its
 * integer type code (see StorageConstants and StorageUtil.getTypeStr).
 */
public class StorageInfo
{
  private String m_name;
  protected String m_node;
  private String m_path;
  private String m_origPath;
  private int m_type;
  private int m_fsType;
  private String m_signature;
  private String m_owner;
  private String m_group;
  private String m_permissions;
  private StorageSize m_size;
  private boolean m_policy;
  private boolean m_lock;

  /**
   * Creates a storage of unknown type (0); the setters fill it in.
   */
  public StorageInfo()
  {
  }

  /**
   * @param name the name of the storage
   * @param node the node it was found on
   * @param type the type code
   */
  public StorageInfo(String name, String node, int type)
  {
    m_name = name;
    m_node = node;
    m_type = type;
  }

  /**
   * @param name the name of the storage
   * @param node the node it was found on
   * @param path its path on the node
   * @param type the type code
   */
  public StorageInfo(String name, String node, String path, int type)
  {
    this(name, node, type);
    m_path = path;
  }

  /**
   * @param name the name of the storage
   * @param node the node it was found on
   * @param path its (real) path on the node
   * @param type the type code
   * @param origPath the path as it was given
   * @param fsType the file system type code exectask reported
   */
  public StorageInfo(String name, String node, String path, int type, String origPath,
                     int fsType)
  {
    this(name, node, path, type);
    m_origPath = origPath;
    m_fsType = fsType;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getNode()
  {
    return m_node;
  }

  public void setNode(String node)
  {
    m_node = node;
  }

  public String getPath()
  {
    return m_path;
  }

  public void setPath(String path)
  {
    m_path = path;
  }

  /**
   * @return the path as it was given, before it was resolved
   */
  public String getOrigPath()
  {
    return m_origPath;
  }

  public void setOrigPath(String origPath)
  {
    m_origPath = origPath;
  }

  public int getType()
  {
    return m_type;
  }

  /**
   * @return the name of the type, such as "Disk"
   */
  public String getTypeStr()
  {
    return StorageUtil.getTypeStr(m_type);
  }

  /**
   * @return the signature that identifies the storage across nodes, null when none is known
   */
  public String getSignature()
  {
    return m_signature;
  }

  void setSignature(String signature)
  {
    m_signature = signature;
  }

  public String getOwner()
  {
    return m_owner;
  }

  public void setOwner(String owner)
  {
    m_owner = owner;
  }

  public String getGroup()
  {
    return m_group;
  }

  public void setGroup(String group)
  {
    m_group = group;
  }

  public String getPermissions()
  {
    return m_permissions;
  }

  public void setPermissions(String permissions)
  {
    m_permissions = permissions;
  }

  /**
   * @return the size, null when not known
   */
  public StorageSize getSize()
  {
    return m_size;
  }

  public void setSize(StorageSize size)
  {
    m_size = size;
  }

  /**
   * @return whether a reserve policy is set on the disk
   */
  public boolean isPolicySet()
  {
    return m_policy;
  }

  /**
   * @return whether a reserve lock is set on the disk
   */
  public boolean isLockSet()
  {
    return m_lock;
  }

  void setPolicyAndLock(boolean policy, boolean lock)
  {
    m_policy = policy;
    m_lock = lock;
  }

  @Override
  public String toString()
  {
    return m_node + ":" + m_name + ":" + getTypeStr() + ":" + m_path
      + (m_fsType != 0 ? ":fstype=" + m_fsType : "");
  }
}
