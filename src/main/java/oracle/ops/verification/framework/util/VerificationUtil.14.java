package oracle.ops.verification.framework.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import oracle.cluster.cmdtools.OIFCFGResult;
import oracle.cluster.cmdtools.OIFCFGUtil;
import oracle.cluster.impl.verification.AvailableSpaceInfoImpl;
import oracle.cluster.impl.verification.SpaceResultSetImpl;
import oracle.cluster.install.InstallException;
import oracle.cluster.resources.PrCiMsgID;
import oracle.cluster.verification.AvailableSpaceInfo;
import oracle.cluster.verification.DiskInfoResultSet;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.SpaceResultSet;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.GetSpaceCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.helper.CVUHelperConstants;

public class VerificationUtil implements VerificationConstants, CVUHelperConstants {

  /**
   * Two bundles are kept: Prvf for 7593 and 7517, Prvg for 10530.
   */
  private static MessageBundle s_msgBundle = getMessageBundle("Prvf");
  private static MessageBundle s_gMsgBundle = getMessageBundle("Prvg");

  public static Set<NetworkInfo> getIPNetworks(String node, InetAddress ipAddress, boolean preCheck, ResultSet resultSet)
          throws InstallException, CVUException {

    Set<NetworkInfo> clusterNetworks = null;
    Set<NetworkInfo> ipNetworkList = new HashSet<NetworkInfo>();
    Set<String> interfaces = new HashSet<String>();
    Set<NetworkInfo> matchingNetworksOnTheNode = null;

    byte ipAddressBytes[] = ipAddress.getAddress();

    try {
      // Get the network info as defined in the system.
      if (preCheck) {
        clusterNetworks = NetworkDataDiscovery.getClusterNetworksFromCVUVariable(resultSet);
      } else {
        clusterNetworks = NetworkDataDiscovery.getClusterNetworksFromOifcfg(resultSet);
      }

      NetworkDataDiscovery nwInfo = NetworkDataDiscovery.getInstance(new String[] { node }, resultSet);

      // get the network info + interface info known to the system
      if (!NetworkUtility.isNetworksSetGood(clusterNetworks) || resultSet.anyFailure()) {
        // Both early returns hand back the unfiltered cluster networks rather than the node's
        // matches. The caller sees the problem through resultSet.
        return clusterNetworks;
      }

      // get the list of NetworkInfo objects matching the ones on the node
      matchingNetworksOnTheNode = NetworkDataDiscovery
              .getMatchingNetworksOnNode(nwInfo.m_nodeNetworksMap, clusterNetworks, node, resultSet);

      if (!NetworkUtility.isNetworksSetGood(matchingNetworksOnTheNode) || resultSet.anyFailure()) {
        return clusterNetworks;
      }

      // get the list of networks whose status is 'up'
      matchingNetworksOnTheNode = NetworkDataDiscovery.getNetworksWithStatusUp(matchingNetworksOnTheNode);

    } catch (NodelistNotFoundException nodelistNotFoundException) {
      Trace.out("NodelistNotFoundException occured while trying to get interfaces info on " + node + ". msg:"
              + nodelistNotFoundException.getMessage());
      throw new CVUException(nodelistNotFoundException.getMessage());
    }

    if (!NetworkUtility.isNetworksSetGood(matchingNetworksOnTheNode)) {
      Set<String> networkNames = new HashSet<String>(NetworkDataDiscovery.getClusterNetworkNames(clusterNetworks));
      Set<String> networkSubnets = new HashSet<String>(NetworkDataDiscovery.getClusterNetworkSubnets(clusterNetworks));
    }

    String notMatchIPaddress = "";

    // the resulting subnet extracted from the
    // IP address and subnet mask on the system.
    InetAddress resultingSubnet = null;

    InetAddress subnetMask = null;
    InetAddress subnet = null;

    for (NetworkInfo network : matchingNetworksOnTheNode) {
      try {
        subnetMask = network.getSubnetMask();
        subnet = network.getSubnet();

        byte subnetMaskBytes[] = subnetMask.getAddress();
        // Address and mask byte lengths differ when one is IPv4 (4 bytes) and the other IPv6 (16
        // bytes). Such a network cannot contain the address, so its subnet is only recorded for
        // the error message.
        if (ipAddressBytes.length != subnetMaskBytes.length) {
          String subnetAsString = network.getSubnetAsString();
          // Skips a subnet already in the list, so one subnet reached through several interfaces
          // is reported once.
          if (notMatchIPaddress.indexOf(subnetAsString) == -1) {
            notMatchIPaddress = notMatchIPaddress.concat(subnetAsString + ", ");
          }
          continue;
        }

        byte[] resultingSubnetBytes = new byte[ipAddressBytes.length];

        for (byte i = 0; i < ipAddressBytes.length; i++) {
          resultingSubnetBytes[i] = Integer.valueOf(Byte.valueOf(ipAddressBytes[i]).intValue()
                  & Byte.valueOf(subnetMaskBytes[i]).intValue()).byteValue();
        }

        resultingSubnet = InetAddress.getByAddress(resultingSubnetBytes);

        // Is the resultingSubnet same as this network's subnet?
        if (resultingSubnet.equals(subnet)) {
          ipNetworkList.add(network);
        } else {
          String subnetAsString = network.getSubnetAsString();
          if (notMatchIPaddress.indexOf(subnetAsString) == -1) {
            notMatchIPaddress = notMatchIPaddress.concat(subnetAsString + ", ");
          }
        }
      } catch (UnknownHostException ohe) {
        throw new InstallException(PrCiMsgID.INVALID_RESULTING_SUBNET_FORMAT, new Object[] {
                subnetMask.getHostAddress(), ipAddress.getHostAddress() });
      }
    }

    if (ipNetworkList.size() == 0) {
      throw new InstallException(PrCiMsgID.IPADDR_SUBNETMASK_MISMATCH, new Object[] { ipAddress.getHostAddress(),
              notMatchIPaddress.substring(0, notMatchIPaddress.length() - 2) });
    }

    return ipNetworkList;
  }

