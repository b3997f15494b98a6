package oracle.ops.verification.framework.storage;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Verifies whether one storage is shared by a set of nodes: the storage is looked up on each
 * node and the results are grouped with a SharedStrategy.
 */
public class SharedVerifyStrategy
{
  /**
   * @return the strategy that groups the storages found on the nodes
   */
  protected SharedStrategy getSharedStrategy()
  {
    return new SharedStrategy();
  }

  /**
   * @return true when the storage is shared by all the nodes
   */
  protected boolean isShared(StorageInfo stInfo, String[] nodeList)
    throws StorageException, MultiNodeException
  {
    return isShared(stInfo, nodeList, new Vector());
  }

  /**
   * Looks the storage up on each node, by the path it was given as, and tells whether all nodes
   * share it. stList receives what was found on each node.
   */
  protected boolean isShared(StorageInfo stInfo, String[] nodeList, Vector stList)
    throws StorageException, MultiNodeException
  {
    String path = (stInfo.getOrigPath() != null) ? stInfo.getOrigPath() : stInfo.getPath();
    Map<String, StorageInfo> nodeStorageInfo = new HashMap<String, StorageInfo>();
    TypeFinder finder = new TypeFinder();
    for (String node : nodeList)
    {
      nodeStorageInfo.put(node, finder.getStorageInstance(path, node));
    }
    return isShared(nodeStorageInfo, stList, nodeList.length, new Vector<String>());
  }

  /**
   * Groups the storages of the nodes and takes the largest group; the storage counts as shared
   * when that group spans at least targetCount nodes, whose names then go to succNodeList. Each
   * node's storage is appended to stList.
   */
  protected boolean isShared(Map<String, StorageInfo> nodeStorageInfo, Vector stList,
                             int targetCount, Collection<String> succNodeList)
    throws StorageException, MultiNodeException
  {
    stList.addAll(nodeStorageInfo.values());
    Vector superSet = new Vector();
    getSharedStrategy().findShared(new Vector(nodeStorageInfo.values()), superSet);

    SharedStorageSet largest = null;
    for (Iterator iter = superSet.iterator(); iter.hasNext();)
    {
      SharedStorageSet set = (SharedStorageSet) iter.next();
      if (largest == null || set.getNumNodes() > largest.getNumNodes())
      {
        largest = set;
      }
    }
    if (largest == null || largest.getNumNodes() < targetCount)
    {
      Trace.out("Shared on " + (largest == null ? 0 : largest.getNumNodes())
                + " nodes, target " + targetCount);
      return false;
    }
    for (Object o : largest.getSharedSet())
    {
      String node = ((StorageInfo) o).getNode();
      if (!succNodeList.contains(node))
      {
        succNodeList.add(node);
      }
    }
    return true;
  }
}
