/*
 * Discovers the storage that a set of cluster nodes can see, and checks whether a given device,
 * file system, volume group or ASM disk group is shared across those nodes, suits a usage type and
 * can be accessed. Discovery works one storage type at a time. getStorageData collects a list of
 * StorageData per node, from exectask commands, ACFS queries or ASM disk group queries.
 * getIdBasedStorageData regroups these lists into ID → node → data maps and keeps only IDs that
 * pass checkSharedness and checkStorageAttributes, and discoverStorageData gathers the kept IDs
 * per type. For one path, getStorageData(id, nodes) tries Exadata, then ASM, then ASMLib, and
 * finally exectask. Every check reports by adding node statuses and error descriptions to a
 * caller-supplied ResultSet, while m_scCtx supplies the usage type, release and discovery mode.
 */
package oracle.ops.verification.framework.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.KFODUtil;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageType;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Entity;
import oracle.ops.verification.framework.engine.EntityStatus;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.CVUAutoUpdateManager;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * sStorageUtil, used below without a declaration in this class, is a field inherited from the
 * StorageConstants interface.
 */
public class StorageDataHandler implements StorageConstants
{

  protected static MessageBundle s_msgBundle =
    VerificationUtil.getMessageBundle("Prvf");

  /**
   * Most error messages built in this class are looked up in this bundle by message id, with their
   * arguments passed as a string array.
   */
  protected static MessageBundle s_gMsgBundle =
    VerificationUtil.getMessageBundle("Prvg");

  static final String LSEP = VerificationConstants.LSEP;
  static final String FSEP = VerificationConstants.FSEP;

  /**
   * Evaluated once per instance. It chooses between the Unix and Windows paths in ACFS detection
   * and in building disk discovery arguments, and it makes hasReadWritePerms return true at once
   * on non-Unix systems.
   */
  boolean             m_isUnix             =
    (new SystemFactory()).CreateSystem().isUnixSystem();
  /**
   * Process-wide context; checkStorageForASM reads it to learn whether CRS or HA is configured
   * before querying ASM.
   */
  GlobalVerificationContext m_gCtx               =
    GlobalVerificationContext.getInstance();
  /**
   * Source of the usage type, release, ASM-storage flag, ASM discovery paths and discovery mode;
   * it is also handed to every StorageDataParser created here.
   */
  StorageCheckContext m_scCtx;
  String              m_localHost          = VerificationUtil.getLocalHostName();

  public StorageDataHandler()
  {
    // A fresh StorageCheckContext means the usage type, release and discovery settings are
    // whatever that class defaults to.
    this(new StorageCheckContext());
  }

  public StorageDataHandler(StorageCheckContext scCtx)
  {
    m_scCtx = scCtx;
  }

  /**
   * Fills typeStorageMap with type → storage ID → node → StorageData for each discoverable type,
   * and fills potentialMatchStorageMap with the disk IDs held back as potential matches. Both maps
   * are supplied and owned by the caller.
   */
  public void discoverStorageData(String[] nodeList,
    HashMap<StorageType, HashMap<String, HashMap<String, StorageData>>> typeStorageMap,
    HashMap<StorageType, List<String>> potentialMatchStorageMap, ResultSet rSet)
  {

    // Every node starts at status 1. The only later change is merging a failed type's local
    // ResultSet, so one type's failure is reported without stopping discovery of the remaining
    // types.
    rSet.addResult(nodeList, 1);

    List<StorageType> stTypeList = getDiscoverableStorageTypes();

    for (StorageType stType : stTypeList)
    {
      HashMap<String, HashMap<String, StorageData>> idNodeSDmap =
        new HashMap<String, HashMap<String, StorageData>>();

      List<String> potentialMatchList =
    	  new ArrayList<String>();
      // Each type gets its own maps and ResultSet, so a failure or a partial result for one type
      // never leaks into another type's entry.
      ResultSet locRS = new ResultSet();
      getIdBasedStorageData(stType, nodeList, idNodeSDmap, potentialMatchList, locRS);

      // A type whose local status is not 1 contributes only its errors. For example, disks in a
      // virtual environment come back with status 4 and are skipped here.
      if (locRS.getStatus() != 1)
      {
        VerificationUtil.traceAndLog(
             "Error is discovering storage of type '%s'", stType.name());
        rSet.addResultSetData(locRS);

        continue;
      }

      VerificationUtil
         .traceAndLog(
          "Storage of type '%s' was successfully discovered[count of storage found = '%s']",
          stType.name(), idNodeSDmap.size());

      // Only types with at least one surviving ID are stored, so callers see a missing key rather
      // than an empty inner map.
      if (idNodeSDmap.size() != 0)
        typeStorageMap.put(stType, idNodeSDmap);

      Trace.out("stType " + stType + " potentialMatchList size "+ potentialMatchList.size());
      // Potential matches are recorded separately because getIdBasedStorageData has already
      // removed them from idNodeSDmap.
      if (!potentialMatchList.isEmpty())
    	  potentialMatchStorageMap.put(stType, potentialMatchList);
    }

    traceDiscoveredSet(typeStorageMap);
  }

  /**
   * Runs per-node discovery for one type, then inverts node → list into ID → node → data in
   * idNodeSDmap. It moves disk IDs whose signatures could not be read on any node into
   * potentialMatchesList, and finally drops each ID that fails the sharedness or attribute check.
   * Both output collections are filled in place.
   */
  void getIdBasedStorageData(StorageType type, String[] nodeList,
    HashMap<String, HashMap<String, StorageData>> idNodeSDmap,
    List<String> potentialMatchesList, ResultSet rSet)
  {
    HashMap<String, List<StorageData>> nodeSDListMap =
      new HashMap<String, List<StorageData>>();

    // Set up the default result
    rSet.addResult(nodeList, 1);

    // Skip the sharedness check for disk types in virtual environments,
    // except when running under CVU tests
    if (!VerificationUtil.isCVUTestEnv() &&
          (type == StorageType.DISK || type == StorageType.DISK_PARTITION)
          && VerificationUtil.isVirtualEnvironment())
    {
      Trace.out("Virtual environment detected. Skipping the sharedness check for type Disk.");
      rSet.addErrorDescription(new ErrorDescription(
        s_gMsgBundle.getMessage("1614", true)));

      // In a virtual environment, DISK and DISK_PARTITION discovery ends here with status 4 for
      // all nodes and an empty idNodeSDmap. Because of that status, discoverStorageData merges the
      // message and moves on to the next type.
      rSet.addResult(nodeList, 4);
      return;
    }

    ResultSet locRS = new ResultSet();
    getStorageData(type, nodeList, nodeSDListMap, locRS);

    // If per-node discovery failed, its results are merged and nothing is grouped, so idNodeSDmap
    // stays as the caller passed it.
    if (locRS.getStatus() != 1)
    {
      VerificationUtil.traceAndLog(
          "Error encountered in getting the details for storage type '%s'",
          type.name());
      rSet.addResultSetData(locRS);
      return;
    }

    // Regrouping example: node n1 reports IDs A and B, node n2 reports A; the result is A → {n1,
    // n2} and B → {n1}. If one node reports the same ID twice, its later StorageData replaces the
    // earlier one for that node.
    Iterator<String> stIterator = nodeSDListMap.keySet().iterator();
    String node, id;

    while (stIterator.hasNext())
    {
      node = stIterator.next();
      List<StorageData> sdList = nodeSDListMap.get(node);

      for (StorageData stData : sdList)
      {
        id = stData.getID();
        HashMap<String, StorageData> nodeSDmap = idNodeSDmap.get(id);

        if (nodeSDmap != null)
        {
          // to the existing list
          nodeSDmap.put(node, stData);
          VerificationUtil
              .traceAndLog(
                  "Updated an exisiting entry for ID '%s' with node<-->SD map for node '%s'",
                  id, node);
        }
        else
        {
          // add a new entry
          nodeSDmap = new HashMap<String, StorageData>();
          nodeSDmap.put(node, stData);
          idNodeSDmap.put(id, nodeSDmap);
          VerificationUtil
              .traceAndLog(
                  "Created a new entry for ID '%s' with node<-->SD map for node '%s'",
                  id, node);
        }
      }
    }

    // This applies only to DISK with more than one node. An ID qualifies as a potential match only
    // when it appears on every requested node and every node's copy has no usable signature string
    // and has signature errors.
    if (nodeList.length > 1 && type == StorageType.DISK)
    {
      int nodeCount = nodeList.length;
      List<String> igStIds = new ArrayList<String>();

      for(String  stId : idNodeSDmap.keySet()) {
         HashMap<String, StorageData> nodeSDmap = idNodeSDmap.get(stId);
         // Comparing the map size with nodeList.length picks out IDs seen on all requested nodes;
         // an ID seen on some of them is left for the sharedness check.
         if(nodeCount == nodeSDmap.size()) {
            boolean potentialMatch = false;
            StorageData    stData = null;
            for(String sdNode : nodeSDmap.keySet()) {
               stData = nodeSDmap.get(sdNode);
               // The loop ends at the first node that has a usable signature or no signature
               // errors, so a single such node keeps the ID in idNodeSDmap.
               if(!(VerificationUtil.isStringGood(stData.getSignatureString())) &&
                     (stData.getStorageSignature().getErrors().size() > 0)) {
                  potentialMatch = true;
               }
               else {
                  potentialMatch = false;
                  break;
               }
            }
            if(potentialMatch) {
               potentialMatchesList.add(stId);
               igStIds.add(stId);
            }
         }
      }
      // Removal is done after the loop because removing keys while iterating idNodeSDmap.keySet()
      // would throw ConcurrentModificationException.
      for(String igStId : igStIds) {
         idNodeSDmap.remove(igStId);
      }
      Trace.out("potentialMatchesList size"+ potentialMatchesList.size());

    }

    // The loop walks a shallow copy so that entries can be removed from idNodeSDmap while
    // iterating. The inner node maps are shared, so changes that checkStorageAttributes makes to
    // them show up in idNodeSDmap too.
    HashMap<String, HashMap<String, StorageData>> idNodeSDmapCopy =
        new HashMap(idNodeSDmap);

    stIterator = idNodeSDmapCopy.keySet().iterator();

    while (stIterator.hasNext())
    {
      id = stIterator.next();
      HashMap<String, StorageData> nodeSDmap = idNodeSDmapCopy.get(id);

      locRS = new ResultSet();
      // The two-argument overload sets targetCount to the map size, which equals the node count.
      // The M-of-N signature branch is therefore never taken here, and the outcome depends on type
      // agreement and on StorageData.checkSharedness.
      checkSharedness(nodeSDmap, locRS);

      if (!locRS.allSuccess())
      {
        VerificationUtil.traceAndLog(
             "Sharedness check failed for storage ID '%s'", id);
        idNodeSDmap.remove(id);
        continue;
      }

      VerificationUtil.traceAndLog(
             "Sharedness check passed for storage ID '%s'", id);

      locRS = new ResultSet();
      checkStorageAttributes(nodeSDmap, locRS);

      // The attribute check may remove node entries from nodeSDmap. An ID whose map ends up empty
      // is dropped even when the status is success.
      if (!locRS.allSuccess() || nodeSDmap.size() == 0)
      {
        VerificationUtil.traceAndLog("Status=%s Count=%d",
            ResultSet.resultsetStatusString(locRS.getStatus()), nodeSDmap.size());
        VerificationUtil.traceAndLog(
            "Dropped storage ID '%s' because attributes check failed", id);
        idNodeSDmap.remove(id);
        continue;
      }

      VerificationUtil.traceAndLog("Attributes check passed for storage ID '%s'", id);
    }
  }

