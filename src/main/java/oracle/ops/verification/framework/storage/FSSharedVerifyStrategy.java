/*
 * Decides whether a file system path is shared by asking the cluster whether the same file lies
 * behind it on the nodes, rather than grouping by signature. The path is taken from one node's
 * entry. Every node found is then reported once the node count reaches the target.
 */
package oracle.ops.verification.framework.storage;

import java.util.Collection;
import java.util.Map;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Verifies sharedness of a file system path (cluster file systems, ACFS): the path is shared
 * when the cluster finds the same file behind it on all the nodes.
 */
public class FSSharedVerifyStrategy extends SharedVerifyStrategy
{
  @Override
  protected boolean isShared(Map<String, StorageInfo> nodeStorageInfo, Vector stList,
                             int targetCount, Collection<String> succNodeList)
    throws StorageException, MultiNodeException
  {
    // Filled before any check, so callers see each node's data even when false is returned.
    stList.addAll(nodeStorageInfo.values());
    String[] nodeList = nodeStorageInfo.keySet().toArray(new String[0]);
    if (nodeList.length == 0)
    {
      return false;
    }
    StorageInfo stInfo = nodeStorageInfo.get(nodeList[0]);
    // Falls back to the name when no path was recorded.
    String path = (stInfo.getPath() != null) ? stInfo.getPath() : stInfo.getName();
    try
    {
      // A single node skips the cluster check.
      if (nodeList.length > 1
          && !Cluster.isSharedPath(path, nodeList, VerificationUtil.getLocalNode()))
      {
        Trace.out("Path " + path + " is not shared");
        return false;
      }
    }
    catch (SharedDeviceException e)
    {
      throw new StorageException(e.getMessage(), e);
    }
    catch (InvalidNodeListException e)
    {
      throw new StorageException(e.getMessage(), e);
    }
    // For example, 2 nodes against a target of 3 give false even when the path is shared.
    if (nodeList.length < targetCount)
    {
      return false;
    }
    for (String node : nodeList)
    {
      succNodeList.add(node);
    }
    return true;
  }
}
