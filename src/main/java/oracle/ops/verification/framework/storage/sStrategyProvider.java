package oracle.ops.verification.framework.storage;

import oracle.ops.mgmt.trace.Trace;

class sStrategyProvider implements StorageConstants {
  
  /**
   * Only disk, ASM disk group and ACFS have a SharedStrategy. Any other type throws a
   * StorageException with no message.
   */
  static SharedStrategy getSharedStrategy(int type) throws StorageException {
    switch (type) {
      case StorageConstants.TYPE_DISK:
        return new sDiskSharedStrategy();
      case StorageConstants.TYPE_ASMDISKGROUP:
        return new ASMSharedStrategy();
      case StorageConstants.TYPE_ACFS:
        return new ACFSSharedStrategy() ;
      default:
        Trace.out("genInfoCmd: Can't handle " + sStorageUtil.getTypeStr(type));
        throw new StorageException();
    }
  }

  /**
   * Get an instance of a strategy that can verify
   * shared attributes for given type of storage.<p>
   *<p/>
   * IMPLICIT CONTRACT:
   * 
   * The observable behavior of any two shared verify strategies
   * (for the same type of storage) should be such that any type of storage
   * that is shared across some set of nodes should be recognized as being 
   * shared by both strategies.  That is,
   * this function should return strategies such that:
   * <b> any set of storages shared by strategy A is shared
   * by strategy B where A and B are different shared verify strategies for
   * the same type of storage.</b>
   * 
   * Not following this contract will result in undefined behaviors and
   * possibly inconsistent and incorrect error outputs. 
   *
   * @param type integer value that maps to the type of storage.
   *        See StorageConstants.TYPE_* constants.
   * @return an instance of the shared verify strategy for that type.
   */
  static SharedVerifyStrategy getSharedVerifyStrategy(int type) throws StorageException {
    // Each call returns a new instance, so strategies hold no state between checks.
    switch (type) {
       case StorageConstants.TYPE_DISK:
         return new sDiskSharedVerifyStrategy();
       case StorageConstants.TYPE_ASMDISKGROUP:
         if (Trace.isTraceEnabled()) {
           Trace.out("ASMSharedStrategy chosen for TYPE_ASMDISKGROUP.");
         }
         return new ASMSharedVerifyStrategy();
         
      // Types 5 and 7 use the same file-system strategy as TYPE_ACFS.
      case 5:
      case 7:
        Trace.out("FSSharedVerifyStrategy chosen.");
        return new FSSharedVerifyStrategy() ;
      
      case StorageConstants.TYPE_ACFS:
          /**
           * Use FSSharedVerifyStrategy for verifying the shared storage attributes. 
           */
          if (Trace.isTraceEnabled()) {
            Trace.out("FSSharedVerifyStrategy chosen for TYPE_ACFS.");
          }
          return new FSSharedVerifyStrategy() ;
       
       // Unsupported types are traced and then rejected with a StorageException carrying no
       // message.
       default:
         Trace.out("genInfoCmd: Can't handle " + sStorageUtil.getTypeStr(type));
         throw new StorageException();
     }
   }
}