  /**
   * Fills nodeSDListMap with node → discovered StorageData for one type. ACFS and ASMDG use
   * dedicated discovery; every other type runs an exectask command built by getDiscoveryCommand on
   * each node.
   */
  void getStorageData(StorageType type, String[] nodeList,
      HashMap<String, List<StorageData>> nodeSDListMap, ResultSet rSet)
  {
    VerificationUtil.traceAndLog("type=%s ; nodeList=%s", type.name(),
      VerificationUtil.strArr2List(nodeList));

    if (type == StorageType.ACFS) {
      getStorageDataForACFS(nodeList, nodeSDListMap, rSet);
    }
    else if (type == StorageType.ASMDG) {
      getStorageDataForASMDG(nodeList, nodeSDListMap, rSet);
    }
    else {
      // create exec task
      VerificationCommand[] cmdArr = new VerificationCommand[nodeList.length];

      // One command per node, built in the same order as nodeList. The parse loop below relies on
      // cmd.getNodeName() rather than on the index.
      for (int i = 0; i < nodeList.length; i++)
        cmdArr[i] = getDiscoveryCommand(type, nodeList[i]);

      // A single node runs its command inline, while several nodes run in parallel through
      // GlobalHandler. The submit status is only traced, because each node's outcome comes from
      // parsing its own command below.
      if (nodeList.length == 1)
        cmdArr[0].execute();
      else
      {
        ResultSet locRS = new ResultSet();
        new GlobalHandler().submit(cmdArr, 0, locRS);

        VerificationUtil.traceAndLog("Status='%s'",
            ResultSet.resultsetStatusString(locRS.getStatus()));
      }

      // Parse and analyze output from the each command.
      String node;
      Result rslt;

      // Each node's parse result is added to rSet under that node name. This method does not set a
      // default status first, so rSet holds exactly the per-node parse outcomes.
      for (VerificationCommand cmd : cmdArr)
      {
        node = cmd.getNodeName();
        List<StorageData> sdList =
            new ArrayList<StorageData>();
        rslt = new Result(node);
        new StorageDataParser(m_scCtx).parseDataFromExectask(type, cmd, rslt, sdList);
        rSet.addResult(node, rslt);

        // A node is stored only if it parsed with status 1 and found something, so nodes with
        // errors or no storage are absent from nodeSDListMap.
        if (rslt.getStatus() == 1 && sdList.size() != 0)
          nodeSDListMap.put(node, sdList);
      }
    }
  }

  /**
   * Queries ACFS mount points node by node. Every node starts at status 1 in rSet, and
   * getACFSDataOnNode's per-node Result is only traced, never added to rSet.
   */
  void getStorageDataForACFS(String[] nodeList,
      HashMap<String, List<StorageData>> nodeSDListMap, ResultSet rSet)
  {
    // Because per-node outcomes are not merged, ACFS discovery as a whole keeps status 1 even when
    // some nodes fail; those nodes are simply absent from nodeSDListMap.
    rSet.addResult(nodeList, 1);

    for(String node: nodeList){
      Result             rslt   = new Result(node);

      List<StorageData>      sdList =
        new ArrayList<StorageData>();
      getACFSDataOnNode(node, sdList, rslt);

      if(rslt.getStatus() == 1) {
        VerificationUtil.traceAndLog("Discovered '%s' ACFS storage from node '%s'",
                      sdList.size(), node);
        if(sdList.size() != 0) {
          nodeSDListMap.put(node,  sdList);
        }
      }
      else {
        VerificationUtil.traceAndLog("Error encountered in discovering ACFS on node '%s'",
                       node);
      }
    }
  }

  /**
   * Builds one ACFSData per ACFS mount point on the node. It returns with an empty list when there
   * is no CRS or HA home or when the ACFS drivers are not configured.
   */
  void getACFSDataOnNode(String node, List<StorageData> sdList, Result rslt)
  {
    ClusterwareInfo cwInfo = new ClusterwareInfo();
    String          crsHAhome     = null;
    String          diskGrpName   = null;
    long            size          = 0;
    long            free          = 0;

    ACFSData        acfsData      = null;

    // Status is set to 1 here and not changed again in this method. sdList is cleared so that it
    // holds only this call's mount points.
    rslt.setStatus(1);
    sdList.clear();

    // See if CRS is configured.
    try {
      // CRS is checked first and HA only when CRS is absent. With neither one configured,
      // crsHAhome stays null and the method returns early.
      if (cwInfo.isCRSConfiguredOnNode(node))
      {
        VerificationUtil.traceAndLog("CRS is configured on node '%s'",
                      node);
        crsHAhome = VerificationUtil.getCRSHome();
      }
      else if (cwInfo.isHAConfiguredOnNode(node))
      {
        VerificationUtil.traceAndLog("HA is configured on node '%s'", node);
        crsHAhome = VerificationUtil.getHAHome();
      }

      if(crsHAhome == null) {
        VerificationUtil.traceAndLog("CRS or HA home could not be obtained");
        return;
      }

      // Unix asks ClusterwareInfo about the node's drivers directly. Windows needs the home's bin
      // directory, built with the platform file separator, to find them.
      if(m_isUnix) {
        VerificationUtil.traceAndLog("Checking for ACFS installation on Unix node '%s'",
                node);
        if(!cwInfo.isOFSDriversConfiguredforNode(node)){
          VerificationUtil.traceAndLog("No ACFS installation found on node '%s'",
              node);
          return;
        }
      } else {
        VerificationUtil.traceAndLog("Checking for ACFS installation on Windows node '%s'",
                      node);

        if(!cwInfo.isOFSDriversConfigured(
          crsHAhome + FSEP + "bin", node)) {
          VerificationUtil.traceAndLog("No ACFS installation found on node '%s'",
              node);
          return;
        }
      }

      // get ACFS file system data.
      List<String>  acfsMntPnts = cwInfo.getOFSMountPointsforNode(node);

      // Active version, disk group, total size and free space are queried per mount point and
      // packed into ACFSData in that order. The active version is the same node-level value for
      // each mount point.
      for(String location : acfsMntPnts) {
        VerificationUtil.traceAndLog("ACFS mount point: '" + location + "'");
        String actVer = cwInfo.getOFSActiveVersionforNode(node);
        diskGrpName = cwInfo.getOFSDiskGroupNameforNode(location, node);
        size = cwInfo.getOFSTotalSizeforNode(location, node);
        free = cwInfo.getOFSFreeSpaceforNode(location, node);

        acfsData = new ACFSData(location, actVer, diskGrpName, free, size);
        sdList.add(acfsData);
      }
    } catch(InstallException ie) {
        // An InstallException ends the loop: it is traced and logged, rslt keeps its status, and
        // sdList keeps the mount points added before the failure.
        VerificationUtil.traceAndLog("INSTALLEXCEPTION: " + LSEP + ie);
        VerificationLogData.logError("INSTALLEXCEPTION: " + ie.getMessage() + "\n" +
                Trace.getStackTrace(ie));
    }
 }

