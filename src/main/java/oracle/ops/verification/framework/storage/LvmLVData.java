package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageType;

/**
 * A logical volume of the native volume manager on one node. Where the platform reports an id for it (AIX), that id is its signature.
 * Where it reports the physical volumes it is made of instead (HP-UX), the signature is the
 * sorted list of their ids, so the same logical volume gives the same signature on every node, whatever the
 * device paths there.
 */
public class LvmLVData extends LvmData
{
  /**
   * Data for a name that could not be looked up; errors tell why.
   *
   * @param id the name
   */
  public LvmLVData(String id)
  {
    super(id, StorageType.LVMLV);
  }

  /**
   * @param name the name
   * @param uuid the id of the logical volume
   */
  public LvmLVData(String name, String uuid)
  {
    super(name, StorageType.LVMLV, uuid);
  }

  /**
   * @param name the name
   * @param pvID the id of its first physical volume
   * @param pvPath the device path of its first physical volume
   */
  public LvmLVData(String name, String pvID, String pvPath)
  {
    super(name, StorageType.LVMLV, pvID, pvPath);
  }
}
