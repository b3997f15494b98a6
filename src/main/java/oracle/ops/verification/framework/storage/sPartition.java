package oracle.ops.verification.framework.storage;

/**
 * A partition of a disk (type 6). Partitions are identified across nodes by their disk and
 * their number on it.
 */
abstract class sPartition extends StorageInfo
{
  private sDisk m_disk;
  private String m_partNum;

  sPartition(sDisk disk, String partNum)
  {
    super("\\Device\\Harddisk" + disk.getDevName() + "\\Partition" + partNum, disk.getNode(), 6);
    m_disk = disk;
    m_partNum = partNum;
  }

  String getPartitionNumber()
  {
    return m_partNum;
  }

  /**
   * @return the signature of the disk followed by the partition number
   */
  @Override
  public String getSignature()
  {
    return m_disk.getSignature() + ":" + m_partNum;
  }

  /**
   * @return true for a partition with no file system
   */
  abstract boolean isRaw();

  @Override
  public String toString()
  {
    return m_disk + ":" + m_partNum + ":" + getName();
  }
}
