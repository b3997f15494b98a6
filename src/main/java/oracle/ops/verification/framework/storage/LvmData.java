package oracle.ops.verification.framework.storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.cluster.verification.StorageType;

/**
 * A volume group or a logical volume of the native volume manager on one node. Where the
 * platform reports an id for it (AIX), that id is its signature. Where it reports the physical
 * volumes it is made of instead (HP-UX), the signature is the sorted list of their ids, so the
 * same volume gives the same signature on every node, whatever the device paths there.
 */
public abstract class LvmData extends StorageData implements StorageWithSignature
{
  private List<String> m_pvIDs = new ArrayList<String>();
  private List<String> m_pvPaths = new ArrayList<String>();

  /**
   * Data for a name that could not be looked up; errors tell why.
   *
   * @param id the name
   * @param type the storage type of the volume
   */
  protected LvmData(String id, StorageType type)
  {
    super(id, type);
  }

  /**
   * @param name the name
   * @param type the storage type of the volume
   * @param signatureId the id that the platform reports for the volume
   */
  protected LvmData(String name, StorageType type, String signatureId)
  {
    super(name, type);
    setStorageSignature(new StorageSignature(signatureId));
  }

  /**
   * @param name the name
   * @param type the storage type of the volume
   * @param pvID the id of its first physical volume
   * @param pvPath the device path of its first physical volume
   */
  protected LvmData(String name, StorageType type, String pvID, String pvPath)
  {
    super(name, type);
    addPV(pvID, pvPath);
  }

  /**
   * Adds a physical volume and updates the signature.
   *
   * @param pvID the id of the physical volume
   * @param pvPath its device path on this node
   */
  public void addPV(String pvID, String pvPath)
  {
    m_pvIDs.add(pvID);
    m_pvPaths.add(pvPath);
    List<String> sorted = new ArrayList<String>(m_pvIDs);
    Collections.sort(sorted);
    StringBuilder sign = new StringBuilder();
    for (String id : sorted)
    {
      if (sign.length() > 0)
      {
        sign.append(",");
      }
      sign.append(id);
    }
    setStorageSignature(new StorageSignature(sign.toString()));
  }

  @Override
  public String toString()
  {
    return super.toString() + LSEP + "PV ids=" + m_pvIDs + " | PV paths=" + m_pvPaths;
  }
}