  /**
   * This method tries to resolve the sub net mask value.
   * 
   * @param oifcfgGetifList
   *          <code>List</code> holding OIFCFGResult objects from the output of oifcfg getif command. The returned
   *          <code>List</code> will have OIFCFGResult objects with interface name, subnet, SubNet mask and type
   *          correctly populated.
   * @param oifcfgIfList
   *          <code>List</code> holding OIFCFGResult objects from the output of oifcfg iflist command. The returned
   *          <code>List</code> will have OIFCFGResult objects with interface name, subnet, SubNet mask and type
   *          correctly populated.
   * @param oifcfgUtil
   *          an OIFCFGUtil object
   * @return <code>List</code> will have OIFCFGResult objects with interface name, subnet, SubNet mask and type
   *         correctly populated.
   */
  public static List<OIFCFGResult> resolveSubNetMask(List<OIFCFGResult> oifcfgGetifList, List<OIFCFGResult> oifcfgIfList,
          OIFCFGUtil oifcfgUtil) {
    List<OIFCFGResult> updatedList = new ArrayList<OIFCFGResult>();

    for (OIFCFGResult getifElem : oifcfgGetifList) // getifElem is an OIFCFGResult element
    {
      for (OIFCFGResult iflstElem : oifcfgIfList) {
        // Compare the ones in oifcfg getif and oifcfg iflst. Match the subnet and type
        if (iflstElem.getInterfaceName().equalsIgnoreCase(getifElem.getInterfaceName())
                && iflstElem.getSubnet().equals(getifElem.getSubnet())
                && (iflstElem.getType() == getifElem.getType())) {
          Trace.out("updating " + getifElem.getInterfaceName() + "'s subnet");
          // The result takes the subnet mask from the iflist entry and every other field from the
          // getif entry.
          updatedList.add(oifcfgUtil.getOIFCFGResultObj(getifElem.getInterfaceName(), getifElem.getSubnet(),
                  getifElem.getInterfaceType(), iflstElem.getSubnetMask(), getifElem.getNodeScope()));

          // The first matching iflist entry wins, so each getif entry yields at most one result.
          // Getif entries with no match are dropped from the returned list.
          break;
        }
      }
    }

    return updatedList;
  }

