package oracle.ops.verification.framework.storage;

import java.util.HashMap;

import oracle.cluster.verification.StorageType;
import oracle.ops.verification.framework.engine.ResultSet;

/**
 * An ASM disk group as seen from one node.
 */
public class ASMDGData extends StorageData
{
  private String m_redundancyType;
  private String m_asmSID;

  /**
   * @param id the disk group name
   */
  public ASMDGData(String id)
  {
    super(id, StorageType.ASMDG);
  }

  /**
   * @param redundancyType the redundancy of the disk group (EXTERN, NORMAL, HIGH, ...)
   */
  public void setRedundancyType(String redundancyType)
  {
    m_redundancyType = redundancyType;
  }

  /**
   * @param asmSID the ASM instance that reported the disk group
   */
  public void setASMsid(String asmSID)
  {
    m_asmSID = asmSID;
  }

  /**
   * A disk group belongs to the cluster's ASM, so it is shared by every node that sees it; a
   * node whose data has errors fails with them.
   */
  @Override
  public void checkSharedness(HashMap<String, StorageData> nodeSDmap, ResultSet rSet)
  {
    for (String node : nodeSDmap.keySet())
    {
      StorageData stData = nodeSDmap.get(node);
      if (stData.hasErrors())
      {
        rSet.addResult(node, 2);
        rSet.addErrorDescription(node, stData.getErrors());
      }
      else
      {
        rSet.addResult(node, 1);
      }
    }
  }

  @Override
  public String toString()
  {
    return super.toString() + LSEP + "redundancy=" + m_redundancyType + " | asmSID=" + m_asmSID;
  }
}
