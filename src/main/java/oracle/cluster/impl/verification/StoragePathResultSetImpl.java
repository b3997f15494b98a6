package oracle.cluster.impl.verification;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.StoragePathInfo;
import oracle.cluster.verification.StoragePathResultSet;
import oracle.ops.verification.framework.engine.ResultSet;

/**
 * The results of a check of a set of storage paths: a result keyed by each path, and the
 * details of each path checked.
 */
public class StoragePathResultSetImpl extends ResultSet implements StoragePathResultSet
{
  private List<StoragePathInfo> m_storagePathInfoList = new ArrayList<StoragePathInfo>();

  /**
   * Adds the details of a checked storage path.
   *
   * @param storagePathInfo the storage path details
   */
  public void addStoragePathInfo(StoragePathInfo storagePathInfo)
  {
    m_storagePathInfoList.add(storagePathInfo);
  }

  /**
   * {@inheritDoc}
   */
  public List<StoragePathInfo> getStoragePathInfoList()
  {
    return m_storagePathInfoList;
  }
}
