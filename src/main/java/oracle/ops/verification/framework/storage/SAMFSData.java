package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageType;
import oracle.ops.verification.framework.engine.Entity;

/**
 * A SAM file system at a path on one node, with the details of its file system.
 */
public class SAMFSData extends StorageData
{
  /**
   * @param path the path
   * @param fsDetails the file system details of the path, INVALID with the reason when they
   *        could not be read
   */
  public SAMFSData(String path, Entity<FSDetails> fsDetails)
  {
    super(path, StorageType.SAMFS);
    setFSDetails(fsDetails);
  }
}
