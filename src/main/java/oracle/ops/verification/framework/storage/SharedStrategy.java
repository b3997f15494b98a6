package oracle.ops.verification.framework.storage;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Groups storages found on several nodes into sets of the same shared storage. Two storages are
 * the same when their share keys are equal; the key is the signature unless a subclass says
 * otherwise.
 */
public class SharedStrategy
{
  /** ASM discovery paths that shared raw partitions must match, null for no filtering. */
  protected List<String> m_discoveryASMPaths = null;

  public SharedStrategy()
  {
  }

  /**
   * @return the key that identifies the storage across nodes, null when it has none
   */
  protected String getShareKey(StorageInfo stInfo)
  {
    return stInfo.getSignature();
  }

  /**
   * Adds one SharedStorageSet to superSet for each group of storages in stList that have the
   * same share key. Storages without a key are left out.
   *
   * @param stList the storages (StorageInfo) found on the nodes
   * @param superSet receives the SharedStorageSet of each group
   */
  public void findShared(Vector stList, Vector superSet)
    throws StorageException, MultiNodeException
  {
    Map<String, SharedStorageSet> sets = new LinkedHashMap<String, SharedStorageSet>();
    for (Iterator iter = stList.iterator(); iter.hasNext();)
    {
      StorageInfo stInfo = (StorageInfo) iter.next();
      String key = getShareKey(stInfo);
      if (key == null)
      {
        Trace.out("No share key for " + stInfo + ", left out");
        continue;
      }
      SharedStorageSet set = sets.get(key);
      if (set == null)
      {
        set = new SharedStorageSet(stInfo.getType());
        sets.put(key, set);
      }
      set.add(stInfo);
    }
    superSet.addAll(sets.values());
    Trace.out("Shared sets found: " + sets.size());
  }
}