  /**
   * Returns the directory that should hold the kfod binary. Postcheck derives it from the
   * configured HA or CRS home. Precheck picks between the CRS home, the CV home and installer
   * locations, depending on mode.
   */
  public static String getKFODLocation(String node, boolean preCheck) throws VerificationException {
    String cvHome = getCVHome();
    String crsHome = null;
    String kfodBinary = "kfod.bin";
    ParamManager pm = null;
    Version curVer = null;
    Result result = new Result(getLocalNode());
    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    boolean isWindows = !nativeSys.isUnixSystem();

    if (!preCheck) {
      // running from postcheck.
      if (isHAConfigured()) {
        // ASM or it can be RAC
        curVer = getSIHAReleaseVersionObj();
        crsHome = getHAHome();
      } // if not, it can be ASM SI, or RAC.
      else if (isCRSConfigured()) {
        curVer = getCRSActiveVersionObj();
        crsHome = getCRSHome();
      }

      Trace.out("Crs home is : " + crsHome + " CRS version " + curVer);

      // If it is ASM standalone server, we need ASM home.
      // as Oracle home crs will be deleted at the end of the install
      // session.

      if (curVer != null && Version.isPre112(curVer)) {
        crsHome = CVUHelperUtil.getASMhome(result);
        Trace.out("Using ASM home " + crsHome);

      }
      if (isStringGood(crsHome)) {
        if (Utils.isDevelopmentEnv()) {
          Trace.out("post check dev env");
          return crsHome + FSEP + "rdbms" + FSEP + "bin";
        } else {
          Trace.out("post check crshome was found");
          return crsHome + FSEP + "bin";
        }
      }
      // Postcheck without a usable home always fails with message 7593.
      throw new VerificationException(s_msgBundle.getMessage("7593", true, new String[] { node }));
    } else {
      // pre install checks man. either single node install, OR cluster config.
      // even if the api mode is set, at the time cluster config step, crs home
      // is available
      // for the rest of checks in the api mode before CRS upgrade.
      try {
        // A ParamManager failure is only traced. pm then stays null, which disables the -file
        // check below.
        pm = ParamManager.getInstance();
      } catch (UninitializedParamManagerException e) {
        Trace.out(e);
      }

      String mode = CVUVariables.getValue(CVUVariableConstants.INSTALL_OPTION);
      String configOption = CVUVariables.getValue(CVUVariableConstants.POST_SW_INSTALL_API_MODE);
      boolean isPostSWConfig = false;
      if (configOption != null) {
        // Only the value "true", in any case, enables post-software-install configuration.
        if (configOption.equalsIgnoreCase("true")) {
          isPostSWConfig = true;
        }
      }

      crsHome = getCRSHome();
      Trace.out("crshome obtained is " + crsHome);

      // In command-line mode with a config file, a known CRS home takes precedence over every
      // other choice.
      if (crsHome != null && !isAPIMode() && pm != null && pm.checkInstallConfigFile()) {
        Trace.out("cmdline mode with -file option before clusterware config");
        return crsHome + FSEP + "bin";
      }
      if (isAPIMode() || ParamManager.isRuncluvfy()) {
        if (isPostSWConfig == true) {
          Trace.out("post software install configuraion in upgrade api mode");
          return getInstallBinariesLocWhenPostSWConfig();
        }

        // for test env, we return shiphome for now.

        Trace.out("Shiphome Test env");
        if (!isWindows) {
          // for unix platforms the location back one.
          if (isBinaryExistsInsideHome(cvHome, kfodBinary)) {
            return cvHome + FSEP + "bin";
          }
          return cvHome + FSEP + ".." + FSEP + "ext" + FSEP + "bin";

        } else {
          // On Windows, the check uses "kfod". The fallback is ext/bin under the installer scratch
          // path system property.
          if (isBinaryExistsInsideHome(cvHome, "kfod")) {
            return cvHome + FSEP + "bin";
          }
          return System.getProperty("oracle.installer.scratchPath") + FSEP + "ext" + FSEP + "bin";
        }
      }
      if (Utils.isDevelopmentEnv()) {
        if (crsHome != null) {
          Trace.out("post check dev env");
          return crsHome + FSEP + "rdbms" + FSEP + "bin";
        } else {
          Trace.out("cvu cmdline test env");
          return cvHome + FSEP + "rdbms" + FSEP + "bin";
        }
      } else {
        if (crsHome != null) {
          Trace.out("Pre Upgrade check from OTN");
          return crsHome + FSEP + "bin";
        } else {
          Trace.out("default location");
          return cvHome + FSEP + "bin";
        }
      }
    }
  }

