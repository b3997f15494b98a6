package oracle.ops.verification.framework.util;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.TaskCheckRPMPackageManager;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.helper.CVUHelperConstants;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

public class VerificationUtil implements VerificationConstants , CVUHelperConstants {
  /**
   * Prvf and Prvg message bundles used for the messages raised in this class.
   */
  private static MessageBundle s_msgBundle = getMessageBundle("Prvf");
  private static MessageBundle s_gMsgBundle = getMessageBundle("Prvg");
  private static String m_localNode = null;
  private static boolean m_isPostW2K12 = false;
  private static boolean m_winVersionChecked = false;
  private static boolean m_isPostOL7OrRHEL7SystemChecked = false;
  private static boolean m_isPostOL7OrRHEL7System = false;
  /*
   * Nodes on which the framework setup has been verified successfully.
   * Updated by verifyFrameworkSetup.
   */
  private static HashSet<String> m_nodesWithFrameworkSetup = new HashSet<String>();

  /**
   * Retrieves the longest existing parent path of the given path on each node
   * of the given node list and returns the shortest of these paths. If the
   * given path exists on all the nodes, the path itself is returned. When
   * isWritableToBeChecked is true, only writable paths are considered.
   *
   * @param nodeList String array of all nodes whose longest existing path has
   *            to be returned
   * @param path input path for which longest path has to be returned.
   * @param isWritableToBeChecked boolean value indicating whether
   *            writable check is to be performed on the cluster nodes or not
   * @return longest parent directory path where it exists, or an empty string
   *         if it could not be retrieved on every node.
   */
  public static String getLongestExistingParentPath(String nodeList[], String path, boolean isWritableToBeChecked) {
    String parentPath = "", longestPath;
    // Sentinel for the shortest length seen so far. Any path shorter than 10000 characters
    // replaces it, and if no path qualifies the result stays the empty string.
    int pathLength = 10000;
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet pathRsltSet = new ResultSet();
    HashMap<String, String> nodePath = new HashMap<String, String>();
    boolean cmdResult = false, anyFailure = false;

    /**
     * retrieving the longest valid path on each of the nodes.
     */
    cmdResult = globalExec.getLongestValidPath(nodeList, path, isWritableToBeChecked, pathRsltSet);
    if (cmdResult) {
      Hashtable ht = pathRsltSet.getResultTable();
      Enumeration e = ht.keys();
      while (e.hasMoreElements()) {
        String node = (String) e.nextElement();

        Result pathResult = (Result) ht.get(node);
        /**
         * if the retrieval is successful on that node then recording the
         * longest valid path, else noting the failure on this node.
         */
        if (pathResult.getStatus() == 1) {
          longestPath = (String) pathResult.getResultInfoSet().firstElement();
          nodePath.put(node, longestPath);
          Trace.out("Longest valid path on node " + node + " is " + longestPath);
        }
        else {
          Trace.out("failed to retrieve the longest valid path on node " + node);
          anyFailure = true;
        }
      }
      // A failure on any single node discards the paths from every other node, so the caller gets
      // the empty string rather than a partial answer.
      if (!anyFailure) {
        /**
         * picking the shortest of the longest existing paths retrieved on all
         * the nodes, as that one exists on every node.
         */
        for (String validPath : nodePath.values()) {
          // The strict comparison keeps the first of equally long paths in map iteration order.
          // For example, "/u01/app" on one node and "/u01" on another yields "/u01", the only one
          // that exists on both.
          if (validPath.length() < pathLength) {
            pathLength = validPath.length();
            parentPath = validPath;
          }
        }
        Trace.out("Longest existing parent path is " + parentPath);
      }
      else {
        Trace.out("Failure occurred on atleast one node while retrieving longest existing parent path ");
      }
    }
    else {
      Trace.out("Failed to get the longest valid path from the given path " + path);
    }
    return parentPath;
  }