  /**
   * Queries ASM disk groups on all nodes at once through ASMDiskGroupsUtil and exposes each node's
   * ASMDGData list as a StorageData list.
   */
  void getStorageDataForASMDG(String[] nodeList,
      HashMap<String, List<StorageData>> nodeSDListMap, ResultSet rSet)
  {
    rSet.addResult(nodeList, 1);

    ASMDiskGroupsUtil asmdgUtl  = new
        ASMDiskGroupsUtil();

    // All disk group data.
    HashMap<String, List<ASMDGData>> nodeDGListMap =
      new HashMap<String, List<ASMDGData>>();
    ResultSet locRS = new ResultSet();
    asmdgUtl.getDiskGroups(nodeList, locRS, nodeDGListMap);

    VerificationUtil.traceAndLog("Status='%s'",
                      ResultSet.resultsetStatusString(locRS.getStatus()));

    // Only status 2 from the disk group query is treated as failure and merged. Any other status
    // falls through to copying whatever node lists were returned.
    if (locRS.getStatus() == 2)
    {
      VerificationUtil
                      .traceAndLog("Error encountered in discovering ASMDG");
      rSet.addResultSetData(locRS);
    }
    else if (nodeDGListMap.size() != 0) {
      String node;
      List<ASMDGData> dgDataList;

      Iterator<String> stIterator = nodeDGListMap.keySet().iterator();

      while (stIterator.hasNext()) {
        node = stIterator.next();
        dgDataList = nodeDGListMap.get(node);
        // A new list is needed because List<ASMDGData> cannot be stored as List<StorageData>; each
        // element is added as its StorageData supertype.
        List<StorageData> sdList =
                    new ArrayList<StorageData>(nodeDGListMap.size());

        for (ASMDGData dgData : dgDataList)
                    sdList.add(dgData);

        nodeSDListMap.put(node, sdList);
      }
    }
  }

  public StorageData getStorageData(String id, String node) {
    // Single-node shortcut: runs the multi-node lookup with a one-element array and takes that
    // node's entry.
    return getStorageData(id, new String[]{node}).get(node);
  }

  /**
   * Tries the resolvers in a fixed order — Exadata cell path, ASM disk group, ASMLib disk on
   * Linux, then exectask -getstorage — and returns the first non-empty node map. Only the exectask
   * step adds an entry for every node no matter the outcome.
   */
  public HashMap<String, StorageData> getStorageData(String id, String[] nodeList)
  {
    HashMap<String, StorageData> nodeSDmap =
                     new HashMap<String, StorageData> ();

    VerificationUtil.traceAndLog("id: '%s'; nodeList: '%s'", id,
                     VerificationUtil.strArr2List(nodeList));

    // checkStorageForExadata adds no entries if 'id' is not an Exadata
    // cell path.
    checkStorageForExadata(id, nodeList, nodeSDmap);

    if(nodeSDmap.size() != 0)
      return nodeSDmap;

    // checkStorageForASM adds no entries if 'id' is not an ASM DG.
    checkStorageForASM(id, nodeList, nodeSDmap);

    if(nodeSDmap.size() != 0)
      return nodeSDmap;

    // ASMLib is consulted only on Linux and only when the id has the ASMLib path form. An empty
    // result falls through to exectask.
    if(VerificationUtil.isPlatformLinux() && StorageUtil.isASMLibPath(id)) {
      checkASMLibManagedDisks(id, nodeList, nodeSDmap);

      if(nodeSDmap.size() != 0)
        return nodeSDmap;
    }

    VerificationUtil.traceAndLog(
                  "Attempting to execute 'exectask -getstorage <path>' command");
    VerificationCommand[] cmdArr =
                  new VerificationCommand[nodeList.length];

    // The same argument array is shared by all node commands.
    String[] args = {"-getstorage", id};

    for (int i = 0; i < nodeList.length; i++)
                 cmdArr[i] = new VerificationCommand(nodeList[i], args, null);

    // execute the commands
    if(nodeList.length == 1)
                 cmdArr[0].execute();
    else {
      ResultSet locRS = new ResultSet();
      new GlobalHandler().submit(cmdArr, 0, locRS);

      VerificationUtil.traceAndLog("Status='%s'",
                        ResultSet.resultsetStatusString(locRS.getStatus()));
    }

    // Parse and analyze output from the each command.
    for (VerificationCommand cmd : cmdArr) {
         // Every node gets an entry, even if its command failed. Failures travel inside the parsed
         // StorageData, and later checks read them through hasErrors or getErrors.
         String node = cmd.getNodeName();
         StorageData stData = new StorageDataParser(
                              m_scCtx).parseDataFromExectask(id, cmd);
         nodeSDmap.put(node, stData);
    }

    return nodeSDmap;
  }

  /*********************************************************
   * Check whether the device/file is shared across nodes. *
   *********************************************************/
  public void checkSharedness(HashMap<String, StorageData> nodeSDmap,
                      ResultSet rSet)
  {
    // Because targetCount equals the node count and the success list is discarded, this overload
    // never takes the M-of-N signature path and gives callers only the ResultSet.
    checkSharedness(nodeSDmap, nodeSDmap.size(), new ArrayList<String>(), rSet);
  }

