/*
 * Static helpers for storage verification. getSupportedFileTypes maps a file type and release to
 * the storage type codes it may use, and getDiscoveryTypes filters that list through a
 * non-discoverable set chosen once at class load from the raw-discovery setting. processASMStamp
 * strips a device-root prefix from an ASM disk stamp and resolves it on the given nodes through
 * GlobalExecution. It then puts an error description or a trimmed device path on each node's
 * Result. The remaining methods forward type conversions to StorageUtil, cache the local host name
 * and read partition counts from disks.
 */
package oracle.ops.verification.framework.storage;

import java.net.UnknownHostException;
import java.util.ArrayList;

import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.StorageType;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.util.VerificationUtil;

public class sStorageUtil implements StorageConstants {
  
  /**
   * Filled lazily by getLocalHost and reused afterward; null means not yet looked up.
   */
  private static String m_localHost = null;
  /**
   * Read once at class load; it must stay declared above the static block that reads it, because
   * static initializers run in textual order.
   */
  private static boolean RAW_ENABLED = StorageUtil.isRawDiscoveryEnabled();
  private static int s_nonDiscoverableTypes[]; 
  static {
    // With raw discovery enabled only type 5 is non-discoverable; otherwise TYPE_DISK is also
    // excluded, so getDiscoveryTypes drops plain disks unless it re-adds them itself.
    if (RAW_ENABLED) {
      s_nonDiscoverableTypes = new int[] { 5 };
    } else {
      s_nonDiscoverableTypes = new int[] { 5, TYPE_DISK };
    }
  }
  
  /**
   * Accepts any positive code and rejects zero and negatives; no upper bound is checked.
   */
  public boolean isTypeValid(int type) {
    return type > 0;
  }
  
  /**
   * Returns an array of valid discoverable storage types. A storage type
   * is considered to be discoverable if it's automatically detected, i.e.
   * any storage mapped to that type need not be specified in the storage list. 
   * 
   * @return int[] of valid discoverable storage types
   */
  public static int[] getDiscoveryTypes(){
      // Defaults to data files for release 19.0 without ASM storage, which selects the release 12
      // and later branch of getSupportedFileTypes.
      return getDiscoveryTypes(OracleFileType.RAC_DATA_FILES, "19.0", false);
  }

  public static int[] getDiscoveryTypes(OracleFileType fileType, String release, boolean considerASMStorage){
      Trace.out("fileType=" + fileType.name() + "; release=" + release + "; considerASMStorage=" + considerASMStorage + "; RAW_ENABLED=" + RAW_ENABLED);
      int discoveryTypes[] = null;
      ArrayList<Integer> discoveryTypesList = new ArrayList<Integer>();
    
      //step through each type
      int[] supportedTypes = getSupportedFileTypes(fileType, release, considerASMStorage);
      Trace.out("s_nonDiscoverableTypes=" + StorageUtil.getTypesListByStr(s_nonDiscoverableTypes));
      // Keeps each supported type that is absent from s_nonDiscoverableTypes, preserving order;
      // for example, pre-11.2 data files supply TYPE_DISK, TYPE_ASMDISKGROUP, 7, and with raw
      // discovery off TYPE_DISK is removed here.
      for(int supportedType : supportedTypes)
      {
          boolean isDiscoverable = true;
          //check for discoverability
          for(int nonDiscoverableType : s_nonDiscoverableTypes)
          {
              if(supportedType == nonDiscoverableType)
              {
                  Trace.out("Removing type " + StorageUtil.getTypeStr(supportedType) + " from list of discoverable types");
                  isDiscoverable = false;
                  break;
              }
          }
          if(isDiscoverable)
          {
              discoveryTypesList.add(new Integer(supportedType));
          }
      }
      // The release 12 and later lists for these two file types lack TYPE_DISK, so it is appended
      // at the end only when ASM storage is considered and raw discovery is on; the contains check
      // prevents a duplicate.
      if (considerASMStorage && RAW_ENABLED && !VerificationUtil.isVersionPre(release, "12") &&
              ( fileType == OracleFileType.RAC_OCR_VDISK
                      || fileType == OracleFileType.RAC_DATA_FILES))
      {
          Trace.out("TYPE_DISK is being added to discovery list, if not there.");
          if (!discoveryTypesList.contains(new Integer(TYPE_DISK)))
          {
              discoveryTypesList.add(new Integer(TYPE_DISK));
          }
      }
      //create array
      discoveryTypes = new int[discoveryTypesList.size()];
      // Unboxes the list into a plain int array in the same order.
      int i = 0;
      for(Integer discoveryType : discoveryTypesList)
      {
          discoveryTypes[i++] = discoveryType;
      }
      Trace.out("Returning discovery types=" + StorageUtil.getTypesListByStr(discoveryTypes));
      return discoveryTypes;
  }

