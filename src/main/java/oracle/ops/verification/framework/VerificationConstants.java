/*
 * Gathers the string, number and enum constants shared across the verification framework:
 * component and stage identifiers, log and status-file markup tags, status codes, release strings,
 * daemon names, property keys and platform tuning references. Because this is an interface, every
 * field is implicitly public static final, and a type may implement it to use the names
 * unqualified. Fields set from string or number literals are compile-time constants that Java
 * copies into each class reading them, so a changed value only reaches those classes once they are
 * recompiled. Fields built from system properties or from CVUVariableConstants are computed once,
 * when the interface is initialized, and are not copied this way.
 */
package oracle.ops.verification.framework;

import oracle.ops.verification.framework.util.CVUVariableConstants;

/*
 * Verification framework constants.
 */
public interface VerificationConstants
{
  /**
   * LSEP is read from the line.separator property at interface initialization, so it is not a
   * compile-time constant and holds the running JVM's value, e.g. "\n" on Linux or "\r\n" on
   * Windows; LINE_SEPARATOR below reads the same property.
   */
  public static final java.lang.String LSEP = 
    System.getProperty("line.separator");  

  /**
   * FSEP is likewise read at run time, e.g. "/" or "\\", and FILE_SEPARATOR below reads the same
   * property.
   */
  public static final java.lang.String FSEP 
    = System.getProperty("file.separator");
  /**
   * NULL is the four-letter text "NULL", a real String object and not a null reference.
   */
  public static final java.lang.String NULL = "NULL";
  
  /**
   * Verification framework component identifiers.
   */
  public static final java.lang.String COMP_NODE_CONNECTIVITY = "nodecon";
  public static final java.lang.String COMP_NODE_REACHABILITY = "nodereach";
  public static final java.lang.String COMP_SPACE_AVAILABILITY = "space";
  public static final java.lang.String COMP_SHARED_STORAGE_ACCESS = "ssa";
  public static final java.lang.String COMP_SYSTEM_REQUIREMENTS = "sys";
  public static final java.lang.String COMP_ADMIN_PRIVILEGES = "admprv";
  /**
   * The value "cfs" is shared by STAGE_CFS_SETUP, so a bare string cannot tell this component from
   * that stage without knowing which set it came from.
   */
  public static final java.lang.String COMP_CFS_INTEGRITY = "cfs";
  public static final java.lang.String COMP_CLUSTER_MGR_INTEGRITY = "clumgr";
  public static final java.lang.String COMP_CLUSTER_INTEGRITY = "clu";
  public static final java.lang.String COMP_OCR_INTEGRITY = "ocr";
  public static final java.lang.String COMP_CRS_INTEGRITY = "crs";
  public static final java.lang.String COMP_PEER_COMPATIBILITY = "peer";
  public static final java.lang.String COMP_NODEAPP_EXISTENCE = "nodeapp";
  public static final java.lang.String COMP_OLR_INTEGRITY = "olr";
  /**
   * The value "ha" is shared by PROD_HA.
   */
  public static final java.lang.String COMP_HA_INTEGRITY = "ha";
  public static final java.lang.String COMP_SOFTWARE = "software";
  public static final java.lang.String COMP_ASM_INTEGRITY = "asm";
  public static final java.lang.String COMP_ACFS_INTEGRITY = "acfs";
  public static final java.lang.String COMP_GPNP_INTEGRITY = "gpnp";
  public static final java.lang.String COMP_GNS_INTEGRITY = "gns";
  public static final java.lang.String COMP_SCAN = "scan";
  public static final java.lang.String COMP_OHASD_INTEGRITY = "ohasd";
  public static final java.lang.String COMP_NTP_INTEGRITY = "ntp";
  /**
   * The key is "clocksync", not a form of the constant's name, so search for this text rather than
   * the field name when tracing its use.
   */
  public static final java.lang.String COMP_CTSS_INTEGRITY = "clocksync";
  public static final java.lang.String COMP_VDISK_INTEGRITY = "vdisk";


  
  // Health check component id
  public static final java.lang.String COMP_HEALTH = "health";
  public static final java.lang.String COMP_DNS_INTEGRITY = "dns";
  public static final java.lang.String COMP_DHCP_INTEGRITY = "dhcp";
  /**
   * COMP_HEALTH ("health") and COMP_HEALTH_CHECK ("healthcheck") are distinct keys, and an equals
   * test on one never matches the other.
   */
  public static final java.lang.String COMP_HEALTH_CHECK = "healthcheck";
  public static final java.lang.String COMP_FREE_SPACE = "freespace";
  public static final java.lang.String COMP_BASELINE = "baseline";
  public static final java.lang.String COMP_FARM_CHECK = "farmcheck";