  /**
   * Checks that every node resolved the path to the same storage type, then decides sharedness
   * either by best-M-of-N signature matching or by the type's own StorageData.checkSharedness.
   * succNodeList receives the nodes judged shared, and targetCount set to -1 turns off the M-of-N
   * path.
   */
  public void checkSharedness(HashMap<String, StorageData> nodeSDmap, int targetCount,
                      List<String> succNodeList, ResultSet rSet)
  {
    String[] nodeList = nodeSDmap.keySet().toArray(new String[0]);

    String suppliedPath = "";
    // nodeSDmap must not be empty, or next() throws NoSuchElementException. The supplied ID is the
    // same for every entry, so the first entry is used.
    suppliedPath = nodeSDmap.values().iterator().next().getSuppliedID();

    // all storage data is for same storage ID (path)

    HashMap<StorageType, List<String>> typeNodesMap = new HashMap<StorageType, List<String>>();

    HashMap<String, String> nodeValidPathMap= new HashMap<String, String>();

    VerificationUtil.traceAndLog("size of nodeSDmap=" + nodeSDmap.size() +
            "; path=" + suppliedPath + "; targetCount=" + targetCount);

    // get storage type
    String node;
    StorageData stData;

    Iterator<String> stIterator = nodeSDmap.keySet().iterator();

    while (stIterator.hasNext())
    {
      node = stIterator.next();
      stData = nodeSDmap.get(node);
      // Records the ID each node actually resolved, which can differ from the supplied path. The
      // mismatch report below uses it to tell nodes that found the path from nodes that found
      // another ID.
      nodeValidPathMap.put(node, nodeSDmap.get(node).getID());
      Entity<StorageType> stTypeEntity = stData.getStorageType();
      VerificationUtil.traceAndLog("stTypeEntity=" + stTypeEntity);

      // A node whose type is missing or not VALID gets status 2 along with any type errors, and it
      // is left out of typeNodesMap.
      if (stTypeEntity == null || stTypeEntity.getStatus() != EntityStatus.VALID)
      {
        rSet.addResult(node, 2);

        VerificationUtil.traceAndLog("Storage type for path '" + suppliedPath +
                                     "' could not be retrieved from node '"
                          + node + "'");

        if (stTypeEntity != null)
        {
          rSet.addErrorDescription(node, stTypeEntity.getErrors());
        }

        continue;
      }

      StorageType storageType = stTypeEntity.getValue();

      if (typeNodesMap.containsKey(storageType))
        typeNodesMap.get(storageType).add(node);
      else
      {
        List<String> nodeListForType = new ArrayList<String>();
        nodeListForType.add(node);
        typeNodesMap.put(storageType, nodeListForType);
      }

      rSet.addResult(node, 1);
    }

    // Any node without a valid type stops the check here, so types are compared only when every
    // node resolved one.
    if (!rSet.allSuccess())
      return;

    // Example: n1 and n2 report DISK for the supplied path, while n3 resolves another ID of type
    // FILESYSTEM. DISK is reported through message 0804 for n1 and n2, and FILESYSTEM through
    // message 0830 with that other ID for n3.
    if (typeNodesMap.size() != 1)
    {
      VerificationUtil.traceAndLog(
                        "Different types are retrieved for path'" + suppliedPath
                        + "'");

      String errMsg = s_gMsgBundle.getMessage("0803", true,
                                     new String[] { suppliedPath });

      for (StorageType type : typeNodesMap.keySet())
      {
        List<String> nodesWithPath = new ArrayList<String>();
        HashMap<String, List<String>> idNodeMap = new HashMap <String, List<String>>();

        // For each type, nodes whose resolved ID equals the supplied path are listed together, and
        // the other nodes are grouped by the ID they resolved.
        for (String n : typeNodesMap.get(type))
        {
          String pathID = nodeValidPathMap.get(n);
          if (pathID.equals(suppliedPath))
          {
            nodesWithPath.add(n);
          }
          else
          {
            if (!idNodeMap.containsKey(pathID))
              idNodeMap.put(pathID, new ArrayList<String>());

            idNodeMap.get(pathID).add(n);
          }
        }

        if (!nodesWithPath.isEmpty())
        {
          VerificationUtil.traceAndLog("Type '"+ type +"' obtained from nodes: " +
              VerificationUtil.strList2List(typeNodesMap.get(type)));
          errMsg = errMsg + LSEP + "   " +
              s_gMsgBundle.getMessage("0804", false,
                                      new String[] { type.name(),
                                         VerificationUtil.strList2List(nodesWithPath) });
        }

        if (!idNodeMap.isEmpty())
        {
          for (String pathID : idNodeMap.keySet())
          {
            VerificationUtil.traceAndLog("Longest existing parent '" + pathID
                + "', Type '" + type + "' obtained from nodes: " +
                VerificationUtil.strList2List(typeNodesMap.get(type))
                + " for the supplied path '" + suppliedPath + "'");
            errMsg = errMsg + LSEP + "   " +
                     s_gMsgBundle.getMessage("0830", false,
                                             new String[] {
                                               suppliedPath,
                                               VerificationUtil.strList2List(idNodeMap.get(pathID)),
                                               pathID, type.name() });
          }
        }
      }

      // A type mismatch gives status 3 for every node and one combined error description, not
      // per-node messages.
      rSet.addResult(nodeList, 3);
      rSet.addErrorDescription(new ErrorDescription(errMsg));
    }
    else if(nodeList.length < 2) {
      // skip checking if one node is selected
      VerificationUtil.traceAndLog("Storage type based sharedness check skipped as the number of nodes is less than 2");
      // With one node there is nothing to compare, so the node passes and is added to
      // succNodeList.
      rSet.addResult(nodeList, 1);
      succNodeList.add(nodeList[0]);
    }
    else // checkSharedness
    {
      String storageTypeStr = typeNodesMap.keySet().iterator().next().toString();
      stData = nodeSDmap.values().iterator().next();
      VerificationUtil.traceAndLog("Storage Type=" + storageTypeStr +
            "; SignatureAppplicable=" + stData.isSignatureApplicable());

      // Example: with 4 nodes and targetCount 3 on a signature-capable type, checkSignatures
      // decides. With targetCount -1 or 4 or more, the type's own sharedness check decides.
      if(targetCount != -1 && targetCount < nodeList.length &&
                  stData.isSignatureApplicable()) {
        // check availability of signatures and sharedness of the common signature
        checkSignatures(nodeSDmap, targetCount, succNodeList, rSet);
      }
      else {
        // do storage type specific checks.
        VerificationUtil.traceAndLog("Asking StorageData object for sharedness check");
        // The first entry's StorageData checks the whole map. All nodes count as successful only
        // if rSet's overall status is 1 afterwards.
        stData.checkSharedness(nodeSDmap, rSet);

        if(rSet.getStatus() == 1) {
          succNodeList.addAll(Arrays.asList(nodeList));
        }
      }
    } // else checkSharedness
  }

  /**
   * Static variant for file system paths: it reports entries with errors, skips the check for one
   * node, and otherwise asks Cluster.isSharedPath whether the path is shared across all the nodes,
   * working from the local node.
   */
  public static void checkFileSystemSharedness(HashMap<String, StorageData> nodeSDmap,
                      ResultSet rSet)
  {
    String[] nodeList = nodeSDmap.keySet().toArray(new String[0]);
    String   nodeListStr = VerificationUtil.strArr2List(nodeList);
    // The path is the first entry's resolved ID, not its supplied ID. The map must not be empty.
    String path = nodeSDmap.values().iterator().next().getID();
    String  localNode = VerificationUtil.getLocalNode();

    VerificationUtil.traceAndLog(
                      "path='" + path + "'; nodeList='" + nodeListStr + "'");

    // check all entries for errors
    String node;
    StorageData stData;

    Iterator<String> stIterator = nodeSDmap.keySet().iterator();

    while (stIterator.hasNext())
    {
      node = stIterator.next();
      stData = nodeSDmap.get(node);

      // Each node with discovery errors gets status 2 and its own error list, and any such failure
      // stops the method before the sharedness query.
      if (stData.hasErrors())
      {
        rSet.addResult(node, 2);
        rSet.addErrorDescription(node, stData.getErrors());
      }
    }

    if (!rSet.allSuccess())
      // return if any of the nodes has failure in file type discovery
      return;

    // With one node the path counts as shared without querying.
    if(nodeList.length == 1) // skip checking if one node is selected
    {
      rSet.addResult(nodeList, 1);
      return;
    }

    boolean       retVal   = false;
    // The message is built in advance but attached only when the query throws. The not-shared
    // outcome sets status 3 with no error description.
    String errMsg = LSEP + s_gMsgBundle.getMessage("10130", true,
                     new String[] { path, nodeListStr });

    try {
      // A return value of true gives status 1 for all nodes and false gives status 3 for all
      // nodes. Either exception sets status 2 and appends its message to the prepared text.
      retVal = Cluster.isSharedPath(path, nodeList, localNode);

      if(retVal) {
        VerificationUtil.traceAndLog("Reporting that file system path IS shared");
      rSet.addResult(nodeList, 1);
      }
      else {
        VerificationUtil.traceAndLog("Reporting that file system path is NOT shared");
        rSet.addResult(nodeList, 3);
      }
    } catch(SharedDeviceException sde) {
      VerificationUtil.traceAndLog("SharedDeviceException: " + sde.getMessage());
      errMsg += (LSEP + sde.getMessage());
      rSet.addResult(nodeList, 2);
      rSet.addErrorDescription(new ErrorDescription(errMsg));
    } catch(InvalidNodeListException ine) {
      VerificationUtil.traceAndLog("InvalidNodeListException: " + ine.getMessage());
      errMsg += (LSEP + ine.getMessage());
      rSet.addResult(nodeList, 2);
      rSet.addErrorDescription(new ErrorDescription(errMsg));
    }
  }

  public static void checkSignatures(HashMap<String, StorageData> nodeSDmap,
      ResultSet rSet) {
    // Convenience overload: targetCount equals the node count, so all nodes must share one
    // signature, and the success list is discarded.
    checkSignatures(nodeSDmap, nodeSDmap.size(), new ArrayList<String>(), rSet);
  }