  public static boolean isAutoMountEnabled(String node) {
    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    // Auto mount is only queried on non-Unix systems. On Unix this always returns false.
    if (!nativeSys.isUnixSystem()) {
      return sVerificationUtil.isAutoMountEnabled(node);
    }
    return false;
  }

  /**
   * Returns true only if every node reports auto mount enabled, and true for an empty array. Every
   * node is queried; the loop does not stop at the first false.
   */
  public static boolean isAutoMountEnabled(String[] nodes) {
    boolean autoMntEnabled = true;
    for (String node : nodes) {
      if (!isAutoMountEnabled(node)) {
        autoMntEnabled = false;
      }
    }
    return autoMntEnabled;
  }

  public static String[] getLdLibraryStrings() {
    return sVerificationUtil.getLdLibraryStrings();
  }

  /**
   * Collects the text enclosed by pairs of "#tag#" delimiters. For example, input
   * "a#X#v1#X#b#X#v2#X#" with tag X gives [v1, v2]. Text between a closing and the next opening
   * delimiter ("b") is skipped.
   */
  public static Vector<String> tagHashFilter(String input, String tagPattern) {
    String retstr = "";
    String pattern = "#" + tagPattern + "#";
    Vector<String> tokenList = new Vector<String>();

    if (!isStringGood(input) || !isStringGood(pattern)) {
      return tokenList;
    }

    if (input.contains(pattern)) {

      String copy = input;
      int beginpos = 0;
      int endpos = 0;

      while (copy.contains(pattern)) {

        beginpos = copy.indexOf(pattern);
        if (beginpos < 0) {
          return tokenList;
        }

        copy = copy.substring(beginpos + pattern.length());
        endpos = copy.indexOf(pattern);
        // An opening delimiter with no closing one ends the scan and returns what was collected so
        // far.
        if (endpos < 0) {
          return tokenList;
        }

        String value = copy.substring(0, endpos);
        Trace.out("Retrieved the value from Tag hashes as :" + value);
        copy = copy.substring(endpos + pattern.length());
        // Blank values are dropped; others are trimmed before being added.
        if (isStringGood(value)) {
          tokenList.add(value.trim());
        }

      }

    }

    return tokenList;
  }

  /**
   * This method returns the OCR locations.
   * 
   * @param version
   *          provides the Instance Of Version
   * @param resultSet
   *          is result object
   * @return returns an array of OCR locations.
   */

  public static String[] getOCRLocations(Version version, ResultSet resultSet) {
    SystemFactory sysFactory = new SystemFactory();
    NativeSystem nativeSys = sysFactory.CreateSystem();
    // The OCR locations are read from the configuration file on Unix and from the registry
    // elsewhere.
    if (new SystemFactory().CreateSystem().isUnixSystem()) {
      return getOCRLocationsUnix(version, resultSet);
    } else {
      return getOCRLocationsWindows(version, resultSet);
    }
  }

