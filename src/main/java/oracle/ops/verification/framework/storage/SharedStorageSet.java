package oracle.ops.verification.framework.storage;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * A set of storages, found on different nodes, that are the same shared storage.
 */
public class SharedStorageSet
{
  private int m_type;
  private Vector m_set = new Vector();

  /**
   * @param type the type code of the storages in the set
   */
  public SharedStorageSet(int type)
  {
    m_type = type;
  }

  /**
   * @param stInfo a storage that is part of the set
   */
  public void add(StorageInfo stInfo)
  {
    m_set.add(stInfo);
  }

  /**
   * @return the storages of the set
   */
  public Vector getSharedSet()
  {
    return m_set;
  }

  /**
   * @return the number of different nodes the storages of the set are on
   */
  public int getNumNodes()
  {
    Set<String> nodes = new HashSet<String>();
    for (Object o : m_set)
    {
      nodes.add(((StorageInfo) o).getNode());
    }
    return nodes.size();
  }

  @Override
  public String toString()
  {
    return StorageUtil.getTypeStr(m_type) + m_set;
  }
}