  /**
   * Compares the storage signature read on each node. With targetCount below the node count, it
   * accepts the largest group of nodes that share a signature, provided that group has at least
   * targetCount members. succNodeList receives the accepted nodes.
   */
  public static void checkSignatures(HashMap<String, StorageData> nodeSDmap,
      int targetCount, List<String> succNodeList, ResultSet rSet) {
    String[] nodeArr = nodeSDmap.keySet().toArray(new String[0]);
    List<String>    nodeList = Arrays.asList(nodeArr);

    String        path     = "";
    String suppliedPath = "";
    path = nodeSDmap.values().iterator().next().getID();
    suppliedPath = nodeSDmap.values().iterator().next().getSuppliedID();


    // all storage data is for same storage ID (path)

    VerificationUtil.traceAndLog(
            "size of nodeSDmap=" + nodeSDmap.size() + "; path=" + path);

    // The caller's list is cleared, so it reflects only this call's outcome, including when the
    // method returns early.
    succNodeList.clear();

    // validate that all the signatures are obtained successfully
    String node;
    StorageData stData;

    // entries for errors other than missing/not found
    Iterator<String> stIterator = nodeSDmap.keySet().iterator();

    while (stIterator.hasNext())
    {
      node = stIterator.next();
      stData = nodeSDmap.get(node);

      // An INVALID signature gives status 4, and any other error gives status 2. In either case
      // the node's errors are attached.
      if(stData.getStorageSignature().getStatus() == EntityStatus.INVALID) {
        // signature data has errors.
        rSet.addResult(node, 4);
        rSet.addErrorDescription(node, stData.getErrors());
      }
      else if(stData.hasErrors())
      {
        rSet.addResult(node, 2);
        rSet.addErrorDescription(node, stData.getErrors());
      }
    }

    // A failure or warning on any node ends the check before signatures are compared, so one
    // unreadable signature blocks the whole comparison.
    if (!rSet.allSuccess() || rSet.anyWarning())
    {
      return;
    }

    // Now validate that all the signatures are same.
    HashMap<String, List<String>> signNodesMap =
      new HashMap<String, List<String>>();

    // Groups nodes by signature string. For example, n1 and n2 reading S1 and n3 reading S2 gives
    // {S1: [n1, n2], S2: [n3]}.
    stIterator = nodeSDmap.keySet().iterator();

    while (stIterator.hasNext()) {
      node = stIterator.next();
      stData = nodeSDmap.get(node);

      Entity<StorageSignature> signatureEntity =
        stData.getStorageSignature();

      VerificationUtil.traceAndLog("signatureEntity=" + signatureEntity);

      // A missing or non-VALID signature entity gives that node status 2, and the method then
      // returns before the comparison.
      if (signatureEntity == null
          || signatureEntity.getStatus() != EntityStatus.VALID) {
        rSet.addResult(node, 2);

        VerificationUtil
          .traceAndLog("Signature for path '" + path
                       + "' could not be retrieved from node '" + node
                       + "'");

        if (signatureEntity != null) {
          rSet.addErrorDescription(node, signatureEntity.getErrors());
        }

        continue;
      }

      String stSignature = signatureEntity.getValue().getSignature();

      if (signNodesMap.containsKey(stSignature))
        signNodesMap.get(stSignature).add(node);
      else {
        List<String> nodeListForSignature = new ArrayList<String>();
        nodeListForSignature.add(node);
        signNodesMap.put(stSignature, nodeListForSignature);
      }

      rSet.addResult(node, 1);
    }

    if (!rSet.allSuccess()) {
      return;
    }

    VerificationUtil.traceAndLog("Validating same signature");

    String errMsg;
    if (signNodesMap.size() != 1) {
      // we have to consider best M of N
      if(targetCount < nodeList.size()) {
        int          maxNodeCount = -1;
        List<String> nodeListWithMaxCount = new ArrayList<String>();
        List<String> thisNodeList;
        int          thisNodeCount;

        for(String s : signNodesMap.keySet()) {
          thisNodeList  =   signNodesMap.get(s);
          thisNodeCount =   thisNodeList.size();

          // The strict comparison keeps the first largest group found. With a tie, the winner
          // depends on HashMap iteration order.
          if(thisNodeCount > maxNodeCount) {
            maxNodeCount = thisNodeCount;

            nodeListWithMaxCount.clear();
            nodeListWithMaxCount.addAll(thisNodeList);
          }
        }

        // check max count against target count
        if(maxNodeCount < targetCount) {
          // If even the largest group is smaller than targetCount, every node gets status 3 and no
          // error description is added.
          rSet.addResult(nodeList, 3);
        }
        else {
          rSet.addResult(nodeList, 1);
          succNodeList.addAll(nodeListWithMaxCount);
        }
      }
      else {
        // When targetCount is not below the node count, every node must agree. The error lists
        // each signature with its nodes, and every node gets status 3.
        VerificationUtil.traceAndLog("Different signatures are retrieved for path '" +
            path + "(" + suppliedPath + ")'");

        errMsg = s_gMsgBundle.getMessage("0806", true,
            new String[] {suppliedPath});

        for (String s : signNodesMap.keySet()) {
          VerificationUtil.traceAndLog("Sign '" + s +
              "' obtained from nodes: " + VerificationUtil.strList2List(signNodesMap.get(s)));

          errMsg = errMsg + LSEP + "   " +
          s_gMsgBundle.getMessage(
              "0807", false,
              new String[] { s,
                  VerificationUtil.strList2List(signNodesMap.get(s)) });
        }

        rSet.addResult(nodeList, 3);
        rSet.addErrorDescription(new ErrorDescription(errMsg));
      }
    }
    else {
      // With one shared signature every node has already been given status 1 above, so all nodes
      // are successful.
      succNodeList.addAll(nodeList);
    }
  }

  /**
   * Fails every node with status 3 when the storage type isn't supported for the context's usage
   * type and release. For ACFS it also fails when the cluster is big and any of the nodes has the
   * RIM role. Otherwise every node gets status 1.
   */
  public void checkUsageCompatibility(HashMap<String, StorageData> nodeSDmap,
                        ResultSet rSet) {
    String[] nodeList = nodeSDmap.keySet().toArray(new String[0]);
    StorageData stData = nodeSDmap.values().iterator().next();

    // NOTE:
    // Since all the nodes are checked previously, select the first one.
    //
    // Latest StorageType returned by 'discoverStorageData' is enum but
    // 'getSupportedFileTypes' still uses integers while validating
    // path or devices for usage types. So convert enum type to int type.
    StorageType stTypeInEnum = (StorageType) stData.getStorageType().getValue();
    // Example: ACFS becomes 14 and DISK becomes 1 through getTypeIntFromEnum, so the type can be
    // compared against the integer codes from getSupportedFileTypes.
    int stTypeInInt = StorageDataHandler.getTypeIntFromEnum(stTypeInEnum);
    String stTypeInStr = StorageUtil.getTypeStr(stTypeInInt);
    String storageID = stData.getID();

    OracleFileType usageType = m_scCtx.getUsageType();
    String release = m_scCtx.getRelease();
    boolean considerASMStorage = m_scCtx.considerASMStorage();

    // The supported type codes depend on usage type, release and whether ASM storage is
    // considered. They are also turned into names for the error text.
    int[] supportedStorageTypes = sStorageUtil.
        getSupportedFileTypes(usageType, release, considerASMStorage);

    List<String> supportedTypesStr = new ArrayList<String>();

    for(int supportStorageType : supportedStorageTypes) {
      supportedTypesStr.add(sStorageUtil.getTypeStr(supportStorageType));
    }

    boolean supported = false;

    for (int supportedType : supportedStorageTypes) {
      if (stTypeInInt == supportedType) {
        VerificationUtil.traceAndLog("The storage type '" + stTypeInStr
            + "' is found suitable for: " + usageType.name());
        supported = true;
        break;
      }
    }

    if (!supported) {
      VerificationUtil.traceAndLog("The storage type for '" + storageID
                       + "' is not found suitable for:" + usageType.name());
      // getSuitabilityMsg returns a one-entry map whose key is the bundle name and whose value is
      // the message id, so both are read from the first entry.
      HashMap<String, String> h = getSuitabilityMsg(usageType);
      MessageBundle msgBundle =
        VerificationUtil.getMessageBundle(h.keySet().iterator().next());
      String errMsg =
        msgBundle.getMessage(h.values().iterator().next(), true,
                             new String[] {
                               storageID, stTypeInStr, release,
                               VerificationUtil.strCollection2String(supportedTypesStr, ", ") });
      rSet.addResult(nodeList, 3);
      rSet.addErrorDescription(new ErrorDescription(errMsg));
      return;
    }

    // ACFS
    if (stTypeInInt == 14)
    {
      try
      {
        // Code 14 is ACFS in getTypeIntFromEnum. The RIM-node check applies only when the node
        // manager reports a big cluster; in any other cluster ACFS passes.
        NodeManager nm = NodeManagerFactory.getInstance().getNodeManager();

        if (!nm.isBigCluster())
        {
          // Nothing to more to do: acfs is valid for this non-bigFoot cluster
        }

        else // bigfoot cluster
        {
          // A non-null array of RIM nodes among the checked nodes fails every node with status 3
          // and names those RIM nodes in the message.
          String rimNodes[] = nm.getNodes(nodeList, NodeRoleCapability.RIM);

          if (rimNodes != null)
          {
            String rimNodesList = VerificationUtil.strArr2List(rimNodes);

            VerificationUtil.traceAndLog(
              "ACFS path '%s' is not suitable for rim nodes:'%s'",
              storageID, rimNodesList);
            String errMsg = s_gMsgBundle.getMessage("11500", true,
                new String[] { storageID, rimNodesList });
            rSet.addResult(nodeList, 3);
            rSet.addErrorDescription(new ErrorDescription(errMsg));
            return;
          }
        }
      }
      catch (NodeManagerFactoryException e)
      {
        // If the node manager or the node lookup cannot be used, the exception is only traced and
        // control goes on to the final status 1, so the RIM check counts as passed.
        VerificationUtil.traceAndLog("IGNORED: %s : %s", e.getClass(), e.getMessage() );
        // We really cannot do this check. Assume the test has passed
      }
      catch (NoSuchNodesException e)
      {
        VerificationUtil.traceAndLog("IGNORED: %s : %s", e.getClass(), e.getMessage() );
        // if one or more of the input nodeList does not exist
        // in a cluster, we cannot do this test.
      }
      catch (NodeManagerException e)
      {
        VerificationUtil.traceAndLog("IGNORED: %s : %s", e.getClass(), e.getMessage() );
        // We really cannot do this check. Assume the test has passed
      }
    }

    // This is reached only when the type is supported and no RIM failure returned earlier.
    rSet.addResult(nodeList, 1);
  }

