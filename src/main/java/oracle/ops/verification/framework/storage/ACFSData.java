package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageType;
import oracle.cluster.verification.StorageUnit;
import oracle.ops.verification.framework.engine.Entity;

/**
 * An ACFS file system at a path on one node.
 */
public class ACFSData extends StorageData
{
  private String m_activeVersion;
  private String m_diskGroup;

  /**
   * @param path the path
   * @param fsDetails the file system details of the path
   */
  public ACFSData(String path, Entity<FSDetails> fsDetails)
  {
    super(path, StorageType.ACFS);
    setFSDetails(fsDetails);
  }

  /**
   * An ACFS mount point as the clusterware reports it.
   *
   * @param location the mount point
   * @param activeVersion the active ACFS version
   * @param diskGroup the ASM disk group the file system lives in
   * @param free the free space in bytes
   * @param size the size in bytes
   */
  public ACFSData(String location, String activeVersion, String diskGroup, long free, long size)
  {
    super(location, StorageType.ACFS);
    m_activeVersion = activeVersion;
    m_diskGroup = diskGroup;
    setFreeSpace(new StorageSize((double) free, StorageUnit.BYTE));
    setStorageSize(new StorageSize((double) size, StorageUnit.BYTE));
  }

  @Override
  public String toString()
  {
    return super.toString() + LSEP + "activeVersion=" + m_activeVersion + " | diskGroup="
      + m_diskGroup;
  }
}
