package oracle.cluster.impl.verification;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.SharedStorageInfo;
import oracle.cluster.verification.SharedStorageResultSet;
import oracle.ops.verification.framework.engine.ResultSet;

/**
 * The results of a check of the sharedness of storage among a set of nodes: the result of each
 * node and the storage locations found, each with the nodes that share it.
 */
public class SharedStorageResultSetImpl extends ResultSet implements SharedStorageResultSet
{
  private List<SharedStorageInfo> m_sharedStorageInfoList = new ArrayList<SharedStorageInfo>();

  /**
   * Adds a storage location found, with the nodes that share it.
   *
   * @param sharedStorageInfo the shared storage details
   */
  public void addSharedStorageInfo(SharedStorageInfo sharedStorageInfo)
  {
    m_sharedStorageInfoList.add(sharedStorageInfo);
  }

  /**
   * {@inheritDoc}
   */
  public List<SharedStorageInfo> getSharedStorageInfoList()
  {
    return m_sharedStorageInfoList;
  }
}
