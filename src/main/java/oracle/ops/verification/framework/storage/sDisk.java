/*
 * Represents one disk on a node as a StorageInfo of type 1, holding its device name, drive
 * signature, optional path and state, and its partitions. Partitions are kept twice: in a Vector
 * that preserves insertion order and in a Hashtable keyed by partition number. addPartition keeps
 * the two in step and rejects duplicate numbers, and isOnline combines the recorded state with a
 * distribution version check.
 */
package oracle.ops.verification.framework.storage;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

class sDisk extends StorageInfo implements StorageConstants {
  private String m_devName;
  private String m_signature;
  private Vector m_partitionList;
  private Hashtable m_partitionTable;
  private String m_path;
  private String m_diskState = null;

  /**
   * This constructor leaves m_path null, so getPath returns null for disks built with it.
   */
  sDisk(String devName, String node, String signature) {
    super(devName, node, 1);
    
    m_partitionTable = new Hashtable();
    m_partitionList = new Vector();

    m_devName = devName;
    m_signature = signature;
  }
  
  sDisk(String devName, String node, String path, String signature){
    super(devName, node, path, 1);
    
    m_partitionTable = new Hashtable();
    m_partitionList = new Vector();

    m_devName = devName;
    m_signature = signature;
    m_path = path;
  }

  @Override
  public String getSignature() {
    return m_signature;
  }

  public String getDevName() {
    return m_devName;
  }
  
  @Override
  public String getPath(){
    return m_path;
  }
  
  @Override
  public String getName(){
    // The name is derived from the device name, e.g. device "3" gives \Device\Harddisk3.
    return "\\Device\\Harddisk"+m_devName;
  }
  
  public void setState(String diskState){
    m_diskState = diskState;
  } 
  
  /**
   * Returns true without looking at the state when no check is required. Otherwise only a state
   * equal to DISK_OFFLINE, in any letter case, counts as offline; a null or any other state counts
   * as online.
   */
  public boolean isOnline(){
    if(!isStateCheckRequired()) {
      Trace.out("state check not required on this platform");
      return true;
    }
    if("DISK_OFFLINE".equalsIgnoreCase(m_diskState)) {
      Trace.out(m_path+" disk is offline");
      return false;
    } else {
      Trace.out(m_path+" disk is online");
      return true;
    }
    
  }
  
  // The disk state is only checked on distributions newer than 6.1.
  private boolean isStateCheckRequired() {
    String dID = VerificationUtil.getUniqueDistributionID();
    if(VerificationUtil.isVersionPost(dID, "6.1")){
      return true;
    } else {
      return false;
    }
  }
  
  protected void addPartition(sPartition part) throws StorageException {
    String partNum = part.getPartitionNumber();
    // A second partition with the same number throws StorageException and leaves both collections
    // unchanged.
    if (null != m_partitionTable.get(partNum)) {
      Trace.out("Already added PartNum "+partNum+" to "+this);
      throw new StorageException();
    }
    m_partitionTable.put(partNum, part);
    m_partitionList.add(part);
        
  }

  protected Vector getPartitionList() {
    // Returns a shallow copy, so callers may remove entries without changing the disk's own list,
    // though the partition objects themselves are shared.
    return (Vector)m_partitionList.clone();
  }

  protected sPartition getPartition(String partNum) {
    return (sPartition)m_partitionTable.get(partNum);
  }
  
  @Override
  public String getOwner(){
    Trace.out("Operation getOwner is Unsupported.");
    return new String("UNSUPPORTED");
  }

  @Override
  public String getGroup(){    
    Trace.out("Operation getGroup is Unsupported.");
    return new String("UNSUPPORTED");
  }

  @Override
  public String getPermissions(){    
    Trace.out("Operation getOPermissions is Unsupported.");
    return new String("UNSUPPORTED");
  }

  public int getNumPartitions() {
    return m_partitionList.size();
  }

  @Override
  public String toString() {
    return m_node+":"
      +m_devName;
  }

}