  /**
   * Delegates to the first entry's StorageData, which checks attributes across the whole map with
   * the current context. The map must not be empty, and the delegate may remove entries.
   */
  public void checkStorageAttributes(HashMap<String, StorageData> nodeSDmap, ResultSet rSet) {
    nodeSDmap.values().iterator().next().checkStorageAttributes(nodeSDmap, m_scCtx, rSet);
  }

  /*****************************************************************************
   * Check whether the volume groups' attributes have same signature on all the
   * nodes in the given nodelist and in the vendor's cluster. *
   *****************************************************************************/
  public void checkVGAttributes(HashMap<String, StorageData> nodeSDmap, ResultSet rSet)
  {
    // Volume group name is the path. All storage data is for same storage ID
    // (path).
    // Nodes are taken from hashmap itself. 'nodeSet' is used
    // to check whether the local node is among them.
    StorageData stData = nodeSDmap.values().iterator().next();
    // The first entry's type is reused below to rediscover volume groups of the same kind on the
    // local node.
    StorageType type = (StorageType) stData.getStorageType().getValue();
    // keySet() is a live view, so node removals made further down also change whether the local
    // node is found here.
    Set<String> nodeSet = nodeSDmap.keySet();
    // The array is a snapshot, which lets the vendor-membership loop remove map entries without
    // disturbing its own iteration.
    String[] nodeList = nodeSDmap.keySet().toArray(new String[0]);
    rSet.addResult(nodeList, 1);
    // Gathering the nodes that are part of vendor cluster.
    String[] vendorNodeArr = null;

    try
    {
      // Populating vendor nodes.
      String lsnodesHome = CVUAutoUpdateManager.getLSNodesHome(VerificationUtil.isAPIMode());

      // The node names of the vendor cluster come from the lsnodes home via ClusterInfo. A
      // ClusterInfoException fails every node with status 2 and ends the check.
      ClusterInfo clusterInfo = new ClusterInfo(lsnodesHome,
          Version.get92Version());

      vendorNodeArr = clusterInfo.getNodeNames();
    }
    catch (ClusterInfoException e)
    {
      VerificationUtil.traceAndLog(
          "Couldn't get the vendor cluster nodes" + e.getMessage());

      String errMsg = s_gMsgBundle.getMessage("0812", true);
      errMsg += e.getMessage();
      rSet.addResult(nodeList, 2);
      rSet.addErrorDescription(new ErrorDescription(errMsg));
      return;
    }

    List<String> vendorNodeList = Arrays.asList(vendorNodeArr);

    // check whether the nodes being checked are present in vendor's nodes
    // If the nodes are not there vendor node, then a failure should be reported and
    // VG for such nodes should not be checked.
    // In case of discoveryMode, such nodes are just removed from nodeSDmap
    for (String node : nodeList)
    {
      // A node outside the vendor cluster is silently removed in discovery mode. Otherwise every
      // node gets status 3 with a message naming that node, and the loop goes on, so several such
      // messages can be added.
      if (!vendorNodeList.contains(node))
      {
        if (m_scCtx.isDiscovery())
        {
          VerificationUtil.traceAndLog("Removed entry for node '%s' from nodeSDmap", node );
          nodeSDmap.remove(node);

          // Once discovery mode has removed every entry there is nothing left to compare, so the
          // method returns with an empty map.
          if(nodeSDmap.size() == 0)
            // entries for all nodes are removed from nodeSDmap
            return;
        }
        else
        {
          String errMsg = s_gMsgBundle.getMessage("0813", true, new String[] { node });
          rSet.addResult(nodeList, 3);
          rSet.addErrorDescription(new ErrorDescription(errMsg));
        }
      }
    }

    // If the local node is not among the checked nodes, compare the common
    // signature against the VGs found on the local node.
    String localNode = VerificationUtil.getLocalNode();

    // If the local node is one of the checked nodes, its entry was already part of the set, and no
    // separate comparison is done.
    if (nodeSet.contains(localNode))
    {
      // nodes has entry for local node.
      return;
    }

    HashMap<String, List<StorageData>> nodeSDListMap =
      new HashMap<String, List<StorageData>>();

    // entry for local node is not there,
    ResultSet locRS = new ResultSet();
    // Discovers volume groups of the same type on the local node only. Any failure gives every
    // checked node status 2 with a message naming the local node.
    getStorageData(type, new String[] { localNode }, nodeSDListMap, locRS);

    if (!locRS.allSuccess())
    {
      String errMsg = s_gMsgBundle.getMessage("0814", true,
                                              new String[] { localNode });
      rSet.addResult(nodeList, 2);
      rSet.addErrorDescription(new ErrorDescription(errMsg));
      return;
    }

    // A missing list means no volume groups were found locally. The empty list then leads to the
    // no-match handling below.
    List<StorageData> listVGonLocalNode = nodeSDListMap.get(localNode);

    // no VGs were found on the local node
    if (listVGonLocalNode == null)
      listVGonLocalNode = new ArrayList<StorageData>();

    // The first entry's signature stands for the shared set, and the first local volume group with
    // an equal non-null signature passes the check.
    String signOfSharedSet = stData.getSignatureString();
    VerificationUtil.traceAndLog("Common signature in shared set is '%s'", signOfSharedSet);
    String signOfLocalVG;

    for (StorageData stDataLocal : listVGonLocalNode)
    {
      signOfLocalVG = stDataLocal.getSignatureString();
      VerificationUtil.traceAndLog("Signature of VG '%s' on local node is '%s'", stDataLocal.getID(), signOfLocalVG);

      // The shared signature is compared literally with the local VG signature.
      if ((signOfLocalVG != null) &&
          signOfLocalVG.equals(signOfSharedSet))
      {
        VerificationUtil.traceAndLog("Match found with VG '%s", stDataLocal.getID());
        return;
      }
    }

    // With no local match, discovery mode clears the map, which makes getIdBasedStorageData drop
    // the ID. Otherwise every node gets status 3 with a message naming the signature and the local
    // node.
    if (m_scCtx.isDiscovery())
      nodeSDmap.clear();
    else
    {
      rSet.addResult(nodeList, 3);
      // there is no match found between signature of shared VGs and the local VG.
      String errMsg = s_gMsgBundle.getMessage("0815", true,
        new String[] {signOfSharedSet, localNode});

      rSet.addErrorDescription(new ErrorDescription(errMsg));
    }
  }

  /**
   * An id recognized as an Exadata path is accepted as a DISK on every node without querying any
   * node. Otherwise the map is left unchanged.
   */
  private void checkStorageForExadata(String id, String[] nodeList, HashMap<String, StorageData> nodeSDmap)
  {
    if (!StorageUtil.isExadataPath(id))
    {
      Trace.out("Storage id does not specify a cell os path");
      return;
    }

    for (String node: nodeList)
    {
      StorageData stData = new StorageData(id, StorageType.DISK);
      nodeSDmap.put(node, stData);
    }
  }

  /**
   * Uses the ASMLib stamp results. If no node succeeded, the map is left empty so the next
   * resolver is tried. Otherwise every node gets an entry: a DISK where its stamp check passed, or
   * an untyped entry carrying its errors.
   */
  private void checkASMLibManagedDisks(String id, String[] nodeList, HashMap<String, StorageData> nodeSDmap)
  {
    ResultSet checkStampResultSet;

    checkStampResultSet = sStorageUtil.processASMStamp(nodeList, id);

    if (!checkStampResultSet.anySuccess())
    {
      Trace.out("Storage id is not managed by ASMLib");
      return;
    }

    for (String node: nodeList)
    {
      Result nodeResult = checkStampResultSet.getResult(node);

      if (nodeResult.getStatus() == 1)
      {
        StorageData stData = new StorageData(id, StorageType.DISK);
        nodeSDmap.put(node, stData);
      }
      else
      {
        // The errors are attached to the type entity, so checkSharedness later treats this node as
        // having no valid type and gives it status 2.
        StorageData stData = new StorageData(id);

        for (VerificationError ve : nodeResult.getErrors()) {
          stData.getStorageType().addErrDesc(new ErrorDescription(ve.getErrorMessage()));
        }
        nodeSDmap.put(node, stData);
      }
    }
  }

