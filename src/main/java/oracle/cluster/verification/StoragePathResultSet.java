package oracle.cluster.verification;

import java.util.List;

/**
 * The results of a check of a set of storage paths.
 */
public interface StoragePathResultSet extends VerificationResultSet
{
  /**
   * Gets the result of each storage path checked.
   *
   * @return the list of storage path details
   */
  public List<StoragePathInfo> getStoragePathInfoList();
}