  public static final java.lang.String COMP_CLUSTERWARE = "clusterware";

  /**
   * Stage identifiers.
   */
  public static final java.lang.String STAGE_HW_OS_SETUP = "hwos";
  /**
   * The value "cfs" is shared by COMP_CFS_INTEGRITY.
   */
  public static final java.lang.String STAGE_CFS_SETUP = "cfs";
  public static final java.lang.String STAGE_VENDOR_CM_SETUP = "vndrcm";
  public static final java.lang.String STAGE_CLUSTER_SVC_SETUP = "crsinst";
  public static final java.lang.String STAGE_HACONFIG = "hacfg";
  public static final java.lang.String STAGE_RDBMS_INSTALL = "dbinst";
  public static final java.lang.String STAGE_DB_CONFIG = "dbcfg";
  /**
   * STAGE_NODE_ADDITION and STAGE_NODE_ADD are both "nodeadd", so a String switch with a case for
   * each would not compile as a duplicate label.
   */
  public static final java.lang.String STAGE_NODE_ADDITION = "nodeadd";
  public static final java.lang.String STAGE_STORAGE_ADDITION = "storadd";
  public static final java.lang.String STAGE_NETWORK_MODIFICATION = "netmod";
  // Node Addition
  public static final String STAGE_NODE_ADD = "nodeadd";
  // Node Deletion
  public static final String STAGE_NODE_DEL = "nodedel";

  // USM configuration.
  public static final String STAGE_USM_CONFIG = "acfscfg";

  public static final String STAGE_APPCLUSTER = "appcluster";
  public static final String STAGE_PATCH = "patch";
  /**
   * Constants for stage check type flag.
   */
  public static final int PRE_STAGE_CHECK  = 1;
  /**
   * The check-type flags start at 1, so 0 is not one of them.
   */
  public static final int POST_STAGE_CHECK = 2;

  /**
   * Constants for stage node list group flag.
   */
  public static final int PRIMARY_GROUP   = 1;
  /**
   * ANY_GROUP's value 3 equals PRIMARY_GROUP | SECONDARY_GROUP (1 | 2), while each single group
   * uses its own bit.
   */
  public static final int SECONDARY_GROUP = 2;
  public static final int ANY_GROUP       = 3;