  private static String[] getOCRLocationsUnix(Version version, ResultSet resultSet) {
    List<String> ocrLocList = new ArrayList<String>();
    String ocrLoc = null;

    String fileName = null;
    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    fileName = nativeSys.getConfigLocation(version);

    // Pre-10i configurations store the primary location under srvconfig_loc.
    String ocrConfigPropName = Version.isPre10i(version) ? "srvconfig_loc":
          "ocrconfig_loc";
    String ocrMirrorPropName = "ocrmirrorconfig_loc";
    String ocrConfig3PropNameLocation = "ocrconfig_loc3";
    String ocrConfig4PropNameLocation = "ocrconfig_loc4";
    String ocrConfig5PropNameLocation = "ocrconfig_loc5";
    try {
      // Locations are collected in order: primary, mirror, then 3 to 5. Properties that are absent
      // are skipped, so indexes in the result do not map to property names.
      ocrLoc = Utils.getPropertyValue(fileName, ocrConfigPropName, true);
      if (ocrLoc != null) {
        ocrLocList.add(ocrLoc);
      }
      ocrLoc = Utils.getPropertyValue(fileName, ocrMirrorPropName, true);
      if (ocrLoc != null) {
        ocrLocList.add(ocrLoc);
      }
      ocrLoc = Utils.getPropertyValue(fileName, ocrConfig3PropNameLocation, true);
      if (ocrLoc != null) {
        ocrLocList.add(ocrLoc);
      }
      ocrLoc = Utils.getPropertyValue(fileName, ocrConfig4PropNameLocation, true);
      if (ocrLoc != null) {
        ocrLocList.add(ocrLoc);
      }
      ocrLoc = Utils.getPropertyValue(fileName, ocrConfig5PropNameLocation, true);
      if (ocrLoc != null) {
        ocrLocList.add(ocrLoc);
      }
    } catch (FileNotFoundException e) {
      Trace.out(5, "IGNORED: %s : %s", new Object[] { e.getClass(), e.getMessage() });
      resultSet.setStatus(2);
      resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      return null;
    } catch (IOException e) {
      Trace.out(5, "IGNORED: %s : %s", new Object[] { e.getClass(), e.getMessage() });
      resultSet.setStatus(2);
      resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      return null;
    }
    // Success status 1 is set only when every property read completed.
    resultSet.setStatus(1);
    return ocrLocList.toArray(new String[0]);
  }

  private static String[] getOCRLocationsWindows(Version version, ResultSet resultSet) {

    List<String> ocrLocList = new ArrayList<String>();

    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    String configLocation = nativeSys.getConfigLocation(version);

    String ocrConfigPropName = Version.isPre10i(version) ? "srvconfig_loc" : "ocrconfig_loc";
    String ocrMirrorPropName = "ocrmirrorconfig_loc";

    RegistryKeyData regData = new RegistryKeyData(configLocation, ocrConfigPropName);
    NativeResult nativeResult = new NativeResult();
    String nodeName = null; // will be local node.

    if (nativeSys.regKeyExists(nodeName, configLocation, nativeResult)) {
      // Clears the status left by regKeyExists so that getStatus() below reflects only regGetData.
      nativeResult.setStatus(false);
      nativeSys.regGetData(nodeName, configLocation, ocrConfigPropName, regData, nativeResult);
      if (nativeResult.getStatus()) {
        String ocrLoc = (String) regData.getStringData();
        if (ocrLoc != null && ocrLoc.length() > 0)
          ocrLocList.add(ocrLoc);
      } // end of if(nativeResult.getStatus())
    } else if (!nativeResult.getStatus()) {
      String[] args = new String[] { ocrConfigPropName, configLocation, "localnode", nativeResult.getOSString() };
      MessageBundle msgBundle = getMessageBundle("Prvf");
      ErrorDescription errorDescription = new ErrorDescription("1011", args, msgBundle);
      resultSet.setStatus(2);
      resultSet.addErrorDescription(errorDescription);
    }

    // The mirror value is read only for 10i and later, matching the Unix variant, where the mirror
    // property is only meaningful alongside ocrconfig_loc.
    if (!Version.isPre10i(version)) {
      regData = new RegistryKeyData(configLocation, ocrMirrorPropName);
      nativeResult = new NativeResult();
      nodeName = null; // will be local node.

      if (nativeSys.regKeyExists(nodeName, configLocation, nativeResult)) {
        nativeResult.setStatus(false);
        nativeSys.regGetData(nodeName, configLocation, ocrMirrorPropName, regData, nativeResult);
        if (nativeResult.getStatus()) {
          String ocrLoc = (String) regData.getStringData();
          if (ocrLoc != null && ocrLoc.length() > 0)
            ocrLocList.add(ocrLoc);
        } // end of if(nativeResult.getStatus())
      } else if (!nativeResult.getStatus()) {
        String[] args = new String[] { ocrMirrorPropName, configLocation, "localnode", nativeResult.getOSString() };
        MessageBundle msgBundle = getMessageBundle("Prvf");
        ErrorDescription errorDescription = new ErrorDescription("1011", args, msgBundle);
        resultSet.setStatus(2);
        resultSet.addErrorDescription(errorDescription);
      }
    }
    resultSet.setStatus(1);
    return ocrLocList.toArray(new String[0]);

  }

