package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageType;

/**
 * A Veritas volume on one node. Its signature is its guid, the same on every node that sees it.
 */
public class VxVLData extends StorageData implements StorageWithSignature
{
  /**
   * Data for a name that could not be looked up; errors tell why.
   *
   * @param id the name
   */
  public VxVLData(String id)
  {
    super(id, StorageType.VXVOLUME);
  }

  /**
   * @param name the name
   * @param guid the guid
   */
  public VxVLData(String name, String guid)
  {
    super(name, StorageType.VXVOLUME);
    setStorageSignature(new StorageSignature(guid));
  }
}