  /**
   * Verification framework stage identifiers for log messages.
   */
  public static final java.lang.String USER_EQUIV = "user_equiv";
  public static final java.lang.String CFS_INSTALL = "cfs_inst";
  /**
   * These log labels differ from the stage ids above, e.g. RDBMS_INSTALL is "db_inst" while
   * STAGE_RDBMS_INSTALL is "dbinst", so the two sets cannot be swapped.
   */
  public static final java.lang.String RDBMS_INSTALL = "db_inst";
  public static final java.lang.String CRS_INSTALL = "crs_inst";
  public static final java.lang.String HA_CONFIG = "ha_config";
  public static final java.lang.String DB_CONFIG = "db_config";

  
  /**
   * Cluster verification XML tags for log messages content.
   */
  public static final java.lang.String TAG_ERES_START = "<CV_ERES>";
  /**
   * Each START/END pair is the opening and closing form of one element, so wrapping a value in a
   * pair, e.g. TAG_VAL_START + "x" + TAG_VAL_END, gives "<CV_VAL>x</CV_VAL>".
   */
  public static final java.lang.String TAG_ERES_END   = "</CV_ERES>";
  public static final java.lang.String TAG_VRES_START = "<CV_VRES>";
  public static final java.lang.String TAG_VRES_END   = "</CV_VRES>";
  public static final java.lang.String TAG_VAL_START  = "<CV_VAL>";
  public static final java.lang.String TAG_VAL_END    = "</CV_VAL>";
  public static final java.lang.String TAG_ERR_START  = "<CV_ERR>";
  public static final java.lang.String TAG_ERR_END    = "</CV_ERR>";
  public static final java.lang.String TAG_LOG_START  = "<CV_LOG>";
  public static final java.lang.String TAG_LOG_END    = "</CV_LOG>";
  public static final java.lang.String TAG_PTXT_START = "<CV_PTXT>";
  public static final java.lang.String TAG_PTXT_END   = "</CV_PTXT>";
  public static final java.lang.String TAG_TRC_START  = "<CV_TRC>";
  public static final java.lang.String TAG_TRC_END    = "</CV_TRC>";
  public static final java.lang.String TAG_CMD_START  = "<CV_CMD>";
  public static final java.lang.String TAG_CMD_END    = "</CV_CMD>";
  public static final java.lang.String TAG_CMDSTAT_START  = "<CV_CMDSTAT>";
  public static final java.lang.String TAG_CMDSTAT_END    = "</CV_CMDSTAT>";
  public static final java.lang.String TAG_CMDOUT_START  = "<CV_CMDOUT>";
  public static final java.lang.String TAG_CMDOUT_END    = "</CV_CMDOUT>";

  
  /**
   * Unlike the CV_ tags above, TAG_ERR_SLOS and the SLOS names below have no angle brackets, so
   * they are element names rather than ready-made tag text.
   */
  public static final java.lang.String TAG_ERR_SLOS = "ERR_SLOS";
  // IntegrityError_source_Location category
  public static final java.lang.String TAG_SLOS_CAT = "SLOS_CAT";  
  public static final java.lang.String TAG_SLOS_OP = "SLOS_OP";
  // Dependency info
  public static final java.lang.String TAG_SLOS_DEPINFO = "SLOS_DEPINFO";
  // Dependency info string 
  public static final java.lang.String TAG_SLOS_DEPINFOSTR = "SLOS_DEPINFOSTR";
  // IntegrityError_source_Location other info
  public static final java.lang.String TAG_SLOS_OTHERINFO = "SLOS_OTHERINFO";
  // IntegrityError_source_Location info String
  public static final java.lang.String TAG_SLOS_LOCINFOSTR = "SLOS_LOCINFOSTR";
  
  /**
   * Cluster verification SDK Status file XML tags
   */
  public static final java.lang.String TAG_YEAR_START      = "<YEAR>";
  /**
   * The date and time parts each have their own element, so a full timestamp spans six START/END
   * pairs from year down to seconds.
   */
  public static final java.lang.String TAG_YEAR_END        = "</YEAR>";
  public static final java.lang.String TAG_MONTH_START     = "<MONTH>";
  public static final java.lang.String TAG_MONTH_END       = "</MONTH>";
  public static final java.lang.String TAG_DAY_START       = "<DAY>";
  public static final java.lang.String TAG_DAY_END         = "</DAY>";
  public static final java.lang.String TAG_HOUR_START      = "<HOUR>";
  public static final java.lang.String TAG_HOUR_END        = "</HOUR>";
  public static final java.lang.String TAG_MIN_START       = "<MIN>";
  public static final java.lang.String TAG_MIN_END         = "</MIN>";
  public static final java.lang.String TAG_SEC_START       = "<SEC>";
  public static final java.lang.String TAG_SEC_END         = "</SEC>";
  
