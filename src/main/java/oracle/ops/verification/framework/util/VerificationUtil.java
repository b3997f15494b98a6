package oracle.ops.verification.framework.util;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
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
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OIFCFGResult;
import oracle.cluster.cmdtools.OIFCFGUtil;
import oracle.cluster.cmdtools.USMDriverUtil;
import oracle.cluster.common.CloudFactoringException;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.deployment.EnvironmentInformationKeys;
import oracle.cluster.impl.common.CloudFactoringImpl;
import oracle.cluster.impl.verification.AvailableSpaceInfoImpl;
import oracle.cluster.impl.verification.SpaceResultSetImpl;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.InstallException;
import oracle.cluster.resources.PrCiMsgID;
import oracle.cluster.verification.AvailableSpaceInfo;
import oracle.cluster.verification.DiskInfoResultSet;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.PathNotFoundException;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.SpaceResultSet;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.constraints.CDMCertifiedSystems;
import oracle.cluster.verification.constraints.CDMHost;
import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.constraints.XmlTaskFactory;
import oracle.cluster.verification.constraints.parser.XmlParser;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.FullVersion;
import oracle.ops.mgmt.cluster.FullVersionException;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.LocalCSSException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.cluster.VoteDiskInfo;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nodeapps.IPAddressException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.util.ClusterEnvironmentCache;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.command.GetSpaceCommand;
import oracle.ops.verification.framework.command.RunGenericCommand;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskCheckRPMPackageManager;
import oracle.ops.verification.framework.engine.task.TaskMulticastCheck;
import oracle.ops.verification.framework.engine.task.TaskPackage;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkException;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/**
* This class contains the methods used all over Cluster Verification.
*
* Static helpers for locating CRS and inventory information, retrieving node
* lists, and converting strings, arrays and collections to and from text.
*
* Status 1 is set whenever a value is returned. Status 2 is used for the non-Unix case and for
* errors, and status 3 when the OCR based user lookup finds nothing.
*
* Static helpers for locating the CV home, destination, trace location and clusterware homes, and
* for checking whether Direct NFS is enabled and in use. Most state is static and shared by every
* caller in the process.
*
* Static helpers for verification checks: locating the Oracle Restart or Clusterware home,
* checking CRS installation per node, testing path existence and writability across nodes, and
* packaging the CVU zip.
*
* This class is utility class to verify the current state.
*
* Implements the two constants interfaces so their members can be used without qualification.
*
* Utility methods of the verification framework, among them helpers that look up
* the Oracle Clusterware and HA software versions, either from the local node or
* from a named host.
*
* Static helpers shared by verification tasks. Several methods only forward to sVerificationUtil.
*
* Static helpers for node-list filtering, user group lookup and platform detection. Platform
* answers are kept in static fields and in the cluster environment cache file.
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
    // joined in that order; a node named in more than one of them is kept once.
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
    nodelist = new ArrayList<>(new LinkedHashSet<>(nodelist));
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
      String[] crsResOwnArr = (crsResOwnLine == null) ? null : crsResOwnLine.split(",");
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


    /**
     * Reads the node list from the clusterware and returns it.
     *
     * If the CRS_HOME could not be found or is invalid or olsnodes could not
     * be found, the NodelistNotFoundException is logged and ignored, and the
     * last known node list (initially a zero length array) is returned.
     *
     * @return nodelist
     */
    public static String[] getNodelistFromOlsnodes() {
        try {
            getNodelistFromOlsnodesWithException();
        } catch (NodelistNotFoundException nlnfe) {
            Trace.out("Node list could not be found from olsnodes:"
                    + nlnfe.getMessage());
        }

        // The field starts as an empty array, so a caller that never had a successful read sees
        // length zero rather than null.
        return m_nodeListFromOlsnodes;
    }

    /**
     * Gets the node list from olsnodes.
     *
     * Same as public static String[] getNodelistFromOlsnodes(), but throws
     * an exception in the event of node list not being found.
     * See the javadoc for getNodelistFromOlsnodes() for further details.
     *
     * @exception NodelistNotFoundException
     * @return String[]
     */
    public synchronized static String[] getNodelistFromOlsnodesWithException() throws NodelistNotFoundException
    {
        // Get CRS_HOME. If CRS_HOME could not be found or invalid or
        // olsnodes could not be found, it will not continue further.
        String crsHome = getCRSHome();
        Trace.out("==== CRS home: " + crsHome);
        // This throws before ClusterInfo is built, so the cached node list is left unchanged.
        if (!isStringGood(crsHome))
            throw new NodelistNotFoundException(s_msgBundle.getMessage("5301",
                                                                       true));

        try {
            // get nodelist
            ClusterInfo cluInfo = new ClusterInfo(crsHome);
            // The cached list is replaced only on success, so after a failure
            // getNodelistFromOlsnodes returns the list from the last successful read.
            m_nodeListFromOlsnodes = cluInfo.getNodeNames();
            Trace.out("==== Nodelist retrieved from Oracle Clusterware");
            Trace.out("==== m_nodeListFromOlsnodes: "
                    + strArr2List(m_nodeListFromOlsnodes));
            VerificationLogData.logInfo("m_nodeListFromOlsnodes: "
                    + strArr2List(m_nodeListFromOlsnodes));
            return m_nodeListFromOlsnodes;
        } catch (NoSuchCRSHomeException nche) {
            Trace.out(
                      "====  ALERT!! CRS_HOME is bad or missing. NoSuchCRSHomeException: '"
                              + nche.getMessage() + "'");
            throw new NodelistNotFoundException(s_gMsgBundle.getMessage("8001",
                                                                        true,
                                                                        new Object[] {new String(
                                                                                                 crsHome)})
                    + LSEP + nche.getMessage());
        } catch (NoSuchExecutableException nsee) {
            Trace.out(
                      "==== ALERT!! olsnodes executable is missing. NoSuchExecutableException: '"
                              + nsee.getMessage() + "'");
            throw new NodelistNotFoundException(s_gMsgBundle.getMessage("8002",
                                                                        true,
                                                                        new String[] {crsHome
                                                                                              + FSEP
                                                                                              + "bin"})
                    + LSEP + nsee.getMessage());
        } catch (ClusterInfoException cie) {
            Trace.out(
                      "==== ALERT!! CRS home available, but olsnodes  does not work. Exception: '"
                              + cie.getMessage() + "'");
            throw new NodelistNotFoundException(s_gMsgBundle.getMessage("8003",
                                                                        true)
                    + LSEP + cie.getMessage());
        }
    }

    public synchronized static String getClusternameFromOlsnodesWithException(String node, String CRSHome) {
        // Nothing is thrown here. If node or CRSHome is not good, or the remote call fails, the
        // name from the last successful call is returned, and that name is initially null.
        if (isStringGood(node) && isStringGood(CRSHome)) {
            try {
                ClusterwareInfo clustInfo = new ClusterwareInfo();
                // The cached name is overwritten with whatever the remote call returns, even null.
                m_ClusterwarenameFromRemoteOlsnodes = clustInfo.getRemoteClusterName(node, CRSHome);
    
                Trace.out("m_ClusterwarenameFromRemoteOlsnodes: '" + m_ClusterwarenameFromRemoteOlsnodes + "'");
                VerificationLogData.logInfo("m_ClusterwarenameFromRemoteOlsnodes: '"
                        + m_ClusterwarenameFromRemoteOlsnodes + "' remote node: '" + node
                        + "' remote CRSHome: '" + CRSHome + "'");
            } catch (InstallException ie) {
                // Allow execution to proceed
                Trace.out("INSTALLEXCEPTION: couldn't run olsnodes on remote node\nException: "
                        + ie.getMessage());
            }
        }

        return m_ClusterwarenameFromRemoteOlsnodes;
    }

    /**
     * Reads the node list from the inventory and returns it.
     *
     * The inventory is inspected only once. If the OUI Inventory could not be
     * found or read, the exception is logged and ignored, and the node list
     * known so far is returned.
     *
     * @return nodelist
     */
    public static String[] getNodelistFromInv() {
        try {
            getNodelistFromInvWithException();
        } catch (InvalidOUIInventoryDataException inve) {
            Trace.out("Node list could not be found from inventory:"
                    + inve.getMessage());
        }
        return m_nodeListFromInv;
    }

    /**
     * Same as getNodelistFromInv(), but throws the exception if the node list
     * could not be found or could not be opened. See the javadoc for
     * getNodelistFromInv() for further details.
     *
     * @exception InvalidOUIInventoryDataException
     */
    public synchronized static String[] getNodelistFromInvWithException()
            throws InvalidOUIInventoryDataException {
        // After the first call, whether it succeeded or failed, the cached list is returned.
        // Nothing here resets the flag, so a failed first read keeps the empty array.
        if (m_inventoryInspected) {
            return m_nodeListFromInv;
        }

        // Make sure the inventory is not inspected again, even if this attempt fails.
        m_inventoryInspected = true;

        String inventoryFile = null;
        OUIData ouid = null;
        inventoryFile = getInventoryFileLocation();
        ouid = OUIData.getInstance(inventoryFile);

        // When CRS is not installed, the list keeps its previous value, which is the initial empty
        // array.
        if (ouid.isCRSInstalled()) {
            m_nodeListFromInv = ouid.getCRSNodes();
        }
        Trace.out("returning with m_nodeListFromInv as: '"
                + strArr2List(m_nodeListFromInv) + "'");
        return m_nodeListFromInv;
    }

    /**
     * Returns the static node list from the vendor cluster layer, read with
     * lsnodes. If the node list could not be retrieved from the vendor
     * clusterware, it returns null.
     * 
     * @return String[] containing the static node list
     * @throws NodelistNotFoundException
     */
    public static String[] getVendorStaticNodelist()
            throws NodelistNotFoundException {
        String[] nodelist = null;
        String lsnodesHome = null;

        try {
            lsnodesHome = CVUAutoUpdateManager.getLSNodesHome(isAPIMode());

            ClusterInfo pre10iCluInfo = new ClusterInfo(lsnodesHome,
                    Version.get92Version());

            nodelist = pre10iCluInfo.getNodeNames();
            Trace.out("==== Nodelist retrieved from vendor clusterware");
            Trace.out("==== Nodelist: " + strArr2List(nodelist));
            VerificationLogData
                    .logInfo("vendorStaticNodelist: " + strArr2List(nodelist));
            return nodelist;
        } catch (NoSuchCRSHomeException nche) {
            Trace.out(
                      "====  ALERT!! CV_HOME is bad or missing. NoSuchCRSHomeException: '"
                              + nche.getMessage() + "'");
            // The message reports the CV home, not lsnodesHome.
            throw new NodelistNotFoundException(s_msgBundle.getMessage("9000",
                                                                       false,
                                                                       new Object[] {new String(
                                                                                                getCVHome())}));
        } catch (NoSuchExecutableException nsee) {
            Trace.out(
                      "==== ALERT!! lsnodes executable is missing. NoSuchExecutableException: '"
                              + nsee.getMessage() +
                        "'");
            throw new NodelistNotFoundException(s_msgBundle.getMessage("9002",
                                                                       false));
        } catch (ClusterInfoException cie) {
            // Allow execution to proceed
            Trace.out("==== Unable to retrieve nodelist from vendor clusterware. Exception: '"
                    + cie.getMessage() + "'");
            // nodelist is still null here because getNodeNames threw, so the caller gets null and
            // strArr2List logs "".
            VerificationLogData.logInfo("vendorStaticNodelist: " + strArr2List(nodelist));
            return nodelist;
        }
    }

    public static void setPrintTaskListOnly(boolean flag) {
        // This is a static, process-wide switch that stays as set until changed again.
        m_isPrintTaskListOnly = flag;
    }

    public static boolean isPrintTaskListOnly() {
        return m_isPrintTaskListOnly;
    }

    
    /**
     * Expands the given list of files and directories, relative to the CV
     * home, into the list of files they contain. Hidden entries and entries
     * that do not exist are dropped.
     * @param listFilesDirs
     * @return the expanded Vector, or null if the CV home is unknown or not absolute
     */

    public static Vector listRecursiveFiles(Vector listFilesDirs) {
        // cloned copy
        Vector fileDirVect = (Vector) listFilesDirs.clone();
        String cvhome = getCVHome();
        if ((fileDirVect == null) || (cvhome == null))
            return null;

        // All removals and additions happen on the clone, so the caller's Vector is left
        // unchanged.
        Trace.out(1, "InputList=" + strVect2List(listFilesDirs));
        File f = null;
        // i advances only when the element is kept; a removal shifts the next element into slot i.
        // Directory contents are appended to the end, so nested directories are expanded in later
        // passes and only files remain. For example, "lib" holding "a.jar" and ".x" becomes "lib"
        // + FILE_SEPARATOR + "a.jar".
        for (int i = 0; i < fileDirVect.size();) {
            String elementName = (String) fileDirVect.elementAt(i);
            Trace.out(1, "Working with element:" + elementName);

            // Names starting with a dot are dropped; child names are filtered the same way before
            // they are appended.
            if( elementName.startsWith(".")) {
                fileDirVect.removeElementAt(i);
                continue;
            }

            f = new File(cvhome + FILE_SEPARATOR + elementName);

            // cvhome is the same for every element, so a relative CV home makes the whole call
            // return null at the first element that is not hidden.
            if (!f.isAbsolute()) {
                Trace.out(1, "cvhome '" + cvhome
                        + "' " + " is not an absolute path");
                return null;
            } else if (!f.exists()) {
                fileDirVect.removeElementAt(i);
                continue;
            } else if (f.isFile()) {
                Trace.out(1, " is a File.");
                i++;
                continue;
            } else if (f.isDirectory()) {
                Trace.out(1, " is a Directory.");
                String[] list = f.list();

                for (int j = 0; (list != null) && (j < list.length); j++) {
                    Trace.out(1,
                              "Working with directory element: " + list[j]
                            );

                    if( !list[j].startsWith(".")) {
                        String path = elementName + FILE_SEPARATOR + list[j];
                        fileDirVect.add(path);
                        Trace.out(1, "Adding: '" + path +"'");
                    } else {
                        Trace.out(1, "Ignoring: '" + (elementName + FILE_SEPARATOR + list[j]) +"'");
                    }
                }                                                
                // Removing the attempted folder entry
                fileDirVect.removeElementAt(i);
                continue;
            }
            // Reached only for entries that exist but are neither a plain file nor a directory;
            // these stay in the result.
            i++; // moves over to next element.
        }
        Trace.out(1, "OutputList=" + strVect2List(fileDirVect));
        return fileDirVect;
    }

    public static void updateResultMap(Hashtable<Object, Vector<Object>> t,
            Object key, Object vectElem) {
        // Each key maps to a Vector without duplicates, compared with equals, in order of first
        // insertion. A new key gets a fresh one-element Vector.
        if (t.containsKey(key)) {
            if (!t.get(key).contains(vectElem)) {
                t.get(key).add(vectElem);
            }
        } else {
            Vector<Object> newVal = new Vector<Object>();
            newVal.add(vectElem);
            t.put(key, newVal);
        }
    }

    public static boolean inListIgnoreCase(List<String> strList, String searchStr) {
        // TODO: Confirm if null is defensible.
        // throwing NullpointerException may be more appropriate.
        if(strList != null)
            for (String strInList : strList) {
                // A null element in the list throws NullPointerException; a null searchStr matches
                // nothing.
                if (strInList.equalsIgnoreCase(searchStr))
                    return true;
            }

        return false;
    }

    public static boolean inVectorIgnoreCase(Vector<String> strVec, String searchStr) {
        // TODO: Confirm if null is defensible.
        // throwing NullpointerException may be more appropriate.
        if(strVec != null)
            for (String strInVec : strVec) {
                // A null element in the Vector throws NullPointerException; a null searchStr
                // matches nothing.
                if (strInVec.equalsIgnoreCase(searchStr))
                    return true;
            }

        return false;
    }

    public static String strArr2List(String[] strArr) {
        // Return "" for null string array.
        if (strArr == null)
            return "";
        // The default delimiter is ",", so {"n1", "n2"} gives "n1,n2".
        return strCollection2String(Arrays.asList(strArr));
    }

    public static String strArr2List(String[] strArr, String delimiter) {
        // Return "" for null string array.
        if (strArr == null)
            return "";
        return strCollection2String(Arrays.asList(strArr), delimiter);
    }

    public static String objArr2String(Object[] objArr) {
        return objArr2String(objArr, ",");
    }

    public static String objArr2String(Object[] objArr, String delim) {
        if(objArr == null)
            return "";

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < objArr.length; i++) {
            // A null element throws NullPointerException here, whereas strCollection2String prints
            // it as "null".
            sb.append(objArr[i].toString());

            if (i < objArr.length - 1) {
                sb.append(delim);
            }
        }
        return sb.toString();
    }

    /**
     * Concatenates the elements of the string array without any separator.
     *
     * @param strarr
     * @return
     */
    public static String strArr2String(String[] strarr) {
        // Return "" for null string array.
        if (strarr == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < strarr.length; i++) {
            // A null element is appended as "null". For example, {"a", "b"} gives "ab".
            sb.append(strarr[i]);
        }
        return sb.toString();
    }

    /**
     * Converts the string array into the string with the specified
     * delimeter to separate the string elements.
     * @param strarr string array
     * @param delim delimeter
     * @return
     */
    public static String strArr2String(String[] strarr, String delim) {
        // Return "" for null string array.
        if (strarr == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < strarr.length; i++) {
            sb.append(strarr[i]);
            if (i < strarr.length - 1)
                sb.append(delim);
        }
        return sb.toString();
    }

    public static String stringToAsciiValueStr(String input) {
        return stringToAsciiValueStr(input, ",");
    }

    public static String stringToAsciiValueStr(String str, String delim) {
        // Return "" for null string.
        if (str == null)
            return "";

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            // Each UTF-16 char becomes its numeric value, so "AB" gives "65,66". A character
            // outside the Basic Multilingual Plane gives two values, one per surrogate.
            sb.append((int) str.charAt(i));
            if (str.length() > i + 1)
                sb.append(delim);
        }
        return sb.toString();

    }

    public static String[] string2strArr(String str) {
        return string2strArr(str, ",");
    }

    /**
     * Converts a string into an array of string given a delimitor, skipping
     * empty elements.
     *
     * @param str
     * @param delim
     * @return String[]
     */
    public static String[] string2strArr(String str, String delim) {
        return string2strArr(str, delim, true);
    }

    /**
     * Converts a string into an array of string given a delimitor.
     *
     * @param str
     * @param delim
     * @param bShouldRemoveEmpty
     * @return String[]
     */
    public static String[] string2strArr(String str, String delim,
            boolean bShouldRemoveEmpty) {

        Vector<String> strVect = new Vector<String>();
        // A null str throws NullPointerException here.
        int strMaxPos = str.length();

        if (!bShouldRemoveEmpty)
            strMaxPos++;

        // Without removal, the bound is one past the end, so a trailing delimiter still yields a
        // final empty element. For example, "a,,b," gives a, "", b, "" here, but only a, b when
        // empties are removed. An empty str gives one empty element, or none when empties are
        // removed.
        for (int index = 0, dlmPos = 0; index < strMaxPos;) {
            dlmPos = str.indexOf(delim, index);

            if (dlmPos == -1) {
                strVect.add(str.substring(index));
                break;
            }

            if (bShouldRemoveEmpty && dlmPos == index) {
                index++;
                continue;
            }

            strVect.add(str.substring(index, dlmPos));
            // The next search starts one character after the position where the delimiter was
            // found.
            index = dlmPos + 1;
        }

        return strVect.toArray(new String[strVect.size()]);
    }

    public static String strVect2List(Vector<String> v) {
        return strCollection2String(v);
    }
    
    public static String strList2List(List<String> l) {
        return strCollection2String(l);
    }

    public static String strList2List(List<String> l, String delimiter) {
        return strCollection2String(l, delimiter);
    }
    
    public static <T> String strCollection2String(Collection<T> l) {
        return strCollection2String(l, ",");
    }

    public static <T> String strCollection2String(Collection<T> l, String delim) {
        StringBuffer strBuf = new StringBuffer("");
        if (l != null) {
            // boolean loop to avoid comparing to last object when looping.
            boolean first = true;
            
            for (Object item : l) {
                if (first)
                    first = false;
                else
                    strBuf.append(delim);

                // String.valueOf prints a null element as "null"; a null collection yields "".
                strBuf.append(String.valueOf(item));
            }
        }

        return strBuf.toString();
    }

    /**
     * Formats the Collection of VerificationError objects into one string,
     * one error message per line.
     * 
     * @param l
     * 
     */
    public static String errorCollection2String(Collection<VerificationError> l) {
        StringBuffer buf = new StringBuffer();
        if (l != null && !l.isEmpty())
            for (VerificationError ve : l) {
                // Every message is followed by LSEP, including the last; a null or empty
                // collection gives "".
                buf.append(ve.getErrorMessage() + LSEP);
            }

        return buf.toString();
    }

    public static String errDescCol2errMsgStr(
            Collection<ErrorDescription> errDescCol) {

        List<String> errMsgList = new ArrayList<String>();
        // errDescCol must be non-null. Messages are joined with LSEP and have no trailing
        // separator.
        for (ErrorDescription errDesc : errDescCol) {
            errMsgList.add(errDesc.getErrorMessage());
        }

        return strList2List(errMsgList, LSEP);
    }

    public static Vector getTokens(String str, String dlm) {
        Vector<String> tokenList = new Vector<String>();

        // The delimiter may be several characters long; index steps past the whole delimiter.
        // Empty tokens are always dropped, so "a;;b;" with ";" gives a, b. An empty str gives an
        // empty Vector, and a null str throws NullPointerException.
        for (int index = 0, dlmPos = 0; index < str.length();) {
            dlmPos = str.indexOf(dlm, index);

            if (dlmPos == -1) {
                tokenList.add(str.substring(index));
                break;
            }

            if (dlmPos == index) {
                index += dlm.length();
                continue;
            }

            tokenList.add(str.substring(index, dlmPos));
            index = dlmPos + dlm.length();
        }

        return tokenList;
    }

    /**
     * Holds the same tokens as getTokens, copied into a String array.
     */
    public static String[] getTokensAsArray(String str, String dlm) {
        Vector vector = getTokens(str, dlm);

        String[] tokarr;

        if (vector != null) {
            tokarr = new String[vector.size()];
            for (int i = 0; i < vector.size(); i++)
                tokarr[i] = (String) vector.elementAt(i);
        } else {
            tokarr = new String[0];
        }
        return tokarr;
    }

    public static String getDefaultOracleUser() {
        String curUser = System.getProperty("user.name");
        
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        if(!nativeSys.isUnixSystem()){
            String userDomain = getEnv("USERDOMAIN");
            if(isStringGood(userDomain))
                curUser = userDomain + File.separator + curUser;  
        }

        VerificationLogData.logInfo("DefaultOracleUser: " + curUser);
        Trace.out("==== Oracle user(current user) is " + curUser);
        return curUser;
    }

    public static String getDefaultCRSUser() {
        // The domain is never added here, unlike getDefaultOracleUser.
        String curUser = System.getProperty("user.name");
        Trace.out("==== Oracle user(current user) is " + curUser);
        VerificationLogData.logInfo("DefaultCRSUser: " + curUser);
        return curUser;
    }

    /**
     * Gets the CRS home, trying in order of priority: the native system
     * (olr.loc), initcssd, the OCR dump and the Oracle inventory. The initcssd
     * and OCR dump lookups are skipped while the ParamManager is not
     * instantiated. Returns null and marks the result as failed if CRS is not
     * configured or no CRS home could be found.
     * 
     * @param node
     * @param result
     * @return
     */
    public static String getCRSHome(String node, Result result) {
        Trace.out("Executing getCRSHome(node=" + node+ ", result)");
        if (!isCRSConfigured()) {
            Trace.out("getCRSHome() : Returning NULL as CRS is not found configured");
            // result must be non-null. The error names result.getNode(), not the node argument.
            result.setStatus(3);
            result.addErrorDescription(new ErrorDescription("7593",
                                                            new String[] {result.getNode()},
                                                            s_msgBundle));
            return null;
        }

        // try to get CRS_HOME from local Oracle Local Registry
        String crsHome = null;

        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        try {
            crsHome = nativeSys.getCRSHome(node, new Version());
        } catch(NativeException e) {
            Trace.out("IGNORED: " + e.getMessage());
            Trace.out("Will attempt a fallback.");
            
            // A failed native lookup sets status 2 and adds its error description. A later
            // fallback that succeeds sets status 1 but keeps that description.
            result.setStatus(2);
            result.addErrorDescription(new ErrorDescription(e.getMessage()));
        }

        if (crsHome != null) {
            Trace.out("Returning CRS home '" + crsHome + "' from olr.loc");
            result.setStatus(1);
            VerificationLogData.logInfo("CRSHome: " + crsHome);
            return crsHome;
        }

        // When ParamManager is not instantiated, only olr.loc and the inventory are consulted.
        if (ParamManager.isInstantiated()) {
            // try to get CRS_HOME from initcssd
            crsHome = getCRSHomeFromInitCSSD(node, result);

            if (crsHome != null) {
                result.setStatus(1);
                VerificationLogData.logInfo("CRSHome: " + crsHome);
                return crsHome;
            }
        } else {
            Trace.out("getCRSHomeFromInitCSSD() skipped because ParamManager is not instantated yet.");
        }

        // The inventory is read before the OCR dump because the OCR dump lookup takes the
        // inventory home as input. The same value is the last fallback below.
        String crsHomeFromInv = getCRSHomeFromInventory(result);
        Trace.out("crsHomeFromInv=" + crsHomeFromInv);

        // try to get CRS_HOME from the OCR dump
        if (ParamManager.isInstantiated()) {
            crsHome = getCRSHomeFromOCRDump(crsHomeFromInv, node, result);

            if (crsHome != null) {
                Trace.out("Returning CRS home '" + crsHome + "' from OCR Dump");
                result.setStatus(1);
                VerificationLogData.logInfo("CRSHome: " + crsHome);
                return crsHome;
            }
        } else {
            Trace.out("getCRSHomeFromOCRDump() skipped because ParamManager is not instantated yet.");
        }

        crsHome = crsHomeFromInv;

        if (crsHome != null)
        {
            Trace.out("Returning CRS home '" + crsHome
                    + "' from Oracle inventory");
            result.setStatus(1);
            VerificationLogData.logInfo("CRSHome: " + crsHome);
            return crsHome;
        }

        ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("5301",
                                                                               true));
        result.addErrorDescription(errDesc);
        result.setStatus(3);
        Trace.out("Returning failure in getting CRS home");
        VerificationLogData.logError("CRSHome: NULL!!!");
        return null;
    }

    /**
     * Returns CRS user name of the specified node. CRS user is the operating
     * system user who owned the Clusterware installation. Returns null if unable
     * to retrieve the CRS user.
     * 
     * @param node     Name of the node from which to get CRS user
     * @param result   Object of this class returned to user
     * @param isSIHA   true or false
     * @return Name of the CRS user
     */
    public static String getCRSUser(String node, Result result, boolean isSIHA) {
        Trace.out("Executing getCRSUser(node=" + node + ", isSIHA="
                + isSIHA + ")");

        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        // On non-Unix systems there is no CRS user. The status is 2 and no error description is
        // added.
        if (!nativeSys.isUnixSystem()) {
            // Implies running on Windows platform currently
            result.setStatus(2);
            return null;
        }
        
        ErrorDescription errDesc = null;
        
        String version = null;
        String errorMsg=null;
        String home = null;
        String userNameStr = null;

        try {
            // When HA is not configured in SIHA mode, the local CSS home and the active CRS
            // version are used instead.
            if (isSIHA) {
                if (isHAConfigured()) {
                    home = getHAHomeWithException();
                    version = getSIHAReleaseVersionWithException();
                } else {
                    home = ClusterInfo.getLocalCSSHome(new Version());
                    version = getCRSActiveVersionWithException();
                }
            } else {
                home = getCRSHome();
                version = getCRSActiveVersionWithException();
            }
        } catch (NoSuchCRSHomeException nscrse) {
            errorMsg = nscrse.getMessage();
        } catch (NoSuchExecutableException nsee) {
            errorMsg = nsee.getMessage();
        } catch (ClusterInfoException cie) {
            errorMsg = cie.getMessage();
        } catch (ConfigurationException cfge) {
            errorMsg = cfge.getMessage();
        } catch (HAHomeNotFoundException hae) {
            errorMsg = hae.getMessage();
        } catch (LocalCSSException lce) {
            errorMsg = lce.getMessage();
        }

        // Home is resolved before version in every branch above. If the version lookup throws
        // after the home was found, home is still set, and the release version can be read through
        // srvctl on m_localHostName instead.
        if (version == null && home != null) {
        	Trace.out("Retreival of Active version failed, now taking fallback approach");
            version = getCRSReleaseVersionUsingSRVCTL(home, m_localHostName, result);
        }
        
        if (isStringGood(version)) {
            if (Trace.isLevelEnabled(5)) {
                Trace.out("Active CRS Version is: " + version);
            }
            // If the Clusterware installation is 11.2 or above, calls
            // getCRSHomeUser instead of finding from OCR.
            String crsUserName = null;
            // From 11.2 on, the user is taken as the owner of the bin/oracle binary. The init.cssd
            // and OCR dump searches below run only for older versions.
            if (!isVersionPre(version, "11.2")) {
                return getCRSHomeUser(node, result, isSIHA);
            }
            // Trying Grep approach on init.cssd to get the crs user
            String cssdFileLocation = sVerificationUtil.getCSSDFileLoc();
            userNameStr = grepCRSUserFromCSSD(node, cssdFileLocation);
            
            // Retries with the same file name under the home's css/admin directory. For example, a
            // home of /u01/crs gives /u01/crs/css/admin/<name of the first file>.
            if(!isStringGood(userNameStr)){
            	cssdFileLocation = home+FILE_SEPARATOR+"css"+FILE_SEPARATOR+
            	"admin"+FILE_SEPARATOR+new File(cssdFileLocation).getName();
            	Trace.out("Trying to get the CRS user from init.cssd SBS at location path "+cssdFileLocation);
                userNameStr = grepCRSUserFromCSSD(node, cssdFileLocation);
            }

            if (!isStringGood(userNameStr)) {
                Trace.out("Retrieving the CRS User using OCR DUMP");
                // use OCR dump to get the CRS user.
                userNameStr = getCrsUserFromOCRDump(home, result);
                // The name is accepted only when the dump call also left the status at 1. The
                // status set there stays on result even when a later step succeeds.
                if (isStringGood(userNameStr)&& result.getStatus()==1) {
                    Trace.out(5,"OCR returned the CRS user name as : "+ userNameStr );
                    userNameStr = userNameStr.trim();
                } else{
                	Trace.out(5,"Failed to retrieve the CRS user name from OCR using OCR dump approach");
                }
            }

            if (isStringGood(userNameStr)) {
                // Keeps only the text after the first '='. For example, "ORACLE_USER=crs" gives
                // "crs", and "ORACLE_USER=" gives an empty string.
                if(userNameStr.contains("=")){
            	int equalIndex = userNameStr.indexOf("=");
                    if (userNameStr.length() > equalIndex) {
                        crsUserName = userNameStr.substring(equalIndex + 1);
                    } else {
                        crsUserName = null;
                    }
                } else {
                     crsUserName = userNameStr;
                }
            }
            if (isStringGood(crsUserName)) {
                Trace.out(5,"The CRS User  name retrieved is :" + crsUserName);
                result.setStatus(1);
                VerificationLogData.logInfo("CRSUserName: " + crsUserName);
                return crsUserName;
            }
            Trace.out("Failed to retrieve the crs user name ");

            errDesc = new ErrorDescription(s_msgBundle.getMessage("9556", true));
            result.addErrorDescription(errDesc);
            result.setStatus(3);
            return null;

        } else {
            // Reached when no version could be found. Any exception message is appended below the
            // generic message, and the status is set to 2 rather than the 3 used when only the
            // user lookup failed.
            if(isStringGood(errorMsg)){
            	errorMsg = s_msgBundle.getMessage("5300", true) + LSEP + errorMsg;
            } else {
            	errorMsg = s_msgBundle.getMessage("5300", true);
            }
            errDesc = new ErrorDescription(errorMsg);
            result.addErrorDescription(errDesc);
            result.setStatus(2);
            return null;
        }
    }

    private static String grepCRSUserFromCSSD(String node ,String cssdFileLocation){
        CommandsUtil cmdUtil = new CommandsUtil();
        GlobalExecution globalExec = new GlobalExecution();
    	boolean rslt = false;
    	String userNameStr=null;
        Trace.out("Trying Grep approach on init.cssd at path "+cssdFileLocation+ " to get the crs user");
        String command = cmdUtil.getGrep() + " " +
            "ORACLE_USER" + "= " +
                             cssdFileLocation;

        ResultSet usrInfoRsltSet = new ResultSet();
        rslt = globalExec.runExe(new String[] { node },
                                 command, usrInfoRsltSet,
                                 false);
        Result usrResult = (Result)usrInfoRsltSet.getResultTable().
            get(node);
        if (rslt && usrResult!= null && usrResult.getStatus() == 1) {
        	 Vector resultInfoset = usrResult.getResultInfoSet();
             String exectaskOutput = null;
             // The command output is read from the second element of the node's result info set.
             // It is used only when the reported exit value is "0", so any failure returns null.
             if (resultInfoset.size() > 1) {
                 exectaskOutput = (String)resultInfoset.elementAt(1);
                 if (exectaskOutput != null &&
                     fetchVerificationResult(exectaskOutput).equals("0")) {
                     userNameStr = fetchVerificationValue(exectaskOutput);
                     if(isStringGood(userNameStr)){
                    	 userNameStr = userNameStr.trim();
                     }
                 }
             }
        } else{
        	Trace.out("Failed to grep approach for crs user from init.cssd at path "+cssdFileLocation);
        }
        Trace.out("Retrieved the CRS user name string from init.cssd as "+userNameStr);
        return userNameStr;
    }
    
    
    /**
     * Returns CRS user name of the local node. Returns null if unable to
     * retrieve it.
     * 
     * @param result Object of this class returned to user
     * @return Name of the CRS user
     */
    public static String getCRSUser(Result result, boolean isSIHA) {
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        ErrorDescription errDesc = null;
        // Duplicates the check in the node-specific overload, so the local node name is not needed
        // on non-Unix systems.
        if (!nativeSys.isUnixSystem()) {
            // Implies running on Windows platform currently
            result.setStatus(2);
            return null;
        }
        // Delegates to the node-specific lookup on the local node.
        return getCRSUser(getLocalNode(), result, isSIHA);
    }

     /**
     * Returns CRS user name of the specified node.
     * CRS user is the operating system user who owned Clusterware installation
     * @param node Name of the node from which to get CRS user
     * @param result Object of this class returned to user
     * @return Name of the CRS user
     */
    public static String getCRSHomeUser(String node, Result result, boolean isSIHA) {
        // isSIHA is not consulted; the home is chosen in getOracleBinaryFileAttributes.
        FileInfo nodeFileInfo = getOracleBinaryFileAttributes(node, result);

        if (nodeFileInfo != null) {
          return nodeFileInfo.getFileOwner();
        } 
       
        return null;
    }

    /**
     * Returns CRS user group name of the specified node.
     * CRS user group is the operating system user group
     * @param node Name of the node from which to get CRS user
     * @param result Object of this class returned to user
     * @return Name of the CRS user group
     */
    public static String getCRSUserGroup(String node, Result result) {
        // This is the group of the same bin/oracle binary whose owner getCRSHomeUser returns.
        FileInfo nodeFileInfo = getOracleBinaryFileAttributes(node, result);

        if (nodeFileInfo != null) {
          return nodeFileInfo.getFileGroup();
        } 
       
        return null;
    }

    /*
     * Returns the File info of the <home>/bin/oracle binary on a specified node
     * If unable to get the file info then a null value is returned.
     * @param - node - node to get file info from
     * @param result - Result object containing status and info
     * @return - File info of the <home>/bin/oracle binary
     */
    private static FileInfo getOracleBinaryFileAttributes(String node, Result result) {
        // Returns null with status 2 on non-Unix systems, for a null node, when no home is found,
        // or when the file info cannot be read. On success the status is 1.
        String oracleBinaryName = "oracle";
        String home=null;

        ErrorDescription errDesc = null;
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        
        // check for unix platform
        if (!nativeSys.isUnixSystem()) {
            // Implies running on Windows platform currently
            result.setStatus(2);        
            return null;
        }
        
        // check for non null parameters
        if (node == null) {
            errDesc = new ErrorDescription("7514", s_msgBundle);
            result.addErrorDescription(errDesc);
            result.setStatus(2);            
            return null;
        }

        
        // The home is picked by isHAConfigured alone; callers' isSIHA flags play no part here. If
        // the HA home lookup throws, home stays null and the null check below returns.
        if(isHAConfigured()){

            // get HA home 			
			try {
				home = getHAHomeWithException();
			} catch (HAHomeNotFoundException e) {
		        result.addErrorDescription(new ErrorDescription(e.getMessage()));
		        result.setStatus(2);
				            
				} 

        }else{
        	 //get CRS home 
            home = getCRSHome(node, result);
        }
        if(home==null){
        	traceAndLogWarning("Retreived CRS/HA Home as <NULL> for node : "+node);
        	return null;
        }
        
        Trace.out("Retreived Home as:"+home+" for node : "+node);
        // get <home>/bin/oracle file info
        String oracleBinary = home + File.separator + "bin" + File.separator +
                              nativeSys.getExeName(oracleBinaryName);
        Trace.out("Get file info of File:"+oracleBinary+" from node : "+node);

       
        // get crs user of the binary
        ResultSet fileInfoRS = new ResultSet();
        GlobalExecution globalExec=new GlobalExecution();

        // prepare the list of files to pass to global exec
        List<String> fileList = Arrays.asList(new String[] { oracleBinary });

        // call global exec to get the node permissions
        boolean fileInfoResult = globalExec.getFileInfo(new String[] { node }, fileList, fileInfoRS);

        // check file info result
        if (!fileInfoResult) {
            errDesc = new ErrorDescription(s_msgBundle.getMessage("5323",
                                                                  true, new String[] { oracleBinary }),
                                           s_msgBundle, "5323");
            result.addErrorDescription(errDesc);
            result.setStatus(2);
            return null;
        }

        // get the result in expected format
        Result fiResult = (Result)fileInfoRS.getResultTable().get(node);
        // The node result must report status 1, but the file entry is accepted only when its own
        // status is not "1".
        if (fiResult != null && fiResult.getStatus() == 1) {
            Hashtable<String, FileInfo> nodeFileList = (Hashtable<String,FileInfo>)fiResult.getResultInfoSet().elementAt(0);
            FileInfo nodeFileInfo = (FileInfo)nodeFileList.get(oracleBinary);

            // Any rejected entry falls through to the 5322 error below with status 2.
            if (! nodeFileInfo.getStatus().equals("1")) {
              result.setStatus(1);            
              return nodeFileInfo;
            }
        }

        // return error
        errDesc =
            new ErrorDescription(s_msgBundle.getMessage("5322", true, new String[] { home }),
                                 s_msgBundle, "5322");
        result.addErrorDescription(errDesc);
        result.setStatus(2);            

        return null;
    }

    /**
     * Returns the owner of the <home>/bin/oracle binary on the specified node.
     * Returns null if unable to retrieve it.
     * @param home Oracle home containing the oracle binary
     * @param node Name of the node from which to get the oracle user
     * @param result Object of this class returned to user
     * @return Name of the oracle user
     */
    public static String getOracleUser(String home, String node, Result result) {
        if (Trace.isLevelEnabled(2)) {
            Trace.out("ENTRY");
        }

        ErrorDescription errDesc = null;
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        if (!nativeSys.isUnixSystem()) {
            // Implies running on Windows platform currently
            result.setStatus(2);
            return null;
        }
        
        // The home is not checked. A null home just makes the binary path start with "null".
        if (node == null) {
            errDesc = new ErrorDescription("7514", s_msgBundle);
            result.addErrorDescription(errDesc);
            result.setStatus(2);
            
            return null;
        }

       // Build the path of the oracle binary
       String oracleBinary = home + File.separator + "bin" + File.separator +
              nativeSys.getExeName("oracle");
       GlobalExecution globalExec = new GlobalExecution();

       // prepare the list of files to pass to global exec
       List<String> fileList = Arrays.asList(new String[] { oracleBinary });
       ResultSet resultSet = new ResultSet();

       // call global exec to get the file permissions for oracle binary (getFileInfo)
       boolean fileInfoResult = globalExec.getFileInfo(new String[] { node }, fileList, resultSet);
       Trace.out("After calling globalExec.getFileInfo() ... ");
       // A failed file info call sets status 2 here without adding an error description.
       if (!fileInfoResult) {
           result.setStatus(2);
           return null;
       }

       // get the result in expected format
       Result nodeResult = (Result)resultSet.getResultTable().get(node);
       if (nodeResult != null && nodeResult.getStatus() == 1) {
          Hashtable<String,FileInfo> nodeFileList = (Hashtable<String,FileInfo>)nodeResult.getResultInfoSet().elementAt(0);
          FileInfo nodeFileInfo = (FileInfo)nodeFileList.get(oracleBinary);

          // The file entry is accepted only when its status is not "1". The owner found is also
          // logged.
          if (!nodeFileInfo.getStatus().equals("1")) {
              result.setStatus(1);
              VerificationLogData.logInfo("OracleUser: " + nodeFileInfo.getFileOwner());
              return nodeFileInfo.getFileOwner();
          }
       }

       // return error
        errDesc =
            new ErrorDescription(s_gMsgBundle.getMessage("1186", true, new String[] { home }),
                                 s_msgBundle, "5322");
        result.addErrorDescription(errDesc);
        result.setStatus(2);
        return null;
    }
    
    /**
     * 
     * @param crsHome, crsHome path.
     * @param ocrKey, OCR key whose value
     * @param result, verification result-object
     * @return key retrieved from OCR.
     */
      public static StringBuffer getKeyValueFromOCRDump(String crsHome,String ocrKey,Result result) {
        Trace.out("Executing getKeyValueFromOCRDump(crsHome=" + crsHome + ", ocrKey=" +
                  ocrKey + ")");
        String command = null;
        
        ErrorDescription errDesc=null;
        String errorMsg = null;
        StringBuffer value = new StringBuffer();
        
        ResultSet homeInfoRsltSet = new ResultSet();
        GlobalExecution globalExec = new GlobalExecution();

        boolean rslt = false;
        
        // The dump always runs on m_localHostName, whatever node the caller is checking.
        command = crsHome+FILE_SEPARATOR+"bin"+FILE_SEPARATOR+"ocrdump -stdout -noheader -keyname "+ocrKey;
        Trace.out(5,"Executing command=>"+command);
        rslt = globalExec.runExe(new String[] { m_localHostName }, command,
                                 homeInfoRsltSet, false);
        Result homeResult =(Result)homeInfoRsltSet.getResultTable().get(m_localHostName);
        
        // Parse the output of ocrdump and store the value.
        if (rslt &&  homeResult !=null && homeResult.getStatus() == 1) {
            Vector resultInfoset = homeResult.getResultInfoSet();
            String cvVal = null;
            String[] exectaskOutput = null;
            if (resultInfoset.size() > 0) {
               exectaskOutput = (String[]) resultInfoset.elementAt(0);
               boolean found = false;
                // Lines before the exact "[key]" header are skipped. Collection stops at the first
                // later line that starts with "[key", such as "[DATABASE.DATABASES.x]", so sub
                // keys are excluded.
                for(String line:exectaskOutput){
            	line = line.trim();
            	if(line.equals("["+ocrKey+"]")){ found=true; }
            	if(found){ 
            		// stop at the first sub key of the requested key
            		if(!line.equals("["+ocrKey+"]") && line.startsWith("["+ocrKey)){
            			break;
            		}
            		value.append(line+LINE_SEPARATOR);
            	}
                }
            }
            // An empty value after a successful run gives status 3 with message 0551. A failed run
            // gives status 2 with 0550. The returned buffer is never null, only possibly empty.
            if(value.length()>0){
            Trace.out(5,
                      "Successfully Retrieved value for key " +
                        ocrKey+" the Value is :" + value.toString());
            result.setStatus(1);
            } else { 
            	result.setStatus(3);
            	errorMsg = s_gMsgBundle.getMessage("0551",true, new String[] { ocrKey });
            	result.addErrorDescription(new ErrorDescription(errorMsg));
            }
        } else {
                   result.setStatus(2);
                   errorMsg = s_gMsgBundle.getMessage("0550",true, new String[] { ocrKey });
                   result.addErrorDescription(new ErrorDescription(errorMsg));
                   Trace.out("Error in executing ocrdump command:" + command);
        }
        return value;
    }

    /**
     * 
     * @param crsHome, CRSHome path.
     * @param result, Result object.
     * @return Name of CRS - User if CRS stack is installed; else returns null.
     */
    public static String getCrsUserFromOCRDump(String crsHome,Result result){
    	String key = "DATABASE.DATABASES";
        String usrName = null;
        StringBuffer ocrKeyValue =  getKeyValueFromOCRDump(crsHome,key, result);
        // The dump's status must still be 1 here; otherwise no line is parsed.
        if(ocrKeyValue!=null && ocrKeyValue.length()>0 && result.getStatus()==1){
        String[] lineByLine = string2strArr(ocrKeyValue.toString(),LINE_SEPARATOR);
        for(String line:lineByLine){
   	     // Group 4 is the text after the first colon that follows USER_NAME, skipping leading
   	     // spaces, up to the next comma. For example, "USER_NAME : crs, GROUP_NAME : dba" gives
   	     // "crs". The leading (.*) is greedy, so the last USER_NAME followed by a colon is used.
   	     // The first line that matches wins.
   	     Pattern  userNamePattern =      Pattern.compile("(.*)USER_NAME([^:]*):(\\s*)([^,]*)(.*)");
   	     Matcher m = userNamePattern.matcher(line);
   	   if(m.matches()){
   		  usrName = m.group(4);
   		  break;
   	   }
        }
        } 
        // The status is 3 whenever no user name is found, including when the dump itself failed
        // with status 2.
        if(!isStringGood(usrName)){
      	  Trace.out("Failed to retrieve the CRS user using OCRDUMP");
          result.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("9556",
                                                                  true)));
           result.setStatus(3);
           return null;
        }
        Trace.out(5,"The CRS User name retrieved using OCR dump is "+usrName);
        result.setStatus(1);
        return usrName;
     }

   /**
     * Returns group name or group id for a specific verification type. Each verification type may
     * require a different group variable. This method returns
     * the correct value depending on the verification type.
     * For example when asking for DBA_GROUP the following variables should be used depending
     * on the verification type.
     *
     * PREREQ_DB_INST, PREREQ_DB_PROV, PREREQ_DB_CONFIG, POSTREQ_DB_CONFIG .. should use OSDBA_GROUP
     * PREREQ_CRS_INST, PREREQ_NODE_ADD .. should use ASM_DBA_GROUP
     *
     * This method also handles the case where the group name is not defined for a verification type
     * If the name is not defined then return a configured or default value if possible.
     *
     * @param vfyType - The verification type. For example: PREREQ_DB_INST
     * @param groupVarName - The name of the group. For example:
     * CVUVariableConstants.DBA_GROUP
     */
    public static String getGroupValueForVfyType(VerificationType vfyType,
                                            CVUVariableConstants groupVarName) {
        // A null type or group name returns null before any variable is read.
        if(vfyType == null) {
            Trace.out("The given vfyType is null");
            return null;
        }
        
        if(groupVarName == null) {
            Trace.out("The given groupVarName is null");
            return null;
        }

        Trace.out("Method Entry : vfyType = " + vfyType + " groupVarName = " + 
                  groupVarName.toString());

        String result = null;

        // First see if a value was set for the given group variable
        CVUVariableData groupVar =
            CVUVariables.getCVUVariable(groupVarName.toString());
        if (groupVar != null) {
            result = groupVar.getValue();
        }

        // Based on the type of verification determine the group name that we should use
        // as the input parameter
        CVUVariableConstants vfyTypeGroupVarName =
            getGroupVarNameForVfyType(groupVarName, vfyType);

        // Now retrieve the values required by the verification type
        switch (vfyType) {
        case PREREQ_CRS_INST:
            // Outside upgrade, health check and baseline collection a missing value
            // is replaced by the default value of the group
            if (result == null && !isUpgrade() && !isHealthCheckMode() && !isBaselineCollectionMode()) {
                result = getDefaultValueForGroup(vfyTypeGroupVarName);
                break;
            }
        case PREREQ_SI_DB_INST:
        case PREREQ_DB_PROV:
        case PREREQ_DB_INST:
            // The OSOPER group is not looked up any further
            if (vfyTypeGroupVarName == CVUVariableConstants.OSOPER_GROUP) {
                break;
            }
        case BESTPRACTICE_PRE_CRS_INST:
        case PREREQ_DB_CONFIG:
        case POSTREQ_DB_CONFIG:
        case BESTPRACTICE_POSTREQ_DB_CONFIG:
        case PREREQ_RACNODE_ADD:
        case PREREQ_NODE_ADD:
            // If the value is not set then we need to get the configured value from cvu
            // If that is not set then get the default
            if (result == null) {
                result = getConfiguredOrDefaultGroupValue(vfyTypeGroupVarName);
            }
            break;
        default:
            Trace.out("Did not find a valid value for the CRS mode group : " +
                      groupVarName.toString());
            break;
        }
        if (result != null) {
            Trace.out("Succesfully obtained a group value for group name : " +
                      groupVarName.toString());
        } else {
            Trace.out("Unable to get a configured nor a default value for group name : " +
                      groupVarName.toString());
        }
        return result;
    }

    /**
     * This method returns the group variable name to use depending
     * on the verification type.
     * For example when asking for DBA_GROUP the following variables should be returned depending
     * on the verification type.
     *
     * PREREQ_DB_INST, PREREQ_DB_PROV, PREREQ_DB_CONFIG, POSTREQ_DB_CONFIG .. should use OSDBA_GROUP
     * PREREQ_CRS_INST, PREREQ_NODE_ADD .. should use ASM_DBA_GROUP
     *
     * @param groupVarName - The name of the group. For example: DBA_GROUP
     * @param vfyType - The verification type. For example: PREREQ_DB_INST
     *
     * @return - the name of the group variable that corresponds to the input argument
     *
     */
    private static CVUVariableConstants getGroupVarNameForVfyType(CVUVariableConstants groupVarName,
                                                                  VerificationType vfyType) {
        // PREREQ_CRS_INST, BESTPRACTICE_PRE_CRS_INST and PREREQ_NODE_ADD map to the ASM_*
        // variables. The database types and PREREQ_RACNODE_ADD map to the OS* variables. Anything
        // else yields null. For example, DBA_GROUP under PREREQ_NODE_ADD becomes ASM_DBA_GROUP,
        // and under PREREQ_RACNODE_ADD it becomes OSDBA_GROUP.
        CVUVariableConstants configuredVarName = null;

        switch (vfyType) {
        case PREREQ_CRS_INST:
        case BESTPRACTICE_PRE_CRS_INST:
        case PREREQ_NODE_ADD:
            switch (groupVarName) {
            case ASM_GROUP:
                configuredVarName =
                        CVUVariableConstants.ASM_ADMIN_GROUP;
                break;
            case OPER_GROUP:
                configuredVarName = CVUVariableConstants.ASM_OPER_GROUP;
                break;
            case DBA_GROUP:
                configuredVarName = CVUVariableConstants.ASM_DBA_GROUP;
                break;
            default:
                Trace.out("Did not find a configured group name for the CRS mode group :" +
                          groupVarName.toString());
                break;
            }
            break;
        case PREREQ_SI_DB_INST:
        case PREREQ_DB_PROV:
        case PREREQ_DB_INST:
        case PREREQ_DB_CONFIG:
        case POSTREQ_DB_CONFIG:
        case BESTPRACTICE_POSTREQ_DB_CONFIG:
        case PREREQ_RACNODE_ADD:
            switch (groupVarName) {
            case ASM_GROUP:
                configuredVarName = CVUVariableConstants.OSASM_GROUP;
                break;
            case OPER_GROUP:
                configuredVarName = CVUVariableConstants.OSOPER_GROUP;
                break;
            case DBA_GROUP:
                configuredVarName = CVUVariableConstants.OSDBA_GROUP;
                break;
            case DBA_ASM_GROUP:
                configuredVarName = CVUVariableConstants.OSDBA_ASM_GROUP;
                break;
            case BACKUPDBA_GROUP:
                configuredVarName = CVUVariableConstants.OSBACKUPDBA_GROUP;
                break;
            case DGDBA_GROUP:
                configuredVarName = CVUVariableConstants.OSDGDBA_GROUP;
                break;
            case KMDBA_GROUP:               
                configuredVarName = CVUVariableConstants.OSKMDBA_GROUP;
                break;
            case RACDBA_GROUP:               
                configuredVarName = CVUVariableConstants.OSRACDBA_GROUP;
                break;
            default:
                Trace.out("Did not find a configured group name for the the RAC/DB mode group :" +
                          groupVarName.toString());
                break;
            }
            break;
        default:
            Trace.out("Did not find a configured group name for the verification type :" +
                      groupVarName.toString());
            break;
        }
        return configuredVarName;
    }

    /*
     * Returns the configured group name for that is passed in. If not configured
     * then a default value is returned.
     */
    private static String getConfiguredOrDefaultGroupValue(CVUVariableConstants groupVarName) {

        // A null name here comes from a type or group without a mapping.
        if(groupVarName==null){
            Trace.out("The given group variable name is null");
            return null;
        }

        String retValue = null;
        String configuredValue = null;

        // Only the type-specific group variables are resolved. The generic names such as DBA_GROUP
        // fall to the default branch and return null.
        switch (groupVarName) {
          case ASM_ADMIN_GROUP:
          case ASM_OPER_GROUP:
          case ASM_DBA_GROUP:
          case OSASM_GROUP:
          case OSOPER_GROUP:
          case OSDBA_GROUP:
          case OSDBA_ASM_GROUP:
          case OSBACKUPDBA_GROUP:
          case OSDGDBA_GROUP:
          case OSKMDBA_GROUP:
          case OSRACDBA_GROUP:
            configuredValue = CVUVariables.getValue(groupVarName);
            // A configured value is used only if it passes isStringGood; otherwise the default, if
            // any, is returned.
            if (isStringGood(configuredValue)) {
                Trace.out("Using configured value for group : " +
                          groupVarName.toString());

                retValue = configuredValue;

            } else {
                retValue = getDefaultValueForGroup(groupVarName);
            }
            Trace.out("Returning value : " + retValue + " for group : " +
                      groupVarName.toString());

            return retValue;
          default:
            Trace.out("Unknown configured group name for the the CRS or RAC/DB returning null:" +
                      groupVarName.toString());

            return null;
        }
    }

    /*
     * Returns the default group name for that is passed in. If no default is
     * available then null is returned
     */
    private static String getDefaultValueForGroup(CVUVariableConstants groupVarName) {

        if(groupVarName==null){
            Trace.out("The given group variable name is null");
            return null;
        }


        Trace.out("Method Entry: groupVarName =" +
                  groupVarName.toString());
        String retValue = null;

        // Only ASM_ADMIN_GROUP, ASM_DBA_GROUP and OSDBA_GROUP have defaults. Every other group
        // returns null here, so callers must accept null.
        switch (groupVarName) {
        case ASM_ADMIN_GROUP:
            retValue = getDefaultAsmAdminGroup();
            break;
        case ASM_DBA_GROUP:
            retValue = getDefaultAsmDbaGroup();
            break;
          case OSDBA_GROUP:
            retValue = getDefaultDbaGroup();
            break;
        default:
            Trace.out("There is no default value defined for the group name: " +
                                  groupVarName.toString());
            break;
        }
        if(retValue!=null){
            Trace.out("Returning default value for group : " +
                                  groupVarName.toString());
        }
      return retValue;
    }

  /**
   * Returns the privileges assigned to the given group
   * 
   * @param group
   *          The group
   * @return The privileges for the given group as a string
   */
  public static String getGroupPrivileges(String group)
  {
    String groupPrivileges = null;

    Trace.out("Group = %s", group);

    // Returns null when the group is not valid or when no privilege has been added yet for any
    // group.
    if (isStringGood(group)) {
      if (!m_groupPrivilegesMap.isEmpty()) {
        groupPrivileges =
            strCollection2String(m_groupPrivilegesMap.get(group));
      } else {
        // Group privileges have not been initialized
        Trace.out("Group privileges have not been initialized");
      }
    } else {
      // Invalid group value
      Trace.out("Invalid group value");
    }

    return groupPrivileges;
  }

  /**
   * Maps the privilege with given group in a Set, and stores this Set in the
   * m_groupPrivilegesMap. The Set essentially holds all the Privileges that the
   * given group possesses
   * 
   * @param group
   *          The group to which we wish to add a privilege
   * @param privilege
   *          The privilege to add
   */
  public static void addGroupPrivilege(String group, String privilege)
  {
    Trace.out("Group = %s, Privilege = %s", new Object[] { group, privilege });

    if (isStringGood(group) && isStringGood(privilege)) {
      // Privileges are kept in a set, so adding the same privilege twice to a group has no effect.
      // A null or bad group or privilege is only traced and is not stored.
      if (m_groupPrivilegesMap.containsKey(group)) {
        // Group exists, add to its set of privileges
        Set<String> privileges = m_groupPrivilegesMap.get(group);
        privileges.add(privilege);
      } else {
        // Group does not exist, create group and add privilege
        Set<String> privileges = new HashSet<String>();
        privileges.add(privilege);

        m_groupPrivilegesMap.put(group, privileges);
      }
    } else {
      // Invalid group or privilege
      Trace.out("Invalid group or privilege");
    }
  }

  public static String getDefaultOperGroup()
  {
    // The value logged and the value returned come from two separate VDMUtil calls.
    VerificationLogData.logInfo("DefaultOperGroup: "
        + VDMUtil.getDefaultOperGroup());
    return VDMUtil.getDefaultOperGroup();
  }

  public static String getDefaultDbaGroup()
  {
    VerificationLogData.logInfo("DefaultDbaGroup: "
        + VDMUtil.getDefaultDbaGroup());
    return VDMUtil.getDefaultDbaGroup();
  }

  public static String getDefaultAsmAdminGroup()
  {
    VerificationLogData.logInfo("Default ASM Admin Group: "
        + VDMUtil.getDefaultAsmAdminGroup());
    return VDMUtil.getDefaultAsmAdminGroup();
  }

  public static String getDefaultAsmDbaGroup()
  {
    VerificationLogData.logInfo("Default ASM Dba Group: "
        + VDMUtil.getDefaultAsmDbaGroup());
    return VDMUtil.getDefaultAsmDbaGroup();
  }

  public static String getDefaultOraInvGroup(Result result)
  {
    ResultSet resultSet = null;
    Hashtable<String, String> primaryGroupMap = null;
    Hashtable<String, List<String>> groupMap = null;

    String oraInvGrp = null;
    String user = null;

    String[] nodeList = new String[] { m_localNode };

    // The status is set to 1 up front and changed to 2 only when no group is found. On Windows it
    // stays 1.
    result.setStatus(1);

    if ((new SystemFactory()).CreateSystem().isUnixSystem()) {
      if (isCRSConfigured()) {
        oraInvGrp = VerificationUtil.getOraInventoryGroup();
        if (oraInvGrp == null) {
          result.setStatus(2);
          result.addErrorDescription(new ErrorDescription(
              s_gMsgBundle.getMessage("10468", true)));
        }
      } else {
        // No CRS: use the primary group of the default oracle user
        resultSet = new ResultSet();

        primaryGroupMap = new Hashtable<String, String>();
        groupMap = new Hashtable<String, List<String>>();

        user = VerificationUtil.getDefaultOracleUser();

        VerificationUtil.getUserGroups(nodeList, user, primaryGroupMap,
            groupMap, resultSet);

        oraInvGrp = primaryGroupMap.get(m_localNode);

        if (oraInvGrp == null) {
          result.setStatus(2);
          result.addErrorDescription(resultSet.getResult(m_localNode)
              .getErrors());
        }
      }
    } else {
      // in WINDOWS
      oraInvGrp = "ORA_INSTALL";
    }

    VerificationLogData.logInfo("DefaultOraInvGroup: " + oraInvGrp);

    return oraInvGrp;
  }

  public static String getAntiVirusList()
  {
    VerificationLogData.logInfo("AntiVirusList: "
        + VDMUtil.getAntiVirusList());
    return VDMUtil.getAntiVirusList();
  }

  public static String getCVUQDiskGroup()
  {
    Result result = null;

    // The result is cached once it is non-null. A null result is looked up again on every call.
    if (m_cvuQDiskGrp == null) {
      ParamManager pm = null;

      // First, use the install group variable once ParamManager is initialized
      try {
        // getInstance throws until the ParamManager is initialized. In that case the install group
        // variable is skipped and the lookup goes on to the inventory group.
        pm = ParamManager.getInstance();
      } catch (UninitializedParamManagerException e) {
        Trace.out("Caught UninitializedParamManagerException - Ignoring");
      }

      if (pm != null) {
        m_cvuQDiskGrp = CVUVariables.getValue(CVUVariableConstants.INSTALL_GROUP);
      }

      if (m_cvuQDiskGrp == null) {
        // Then, try the inventory group
        m_cvuQDiskGrp = VerificationUtil.getOraInventoryGroup();
      }

      if (m_cvuQDiskGrp == null) {
        // Then, fall back to the default inventory group
        result = new Result(m_localNode);
        m_cvuQDiskGrp = VerificationUtil.getDefaultOraInvGroup(result);
        if (m_cvuQDiskGrp == null) {
          Trace.out("getCVUQDiskGroup: default inventory group is null");
        }
      }
    }

    return m_cvuQDiskGrp;
  }

  public static String getDefaultUmask()
  {
    return VDMUtil.getDefaultUmask();
  }

  public static String fetchTextByTags(String sfmtd, String tag)
  {
    return fetchTextByTags(sfmtd, "<" + tag + ">", "</" + tag + ">");
  }

  public static String fetchTextByTags(String sfmtd, String start_tag,
      String end_tag)
  {
    return fetchTextByTags(sfmtd, null, start_tag, end_tag);
  }

  /**
   * The tags may not be unique within the input string. In that case, we get
   * the text for all occurrence of the tag and return it as an array.
   */
  public static String[] fetchTextByTagsRepeat(String sfmtd, String tag)
  {
    return fetchTextByTagsRepeat(sfmtd, "<" + tag + ">", "</" + tag + ">");
  }

  /**
   * The tags may not be unique within the input string. In that case, we get
   * the text for all occurrence of the tag and return it as an array.
   */
  public static String[] fetchTextByTagsRepeat(String sfmtd, String start_tag,
      String end_tag)
  {
    Vector<String> data = new Vector<String>();
    String tmpStr = null;

    Trace.out(1, "Looking for tags " + start_tag + " and " + end_tag
        + " in string: '" + sfmtd + "'");

    if (isStringGood(sfmtd)) {
      sfmtd = sfmtd.trim();

      // Each pass either stops or cuts the string to just past the first end tag, so the loop
      // always ends. For "<A>1</A><A>2</A>" (length 16) the first end tag ends at 8 < 16, so
      // "<A>2</A>" remains; its end tag ends at 8 >= 8, and the result is {"1", "2"}.
      while (sfmtd.length() > 0) {
        // Get the text between the start and end tags.
        tmpStr = fetchTextByTags(sfmtd, start_tag, end_tag);

        Trace.out(1, "tmpStr=" + tmpStr);

        if (tmpStr == null) {
          break;
        } else {
          Trace.out(1, "Adding to data:" + tmpStr);
          data.add(tmpStr);
        }

        // If end tag is at the end of the string. We are done.
        if ((sfmtd.indexOf(end_tag) + end_tag.length() >= sfmtd.length())) {
          break;
        } else {
          // move past this end tag
          sfmtd =
              sfmtd.substring(sfmtd.indexOf(end_tag) + end_tag.length());
        }

        Trace.out(1, "sfmtd=" + sfmtd);
        sfmtd = sfmtd.trim();
      }
    }

    return (data.toArray(new String[0]));
  }

  /**
   * get the text between start_tag and end_tag in fmtd string.
   */
  public static String fetchTextByTags(String sfmtd, String entity,
      String start_tag, String end_tag)
  {
    String fmtdstr;

    if (null != sfmtd) {
      if (sfmtd.length() == 0) {
        return null;
      }
    } else {
      return null;
    }

    if (entity != null && entity.trim().length() != 0) {
      fmtdstr = sfmtd;
    } else {
      fmtdstr = sfmtd;
    }

    int begin = fmtdstr.indexOf(start_tag);
    if (begin == -1) {
      return null;
    }

    begin += start_tag.length();

    // Both tags are searched from the start of the string, so only the first pair counts. For
    // "a<X>b</X>" with tag X: begin = 1 + 3 = 4, end = 5, result "b". An empty string, a null
    // string or a missing tag gives null.
    int end = fmtdstr.indexOf(end_tag);
    if (end == -1) {
      return null;
    }

    String data = fmtdstr.substring(begin, end);

    Trace.out("\nTags " + start_tag + " and " + end_tag + " contains:"
        + data + "\n");

    return data;

  }

  public static boolean fetchExecResult(String sfmtd)
  {
    String eres = fetchTextByTags(sfmtd, null, "<CV_ERES>", "</CV_ERES>");
    try {
      // A missing CV_ERES tag gives null, and Integer.parseInt(null) throws NumberFormatException,
      // so a missing or non-numeric value counts as failure.
      int res = Integer.parseInt(eres);
      return res == 0;
    } catch (NumberFormatException e) {
      Trace.out("Invalid exec result in the output. " + e.getMessage());
      return false;
    }
  }

  public static String fetchVerificationResult(String sfmtd)
  {
    return fetchTextByTags(sfmtd, null, "<CV_VRES>", "</CV_VRES>");
  }

  public static String fetchVerificationValue(String sfmtd)
  {
    return fetchTextByTags(sfmtd, null, "<CV_VAL>", "</CV_VAL>");
  }

  public static boolean fetchVerificationStatus(String sfmtd)
  {
    String tagValue = fetchTextByTags(sfmtd, null, "<CV_VRES>", "</CV_VRES>");

    // if the result is CV_VRES=0, then the check pass the verification.
    return "0".equals(tagValue);
  }

  public static String fetchCommandValue(String sfmtd)
  {
    // The three-argument overload is used here, so the entity argument is not passed.
    return fetchTextByTags(sfmtd, "<CV_CMD>", "</CV_CMD>");
  }

  public static String fetchError(String sfmtd)
  {
    String fmtErrStr = fetchTextByTags(sfmtd, null, "<CV_ERR>", "</CV_ERR>");

    if (fmtErrStr == null) {
      Trace.out("No errors to return.");
      return fmtErrStr;
    } else {
      StringBuffer retErrBuf = new StringBuffer();
      String tmpStr = null;

      Trace
          .out("Removing developer info from error message results: '"
              + fmtErrStr + "'");

      // Text of the three INFO tags goes first in the result, each followed by a newline, and the
      // rest of the message comes after it. The trailing '>' in each tag keeps "<SLOS_LOC>" from
      // matching "<SLOS_LOCINFOSTR>", so these steps and the removals below do not interfere.
      if (fmtErrStr.indexOf("<SLOS_LOCINFOSTR>") != -1) {
        retErrBuf.append(fetchTextByTags(fmtErrStr, "<SLOS_LOCINFOSTR>",
            "</SLOS_LOCINFOSTR>")
            + "\n");
        fmtErrStr = removeTaggedSubstring("SLOS_LOCINFOSTR", fmtErrStr);
      }

      if (fmtErrStr.indexOf("<SLOS_DEPINFOSTR>") != -1) {
        retErrBuf.append(fetchTextByTags(fmtErrStr, "<SLOS_DEPINFOSTR>",
            "</SLOS_DEPINFOSTR>")
            + "\n");
        fmtErrStr = removeTaggedSubstring("SLOS_DEPINFOSTR", fmtErrStr);
      }

      if (fmtErrStr.indexOf("<SLOS_OTHERINFO>") != -1) {
        retErrBuf.append(fetchTextByTags(fmtErrStr, "<SLOS_OTHERINFO>",
            "</SLOS_OTHERINFO>")
            + "\n");
        fmtErrStr = removeTaggedSubstring("SLOS_OTHERINFO", fmtErrStr);
      }

      // Drop the remaining developer tags together with their contents.
      fmtErrStr = removeTaggedSubstring("SLOS_LOC", fmtErrStr);
      fmtErrStr = removeTaggedSubstring("SLOS_OP", fmtErrStr);
      fmtErrStr = removeTaggedSubstring("SLOS_CAT", fmtErrStr);
      fmtErrStr = removeTaggedSubstring("SLOS_DEPINFO", fmtErrStr);

      // removeTaggedSubstring never returns null for a non-null input, but removing every tag can
      // leave an empty string, which is not appended.
      if (fmtErrStr != null && fmtErrStr.length() > 0) {
        retErrBuf.append(fmtErrStr);
      }

      Trace.out("Returning error string: '" + retErrBuf.toString() + "'");

      return retErrBuf.toString();
    }
  }

  /**
   * Removes the specified tag from the string and returns the new string.
   * srcStr is expected to be in the following format: str1<tag> str2 </tag>
   * str3. Given the tag name e.g. "CV_TRC", this method would remove the tag
   * contents as well as tag itself and return the new string; for the above
   * example, it would return following string: str1 str3
   */
  private static String removeTaggedSubstring(String tag, String srcStr)
  {
    String startTag = new String("<" + tag + ">");
    String endTag = new String("</" + tag + ">");
    String newStr = srcStr;

    int startOffst = 0;
    int endOffst = 0;

    // Only the first start tag and the first end tag are used. A later pair of the same tag stays
    // in the string.
    startOffst = srcStr.indexOf(startTag);
    endOffst = srcStr.indexOf(endTag);

    if (startOffst != -1 && endOffst != -1) {
      Trace.out(1, "Removing tag '<" + tag + ">' from '" + srcStr + "'");

      if (startOffst == 0) {
        if (endOffst + endTag.length() >= srcStr.length())
        // <tag>str2</tag>
        {
          newStr = new String("");
        } else
        // <tag>str2</tag>str3
        {
          newStr = srcStr.substring(endOffst + endTag.length());
        }
      } else {
        if (endOffst + endTag.length() >= srcStr.length())
        // str1<tag>str2</tag>
        {
          newStr = srcStr.substring(0, startOffst);
        } else
        // str1<tag>str2</tag>str3
        {
          // Whitespace around the tags is kept: "a <T>b</T> c" becomes "a  c".
          newStr =
              srcStr.substring(0, startOffst)
                  + srcStr.substring(endOffst + endTag.length());
        }
      }

      Trace.out(1, "Returning new string: '" + newStr + "'");

      return newStr;
    } else
    // Tag not found, return the original string.
    {
      return srcStr;
    }
  }

  public static String fetchTrace(String sfmtd)
  {
    return fetchTextByTags(sfmtd, null, "<CV_TRC>", "</CV_TRC>");
  }

  public static String fetchLog(String sfmtd)
  {
    return fetchTextByTags(sfmtd, null, "<CV_LOG>", "</CV_LOG>");
  }

  public static String fetchProgressText(String sfmtd)
  {
    return fetchTextByTags(sfmtd, null, "<CV_PTXT>", "</CV_PTXT>");
  }

  /**
   * Fetch execution details message: 1. commands that run 2. APIs that run The
   * output from parsing all the exectask output will be something that can be
   * displayed as the failed reason for any commands that fail
   * 
   * @param node
   * @param exectaskOutput
   * @return fetchExecutionDetailsMessage
   */
  public static String fetchExecutionDetailsMessage(String node,
      String exectaskOutput)
  {
    // Everything is first written to the trace with logAll set. The returned message then keeps
    // only commands with a nonzero exit value and OTHEROS API errors.
    logAllExecutionDetails(node, exectaskOutput);

    StringBuilder sb = new StringBuilder();
    sb.append(fetchCommandDetailsMessage(node, exectaskOutput));

    String apiDetails = fetchAPIDetailsMessage(node, exectaskOutput);

    // A separator is added only when both parts are non-empty, so the result never starts or ends
    // with LSEP.
    if (sb.length() != 0 && apiDetails.length() != 0) {
      sb.append(LSEP);
    }

    sb.append(apiDetails);
    return sb.toString();
  }

  /**
   * Log all execution details: 1. commands that run 2. APIs that run The logging
   * prints all the information about the commands and APIs that ran in a
   * readable format.
   * 
   * @param node
   * @param exectaskOutput
   */
  public static void logAllExecutionDetails(String node, String exectaskOutput)
  {
    logAllCommandDetails(node, exectaskOutput);
    logAllAPIDetails(node, exectaskOutput);
  }

  /**
   * Fetch command execution details message
   * 
   * @param node
   * @param exectaskOutput
   * @return fetchCommandDetailsMessage
   */
  public static String fetchCommandDetailsMessage(String node,
      String exectaskOutput)
  {
    return fetchCommandDetailsMessage(node, exectaskOutput, false);
  }

  /**
   * Log all command execution details
   * 
   * @param node
   * @param exectaskOutput
   */
  public static void logAllCommandDetails(String node, String exectaskOutput)
  {
    String allCmdDetails = fetchCommandDetailsMessage(node, exectaskOutput, true);

    if (VerificationUtil.isStringGood(allCmdDetails)) {
      Trace.out("The details of executed commands are as follows:"
          + VerificationUtil.LSEP + "XXXXXXXXXXXXXXXXXX"
          + VerificationUtil.LSEP + allCmdDetails + VerificationUtil.LSEP
          + "XXXXXXXXXXXXXXXXXX");
    } else {
      Trace.out("No command execution details are available for node '" + node
          + "'");
    }
  }

  /**
   * Fetch all the details message about the commands that were recently run
   * 
   * @param node
   * @param exectaskOutput
   * @param logAll
   * @return fetchCommandDetailsMessage
   */
  public static String fetchCommandDetailsMessage(String node,
      String exectaskOutput, boolean logAll)
  {
    Trace.out(1, "exectaskOutput=" + exectaskOutput);

    StringBuilder completeMsg = new StringBuilder();
    List<CmdExecInfo> listCmdExecInfo = fetchCmdExecInfo(exectaskOutput);

    if (listCmdExecInfo.size() == 0) {
      return "";
    }

    for (CmdExecInfo cmdExecInfo : listCmdExecInfo) {
      int exitVal = cmdExecInfo.getExitVal();

      // In message mode, successful commands (exit value 0) are left out. With logAll, every
      // command is kept.
      if (logAll == false) {
        if (exitVal == 0) {
          Trace
              .out("Encountered details with exitVal as 0; skipped it");
          continue;
        }
      }

      String cmd = cmdExecInfo.getCmd();
      String output = cmdExecInfo.getOutput();

      // An empty command is skipped in both modes, even when it failed.
      if (!VerificationUtil.isStringGood(cmd)) {
        Trace
            .out("APPLICATION ERROR (IGNORED):: Empty CV_CMD value has been encountered");
        continue;
      }

      String msg;

      // Log mode builds fixed English text. Message mode uses the localized bundle messages.
      if (logAll == true) {
        if (VerificationUtil.isStringGood(output)) {
          msg =
              "Command '" + cmd + "' executed on node '" + node
                  + "' had an exit value of '" + exitVal
                  + "' and produced the following output:"
                  + VerificationUtil.LSEP + output;
        } else {
          msg =
              "Command '" + cmd + "' executed on node '" + node
                  + "' had an exit value of '" + exitVal
                  + "' and produced no output";
        }
      } else {
        if (VerificationUtil.isStringGood(output)) {
          msg =
              (s_gMsgBundle
                  .getMessage("2043", true, new String[] { cmd, node }) + VerificationUtil.LSEP+output);
        } else {
          msg =
              s_gMsgBundle.getMessage("2044", true, new String[] { cmd, node });
        }
      }

      Trace.out("Message being added is:" + msg);

      // Messages are joined with LSEP, with no separator before the first or after the last.
      if (completeMsg.length() != 0) {
        completeMsg.append(VerificationUtil.LSEP + msg);
      } else {
        completeMsg.append(msg);
      }
    }

    return completeMsg.toString();
  }

  /**
   * Fetch API execution details message
   * 
   * @param node
   * @param exectaskOutput
   * @return fetchAPIDetailsMessage
   */
  public static String fetchAPIDetailsMessage(String node, String exectaskOutput)
  {
    return fetchAPIDetailsMessage(node, exectaskOutput, false);
  }

  /**
   * Log all API execution details
   * 
   * @param node
   * @param exectaskOutput
   */
  public static void logAllAPIDetails(String node, String exectaskOutput)
  {
    String allAPIDetails =
        fetchAPIDetailsMessage(node, exectaskOutput, true);

    if (VerificationUtil.isStringGood(allAPIDetails)) {
      Trace.out("The details of executed APIs are as follows:"
          + VerificationUtil.LSEP + "XXXXXXXXXXXXXXXXXX"
          + VerificationUtil.LSEP + allAPIDetails + VerificationUtil.LSEP
          + "XXXXXXXXXXXXXXXXXX");
    } else {
      Trace.out("No API execution details are available for node '" + node
          + "'");
    }
  }

  /**
   * Fetch all the details message about the outputs of the system APIs that were
   * recently run
   * 
   * @param node
   * @param exectaskOutput
   * @param logAll
   * @return fetchAPIDetailsMessage
   */
  public static String fetchAPIDetailsMessage(String node,
      String exectaskOutput, boolean logAll)
  {
    Trace.out(1, "exectaskOutput=" + exectaskOutput);

    StringBuilder completeMsg = new StringBuilder();
    List<APIExecInfo> listAPIExecInfo = fetchAPIExecInfo(exectaskOutput);

    if (listAPIExecInfo.size() == 0) {
      return "";
    }

    for (APIExecInfo apiExecInfo : listAPIExecInfo) {
      String slosCategory = apiExecInfo.getSlosCategory();
      Trace.out("slosCategory=" + slosCategory);

      // Only entries whose category is exactly "OTHEROS" and that carry both an API name and an
      // error number make a message. All others are skipped in both modes.
      if (!VerificationUtil.isStringGood(slosCategory)
          || (slosCategory.equals("OTHEROS") == false)) {
        Trace.out("No system call errors to return.");
        continue;
      }

      // Check if the API name is null or empty
      String apiName = apiExecInfo.getApiName();
      Trace.out("apiName=" + apiName);

      if (!VerificationUtil.isStringGood(apiName)) {
        Trace.out("No API name is found.");
        continue;
      }

      // Check if the error number is null or empty
      String errorNum = apiExecInfo.getErrorNum();
      Trace.out("errorNum=" + errorNum);

      if (!VerificationUtil.isStringGood(errorNum)) {
        Trace.out("No value of errno is found.");
        continue;
      }

      String otherInfo = apiExecInfo.getOtherInfo();
      Trace.out("otherInfo=" + otherInfo);

      String errTxtInCurrLocale = apiExecInfo.getErrTxtInCurrLocale();
      Trace.out("errTxtInCurrLocale=" + errTxtInCurrLocale);

      String errTxtInEnglish = apiExecInfo.getErrTxtInEnglish();
      Trace.out("errTxtInEnglish=" + errTxtInEnglish);

      String msg;

      // Log mode uses the English error text. Message mode uses the text in the current locale.
      if (logAll == true) {
        msg =
            "Operating system function:'" + apiName + "' failed on node:'"
                + node + "' with error data: '" + errorNum + "'";

        if (VerificationUtil.isStringGood(errTxtInEnglish)) {
          msg =
              msg + VerificationUtil.LSEP
                  + "Operating system error message: '" + errTxtInEnglish
                  + "'";
        }

        if (VerificationUtil.isStringGood(otherInfo)) {
          msg =
              msg + VerificationUtil.LSEP + "Additional information: '"
                  + otherInfo + "'";
        }
      } else {
        msg =
            s_gMsgBundle.getMessage("2045", true, new String[] { apiName, node,
                errorNum });

        if (VerificationUtil.isStringGood(errTxtInCurrLocale)) {
          msg =
              msg
                  + VerificationUtil.LSEP
                  + s_gMsgBundle.getMessage("2046", true,
                      new String[] { errTxtInCurrLocale });
        }

        if (VerificationUtil.isStringGood(otherInfo)) {
          msg =
              msg
                  + VerificationUtil.LSEP
                  + s_gMsgBundle.getMessage("2047", true,
                      new String[] { otherInfo });
        }
      }

      Trace.out("Message being added is:" + msg);

      if (completeMsg.length() != 0) {
        completeMsg.append(VerificationUtil.LSEP + msg);
      } else {
        completeMsg.append(msg);
      }
    }

    return completeMsg.toString();
  }

  public static String getSrcLoc()
  {
    // The source location is always the CV home.
    String cvhome = getCVHome();
    String srcLoc = cvhome;

    Trace.out("==== Source location is: " + srcLoc);
    return srcLoc;
  }

  public static String getCVHome()
  {
    if (s_cvhome != null) {
      return s_cvhome;
    } else {
      String prop = System.getProperty("CV_HOME");

      // With no CV_HOME property, the current directory "." + FSEP is used.
      if (prop == null || prop.trim().length() <= 0) {
        // try to use the current directory if cv_home is not
        // set else where.
        prop = "." + FSEP;
      }

      NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
      prop = prop.trim();
      // On Windows a path with a single leading backslash has no drive letter. Making it absolute
      // adds the current drive, so "\cv" becomes something like "C:\cv". UNC paths starting with
      // "\\" are left as they are.
      if (!nativeSys.isUnixSystem()) {
        if (prop.startsWith("\\") && !prop.startsWith("\\\\")) {
          File f = new File(prop);
          // prepand Drive name to the location
          prop = f.getAbsolutePath();
        }
      }
      // The value returned always ends with a file separator, and it is cached for every later
      // call.
      if (!prop.endsWith(FSEP)) {
        prop += FSEP;
      }

      s_cvhome = prop;
      return s_cvhome;
    }

  }

  /**
   * This method gets the current group for the framework from
   * {@link VerificationUtil core/framework specific implementation} on first
   * run. On subsequent run it would return the same value.
   * 
   * @return the current Group
   */
  public static String getCurrentGroup() throws InvalidEnvironmentException
  {
    // The first non-null value is cached. setCurrentGroup can replace it, and setting null makes
    // the next call look it up again.
    if (s_currentGroup == null) {
      s_currentGroup = sVerificationUtil.getCurrentGroup();
    }
    return s_currentGroup;
  }

  /**
   * This method sets the s_currentGroup variable if you want explicitly set
   * group to be returned, however by default it would return what
   * {@link #getCurrentGroup} returns.
   * 
   * @param curGrp
   *          the Group you want to set for this user
   */
  public static void setCurrentGroup(String curGrp)
  {
    s_currentGroup = curGrp;
  }

  public static String getCVUSubDir()
  {
    // The name is "CVU_" + RDBMS version + "_resource" for a CVU resource, and otherwise "CVU_" +
    // version + "_" + the user.name property. Each user therefore gets its own directory.
    return (isCVUResource()) ? ("CVU_" + getRDBMSVersion() + "_resource")
        : ("CVU_" + getRDBMSVersion() + "_"+System.getProperty("user.name"));
  }

  public static String getCVUSubDirPath()
  {
    return getDestLoc() + getCVUSubDir() + FSEP;
  }

  public static String getPathToExectask()
  {
    // The wrapper is exectask.exe on Windows and exectask.sh elsewhere.
    String exectaskWrapper =
        "exectask" + (isPlatformWindows() ? ".exe" : ".sh");
    return getCVUSubDirPath() + exectaskWrapper;
  }

  /**
   * Returns the CV_DESTLOC with a trailing file separator; null or empty when
   * it is not set.
   */
  public static String getDestLoc()
  {
    // check if the CV_DESTLOC has been pre-fetched
    if (s_destloc != null) {
      Trace.out("==== CV_DESTLOC(pre-fetched value): '" + s_destloc + "'");
      return s_destloc;
    } else {
      String prop = System.getProperty("CV_DESTLOC");

      // a CVU resource may define its own destination location attribute
      if (isCVUResource()) {
        String destLocAttributeValue =
            HeavyWeightVerificationUtil.getDestLocAttribute();

        // if not null, override the system property value with the
        // attribute value
        if (isStringGood(destLocAttributeValue)) {
          prop = destLocAttributeValue;
        }
      }

      Trace.out("==== CV_DESTLOC system property set as '" + prop + "'");

      // The trailing separator is added only to a non-blank value. A blank value is stored as it
      // is, untrimmed.
      if (prop != null && prop.trim().length() > 0) {
        if (!prop.endsWith(FSEP)) {
          prop += FSEP;
        }
      } else {
        Trace.out("==== Null(or empty) CV_DESTLOC property.");
      }
      // A null value is stored here too, so the next call reads the property again. Any other
      // value is returned from the cache from then on.
      s_destloc = prop;
      Trace.out("==== CV_DESTLOC: '" + s_destloc + "'");
      return s_destloc;
    }
  }

    /**
     * set the destination location, ending with a file separator
     *
     * @param destloc the destination location
     */
    public static void setDestLoc(String destloc) {
        // Appends FSEP only when it is missing, so "/opt/cv" becomes "/opt/cv/" and "/opt/cv/" is
        // kept as is. A null argument throws NullPointerException.
        VerificationUtil.s_destloc = destloc;
        if (!VerificationUtil.s_destloc.endsWith(FSEP)) {
            VerificationUtil.s_destloc = VerificationUtil.s_destloc + FSEP;
        }
    }

    /**
     * set the CV home, ending with a file separator
     *
     * @param cvhome the cvhome
     */
    public static void setCVHome(String cvhome) {
        // Same normalisation as setDestLoc: at most one trailing separator is added.
        VerificationUtil.s_cvhome = cvhome;
        if (!VerificationUtil.s_cvhome.endsWith(FSEP)) {
            VerificationUtil.s_cvhome = VerificationUtil.s_cvhome + FSEP;
        }
    }

    /**
     * return the tracing location
     *
     * @return the localtion of trace files <LI>"CV_TRACELOC" system property
     *         parameter is looked up. <LI>If above property is not found,
     *         environmental variable"CV_TRACELOC" is looked up <LI>If
     *         "CV_ROOTUSERCHECK" is true then the trace location is considered
     *         to be %CV_DESTLOC%/log
     * @see #getEnv(String)
     */
    public static String getTraceLoc() {
        // Only a non-blank location is cached. A null result is not stored, so later calls look
        // again, for example after CV_TRACELOC has been set.
        if (VerificationUtil.s_traceloc != null) {
            return VerificationUtil.s_traceloc;
        }
        String prop = System.getProperty("CV_TRACELOC");
        if ((prop == null) || (prop.trim().length() <= 0)) {
            prop = getEnv("CV_TRACELOC");
        }
        // If running as root user and we have not found trace loc yet
        // Set the trace location as %CV_DESTLOC%/log
        if (Boolean.getBoolean("CV_ROOTUSERCHECK")) {
            if ((prop == null) || (prop.trim().length() <= 0)) {
                prop = VerificationUtil.getDestLoc() + FSEP + "log" + FSEP;
            }
        }

        // Blank or whitespace-only values give null. Otherwise a separator is appended if needed,
        // so "/tmp/cvtrace" becomes "/tmp/cvtrace/".
        if ((prop != null) && (prop.trim().length() > 0)) {
            if (!prop.endsWith(FSEP)) {
                prop = prop + FSEP;
            }
        }
        else {
            return null;
        }

        VerificationUtil.s_traceloc = prop;
        return VerificationUtil.s_traceloc;
    }

    /**
     * This method gets the cmd name required for performing remote execution
     *
     * @return <LI> returns the cmd representing the remote execution
     */
    public static String getCmd4RemExec() {
        String remExec = VDMUtil.getCmd4RemExec();
        Trace.out("==== Remote Exec name: " + remExec);
        return remExec;
    }

    /**
     * This method gets the set of ".cmds" required for performing remote
     * execution.
     *
     * @return <LI> returns the set of ".cmds"
     */
    public static String[] getCmdFiles4RemExec() {
        return VDMUtil.getCmdFiles4RemExec();
    }

    /**
     * Get the CRS/HA Home of the CW installed
     *
     * @return String
     */
    public static String getConfiguredCRSOrHAHome() {
        // HA is checked first, so when both HA and CRS report as configured, the HA home is
        // returned.
        if (VerificationUtil.isHAConfigured()) {
            return VerificationUtil.getHAHome();
        }
        else if (VerificationUtil.isCRSConfigured()) {
            return VerificationUtil.getCRSHome();
        }
        else {
            return null;
        }
    }

    /**
     * Returns the CRS home of the java client.
     * @return String containing the CRS home
     */
    public static String getCRSHome() {
        Trace.out("Executing getCRSHome()");
        if (!VerificationUtil.isCRSConfigured()) {
            return null;
        }
        String crsHomeCvuVarName =
            CVUVariableConstants.CONFIGURED_CRS_HOME.toString();
        CVUVariableData crsHomeCvuVar =
            CVUVariables.getCVUVariable(crsHomeCvuVarName);
        String crsHome = null;
        // First look up the cached cvu var for CONFIGURED_CRS_HOME.
        if (crsHomeCvuVar != null
            && crsHomeCvuVar.isLookUpForced() == false
            && crsHomeCvuVar.getValue() != null) {
            Trace.out("LookUp is NOT forced returning cached value");
            crsHome = crsHomeCvuVar.getValue();
        }
        else {
            Trace.out("Checking Configured CRS Home on local node ");
            crsHome =
                VerificationUtil.getCRSHome(m_localHostName,
                    new Result(m_localHostName));
            // Save it only if CONFIGURED_CRS_HOME is correctly resolved.
            if (m_isTraceLocationSettled && crsHome != null) {
                Trace.out("CONFIGURED_CRS_HOME is correctly resolved, save it");
                CVUVariables.setValue(CVUVariableConstants.CONFIGURED_CRS_HOME,
                    crsHome);
            }
        }
        Trace.out("Returning Configured CRS home as '" + crsHome + "'");
        return crsHome;
    }

    /**
     * Obtains the CRS home from the inventory.
     * @param result result of this lookup
     * @return String containing the CRS home
     */
    public static String getCRSHomeFromInventory(Result result) {
        Trace.out("Executing getCRSHomeFromInventory(result)");
        String inventoryFile = null;
        OUIData ouid = null;

        // check if this system has CRS configured or not.
        if (!VerificationUtil.isCRSConfigured()) {
            Trace.out("getCRSHome() : Returning NULL as CRS is not found configured");
            result.setStatus(3);
            result.addErrorDescription(new ErrorDescription("7593",
                    new String[] { result.getNode() }, s_msgBundle));
            return null;
        }

        // we know that CRS is configured.
        try {
            inventoryFile = getInventoryFileLocation();
            ouid = OUIData.getInstance(inventoryFile);
        } catch (InvalidOUIInventoryDataException e) {
            Trace.out("getCRSHome() : Returning NULL as encounterd InvalidOUIInventoryDataException: "
                      + e.getMessage());
            result.addErrorDescription(new ErrorDescription(e.getMessage()));
            result.setStatus(3);
            return null;
        }
        result.setStatus(1);
        return ouid.getCRSHomeLocation();
    }
    
    /**
     * Obtains the CRS home from ocr dump.
     * @param crsHomeFromInv contains the CRS home from inventory
     * @param node Local node
     * @param result result of this check
     * @return String containing the CRS home
     */
    public static String getCRSHomeFromOCRDump(String crsHomeFromInv,
        String node, Result result) {
        Trace.out("Executing getCRSHomeFromOCRDump(crsHomeFromInv="
            + crsHomeFromInv + ", node=" + node + ")");
        if (!VerificationUtil.isStringGood(crsHomeFromInv)) {
            Trace.out(5,
                "CRS home could not be retrieved from inventory hence returning null!");
            return null;
        }
        String crsHome = null;
        String homeOCRKey = "SYSTEM.ORA_CRS_HOME";
        // The status is set to 1 before the dump call, so a status other than 1 afterwards comes
        // from the dump lookup and makes the output be ignored.
        result.setStatus(1);
        StringBuffer ocrKeyValue =
            VerificationUtil.getKeyValueFromOCRDump(crsHomeFromInv,
                "SYSTEM.ORA_CRS_HOME", result);
        if (ocrKeyValue != null && ocrKeyValue.length() > 0
            && result.getStatus() == 1) {
            String[] lineByLine =
                VerificationUtil.string2strArr(ocrKeyValue.toString(),
                    LINE_SEPARATOR);
            // Group 4 is the text after the colon and any spaces. For example, "  ORATEXT :
            // /u01/grid" gives "/u01/grid".
            Pattern p =
                Pattern.compile("(\\s*)ORATEXT([^:]*):(\\s*)(.*)");
            // Only the first matching line is used. Later ORATEXT lines are ignored.
            for (String outputLine : lineByLine) {
                Matcher m = p.matcher(outputLine);
                if (m.matches()) {
                    crsHome = m.group(4);
                    break;
                }
            }
        }

        // A missing or blank home from any earlier step ends with message 5301 and status 3.
        if (!VerificationUtil.isStringGood(crsHome)) {
            Trace.out("Failed to retrieve the CRS home using OCRDUMP");
            result.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("5301",
                        true)));
            result.setStatus(3);
            return null;
        }
        Trace.out(5, "The CRS home retrieved using OCR dump is " + crsHome);
        result.setStatus(1);
        return crsHome;
    }


    /**
     * Obtains the CRS home from Init Script.
     * @param node Local node
     * @param result result of the check
     * @return String containing the CRS home
     */
    public static String getCRSHomeFromInitCSSD(String node, Result result) {
        Trace.out("Executing getCRSHomeFromInitCSSD(node=" + node
            + ", result)");
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        /*
         * clusterware is not supported in Non-Unix systems and hence so
         * returning
         */
        if (!nativeSys.isUnixSystem()) {
            // On non-Unix systems the status is 2 with no error description, and no command is
            // run.
            result.setStatus(2);
            return null;
        }

        /*
         * Fallback approach of grepping the cssd init script
         */
        String command = null;

        ErrorDescription errDesc = null;
        CommandsUtil cmdUtil = new CommandsUtil();
        // run the cmd "grep ORA_CRS_HOME= <cssd init file>"
        ResultSet homeInfoRsltSet = new ResultSet();
        GlobalExecution globalExec = new GlobalExecution();
        boolean rslt = false;
        String crsHome = null;
        String cssdFileLocation = sVerificationUtil.getCSSDFileLoc();

        Trace.out("The command Approach failed, now using Fallback (grep) approach");
        // This builds "<grep> ORA_CRS_HOME= <cssd init file>". The "= " ends the search pattern,
        // and the file follows as a separate argument.
        command =
            cmdUtil.getGrep() + " " + "ORA_CRS_HOME" + "= "
            + cssdFileLocation;
        
        homeInfoRsltSet.clear();

        // run the grep command on the node
        rslt = globalExec.runExe(new String[] { node }, command,
                homeInfoRsltSet, false);

        if (rslt) {
            Result usrResult =
                (Result) homeInfoRsltSet.getResultTable().get(node);
            if ((usrResult != null)
                && (usrResult.getStatus() == 1)) {
                Vector resultInfoset = usrResult.getResultInfoSet();

                String homeStr = null;
                String exectaskOutput = null;

                // Element 1 holds the command output, so fewer than two entries counts as no
                // output.
                if (resultInfoset.size() > 1) {
                    exectaskOutput = (String) resultInfoset.elementAt(1);

                    // A verification result of "0" marks a successful run. Any other value goes to
                    // the non-zero branch below.
                    if ((exectaskOutput != null)
                        && VerificationUtil.fetchVerificationResult(
                                exectaskOutput).equals("0")) {
                        // The command execution was successful.
                        homeStr =
                            VerificationUtil.fetchVerificationValue(exectaskOutput);
                        if (homeStr != null) {
                            homeStr = homeStr.trim();
                        }
                    }
                }
                if ((homeStr != null) && (homeStr.length() != 0)) {

                    if (Trace.isLevelEnabled(5)) {
                        Trace.out("The Output returned from the command is :"
                            + homeStr);
                    }

                    if ((homeStr != null) && (homeStr.length() > 0)) {
                        // the output is of the format ORA_CRS_HOME=<path>
                        // or only <path>
                        if (homeStr.contains("=")) {
                            // "ORA_CRS_HOME=/u01/grid" gives "/u01/grid". A trailing "=" gives an
                            // empty string, which is handled as a run that returned nothing (5301,
                            // status 3).
                            int equalIndex = homeStr.indexOf("=");
                            if (homeStr.length() > equalIndex) {
                                crsHome = homeStr.substring(equalIndex + 1);
                            }
                            else {
                                crsHome = null;
                            }
                        }
                        else {
                            /*
                             * this is leagacy way of output only CRS Home
                             * on cmd output
                             */
                            crsHome = homeStr;
                        }
                    }
                    if (Trace.isLevelEnabled(5)) {
                        Trace.out("The CRS home name returned from the command is :"
                            + crsHome);
                    }
                    if ((crsHome != null) && (crsHome.trim().length() > 0)) {
                        result.setStatus(1);
                        return crsHome;
                    }
                    else {
                        if (Trace.isLevelEnabled(5)) {
                            Trace.out("The command run was successful but returned nothing.");
                        }
                        errDesc =
                            new ErrorDescription(s_msgBundle.getMessage("5301",
                                    true));
                        result.addErrorDescription(errDesc);
                        result.setStatus(3);
                        return null;
                    }
                }
                else {
                    if (Trace.isLevelEnabled(5)) {
                        Trace.out("Failed, the command did not return success (CV Val is non-zero).");
                    }
                    errDesc =
                        new ErrorDescription(s_msgBundle.getMessage("5301",
                                true));
                    result.addErrorDescription(errDesc);
                    result.setStatus(3);
                    return null;
                }
            }
            else {
                if (Trace.isLevelEnabled(5)) {
                    Trace.out("Failed to run the command.");
                }
                errDesc =
                    new ErrorDescription(s_msgBundle.getMessage("5301", true));
                result.addErrorDescription(errDesc);
                result.setStatus(3);
                return null;
            }
        }
        else {
            if (Trace.isLevelEnabled(5)) {
                Trace.out("Failed in globalExec.runExe.");
            }
            errDesc =
                new ErrorDescription(s_msgBundle.getMessage("5301", true));
            result.addErrorDescription(errDesc);
            // A failure to run the command at all gives status 2. Every other failure in this
            // method gives status 3.
            result.setStatus(2);
            return null;
        }
    }


    /**
     * This method gets the file name of the Inventory XML.
     *
     * @return the inventory file location
     * @throws InvalidOUIInventoryDataException
     */
    public static String getInventoryFileLocation()
        throws InvalidOUIInventoryDataException {
        return new sVerificationUtil().getInventoryFileLocation();
    }

    public static boolean isHAInstalled() {
        boolean haInstalled = false;
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        String ouiLoc = getCVHome() + FSEP + "oui";
        String invPtrProp = null;

        invPtrProp = sVerificationUtil.getInventoryConfigFilePointer();

        // With no inventory pointer the installer is never asked and the method returns false.
        if ((invPtrProp != null) && (invPtrProp.trim().length() > 0)) {
            // System.setProperty returns the previous value or null. The restore below runs after
            // the catch, so the prior invPtrLoc value is put back, or the property is removed,
            // even when InstallException is thrown.
            String oldInvPtrProp =
                System.setProperty("oracle.installer.invPtrLoc",
                    invPtrProp.trim());

            try {
                // On InstallException haInstalled stays false and the exception is reported unless
                // m_noReportException is set.
                haInstalled = clustInfo.isHAInstalled(ouiLoc);
                Trace.out("haInstalled=" + haInstalled);
            } catch (InstallException ie) {
                Trace.out("Caught InstallException");
                VerificationLogData.logError("INSTALLEXCEPTION: "
                    + ie.getMessage() + "\n" + Trace.getStackTrace(ie));
                if (!VerificationUtil.m_noReportException) {
                    VerificationUtil.reportException(ie);
                }
            }

            if (oldInvPtrProp == null) {
                System.clearProperty("oracle.installer.invPtrLoc");
            }
            else {
                System.setProperty("oracle.installer.invPtrLoc", oldInvPtrProp);
            }

        }
        return haInstalled;
    }

    public static boolean isHAConfigured() {
        // cache it always for non-API mode.
        // In API mode it is looked up each time.
        if ((VerificationUtil.isAPIMode() == false)
            && (m_isLocalNodeHAConfigured != null)) {
            return m_isLocalNodeHAConfigured;
        }
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        try {
            m_isLocalNodeHAConfigured = clustInfo.isHAConfigured();
            Trace.out("haConfigured=" + m_isLocalNodeHAConfigured);
        } catch (InstallException ie) {
            Trace.out("Caught InstallException");
            VerificationLogData.logError("INSTALLEXCEPTION: " + ie.getMessage()
                + "\n" + Trace.getStackTrace(ie));
            if (!VerificationUtil.m_noReportException) {
                VerificationUtil.reportException(ie);
            }
            m_isLocalNodeHAConfigured = false;
        }
        return m_isLocalNodeHAConfigured;
    }

    // Rely on ClusterwareInfo to know whether the CRS is configured on the local node
    public static boolean isCRSConfigured() {
        // cache it always for non-API mode.
        // In API mode it is looked up each time.
        if ((VerificationUtil.isAPIMode() == false)
            && (m_isLocalNodeCRSConfigured != null)) {
            return m_isLocalNodeCRSConfigured;
        }
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        try {
            m_isLocalNodeCRSConfigured = clustInfo.isCRSConfigured();
            Trace.out("crsConfigured=" + m_isLocalNodeCRSConfigured);
        } catch (InstallException ie) {
            Trace.out("Caught InstallException");
            VerificationLogData.logError("INSTALLEXCEPTION: " + ie.getMessage()
                + "\n" + Trace.getStackTrace(ie));
            if (!VerificationUtil.m_noReportException) {
                VerificationUtil.reportException(ie);
            }
            m_isLocalNodeCRSConfigured = false;
        }
        return m_isLocalNodeCRSConfigured;
    }

    public static boolean isCRSInstalled() {
        boolean crsInstalled = false;
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        String ouiLoc = getCVHome() + FSEP + "oui";
        String invPtrProp = sVerificationUtil.getInventoryConfigFilePointer();

        if ((invPtrProp != null) && (invPtrProp.trim().length() > 0)) {
            // Same save-and-restore of oracle.installer.invPtrLoc as in isHAInstalled, so the
            // override never outlives this call when InstallException is thrown.
            String oldInvPtrProp =
                System.setProperty("oracle.installer.invPtrLoc",
                    invPtrProp.trim());

            try {
                crsInstalled = clustInfo.isCRSInstalled(ouiLoc);
                Trace.out("crsInstalled=" + crsInstalled);
            } catch (InstallException ie) {
                Trace.out("Caught InstallException");
                VerificationLogData.logError("INSTALLEXCEPTION: "
                    + ie.getMessage() + "\n" + Trace.getStackTrace(ie));
                if (!VerificationUtil.m_noReportException) {
                    VerificationUtil.reportException(ie);
                }
            }

            if (oldInvPtrProp == null) {
                System.clearProperty("oracle.installer.invPtrLoc");
            }
            else {
                System.setProperty("oracle.installer.invPtrLoc", oldInvPtrProp);
            }
        }
        return crsInstalled;
    }

    /**
     * check whether the anyone of the comma separated path in
     * VAR_DATAFILE_DESTINATION_PATH are used with NFS
     * @return result
     */

    public static Result isDNFSPathInUse() {
        Trace.out("isDNFSPathInUse check called");
        Result result = new Result(m_localNode);
        String commaSeparatedPathList =
            CVUVariables.getValue(CVUVariableConstants.DATAFILE_DESTINATION_PATH);
        // A missing or blank path list gives status 3 before any platform or DNFS check.
        if (!isStringGood(commaSeparatedPathList)) {
            Trace.out("The variable VAR_DATAFILE_DESTINATION_PATH was not found set returning false");
            String msg =
                s_gMsgBundle.getMessage("10530", true,
                    new String[] { "DATAFILE_DESTINATION_PATH IS EMPTY" });
            result.addErrorDescription(new ErrorDescription(msg));
            result.setStatus(3);
            return result;
        }
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        if (!nativeSystem.isUnixSystem()) {
            String msg =
                s_gMsgBundle.getMessage("10530", true,
                    new String[] { "WINDOWS PLATFORM" });
            result.addErrorDescription(new ErrorDescription(msg));
            result.setStatus(2);
            return result;
        }
        // Paths are examined only when DNFS is enabled with status 1. Otherwise the result from
        // checkDNFSEnabled is returned unchanged.
        Result resFromCheckDNFSEnabled = checkDNFSEnabled();
        if ((1 == resFromCheckDNFSEnabled.getStatus())) {
            String oracle_home =
                CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
            Trace.out("isDNFSPathInUse :: Oracle Home :: " + oracle_home);
            if (!isStringGood(oracle_home)) {
                String msg =
                    s_gMsgBundle.getMessage("10530", true,
                        new String[] { "ORACLE_HOME" });
                result.addErrorDescription(new ErrorDescription(msg));
                result.setStatus(2);
                return result;
            }
            Trace.out("The comma separated paths " + commaSeparatedPathList);
            // "/u01/data,/u02/data" gives two entries. Each entry is passed on exactly as split.
            String[] pathList = commaSeparatedPathList.split(",");
            // Files are searched in this order: the home's dbs/oranfstab, then /etc/oranfstab,
            // then /etc/mtab. Files that do not exist are skipped.
            String[] filePathList = {
                oracle_home + FSEP + "dbs" + FSEP + "oranfstab",
                FSEP + "etc" + FSEP + "oranfstab", FSEP + "etc" + FSEP + "mtab"
            };
            boolean finished = false;
            // The first path with status 1 ends both loops with status 1. A status 2 result
            // replaces the whole result and also ends the search. Any other status moves on to the
            // next path, then the next file.
            for (String filePath : filePathList) {
                File file = new File(filePath);
                if (file.exists()) {
                    for (String pathValue : pathList) {
                        Result res =
                            VerificationUtil.checkForNFSMountPoint(filePath,
                                pathValue);
                        if (1 == res.getStatus()) {
                            Trace.out("The Path "
                                + pathValue + " was mounted in the config file "
                                + file);
                            result.setStatus(1);
                            finished = true;
                            break;
                        }
                        else if (2 == res.getStatus()) {
                            result = res;
                            finished = true;
                            break;
                        }
                    }
                    if (finished) {
                        break;
                    }
                }
            }
        }
        else {
            result = resFromCheckDNFSEnabled;
        }
        return result;
    }

    /**
     * checks for dnfs is enabled or not
     *
     * @return result
     *
     */
    public static Result checkDNFSEnabled() {
        Trace.out("checkDNFSEnabled Called");
        Result resultObj = new Result(m_localNode);
        // Checks that $ORACLE_HOME/lib/libnfsodm<ver>.so is linked to
        // $ORACLE_HOME/lib/libodm<ver>.so
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        if (!nativeSystem.isUnixSystem()) {
            String msg =
                s_gMsgBundle.getMessage("10530", true,
                    new String[] { "WINDOWS PLATFORM" });
            resultObj.addErrorDescription(new ErrorDescription(msg));
            resultObj.setStatus(2);
            return resultObj;
        }
        String oracle_home =
            CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
        Trace.out("checkDNFSEnabled :: Oracle Home :: " + oracle_home);
        if (!isStringGood(oracle_home)) {
            String msg =
                s_gMsgBundle.getMessage("10530", true,
                    new String[] { "ORACLE_HOME" });
            resultObj.addErrorDescription(new ErrorDescription(msg));
            resultObj.setStatus(2);
            return resultObj;
        }
        String majVer = null;
        // If no active CRS version is found, majVer stays null, no DBUtils lookup is made and the
        // check fails with message 0364.
        try {
            Version crsActiveVersion = getCRSActiveVersionObj();
            if (crsActiveVersion != null) {
                DBUtils dbUtils = new DBUtils(crsActiveVersion);
                majVer = dbUtils.getDBVersion(oracle_home).getMajorVersion();
            }
        } catch (DBUtilsException e) {
            Trace.out("Exception : " + e.getMessage());
            String msg =
                s_gMsgBundle.getMessage("0364", true, new String[] {
                        m_localNode
                    }) + LSEP + e.getMessage();
            resultObj.addErrorDescription(new ErrorDescription(msg));
            resultObj.setStatus(2);
            return resultObj;
        }
        if (majVer == null) {
            resultObj.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("0364",
                true, new String[] { m_localNode })));
            resultObj.setStatus(2);
            return resultObj;
        }

        int mVersion = Integer.parseInt(majVer);
        // Example: a major version of "10" is below the threshold of 11, so the method stops here
        // with status 2.
        if (mVersion < ORACLEDBDNFSSUPPORTEDVER) {
            Trace.out("DNFS not supported for the version : " + mVersion);
            String msg =
                s_gMsgBundle.getMessage("0363", true,
                    new String[] { majVer });
            resultObj.addErrorDescription(new ErrorDescription(msg));
            resultObj.setStatus(2);
            return resultObj;
        }
        // For majVer "12" the checked files are ORACLE_HOME/lib/libnfsodm12.so and
        // ORACLE_HOME/lib/libodm12.so.
        String libFile = "libnfsodm" + majVer + ".so";
        String linkFile = "libodm" + majVer + ".so";
        File file = new File(oracle_home + FSEP + "lib" + FSEP + libFile);
        File file1 = new File(oracle_home + FSEP + "lib" + FSEP + linkFile);
        // If either file is missing, the result is message 0362 with status 3 and the link is not
        // checked.
        if (file.exists() && file1.exists()) {
            Trace.out("Both the files exist now checking the link");
            // So the file to the oracle home path is avilable as a result
            // checking whether this path is linked to the libodm<ver>.so or not
            String filename =
                oracle_home + FSEP + "lib" + FSEP + libFile;
            String linkfilename =
                oracle_home + FSEP + "lib" + FSEP + linkFile;

            ResultSet resultSet = new ResultSet();
            String[] nodelist = new String[1];
            nodelist[0] = m_localNode;
            GlobalExecution globalExec = new GlobalExecution();
            // The link is checked on the local node only. resultObj is replaced by that node's
            // result from the set, and then its status is overwritten.
            boolean result =
                globalExec.checkFileLink(nodelist, filename, linkfilename,
                    resultSet);
            resultObj = resultSet.getResult(m_localNode);
            if (result) {
                Trace.out("The link exists ");
                resultObj.setStatus(1);
            }
            else {
                Trace.out("The link does not exist ");
                String msg =
                    s_gMsgBundle.getMessage("0362", true,
                        new String[] { m_localNode });
                resultObj.addErrorDescription(new ErrorDescription(msg));
                resultObj.setStatus(3);
            }
        }
        else {
            String msg =
                s_gMsgBundle.getMessage("0362", true,
                    new String[] { m_localNode });
            resultObj.addErrorDescription(new ErrorDescription(msg));
            resultObj.setStatus(3);
        }
        return resultObj;
    }

	/**
	 * Method to check if the configFilePath ( /etc/mtab or file under
	 * /etc/exports) contains the canonical path name which is a subset of the
	 * canonical path name of datafile dbcaDataFilePath
	 * @param configFilePath
	 * @param dbcaDataFilePath
	 * @return Result
	 */
	private static Result checkForNFSMountPoint(String configFilePath,
		String dbcaDataFilePath) {

		Trace.out("checkForNFSMountPoint called with configFilePath = "
			+ configFilePath + " dbcaDataFilePath = " + dbcaDataFilePath);
		// Status stays 3 when no entry matches, becomes 1 on the first match and 2 on an I/O
		// failure.
		Result result = new Result(m_localNode, 3);

		try {

			FileInputStream fstream = new FileInputStream(configFilePath);

			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine;

			String exportTag = "export: ";
			String mountTag = "mount:";
			String nfsTag = " nfs ";
			String mtabPath = "/etc/mtab";

			File dbcaDataFilePathFile = new File(dbcaDataFilePath);
			String candbcaDataFilePath = dbcaDataFilePathFile
				.getCanonicalPath();

			// Read File Line By Line
			while ((strLine = br.readLine()) != null) {
				strLine = strLine.trim();

				// Two input formats: /etc/mtab lines, or pairs of lines where an "export: " line
				// is followed by a line holding "mount:".
				if (configFilePath.equals(mtabPath)) {
					// The spaces around "nfs" make it match only the filesystem type field as a
					// whole word.
					if (!strLine.contains(nfsTag)) {
						continue;
					}
					String[] nfsConfig = strLine.split("\\s+");
					// Index 3 (mount options) is read below, so at least four fields are required:
					// device, mount point, type, options.
					if (nfsConfig.length < 4) {
						Trace.out("Skipping /etc/mtab entry : " + strLine);
						continue;
					}

					String path = nfsConfig[1];

					File pathFile = new File(path);
					String canPath = pathFile.getCanonicalPath();

					Trace.out("File line =" + strLine
						+ " candbcaDataFilePath = " + candbcaDataFilePath
						+ " canPath = " + canPath);

					// The datafile matches when its canonical path begins with the canonical mount
					// point; the break makes the first such entry win.
					if (candbcaDataFilePath.equals(canPath)
						|| candbcaDataFilePath.startsWith(canPath)) {
						CVUVariables.setValue(
							CVUVariableConstants.DFILE_NFS_EXPORT,
							nfsConfig[0]);

						CVUVariables
							.setValue(CVUVariableConstants.DFILE_MOUNT_OPTIONS,
								nfsConfig[3]);
						result.setStatus(1);
						break;
					}
				}
				else {
					if (strLine.startsWith(exportTag)) {

						String export = strLine.substring(
							strLine.indexOf(exportTag) + exportTag.length())
							.trim();
						// The line after an export line is consumed as its mount line; if the file
						// ends there, the loop stops and the status stays unchanged.
						if ((strLine = br.readLine()) != null) {
							String path = strLine.substring(
								strLine.indexOf(mountTag) + mountTag.length())
								.trim();
							// The search starts at index 6, the length of "mount:", so a space
							// before that index is ignored. Example: "host:/vol rw" has a space at
							// index 9 and becomes "host:/vol".
							int endIndex = export.indexOf(" ",
								mountTag.length());
							if (endIndex > 0) {
								export = export.substring(0, endIndex);
							}

							// The mount path is cut at its first space at or after index 6, in the
							// same way.
							endIndex = path.indexOf(" ", mountTag.length());
							if (endIndex > 0) {
								path = path.substring(0, path
									.indexOf(" ", mountTag.length()));
							}

							File pathFile = new File(path);
							// getCanonicalPath can throw IOException, which ends the scan with
							// status 2.
							String canPath = pathFile.getCanonicalPath();

							Trace.out("File line =" + strLine
								+ " candbcaDataFilePath = "
								+ candbcaDataFilePath + " canPath = "
								+ canPath);

							if (candbcaDataFilePath.equals(canPath)
								|| candbcaDataFilePath.startsWith(canPath)) {
								CVUVariables.setValue(
									CVUVariableConstants.DFILE_NFS_EXPORT,
									export);
								result.setStatus(1);
								break;
							}
						}
						else {
							break;
						}
					}
				}
			}

			// Close the input stream
			in.close();
		}

		catch (FileNotFoundException e) {
			// FileNotFoundException is caught before IOException because it is a subclass; both
			// set status 2 with the message as the error.
			Trace.out("Error: " + e.getMessage());
			result.addErrorDescription(new ErrorDescription(e.getMessage()));
			result.setStatus(2);
		}

		catch (IOException e) {
			Trace.out("Error: " + e.getMessage());
			result.addErrorDescription(new ErrorDescription(e.getMessage()));
			result.setStatus(2);
		}
		return result;
	}

	/**
	 * Returns the HA home (Oracle Restart home).
	 * 
	 * @return the HA home
	 * @throws HAHomeNotFoundException
	 *             if HA is not configured or the home cannot be found
	 */
	public static String getHAHomeWithException()
		throws HAHomeNotFoundException {

		// Message 5318 is thrown before any home lookup when HA is not configured.
		if (!isHAConfigured()) {
			if (Trace.isLevelEnabled(5)) {
				Trace.out("HA is not configured");
			}
			throw new HAHomeNotFoundException(s_msgBundle
				.getMessage("5318", true));
		}
		return sVerificationUtil.getHAHomeWithException();
	}

	/**
	 * Returns the cached HA home from the CVU variable if available and
	 * lookup is not forced; otherwise looks the HA home up.
	 * 
	 * @return String HA home if available else null.
	 * 
	 */
	public static String getHAHome() {

		Trace.out("Executing getHAHome()");

		String haHomeCvuVarName = CVUVariableConstants.SIHA_HOME.toString();

		CVUVariableData haHomeCvuVar = CVUVariables
			.getCVUVariable(haHomeCvuVarName);

		String haHome = null;
		// The cached SIHA_HOME value is used only when the variable exists and lookup is not
		// forced. That cached value may itself be null.
		if (haHomeCvuVar != null && !haHomeCvuVar.isLookUpForced()) {
			Trace.out("LookUp is NOT forced returning cached value");
			haHome = haHomeCvuVar.getValue();
		}
		else {
			try {
				// A lookup failure is only traced, so callers get null rather than an exception.
				haHome = getHAHomeWithException();
			}
			catch (HAHomeNotFoundException hae) {
				if (Trace.isLevelEnabled(5)) {
					Trace.out("HA home can not be found:" + hae.getMessage());
				}
			}
		}

		Trace.out("Returning HA home as '" + haHome + "'");

		return haHome;
	}

	/**
	 * Returns the HA (OracleRestart) home if found/existing; else returns the
	 * CRS (Clusterware) home if CRS is a part of the requested homeType.
	 * 
	 * @param nodeList
	 * @param homeType
	 *            "HA", "CRS" or "BOTH"
	 * @param validNodes
	 *            receives the nodes for which a home was found
	 * @param resultSet
	 *            receives the node results and error descriptions
	 * @return the home, or null if none was found
	 */
	public static String getHAorCRSHome(String[] nodeList, String homeType,
		List<String> validNodes, ResultSet resultSet) {
		String exeHome = null;
		ErrorDescription errDesc = null;

		// homeType is compared case-sensitively. Any value other than "HA", "CRS" or "BOTH" skips
		// both branches and ends in error 5321.
		if (homeType.contentEquals("HA") || homeType.contentEquals("BOTH")) {
			if (Trace.isLevelEnabled(5)) {
				Trace.out("Attempt to get HA (OracleRestart) home");
			}

			try {
				// Get HA (Oracle Restart) home
				exeHome = getHAHomeWithException();
			}
			catch (HAHomeNotFoundException hae) {
				// HA specific msg.
				if (homeType.contentEquals("HA")) {
					// For "BOTH" the exception is dropped silently, because the CRS branch below
					// still gets a chance.
					String errMsg1 = hae.getMessage();
					if (errMsg1 != null && errMsg1.length() > 0) {
						VerificationLogData.addGlobalError(
							new ErrorDescription(errMsg1),
							new String[] { getLocalNode() }, false);
					}
					Trace.out("\nHAHomeNotFoundEXCEPTION: \n" + hae);
				}
			}

			if (exeHome != null) {
				if (Trace.isLevelEnabled(5)) {
					Trace.out("\nReturning HA (OracleRestart) home: " + exeHome);
				}
				// An HA home marks every given node as successful without a per-node check, unlike
				// the CRS path.
				resultSet.addResult(nodeList, 1);
				validNodes.addAll(Arrays.asList(nodeList));

				return exeHome;
			}
			else if (homeType.contentEquals("HA")) {
				errDesc = new ErrorDescription("5307", s_msgBundle);
				resultSet.addErrorDescription(errDesc);
				VerificationLogData.addGlobalErrorOnce("Prvf", "5307", true,
					null, null, new String[] { getLocalNode() });
				resultSet.addResult(nodeList, 2);
				if (Trace.isLevelEnabled(5)) {
					Trace.out("\nReturning NULL HA (OracleRestart) home");
				}
				return null;
			}
		}

		// For "BOTH", reaching this point means the HA lookup returned null.
		if (homeType.contentEquals("CRS")
			|| (homeType.contentEquals("BOTH") && exeHome == null)) {
			String[] validNodeArr = null;
			if (Trace.isLevelEnabled(5)) {
				Trace.out("Attempt to get CRS home");
			}

			exeHome = getCRSHome();

			if (exeHome == null) {
				if (Trace.isLevelEnabled(5)) {
					Trace.out("Failed to retrieve CRS home");
				}
				errDesc = new ErrorDescription("5301", s_msgBundle);
				resultSet.addErrorDescription(errDesc);
				VerificationLogData.addGlobalErrorOnce("Prvf", "5301", true,
					null, null, new String[] { getLocalNode() });
				resultSet.addResult(nodeList, 2);
				return null;
			}

			if (Trace.isLevelEnabled(5)) {
				Trace.out("\nReturning CRS home: " + exeHome);
			}

			// Returns null if CRS is not installed on any of the given nodes.
			validNodeArr = getNodesWithCRSInstall(nodeList, resultSet);

			if (validNodeArr == null) {
				if (Trace.isLevelEnabled(5)) {
					Trace.out("CRS is not installed on any given node");
				}

				resultSet.addResult(nodeList, 2);
				return null;
			}

			// Only nodes that have CRS installed are marked successful and added to validNodes.
			resultSet.addResult(validNodeArr, 1);
			validNodes.addAll(Arrays.asList(validNodeArr));

			return exeHome;
		}

		if (Trace.isLevelEnabled(5)) {
			Trace.out("Failed to retrieve HA (OracleRestart) orCRS home");
		}

		errDesc = new ErrorDescription("5321", s_msgBundle);
		resultSet.addErrorDescription(errDesc);
		VerificationLogData.addGlobalErrorOnce("Prvf", "5321", true, null, null,
			new String[] { getLocalNode() });
		resultSet.addResult(nodeList, 2);

		return null;
	}

	/**
	 * Is CRS installed on node?
	 * 
	 * @param node
	 *            The node to be checked.
	 * @return Whether CRS is installed on a given node.
	 */
	public static boolean isCRSInstalledOnNode(String node) {
		return isCRSInstalledOnNode(node, false);
	}

	/**
	 * Is CRS installed on node? mute - Restrain from printing errors on the
	 * console.
	 * 
	 * @param node
	 *            The node to be checked.
	 * @return Whether CRS is installed on a given node.
	 */
	public static boolean isCRSInstalledOnNode(String node, boolean mute) {
		String[] ndList = new String[] { node };
		Vector<String> sucV = new Vector<String>(1);
		Vector<String> failV = new Vector<String>(1);

		return isCRSInstalled(ndList, sucV, failV, mute);
	}

	public static boolean isCRSInstalledOnLocalNode() {
		String localNd = getLocalNode();
		String[] ndList = new String[] { localNd };
		Vector<String> sucV = new Vector<String>(1);
		Vector<String> failV = new Vector<String>(1);

		return isCRSInstalled(ndList, sucV, failV);
	}

	/**
	 * (Clusterware) CRS is installed?
	 * 
	 * @param nodeList
	 * @param succNodeVect
	 * @param failNodeVect
	 * @return true if CRS is installed on all given nodes
	 */
	public static boolean isCRSInstalled(String[] nodeList,
		Vector<String> succNodeVect, Vector<String> failNodeVect) {
		return isCRSInstalled(nodeList, succNodeVect, failNodeVect, false);
	}

	/**
	 * (Clusterware) CRS is installed? mute - Restrain from printing errors on
	 * the console.
	 * 
	 * @param nodeList
	 * @param succNodeVect
	 * @param failNodeVect
	 * @return true if CRS is installed on all given nodes
	 */
	public static boolean isCRSInstalled(String[] nodeList,
		Vector<String> succNodeVect, Vector<String> failNodeVect, boolean mute) {
		// A throwaway ResultSet, so callers of this overload lose the per-node results and error
		// descriptions.
		ResultSet resultSet = new ResultSet(); // dummy
		return isCRSInstalled(nodeList, succNodeVect, failNodeVect, resultSet,
			mute);
	}

	/**
	 * (Clusterware) CRS is installed? Uses the list of nodes reported by
	 * olsnodes to check each given node.
	 * 
	 */
	public static boolean isCRSInstalled(String[] nodeList,
		Vector<String> succNodeVect, Vector<String> failNodeVect,
		ResultSet resultSet, boolean mute) {
		Trace.out("nodeList='" + strArr2List(nodeList) + "'");
		VerificationLogData.logFine(LSEP + "nodeList='" + strArr2List(nodeList)
			+ "'");
		boolean isNodeListFound = false;

		// Reset to empty.
		succNodeVect.clear();
		failNodeVect.clear();

		// Fill the cached olsnodes node list; on failure skip the node checks.
		try {
			getNodelistFromOlsnodesWithException();
			// Won't get here if exception occured.
			isNodeListFound = true;
		}
		catch (NodelistNotFoundException e) {
			if (!mute) {
				ReportUtil.printError(e.getMessage());
			}
			// On olsnodes failure every node is marked failed in resultSet, but failNodeVect stays
			// empty. Callers must rely on the return value.
			resultSet.addResult(nodeList, 2);
			resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
			Trace.out("IGNORED: " + e.getClass() + ": " + e.getMessage());
			// CRS not installed or not running.
			return false;
		}

		for (String node : nodeList) {
			boolean foundNode = false;

			for (String olsNodeArrElem : m_nodeListFromOlsnodes) {
				// Each node is reduced by getShortHostname and compared with the olsnodes names,
				// ignoring case.
				if (olsNodeArrElem
					.equalsIgnoreCase(getShortHostname(node))) {
					Trace.out("CRS found installed  on node (olsnodes): "
						+ node);
					succNodeVect.add(node);
					resultSet.addResult(node, 1);
					foundNode = true;
					break;
				}
			}

			if (!foundNode) {
				Trace.out("Not found in olsnodes & inventory: " + node);
				failNodeVect.add(node);
				resultSet.addResult(node, 2);

				ErrorDescription errDesc = new ErrorDescription(
					s_msgBundle.getMessage("7593", true,
						new String[] { node }));
				resultSet.addErrorDescription(node, errDesc);
			}
		}

		if (failNodeVect.size() == 0) {
			return true; // CRS is installed on given nodes
		}
		else {
			// Message 4037 is printed only when not muted and no node at all matched.
			if (isNodeListFound && !mute && (succNodeVect.size() == 0)) {
				ReportUtil.sureprintln(s_msgBundle.getMessage("4037", true));
			}
			return false;
		}
	}

	/**
	 * Check if the path is writable.
	 * 
	 * @param nodeList
	 *            nodeList
	 * @param path
	 *            path
	 * @param succNodes
	 *            succNodes
	 * @param failNodes
	 *            failNodes
	 * @return true if writable
	 */
	public static boolean isDirWritable(Collection<String> nodeList,
		String path, Collection<String> succNodes, Collection<String> failNodes) {

		String[] tempNodeList = nodeList.toArray(new String[nodeList.size()]);

		// pathType 4 is the value the writable checks pass; dirExists passes 1 and the generic
		// pathExists overload passes 0.
		return (pathExists(tempNodeList, path, 4, succNodes,
			failNodes));
	}

	/**
	 * Check if the path is writable.
	 * 
	 * @param nodeList
	 *            nodeList
	 * @param path
	 *            path
	 * @param succNodes
	 *            succNodes
	 * @param failNodes
	 *            failNodes
	 * @return true if writable
	 */
	public static boolean isDirWritable(String[] nodeList, String path,
		Collection<String> succNodes, Collection<String> failNodes) {

		return (pathExists(nodeList, path, 4, succNodes,
			failNodes));
	}

	/**
	 * If the path exists on the nodes, check if it is writeable, Otherwise
	 * check if the deepest existing parent dir is writeable.
	 * 
	 * @param nodeList
	 *            nodeList
	 * @param path
	 *            file path to check.
	 * @param succNodes
	 *            nodes on which the check succeeded
	 * @param failNodes
	 *            nodes on which the check failed
	 * @return true if path is probably writable.
	 */
	public static boolean isDirPathWritable(String[] nodeList, String path,
		Collection<String> succNodes, Collection<String> failNodes) {
		if (Trace.isLevelEnabled(2))
			Trace.out("ENTRY");

		NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
		// On non-Unix systems, make a path containing '/' absolute
		if (!nativeSys.isUnixSystem() && isStringGood(path)
			&& path.contains("/")) {
			path = (new File(path)).getAbsolutePath();
		}
		// First check if path exists?
		// If path exists, check if its writable
		if (pathExists(nodeList, path, 1, succNodes,
			failNodes)) {
			if (pathExists(nodeList, path, 4, succNodes,
				failNodes)) {
				return true; // path exists
			}
			else
				return false; // cannot write
		}

		// Walk up the parent directories until one exists, then check
		// whether it is writable.
		if (path.lastIndexOf(FSEP) == -1) {
			return false;
		}

		// Reset
		succNodes.clear();
		failNodes.clear();

		// Example: "/u01/app/x" gives "/u01/app", and "/x" gives "", which becomes the root FSEP.
		String parent = path.substring(0, path.lastIndexOf(FSEP));
		if (parent.length() == 0) {
			parent = FSEP;
		}
		else if (parent.charAt(parent.length() - 1) == ':'
			&& getCurrentOS().toLowerCase().startsWith("windows")
			&& (parent.length() == 2)) {
			parent = new String(parent + FSEP);
			Trace.out("Added '" + FSEP + "' to: '" + parent + "'");
		}

		// Each pass either returns or shortens parent, so the loop ends at the latest when the
		// root is reached.
		while (true) {
			Trace.out("Checking path: '" + parent + "'");
			if (pathExists(nodeList, parent, 1, succNodes,
				failNodes)) {
				if (pathExists(nodeList, parent, 4, succNodes,
					failNodes)) {
					return true; // path exists
				}
				else
					return false; // cannot write
			}
			if (parent.lastIndexOf(FSEP) == -1) {
				return false; // no valid parent
			}

			// A parent ending in its separator, such as "/" or "C:\", is the top and has nothing
			// above it.
			if (parent.length() == (parent.lastIndexOf(FSEP) + 1)) {
				return false; // no parent
			}

			parent = parent.substring(0, parent.lastIndexOf(FSEP));
			if (parent.length() == 0) {
				parent = FSEP;
			}
			else if (parent.charAt(parent.length() - 1) == ':'
				&& getCurrentOS().toLowerCase().startsWith("windows")
				&& (parent.length() == 2)) {
				parent = new String(parent + FSEP);
				Trace.out("Added '" + FSEP + "' to: '" + parent + "'");
			}
		}
	}

	/**
	 * Internal method to handle detection of directory.
	 * 
	 * @param nodeList
	 *            -- may be subset (of -nodes list)
	 * @param path
	 *            -- directory full path
	 * @param succNodes
	 *            -- populated if true returned
	 * @param failNodes
	 *            -- populated if false returned
	 * @return true if the directory exists
	 */
	private static boolean dirExists(Collection<String> nodeList, String path,
		Collection<String> succNodes, Collection<String> failNodes) {

		String[] tempNodeList = nodeList.toArray(new String[nodeList.size()]);

		return (pathExists(tempNodeList, path, 1, succNodes,
			failNodes));
	}

	private static boolean pathExists(Collection<String> nodeList, String path,
		Collection<String> succNodes, Collection<String> failNodes) {

		String[] tempNodeList = nodeList.toArray(new String[nodeList.size()]);

		return (pathExists(tempNodeList, path, 0, succNodes,
			failNodes));
	}

	/**
	 * Check if the path exists on the nodes for the given path type.
	 * 
	 * @param nodeList
	 *            nodeList
	 * @param path
	 *            path
	 * @param pathType
	 *            pathType
	 * @param succNodes
	 *            succNodes
	 * @param failNodes
	 *            failNodes
	 * @return true if exists
	 */
	public static boolean pathExists(String[] nodeList, String path,
		int pathType, Collection<String> succNodes, Collection<String> failNodes) {

		ClusterCmd clusterCmd = new ClusterCmd();

		if (Trace.isLevelEnabled(2))
			Trace.out("ENTRY");
		boolean succ;

		// Reset
		succNodes.clear();
		failNodes.clear();

		Trace.out("nodeList: '" + strArr2List(nodeList) + "' path: '" + path
			+ "' pathType: '" + pathType + "' isLocalNodeOperation(): '"
			+ isLocalNodeOperation() + "'");

		try {
			// With a single node in a local-node operation the command runs against "localnode",
			// but results are still recorded under the given node name.
			if (nodeList.length == 1 && isLocalNodeOperation()) {
				succ = clusterCmd.pathExists(new String[] { "localnode" }, path,
					pathType);
			}
			else {
				succ = clusterCmd.pathExists(nodeList, path, pathType);
			}
			// A false result without an exception leaves both collections empty.
			if (succ) {
				for (int i = 0; i < nodeList.length; i++)
					succNodes.add(nodeList[i]);
			}
		}
		catch (ClusterException ce) {
			Trace.out("Exception occured: \n" + ce);
			succ = false;

			VerificationLogData.logError("CLUSTEREXCEPTION: " + ce.getMessage()
				+ LSEP + Trace.getStackTrace(ce));

			for (int i = 0; i < nodeList.length; i++)
				failNodes.add(nodeList[i]);
		}
		catch (ClusterOperationException coe) {
			Trace.out("Didn't expect ClusterOperationException " + coe);
			// The overall result is false even if every per-node status turns out to be 0. Only
			// status 2 carries an exception worth logging.
			succ = false;
			for (int i = 0; i < nodeList.length; i++) {
				try {
					int status = coe.getStatus(nodeList[i]);
					if (status == 0)
						succNodes.add(nodeList[i]);
					else {
						failNodes.add(nodeList[i]);
						if (status == 2) {
							Trace.out(coe.getException(nodeList[i]).getMessage());

							VerificationLogData.logError("CLUSTEROPERATIONEXCEPTION: "
								+ coe.getException(nodeList[i]).getMessage()
								+ LSEP
								+ Trace.getStackTrace(
									coe.getException(nodeList[i])));
						}
					}
				}
				catch (NoSuchNodeException ns) {
					Trace.out("\n UNEXPECTED::: \n" + ns);
					// A node unknown to the exception is counted as failed.
					failNodes.add(nodeList[i]);

					VerificationLogData.logError("NOSUCHNODEEXCEPTION: "
						+ ns.getMessage() + LSEP + Trace.getStackTrace(ns));
				}
			}
		}

		Trace.out("returning success");
		return succ;
	}

	/**
	 * Creates a zip of the CVU software by running the given packager
	 * script. Only Unix platforms are supported and all paths are asserted
	 * first.
	 * 
	 * @param softwareHomeLocation
	 *            CVU software location.
	 * @param packagerScriptPath
	 *            Full path of the script.
	 * @param manifestFilePath
	 *            Extract files according to this manifest.
	 * @param targetZipFilePath
	 *            Name of the zip file which will hold all the files.
	 * @param zipToolLocation
	 *            Zip tool location; passed only if it is an absolute path.
	 * @throws VerificationException
	 * @throws InvalidPathException
	 */
	public static void packageCVUPackZip(String softwareHomeLocation,
		String packagerScriptPath, String manifestFilePath,
		String targetZipFilePath, String zipToolLocation)
		throws VerificationException, InvalidPathException {
		// All four paths and the platform are asserted before any process starts; zipToolLocation
		// is not asserted.
		Assert.assertUnixPlatform();
		Assert.assertPath(softwareHomeLocation);
		Assert.assertPath(packagerScriptPath);
		Assert.assertPath(manifestFilePath);
		Assert.assertPath(targetZipFilePath);

		List<String> arguments = new ArrayList<String>();
		String completeCommand;

		// Set the argument and make a command to use later.
		arguments.add(softwareHomeLocation);
		arguments.add(manifestFilePath);
		arguments.add(targetZipFilePath);
		// A relative or empty zip tool location is left out of the arguments entirely.
		if (isStringGood(zipToolLocation) && new File(zipToolLocation).isAbsolute()) {
			arguments.add(zipToolLocation);
		}
		// Request NLS cookies from the script.
		arguments.add("-nls");

		// completeCommand is only used in trace output; the process receives the script and the
		// argument array separately.
		completeCommand = packagerScriptPath;
		for (String str : arguments) {
			completeCommand += " " + str;
		}

		// Start the process.
		NativeResult result = new NativeResult();
		(new SystemFactory()).CreateSystem().runRemoteExecCmd(
			packagerScriptPath, arguments.toArray(new String[0]), null, result);
		// getStatus reports whether the command could be run at all; getBooleanResult reports
		// whether it exited with status 0.
		if (result.getStatus()) {
			// Process call successfully completed.
			if (!result.getBooleanResult()) {
				String error = strCollection2String(fetchNLSErrorsFromNativeResult(result), LSEP);
				if (isStringGood(error)) {
					Trace.out("(" + completeCommand
						+ ") failed and exited with non zero status ("
						+ result.getOSErrCode() + ").\n Error is (" + error
						+ ")");
				}
				// Thrown even when no NLS error text was found, in which case the message is
				// empty.
				throw new VerificationException(error);
			}
			else {
				// command successfully completed and returned 0
				Trace.out("(" + completeCommand
					+ ") command successfully completed and returned 0");
			}
		}
		else {
			// failed to run the command.
			String error = strCollection2String(fetchNLSErrorsFromNativeResult(result), LSEP);
			if (isStringGood(result.getOSString())) {
				// The OS error string is added only when the command could not be run.
				error += LSEP + result.getOSString();
			}
			Trace.out("Failed to run the command (" + completeCommand
				+ ") with error (" + error + ")");
			throw new VerificationException(error);
		}
	}

	/**
	 * Get a List of NLS cookies from NativeResult object after removing the NLS
	 * tags.
	 * 
	 * @param result
	 * @return the error messages
	 */
	private static List<String> fetchNLSErrorsFromNativeResult(
		NativeResult result) {
		// Result strings come before output strings in the combined text that is then split into
		// error messages.
		String[] resultStr = result.getResultString();
		String[] outputStr = result.getOutputString();
		String error = "";

		if (resultStr != null) {
			error += strArr2List(resultStr);
		}
		if (outputStr != null) {
			error += strArr2List(outputStr);
		}

		return nlsTagsToErrorMessagesList(error, true);
	}

  /**
   * Validates destloc and setup if required, by copying to
   * the required location on the nodes.
   *
   *@param String[], nodeList
   *@param ResultSet, resultSet
   *@param Collection<String>, succNodes
   *@param Collection<String>, failNodes
   *@param boolean, report
   *@return return true, if all the required
   *files successfully setup on the nodes else return false
   */
  public static boolean checkDestLoc(String[] nodeList, ResultSet resultSet, Collection<String> succNodes, Collection<String> failNodes, boolean report)
  {
    //Validate input parameters
    if (nodeList == null || nodeList.length == 0)
    {
      // Null or empty input returns false before the caller's collections are touched.
      return false;
    }

    Calendar beginTime = Calendar.getInstance();
    String destLoc = getDestLoc();
    String subDirPath = getCVUSubDirPath();
    boolean isLocalNodeInNodeList = Arrays.asList(nodeList).contains(m_localNode);

    Trace.out("Destloc is (" + destLoc + ")");
    Trace.out("SubDirPath is (" + subDirPath + ")");

    // The caller's collections must be mutable; their earlier contents are discarded.
    succNodes.clear();
    failNodes.clear();
    
    // Collect the nodes which are successfully checked/setup for the CVU framework
    // (used in the end to split the nodeList passed into successful and failed nodes)
    Set<String> succNodesLocal = new HashSet<String>();
    
    //Check the CVU Framework setup on local node
    ResultSet localNodeRS = new ResultSet(); 
    // The local node is checked before any remote node, even when it is not in nodeList. If its
    // setup cannot be made good, every node in nodeList is reported failed and no remote node is
    // examined.
    boolean result = setupCVUSubDirectoryLocalNode(true, localNodeRS, report);
    if ( result )
    {
      // The ACFS and AFD support checks run only in CLI mode or when the cache-save property is
      // set. A PathNotFoundException from either is traced and does not change the result.
      if ( isCLIMode() || 
    		  ClusterEnvironmentCache.isSaveCachePropertySet() ) {
          Trace.out("Spawning thread for the ACFS an AFD supported check."); 
          try
          {
            ClusterwareUtil.checkACFSSupported();
          }
          catch (PathNotFoundException pnfe)
          {
            Trace.out(pnfe.getMessage());
          }
          try
          {
            ClusterwareUtil.checkAFDSupported();
          }
          catch (PathNotFoundException pnfe)
          {
            Trace.out(pnfe.getMessage());
          }
      }

      // The local node's results reach resultSet only when it was requested, though it is checked
      // in every case.
      if (isLocalNodeInNodeList)
      {
        resultSet.addResultSetData(localNodeRS); 
        succNodesLocal.add(m_localNode);
      }
    }
    else
    {
      resultSet.addResultSetData(localNodeRS); 
      // Every requested node fails, remote ones included, because none of them was examined.
      failNodes.addAll(Arrays.asList(nodeList));
      Calendar endTime = Calendar.getInstance();
      traceAndLog("Total time spent to check CVU framework setup on nodes [" + strArr2List(nodeList) + "] is ("+ getElapsedTime(beginTime, endTime) +")");
      return result;
    }

    // Find the nodes on which the CVU Framework Setup is not yet checked
    Collection<String> nodesToCheckCVUSubDir = getFrameworkSetupNotCheckedNodes(nodeList, succNodesLocal, resultSet);
    // When no node is left to check, all requested nodes get status 1 and no remote command runs.
    // Status 1 marks success and 2 failure throughout this class.
    if ( nodesToCheckCVUSubDir.isEmpty() )
    {
      //All the required nodes have the CVU Framework Setup, so return with result is success
      succNodes.addAll(Arrays.asList(nodeList));
      resultSet.addResult(nodeList, 1);
      return true;
    }

    ResultSet execTaskVerRes = null;
    Trace.out("Checking the CVU sub directory setup on nodes "+ nodesToCheckCVUSubDir);
    execTaskVerRes = new ResultSet();
    // containers for, nodes having valid CVU sub directory
    Set<String> nodesWithExistingCVUSubDir  = new HashSet<String>();
    // containers for, nodes having good CVU sub directory setup(i.e. CVU contents)
    Set<String> nodesWithGoodCVUSubDir      = new HashSet<String>();
    // containers for, nodes which needs the CVU sub directory setup(creation)
    Set<String> nodesToSetupCVUSubDir       = new HashSet<String>();
    
    // check the existence of CVU subdirectory on required nodes before checking the CVU subdirectory contents
    dirExists(nodesToCheckCVUSubDir, subDirPath, nodesWithExistingCVUSubDir, nodesToSetupCVUSubDir);
    
    Trace.out("CVU subdirectory existence status :\n Exists on nodes: "+ nodesWithExistingCVUSubDir +"\n Absent on nodes: "+ nodesToSetupCVUSubDir);
    // If the CVU subdirectory exits on some nodes, verify its contents(existence and compatible version of the exectask involved in remote execution)
    if ( !nodesWithExistingCVUSubDir.isEmpty() )
      checkCVUSubDirectory(nodesWithExistingCVUSubDir, execTaskVerRes, nodesWithGoodCVUSubDir, nodesToSetupCVUSubDir, false, false);

    if ( !nodesWithGoodCVUSubDir.isEmpty() )
    {
      resultSet.addResult(nodesWithGoodCVUSubDir, 1);
      // update the containers with successfully added nodes
      succNodesLocal.addAll(nodesWithGoodCVUSubDir);
    }

    // Setup the CVU subdirectory on nodes in nodesToSetupCVUSubDir
    if ( !nodesToSetupCVUSubDir.isEmpty() )
    {
      Trace.out("CVU Subdirectory is required to be setup on nodes " + nodesToSetupCVUSubDir);
      Set<String> subDirSetupSuccNodes = new HashSet<String>();
      Set<String> subDirSetupFailNodes = new HashSet<String>();
      // result is overwritten only when some node needs setup; otherwise it keeps the true value
      // from the local check.
      result = setupCVUSubDirectory(nodesToSetupCVUSubDir, resultSet, subDirSetupSuccNodes, subDirSetupFailNodes);

      // update the containers with successfully added nodes
      if (!subDirSetupSuccNodes.isEmpty())
        succNodesLocal.addAll(subDirSetupSuccNodes);
    }
    // This is the place where the failed nodes are needed to be collected
    for (String node : nodeList)
    {
      // Successful nodes are recorded in the static m_nodesWithFrameworkSetup, which lasts for the
      // life of the class; setupCVUSubDirectoryLocalNode skips its whole check for a node already
      // in it.
      if (!succNodesLocal.contains(node))
        failNodes.add(node);
      else
      {
        // framework setup will be successful on 'node'
        m_nodesWithFrameworkSetup.add(node);
        // Add node to successful node list
        succNodes.add(node);
      }
    }

    Calendar endTime = Calendar.getInstance();
    traceAndLog("Total time spent to check CVU framework setup on nodes [" + strArr2List(nodeList) + "] is ("+ getElapsedTime(beginTime, endTime) +")");
    return result;
  }
  
  /**
   * This methods checks and/or setup the CVU framework on the local node
   * In case of 'checkDestLoc', it is used to check the CVU framework setup on Local Node as a special case
   * @param firstAttempt : is used to check whether it is needed to retry the CVU framework setup operation only once, after cleaning
   * @param resultSet :  container for the result, which can be reused for this operation
   * @param report : passed on to the check of the exectask version results
   * @return true if CVU sub directory setup is good, otherwise false
   */
  private static boolean setupCVUSubDirectoryLocalNode(boolean firstAttempt, ResultSet resultSet, boolean report)
  {
    // check if local node CVU sub directory already verified
    if ( m_nodesWithFrameworkSetup.contains(m_localNode) )
    {
      // If it is already verified, so it is CVU setup is good on local node
      resultSet.addResult(m_localNode, 1);
      // A cached local node needs no remote command; only a success entry is added.
      return true;
    }
    
    // Since , it is not yet verified, so perform the verification now
    /* Checking the CVU Framework setup on Local node
     * Check if exectask version for the node is accessible from current location.
     * If yes, report it else report the error.
     * If incompatible, then retry check after remove
     */
    ResultSet localNodeRS   = new ResultSet();
    new GlobalExecution().getExectaskVer(new String[]{m_localNode}, localNodeRS, true);
    List<String> succLocalList = new ArrayList<String>();
    Vector<String> incompatibleLocalVect        = new Vector<String>();
    Vector<String> failLocalVect                = new Vector<String>();
    checkGetExectaskVerResults(resultSet, localNodeRS, succLocalList, failLocalVect, incompatibleLocalVect, report);

    if (!incompatibleLocalVect.isEmpty() || !failLocalVect.isEmpty())
    {
      // On the retry an error description is added only when the version check failed outright; an
      // incompatible-only result adds no message here, and the outcome rests on the statuses that
      // checkGetExectaskVerResults wrote.
      if (!firstAttempt)
      {
        String nativeError = "";
        if (!failLocalVect.isEmpty())
        {
          nativeError = localNodeRS.getAllErrorsStr();
         
          resultSet.addResult(m_localNode, 2);
          String errorString = s_gMsgBundle.getMessage("1901", true, new String[] {getCVUSubDirPath(), m_localNode}) +
                               LSEP + s_msgBundle.getMessage("7548", false);
          if (isStringGood(nativeError))
            errorString +=  LSEP + nativeError;
          resultSet.addErrorDescription(new ErrorDescription(errorString));
        }
        if (resultSet.allSuccess())
        {
          // framework setup will be successful on 'localNode'
          m_nodesWithFrameworkSetup.add(m_localNode);
        }
        return resultSet.allSuccess();
      }
      //
      // Try removal -- If removal fails, log error.
      //
      Trace.out("Removing CVU sub directory on local node");
      try
      {
        // A failed removal reports failure status 2 with message 1901 and returns false at once;
        // no retry follows.
        new ClusterCmd().removeDirectory(new String[]{m_localNode}, getCVUSubDirPath(), true);
      } catch (ClusterException e)
      {
        Trace.out("Directory can't be removed: " + e.getMessage());
        //We should report error here.
        resultSet.addResult(m_localNode, 2);
        String errMsg = s_gMsgBundle.getMessage("1901", true, new String[] {getCVUSubDirPath(), m_localNode});
        if (isStringGood(e.getMessage()))
        {
          errMsg += LSEP + e.getMessage();
        }
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        resultSet.addErrorDescription(errDesc);
        return false;
      }
      Trace.out("Retrying destloc check on local node after remove");
      // Clearing drops the entries of the first attempt, so allSuccess after the retry reflects
      // only the fresh check.
      resultSet.clear();
      // Recursion happens at most once: the retry passes firstAttempt as false, so a second failed
      // or incompatible version check returns instead of removing the directory again.
      return setupCVUSubDirectoryLocalNode(false, resultSet, report);
    }

    // The local node is cached only when every entry in resultSet succeeded.
    if ( resultSet.allSuccess() )
    {
      // Since, we have verified the CVU framework on local node, now update the list
      m_nodesWithFrameworkSetup.add(m_localNode);
    }
    return resultSet.allSuccess();
  }
  
  /**
   * This method performs the setup of CVU sub directory on the supplied nodes(Collection)
   * It removes the old (if available) CVU sub directory on the nodes, creates the new CVU sub
   * directory, copies the directory contents to it and then verify the setup by calling "checkCVUSubDirectory"
   * 
   * @param nodeList : List of nodes where CVU subdirectory to be setup
   * @param resultSet :  container for the result of the CVU framework setup
   * @param succNodes : container for the nodes where CVU framework setup was successful
   * @param failedNodes : container for the nodes where CVU framework setup has failed
   * @return true, if the CVU framework setup is successul on all the supplied nodes, else return false
   */
  private static boolean setupCVUSubDirectory(Collection<String> nodeList, ResultSet resultSet, Collection<String> succNodes, Collection<String> failedNodes)
  {
    ClusterCmd clCmd = new ClusterCmd();
    String cvuSubDir = getCVUSubDirPath();
    String exceptionMsg = "";

    // Remove, create and copy each trace their ClusterException and carry on. The shallow check
    // below alone decides which nodes succeeded, and the collected messages are attached only when
    // some node failed.
    try
    {
      //remove the old cvu sub directory on the required nodes
      Trace.out("Removing CVU sub directory(if exists) from nodes "+ nodeList);
      clCmd.removeDirectory(nodeList.toArray(new String[0]), cvuSubDir, true);
    }
    catch (ClusterException e)
    {
      exceptionMsg = e.getMessage();
      // Continue even if the removal failed
      Trace.out("CLUSTEREXCEPTION: " + exceptionMsg + LSEP + Trace.getStackTrace(e));
    }

    try
    {
      traceAndLog("Creating directory "+ cvuSubDir +" on nodes "+ nodeList);
      // Mode 750 gives the owner full access, the group read and execute, and others none.
      clCmd.createDirWithPermissionsOnNodes(nodeList.toArray(new String[0]), cvuSubDir, "750");
    }
    catch (ClusterException ce)
    {
      // Catch Cluster Exception
      exceptionMsg += ( isStringGood(exceptionMsg) ? LSEP : "" ) + ce.getMessage();
      Trace.out("ClusterException exception occurred during an attempt to create CVU Subdirectory ("+ cvuSubDir + ") on nodes "+ nodeList + " Error is " + ce.getMessage());
      Trace.out("CLUSTEREXCEPTION: " + ce.getMessage() + LSEP + Trace.getStackTrace(ce));
    }

    try
    {
        clCmd.copyDirContentsToNodes(nodeList.toArray(new String[0]), cvuSubDir);
    } catch ( ClusterException ce )
    {
      // Catch Cluster Exception
      exceptionMsg += ( isStringGood(exceptionMsg) ? LSEP : "" ) + ce.getMessage();
      Trace.out("ClusterException occurred during copy of files to directory "+ cvuSubDir + " on some nodes.");
      Trace.out("CLUSTEREXCEPTION: " + ce.getMessage() + LSEP + Trace.getStackTrace(ce));
    }
    
    ResultSet execTaskVerRes = new ResultSet();
    // Local containers for nodes during setup and verification
    Set<String> nodesWithSuccCVUSubDirSetup = new HashSet<String>();
    Set<String> nodesWithFailedCVUSubDirSetup = new HashSet<String>();
    
    // Perform the shallow check of the newly setup CVU sub directory
    checkCVUSubDirectory(nodeList, execTaskVerRes, nodesWithSuccCVUSubDirSetup, nodesWithFailedCVUSubDirSetup, true, false);
    if ( !nodesWithSuccCVUSubDirSetup.isEmpty() )
    {
      traceAndLog("Successfully set the CVU sub diretory ( "+cvuSubDir+")on nodes "+ nodesWithSuccCVUSubDirSetup);
      resultSet.addResult(nodesWithSuccCVUSubDirSetup, 1);
      // update the containers with successfully setup nodes
      succNodes.addAll(nodesWithSuccCVUSubDirSetup);
    }

    if ( !nodesWithFailedCVUSubDirSetup.isEmpty() )
    {
      Trace.out("Finding out what went wrong in CVU sub directory setup on nodes "+ nodesWithFailedCVUSubDirSetup);
      checkCVUSubdirSetupFailure(cvuSubDir, nodesWithFailedCVUSubDirSetup, resultSet, true);
      
      // update the containers with failed nodes
      failedNodes.addAll(nodesWithFailedCVUSubDirSetup);

      // Add the exception message  to error description, in case of failed nodes
      if ( isStringGood(exceptionMsg) )
        resultSet.addErrorDescription(new ErrorDescription(exceptionMsg));
    }

    // allSuccess covers every entry in the supplied resultSet, not only the nodes set up here.
    // From checkDestLoc that includes the local node and the nodes already found good, so an
    // earlier failure also makes this false.
    return resultSet.allSuccess();
  }

  
  /**
   *Tries to get the actual reason for create and copy failure
   *
   *@param String, dirPath : directory which is to be created on nodes
   *@param Collection<String>, nodeList
   *@param ResultSet, resultSet
   *@param boolean, checkParent
   *@return void
   */
  private static void checkCVUSubdirSetupFailure(String dirPath, Collection<String> nodeList, ResultSet resultSet, boolean checkParent)
  {
    Vector<String> readOnlyWorkAreaNodes = new Vector<String>();
    Vector<String> missingWorkAreaNodes = new Vector<String>();
    Vector<String> dirPresentNodes = new Vector<String>();

    //Find out if the directory exists on nodes
    pathExists(nodeList, dirPath, dirPresentNodes, missingWorkAreaNodes);
    // This is reached only for nodes whose setup failed, so an existing directory is reported as
    // failure status 2 whether or not it is writable; the per-node messages differ only in their
    // second part, 7547 against 7548.
    if (!dirPresentNodes.isEmpty())
    {
      //directory exists so there may be a chance of read-only
      Vector<String> nodesWithWritableDirectory = new Vector<String>();
      isDirWritable(dirPresentNodes, dirPath, nodesWithWritableDirectory, readOnlyWorkAreaNodes);
      if (!readOnlyWorkAreaNodes.isEmpty())
      {
        //we have the required information
        resultSet.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("9013", true, new String[] {dirPath}) +
                                      strCollection2String(readOnlyWorkAreaNodes) + LSEP + s_msgBundle.getMessage("7547", false, new String[] {dirPath}) +
                                      LSEP + s_msgBundle.getMessage("7548", false)));
        for(String node: readOnlyWorkAreaNodes)
        {
          resultSet.addErrorDescription(node, new ErrorDescription(s_msgBundle.getMessage("7546", true, new String[] {dirPath, node}) +
                                                                   LSEP + s_msgBundle.getMessage("7547", false, new String[] {dirPath})));
          resultSet.addResult(node, 2);
        }
      }
      if (!nodesWithWritableDirectory.isEmpty())
      {
        //On some of the systems, directory might available but being ReadOnly:
        //which means logged in user can write to that directory but the directory
        //can not be used for create and copy operation.
        Trace.out("The directory ("+dirPath+") is writable by current user but cannot be used for work area.");
        for(String node: nodesWithWritableDirectory)
        {
          resultSet.addErrorDescription(node, new ErrorDescription(s_msgBundle.getMessage("7546", true, new String[] {dirPath, node}) +
                                                                   LSEP + s_msgBundle.getMessage("7548", false)));
          resultSet.addResult(node, 2);
        }
      }
    }
    
    // Nodes lacking the path are rechecked against its parent, one level per call, until a level
    // exists or the walk stops. With "/u01/app/cvu" missing, the next call checks "/u01/app", then
    // "/u01"; there the parent is "/" and, when that equals FSEP, message 9012 is reported for
    // "/u01" and those nodes get status 2.
    if (!missingWorkAreaNodes.isEmpty() && checkParent)
    {
      //directory does not exist even...recursively search the parent
      File file = new File(dirPath);
      String parent = file.getParent();
      // A null or empty parent also stops the walk, so a relative path without a parent ends here.
      if (!isStringGood(parent) || parent.equals(FSEP))
      {
        resultSet.addResult(missingWorkAreaNodes, 2);
        resultSet.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("9012", true, new String[] {dirPath}) +
                                      strCollection2String(missingWorkAreaNodes) + LSEP + s_msgBundle.getMessage("7547", false, new String[] {dirPath}) +
                                      LSEP + s_msgBundle.getMessage("7548", false)));
      }
      else
        checkCVUSubdirSetupFailure(parent, missingWorkAreaNodes, resultSet, checkParent);
    }
  }
  
  /**
   * This method performs the check of the CVU subdirectory on supplied nodes(Collection)
   * In case of shallow check, it checks only the exectask version compatible from the local node.
   * For detailed check, it finds out the remote-exec files for the current node, gets the information
   * of the CVU subdirectory from the nodes and checks the attributes of those files on the nodes
   *
   * @param nodeList : List of nodes where CVU subdirectory to be checked for its setup
   * @param resultSet :  container for the result of the CVU framework setup
   * @param succNodes : container for the nodes where CVU framework setup was successful
   * @param failNodes : container for the nodes where CVU framework setup has failed
   * @param shallow : boolean variable to specify the type of check(shallow or detailed) performed during checking
   * @param report : passed on to the check of the exectask version results
   */
  private static void checkCVUSubDirectory( Collection<String> nodeList, ResultSet resultSet, Collection<String> succNodes,
		  									Collection<String> failNodes, boolean shallow, boolean report)
  {
	
	// The shallow check follows a fresh setup; the detailed check is used on directories that
	// already existed.
	if ( shallow )
	{
	  Trace.out("Shallow check for CVU sub directory on nodes "+ nodeList);
	  // check the compatible exectask version(from this node) on the nodes
	  ResultSet verResultSet = new ResultSet();
	  new GlobalExecution().getExectaskVer(nodeList.toArray(new String[0]),verResultSet,false);
	  
      Set<String> incompatibleNodes = new HashSet<String>();
      checkGetExectaskVerResults(resultSet, verResultSet, succNodes, failNodes, incompatibleNodes, report);
      
      // Incompatible nodes count as failed, so the caller can rebuild them.
      if ( !incompatibleNodes.isEmpty() )
      {
    	// update the container with nodes which have incompatible CVU subdirectory(wrt exectask version)
    	failNodes.addAll(incompatibleNodes);
      }
      
      if ( !succNodes.isEmpty() )
	    Trace.out("Found compatible exectask version on nodes "+ succNodes +" now validating the CVU subdirectory contents.");
	}
	else
	{
      Trace.out("Detailed Check for CVU sub directory on nodes "+ nodeList);
      //Container for nodes failing the file attribute check
      Set<String> failedNodeSet = new HashSet<String>();
      String[] nodeArr = nodeList.toArray(new String[0]);

      //Find out the remote-exec files for the current node
      List<String> remExecFileList = new ArrayList<String>();
      String[] remExecFiles = CVUAutoUpdateManager.getCmdFiles4RemExec();
      // With no remote-exec files, the detailed check reduces to the exectask version check.
      if (remExecFiles != null && remExecFiles.length > 0)
    	remExecFileList.addAll(Arrays.asList(remExecFiles));
      
      ResultSet cvuSubDirInfoResultSet = new ResultSet();
      // Get the information about the remote-exec files from the CVU subdirectory of the supplied nodes
      boolean cvuSubDirInfoResult = new GlobalExecution().getCVUSubDirectoryInfo(nodeArr, remExecFileList,cvuSubDirInfoResultSet);

      if (cvuSubDirInfoResult)
      {
    	Set<String> incompatibleNodes = new HashSet<String>();
    	checkGetExectaskVerResults(resultSet, cvuSubDirInfoResultSet, succNodes, failNodes, incompatibleNodes, report);
    	
        if (!incompatibleNodes.isEmpty())
        {
        	// update the container with nodes which have incompatible CVU subdirectory(wrt exectask version)
        	failNodes.addAll(incompatibleNodes);
        }
        
        if ( !succNodes.isEmpty() )
    	{
      	  Trace.out("Found compatible exectask version on nodes "+succNodes+" now validating the CVU subdirectory contents.");
    	  Hashtable<String, Hashtable<String,FileInfo>> nodeFileInfo = new Hashtable<String, Hashtable<String,FileInfo>>();

    	  Hashtable fileInforResultTable = cvuSubDirInfoResultSet.getResultTable();
    	  for (String node1 : nodeArr)
    	  {
    		Result result = (Result) fileInforResultTable.get(node1);
    		if (result != null && result.getStatus() == 1)
    		{
    			Vector resultInfoSet = result.getResultInfoSet();
    			// A node whose result lacks the second element gets no entry in nodeFileInfo, so
    			// the attribute check below has no file info for it.
    			if (resultInfoSet.size() > 1)
    			{
    				//Implementation note: First set of elements has exectask version info and second set has file info
    				Hashtable<String, FileInfo> nodeFileList = (Hashtable<String, FileInfo>)resultInfoSet.elementAt(1);
    				nodeFileInfo.put(node1, nodeFileList);
    			}
    		}
    	  }
    	  //Now in case if there is anything not correct then it will be issue with file
    	  //No owner, group or permissions are checked here
    	  for (String file : remExecFileList)
    	  {
    	    // Files are checked on every node in nodeArr, including those that failed the version
    	    // check, and every failing node is added to failNodes.
    	    Hashtable<String, List<String>> failedNodes = checkFileAttributes(nodeArr, file, nodeFileInfo, null, null, null, resultSet);
    	    failedNodeSet.addAll(failedNodes.keySet());
            if (failedNodes.keySet().size() > 0)
                Trace.out("file "+file+" missing on " + failedNodes.keySet());
    	  }        
	      // update the container with nodes which have incompatible CVU subdirectory(wrt to the contents of CVU subdirectory )
    	  failNodes.addAll(failedNodeSet);
    	}
      }
      else
      {
        // When the info call itself fails, every node is marked with status 2, added to failNodes,
        // and recorded as failed in resultSet.
        cvuSubDirInfoResultSet.addResult(nodeArr, 2);
        ErrorDescription errDesc = new ErrorDescription("4160", s_msgBundle);
        cvuSubDirInfoResultSet.addErrorDescription(nodeArr, errDesc);
        failNodes.addAll(Arrays.asList(nodeArr));
        resultSet.addResult(failNodes, 2);
      }
    }
  }
  
  /**
   * Moves the local host name, if present, to the front of the list.
   */
  public static void setLocalNodeFirst(List<String> nodeList)
  {
    // The list must support remove and add, and only the first occurrence is moved: [n2, n1, n3]
    // with local host n1 becomes [n1, n2, n3].
    if (nodeList.contains(m_localHostName))
    {
      nodeList.remove(m_localHostName);
      nodeList.add(0, m_localHostName);
    }
  }

  /**
   * Gets file attributes from all the nodes of the list "nodeList".
   * User must ensure the return value is not null.
   * @param file - file path.
   * @param nodeList - Nodes on which, the file is required
   * @param resultSet - ResultSet of the Job that is to be run
   * @return FileInfo information.
   */
  public static Hashtable<String, FileInfo> getFileAttributes(String file, String[] nodeList,
                                                              ResultSet resultSet)
    {
      Hashtable<String, Hashtable<String, FileInfo>> fileAttrTable = getFileAttributes(nodeList, file, resultSet);
      Hashtable<String, FileInfo> nodeFileInfoTable = new Hashtable<String, FileInfo>();
      // The lower overload can return null; this one then returns an empty table, so its own
      // result is never null.
      if(fileAttrTable != null)
      {
        for(String node : fileAttrTable.keySet())
        {
          // Nodes whose table lacks the file are left out of the result and only traced.
          if(fileAttrTable.get(node).containsKey(file))
          {
            nodeFileInfoTable.put(node, fileAttrTable.get(node).get(file));
          }
          else
          {
            Trace.out("The result table does not have file information for file (" + file + ") on node (" + node + ")");
          }
        }
      }
      return nodeFileInfoTable;
    }

  /**
   * Gets file attributes from all the nodes of the list "validNodeArr".
   * Returns null if the file information could not be retrieved.
   * @param validNodeArr - Nodes on which, the file is required
   * @param file - file path.
   * @param resultSet - container for the result
   * @return Information of a file.
   */
  public static Hashtable<String,Hashtable<String, FileInfo>> getFileAttributes(String[] validNodeArr,
                                                                                String file,
                                                                                ResultSet resultSet)
  {
    List<String> fileList = new ArrayList<String>();
    fileList.add(file);
    return getFileAttributes(validNodeArr, fileList, null, null, null, resultSet);
  }
  
  /**
   * Gets file attributes from all the nodes of the list "validNodeArr".
   * Returns null if the file information could not be retrieved.
   * @param validNodeArr - Nodes on which, the files are required
   * @param fileList - file paths.
   * @param refOwner - reference owner
   * @param refGroup - reference group
   * @param refPermissions - reference permissions
   * @param resultSet - container for the result
   * @return Information of the files per node.
   */
  public static Hashtable<String,Hashtable<String, FileInfo>> getFileAttributes(String[] validNodeArr,
                                                                                List<String> fileList,
                                                                                String refOwner,
                                                                                String refGroup,
                                                                                String refPermissions,
                                                                                ResultSet resultSet)
  {
    GlobalExecution globalExec = null;
    Hashtable<String, Hashtable<String, FileInfo>> nodeFileInfo = new Hashtable<String,Hashtable<String, FileInfo>>();

    //check the second parameter.
    if(fileList.size() > 0)
    {
      globalExec = new GlobalExecution();
      ResultSet fileInfoResultSet = new ResultSet();
      boolean fileInfoResult = globalExec.getFileInfo(validNodeArr, fileList, fileInfoResultSet);
      // Remote results are merged into resultSet before the outcome is checked, so per-node
      // results are kept even when null is returned.
      resultSet.uploadResultSet(fileInfoResultSet);
      Trace.out("After calling globalExec.getFileInfo() ... ");

      // On failure every node gets status 2 with message 4160 and null is returned, so callers
      // must check for null.
      if (!fileInfoResult)
      {
        ReportUtil.printError(s_msgBundle.getMessage("4160", false));
        resultSet.addResult(validNodeArr, 2);
        ErrorDescription errDesc = new ErrorDescription("4160", s_msgBundle);
        resultSet.addErrorDescription(errDesc);
        return null;
      }
      //Check the Result object.
      Hashtable fileInforResultTable = fileInfoResultSet.getResultTable();
      for (String node : validNodeArr)
      {
        Result result = (Result) fileInforResultTable.get(node);
        // Only nodes with status 1 and a nonempty info set get an entry; the others are simply
        // absent from the returned table.
        if (result != null && result.getStatus() == 1)
        {
          Vector resultInfoSet = result.getResultInfoSet();
          if (resultInfoSet != null && resultInfoSet.size() > 0)
          {
            //Implementation note: First set of elements has the file info
            Hashtable<String, FileInfo> nodeFileList = (Hashtable<String, FileInfo>)resultInfoSet.elementAt(0);
            nodeFileInfo.put(node, nodeFileList);
          }
        }
      }
    }
    
    return nodeFileInfo;
  }
  
  /**
   * Compares file information from the remote nodes with the user passed values.
   * Returns a Hashtable of the nodes where either the file does not exist, or does not have required attributes.
   * @param validNodeArr - Nodes on which, the file is required
   * @param file - file path.
   * @param nodeFileInfoTable - Has file information of a file from the remote nodes
   * @param refOwner - used to check owner
   * @param refGroup - used to check group
   * @param refPermissions - used for checking permissions
   * @param resultSet - container for the result
   * @return nodes of {@code validNodeArr} where the check of the file has failed.
   */
  public static Hashtable<String, List<String>> checkFileAttributes(String[] validNodeArr,
                                                                    String file,
                                                                    Hashtable<String, Hashtable<String, FileInfo>> nodeFileInfoTable,
                                                                    String refOwner,
                                                                    String refGroup,
                                                                    String refPermissions,
                                                                    ResultSet resultSet)
  {
    return checkFileAttributes(validNodeArr, file, null, nodeFileInfoTable, refOwner, refGroup, refPermissions, resultSet);
  }

  /**
   * Returns node name to error messages for each node that failed any check; passing nodes do not
   * appear. It also records, per node, a file element with owner, group and permission children in
   * resultSet.
   */
  public static Hashtable<String, List<String>> checkFileAttributes(String validNodeArr[], String file, String fileDescription,Hashtable<String,Hashtable<String, FileInfo>> nodeFileInfoTable , String refOwner, String refGroup, String refPermissions, ResultSet resultSet)
    
    {
    /** For each node check file owner, group and permissions against the reference values, or for consistency across the nodes where no reference value is given **/
    Hashtable<String,List<String>> failedNodes = new Hashtable<String,List<String>>();
    
    Hashtable<String,List<String>> consistOwner   = new Hashtable<String,List<String>>();
    
    Hashtable<String,List<String>> consistGroup   = new Hashtable<String,List<String>>();
    
    Hashtable<String,List<String>> consistPerms   = new Hashtable<String,List<String>>();
    
    List<String> nodeErrors = null;
    
    List<CollectionElement> fileCollectionElementList = new ArrayList<CollectionElement>();
    List<CollectionElement> ownerCollectionElementList = new ArrayList<CollectionElement>();
    List<CollectionElement> groupCollectionElementList = new ArrayList<CollectionElement>();
    List<CollectionElement> permissionsCollectionElementList = new ArrayList<CollectionElement>();
    
    
    for (String node : validNodeArr)
      { 
      // A fresh list for each node. The same object is stored in failedNodes, so messages added
      // after the put still show up there.
      nodeErrors = new ArrayList<String>();
      Hashtable<String, FileInfo>  nodeFileList = nodeFileInfoTable.get(node);
      
      CollectionElement fileCollectionElement = new CollectionElement(file, null, null
          , null, fileDescription, 1);
    
      CollectionElement ownerCollectionElement = new CollectionElement(ReportUtil.OWNER, null, null
          , null, ReportUtil.OWNER, 1);

      CollectionElement groupCollectionElement = new CollectionElement(ReportUtil.GROUP, null, null
          , null, ReportUtil.GROUP, 1);

      CollectionElement permissionsCollectionElement = new CollectionElement(ReportUtil.PERMISSION, null, null
          , null, ReportUtil.PERMISSION, 1);

      fileCollectionElement.addChild(ownerCollectionElement);
      fileCollectionElement.addChild(groupCollectionElement);
      fileCollectionElement.addChild(permissionsCollectionElement);
      
      resultSet.addCollectionElement(node, fileCollectionElement);
      fileCollectionElementList.add(fileCollectionElement);
      
      // The test is on the local platform and is repeated for each node. Off Unix the child
      // elements stay out of these lists, so the consistency passes below mark only the file
      // elements.
      if(new SystemFactory().CreateSystem().isUnixSystem()) {
        ownerCollectionElementList.add(ownerCollectionElement);
        groupCollectionElementList.add(groupCollectionElement);
        permissionsCollectionElementList.add(permissionsCollectionElement);
      }
      
      // Built only from the non-null references. Owner "grid" and permissions "755" with no group
      // give "Owner=grid; Permissions=755". It stays null when no reference is given.
      String referenceValue = null;
      
      if(refOwner!=null) {
        referenceValue = "Owner="+refOwner;
        ownerCollectionElement.setExpectedValue(refOwner);
      }
      
      if(refGroup!=null) {

        if (referenceValue != null) {
          referenceValue += "; Group="+refGroup;
        }
        else {
          referenceValue = "Group="+refGroup;
        }
        
        groupCollectionElement.setExpectedValue(refGroup);
      }
      
      if(refPermissions!=null) {

        if (referenceValue != null) {
          referenceValue += "; Permissions="+refPermissions;
        }
        else {
          referenceValue = "Permissions="+refPermissions;
        }
        
        permissionsCollectionElement.setExpectedValue(refPermissions);
      }
      
      fileCollectionElement.setExpectedValue(referenceValue);

      // A node with no table, or an empty one, fails with message 4160 but gets no status on
      // resultSet or on its collection elements.
      if (nodeFileList != null && nodeFileList.size() > 0)
        {
        boolean nodeFailed = false;
          {
          FileInfo nodeFileInfo = (FileInfo) nodeFileList.get(file);
          if ("1".equals(nodeFileInfo.getStatus()))
            {
            resultSet.addResult(node, 3);
            ErrorDescription error = new ErrorDescription(nodeFileInfo.getErrorString());
            resultSet.addErrorDescription(node, error);
            nodeErrors.add(nodeFileInfo.getErrorString());
            failedNodes.put(node, nodeErrors);
            nodeFailed = true;
            fileCollectionElement.setStatus(3);
            fileCollectionElement.addErrorDescription(error);

            ownerCollectionElement.setStatus(3);
            ownerCollectionElement.addErrorDescription(error);

            groupCollectionElement.setStatus(3);
            groupCollectionElement.addErrorDescription(error);

            permissionsCollectionElement.setStatus(3);
            permissionsCollectionElement.addErrorDescription(error);
            
            // The continue skips to the next node, so a node whose file information could not be
            // read never enters the consistency maps.
            continue; // the file information could not be obtained on this node
            }
          else
            {

            String nodeValue = "Owner="+nodeFileInfo.getFileOwner() +"; Group="+nodeFileInfo.getFileGroup() + "; Permissions="+nodeFileInfo.getFilePermissions() ;
            
            fileCollectionElement.setValue(nodeValue);
            ownerCollectionElement.setValue(nodeFileInfo.getFileOwner()==null?"N/A":nodeFileInfo.getFileOwner());
            groupCollectionElement.setValue(nodeFileInfo.getFileGroup()==null?"N/A":nodeFileInfo.getFileGroup());
            permissionsCollectionElement.setValue(nodeFileInfo.getFilePermissions()==null?"N/A":nodeFileInfo.getFilePermissions());

            Trace.out("Checking file: " + nodeFileInfo.getFileName() + "\n Owner: " + nodeFileInfo.getFileOwner() + "\n" + " Group: " +
                            nodeFileInfo.getFileGroup() + "\n" + " Perms: " + nodeFileInfo.getFilePermissions() + "\n");

            // Check the file Owner
            if (refOwner != null  && refOwner.length() > 0 )
              {
              if (!((nodeFileInfo.getFileOwner()).equalsIgnoreCase(refOwner)))
                {
                resultSet.addResult(node, 3);
                String errorMessage = s_gMsgBundle.getMessage("2031", true, new String[]
                  {
                          nodeFileInfo.getFileName(), node, refOwner, nodeFileInfo.getFileOwner()});
                ErrorDescription error = new ErrorDescription(errorMessage);
                resultSet.addErrorDescription(node, error);
                nodeErrors.add(errorMessage);
                fileCollectionElement.setStatus(3);
                fileCollectionElement.addErrorDescription(error);

                ownerCollectionElement.setStatus(3);
                ownerCollectionElement.addErrorDescription(error);

                nodeFailed = true;
                }
              }
            else
              {
              // Nodes whose value is null are left out of the grouping, here and for group and
              // permissions, so they can neither cause nor receive a consistency error.
              List<String> ownerNodes = null;
              if( nodeFileInfo.getFileOwner() != null ) {
                ownerNodes = consistOwner.get(nodeFileInfo.getFileOwner());
                if (ownerNodes == null)
                  {
                  ownerNodes = new ArrayList<String>();
                  }
                ownerNodes.add(node);
                consistOwner.put(nodeFileInfo.getFileOwner(), ownerNodes);
                }
              }

            // Check the Group reference value.
            if (refGroup != null  && refGroup.length() > 0 )
              {
              if (!(nodeFileInfo.getFileGroup().equalsIgnoreCase(refGroup)))
                {
                resultSet.addResult(node, 3);
                String errorMessage =
                                s_gMsgBundle.getMessage("2032", true, new String[]
                                  {
                                          nodeFileInfo.getFileName(), node, refGroup, nodeFileInfo.getFileGroup()});
                ErrorDescription error = new ErrorDescription(errorMessage);
                resultSet.addErrorDescription(node, error);
                nodeErrors.add(errorMessage);
                fileCollectionElement.setStatus(3);
                fileCollectionElement.addErrorDescription(error);

                groupCollectionElement.setStatus(3);
                groupCollectionElement.addErrorDescription(error);
                nodeFailed = true;
                }
              }
            else
              {
              List<String> groupNodes = null;
              if(nodeFileInfo.getFileGroup() != null) {
                groupNodes = consistGroup.get(nodeFileInfo.getFileGroup());
                if (groupNodes == null)
                  {
                  groupNodes = new ArrayList<String>();
                  }
                groupNodes.add(node);
                consistGroup.put(nodeFileInfo.getFileGroup(), groupNodes);
                }
              }
            
            // Check the file permissions with reference values.
            if (refPermissions != null  && refPermissions.length() > 0 )
              {
              if (!(nodeFileInfo.getFilePermissions().equalsIgnoreCase(refPermissions)))
                {
                resultSet.addResult(node, 3);
                String errorMessage = s_gMsgBundle.getMessage("2033",
                                true, new String[]
                                  {
                                          nodeFileInfo.getFileName(), node,
                                          refPermissions, nodeFileInfo.getFilePermissions()});
                ErrorDescription error = new ErrorDescription(errorMessage);
                resultSet.addErrorDescription(node, error);
                fileCollectionElement.setStatus(3);
                fileCollectionElement.addErrorDescription(error);

                permissionsCollectionElement.setStatus(3);
                permissionsCollectionElement.addErrorDescription(error);

                nodeErrors.add(errorMessage);
                nodeFailed = true;
                }
              }
            else
              {
              List<String> permNodes = null;
              if( nodeFileInfo.getFilePermissions() != null) {
                permNodes = consistPerms.get(nodeFileInfo.getFilePermissions());
                if (permNodes == null)
                  {
                  permNodes = new ArrayList<String>();
                  }
                permNodes.add(node);
                consistPerms.put(nodeFileInfo.getFilePermissions(), permNodes);
                }
              }

            if (nodeFailed)
              {
              failedNodes.put(node, nodeErrors);
              }
            }
          }
        }
      else
        {
        String error = s_msgBundle.getMessage("4160", false);
        nodeErrors.add(error);
        failedNodes.put(node, nodeErrors);
        }
      }
    
    // now compare the multiple values that were obtained above.
    if ((refOwner == null  || (refOwner != null  && refOwner.length() == 0)) &&
        consistOwner.keySet().size() > 1)
      {

      for (Enumeration e= consistOwner.keys(); e.hasMoreElements();)
        {
        String owner = (String) e.nextElement();
        List<String> ownerNodes = (List<String>)consistOwner.get(owner);
        for (String ownNode : ownerNodes)
          {
          Hashtable<String, FileInfo> nodeFileList  = (Hashtable<String, FileInfo>)nodeFileInfoTable.get(ownNode);
          
          if (nodeFileList == null )
            continue; // this node didn't verify properly. So continue.
         
          FileInfo nodeFileInfo = (FileInfo) nodeFileList.get(file);
          
          if ("1".equals(nodeFileInfo.getStatus()))
            continue; // this node didn't verify properly. So continue.

          resultSet.addResult(ownNode, 3);
          String errorMessage = s_gMsgBundle.getMessage("2027", true, new String[]
            {
                    nodeFileInfo.getFileName(), owner, ownNode});
          ErrorDescription error = new ErrorDescription(errorMessage);
          resultSet.addErrorDescription(error);

          // Consistency belongs to the whole node set, so the error goes onto every node's file
          // element, not only ownNode's. With five nodes split 3 and 2 between two owners, all
          // five nodes are reported and each file element receives five errors.
          for(CollectionElement element:fileCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }
          

          for(CollectionElement element:ownerCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }

          // The consistency error is appended to the node's existing list, so reference errors and
          // consistency errors for one node end up together.
          nodeErrors = failedNodes.get(ownNode);
          if (nodeErrors == null)
            {
            nodeErrors = new ArrayList<String>();
            }
          nodeErrors.add(errorMessage);
          failedNodes.put(ownNode, nodeErrors);
          }
        }
      }
    
    if ((refGroup == null  || (refGroup != null  && refGroup.length() == 0)) &&
        consistGroup.keySet().size() > 1)
      {

      for (Enumeration e= consistGroup.keys(); e.hasMoreElements();)
        {
        String group = (String) e.nextElement();
        List<String> grpNodes = (List<String>)consistGroup.get(group);
        for (String grpNode : grpNodes)
          {
          Hashtable<String, FileInfo> nodeFileList  = (Hashtable<String, FileInfo>)nodeFileInfoTable.get(grpNode);
          if (nodeFileList == null )
            continue; // this node didn't verify properly. So continue.

          FileInfo nodeFileInfo = (FileInfo) nodeFileList.get(file);

          if ("1".equals(nodeFileInfo.getStatus()))
            continue; // this node didn't verify properly. So continue.

          resultSet.addResult(grpNode, 3);
          String errorMessage = s_gMsgBundle.getMessage("2028", true, new String[]
            {
                    nodeFileInfo.getFileName(), group});
          ErrorDescription error = new ErrorDescription(errorMessage);
          resultSet.addErrorDescription(error);

          for(CollectionElement element:fileCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }
          

          for(CollectionElement element:groupCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }

          
          nodeErrors = failedNodes.get(grpNode);
          if (nodeErrors == null)
            {
            nodeErrors = new ArrayList<String>();
            }
          nodeErrors.add(errorMessage);
          failedNodes.put(grpNode, nodeErrors);
          }
        }
      }
    
    if ((refPermissions == null  || (refPermissions != null  && refPermissions.length() == 0)) &&
        consistPerms.keySet().size() > 1)
      {

      for (Enumeration e= consistPerms.keys(); e.hasMoreElements();)
        {
        String perm = (String) e.nextElement();
        List<String> permNodes = (List<String>)consistPerms.get(perm);
        for (String permNode : permNodes)
          {
          Hashtable<String, FileInfo> nodeFileList  = (Hashtable<String, FileInfo>)nodeFileInfoTable.get(permNode);
          
          if (nodeFileList == null )
            continue; // this node didn't verify properly. So continue.
         
          FileInfo nodeFileInfo = (FileInfo) nodeFileList.get(file);
          
          if ("1".equals(nodeFileInfo.getStatus()))
            continue; // this node didn't verify properly. So continue.

          resultSet.addResult(permNode, 3);
          String errorMessage = s_gMsgBundle.getMessage("2029", true, new String[]
            {
                    nodeFileInfo.getFileName(), perm});
          ErrorDescription error = new ErrorDescription(errorMessage);
          resultSet.addErrorDescription(error);

          for(CollectionElement element:fileCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }
          

          for(CollectionElement element:permissionsCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }
          
          nodeErrors = failedNodes.get(permNode);
          if (nodeErrors == null)
            {
            nodeErrors = new ArrayList<String>();
            }
          nodeErrors.add(errorMessage);
          failedNodes.put(permNode, nodeErrors);
          }
        }
      }
    
    return failedNodes;
    }
  
  /**
   * Sorts each node of verResultSet into succNodes, incompatibleNodes or failNodes and gives it
   * status 1, 3 or 2 in resultSet. report only controls tracing and printing; error descriptions
   * are added either way.
   */
  private static void checkGetExectaskVerResults(ResultSet resultSet, ResultSet verResultSet, Collection<String> succNodes, Collection<String> failNodes, Collection<String> incompatibleNodes, boolean report)
    {
    Hashtable t = verResultSet.getResultTable();
    for (Enumeration e = t.keys(); e.hasMoreElements();)
      {
      String node = (String) e.nextElement();
      Result result = (Result) t.get(node);
      // A status of 1 requires a non-empty result info set, since firstElement throws on an empty
      // Vector.
      if (result.getStatus() == 1)
        {
        /** If the result is successful then load the exectask version as it would be the first element in this vector, cast it to string and compare it with the supported exectask version **/
        String exectaskVersion = (String) result.getResultInfoSet().firstElement();
        Trace.out("Exectask version on node '" + node + "' is '" + exectaskVersion + '"');
        
        if(compatibleExectask(exectaskVersion)) {
          Trace.out("Compatible exectask found on node: " + node);
          succNodes.add(node);
          resultSet.addResult(node, 1);          
        }
        else {
          Trace.out("Incompatible exectask found on node: " + node);
          incompatibleNodes.add(node);
          resultSet.addResult(node, 3);
        }
      }
      else
        {
        failNodes.add(node);
        resultSet.addResult(node, 2);
        /** As there has been some problem in loading the exectask version add it as an error description to the resultset for this node so that it can be printed later on **/
        List<VerificationError> errors = result.getErrors();
        
        if(errors != null) {
          for(VerificationError error:errors) {
            // Each entry is cast to ErrorDescription, so the list must hold only that type.
            resultSet.addErrorDescription(node, (ErrorDescription)error);
          }
        }
        
        if (report)
        Trace.out("Exectask version couldn't be fetched from node: " + node);

        if (report)
          {
          ReportUtil.sureprintln(s_msgBundle.getMessage("7559", false, new String[]
            { node }));
          if(errors!=null) {
            for(VerificationError error:errors) {
              ReportUtil.printError(error.getErrorMessage());
            }
          }
          }

        // Message 7559 is added even when the node's own errors were copied above, so the node
        // carries both.
        ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7559", false, new String[]
          { node }));
        resultSet.addErrorDescription(node, errDesc);
        }
      }
    }
  public static void checkPathWriteableCreateable(String[] nodeList, String path, ResultSet resultSet, boolean quietMode)
    {
    /** First check whether the path exists and if it does then whether it is writeable or not **/
    Vector<String> succNodes = new Vector<String>();
    Vector<String> failNodes = new Vector<String>();
    Trace.out("path[" + path + "]");
    String[] succNodeList = null, failNodeList = null;
    pathExists(nodeList, path, 1, succNodes, failNodes);
    // The failing nodes must be copied out before the vectors are cleared and reused for the
    // second pass, because the parent walk below works from this array.
    failNodeList = failNodes.toArray(new String[0]);
    succNodeList = (String[]) succNodes.toArray(new String[0]);

    if (succNodes.size() > 0)
      {
      succNodes.clear();
      failNodes.clear();
      // Only nodes where the path exists get the second check, with 4. Nodes that fail it get
      // message 11931 and status 3, and they are not walked up the tree.
      pathExists(succNodeList, path, 4, succNodes,failNodes);
      resultSet.addResult(succNodes, 1);
      for (String node : succNodes)
        {
        resultSet.getResult(node).addResultInfo(path);
        }
      for(String node : failNodes) {
        String errMsg = s_gMsgBundle.getMessage("11931", true, new String[]{path, node});
        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        resultSet.addErrorDescription(node, errorDesc);
        resultSet.addResult(node, 3);
        VerificationLogData.log(errMsg);
        if (!quietMode)
          {
          ReportUtil.sureprintln(errMsg);
          }
      }
      }
    if (failNodeList.length > 0)
      {
      /** For the failed nodes check whether the parent directory exists in the path and is writeable. If this is not found then doesn't tell anything else **/
      if (path.lastIndexOf(FSEP) == -1)
        {
        return;
        }
      int lastIndex = path.lastIndexOf(FSEP);
      // For a path directly under the root, index 0 would give an empty parent, so "/" is kept
      // instead. "/u01/app/grid" gives "/u01/app" and "/u01" gives "/".
      if (lastIndex == 0)
        {
        lastIndex++;
        }
      String parent = path.substring(0, lastIndex);
      // Walk up one directory per pass. Nodes where the current ancestor exists leave the list.
      // Those passing the check with 4 succeed, with that ancestor as their result info, and the
      // rest get 11932. Nodes where it is missing go on to the next ancestor.
      while (failNodeList.length > 0)
        {
        //doesn't check if parent is null. It will never be the case.
        succNodes.clear();
        failNodes.clear();
        Trace.out("Checking path: '" + parent + "'");
        pathExists(failNodeList, parent, 1, succNodes,failNodes);
        succNodeList = (String[]) succNodes.toArray(new String[0]);
        failNodeList = (String[]) failNodes.toArray(new String[0]);
        if (succNodes.size() > 0)
          {
          succNodes.clear();
          failNodes.clear();
          pathExists(succNodeList, parent, 4, succNodes,failNodes);
          resultSet.addResult(succNodes, 1);
          for (String node : succNodes)
            {
            resultSet.getResult(node).addResultInfo(parent);
            }
          for(String node : failNodes) {
            String errMsg = s_gMsgBundle.getMessage("11932", true, new String[]{path, node});
            ErrorDescription errorDesc = new ErrorDescription(errMsg);
            resultSet.addErrorDescription(node, errorDesc);
            resultSet.addResult(node, 3);
            VerificationLogData.log(errMsg);
            if (!quietMode)
              {
              ReportUtil.sureprintln(errMsg);
              }
          }
          }
        // Stop when the ancestor has no separator or ends with one, such as a root, so the walk
        // cannot repeat on the same string. Nodes still failing at that point get no result.
        if (parent.lastIndexOf(FSEP) != -1 && parent.length() != parent.lastIndexOf(FSEP) + 1)
          {
          parent = parent.substring(0, parent.lastIndexOf(FSEP));
          Trace.out("Checking parent: '" + parent + "'     " + parent.length());
          // On Windows a bare drive such as "C:" names that drive's current directory, so FSEP is
          // appended to test the drive root.
          if (parent.length() > 0 && parent.charAt(parent.length() - 1) == (':') && getCurrentOS().toLowerCase().startsWith("windows") && parent.length() == 2)
            {
            parent = new String(parent + FSEP);
            Trace.out("Added '" + FSEP + "' to: '" + parent + "'");
            }
          }
        else
          {
          break;
          }
        }
      }
    else
      {
      return;
      }
    }

  /**
   * Returns the nodes with user equivalence in no fixed order, since it converts a HashSet. When
   * nothing needs checking, the input array is returned unchanged. resultSet may be null; results
   * are then printed rather than recorded.
   */
  public static String[] getUserEquivalentNodes(String nodeList[], ResultSet resultSet)
    {
    Set<String> nodesWithUserEquiv = new HashSet<String>();
    Collection<String> nodesToCheckUserEquiv = getFrameworkSetupNotCheckedNodes(nodeList, nodesWithUserEquiv, resultSet);
    
    if(nodesToCheckUserEquiv.isEmpty()) return nodeList;
    
    Vector<String> failNodeVect = new Vector<String>();
    Vector<String> succNodeVect = new Vector<String>();
    // Unreachable nodes are neither checked nor returned. If none is reachable, the code goes
    // straight to the end and returns whatever the set holds, which can be an empty array rather
    // than null.
    String reachableNodeArr[] = getReachableNodes((String[])nodesToCheckUserEquiv.toArray(new String[0]), resultSet, true);
            
    if(reachableNodeArr!=null && reachableNodeArr.length>0) {
      isUserEquivalence(reachableNodeArr, succNodeVect, failNodeVect);
      nodesWithUserEquiv.addAll(succNodeVect);
    
      // The set also holds any nodes it had before the check, so null is returned only when none
      // of those exist either.
      if (nodesWithUserEquiv.isEmpty())
        {
        ReportUtil.printError(s_msgBundle.getMessage("4008", true) + LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        if (resultSet != null)
          {
          resultSet.addResult(reachableNodeArr, 2);
          ErrorDescription errDesc = new ErrorDescription("4008", s_msgBundle);
          resultSet.addErrorDescription(errDesc);
          for (String node : reachableNodeArr)
            {
            errDesc = new ErrorDescription(s_msgBundle.getMessage("4098",true, new String[]{node}), s_msgBundle, "4098");
            resultSet.addErrorDescription(node, errDesc);
            }
          }
        return null;
        }
      // Some reachable nodes lack equivalence. Both groups are printed, and each failing node gets
      // status 2 with an error that also names the nodes still verified.
      if (failNodeVect.size() != 0)
        {
        String noEquivMsg = s_msgBundle.getMessage("4009", true);
        String limitedVerMsg = s_msgBundle.getMessage("0008", false);
        String failNodeArr[] = (String[]) failNodeVect.toArray(new String[failNodeVect.size()]);
        String succNodeArr[] = (String[]) succNodeVect.toArray(new String[succNodeVect.size()]);
        ReportUtil.printWarning(noEquivMsg);
        ReportUtil.sureprintNodelist(failNodeVect);
        ReportUtil.sureprintln(limitedVerMsg);
        ReportUtil.sureprintNodelist(succNodeVect);
        if (resultSet == null)
          {
          ReportUtil.reportFormatPrintln(noEquivMsg +strArr2List(failNodeArr, ", "));
          ReportUtil.reportFormatPrintln(limitedVerMsg + strArr2List(succNodeArr, ", "));
          }

        if (resultSet != null && failNodeArr != null && failNodeArr.length != 0)
          {
          resultSet.addResult(failNodeArr, 2);

          for (String node : failNodeArr)
            {
            String nodeNoEquivMsg = noEquivMsg + " " + node;
            ErrorDescription errDesc = new ErrorDescription(nodeNoEquivMsg + LSEP + limitedVerMsg + strArr2List(succNodeArr, ", "));
            resultSet.addErrorDescription(node, errDesc);
            Trace.out("User Equivalence OK for nodes: '" + strArr2List(succNodeArr, ", ") + "'\nError Message: '" + errDesc.getErrorMessage());
            }
          }
        }
    }
    // Status 1 goes to every returned node, including those not checked in this call.
    if(resultSet!=null) resultSet.addResult(nodesWithUserEquiv, 1);
    return (String[]) nodesWithUserEquiv.toArray(new String[0]);
    }

    /**
     * Returns the list of nodes from the given node list having user equivalence
     *
     * @param nodeList of type String[] node list
     * @return : String[]  list of nodes having user equivalence
     * 
     */
    public static String[] getUserEquivalentNodes(String[] nodeList)
    {
        ResultSet resultSet = new ResultSet();
        return getUserEquivalentNodes(nodeList, resultSet);
    }

    /**
     * Checks for the user equivalence condition on all the nodes
     *
     * @param nodeList: String[] list of nodes on which user equivalence is to be checked
     * @param succNodeVect : Vector<String>  The successful Nodes
     * @param failNodeVect : Vector<String>  The failed Nodes
     * @return : boolean  true of there is user equivalence on all nodes, false otherwise
     * 
     */
    
    public static boolean isUserEquivalence(String[] nodeList, Vector<String> succNodeVect,
            Vector<String> failNodeVect)
    {
        //Clear the result vectors first
        succNodeVect.clear();
        failNodeVect.clear();

        ResultSet resultSet = new ResultSet();

        // Only the nodes returned here are checked below. If none are returned, the method reports
        // success without running the equivalence check.
        Collection<String> nodesToCheckUserEquiv=
            getFrameworkSetupNotCheckedNodes(nodeList, succNodeVect, resultSet);
        if (nodesToCheckUserEquiv.isEmpty())
            return true;

        ResultSet userEquivResultSet = new ResultSet();

        new GlobalExecution().checkUserEquiv(nodesToCheckUserEquiv.toArray(new String[0]),
                userEquivResultSet);

        Trace.out("VerificationUtil:: checkUserEquiv() performed!!");

        Hashtable t = userEquivResultSet.getResultTable();
        Enumeration e = t.keys();

        while (e.hasMoreElements()) {

            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);

            // Status 1 is the only value counted as success; any other status puts the node in
            // failNodeVect.
            if (result.getStatus() == 1 ) {
                succNodeVect.add(node);
                Trace.out("User Equivalence exists on on node: "+ node);
            } else
            {
                failNodeVect.add(node);
                Trace.out("User Equivalence couldn't be performed on node: "+ node);
    
            }

        }

        // An empty result table also counts as success, because only nodes listed with a non-1
        // status make this false.
        if (failNodeVect.size() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Checks for user equivalence on specified node
     *
     * @param  node : String  Node on which to check user equivalence
     * @param  displayErr : boolean  should we display error message?
     * @returns  : boolean  true if there is user equivalence on the node, false otherwise
     * 
     */

    public static boolean isUserEquivalenceOnNode(String node,
                                                  boolean displayErr){
        boolean nodeReachable = false;
        HashMap<String, String> failedNode = new HashMap<String, String>();
        HashMap<String, String> succNode = new HashMap<String, String>();

        // Reachability is tested before equivalence, so message 4097 (unreachable) and 4098 (no
        // equivalence) never both come from one call.
        try {
            nodeReachable =
                    areNodesReachable(new String[] {node}, succNode, failedNode);
        } catch (NetworkException e) {
            if (displayErr) {
            VerificationLogData.addGlobalErrorOnce("Prvf",
                                                   "4097", false,
                                                   new String[] {node},
                                                   new String[]{e.getMessage()},
                                                   new String[] {node});
            }
            return false;

        }
        
        if (!nodeReachable) {
            if (displayErr) {
            VerificationLogData.addGlobalErrorOnce("Prvf",
                                                   "4097", false,
                                                   new String[] {node}, null,
                                                   new String[] {node});
            }
            return false;
        }
        if (!VerificationUtil.isUserEquivalence(new String[] {node},
                                                new Vector<String>(),
                                                new Vector<String>())) {
            if (displayErr) {
            VerificationLogData.addGlobalErrorOnce("Prvf",
                                                   "4098", false,
                                                   new String[] {node}, null,
                                                   new String[] {node});
            }
            return false;
        }        
        
        return true;
    }



    /**
     * This method constructs java hashmaps containing
     * nodes that can be reached successfully from the current node.
     * However this setup/connectivity from VerificationFramework
     * downward may or may not exist on the node being checked.
     * Reachable - Final Decision is yet to be made
     *
     * @param nodeList : String[] list of nodes
     * @param succNodes : HashMap  successful nodes
     * @param failedNodes : HashMap  failed nodes
     * @return       true if all nodes are reachable. If some nodes
     *              are not reachable then it returns false.
     * @throws NetworkException
     * 
     */
    public static boolean areNodesReachable(String[] nodeList,
                                            HashMap<String, String> succNodes,
                                            HashMap<String, String> failedNodes)
        throws NetworkException
    {
        // Both maps are emptied first, so anything the caller put in them is lost. On a
        // NetworkException they stay empty.
        succNodes.clear();
        failedNodes.clear(); //clear the result maps

        // Parallel arrays: index i of both refers to nodeList[i], and the error text is read only
        // for unreachable nodes.
        boolean nodeConArray[]  = new boolean[nodeList.length];
        String  nodeErrorArray[] =new String[nodeList.length];
        try
        {
        	new VerifyNetwork().checkReachFromLocalNode(nodeList, nodeConArray,
                    nodeErrorArray);
        }
        catch(NetworkException e)
        {
        	Trace.out("NetworkException "+ e);
        	throw e;
        }
        
        Trace.out("VerificationUtil::   checkReachFromSrcNode() performed!!");

         // nodeConArray elements corresponds to nodeList elements. If values
         // are true, then that corresponding node is reachable via exec.
        for (int i = 0; i < nodeList.length; i++)
        {
            // Duplicate entries in nodeList collapse to one map key, and the later entry decides
            // which map holds the node.
            String node = nodeList[i];

            if (nodeConArray[i]) {
                succNodes.put(node, "");
                Trace.out("Node '"+node+"' is reachable");
            } else {
                failedNodes.put(node, nodeErrorArray[i]);
                Trace.out("Node '"+node+"' is not reachable");
            }
        }

        if (failedNodes.size() == 0) {
            return true;
        }

        return false; //failedNodes can be extracted from the passed 'failedNodes' map

    }
      // end areNodesReachable()


    /**
     * This method constructs java hashtable containing
     * nodes that can be reached successfully at least from
     * one node Verification.
     * Reachable - Final Decision is yet to be made
     *
     * @param nodeList: String[] list of nodes
     * @param resultSet: Resultset Result set for an operation of the resultset created on the calling context
     * @return List of reachable nodes
     * 
     */
    public static String[] getReachableNodes(String[] nodeList,
                                             ResultSet resultSet)
    {
        return getReachableNodes(nodeList, resultSet, true);
    }


    /**
     * This method returns the list of nodes which we are able to successfully
     * reach from this node.
     *
     * @param nodeList : String[] nodes to check for reach ability
     * @param resultSet : ResultSet  Result set for an operation of the resultset created on the calling context
     * @param bShowErr : out the stdout and stderr
     * @return : String[] List of reachable nodes
     */
    public static String[] getReachableNodes(String[] nodeList,
                                             ResultSet resultSet,
					     boolean bShowErr)
    {

        Set<String> reachableNodes = new HashSet<String>();
        // Nodes already settled by this call are put straight into reachableNodes and are never
        // probed again.
        Collection<String> nodesToCheckReachability = getFrameworkSetupNotCheckedNodes(
        								nodeList,
        								reachableNodes,
        								resultSet
        								);
        if (nodesToCheckReachability.isEmpty())
            return reachableNodes.toArray(new String[0]);

        HashMap<String, String> succNodes = new HashMap<String, String>();
        HashMap<String, String> failedNodes = new HashMap<String, String>();
			try
			{
				areNodesReachable
				(nodesToCheckReachability.toArray(new String[0]),
						succNodes, failedNodes);
				reachableNodes.addAll(succNodes.keySet());
			}
			catch(NetworkException e)
			{
				Trace.out("NETWORKEXCEPTION: "+e.getMessage());
				String displayError= e.getMessage();
				if(bShowErr)
				{
					ReportUtil.printError(displayError + LSEP+s_msgBundle.getMessage("0007",false));
					ReportUtil.reportFormatPrintln( displayError+LSEP+s_msgBundle.getMessage("0007",false));
				}


				// A null resultSet skips all result recording. Output to the report still depends
				// only on bShowErr.
				if(resultSet != null)
				{
					ErrorDescription errDesc = new ErrorDescription
					(s_msgBundle.getMessage("4095",
					                        false,
					                        new String[] {strArr2String(nodeList)})+
									LSEP+e.getMessage());
					resultSet.addErrorDescription(errDesc);
					// Every input node is marked status 2, including any settled before the probe,
					// and the method returns null rather than an empty array.
					resultSet.addResult(nodeList, 2);
				}
				return null;
			}
        
        if (reachableNodes.isEmpty()) {
            // Nothing reachable
        	if(succNodes.size()==0)
        	{
        		String displayError= "";
        		if(bShowErr)
        		{
        			ReportUtil.printError(displayError + LSEP+s_msgBundle.getMessage("0007",false));
        			ReportUtil.reportFormatPrintln( displayError+LSEP+s_msgBundle.getMessage("0007",false));
        		}
        		

        		if(resultSet != null)
        		{
        			ErrorDescription errDesc = new ErrorDescription
        			("4095"
        					, s_msgBundle);

        			resultSet.addErrorDescription(errDesc);
        			resultSet.addResult(nodeList, 2);
        			// add an error for each failed node as well
        			if(failedNodes.size()>0)
        			{

        				Set<String> nodes = failedNodes.keySet();
                        for (String node : nodes) {
        					errDesc = new ErrorDescription
        					(s_msgBundle.getMessage("4097",false,new String[]{node})+LSEP+
        							failedNodes.get(node));
        					resultSet.addErrorDescription(node,errDesc);
               			    Trace.out("Adding error: "+ errDesc.getErrorMessage());

        				}
        			}
        		}
        		// Null here means nothing was reachable, so callers have to treat null and an
        		// empty array alike, as isNodeReachable does.
        		return null;

        	}

        } else {

            // Per-node error descriptions and status 2 for the unreachable nodes are recorded only
            // when bShowErr is set. With it unset, only the reachable nodes get a result below.
            if ((failedNodes.size() != 0) && (bShowErr)) {
            		String limitedVerMsg = s_msgBundle.getMessage("0008", false);
            		String notReachable = s_msgBundle.getMessage("4096",true);

                ReportUtil.sureprintln(strCollection2String(failedNodes.keySet(),
                                                            ", "));
                ReportUtil.sureprintln(limitedVerMsg);
                ReportUtil.sureprintNodelist(reachableNodes);

               if (failedNodes.size() > 0) {
                    for (String node : failedNodes.keySet()) {

                        String notReachableMsg= notReachable+ " " + node;

                        Trace.out("notReachableMsg: '"+notReachableMsg+"'");

                        notReachableMsg +=LSEP+ failedNodes.get(node);

                        Trace.out("node failure msg: '"+failedNodes.get(node)+"'");

                        ErrorDescription errDesc = new ErrorDescription
                        				 (notReachableMsg
                        				  +LSEP+limitedVerMsg+
                                strCollection2String(reachableNodes, ", "));
                        if (resultSet != null) {
                            resultSet.addErrorDescription(node, errDesc);
                            resultSet.addResult(node, 2);
                       	    Trace.out("Failed node: '" + node + "'\nError Message: '" + 
                       	    		errDesc.getErrorMessage());
                        
                        } else 
                        {
                            Trace.out("NO RESULT SET FOR MESSAGE!!: Failed node: '" + node + "'" +
                                    "\nError Message: '" + errDesc.getErrorMessage());
                        }
                    }
                }
            }

        }
    
        if (resultSet != null) {
            // The reachable nodes, both pre-settled and newly probed, are recorded with status 1
            // in a single call.
            resultSet.addResult(reachableNodes, 1);
        } 


        // The order follows a HashSet, not nodeList.
        return reachableNodes.toArray(new String[0]);
    }

    /**
     * This method returns the list of nodes which we are able to successfully
     * reach from this node.
     *
     * @param nodeList : String[]  nodes to check for reach ability
     * @return : String[] list of reachable nodes
     * 
     */
    public static String[] getReachableNodes(String[] nodeList)
    {
        return getReachableNodes(nodeList, null);
    }
    
    /**
     * Checks if the Node is reachable or not
     * @param node :String - The node
     * @return  boolean
     */
    public static boolean isNodeReachable (String node) {
    	Trace.out("==== Checking rechability of node: " + node);
    	String [] nodelist = {node};
    	// No output and no result set, so this check is silent, and both null and an empty array
    	// mean unreachable.
    	String [] noderslt = getReachableNodes(nodelist, null, false);
    	if ( null == noderslt || noderslt.length == 0  ){
    		return false;
    	}
    	return true;
    }

    /**
     * This method accepts list of nodes as the input and
     * return the list of nodes on which CRS is installed
     * if all the input nodes have CRS installed the input
     * node array is returned else when CRS is not installed
     * on any node then null is returned.
     *
     * @param nodeList : String[]  nodes which may not have CRS installed
     * @param resultSet : ResultSet  Result set for an operation of the resultset created on the calling context
     * @return : String[]  nodes with CRS installed on them
     * 
     */
    public static String[] getNodesWithCRSInstall(String[] nodeList,
                                                  ResultSet resultSet)
    {
        return getNodesWithCRSInstall(nodeList, resultSet, false);
    }

    /**
     * This method accepts list of nodes as the input and
     * return the list of nodes on which CRS is installed
     * if all the input nodes have CRS installed the input
     * node array is returned else when CRS is not installed
     * on any node then null is returned.
     *
     * @param nodeList : String[] nodes which may not have CRS installed
     * @param resultSet Result set for an operation of the resultset created on the calling context
     * @param mute quietly?
     * @return : String[] nodes with CRS installed on them
     * 
     */
    public static String[] getNodesWithCRSInstall(String[] nodeList,
                                                  ResultSet resultSet,
                                                  boolean mute)
    {
        // When CRS is on every node, the caller gets back the very array it passed in, not a copy.
        String[] validNodeArr = nodeList;
        Vector<String> failNodeVect = new Vector<String>();
        Vector<String> succNodeVect = new Vector<String>();

        Trace.out("nodeList='" + strArr2List(nodeList) + "'");
        VerificationLogData.logFine(LSEP + "nodeList='" +
                                    strArr2List(nodeList) + "'");

        boolean crsInstallOnAll = isCRSInstalled(nodeList, succNodeVect,
                                                 failNodeVect, resultSet,
                                                 mute);

        if (crsInstallOnAll == false) {

            // Null is returned only when no node succeeded. Callers must check for null before
            // using the array.
            if (succNodeVect.size() == 0) {

                if (!mute) {
                    ReportUtil.sureprintln(s_msgBundle.getMessage("0007",false));
                }

                return null;
            } else if (failNodeVect.size() != 0) {

                if (!mute) {
                	ReportUtil.printWarning(s_msgBundle.getMessage("4038",true));
                    ReportUtil.sureprintNodelist(failNodeVect);
                    ReportUtil.sureprintln(s_msgBundle.getMessage("0008",false));
                    ReportUtil.sureprintNodelist(succNodeVect);
                }

                String[] invalidNodeArr = failNodeVect.toArray(new String[failNodeVect.size()]);
                validNodeArr = succNodeVect.toArray(new String[succNodeVect.size()]);
            }

        }

        return validNodeArr;
    }


    /**
     * This method substracts two string arrays.
     * ie. it returns resultant array = masterArr - subArr (eliminated string array)
     *
     * @param masterArr : String[]  master string array
     * @param subArr : String[]  sub string array
     * @return : String[]  resultant string array
     * 
     */
    public static String[] diffStringArr(String[] masterArr, String[] subArr)
    {
        // eliminate subArr from the masterArr & return resultant array
        Vector<String> resultVect = new Vector<String>();

        // Nested scan, so cost grows with both lengths. Order and repeats of masterArr entries are
        // kept unless the value occurs in subArr, so {"a","b","a","c"} minus {"a"} gives
        // {"b","c"}.
        for (int i = 0; i < masterArr.length; i++) {

            boolean toInclude = true;

            //check whether masterArr[i] exists in subArr
            for (int j = 0; j < subArr.length; j++) {

                // Matching is exact and case-sensitive, and every subArr element must be non-null.
                if (subArr[j].equals(masterArr[i])) {
                    toInclude = false;

                    break;
                }

            }

            if (toInclude) {
                resultVect.add(masterArr[i]);
            }

        }

        return resultVect.toArray(new String[resultVect.size()]);
    }

    /**
     * This method retrieves the display name of the given
     * daemon.
     *
     * @param daemonTag : String  the daemon tag
     * @return String display name of the given daemon
     * 
     */
    public static String getDaemonDisplayName(String daemonTag)
    {
        String daemonDispName;

        // The tag is matched without regard to case, but the lookup always uses the lower-case
        // name. Any other tag is returned unchanged.
        if (daemonTag.equalsIgnoreCase("crsd")) {

            daemonDispName = VDMUtil.getDaemonDisplayName("crsd");

            // report an error if the name was not found
            if (daemonDispName == null) {
               // When the lookup finds no name, the error is logged and null is still returned to
               // the caller.
               VerificationLogData.addGlobalErrorOnce("Prvf",
                                                      "9006", false, null,null, new String[] { getLocalNode() });
            }

        } else if (daemonTag.equalsIgnoreCase("ocssd")) {

            daemonDispName = VDMUtil.getDaemonDisplayName("ocssd");

            // report an error if the name was not found
            if (daemonDispName == null) {
                VerificationLogData.addGlobalErrorOnce("Prvf", "9007", false, null,null, new String[]{getLocalNode()});
            }

        } else if (daemonTag.equalsIgnoreCase("evmd")) {

            daemonDispName = VDMUtil.getDaemonDisplayName("evmd");

            // report an error if the name was not found
            if (daemonDispName == null) {
                VerificationLogData.addGlobalErrorOnce("Prvf", "9008", false, null, null, new String[]{getLocalNode()});
            }

        } else {
            daemonDispName = daemonTag;
        }

        return daemonDispName;
    }

    /**
     * This method retrieves the internal name of the given
     * daemon.
     *
     * @param daemonTag : String  the daemon tag
     * @return String internal name of the given daemon
     * 
     */
    public static String getDaemonInternalName(String daemonTag)
    {
        String daemonIntlName;

        // Same scheme as getDaemonDisplayName, but with messages 9009 to 9011 for a missing
        // internal name.
        if (daemonTag.equalsIgnoreCase("crsd")) {

            daemonIntlName = VDMUtil.getDaemonInternalName("crsd");

            // report an error if the name was not found
            if (daemonIntlName == null) {
                VerificationLogData.addGlobalErrorOnce("Prvf", "9009", false, null, null, new String[]{getLocalNode()});
            }

        } else if (daemonTag.equalsIgnoreCase("ocssd")) {

            daemonIntlName = VDMUtil.getDaemonInternalName("ocssd");

            // report an error if the name was not found
            if (daemonIntlName == null) {
                VerificationLogData.addGlobalErrorOnce("Prvf", "9010", false, null,null, new String[]{getLocalNode()});
            }

        } else if (daemonTag.equalsIgnoreCase("evmd")) {

            daemonIntlName = VDMUtil.getDaemonInternalName("evmd");

            // report an error if the name was not found
            if (daemonIntlName == null) {
                VerificationLogData.addGlobalErrorOnce("Prvf","9011", false, null, null, new String[]{getLocalNode()});
            }

        } else {
            daemonIntlName = daemonTag;
        }

        return daemonIntlName;
    }

    /**
     * Returns the message bundle for the given facility.
     *
     * @param facility : String  the message facility
     * @return : MessageBundle  the message bundle
     */
    public static MessageBundle getMessageBundle(String facility)
    {
        return MessageBundle.getMessageBundle(facility);
    }


    /**
     * This method retrivies the value of the given environment variable on the local node.
     * Returns Null is the value is invalid
     *
     * @param envVar : String  environment vairable
     * @return : String value of the given environment variable
     * 
     */
    public static String getEnv(String envVar)
    {
        String value = null;
        NativeResult nativeRes;

        NativeSystem nativeSys = new SystemFactory().CreateSystem();

        nativeRes = nativeSys.getEnvironment(envVar);

        // A null result and a failed status both give null, so callers cannot tell an unset
        // variable from a failed query.
        if ((nativeRes != null) && nativeRes.getStatus()) {
            value = nativeRes.getStringResult();
        } else {
            value = null;
        }

        if (Trace.isLevelEnabled(3)) {
            Trace.out("==== getEnv reports: " + envVar + "=" + value);
        }

        return value;
    }


    /**
     * Returns a string representation of an environment variable
     * on the given node.  Returns null if no such value exists.
     *
     * @param nodeName : String  node to execute on
     * @param envVar : String  name of environment variable to check
     * @return : String  value of envVar
     * 
     */
    public static String getEnv(String nodeName, String envVar)
    {
        
        // The local node is read directly, and only other nodes go through a remote query.
        if (isLocalNode(nodeName)) {
            return getEnv(envVar);
        } else {

            String value = null;
            GlobalExecution globalExec = new GlobalExecution();
            ResultSet envResultSet = new ResultSet();
            
            globalExec.getSysParam(new String[] {nodeName}, envVar,
                                   envResultSet);
            
            Hashtable<String, Result> ht = new Hashtable<String, Result>();
            ht = envResultSet.getResultTable();

            Enumeration e = ht.keys();

            while (e.hasMoreElements()) {

                String node = (String) e.nextElement();
                Result result = (Result) ht.get(node);

                // Only status 1 gives a value, taken from the first entry of the result info. A
                // failed node leaves the value null.
                if (result.getStatus() == 1) {
                    value = (String) result.getResultInfoSet().elementAt(0);
                    Trace.out("Retrieved value of an Environment Variable "+
                              envVar + " from node: " + node +
                              " The Value is :" + value);
                } else
                {
                    Trace.out("Failed to retrieved value of an Environment Variable "+
                              envVar + " from node: " + node);
                }

            }
            return value;
        }
    }// end getEnv


    /**
     * Get unique distribution ID from the system. If exception occurs from call getUniqueDistributionIDWithException()
     * then return "unknown".
     *
     * @return A unique string the identifies the local system
     */
    public static String getUniqueDistributionID()
    {
    	// Never returns null to the caller. Lookup failure is reported as the literal "unknown",
    	// and only the trace keeps the reason.
    	String udid = null;
    	
    	try
    	{
    		udid = getUniqueDistributionIDWithException();
    	}
    	catch (VerificationException ve)
    	{
    		Trace.out("Caught VerificationException with error " + ve.getMessage());
    		udid = "unknown";
    	}
    	return udid;
    }

    /**
     * Getting a unique string identify of the local system.
     * Can throw VerificationException if failed to get the string
     * @return A unique string the identifies the local system
     * @throws VerificationException The error message can be retrieved by ve.getMessage()
     */
    public static String getUniqueDistributionIDWithException() throws VerificationException
    {
        Result result = new Result(getLocalNode());
        // Depends on a freshly built Result not starting with status 1; the lookup sets 1 only
        // when it finds an ID.
        String udid = getUniqueDistributionID(result);

        // fail if none of the lookup steps found the ID
        if (result.getStatus() != 1)
        {
        	throw new VerificationException(VerificationUtil.errorCollection2String(result.getErrors()));
        }

        return udid;
    }

    /**
     * Try different methods to retrieve the Distribution ID of the system.
     * 1. From "-distid" CLI option
     * 2. From an environment variable
     * 3. By an API to the system
     * 4. Parse from cvu_config file
     * @param result the status of the retrieving
     * @return the distribution ID if found. If not found, "null" is returned
     */
    public static String getUniqueDistributionID(Result result)
    {
        // A cached good ID short-circuits the whole lookup chain, so changing the CLI option, the
        // environment or the config file after the first success has no effect in this process.
        if (!isStringGood(m_distributionID))
        {
            // check the -distid CLI option first
            Trace.out("Get the value from the CLI option -distid");
            // Precedence is fixed: CLI option, then environment variable, then the system query,
            // then the cvu_config file. The first value that passes isStringGood wins and the
            // later sources are never consulted.
            String udid = CVUVariables.getValue(CVUVariableConstants.CV_ASSUME_DISTID);
            if (!isStringGood(udid))
            {
            	// check for the environment variable
            	Trace.out("Fall back to env variable CV_ASSUME_DISTID");
            	udid = System.getenv(CVUVariableConstants.CV_ASSUME_DISTID.toString());
	            if (!isStringGood(udid))
	            {
	            	// If cannot get env value, then try to retrieve it
	            	// from the system
	            	Trace.out("Fall back to retrieve from the system");
	            	udid = sVerificationUtil.getUniqueDistributionID(result);
	            	if (!isStringGood(udid))
	            	{
	            		// Try to parse the cvu_config file.
	            		Trace.out("Fall back to retrieve from the cvu_config file");
	            		udid = VerificationUtil.getConfiguredValue(CVUVariableConstants.CV_ASSUME_DISTID.toString(), true);
	            	}
	            }
            }

            // Only success sets the status. On failure the Result keeps whatever status the caller
            // gave it, so callers must pass a Result whose status is not already 1.
            if (isStringGood(udid))
            {
                Trace.out("Found distribution ID: " + udid);
                result.setStatus(1);
            }
            else
            {
            	// If still cannot find value, then give up
                Trace.out("Value not configured for " + CVUVariableConstants.CV_ASSUME_DISTID);
            }

            // Stored even when no good value was found, which is why the isStringGood test above,
            // not a null test, decides whether to reuse the cache.
            m_distributionID = udid;
        }
        else
        {
            result.setStatus(1);
        }

        return m_distributionID;
    }

    /**
     * Gets the Unique Distribution ID and parses the given xml file, which must
     * contain exactly one certified systems element.
     *
     * @return the unique Distribution ID of the local system
     * @param verType the verification type used to parse the xml file
     * @param xmlFile the xml file name
     * @throws XmlParserException if the ID cannot be retrieved or the xml file is not valid
     */
    public static String getUniqueDistributionID(VerificationType verType, String xmlFile)
    	throws XmlParserException
    {
    	String udid = null;
    	try
    	{
    		// The ID is fetched before the file is parsed, so a missing ID fails this method even
    		// when the xml file is valid.
    		udid = VerificationUtil.getUniqueDistributionIDWithException();
    	}
    	catch(VerificationException ve)
    	{
    		// Nothing can be done here, so wrap it in XmlParserException
    		throw new XmlParserException(ve.getMessage());
    	}


        XmlParser xmlParser = new XmlParser(new File(xmlFile));
        xmlParser.parse(verType);

        CDMHost cdmHost = xmlParser.getCDMData();
        if (cdmHost == null)
        {
        	Trace.out("ERROR: Invalid root element");
        	String msg = s_msgBundle.getMessage("1108",false);
        	throw new XmlParserException(msg);
        }

        Vector<CDMCertifiedSystems> csList = cdmHost.getCDMCertifiedSystems();
        // Both zero and several certified systems elements are rejected. The actual count is
        // passed to message 1099, for example "0" or "2".
        if (csList.size() != 1)
        {
        	String[] msgParams = new String[1];
        	msgParams[0] = Integer.toString(csList.size());
        	String msg = s_msgBundle.getMessage("1099", false, msgParams);
        	Trace.out(msg);
        	throw new XmlParserException(msg);
        }
        return udid;
    }

    /**
     * Method to get the Operating system name from the System Properties
     *
     * @return name of the operating system
     */
    public static String getOperatingSystemName()
    {
        // Name and version are joined with no separator, so "Linux" and "5.4" give "Linux5.4".
        return (System.getProperty("os.name") +
               System.getProperty("os.version"));
    }

    /**
     * Method to compare the values using the operator to compare,
     * first variable reference value, second variable value to compare and
     * the consider relaxation factor true or false.
     *
     * @param operator the operator.
     * @param refValue the required value.
     * @param value the value on system.
     * @param considerRelaxationFactor true or false.
     * @return    true - if the value satisfies the operand reference value.
     */
    public static boolean compareByOperator(RangeOperator operator,
                                            long refValue, long value,
                                            boolean considerRelaxationFactor)
    {
        int relaxationFactor = 0;

        if (considerRelaxationFactor) {

            // Retrieve relaxation factor, keep 0 if it is not configured
            String defaultRelaxationFactorStr = VDMUtil.getDefaultRelaxationFactor();

            if (isStringGood(defaultRelaxationFactorStr)) {
                // The configured string must be a plain integer percentage. Anything isStringGood
                // accepts but parseInt does not throws NumberFormatException out of this method.
                relaxationFactor = Integer.parseInt(defaultRelaxationFactorStr);
            }

            Trace.out("The relaxation factor is " + relaxationFactor);
        }

        return compareByOperator(operator, refValue, value, relaxationFactor);
    }

    /**
     * Method to compare the values using the operator to compare,
     * first variable reference value, second variable value to compare
     * and relaxation factor.
     *
     * @param operator the operator.
     * @param refValue the required value.
     * @param value the value on system.
     * @param relaxationFactor percentage margin
     * @return    true - if the value satisfies the operand reference value.
     */
    public static boolean compareByOperator(RangeOperator operator,
                                            long refValue, long value,
                                            int relaxationFactor)
    {
        Trace.out("The operator is (" + operator + ") reference value (" +
                  refValue + ") and value to compare is (" + value +
                  ") relaxation factor is (" + relaxationFactor + ")");

        boolean result;
        double relax;
        double difference;

        switch (operator) {

        case GE:

            if (value >= refValue) {
                result = true;
            } else {
                result = false;

                // A factor of 0 or a refValue of 0 means no tolerance, so the plain comparison
                // above decides alone.
                if ((relaxationFactor != 0) && (refValue != 0)) {
                    difference = refValue - value;
                    Trace.out("The difference is " + difference);
                    // The product is computed and divided in long arithmetic before it becomes a
                    // double, so the fraction is dropped. With refValue 1000 and factor 5, relax
                    // is 50 and value 960 passes GE because 40 <= 50. With refValue 30 and factor
                    // 5, relax is 1, not 1.5.
                    relax = (refValue * relaxationFactor) / 100;
                    Trace.out("Allowed to relax " + relax +
                              " based on the relaxation factor.");

                    if (relax >= difference) {
                        result = true;
                    }

                }

            }

            return result;

        case LE:

            if (value <= refValue) {
                result = true;
            } else {
                result = false;

                if ((relaxationFactor != 0) && (refValue != 0)) {
                    difference = value - refValue;
                    Trace.out("The difference is " + difference);
                    relax = (refValue * relaxationFactor) / 100;
                    Trace.out("Allowed to relax " + relax +
                              " based on the relaxation factor.");

                    if (difference <= relax) {
                        result = true;
                    }
                }
            }

            return result;

        case GT:

            if (value > refValue) {
                result = true;
            } else {
                result = false;

                if ((relaxationFactor != 0) && (refValue != 0)) {
                    // For GT, value equal to refValue gives a difference of 0, so any nonzero
                    // relax accepts equality. With relaxation, GT behaves like GE within the
                    // margin.
                    difference = refValue - value;
                    Trace.out("The difference is " + difference);
                    relax = (refValue * relaxationFactor) / 100;
                    Trace.out("Allowed to relax " + relax +
                              " based on the relaxation factor.");

                    if (relax >= difference) {
                        result = true;
                    }
                }
            }

            return result;

        case LT:

            if (value < refValue) {
                result = true;
            } else {
                result = false;

                if ((relaxationFactor != 0) && (refValue != 0)) {
                    difference = value - refValue;
                    Trace.out("The difference is " + difference);
                    relax = (refValue * relaxationFactor) / 100;
                    Trace.out("Allowed to relax " + relax +
                              " based on the relaxation factor.");

                    if (difference <= relax) {
                        result = true;
                    }
                }
            }

            return result;

        case EQ:

            if (refValue == value) {
                result = true;
            } else {
                result = false;

                if ((relaxationFactor != 0) && (refValue != 0)) {
                    // EQ uses the absolute distance, so the tolerance applies on both sides of
                    // refValue. With refValue 100 and factor 10, values 90 to 110 all pass.
                    difference = (value > refValue) ? (value - refValue) : (refValue -
                                 value);
                    Trace.out("The difference is " + difference);
                    relax = (refValue * relaxationFactor) / 100;
                    Trace.out("Allowed to relax " + relax +
                              " based on the relaxation factor.");

                    if (difference <= relax) {
                        result = true;
                    }
                }
            }

            return result;

        case NE:
            // NE is always strict; the relaxation factor is ignored.
            return (refValue != value) ? true : false;

        default:
            Trace.out("Incorrect operator, returning false");

            // An operator without a case here always fails the comparison, not just logs it.
            return (result = false);
        }
    }


    /**
     * Compares two delimited version strings using a VersionComparator.
     *
     * @param str1 Version 1.
     * @param str2 Version 2.
     * @param dlm Delimiter.
     * @return the result of the version comparison.
     * 
     */
    public static int compareVersions(String str1, String str2, String dlm)
    {
     
        VersionComparator versionComparator = new VersionComparator(dlm);
        return versionComparator.compare(str1, str2);

    }

    /**
     * Compares setToCompare items with items in sourceSet.
     * @param setToCompare
     * @param sourceSet
     * @param checkSameSize
     * @param ignoreCase whether to ignore case
     * @return true if the compare results are as expected
     */

    public static boolean compareStringCollections(String[] setToCompare, String[] sourceSet, boolean checkSameSize, boolean ignoreCase) {

        if (setToCompare == null || sourceSet == null)        
            return false;
        // Both arrays must be non-null; a null array yields false rather than an exception.
        return compareStringCollections( Arrays.asList(setToCompare), Arrays.asList(sourceSet), checkSameSize, ignoreCase);
    }


    /**
     * Compares setToCompare items with items in sourceSet.
     * @param setToCompare collection of strings
     * @param sourceSet collection of strings
     * @param checkSameSize whether to ensure if both the collections are of same size
     * @param ignoreCase whether to ignore case
     * @return true if the compare results are as expected
     */
    public static boolean compareStringCollections(Collection<String> setToCompare, Collection<String> sourceSet, boolean checkSameSize, boolean ignoreCase) {

        if (setToCompare == null || sourceSet == null)        
            return false;
        // Only the counts are compared. Combined with the one-way check below, {"a","a"} against
        // {"a","b"} passes with checkSameSize set.
        if (checkSameSize && setToCompare.size() != sourceSet.size())
            return false;
        // One-way containment: every trimmed item of setToCompare must match some item of
        // sourceSet, but sourceSet may hold extra items. A null element throws on trim.
        loop:
        for (String s1 : setToCompare) {
            s1 = s1.trim();
            for (String s2: sourceSet) {
            	s2 = s2.trim();
                // With ignoreCase set, "ABC" matches " abc " after trimming.
                if ( s1. equals(s2) || (ignoreCase && s1.equalsIgnoreCase(s2)) )
                    continue loop;
            }
            return false;
        }
        return true;
    }
  
  public static String getConfiguredValue(String name, boolean fallBackToEnv)
  {
    ConfigUtil configUtil = ConfigUtil.getInstance();
    return configUtil.getConfiguredValue(name, fallBackToEnv);
  }
  
  public static void getExecutionEnvironment()
    throws InvalidEnvironmentException
  {
    String destLoc = getDestLoc();
    // A relative destination location is rejected before the RDBMS version is set.
    if (!new File(destLoc).isAbsolute())
    {
      throw new InvalidEnvironmentException(
        s_msgBundle.getMessage("9018", false, new String[] { destLoc }));
    }
    // Overwrites whatever setRDBMSVersion stored earlier, so getFrameworkVersion always reflects
    // this value after this call.
    setRDBMSVersion("19.0.0.0.0");
    Trace.out("RDBMS Version is -->" + getRDBMSVersion());
    
    sVerificationUtil.getExecutionEnvironment();
  }
  
  public static boolean compatibleExectask(String exectaskVersion)
  {
    Trace.out("Comparing framework version '" + getFrameworkVersion() + "' with exectask version '" + exectaskVersion + "'");
    
    // Exact string match only. Any difference in the RDBMS part or the suffix makes the exectask
    // incompatible.
    return getFrameworkVersion().equals(exectaskVersion);
  }
  
  public static String getFrameworkVersion()
  {
    // Concatenates the RDBMS version, a dot and a fixed suffix, e.g. "19.0.0.0.0" becomes
    // "19.0.0.0.0.05_20_19_nt". Before the RDBMS version is set, the RDBMS part is "null".
    return getRDBMSVersion() + "." + "05_20_19_nt";
  }
  
  public static String getRDBMSVersion()
  {
    return s_RDBMSVersion;
  }
  
  public static void setRDBMSVersion(String rdbmsVer)
  {
    s_RDBMSVersion = rdbmsVer;
  }
  
  public static String getRequestedRelease()
  {
    String reqRel = null;
    
    // Only the four "NNgRn" aliases are rewritten, e.g. "11gR2" becomes "11.2". Any other value,
    // including null, is returned unchanged.
    reqRel = CVUVariables.getValue(CVUVariableConstants.RELEASE);
    if ("10gR1".equals(reqRel)) {
      reqRel = "10.1";
    } else if ("10gR2".equals(reqRel)) {
      reqRel = "10.2";
    } else if ("11gR1".equals(reqRel)) {
      reqRel = "11.1";
    } else if ("11gR2".equals(reqRel)) {
      reqRel = "11.2";
    }
    Trace.out("==== Requested release is: " + reqRel);
    return reqRel;
  }
  
  public static String getSIHAReleaseVersion()
  {
    return getSIHAReleaseVersion(false);
  }
  
  public static String getSIHAReleaseVersionWithException()
    throws NoSuchCRSHomeException, NoSuchExecutableException, ClusterInfoException, ConfigurationException, HAHomeNotFoundException
  {
    Version version = getSIHAReleaseVersionObjWithException();
    return version != null ? version.toString4() : null;
  }
  
  public static String getSIHAReleaseVersion(boolean ignoreException)
  {
    Version version = getSIHAReleaseVersionObj(ignoreException);
    return version != null ? version.toString4() : null;
  }
  
  public static Version getSIHAReleaseVersionObj()
  {
    return getSIHAReleaseVersionObj(false);
  }
  
  /**
   * Every failure returns null. ignoreException only decides whether the exception is also
   * reported.
   */
  public static Version getSIHAReleaseVersionObj(String sihaHome, boolean ignoreException)
  {
    try
    {
      return getSIHAReleaseVersionObjWithException(sihaHome);
    }
    catch (NoSuchCRSHomeException nche)
    {
      Trace.out("Caught NoSuchCRSHomeException");
      if (!ignoreException) {
        reportException(nche);
      }
      return null;
    }
    catch (NoSuchExecutableException nsee)
    {
      Trace.out("Caught NoSuchExecutableException");
      if (!ignoreException) {
        reportException(nsee);
      }
      return null;
    }
    catch (ClusterInfoException cie)
    {
      Trace.out("Caught ClusterInfoException");
      if (!ignoreException) {
        reportException(cie);
      }
      return null;
    }
    catch (ConfigurationException ce)
    {
      Trace.out("Configuration Exception: \n" + ce.getMessage());
      if (!ignoreException) {
        reportException(ce);
      }
    }
    return null;
  }
  
  /**
   * Same contract as the home-specific overload, plus HAHomeNotFoundException from resolving the
   * HA home.
   */
  public static Version getSIHAReleaseVersionObj(boolean ignoreException)
  {
    try
    {
      return getSIHAReleaseVersionObjWithException();
    }
    catch (NoSuchCRSHomeException nche)
    {
      Trace.out("Caught NoSuchCRSHomeException");
      if (!ignoreException) {
        reportException(nche);
      }
      return null;
    }
    catch (NoSuchExecutableException nsee)
    {
      Trace.out("Caught NoSuchExecutableException");
      if (!ignoreException) {
        reportException(nsee);
      }
      return null;
    }
    catch (ClusterInfoException cie)
    {
      Trace.out("Caught ClusterInfoException");
      if (!ignoreException) {
        reportException(cie);
      }
      return null;
    }
    catch (ConfigurationException ce)
    {
      Trace.out("Configuration Exception: \n" + ce.getMessage());
      if (!ignoreException) {
        reportException(ce);
      }
    }
    catch (HAHomeNotFoundException hae)
    {
      Trace.out("HAHomeNotFoundException Exception: \n" + hae.getMessage());
      if (!ignoreException) {
        reportException(hae);
      }
      return null;
    }
    return null;
  }
  
  public static Version getSIHAReleaseVersionObjWithException()
    throws NoSuchCRSHomeException, NoSuchExecutableException, ClusterInfoException, ConfigurationException, HAHomeNotFoundException
  {
    if (Trace.isLevelEnabled(2)) {
      Trace.out("ENTRY");
    }
    String haHome = getHAHomeWithException();
    // An undefined HA home is not an exception here. The caller simply gets null.
    if (haHome == null)
    {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("ERROR: HA home undefined.");
      }
      return null;
    }
    return getSIHAReleaseVersionObjWithException(haHome);
  }
  
  public static Version getSIHAReleaseVersionObjWithException(String haHome)
    throws NoSuchCRSHomeException, NoSuchExecutableException, ClusterInfoException, ConfigurationException
  {
    if (Trace.isLevelEnabled(2)) {
      Trace.out("ENTRY");
    }
    String actVersion = null;
    Version activeVersion = null;
    ClusterInfo cluInfo = new ClusterInfo(haHome);
    actVersion = cluInfo.getSIHAReleaseVersionString();
    if (actVersion == null) {
      return null;
    }
    if (Trace.isLevelEnabled(5)) {
      Trace.out("HA version string obtained: '" + actVersion + "' ");
    }
    activeVersion = getVersionObject(actVersion);
    if (Trace.isLevelEnabled(5)) {
      Trace.out("\nThe version object for HA on the local node is: " + activeVersion.toString());
    }
    if (Trace.isLevelEnabled(2)) {
      Trace.out("EXIT");
    }
    return activeVersion;
  }
  
  public static String getCRSActiveVersion()
  {
    Trace.out("Executing getCRSActiveVersion()");
    return getCRSActiveVersion(false);
  }
  
  public static String getCRSActiveVersion(boolean ignoreException)
  {
    Trace.out("Executing getCRSActiveVersion(ignoreException=" + ignoreException + ")");
    
    String activeVerStr = null;
    String crsHome = getCRSHome();
    // A null or blank CRS home returns null before any lookup, so nothing is reported.
    if ((crsHome == null) || (crsHome.trim().length() == 0))
    {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("ERROR: CRS home undefined.");
      }
      return null;
    }
    try
    {
      activeVerStr = getCRSActiveVersionWithException();
      if (activeVerStr != null) {
        return activeVerStr;
      }
      return null;
    }
    catch (NoSuchCRSHomeException nche)
    {
      Trace.out("Caught NoSuchCRSHomeException");
      if (!ignoreException) {
        reportException(nche);
      }
      return null;
    }
    catch (NoSuchExecutableException nsee)
    {
      Trace.out("Caught NoSuchExecutableException");
      if (!ignoreException) {
        reportException(nsee);
      }
      return null;
    }
    catch (ClusterInfoException cie)
    {
      Trace.out("Caught ClusterInfoException");
      if (!ignoreException) {
        reportException(cie);
      }
      return null;
    }
  }
  
  public static String getCRSActiveVersionWithException()
    throws NoSuchCRSHomeException, NoSuchExecutableException, ClusterInfoException
  {
    Trace.out("Executing getCRSActiveVersionWithException()");
    String activeVerStr = null;
    
    String crsHome = getCRSHome();
    if ((crsHome == null) || (crsHome.trim().length() == 0))
    {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("ERROR: CRS home undefined.");
      }
      return null;
    }
    ClusterInfo cluInfo = new ClusterInfo(crsHome);
    try
    {
      // If the active version is null or cannot be read, the local node's release version is used
      // instead. The original ClusterInfoException is rethrown only when that fallback is also
      // null.
      activeVerStr = cluInfo.getCRSActiveVersionString();
      if (activeVerStr == null)
      {
        String releaseVersion = getCRSReleaseVersion(getLocalNode());
        if (releaseVersion != null) {
          activeVerStr = releaseVersion;
        }
      }
    }
    catch (ClusterInfoException cie)
    {
      String releaseVersion = getCRSReleaseVersion(getLocalNode());
      if (releaseVersion != null) {
        activeVerStr = releaseVersion;
      } else {
        throw cie;
      }
    }
    return activeVerStr;
  }
  
  public static Version getCRSActiveVersionObj()
  {
    Trace.out("Executing getCRSActiveVersionObj()");
    return getCRSActiveVersionObj(false);
  }
  
  public static Version getCRSActiveVersionObj(boolean ignoreException)
  {
    Trace.out("Executing getCRSActiveVersionObj(ignoreException=" + ignoreException + ")");
    
    Version activeVersion = null;
    String activeVerStr = null;
    activeVerStr = getCRSActiveVersion(ignoreException);
    if (activeVerStr == null) {
      return null;
    }
    if (Trace.isLevelEnabled(5)) {
      Trace.out("CRS version string obtained: '" + activeVerStr + "' ");
    }
    try
    {
      activeVersion = getVersionObject(activeVerStr);
    }
    catch (ConfigurationException ce)
    {
      Trace.out("Configuration Exception: \n" + ce.getMessage());
      if (!ignoreException) {
        reportException(ce);
      }
      // Recorded once globally, even when ignoreException is set, since the flag only controls
      // reportException.
      VerificationLogData.addGlobalErrorOnce("Prvg", "6020", true, new String[] { getLocalNode() }, null, new String[] { getLocalNode() });
      return null;
    }
    if (Trace.isLevelEnabled(5)) {
      Trace.out("\nThe version object for CRS on the local node is: " + String.valueOf(activeVersion));
    }
    if (Trace.isLevelEnabled(2)) {
      Trace.out("EXIT");
    }
    return activeVersion;
  }
  
  /**
   * A version string newer than the default Version object is clamped to that object instead of
   * failing. Otherwise the string is parsed. If parsing fails, a null string rethrows, and any
   * other string is matched by prefix against the fixed versions below.
   */
  public static Version getVersionObject(String versionStr)
    throws ConfigurationException
  {
    Version version = new Version();
    String verStr = version.toString4();
    if (isVersionPost(versionStr, verStr))
    {
      Trace.out("Returning the maximum supported version " + verStr + " as the specified version " + versionStr + " is found to be more recent than what we can instantiate");
      
      return version;
    }
    version = null;
    try
    {
      version = Version.getVersion(versionStr);
    }
    catch (ConfigurationException e)
    {
      if (versionStr == null) {
        throw e;
      }
    }
    // Any string starting with a listed prefix maps to the object from that getter, whatever
    // follows the prefix. A string matching none of the prefixes returns null, so callers must
    // handle null.
    if (version == null) {
      if (versionStr.startsWith("10.1")) {
        version = Version.get101Version();
      } else if (versionStr.startsWith("10.2")) {
        version = Version.get102Version();
      } else if (versionStr.startsWith("11.1")) {
        version = Version.get111Version();
      } else if (versionStr.startsWith("11.2")) {
        version = Version.get11201Version();
      } else if (versionStr.startsWith("12.1")) {
        version = Version.get12100Version();
      } else if (versionStr.startsWith("12.2")) {
        version = Version.get122Version();
      } else if (versionStr.startsWith("18")) {
        version = Version.get18100Version();
      } else if (versionStr.startsWith("19")) {
        version = Version.get19100Version();
      }
    }
    return version;
  }
  
  public static String getCRSSoftwareVersion(String hostname)
  {
    Trace.out("Executing getCRSSoftwareVersion(hostname=" + hostname + ")");
    
    String softVersion = null;
    String node = getNodeName(hostname);
    String crsHome = getCRSHome();
    return getCRSSoftwareVersion(crsHome, node);
  }
  
  /**
   * Lookup exceptions are always reported here, with no option to suppress them, and the method
   * then returns null.
   */
  public static String getCRSSoftwareVersion(String crsHome, String hostname)
  {
    Trace.out("Executing getCRSSoftwareVersion(crsHome=" + crsHome + ", hostname=" + hostname + ")");
    
    String softVersion = null;
    if (crsHome == null)
    {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("ERROR: CRS home undefined.");
      }
      return null;
    }
    if (Trace.isLevelEnabled(5)) {
      Trace.out("crsHome=" + crsHome);
    }
    try
    {
      ClusterInfo cluInfo = new ClusterInfo(crsHome);
      softVersion = cluInfo.getCRSSoftwareVersionString(hostname);
    }
    catch (NoSuchCRSHomeException nche)
    {
      Trace.out("Caught NoSuchCRSHomeException");
      reportException(nche);
    }
    catch (NoSuchExecutableException nsee)
    {
      Trace.out("Caught NoSuchExecutableException");
      reportException(nsee);
    }
    catch (ClusterInfoException cie)
    {
      Trace.out("Caught ClusterInfoException");
      reportException(cie);
    }
    if (Trace.isLevelEnabled(5)) {
      Trace.out("\nThe software version for CRS on node '" + hostname + "' is: " + softVersion);
    }
    if (Trace.isLevelEnabled(2)) {
      Trace.out("EXIT");
    }
    return softVersion;
  }
  
  public static String getCRSReleaseVersion(String crsHome, boolean reportException)
  {
    Trace.out("Executing getCRSReleaseVersion(crsHome=" + crsHome + ", reportException=" + reportException + ")");
    String version = null;
    String localNode = getLocalNode();
    version = getCRSReleaseVersion(crsHome, localNode);
    return version;
  }
  
  public static String getCRSReleaseVersion(String hostname)
  {
    Trace.out("Executing getCRSReleaseVersion(hostname=" + hostname + ")");
    Result rslt = new Result(hostname);
    // The CRS home is resolved for the given host rather than the local one. A null home ends the
    // lookup with null.
    String crsHome = getCRSHome(hostname, rslt);
    if (crsHome == null)
    {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("ERROR: CRS home undefined.");
      }
      return null;
    }
    return getCRSReleaseVersion(crsHome, hostname);
  }
  
  public static String getCRSReleaseVersion(String crsHome, String hostname)
  {
    return getCRSReleaseVersion(crsHome, hostname, true);
  }
  
  /**
   * Looks up the release version with crsctl, then ocrdump, then srvctl, and keeps the first value
   * that passes isStringGood. The cache key joins home and host, e.g. "/u01/grid" and "node1" give
   * "/u01/grid@node1". With useChache false the cache is not read but is still written.
   */
  public static String getCRSReleaseVersion(String crsHome, String hostname, boolean useChache)
  {
    String version = null;
    String key = crsHome + "@" + hostname;
    if (useChache)
    {
      version = (String)s_releaseVersionMap.get(key);
      if (version != null)
      {
        Trace.out("Returning version: " + version + " from cache. key used is " + key);
        return version;
      }
    }
    // Each stage gets its own Result, so a failure status from one stage does not carry into the
    // next. None of these results reaches the caller.
    Result crsctlRslt = new Result(hostname);
    version = getCRSReleaseVersionUsingCRSCTL(crsHome, hostname, crsctlRslt);
    Trace.out(5, "release version using crsctl=%s", new Object[] { version });
    if (isStringGood(version))
    {
      s_releaseVersionMap.put(key, version);
      VerificationLogData.logInfo("CRSReleaseVersion: " + version);
      return version;
    }
    Result ocrDumpRslt = new Result(hostname);
    version = getCRSReleaseVersionUsingOCRDump(crsHome, hostname, ocrDumpRslt);
    Trace.out(5, "release version using ocrdump=%s", new Object[] { version });
    if (isStringGood(version))
    {
      s_releaseVersionMap.put(key, version);
      VerificationLogData.logInfo("CRSReleaseVersion: " + version);
      return version;
    }
    Result srvctlRslt = new Result(hostname);
    version = getCRSReleaseVersionUsingSRVCTL(crsHome, hostname, srvctlRslt);
    Trace.out(5, "release version using srvctl=%s", new Object[] { version });
    
    // With no release version found, fall back to 10.1 when the active version is a 10.1 one
    if (!isStringGood(version))
    {
      String activeCRSVersion = null;
      try
      {
        activeCRSVersion = new ClusterInfo(crsHome).getCRSActiveVersionString();
      }
      catch (NoSuchCRSHomeException e)
      {
        Trace.out("IGNORED: " + e.getClass() + ": " + e.getMessage());
      }
      catch (NoSuchExecutableException e)
      {
        Trace.out("IGNORED: " + e.getClass() + ": " + e.getMessage());
      }
      catch (ClusterInfoException e)
      {
        Trace.out("IGNORED: " + e.getClass() + ": " + e.getMessage());
      }
      // The 10.1 default applies only when the active version is before 10.2 and after 10, as
      // judged by isVersionPre and isVersionPost. A failed active-version lookup leaves the value
      // as it came from srvctl.
      if ((activeCRSVersion != null) && (isVersionPre(activeCRSVersion, "10.2")) && (isVersionPost(activeCRSVersion, "10")))
      {
        version = Version.get101Version().toString();
        Trace.out(5, "active version is %s, defaulting release version to %s", new Object[] {activeCRSVersion, version });
      }
    }
    // Stored even when the value is null or failed isStringGood. A null entry reads back as null
    // at the lookup above, so the next cached call repeats all three lookups.
    s_releaseVersionMap.put(key, version);
    VerificationLogData.logInfo("CRSReleaseVersion: " + version);
    return version;
  }
  
  public static String getCRSReleaseVersionUsingCRSCTL(String crsHome, String hostname, Result rslt)
  {
    Trace.out("Executing getCRSReleaseVersionUsingCRSCTL(crsHome=" + crsHome + ", hostname=" + hostname + ")");
    
    String releaseVersion = null;
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    String cmd = crsHome + File.separator + "bin" + 
      File.separator + nativeSystem.getExeName("crsctl");
    String RELEASE_VERSION = "releaseversion";
    String[] cmdArg = { "query", "crs", "releaseversion" };
    
    NativeResult result = new NativeResult();
    // Where commands go through a remote exec server, it is started on the local node if it is not
    // running. If starting it fails, the method returns null with status 2, so the caller moves on
    // to ocrdump.
    if (nativeSystem.isRemoteExecServerNeeded()) {
      try
      {
        NativeResult serverResult = new NativeResult();
        String localNode = getLocalNode();
        if (!nativeSystem.isRemExecServiceRunning(localNode, serverResult))
        {
          Trace.out("starting remote exec service as it was not running");
          nativeSystem.startRemoteExecServer(crsHome, crsHome);
        }
      }
      catch (NativeException e)
      {
        Trace.out("nativeSystem.startRemoteExecServer failed");
        rslt.addErrorDescription(new ErrorDescription(e.getMessage()));
        rslt.setStatus(2);
        return null;
      }
    }
    nativeSystem.runRemoteExecCmd(cmd, cmdArg, new String[] { "NLS_LANG=" }, hostname, result);
    if (result.getStatus())
    {
      String[] res = result.getResultString();
      if ((res != null) && (res.length > 0))
      {
        // All output lines are joined with no separator before parsing, so a bracketed value split
        // across lines is still found.
        String output = strArr2List(res, "").trim();
        releaseVersion = output;
        // Keeps the text between the first "[" and the next "]", e.g. "... is [19.0.0.0.0]" gives
        // "19.0.0.0.0". A "[" with no closing "]" gives status 2 and null.
        if (releaseVersion.indexOf("]") >= 0)
        {
          StringTokenizer st = new StringTokenizer(output, "[", false);
          st.nextToken();
          releaseVersion = st.hasMoreTokens() ? st.nextToken() : null;
          int index = releaseVersion == null ? -1 : releaseVersion.indexOf("]");
          if (index != -1)
          {
            releaseVersion = releaseVersion.substring(0, index);
            rslt.setStatus(1);
          }
          else
          {
            rslt.setStatus(2);
            releaseVersion = null;
          }
        }
        else if (releaseVersion.indexOf("releaseversion") > 0)
        {
          releaseVersion = null;
        }
        if (releaseVersion != null)
        {
          Trace.out("validating release version " + releaseVersion);
          // Requires two digits with a nonzero first digit, a dot and a digit. "19.0.0.0.0" and
          // "12.2.0.1.0" pass, while "9.2" or leftover message text fail and give null.
          Pattern p = Pattern.compile("[1-9][0-9]\\.[0-9].*");
          if (!p.matcher(releaseVersion).matches())
          {
            String logMsg = "release version [" + releaseVersion + "] is garbage. returning null";
            Trace.out(logMsg);
            VerificationLogData.log(logMsg);
            rslt.setStatus(2);
            return null;
          }
        }
        Trace.out("Release version = " + releaseVersion);
      }
      else
      {
        rslt.setStatus(2);
        Trace.out("runCmd failed to return successful status");
      }
    }
    else
    {
      rslt.setStatus(2);
      Trace.out("runCmd failed to return successful status");
    }
    return releaseVersion;
  }
  
  /**
   * Tries the plain srvctl lookup, then the NLS variant, and returns the first non-null version
   * with status 1. Errors from both attempts are collected. Status stays 5 when neither attempt
   * threw but both returned null.
   */
  public static String getCRSReleaseVersionUsingSRVCTL(String crsHome, String hostname, Result result)
  {
    Trace.out("Executing getCRSReleaseVersionUsingSRVCTL(crsHome=" + crsHome + ", hostname=" + hostname + ")");
    
    List<VerificationError> errors = new ArrayList();
    int status = 5;
    try
    {
      Version version = new ClusterwareInfo().getSRVCTLVersion(hostname, crsHome);
      if (version != null)
      {
        result.setStatus(1);
        return version.toString();
      }
    }
    catch (InstallException e)
    {
      Trace.out(5, "Exception  %s: %s", new Object[] { e.getClass(), e.getMessage() });
      VerificationLogData.logError(e.getClass() + ": " + e.getMessage() + LSEP + Trace.getStackTrace(e));
      errors.add(new ErrorDescription(e.getMessage()));
      status = 2;
    }
    try
    {
      Version version = new ClusterwareInfo().getSRVCTLVersionNLS(hostname, crsHome);
      if (version != null)
      {
        result.setStatus(1);
        return version.toString();
      }
    }
    catch (InstallException e)
    {
      Trace.out(5, "Exception  %s: %s", new Object[] { e.getClass(), e.getMessage() });
      VerificationLogData.logError(e.getClass() + ": " + e.getMessage() + LSEP + Trace.getStackTrace(e));
      errors.add(new ErrorDescription(e.getMessage()));
      status = 2;
    }
    result.setStatus(status);
    result.addErrorDescription(errors);
    return null;
  }

  /**
   * Looks up this node's CRS release in an OCR dump. It first tries the node-number key, then the
   * host-name key. On return, status is 2 when the node number cannot be obtained, 3 when neither
   * key gives a version, and 1 with the version on success.
   */
  public static String getCRSReleaseVersionUsingOCRDump(String crsHome, String node, Result result)
  {    
    Trace.out("Executing getCRSReleaseVersionUsingOCRDump(crsHome=" + crsHome + ", node=" + node + ")");
    String nodeNumber = null;
    String releaseVersion = null;

    try {
      ClusterInfo clusterInfo = new ClusterInfo(crsHome);
      nodeNumber = clusterInfo.getNodeNumber(node);
      Trace.out(5, "Node name=%s, node number retrieved from olsnodes=%s", new Object[]{node, nodeNumber});
    } 
    catch (NoSuchCRSHomeException e)
    {
      Trace.out(5, e.getMessage());
      result.addErrorDescription(new ErrorDescription(e.getMessage()));
      result.setStatus(2);
      return null;
    }
    catch (NoSuchExecutableException e)
    {
      Trace.out(5, e.getMessage());
      result.addErrorDescription(new ErrorDescription(e.getMessage()));
      result.setStatus(2);
      return null;
    }
    catch (ClusterInfoException e)
    {
      Trace.out(5, e.getMessage());
      result.addErrorDescription(new ErrorDescription(e.getMessage()));
      result.setStatus(2);
      return null;
    }
      
    // First try to retrieve the release version for the explicitly specified node
    // using "SYSTEM.version.node_numbers.node<nodeNumber>" key from OCR 
    String nodeVersionKey = "SYSTEM.version.node_numbers.node" + nodeNumber;
    String[] lineByLine;

    StringBuffer ocrKeyValue = getKeyValueFromOCRDump(crsHome, nodeVersionKey, result);
    // Dump output is used only while the result status is still 1.
    if ((ocrKeyValue != null) && (ocrKeyValue.length() > 0) && (result.getStatus() == 1)) {
      lineByLine = string2strArr(ocrKeyValue.toString(), LINE_SEPARATOR);
      // Takes everything after the first colon of the first ORATEXT line, e.g. "  ORATEXT :
      // 19.0.0.0.0" gives "19.0.0.0.0".
      Pattern p = Pattern.compile("(\\s*)ORATEXT([^:]*):(\\s*)(.*)");
      for (String outputLine : lineByLine) {
        Matcher m = p.matcher(outputLine);
        if (m.matches()){
          releaseVersion = m.group(4);
          break;
        }
      }
    }

    // if above steps didn't retrieve the release version, then try with
    // "SYSTEM.version.hostnames.<nodeName>" key from OCR to retrieve the CRS version
    if (!isStringGood(releaseVersion)){
      nodeVersionKey = "SYSTEM.version.hostnames." + node;
      ocrKeyValue = getKeyValueFromOCRDump(crsHome, nodeVersionKey, result);
      if ((ocrKeyValue != null) && (ocrKeyValue.length() > 0) && (result.getStatus() == 1)) {
        lineByLine = string2strArr(ocrKeyValue.toString(), LINE_SEPARATOR);
        Pattern p = Pattern.compile("(\\s*)ORATEXT([^:]*):(\\s*)(.*)");
        for (String outputLine : lineByLine) {
          Matcher m = p.matcher(outputLine);
          if (m.matches()){
            releaseVersion = m.group(4);
            break;
          }
        }
      }
    }

    if (!isStringGood(releaseVersion)){
      Trace.out("Failed to retrieve the CRS version using OCRDUMP");
      result.setStatus(3);
      return null;
    }
    else{
      Trace.out(5, "The CRS release version retrieved using OCR dump is " + releaseVersion);
      result.setStatus(1);
      return releaseVersion;
    }
  }

  /**
   * Returns null when the CRS home is undefined, the version string is null, ClusterInfo fails, or
   * the string cannot be turned into a Version.
   */
  public static Version getCRSSoftwareVersionObj()
  {
    Trace.out("Executing getCRSSoftwareVersionObj()");

    Version softVersion = null;
    String softVerStr = null;
  
    if (Trace.isLevelEnabled(2))
    {
      Trace.out("ENTRY");
    }
  
    String crsHome = getCRSHome();
    if (crsHome == null)
    {
      if (Trace.isLevelEnabled(5))
      {
        Trace.out("ERROR: CRS home undefined.");
      }
      return null;
    }

    try
    {
      ClusterInfo cluInfo = new ClusterInfo(crsHome);
      softVerStr = cluInfo.getCRSSoftwareVersionString();
      if (softVerStr == null)
      {
        return null;
      }

    }

    catch (NoSuchCRSHomeException nche)
    {
      Trace.out("Caught NoSuchCRSHomeException");
      reportException(nche);
      return null;
    }
    catch (NoSuchExecutableException nsee)
    {
      Trace.out("Caught NoSuchExecutableException");
      reportException(nsee);
      return null;
    }
    catch (ClusterInfoException cie)
    {
      Trace.out("Caught ClusterInfoException");
      reportException(cie);
      return null;
    }

    if (Trace.isLevelEnabled(5))
    {  
      Trace.out("CRS version string obtained: '" + softVerStr + "' ");
    }
    
    try
    {
      softVersion = getVersionObject(softVerStr);
    }
    catch(ConfigurationException ce)
    {
      Trace.out("Configuration Exception: \n" + ce.getMessage());
      return null;
    }
    
    if (Trace.isLevelEnabled(5))
    {  
      Trace.out("\nThe version object for CRS on the local node is: " + String.valueOf(softVersion));
    }

    if (Trace.isLevelEnabled(2))
    {
      Trace.out("EXIT");
    }
    return softVersion;
  }

  /**
   * Sets both the API-mode value and the cached answer and marks it checked. Later calls to
   * isLocalNodeOperation() return this value until a forced recheck.
   */
  public static void setLocalNodeOperation(boolean isLocalNodeOper)
  {
    m_isLocalNodeOper = isLocalNodeOper;
    m_isLocalNodeOperationChecked = true;
    m_isLocal = isLocalNodeOper;
  }

  public static boolean isLocalNodeOperation()
  {
    return isLocalNodeOperation(false);
  }
  
  /**
   * This method decides whether we are executing for local node or not.
   * To do this
   * It first checks in the parameter manager for a nodelist argument.
   * Next it checks for a single node in the nodelist parameter.
   * IF there are no nodes in the nodelist, then IT is not local!
   * 
   * @param forceRecheck discard the saved result and check again
   * @return true if not executing for a remote node
   */
  public static boolean isLocalNodeOperation(boolean forceRecheck)
  {
    // A forced recheck clears the cached flag so the code below recomputes the answer; without
    // force, a previously computed or set value is returned as is.
    m_isLocalNodeOperationChecked &= !forceRecheck;
    if (m_isLocalNodeOperationChecked) 
    { 
      if (Trace.isLevelEnabled(5))
      {
        Trace.out("Returning saved value of: " + m_isLocal);
      }
      return m_isLocal;
    }
    ParamManager pm = null;
    boolean localNode = false;
  
    if (Trace.isLevelEnabled(2))
    {
      Trace.out("ENTRY");
    }
  
    try
    {
      pm = ParamManager.getInstance();
    }
    catch (UninitializedParamManagerException e)
    {
      Trace.out(e);
      return false;
    }
    
    // In API mode the value given to setLocalNodeOperation is returned directly and the checked
    // flag is left alone, so the node list is never consulted here.
    if (isAPIMode())
    {
      return m_isLocalNodeOper;
    }

    // The flag is set before the answer is computed. Any path below, including a
    // ClusterInfoException, still caches whatever m_isLocal ends up as.
    m_isLocalNodeOperationChecked = true;
  
    if (Trace.isLevelEnabled(5))
    {
      Trace.out("nodelistArg not NULL");
    }

    String[] nodelist;

    try
    {
      nodelist = getNodelist();
    }
    catch (NodelistNotFoundException nlnfe)
    {
      nodelist = new String[0];
    }

    // Only a node list with exactly one entry can be local. An empty list, including one
    // substituted when no node list was found, always gives false.
    if (nodelist.length == 1)
    {
      String localhost = null;
      try
      {
        localhost = getLocalHostName();
        if (Trace.isLevelEnabled(5))
        {
          Trace.out("\nComparing localhost '" + 
                    localhost + "' with nodelist[0] '" + nodelist[0] + "'\n");
        }
        if (nodelist[0].equalsIgnoreCase(localhost) ||
            sameHost(nodelist[0], localhost))
        {
          localNode = true;
          if (Trace.isLevelEnabled(5))
          {
            Trace.out("Nodelist equal to localhost: " + localhost);
          }
        }
        else
        {
          if (Trace.isLevelEnabled(5))
          {
            Trace.out("Nodelist not equal to localhost");
          }
          // Fallback when neither the name nor the resolved addresses match: the cluster's host
          // name for the given node is compared with the local host name.
          ClusterInfo cInfo = new ClusterInfo(getCRSHome());
          if (localhost.equalsIgnoreCase(cInfo.getHostName(nodelist[0])))
          {
            localNode = true;
            if (Trace.isLevelEnabled(5))
            {
              Trace.out("localhost equal to cluster info host name.");
            }
          }
        }
      }
     
      catch (ClusterInfoException cie)
      {
        if (Trace.isLevelEnabled(5))
        {
          Trace.out("ClusterInfoException caught");
        }
      }
    }
  
    String referenceNode = CVUVariables.getValue(CVUVariableConstants.REFERENCE_NODE);
    String sourceNodeNode = CVUVariables.getValue(CVUVariableConstants.SOURCE_NODE);
 
    if (Trace.isLevelEnabled(5))
    {
      Trace.out("\nnodelist is: '" + strArr2List(nodelist) +
                "'\nreferenceNodeArg is: '" + referenceNode +
                 "'\nsourceNodeArg is: '" + sourceNodeNode + 
                 "'\nlocalNode is: '" + localNode + "'");
    }
    
    // Local means the single node is this host and neither a reference node nor a source node was
    // given. Either variable being set forces a non-local answer.
    m_isLocal = (localNode && referenceNode == null && sourceNodeNode == null);
    
    if (Trace.isLevelEnabled(5))
    {
      Trace.out("m_isLocal is: '" + m_isLocal + "'");
    }
    return m_isLocal;
  }


  /**
   *	Used to check if the node passed in is this node.
   *
   *	@param node The node name to check.
   *	@return true if the node is this node.
   */
  public static boolean isLocalNode(String node)
  {
    // Results are cached per node string as passed, domain included. Both true and false answers
    // are stored, so a later change in name resolution is not seen. A null node fails at indexOf
    // below.
    if (m_isLocalNodeResultStore.containsKey(node)) {
      return m_isLocalNodeResultStore.get(node);
    }

    String nodeName = null;
    String localHost = null;
    String localNode = null;
    boolean localNodeResult = false;

    if (Trace.isLevelEnabled(2))
    {
      Trace.out("ENTRY");
    }

    // Extract the host name from the FQDN
    int dotIdx = node.indexOf(".");
    if (dotIdx != -1)
    {
      nodeName = node.substring(0, dotIdx);
    } 
    else
    {
      nodeName = node;
    }

    localHost = getLocalHostName();

    if (Trace.isLevelEnabled(5))
    {
      Trace.out("\nComparing '" + nodeName + "' to localHOST '" + localHost + "'");
    }

    if (nodeName.equalsIgnoreCase(localHost))
    {
      if (Trace.isLevelEnabled(2))
      {
        Trace.out("EXIT - returning: true");
      }
      localNodeResult = true;
      m_isLocalNodeResultStore.put(node, localNodeResult);
      return localNodeResult;
    }

    if (sameHost(nodeName, localHost)) {
      localNodeResult = true;
      m_isLocalNodeResultStore.put(node, localNodeResult);
      return localNodeResult;
    }

    // Only when CRS is configured is the cluster's own name for the local node tried as a last
    // match.
    if (isCRSConfigured())
    {
      try
      {
        localNode = getLocalNodename();

        if (Trace.isLevelEnabled(5))
        {
          Trace.out("\nComparing '" + nodeName + "' to localNODE '" + localNode + "'");
        }

        if (nodeName.equalsIgnoreCase(localNode))
        {
          if (Trace.isLevelEnabled(2))
          {
            Trace.out("EXIT - returning: true");
          }
          localNodeResult = true;
          m_isLocalNodeResultStore.put(node, localNodeResult);
          return localNodeResult;
        }
      }
      catch (NodelistNotFoundException nlnfe)
      {
        if (Trace.isLevelEnabled(5))
        {
          Trace.out("NodelistNotFoundException caught");
        }
      }
    }

    if (Trace.isLevelEnabled(5))
    {
      Trace.out("Returning: false");
    }
    if (Trace.isLevelEnabled(2))
    {
      Trace.out("EXIT");
    }
    localNodeResult = false;
    m_isLocalNodeResultStore.put(node, localNodeResult);
    return localNodeResult;
  }


   /**
    * True when the two names resolve to at least one common IP address. If either name cannot be
    * resolved, the answer is false rather than an exception.
    */
   public static boolean sameHost(String host1, String host2) {  

    InetAddress[] inetArr1 = null;
    InetAddress[] inetArr2 = null;
    try {
      inetArr1 = InetAddress.getAllByName(host1);
      inetArr2 = InetAddress.getAllByName(host2);
    } catch(UnknownHostException e) {
      return false;
    }
    for (int i = 0 ; i < inetArr1.length ; i++) {
      for (int j = 0 ; j < inetArr2.length ; j++) {
        if (inetArr1[i].getHostAddress().equals(inetArr2[j].getHostAddress())) {
          return true;
        }
      }
    }
    Trace.out("VerificationUtil::sameHost() Host:" + host1 + " and Host: " + host2 + " are not same.");
    return false;
 }

  public static String getPreReqXmlPath(VerificationType vfyType)
    throws XmlFilePathException
  {
    String reqRel = getRequestedRelease();

    // Legacy release names are mapped to numbers, e.g. "11gR2" becomes "11.2". Any other string
    // passes through unchanged, and null becomes "19.0".
    if ("10gR1".equalsIgnoreCase(reqRel))
      reqRel = "10.1";
    else if ("10gR2".equalsIgnoreCase(reqRel))
      reqRel = "10.2";
    else if ("11gR1".equalsIgnoreCase(reqRel))
      reqRel = "11.1";
    else if ("11gR2".equalsIgnoreCase(reqRel)) {
      reqRel = "11.2";
    }

    if (reqRel == null) {
      reqRel = "19.0";
    }
    return getPreReqXmlPath(vfyType, reqRel);
  }

  /**
   * Path precedence: a per-type entry in s_preReqXmlRepos, then s_genericPreReqXmlFile, then
   * sVerificationUtil.getPreReqXmlPath(), and only then a path built from the release directory
   * and type file name. Whichever is chosen must exist, or an XmlFilePathException is thrown.
   */
  public static String getPreReqXmlPath(VerificationType vfyType, String reqRel)
    throws XmlFilePathException
  {
    String xmlFilePath = s_preReqXmlRepos.get(vfyType);
    if (xmlFilePath == null)
    {
      xmlFilePath = s_genericPreReqXmlFile;
      if (xmlFilePath == null) {
        xmlFilePath = sVerificationUtil.getPreReqXmlPath();
      }

      String xmlDirPath = null;
      if (xmlFilePath == null) {
        xmlDirPath = getPreReqDirPath(reqRel);
        xmlFilePath = CVUAutoUpdateManager.getCVUFileLocation(xmlDirPath + getPreReqXmlFileName(vfyType));
      }
    }

    File filePath = new File(xmlFilePath);

    if (!filePath.exists())
    {
      throw new XmlFilePathException(s_gMsgBundle.getMessage("7500", true, new String[] { xmlFilePath }));
    }

    Trace.out("Pre-req xml file is: '" + xmlFilePath + "'");

    return xmlFilePath;
  }

  public static String getPreReqDirPath(String release)
  {
    String xmlDirPath = null;
    if (release == null) {
      release = "19.0";
    }
    int firstDot;
    if ((firstDot = release.indexOf('.')) != -1) {
      int majorNum = 0;
      String major = release.substring(0, firstDot);
      if (isStringGood(major)) {
        major = major.trim();
        // A non-numeric major throws NumberFormatException. A blank major leaves majorNum at 0 and
        // takes the two-component branch.
        majorNum = Integer.parseInt(major);
      }
      Trace.out("majorNum = " + majorNum);
      if (majorNum > 12) {
        release = major;
      }
      else {
        int secondDot;
        if ((secondDot = release.indexOf('.', firstDot + 1)) != -1) {
          release = release.substring(0, secondDot);
        }
      }
    }
    String releaseDir = release.replace(".", "");

    xmlDirPath = "cv" + FILE_SEPARATOR + "cvdata" + FILE_SEPARATOR + 
      releaseDir + FILE_SEPARATOR;

    return xmlDirPath;
  }

  /**
   * Returns null for any type not listed.
   */
  public static String getPreReqXmlFileName(VerificationType vfyType)
  {
    String preReqXmlFileName = null;
    switch (vfyType) {
    case PREREQ_CRS_INST:
    case PREREQ_NODE_ADD:
    case SYSREQ_CRS:
    case PREREQ_APPLICATION_CLUSTER_INST:
    case PREREQ_GENERIC_INST:
      preReqXmlFileName = "crsinst_prereq.xml";
      break;
    case PREREQ_SI_DB_INST:
    case PREREQ_DB_INST:
    case PREREQ_DB_CONFIG:
    case PREREQ_SI_DB_CONFIG:
    case SYSREQ_DB:
    case SYSREQ_SI_DB:
      preReqXmlFileName = "dbinst_prereq.xml";
      break;
    case PREREQ_SI_HA_INST:
    case PREREQ_SI_HA_CONFIG:
    case SYSREQ_SI_HA:
      preReqXmlFileName = "sihainst_prereq.xml";
      break;
    default:
      break;
    }

    return preReqXmlFileName;
  }


  public static String getPreReqXmlSchemaURI(String release)
    throws XmlFilePathException
  {
    String fsep = File.separator;
    String fullpath = "";

    // The result is a file URI string, not a plain path.
    fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "prereq.xsd")).toURI().toString();

    Trace.out("==== Pre-req schema file: " + fullpath);
    return fullpath;
  }

  public static String getVariablesXmlSchemaURI() throws XmlFilePathException {
    String fsep = File.separator;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "variables.xsd")).toURI().toString();

    Trace.out("==== XML variables schema file: " + fullpath);
    return fullpath;
  }

  public static String getVariablesXmlURI() throws XmlFilePathException {
    String fsep = File.separator;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "variables.xml")).toURI().toString();

    Trace.out("====  XML variables file: " + fullpath);
    return fullpath;
  }

  public static String getResponseVarsXmlSchemaURI() throws XmlFilePathException {
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + FSEP + "cvdata" + FSEP + "responsevars.xsd")).toURI().toString();

    Trace.out(1, "==== XML responsevars schema file: " + fullpath);
    return fullpath;
  }

  public static String getResponseVarsXmlURI() throws XmlFilePathException {
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + FSEP + "cvdata" + FSEP + "responsevars.xml")).toURI().toString();

    Trace.out(1, "====  XML responsevars file: " + fullpath);
    return fullpath;
  }

  public static String getTaskFactoryXmlSchemaURI() throws XmlFilePathException {
    String fsep = File.separator;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "taskfactory.xsd")).toURI().toString();

    Trace.out("==== Task factory schema file: " + fullpath);
    return fullpath;
  }

  public static String getTaskPlacementXmlURI() throws XmlFilePathException
  {
    String fsep = FILE_SEPARATOR;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "taskplacement.xml")).toURI().toString();

    Trace.out("==== Task placement xml file: " + fullpath);
    return fullpath;
  }

  public static String getTaskDefinitionXmlURI() throws XmlFilePathException
  {
    String fsep = FILE_SEPARATOR;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "taskdefinition.xml")).toURI().toString();

    Trace.out("==== Task definition xml file: " + fullpath);
    return fullpath;
  }

  public static String getGIFileDirPermOwnerConstraintsPath() {
    String fsep = FILE_SEPARATOR;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + 
      fsep + "cvdata" + fsep + "gi_file_dir_perm_ownership_constraints.list")).toString();

    Trace.out("==== File and Directory ownership and permissions constraints file: " + 
      fullpath);
    // Returns the absolute form of the path, falling back to the path as built if the absolute
    // form is empty.
    String absolutePath = new File(fullpath).getAbsolutePath();
    if (!isStringGood(absolutePath))
      absolutePath = fullpath;
    return absolutePath;
  }

  public static String getPluggableTaskDarwinXmlURI() throws XmlFilePathException
  {
    String fsep = FILE_SEPARATOR;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + 
      fsep + "cvdata" + fsep + "darwin_pluggable.xml")).toURI().toString();

    Trace.out("==== Pluggable task schema file: " + fullpath);
    return fullpath;
  }

  public static boolean isPreReqSupported()
    throws VerificationException
  {
    // The generic file when one is set, else the file of the CRS installation.
    String prereqFile = s_genericPreReqXmlFile;
    if (prereqFile == null)
      return isPreReqSupported(VerificationType.PREREQ_CRS_INST);
    return isPreReqSupported(prereqFile);
  }

  public static boolean isPreReqSupported(VerificationType vfyType)
    throws VerificationException
  {
    try {
      String prereqFile = getPreReqXmlPath(vfyType);
      return isPreReqSupported(prereqFile);
    }
    catch (XmlFilePathException e)
    {
      throw new VerificationException(e);
    }
  }

  /**
   * Never returns false: support is shown by the task factory loading tasks from the file for the
   * local node. A parse failure is rethrown as VerificationException.
   */
  private static boolean isPreReqSupported(String prereqFile) throws VerificationException, PreReqNotSupportedException
  {
    try {
      XmlTaskFactory xmlTaskFactory = XmlTaskFactory.getInstance();
      String uniqueID = getUniqueDistributionID();
      xmlTaskFactory.getTasks(prereqFile, uniqueID, new String[] { getLocalNode() });
    }
    catch (XmlParserException e) {
      throw new VerificationException(e);
    }

    return true;
  }

  public static String getCompSoftwareConfigXmlPath()
    throws XmlFilePathException
  {
    String release = "19.0";
    return getCompSoftwareConfigXmlPath(release);
  }

  public static String getCompSoftwareConfigXmlPath(String release)
    throws XmlFilePathException
  {
    if (release == null) {
      release = "19.0";
    }
    String releaseDir = release.replace(".", "");

    int firstDot = release.indexOf('.');
    if (firstDot != -1) {
      String major = release.substring(0, firstDot);
      int majorNum = 0;
      if (isStringGood(major)) {
        major = major.trim();
        majorNum = Integer.parseInt(major);
        if (majorNum > 12) {
          releaseDir = major;
        }
      }
    }
    String fullpath = CVUAutoUpdateManager.getCVUFileLocation("cv" + 
      FILE_SEPARATOR + "cvdata" + FILE_SEPARATOR + 
      releaseDir + FILE_SEPARATOR + "ora_software_cfg.xml");

    Trace.out("==== Software Config data file: " + fullpath);
    return fullpath;
  }

  public static String getCompSoftwareConfigXmlPath(String home, String release) throws XmlFilePathException
  {
    return home + "/cv/cvdata/ora_software_cfg.xml";
  }

  public static String getOSVersionCompatXmlPath() throws XmlFilePathException {
    String xmlFilePath = sVerificationUtil.getOSVersionCompatXmlPath();
    return xmlFilePath;
  }

  public static String getVariableValue(String variable)
  {
    String returnValue = null;
    returnValue = CVUVariables.getValue(variable);
    return returnValue;
  }

    //CVU Variables API
    /**
     * Sets a user-definable, global-scope CVU variable.
     */
    public static void setVariableValue(String varName, String varValue) {
        
        // The real value is always stored; masking affects only the trace and log lines.
        CVUVariables.setValue(varName, varValue);

        /* Do not display the password field in the logs */
        if(PASSWORD_VAR_NAME_PATTERN.matcher(varName).matches()) {
            Trace.out("setting variable: VAR = " + varName + " VALUE = *****");
            VerificationLogData.logInfo("Variable set by client for CVU: VAR = " + varName + " VALUE = ***");
        } else {
            Trace.out("setting variable: VAR = " + varName + " VALUE = " + varValue);
            VerificationLogData.logInfo("Variable set by client for CVU: VAR = " + varName + " VALUE = " + varValue);
        }
    }

    /**
     * Clears the given CVU variable.
     */
    public static void clearVariableValue(String varName){
        CVUVariables.clear(varName);
    }

    /**
     * Set force look-up for a variable in the CV Variables hastable.
     */
    public static void setVariableForceLookUp(String name, boolean forceVal){
        CVUVariables.setForceLookUpForVariable(name, forceVal);
    }

    /**
     * Tracing is turned off when property TRACING.ENABLED is "false".
     * <pre>
     *
     * The trace file location is chosen as follows:
     * 1. If a trace location is configured, log file is <traceloc>/cvutrace.log
     * 2. If not, if GI is installed, log file is 
     *                 $base/crsdata/<host>/cvu/<user>/cvutrace.log
     * 3. Otherwise, log file is <java.io.tmpdir>/cvutrace_<user>/cvutrace.log
     * 4. If no writable directory is available, no tracing.
     * 
     * </pre>
     */
    public static void setupTracing(boolean isCLImode) {
        setupTracing(isCLImode, CLUVFY);
    }

    /**
     * setupTracing: turn on tracing from the API side of code
     * 
     * @param isCLImode if the caller is from the command line
     */
    public static void setupTracing(boolean isCLImode, int whoIsIt) {
        String traceProp = System.getProperty("TRACING.ENABLED");
        String traceLvl = System.getProperty("TRACING.LEVEL");
        boolean tracetostdout = false;
        boolean saveTraceState = false;

        // Only the value "false", in any case, disables tracing, and it does so for API callers
        // too; any other value, or none, goes on.
        if (traceProp != null &&
            traceProp.equalsIgnoreCase("false")) {
            Trace.setSavePreviousLog(false);
            return;
        }

        // Outside CLI mode tracing setup is left to the caller.
        if (!isCLImode)
            return;

        if (null != System.getProperty("TRACING.STDOUT"))
            tracetostdout = true;

        //for CLI mode from launcher, turn tracing on if TRACING.ENABLED unspecified
        System.setProperty("TRACING.ENABLED", "true");

        // Trace state is saved and switched off while the trace file is resolved, unless
        // TRACING.STDOUT is set; it is restored only after enableLogging, which forces it on.
        if (!tracetostdout) {
        	saveTraceState = Trace.isTraceEnabled();
        	Trace.traceEnabled(false);
        }

        String traceFileName = getTraceFile(whoIsIt);
        if (traceFileName == null) {
            Trace.traceEnabled(false);
            return;
        }

        // In the CVU test environment the previous log is saved and the new one starts fresh;
        // otherwise the existing file is appended to.
        boolean bSavePreviousLog = isCVUTestEnv();
        boolean bAppend = !bSavePreviousLog;
        Trace.setSavePreviousLog(bSavePreviousLog);

        int tracingLvl;
        // A missing or non-numeric TRACING.LEVEL falls back to level 5.
        if (traceLvl != null) {
            try {
                tracingLvl = Integer.parseInt(traceLvl);
            } catch (NumberFormatException e) {
                tracingLvl = 5;
            }
        } else {
            tracingLvl = 5;
        }

        // enableLogging() will mask the global Trace.traceEnabled property to "true"
        // So we need to keep track and restore it to original settings.
        Trace.enableTracing();

        // 100 MB per file and at most 4 files; adjustTraceSize later scales the per-file size.
        Trace.setMaxLogOutputSize(100);

        Trace.setMaxLogOutputFiles(4);

        Trace.setTraceProcessOption(true);

        /* Trace files are created readable by all users. */
        Trace.setTraceFilePerm("0644");

        Trace.enableLogging(traceFileName, bAppend);

        // restore to original settings
        if (!tracetostdout)
        	Trace.traceEnabled(saveTraceState);

        boolean conRes = Trace.configure(false, // disable tracing at the startup
                            tracetostdout, //whether tracing to stdout
                            true, //customized header
                            true, //whether traceToFile
                            traceFileName,
                            true, //enable multifiles
                            bAppend);

        Trace.out("Trace.configure returns " + conRes);
        
        Trace.setTraceLevel(tracingLvl);
        
        Trace.out("tracing is on at level " + tracingLvl + " to file " + traceFileName);
    }

    /**
     * Adjust the trace size for large clusters.
     *  Use the formula (nodes/10 + 1) to get the size multiplier 
     *  CV_TRACE_SIZE_MULTIPLIER can be used to set above multiplier
     * 
     * @param nodeListSize number of nodes in the cluster
     */
    public static void adjustTraceSize(int nodeListSize){
      
        // One step per ten nodes: 9 nodes gives 1 and nothing changes, 25 nodes gives 3 and 300 MB
        // per file.
        int sizeMultiplier = (nodeListSize / 10) + 1;
        
        String configSizeMultiplier = 
            getConfiguredValue("CV_TRACE_SIZE_MULTIPLIER", false);

        // A configured CV_TRACE_SIZE_MULTIPLIER replaces the computed value entirely; a value of 1
        // or less leaves the size as it is.
        if (isStringGood(configSizeMultiplier)) {
            sizeMultiplier = Integer.parseInt(configSizeMultiplier);
        }
        
        if (sizeMultiplier <= 1){
            return;
        }
        
        Trace.out("using " + sizeMultiplier + " as trace multiplier");
        Trace.adjustTraceSize( 100 * sizeMultiplier /*100 Mega Bytes per file */);
    }
    
    /**
     * Determines the trace directory, creating it if needed, and records it
     * in the CV_TRACELOC system property.
     *
     * @param whoIsIt the caller whose trace file name is to be used
     * @return the trace file path, or null if no writable directory is found
     */
    private static String getTraceFile(int whoIsIt) {
        String defaultLogDir = System.getProperty("java.io.tmpdir") + FSEP + CVUTRACE + "_" + System.getProperty("user.name");
        String logDir = defaultLogDir;
        String traceFileName = null;
        boolean isGIbaseRelated = false;
        boolean retryWithTemp = false;
        ClusterCmd clusterCmd = new ClusterCmd();
        String homeGIorHA = getConfiguredCRSOrHAHome();
        String errmsg = null;

        // Precedence: a configured trace location wins, then the base reported by orabase under
        // the GI or HA home, then <java.io.tmpdir>/cvutrace_<user>.
        String traceLoc = getTraceLoc();
        if (traceLoc != null)
            logDir = traceLoc;
        else if (homeGIorHA != null) {
            // orabase is run only if the executable exists under <home>/bin.
            String orabaseExe = (new SystemFactory()).CreateSystem().getExeName("orabase");
            String orabasePath = homeGIorHA + FSEP + "bin" + FSEP + orabaseExe;
            File oraBase = new File(orabasePath);
            if (oraBase.exists()) {
                String[] output = null;
                String[] error = null;
                String[] cmd = new String[1];
                cmd[0]=orabasePath;
                RuntimeExec rt = new RuntimeExec(cmd, null, null);
                rt.runCommand();
                error = rt.getError();
                output = rt.getOutput();
                // The orabase output is used only when the command exits 0, writes nothing to
                // stderr, prints exactly one line and m_localNode passes isStringGood; otherwise
                // the temp default stays in effect.
                if (rt.getExitValue() == 0 &&
                        (error == null || error.length == 0) &&
                        (output != null && output.length == 1)) {
    		    if (isStringGood(m_localNode)) {
                        isGIbaseRelated = true;
                        logDir = output[0] + FSEP + "crsdata" + FSEP + 
                        	 m_localNode.toLowerCase() + FSEP +
                        	 "cvu" + FSEP + System.getProperty("user.name");
		    }
                }
            } 
        }

        // Retries at most once: only a failure on the directory derived from orabase falls back to
        // the temp default, and isGIbaseRelated is cleared so a second failure prints the message
        // and returns null instead of looping again.
        do {
            if (retryWithTemp)
                retryWithTemp = false; 
            // Rebuilt on each pass so the message names the directory being tried at that moment,
            // not the one that failed before.
            errmsg = LSEP + s_msgBundle.getMessage("8503", false) + LSEP + 
                     s_msgBundle.getMessage("7728", false, new String[] {logDir}) + LSEP;

            try {
                if (!clusterCmd.isDirWritable(logDir)) {
                    File fLogDir = new File (logDir);
                    try {
                        if (!fLogDir.exists()) {
                            try {
                                String[] lclNode = {m_localHostName};
				clusterCmd.createDirWithPermissionsOnNodes(lclNode, logDir, "755");
                            } catch (ClusterException ce) {
                                if (isGIbaseRelated) {
                                    isGIbaseRelated = false;
                                    retryWithTemp = true;
                                    logDir = defaultLogDir;
                                    continue;
                                } else {
                                    System.out.println(errmsg);
                                    return traceFileName;
                                }
                            }
                        }
                        if (!clusterCmd.isDirWritable(logDir)) {
                            fLogDir.setWritable(true);
                        }
                    } catch (SecurityException e) {
                        if (isGIbaseRelated) {
                            isGIbaseRelated = false;
                            retryWithTemp = true;
                            logDir = defaultLogDir;
                            continue;
                        }
                        else {
                            System.out.println(errmsg);
                            return traceFileName;
                        }
                    } catch (ClusterException ce) {
                            if (isGIbaseRelated) {
                                isGIbaseRelated = false;
                                retryWithTemp = true;
                                logDir = defaultLogDir;
                                continue;
                            }
                        else {
                            System.out.println(errmsg);
                            return traceFileName;
                        }
                    }
                }
            } catch (ClusterException ce) {
                System.out.println(errmsg);
                return traceFileName;
            }
        } while (retryWithTemp);
        
        // Checked again after the loop because setWritable's result is ignored above; a directory
        // that is still not writable ends tracing with a null file name.
        errmsg = LSEP + s_msgBundle.getMessage("8503", false) + LSEP +
                 s_msgBundle.getMessage("7728", false, new String[] {logDir}) + LSEP;
        try {
            if (!clusterCmd.isDirWritable(logDir)) {
                System.out.println(errmsg);
                return traceFileName;
            }
        } catch (ClusterException ce) {
            System.out.println(errmsg);
            return traceFileName;
        }

        // Only the CLUVFY caller gets a file name; any other whoIsIt returns null, which makes
        // setupTracing switch tracing off, yet CV_TRACELOC is still set to logDir.
        if (whoIsIt == CLUVFY) {
            traceFileName = logDir + FSEP + TRACE_CLUVFY_FNAME;
        }

        System.setProperty("CV_TRACELOC", logDir);
        return traceFileName;
    }

    /**
     * Returns -1 for a unit not listed. A null unit throws NullPointerException at the switch.
     * Products are not checked for overflow: with TBYTE any size above 8388607 exceeds
     * Long.MAX_VALUE.
     */
    public static long sizeInBytes(long size, StorageUnit unit) {
        switch (unit) {
            case BYTE:
                return size;
            case KBYTE:
                return size*KILO_BYTE;
            case MBYTE:
                return size*MEGA_BYTE;
            case GBYTE:
                return size*GIGA_BYTE;
            case TBYTE:
                return size*TERA_BYTE;
        }
        return -1;
    }

    /**
     * Same conversion in floating point, so large values lose precision instead of wrapping.
     */
    public static double sizeInBytes(double size, StorageUnit unit) {
        switch (unit) {
            case BYTE:
                return size;
            case KBYTE:
                return size*1024.0;
            case MBYTE:
                return size*1024.0*1024.0;
            case GBYTE:
                return size*1024.0*1024.0*1024.0;
            case TBYTE:
                return size*1024.0*1024.0*1024.0*1024.0;
        }
        return -1.0;
    }

    /**
     * The division is on longs, so the result is truncated to whole units before it becomes a
     * double: 1536 bytes in KBYTE gives 1.0, not 1.5.
     */
    public static double sizeInSpecificUnit(long size, StorageUnit unit) {
        switch (unit) {
            case BYTE:
                return size;
            case KBYTE:
                return size/KILO_BYTE;
            case MBYTE:
                return size/MEGA_BYTE;
            case GBYTE:
                return size/GIGA_BYTE;
            case TBYTE:
                return size/TERA_BYTE;
        }
        return -1;
    }

    /**
     * Joins the messages of e and each cause, one per line; a missing message is appended as the
     * text "null". A null e throws NullPointerException.
     */
    public static String getCompleteMessage(Throwable e) {
        StringBuffer sb = new StringBuffer();
        Throwable thrw = e;
        sb.append(e.getMessage());

        while (thrw.getCause() != null) {
            thrw = thrw.getCause();
            sb.append(LSEP + thrw.getMessage());
        }

        return sb.toString();
    }

    /**   Returns default list of discovery devices for specified version
     * @param version version for which the discovery devices are wanted
     * @return array of discovery strings
     */
    public static String[] getDefaultDiscoveryDevice(String version)
    {
      return (new sVerificationUtil()).getDefaultDiscoveryDevice(version);
    }

    /**
     * Check wheher the string contains '*' or '?', which are used as wildcard.
     * @param path the path to be checked
     * @return true if the path contains '*' or '?'
     */
    public static boolean containsWildCard(String path)
    {
      return (new sVerificationUtil()).containsWildCard(path);
    }
    
    /**
     * Returns the command used for getting the list of files, such as
     * asm disks.
     * @return file list command
     */
    public static String getFileListCommand()
    {
      return (new sVerificationUtil()).getFileListCommand();
    }

    /**
     * Parses the output of the file list command.
     * @param cmdOut output of the file list command
     * @return list of parsed entries
     */
    public static List parseFileListOutput(String[] cmdOut)
    {
      return (new sVerificationUtil()).parseFileListOutput(cmdOut);
    }
    
    /**
     * Get the OINSTALL group specified at the oraInventory
     * @return OINSTALL group for find from file <inst_loc>/ContentsXML/inventory.xml
     */
    public static String getOraInventoryGroup()
    {
      return sVerificationUtil.getOraInventoryGroup();
    }

    /**
     * Get the OSASM group. 
     * @return OSASM group specified at the location given <loc>.
     */
    public static String getOSAsmGroup(String loc) throws CVUException {
        // On non-Unix systems the OSASM group is not looked up and null is returned.
        NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
        if (nativeSystem.isUnixSystem()) {
            getAdmnGrps(loc,true);
            Trace.out("Returning OSASM group: '"+m_osAsmGroup+"'");
            return m_osAsmGroup;
        } else 
            Trace.out("Returning 'null'");
        return null;
    }

    /**
     * Get the SYSASM group from the default location.
     * @return OSASMADMIN group
     */
    public static String getASMAdminGroup() throws CVUException {
        return getASMAdminGroup(null);
    }
     
    /**
     * Get the ASMADMIN group. 
     * @return OSASMADMIN group specified at the location given <loc>.
     */
    public static String getASMAdminGroup(String loc) throws CVUException {
        NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
        if (nativeSystem.isUnixSystem()) {
            getAdmnGrps(loc,false);
            Trace.out("Returning ASMAdmin group: '"+m_asmAdminGroup+"'");
            return m_asmAdminGroup;
        } else {
            // On non-Unix systems the group comes from the native layer for the CRS home; a
            // NativeException is rethrown as a CVUException that carries the home and the native
            // message.
            String crsHomeForASM = getCRSHome();
            String asmGroup = null;
            try {
                asmGroup = nativeSystem.getASMAdminGroup(crsHomeForASM);
            } catch (NativeException e) {
                Trace.out("ERROR: Problem in getting ASMADMIN group from CRS Home: '"
                        +crsHomeForASM+"'");
                Trace.out("NATIVEEXCEPTION: \n"+e.getMessage());
                Trace.stackTrace();
                String errorMsg = s_gMsgBundle.getMessage("10488", true, new String[]{crsHomeForASM});
                errorMsg = errorMsg + LSEP + e.getMessage();
                throw new CVUException(errorMsg);
            }
            return asmGroup;
        }
    }

    /** Get default OPERGROUP group
     * This will be obtained from the given home
     * @return OPERGROUP group
     */
    public static String getOSOPERGroup(String loc) throws CVUException {
        // On non-Unix systems getAdmnGrps returns at once, so this and the other DB group getters
        // return the cached field, which stays null.
        getAdmnGrps(loc,true);
        Trace.out("Returning OSOPER group: '"+m_osOperGroup+"'");
        return m_osOperGroup;
    }

    /** Get default ASMOPERGROUP group
     * This will be obtained from the given home or the CRS home
     * @return ASMOPERGROUP group
     */
    public static String getASMOPERGroup(String loc) throws CVUException {
        // A null or empty loc falls back to the CRS home inside getAdmnGrps.
        getAdmnGrps(loc,false);
        Trace.out("Returning ASMOPER group: '"+m_asmOperGroup+"'");
        return m_asmOperGroup;
    }

    /** Get default OSDBAGROUP group
     * This will be obtained from the given home
     * @return OSDBAGROUP group
     */
    public static String getOSDBAGroup(String loc) throws CVUException{
        getAdmnGrps(loc,true);
        Trace.out("Returning OSDBA group: '"+m_osDbaGroup+"'");
        return m_osDbaGroup;
    }

    /** Get default ASMDBAGROUP group
     * This will be obtained from the given home or the CRS home
     * @return ASMDBAGROUP group
     */
    public static String getASMDBAGroup(String loc) throws CVUException{
        getAdmnGrps(loc,false);
        Trace.out("Returning ASMDBA group: '"+m_asmDbaGroup+"'");
        return m_asmDbaGroup;
    }

    public static String getOSBACKUPDBAGroup(String loc) throws CVUException {
        getAdmnGrps(loc,true);
        Trace.out("Returning OSBACKUPDBA group: '"+m_osBackupDBAGroup+"'");
        return m_osBackupDBAGroup;
    }

    public static String getOSDGDBAGroup(String loc) throws CVUException {
        getAdmnGrps(loc,true);
        Trace.out("Returning OSDGDBA group: '"+m_osDgDBAGroup+"'");
        return m_osDgDBAGroup;
    }

    public static String getOSKMDBAGroup(String loc) throws CVUException {
        getAdmnGrps(loc,true);
        Trace.out("Returning OSKMDBA group: '"+m_osKmDBAGroup+"'");
        return m_osKmDBAGroup;
    }

    public static String getOSRACDBAGroup(String loc) throws CVUException {
        if (!m_getRACGroups)
            getAdmnGrps(loc,true);

        Trace.out("Returning OSRACDBA group: '"+m_osRACDBAGroup+"'");
        return m_osRACDBAGroup;
    }

    /*
     * Usually the DBHOME and CRS_HOME are from different releases. So when retrieving ASM XXXGroups 
     * from CRS_HOME, the GI version is used. For database related groups, the DBHOME version is used.
     * 
     */
    private static void getAdmnGrps(String loc, boolean dbhome) throws CVUException {
        String osdbagrpPath=null;
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
        if (!nativeSys.isUnixSystem()) {
            Trace.out("Not on Unix system, do nothing.");
            return;
        }

        // A missing CRS active version is replaced by a default Version rather than aborting the
        // lookup.
        Version sourceHomeVersion = getCRSActiveVersionObj();
        if (sourceHomeVersion == null) {
            Trace.out("crsActiveVersion is null, using a new Version object");
            sourceHomeVersion = new Version();
        }

        if (!dbhome) {
            //For ASM groups
            if (m_getAdminGroups)
                return;

            if (isStringGood(loc))
                osdbagrpPath = loc+File.separator+"bin";
            else
                osdbagrpPath = getCRSHome()+File.separator+"bin";

            try {
                Trace.out("CRS: Calling OSDBAGRPUtil from: '"+osdbagrpPath+"'");
                m_adminGroups = (new ClusterwareInfo()).getAdminGroups(osdbagrpPath, sourceHomeVersion);

                /* ASM admin groups */
                m_asmDbaGroup = removeBrackets(m_adminGroups.get("SYSDBA"));
                m_asmOperGroup = removeBrackets(m_adminGroups.get("SYSOPER"));
                m_asmAdminGroup = removeBrackets(m_adminGroups.get("SYSASM"));

                Trace.out("Setting 'm_asmDbaGroup' to: '"+m_asmDbaGroup+"'"+
                        "\nSetting 'm_asmOperGroup' to: '"+m_asmOperGroup+"'"+
                        "\nSetting 'm_asmAdminGroup' to: '"+m_asmAdminGroup+"'"+"\n");

                // Set only after every ASM field is assigned, so a failed lookup leaves it false
                // and the next call tries again.
                m_getAdminGroups = true;
            } catch (InstallException ie) {
                Trace.out("INSTALLEXCEPTION: " + ie.getMessage());
                String errorMsg = s_gMsgBundle.getMessage("11318", 
                                                                true, new String[]{ie.getMessage()});
                VerificationLogData.logError("InstallException: " + errorMsg);

		// Report the exception to the user only once.
		if(!m_groupExceptionReported) {
		    Trace.out("Exception not reported, inform user.");
   		    m_groupExceptionReported = true;
		    VerificationLogData.addGlobalErrorOnce("Prvg", "11318", 
	                                                    true, new String[]{ie.getMessage()}, 
		                                            null, new String[]{getLocalNode()});
		}
                return;
            }
        } else {
            //If not, then the db related groups.
            if ((!isStringGood(loc)) || m_getRACGroups) {
                Trace.out("Either the location '"+loc+"' is not valid, or we already got the RAC groups '"+m_getRACGroups+"'");
                return;
            }

            osdbagrpPath = loc+File.separator+"bin";

            try {
                Trace.out("RAC/DB: Calling OSDBAGRPUtil from: '"+osdbagrpPath+"'");
                Trace.out("Trying to obtain db version from db home : " + loc);
                Version dbVersion = (new ClusterwareInfo()).getSRVCTLVersion(loc);
                Trace.out("Trying to obtain admin groups info using dbVersion : " + dbVersion);
                // Both branches overwrite m_adminGroups, so it holds the map from whichever lookup
                // ran last.
                m_adminGroups = (new ClusterwareInfo()).getAdminGroups(osdbagrpPath, dbVersion);

                m_osOperGroup = removeBrackets(m_adminGroups.get("SYSOPER"));
                m_osAsmGroup = removeBrackets(m_adminGroups.get("SYSASM"));
                m_osDbaGroup = removeBrackets(m_adminGroups.get("SYSDBA"));
                m_osBackupDBAGroup  = removeBrackets(m_adminGroups.get("SYSBACKUP"));
                m_osDgDBAGroup  = removeBrackets(m_adminGroups.get("SYSDG"));
                m_osKmDBAGroup = removeBrackets(m_adminGroups.get("SYSKM"));
                m_osRACDBAGroup = removeBrackets(m_adminGroups.get("SYSRAC"));

                Trace.out("Setting 'm_osDbaGroup' to: '"+m_osDbaGroup+"'"+
                        "\nSetting 'm_osOperGroup' to: '"+m_osOperGroup+"'"+
                        "\nSetting 'm_osAsmGroup' to: '"+m_osAsmGroup+"'"+
                        "\nSetting 'm_osBackupDBAGroup' to: '"+m_osBackupDBAGroup+"'"+
                        "\nSetting 'm_osDgDBAGroup' to: '"+m_osDgDBAGroup+"'"+
                        "\nSetting 'm_osKmDBAGroup' to: '"+m_osKmDBAGroup+"'"+
                        "\nSetting 'm_osRACDBAGroup' to: '"+m_osRACDBAGroup+"'");

                m_getRACGroups = true;
            } catch (InstallException ie) {
                Trace.out("INSTALLEXCEPTION: " + ie.getMessage());
                String errorMsg = s_gMsgBundle.getMessage("11318", 
                                                                true, new String[]{ie.getMessage()});
                VerificationLogData.logError("InstallException: " + errorMsg);
		if(!m_groupExceptionReported) {
		    Trace.out("Exception not reported, inform user.");
   		    m_groupExceptionReported = true;
		    VerificationLogData.addGlobalErrorOnce("Prvg", "11318", 
	                                                    true, new String[]{ie.getMessage()}, 
		                                            null, new String[]{getLocalNode()});
		}
                return;
            }
        }
    }

    /**
     * Null or empty input is returned as is, "[]" gives null, "[grp]" gives "grp", and a name
     * without brackets is unchanged.
     */
    private static String removeBrackets(String brcktStr) {
        if (!isStringGood(brcktStr))
            return brcktStr;

        int opnBrckt = brcktStr.indexOf("[");
        int clsBrckt = brcktStr.indexOf("]");
        String tmpStr = new String(brcktStr);

        if (brcktStr.contentEquals("[]")) {
            Trace.out("Input string: '"+brcktStr+"' returning <null>");
            return null;
        }

        // The end is cut at ']' first so that the index of '[' taken from the original string
        // still applies: "a[b]c" becomes "a[b", then "b".
        if (clsBrckt != -1) {
            String noBrcktGrpName = tmpStr.substring(0,clsBrckt);
            tmpStr = noBrcktGrpName;
        }
        if (opnBrckt != -1) {
            String noBrcktGrpName = tmpStr.substring(opnBrckt+1);
            tmpStr = noBrcktGrpName;
        }

        Trace.out("Removed brackets from: '"+brcktStr+"' and returned: '"+tmpStr+"'");
        return tmpStr;

    }

    /**   Returns path to USM driver state
     * This will be obtained from the CRS home bin directory
     * @return Full path to USM driverstate
     */
    public static String getUSMDriverStatePath()
    {
      // The result is <CRS home>/bin/<USM driver script>.
      return new String(getCRSHome() +
              FSEP + "bin" +
              FSEP +
              (new sVerificationUtil()).getUSMDriverScript());
    }
    
    /**   Returns USM device owner
     * @return USM device owner
     */
    public static String getUSMDeviceOwner()
    {
      return (new sVerificationUtil()).getUSMDeviceOwner();
    }

    /**   Returns USM device permission
     * @return USM device permission
     */
    public static String getDefaultUSMDevPerms()
    {
      return (new sVerificationUtil()).getDefaultUSMDevPerms();
    }

    public static boolean checkPlatform(){
      String osname = sVerificationUtil.getCurrentOS();
      String osarch = sVerificationUtil.getCurrentArch();
      return sVerificationUtil.checkPlatform(osname, osarch);
    }
    
    public static String getCurrentOS() {
        return sVerificationUtil.getCurrentOS();
    }

    public static String getCurrentArch() {
        return sVerificationUtil.getCurrentArch();
    }

    public static boolean checkPlatform(String osname, String osarch) {
        Trace.out("Check Platform: osname=" + osname + " ; osarch=" + osarch);
        return sVerificationUtil.checkPlatform(osname, osarch);
    }

    public static boolean checkPlatformOS() {
        Trace.out("Check Platform OS.");
        String osname = sVerificationUtil.getCurrentOS();
        return sVerificationUtil.checkPlatformOS(osname);
    }
    
    public static boolean checkPlatformOS(String osname) {
        Trace.out("Check Platform OS: osname=" + osname);
        return sVerificationUtil.checkPlatformOS(osname);
    }

    public static OSType getSupportedOSPlatform() {
        return sVerificationUtil.getSupportedOSPlatform();
    }

    public static String getSupportedArch() { 
        return sVerificationUtil.getSupportedArch();
    }

   public static String getInventoryConfigFilePointer() throws InventoryFilePointerException
   {
      String defaultInvPtr = sVerificationUtil.getInventoryConfigFilePointer();
      
      String invPtrProp = System.getProperty("oracle.installer.invPtrLoc");
      String invPtr = defaultInvPtr;
      
      boolean crs_or_siha = true;
      
      // crs_or_siha is always reassigned here, so its initial value never matters.
      if (isCRSConfigured() || isHAConfigured()) crs_or_siha = true; 
      else crs_or_siha = false;
      
      if (crs_or_siha)
      {
         
         // With CRS or HAS configured, any non-null property other than the default is rejected,
         // even an empty one. The other branch ignores empty values.
         if (invPtrProp != null && !invPtrProp.equals(defaultInvPtr) )
         {
            // If CRS/HAS is configured, a differing inventory pointer property is an error
            throw new InventoryFilePointerException(s_msgBundle.getMessage("7608", false, new String[]{"oracle.installer.invPtrLoc", defaultInvPtr, invPtrProp}));
         }
      }
      else
      {
         /* Neither CRS nor HAS is configured: the inventory location
          * property takes precedence if specified */ 
         if (invPtrProp != null && invPtrProp.length() != 0)
            invPtr = invPtrProp;
      }
      
      return  invPtr;
   }

   private static void reportException(Exception e)
   {
      String errMsg = e.getMessage();
      // An alert is raised only when the exception has a usable message, but the exception is
      // always traced.
      if (isStringGood(errMsg))
      {
         ReportUtil.processAlert(LSEP + ReportUtil.ERROR + LSEP + errMsg);
      }
      Trace.out(e);
   }

   /**
    * Given a filename, returns whether filename represents an absolute URI or not
    */
   public static boolean isAbsoluteURI(String str)
   {
      // The prefix match is case-sensitive and recognises only the file: and http: schemes. A null
      // argument throws NullPointerException.
      return (str.startsWith("file:") || str.startsWith("http:"));
   }

   public static void setPreReqXmlFile(String xmlFilePath) throws VerificationException
   {
      Trace.out("setting xml file: PATH = " + xmlFilePath);
      s_genericPreReqXmlFile = xmlFilePath;
   } 

   public static void setPreReqXmlFile(VerificationType prereqType, String xmlFilePath) throws VerificationException
   {
      Trace.out("setting xml file: PATH = " + xmlFilePath + " verification type =" + prereqType);
      // A later call for the same verification type replaces the earlier path.
      s_preReqXmlRepos.put(prereqType, xmlFilePath);
   }


   public static float getCTSSOffsetLimit()
   {
      return sVerificationUtil.getCTSSOffsetLimit();
   }

   public static String getVDiskPermissions()
   {
      return ("0640");
   }


   public static String getOCROwner()
   {
      return (VDMUtil.getDefaultOcrOwner());
   }


   public static String getOCRPermissions()
   {
      return (VDMUtil.getDefaultOcrPermissions());
   }


   public static int getRemoteSSHBatchSize()
   {
      return (VDMUtil.getRemoteSSHBatchSize());
   }
  
   public static boolean isASMPath(String inpath) {
      // The path is trimmed before the prefix test, so leading whitespace is tolerated, but a null
      // path throws NullPointerException.
      String path = inpath.trim();
      // paths starting with "+" or "o/" are treated as ASM managed
      if (!path.startsWith("+") && !path.startsWith("o/"))
          return false;

      Trace.out("Path: '" + inpath + "' is managed by ASM");
      return true;
  
   }
   

   /**
    * This method is used to determine whether an ASM instance
    * is running on the local node.
    * 
    * @return true if ASM instance is running on the local node, false otherwise.
    */
   public static boolean isASMRunning() 
   {
      // check for ASM running on local host
      return isASMRunningOnAnyNode(new String[]{VerificationUtil.getLocalNode()});
   }

   public static boolean isASMRunningOnAnyNode(String[] nodes) 
   {
      try {
         List<String> runningNodeList    = new ArrayList<String>(); 
         List<String> notRunningNodeList = new ArrayList<String>();
         ASMDiskGroupsUtil asmDgUtil     = new ASMDiskGroupsUtil();
         asmDgUtil.checkASMRunning(nodes, runningNodeList, notRunningNodeList);
         // True when at least one node reports ASM running. An exception is treated the same as
         // not running.
         return runningNodeList.size() > 0;
      }
      catch(ASMDiskGroupsUtilException e) 
      {
        Trace.out(e.getClass() + ": " + e.getMessage());
        return false;
      }
   }

   ///Function to get the rpm name for cvuqdisk
   public static String getCvuqdiskRPMname(){
      String dispVersion="1.0.10";
      String tmprpmfn="cvuqdisk-";
      String cvuqdiskver=dispVersion;
      String cvuqdiskrel="1";
      // With the values above, this yields "cvuqdisk-1.0.10-1.rpm".
      String cvuqdiskrpmName=tmprpmfn+cvuqdiskver+"-"+cvuqdiskrel+".rpm";
      return cvuqdiskrpmName;
   }

     /**
     * Returns true if the given version is lower than majorVersion.minorVersion.
     */
   public static boolean isVersionPre(String version, int majorVersion, int minorVersion){
      String versionSeparator = ".";
      String requiredVersion = Integer.toString(majorVersion) + versionSeparator + Integer.toString(minorVersion);
      return isVersionPre(version, requiredVersion);
   }

   public static boolean isVersionPre(String version, String requiredVersion){
      String versionSeparator = ".";
      int comparisonResult = (new VersionComparator(versionSeparator)).compare(version, requiredVersion);
      // This is strictly lower, so equal versions are not "pre".
      return (comparisonResult < 0);
   } 

   public static boolean isVersionPost(String version, String requiredVersion){
      String versionSeparator = ".";
      int comparisonResult = (new VersionComparator(versionSeparator)).compare(version, requiredVersion);
      // This is inclusive, so for the same inputs isVersionPost is always the negation of
      // isVersionPre.
      return (comparisonResult >= 0);
   }

   /**
    * Helper method to determine if CVU being run in a test environment.
    * Returns true if "CVU_TEST_ENV" is set to true (system property or environment variable).
    */
   public static boolean isCVUTestEnv()
   {
     String sysprop = System.getProperty("CVU_TEST_ENV");
     // The system property takes precedence. A missing or whitespace-only property falls back to
     // the environment variable, and parseBoolean gives false for null or any value other than
     // "true" in any case.
     if ((sysprop == null) || (sysprop.trim().length() <= 0))
     {
         sysprop = getEnv("CVU_TEST_ENV");
     }
     return Boolean.parseBoolean(sysprop);
   }

   public static boolean isCVUPerformanceMetricsRequested()
   {
     // The flag is set before evaluating, so the properties are read once per process. Later
     // changes to the property or environment have no effect.
     if (!m_isPerformanceMetricReqChecked)
     {
        m_isPerformanceMetricReqChecked = true;

        // The metrics flag is honoured only in a test environment; otherwise it stays false.
        if (isCVUTestEnv())
        {
          String sysprop = System.getProperty("CVU_PRINT_PERFORMANCE_METRICS");          
          if (!isStringGood(sysprop))
          {
            sysprop = getEnv("CVU_PRINT_PERFORMANCE_METRICS");
          }

          if (isStringGood(sysprop))
          {
            m_isPerformanceMetricRequested = Boolean.parseBoolean(sysprop);
          }
        }

        Trace.out("Performance Metrics " + (m_isPerformanceMetricRequested?"":"not ") + "requested.");
     }

     return m_isPerformanceMetricRequested;
   }

    /**
    * Returns command string for the users login shell
    */
   public static String getLoginShell()
   {
      return (sVerificationUtil.getLoginShell());
   }


   /**
    * Returns true if Cluster File System is supported on this platform
    * else returns false
    */
   public static boolean isACFSSupported(boolean dispError)
   {
      return checkACFSState(USMDriverUtil.ACFSDriverState.SUPPORTED, dispError);
   }

   /**
    * Returns true if Cluster File System is installed on local node, else returns false
    * It  will display good reason if the state does not match
    */
   public static boolean isACFSInstalled(boolean dispError)
   {
      // first check if CFS is supported on this platform
      if (isACFSSupported(dispError))
         return checkACFSState(USMDriverUtil.ACFSDriverState.INSTALLED, dispError);
      return false;
   }

   /**
    * Checks whether the cluster file system kernel driver is  
    * loaded & running  on the local node. 
    */
   public static boolean isACFSLoaded(boolean dispError)
   {
      // first check if CFS is installed of this platform
      if (isACFSInstalled(dispError))
         return checkACFSState(USMDriverUtil.ACFSDriverState.LOADED, dispError);
      return false;
   }


   private static boolean checkACFSState(USMDriverUtil.ACFSDriverState state,
                                         boolean dispError)
   {
      // get crs home
      String crsHome = getCRSHome();
      String errMsg = null;
      boolean isSupported = false;
      // Without a CRS home no driver query is made. Error 5301 is recorded as a global error only
      // once.
      if (crsHome == null)
      {
         if (dispError)
         {
            errMsg = s_msgBundle.getMessage("5301", true);
            VerificationLogData.addGlobalErrorOnce("Prvf", "5301", true, null, null, new String[]{VerificationUtil.getLocalNode()});
            Trace.out(errMsg);
         }
         traceAndLogError("Could not retrieve CRS Home, failed to retrieve an information about ACFS support on this platform");
         return false;
      }
      
      try {
         USMDriverUtil usmUtil = new USMDriverUtil(crsHome);
         isSupported = usmUtil.checkACFSState(state, crsHome);
      }
      catch (CmdToolUtilException e)
      {
         // A failed driver query counts as the state not being met.
         if (dispError)
            reportException(e);
         traceAndLogError("An exception occured while retrieving information about ACFS support for this platform.");
         return false;
      }
      
      if (isSupported)
      {
         Trace.out("ACFS is supported on this platform.");
         return true;
      }

      if (dispError)
         ReportUtil.processAlert(LSEP + s_gMsgBundle.getMessage("1300", true));
      Trace.out("ACFS is NOT supported on this platform.");
      return false;
   }

   public static boolean isUDEVSupported()
   {
        return sVerificationUtil.isUDEVSupported();
   }

   public static String getFullVersionForCL() throws FullVersionException
   {
      Trace.out("Executing getFullVersionForCL()");
      // The order of precedence is the environment variable, then the configured value, then the
      // installed full version. An empty value counts as unset.
      String version = VerificationUtil.getEnv("CV_ASSUME_CL_VERSION");
      if (version != null && version.length()>0)
         return version;
      else
      {
         version = VerificationUtil.getConfiguredValue("CV_ASSUME_CL_VERSION",true);
         if (version != null && version.length()>0)
            return version;
         else
            return new FullVersion().toString();
      }
   }

  
   
   /**
    * This api returns the location of the sudo or pbrun executable if configured
    * in the configured file or configuration parameters file. 
    */
   public static String getSudoPbrunLocationFromConfigFile(ConfigurationSetup.ConfigMethod method)
   {
        String m_sudoPbrunloc = null;
        String binaryName = null;
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
	// ROOT returns null without consulting configuration. For the other methods, an unset or blank
	// configured location falls back to a path under /usr/local/bin.
	if (method != null)
	{
		switch(method)
		{
			case ROOT:
		                return null;
			case PBRUN:
                                m_sudoPbrunloc = VerificationUtil.getConfiguredValue("CV_PBRUN_BINARY_LOCATION",true);
                                binaryName = nativeSys.getExeName((ConfigurationSetup.ConfigMethod.PBRUN).toString().toLowerCase());
        		        break;
			case SUDO:
                                m_sudoPbrunloc = VerificationUtil.getConfiguredValue("CV_SUDO_BINARY_LOCATION",true);
		        	binaryName = nativeSys.getExeName((ConfigurationSetup.ConfigMethod.SUDO).toString().toLowerCase());
        			break;
                	default:
        		        break;
      		}
	} 
        if (!isStringGood(m_sudoPbrunloc))
                m_sudoPbrunloc = "/usr/local/bin/" + binaryName;

        return m_sudoPbrunloc;
   }

   public static boolean isUpgrade()
   {
      return VerificationAPIConstants.VAR_VAL_UPGRADE.equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.INSTALL_OPTION));
   }

   public static boolean isRollingUpgrade()
   {
      // A rolling upgrade requires both the upgrade install option and the rolling flag.
      if (isUpgrade() && "true".equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.ISROLLING)))
       {
         return true;
       }
      return false;
   }
   
   public static boolean isCRSSoftwareOnlyInstall()
   {
      return VerificationAPIConstants.VAR_VAL_CRS_SOFT_ONLY.equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.INSTALL_OPTION));
    }
   
    public static boolean isCVUResource() 
    {
       String mode = System.getProperty("RUNNING.MODE");
       // This matches "cvuresource" ignoring case. An absent property means not running as the
       // resource.
       if (mode != null && mode.equalsIgnoreCase("cvuresource") ) 
           return true;
               return false;
    }

    public static boolean isCLIMode()
    {
       String mode = CVUVariables.getValue(CVUVariableConstants.MODE_CLI);
       // Modes count as on only for "true", ignoring case and surrounding whitespace. A null or
       // blank value means off.
       return (isStringGood(mode) && mode.trim().equalsIgnoreCase("true"));
    }

    public static boolean isAPIMode()
    {
       String mode = CVUVariables.getValue(CVUVariableConstants.MODE_API);
       return (isStringGood(mode) && mode.trim().equalsIgnoreCase("true"));
    }

    public static boolean isBestPracticeMode()
    {
       String mode = CVUVariables.getValue(CVUVariableConstants.MODE_BEST_PRACTICE);
       return (isStringGood(mode) && mode.trim().equalsIgnoreCase("true"));
    }

    public static boolean isHealthCheckMode()
    {
       String mode = CVUVariables.getValue(CVUVariableConstants.MODE_HEALTH_CHECK);
       return (isStringGood(mode) && mode.trim().equalsIgnoreCase("true"));
    } 

    public static boolean isBaselineCollectionMode()
    {
       String mode = CVUVariables.getValue(CVUVariableConstants.MODE_BASELINE_COLLECTION);
       return (isStringGood(mode) && mode.trim().equalsIgnoreCase("true"));
    } 
 
    /**
     * A log file name is produced only when running as the CVU resource; otherwise this returns
     * null.
     */
    public static String getLogFileName()
    {
        // logFile is generated only if CVU runs as the CVU resource. 
        if (!isCVUResource())
            return null;

        // The name is cached after the first call, so every call in one process gets the same
        // timestamped file. The pattern yyyyMMddHHmmss gives 14 digits, as in cvu<14 digits>.log.
        if (s_cvuLogFile != null)
            return s_cvuLogFile;
        
        String strTimeStamp = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        strTimeStamp = sdf.format(new Date());
        s_cvuLogFile = System.getProperty("CV_LOG_LOCATION") + FILE_SEPARATOR + "cvu" + strTimeStamp + ".log" ;
        Trace.out("writing to "+s_cvuLogFile);
        return s_cvuLogFile;
    }

    public static String getCVUResourcePidFile()
    {
        if (!isCVUResource())
            return null;

        // The result is null when the property is unset.
        String cvuPidFile = System.getProperty("CV_PID_FILE");
        Trace.out("pid file is "+cvuPidFile);
        return cvuPidFile;
    }

    public static void deleteLogFiles()
    {
       // Purging happens only when running as the CVU resource.
       if (!isCVUResource())
            return;

        // read log directory system properties
        String logDir = System.getProperty("CV_LOG_LOCATION");
        File directory = new File(logDir);
        // first check whether directory exists
        if (directory.exists())
        {
            File [] listFiles =  directory.listFiles();
            // files last modified more than 30 days ago are purged
            long purgeTime = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000;
            for (File listFile : listFiles)
            {
                // if file is older than the purge time, delete it.
                if (listFile.lastModified() < purgeTime) {
                    // Purging stops at the first file that cannot be deleted and reports the
                    // directory once. Files not yet visited are kept until a later run.
                    if (!listFile.delete())
                    {
                        ReportUtil.sureprintln(s_msgBundle.getMessage("7555", false, new String[]{logDir}));
                        return;
                    }
                }
            }
        }
    }

    public static String getTZFileLoc()
    {
        return sVerificationUtil.getTZFileLoc();
    }

    /**
     * Returns the location of the oifcfg utility and whether it is the lightweight version.
     * In the post check stage the oifcfg from CRS home is always used.
     */
    public static OIFCFGInfo getOIFCFGInfo(String node, boolean preCheck) throws VerificationException
    {
        String cvHome = VerificationUtil.getCVHome();
        String oifcfgLocation = cvHome+"bin";
        String crsHome = null;
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
        boolean isWindows = !nativeSys.isUnixSystem();
        boolean lightWeight = true;
        ParamManager pm = null;
        if (!preCheck)
        {        
            // Postcheck stage so oifcfg will be always full version
            crsHome = getCRSHome();
            // In the post-check stage the method returns or throws here, so everything below runs
            // only for pre-checks.
            if ( crsHome != null)
            {
                Trace.out("post check crshome not null");
                return (new OIFCFGInfo(crsHome+FSEP+"bin", false));
             }
             else
             {
                throw new VerificationException(s_msgBundle.getMessage("7593", false, new String[]{node}));
             }
        }

        String installOption = CVUVariables.getValue(CVUVariableConstants.INSTALL_OPTION);
        String configOption = CVUVariables.getValue(CVUVariableConstants.POST_SW_INSTALL_API_MODE);
        boolean isPostSWConfig = false;
        if (configOption != null && configOption.equalsIgnoreCase("true"))
            isPostSWConfig = true;

        try
        {
            pm = ParamManager.getInstance();
        }
        catch (UninitializedParamManagerException e)
        {
            Trace.out(e);
        }

        if (!preCheck && !isAPIMode())
        {
            crsHome = getCRSHome();
            Trace.out("crshome got is : "+crsHome);
        }
        // CRS home is looked up unless the install option is a CRS or HA configuration
        else if (installOption != null && !installOption.equalsIgnoreCase(VerificationConstants.VAR_CRS_CONFIG) && installOption != null && !installOption.equalsIgnoreCase(VerificationConstants.VAR_HA_CONFIG))
        {
            crsHome = getCRSHome();
            Trace.out("crshome obtained is "+crsHome); 
        }

        // In CLI mode with an install config file, the CRS home's oifcfg is used whenever a CRS
        // home was found.
        if (!isAPIMode() && pm.checkInstallConfigFile())
        {
            if (crsHome != null)
            {
                oifcfgLocation = crsHome+FSEP+"bin";
                lightWeight = false;
            }
            else
            {
                oifcfgLocation = cvHome+"bin";
                lightWeight = true;
            }
        }
        else
        {
            if (crsHome != null)
            {
                // An upgrade in API mode uses the lightweight oifcfg even when a CRS home is
                // known.
                if (isAPIMode() && "UPGRADE".equalsIgnoreCase(installOption))
                {
                    if (isPostSWConfig)
                    {
                        oifcfgLocation = getInstallBinariesLocWhenPostSWConfig(); 
                        Trace.out("post software install configuraion in upgrade api mode");
                    }
                    else
                    {
                        if (!isWindows)
                        {
                            // cvHome is expected to end with a separator, because "bin" and ".."
                            // are appended to it directly.
                            oifcfgLocation = cvHome+".."+FSEP+"ext"+FSEP+"bin";
                        }
                        else
                        {
                            oifcfgLocation = System.getProperty("oracle.installer.scratchPath") + FSEP + "ext" + FSEP + "bin";
                        } 
                        Trace.out("upgrade api mode using lightweight oifcfg");
                    }
                }
                else
                {
                    lightWeight = false;
                    oifcfgLocation = crsHome+FSEP+"bin";
                    Trace.out("using oifcfg from crshome");
                }
            }
            else
            {
                // crshome is not set
                if (isAPIMode())
                {
                    // apis for install and upgrade
                    if (Utils.isDevelopmentEnv())
                    {
                        oifcfgLocation = cvHome+FSEP+"bin";
                        lightWeight = false;
                        Trace.out("cvu test env");
                    }
                    else
                    {
                        if (isPostSWConfig)
                        {
                            oifcfgLocation = getInstallBinariesLocWhenPostSWConfig();
                            Trace.out("post software install configuraion mode");
                        }
                        else
                        {
                            if (!isWindows)
                            {
                                oifcfgLocation = cvHome+".."+FSEP+"ext"+FSEP+"bin";
                            }
                            else
                            {
                               oifcfgLocation = System.getProperty("oracle.installer.scratchPath") + FSEP + "ext" + FSEP + "bin";
                            }
                            Trace.out("shiphome test env");
                        }
                    }
                }
                else
                 {
                    // cvu called from command line
                    if (Utils.isDevelopmentEnv())
                    {
                        lightWeight = false;
                        Trace.out("cvu test env");
                    }
               }
            }
        }
        
            String OIFCFGUTL = nativeSys.getExeName("oifcfg");
            // Whichever location was chosen, the oifcfg executable must exist there, or the check
            // fails with that directory in the message.
            if (!(new File(oifcfgLocation+FSEP+OIFCFGUTL)).exists() )
           {
                Trace.out(" oifcfg not found in "+oifcfgLocation);
                throw new VerificationException(s_msgBundle.getMessage("0054", true, new String[]{oifcfgLocation})); 
           }
     
           Trace.out("using "+lightWeight+" oifcfg");
           OIFCFGInfo oifcfgInfo = new OIFCFGInfo(oifcfgLocation, lightWeight);
           return oifcfgInfo;
        }

       private static String getInstallBinariesLocWhenPostSWConfig() throws VerificationException
       {
          String oHome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
          // A null or empty ORACLE_HOME is an error rather than a relative path.
          if (oHome == null || oHome.length() == 0)
            throw new VerificationException(s_msgBundle.getMessage("5461", true, new String[]{"ORACLE_HOME"}));

          // For example, ORACLE_HOME /u01/app/grid gives /u01/app/grid/inventory/Scripts/ext/bin.
          return oHome+FSEP+"inventory"+FSEP+"Scripts"+FSEP+"ext"+FSEP+"bin";
       }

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
              notMatchIPaddress.substring(0, Math.max(0, notMatchIPaddress.length() - 2)) });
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

    /**
     * Reads the property for the node name "localnode".
     */
    public static String getOLRPropertyValueLocalNode(String propertyName, Result result, boolean ignoreCase) {
	return getOLRPropertyValue("localnode", propertyName, result,
		ignoreCase);
    }

    public static String getLocalRootGroup(ResultSet rootGrpRS) {
	return sVerificationUtil.getLocalRootGroup(rootGrpRS);
    }

    public static String getRootUsername() {
	return sVerificationUtil.getRootUsername();
    }

    public static boolean skipTask(Task task) {
	boolean retVal = false;

	// Only a TaskMulticastCheck is ever skipped, and only on Solaris when the hanetconfig file
	// exists locally.
	if (task instanceof TaskMulticastCheck) {
	    // skip for non-Solaris platforms
	    if (VerificationUtil.getSupportedOSPlatform() != VerificationConstants.OSType.SOLARIS) {
		return false;
	    }

	    File cluFile = null;

	    cluFile = new File("/opt/FJSVhanet/usr/sbin/hanetconfig");
	    if (cluFile.exists()) {
		return true;
	    }
	}
	return retVal;
    }

    public static StorageSize parseStringToNumberWithUnit(String numberStr,
	    String unitString) {
	return new StorageSize(parseStringToNumber(numberStr),
		parseStorageUnitFromString(unitString));
    }

    /**
     * Matching ignores case. Any unrecognised unit, including an empty one, falls back to BYTE. A
     * null unit throws.
     */
    private static StorageUnit parseStorageUnitFromString(String unit) {
	if (unit.equalsIgnoreCase("bytes") || unit.equalsIgnoreCase("B")) {
	    return (StorageUnit.BYTE);
	}
	if (unit.equalsIgnoreCase("Kilobytes") || unit.equalsIgnoreCase("KB")) {
	    return (StorageUnit.KBYTE);
	}
	if (unit.equalsIgnoreCase("Megabytes") || unit.equalsIgnoreCase("MB")) {
	    return (StorageUnit.MBYTE);
	}
	if (unit.equalsIgnoreCase("Gigabytes") || unit.equalsIgnoreCase("GB")) {
	    return (StorageUnit.GBYTE);
	}
	if (unit.equalsIgnoreCase("Terabytes") || unit.equalsIgnoreCase("TB")) {
	    return (StorageUnit.TBYTE);
	}
	return (StorageUnit.BYTE);
    }

    /**
     * Parses as long first and falls back to double, so "10" gives 10.0 and "1.5" or "1e3" give
     * 1.5 and 1000.0. Text that is neither still throws NumberFormatException from parseDouble. A
     * long above 2^53 loses precision when widened to double.
     */
    public static double parseStringToNumber(String numberStr) {
	double value = 0;
	try {
	    long lval = Long.parseLong(numberStr);
	    value = lval;
	} catch (NumberFormatException e) {
	    Trace.out("Caught NumberFormatException while parsing " + numberStr
		    + " as Long, Now trying to parse it as Double");
	    value = Double.parseDouble(numberStr);
	}
	return value;
    }

    public static String parseObjectToString(Object obj) {
	String strForObj = null;
	// Returning early matters: the trace below calls obj.toString() and would throw on null.
	if (obj == null) {
	    return strForObj;
	} else if (obj instanceof Number) {
	    if (obj instanceof Short) {
		strForObj = BigDecimal.valueOf(
			((Short) obj).shortValue()).toPlainString();
	    } else if (obj instanceof Long) {
		strForObj = BigDecimal.valueOf(((Long) obj).longValue())
			.toPlainString();
	    } else if (obj instanceof Integer) {
		strForObj = BigDecimal.valueOf(((Integer) obj).intValue())
			.toPlainString();
	    } else if (obj instanceof Float) {
		strForObj = BigDecimal.valueOf(((Float) obj).floatValue())
			.toPlainString();
	    } else if (obj instanceof Byte) {
		strForObj = BigDecimal.valueOf(((Byte) obj).byteValue())
			.toPlainString();
	    } else if (obj instanceof Double) {
		// A whole Double such as 5.0 goes through DecimalFormat("0") to give "5", where BigDecimal
		// would give "5.0". 1.0E10 does not end in ".0", so BigDecimal prints it as "10000000000".
		String numStr = obj.toString();
		if (numStr.endsWith(".0")) {
		    NumberFormat decimalFormatter = new DecimalFormat("0");
		    strForObj = decimalFormatter.format(obj);
		} else {
		    strForObj = BigDecimal.valueOf(((Double) obj).doubleValue())
			    .toPlainString();
		}
	    } else {
		strForObj = obj.toString();
	    }
	} else {
	    strForObj = obj.toString();
	}
	Trace.out("Converted object " + obj.toString() + " To " + strForObj);
	return strForObj;
    }

    /**
     * Determines whether the cluster uses only IPv6 interfaces, i.e. no IPv4
     * public interface is found.
     * 
     * @param node -
     *            node to query
     * @param preCheck -
     *            true if called before the clusterware is configured
     * @return true if no IPv4 public interface was found, false otherwise.
     */
    public static boolean isIPv6Cluster(String node, boolean preCheck)
	    throws VerificationException {
	boolean isIPv6OnlyCluster = true;
	Trace.out("ENTRY");
	// Without a precheck, the configured oifcfg interfaces decide. During a precheck, the
	// INTERCONNECT_LIST variable decides, and oifcfg is used only when it is unset. An empty list
	// leaves the result true.
	if (preCheck == false) {
	    // oifcfg iflist
	    isIPv6OnlyCluster = isIPv6FromOIFCFG(node, preCheck);
	} else {
	    String interfaceList = CVUVariables
		    .getValue(CVUVariableConstants.INTERCONNECT_LIST);
	    if (interfaceList == null) {
		Trace.out("trying oifcfg iflist fallback as INTERCONNECT_LIST was not specified");
		return isIPv6FromOIFCFG(node, preCheck);
	    }

	    String[] interconnectLst = null;
	    Trace.out("INTERCONNECT_LIST : " + interfaceList);
	    interconnectLst = string2strArr(interfaceList);

	    // each entry has the form itr_name:subnet:iftype
	    for (String token : interconnectLst) {
		int start = token.indexOf(":");
		int end = token.lastIndexOf(":");
		if (start >= end) {
		    String[] args = { "error-invalid-interconnect-list" };
		    throw (new VerificationException(
			    VerificationUtil.s_gMsgBundle.getMessage("13201",
				    true, args)));
		}
		String itr_name = token.substring(0, start);
		String subnet = token.substring(start + 1, end);
		String iftype = token.substring(end + 1);
		Trace.out("Name: " + itr_name + " Subnet: " + subnet
			+ " Type: " + iftype);
		// Only an IPv4 subnet whose type starts with "pub" in any case counts. IPv4 private
		// entries keep the IPv6-only answer.
		if (IPAddressUtil.isIPv4AddressString(subnet)
			&& VerificationUtil.isStringGood(iftype)
			&& iftype.toLowerCase().startsWith("pub")) {
		    isIPv6OnlyCluster = false;
		    break;
		}
	    }
	}
	Trace.out("EXIT");
	return (isIPv6OnlyCluster);

    }

    private static boolean isIPv6FromOIFCFG(String node, boolean isPreCheck)
	    throws VerificationException {

	boolean isIPv6OnlyCluster = true;
	// this will be true only in the case
	// when only IPv6 interfaces are used
	// on the system

	ClusterwareInfo cluInfo = new ClusterwareInfo();
	OIFCFGInfo oifcfgInfo = getOIFCFGInfo(node, isPreCheck);
	String oifcfgLocation = oifcfgInfo.getOIFCFGLocation();
	List<OIFCFGResult> oifcfgIfList = null;
	try {
	    if (isPreCheck == false) {
		oifcfgIfList = cluInfo.listClusterInterfaces(oifcfgLocation);
	    } else {
		oifcfgIfList = cluInfo
			.listInterfaces(oifcfgLocation, isPreCheck);
	    }
	} catch (InstallException ie) {
	    Trace.out("Install Exception : Message: " + ie.getMessage());
	    Trace.out("Error while retrieving the interface information using oifcfg");
	    // The oifcfg failure reaches the caller as a VerificationException carrying only the
	    // message text.
	    throw new VerificationException(ie.getMessage());
	}

	// An empty interface list leaves the result true.
	Iterator<OIFCFGResult> itr = oifcfgIfList.iterator();
	// First find out whether there are any IPv4 public/interconnects, if not, we can conclude it's an IPv6-only-cluster
	while (itr.hasNext()) {
	    OIFCFGResult result = itr.next();
	    String interfaceType = result.getInterfaceType();
	    IPAddressUtil.IPAddrType ipType = result.getType();
	    Trace.out("Name: " + result.getInterfaceName() + ", Subnet: "
		    + result.getSubnet() + ", Type: " + ipType
		    + ", Interface Type: " + interfaceType);
	    if (ipType == IPAddressUtil.IPAddrType.IPv4) {
		if ("PUBLIC".equalsIgnoreCase(interfaceType)) {
		    isIPv6OnlyCluster = false;
		    break;
		}
		// Before configuration an IPv4 interface of UNKNOWN type may still become public, so it is
		// treated as IPv4 public too.
		if ((isPreCheck)
			&& ("UNKNOWN".equalsIgnoreCase(interfaceType))) {
		    isIPv6OnlyCluster = false;
		    break;
		}

		// if CVU is being run as a test suite and interfaceType is not specific then
		// also treat it as IPv4 cluster.
		if (isCVUTestEnv()) {
		    if ((interfaceType != null)
			    && ((interfaceType.contains("PUBLIC")) || (interfaceType
				    .contains("public")))) {
			isIPv6OnlyCluster = false;
			break;
		    }
		}
	    }
	}
	Trace.out("cluster is ipv6 status is " + isIPv6OnlyCluster);
	return (isIPv6OnlyCluster);
    }

    public static boolean isOTN() {

	File crsStrHome = null;
	File cvStrHome = null;

	if (VerificationUtil.isAPIMode()) {
	    return (false);
	}

	String crsHome = VerificationUtil.getCRSHome();
	if (!VerificationUtil.isStringGood(crsHome)) {
	    Trace.out("crsHome is null. Clusterware is not configured");
	    return (true);
	}
	// The CV_HOME system property wins over the environment variable of the same name.
	String cvHome = System.getProperty("CV_HOME");
	if (!VerificationUtil.isStringGood(cvHome)) {
	    cvHome = VerificationUtil.getEnv("CV_HOME");
	}
	if (!VerificationUtil.isStringGood(cvHome)) {
	    Trace.out("cvHome is null. THIS SHOULD NOT HAPPEN");
	    return (true);
	}
	// Canonical files resolve symlinks and relative parts, so one directory reached by two paths
	// compares equal. Any missing home or lookup failure counts as a separate install.
	try {
	    crsStrHome = new File(crsHome).getCanonicalFile();
	    cvStrHome = new File(cvHome).getCanonicalFile();
	} catch (IOException e) {
	    Trace.out("An exception happened while getting canonical path "
		    + e.getMessage());
	    return (true);
	}
	return (crsStrHome.compareTo(cvStrHome) != 0);
    }

    public static void validateNewNodeRoles(String[] nodeList,
	    NodeRoleCapability[] nodeRoleList, ParamPreReqNodeAddDel param)
	    throws VerificationException {
	NodeManager nm = null;
	String[] confHubNodes = null;
	String[] confRimNodes = null;
	String[] confAutoNodes = null;
	String[] hubCapableNodes = null;
	int targetHubSize = -1;
	try {
	    NodeManagerFactory nmf = NodeManagerFactory.getInstance();
	    nm = nmf.getNodeManager();
	} catch (NodeManagerFactoryException nmfEx) {
	    Trace.out("NodeManagerFactoryException :" + nmfEx.getMessage());
	    throw new VerificationException(nmfEx);
	}
	// Each query runs in its own pass so that a NoSuchNodesException turns only that one list into
	// an empty array. That way none of the four arrays is ever null when their lengths are tested
	// below.
	for (int i = 0; i < 4; i++) {
	    try {
		if (i == 0) {
		    confHubNodes = nm.getConfiguredHubNodes();
		} else if (i == 1) {
		    confRimNodes = nm.getConfiguredRimNodes();
		} else if (i == 2) {
		    confAutoNodes = nm.getConfiguredAutoNodes();
		} else {
		    hubCapableNodes = nm.getHubCapableNodes();
		}
	    } catch (NoSuchNodesException nse) {
		Trace.out("NoSuchNodesException :" + nse.getMessage());
		if (i == 0) {
		    confHubNodes = new String[0];
		} else if (i == 1) {
		    confRimNodes = new String[0];
		} else if (i == 2) {
		    confAutoNodes = new String[0];
		} else {
		    hubCapableNodes = new String[0];
		}
	    } catch (NodeManagerException nme) {
		Trace.out("NodeManagerFactoryException :" + nme.getMessage());
		throw new VerificationException(nme);
	    }
	}
	// Called outside the try, so anything this throws reaches the caller unwrapped.
	targetHubSize = nm.getTargetHubSize();
	Trace.out("targetHubSize=" + targetHubSize);

	List<String> hubList = new ArrayList<String>();
	List<String> rimList = new ArrayList<String>();
	List<String> autoList = new ArrayList<String>();
	// nodeList and nodeRoleList are parallel arrays, and nodeRoleList must be at least as long. A
	// role other than HUB, RIM or AUTO, null included, fails the whole request.
	for (int i = 0; i < nodeList.length; i++) {
	    if (nodeRoleList[i] == NodeRoleCapability.HUB) {
		hubList.add(nodeList[i]);
		Trace.out("Added node '" + nodeList[i] + "' to hubList");
	    } else if (nodeRoleList[i] == NodeRoleCapability.RIM) {
		rimList.add(nodeList[i]);
		Trace.out("Added node '" + nodeList[i] + "' to rimList");
	    } else if (nodeRoleList[i] == NodeRoleCapability.AUTO) {
		autoList.add(nodeList[i]);
		Trace.out("Added node '" + nodeList[i] + "' to autoList");
	    } else {
		throw (new VerificationException(
			VerificationUtil.s_gMsgBundle.getMessage("11400", true)));
	    }
	}

	//either all nodes must be AUTO or none
	if (autoList.size() > 0
		&& (hubList.size() > 0 || rimList.size() > 0)) {
	    throw (new VerificationException(
		    VerificationUtil.s_gMsgBundle.getMessage("11401", true)));
	}

	//if AUTO option is used for new nodes, it must not be used for configured nodes
	if (autoList.size() != 0
		&& (confAutoNodes.length == 0 || confHubNodes.length != 0 || confRimNodes.length != 0)) {
	    throw (new VerificationException(
		    VerificationUtil.s_gMsgBundle.getMessage("11402", true)));
	}

	// Only HUBs can be added when there are no HUBs configured
	if (hubList.size() == 0 && rimList.size() != 0
		&& confHubNodes.length == 0) {
	    throw (new VerificationException(
		    VerificationUtil.s_gMsgBundle.getMessage("11403", true)));
	}

	// New nodes must not overflow targetHubSize when HUB option is used
	if (hubList.size() > 0 && hubCapableNodes.length > 0
		&& (hubCapableNodes.length + hubList.size()) > targetHubSize) {
	    throw (new VerificationException(
		    VerificationUtil.s_gMsgBundle.getMessage("11404", true,
			    new String[] { Integer.toString(targetHubSize) })));
	}

	// Nodes are handed to the node manager only after every rule above has passed, so a rejected
	// request registers nothing.
	try {
	    nm.addNodes(
		    hubList.toArray(new String[0]),
		    rimList.toArray(new String[0]),
		    autoList.toArray(new String[0]));
	} catch (NodeManagerException nmEx) {
	    Trace.out("NodeManagerException :" + nmEx.getMessage());
	    throw new VerificationException(nmEx);
	}
    }

    public static void checkFileExistence(String[] nodeList, String file,
	    ResultSet resultSet) {
	ErrorDescription errDesc = null;

	Trace.out("nodeList=" + strArr2List(nodeList) + ";file=" + file);
	GlobalExecution globalExec = new GlobalExecution();
	ResultSet locrs = new ResultSet();
	globalExec.checkFileExistence(nodeList, file, locrs);
	// Nodes come from the keys of the local result table, not from nodeList. A node with no entry
	// there gets no result in resultSet.
	Hashtable<String, Result> cfresultHT = locrs.getResultTable();
	Enumeration e = cfresultHT.keys();
	while (e.hasMoreElements()) {
	    String node = (String) e.nextElement();
	    Result result = cfresultHT.get(node);
	    if (result != null) {
		// Statuses 1 and 3 are passed through unchanged. Any other status is reported as 2, with
		// the node's own error text appended to message 5310.
		if (3 == result.getStatus()) {
		    errDesc = new ErrorDescription("5311", new String[] { file,
			    node }, VerificationUtil.s_msgBundle);
		    resultSet.addResult(node, 3);
		    resultSet.addErrorDescription(node, errDesc);
		    ReportUtil.printError(errDesc.getErrorMessage());
		}
		else if (1 != result.getStatus()) {
		    errDesc = new ErrorDescription("5310", new String[] { file,
			    node }, VerificationUtil.s_msgBundle);
		    errDesc.setErrorMessage(errDesc.getErrorMessage()
			    + LSEP
			    + result.getErrMessage());
		    ReportUtil.printError(errDesc.getErrorMessage());
		    resultSet.addErrorDescription(node, errDesc);
		    resultSet.addResult(node, 2);
		} else if (1 == result.getStatus()) {
		    resultSet.addResult(node, 1);
		}
	    } else {
		String errMsg = VerificationUtil.s_msgBundle.getMessage(
			"5310", true, new String[] { file, node });
		errDesc = new ErrorDescription(errMsg);
		ReportUtil.printError(errDesc.getErrorMessage());
		resultSet.addErrorDescription(node, errDesc);
		resultSet.addResult(node, 2);
	    }
	}
    }

    public static void checkFileAbsence(String[] nodeList, String file,
	    ResultSet resultSet) {
	Trace.out("nodeList=" + strArr2List(nodeList) + ";file=" + file);
	ErrorDescription errDesc = null;
	for (String node : nodeList) {
	    if (Trace.isLevelEnabled(5)) {
		Trace.out("Check existence of file '" + file + "'\n on node '"
			+ node + "'");
	    }

	    ClusterCmd cmd = new ClusterCmd();
	    try {
		// Finding the file yields status 3 and message 11750. Its absence yields 1. A
		// ClusterException yields 2.
		if (cmd.fileExists(node, file)) {
		    if (Trace.isLevelEnabled(5)) {
			Trace.out("File '" + file + "' exists on node '" + node
				+ "'");
		    }
		    errDesc = new ErrorDescription("11750", new String[] {
			    file, node }, VerificationUtil.s_gMsgBundle);
		    resultSet.addResult(node, 3);
		    ReportUtil.printError(errDesc.getErrorMessage());
		    resultSet.addErrorDescription(node, errDesc);
		} else {
		    if (Trace.isLevelEnabled(5)) {
			Trace.out("\nCannot access file '" + file
				+ "'\n on node '" + node + "'");
		    }
		    ReportUtil.sureprintln(LSEP
			    + VerificationUtil.s_gMsgBundle.getMessage("11751",
				    false, new String[] { file }));
		    resultSet.addResult(node, 1);
		}
	    } catch (ClusterException e) {
		errDesc = new ErrorDescription("5310", new String[] { file,
			node }, VerificationUtil.s_msgBundle);
		errDesc.setErrorMessage(errDesc.getErrorMessage()
			+ LSEP + e.getMessage());
		ReportUtil.printError(errDesc.getErrorMessage());
		// This error description is added without the node name, unlike the other two outcomes.
		resultSet.addErrorDescription(errDesc);
		resultSet
			.addResult(node, 2);
		if (Trace.isLevelEnabled(5)) {
		    Trace.out("ClusterException: \n" + e);
		}
	    }
	}
    }

    public static void checkDirAbsence(String[] nodeList, String file,
	    ResultSet resultSet) {
	Trace.out("nodeList=" + strArr2List(nodeList) + ";file=" + file);
	ErrorDescription errDesc = null;
	for (String node : nodeList) {
	    if (Trace.isLevelEnabled(5)) {
		Trace
			.out("Check existence of file '" + file
				+ "'\n on node '" + node + "'");
	    }

	    ClusterCmd cmd = new ClusterCmd();
	    try {
		// Same outcome mapping as checkFileAbsence, with directory messages 11752, 11753 and
		// 11754.
		if (cmd.dirExists(node, file)) {
		    if (Trace.isLevelEnabled(5)) {
			Trace.out("File '" + file + "' exists on node '" + node
				+ "'");
		    }
		    errDesc = new ErrorDescription("11752", new String[] {
			    file, node }, VerificationUtil.s_gMsgBundle);
		    resultSet.addResult(node, 3);
		    ReportUtil.printError(errDesc.getErrorMessage());
		    resultSet.addErrorDescription(node, errDesc);
		} else {
		    if (Trace.isLevelEnabled(5)) {
			Trace.out("\nCannot access file '" + file
				+ "'\n on node '" + node + "'");
		    }
		    ReportUtil.sureprintln(LSEP
			    + VerificationUtil.s_gMsgBundle.getMessage("11753",
				    false, new String[] { file }));
		    resultSet.addResult(node, 1);
		}
	    } catch (ClusterException e) {
		errDesc = new ErrorDescription("11754", new String[] { file,
			node }, VerificationUtil.s_gMsgBundle);
		errDesc.setErrorMessage(errDesc.getErrorMessage()
			+ LSEP + e.getMessage());
		ReportUtil.printError(errDesc.getErrorMessage());
		resultSet.addErrorDescription(errDesc);
		resultSet
			.addResult(node, 2);
		if (Trace.isLevelEnabled(5)) {
		    Trace.out("ClusterException: \n" + e);
		}
	    }
	}
    }

    public static boolean isCellOSSetup() {
	// only handle Linux and Solaris
	if (!VerificationUtil.isPlatformLinux()
		&& !VerificationUtil.isPlatformSolaris()) {
	    return false;
	}

	File setupFile = new File(
		"/opt/oracle.cellos/ORACLE_CELL_OS_IS_SETUP");
	return setupFile.exists();
    }

    public static boolean isASMLibConfigured(String[] nodeList) {
	return sVerificationUtil.isASMLibConfigured(nodeList);
    }

    public static boolean isNameServerConfigured() {
	ClusterCmd clusterCmd = new ClusterCmd();
	ResultSet resultSet = new ResultSet();
	GlobalExecution globalExec = new GlobalExecution();

	// the check is done against the local node
	boolean rslt = false;
	String node = getLocalNode();

	// this call is not applicable on Windows
	if (isPlatformWindows()) {
	    return (false);
	}

	try {
	    // Existence is checked through ClusterCmd on the local node, but the file is then read
	    // from this process's own file system.
	    boolean currentNodeStatus = clusterCmd.fileExists(node,
		    "/etc/resolv.conf");
	    if (currentNodeStatus == false) {
		Trace.out("/etc/resolv.conf"
			+ " file does not exist on node " + node);
		return (false);
	    }
	} catch (ClusterException e) {
	    Trace.out("ClusterException while looking for resolv.conf");
	    return (false);
	}

	try (BufferedReader in = new BufferedReader(new FileReader(
		"/etc/resolv.conf"))) {
	    String line;
	    while ((line = in.readLine()) != null) {
		line = line.trim();
		Trace.out("line [" + line + "]");

		if ((line.length() == 0) || (line.startsWith("#"))
			|| (line.startsWith(";"))) {
		    continue;
		}

		// remove end-of-line comment
		int index = line.indexOf("#");

		if (index != -1) {
		    line = line.substring(0, index).trim();
		}

		// remove end-of-line comment
		index = line.indexOf(";");

		if (index != -1) {
		    line = line.substring(0, index).trim();
		}

		String[] tokens = line.split("\\s+");
		line = VerificationUtil.strArr2String(tokens, " ");
		if (line.matches("^nameserver[\\s]+.*")) {
		    String[] nameServerArr = line.split("^nameserver[\\s]+");
		    if (nameServerArr.length != 2) {
			Trace.out("valid nameserver entry not found");
			continue;
		    }

		    String nameServer = nameServerArr[1].trim();
		    Trace
			    .out("Valid name server entry found, name server = "
				    + nameServer);
		    // The first usable nameserver line is enough. Later lines are not read.
		    return (true);
		}
	    }
	} catch (IOException e) {
	    Trace.out("IOException while reading resolv.conf for node :"
		    + node);
	    return (false);
	}
	return (false);
    }

    public static boolean isChronySupported() {
	return sVerificationUtil.isChronySupported();
    }

    public static boolean isPlatformLinux() {
	return VerificationUtil.getSupportedOSPlatform() == VerificationConstants.OSType.LINUX;
    }

    public static boolean isPlatformWindows() {
	return (VerificationUtil.getSupportedOSPlatform() == VerificationConstants.OSType.WINDOWS);
    }

    public static boolean isPlatformAix() {
	return (VerificationUtil.getSupportedOSPlatform() == VerificationConstants.OSType.AIX);
    }

    public static boolean isPlatformSolaris() {
	return (VerificationUtil.getSupportedOSPlatform() == VerificationConstants.OSType.SOLARIS);
    }

    public static boolean isPlatformHp() {
	return (VerificationUtil.getSupportedOSPlatform() == VerificationConstants.OSType.HPUX);
    }

    /**
     * Return whether the platform of the current node matches the given
     * platform name. The given platform name can be one of the following:
     * "Windows" "UNIX" "Linux" "Solaris" "SunOS" "AIX" "HP" "HP-UX"
     * 
     * @param osName
     *            the given platform name
     * @return true if the current node matches the given platform
     */
    public static boolean isPlatform(String osName) {
	// A null or blank name, or one not in the list below, gives false.
	if (isStringGood(osName)) {
	    if (osName.trim().equalsIgnoreCase("Windows")) {
		return isPlatformWindows();
	    } else if (osName.trim().equalsIgnoreCase("UNIX")) {
		// "UNIX" covers only Linux, AIX, HP-UX and Solaris.
		return (isPlatformLinux() || isPlatformAix() || isPlatformHp() || isPlatformSolaris());
	    } else if (osName.trim().equalsIgnoreCase("Linux")) {
		return isPlatformLinux();
	    } else if (osName.trim().equalsIgnoreCase("Solaris") ||
		       osName.trim().equalsIgnoreCase("SunOS")) {
		return isPlatformSolaris();
	    } else if (osName.trim().equalsIgnoreCase("AIX")) {
		return isPlatformAix();
	    } else if (osName.trim().equalsIgnoreCase("HP") || 
		       osName.trim().equalsIgnoreCase("HP-UX")) {
		return isPlatformHp();	    
	    }
	} 
	
	return false;
    }

    /**
     * Returns the given string parameter after escaping the wild card
     * characters if the given string is launched on the given node. 
     * 
     * The input string can be a file name/path/regex
	 * 
	 * @param string - the couldbe regex string
     * @return the escaped string
     */
    public static String getShellEscapedString(String node, String string) 
    {
    	// A null node or null string is returned unchanged, with no escaping.
    	if(node == null || string == null)
    		return string;
    	
    	String escapeSequence = null;
    	
    	// in case of local node only one backslash required
    	if(isLocalNode(node)) {
    		escapeSequence = "\\";
    	}
    	else {
    		// three backslashes required because of an additional backslash
    		escapeSequence = "\\\\\\";
    	}
    	
    	// escape *
    	string = string.replaceAll("\\*", Matcher.quoteReplacement (escapeSequence+"*"));
    	// escape [
    	string = string.replaceAll("\\[", Matcher.quoteReplacement (escapeSequence+"["));
    	// escape ]
    	string = string.replaceAll("\\]", Matcher.quoteReplacement (escapeSequence+"]"));
    	// escape ?
    	string = string.replaceAll("\\?", Matcher.quoteReplacement (escapeSequence+"?"));
    	
    	return string;
    }
    
    
    /**
     * Obtains the vote disk info by running "crsctl query css votedisk"
     * on the given node and parsing its output.
     **/
    static public VoteDiskInfo[] getVoteDiskListFromNode (String crsHome, String hubNode) throws VerificationException {
	
	  String CRSCTL_QUERY_VOTEDISK_CMD = "crsctl query css votedisk";

	  Trace.out ("getting vote disk information from some other node");
	  String crsctlCmd = crsHome + FSEP + "bin" + FSEP + CRSCTL_QUERY_VOTEDISK_CMD;
	  Command[] queryCmdArr = new Command[1];
	  queryCmdArr[0] = new RunGenericCommand (hubNode, crsctlCmd, null,
						  new String[] { "NLS_LANG=" });
	  ResultSet cmdExecRS = new ResultSet();
	  Trace.out ("running " + CRSCTL_QUERY_VOTEDISK_CMD);
	  new GlobalHandler().submit ((Command[]) queryCmdArr, 0, cmdExecRS);

	  Hashtable resultTable = cmdExecRS.getResultTable();
	  resultTable.keys();

	  String[] outputLines = null;

	  boolean noOutput = true;
	  
	  Result result = ((VerificationCommand) queryCmdArr[0]).getResult();

	  // Status 1 means the command ran, and index 1 of the result info set holds the output lines
	  // as a String[]. Output counts only if at least one line is non-blank.
	  if ((result.getStatus() == 1) && (result.getResultInfoSet().size() > 1))	
          {
	      outputLines = (String[])(String[])result.getResultInfoSet().get(1);
	      if (outputLines != null && outputLines.length > 0) {	  
		  for (String line : outputLines) {
		      if(isStringGood(line)) 
			  noOutput = false;
		  }
	      }

	  }
	  
	  if(!noOutput && outputLines != null) {
	      ArrayList votediskList = new ArrayList(outputLines.length-1);
	      
	      int vdisk_num = 0;
	      int vdisk_status = 0;
	      String vdisk_VDIN = null;
	      String vdisk_path = null;
	      String vdisk_group = null;
	      String disk_no_string = null;
	      String path_string = null;
	      String grp_string  = null;

	      // parse the outputLines and fill in the Vote Disk Array
	      for(int i=0 ; i<outputLines.length-1; i++) {
		  
		  Trace.out("parsing line " + outputLines[i]);
		  
		  StringTokenizer st = new StringTokenizer(outputLines[i]);	
		  if(st.countTokens() == 0) {
		      Trace.out ("empty line");
		      continue;
		  } 
		  

		  // Only lines with exactly five tokens are parsed. A five-token line "2. S id (/p) [G]"
		  // yields disk number 2, path "/p" and group "G". A non-numeric first token, as in the
		  // header, is skipped by the catch below.
		  if(st.countTokens() != 5) {
		      Trace.out ("more than expected token");
		      continue;
		  }

		  // assume for now it's not the header line

		  disk_no_string = st.nextToken();
		  if (disk_no_string.endsWith(".")) 
		      disk_no_string = disk_no_string.substring(0,disk_no_string.length()-1);
		  try {

		      vdisk_num = Integer.parseInt(disk_no_string);

		  } catch (NumberFormatException nfe) {

		      // expect to get exception from the header
		      Trace.out ("couldn't parse the number");
		      continue;

		  }

		  if (st.hasMoreTokens())  
		      vdisk_status = VoteDiskInfo.mapStatusToInt(st.nextToken());
		  vdisk_VDIN = st.hasMoreTokens() ? st.nextToken():null;
		  path_string = st.hasMoreTokens() ? st.nextToken():null;

		  // A path wrapped in parentheses loses its first and last characters; an unwrapped path
		  // is kept as is.
		  if(path_string == null || path_string.charAt(0) != '(')
		      vdisk_path = path_string;
		  else 			
		      vdisk_path = path_string.substring(1,path_string.length()-1);
		  
		  grp_string = st.hasMoreTokens() ? st.nextToken():null;

		  // "[]" means no group and gives null; any other value loses its enclosing brackets.
		  if(grp_string != null && grp_string.equals("[]")) 
		      vdisk_group = null;
		  else  vdisk_group = grp_string.substring(1,grp_string.length()-1);

		  // An entry is kept only with a non-null path and a nonzero status. If every line is
		  // skipped, an empty array is returned rather than an exception.
		  if(vdisk_path == null || vdisk_status == 0) {

		      Trace.out("vote disk path is null or status not 0");
		  
		  } else {

		      VoteDiskInfo votedisk = new VoteDiskInfo(vdisk_num, 
							       0L, 
							       vdisk_status, 
							       vdisk_VDIN,
							       vdisk_path, 
							       vdisk_group);
		      Trace.out(votedisk.toString());
		      votediskList.add(votedisk);
		      
		  }
		  
	      }
	      return (VoteDiskInfo[])(VoteDiskInfo[])votediskList.toArray(new VoteDiskInfo[0]);		
	      
	  } else {
	
	      Trace.out("command didn't produce result");
	      // Reached when the command failed or produced only blank lines. Message 5713 carries the
	      // command text and the node name.
	      String errMsg = s_msgBundle.getMessage("5713", true, new String[] { CRSCTL_QUERY_VOTEDISK_CMD, hubNode });

	      throw new VerificationException (errMsg);
	  }
    }

    /**
     * To get list of nodes on which asmlibconfig available
     * 
     * @param nodeList
     * @return List<String>
     */
    public static List<String> getASMLibInstalledNodes(String[] nodeList,
	    ResultSet asmLibInstallRsltSet) {
	Vector<String> asmLibNotInstallNodes = new Vector();
	List<String> asmLibInstalledNodes = new ArrayList();

	Vector<String> operationFailedNode = new Vector();
	ResultSet asmLibInstallConsistentResultSet = new ResultSet();
	// check asmlibconfig is consistently installed on nodes or not
	isASMLibInstallConsistent(nodeList, asmLibInstallConsistentResultSet,
		asmLibNotInstallNodes, operationFailedNode);
	// With no success in the consistency check the result is an empty list. Otherwise every node
	// not in asmLibNotInstallNodes is included, even if the operation failed on it.
	if (asmLibInstallConsistentResultSet.anySuccess()) {
	    for (String node : nodeList) {
		if (!asmLibNotInstallNodes.contains(node)) {
		    asmLibInstalledNodes.add(node);
		}
	    }
	}
	// The consistency results are uploaded into the caller's set whether or not any node
	// succeeded.
	asmLibInstallRsltSet.uploadResultSet(asmLibInstallConsistentResultSet);
	return asmLibInstalledNodes;
    }

    public static boolean isASMLibInstallConsistent(String[] nodeList,
	    ResultSet asmLibInstallRsltSet,
	    Vector<String> asmLibNotInstallNodes, Vector<String> operationFailedNode) {
	return sVerificationUtil.isASMLibInstallConsistent(nodeList, asmLibInstallRsltSet, asmLibNotInstallNodes, operationFailedNode);
    }
    public static boolean isASMLibConfiguredConsistently(String []nodeList, ResultSet asmLibconfiguredRsltSet , Vector<String> asmLibInconsistantConfigNodes, Vector<String> operationFailedNode) {
	return sVerificationUtil.isASMLibConfiguredConsistently(nodeList,asmLibconfiguredRsltSet ,asmLibInconsistantConfigNodes, operationFailedNode);
    }

    public static String getDomainSocketsDir()
    {
        // AIX and HP-UX use /tmp/.oracle, all other platforms /var/tmp/.oracle
        if (isPlatformAix() || isPlatformHp())
	{
	    return "/tmp/.oracle";
	}
	else
	{
	    return "/var/tmp/.oracle";
	}
    }
    
	/**
	 * @return the location of inittab
	 */
	public static String getInitTabLoc()
	{
		return sVerificationUtil.getInitTabLoc();
	}
	
	/**
	 * @return the path of INITD location
	 */
	public static String getInitdLoc()
	{
		return sVerificationUtil.getInitdLoc();
	}
	
	
	public static boolean isIPV6Host (String hostName) throws CVUException
	{
		Map<IPAddressUtil.IPAddrType, List<InetAddress>> addrMap = null;
		try {
			addrMap = IPAddressUtil.resolveHostname(hostName);
		}catch(IPAddressException ipAddrEx) {
	    	Trace.out("IPAddressException exception occured while resolving hostname "+hostName+". Msg "+ipAddrEx.getMessage());
	    	// A resolution failure is traced and rethrown wrapped in CVUException, so callers
	    	// never see the IPAddressException directly.
	    	throw new CVUException(ipAddrEx);
	    }
		
		// True only for an IPv6-only host; a host with both IPv4 and IPv6 addresses gives false.
		return addrMap.containsKey(IPAddressUtil.IPAddrType.IPv6) && !addrMap.containsKey(IPAddressUtil.IPAddrType.IPv4);
	}
	
	/*
	 * This function checks if the supplied binary is present inside the home
	 * structure
	 */
	public static boolean isBinaryExistsInsideHome(String homeLoc, String binaryName)
	{
		File binaryFile;
		
		NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
		
		// Checking if the input param strings are valid
		if(isStringGood(homeLoc))
		{
			// The binary is looked up only under <home>/bin, using the platform-specific
			// executable name from NativeSystem.
			String binaryPathComplete = homeLoc + File.separator + "bin" + File.separator + nativeSys.getExeName(binaryName);
			binaryFile = new File(binaryPathComplete);
			
			if(binaryFile.exists())
			{
				Trace.out("The binary file "+ binaryName + "  was found inside home location " + homeLoc);
				VerificationLogData.log("The binary file "+ binaryName + "  was found inside home location " + homeLoc);
				return true;
			}
			else
			{
				Trace.out("The binary file "+ binaryName + "  was not found inside home location " + homeLoc);
				VerificationLogData.log("The binary file "+ binaryName + "  was not found inside home location " + homeLoc);
				return false;
			}
		}
		else
		{
			Trace.out("Supplied home location is null or an empty string");
			VerificationLogData.log("Supplied home location is null or an empty string");
			return false;
		}
		
	}
	
	/** 
	 * Strips the domain names, if any, and prints a warning message
	 * @param nodeList Array of nodes with or without domain names
	 * @return Comma separated String of nodes with domain names stripped
	 */
	public static String printWarningAndRemoveDomainNames(String[] nodeList) {
		StringBuilder sb = new StringBuilder();
		/* Node List with FQDN information. This will be used to construct warning message if not empty */
		List<String> fqdnNodeList = new ArrayList<String>();
		
		// The caller's array is changed in place, so each FQDN entry is left holding its short
		// name afterwards. For example, "n1.a.b" becomes "n1".
		for(int i=0; i<nodeList.length; i++) {
			if(nodeList[i].contains(".")) {
				fqdnNodeList.add(nodeList[i]);
				String[] splitNodeName = nodeList[i].split("\\.");
				// A name made only of dots splits into an empty array, so it is kept unchanged
				// instead of indexing element 0.
				if(splitNodeName.length > 0) {
					nodeList[i] = splitNodeName[0];
				}
			}
			if(sb.length() != 0)
					sb.append(CLSyntax.DELIMETER);
			sb.append(nodeList[i]);
		}
		
		/* Print Warning if fqdnNodeList is not empty */
		if(! fqdnNodeList.isEmpty()) {
			String fqdnNodes = strList2List(fqdnNodeList);
			Trace.out("Nodes "+fqdnNodes+" have domain names and hence domain part will be removed" +
					" for verification");
			System.out.println(LSEP+s_msgBundle.getMessage("8503",false) 
					+ LSEP + s_pMsgBundle.getMessage("1061",false, new String[]{fqdnNodes, sb.toString()}));
		}
		
		return sb.toString();
	}

	public static String[] getNodenamesInLowerCase(String[] nodeList) {
		List<String> nodeListLower = new ArrayList<String>();
		// Returns a new array; the caller's array is left unchanged.
		for (String node : nodeList) {
			node = node.toLowerCase();
			nodeListLower.add(node);
		}
		return (String[]) nodeListLower.toArray(new String[nodeListLower.size()]);
	}

	/*
	 * This function checks for setuid for given files
	 */
	public static boolean checkSetUID(String[] nodeList, String filePath,
			ResultSet resultSet) 
	{

		CommandsUtil cmdUtil = new CommandsUtil();
		GlobalExecution globalExec = new GlobalExecution();
		boolean retVal = true;
		boolean rslt = false;
		// "ls -Lld " + filePath
		String command = cmdUtil.getLs()
						+ " " + "-Lld" 
						+ " " + filePath;
		
			rslt = globalExec.runExe(nodeList, command, resultSet,false);
			Hashtable htable = resultSet.getResultTable();
			Enumeration nodeEnum = htable.keys();

			// A false return from runExe marks every node with status 2 under one error. A
			// per-node setuid miss marks only that node with status 3. Nodes whose command did not
			// succeed, gave no output or did not report "0" leave retVal unchanged.
			if (rslt) 
			{
				while (nodeEnum.hasMoreElements()) 
				{
					String node = (String) nodeEnum.nextElement();
					Result result = (Result) (htable.get(node));
					if (result.getStatus() == 1) 
					{
						Vector resultInfoset = result.getResultInfoSet();
						String[] ping6Info = null;
						String outStr = null;
						String exectaskOutput = null;
						if (resultInfoset.size() > 1) 
						{
							exectaskOutput = (String) resultInfoset.elementAt(1);
							if (exectaskOutput != null	&& fetchVerificationResult(exectaskOutput).equals("0"))
							{
								outStr = fetchVerificationValue(exectaskOutput);
								if (isStringGood(outStr)) 
								{
									Trace.out("LS info for /usr/sbin/ping6 is : "+ outStr);
									ping6Info = VerificationUtil.string2strArr(outStr.trim()," ");
									// The first token is the mode string from "ls -Lld", e.g.
									// "-rwsr-xr-x"; index 3 is the owner execute slot, and only a
									// lowercase 's' (setuid plus execute) counts as set.
									if (ping6Info[0].charAt(3) == 's')
									{ 
										retVal &= true;
									} 
									else 
									{
										Trace.out("setuid for /usr/sbin/ping6 was not set");
										VerificationLogData.logError("setuid for /usr/sbin/ping6 was not set");
	
										String errMsg = s_gMsgBundle.getMessage("11960",
												true, new String[] { filePath,
														node });
	
										ErrorDescription errorDesc = new ErrorDescription(
												errMsg);
										resultSet.addResult(node,
												3);
										resultSet.addErrorDescription(node,
												errorDesc);
										ReportUtil.printError(errMsg);
										retVal = false;
									}
								}
							}
						}
					}
				}
			} 
			else 
			{
				Trace.out("Failed in GlobalExec.runexe: ");
				String errMsg = s_gMsgBundle.getMessage("11961", true,
						new String[] { filePath,
								VerificationUtil.strArr2List(nodeList) });
				resultSet.addResult(nodeList, 2);
				resultSet.addErrorDescription(new ErrorDescription(errMsg));
				ReportUtil.printError(errMsg);
				retVal = false;
			}
	
		return retVal;
	}

	/**
	 * Construct and return the detailed message (if any) for the given result.
	 * @param msg The message.
	 * @param result Result object
	 * @return the detailed message.
	 */
	public static String getMsgWithExecutionDetails(String msg, Result result) {
	    if(msg == null || result == null)
		return msg;

	    String node = result.getNode();
	    String exectaskOutput = result.getExectaskOutput();

	    if(isStringGood(node) && isStringGood(exectaskOutput)) {
		String cmdDetailsMsg = fetchExecutionDetailsMessage(node, exectaskOutput);
		if(isStringGood(cmdDetailsMsg)) {
		    msg += LSEP + cmdDetailsMsg;
		}
	    }

	    return msg;
	}

	/**
	 * Parses the exectask output and extracts the command information.
	 */
	static List<CmdExecInfo> fetchCmdExecInfo(String exectaskOutput) {
	    Trace.out(1, "exectaskOutput=" + exectaskOutput);
	    List<CmdExecInfo> listCmdExecInfo = new ArrayList<CmdExecInfo>();
	    String[] cmdArr = fetchTextByTagsRepeat(exectaskOutput, "<CV_CMD>", "</CV_CMD>");
	    String[] outputArr = fetchTextByTagsRepeat(exectaskOutput, "<CV_CMDOUT>", "</CV_CMDOUT>");
	    String[] exitValArr = fetchTextByTagsRepeat(exectaskOutput, "<CV_CMDSTAT>", "</CV_CMDSTAT>");

	    Trace.out(1, "cmdArr=" + strArr2List(cmdArr));
	    Trace.out(1, "outputArr=" + strArr2List(outputArr));
	    Trace.out(1, "exitValArr=" + strArr2List(exitValArr));

	    // defensive code
	    if (cmdArr.length != outputArr.length || cmdArr.length != exitValArr.length) {
		Trace.out("APPLICATION ERROR (IGNORED):: Found improper sets of " +
			  "CV_CMD, CV_CMDOUT and CV_CMDSTAT tags'" +
			  "cmdArr.length=" + cmdArr.length + "; " +
			  "outputArr.length=" + outputArr.length + "; " +
			  "exitValArr.length=" + exitValArr.length);
		return listCmdExecInfo;
	    }

	    for (int i = 0; i < exitValArr.length; i++) {
		String exitValStr = exitValArr[i];
		try {
		    int exitValInt = Integer.parseInt(exitValStr);
		    listCmdExecInfo.add(new CmdExecInfo(cmdArr[i], outputArr[i], exitValInt));
		} catch (NumberFormatException nfe) {
		    Trace.out("APPLICATION ERROR (IGNORED):: Found a non-numeric value '" +
				  exitValStr + "' for exit Value");

		    return listCmdExecInfo;
		}
	    }

	    return listCmdExecInfo;
	}

	/**
	 * Parses the exectask output and extracts the SLOS error information.
	 */
	static List<APIExecInfo> fetchAPIExecInfo(String exectaskOutput) {
	    Trace.out(1, "exectaskOutput=" + exectaskOutput);
	    List<APIExecInfo> listAPIExecInfo = new ArrayList<APIExecInfo>();
	    String[] slosEntriesArr = fetchTextByTagsRepeat(exectaskOutput, "<CV_ERR>", "</CV_ERR>");

	    // One entry is built for each CV_ERR block, with its fields taken from the SLOS_* tags
	    // inside that block.
	    for (String slosEntry : slosEntriesArr) {
		Trace.out ("SLOS entry ==>" + LSEP + slosEntry);
		
		String slosCategory = fetchTextByTags(slosEntry, "SLOS_CAT");
		String apiName = fetchTextByTags(slosEntry, "SLOS_OP");
		String errorNum = fetchTextByTags(slosEntry, "SLOS_DEPINFO");
		String paramValues = fetchTextByTags(slosEntry, "SLOS_OTHERINFO");
		String errTxtInEnglish = fetchTextByTags(slosEntry, "SLOS_DEPINFOSTR");
		String errTxtInCurrLocale = fetchTextByTags(slosEntry, "SLOS_LOCINFOSTR");
		
		Trace.out ("slosCategory=" + slosCategory);
                Trace.out ("apiName=" + apiName);
		Trace.out ("errorNum=" + errorNum);
                Trace.out ("paramValues=" + paramValues);
		Trace.out ("errTxtInEnglish=" + errTxtInEnglish);
                Trace.out ("errTxtInCurrLocale=" + errTxtInCurrLocale);
	    
		listAPIExecInfo.add(new APIExecInfo(slosCategory, apiName, errorNum, paramValues, 
						    errTxtInEnglish, errTxtInCurrLocale));
	    }

	    return listAPIExecInfo;
	}

    /**
     * To Encapsulate details of the command execution. Such as command,
     * corresponding output and exit value.
     * 
     */
    private static class CmdExecInfo {
	private String m_cmd;
	private String m_output;
	private int m_exitVal;

	CmdExecInfo(String cmd, String output, int exitVal) {
	    m_cmd = cmd;
	    m_output = output;
	    m_exitVal = exitVal;

	    Trace.out(LSEP + "m_cmd=" + m_cmd + LSEP + "m_output=" + m_output + LSEP + "m_exitVal=" + m_exitVal);
	}

	String getCmd() {
	    return m_cmd;
	}

	String getOutput() {
	    return m_output;
	}

	int getExitVal() {
	    return m_exitVal;
	}
    }

	/**
	 * To Encapsulate details of a SLOS error entry. Such as category,
	 * operation, error number, other info and error texts.
	 * 
	 */
	private static class APIExecInfo {
		private String m_slosCategory;	// SLOSCategory (CATEGORY of SLOS ERROR)
		private String m_apiName;	// SLOS Operation (Obtained from SLOS ERROR)
		private String m_errorNum;	// SLOS_DEPINFO (Obtained from SLOS ERROR)
		private String m_otherInfo;	// SLOS_OTHERINFO (Obtained from SLOS ERROR)
		private String m_errTxtInEnglish; // SLOSDepinfoStrEnglish (Obtained from SLOS ERROR)
		private String m_errTxtInCurrLocale; // SLOSDepinfoStrCurrLocale (Obtained from SLOS ERROR)

		APIExecInfo(String slosCategory, String apiName, String errorNum, String otherInfo, 
			    String errTxtInEnglish, String errTxtInCurrLocale) {
		    m_slosCategory = slosCategory;
		    m_apiName = apiName;
		    m_errorNum = errorNum;
		    m_otherInfo = otherInfo;
		    m_errTxtInEnglish = errTxtInEnglish;
		    m_errTxtInCurrLocale = errTxtInCurrLocale;
		}

		String getSlosCategory() {
		    return m_slosCategory;
		}

		String getApiName() {
		    return m_apiName;
		}

		String getErrorNum() {
		    return m_errorNum;
		}

		String getOtherInfo() {
		    return m_otherInfo;
		}

		String getErrTxtInEnglish() {
		    return m_errTxtInEnglish;
		}

                String getErrTxtInCurrLocale() {
		    return m_errTxtInCurrLocale;
		}
	}

	/**
	 * Get the AFD driver command path
	 */
	public static String getAFDDriverCommandPath(String giHome) 
	{
		return sVerificationUtil.getAFDDriverCommandPath(giHome);
	}
	
	/**
	 * Get the AFD tool command path
	 */
	public static String getAFDToolCommandPath(String giHome) 
	{
		return sVerificationUtil.getAFDToolCommandPath(giHome);
	}
	
	/**
	 * Gets the Shell Resource limits from CVU System Property for the Local Node
	 * Returns a Hashtable with the key being the resource type and value being the resource limit
	 */
	public static Hashtable<ShellResourceType, Hashtable<ShellLimitType,String>> getLocalNodeShellLimitsFromCVUSystemProperty() {
	    // Both lazy getters call readCVUOSSettingProperty. While a field stays null after the
	    // read, every call reads the property again.
	    if(m_localNodeShellLimits == null) {
		readCVUOSSettingProperty();
	    }

	    return m_localNodeShellLimits;
	}
	
	/**
	 * Gets the umask part of from CVU System Property for the Local Node
	 * Returns a String representing the umask of the local node
	 */
	public static String getLocalNodeUmaskFromCVUSystemProperty() {
	    if(m_localNodeUmask == null) {
		readCVUOSSettingProperty();
	    }

	    return m_localNodeUmask;
	}

  /**
   * Parses CVU_OS_SETTINGS as comma-separated KEY:VALUE pairs. For
   * "SHELL_NOFILE_SOFT_LIMIT:1024,SHELL_UMASK:0022" the soft MAX_FILEDESC limit becomes "1024" and
   * the umask becomes "0022". Unknown keys and pairs without a value are ignored, and a repeated
   * key keeps its last value.
   */
  private static void readCVUOSSettingProperty() {
    if (!m_cvuSysPropRead) {
      // The flag is set before parsing, so the property is never read again, even if parsing
      // throws.
      m_cvuSysPropRead = true;

      // After the first call the table exists whether or not the property is set.
      if (m_localNodeShellLimits == null) {
        m_localNodeShellLimits = new Hashtable<ShellResourceType, Hashtable<ShellLimitType, String>>();
      }

      String propVal = System.getProperty("CVU_OS_SETTINGS");
      if (isStringGood(propVal)) {
        Trace.out("The CVU_OS_SETTINGS system property is set to value (" + propVal +
                  ")");
        String[] propValuePairs = string2strArr(propVal, ",");
        if (propValuePairs != null && propValuePairs.length > 0) {
          for (String propValPair : propValuePairs) {
            String[] propAndVal = string2strArr(propValPair, ":");
            if ((propAndVal != null) && (propAndVal.length > 1)) {
              String value = propAndVal[1];
              if ("SHELL_NOFILE_SOFT_LIMIT".equals(propAndVal[0])) {
                ShellResourceType resType = ShellResourceType.MAX_FILEDESC;
                ShellLimitType limType = ShellLimitType.SOFT;
                if (m_localNodeShellLimits.containsKey(resType)) {
                  m_localNodeShellLimits.get(resType).put(limType, value);
                }
                else {
                  Hashtable<ShellLimitType, String> valTbl = new Hashtable<ShellLimitType, String>();
                  valTbl.put(limType, value);
                  m_localNodeShellLimits.put(resType, valTbl);
                }
              }
              else if ("SHELL_STACK_SOFT_LIMIT".equals(propAndVal[0])) {
                ShellResourceType resType = ShellResourceType.MAX_STACK_SIZE;
                ShellLimitType limType = ShellLimitType.SOFT;
                if (m_localNodeShellLimits.containsKey(resType)) {
                  m_localNodeShellLimits.get(resType).put(limType, value);
                }
                else {
                  Hashtable<ShellLimitType, String> valTbl = new Hashtable<ShellLimitType, String>();
                  valTbl.put(limType, value);
                  m_localNodeShellLimits.put(resType, valTbl);
                }
              }
              else if ("SHELL_UMASK".equals(propAndVal[0])) {
                m_localNodeUmask = value;
              }
            }
          }
        }
      }
    }
  }

  /**
   * Checks that the oracle executable exists under the bin directory of the given home on the given nodes.
   * @param nodeList nodes to check
   * @param homePath Oracle home path
   * @param validationRS result set receiving the per-node results and error descriptions
   */
  public static void validateOracleHome(String[] nodeList, String homePath, ResultSet validationRS) {
    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    String binOracle = homePath + FSEP + "bin" + FSEP + nativeSys.getExeName("oracle");
    Collection succNodes = new Vector<>();
    Collection failNodes = new Vector<>();

    pathExists(nodeList, binOracle, 2, succNodes, failNodes);

    // When no node has the executable, a single message names the home. Otherwise the successful
    // nodes are recorded and each failed node gets its own message.
    if (succNodes.size() == 0) {
      validationRS.addResult(failNodes, 3);
      String msg = s_gMsgBundle.getMessage("11950", true, new String[] { binOracle, homePath });
      validationRS.addErrorDescription(new ErrorDescription(msg));
      return;
    }

    validationRS.addResult(succNodes, 1);
    if (failNodes.size() > 0) {
      validationRS.addResult(failNodes, 3);
      for (Object node : failNodes) {
        String msg = s_gMsgBundle.getMessage("11951", true, new String[] { binOracle, String.valueOf(node) });
        validationRS.addErrorDescription(String.valueOf(node), new ErrorDescription(msg));
      }
    }
  }

  /**
   * @return false only if CRS is not configured and no interconnect list was supplied
   */
  public static boolean isInterconnectListDefined() {
    boolean retVal = true;
    if (!isCRSConfigured() && CVUVariables.getValue(CVUVariableConstants.INTERCONNECT_LIST) == null) {
      retVal = false;
    }
    return retVal;
  }

  public static void startRemoteExecServer() throws VerificationException {
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    // The server is started only on platforms that need it, and only when it is not already
    // running on the local node. A NativeException is rethrown as VerificationException with the
    // same message.
    if (nativeSystem.isRemoteExecServerNeeded()) {
      try {
        NativeResult serverResult = new NativeResult();
        String localNode = getLocalNode();
        if (!nativeSystem.isRemExecServiceRunning(localNode, serverResult)) {
          Trace.out("starting remote exec service as it was not running");
          nativeSystem.startRemoteExecServer(localNode, getCVHome(), getDestLoc());
        }
        Trace.out("remote exec server is already running");
      }
      catch (NativeException e) {
        Trace.out("nativeSystem.startRemoteExecServer failed with error" + e.getMessage());
        throw new VerificationException(e.getMessage());
      }
    }
  }

  /**
   * Parse error string to determine if it is users value or one of the CRS error message.
   * 
   * @param output - possible CRS error message
   * @return String CRS error message, or null if the output is not a recognized CRS error
   */
  public static String getCRSErrorMessage(String output) {
    String[] argArr = null;
    String crsErrMsg = null;

    if (isStringGood(output)) {
      if ((output.indexOf("CRS-10035: ") != -1) ||
          (output.indexOf("CRS-10048: ") != -1)) {
        // For CRS-10035 and CRS-10048 the message number is the five characters after the first
        // "CRS-", for example "10035". The ARG_VALUE texts become its arguments in the Prvg
        // bundle.
        int beginIndex = output.indexOf("CRS-") + "CRS-".length();
        String msgNumStr = output.substring(beginIndex, beginIndex + 5).trim();
        argArr = fetchTextByTagsRepeat(output, "<ARG_VALUE>", "</ARG_VALUE>");

        crsErrMsg = s_gMsgBundle.getMessage(msgNumStr, true, argArr);
      }
      else {
        // These two codes map to the generic message 10530 with fixed text; any other output gives
        // null.
        if (output.indexOf("CRS-10038: ") != -1) {
          crsErrMsg =
              s_gMsgBundle.getMessage("10530", true, new String[] { "Invalid IP address" });
        }
        else if (output.indexOf("CRS-10047: ") != -1) {
          crsErrMsg =
              s_gMsgBundle.getMessage("10530", true, new String[] { "Invalid query type" });
        }
      }
    }

    return crsErrMsg;

  }

  /**
   * Checks the current and the configured pid_max kernel parameter on the given nodes.
   * @param nodeList  Nodes on which we need to check
   * @return Nodes which are having PID in 6 digits
   */
  public static String[] getNodesWith6digitPID(String[] nodeList) {
    final String KERNPARAM_PIDMAX_ID = "pid_max";

    List<String> succNodesLocal = new ArrayList<String>();

    ResultSet knlparamRsltSet = new ResultSet();
    ResultSet configKnlparamRsltSet = new ResultSet();
    GlobalExecution globalExec = new GlobalExecution();

    globalExec.getKerParam(nodeList, KERNPARAM_PIDMAX_ID, knlparamRsltSet);
    globalExec.getConfigKerParam(nodeList, KERNPARAM_PIDMAX_ID, configKnlparamRsltSet);

    Hashtable t = knlparamRsltSet.getResultTable();
    t.keys();

    // A node qualifies only when its current pid_max is at least 100000. Its configured value must
    // either pass too or not have been queryable at all. A configured value that was returned but
    // is unreadable disqualifies the node. Output order follows nodeList.
    for (String node : nodeList) {
      Object cur = null;
      Object config = null;
      Result currentValueResult = (Result) knlparamRsltSet.getResultTable().get(node);
      Result configValueResult = (Result) configKnlparamRsltSet.getResultTable().get(node);

      if (currentValueResult.getStatus() == 1) {
        String curVal = getPIDMAXValue(currentValueResult);
        if (isStringGood(curVal)) {
          boolean currentValueVerified = is6DigitPIDSupported(curVal);
          boolean configuredValueVerified;
          if (configValueResult.getStatus() == 1) {
            String configVal = getPIDMAXValue(configValueResult);
            if (isStringGood(configVal)) {
              configuredValueVerified = is6DigitPIDSupported(configVal);
            }
            else {
              Trace.out("FAILED:: Invalid value returned for configured param: " + KERNPARAM_PIDMAX_ID + " on node:" +
                        node + "configured Value :" + configVal);
              configuredValueVerified = false;
            }
          }
          else {
            Trace.out("FAILED:: Unable to check configured value for param: " + KERNPARAM_PIDMAX_ID + " on node:" +
                      node);
            // A failed query of the configured value does not count against the node.
            configuredValueVerified = true;
          }
          if (currentValueVerified && configuredValueVerified) {

            succNodesLocal.add(node);
          }
        }
        else {
          Trace.out("FAILED:: Invalid value returned for current param: " + KERNPARAM_PIDMAX_ID + " on node:" + node);

        }

      }
      else {
        Trace.out("FAILED:: Unable to check value for param: " + KERNPARAM_PIDMAX_ID + " on node:" + node);
      }
    }
    int size = succNodesLocal.size();
    return succNodesLocal.toArray(new String[size]);
  }

  /**
   * Returns the text between the first and second '=', trimmed: "kernel.pid_max = 4194304" gives
   * "4194304". Output with no '=', or starting with '=', gives "0". That parses as a number and
   * then fails the 100000 check.
   */
  private static String getData(String cmdoutput) {
    String zero = new String("0");
    if (cmdoutput.indexOf("=") <= 0)
      return zero;
    String tval = cmdoutput.split("=")[1];
    return tval.trim();
  }

  /**
   * Only the first result info entry is read. Null means there is no entry, or its value does not
   * parse as a number.
   */
  private static String getPIDMAXValue(Result ValueResult) {
    Object val = null;
    int resInfoSetSize = ValueResult.getResultInfoSet().size();
    if (resInfoSetSize > 0) {
      val = ValueResult.getResultInfoSet().elementAt(0);
    }
    if (val != null && isStringGood(val.toString())) {
      String curVal = getData(val.toString());
      try {
        double dCurVal = parseStringToNumber(curVal);
      }
      catch (NumberFormatException ne) {
        return null;
      }
      return curVal;
    }
    else {
      return null;
    }
  }

  /**
   * 100000 is the smallest six-digit value, so "4194304" passes and "32768" fails. Values that do
   * not parse count as unsupported.
   */
  private static boolean is6DigitPIDSupported(String value) {
    final String KERNPARAM_PIDMAX_MAXVAL = "100000";
    try {
      double dCurval = parseStringToNumber(value);
      double dReqval = parseStringToNumber(KERNPARAM_PIDMAX_MAXVAL);
      return (dCurval >= dReqval);
    }
    catch (NumberFormatException ne) {
      return false;
    }
  }

  /**
   * Runs the package check as a muted, ignorable child of parentTask and merges its results into
   * resultSet. The return value covers everything in resultSet, including results it held before
   * the call.
   */
  public static boolean isCVUQDiskAvailable(String[] nodeList, ResultSet resultSet, Task parentTask) {
    TaskPackage taskPackage = new TaskPackage("cvuqdisk", "1.0.10-1", null);

    taskPackage.setNodeList(nodeList);
    taskPackage.setMute(true);
    taskPackage.setSeverity(SeverityType.IGNORABLE);
    parentTask.addChildTask(taskPackage);

    taskPackage.perform();
    resultSet.uploadResultSet(taskPackage.getResultSet());
    return resultSet.allSuccess();
  }

  public static void traceAndLogWarning(String message) {

    // The location is taken here. getLocationInSource skips these VerificationUtil frames, so it
    // names the method that called this one.
    traceAndLogInternal(message, getLocationInSource(), 3);
  }

  public static void traceAndLogError(String message) {

    traceAndLogInternal(message, getLocationInSource(), 4);
  }

  public static void traceAndLog(String message) {

    traceAndLogInternal(message, getLocationInSource(), 2);
  }

  public static void traceAndLogWarning(String format, Object... args) {

    // The format string follows String.format rules; only the formatted text is traced and logged.
    traceAndLogInternal(String.format(format, args), getLocationInSource(), 3);
  }

  public static void traceAndLogError(String format, Object... args) {

    traceAndLogInternal(String.format(format, args), getLocationInSource(), 4);
  }

  public static void traceAndLog(String format, Object... args) {

    traceAndLogInternal(String.format(format, args), getLocationInSource(), 2);
  }

  private static void traceAndLogInternal(String message, String whereFrom, int level) {

    // The same message goes to the trace with its source location, and to VerificationLogData at
    // the given level.
    Trace.out("[" + whereFrom + "]" + " " + message);
    VerificationLogData.log(message, whereFrom, level);
  }

  public synchronized static String getLocationInSource() {
    return getLocationInSource(false);
  }

  /**
   * Returns "Class.method:line" for the first frame outside any class whose name ends in
   * "VerificationUtil", or "Class.Native" for a native frame. With skipCaller true, the frames of
   * that first outside class are skipped as well, so a helper class can report its own caller.
   */
  public synchronized static String getLocationInSource(boolean skipCaller) {

    // We need to find the caller 
    Throwable throwable = new Throwable();
    StackTraceElement elements[] = throwable.getStackTrace();
    if (elements.length == 0)
      return null;
    int numFramesToSkip = 0;

    // Skip all frames of this class
    for (; numFramesToSkip < elements.length; numFramesToSkip++) {
      // The endsWith test also skips sVerificationUtil and this method's own frames. That way the
      // caller of the traceAndLog helpers is reported, not the helpers themselves.
      if (!elements[numFramesToSkip].getClassName().endsWith("VerificationUtil")) {
        break;
      }
    }

    // If we need to skip the caller, go to the frame for next class
    if (skipCaller) {
      StackTraceElement stElem = elements[numFramesToSkip];
      String packageName = extractPackageName(stElem.toString());
      String nameToSkip = stElem.getClassName();
      // Only the simple class name is kept, so the endsWith test below also matches the same
      // simple name in another package.
      nameToSkip = (nameToSkip.length() > packageName.length()) ? nameToSkip.substring(packageName.length() + 1) : nameToSkip;

      if (isStringGood(nameToSkip)) {
        for (; numFramesToSkip < elements.length; numFramesToSkip++) {
          if (!elements[numFramesToSkip].getClassName().endsWith(nameToSkip)) {
            break;
          }
        }
      }
    }
    StackTraceElement stElem = elements[numFramesToSkip];

    String log_info_line = stElem.toString();
    String packageName = extractPackageName(log_info_line);

    String className = stElem.getClassName();
    // Drops the package name and the dot after it, leaving "Foo" or "Outer$Inner".
    className = (className.length() > packageName.length()) ? className.substring(packageName.length() + 1) : className;

    String methodName = stElem.isNativeMethod() ? "Native" : stElem.getMethodName() + ":" + stElem.getLineNumber();
    return className + "." + methodName;
  }

  private static String getStackTrace(Throwable throwable) {

    // Frames are joined with LSEP, with no separator after the last one.
    StringBuffer sb = new StringBuffer();
    StackTraceElement elements[] = throwable.getStackTrace();
    for (int i = 0; i < elements.length; i++) {

      if (i > 0) {

        sb.append(LSEP + elements[i].toString());
      }
      else {
        sb.append(elements[i].toString());
      }
    }
    return sb.toString();
  }

  /**
   * Expects StackTraceElement text such as
   * "oracle.ops.verification.framework.util.Foo.bar(Foo.java:12)". That text splits into eight
   * tokens. The loop takes 8 - 4 = 4 of them and one more is appended, giving
   * "oracle.ops.verification.framework.util". The last three tokens, "Foo", "bar(Foo" and
   * "java:12)", are dropped.
   */
  private static String extractPackageName(String name) {
    StringTokenizer st = new StringTokenizer(name, ".");

    int count = st.countTokens();
    StringBuffer buf = new StringBuffer();
    String packagename = null;

    // it assumes that package name will always contain atleast one additional '.' operator
    // cluster.cluvfy.CVUHeart.main
    // so thats why minus 4 for class name, method name and braces
    for (int i = 0; i < (count - 4); i++) {
      String newtoken = st.nextToken();
      buf.append(newtoken + ".");
    }

    buf.append(st.nextToken());
    packagename = buf.toString();

    return packagename;
  }

  /**
   * Determines whether crsctl or cvunetquery is used for queries, and its location and environment.
   * @param result status is set to success, or to failure if the CRS home cannot be found
   * @return the query tool data, or null if the CRS home was not found
   */
  public static CvunetQueryData getCvunetqueryLocation(Result result) {
    String crsctlCmd = null;
    String binLocation = null;
    boolean isCvunetQuery = true;
    CvunetQueryData data = null;
    boolean isUpgrade = isUpgrade();
    String[] envPath = null;
    String crsActiveVersion = getCRSActiveVersion();

    // crsctl is used only when CRS is configured, its active version is after 12.2, and
    // ClusterwareInfo reports it running. Otherwise cvunetquery is taken from the CV home.
    if (isCRSConfigured() && crsActiveVersion != null && isVersionPost(crsActiveVersion, "12.2")) {
      traceAndLog("[getCvunetquery] crs is configure and post 12.2,  we use crsctl");
      crsctlCmd = "crsctl";
      isCvunetQuery = false;
      binLocation = getCRSHome(result.getNode(), result);
      if (binLocation == null) {
        traceAndLog("[getCvunetquery] crshome was not found");
        result.setStatus(2);
        return null;
      }

      boolean isCRSRunning = false;
      try {
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        isCRSRunning = clustInfo.isCRSRunning(binLocation);
      }
      catch (InstallException e) {
      }
      finally {
        // fall back to cvunetquery when CRS is not running
        if (!isCRSRunning) {
          traceAndLog("[getCvunetquery] crs is not running, we switch to use cvunetquery");
          crsctlCmd = "cvunetquery";
          binLocation = getCVHome();
          isCvunetQuery = true;
        }
      }
    }
    else {
      traceAndLog("[getCvunetquery] crs is not configure or found pre 12.2 crs, we use cvunetquery, isUpgrade? " +
                  isUpgrade);
      crsctlCmd = "cvunetquery";
      binLocation = getCVHome();
    }

    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    String liteFullName = nativeSystem.getExeName(crsctlCmd);
    File liteFile = null;

    // In a test environment, cv/admin is chosen for cvunetquery without checking that the file
    // exists there.
    if (isCVUTestEnv()) {
      traceAndLog("[getCvunetquery] running from a development environment path " + binLocation);
      liteFile = new File(binLocation + FSEP + "bin" + FSEP + liteFullName);
      if (liteFile.exists()) {
        traceAndLog("[getCvunetquery] crsctl/cvunetquery found in " + liteFile.getAbsolutePath());
        binLocation = binLocation + FSEP + "bin" + FSEP;
      }
      else if (isCvunetQuery) {
        traceAndLog("[getCvunetquery] cvunetquery is not in bin, we try in cv/admin");
        binLocation = binLocation + FSEP + "cv" + FSEP + "admin" + FSEP;
      }
    }
    else {
      // Lookup order is <home>/bin, then <home>/cv/admin. A directory that is found is kept with a
      // trailing separator, so the command name can be appended to it.
      liteFile = new File(binLocation + FSEP + "bin" + FSEP + liteFullName);
      if (liteFile.exists()) {
        traceAndLog("[getCvunetquery] crsctl/cvunetquery found in " + liteFile.getAbsolutePath());
        binLocation = binLocation + FSEP + "bin" + FSEP;
      }
      else {
        traceAndLog("[getCvunetquery] crsctl/cvunetquery not found in " + liteFile.getAbsolutePath());
        liteFile = new File(binLocation + FSEP + "cv" + FSEP + "admin" + FSEP + liteFullName);
        if (liteFile.exists()) {
          binLocation = binLocation + FSEP + "cv" + FSEP + "admin" + FSEP;
        }
      }
    }
    traceAndLog("[getCvunetquery] crsctl/cvunetquery exist in location " + binLocation);

    String rhp = CVUVariables.getValue("RHP_MOUNT");
    String configOption = CVUVariables.getValue(CVUVariableConstants.POST_SW_INSTALL_API_MODE);

    // use cvunetquery.bin directly with the library path set
    if (!isPlatformWindows() && isCvunetQuery &&
        ((rhp != null && rhp.equalsIgnoreCase("TRUE")) ||
         (configOption != null && configOption.equalsIgnoreCase("TRUE")) || isAPIMode() ||
         ParamManager.isRuncluvfy())) {
      traceAndLog("[getCvunetquery] cvunetquery.bin should run");
      // LD_LIBRARY_PATH makes the dynamic loader search the CV home lib directory for the binary's
      // shared libraries. Only cvunetquery on non-Windows platforms gets this.
      envPath = new String[] { "LD_LIBRARY_PATH=" + getCVHome() + "/lib" };
      crsctlCmd = "cvunetquery.bin";
    }

    // The location handed back is the full command path: directory plus command name.
    data = new CvunetQueryData(binLocation + crsctlCmd, envPath, isCvunetQuery);
    result.setStatus(1);
    return data;
  }

  /**
   * Resolves a host name to its IP addresses with a DNS query through crsctl/cvunetquery
   * @param host the host name to resolve
   * @param isIPv4 true for IPv4 addresses, false for IPv6 addresses
   * @param result the Result object to set status and add error messages
   * @return list of Ip Addresses that belong to the hostname
   */
  public static List<String> resolveIPAddressbyName(String host, boolean isIPv4, Result result) {
    return resolveIPAddressbyName(host, null, isIPv4, result);
  }

  public static List<String> resolveIPAddressbyName(String host, String server, boolean isIPv4, Result result) {
    List<String> listIPs = null;
    CvunetQueryData locationAndEnv = null;
    // DNS record types: A for IPv4, AAAA for IPv6.
    String queryType = (isIPv4 ? "A" : "AAAA");
    String cmdError = null;
    String binLocation = null;
    String[] envPath = null;
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();

    // Host and server are concatenated into the command line, so only characters accepted by
    // isQueryNameValid are allowed. Anything else sets status 2 before a command runs.
    if (!isQueryNameValid(host) || (server != null && !isQueryNameValid(server))) {
      Trace.out("invalid host name or DNS server for crsctl/cvunetquery query: host=" + host + " server=" + server);
      result.setStatus(2);
      return null;
    }

    locationAndEnv = getCvunetqueryLocation(result);
    if (result.getStatus() == 1) {

      binLocation = locationAndEnv.getLocation();
      envPath = locationAndEnv.getEnv();
      String tmpStr = null;

      // on Windows, cvunetquery runs with the current PATH
      if (!nativeSystem.isUnixSystem() && locationAndEnv.isCvunetquery()) {
        // Replaces any environment from getCvunetqueryLocation with the current process PATH.
        envPath = new String[] { "PATH=" + System.getenv("PATH") };
      }

      String cmd = binLocation + " query dns -name " + host + " -type " + queryType;
      if (server != null) {
        cmd += " -dnsserver " + server;
      }

      // The message for empty output shows the command without the " -xml" option added next.
      cmdError = cmd;

      if (!locationAndEnv.isCvunetquery()) {
        cmd += " -xml ";
      }

      Trace.out("executing crsct/cvunetquery with " + cmd);

      VerificationCommand queryCmd[] = new VerificationCommand[1];
      String[] args = { "-rungencmd", cmd };

      CommandResult cmdResult = new CommandResult();
      queryCmd[0] = new VerificationCommand(m_localHostName, args, envPath, cmdResult);

      // submit command through the global handler
      Trace.out("about to submit query cmd : " + cmd);
      ResultSet rs = new ResultSet();
      new GlobalHandler().submit((Command[]) queryCmd, 0, rs);

      Result resultCmd = queryCmd[0].getResult();

      String output = null;
      if (resultCmd.getStatus() == 1) {
        output = queryCmd[0].getOutput();
      }

      else {

        /**
         * gather output and failure reason from result of cmd
         */
        String[] outputArr = cmdResult.getOutputString();
        tmpStr = VerificationUtil.strArr2String(outputArr, LSEP);

        // When the command reports failure, the query text is still extracted from its captured
        // output and checked below.
        output = VerificationUtil.fetchVerificationValue(tmpStr);
      }

      if (output == null || output.length() == 0) {

        Trace.out("Error retreiving output of crsctl/cvunetquery command");
        String errMsg = s_msgBundle.getMessage("5713", true, new String[] {
            cmdError,
            m_localHostName });
        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        result.addErrorDescription(errorDesc);
        result.setStatus(2);

        return null;
      }

      // CRS-10024 marks a successful query. Any other output sets status 3, with the matched CRS
      // message or the generic 5718 message quoting the raw output.
      if (output.indexOf("CRS-10024:") == -1) {
        String errMsg = null;

        errMsg = getCRSErrorMessage(output);

        if (!isStringGood(errMsg)) {
          errMsg = s_msgBundle.getMessage("5718", true, new String[] { cmd, m_localHostName, output });
        }

        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        result.addErrorDescription(errorDesc);
        result.setStatus(3);
        return null;
      }

      String[] resultQuery = VerificationUtil.fetchTextByTagsRepeat(output, "<ARG_VALUE>", "</ARG_VALUE>");

      if (isIPv4) {
        // The first ARG_VALUE holds space-separated addresses. Arrays.asList returns a fixed-size
        // list, so the IPv4 result cannot be added to.
        listIPs = Arrays.asList(resultQuery[0].split(" "));
      }
      else { // If it is IPv6, strip the "[" and "]" chars
        if (resultQuery[0] == null) {
          result.setStatus(3);
          return null;
        }

        listIPs = new ArrayList<String>();
        for (String strIp : VerificationUtil.string2strArr(resultQuery[0], " ")) {
          // "[fe80::1] [2001:db8::1]" becomes "fe80::1" and "2001:db8::1".
          listIPs.add((strIp.replaceAll("[\\[\\]]", "")));
        }
      }

      result.setStatus(1);
      return listIPs;

    }
    result.setStatus(2);
    return null;
  }

  /**
   * @return true if the value consists only of characters used in host names and IP addresses
   */
  private static boolean isQueryNameValid(String value) {
    // The pattern has no space, so a name cannot add arguments, and null or empty values fail.
    // Brackets, colons and percent signs admit IPv6 literals such as "[fe80::1%eth0]".
    return value != null && value.matches("[A-Za-z0-9._:%\\[\\]\\-]+");
  }

  public static boolean isSolarisGlobalZone(String[] nodeList, ResultSet resultSet) {
    String[] globalZoneNodes = sVerificationUtil.filterSolarisZoneNodes(nodeList, true, resultSet);
    // True only when every requested node is a global-zone node. With an empty nodeList,
    // containsAll is true.
    return Arrays.asList(globalZoneNodes).containsAll(Arrays.asList(nodeList));
  }

  public static String[] getSolarisNonGlobalZoneNodes(String[] nodeList, ResultSet resultSet) {
    return sVerificationUtil.filterSolarisZoneNodes(nodeList, false, resultSet);
  }

  public static boolean isSolarisKernelZone(String[] nodeList, ResultSet resultSet) {
    return sVerificationUtil.isSolarisKernelZone(nodeList, resultSet);
  }
                                 
    /**
     * Filter the leaf nodes if not expanded fully. It will consider the nodes
     * from the allnodeslist. Not if you are calling this API, make sure to send
     * all nodes.
     * 
     * @param nodeList
     */
    public static String[] filterLeafNodeList(String[] nodeList)
    {
        Set<String> nodeListToReturn = new HashSet<>();
    
        try
        {
            NodeManager nodeMgr = NodeManagerFactory.getInstance().getNodeManager();
            // Outside a big cluster this method returns an empty array, not the input. A
            // NodeManagerException also gives an empty array. The order of the result is not kept.
            if ((nodeMgr.isBigCluster()))
            {
                Trace.out("Checking for LEAF nodes");
                String[] leafNodes = nodeMgr.getConfiguredRimNodes(nodeList);
    
                if (leafNodes != null)
                {
                    for (String leaf : leafNodes)
                    {
                        nodeListToReturn.add(leaf);
                    }
                }
            }
        } catch (NodeManagerException nmEx)
        {
            Trace.out("IGNORED : NODEMANAGEREXCEPTION: " + nmEx.getMessage());
        }
    
        return nodeListToReturn.toArray(new String[0]);
    }

    /**
     * Filter the Hub nodes. This will take in consideration the expanded nodes
     * and new nodes in case nodeMgr.isBigCluster = true.
     * 
     * @param nodeList
     */
    public static String[] filterHubNodeList(String[] nodeList)
    {
        Set<String>  nodeListForNodeAdd = new HashSet<>();
        // Starts as an empty array, so a NodeManagerException thrown before any lookup makes the
        // method return no nodes at all.
        String [] returnNodeList = nodeListForNodeAdd.toArray(new String[0]);
        Trace.out("nodeList: " + strArr2List(nodeList));
        try
        {
            NodeManager nodeMgr = NodeManagerFactory.getInstance().getNodeManager();
    
            // If not a bigCluster, return the nodeList with the local node added.
            if (!(nodeMgr.isBigCluster()))
            {
                // In a cluster that is not a big cluster, no hub filtering is done. The input
                // comes back lower-cased, de-duplicated and with the local node added.
                return (addLocalNodeToNodeList(nodeList));
            }
    
            Trace.out("Checking for HUB nodes");
            // Get the hub nodes from the allnodeslist amd add it to the hashSet.
            String[] hubNodes = nodeMgr.getConfiguredHubNodes(nodeList);
            if (hubNodes != null)
            {
                for (String hub : hubNodes)
                {
                    nodeListForNodeAdd.add(hub);
                }
            }
            Trace.out(1 , "Configured HUB nodes: " + nodeListForNodeAdd.toString() );
                    
            // Get the new hub nodes 
            returnNodeList = nodeListForNodeAdd.toArray(new String[0]);
            Trace.out("Checking for NEW HUB nodes");
            String[] newHubNodes = nodeMgr.getNewConfiguredHubNodes(nodeList);
            if (null != newHubNodes )
            {
                for (String newHub : newHubNodes)
                {
                    nodeListForNodeAdd.add(newHub);
                }
            }
    
            Trace.out(1 , "Configured HUB, and NEWHUB nodes: " + nodeListForNodeAdd.toString() );                
            returnNodeList = nodeListForNodeAdd.toArray(new String[0]);
    
    
        } catch (NodeManagerException nmEx)
        {
            Trace.out("IGNORED : NODEMANAGEREXCEPTION: " + nmEx.getMessage());
        }
        return returnNodeList;
    }

    /**
     * Add the local node to the nodelist, with all node names in lower case
     * @param nodeList
     * @return
     */
    public static String[] addLocalNodeToNodeList(String[] nodeList)
    {
        String localNode = getLocalNode();
        Set<String>  nodeListForNodeAdd = new HashSet<>();
        // A local node name that fails isStringGood is left out, not added as empty.
        if (isStringGood(localNode))
        {
            nodeListForNodeAdd.add(localNode.toLowerCase());
        }
        if (null != nodeList )
        {
            for (String nodeToAdd : nodeList)
            {
                // Lower-casing before adding to the set merges names that differ only in case, so
                // "NodeA" and "nodea" give one entry. Each entry must be non-null.
                nodeListForNodeAdd.add(nodeToAdd.toLowerCase());
            }
        }
        return  nodeListForNodeAdd.toArray(new String[0]);
    }

    /**
     * Add nodes with CRS configured from nodes provided
     * @param nodeList
     * @return
     */
    public static String[] filterCRSConfiguredNodes(String[] nodeList)
    {
        Set<String> nodesWithCRSConfigured = new HashSet<>();
        ClusterwareInfo ci = new ClusterwareInfo();
        if ( null != nodeList )
        {
            for (String nodeToAdd : nodeList)
            {
                try
                {
                    // A node whose check throws InstallException is only traced and left out, the
                    // same as a node without CRS. Names are kept as given, not lower-cased.
                    if (ci.isCRSConfiguredOnNode(nodeToAdd))
                    {
                        nodesWithCRSConfigured.add(nodeToAdd);
                    }
                }
                catch (InstallException e)
                {
                    Trace.out("Caught InstallException, Error is " + e.getMessage());
                }
            }
        }
       
        return nodesWithCRSConfigured.toArray(new String[0]);
    }
    
    /**
     * Log the set of networks provided in expected CVU format
     * @param networks
     */
    public static void logNetworkInterfaces(Set<NetworkInfo> networks)
    {
        
        // Nothing is traced for a set that fails isNetworksSetGood.
        if (!NetworkUtility.isNetworksSetGood(networks))
        {
            Trace.out("Invalid cluster networks");
            return;
        }
    
        for (NetworkInfo network : networks)
        {
            String networkName = network.getInterfaceName();
            if (!isStringGood(networkName))
            {
                networkName = "*";
            }
    
            String subnetId = network.getSubnetAsString();
            if (!isStringGood(subnetId))
            {
                subnetId = "*";
            }
    
            String networkType = network.getNetworkTypeAsString();
            if (!isStringGood(networkType))
            {
                networkType = "UNKNWON";
            }
    
            Trace.out("'\"" + networkName + "\":" + subnetId + ":" + networkType + "'");
        }
    }

    /**
     * Methods gives a common message to get groups information
     * for a user on a node. To run CVU, it's useful to know the group information.
     * This method will run an os command to get the groups information. If there is 
     * an error, a separate sysmsg will be published.
     */
    public static void getUserGroups(String[] nodeList, 
                                     String username,
                                     Hashtable<String,String> primaryGroupMap,
                                     Hashtable<String,List<String>> groupMap, 
                                     ResultSet getGroupResultSet)
    {
        
            GlobalExecution globalExec = new GlobalExecution();
        
            // run the command and get the groups from all nodes.
            Trace.out("about to run command to get groups");
            globalExec.getUserGroups(nodeList, username, getGroupResultSet);
        
            NativeSystem nativeSys = new SystemFactory().CreateSystem();
            boolean isUnixSystem = nativeSys.isUnixSystem();
                
            Hashtable ht = getGroupResultSet.getResultTable();
            for (Enumeration e = ht.keys(); e.hasMoreElements();)
            {
                String node = (String) e.nextElement();
                Result result = (Result) ht.get(node);
                // Status 1 means the groups were read. Status 3 means the user is missing on that
                // node. Any other status is reported as groups not determined. Each failure
                // becomes an ErrorDescription added to the same ResultSet that was passed in.
                if (result.getStatus() == 1)
                {
                    //add the result to the map
                    Trace.out("get groups successful on node " + node);
                    // On success the result info set holds the primary group name at index 0 and
                    // the group array at index 1.
                    String primaryGroup = ((String)result.getResultInfoSet().get(0));
                    String[] groupArray = (String[])result.getResultInfoSet().get(1);
                    List<String> groupList = Arrays.asList(groupArray);
                    
                    Trace.out("adding " + primaryGroup + " as primary group");
                    // The primary group is recorded only on Unix systems, so on other systems
                    // primaryGroupMap gets no entry for the node even though groupMap does.
                    if (isUnixSystem)
                    {
                        primaryGroupMap.put(node, primaryGroup);
                    }
                    Trace.out("adding " + strArr2String(groupArray,",") + " as user's groups");
                    groupMap.put(node, groupList);
        
                } else if (result.getStatus() == 3)
                {
                    // the user does not exist on the node
                    Trace.out("user "+ username +"doesn't exit on the node " + node);
                    ErrorDescription errDesc = new ErrorDescription(getMsgWithExecutionDetails(s_msgBundle.getMessage("7537",
                                                    true, new String[]{username, node}), result));
                    getGroupResultSet.addErrorDescription(node, errDesc);
        
                } else
                {
                    Trace.out("couldn't determine "+ username +"'s group on node " + node );
                    ErrorDescription errDesc = new ErrorDescription(getMsgWithExecutionDetails(s_gMsgBundle.getMessage("7505", 
                                                true,new String[]{username, node}), result));
                    getGroupResultSet.addErrorDescription(node, errDesc);
                }
            }
    }

    /**
     * Get clust type 
     * @return
     */
    public static String getClusterType()
    {
        // Stays the empty string if ClusterwareInfo throws, so callers get "" rather than null.
        String clusterType = "";
        try
        {
            ClusterwareInfo clustInfo = new ClusterwareInfo();
            clusterType = clustInfo.getClusterType();
            Trace.out("clusterType[" + clusterType + "]");
        } catch (InstallException ie)
        {
            Trace.out("Caught InstallException");
            VerificationLogData.logError(
                    "INSTALLEXCEPTION: " + ie.getMessage() + "\n" + Trace.getStackTrace(ie));
        }
            
        return clusterType;
    }

    public static String getOracleBase()
    {
        String oracleBase = null;
        String orabaseExe = new SystemFactory().CreateSystem().getExeName("orabase");
        String orabasePath = getCVHome() + "bin" + FSEP + orabaseExe;
            
        // orabase command;
        Trace.out("looking for ORACLE_BASE");
        String[] output = null;
        String[] cmd = new String[1];
        cmd[0] = orabasePath;
        RuntimeExec rt = new RuntimeExec(cmd, null, null);
        rt.runCommand();
        String[] error = rt.getError();
        output = rt.getOutput();
        // ORACLE_BASE is taken only when orabase exits with 0, writes nothing to stderr and prints
        // exactly one line. Any other outcome returns null.
        if (rt.getExitValue() == 0 && (error == null || error.length == 0) && (output != null && output.length == 1)){
            oracleBase = output[0];
        }
        return oracleBase;
    }

    /**
    * Method checks whether path1 is subset of path2, both not being equal
    * @return boolean if path1 is subset of path false other wise
    */
    public static boolean isSubsetPath(String path1, String path2) {
        // Only one trailing FSEP is stripped from each path, so "/u01/app/" and "/u01/app" compare
        // equal and the method returns false. Null paths throw.
        String p1;
        if (path1.endsWith(FSEP)) {
            p1 = path1.substring(0,path1.lastIndexOf(FSEP));
        } else {
            p1 = path1;
        }
        String p2;
        if (path2.endsWith(FSEP)) {
            p2 = path2.substring(0,path2.lastIndexOf(FSEP));
        } else {
            p2 = path2;
        }
 
        if (p1.equals(p2)) {
            return false; // Both paths are equal
        }
 
        // Appending FSEP keeps a sibling that merely shares a prefix from matching: with FSEP "/",
        // "/u01/app" against "/u01/application" is rejected, while against "/u01/app/grid" it
        // passes.
        if (!p2.startsWith(p1 + FSEP)) {
            return false; // Not the same root
        } 
 
        if (p1.lastIndexOf(FSEP) == p2.lastIndexOf(FSEP)) {
            return false; // The last backslash is before shortest path's root, the two paths are not in the same tree.
        }
        return true;
     }
 
    /**
     * Method to get the container nodes out of provided node list
     * @param nodeList
     * @return
     */
    public static List<String> filterLinuxContainerNodes(String[] nodeList, ResultSet resultSet)
    {
        return sVerificationUtil.filterLinuxContainerNodes(nodeList, resultSet);
    }

    /**
     * Returns true if we are running the sw on a virtual environment
     * @return
    */
    public static boolean isVirtualEnvironment()
    {
        // Kept in memory only, never in the cache file, so each new process asks sVerificationUtil
        // again.
        if (!m_isVirtualEnvChecked)
        {
            m_isVirtualEnv = sVerificationUtil.isVirtualEnvironment();
            m_isVirtualEnvChecked = true;
        }

        return m_isVirtualEnv;
    }

    public static String getDefaultInventoryConfigFilePointer()
    {
        return (sVerificationUtil.getInventoryConfigFilePointer());
    }

    /**
     * Returns true if we are running the sw on an Engineered system like an ODA machine.
     * @return
    */
    public static boolean isEngineeredSystem()
    {
        String enggSysVal = null;
        boolean isEnggSys = false;
        boolean check = true;
        try
        {
            // Unlike the ODA and cloud checks, nothing is kept in memory here, so every call reads
            // the cache file again.
            enggSysVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.ENGINEERED_SYS);
        }
        catch (ClusterException ce)
        {
            Trace.out("Failed to read the key " + EnvironmentInformationKeys.ENGINEERED_SYS + " from the environment information"
                    + " cache file. Error is " + ce.getMessage());
        }
        // Only "true" or "false" are accepted, ignoring case and surrounding blanks. Anything
        // else, or a failed read, starts detection again and writes the new result back.
        if (isStringGood(enggSysVal))
        {
            enggSysVal = enggSysVal.trim().toLowerCase();
            if (enggSysVal.equals("true"))
            {
                isEnggSys = true;
                check = false;
            }
            else if (enggSysVal.equals("false"))
            {
                isEnggSys = false;
                check = false;
            }
        }
        if (check)
        {
            // Engineered means Exadata or ODA. Both of those calls may themselves write their own
            // keys to the cache.
            isEnggSys = (isExadataSystem() || isODASystem());
            try 
            {     
                ClusterEnvironmentCache.create(
                        EnvironmentInformationKeys.ENGINEERED_SYS, 
                        Boolean.toString(isEnggSys), true);
            }
            catch (ClusterException ce)
            {
                Trace.out("Failed to create the key " + EnvironmentInformationKeys.ENGINEERED_SYS + " in the environment information"
                    + " cache file. Error is " + ce.getMessage()); 
            }
        }
        return(isEnggSys);
    }

    /**
     * Returns true if we are running on Exadata system
    */
    public static boolean isExadataSystem()
    {
        String exaSysVal = null;
        boolean isExaSys = false;
        boolean check = true;
        try
        {
            exaSysVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.EXADATA_SYS);
        }
        catch (ClusterException ce)
        {
            Trace.out("Failed to read the key " + EnvironmentInformationKeys.EXADATA_SYS + " from the environment information"
                    + " cache file. Error is " + ce.getMessage());
        }
        if (isStringGood(exaSysVal))
        {
            exaSysVal = exaSysVal.trim().toLowerCase();
            if (exaSysVal.equals("true"))
            {
                isExaSys = true;
                check = false;
            }
            else if (exaSysVal.equals("false"))
            {
                isExaSys = false;
                check = false;
            }
        }
        if (check)
        {
            // Detection runs only when the cache gives no usable value. The result is written back
            // so later calls can read it.
            isExaSys = sVerificationUtil.isExadataSystem();
            try 
            {     
                ClusterEnvironmentCache.create(
                        EnvironmentInformationKeys.EXADATA_SYS, 
                        Boolean.toString(isExaSys), true);
            }
            catch (ClusterException ce)
            {
                Trace.out("Failed to create the key " + EnvironmentInformationKeys.EXADATA_SYS + " in the environment information"
                    + " cache file. Error is " + ce.getMessage()); 
            }
        }
        return (isExaSys);
    }

    /**
     * Returns true if we are running the sw on an ODA system.
     * @return
    */
    public static boolean isODASystem()
    {
        // The result is kept in a static field for the rest of the process once checked, whether
        // it came from the cache file or from detection.
        if (!m_isODASystemChecked)
        {
            String odaSysVal = null;
            boolean check = true;
            try
            {
                odaSysVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.ODA_SYS);
            }
            catch (ClusterException ce)
            {
                Trace.out("Failed to read the key " + EnvironmentInformationKeys.ODA_SYS + " from the environment information"
                        + " cache file. Error is " + ce.getMessage());
            }
            if (isStringGood(odaSysVal))
            {
                odaSysVal = odaSysVal.trim().toLowerCase();
                if (odaSysVal.equals("true"))
                {
                    m_isODASystem = true;
                    check = false;
                }
                else if (odaSysVal.equals("false"))
                {
                    m_isODASystem = false;
                    check = false;
                }
            }
            if (check)
            {
                try
                {
                    CloudFactoringImpl cloudFactoring = new CloudFactoringImpl();
                    m_isODASystem = cloudFactoring.isODA();
                } catch (CloudFactoringException cfe) 
                {
                    Trace.out("CloudFactoringException : " + cfe.getMessage());
                    m_isODASystem = false;
                }

                // The CloudFactoring answer is used first. The three environment probes run only
                // when it says no or throws.
                if(!m_isODASystem)
                    m_isODASystem = isODAEnv() ||
                                    isODALiteEnv() ||
                                    isODASingleIPEnv();
                try
                {
                    // When isCVUTestEnv is true the detected value is not written to the cache
                    // file, so it is detected again in each new process.
                    if (!isCVUTestEnv())
                    {
                        ClusterEnvironmentCache.create(
                            EnvironmentInformationKeys.ODA_SYS, 
                            Boolean.toString(m_isODASystem), true);
                    }
                }
                catch (ClusterException ce) 
                {
                    Trace.out("Failed to create the key " + EnvironmentInformationKeys.ODA_SYS + " in the environment information"
                        + " cache file. Error is " + ce.getMessage()); 
                }
            }
            // Marked as checked even if writing to the cache failed, so detection is not retried
            // in this process.
            m_isODASystemChecked = true;
        }
        Trace.out("Is ODA system : " + m_isODASystem);
        return(m_isODASystem);
    }

    /**
     * Check for ODA using isODAEnvironment() API of Utility class
     * @return 
     */
    public static boolean isODAEnv()
    {
        return(Utils.isODAEnvironment());
    }

    public static boolean isODALiteEnv()
    {
        ClusterwareInfo clusterInfo = new ClusterwareInfo();
        boolean isODALiteEnv = clusterInfo.isODALiteEnv_lightweight();
        Trace.out("is ODA Lite environment ?: " + isODALiteEnv);
        return isODALiteEnv;
    }

    public static boolean isODASingleIPEnv()
    {
        ClusterwareInfo clusterInfo = new ClusterwareInfo();
        boolean isODASingleIPEnv = clusterInfo.isODASingleIPEnv_lightweight();
        Trace.out("is ODA Single IP environment ?: " + isODASingleIPEnv);
        return isODASingleIPEnv;
    }
    public static boolean isOPC()
    {
        try
        {
            ClusterwareInfo clustInfo = new ClusterwareInfo();
            boolean isOPCHost = clustInfo.isOPCHost();
            Trace.out("Running on OPC?: " + isOPCHost);

            return isOPCHost;
        } 
        catch (InstallException e) 
        {
            Trace.out("Install exception while trying to determine if OPC: " + e.getMessage());
            return false;
        }
    }

    public static boolean isBareMetalCloud()
    {
        return(Utils.isBareMetalCloud());
    }

    public static boolean isYodaInBMCEnvironment()
    {
        return(Utils.isYodaInBMCEnvironment());
    }

    public static ODAType getODAType()
    {
        if (!m_isODATypeChecked)
        {
            String odaTypeVal = null;
            try
            {
                odaTypeVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.ODA_TYPE);
            }
            catch (ClusterException ce)
            {
                Trace.out("Failed to read the key " + EnvironmentInformationKeys.ODA_TYPE + " from the environment information"
                        + " cache file. Error is " + ce.getMessage());
            }
            if (isStringGood(odaTypeVal))
            {
                try
                {
                    // The cached text must match an ODAType constant name exactly after trimming.
                    // A value that does not match is ignored and detection runs.
                    m_ODAType = ODAType.valueOf(odaTypeVal.trim());
                } catch (IllegalArgumentException iae) 
                {
                    // The cached value is not a valid ODAType; it is ignored
                }
            }
            if (m_ODAType == null)
            {
                try
                {
                    CloudFactoringImpl cloudFactoring = new CloudFactoringImpl();
                    m_ODAType = cloudFactoring.getODAType();
                } catch (CloudFactoringException cfe)
                {
                    Trace.out("CloudFactoringException : " + cfe.getMessage());
                    // A CloudFactoring failure yields KGFMODATYPE_UNKNOWN. That value is then
                    // written to the cache like any detected type.
                    m_ODAType = ODAType.KGFMODATYPE_UNKNOWN;
                }
             }
             // The type is written back every time it is first resolved in a process, even when it
             // was just read from the cache.
             try 
             {     
                 ClusterEnvironmentCache.create(
                     EnvironmentInformationKeys.ODA_TYPE, 
                     m_ODAType.toString(), true);
            } catch (ClusterException ce)
            {
                Trace.out("Failed to create the key " + EnvironmentInformationKeys.ODA_TYPE + " in the environment information"
                        + " cache file. Error is " + ce.getMessage());
            }
            m_isODATypeChecked = true;
       }
       Trace.out("ODA Type returned as : " + m_ODAType.toString());
       return(m_ODAType);
   }

    /**
     * Returns true if we are running on an Oracle cloud machine.
     * @return
    */
    public static boolean isOracleCloud()
    {
        if (!m_isOracleCloudChecked)
        {
            String  oracleCloudVal = null;
            boolean performQuery = true;
            try
            {
                oracleCloudVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.ORACLE_CLOUD);
            }
        
            catch (ClusterException ce)
            {
                Trace.out("Failed to read the key " + EnvironmentInformationKeys.ORACLE_CLOUD + " from the environment information"
                        + " cache file. Error is " + ce.getMessage());
            }
            if (isStringGood(oracleCloudVal))
            {
                oracleCloudVal = oracleCloudVal.trim().toLowerCase();
                if (oracleCloudVal.equals("true"))
                {
                    m_isOracleCloud = true;
                    performQuery = false;
                }
                else if (oracleCloudVal.equals("false"))
                {
                    m_isOracleCloud = false;
                    performQuery = false;
                }
            }
            if (performQuery)
            {
                try
                {
                    CloudFactoringImpl cloudFactoring = new CloudFactoringImpl();
                    // If CloudFactoring throws, m_isOracleCloud keeps its earlier value (false at
                    // first) and nothing is cached. The flag is still marked checked, so there is
                    // no retry in this process.
                    m_isOracleCloud = cloudFactoring.isOracleCloud();
                    ClusterEnvironmentCache.create(
                        EnvironmentInformationKeys.ORACLE_CLOUD, 
                        Boolean.toString(m_isOracleCloud), true);
                }
                catch (CloudFactoringException cfe)
                {
                    Trace.out("CloudFactoringException : " + cfe.getMessage());
                }
                catch (ClusterException ce) 
                {
                    Trace.out("Failed to create the key " + EnvironmentInformationKeys.ORACLE_CLOUD + " in the environment information"
                        + " cache file. Error is " + ce.getMessage()); 
                }
            }
            m_isOracleCloudChecked = true;
        }
        Trace.out("Is Oracle Cloud env ? " + m_isOracleCloud);
        return(m_isOracleCloud);
    }

    /**
     * Returns true if we are running on an on-premise environment.
     */
    public static boolean isOnPremise()
    {
        if (!m_isOnPremiseChecked)
        {
            String  onPremVal = null;
            boolean performQuery = true;
            try
            {
                onPremVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.ONPREM);
            }
            catch (ClusterException ce)
            {
                Trace.out("Failed to read the key " + EnvironmentInformationKeys.ONPREM + " from the environment information"
                        + " cache file. Error is " + ce.getMessage());
            }
            if (isStringGood(onPremVal))
            {
                onPremVal = onPremVal.trim().toLowerCase();
                if (onPremVal.equals("true"))
                {
                    m_isOnPremise = true;
                    performQuery = false;
                }
                else if (onPremVal.equals("false"))
                {
                    m_isOnPremise = false;
                    performQuery = false;
                }
            }
            if (performQuery)
            {
                try
                {
                    CloudFactoringImpl cloudFactoring = new CloudFactoringImpl();
                    // If CloudFactoring throws, m_isOnPremise keeps its earlier value (false at
                    // first) and nothing is cached. Because the check is still marked done, the
                    // query is not repeated in this process.
                    m_isOnPremise = cloudFactoring.isOnPremise();
                    ClusterEnvironmentCache.create(
                        EnvironmentInformationKeys.ONPREM, 
                        Boolean.toString(m_isOnPremise), true);
                }
                catch (CloudFactoringException cfe)
                {
                    Trace.out("CloudFactoringException : " + cfe.getMessage());
                }
                catch (ClusterException ce) 
                {
                    Trace.out("Failed to create the key " + EnvironmentInformationKeys.ONPREM + " in the environment information"
                        + " cache file. Error is " + ce.getMessage()); 
                }
            }
            m_isOnPremiseChecked = true;
        }
        Trace.out("Is On-premise env? " + m_isOnPremise);
        return(m_isOnPremise);
    }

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
        try {
          if (Float.parseFloat(curVer) >= 6.2f) {
            Trace.out("Current windows version is post W2k12 release");
            m_isPostW2K12 = true;
          }
        } catch (NumberFormatException nfe) {
          // Not a Windows version number (such as "6.1.0-18-amd64"): not a Windows release.
          Trace.out("os.version " + curVer + " is not a Windows version number");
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
