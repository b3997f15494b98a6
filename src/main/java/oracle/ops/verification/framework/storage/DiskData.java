package oracle.ops.verification.framework.storage;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.StorageType;

/**
 * A disk on one node: its signature, state, partitions and, where the platform reports them,
 * its I/O scheduler and its reserve policy and lock (AIX).
 */
public class DiskData extends StorageData implements StorageWithSignature
{
  private String m_state;
  private String m_diskScheduler;
  private int m_numPartitions = -1;
  private List<PartitionData> m_partitions = new ArrayList<PartitionData>();
  private boolean m_policy;
  private boolean m_lock;

  /**
   * @param path the device path
   */
  public DiskData(String path)
  {
    super(path, StorageType.DISK);
  }

  public void setState(String state)
  {
    m_state = state;
  }

  public void setDiskScheduler(String diskScheduler)
  {
    m_diskScheduler = diskScheduler;
  }

  public void setNumPartitions(int numPartitions)
  {
    m_numPartitions = numPartitions;
  }

  /**
   * @return the number of partitions reported, -1 when not reported
   */
  public int getNumPartitions()
  {
    return m_numPartitions;
  }

  public void addPartition(PartitionData partition)
  {
    m_partitions.add(partition);
  }

  /**
   * @param policy whether a reserve policy is set on the disk
   */
  public void setPolicy(boolean policy)
  {
    m_policy = policy;
  }

  /**
   * @param lock whether a reserve lock is set on the disk
   */
  public void setLock(boolean lock)
  {
    m_lock = lock;
  }

  boolean isPolicySet()
  {
    return m_policy;
  }

  boolean isLockSet()
  {
    return m_lock;
  }

  @Override
  public String toString()
  {
    return super.toString() + LSEP + "state=" + m_state + " | scheduler=" + m_diskScheduler
      + " | numPartitions=" + m_numPartitions + " | partitions=" + m_partitions
      + " | policy=" + m_policy + " | lock=" + m_lock;
  }
}
