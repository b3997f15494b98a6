package oracle.cluster.verification;

import java.util.List;

/**
 * The results of a check of the sharedness of storage among a set of nodes.
 */
public interface SharedStorageResultSet extends VerificationResultSet
{
  /**
   * Gets the storage locations found, each with the nodes that share it.
   *
   * @return the list of shared storage details
   */
  public List<SharedStorageInfo> getSharedStorageInfoList();
}
