package oracle.ops.verification.framework.storage;

import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Groups shared disks across nodes, then splits those with partitions into sets of matching shared
 * partitions.
 */
public
  class sDiskSharedStrategy extends SharedStrategy implements StorageConstants {
  
  public sDiskSharedStrategy() {
    super();
  }

  // Find shared disks and further the raw partitions shared by the shared disks.
  @Override
  public void findShared(Vector stList ,Vector superSet)
    throws StorageException, MultiNodeException {
    
    Vector diskSuperSet = new Vector();
    Vector partSuperSet = null;
    SharedStorageSet diskSet = null;

    // First, find all the disks which are shared
    super.findShared(stList, diskSuperSet);

    for (Iterator setIter = diskSuperSet.iterator();setIter.hasNext();) {
      diskSet = (SharedStorageSet)setIter.next();
      Vector diskList = diskSet.getSharedSet();
      // The first disk of each set stands in for the whole set when counting partitions and
      // checking online state.
      sDisk disk = (sDisk)diskList.elementAt(0);
      // A disk with no partitions is shared as a whole, but only when the representative disk is
      // online.
      if(0 == disk.getPartitionList().size()){
        Trace.out("adding a zero partition disk");
        if(!disk.isOnline()){
          Trace.out("skipping offline disk "+disk.getPath());
          continue;
        }
        superSet.add(diskSet);
      }else{
        partSuperSet = new Vector();
        
        // Now, for each disk, find the shared partitions.
        findSharedPartitions(diskSet, partSuperSet);
        superSet.addAll(partSuperSet);
      }
    }
    Trace.out("SharedSets of parts found:"+superSet.size());
  }

  // Find the partitions of the partition superset that match.
  private void findSharedPartitions(SharedStorageSet diskSet, Vector superSet) throws StorageException {
    Iterator partIter = null;
    Iterator diskIter = null;
    
    sPartition part = null;
    sPartition matchPart = null;
      
    Vector diskList = diskSet.getSharedSet();
    sDisk disk = (sDisk)diskList.elementAt(0);

    SharedStorageSet partSet = null;

    // Get the raw partition superset.
    StorageFilter filter = new StorageFilter();
    Vector sharedParts = new Vector();

    // A copy, so removing raw partitions below does not change the disk.
    Vector partListClone = disk.getPartitionList();

    Trace.out("looking for sharedParts of disk "+disk);
    // Get a list of all the raw partitions.
    for (partIter = partListClone.iterator();partIter.hasNext();) {
      part = (sPartition)partIter.next();
      if (part.isRaw()) {
	sharedParts.add(part);
	// Raw partitions are taken out of the copy so the file system filter below sees only the
	// non-raw ones.
	partIter.remove();
      }
    }


    // The ASM filter applies only to raw partitions; OCFS partitions are added afterwards without
    // it.
    if (m_discoveryASMPaths != null && m_discoveryASMPaths.size() > 0) {
    // Filter out the partitions that do not match the ASM discovery paths.
      Trace.out("Filtering out parts that do not match the asm discovery string "+
		VerificationUtil.strCollection2String(m_discoveryASMPaths));
      sharedParts = filter.filterByASMDeviceString(sharedParts,m_discoveryASMPaths);
    }

    // Get the OCFS partitions
    String[] fsList = {"OraCFS"};
    Vector CFSParts = filter.filterByFileSystem(partListClone, fsList);

    // Get all the shared parts together
    sharedParts.addAll(CFSParts);
    
    // For each partition, find the matching partitions in the disks
    // and record them in an array.
    for (partIter = sharedParts.iterator(); partIter.hasNext(); ) {

      part = (sPartition)partIter.next();

      String partNum = part.getPartitionNumber();

      // A new set per candidate partition number, filled from every online disk that has that
      // number.
      partSet = new SharedStorageSet(6);
      
      Trace.out("Looking for partitions with partNum: "+partNum);
      // Get the matching partitions for the current disk.
      for (diskIter = diskList.iterator(); diskIter.hasNext(); ) {
        disk = (sDisk)diskIter.next();
        // Offline disks are skipped, so a set may hold fewer partitions than the disk set has
        // disks.
        if(!disk.isOnline()){
          Trace.out("skipping offline disk "+disk.getPath());
          continue;
        }
        matchPart = disk.getPartition(partNum);
        Trace.out("matchpart is "+matchPart);
        // Add the matching partitions to an array.
        if (null != matchPart) {
          partSet.add(matchPart);
        }
      }

      // Add the array to the list of equivalent sets.
      superSet.add(partSet);
    }
  }
}
