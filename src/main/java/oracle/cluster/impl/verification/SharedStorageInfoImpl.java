package oracle.cluster.impl.verification;

import oracle.cluster.verification.SharedStorageInfo;
import oracle.cluster.verification.StorageType;

/**
 * A storage location found by a sharedness check, and the nodes that share it.
 */
public class SharedStorageInfoImpl implements SharedStorageInfo
{
  private StorageType m_storageType;

  private String m_storageID;

  private String[] m_sharingNodes;

  /**
   * Creates the details of a shared storage location.
   *
   * @param storageType the type of the storage
   * @param storageID the identification of the storage
   * @param sharingNodes the nodes that share it
   */
  public SharedStorageInfoImpl(StorageType storageType, String storageID, String[] sharingNodes)
  {
    m_storageType = storageType;
    m_storageID = storageID;
    m_sharingNodes = sharingNodes;
  }

  /**
   * {@inheritDoc}
   */
  public StorageType getStorageType()
  {
    return m_storageType;
  }

  /**
   * {@inheritDoc}
   */
  public String getStorageID()
  {
    return m_storageID;
  }

  /**
   * {@inheritDoc}
   */
  public String[] getSharingNodes()
  {
    return m_sharingNodes;
  }
}