  /**
   * These follow the CV_ naming of the log tags, while the date-part tags above do not.
   */
  public static final java.lang.String TAG_CUR_START       = "<CV_CUR>";
  public static final java.lang.String TAG_CUR_END         = "</CV_CUR>";
  public static final java.lang.String TAG_CFG_START       = "<CV_CFG>";
  public static final java.lang.String TAG_CFG_END         = "</CV_CFG>";

  /**
   * Cluster verification Oracle Error output XML Tags.
   */
  public static final java.lang.String ORA_ERR_BEGIN_TAG   = "<CV_ORA_ERR>";
  /**
   * Here the suffix is BEGIN_TAG/END_TAG, not START/END as in the other pairs.
   */
  public static final java.lang.String ORA_ERR_END_TAG     = "</CV_ORA_ERR>";

  public static final java.lang.String TAG_PAGESIZE_START  = "<PAGE_SIZE>";
  public static final java.lang.String TAG_PAGESIZE_END    = "</PAGE_SIZE>";

  /**
   * These names are again bare, without brackets.
   */
  public static final java.lang.String TAG_USEREQUIV = "CV_USEREQUIV";
  public static final java.lang.String TAG_NODE       = "CV_NODE";
  public static final java.lang.String TAG_SSH_OUTPUT = "CV_SSHOUT";

  /**
   * TAG_HOST and TAG_IP carry no CV_ prefix, unlike TAG_NODE_VRES.
   */
  public static final java.lang.String TAG_NODE_VRES = "CV_NODE_VRES";
  public static final java.lang.String TAG_HOST = "HOST";
  public static final java.lang.String TAG_IP   = "IP";
  public static final java.lang.String TAG_HOST_INFO = "HOST_INFO";
  public static final java.lang.String TAG_STATUS = "STATUS";

  public static final java.lang.String TAG_INITCMD   = "INITCMD";

  public static final java.lang.String TAG_ERR_DESC     = "ERR_DESC";
  public static final java.lang.String TAG_ENTITY       = "ENTITY";
  // Error subtags
  public static final java.lang.String TAG_ERR_CMD      = "ERR_CMD";
  /**
   * The subtags under ERR_CMD and ERR_API are bare element names like the other error tags.
   */
  public static final java.lang.String TAG_CMD          = "CMD";
  public static final java.lang.String TAG_OUT          = "OUT";
  public static final java.lang.String TAG_STAT          = "STAT"; /* Return code */
  public static final java.lang.String TAG_ERR_API      = "ERR_API";
  public static final java.lang.String TAG_API          = "API";
  public static final java.lang.String TAG_ERRNO        = "ERRNO";
  public static final java.lang.String TAG_OTHER        = "OTHER";
  // Individual Error description 
  public static final java.lang.String TAG_ENG_TXT      = "ENG_TXT";
  public static final java.lang.String TAG_LOC_TXT      = "LOC_TXT";
  public static final java.lang.String TAG_ERR_FILE     = "ERR_FILE";
  public static final java.lang.String TAG_FACILITY     = "FACILITY";
  public static final java.lang.String TAG_ID           = "ID";      
  public static final java.lang.String TAG_ARGS         = "ARGS";    
  public static final java.lang.String TAG_ARG          = "ARG";     
  public static final java.lang.String TAG_INFO_LOG     = "INFO_LOG";
  public static final java.lang.String TAG_EXEC         = "EXEC";    
  public static final java.lang.String TAG_INFO         = "INFO";    
  public static final java.lang.String TAG_ERR_LOC      = "ERR_LOC"; 

