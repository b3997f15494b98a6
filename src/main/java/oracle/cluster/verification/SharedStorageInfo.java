package oracle.cluster.verification;

/**
 * A storage location and the nodes that share it.
 */
public interface SharedStorageInfo
{
  /**
   * Gets the type of the storage.
   *
   * @return the storage type
   */
  public StorageType getStorageType();

  /**
   * Gets the identification of the storage.
   *
   * @return the storage id
   */
  public String getStorageID();

  /**
   * Gets the nodes that share the storage.
   *
   * @return the names of the sharing nodes
   */
  public String[] getSharingNodes();
}
