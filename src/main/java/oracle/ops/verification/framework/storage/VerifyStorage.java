package oracle.ops.verification.framework.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.StorageType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Answers questions about a storage path across nodes: is it shared, what type is it, what disk
 * is it on.
 */
public class VerifyStorage
{
  public VerifyStorage()
  {
  }

  /**
   * @return true when the path is storage shared by all the nodes and suitable for the file type
   *         in the release
   */
  public boolean isShared(String path, String[] nodeList, OracleFileType fileType, String release)
    throws StorageException, MultiNodeException
  {
    return isShared(path, nodeList, new Vector<StorageInfo>(), fileType, nodeList.length,
                    new HashSet<String>(), release, false);
  }

  /**
   * Checks whether the path is storage shared by at least targetCount of the nodes and suitable
   * for the file type in the release. A targetCount of 0 or less asks only for the largest group
   * of nodes that share it.
   *
   * @param path the path or device
   * @param nodeList the nodes
   * @param stInfoVect receives the storage found on each node
   * @param fileType what the storage is to hold
   * @param targetCount how many nodes must share it; 0 or less means at least one
   * @param succNodes receives the nodes that share it
   * @param release the release the storage is for
   * @param considerASMStorage whether ASM storage counts for the file type
   * @return true when shared by enough nodes and suitable
   */
  public boolean isShared(String path, String[] nodeList, Vector<StorageInfo> stInfoVect,
                          OracleFileType fileType, int targetCount, Set<String> succNodes,
                          String release, boolean considerASMStorage)
    throws StorageException, MultiNodeException
  {
    StorageCheckContext ctx = new StorageCheckContext();
    ctx.setUsageType(fileType);
    ctx.setRelease(release);
    ctx.setConsiderASMStorage(considerASMStorage);
    int target = (targetCount < 1) ? 1 : Math.min(targetCount, nodeList.length);
    ctx.setTargetCount(target);
    StorageDataHandler handler = new StorageDataHandler(ctx);

    HashMap<String, StorageData> nodeSDmap = handler.getStorageData(path, nodeList);
    TypeFinder finder = new TypeFinder();
    for (String node : nodeList)
    {
      StorageData stData = nodeSDmap.get(node);
      StorageInfo stInfo = (stData == null) ? null : finder.stData2stInfo(stData, node);
      if (stInfo != null)
      {
        stInfoVect.add(stInfo);
      }
    }

    ResultSet rs = new ResultSet();
    List<String> succList = new ArrayList<String>();
    handler.checkSharedness(nodeSDmap, target, succList, rs);
    VerificationUtil.traceAndLog("Path '%s' shared on nodes: '%s'", path,
                                 VerificationUtil.strList2List(succList));
    if (succList.size() < target)
    {
      return false;
    }

    HashMap<String, StorageData> succSDmap = new HashMap<String, StorageData>();
    for (String node : succList)
    {
      succSDmap.put(node, nodeSDmap.get(node));
    }
    ResultSet usageRS = new ResultSet();
    handler.checkUsageCompatibility(succSDmap, usageRS);
    if (!usageRS.allSuccess())
    {
      Trace.out("Storage at " + path + " is not suitable for " + fileType);
      return false;
    }
    succNodes.addAll(succList);
    return true;
  }

  /**
   * @return true when the path on the node is on ACFS
   */
  public boolean isACFS(String node, String path) throws StorageException
  {
    return getStorageType(node, path) == StorageType.ACFS;
  }

  /**
   * @return true when the path on the node is on OCFS
   */
  public boolean isOCFS(String node, String path) throws StorageException
  {
    return getStorageType(node, path) == StorageType.OCFS;
  }

  private StorageType getStorageType(String node, String path) throws StorageException
  {
    StorageData stData = new StorageDataHandler(new StorageCheckContext())
      .getStorageData(path, node);
    if (stData == null)
    {
      throw new StorageException(VerificationUtil.getMessageBundle("Prvg")
        .getMessage("0802", true, path, node));
    }
    return stData.getStorageTypeEnum();
  }

  /**
   * Checks whether the device, resolved on the given node, is shared by the nodes of nodeList.
   *
   * @param node the node the device path was resolved on
   * @param nodeList the nodes to check
   * @param devicePath the device path
   * @return true when all of them, and the node, share the device
   */
  public boolean isSharedDevice(String node, String[] nodeList, String devicePath)
    throws StorageException
  {
    List<String> nodes = new ArrayList<String>();
    nodes.add(node);
    for (String n : nodeList)
    {
      if (!nodes.contains(n))
      {
        nodes.add(n);
      }
    }
    StorageDataHandler handler = new StorageDataHandler(new StorageCheckContext());
    HashMap<String, StorageData> nodeSDmap =
      handler.getStorageData(devicePath, nodes.toArray(new String[0]));
    ResultSet rs = new ResultSet();
    handler.checkSharedness(nodeSDmap, rs);
    return rs.allSuccess();
  }

  /**
   * Finds the disk and partition the path is on, on the node.
   *
   * @param node the node
   * @param path the path
   * @return what the path is on
   * @throws StorageException when the disk details cannot be read
   */
  public PathDiskInfo getDiskInfo(String node, String path) throws StorageException
  {
    VerificationCommand cmd =
      new VerificationCommand(node, new String[] { "-getdiskdetails", path }, null);
    cmd.execute();
    PathDiskInfo pathInfo = new sCommandHandler().parseDiskDetailResult(node, cmd, path);
    if (pathInfo == null)
    {
      throw new StorageException(VerificationUtil.getMessageBundle("Prvg")
        .getMessage("0819", true, path, node));
    }
    return pathInfo;
  }
}