  /**
   * Same translation as nlsTagsToErrorDescriptionList, keeping only the message text of each
   * entry.
   */
  public static List<String> nlsTagsToErrorMessagesList(String nlsMsg, boolean needCauseAction) {
    List<String> errorList = new ArrayList<String>();
    List<ErrorDescription> nlsList = nlsTagsToErrorDescriptionList(nlsMsg, needCauseAction);
    for (ErrorDescription errDesc : nlsList) {
      errorList.add(errDesc.getErrorMessage());
    }
    return errorList;
  }

  /*
   * Translates NLS messages to an ErrorDescription list.
   *
   * @param nlsMsg string containing NLS messages.
   *
   * @return List<ErrorDescription> returns list of errordescriptions
   */
  public static List<ErrorDescription> nlsTagsToErrorDescriptionList(String nlsMsg, boolean needCauseAction) {
    List<ErrorDescription> errorList = new ArrayList<ErrorDescription>();
    // Each NLS_MSG block becomes one ErrorDescription, in the order the blocks appear.
    String[] nlsMsgArr = fetchTextByTagsRepeat(nlsMsg, "<NLS_MSG>", "</NLS_MSG>");

    for (String tmpNlsMsg : nlsMsgArr) {
      ErrorDescription errDesc = nlsTagsToErrorDescription(tmpNlsMsg, needCauseAction);
      errorList.add(errDesc);
    }

    return errorList;
  }

  /*
   * convert an NLS message to an ErrorDescription object
   *
   * @param nlsMsg nls message string containing nls message and its required
   * parameters
   *
   * @param needCauseAction if the facility, cause and action are required or not
   *
   * @return ErrorDescription object containing the message and, if required,
   * its cause and action
   */
  public static ErrorDescription nlsTagsToErrorDescription(String nlsMsg, boolean needCauseAction) {
    Trace.out("nlsMsg: '" + nlsMsg + "'");
    String PRVG_STR = "PRVG";
    String CMD_OUTPUT_STR = "2034";

    String facility = fetchTextByTags(nlsMsg, "<FACILITY>", "</FACILITY>");
    String idStr = fetchTextByTags(nlsMsg, "<ID>", "</ID>");
    String msgData = fetchTextByTags(nlsMsg, "<MSG_DATA>", "</MSG_DATA>");
    String additionalMsg = fetchTextByTags(nlsMsg, "<MSG_ADD>", "</MSG_ADD>");
    String data[] = null;
    ErrorDescription errDesc;
    /*
     * if msgdata is present then extract the message arguments from msgdata
     * using data tags
     */
    if (msgData != null) {
      data = fetchTextByTagsRepeat(msgData, "<DATA>", "</DATA>");
    }

    String errMsg = nlsMsg;
    Trace.out("facility=" + facility + "; idStr=" + idStr + "; data=" + VerificationUtil.strArr2String(data));

    // if facility and message id is present then prepare message with
    // cause and action and returns
    if (facility != null && idStr != null) {
      MessageBundle msgBundle = getMessageBundle(facility);
      if (msgBundle != null) {
        // data is null when the message has no MSG_DATA section, so the argument-less lookup is
        // used.
        if (data == null || data.length < 1) {
          errMsg = msgBundle.getMessage(idStr, needCauseAction);
        }
        else {
          errMsg = msgBundle.getMessage(idStr, needCauseAction, data);
        }
        // For PRVG 2034 the bundle message takes only the first arguments, so the rest are
        // appended as separate lines. With five data entries, data[3] and data[4] each follow an
        // LSEP.
        if (PRVG_STR.equalsIgnoreCase(facility) && CMD_OUTPUT_STR.equalsIgnoreCase(idStr) && data != null && data.length > 3) {
          for (int i = 3; i < data.length; i++) {
            errMsg += LSEP + data[i];
          }
        }
        if (VerificationUtil.isStringGood(additionalMsg)) {
          errMsg += LSEP + additionalMsg;
        }
        if (needCauseAction) {
          String cause = msgBundle.getCause(idStr, false);
          String action = msgBundle.getAction(idStr, false);

          Trace.out("errMsg=" + errMsg + LSEP + "cause=" + cause + LSEP + "action=" + action);
          errDesc = new ErrorDescription(errMsg, cause, action);
        }
        else {
          errDesc = new ErrorDescription(errMsg);
        }
      }
      else {
        // couldn't create message bundle for facility
        Trace.out("Couldn't get message bundle for facility: '" + facility + "'");
        // When no bundle exists for the facility, a Prvf 0015 description naming that facility
        // replaces the requested message, always with cause and action.
        errMsg = s_msgBundle.getMessage("0015", false, new String[] {
            facility
        });
        String cause = s_msgBundle.getCause("0015", false);
        String action = s_msgBundle.getAction("0015", false);
        errDesc = new ErrorDescription(errMsg, cause, action);
      }
    }
    else {
      // Without both a facility and an ID, the whole input string, tags included, becomes the
      // message text.
      errDesc = new ErrorDescription(nlsMsg);
    }
    return errDesc;
  }

