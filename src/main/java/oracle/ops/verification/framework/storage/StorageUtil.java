/*
 * Provides static helpers for storage verification. They map storage-type codes to names and
 * enums, expand wildcarded device discovery strings on a node, sort a device list into ASM-managed
 * and plain device paths, and probe the ASM Filter Driver (AFD) on cluster nodes. Expansion runs a
 * file-list command or an ASM stamp check through GlobalExecution, or kfod for ORCL:/AFD: strings.
 * processASMDiskStamps chains filterASMDiskStamps, isASMFilterDriverConfigured and getAFDDiskList
 * to decide where each device belongs. The AFD install and loaded checks cache per-node results in
 * two static ResultSets, and getAFDDiskList caches labels in a static table, so results persist
 * for the life of the class.
 */
package oracle.ops.verification.framework.storage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.cmdtools.AFDDriverUtil;
import oracle.cluster.cmdtools.ASMCMDUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.KFODUtil;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.impl.verification.StoragePathInfoImpl;
import oracle.cluster.impl.verification.StoragePathResultSetImpl;
import oracle.cluster.install.InstallException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.StoragePathResultSet;
import oracle.cluster.verification.StorageType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeSystem;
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
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Contains static-methods to perform Storage related checks.
 */

public class StorageUtil implements StorageConstants {
  /**
   * Two message bundles: s_msgBundle for the Prvf facility, used for messages such as 5300 and
   * 5301, and s_gMsgBundle for Prvg, which supplies most messages in this class.
   */
  protected static MessageBundle s_msgBundle =
    VerificationUtil.getMessageBundle("Prvf");
  protected static MessageBundle s_gMsgBundle =
    VerificationUtil.getMessageBundle("Prvg");

  /**
   * Set once in the static initializer and true only on the three distribution IDs tested there.
   * It also decides which type code getTypeByStr returns for the string OCFS.
   */
  private static boolean s_isOCFSsupported = false;
  /**
   * Starts at 8 and is changed to 7 by the static initializer when OCFS is supported. getTypeStr
   * names 7 OCFS and 8 OCFS2.
   */
  private static int OCFS_TYPE = 8;

  /**
   * Process-wide cache filled by getAFDDiskList, mapping node name to a table of AFD label to
   * device path. It stays null until the first supported call. Nodes already present are not
   * queried again, and clearAFDResultCache does not reset it.
   */
  private static Hashtable<String, Hashtable<String, String>> m_nodeWiseAFDDiskListTable =
    null;

  /**
   * ORCL and AFD are the stamp kinds that filterASMDiskStamps stores as map values. The colon
   * forms are the discovery-string prefixes that send expandDevicePaths to kfod instead of a
   * remote file listing.
   */
  private static final String ORCL_STAMP_TOKEN = "ORCL";
  private static final String ORCL_TOKEN = "ORCL:";
  private static final String AFD_STAMP_TOKEN = "AFD";
  private static final String AFD_TOKEN = "AFD:";
  private static final String ASM_DISK_NOT_LABELED_TOKEN = "#";
  /**
   * Prefixes that isExadataPath treats as Exadata cell paths. They only count when the setup is a
   * Cell OS setup.
   */
  private static final String EXADATA_PATH_CHARACTERS = "o/";
  private static final String EXADATA_QUORUM_PREFIX = "/dev/exadata_quorum/";
  /**
   * The Java literal holds the four characters \\.\, the Windows device namespace prefix. It is
   * stripped before stamps are matched or the stamp check runs, and prepended to ACFS volume
   * devices on Windows.
   */
  private static final String WINDEVICE_ROOT_TOKEN = "\\\\.\\";
  /**
   * Global verification context captured when the class loads. It supplies the CRS configuration
   * state, CRS home, Oracle base and node-add state used throughout.
   */
  private static GlobalVerificationContext m_globalCtx;

  /**
   * Per-node caches of the AFD installed and loaded command results. A node found here is answered
   * from the cache and the command is not run for it again; only clearAFDResultCache empties them.
   */
  private static ResultSet m_afdInstallRstSet = new ResultSet();
  private static ResultSet m_afdLoadRstSet = new ResultSet();

  static {
    // Runs once when the class loads. The distribution ID is compared case-insensitively, so for
    // example rhel3 sets s_isOCFSsupported and moves OCFS_TYPE from 8 to 7.
    String distID = VerificationUtil.getUniqueDistributionID();
    s_isOCFSsupported =
      distID.equalsIgnoreCase("RHEL3")
        || distID.equalsIgnoreCase("OEL3")
        || distID.equalsIgnoreCase("RHEL2");

    if (s_isOCFSsupported) {
      OCFS_TYPE = 7;
    }
    m_globalCtx = GlobalVerificationContext.getInstance();
  }

  /**
   * Check if the device paths has refereces to raw devices
   * @param locations The device paths to be checked.
   * @exception StorageException thrown when storage attribute fetching fails.
   */
  public static boolean isAnyRaw(String[] locations) throws StorageException {
    // Returns at the first non-ASM location whose TypeFinder lookup gives type 1, which getTypeStr
    // names Disk. ASM paths are skipped without a lookup. An empty array returns false, and a
    // failed lookup ends the scan with StorageException.
    for (String location : locations) {
      if (!VerificationUtil.isASMPath(location)) {
        StorageInfo sInfo =
          (new TypeFinder()).getStorageInstance(location);
        // check if it is an CRS managed devices raw or not
        if (sInfo.getType() == 1) {
          // TODO: currently we don't have a way to figure out if
          // given device path is also of crs managed. it's ok for
          // now.
          return true;
        }
      }
    }
    return false;
  }

  /**
   * check if the list of storages is compatible for the given storage type
   * @throws StorageException 
   */
  public static boolean isValidStorageType(String[] nodeList,
                                           StorageInfo stInfo,
                                           OracleFileType usageType,
                                           String release,
                                           boolean considerASMStorage) throws StorageException {
    // The node list is used only in the trace and, for ACFS, in the RIM node lookup below.
    String nodeListStr = VerificationUtil.strArr2List(nodeList);
    Trace.out("nodeList=" + nodeListStr + "; path=" + stInfo.getPath() + "; type=" +
                  stInfo.getTypeStr());

    // The supported codes depend on usage type, release and whether ASM storage counts. Their
    // display names are built here only so that the exception message can list them.
    int[] supportedStorageTypes =
      sStorageUtil.getSupportedFileTypes(usageType, release,
                                         considerASMStorage);

    List<String> supportStorageTypesStr = new ArrayList<String>();

    for (int supportStorageType : supportedStorageTypes) {
      supportStorageTypesStr.add(sStorageUtil.getTypeStr(supportStorageType));
    }

    // Linear scan where supported becomes true on the first code equal to the storage type. For
    // example, an ACFS path (type 14) checked for a usage whose supported list holds 14 passes
    // here and then goes on to the ACFS node check below.
    boolean supported = false;
    for (int supportedType : supportedStorageTypes) {
      if (stInfo.getType() == supportedType) {
        Trace.out("The file type '" + stInfo.getTypeStr() +
                      "' is found suitable for: " + usageType.name());
        supported = true;
        break;
      }
    }

    if (!supported) {
      Trace.out("The file type for '" + stInfo.getPath() + "'" +
                    " is not found suitable for:" + usageType.name());
      // The suitability map for the usage supplies both the message ID (its first value) and the
      // bundle facility (its first key) for the thrown exception. The message arguments are path,
      // type name, release and the comma-joined supported type names.
      HashMap<String, String> h =
        StorageDataHandler.getSuitabilityMsg(usageType);
      throw new StorageException(h.values().iterator().next(), true,
                                 new String[] { stInfo.getPath(),
                                                stInfo.getTypeStr(),
                                                release,
                                                VerificationUtil.strCollection2String(supportStorageTypesStr,
                                                                                      ", ") },
                                 h.keySet().iterator().next());
    }

    // Type 14 is ACFS per getTypeStr. On a big cluster, RIM nodes among the requested nodes make
    // the path unsuitable, and message 11500 is raised with the path and those nodes.
    if (stInfo.getType() == 14) {
      try {
        NodeManager nm =
          (NodeManagerFactory.getInstance()).getNodeManager();
        if (nm.isBigCluster()) {
          String[] rimNodes =
            nm.getNodes(nodeList, NodeRoleCapability.RIM);
          // Only a null result from getNodes lets the ACFS path through on a big cluster.
          if (rimNodes != null) {
            Trace.out("ACFS path %s is not suitable for rim nodes %s",
                      new Object[] { stInfo.getPath(),
                                     VerificationUtil.strArr2List(rimNodes) });
            throw new StorageException("11500", true,
                                       new String[] { stInfo.getPath(),
                                                      VerificationUtil.strArr2List(rimNodes) },
                                       "Prvg");
          }
        }
      } catch (NodeManagerFactoryException e) {
        Trace.out(5, "IGNORED: %s : %s", new Object[] { e.getClass(),
                  e.getMessage() });
        // ignored
      } catch (NoSuchNodesException e) {
        Trace.out(5, "IGNORED: %s : %s", new Object[] { e.getClass(),
                  e.getMessage() });
        // ignored
      } catch (NodeManagerException e) {
        Trace.out(5, "IGNORED: %s : %s", new Object[] { e.getClass(),
                  e.getMessage() });
        // ignored
      }
    }
    // Reaching here means the type is supported and, for ACFS, no RIM conflict was found.
    // Unsuitability is reported only by exception; this method never returns false.
    return true;
  }

  /**
   * Wrapper method for calling StorageUtil.expandDevicePaths method. In case of any
   * runtime error invovled, the error is added to 'resultSet' which can be later
   * uploaded into engine ResultSet of verification task.
   *  
   * @param node the node where the expansion should be performed
   * @param deviceString the wildcarded devices to be expanded
   * @return List<String> the expanded devices
   * 
   */
  public static List<String> expandDevicePaths(String node,
                                               String[] deviceString) {
    // Errors from the expansion go to a throwaway ResultSet, so callers of this overload see only
    // the returned list. A pattern that fails to expand simply contributes no paths.
    ResultSet resultSet = new ResultSet();
    return expandDevicePaths(node, deviceString, resultSet);
  }

