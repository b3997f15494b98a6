package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageType;
import oracle.ops.verification.framework.engine.Entity;

/**
 * An OCFS2 volume mounted on one node. Its signature is the volume's unique id, so the same volume mounted
 * on several nodes has the same signature there.
 */
public class OCFS2Data extends StorageData implements StorageWithSignature
{
  private String m_mountDevice;

  /**
   * Data for a path whose volume could not be found out; errors tell why.
   *
   * @param path the path
   */
  public OCFS2Data(String path)
  {
    super(path, StorageType.OCFS2);
  }

  /**
   * @param mountDir the mount point
   * @param mountDevice the mounted device
   * @param guid the unique id of the volume
   * @param fsDetails the file system details of the mount point
   */
  public OCFS2Data(String mountDir, String mountDevice, String guid, Entity<FSDetails> fsDetails)
  {
    super(mountDir, StorageType.OCFS2);
    m_mountDevice = mountDevice;
    setStorageSignature(new StorageSignature(guid));
    setFSDetails(fsDetails);
  }

  @Override
  public String toString()
  {
    return super.toString() + LSEP + "mountDevice=" + m_mountDevice;
  }
}