  /**
   * clears the cached network details on all the nodes
   */
  public static synchronized void clearCache() {
    Trace.out("Clearing cached network details on all the nodes");
    NetworkDataDiscovery.clearCache();
  }

  public static boolean isPostW2K12() {
    // The version is read only once per process on Windows, and on other platforms the answer is
    // always false. The checked flag is set even when os.version is empty.
    if (isPlatformWindows() && !m_winVersionChecked) {
      String curVer = System.getProperty("os.version");
      if (VerificationUtil.isStringGood(curVer)) {
        // os.version is compared as a number, so "6.2" and "10.0" both count as post W2K12.
        if (Float.parseFloat(curVer) >= 6.2f) {
          Trace.out("Current windows version is post W2k12 release");
          m_isPostW2K12 = true;
        }
      }
      m_winVersionChecked = true;
    }
    return m_isPostW2K12;
  }

  /**
   * get the present date-time in suitable date/time format
   *
   * @return Current date/time string
   */
  public static String getCurrentDateAndTimeString() {
    return getDateAndTimeString(Calendar.getInstance());
  }

  public static String getDateAndTimeString(Calendar instance) {
    if (instance != null) {
      // A fresh formatter per call keeps SimpleDateFormat instances, which are not thread-safe,
      // from being shared.
      SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss:SSS");
      return formatter.format(instance.getTime());
    }
    return null;
  }

  public static String getElapsedTime(Calendar begin, Calendar end) {
    if (begin != null && end != null) {
      // If end precedes begin the difference is negative, and the formatted result is an empty
      // string.
      return timeInMillisToString(end.getTimeInMillis() - begin.getTimeInMillis());
    }
    return null;
  }