  // Network Interface tags
  public static final java.lang.String TAG_SOURCE_IP    = "SOURCE_IP"; 
  /**
   * TAG_SOURCE_IP is the bare form of the text inside sourceIpStart near the end of this
   * interface.
   */
  public static final java.lang.String TAG_DEST_IP      = "DEST_IP"; 
  public static final java.lang.String TAG_CONNECTED    = "CONNECTED"; 
  public static final java.lang.String TAG_ERROR        = "ERROR"; 

  
  /**
   * Verification framework daemon identifiers.  These names may vary
   * across releases and platforms.
   */
  public static final java.lang.String DAEMON_CRSD       = "crsd";
  public static final java.lang.String DAEMON_OHASD      = "ohasd";
  public static final java.lang.String DAEMON_CSSD       = "ocssd";
  public static final java.lang.String DAEMON_EVMD       = "evmd";
  public static final java.lang.String DAEMON_ONSD       = "onsd";
  public static final java.lang.String DAEMON_RPCMOUNTD  = "rpc.mountd";
  
  /**
   * Verification framework product release identifiers.
   * (Product Name)
   */
  public static final String PROD_CRS      = "crs";
  /**
   * PROD_HA has the same value as COMP_HA_INTEGRITY.
   */
  public static final String PROD_HA       = "ha";
  public static final String PROD_DATABASE = "database";
  
  /**
   * Verification framework product release identifiers.
   * (Major version)
   */
  public static final java.lang.String REL_10GR1 = "10gR1";
  /**
   * The major release labels mix case, e.g. "10gR2", and String.equals is case-sensitive, so
   * "10GR2" does not match.
   */
  public static final java.lang.String REL_10GR2 = "10gR2";

  public static final java.lang.String REL_11GR1 = "11gR1";
  public static final java.lang.String REL_11GR2 = "11gR2";
  
  /**
   * Verification framework product release identifiers.
   * (Complete version)
   */  
  public static final java.lang.String REL_101   = "10.1";
  /**
   * As strings these order by character, not number; for the shown values, "10.1" through "19.0",
   * every major part has two digits, so character order happens to match release order.
   */
  public static final java.lang.String REL_102   = "10.2";
  public static final java.lang.String REL_111   = "11.1";
  public static final java.lang.String REL_112   = "11.2";
  public static final java.lang.String REL_121   = "12.1";
  public static final java.lang.String REL_122   = "12.2";
  public static final java.lang.String REL_18   = "18.0";
  /**
   * CUR_RELEASE "19.0" matches the leading part of FRAMEWORK_VERSION "19.0.0.0.0".
   */
  public static final java.lang.String CUR_RELEASE = "19.0";

  
  /**
   * Verification framework resource file types identifiers.
   */
  public static final java.lang.String FILE_TYPE_SOFTWARE = "software";
  /**
   * FILE_TYPE_SOFTWARE is "software", the same text as COMP_SOFTWARE.
   */
  public static final String FILE_TYPE_RAC_SOFTWARE       = "rac_software";
  public static final String FILE_TYPE_GI_SOFTWARE         = "gi_software";
  public static final java.lang.String FILE_TYPE_DATA     = "data";
  public static final java.lang.String FILE_TYPE_OCR_VDISK     = "ocr_vdisk";
 
  /**
   * Verification framework verification status identifiers.
   */
  public static final int SUC               = 1; 
  /**
   * Status codes run from SUC = 1 to UNDEFINED = 5, so 0 is not a status.
   */
  public static final int PART_SUC          = 2;
  public static final int FAIL              = 3;
  public static final int PART_FAIL         = 4;
  public static final int UNDEFINED         = 5;

  
  /**
   * Verification framework install procedure identifiers.
   */
  public static final java.lang.String NODE_ADD = "node_add";
  /**
   * These differ from the stage ids: NODE_ADD is "node_add" against STAGE_NODE_ADD "nodeadd", and
   * USM_CONFIG is "acfs_config" against STAGE_USM_CONFIG "acfscfg".
   */
  public static final java.lang.String NODE_DEL = "node_del";
  public static final java.lang.String USM_CONFIG = "acfs_config";
    
