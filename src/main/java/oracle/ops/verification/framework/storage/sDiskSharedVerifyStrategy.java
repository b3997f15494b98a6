package oracle.ops.verification.framework.storage;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Verifies whether a disk is shared across a set of nodes.
 */
public class sDiskSharedVerifyStrategy extends SharedVerifyStrategy 
                          implements StorageConstants {
  
  int m_type = StorageConstants.TYPE_DISK;
  
  /**
   * Starts with an empty vector, so the only storage infos checked are the ones collected for
   * nodeList.
   */
  @Override
  protected boolean isShared(StorageInfo stInfo, String[] nodeList)
                                             throws StorageException, MultiNodeException {
    Vector<StorageInfo> stList = new Vector<StorageInfo>();
    
    return isShared(stInfo, nodeList, stList);
  }
  
  @Override
  protected boolean isShared(StorageInfo stInfo, String[] nodeList, Vector stList)
                                             throws StorageException, MultiNodeException {
    /**
     * Map every node to the same storage info
     */
    Map<String, StorageInfo> nodeStorageInfo = new HashMap<String, StorageInfo>(nodeList.length);
    // Every node maps to the same StorageInfo object, so the offline check and the original-path
    // lookup see one disk description on all nodes.
    for (String node : nodeList) {
      nodeStorageInfo.put(node,  stInfo);
    }
    
    return isShared(nodeStorageInfo, stList);
  }
  
  /**
   * Returns true only when findShared yields exactly one shared group and that group spans every
   * node in the map. Each node's info is appended to stList, which the caller sees afterwards. An
   * empty map with an empty stList returns false.
   */
  protected boolean isShared(Map<String, StorageInfo> nodeStorageInfo, Vector stList)
                                             throws StorageException, MultiNodeException {
    String[] nodeList = nodeStorageInfo.keySet().toArray(new String[0]);
    boolean retVal = false;
    int  numNodes = 0;
    int   type = m_type;
    String[] signList = new String[nodeList.length];
    SharedStorageSet sharedSet = null;
    StorageInfo stinfo = null;
    
    /**
     * Collect the storage info of each node
     */
    for (int i=0; i< nodeList.length; i++) {      
      stinfo = nodeStorageInfo.get(nodeList[i]);
      stList.add(stinfo);
    }
    
    /**
     * Check if the disk is online. If disk is not found then the disk might be offline.
     * Then we stop the shared disk check.
     */
    checkIfDiskOffline(nodeStorageInfo, nodeList);
    
    
    Trace.out("Number of storages : " + stList.size());
    
    if(stList.size() > 0)
    {
      /**
       * call SharedStrategy's findShared
       * 
       */ 
      
      // create superSet
      SharedStrategy strategy = new SharedStrategy();
      Vector superSet = new Vector(); 
      
      /**
       * Set original path for each storage instance
       */
      Enumeration ev = stList.elements();
      // Each entry takes the original path of the info mapped to its node. Every node in stList
      // must be a key of nodeStorageInfo, otherwise get returns null and this line throws
      // NullPointerException.
      while (ev.hasMoreElements()) {
        StorageInfo stInfo = (StorageInfo) ev.nextElement();
        stInfo.setOrigPath(nodeStorageInfo.get(stInfo.getNode()).getOrigPath());        
      }
      
      // call find Shared on Vector of stInfos
      strategy.findShared(stList, superSet);
      
      // see if there are any groups
      Enumeration e = superSet.elements();
      // Only the first group's node count is read. With more than one group the result is false
      // anyway, so which group comes first does not matter.
      if (e.hasMoreElements())
      {
        // choose the first shared group 
        sharedSet = ((SharedStorageSet) e.nextElement());
        numNodes = sharedSet.getNumNodes();
      }
      
      boolean oneSharedSet = (1 == superSet.size());
      // numNodes stays 0 when findShared finds no group, so this is false for any non-empty node
      // list.
      boolean allNodesIn = nodeList.length == numNodes;
      
      // if just 1 group and count of nodes in group == nodeList.length
      retVal = oneSharedSet && allNodesIn; 
      
      if(!retVal) {
        Trace.out("number of shared groups: " + superSet.size() );
      }
    }
    else
    {
      Trace.out("No instances found, storage: " + nodeStorageInfo);
    }  

    return retVal;
  }
  
  
  /**
   * Every value in the map must be an sDisk, or the cast throws ClassCastException. One exception
   * covers all offline nodes; it carries the path of the last offline disk seen and the list of
   * those nodes.
   */
  private void checkIfDiskOffline(Map<String, StorageInfo> nodeStorageInfo, 
                                  String [] nodeList) 
  throws StorageException {
    Vector<String> offlineNodes = new Vector<String>();
    String diskName = null;
    for(int i=0; i<nodeList.length; i++) {
      sDisk diskInfo = (sDisk) nodeStorageInfo.get(nodeList[i]); 
      if(!diskInfo.isOnline()) {
        diskName =  diskInfo.getPath();
        offlineNodes.add(nodeList[i]);
      }
    }
    
    if(offlineNodes.size() != 0) {
      throw new StorageException("0365", true,
                          new String[] { diskName, 
                                         VerificationUtil.strVect2List(offlineNodes)}, "Prvg");
    }
  }
  
  /**
   * The offline check runs first, so an offline disk fails with StorageException before the base
   * class counts shared nodes.
   */
  @Override
  protected boolean isShared(Map<String, StorageInfo> nodeStorageInfo, 
                             Vector stList, int targetCount, Collection<String> succNodeList) 
                                                   throws StorageException, MultiNodeException {
    String[] nodeList = nodeStorageInfo.keySet().toArray(new String[0]);
    Trace.out("checking if there are any offline disk");
    
    checkIfDiskOffline(nodeStorageInfo, nodeList);
    
    return super.isShared(nodeStorageInfo, stList, targetCount, succNodeList);
  }
}