  public static String timeInMillisToString(long timeInMilliSeconds) {
    StringBuffer buffer = new StringBuffer();

    long days = TimeUnit.MILLISECONDS.toDays(timeInMilliSeconds);
    // Each unit is the remainder after the larger units. For example, 90061001 ms gives "1 Days 1
    // Hours 1 Minutes 1 Seconds 1 Milliseconds".
    long hours = TimeUnit.MILLISECONDS.toHours(timeInMilliSeconds) % TimeUnit.DAYS.toHours(1);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliSeconds) % TimeUnit.HOURS.toMinutes(1);
    long seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliSeconds) % TimeUnit.MINUTES.toSeconds(1);
    // Whatever is left after whole days, hours, minutes and seconds. Every component of a zero or
    // negative duration is zero or negative, so such input yields an empty string.
    long milliseconds = timeInMilliSeconds - (days * 86400000L + hours * 3600000L
        + minutes * 60000L + seconds * 1000L);
    if (days > 0) {
      buffer.append(days + " Days");
    }
    if (hours > 0) {
      buffer.append((buffer.toString().isEmpty() ? "" : " ") + hours + " Hours");
    }
    if (minutes > 0) {
      buffer.append((buffer.toString().isEmpty() ? "" : " ") + minutes + " Minutes");
    }

    if (seconds > 0) {
      buffer.append((buffer.toString().isEmpty() ? "" : " ") + seconds + " Seconds");
    }
    if (milliseconds > 0) {
      buffer.append((buffer.toString().isEmpty() ? "" : " ") + milliseconds + " Milliseconds");
    }
    return buffer.toString();
  }

  public static int getDefaultPingMaxTimeout() {
    return VDMUtil.getDefaultPingTimeOut();
  }

  /**
   * Checks whether the given path is on a file system shared among the given
   * nodes
   *
   * @param path: path to check
   * @param nodeList: list of nodes on which the check is needed
   * @return List of nodes reported by the shared file system check
   */
  public static List<String> checkSharedFileSystemPath(String path, String nodeList[]) throws VerificationException, InvalidPathException {
    // Node names are lowercased before the check.
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    Assert.assertPath(path);
    ClusterwareInfo clustInfo = new ClusterwareInfo();
    Result result = new Result(m_localNode);
    String crsHome = VerificationUtil.getCRSHome(m_localNode, result);
    String errMsg;

    try {
      return clustInfo.checkSharedFileSystemPath(path, m_localNode, nodeList, crsHome);
    }
    catch (InvalidNodeListException inle) {
      Trace.out("Caught InvalidNodeListException : error is " + inle.getMessage());
      throw new VerificationException(inle);
    }
    catch (SharedDeviceException sde) {
      Trace.out("Caught SharedDeviceException : error is " + sde.getMessage());
      throw new VerificationException(sde);
    }
    catch (InstallException ie) {
      errMsg = ie.getMessage();
      Trace.out("Caught InstallException : error is " + errMsg);
      NativeSystem nativeSys = new SystemFactory().CreateSystem();
      String activeVersion = getCRSActiveVersion();

      // Skipping clsu-00100, clsu-00103, clsu-00101 and acfs-00513 for
      // Windows NT 11.2.0.2
      if (nativeSys.isUnixSystem() || (activeVersion == null) || !activeVersion.startsWith("11.2.0.2")) {
        throw new VerificationException(ie);
      }
      Trace.out("Windows NT 11.2.0.2, checking exception message");
      // All four codes must appear in the message. Then the error is ignored and an empty list,
      // meaning no nodes reported, is returned.
      if (errMsg.indexOf("CLSU-00100") != -1 && errMsg.indexOf("CLSU-00103") != -1 && errMsg.indexOf("CLSU-00101") != -1
          && errMsg.indexOf("ACFS-00513") != -1) {
        Trace.out("ignoring ie");
        return new ArrayList<String>();
      }
      throw new VerificationException(ie);
    }
  }

  public static void setupDestLocLocalNode() throws VerificationException {
    ResultSet resultSet = new ResultSet();
    Collection<String> succNodes = new HashSet<String>();
    Collection<String> failNodes = new HashSet<String>();
    checkDestLoc(new String[] {
        m_localNode
    }, resultSet, succNodes, failNodes, false);
    // Fails if the local node did not succeed or if any failure was recorded at all.
    if (succNodes.isEmpty() || resultSet.anyFailure()) {
      throw new VerificationException(errorCollection2String(resultSet.getErrors()));
    }
    else {
      Trace.out("DEST LOC setup is successful on local node");
    }
  }

  public static ResultSet verifyFrameworkSetup(String nodeList[]) throws VerificationException {
    ResultSet resultSet = new ResultSet();
    Vector succNodes = new Vector();
    Vector failNodes = new Vector();

    // Fills succNodes and resultSet with nodes already cached as set up, and returns only the
    // uncached ones. If none are uncached, the cached results are returned as they are.
    Collection<String> nodesToCheckDestLoc = getFrameworkSetupNotCheckedNodes(nodeList, succNodes, resultSet);

    if (nodesToCheckDestLoc.isEmpty()) {
      return resultSet;
    }
    nodeList = nodesToCheckDestLoc.toArray(new String[0]);
    String[] equivNodes;

    // For a local node operation the user equivalence check is skipped and all nodes are used.
    if (isLocalNodeOperation()) {
      equivNodes = nodeList;
    }
    else {
      equivNodes = getUserEquivalentNodes(nodeList, resultSet);
    }
    // cached nodes and newly reachable nodes, among which the location must not be shared
    Set<String> nodesForSharednesChk = new HashSet<String>();
    // Cached nodes are included so that a destination location shared between a new node and an
    // already verified node is still detected.
    nodesForSharednesChk.addAll(m_nodesWithFrameworkSetup);
    if ((equivNodes != null) && (equivNodes.length > 0)) {
      nodesForSharednesChk.addAll(Arrays.asList(equivNodes));
    }
    // check that location is not shared
    if (nodesForSharednesChk.size() > 1) {
      String destLoc = getDestLoc();
      if (VerificationUtil.isStringGood(destLoc)) {
        try {
          List<String> destLocSharedNode = VerificationUtil.checkSharedFileSystemPath(destLoc, nodesForSharednesChk.toArray(new String[0]));
          // Any reported node means the location is shared, which aborts the whole verification
          // with PRVG 1560.
          if (destLocSharedNode.size() > 0) {
            throw new VerificationException(s_gMsgBundle.getMessage("1560", true, new String[] {
                destLoc, VerificationUtil.strList2List(destLocSharedNode)
            }));
          }
        }
        catch (InvalidPathException ipe) {
          Trace.out("Caught InvalidPathException, Error is " + ipe.getMessage());
          throw new VerificationException(ipe);
        }
      }
    }

    // If no node passes user equivalence, no destination location check runs and succNodes holds
    // only cached nodes.
    if (equivNodes != null) {
      checkDestLoc(equivNodes, resultSet, succNodes, failNodes, true);
    }

    // On Linux both cached and newly checked nodes go through the RPM check, and only nodes
    // passing it remain successful.
    if (isPlatformLinux()) {
      String[] succNodeArr = (String[]) succNodes.toArray(new String[] {});
      ResultSet rpmRsltSet = VerificationUtil.checkRPMDatabase(succNodeArr);
      resultSet.addResultSetData(rpmRsltSet);
      succNodes = new Vector(rpmRsltSet.getSuccessfulNodes());
    }
    // The cache only grows here. resetFrameworkSetupCache empties it.
    m_nodesWithFrameworkSetup.addAll(succNodes);

    return resultSet;
  }

  /**
   * Returns the live cache set itself, so changes made by the caller alter the cache.
   */
  public static Collection<String> getNodesWithFrameworkSetup() {
    return m_nodesWithFrameworkSetup;
  }

  /**
   * This method iterates through the given nodelist and finds out the nodes on
   * which the framework cache has to be updated.It also updates the resultset
   * and successful node list for the nodes on which the setup is verified
   * before.
   *
   * @param nodeList- input nodelist for which the framework cache has to be
   *            checked.
   * @param nodesWithFrameworkSetup- successful node that has to be initialized,
   *            the nodes which are successfully verified for framework setup
   *            will be stored into this list
   * @param resultSet- result set that has to be initialized. The results of
   *            nodes on which the setup is verified already will be stored into
   *            this set.
   * @return A collection of nodes for framework cache has to be updated.
   */
  public static Collection<String> getFrameworkSetupNotCheckedNodes(String[] nodeList, Collection<String> nodesWithFrameworkSetup, ResultSet resultSet) {
    Set<String> nodesForFrameworkSetup = new HashSet<String>();
    String node;
    // The output collection is cleared first so it holds only nodes from this call.
    nodesWithFrameworkSetup.clear();

    // A null resultSet is replaced locally, so the cached-node results recorded below are not
    // visible to the caller.
    if (resultSet == null) {
      resultSet = new ResultSet();
    }
    if (nodeList == null || nodeList.length == 0) {
      return nodesForFrameworkSetup;
    }

    traceAndLog("Input nodelist: " + strArr2List(nodeList));
    // checking if framework setup is already checked on the current
    // nodelist
    if (m_nodesWithFrameworkSetup.isEmpty()) {
      traceAndLog("Framework setup cache is empty..perform setup check on all the nodes");
      Collections.addAll(nodesForFrameworkSetup, nodeList);
      return nodesForFrameworkSetup;
    }
    traceAndLog("Previously cached nodes " + strCollection2String(m_nodesWithFrameworkSetup));

    // When every node is cached, all are reported with status 1 and an empty collection is
    // returned.
    if (m_nodesWithFrameworkSetup.containsAll(Arrays.asList(nodeList))) {
      traceAndLog("Input nodelist: " + strArr2List(nodeList) + " is already checked for framework setup successfully and is cached..");
      nodesWithFrameworkSetup.addAll(Arrays.asList(nodeList));
      resultSet.addResult(nodeList, 1);
      return nodesForFrameworkSetup;
    }
    // list of nodes for which setup is not verified before
    Iterator itr = Arrays.asList(nodeList).iterator();
    while (itr.hasNext()) {
      node = (String) itr.next();
      if (!(m_nodesWithFrameworkSetup.contains(node))) {
        nodesForFrameworkSetup.add(node);
      }
      else {
        nodesWithFrameworkSetup.add(node);

      }
    }
    if (!(nodesWithFrameworkSetup.isEmpty())) {
      resultSet.addResult(nodesWithFrameworkSetup, 1);
    }
    return nodesForFrameworkSetup;
  }

  public static void resetFrameworkSetupCache() {
    traceAndLog("Clearing the framework setup cache.");
    m_nodesWithFrameworkSetup.clear();
  }

  public static ResultSet checkRPMDatabase(String[] nodeList) {
    Trace.out("Verifying RPM database");

    TaskCheckRPMPackageManager taskrpm = new TaskCheckRPMPackageManager(nodeList, false);
    boolean rpmSucc = taskrpm.performTask();
    Trace.out("RPM Datbase check Successful ? : " + rpmSucc);
    return taskrpm.getResultSet();
  }

  public static boolean isHAIPSupported() {
    return sVerificationUtil.isHAIPSupported();
  }

  /**
   * This method checks if they are any Policy Managed DBs exists in the cluster
   *
   * @return true if any Policy Managed DBs exists in the cluster
   */
  public static boolean isPolicyDBExists() {
    boolean policyDBExists = false;
    String dbInfo = getDBInfo();
    if (VerificationUtil.isStringGood(dbInfo)) {
      String policyDBInfo = fetchTextByTags(dbInfo, "<POLICY_DBINFO>", "</POLICY_DBINFO>");
      if (VerificationUtil.isStringGood(policyDBInfo)) {
        Trace.out("Policy managed databases exists in the cluster");
        policyDBExists = true;
      }
    }
    return policyDBExists;

  }

  /**
   * This method checks if any Admin Managed DBs are configured on the given
   * nodelist
   *
   * @return true if Admin Managed DBs are configured on the given nodelist
   */
  public static boolean isAdminDBConfigured(String nodeList[]) {
    boolean adminDBConfigured = false;
    String databaseInfo = getDBInfo();
    if (VerificationUtil.isStringGood(databaseInfo)) {
      String adminDBInfo = fetchTextByTags(databaseInfo, "<ADMIN_DBINFO>", "</ADMIN_DBINFO>");

      if (VerificationUtil.isStringGood(adminDBInfo)) {
        Trace.out("Admin managed databases exists in the cluster");

        // Each DB_INFO block describes one database. NODE_INSTANCE_INFO holds space-separated
        // node:instance pairs, for example "node1:orcl1 node2:orcl2".
        String adminDBInfoArr[] = fetchTextByTagsRepeat(adminDBInfo, "<DB_INFO>", "</DB_INFO>");
        for (String dbInfo : adminDBInfoArr) {
          try {
            HashMap<String, String> nodeInstanceMap = new HashMap<String, String>();
            String[] nodeInstanceInfo = string2strArr(GenericUtil.getValueByKey(dbInfo, "NODE_INSTANCE_INFO"), " ");
            for (String nodeInstance : nodeInstanceInfo) {
              String[] nodeInstanceArr = string2strArr(nodeInstance, ":");
              // Pairs without a colon are skipped. Node names are lowercased here, so nodeList
              // entries must be lowercase to match in retainAll.
              if (nodeInstanceArr.length > 1) {
                nodeInstanceMap.put(nodeInstanceArr[0].toLowerCase(), nodeInstanceArr[1]);
              }
            }

            List<String> adminDBConfiguredNodes = new ArrayList<String>(nodeInstanceMap.keySet());
            adminDBConfiguredNodes.retainAll(Arrays.asList(nodeList));
            if (adminDBConfiguredNodes.size() > 0) {
              Trace.out("Admin managed DB instances are configured on  one or more given node list");
              adminDBConfigured = true;
            }
          }
          catch (ParsingException p) {
            Trace.out(p.getMessage());
          }
        }
      }
    }
    return adminDBConfigured;
  }

  /**
   * This method returns the Policy and Admin managed DB's information
   *
   * @return String of Policy and Admin DB info.
   */
  private static String getDBInfo() {
    String[] databases = null;

    Version actCRSVerObj = VerificationUtil.getCRSActiveVersionObj();
    if (actCRSVerObj != null) {
      DBUtils dbutils = new DBUtils(actCRSVerObj);

      try {
        databases = dbutils.getDatabases();
      }
      catch (DBUtilsException dbe) {
        traceAndLogError("DBUtilsException occurred while retrieving database list. Error is : " + dbe.getMessage());
      }
    }
    else {
      traceAndLogError("CRS active version found to be null");
    }

    // Without any database, null is returned, which makes both DB checks report false.
    if (databases == null || databases.length < 1) {
      Trace.out("No databases exists to check for");
      return null;
    }

    // The result set passed here is discarded.
    return CVUHelperUtil.getAdminAndPolicyDBInfo(new ResultSet());
  }

  public static String getHostsFile() {
    return sVerificationUtil.getHostsFile();
  }

  public static boolean isPostOL7OrRHEL7System() {
    if (!m_isPostOL7OrRHEL7SystemChecked) {
      // The flag is set before evaluating, so the answer is computed once per process and never
      // retried.
      m_isPostOL7OrRHEL7SystemChecked = true;
      String osDistName = CVUVariables.getValue(CVUVariableConstants.OS_DIST_NAME);

      if (VerificationUtil.isStringGood(osDistName) && (osDistName.equalsIgnoreCase("OL") || osDistName.equalsIgnoreCase("RHEL"))) {
        String osDistVersion = CVUVariables.getValue(CVUVariableConstants.OS_DIST_VERSION);
        if (VerificationUtil.isStringGood(osDistVersion)) {
          // Only the numeric value counts: "7.9" and "8" give true, while "6.10" parses as 6.1 and
          // gives false.
          float distVersion = Float.parseFloat(osDistVersion);

          if (distVersion >= 7.0f) {
            Trace.out("We are in OL/RHEL 7 or above system. ");
            m_isPostOL7OrRHEL7System = true;
          }
        }
      }
    }
    return m_isPostOL7OrRHEL7System;
  }
}
