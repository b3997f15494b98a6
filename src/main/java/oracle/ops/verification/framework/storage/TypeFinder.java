package oracle.ops.verification.framework.storage;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.StorageType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Finds out what storage a path is on a node, as a StorageInfo.
 */
public class TypeFinder
{
  public TypeFinder()
  {
  }

  /**
   * @param path the path
   * @return the storage at the path on the local node
   * @throws StorageException when the storage type cannot be found out
   */
  public StorageInfo getStorageInstance(String path) throws StorageException
  {
    return getStorageInstance(path, VerificationUtil.getLocalNode());
  }

  /**
   * @param path the path
   * @param node the node
   * @return the storage at the path on the node
   * @throws StorageException when the storage type cannot be found out
   */
  public StorageInfo getStorageInstance(String path, String node) throws StorageException
  {
    StorageDataHandler handler = new StorageDataHandler(new StorageCheckContext());
    StorageData stData = handler.getStorageData(path, node);
    return toStorageInfo(stData, node, path);
  }

  /**
   * @param path the path
   * @param nodeList the nodes
   * @return the storage at the path on each node
   * @throws StorageException when the storage type cannot be found out on a node
   */
  public List<StorageInfo> getStorageInstance(String path, String[] nodeList)
    throws StorageException
  {
    StorageDataHandler handler = new StorageDataHandler(new StorageCheckContext());
    HashMap<String, StorageData> nodeSDmap = handler.getStorageData(path, nodeList);
    List<StorageInfo> stInfoList = new Vector<StorageInfo>();
    for (String node : nodeList)
    {
      stInfoList.add(toStorageInfo(nodeSDmap.get(node), node, path));
    }
    return stInfoList;
  }

  private StorageInfo toStorageInfo(StorageData stData, String node, String path)
    throws StorageException
  {
    StorageInfo stInfo = (stData == null) ? null : stData2stInfo(stData, node);
    if (stInfo == null)
    {
      StringBuilder msg = new StringBuilder(VerificationUtil.getMessageBundle("Prvg")
        .getMessage("0802", true, path, node));
      if (stData != null)
      {
        for (ErrorDescription err : stData.getErrors())
        {
          msg.append(VerificationConstants.LSEP).append(err.getErrorMessage());
        }
      }
      throw new StorageException(msg.toString());
    }
    return stInfo;
  }

  /**
   * Turns what a node reported about a storage into a StorageInfo.
   *
   * @param stData the storage data of the node
   * @param node the node
   * @return the storage info, or null when the storage type is not known
   */
  public StorageInfo stData2stInfo(StorageData stData, String node)
  {
    StorageType typeEnum = stData.getStorageTypeEnum();
    if (typeEnum == StorageType.UNKNOWN)
    {
      Trace.out("Storage type of " + stData.getID() + " on node " + node + " is not known");
      return null;
    }
    int type = StorageDataHandler.getTypeIntFromEnum(typeEnum);
    String path = (stData.getEffectiveID() != null) ? stData.getEffectiveID() : stData.getID();
    StorageInfo stInfo = new StorageInfo(stData.getID(), node, path, type);
    stInfo.setOrigPath(stData.getSuppliedID());
    stInfo.setSignature(stData.getSignatureString());
    stInfo.setOwner(stData.getOwner());
    stInfo.setGroup(stData.getGroup());
    stInfo.setPermissions(stData.getPerms());
    stInfo.setSize(stData.getStorageSize());
    if (stData instanceof DiskData)
    {
      stInfo.setPolicyAndLock(((DiskData) stData).isPolicySet(), ((DiskData) stData).isLockSet());
    }
    return stInfo;
  }
}