  /**
   * Looks the id up in ASM disk group data read through kfod on a node where ASM is running. A
   * matching group gives every node an ASMDGData with that group's size and free space; a kfod or
   * verification error instead gives every node an entry carrying the error; any other outcome
   * leaves the map empty.
   */
  private void checkStorageForASM(String id, String[] nodeList, HashMap<String, StorageData> nodeSDmap)
  {
    Vector<String[]> asmDGdata = null;
    // The message is built in advance and has an exception message appended only when a kfod or
    // verification exception occurs.
    String             errMsg = s_gMsgBundle.getMessage("11420", true, new String[] {id});
    boolean            isException = false;

    VerificationUtil.traceAndLog("id='%s' ; nodeList='%s'", id, VerificationUtil.strArr2List(nodeList));

    // An empty id or one starting with the file separator is taken to be a file system path and
    // not a disk group.
    if(!VerificationUtil.isStringGood(id) || id.startsWith(FSEP))
    {
      VerificationUtil.traceAndLog("Storage id does not specify an ASM DG");
      return;
    }

    String localNode = VerificationUtil.getLocalNode();
    List<String> checkNodeList = new ArrayList<String>();
    checkNodeList.addAll(Arrays.asList(nodeList));

    // The local node is added to the nodes whose ASM status is checked, but entries are still
    // created only for the nodes in nodeList.
    if(!checkNodeList.contains(localNode)) {
      checkNodeList.add(localNode);
    }

    try {
      // ASM is queried only when CRS or HA is configured. Otherwise asmDGdata stays null and,
      // without an exception, no entries are added.
      if (m_gCtx.isCRSConfigured() || m_gCtx.isHAConfigured())
      {
        VerificationUtil.traceAndLog("isCRSConfigured='%s'", m_gCtx.isCRSConfigured());
        VerificationUtil.traceAndLog("isHAConfigured='%s'", m_gCtx.isHAConfigured());
        List<String> runningNodeList = new ArrayList<String>();
        List<String> failedNodeList = new ArrayList<String>();

        new ASMDiskGroupsUtil().checkASMRunning(checkNodeList.toArray(new String[0]), runningNodeList, failedNodeList);

        VerificationUtil.traceAndLog("runningNodeList='%s'", VerificationUtil.strList2List(runningNodeList));
        VerificationUtil.traceAndLog("failedNodeList='%s'", VerificationUtil.strList2List(failedNodeList));

        if (runningNodeList.size() != 0)
        {
          String kfodLocation;
          KFODUtil kfodUtil;

          // The disk group data is read once, through the kfod of the first node where ASM is
          // running, and applied to all nodes.
          String node = runningNodeList.get(0);
          kfodLocation = VerificationUtil.getKFODLocation(node, false);
          VerificationUtil.traceAndLog("kfodLocation='%s'", kfodLocation);
          kfodUtil = new KFODUtil(kfodLocation);
          VerificationUtil.traceAndLog("Calling kfodUtil.getDiskGroupData()");
          asmDGdata = kfodUtil.getDiskGroupData(node);
        }
      }
    } catch (ASMDiskGroupsUtilException e) {
      // This exception leaves isException false, so no error entries are added and the next
      // resolver is tried.
      VerificationUtil.traceAndLog("IGNORED: %s : %s", e.getClass(), e.getMessage() );
      // storage id is not ASM or other exception
    } catch (CmdToolUtilException e) {
      VerificationUtil.traceAndLog("EXCEPTION: %s : %s", e.getClass(), e.getMessage() );
      errMsg = errMsg + LSEP + e.getMessage();
      isException = true;
    } catch (VerificationException e) {
      VerificationUtil.traceAndLog("EXCEPTION: %s : %s", e.getClass(), e.getMessage());
      errMsg = errMsg + LSEP + e.getMessage();
      isException = true;
    }


    if(asmDGdata != null) {
      // match the length of the path provided for ASM disk group
      // Examples: disk group names are DATA and DATA1.
      //   > '+DATA1'  should NOT match DATA
      //   > '+DATA1/' is matched to DATA1

      String upperPath = id.toUpperCase();

      for(String[] asmDGarray : asmDGdata) {
        VerificationUtil.traceAndLog("ASM diskgroup data: " + VerificationUtil.strArr2List(asmDGarray));
        // Index 3 holds the group name, while 0 and 1 hold the size and free space in MB. Example:
        // "+DATA1/" does not match DATA, since it is neither "+DATA" nor "DATA" and does not start
        // with "+DATA/", but it does match DATA1 because it starts with "+DATA1/".
        String upperDG   = asmDGarray[3].toUpperCase();

        // The path matches the disk group if it is '+DG' (or starts with
        // '+DG:' when it contains a colon), 'DG', or starts with '+DG/'
        if (!(upperPath.contains(":")? upperPath.startsWith("+" + upperDG + ":") :
          upperPath.equalsIgnoreCase("+" + upperDG))
          && !upperPath.equalsIgnoreCase(upperDG)
          && !upperPath.startsWith("+" + upperDG + "/"))
        {
          VerificationUtil.traceAndLog("NO match is found");
          continue;
        }

        VerificationUtil.traceAndLog("A DG match is found");
        // Both values are parsed from text as doubles in MB. A value that is not numeric would
        // throw NumberFormatException out of this method.
        StorageSize stSize  = new StorageSize(
            Double.parseDouble(asmDGarray[0]),
                               StorageUnit.MBYTE);
        StorageSize stFree  = new StorageSize(Double.parseDouble(asmDGarray[1]),
                                       StorageUnit.MBYTE);

        // All node entries share the same StorageSize objects, and the id kept in each entry is
        // the path as supplied.
        for(String node: nodeList) {
          VerificationUtil.traceAndLog("Instantiating ASMDGData for node '%s'", node);
          ASMDGData stData = new ASMDGData(id);
          stData.setStorageSize(stSize);
          stData.setFreeSpace(stFree);

          nodeSDmap.put(node, stData);
        }
        // Only the first matching disk group is used.
        break;
      }
    }
    else {
      // asmDGData array is null
      VerificationUtil.traceAndLog("asmDGData is NULL");

      // Entries with errors are added only after a kfod or verification exception. Their errors go
      // on the type entity, so later checks fail these nodes.
      if(isException) {
        VerificationUtil.traceAndLog("Adding StorageData entries with error details");
        for(String node: nodeList) {
          StorageData stData = new StorageData(id);
          stData.getStorageType().addErrDesc(new ErrorDescription(errMsg));
          nodeSDmap.put(node, stData);
        }
      }
    }

    VerificationUtil.traceAndLog("Returning with '%s' entries in nodeSDmap", nodeSDmap.size());
  }

  /**
   * Runs exectask -getfstype on one node and parses the file system type from the output. Parse
   * problems are recorded in rslt.
   */
  public StorageType getFileSystem(String node, String id, Result rslt)
  {
    String[] args = { "-getfstype", id };
    VerificationCommand cmd = new VerificationCommand(node, args, null);
    cmd.execute();
    return (new StorageDataParser(m_scCtx).parseFSTypeOutput(cmd, rslt));
  }

  /**
   * Decides whether the user can read and write the storage by building octal masks from the
   * permission classes that apply to the user. Both reading and writing must be possible for true.
   * Per-node details go into rslt, starting with the raw permission string.
   */
  public boolean hasReadWritePerms(String node, StorageData stData, String user,
                      Result rslt)
  {
    boolean retVal = true;

    // On non-Unix systems the check always passes.
    if (!m_isUnix)
      return true;

    String stID        = stData.getID();
    String stOwner     = stData.getOwner();
    String stGroup     = stData.getGroup();
    String stPermsStr  = stData.getPerms();
    rslt.addResultInfo(stPermsStr);
    VerificationUtil.traceAndLog(
         "Storage '%s' has owner=%s group=%s perms=%s on node '%s'",
         stData.getID(), stOwner, stGroup, stPermsStr, node);

    // if path doesn't exists then no work to check for read/write perms
    if(!VerificationUtil.isStringGood(stPermsStr)) {
      // An empty permission string means the path was not found, so there is nothing to check and
      // the method reports true.
      return true;
    }

    // Permissions are parsed as octal digits, matching the octal bit masks below. The
    // check passes if any "other", group or owner bit of a class that applies to the user is set.
    int    stPerms    = Integer.parseInt(stPermsStr, 8);

    int    rMask  = 0, wMask = 0;

    // check whether the group of the user is member of the group of the storage.
    // If so, then see whether the user has read and write permission
    rMask = 04;  wMask = 02;

    // The user's groups are read on the node itself with exectask -getgroups, so membership is
    // evaluated where the storage is.
    List<String> groupsForUser = getGroups(node, user, rslt);
    if (groupsForUser.contains(stGroup)) {
      rMask |= 040;
      wMask |= 020;
    }

    if (user.equals(stOwner)) {
      rMask |= 0400;
      wMask |= 0200;
    }

    VerificationUtil.traceAndLog(
       "rMask = " + Integer.toString(rMask, 8) + ". wMask = " + Integer.toString(wMask, 8));

    // Example: perms "640" gives 0640. If the user is only in the group, rMask is 044 and wMask is
    // 022; 0640 & 044 is nonzero, so reading passes, but 0640 & 022 is 0, so writing fails and the
    // result is false.
    if ((stPerms & rMask) == 0)
    {
      VerificationUtil.traceAndLog("Storage '%s' did not have read access on node '%s'", stID, node);
      retVal = false;
    }

    if ((stPerms & wMask) == 0)
    {
      VerificationUtil.traceAndLog(
                  "Storage '%s' did not have write access on node '%s'", stID, node);
      retVal = false;
    }

    return retVal;
  }