  /**
   * Expands wildcarded device string into list of paths.
   * <p>Examples of supported discovery string expansions</p>
   * <pre>
   * VALUE   EXAMPLE    DESCRIPTION
   * ------  ---------  --------------------------------------------------
   * string  ORCL:*     Only returns disks that are marked as ASM disks
   * string  /dev/sd*   Returns all disks that match the pattern /dev/sd*
   * string  /dev/sd**  Returns all disks under /dev that begin with sd
   * </pre>
   * <p>
   *  NOTE: Currently on Windows the above discovery string only logical device can be specified. e.g. "D:\\">, d:\\mydir\\* for an exapnsion
   * @param node On which the expansion should be done 
   * @param deviceString Devices to be expanded
   * @param resultSet Adds any problems found to the resultset passed
   * @return List of expanded paths, 
   */
  public static List<String> expandDevicePaths(String node,
                                               String[] deviceString,
                                               ResultSet resultSet) {
    // Collects paths from all entries in input order. Duplicates across entries are kept; the
    // node-array overload removes them.
    List<String> deviceListAll = new ArrayList<String>();
    List<String> m_deviceList;
    List<String> discoveredDeviceList = new ArrayList<String>();

    // Each entry takes one of four routes. An entry without a wildcard passes through unchanged,
    // and an Exadata cell path is skipped. An ORCL:/AFD: string is resolved by kfod on the local
    // node. Anything else is expanded on the target node, by a file listing on Unix or an ASM
    // stamp check elsewhere.
    for (String device : deviceString) {
      m_deviceList = new ArrayList<String>();
      if (VerificationUtil.containsWildCard(device)) {
        // Skip the Cell OS path for expansion, these paths are also not relative to
        // local node.
        if (isExadataPath(device)) {
          VerificationUtil.traceAndLog("Skipping cell os path " + device);
          continue;
        }
        String localNode = VerificationUtil.getLocalNode();
        // Trimming happens after the Exadata test, which trims on its own, so the kfod and command
        // routes both see the trimmed string.
        device = device.trim();
        Trace.out("Disovery string is : " + device);
        if (!device.startsWith(ORCL_TOKEN) &&
            !device.startsWith(AFD_TOKEN)) { //not in asm library
          GlobalExecution globalExec = new GlobalExecution();
          ResultSet rsltSet = new ResultSet();
          // A null node means the local node. The reassignment persists for the remaining entries
          // of the loop.
          if (node == null) {
            node = localNode;
          }

          String cmd = null;
          NativeSystem nativeSystem =
            (new SystemFactory()).CreateSystem();
          if (nativeSystem.isUnixSystem()) {
            // The file-list command and the pattern are wrapped together in single quotes. For
            // example, /dev/sd* yields one quoted string that holds the list command followed by
            // /dev/sd*, and runGenericCmd runs it on the target node.
            cmd =
                "'" + VerificationUtil.getFileListCommand() + " " + device +
                "'";

            if (Trace.isLevelEnabled(5))
              Trace.out("expandDevicePaths: Command is : " + cmd);

            globalExec.runGenericCmd(new String[] { node }, cmd, rsltSet);
            Result result = rsltSet.getResult(node);

            // Statuses 1 and 4 mean the remote execution itself completed. The command's own exit
            // status is then parsed from the first result-info element, and only an exit status of
            // 0 leads to parsing the output lines held in element 1.
            if ((result.getStatus() == 1) ||
                (result.getStatus() == 4)) {
              // check command execution status
              String outStr =
                (String)result.getResultInfoSet().firstElement();
              Trace.out("outStr=" + outStr);
              String exitStat =
                VerificationUtil.fetchVerificationResult(outStr);
              Trace.out("exitStat=" + exitStat);
              if (exitStat != null && exitStat.contentEquals("0")) {
                // command was successful
                String[] cmdOut =
                  (String[])((String[])result.getResultInfoSet().get(1));

                // parseFileListOutput turns the raw listing lines into paths, and they are
                // appended to the overall list.
                m_deviceList = VerificationUtil.parseFileListOutput(cmdOut);

                if (Trace.isLevelEnabled(5)) {
                  for (int i = 0; i < cmdOut.length; i++) {
                    Trace.out("expandDevicePaths: Command output is : " +
                                  cmdOut[i]);
                  }
                }
                deviceListAll.addAll(m_deviceList);
              } else {
                if (Trace.isLevelEnabled(5)) {
                  Trace.out("Failed to expand wildcarded device string " +
                                device);
                }
                // A nonzero or unparsable exit records message 12810 with the pattern against the
                // node and sets status 2 in the caller's resultSet. Processing then moves on to
                // the next entry.
                resultSet.addErrorDescription(node,
                                              new ErrorDescription(s_gMsgBundle.getMessage("12810",
                                                                                           true,
                                                                                           new String[] { device })));
                resultSet.addResult(node, 2);
              }
            } else {
              if (Trace.isLevelEnabled(5)) {
                Trace.out("Wildcard expansion operation failed for device string " +
                              device);
              }
              resultSet.addErrorDescription(node,
                                            new ErrorDescription(s_gMsgBundle.getMessage("12810",
                                                                                         true,
                                                                                         new String[] { device })));
              // The same error and status are recorded when the remote execution itself did not
              // complete.
              resultSet.addResult(node, 2);
            }
          } else {
            //  On Windows when the discover string is '\\.\' should be skipped
            if (device.startsWith(WINDEVICE_ROOT_TOKEN)) {
              Trace.out("The discovery string name " + device +
                            " contains windows device root token prefix ");
              device =
                  device.substring(WINDEVICE_ROOT_TOKEN.length());
            }

            Trace.out("Discovery string is : " + device);
            // checkAsmStamp puts all discovered devices into one string in the first result-info
            // element, which string2strArr splits. Any status other than 1 records message 12810
            // and status 2.
            globalExec.checkAsmStamp(new String[] { node }, device, true,
                                     rsltSet);
            Result result =
              (Result)rsltSet.getResultTable().get(node);

            String discoveredDevices = null;
            // Reset for each entry, so an empty or unusable discovery string adds nothing.
            discoveredDeviceList = new ArrayList<String>();
            if (result.getStatus() == 1) {
              discoveredDevices =
                  (String)result.getResultInfoSet().elementAt(0);
              Trace.out("Discovered devices : " + discoveredDevices);
              if (VerificationUtil.isStringGood(discoveredDevices)) {
                discoveredDeviceList =
                    Arrays.asList(VerificationUtil.string2strArr(discoveredDevices));
              }
              if (!discoveredDeviceList.isEmpty()) {
                deviceListAll.addAll(discoveredDeviceList);
              }
            } else {
              Trace.out("Wildcard expansion operation failed for device string " +
                            device);
              resultSet.addErrorDescription(node,
                                            new ErrorDescription(s_gMsgBundle.getMessage("12810",
                                                                                         true,
                                                                                         new String[] { device })));
              resultSet.addResult(node, 2);
            }
          }
        } else {
          // Starts empty so that, when no kfod location is found, the trace and addAll below see
          // an empty key set and contribute nothing.
          Hashtable<String, String> asmDiskLabels =
            new Hashtable<String, String>();
          //handle asm library disks
          KFODUtil kUtil = null;
          String kfodLoc = null;
          try {
            // Call asmcmd to determine kfod location
            if (VerificationUtil.isCRSConfigured()) {
              kfodLoc =
                  VerificationUtil.getKFODLocation(localNode, false);
              Trace.out("Kfod location obtained " + kfodLoc);
              if (VerificationUtil.isStringGood(kfodLoc))
                kUtil = new KFODUtil(kfodLoc, false);
            } else {
              kfodLoc = VerificationUtil.getKFODLocation(localNode, true);
              Trace.out("Kfod location obtained " + kfodLoc);
              if (VerificationUtil.isStringGood(kfodLoc)) {
                kUtil = new KFODUtil(kfodLoc, true);
                kUtil.setOracleBaseLocation(m_globalCtx.getOracleBase());
              }
            }
            if (kUtil != null) {
              asmDiskLabels =
                  kUtil.getASMDiskLabelTable(localNode, device);
            }
            Trace.out("Disocvery string : " + device +
                          " discovered devices: " + asmDiskLabels.keySet());
            // Only the keys of the kfod label table are returned as expanded devices.
            deviceListAll.addAll(new ArrayList<String>(asmDiskLabels.keySet()));
          } catch (VerificationException ve) {
            VerificationUtil.traceAndLog("failed to get kfod location. " +
                                             ve.getMessage());
            String errMsg = ve.getMessage();
            resultSet.addResult(localNode, 2);

            ErrorDescription errDesc =
              new ErrorDescription(errMsg);
            resultSet.addErrorDescription(errDesc);
          } catch (CmdToolUtilException ce) {
            VerificationUtil.traceAndLog("failed to run kfod command. " +
                                             ce.getMessage());
            String errMsg = ce.getMessage();
            resultSet.addResult(localNode, 2);
            ErrorDescription errDesc =
              new ErrorDescription(errMsg);
            resultSet.addErrorDescription(errDesc);
          }
        }
      } else {
        deviceListAll.add(device);
      }
    }
    return deviceListAll;
  }

  /**
   * Wrapper for <code>expandDevicePaths(String nodelist[], String deviceString)</code>
   * returns a unique list of devices using HashSet on deviceList
   * @param nodeList These are the nodes on which the expansion should happen
   * @param deviceString The device string to be expanded
   * @param resultSet adds any issues found during the expansion
   * @return List of paths expanded (no duplicates)
   */
  public static Set<String> expandDevicePaths(String[] nodeList,
                                              String[] deviceString,
                                              ResultSet resultSet) {
    // Each node expands every entry, and the results are merged into a HashSet, so a path found on
    // several nodes appears once and order is not kept. All nodes share the caller's resultSet, so
    // errors from every node accumulate there.
    Set<String> expandedDevicePathSet = new HashSet<String>();
    for (String node : nodeList) {
      List<String> expandedDevicePathNode =
        expandDevicePaths(node, deviceString, resultSet);
      if (expandedDevicePathNode != null) {
        expandedDevicePathSet.addAll(expandedDevicePathNode);
      }
    }
    return expandedDevicePathSet;
  }

  /**
   * Wrapper for <code>expandDevicePaths(String nodelist[], String deviceString)</code>
   * returns a unique list of devices using HashSet on deviceList
   * 
   * @param nodeList nodelist
   * @param deviceString device string to be expanded
   * @return Set<String> containing unique list of devices.
   */
  public static Set<String> expandDevicePaths(String[] nodeList,
                                              String[] deviceString) {
    // Errors from all nodes are discarded with this temporary ResultSet.
    ResultSet resultSet = new ResultSet();
    return expandDevicePaths(nodeList, deviceString, resultSet);
  }
  
  /**
   * checks if the raw device check is enabled or not.
   */
  public static boolean isRawDiscoveryEnabled() {
    // Enabled by default. Only the configured value FALSE, in any letter case, disables it; a
    // missing value or any other text, such as no, leaves it enabled.
    boolean enabled = true;
    String configVal =
        VerificationUtil.getConfiguredValue("CV_RAW_CHECK_ENABLED", false);
    if (null != configVal) {
      if (configVal.equalsIgnoreCase("FALSE")) {
        enabled = false;
      }
    }
    if (Trace.isTraceEnabled()) {
      Trace.out("RawDiscovery enabled? " + enabled);
    }
    return enabled;
  }

  /**
   * returns the string representation of the storage type specified
   */
  public static String getTypeStr(int type) {
    // Codes missing from the switch, such as 9, 18 and 20, and any other value give Unknown. Every
    // code that getTypeByStr returns has a name here.
    switch (type) {
      case 1:
        return "Disk";
      case 2:
        return "NFS";
      case 3:
        return "Vx Disk Group";
      case 4:
        return "Vx Volume";
      case 5:
        return "File System";
      case 6:
        return "Disk Partition";
      case 7:
        return "OCFS";
      case 8:
        return "OCFS2";
      case 10:
        return "GPFS(mmfs)";
      case 11:
        return "Native DG";
      case 12:
        return "Native LV";
      case 13:
        return "ASM Disk Group";
      case 14:
        return "ACFS";
      case 15:
        return "SAM File System";
      case 16:
        return "Quick File System";
      case 17:
        return "VXFS";
      case 19:
        return "Temporary File System";
      case 21:
        return "NTFS";
      default:
        return "Unknown";
    }
  }

  /**
   * Joins the names with a comma and space, so {13, 14} gives ASM Disk Group, ACFS. Unknown codes
   * appear as Unknown.
   */
  public static String getTypesListByStr(int[] typesIntArr) {
    List<String> typesStrList = new ArrayList<String>();
    for (int typeInt : typesIntArr) {
      typesStrList.add(StorageUtil.getTypeStr(typeInt));
    }

    return VerificationUtil.strCollection2String(typesStrList, ", ");
  }

  /**
   * Covers the same code set as getTypeStr. Any other code maps to StorageType.UNKNOWN, so the
   * result is never null.
   */
  public static StorageType getTypeEnum(int type) {
    switch (type) {
      case 1:
        return StorageType.DISK;
      case 2:
        return StorageType.NFS;
      case 3:
        return StorageType.VXDG;
      case 4:
        return StorageType.VXVOLUME;
      case 5:
        return StorageType.FILESYSTEM;
      case 6:
        return StorageType.DISK_PARTITION;
      case 7:
        return StorageType.OCFS;
      case 8:
        return StorageType.OCFS2;
      case 10:
        return StorageType.GPFS;
      case 11:
        return StorageType.LVMDG;
      case 12:
        return StorageType.LVMLV;
      case 13:
        return StorageType.ASMDG;
      case 14:
        return StorageType.ACFS;
      case 15:
        return StorageType.SAMFS;
      case 16:
        return StorageType.QFS;
      case 17:
        return StorageType.VXFS;
      case 19:
        return StorageType.TMPFS;
      case 21:
        return StorageType.NTFS;
      default:
        return StorageType.UNKNOWN;
    }
  }