  public static int[] getSupportedFileTypes(OracleFileType fileType, String release, boolean considerASMStorage)
  {
      Trace.out("fileType=" + fileType.name() + "; release=" + release + "; considerASMStorage=" + considerASMStorage);
      int[] supportedFileTypes = new int[0];
      // Stays false if the node manager cannot be obtained; that exception is only traced.
      boolean bc = false;
      try {
        bc = NodeManagerFactory.getInstance().getNodeManager().isBigCluster();
      } catch (NodeManagerFactoryException e) {
        Trace.out("Ignored exception: %s: %s", e.getClass(), e.getMessage());
      }
      // Each case compares the release with 11.2 and then 12 through isVersionPre, and the first
      // matching branch wins; a file type with no case leaves the empty array, so callers get no
      // types rather than an exception.
      switch(fileType)
      {
          case RAC_DATA_FILES:            
              if(VerificationUtil.isVersionPre(release, "11.2"))
              {
                  supportedFileTypes = new int[] { TYPE_DISK, TYPE_ASMDISKGROUP, 7 };                  
              }
              else if (VerificationUtil.isVersionPre(release, "12"))
              {
                  supportedFileTypes = new int[] { TYPE_DISK, TYPE_ASMDISKGROUP, 7 };
              }
              else
              {
                  supportedFileTypes = new int[] { TYPE_ASMDISKGROUP, TYPE_ACFS };
              }              
              break;
          case RAC_OCR_VDISK:
              if(VerificationUtil.isVersionPre(release, "11.2"))
              {
                  supportedFileTypes = new int[] { TYPE_DISK, 7 };
              }
              else if (VerificationUtil.isVersionPre(release, "12"))
              {
                  supportedFileTypes = new int[] { TYPE_DISK, TYPE_ASMDISKGROUP, 7 };
              }
              else
              {
                  //12 and later
                  if(!bc) {
                      supportedFileTypes = new int[] {TYPE_ASMDISKGROUP};
                  }
                  else {
                      supportedFileTypes = new int[] {TYPE_ASMDISKGROUP};                      
                  }
              }
              break;
          case GI_SOFTWARE:
              /* No disk for any version of GI */
              if(VerificationUtil.isVersionPre(release, "11.2"))
              {
                  supportedFileTypes = new int[] { 7, 5 };                  
              }
              else
              {
                  supportedFileTypes = new int[] { 5 };
              }
              break;
          case RAC_SOFTWARE:
          case SI_SOFTWARE:
              if(VerificationUtil.isVersionPre(release, "11.2"))
              {
                  supportedFileTypes = new int[] { 7, 5 };
              }
              else if(VerificationUtil.isVersionPre(release, "12"))
              {
                  supportedFileTypes = new int[] { 7, TYPE_ACFS, 5 };
              }
              else
              {
                  supportedFileTypes = new int[] { TYPE_ACFS, 5 };
              }                                     
              break;
          // Returns before the closing trace and gives TYPE_DISK for every release.
          case ASM:
              return new int[] { TYPE_DISK };
          default:
              break;
      }
      Trace.out("Supported storage types for '" + fileType.name() + "' in release '" + release + "' =" + StorageUtil.getTypesListByStr(supportedFileTypes));
      return supportedFileTypes;
  }

  public static String getTypeStr(int type) {
    return StorageUtil.getTypeStr(type);
  }
  
  public static StorageType getTypeEnum(int type)
  {
      return StorageUtil.getTypeEnum(type);
  }
  
  public static int getTypeByStr(String str) throws StorageException
  {
      return StorageUtil.getTypeByStr(str);
  }

  /**
   * On UnknownHostException it throws StorageException 7007; the field stays null, so the next
   * call tries the lookup again.
   */
  protected static String getLocalHost() throws StorageException {
    if (null == m_localHost) {
      try {
        m_localHost = VerificationUtil.getLocalHost();
      } catch (UnknownHostException e) {
        throw new StorageException("7007", e);
      }
    }
    return m_localHost;
  }
  
  /**
   * Returns -1 for any storage whose type is not TYPE_DISK, which keeps "not a disk" apart from a
   * disk with zero partitions.
   */
  public static int getNumDiskPartitions(StorageInfo stInfo) {
    if (stInfo.getType() == TYPE_DISK) {
      return ((sDisk) stInfo).getNumPartitions();
    } else {
      return -1;
    }
  }
  