   /**
    * Verification node run constants
    * RUN_ON_ALL - constant to indicate command needs to be run on all nodes
    * RUN_ON_SOME - constant to indicate command needs to be run on some nodes
    * RUN_ON_NONE - constant to indicate command needs to be run on no nodes
    */

   public static final int RUN_ON_ALL = 1;
   /**
    * Like the other int flags here, these start at 1, leaving 0 unused.
    */
   public static final int RUN_ON_SOME = 2;
   public static final int RUN_ON_NONE = 3;

  /** 
   * Node application names.
   */
  public static final java.lang.String NODEAPP_TXT_VIP = "VIP";
  /**
   * Node application names are uppercase text, so case-sensitive comparisons need the same case.
   */
  public static final java.lang.String NODEAPP_TXT_GSD = "GSD";
  public static final java.lang.String NODEAPP_TXT_ONS = "ONS";
  public static final java.lang.String NODEAPP_TXT_EONS = "EONS";
  public static final java.lang.String NODEAPP_TXT_NETWORK = "NETWORK";
  
  /**
   * Verification prerequistie Check constants for starting point for USER/Group 
   * search. Any LOCAL USER/GROUP may not have IDs less than this.
   */
  
  public static final int USER_ID_SEARCH_BEGIN = 1000;
  /**
   * The user and group starts differ: 1000 for users but 100 for groups.
   */
  public static final int GROUP_ID_SEARCH_BEGIN = 100;
  public static final java.lang.String HOST_VIP_NAMES = "HOST_VIP_NAMES";

  /**
   * Same literal as VerificationVersion.EXECTASK_VERSION, but the two fields are independent, so
   * editing one leaves the other unchanged.
   */
  public static final java.lang.String CVF_VERSION= "05_20_19_nt";
  /**
   * Same literal as VerificationVersion.CVUQDISK_VERSION, and likewise independent of it.
   */
  public static final java.lang.String SETUID_PROGRAM_VERSION = "1.0.10-1";
  /**
   * Same literal as VerificationVersion.FRAMEWORK_VERSION, and likewise independent of it.
   */
  public static final java.lang.String FRAMEWORK_VERSION = "19.0.0.0.0";
  /**
   * DEFAULT_CURRENT_RELEASE_STR is a label, "CURRENT_RELEASE", not a release number like
   * CUR_RELEASE.
   */
  public static final java.lang.String DEFAULT_CURRENT_RELEASE_STR = "CURRENT_RELEASE";
  public static final int DEFAULT_MAX_THREADS_FOR_MONITORED_THREADPOOL = 100;
  
  public static final java.lang.String USM_TXT = "USM";
  /**
   * Each short name is paired with the constant on the next line that spells it out.
   */
  public static final java.lang.String USM_TXT_EXP = "Universal Storage Management";
  public static final java.lang.String ASM_TXT = "ASM";
  public static final java.lang.String ASM_TXT_EXP = "Automatic Storage Management";

  public static final long ASM_DG_MIN_SIZE_FOR_DB = 400; //Size in MBs.

  /**
   * LONG_UNSUPPORTED is negative, so it cannot be confused with a non-negative count or size;
   * STR_UNSUPPORTED is its text counterpart.
   */
  public static final long LONG_UNSUPPORTED = -2;
  public static final java.lang.String STR_UNSUPPORTED = "UNSUPPORTED";

  /**
   * These read the same properties as FSEP and LSEP, so both pairs hold equal values in one JVM.
   */
  public static final java.lang.String FILE_SEPARATOR = System.getProperty("file.separator");
  public static final java.lang.String LINE_SEPARATOR = System.getProperty("line.separator");

  /**
   * The SYS_ names here are keys, not the settings' values.
   */
  public static final java.lang.String SYS_PROP_CVU_OS_SETTINGS = "CVU_OS_SETTINGS";

