package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageType;

/**
 * A volume group of the native volume manager on one node. Where the platform reports an id for it (AIX), that id is its signature.
 * Where it reports the physical volumes it is made of instead (HP-UX), the signature is the
 * sorted list of their ids, so the same volume group gives the same signature on every node, whatever the
 * device paths there.
 */
public class LvmDGData extends LvmData
{
  /**
   * Data for a name that could not be looked up; errors tell why.
   *
   * @param id the name
   */
  public LvmDGData(String id)
  {
    super(id, StorageType.LVMDG);
  }

  /**
   * @param name the name
   * @param dgid the id of the volume group
   */
  public LvmDGData(String name, String dgid)
  {
    super(name, StorageType.LVMDG, dgid);
  }

  /**
   * @param name the name
   * @param pvID the id of its first physical volume
   * @param pvPath the device path of its first physical volume
   */
  public LvmDGData(String name, String pvID, String pvPath)
  {
    super(name, StorageType.LVMDG, pvID, pvPath);
  }
}
