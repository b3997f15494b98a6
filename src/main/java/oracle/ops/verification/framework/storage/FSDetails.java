package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;

/**
 * File system statistics of a path, as exectask reports them (the fields of statvfs): block
 * size, total, free and available blocks, total and free file nodes, and the access flag.
 */
public class FSDetails
{
  private long m_bsize;
  private long m_blocks;
  private long m_bfree;
  private long m_bavail;
  private long m_files;
  private long m_ffree;
  private int  m_access;

  public FSDetails(long bsize, long blocks, long bfree, long bavail, long files, long ffree,
                   int access)
  {
    m_bsize = bsize;
    m_blocks = blocks;
    m_bfree = bfree;
    m_bavail = bavail;
    m_files = files;
    m_ffree = ffree;
    m_access = access;
  }

  /**
   * @return the space available to an unprivileged user: available blocks times block size
   */
  public StorageSize getFreeSpace()
  {
    return new StorageSize((double) m_bavail * (double) m_bsize, StorageUnit.BYTE);
  }

  /**
   * @return the size of the file system: total blocks times block size
   */
  public StorageSize getSize()
  {
    return new StorageSize((double) m_blocks * (double) m_bsize, StorageUnit.BYTE);
  }

  @Override
  public String toString()
  {
    return "bsize=" + m_bsize + " blocks=" + m_blocks + " bfree=" + m_bfree + " bavail="
      + m_bavail + " files=" + m_files + " ffree=" + m_ffree + " access=" + m_access;
  }
}
