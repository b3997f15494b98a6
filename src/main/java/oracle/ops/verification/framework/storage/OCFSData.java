package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageType;
import oracle.ops.verification.framework.engine.Entity;

/**
 * An OCFS volume on one node. On Unix its signature is the volume's unique id; on Windows the
 * volume is known by its path and file system details only.
 */
public class OCFSData extends StorageData implements StorageWithSignature
{
  private String m_mountDevice;

  /**
   * Data for a path whose volume could not be found out; errors tell why.
   *
   * @param path the path
   */
  public OCFSData(String path)
  {
    super(path, StorageType.OCFS);
  }

  /**
   * @param path the path
   * @param fsDetails the file system details of the path
   */
  public OCFSData(String path, Entity<FSDetails> fsDetails)
  {
    super(path, StorageType.OCFS);
    setFSDetails(fsDetails);
  }

  /**
   * @param mountDir the mount point
   * @param mountDevice the mounted device
   * @param guid the unique id of the volume
   */
  public OCFSData(String mountDir, String mountDevice, String guid)
  {
    super(mountDir, StorageType.OCFS);
    m_mountDevice = mountDevice;
    setStorageSignature(new StorageSignature(guid));
  }

  /**
   * Volumes with a signature are compared by it; a volume known only by its path (Windows) is
   * checked as a shared file system path.
   */
  @Override
  public boolean isSignatureApplicable()
  {
    return getSignatureString() != null || getStorageSignature().getErrors().size() > 0;
  }

  @Override
  public String toString()
  {
    return super.toString() + LSEP + "mountDevice=" + m_mountDevice;
  }
}