  public static final java.lang.String SYS_VAL_NAME_SHELL_NOFILE_SOFT_LIMIT = "SHELL_NOFILE_SOFT_LIMIT";
  public static final java.lang.String SYS_VAL_NAME_SHELL_STACK_SOFT_LIMIT = "SHELL_STACK_SOFT_LIMIT";
  public static final java.lang.String SYS_VAL_NAME_SHELL_UMASK = "SHELL_UMASK";

  /**
   * The two query modes are named by the strings "commandline" and "startup".
   */
  public static final java.lang.String NTPD_QUERY_OPTION_MODE_COMMANDLINE = "commandline";
  public static final java.lang.String NTPD_QUERY_OPTION_MODE_BOOTTIME = "startup";

  /**
   * LOCAL_USER_CHECK and LOCAL_GROUP_CHECK are the lowercase words "user" and "group".
   */
  public static final java.lang.String LOCAL_USER_CHECK = "user";
  public static final java.lang.String LOCAL_GROUP_CHECK = "group";
  public static final String CRS_HOME = "CRS_HOME";
  /* Env literal for ORACLE_BASE */
  public static final String ORACLE_BASE = "ORACLE_BASE";
  /* Env literal for ORACLE_HOME */
  public static final String ORACLE_HOME = "ORACLE_HOME";

/**
 * The request and response are distinct literals that end in the same suffix.
 */
public static final String ODNSD_ALIVE_REQUEST = "areYouAliveD6677FD387F7";
public static final String ODNSD_ALIVE_RESPONSE = "yesAliveD6677FD387F7";

public final static int MAX_ALERT_MSGLENGTH = 750;

/**
 * Computed at interface initialization by calling toString on the CVUVariableConstants member, so
 * unlike the literal constants its value is not copied into other classes at compile time.
 */
public final static String VAR_HA_CONFIG = CVUVariableConstants.HA_CONFIG.toString();
public final static String VAR_CRS_CONFIG = CVUVariableConstants.CRS_CONFIG.toString();
public final static String CHM_OS = "CHM_OS";
/**
 * The ASM presence values are the uppercase words "LOCAL" and "FLEX".
 */
public static final String ASM_PRESENCE_LOCAL = "LOCAL";
public static final String ASM_PRESENCE_FLEX  = "FLEX";

// Property keys for node specification, assumed distribution id and assumed clusterware version
public static final String NODE_ALL= "CV_NODE_ALL";
/**
 * These fields hold property key names with a CV_ prefix, not the node list, distribution id or
 * version themselves.
 */
public static final String ASSUME_DISTID = "CV_ASSUME_DISTID";
public static final String ASSUME_CL_VERSION = "CV_ASSUME_CL_VERSION";

//root automation add configMethod
public static final String CV_DEFAULT_CONFIG_METHOD_PREF = "CV_DEFAULT_ROOT_AUTOMATION_PREF";
/**
 * MAX_NUMBER_RETRIES_DHCP_DISCOVERY holds the key "CV_MAX_RETRIES_DHCP_DISCOVERY", not a retry
 * count.
 */
public static final String MAX_NUMBER_RETRIES_DHCP_DISCOVERY = "CV_MAX_RETRIES_DHCP_DISCOVERY";

/**
 * This is again a key name, not a multiplier value.
 */
public static final String TRACE_SIZE_MULTIPLIER = "CV_TRACE_SIZE_MULTIPLIER";

//Valid Node name string - can only be combination of alphabets, digits and hyphen(-).It cannot start or end with hypen(-)
public static final String VALID_NODE_NAME_STRING_REGEX = "^[a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9]$";
/**
 * Under a whole-string match such as String.matches, the node-name pattern above accepts "a"
 * through its first branch and "node-1" through its second, but rejects "-node" and "node-";
 * VALID_NODE_NAME_CHARS_REGEX matches one character, and the '-' at the end of its class is a
 * literal hyphen, not a range.
 */
public static final String VALID_NODE_NAME_CHARS_REGEX = "[A-Za-z0-9-]";

/**
 * Both commands are given as absolute paths.
 */
public static final java.lang.String VMO_CMD   = "/usr/sbin/vmo";
public static final java.lang.String SCHEDO_CMD = "/usr/sbin/schedo";
/**
 * VMM_PARAMS and VMM_REF_VALUES are parallel arrays, with index i of one paired with index i of
 * the other, so both must keep seven entries in the same order; e.g. "minperm%" pairs with 3,
 * "maxperm%" with 90 and "page_steal_method" with 1.
 */
public static final java.lang.String[] VMM_PARAMS = {"minperm%",
                                                     "maxperm%",
                                                     "maxclient%", 
                                                     "strict_maxperm", 
                                                     "strict_maxclient", 
                                                     "lru_file_repage",
                                                     "page_steal_method"};
public static final int[] VMM_REF_VALUES = {3,90,90,0,1,0,1};
/**
 * PROCESSOR_FOLDING names one more tunable, and PROCESSOR_FOLDING_REF holds its reference value,
 * -1.
 */
public static final  java.lang.String PROCESSOR_FOLDING = "vpm_xvcpus";
public static final int PROCESSOR_FOLDING_REF = -1;

/**
 * Each constant carries the string passed to its constructor, and that string can differ from
 * name(): SOLARIS carries "SunOS" and HPUX carries "HP-UX".
 */
public enum OSType {
    LINUX("Linux"),
    SOLARIS("SunOS"), 
    AIX("AIX"), 
    HPUX("HP-UX"), 
    WINDOWS("Windows");
    
