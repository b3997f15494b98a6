package oracle.ops.verification.framework.storage;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.verification.framework.engine.ErrorDescription;

/**
 * The disk and partition a path lives on, as found on one node, with the status of the lookup
 * and its errors.
 */
public class PathDiskInfo
{
  private String m_node;
  private String m_path;
  private String m_origPath;
  private Object m_disk;
  private String m_partNum;
  private String m_signature;
  private String m_fileSystem;
  private String m_mountPathOrigin;
  private int m_status;
  private List<ErrorDescription> m_errors = new ArrayList<ErrorDescription>();

  /**
   * A lookup that found no disk (yet); status and errors tell the outcome.
   */
  public PathDiskInfo(String node, String path, DiskData disk, String partNum)
  {
    m_node = node;
    m_path = path;
    m_origPath = path;
    m_disk = disk;
    m_partNum = partNum;
  }

  PathDiskInfo(String node, String path, sDisk disk, String partNum, String fileSystem,
               String mountPathOrigin)
  {
    m_node = node;
    m_path = path;
    m_origPath = path;
    m_disk = disk;
    m_partNum = partNum;
    m_signature = (disk == null) ? null : disk.getSignature();
    m_fileSystem = fileSystem;
    m_mountPathOrigin = mountPathOrigin;
  }

  /**
   * @param node the node
   * @param path the path looked up
   * @param disk the disk the path is on
   * @param partNum the partition number
   * @param signature the disk signature
   * @param fileSystem the file system of the partition
   * @param mountPathOrigin the real path of the partition
   */
  public PathDiskInfo(String node, String path, DiskData disk, String partNum, String signature,
                      String fileSystem, String mountPathOrigin)
  {
    this(node, path, disk, partNum);
    m_signature = signature;
    m_fileSystem = fileSystem;
    m_mountPathOrigin = mountPathOrigin;
  }

  public String getNode()
  {
    return m_node;
  }

  /**
   * @param origPath the path as the caller gave it, before it was resolved
   */
  public void setOrigPath(String origPath)
  {
    m_origPath = origPath;
  }

  public String getPartitionNumber()
  {
    return m_partNum;
  }

  public String getSignature()
  {
    return m_signature;
  }

  public String getMountPathOrigin()
  {
    return m_mountPathOrigin;
  }

  /**
   * @param status the status of the lookup: 1 success, 2 error
   */
  public void setStatus(int status)
  {
    m_status = status;
  }

  public int getStatus()
  {
    return m_status;
  }

  public void addErrorDescription(ErrorDescription errDesc)
  {
    m_errors.add(errDesc);
  }

  public List<ErrorDescription> getErrors()
  {
    return m_errors;
  }

  @Override
  public String toString()
  {
    return m_node + ":" + m_origPath + "(" + m_path + ") disk=" + m_disk + " part=" + m_partNum
      + " fs=" + m_fileSystem + " signature=" + m_signature + " status=" + m_status;
  }
}
