package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageType;
import oracle.ops.verification.framework.engine.Entity;

/**
 * A QFS file system at a path on one node, with the details of its file system.
 */
public class QFSData extends StorageData
{
  /**
   * @param path the path
   * @param fsDetails the file system details of the path, INVALID with the reason when they
   *        could not be read
   */
  public QFSData(String path, Entity<FSDetails> fsDetails)
  {
    super(path, StorageType.QFS);
    setFSDetails(fsDetails);
  }
}