  public static DiskInfoResultSet getDiskInfoForPath(String[] nodeList, String path) throws InvalidPathException {
    return sVerificationUtil.getDiskInfoForPath(nodeList, path);
  }

  public static ResultSet getSharedMemory(String[] nodeList, StorageUnit unit) {
    return sVerificationUtil.getSharedMemory(nodeList, unit);
  }

  /**
   * This method is represents API. It will get the available disk space for the specified path on the specified nodes.
   * 
   * @param nodeList
   *          is the list of Oracle RAC nodenames
   * @param path
   *          is the path on the nodes
   * @param isWritePermissionRequired
   *          Is Write permission required for the path
   * @return a <code>SpaceResultSet</code> object capturing the Available space information
   */
  public static SpaceResultSet getAvailableSpace(String[] nodeList, String path, boolean isWritePermissionRequired) {
    SpaceResultSetImpl spaceRsltSet = new SpaceResultSetImpl();
    ErrorDescription errorDesc = null;
    String errMsg = null;
    // A missing or empty node list fails the whole set with status 2 and adds no per-node results.
    if (nodeList == null || nodeList.length == 0) {
      errMsg = s_gMsgBundle.getMessage("10530", true, new String[] { "nodeList" });
      errorDesc = new ErrorDescription(errMsg);
      spaceRsltSet.addErrorDescription(errorDesc);
      spaceRsltSet.setStatus(2);
      return spaceRsltSet;
    }
    // A blank path marks every node with status 2.
    if (!isStringGood(path)) {
      errMsg = s_msgBundle.getMessage("7517", false);
      errorDesc = new ErrorDescription(errMsg);
      spaceRsltSet.addErrorDescription(errorDesc);
      spaceRsltSet.addResult(nodeList, 2);
      return spaceRsltSet;
    }
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + strArr2List(nodeList) + " path=" + path + " isWritePermissionRequired="
              + isWritePermissionRequired);
    }
    StorageUnit unit = StorageUnit.BYTE;
    ResultSet validPathResSet = new ResultSet();
    GlobalExecution globalExec = new GlobalExecution();
    HashMap<String, String> nodePath = new HashMap<String, String>();
    boolean cmdResult = false;
    cmdResult = globalExec.getLongestValidPath(nodeList, path, isWritePermissionRequired, validPathResSet);
    Hashtable ht = (Hashtable) validPathResSet.getResultTable();
    Enumeration e = ht.keys();
    int size = ht.size();

    List<Command> cmdList = new ArrayList<Command>();
    while (e.hasMoreElements()) {
      String node = (String) e.nextElement();
      Result pathResult = (Result) ht.get(node);
      // Status 1 means a usable path was found for the node; its first info element is that path.
      // The space query runs against this path, not necessarily the requested one.
      if (pathResult.getStatus() == 1) {
        String longestPath = (String) pathResult.getResultInfoSet().firstElement();
        nodePath.put(node, longestPath);
        StorageInfo stInfo = null;
        cmdList.add(new GetSpaceCommand(node, longestPath));
        continue;
      }
      MessageBundle s_msgBundle = getMessageBundle("Prvg");
      // Message 7051 is used when write permission was required, 7050 otherwise.
      errMsg = s_msgBundle.getMessage(isWritePermissionRequired ? "7051" : "7050", true, new String[] { path, node });
      errorDesc = new ErrorDescription(errMsg);
      Result rslt = new Result(node, 2);
      rslt.addErrorDescription(errorDesc);
      rslt.addErrorDescription(pathResult.getErrors());

      spaceRsltSet.addResult(node, rslt);
    }

    ResultSet spaceResSet = new ResultSet();
    // All space commands are submitted in one batch. Nodes that failed path resolution were
    // already recorded above and have no command.
    cmdResult = (new GlobalHandler()).submit(cmdList.toArray(new Command[0]), 0, spaceResSet);
    Enumeration e1 = spaceResSet.getResultTable().keys();
    while (e1.hasMoreElements()) {
      String node = (String) e1.nextElement();
      Trace.out("--------- Execution Trace for GetSpaceCommand from node: " + node + " ------------");
      Result result = (Result) spaceResSet.getResultTable().get(node);
      if (result.getStatus() == 1) {
        // The first info element is the available space as a Long in bytes, matching unit BYTE.
        Long lAvl = (Long) result.getResultInfoSet().firstElement();
        long space = lAvl.longValue();
        // The reported location is the resolved path for the node, not the path the caller passed.
        String location = nodePath.get(node);
        AvailableSpaceInfo spaceInfo = new AvailableSpaceInfoImpl(node, location, space, unit);
        spaceRsltSet.addSpaceInfo(spaceInfo);
      }

      // The node's result is added whatever its status, so command failures reach the caller along
      // with the space info.
      spaceRsltSet.addResult(node, result);
      Vector traceSet = result.getTraceInfoSet();
      Enumeration t = traceSet.elements();
      while (t.hasMoreElements()) {
        Trace.out((String) t.nextElement());
      }
    }
    return spaceRsltSet;
  }

  /**
   * This method checks if the String value is not null and the trimmed length is more than 0.
   * 
   * @param str
   *          string
   * @return boolean
   */
  public static boolean isStringGood(String str) {
    // A string of only whitespace counts as not good.
    return (((str != null) && (str.trim().length() > 0)) ? true : false);
  }

  public static String readPassword(String prompt) {
    // The eraser thread masks console echo while the line is read. It is stopped after the read
    // even when reading fails.
    EraserThread et = new EraserThread(prompt);
    Thread mask = new Thread(et);
    mask.start();

    // The reader is not closed, because closing it would also close System.in.
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String password = "";

    try {
      // readLine returns null at end of stream, so the caller can get null. After an IOException,
      // the empty string is returned.
      password = in.readLine();
    } catch (IOException ioe) {
      ioe.printStackTrace();
    }
    /*
     * stop masking
     */
    et.stopMasking();
    /*
     * return the password entered by the user
     */
    return password;
  }

  public static boolean isDisplayEnabled() {
    return sVerificationUtil.isDisplayEnabled();
  }

  /**
   * This method return OLR property value.
   * 
   * @param node
   *          <code>String</code> name of the node
   * @param propertyName
   *          <code>String</code> name of the property
   * @param result
   *          <code>Result</code> of the node
   * @param ignoreCase
   *          whether the property name is matched ignoring case
   * @return String -- returns the value of the property passed
   */

  public static String getOLRPropertyValue(String node, String propertyName, Result result, boolean ignoreCase) {
    return sVerificationUtil.getOLRPropertyValue(node, propertyName, result, ignoreCase);
  }

}
