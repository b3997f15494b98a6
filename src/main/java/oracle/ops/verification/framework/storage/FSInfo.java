/*
 * Holds the statvfs-style statistics of one file system path on one node as a StorageInfo. The
 * path name fills several constructor slots of the parent, and the size is set once at
 * construction from the block counts.
 */
package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;

/**
 * A file system path on one node with its statistics.
 */
class FSInfo extends StorageInfo
{
  private long m_bsize;
  private long m_blocks;
  private long m_bfree;
  private long m_bavail;
  private long m_files;
  private long m_ffree;
  private int m_access;

  FSInfo(String node, int type, String fsname, int fstype, long bsize, long blocks, long bfree,
         long bavail, long files, long ffree, int access)
  {
    super(fsname, node, fsname, type, fsname, fstype);
    m_bsize = bsize;
    m_blocks = blocks;
    m_bfree = bfree;
    m_bavail = bavail;
    m_files = files;
    m_ffree = ffree;
    m_access = access;
    // Multiplied as doubles so a product past the long range cannot wrap; 1000 blocks of 4096
    // bytes give 4096000 bytes.
    setSize(new StorageSize((double) blocks * (double) bsize, StorageUnit.BYTE));
  }

  @Override
  public String toString()
  {
    return super.toString() + ":bsize=" + m_bsize + ",blocks=" + m_blocks + ",bfree=" + m_bfree
      + ",bavail=" + m_bavail + ",files=" + m_files + ",ffree=" + m_ffree + ",access="
      + m_access;
  }
}
