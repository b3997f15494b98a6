package oracle.ops.verification.framework.util;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import oracle.cluster.common.ODAType;
import oracle.cluster.verification.ShellLimitType;
import oracle.cluster.verification.ShellResourceType;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.NoSuchCRSHomeException;
import oracle.ops.mgmt.cluster.NoSuchExecutableException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.param.CLSyntax;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
* This class contains the methods used all over Cluster Verification.
*/
public class VerificationUtil implements VerificationConstants,
CVUHelperConstants
{

  public final static String CVUQDISK_PACKAGE_NAME = "cvuqdisk";

  public final static String CVUQDISK_RPM_FILE_NAME = "cvuqdisk-1.0.10-1.rpm";

  /**
   * Message bundle for the PRVF facility.
   */
  private static MessageBundle s_msgBundle = getMessageBundle("Prvf");
  /**
   * Message bundle for the PRVG facility.
   */
  private static MessageBundle s_gMsgBundle = getMessageBundle("Prvg");
  /**
   * Message bundle for the PRVH facility.
   */
  private static MessageBundle s_hMsgBundle = getMessageBundle("Prvh");
  /**
   * Message bundle for the PRVP facility.
   */
  private static MessageBundle s_pMsgBundle = getMessageBundle("Prvp");

  /**
   * Used for converting Bytes to Kilo Bytes.
   */
  private static long KILO_BYTE = 1024;
  /**
   * Used for converting Bytes to MegaBytes.
   */
  private static long MEGA_BYTE = KILO_BYTE * KILO_BYTE;
  /**
   * Used for converting Bytes to GigaBytes.
   */
  private static long GIGA_BYTE = MEGA_BYTE * KILO_BYTE;
  /**
   * Used for converting Bytes to TeraBytes.
   */
  private static long TERA_BYTE = GIGA_BYTE * KILO_BYTE;

  private static String TRACE_CLUVFY_FNAME = "cvutrace.log";

  private static int CLUVFY = 1;

  /**
   * Database release 11 is compared against this value.
   */
  private static int ORACLEDBDNFSSUPPORTEDVER = 11;

  /**
   * Constants for trace file names.
   */
  private static String CV = "cv";
  private static String LOG = "log";
  private static String CVUTRACE = "cvutrace";
  private static boolean m_noReportException = false;
  private static boolean m_isLocalNodeOperationChecked = false;

  private static boolean m_isLocal = false;

  /**
   * Lookups ignore the case of the node name.
   */
  private static HashMap<String, Boolean> m_isLocalNodeResultStore =
    new CaseInsensitiveMap<>();

  private static boolean m_isTraceLocationSettled = false;

  private static String m_localHostName = null;
  private static String m_localNodeName = null;
  private static String m_localNode = null;
  private static List<String> m_crsResOwners = null;
  private static String[] m_nodeList = null;
  private static String[] m_nodeListFromOlsnodes = new String[0];
  private static String m_ClusterwarenameFromRemoteOlsnodes = null;
  private static boolean m_olsnodesExecuted = false;
  private static String[] m_nodeListFromInv = new String[0];
  private static boolean m_inventoryInspected = false;
  private static String m_distributionID = null;

  // add for task list
  private static boolean m_isPrintTaskListOnly = false;

  /*
   * Constants defined for the atttribute names in ParamManager.
   */
  public final static String NODE_ALL = "CV_NODE_ALL";

  public final static String ASSUME_DISTID = "CV_ASSUME_DISTID";

  public final static String ASSUME_CL_VERSION = "CV_ASSUME_CL_VERSION";

  public final static String SUDO_LOCATION_PATH = "CV_SUDO_BINARY_LOCATION";
  
  public final static String PBRUN_LOCATION_PATH = "CV_PBRUN_BINARY_LOCATION";
  
  public final static String DEFAULT_BROWSER_LOCATION = "CV_DEFAULT_BROWSER_LOCATION";

  /*
   * Constants for JVM -D equivalent property of CVU variable/property
   */
  public static final String ORA_INST_INVPTR_PROPERTY = "oracle.installer.invPtrLoc";
  public static final String CV_TRACELOC_PROPERTY = "CV_TRACELOC";

  private static final String VDISK_DEFAULT_PERMISSIONS = "0640";

  private static final String ASM_PATH_CHARACTER = "+";
  /**
   * Paths starting with these characters are treated as ASM or Exadata paths rather than local
   * files.
   */
  private static final String EXADATA_PATH_CHARACTERS = "o/";

  private static final String CV_CRS_PREREQ_XML = "crsinst_prereq.xml";
  private static final String CV_DB_PREREQ_XML = "dbinst_prereq.xml";
  private static final String CV_HA_PREREQ_XML = "sihainst_prereq.xml";

  private static final String LIBNFSODM = "libnfsodm";
  /**
   * This is the link name paired with LIBNFSODM, and both take the LIBSOEXT suffix.
   */
  private static final String LIBNFSODMLINK = "libodm";
  private static final String LIBSOEXT = ".so";

  public static final String HA_HOME_REQ = "HA";
  public static final String CRS_HOME_REQ = "CRS";
  public static final String HA_OR_CRS_HOME_REQ = "BOTH";
  public static final String ORACLE_USER = "ORACLE_USER";
  public static final String ORA_CRS_HOME = "ORA_CRS_HOME";

  /**
   * -L follows symbolic links, and -d lists a directory itself rather than its contents.
   */
  private static final String LS_OPTIONS = "-Lld";


  private static final String CRSCTL_LITE_CMD = "cvunetquery";

  private static final String CRSCTL_CMD = "crsctl";

  public static final String QUERY_COMMAND      = " query dns -name ";
  public static final String QUERY_COMMAND_TYPE = " -type "; 
  public static final String QUERY_COMMAND_SERVER = " -dnsserver ";
  public static final String QUERY_COMMAND_CVUFORMAT = " -xml ";

// Text fragments from crsctl success messages
  private static final String CRSTXT_SUC = "CRS-10024:";

// Text fragments for the error messages from crsctl.
  private static final String ERRTXT_10035 = "CRS-10035: ";
  private static final String ERRTXT_10038 = "CRS-10038: ";
  
  private static final String ERRTXT_10047 = "CRS-10047: ";
  private static final String ERRTXT_10048 = "CRS-10048: ";

  private static final String TAG_ARG_START = "<ARG_VALUE>";
  private static final String TAG_ARG_END = "</ARG_VALUE>";

  private static final String TXT_MSG_NUM_START = "CRS-";

  private static final String m_resolvConfLocation = "/etc/resolv.conf";
  /**
   * This matches a whole line that starts with "nameserver" followed by whitespace.
   */
  private static final String m_nameserverLine = "^nameserver[\\s]+.*";
  private static final String m_nameserverField = "^nameserver[\\s]+";

  private static final String CELL_OS_SETUP_FILE = "/opt/oracle.cellos/ORACLE_CELL_OS_IS_SETUP";

  private static String m_cvuQDiskGrp = null;

  protected static String s_cvhome;

   protected static String s_destloc;
   protected static String s_traceloc;
   protected static String s_RDBMSVersion;
   protected static String s_currentGroup;
   protected static boolean m_isLocalNodeOper;
   protected static String s_HAHome;
   /**
   * Map used to store the prereq xml files for each type of check.
   */
   protected static Map<VerificationType, String> s_preReqXmlRepos =
     Collections.synchronizedMap(new HashMap<VerificationType, String>());
    /**
    * Generic prereq xml file.
    */
   protected static String s_genericPreReqXmlFile = null;

   protected static String s_cvuLogFile = null;

   private static boolean m_crsHomeChecked = false;

   private static String m_crsHome;

   
   private static boolean m_isODASystemChecked = false;

   private static boolean m_isODASystem;

   private static boolean m_isODATypeChecked = false;

   private static ODAType m_ODAType = null;


   private static boolean m_isOracleCloudChecked = false;

   private static boolean m_isOracleCloud = false;
   
   private static boolean m_isOnPremiseChecked = false;

   private static boolean m_isOnPremise = false;

   protected static Map<String, String> s_releaseVersionMap =
     Collections.synchronizedMap(new HashMap<String, String>());

   /**
    * These are variable names whose values are secrets.
    */
   protected static HashSet s_secVariable =
     new HashSet(Arrays.asList(new String[]{"DB_PWD",
                                            VerificationAPIConstants
                                            .VAR_HOME_USER_PASSWORD}));

   private static HashMap<String, String> m_adminGroups = null;
   private static boolean m_getAdminGroups = false;

   private static boolean m_getRACGroups =  false;
   private static boolean m_groupExceptionReported = false;

   private static String m_asmAdminGroup = null;
   private static String m_asmOperGroup  = null;
   private static String m_asmDbaGroup   = null;

   private static String m_osAsmGroup       = null;
   private static String m_osOperGroup      = null;
   private static String m_osDbaGroup       = null;
   private static String m_osBackupDBAGroup = null;
   private static String m_osDgDBAGroup     = null;
   private static String m_osKmDBAGroup     = null;
   private static String m_osRACDBAGroup    = null;

   private static Map<String, Set<String>>
     m_groupPrivilegesMap = new HashMap<String, Set<String>>();

   private static java.util.Hashtable<ShellResourceType,
                                      java.util.Hashtable<ShellLimitType, String>>
     m_localNodeShellLimits = null;

   private static String m_localNodeUmask = null;


   private static boolean m_cvuSysPropRead = false;

   /**
    * The pattern matches anywhere in the name without regard to case. For example, "DB_Passwd" and
    * "adminPWD" both match.
    */
   public static final Pattern PASSWORD_VAR_NAME_PATTERN =
     Pattern.compile(".*pwd.*|.*password.*|.*passwd.*", Pattern.CASE_INSENSITIVE);

   private static Boolean m_isLocalNodeCRSConfigured = null;

   private static Boolean m_isLocalNodeHAConfigured = null;

    /**
     * Flags to check the windows version.
     */
    private static boolean m_isPostW2K12 = false;
    private static boolean m_winVersionChecked = false;

   /**
     * Flag used to check the system is virtual system or not.
     */

   private static boolean m_isVirtualEnvChecked = false;

   private static boolean m_isVirtualEnv = false;

   private static boolean m_isPerformanceMetricReqChecked  = false;

   private static boolean m_isPerformanceMetricRequested   = false;

   /**
    * Flags used to indicate the system is OL7/RHEL7 or later.
    */
   private static boolean m_isPostOL7OrRHEL7SystemChecked = false;

   private static boolean m_isPostOL7OrRHEL7System = false;

   /**
    * Constants for the trace tool.
    **/
   private static final int TRACE_MAX_OUTPUTSIZE = 100;

   /**
    * Nodes on which the framework has been set up.
    **/
   private static HashSet<String> m_nodesWithFrameworkSetup = new HashSet<String>();


   /**
    * Extensions for the temporary files laid down on remote nodes.
    **/
   public static final String INPUT_FILE_EXTN   = ".in";
   public static final String OUTPUT_FILE_EXTN  = ".out";
   public static final String LOCAL_FILE_EXTN   = ".lcl";
   public static final String UNDERSCORE        = "_";

  public static void setNoReportException(boolean x) {
    m_noReportException = x;
  }

  /**
   * Both the cache and the NODE_LIST variable are replaced together, so they stay in step.
   */
  public synchronized static void setNodelist(String[] nodeList) {
    m_nodeList = nodeList;
    CVUVariables.setValue(CVUVariableConstants.NODE_LIST, 
                          strArr2List(nodeList));

  }

  /**
   * Returns the given node names reduced to their short, lower case form.
   */
  public static Collection<String> prepareNodeList(Collection<String> nodeList) {
    // Input order is kept and duplicates are kept.
    List<String> nodes = new ArrayList<>();
    for (String node : nodeList) {
      nodes.add(getNodeName(node));
    }
    return nodes;
  }

  /**
   * Returns the node list, building it from the CVU variables (or the static
   * node list when all nodes are requested) on first use. Falls back to the
   * local node when no node is found.
   */
  public synchronized static String[] getNodelist()
    throws NodelistNotFoundException {
    // Once built, the list is reused. The CVU variables are not read again until setNodelist
    // replaces it; passing null there forces a rebuild.
    if (m_nodeList != null) {
      return m_nodeList;
    }
    List<String> nodelist = new ArrayList<>();
    // The all-nodes flag takes precedence. Otherwise the classic, hub, rim and auto lists are
    // joined in that order, and duplicates are not removed.
    if (isStringGood(CVUVariables.getValue(CVUVariableConstants.NODELIST_ALL_FLAG))) {
      String[] allNodelist = getStaticNodelist();
      Trace.out("nodelist obtained from getStaticNodelist(): "
                + strArr2List(allNodelist));
      if (allNodelist != null) {
        nodelist.addAll(Arrays.asList(allNodelist));
      }
    } else {
      String[] classicNodes =
        getNodelist(CVUVariables.getValue(CVUVariableConstants.NODE_LIST));
      if (classicNodes != null) {
        nodelist.addAll(Arrays.asList(classicNodes));
      }
      String[] hubNodes =
        getNodelist(CVUVariables.getValue(CVUVariableConstants.HUB_LIST));
      if (hubNodes != null) {
        nodelist.addAll(Arrays.asList(hubNodes));
      }
      String[] rimNodes =
        getNodelist(CVUVariables.getValue(CVUVariableConstants.RIM_LIST));
      if (rimNodes != null) {
        nodelist.addAll(Arrays.asList(rimNodes));
      }
      String[] autoNodes =
        getNodelist(CVUVariables.getValue(CVUVariableConstants.AUTO_LIST));
      if (autoNodes != null) {
        nodelist.addAll(Arrays.asList(autoNodes));
      }
    }
    if (!nodelist.isEmpty()) {
      Trace.out("====VerificationUtil gets the nodelist from ParamManager/olsnodes as:");
      for (int i = 0; i < nodelist.size(); i++) {
        Trace.out("  ==Node " + i + " is:" + nodelist.get(i));
      }
    } else {
      Trace.out("Nodelist was null. Trying to get the localhost");
      // getLocalNode throws IllegalStateException if setLocalHostName has not run yet.
      nodelist.add(getLocalNode());
    }
    for (int p = 0; p < nodelist.size(); p++) {
      Trace.out("==== Nodelist before processing: nodelist[" + p + "]:"
                + nodelist.get(p));
    }
    if (nodelist != null) {
      for (int k = 0; k < nodelist.size(); k++) {
        // Only the domain is cut off here and case is kept. For example, "Node1.example.com"
        // becomes "Node1", unlike getNodeName, which would give "node1".
        nodelist.set(k, getShortHostname(nodelist.get(k)));
      }
    }
    for (int p = 0; p < nodelist.size(); p++) {
      Trace.out("==== Nodelist after: nodelist[" + p + "]:" + nodelist.get(p));
    }
    // The reorder must happen before the array is cached and published, because callers rely on
    // the local node coming first.
    setLocalNodeFirst(nodelist);
    VerificationLogData.logInfo("nodeList: " + strCollection2String(nodelist));
    m_nodeList = nodelist.toArray(new String[0]);
    // The shortened, reordered list is written back so later readers of NODE_LIST see the same
    // names as m_nodeList.
    CVUVariables.setValue(CVUVariableConstants.NODE_LIST, strList2List(nodelist));
    return m_nodeList;
  }

  /**
   * Splits a node list string; "all" yields the static node list.
   */
  private static String[] getNodelist(String nodeListStr)
    throws NodelistNotFoundException {
    ParamManager pm = null;
    try {
      // A ParamManager that is not initialized fails the call before the input is looked at, even
      // for an empty string.
      pm = ParamManager.getInstance();
    } catch (UninitializedParamManagerException e) {
      throw new NodelistNotFoundException(e.getMessage());
    }
    String[] nodelist;
    // A null or empty string gives null, and the caller skips it.
    if (!isStringGood(nodeListStr)) {
      nodelist = null;
    } else if (CLSyntax.STR_ALL.equalsIgnoreCase(nodeListStr)) {
      nodelist = getStaticNodelist();
      Trace.out("nodelist obtained from getStaticNodelist(): "
                + strArr2List(nodelist));
    } else {
      // String.split treats the delimiter as a regular expression and drops trailing empty tokens.
      nodelist = nodeListStr.split(CLSyntax.DELIMETER);
    }
    return nodelist;
  }

  public static String getShortHostname(String longHostname) {
    if (longHostname == null) {
      return null;
    }
    // Only the first dot counts. For example, "a.b.c" gives "a", and a name with no dot is
    // returned unchanged.
    int dotIdx = longHostname.indexOf(".");
    String hostName = dotIdx != -1 ? longHostname.substring(0, dotIdx)
                                   : longHostname;
    return hostName;
  }

  /**
   * Returns the users owning CRS resources, collected once through cvuhelper.
   * Errors are reported on the local node in the given result set.
   */
  public static List<String> getCRSResourceOwners(ResultSet resultSet) {
    Trace.out("ENTRY");
    if (m_crsResOwners != null) {
      Trace.out("m_crsResOwners already collected, returning '"
                + m_crsResOwners + "'");
      Trace.out("EXIT");
      return m_crsResOwners;
    }
    if (!isCRSConfigured()) {
      Trace.out("CRS is NOT FOUND configured. returning null list");
      return m_crsResOwners;
    }
    try {
      // This is called only to fill m_localNodeName, which keys every error entry added to
      // resultSet below. A failure is only traced, and the field then stays null.
      getLocalNodename();
    } catch (NodelistNotFoundException nlnfe) {
      Trace.out("NODELISTNOTFOUNDEXCEPTION: " + nlnfe.getMessage());
    }
    Version crsVer = getCRSActiveVersionObj();
    String errMsg = "";
    if (Version.isPre12102(crsVer)) {
      return m_crsResOwners;
    }
    String CVU_HELPER_ARG = "-getcrsresown";
    Trace.out("Collecting list of CRS userId's that own CRS resources.");
    new ArrayList<>();
    String[] args = {CVU_HELPER_ARG};
    String[] env = null;
    CVUHelperExec helperExec = null;
    try {
      helperExec = CVUHelperUtil.runCVUHelper(args, env);
    } catch (CVUHelperException e) {
      Trace.out("cvuhelper couldn't be executed: " + e.getMessage());
      errMsg = s_gMsgBundle.getMessage("1112", true) + LSEP + e.getMessage();
      ErrorDescription errorDesc = new ErrorDescription(errMsg);
      // The local node is marked with result 2, the same value cvuhelper exits with on failure,
      // and null is returned without caching.
      resultSet.addResult(m_localNodeName, 2);
      resultSet.addErrorDescription(m_localNodeName, errorDesc);
      return null;
    }
    // Only exit value 2 counts as a failure here. Any other exit value goes on to output parsing.
    if (helperExec.getExitValue() == 2) {
      Trace.out("cvuhelper failed to execute: " + helperExec.getCommandString());
      errMsg = s_gMsgBundle.getMessage("1112", true) + LSEP
               + helperExec.getErrorString();
      ErrorDescription errorDesc = new ErrorDescription(errMsg);
      resultSet.addResult(m_localNodeName, 2);
      resultSet.addErrorDescription(m_localNodeName, errorDesc);
      return null;
    }
    String[] output = helperExec.getOutput();
    String outputStr = null;
    if (output.length != 0) {
      outputStr = helperExec.getOutputString();
      Trace.out("CVUHelper output string: '" + outputStr + "'");
      // A status of 2 is only traced. The CRSRESOWN tag is still parsed, so whatever partial data
      // came back is kept and cached.
      int status = CVUHelperUtil.fetchVerificationStatus(outputStr);
      if (status == 2) {
        Trace.out("error during cvu helper execution, no data collected!");
      } else {
        Trace.out("all data collected");
      }
      String crsResOwnLine =
        fetchTextByTags(outputStr, null, "<CRSRESOWN>", "</CRSRESOWN>");
      Trace.out("crsResOwnLine: '" + crsResOwnLine + "'");
      // Entries are trimmed, and blank or repeated names are dropped. For example, "grid,
      // oracle,grid" gives [grid, oracle].
      String[] crsResOwnArr = crsResOwnLine.split(",");
      // This is the only place the cache is filled. Once cvuhelper has produced output, later
      // calls reuse this list even if it is empty.
      m_crsResOwners = new ArrayList<>();
      if (crsResOwnArr != null && crsResOwnArr.length > 0) {
        for (String resOwnr : crsResOwnArr) {
          if (isStringGood(resOwnr) && !m_crsResOwners.contains(resOwnr.trim())) {
            m_crsResOwners.add(resOwnr.trim());
          }
        }
      }
      Trace.out("returning: '" + m_crsResOwners.toString() + "'");
      Trace.out("EXIT");
      return m_crsResOwners;
    }
    // An empty output is reported with message 1112 alone, since there is no error text to append.
    Trace.out("cvuhelper failed to produce output: "
              + helperExec.getCommandString());
    errMsg = s_gMsgBundle.getMessage("1112", true);
    ErrorDescription errorDesc = new ErrorDescription(errMsg);
    resultSet.addResult(m_localNodeName, 2);
    resultSet.addErrorDescription(m_localNodeName, errorDesc);
    return null;
  }

  /**
   * Returns the local node name, taken from the cluster when CRS is
   * configured and from the local host otherwise.
   */
  public static String getLocalNodename() throws NodelistNotFoundException {
    // The name is cached only after a successful lookup. Each exception below leaves it null, so
    // the next call tries again.
    if (m_localNodeName != null) {
      return m_localNodeName;
    }
    Trace.out("Executing getLocalNodename()");
    if (isCRSConfigured()) {
      String crsHome = getCRSHome();
      try {
        ClusterInfo cluInfo = new ClusterInfo(crsHome);
        // The cluster's own name for the local node is used, which may differ from the host name.
        m_localNodeName = cluInfo.getLocalNodeName();
      } catch (NoSuchCRSHomeException nche) {
        Trace.out("====  ALERT!! CRS_HOME is bad or missing. NoSuchCRSHomeException: '"
                  + nche.getMessage() + "'");
        throw new NodelistNotFoundException(
          s_gMsgBundle.getMessage("8001", false,
                                  new Object[]{new String(crsHome)}));
      } catch (NoSuchExecutableException nsee) {
        Trace.out("==== ALERT!! olsnodes executable is missing. NoSuchExecutableException: '"
                  + nsee.getMessage() + "'");
        throw new NodelistNotFoundException(
          s_gMsgBundle.getMessage("8002", true,
                                  new String[]{crsHome + FSEP + "bin"})
          + LSEP + nsee.getMessage());
      } catch (ClusterInfoException cie) {
        Trace.out("==== ALERT!! CRS home available, but olsnodes  does not work. Exception: '"
                  + cie.getMessage() + "'");
        throw new NodelistNotFoundException(
          s_gMsgBundle.getMessage("8003", true) + LSEP + cie.getMessage());
      }
    } else {
      // Without CRS this depends on setLocalHostName having been called.
      m_localNodeName = getLocalNode();
    }
    VerificationLogData.logInfo("localNodeName: " + m_localNodeName);
    return m_localNodeName;
  }

  /**
   * Each flag is separate from its value, so an unset name is told apart from a set one.
   */
  private static boolean m_localHostInitialized = false;
  private static boolean m_localNodeInitialized = false;

  public static String getLocalHostName() {
    // setLocalHostName must run first. The flag is separate from the value, so only an
    // uninitialized state is rejected.
    if (!m_localHostInitialized) {
      throw new IllegalStateException("m_localHostName not initialized!");
    }
    return m_localHostName;
  }

  /**
   * Sets the local host name and derives the local node name from it.
   */
  public static void setLocalHostName(String localHostName) {
    // The host name must not be null: getNodeName would return null and toLowerCase would throw
    // after both the field and its flag are already set.
    m_localHostName = localHostName;
    m_localHostInitialized = true;
    m_localNode = getNodeName(m_localHostName);
    // m_localNode is already lower case, as getNodeName returns it that way.
    CVUVariables.setValue(CVUVariableConstants.LOCAL_NODE_NAME,
                          m_localNode.toLowerCase());
    m_localNodeInitialized = true;
  }

  public static String getLocalNode() {
    if (!m_localNodeInitialized) {
      throw new IllegalStateException("m_localNode not initialized!");
    }
    return m_localNode;
  }

  /**
   * Returns the short host name of the local machine.
   */
  public static String getLocalHost() throws UnknownHostException {
    String longHostName = InetAddress.getLocalHost().getHostName();
    int dotIdx = longHostName.indexOf(".");
    String hostName = dotIdx != -1 ? longHostName.substring(0, dotIdx)
                                   : longHostName;
    Trace.out("Hostname retrieved: " + longHostName + ", returned: " + hostName);
    VerificationLogData.logInfo("LongHostName: " + longHostName
                                + ", HostName: " + hostName);
    return hostName;
  }

  /**
   * Returns the short, lower case form of the host name, or null.
   */
  public static String getNodeName(String hostName) {
    // For example, "RacNode1.Example.com" gives "racnode1".
    if (hostName != null) {
      int dotIdx = hostName.indexOf(".");
      hostName = dotIdx != -1 ? hostName.substring(0, dotIdx) : hostName;
      return hostName.toLowerCase();
    }
    return null;
  }

  /**
   * Returns the local host when HA is configured, otherwise the olsnodes
   * node list; falls back to the CV_NODE_ALL setting when no node is found.
   */
  public static String[] getStaticNodelist() throws NodelistNotFoundException {
    String[] nodelist = null;
    // When HA is configured this is a single entry, read straight from the field without the
    // initialization check. It is not shortened here.
    if (isHAConfigured()) {
      Trace.out("Returning local node since HA is configured");
      nodelist = new String[]{m_localHostName};
    } else {
      Trace.out("Attempt to fetch nodelist using olsnodes");
      try {
        nodelist = getNodelistFromOlsnodesWithException();
      } catch (NodelistNotFoundException e) {
        // An olsnodes failure is rethrown only when a CRS home is known. Without one, the
        // CV_NODE_ALL setting is tried instead.
        String crsHome = getCRSHome();
        if (isStringGood(crsHome)) {
          throw e;
        }
        Trace.out("ignoring exception from olsnodes :" + e.getMessage());
      }
    }
    if (nodelist == null || nodelist.length == 0) {
      Trace.out("Nodes not found using olsnodes; Looking for CV_NODE_ALL setting");
      String ndlist = getConfiguredValue("CV_NODE_ALL", true);
      // A missing or blank CV_NODE_ALL fails with PRVF-9005, which names the variable.
      if (ndlist == null || ndlist.trim().length() <= 0) {
        throw new NodelistNotFoundException(
          s_msgBundle.getMessage("9005", false,
                                 new Object[]{new String("CV_NODE_ALL")}));
      }
      // The value is comma separated, for example "n1,n2", and the local node is moved to the
      // front.
      nodelist = getTokensAsArray(ndlist, ",");
      List<String> nodeListLocal = new ArrayList<>();
      nodeListLocal.addAll(Arrays.asList(nodelist));
      setLocalNodeFirst(nodeListLocal);
      nodelist = nodeListLocal.toArray(new String[0]);
      Trace.out("==== Nodelist retrieved from CV_NODE_ALL variable.");
      Trace.out("==== Nodelist: " + ndlist);
      VerificationLogData.logInfo("staticNodelist: " + strArr2List(nodelist));
    }
    // NODE_LIST is overwritten on every call, including the HA and olsnodes paths.
    CVUVariables.setValue(CVUVariableConstants.NODE_LIST, strArr2List(nodelist));
    return nodelist;
  }

  public static String getClusternameFromOlsnodes(String node, String CRSHome) {
    // The result is read back from the field this call sets, not taken from a return value.
    getClusternameFromOlsnodesWithException(node, CRSHome);
    return m_ClusterwarenameFromRemoteOlsnodes;
  }
}
