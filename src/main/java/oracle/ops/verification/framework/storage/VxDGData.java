package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageType;

/**
 * A Veritas disk group on one node. Its signature is its dgid, the same on every node that sees it.
 */
public class VxDGData extends StorageData implements StorageWithSignature
{
  /**
   * Data for a name that could not be looked up; errors tell why.
   *
   * @param id the name
   */
  public VxDGData(String id)
  {
    super(id, StorageType.VXDG);
  }

  /**
   * @param name the name
   * @param dgid the dgid
   */
  public VxDGData(String name, String dgid)
  {
    super(name, StorageType.VXDG);
    setStorageSignature(new StorageSignature(dgid));
  }
}