    /**
     * Set only in the constructor, and there is no setter.
     */
    private String m_javaOSName;
    OSType(String javaOSName){
        m_javaOSName = javaOSName;
    }
    
    /**
     * Returns the constructor's string unchanged, e.g. OSType.SOLARIS.getJavaOSName() gives
     * "SunOS".
     */
    public String getJavaOSName() {
        return m_javaOSName;
    }
}
// Windows 2012 version
public static final float W2K12_VER = 6.2f;


/**
 * Cluster types ("flex", "application") and cluster classes ("domain", "memberdb") are separate
 * sets of lowercase values.
 */
public static final String FLEX_CLUSTER_TYPE = "flex";
public static final String APP_CLUSTER_TYPE = "application";
public static final String DOMAIN_SERVICES_CLUSTER_CLASS = "domain";
public static final String MEMBERDB_CLUSTER_CLASS = "memberdb";

/**
 * SRVM_RSH_PROPERTY holds the property name "SRVM_ALLOW_RSH", not its setting.
 */
public static final String SRVM_RSH_PROPERTY = "SRVM_ALLOW_RSH";

/**
 * These fields use camelCase names unlike the rest, and sourceIpStart equals "<" + TAG_SOURCE_IP +
 * ">".
 */
public static final String sourceIpSizeStart = "<SOURCE_IP_SIZE>"; 
public static final String sourceIpSizeEnd = "</SOURCE_IP_SIZE>";
public static final String sourceIpStart = "<SOURCE_IP>"; 
public static final String sourceIpEnd = "</SOURCE_IP>";
public static final String destinationIpStart = "<DEST_IPS>"; 
public static final String destinationIpEnd = "</DEST_IPS>";

/**
 * The CREDS_ keys are upper-case names; CREDS_DIRECT_ASM_MODE is the String "2", not an int, so it
 * is compared as text.
 */
public static final String CREDS_DISKSTRING_KEY = "AFD_DISKSTRING";
public static final String CREDS_ACCESS_MODE_KEY = "ASM_ACCESS_MODE";
public static final String CREDS_DIRECT_ASM_MODE = "2";

public static final String NLS_LANG_STR = "NLS_LANG";
/**
 * NLS_LANG_STR is the variable name and DEF_NLS_LANG a value for it.
 */
public static final String DEF_NLS_LANG = "American_America.US7ASCII";
public static final String RESOURCE_USE_ENABLED_STR = "RESOURCE_USE_ENABLED";
}