  /**
   * Matching is exact and case-sensitive, and several strings share a code: DISK and SCSI give 1,
   * NFS and NFS3 give 2, the IBM/HPX disk-group names give 11 and the logical-volume names give
   * 12. An unrecognized string, including lower-case fs, is traced and throws StorageException.
   */
  public static int getTypeByStr(String str) throws StorageException {
    int type = -1;

    if (str.equals("FS"))
      type = 5;
    else if (str.equals("DISK"))
      type = 1;
    else if (str.equals("SCSI"))
      type = 1;
    else if (str.equals("VXVOLUME"))
      type = 4;
    else if (str.equals("NFS"))
      type = 2;
    else if (str.equals("NFS3"))
      type = 2;
    else if (str.equals("SAMFS"))
      type = 15;
    else if (str.equals("QFS"))
      type = 16;
    else if (str.equals("GPFS"))
      type = 10;
    else if ((str.equals("IBMDG")) || (str.equals("HPXDG")))
      type = 11;
    else if ((str.equals("IBMLV")) || (str.equals("HPXLV")))
      type = 12;
    else if (str.equals("OCFS"))
      if (s_isOCFSsupported) {
        // OCFS maps to 7 only on the distributions flagged when the class loaded; elsewhere it is
        // treated as OCFS2 (8).
        type = 7;
      } else {
        type = 8;
      }
    else if (str.equals("OCFS2"))
      type = 8;
    else if (str.equals("ACFS"))
      type = 14;
    else if (str.equals("ASM"))
      type = 13;
    else if (str.equals("VXFS"))
      type = 17;
    else if (str.equals("TMPFS"))
      type = 19;
    else if (str.equals("NTFS"))
        type = 21;
    else {
      Trace.out("_st_:String " + str + " is not a recognized type.");
      throw (new StorageException());
    }
    return type;
  }
  
  /**
   * filters disks given in the list by their ASM stamp pattern
   */
  public static HashMap<String, String>
  filterASMDiskStamps(List<String> deviceList) {
    // The result maps each original device string to ORCL, AFD or an empty string for a bare
    // label. A device is left out if it is null or empty, is an ASM path, or contains a file
    // separator without a stamp prefix.
    String orclStampToken = ORCL_STAMP_TOKEN;
    String afdStampToken = AFD_STAMP_TOKEN;
    HashMap<String, String> stampMap = new HashMap<String, String>();

    NativeSystem nativeSystem =
      new SystemFactory().CreateSystem();
    // On Unix the prefixes gain a colon, so ORCL:DISK1 matches. On other systems the bare prefixes
    // match, for example ORCLDISK1.
    if (nativeSystem.isUnixSystem()) {
      orclStampToken = orclStampToken + ":";
      afdStampToken = afdStampToken + ":";
    }
    if (deviceList != null && deviceList.size() > 0) {
      for (String disk : deviceList) {
        // Keeping a copy of original disk string, In case if string contains windows only based device root token
        // token skipping the string it from disk which will be used for recognizing the path, but it should be
        // added to the asmstamplist without modification.
        String origDisk = disk;
        if (!VerificationUtil.isStringGood(disk)) {
          Trace.out("Disk name was found to be null or empty");
          continue;
        }

        Trace.out("Processing Disk " + disk);
        if (disk.startsWith(WINDEVICE_ROOT_TOKEN)) {
          Trace.out("The disk name " + disk +
                        " contains device token prefix");
          disk = disk.substring(WINDEVICE_ROOT_TOKEN.length());
        }

        // The ASM path test comes first, so an ASM path is never recorded as a stamp even if it
        // also begins with a stamp prefix.
        if (VerificationUtil.isASMPath(disk)) {
          Trace.out("The disk name " + disk +
                        " is an ASM path and not an ASM stamp hence skipped");
          continue;
        } else if ((disk.startsWith(orclStampToken)) ||
                   (disk.startsWith("/dev/oracleasm/disks/"))) {
            // Paths under /dev/oracleasm/disks/ are recorded as ORCL stamps, just like prefixed
            // names.
            Trace.out("Disk is ORCL type of disk, Adding " + disk +
                          " to ASM stamp list");
            stampMap.put(origDisk, ORCL_STAMP_TOKEN);
          } else if (disk.startsWith(afdStampToken)) {
            Trace.out("Disk is AFD type of disk, Adding " + disk +
                          " to ASM stamp list");
            stampMap.put(origDisk, AFD_STAMP_TOKEN);
          }
        else if (disk.length() > 0 &&
                 !disk.contains(VerificationConstants.FILE_SEPARATOR)) {
          // A name with no file separator and no stamp prefix, for example DATA01, is taken as an
          // ASM label and stored with an empty stamp kind.
          Trace.out("Disk is label name, Assuming ASM Label and Adding " +
                        disk + " to ASM stamp list");
          stampMap.put(origDisk, "");
        }
      }
    }
    return stampMap;
  }