  /**
   * Resolves an ASM disk stamp Name to the its device path name on the
   * local node returns the Result object  
   * 
   * @param stamp  Name of the ASM disk stamp
   * @return Result object containing success/failure status of resolving the Name
   */  
  public static Result processASMStamp(String stamp) 
  {
    // Resolves on the local node only and returns that node's entry from the per-node set.
    String node = VerificationUtil.getLocalHostName();
    ResultSet stResultSet = processASMStamp(new String[] {node}, stamp);
    return (stResultSet.getResult(node));
  }
  
  /**
   * Resolves an ASM disk stamp Name to the its device path name on
   * each of the given nodes and returns the results per node
   * 
   * @param nodeList  nodes on which to resolve the stamp
   * @param stamp  Name of the ASM disk stamp
   * @return ResultSet containing success/failure status of resolving the stamp
   */  
  public static ResultSet processASMStamp(String[] nodeList, String stamp) 
  {
    String localNode = VerificationUtil.getLocalHostName(); 
    // Used only to report an unusable stamp, and keyed by the local node even when nodeList names
    // other nodes.
    Result result = new Result(localNode);
    ErrorDescription errDesc = null;
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet stampDevResSet = new ResultSet();
    
    // GLOBALROOT prefix token
    String winGlobalRootToken  = "\\\\?\\GLOBALROOT";
    
    // A stamp failing isStringGood ends here with status 2 and message 10530, before any node is
    // contacted.
    if (!VerificationUtil.isStringGood(stamp))
    {
      errDesc = new ErrorDescription(
        s_gMsgBundle.getMessage("10530", false, new String[] { "stamp" }));
      result.addErrorDescription(errDesc);
      result.setStatus(2);
      stampDevResSet.addResult(localNode, result);
      return stampDevResSet;
    }
    
    // Windows device root token
    String windeviceRootToken = "\\\\.\\";
    
    // The literal is the four characters \\.\ so a stamp such as \\.\X is sent to the nodes as X.
    if (stamp.startsWith(windeviceRootToken))
    {
      Trace.out("The Stamp name " + stamp + 
                              " contains windows device root token prefix");  
      stamp = stamp.substring(windeviceRootToken.length());
    }
    
    // Fills stampDevResSet with one Result per node; the loop below reads each one back by node
    // name and expects an entry for every node.
    globalExec.checkAsmStamp(nodeList, stamp, stampDevResSet);
    
    /**
     * Iterate through each node result and construct a error description
     */
    for (String node : nodeList) 
    {
      Result sdResult = (Result)stampDevResSet.getResultTable().get(node);
      String devicePath = null;
      
      // Status 1 means resolved, and the first result-info element holds the path.
      if (sdResult.getStatus() == 1) 
      {
        // Get the local result
        devicePath = (String)sdResult.getResultInfoSet().elementAt(0);
        
        // Trim the trailing and leading whitespace
        if (VerificationUtil.isStringGood(devicePath))
          devicePath = devicePath.trim();
      } 
      else 
      {
        // Status 3 gets message 10520 and any other non-1 status gets 10521, both formatted with
        // the stamp and node; the status value itself is kept.
        if (sdResult.getStatus() == 3)
        {
          // stamp not found
          errDesc = new ErrorDescription(
            s_gMsgBundle.getMessage("10520", true, new String[] { stamp, node}),
            s_gMsgBundle, "10520");
        }
        else
        {
          // stamp could not be resolved
          errDesc = new ErrorDescription(
            s_gMsgBundle.getMessage("10521", true, new String[] { stamp, node}),
            s_gMsgBundle, "10521");
        }
        
        sdResult.addErrorDescription(errDesc);
        sdResult.setStatus(sdResult.getStatus());
      }
      
      // The prefix test uses an upper-cased copy, so the prefix matches in any case, while the cut
      // keeps the original case; for example, \\?\GLOBALROOT\A becomes \A.
      if(VerificationUtil.isStringGood(devicePath))
      {
        // Strip the winGlobalRootToken, if it exists
        if (devicePath.toUpperCase().startsWith(winGlobalRootToken))
        {
          Trace.out("The resolved device path contains " +
                    "Global root prefix, truncating the global root prefix");
          devicePath = devicePath.substring(winGlobalRootToken.length());
        }
        // Set only when a path was found, so nodes that failed carry error descriptions and no
        // actual value.
        sdResult.setActualValue(devicePath);
        sdResult.setHasResultValues(true);
        Trace.out("Resoved stamp " + stamp + " to " + devicePath + " returning SUCCESS");
      }
      
    }
    
    return stampDevResSet;
  }
  
  // Localized exception messages
  protected static MessageBundle s_msgBundle = VerificationUtil
      .getMessageBundle("Prvf");

  // Localized exception messages
  protected static MessageBundle s_gMsgBundle = VerificationUtil
      .getMessageBundle("Prvg");
}