  /**
   * Runs exectask -getgroups for the user on the node and parses the list of group names. Parse
   * problems are recorded in rslt.
   */
  public List<String> getGroups(String node, String user, Result rslt)
  {
    String[] args = { "-getgroups", user };
    VerificationCommand cmd = new VerificationCommand(node, args, null);
    cmd.execute();
    return (new StorageDataParser(m_scCtx).parseGetGroupsOutput(cmd, rslt));
  }

  /**
   * Only DISK data carries a partition count; every other type gives -1.
   */
  public int getNumDiskPartitions(StorageData stData)
  {
    if(stData.getStorageTypeEnum() == StorageType.DISK)
      return ((DiskData) stData).getNumPartitions();

    return -1;
  }

  /**
   * Returns a one-entry map from bundle name to message id for the "type not suitable" message of
   * a usage type. Usage types not listed here fall back to the Prvf bundle.
   */
  static HashMap<String, String> getSuitabilityMsg(OracleFileType usageType)
  {
    // Returns the message bundle and message id reporting that a storage
    // type is not suitable for the given usage type.
    HashMap<String, String> h = new HashMap<String, String>();

    switch (usageType)
    {
    case GI_SOFTWARE:
      h.put("Prvg", "13609");
      break;
    case RAC_SOFTWARE:
      h.put("Prvg", "11501");
      break;
    case RAC_DATA_FILES:
      h.put("Prvg", "11502");
      break;
    case RAC_OCR_VDISK:
      h.put("Prvg", "11503");
      break;
    case SI_SOFTWARE:
      h.put("Prvg", "11504");
      break;
    case SI_DATA_FILES:
      h.put("Prvg", "11505");
      break;
    case ASM:
      h.put("Prvg", "11506");
      break;
    default:
      h.put("Prvf", "7000");
      break;
    }

    return h;
  }

  // Based on the usage type, return the list of storage types that could be
  // discovered.
  public List<StorageType> getDiscoverableStorageTypes()
  {
    // The set of types depends on the context's usage type, release and ASM flag. The integer
    // codes from StorageUtil are converted to enums in the same order.
    OracleFileType usageType = m_scCtx.getUsageType();
    String release = m_scCtx.getRelease();
    boolean considerASMStorage = m_scCtx.considerASMStorage();

    VerificationUtil.traceAndLog("usageType=%s release=%s considerASMStorage=%s",
        usageType, release, considerASMStorage);

    int[] discoverableTypesInt =
      sStorageUtil.getDiscoveryTypes(usageType, release,
                                    considerASMStorage);

    List<StorageType> discoverableTypesEnum =
      new ArrayList<StorageType>();

    for (int discTypeInt : discoverableTypesInt)
    {
      discoverableTypesEnum.add(sStorageUtil.getTypeEnum(discTypeInt));
    }

    return discoverableTypesEnum;
  }

  /**
   * Integer codes that getSupportedFileTypes understands. For example, checkUsageCompatibility
   * compares against 14 for ACFS. Enum values not listed map to -1.
   */
  public static int getTypeIntFromEnum(StorageType typeInEnum)
  {
    switch (typeInEnum)
    {
      case DISK:
        return 1;
      case DISK_PARTITION:
        return 6;
      case NFS:
        return 2;
      case FILESYSTEM:
        return 5;
      case VXDG:
        return 3;
      case VXVOLUME:
        return 4;
      case LVMDG:
        return 11;
      case LVMLV:
        return 12;
      case GPFS:
        return 10;
      case OCFS:
        return 7;
      case OCFS2:
        return 8;
      case SAMFS:
        return 15;
      case QFS:
        return 16;
      case ACFS:
        return 14;
      case ASMDG:
        return 13;
      case VXFS:
        return 17;
      case TMPFS:
        return 19;
      default: return -1;
    }
  }

  /**
   * Builds the exectask -getstinfo command for one node and type. DISK and OCFS2 may need a third
   * argument, so the array is rebuilt for them.
   */
  public VerificationCommand getDiscoveryCommand(
                        StorageType type, String node)
  {
    String[]    args = new String[2];
    args[0] = "-getstinfo";

    switch(type) {
      case DISK:
        if(m_isUnix) {
          // When ASM discovery paths are configured on Unix, they are joined into one string and
          // shell-escaped for the target node before being passed as the third argument.
          List<String> listASMdisc =
                          m_scCtx.getDiscoveryASMPaths();
          if(listASMdisc == null || listASMdisc.size() == 0) {
            args[1] = "-getdiskinfo";
          }
          else {
            args    = new String[3];
            args[0] = "-getstinfo";
            args[1] = "-getdiskinfo";
            String strASMdisc = VerificationUtil.strCollection2String(listASMdisc);
            strASMdisc = VerificationUtil.getShellEscapedString(node, strASMdisc);
            args[2] = strASMdisc;
          }
        }
        else
          args[1] = "DISK";
        break;

      case NFS:
        args[1] = "-getnfsinfo";
        break;

      case VXDG:
        args[1] = "-getVXDGinfo";
        break;

      case VXVOLUME:
        args[1] = "-getVXVLinfo";
        break;

      case LVMDG:
        // Both LVM types use the same -getlvminfo query.
        args[1] = "-getlvminfo";
        break;

      case LVMLV:
        args[1] = "-getlvminfo";
        break;

      case GPFS:
        args[1] = "-getGpfsInfo";
        break;

      case OCFS:
        args[1] = "-getocfsinfo";
        break;

      case OCFS2:
        args    = new String[3];
        args[0] = "-getstinfo";
        args[1] = "-getocfs2info";
        // The third OCFS2 argument tells the remote side whether this is a command-line run or an
        // API run.
        args[2] = VerificationUtil.isCLIMode() ? "cmdline" : "apimode";
        break;

      default: break;
    }

    VerificationUtil.traceAndLog("args[0]='%s' args[1]='%s'", args[0], args[1]);
    return (new VerificationCommand(node, args, null));
  }

  /**
   * Converts a type name to its enum through StorageUtil's integer code. A name that StorageUtil
   * rejects gives StorageType.UNKNOWN instead of an exception.
   */
  public static StorageType getTypeEnumFromStr(String typeInStr)
  {
    int typeInInt = -1;

    try
    {
      typeInInt = StorageUtil.getTypeByStr(typeInStr);
    }
    catch (StorageException se)
    {
      return StorageType.UNKNOWN;
    }

    return StorageUtil.getTypeEnum(typeInInt);
  }

  /**
   * Traces one block per storage type with the device count and one numbered line per ID. Example
   * line: "1. /dev/sdb [2 nodes: n1,n2]", with the node list formatted by strArr2List.
   */
  void traceDiscoveredSet(
      HashMap<StorageType, HashMap<
        String, HashMap<
          String, StorageData>>> typeStorageMap)
  {
    if (typeStorageMap.size() == 0)
    {
      VerificationUtil.traceAndLog(LSEP + ">>> Nothing was discovered");
      return;
    }

    StorageType stType;
    HashMap<String, HashMap<String, StorageData>> idNodeSDmap;
    HashMap<String, StorageData> nodeSDmap;
    String id;
    String[] nodeList;
    String nodeListStr;
    StringBuilder sb = new StringBuilder();

    Iterator<StorageType> stIter1 = typeStorageMap.keySet().iterator();

    while (stIter1.hasNext())
    {
      stType = stIter1.next();
      idNodeSDmap = typeStorageMap.get(stType);
      sb.append(LSEP).append(String.format(
                           ">>>> Discovery details for storage type '%s' ...",
                           stType.name()));
      sb.append(LSEP + "   Count of devices = " + idNodeSDmap.size());

      Iterator<String> stIter2 = idNodeSDmap.keySet().iterator();
      // Numbering restarts at 1 for each storage type.
      int inx = 1;
      while (stIter2.hasNext())
      {
        id = stIter2.next();
        nodeSDmap = idNodeSDmap.get(id);
        nodeList = nodeSDmap.keySet().toArray(new String[0]);
        nodeListStr = VerificationUtil.strArr2List(nodeList);
        sb.append(LSEP).append(
                      String.format("       %d. %s [%d nodes: %s]", inx++, id,
                                    nodeList.length, nodeListStr));
      }

      sb.append(LSEP);
    }

    VerificationUtil.traceAndLog(sb.toString());
  }
}
