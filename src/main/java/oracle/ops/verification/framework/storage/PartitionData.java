package oracle.ops.verification.framework.storage;

/**
 * A partition of a disk as exectask reports it on Windows.
 */
public class PartitionData
{
  private String m_name;
  private String m_partitionNumber;
  private String m_fileSystem;

  /**
   * @param name the volume path of the partition
   * @param partitionNumber its number on the disk
   * @param fileSystem its file system, "RAW" for a raw partition
   */
  public PartitionData(String name, String partitionNumber, String fileSystem)
  {
    m_name = name;
    m_partitionNumber = partitionNumber;
    m_fileSystem = fileSystem;
  }

  @Override
  public String toString()
  {
    return m_name + "(" + m_partitionNumber + ":" + m_fileSystem + ")";
  }
}