  /**
   * 
   * This method groups asm libraries under ASM and AFD categories by observing the prefixes of the stamps
   * and then classifies them under the ASM category i.e. devicesManagedByASM are either ASMstamp or ASMDiskLabel.
   * On Unix based systems, for AFD STAMP/Managed disks : It will consider the device to be managed by ASM if
   * installation/loading conditions for AFD are satisfied.
   * On Windows based systems, an ASM stamp is resolved to its actual device path.
   * Rest everything else will be just categorized under actual device name which is used for further confirmation. 
   * 
   */
  public static ResultSet
  processASMDiskStamps(String[] nodeList, List<String> deviceList,
                       List<String> devicesManagedByASM,
                       List<String> resolvedDevicePathList) {
    String localNode = VerificationUtil.getLocalNode();
    ResultSet resultSet = new ResultSet();
    // A null or empty device list fails at once with message 10530 and status 2. The output lists
    // are left untouched.
    if ((deviceList == null) || (deviceList.isEmpty())) {
      resultSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("10530",
                                                                                 true,
                                                                                 new String[] { "deviceList" })));
      resultSet.setStatus(2);
      return resultSet;
    }

    // A missing node list means only the local node is considered.
    if ((nodeList == null) || (nodeList.length == 0)) {
      nodeList = new String[1];
      nodeList[0] = localNode;
    }

    // The stamp map is built before any AFD probing. Its keys are the original device strings, so
    // the lookups below use each device unmodified.
    HashMap<String, String> asmStampsMap = filterASMDiskStamps(deviceList);
    Hashtable<String, String> afdManagedDiskLabels =
      new Hashtable<String, String>();
    List<String> afdManagedDevices = new ArrayList<String>();

    boolean isUnix =
      (new SystemFactory()).CreateSystem().isUnixSystem();
    boolean isAFDAvailable = false;
    boolean isAFDSupported = false;
    Version crsActiveVersion = null;
    ResultSet afdResultSet = new ResultSet();
    // If support cannot be determined, the error is traced and AFD is treated as unsupported.
    try {
      isAFDSupported = isAFDSupported();
    } catch (CmdToolUtilException ctue) {
      Trace.out("Caught CmdToolUtilException. Ignorings Error " +
                    ctue.getMessage());
    }

    // Two branches fill the AFD label table. After CRS configuration or during upgrade, afdtool
    // from the CRS home lists labels, and its values (device paths) become afdManagedDevices.
    // Otherwise kfod from the local software lists labels, and its keys become afdManagedDevices.
    if ((VerificationUtil.isUpgrade()) ||
        (VerificationUtil.isCRSConfigured())) {
      Trace.out("Post CRS or Upgrade scenario, Checking if AFD tool is installed and loaded");
      VerificationLogData.log("Post CRS or Upgrade scenario, Checking if AFD tool is installed and loaded");
      Result crsHomeRes = new Result(localNode);
      String crsHome =
        VerificationUtil.getCRSHome(localNode, crsHomeRes);
      
      if (VerificationUtil.isStringGood(crsHome)) {
    	  
        crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();
        
        List<String> nodesForAFDCheck = new ArrayList<String>();
        try {
          NodeManager nm = null;

          String[] newNodesForNodeAdd = null;

          // During node add, the new nodes are left out of the AFD check because they have no CRS
          // home yet. If no node is new, or this is not a node add, all nodes are checked.
          if (m_globalCtx.isNodeAdd()) {
            NodeManagerFactory nmFactory =
              NodeManagerFactory.getInstance();
            nm = nmFactory.getNodeManager();
            newNodesForNodeAdd =
                nm.getNewNodes(nodeList, NodeRoleCapability.ALL);
          }

          if (newNodesForNodeAdd != null &&
              newNodesForNodeAdd.length > 0) {
            Trace.out("Found nodes " +
                          VerificationUtil.strArr2List(newNodesForNodeAdd) +
                          " being newly addedSkipping these nodes from afd check nodelist as these nodes won't have crshome yet");
            VerificationLogData.log("Found nodes " +
                                        VerificationUtil.strArr2List(newNodesForNodeAdd) +
                                        " being newly addedSkipping these nodes from afd check nodelist as these nodes won't have crshome yet");
            for (String node : nodeList) {
              if (!Arrays.asList(newNodesForNodeAdd).contains(node))
                nodesForAFDCheck.add(node);
            }
          } else {
            nodesForAFDCheck = Arrays.asList(nodeList);
            Trace.out("All nodes are expected to have CRS home and hence considering all nodes for AFD check.");
            VerificationLogData.log("All nodes are expected to have CRS home and hence considering all nodes for AFD check.");
          }

        } catch (NodeManagerException nmEx) {
          Trace.out("NodeManagerException occured. message: " +
                        nmEx.getMessage());
          Trace.out(nmEx);
          Trace.out("Ignoring as this should not occur if upper layers have created the NodeManager");
          nodesForAFDCheck = Arrays.asList(nodeList);
        }

          Trace.out("The final nodelist to proceed with AFD check is " +
                        nodesForAFDCheck);
          VerificationLogData.log("The final nodelist to proceed with AFD check is " +
                                      nodesForAFDCheck);
          if ((crsActiveVersion != null) &&
              !Version.isPre12102(crsActiveVersion) && (isAFDSupported)) {
            isAFDAvailable =
                isASMFilterDriverConfigured(nodesForAFDCheck.toArray(new String[0]),
                                            crsHome, crsActiveVersion,
                                            afdResultSet);

            if (afdResultSet.getStatus() == 2) {
              resultSet.uploadResultSet(afdResultSet);
            }
          } else {
            if (crsActiveVersion == null) {
              Trace.out("Failed to retrieve active CRS version, Assuming AFD tool not available.");
              resultSet.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("5300",
                                                                                        true)));
                resultSet.setStatus(2);
            } else {
              Trace.out("Source CRS home active version is pre 12.1.0.2. The AFDtoold is available starting 12.1.0.2 release.");
            }
          }
          if (isAFDAvailable) {

            // Labels are read from a single node: the local node if it is in the list, otherwise
            // the first node.
            String node = localNode;

            boolean localNodePresent = false;
              for (String n : nodeList) {
                if (n.equalsIgnoreCase(localNode)) {
                  localNodePresent = true;
                  break;
                }

              }

              if (!localNodePresent) {
                // This should not make any difference for now as AFD assumed to be installed across cluster
                node = nodeList[0];
              }
            // getAFDDiskList may add errors to resultSet, and those errors also trigger the early
            // return. A null or node-less table leaves afdManagedDiskLabels empty.
            Hashtable<String, Hashtable<String, String>> afdLabelList =
              getAFDDiskList(new String[] { node }, crsHome,
                             crsActiveVersion, resultSet);

            if (null != afdLabelList) {
              if (afdLabelList.containsKey(node)) {
                afdManagedDiskLabels = afdLabelList.get(node);
              }
            }


            if (!afdManagedDiskLabels.isEmpty()) {
              afdManagedDevices.addAll(afdManagedDiskLabels.values());
            }
          }
      } else {
        Trace.out("Failed to get CRS home");
        VerificationLogData.log("Failed to get CRS home");
        // A missing CRS home stores the lookup's Result for the local node, so a failed lookup
        // also counts toward the early return.
        resultSet.addResult(localNode, crsHomeRes);
      }
    } else {
      // Before CRS is configured, kfod is pointed at the configured discovery string or, if that
      // is unset, at the whole device list joined into one string. Failures here are only traced
      // and do not stop classification.
      if (isAFDSupported) {
        try {
          String kfodLoc =
            VerificationUtil.getKFODLocation(localNode, true);
          Trace.out("Kfod location obtained " + kfodLoc);
          if (VerificationUtil.isStringGood(kfodLoc)) {
            String discString =
              CVUVariables.getValue(CVUVariableConstants.ASM_DISK_DISCOVERY_STRING);
            if (!VerificationUtil.isStringGood(discString))
              discString = VerificationUtil.strList2List(deviceList);
            KFODUtil kUtil = new KFODUtil(kfodLoc, true);
            kUtil.setOracleBaseLocation(m_globalCtx.getOracleBase());
            afdManagedDiskLabels =
                kUtil.getASMDiskLabelTable(localNode, discString);
            if (!afdManagedDiskLabels.isEmpty()) {
              afdManagedDevices.addAll(afdManagedDiskLabels.keySet());
            }
          }
        } catch (VerificationException ve) {
          VerificationUtil.traceAndLog("failed to get kfod location. " +
                                           ve.getMessage());
        } catch (CmdToolUtilException ctex) {
          VerificationUtil.traceAndLog("failed to run kfod command. " +
                                           ctex.getMessage());
        }
      }
    }

    // Any failure during AFD discovery returns that result set without classifying devices, so the
    // output lists stay empty.
    if (resultSet.anyFailure()) {
      Trace.out("Failed to determine the availability of Asm Filter Driver");
      VerificationLogData.log("Failed to determine the availability of Asm Filter Driver");
      return resultSet;
    }

    // Discovery results are discarded, so the returned set holds only the classification results
    // for the local node.
    resultSet.clear();
    resultSet.setStatus(1);

    Trace.out("Processing devices : " +
                  VerificationUtil.strList2List(deviceList));
    // Each device goes to at most one list. ASM paths and confirmed stamps go to
    // devicesManagedByASM. Plain paths, resolved Windows paths and pass-through stamps go to
    // resolvedDevicePathList. A stamp that cannot be confirmed only adds an error.
    for (String device : deviceList) {
      if (VerificationUtil.isASMPath(device)) {
        Trace.out("The device (" + device + ") is managed by ASM");
        devicesManagedByASM.add(device);
      } else if (asmStampsMap.containsKey(device)) {
        Result result = new Result(localNode, 1);
        if (AFD_STAMP_TOKEN.equals(asmStampsMap.get(device))) {
          // If the afdmanaged disks list and disks having stamps are same.
          // As asm stamps would have been loaded on all nodes.
          if (!afdManagedDiskLabels.isEmpty()) {
            // The part after the first colon is the label, so AFD:DATA1 is looked up as DATA1,
            // because afdManagedDiskLabels is keyed by label.
            String devPathTocheck =
              device.contains(":") ? device.substring(device.indexOf(":") +
                                                      1) : device;

            if (afdManagedDiskLabels.containsKey(devPathTocheck)) {
              Trace.out("The asm stamp (" + device +
                            ") is managed by AFD");
              devicesManagedByASM.add(device);
              result.setStatusConditionally(1);
            } else {
              result.setStatus(2);
              String errMsg =
                s_gMsgBundle.getMessage("10491", true,
                                        new String[] { device });
              result.addErrorDescription(new ErrorDescription(errMsg));
            }
          } else {
            // With no AFD labels, the error states which case applies. It is message 6078 with the
            // active version or a default Version when AFD is unsupported, and 10491 when AFD is
            // configured but the label was not listed. Otherwise it is 10490 followed by the
            // install and load errors gathered earlier.
            result.setStatus(2);
            if (!isAFDSupported) {
              Version versionObj =
                crsActiveVersion != null ? crsActiveVersion : new Version();
              Trace.out("AFD is not supported on the platform");
              String errMsg =
                s_gMsgBundle.getMessage("6078", true,
                                        new String[] { versionObj.toString4() });
              result.addErrorDescription(new ErrorDescription(errMsg));
            } else if (isAFDAvailable) {
              Trace.out("AFD was found to be configured but the label was not listed by afdtool command");
              String errMsg =
                s_gMsgBundle.getMessage("10491", true,
                                        new String[] { device });
              result.addErrorDescription(new ErrorDescription(errMsg));
            } else {
              Trace.out("AFD type label is passed but AFD is not configured.Add afddriverstate supported|loaded|installed error messages");
              String errMsg =
                s_gMsgBundle.getMessage("10490", true,
                                        new String[] { device });
              errMsg =
                  errMsg + VerificationConstants.LSEP + afdResultSet.getAllErrorsStr();
              result.addErrorDescription(new ErrorDescription(errMsg));
            }
          }
        } else {
          // For non-AFD stamps there are three cases. On Windows the stamp is resolved and its
          // device path, not the stamp, goes to resolvedDevicePathList. On Linux a successful
          // check counts the stamp as ASM-managed. On other Unix systems the stamp passes through
          // unchanged.
          if (!isUnix) {
            Result resolveStampResult =
              sStorageUtil.processASMStamp(device);
            if (resolveStampResult.getStatus() == 1) {
              try {
                String resolvedDevicePath =
                  resolveStampResult.getActualValue();
                if (VerificationUtil.isStringGood(resolvedDevicePath)) {
                  Trace.out("The ASM stamp (" + device +
                                ") is resolved to device path (" +
                                resolvedDevicePath +
                                ") hence adding the actual device path to the list");
                  resolvedDevicePathList.add(resolvedDevicePath);
                  result.setStatusConditionally(resolveStampResult.getStatus());
                }
              } catch (ResultValuesUnavailableException e) {
                Trace.out("Caught ResultValuesUnavailableException : Ignoring");
              }
            } else {
              result.addErrorDescription(resolveStampResult.getErrors());
              result.setStatusConditionally(resolveStampResult.getStatus());
              Trace.out("Failed to resolve ASM stamp (" + device +
                            ") to the real device path");
            }
          } else if (VerificationUtil.isPlatformLinux()) {
            Result checkStampResult =
              sStorageUtil.processASMStamp(device);
            if (checkStampResult.getStatus() == 1) {
              Trace.out("The asm stamp (" + device +
                            ") is managed by ASM");
              devicesManagedByASM.add(device);
              result.setStatusConditionally(checkStampResult.getStatus());
            } else {
              result.addErrorDescription(checkStampResult.getErrors());
              result.setStatusConditionally(checkStampResult.getStatus());
              if (checkStampResult.getStatus() == 2) {
                Trace.out("Failed to validate if ASM stamped disk (" +
                              device + ") is managed by ASM");
              } else {
                Trace.out("ASM stamped disk (" + device +
                              ") is NOT managed by ASM");
              }
            }
          } else {
            // On other Unix platforms a label name is assumed to be a label and the asm check
            // will be done against the raw path
            result.setStatusConditionally(1);
            resolvedDevicePathList.add(device);
          }
        }
        // Results for all stamped devices fold into one local-node Result. Errors accumulate, and
        // setStatusConditionally merges each device's status into it.
        if (resultSet.getResult(localNode) != null) {
          resultSet.getResult(localNode).addErrorDescription(result.getErrors());
          resultSet.getResult(localNode).setStatusConditionally(result.getStatus());
        } else {
          resultSet.addResult(localNode, result);
        }
      } else {
        // A plain device counts as ASM-managed only if it appears among the AFD entries collected
        // above: device paths after CRS configuration, labels before it.
        if (!afdManagedDevices.isEmpty() &&
            afdManagedDevices.contains(device)) {
          Trace.out("The device (" + device + ") is managed by AFD");
          resultSet.addResult(localNode, 1);
          devicesManagedByASM.add(device);
        } else {
          resolvedDevicePathList.add(device);
        }
      }
    }
    return resultSet;
  }

  /**
   * Check if AFD is supported on the local system
   * @return boolean value specifying support for AFD on local system
   */
  public static boolean isAFDSupported() throws CmdToolUtilException {
    String homeLoc = null;
    Version version = null;
    // After CRS configuration the CRS home and active version are used. Otherwise the CVU home is
    // used with a default-constructed Version.
    if(m_globalCtx.isCRSConfigured()) {
      homeLoc = m_globalCtx.getCRSHome();
      version = VerificationUtil.getCRSActiveVersionObj();
    }
    else {
      homeLoc = VerificationUtil.getCVHome();
      version = new Version();
    }
    return isAFDSupported(homeLoc,version);
  }
  
  private static boolean isAFDSupported(String homeLoc, Version crsActiveVersion) throws CmdToolUtilException {
    if((crsActiveVersion != null) && Version.isPre12102(crsActiveVersion))
      return false;
    AFDDriverUtil afdDriverUtl = new AFDDriverUtil(homeLoc);
    afdDriverUtl.setOracleBase(m_globalCtx.getOracleBase());
    return afdDriverUtl.checkAFDState(AFDDriverUtil.AFDDriverState.SUPPORTED, homeLoc);
  }

  /**
   * Return a list of nodes on which ASM filter driver is installed from the 
   * input node list
   * @param nodeList List of nodes on which afd install check needs to be done
   * @param afdInstallRsltSet afd install check results for all nodes in node list.
   * @return afdInstallNodes nodes on which afd is found installed.
   */
  public static Vector<String> getNodesWithAFDInstall(String[] nodeList, ResultSet afdInstallRsltSet) {
    // A node is returned only if the consistency check gave it status 1 and did not list it as not
    // installed or failed. When the CRS home or active version cannot be obtained, a local-node
    // Result with status 3 and message 5301 or 6020 is added, and an empty vector is returned.
    Vector<String> afdInstallNodes = new Vector<String>();
    Vector<String> afdNotInstallNodes = new Vector<String>();
    Vector<String> operationFailedNode = new Vector<String>();

    String localNode = VerificationUtil.getLocalNode();

    Result result = new Result(localNode);
    String crsHome = VerificationUtil.getCRSHome(localNode,result);
    if (VerificationUtil.isStringGood(crsHome)) {
      Version activeCRSVer =
        VerificationUtil.getCRSActiveVersionObj();
      if (activeCRSVer != null) {
        isASMFilterDriverInstallConsistent(nodeList, crsHome,
                                           activeCRSVer,
                                           afdInstallRsltSet,
                                           afdNotInstallNodes,
                                           operationFailedNode);
        if (afdInstallRsltSet.anySuccess()) {
          for (String node : nodeList) {
            Result nodeRes = afdInstallRsltSet.getResult(node);
            // Being listed in afdNotInstallNodes excludes a node even after the consistency
            // variant has rewritten its status to 1. So when AFD is installed on no node, the
            // vector is empty.
            if (!afdNotInstallNodes.contains(node) &&
                !operationFailedNode.contains(node) && (nodeRes != null)
                && (nodeRes.getStatus() == 1)) {
              afdInstallNodes.add(node);
            }
          }
        }

      } else {
        result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("6020",
                                                                                true,
                                                                                new String[] { localNode })));
        result.setStatus(3);
        afdInstallRsltSet.addResult(localNode, result);
      }
    } else {
      String errMsg = s_msgBundle.getMessage("5301", true);
      ErrorDescription errorDesc = new ErrorDescription(errMsg);
      result.addErrorDescription(errorDesc);
      result.setStatus(3);
      afdInstallRsltSet.addResult(localNode, result);
    }
    return afdInstallNodes;
  }
  
	public static boolean isASMFilterDriverInstalled(String[] nodeList, String homeLoc,
			Version crsActiveVersion, boolean checkConsistency, ResultSet afdInstallRsltSet,
			Vector<String> afdNotInstallNodes, Vector<String> operationFailedNode) {
		// A null result set is replaced by a local one, so the caller cannot see those results.
		if (null == afdInstallRsltSet) {
			afdInstallRsltSet = new ResultSet();
		}
		// Invalid input gives false and adds every given node to operationFailedNode when that
		// list is supplied. Nothing is recorded in a result set.
		if ((null == nodeList) || (nodeList.length == 0) || (null == crsActiveVersion)
				|| (!VerificationUtil.isStringGood(homeLoc))) {
			if ((null != nodeList) && (nodeList.length > 0) && (null != operationFailedNode)) {
				operationFailedNode.addAll(Arrays.asList(nodeList));
			}
			return false;
		} else {
			boolean isAFDSupported = false;
			try {
				isAFDSupported = isAFDSupported(homeLoc, crsActiveVersion);
			} catch (CmdToolUtilException ctue) {
				Trace.out("Caught CmdToolUtilException. Ignorings Error " + ctue.getMessage());
			}
			// Cached nodes are answered from m_afdInstallRstSet. NodeResultsUnavailableException
			// marks a node as still needing the command.
			if ((isAFDSupported) && (!Version.isPre12102(crsActiveVersion))) {
				ArrayList<String> nodesToCheck = new ArrayList<String>();
				for (String node : nodeList) {

					try {
						afdInstallRsltSet.addResult(node, (Result) m_afdInstallRstSet.getNodeResult(node));
					} catch (NodeResultsUnavailableException ex) {
						Trace.out("Node results for node " + node + " is not cached yet");
						nodesToCheck.add(node);
					}
				}
				// The command takes the form <driver command> -orahome <home> installed. It is
				// built even when every node is cached, because the error messages below quote it.
				String commandLoc = VerificationUtil.getAFDDriverCommandPath(homeLoc);
				String command = commandLoc + " -orahome " + homeLoc + " installed";
				if (!nodesToCheck.isEmpty()) {
					String[] nodeArr = nodesToCheck.toArray(new String[0]);
					ResultSet afdResultSet = new ResultSet();
					GlobalExecution globalExec = new GlobalExecution();
					// Checking takes two stages. First the driver command's existence is checked
					// on each uncached node, then the command runs only where it exists. The
					// analyzed command results are uploaded into the existence result set before
					// it is merged and cached.
					globalExec.checkFileExistence(nodeArr, commandLoc, afdResultSet);
					if (afdResultSet.anySuccess()) {
						String[] afdInstalledNodes = afdResultSet.getSuccNodes();
						if ((null != afdInstalledNodes) && (afdInstalledNodes.length > 0)) {
							ResultSet afdInstallCmdResSet = new ResultSet();
							globalExec.runGenericCmd(afdInstalledNodes, command, afdInstallCmdResSet);
							// Exit 0 with output containing AFD-9203 or true means installed
							// (status 1); exit 0 without either gives 3. A nonzero exit whose
							// output contains AFD-9204 or false means not installed (status 3).
							afdInstallCmdResSet = analyzeAFDCommandOutput(afdInstallCmdResSet, command,
									new String[] { "AFD-9203", "true" },
									new String[] { "AFD-9204", "false" });
							afdResultSet.uploadResultSet(afdInstallCmdResSet);
						}
					}
					afdInstallRsltSet.uploadResultSet(afdResultSet);
					// Set the afdinstallResultSet to a static class variable to avoid Redundant calls
					m_afdInstallRstSet.uploadResultSet(afdResultSet);
				}
				// Every node in the merged set is classified. Status 1 or 4 means installed, and 3
				// means not installed (message 6074). Anything else is undetermined and is
				// rewritten to status 2 with messages 6070 and 6063.
				Hashtable htInst = afdInstallRsltSet.getResultTable();
				Enumeration e = htInst.keys();
				while (e.hasMoreElements()) {
					String node = (String) e.nextElement();
					Result result = (Result) htInst.get(node);
					if ((result.getStatus() == 1) || (result.getStatus() == 4)) {
						Trace.out("AFD found installed on node (" + node + ")");
						VerificationLogData.logFine("AFD found installed on node (" + node + ")");
					} else if (result.getStatus() == 3) {
						Trace.out("AFD not found installed on node (" + node + ")");
						VerificationLogData.logFine("AFD not found installed on node (" + node + ")");
						afdNotInstallNodes.add(node);
						String errMsg = s_gMsgBundle.getMessage("6074", true, new String[] { node });
						afdInstallRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
					} else {
						operationFailedNode.add(node);
						Trace.out("Failed to determine the status of AFD installation on node (" + node + ")");
						VerificationLogData.logFine("Failed to determine the status of AFD installation on node ("
								+ node + ")");
						String errMsg = result.getErrMessage();
						if (VerificationUtil.isStringGood(errMsg)) {
							errMsg = s_gMsgBundle.getMessage("6070", true, new String[] { command, node })
									+ VerificationConstants.LSEP + errMsg;
						} else {
							errMsg = s_gMsgBundle.getMessage("6070", true, new String[] { command, node });
						}
						afdInstallRsltSet.addResult(node, 2);
						afdInstallRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
						afdInstallRsltSet.addErrorDescription(node, new ErrorDescription(
								s_gMsgBundle.getMessage("6063", true, new String[] { node })));
					}
				}
				// When no node has AFD and consistency is requested, the set is rebuilt with
				// status 1 on every node so that the check passes. Without consistency the
				// per-node errors stay. In the mixed case, summary errors naming the missing and
				// undetermined nodes are added.
				if (afdNotInstallNodes.size() == nodeList.length) {
					if (checkConsistency) {
						Trace.out("AFD is not installed on any of the nodes : "
								+ VerificationUtil.strArr2List(nodeList));
						VerificationLogData
								.logFine("AFD is not installed on any of the nodes :"
										+ VerificationUtil.strArr2List(nodeList));
						// making it pass as this check is irrelevant for now.
						afdInstallRsltSet.clear();
						for (String node : nodeList) {
							Result nodeResult = new Result(node);
							nodeResult.setStatus(1);
							afdInstallRsltSet.addResult(node, nodeResult);
						}
					}
				} else {
					String msg = "AFD installation status on nodes ("
							+ VerificationUtil.strArr2List(nodeList) + ")"
							+ "\n not Installed on nodes ("+VerificationUtil.strCollection2String(afdNotInstallNodes)+")" +
							"\n operation failed nodes i.e. could not determine ("+VerificationUtil.strCollection2String(operationFailedNode)+")";
					Trace.out(msg);
					VerificationLogData.logInfo(msg);
					if(afdNotInstallNodes.size()>0) {
						afdInstallRsltSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("6074",
								true, new String[] {VerificationUtil.strCollection2String(afdNotInstallNodes)})));
					}
					if(operationFailedNode.size()>0) {
						afdInstallRsltSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("6063",
								true, new String[] {VerificationUtil.strCollection2String(operationFailedNode) })));
					}
				}
				// Recomputes the overall status from the node results. The method returns true
				// only when every node succeeded.
				afdInstallRsltSet.setStatus();
				return afdInstallRsltSet.allSuccess();
			} else {
				afdInstallRsltSet.setStatus(2);
				String errMsg = s_gMsgBundle.getMessage("6078", true, new String[] { crsActiveVersion.toString4() });
				ErrorDescription errorDesc = new ErrorDescription(errMsg);
				afdInstallRsltSet.addErrorDescription(errorDesc);
				afdNotInstallNodes.addAll(Arrays.asList(nodeList));
				return false;
			}
		}
	}
  
  /**
   * Same as isASMFilterDriverInstalled with consistency on, so an outcome where no node has AFD
   * passes.
   */
  public static boolean isASMFilterDriverInstallConsistent(String[] nodeList,
                                                           String homeLoc,
                                                           Version crsActiveVersion,
                                                           ResultSet afdInstallRsltSet,
                                                           Vector<String> afdNotInstallNodes,
                                                           Vector<String> operationFailedNode) {
    return isASMFilterDriverInstalled(nodeList, homeLoc, crsActiveVersion,
                                      true, afdInstallRsltSet,
                                      afdNotInstallNodes, operationFailedNode);
  }
  

	/**
	 * Mirrors the install check, using the loaded subcommand and m_afdLoadRstSet as cache. Unlike
	 * the install check, invalid input adds no nodes to operationFailedNode, and the unsupported
	 * branch leaves afdLibNotLoadedNodes untouched.
	 */
	public static boolean isASMFilterDriverLoaded(String[] nodeList, String homeLoc, Version crsActiveVersion,
			boolean checkConsistency, ResultSet afdLoadedRsltSet, Vector<String> afdLibNotLoadedNodes,
			Vector<String> operationFailedNode) {
		if (null == afdLoadedRsltSet) {
			afdLoadedRsltSet = new ResultSet();
		}
		if ((null == nodeList) || (nodeList.length == 0) || (null == crsActiveVersion)
				|| (!VerificationUtil.isStringGood(homeLoc))) {
			return false;
		} else {
			boolean isAFDSupported = false;
			try {
				isAFDSupported = isAFDSupported(homeLoc, crsActiveVersion);
			} catch (CmdToolUtilException ctue) {
				Trace.out("Caught CmdToolUtilException. Ignorings Error " + ctue.getMessage());
			}
			if ((isAFDSupported) && (!Version.isPre12102(crsActiveVersion))) {
				ArrayList<String> nodesToCheck = new ArrayList<String>();
				for (String node : nodeList) {

					try {
						afdLoadedRsltSet.addResult(node, (Result) m_afdLoadRstSet.getNodeResult(node));
					} catch (NodeResultsUnavailableException ex) {
						Trace.out("Node results for node " + node + " is not cached yet");
						nodesToCheck.add(node);
					}
				}
				String commandLoc = VerificationUtil.getAFDDriverCommandPath(homeLoc);
				String command = commandLoc + " -orahome " + homeLoc + " loaded";
				if (!nodesToCheck.isEmpty()) {
					ResultSet afdResultSet = new ResultSet();
					GlobalExecution globalExec = new GlobalExecution();
					globalExec.checkFileExistence(nodeList, commandLoc, afdResultSet);
					if (afdResultSet.anySuccess()) {
						String[] afdInstalledNodes = afdResultSet.getSuccNodes();
						if ((null != afdInstalledNodes) && (afdInstalledNodes.length > 0)) {
							ResultSet afdLoadedCmdResSet = new ResultSet();
							globalExec.runGenericCmd(afdInstalledNodes, command, afdLoadedCmdResSet);
							// The output tokens depend on the active version. Before 12.2 they are
							// AFD-9203/true for success and AFD-9204/false for failure; from 12.2
							// on, AFD-9205/true and AFD-9206/false.
							if (Version.isPre122(crsActiveVersion)) {
								afdLoadedCmdResSet = analyzeAFDCommandOutput(afdLoadedCmdResSet, command,
										new String[] { "AFD-9203", "true" }, new String[] { "AFD-9204", "false" });
							} else {
								afdLoadedCmdResSet = analyzeAFDCommandOutput(afdLoadedCmdResSet, command,
										new String[] { "AFD-9205", "true" }, new String[] { "AFD-9206", "false" });

							}
							afdResultSet.uploadResultSet(afdLoadedCmdResSet);
						}
					}
					afdLoadedRsltSet.uploadResultSet(afdResultSet);
					// Set the afdLoadedResultSet to a static class variable to avoid Redundant calls
					m_afdLoadRstSet.uploadResultSet(afdResultSet);
				}
				// Classifies nodes as the install check does, with 6062 for not loaded and 6075 as
				// the second error for undetermined nodes.
				Hashtable htInst = afdLoadedRsltSet.getResultTable();
				Enumeration e = htInst.keys();
				while (e.hasMoreElements()) {
					String node = (String) e.nextElement();
					Result result = (Result) htInst.get(node);
					if ((result.getStatus() == 1) || (result.getStatus() == 4)) {
						Trace.out("AFD found loaded on node (" + node + ")");
						VerificationLogData.logFine("AFD found loaded on node (" + node + ")");
					} else if (result.getStatus() == 3) {
						Trace.out("AFD not found loaded on node (" + node + ")");
						VerificationLogData.logFine("AFD not found loaded on node (" + node + ")");
						afdLibNotLoadedNodes.add(node);
						String errMsg = s_gMsgBundle.getMessage("6062", true, new String[] { node });
						afdLoadedRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
					} else {
						operationFailedNode.add(node);
						Trace.out("Failed to determine the status of AFD configuration on node (" + node + ")");
						VerificationLogData.logFine("Failed to determine the status of AFD configuration on node ("
								+ node + ")");
						String errMsg = result.getErrMessage();
						if (VerificationUtil.isStringGood(errMsg)) {
							errMsg = s_gMsgBundle.getMessage("6070", true, new String[] { command, node })
									+ VerificationConstants.LSEP + errMsg;
						} else {
							errMsg = s_gMsgBundle.getMessage("6070", true, new String[] { command, node });
						}
						afdLoadedRsltSet.addResult(node, 2);
						afdLoadedRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
						afdLoadedRsltSet.addErrorDescription(node, new ErrorDescription(
								s_gMsgBundle.getMessage("6075", true, new String[] { node })));
					}
				}
				// When no node has AFD loaded and consistency is requested, every node is
				// rewritten to status 1. Otherwise summary errors 6062 and 6075 name the affected
				// nodes.
				if (afdLibNotLoadedNodes.size() == nodeList.length) {
					if (checkConsistency) {
						Trace.out("AFD is not loaded on any of the nodes : "
								+ VerificationUtil.strArr2List(nodeList));
						VerificationLogData.logFine("AFD is not loaded on any of the nodes : "
								+ VerificationUtil.strArr2List(nodeList));
						// making it pass as this check is irrelevant for now.
						afdLoadedRsltSet.clear();
						for (String node : nodeList) {
							Result nodeResult = new Result(node);
							nodeResult.setStatus(1);
							afdLoadedRsltSet.addResult(node, nodeResult);
						}
					}
				} else {
					String msg = "AFD loaded status on nodes ("
							+ VerificationUtil.strArr2List(nodeList) + ")"
							+ "\n not loaded on nodes ("+VerificationUtil.strCollection2String(afdLibNotLoadedNodes)+")" +
							"\n operation failed nodes i.e. could not determine ("+VerificationUtil.strCollection2String(operationFailedNode)+")";
					
					Trace.out(msg);
					VerificationLogData.logInfo(msg);
					if(afdLibNotLoadedNodes.size()>0) {
						afdLoadedRsltSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("6062",
								true, new String[] {VerificationUtil.strCollection2String(afdLibNotLoadedNodes)})));
					}
					if(operationFailedNode.size()>0) {
						afdLoadedRsltSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("6075",
								true, new String[] {VerificationUtil.strCollection2String(operationFailedNode)})));
					}
				}
				afdLoadedRsltSet.setStatus();
				return afdLoadedRsltSet.allSuccess();
			} else {
				afdLoadedRsltSet.setStatus(2);
				String errMsg = s_gMsgBundle.getMessage("6078", true, new String[] { crsActiveVersion.toString4() });
				ErrorDescription errorDesc = new ErrorDescription(errMsg);
				afdLoadedRsltSet.addErrorDescription(errorDesc);
				return false;
			}
		}
	}


  /**
   * Same as isASMFilterDriverLoaded with consistency on.
   */
  public static boolean isASMFilterDriverLoadedConsistently(String[] nodeList,
                                                            String homeLoc,
                                                            Version crsActiveVersion,
                                                            ResultSet afdLoadedRsltSet,
                                                            Vector<String> afdLibNotLoadedNodes,
                                                            Vector<String> operationFailedNode) {
    return isASMFilterDriverLoaded(nodeList, homeLoc, crsActiveVersion, true,
                                   afdLoadedRsltSet, afdLibNotLoadedNodes,
                                   operationFailedNode);
  }

  /**
   * Checks if ASM Filter Driver is available on each node in the input or not
   * For that, it first checks if it is installed or not and then checks if it is loaded
   * or not.
   * @param nodeList
   * @param homeLoc
   * @param crsActiveVersion
   * @param afdChkRsltSet
   * @return boolean value specifying whether AFD is installed and loaded on all the nodes
   */
  public static boolean isASMFilterDriverConfigured(String[] nodeList,
                                                    String homeLoc,
                                                    Version crsActiveVersion,
                                                    ResultSet afdChkRsltSet) {


    // Invalid input returns false without touching afdChkRsltSet.
    if ((null == nodeList) || (nodeList.length == 0) ||
        (null == crsActiveVersion) || (!VerificationUtil.isStringGood(homeLoc)))
      return false;
    else {
      boolean isAFDSupported = false;
      try {
        isAFDSupported = isAFDSupported(homeLoc, crsActiveVersion);
      } catch (CmdToolUtilException ctue) {
        Trace.out("Caught CmdToolUtilException. Ignorings Error " +
                      ctue.getMessage());
      }
      if ((isAFDSupported) && (!Version.isPre12102(crsActiveVersion))) {
        Vector<String> afdNotAvailableNodes = new Vector<String>();
        Vector<String> operationFailedNodes = new Vector<String>();

        Trace.out("checking if AFD installation is consistent");
        // Installation is checked first, without consistency, so an outcome where no node has AFD
        // keeps its errors. Any node that is not installed or undetermined makes allSuccess false
        // and returns at once.
        boolean isInstallConsistent =
          isASMFilterDriverInstalled(nodeList, homeLoc, crsActiveVersion,
                                     false, afdChkRsltSet,
                                     afdNotAvailableNodes, operationFailedNodes);

        if (!isInstallConsistent) {
          Trace.out("AFD install not consistent");
          return isInstallConsistent;
        }
        // Having AFD installed on no node also counts as not configured.
        if (afdNotAvailableNodes.size() == nodeList.length) {
          Trace.out("AFD not installed on any of the nodes");
          return false;
        }
        Trace.out("checking if configuration is consistent");
        // The result set and missing-node list are reset, so the loaded check's results replace
        // the install results. operationFailedNodes is carried over.
        afdChkRsltSet.clear();
        afdNotAvailableNodes.clear();
        boolean isConfigConsistent =
          isASMFilterDriverLoaded(nodeList, homeLoc, crsActiveVersion,
                                  false, afdChkRsltSet, afdNotAvailableNodes,
                                  operationFailedNodes);
        // Even a passing loaded check returns false when some nodes were reported as not loaded.
        if (isConfigConsistent && (afdNotAvailableNodes.size() > 0)) {
          Trace.out("AFD is not configured on nodes " + afdNotAvailableNodes);
          VerificationLogData.log("AFD is not configured on nodes " +
                                      afdNotAvailableNodes);
          return false;
        }
        return isConfigConsistent;
      } else {
        afdChkRsltSet.setStatus(2);
        String errMsg =
          s_gMsgBundle.getMessage("6078", true,
                                  new String[] { crsActiveVersion.toString4() });
        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        afdChkRsltSet.addErrorDescription(errorDesc);
        return false;
      }
    }
  } 
  
  /**
   * This method analyzes the output of command executed on various nodes in the
   * passed inResultSet and returns a new ResultSet with result of command status 
   * for all the nodes.
   * @param inResultSet
   * @param command
   * @param expectedSuccessOutputTokens
   * @param expectedFailureOutputTokens
   */
  private static ResultSet analyzeAFDCommandOutput(ResultSet inResultSet, String command,
                                           String[] expectedSuccessOutputTokens,
                                           String[] expectedFailureOutputTokens) {
    // Reuses and changes each input Result rather than copying it. Nodes whose execution status is
    // not 1 or 4 pass through as they are. For executed nodes, exit 0 gives 1 with a success token
    // and 3 without one. A nonzero exit gives 3 with a failure token, or 2 with the output as
    // error. No output gives 3, and an unparsable exit gives 2.
    ResultSet outResultSet = new ResultSet();
    Hashtable htInst = inResultSet.getResultTable();
    Enumeration e = htInst.keys();
    while (e.hasMoreElements()) {
      String node = (String) e.nextElement();
      Result result = (Result) htInst.get(node);
      if ((result.getStatus() == 1) ||
          (result.getStatus() == 4)) {

        String outStr =
          (String)result.getResultInfoSet().firstElement();
        Trace.out("outStr=" + outStr);
        String exitStat =
          VerificationUtil.fetchVerificationResult(outStr);
        Trace.out("exitStat=" + exitStat);
        if (exitStat != null) {
          String[] cmdOut =
            (String[])((String[])result.getResultInfoSet().get(1));
          // Output lines are joined with spaces and trimmed, so a token matches anywhere in the
          // text, for example a line ending in true matches the true token.
          String output =
            VerificationUtil.strArr2List(cmdOut, " ");
          if (VerificationUtil.isStringGood(output)) {
            output = output.trim();
            Trace.out("Command (" + command + ") output on node " + node +
                          " is as following:");
            for (int i = 0; i < cmdOut.length; i++) {
              Trace.out(cmdOut[i]);
            }
            if (exitStat.contentEquals("0")) {
              // command was successful
              Trace.out("Command executed successfully and returned zero");
              boolean foundSuccessToken = false;
              for (String token : expectedSuccessOutputTokens) {
                if (output.contains(token)) {
                  Trace.out("The output (" + output +
                                ") contains expected token (" + token + ")");
                  foundSuccessToken = true;
                  break;
                }
              }
              if (foundSuccessToken) {
                result.setStatus(1);
              } else {
                result.setStatus(3);
              }
            } else {
              Trace.out("Command executed successfully but returned non-zero");
              boolean isVerFailure = false;
              for (String token : expectedFailureOutputTokens) {
                if (output.contains(token)) {
                  Trace.out("The failure output (" + output +
                                ") contains expected token (" + token +
                                ") to declare a verification failure");
                  isVerFailure = true;
                  break;
                }
              }
              if (isVerFailure) {
                result.setStatus(3);
              } else {
                result.addErrorDescription(new ErrorDescription(output));
                result.setStatus(2);
              }
            }
          } else {
            Trace.out("Command (" + command +
                          ") did not produce output on node " + node);
            result.setStatus(3);
          }
        } else {
          Trace.out("Command (" + command + ") failed on node " + node +
                        " with exitstatus " + exitStat); //Global error
          result.setStatus(2);
        }
      }
      outResultSet.addResult(node, result);
    }
    return outResultSet;
  }
  
  /**
   * This method checks if afdtool is available on each of the nodes passed or not. If it is
   * available then it uses afdtool to get list of all labels configured and returns a hashtable
   * having nodename as key and a separate hashtable as value which has afd labels as keys and disk path as value. 
   * @param nodeList
   * @param homeLoc
   * @param activeCRSVer
   * @param listDiskResultSet
   */
  public static Hashtable<String, Hashtable<String, String>> getAFDDiskList(String[] nodeList,
                                                                            String homeLoc,
                                                                            Version activeCRSVer,
                                                                            ResultSet listDiskResultSet) {
    // Requires a known active version and a non-empty home. Otherwise message 10530 is added for
    // each missing input, status 2 is set, and a new empty table is returned instead of the cache.
    if((activeCRSVer != null) && (VerificationUtil.isStringGood(homeLoc))) {
      boolean isAFDSupported = false;
      try {
        isAFDSupported = isAFDSupported(homeLoc, activeCRSVer);
      } catch (CmdToolUtilException ctue) {
        Trace.out("Caught CmdToolUtilException. Ignorings Error " + ctue.getMessage());
      }
      if ((isAFDSupported) && (!Version.isPre12102(activeCRSVer))) {
        List<String> nodesTogetFDLabelListFrom = new ArrayList<String>();
        // The cache is created on first use or when empty, and then every requested node is
        // queried. Later calls query only uncached nodes and give cached nodes status 1.
        if ((m_nodeWiseAFDDiskListTable == null) || m_nodeWiseAFDDiskListTable.isEmpty()) {
          m_nodeWiseAFDDiskListTable =
              new Hashtable<String, Hashtable<String, String>>();
          nodesTogetFDLabelListFrom = Arrays.asList(nodeList);
        } else {
          for (String node : nodeList) {
            if (!m_nodeWiseAFDDiskListTable.containsKey(node)) {
              nodesTogetFDLabelListFrom.add(node);
            } else {
              listDiskResultSet.addResult(node, 1);
            }
          }
        }
        if(!nodesTogetFDLabelListFrom.isEmpty()) {
          // Both command forms list every device without a header. The remote form carries
          // backslash-escaped quotes and asterisk, and isLocalNode decides which form each node
          // gets.
          String commandLoc = VerificationUtil.getAFDToolCommandPath(homeLoc);
          String afdListCmd = commandLoc+" -getdevlist '\"*\"' -nohdr";
          String afdListCmdRemoteNode = commandLoc+" -getdevlist \\\\\\\"\\\\*\\\\\\\" -nohdr";
          ResultSet afdToolResultSet = new ResultSet();
          GlobalExecution globalExec = new GlobalExecution();
          // Only nodes where afdtool exists get the listing command. Existence results are copied
          // into listDiskResultSet first.
          globalExec.checkFileExistence(nodesTogetFDLabelListFrom.toArray(new String[0]), commandLoc, 
              afdToolResultSet);
          listDiskResultSet.uploadResultSet(afdToolResultSet);
          if (afdToolResultSet.anySuccess()) {
            String[] afdToolAvlblNodes = afdToolResultSet.getSuccNodes();
            if ((null != afdToolAvlblNodes) && (afdToolAvlblNodes.length > 0)) {
              afdToolResultSet.clear();
              // One VerificationCommand per node runs the listing through -rungencmd, with the
              // home passed as -cv_oh. All the commands are submitted together through
              // GlobalHandler.
              VerificationCommand[] afdtoolCmdArr = new VerificationCommand[afdToolAvlblNodes.length];
              int cmdCount = 0;
              String[] env = null;
              for (String node : afdToolAvlblNodes) {
                String args[] = new String[]{"-rungencmd",VerificationUtil.isLocalNode(node)?afdListCmd:afdListCmdRemoteNode,"-cv_oh",homeLoc};
                afdtoolCmdArr[cmdCount] = new VerificationCommand(node, args, env);
                cmdCount++;
              }
              Trace.out("executing afdtool to list disks on all the applicable nodes");
              (new GlobalHandler()).submit((Command[]) afdtoolCmdArr, 0, afdToolResultSet);
              
              // If no node succeeded, message 6067 is attached to every attempted node and
              // printed.
              if(!afdToolResultSet.anySuccess()) {
                Trace.out("Global failure executing afdtool command "+afdListCmd);
                VerificationLogData.logError("Global failure executing afdtool command "+afdListCmd);
                String errMsg = s_gMsgBundle.getMessage("6067", false,new String[]{afdListCmd});
                ErrorDescription errorDesc = new ErrorDescription(errMsg);
                listDiskResultSet.addErrorDescription(afdToolAvlblNodes, errorDesc);
                ReportUtil.sureprintln(errMsg);
              } else {
                for(VerificationCommand cmd : afdtoolCmdArr) {
                  String node = cmd.getNode();
                  String exectaskOutput = cmd.getExectaskOutput();
                  boolean executionSucc = VerificationUtil.fetchExecResult(exectaskOutput);
                  boolean commandSucc = VerificationUtil.fetchVerificationStatus(exectaskOutput);
                  Trace.out("The exectask output on node ("+node+") is:\n"+exectaskOutput);
                  // The exectask execution and the command status must both succeed. Otherwise
                  // 6070 and the command output are reported, with status 3 if execution worked
                  // and 2 if it did not.
                  if(executionSucc && commandSucc) {
                    String output = cmd.getOutput();
                    // Empty output leaves the node with no success result and no cache entry.
                    if(!VerificationUtil.isStringGood(output)) {
                      Trace.out("There were no labels listed by afdtool on node "+node);
                    } else {
                      Trace.out("The command ("+afdListCmd+") output on node ("+node+") is \n"+output);
                      VerificationLogData.log("The command ("+afdListCmd+") output on node ("+node+") is \n"+output);
                      String[] afdDiskListEntryArr = VerificationUtil.string2strArr(output,VerificationConstants.LINE_SEPARATOR);
                      for (String line : afdDiskListEntryArr) {
                        Trace.out("Processing Output Line : "+line);
                        // Each line is split on whitespace and must give exactly two columns,
                        // label then path, for example DATA1 /dev/sdb1. Lines with any other count
                        // are skipped.
                        String[] labelPathArray = line.split("\\s+");
                        if ((null != labelPathArray) && (labelPathArray.length == 2)) {                            
                          String label = labelPathArray[0];
                          Trace.out("The extracted label is ("+label+")");
                          String path = "";
                          if(labelPathArray.length > 1) {
                            path = labelPathArray[1];
                          }
                          Trace.out("The extracted path is ("+path+")");
                          // The first path seen for a label on a node is kept, and later
                          // duplicates are ignored.
                          if(m_nodeWiseAFDDiskListTable.containsKey(node)) {
                            if (!m_nodeWiseAFDDiskListTable.get(node).containsKey(label))
                              m_nodeWiseAFDDiskListTable.get(node).put(label,
                                                                       path);
                          } else {
                            Hashtable<String, String> labelPathPair = 
                              new Hashtable<String,String>();
                            labelPathPair.put(label, path);
                            m_nodeWiseAFDDiskListTable.put(node, labelPathPair);
                          }
                        } else {
                          Trace.out("Skipping the output line ("+line+") as it contains invalid format. i.e. more than 2 columns");
                        }
                      }
                      listDiskResultSet.addResult(node, 1);
                    }                      
                  } else {
                    Trace.out("afdtool command failed to execute on node "+node);
                    String errMsg = s_gMsgBundle.getMessage("6070", true,new String[]{afdListCmd,node})+VerificationConstants.LINE_SEPARATOR + cmd.getOutput();
                    ReportUtil.sureprintln(errMsg);
                    ErrorDescription errDesc = new ErrorDescription(errMsg);
                    listDiskResultSet.addResult(node,executionSucc?3:2);
                    listDiskResultSet.addErrorDescription(node, errDesc);
                  }
                }
              }
              
            } 
          }
        }
        // The whole shared cache is returned, including nodes from earlier calls that are not in
        // nodeList.
        return m_nodeWiseAFDDiskListTable;
      } else {
        // When AFD is unsupported, status 2 and message 6078 are recorded, but the shared cache is
        // still returned. It is null if it was never filled.
        listDiskResultSet.setStatus(2);
        String errMsg =
          s_gMsgBundle.getMessage("6078", true,
                                  new String[] { activeCRSVer.toString4() });
        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        listDiskResultSet.addErrorDescription(errorDesc);
        return m_nodeWiseAFDDiskListTable;
      }
    } else {
      if(null == activeCRSVer)
        listDiskResultSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("10530",true,new String[] { "actvieCRSVer" })));
      if(!VerificationUtil.isStringGood(homeLoc))
        listDiskResultSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("10530",true,new String[] { "grid-location-01" })));
      listDiskResultSet.setStatus(2);
    }
    return new Hashtable<String,Hashtable<String,String>>();
  }
  
  public static StoragePathResultSet checkStorageADVMCompatibility (List<String> acfsPathList) throws StorageException {
      // Each path gets one Result for the local node. The status is 1 when the path is on ACFS and
      // its disk group's ADVM compatibility passes the threshold, 3 when it falls short or the
      // path is not on ACFS, and 2 when a tool call fails. A missing CRS home or a failed asmcmd
      // setup aborts the whole call with StorageException.
      Trace.out("ENTRY");
      StoragePathResultSetImpl storagePathResultSetImpl = new StoragePathResultSetImpl();
      ClusterwareInfo cwinfo = new ClusterwareInfo();
      NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
      
      HashMap<String, Version> diskGrpVerMap = new HashMap<String, Version>();
      
      ASMCMDUtil asmcmd = null;
      String crshome = VerificationUtil.getCRSHome();
      if(!VerificationUtil.isStringGood(crshome)) {
        String msg = s_gMsgBundle.getMessage("5301", true);
        throw new StorageException(msg);
      }
      try {
        asmcmd = new ASMCMDUtil(crshome);
      } catch (CmdToolUtilException e) {
        Trace.out("CmdToolUtilException - "+e.getMessage());
        String msg = s_gMsgBundle.getMessage("1302", true)+VerificationConstants.LSEP+e.getMessage();
        throw new StorageException(msg);
      }
      for (String acfsPath : acfsPathList) {  
        Result res = new Result(VerificationUtil.getLocalNode());
        try {
          if(cwinfo.isPathOnACFS(crshome, acfsPath, VerificationUtil.getLocalNode())) {
            Trace.out("The Path : "+acfsPath+" is on acfs ");
            String volumeDevice = cwinfo.getVolumeDevice(acfsPath);
            // On Windows, the volume device gets the \\.\ prefix if it lacks one before the disk
            // group lookup.
            if(!nativeSys.isUnixSystem() && !volumeDevice.startsWith("\\\\.\\")) {
              volumeDevice = "\\\\.\\"+volumeDevice;
            }
            String dgGroupName = asmcmd.getDiskGroupName(volumeDevice);
            Version ver = null;
            // Compatibility is fetched once per disk group and reused for other paths in the same
            // group.
            ver = diskGrpVerMap.get(dgGroupName);
            if(null == ver) {
              ver = asmcmd.getADVMCompatibility(dgGroupName);
              diskGrpVerMap.put(dgGroupName, ver);
            }
            // Windows requires ADVM compatibility 12.1.0.2, other platforms 12.1.0.0
            String verToCheck = null;
            if (!nativeSys.isUnixSystem()) {
              verToCheck = Version.get12102Version().toString();
            } else {
              verToCheck = Version.get12100Version().toString();
            }

            Trace.out("volumeDevice : "+volumeDevice+" dgGroupName : "+dgGroupName+" Version  : "+ver+" Version to check   : "+verToCheck);
            if(VerificationUtil.isVersionPost(ver.toString(), verToCheck)) {
              res.setStatus(1);
            } else {
              String msg = s_gMsgBundle.getMessage("1301", true, new String[] {ver.toString(),verToCheck,dgGroupName,acfsPath});
              res.addErrorDescription(new ErrorDescription(msg));
              res.setStatus(3);
            }
          } else {
            Trace.out("The path is not on ACFS : "+acfsPath);
            String msg = s_gMsgBundle.getMessage("1299", true, new String[] {acfsPath});
            res.addErrorDescription(new ErrorDescription(msg));
            res.setStatus(3);
          }
        } catch (InstallException e) {
          Trace.out("InstallException - "+e.getMessage());
          String msg = s_gMsgBundle.getMessage("1302", true, new String[] {acfsPath})+VerificationConstants.LSEP+e.getMessage();
          res.addErrorDescription(new ErrorDescription(msg));
          res.setStatus(2);
        } catch (CmdToolUtilException e) {
          Trace.out("CmdToolUtilException - "+e.getMessage());
          String msg = s_gMsgBundle.getMessage("1302", true, new String[] {acfsPath})+VerificationConstants.LSEP+e.getMessage();
          res.addErrorDescription(new ErrorDescription(msg));
          res.setStatus(2);
        } catch (NotExistsException e) {
          Trace.out("NotExistsException - "+e.getMessage());
          String msg = s_gMsgBundle.getMessage("1302", true, new String[] {acfsPath})+VerificationConstants.LSEP+e.getMessage();
          res.addErrorDescription(new ErrorDescription(msg));
          res.setStatus(2);
        }
        // Each result is stored twice: as path info and keyed by the path.
        storagePathResultSetImpl.addStoragePathInfo(new StoragePathInfoImpl(acfsPath,res));
        storagePathResultSetImpl.addResult(acfsPath,res);
      }
      return storagePathResultSetImpl;
    }
  
  /**
   * This method checks for all the devices in the input map, if they are afd capable or not and 
   * returns a ResultSet with node status as success if all devces are afd capable otherwise failure
   * for each node.
   * @param htdg
   */
  public  static ResultSet checkDiskListAFDCapable(String[] nodeList,Hashtable<String,Hashtable<String,List<String>>> htdg) {
    // Flattens node to disk group to devices into node to all devices. Null is returned when the
    // map is null or empty.
    Hashtable<String,List<String>> nodeDeviceListTable = new Hashtable<String,List<String>>();
    if((htdg != null) && (!htdg.isEmpty())) {
      Trace.out("Using device list retrieved using kfod for each node to validate if devices are AFD capable");
      for(String node : htdg.keySet()) {
        for(String diskGrp : htdg.get(node).keySet()) {
          if(nodeDeviceListTable.containsKey(node)) {
            nodeDeviceListTable.get(node).addAll(htdg.get(node).get(diskGrp));
          } else {
            List<String> diskList = new ArrayList<String>();
            diskList.addAll(htdg.get(node).get(diskGrp));
            nodeDeviceListTable.put(node,diskList);
          }
        }
      }
    }
    if(!nodeDeviceListTable.isEmpty()) {
      return checkDiskListAFDCapable(nodeDeviceListTable);
    }
    return null;
  }
  
  
  /**
   * This method checks for all the devices in the passed list, if they are afd capable or not and 
   * returns a ResultSet with node status as success if all devices are afd capable otherwise failure
   * for each node in the passed nodelist.
   * @param deviceList
   */
  public  static ResultSet checkDiskListAFDCapable(String[] nodeList,List<String> deviceList) {
    // Each node is mapped to the caller's deviceList object itself, not a copy. A null or empty
    // node list or device list returns null.
    Hashtable<String,List<String>> nodeDeviceListTable = new Hashtable<String,List<String>>();
    if((nodeList != null) && (nodeList.length>=1)
        && (deviceList != null) && (!deviceList.isEmpty())) {
      Trace.out("Using device list to validate if devices are AFD capable");
      for(String node : nodeList) {
        if(nodeDeviceListTable.containsKey(node)) {
          nodeDeviceListTable.get(node).addAll(deviceList);
        } else {
          nodeDeviceListTable.put(node,deviceList);
        }
      }
      if(!nodeDeviceListTable.isEmpty()) {
        return checkDiskListAFDCapable(nodeDeviceListTable);
      }
      return null;
    }
    return null;
  }
  
  
  /**
   * This method checks for all the devices for a node in the input map, if they are afd capable or not and 
   * returns a ResultSet with node status as success if all devices are afd capable otherwise failure
   * @param nodeDeviceListTable
   */
  public static ResultSet
  checkDiskListAFDCapable(Hashtable<String, List<String>> nodeDeviceListTable) {
    // Delegates to GlobalExecution.checkDiskAFDCapable. Null or empty input returns null.
    if((nodeDeviceListTable != null) && (!nodeDeviceListTable.isEmpty())) {
      GlobalExecution globalExec = new GlobalExecution();
      return globalExec.checkDiskAFDCapable(nodeDeviceListTable); 
    }
    return null;
  }
  
  /**
   * This is the wrapper method for getting storage type for given disk-group id from Storage
   * Manager and isn't dictated by a checkID.
   * @param id denotes the ASM disk-group name
   * @param node from where to fetch the Storage type of asm-disk-group
   * @param rslt updated accordingly based on status of storage type fetch
   */
  
  public static StorageType getStorageType(String id, String node, Result rslt) {
    // The error text is prepared first but added to rslt only on failure.
    String errMsg = s_gMsgBundle.getMessage("0819",true,new String[]{id,node});
    StorageCheckContext scCtx = new StorageCheckContext();
    StorageDataHandler sdHndlr = new StorageDataHandler(scCtx);
    StorageData stData = sdHndlr.getStorageData(id, node);
    @SuppressWarnings("unchecked")
    Entity<StorageType> stTypeEntity = stData.getStorageType();
    Trace.out("stTypeEntity="+stTypeEntity);
    // Only a non-null entity with VALID status counts, in which case rslt is set to 1 and the
    // value returned. Otherwise rslt gets status 2, message 0819 and the entity's own errors, and
    // UNKNOWN is returned.
    if(stTypeEntity != null && stTypeEntity.getStatus() == EntityStatus.VALID) {
      rslt.setStatus(1);
      return stTypeEntity.getValue();
    }
    Trace.out("Storage type for id '"+id+"' could not be retrieved from node '"+node+"'");
    rslt.setStatus(2);
    rslt.addErrorDescription(new ErrorDescription(errMsg));
    if(stTypeEntity != null) {
      for(ErrorDescription errDesc : stTypeEntity.getErrors()) {
        rslt.addErrorDescription(errDesc);
      }
    }
    return StorageType.UNKNOWN;
  }
  
  /**
   * Empties only the install and loaded caches. The AFD label table built by getAFDDiskList is
   * kept.
   */
  public static void clearAFDResultCache() {
    m_afdInstallRstSet.clear();
    m_afdLoadRstSet.clear();
  }

  /**
   * returns the filtered list of storages after removing the non-shared storages if running under a virtual environment
   * @param storageList input storages list
   * @param storageToCheck list to be filled with the valid shared storages that could be checked for identical devices across nodes
   * @param storagesToSkip list to be filled with the invalid storages that could be skipped for checking device sharedness.
   */
  public static void filterStoragesIfVirtualEnvironment(Collection<String> storageList,
                                                        HashSet<String> storageToCheck,
                                                        HashSet<String> storagesToSkip) {
    // In a virtual environment, storages whose local type lookup gives DISK or DISK_PARTITION go
    // to storagesToSkip and the rest to storageToCheck. Elsewhere every storage is checked. Both
    // sets are only added to and never cleared.
    if (VerificationUtil.isVirtualEnvironment()) {
      HashMap<StorageType, Collection<String>> stTypeStorageIDListTable =
                                               filterByStorageType(storageList);
      if (stTypeStorageIDListTable.containsKey(StorageType.DISK)) {
        storagesToSkip.addAll(stTypeStorageIDListTable.get(StorageType.DISK));
      }
      if(stTypeStorageIDListTable.containsKey(StorageType.DISK_PARTITION)) {
        storagesToSkip.addAll(stTypeStorageIDListTable.get(StorageType.DISK_PARTITION));
      }
      // storagesToSkip is tested after it has been filled, so entries the caller placed there
      // beforehand also send control to the filtering branch.
      if(storagesToSkip.isEmpty()) {
        VerificationUtil.traceAndLog("All the storages are valid to be checked for " +
                                     "sharedness in this virtual environment. Returning " +
                                     "the storages list as is.");
        storageToCheck.addAll(storageList);
      } else {
        for(String storage : storageList) {
          if (!storagesToSkip.contains(storage)) {
            storageToCheck.add(storage);
          }
        }
        VerificationUtil.traceAndLog("Filtering out storages " +
                            VerificationUtil.strCollection2String(storagesToSkip) +
                                     " \nReturning storages " +
                              VerificationUtil.strCollection2String(storageToCheck) +
                                     " for this virtual environment.");
      }
    } else {
      Trace.out("Not a virtual environment. Returning storages list as is.");
      storageToCheck.addAll(storageList);
    }
  }
  
  private static HashMap<StorageType,Collection<String>>
  filterByStorageType(Collection<String> storageIDList) {
    // Groups IDs by the type from one getStorageType call each on the local node. A failed lookup
    // lands under UNKNOWN, and its Result is discarded.
    Trace.out("Start Storage type retrieval");
    HashMap<StorageType, Collection<String>> storageTypeStorageListTable =
      new HashMap<StorageType, Collection<String>>();
    String localNode = VerificationUtil.getLocalNode();
    for (String storageID : storageIDList) {
      Result nodeResult = new Result(localNode);
      StorageType stType = getStorageType(storageID, localNode, nodeResult);
      if (!storageTypeStorageListTable.containsKey(stType)) {
        HashSet<String> idList = new HashSet<String>();
        storageTypeStorageListTable.put(stType, idList);
      }
      storageTypeStorageListTable.get(stType).add(storageID);
    }
      Trace.out("End Storage type retrieval");
    return storageTypeStorageListTable;
  }
  /** 
   * Returns the filekey of the device in String format, which can be used to check if two devices are
   * the same; if it was not able to get the filekey then it returns null to the caller.
   */
  public static String getFileKey(String devicePath) {
    // The file key comes from BasicFileAttributes. Two paths with equal non-null keys refer to the
    // same file, which is how devices are matched. The result is null if the platform offers no
    // key or reading the attributes fails.
    String filekey = null;
    Path path = Paths.get(devicePath);
    try {
      BasicFileAttributes attrs = Files.readAttributes(path, BasicFileAttributes.class);
      filekey = (attrs.fileKey() != null) ? attrs.fileKey().toString() : null;
      Trace.out("Filekey for path "+path.toString() +" is "+filekey);
    } catch (IOException e1) {
      VerificationUtil.traceAndLog("Failed to obtain filekey for the path "+path.toString() + "."+e1.getMessage());
    }

    return filekey;
  }

  public static void checkUsageCompatibility(HashMap<String, List<String>> pathNodeMap,
                                             OracleFileType usageType, ResultSet rs) {
    // For each path, storage data is gathered from its nodes and checked against the usage type.
    // Only locations with a failing result set are merged into rs, so rs gains nothing when all
    // pass. A null or empty map is only traced.
    if (pathNodeMap != null && !pathNodeMap.isEmpty())  {
      StorageCheckContext storageCtx = new StorageCheckContext();
      storageCtx.setUsageType(usageType);
      StorageDataHandler sdHndlr = new StorageDataHandler(storageCtx);
      for (Map.Entry<String, List<String>> entry : pathNodeMap.entrySet()) {
        String location = entry.getKey();
        List<String> nodeList = entry.getValue();
        HashMap<String, StorageData> sDataMap = sdHndlr.getStorageData(location, nodeList.toArray(new String[0]));
        if(!sDataMap.isEmpty()) {
          ResultSet locRS = new ResultSet();
          sdHndlr.checkUsageCompatibility(sDataMap, locRS);
          if (!locRS.allSuccess()) {
            VerificationUtil.traceAndLog("Storage type is not compatible with Oracle Usage");
            rs.addResultSetData(locRS);
          }
        }
      }
    } else {
      Trace.out("Path-Nodes map passed is empty");
    }
  }
  
  /**
   * Checks if the input path is an Exadata path starting with "o/" or "/dev/exadata_quorum/"
   * on a Cell OS setup.
   * @param path
   */
  public static boolean isExadataPath(String path) {
    // Needs both a prefix match on the trimmed path and a Cell OS setup. For example, o/cell1/DATA
    // matches only on Cell OS, and null or blank paths give false.
    if (VerificationUtil.isStringGood(path)) {
      String trimmedPath = path.trim();
      if ((trimmedPath.startsWith(EXADATA_PATH_CHARACTERS) ||
           trimmedPath.startsWith(EXADATA_QUORUM_PREFIX)) &&
          VerificationUtil.isCellOSSetup()) {
        return true;
      }
      return false;
    }
    return false;
  }
  
  /**
   * Checks whether the given path is an ASM Library path or not.
   * @param path
   */
  public static boolean isASMLibPath(String path) {
    // A case-sensitive prefix test on the untrimmed path. Unlike filterASMDiskStamps, the colon is
    // not required on any platform, so ORCLDISK1 and ORCL:DISK1 both match.
    if (VerificationUtil.isStringGood(path) && (path.startsWith(ORCL_STAMP_TOKEN) ||
        path.startsWith("/dev/oracleasm/disks/"))) {
      return true;
    } else {
      return false;
    }
  }

}
