/*
 * Holds the string keys and tag names that the constraint classes share. CDMHost uses NAME, TYPE,
 * VAR and IP_VAR as the keys of each network node map. CDMMemoryConstraints uses VALUE, RIM, UNIT,
 * SEVERITY, RELAX_PERCENTAGE and the step keys for its memory maps. The fields are public static
 * but not final, so a writer and a reader of such a map agree only while each field keeps the same
 * value at both ends. Because they are not compile-time constants, they cannot serve as switch
 * case labels.
 */
package oracle.cluster.verification.constraints;

public class CDMConstraintTypes
{
   public static String HOST = "HOST";
   public static String SYSTEM = "SYSTEM";
   
   public static String MEMORY = "MEMORY";
   public static String PHYSICAL_MEMORY = "PHYSICAL_MEMORY";
   public static String AVAILABLE_MEMORY = "AVAILABLE_MEMORY";
   public static String SWAP_SIZE = "SWAP_SIZE";
   public static String SHMMAX = "SHMMAX";
   public static String STEP = "STEP";
   public static String MIN = "MIN";
   /**
    * MIN_VALUE, MIN_UNIT, MAX_VALUE and MAX_UNIT are keys of each swap step map built by
    * CDMMemoryConstraints.addSwapSizeStep; MIN and MAX are not used there.
    */
   public static String MIN_VALUE = "MIN_VALUE";
   public static String MIN_UNIT = "MIN_UNIT";
   public static String MAX = "MAX";
   public static String MAX_VALUE = "MAX_VALUE";
   public static String MAX_UNIT = "MAX_UNIT";

   public static String SPACE = "SPACE";
   public static String LOCS = "LOCS";
   public static String LOC = "LOC";
   public static String LOC_VAR = "LOC_VAR";
   
   public static String USERS_GROUPS = "USERS_GROUPS";
   public static String USER = "USER";
   public static String USER_VAR = "USER_VAR";
   public static String INSTALL_USER_VAR = "INSTALL_USER_VAR";
   public static String USER_VALUE = "USER_VALUE";
   public static String GROUP = "GROUP";
   public static String GROUP_VAR = "GROUP_VAR";
   public static String GROUP_VALUE = "GROUP_VALUE";

   public static String RUNLEVEL = "RUNLEVEL";

   public static String SHELL_LIMIT_CHECKS = "SHELL_LIMIT_CHECKS";
   public static String CHOICE = "CHOICE";

   public static String SELECTION = "SELECTION";
   public static String FILE_DESCRIPTORS = "FILE_DESCRIPTORS";
   public static String MAXPROC = "MAXPROC";
   public static String STACK = "STACK";
   public static String LIMIT_TYPE = "LIMIT_TYPE";
   public static String LIMIT = "LIMIT";
   public static String HARDLIMIT = "HARDLIMIT";
   public static String SOFTLIMIT = "SOFTLIMIT";

   public static String PROCESS_CHECKS = "PROCESS_CHECKS";
   public static String CONDITION = "CONDITION";
   public static String CONDITION_VAR = "CONDITION_VAR";
   public static String PROCESS = "PROCESS";
   public static String CERTIFIED_SYSTEMS = "CERTIFIED_SYSTEMS";
   public static String OPERATING_SYSTEM = "OPERATING_SYSTEM";
   public static String RELEASE = "RELEASE";
   public static String VERSION = "VERSION";
   public static String ARCHITECTURE = "ARCHITECTURE";
   public static String OSPATCH_CHECKS = "OSPATCH_CHECKS";
   public static String OSPATCH = "OSPATCH";
   
   public static String ORACLE_PATCH_CHECKS="ORACLE_PATCH_CHECKS";
   public static String SOURCE_HOME_PATCHES="SOURCE_HOME_PATCHES";
   public static String DESTINATION_HOME_PATCHES="DESTINATION_HOME_PATCHES";
   public static String RAC_HOME_PATCHES="RAC_HOME_PATCHES";
   public static String ORACLE_PATCH="ORACLE_PATCH";
  
   /**
    * NAME is the key for a node's name in CDMHost.addNetworkNode and for a step's name in
    * CDMMemoryConstraints.addSwapSizeStep.
    */
   public static String NAME = "NAME";
   public static String VENDOR = "VENDOR";

   public static String KERNEL_VER = "KERNEL_VER";
   public static String KERNEL_VERSION = "KERNEL_VERSION";
   public static String KERNEL_VER_RIM = "KERNEL_VER_RIM";
   public static String KERNEL = "KERNEL";
   public static String PROPERTY = "PROPERTY";
   public static String ENV_VAR_LIST ="ENV_VAR_LIST";
   public static String ENV_VAR="ENV_VAR";
   public static String PACKAGES = "PACKAGES";
   public static String PACKAGE = "PACKAGE";
   public static String RANGE = "RANGE";
   public static String EXCLUDE = "EXCLUDE";
   public static String EXCLUDE_VALUE = "EXCLUDE_VALUE";
   /**
    * Each EXCLUDE_ key is a matching operator key further down with an EXCLUDE_ prefix, for
    * example ATLEAST and EXCLUDE_ATLEAST.
    */
   public static String EXCLUDE_ATLEAST = "EXCLUDE_ATLEAST";
   public static String EXCLUDE_ATMOST = "EXCLUDE_ATMOST";
   public static String EXCLUDE_GREATER_THAN = "EXCLUDE_GREATER_THAN";
   public static String EXCLUDE_LESS_THAN = "EXCLUDE_LESS_THAN";

   public static String SYSTEM_FILES = "SYSTEM_FILES";
   public static String DHCP = "DHCP";

   public static String REFERENCE_DEVICES = "REFERENCE_DEVICES";
   public static String DEVICE = "DEVICE";

   public static String MOUNT_PARAMS = "MOUNT_PARAMS";

   public static String REDUNDANT_LOCS = "REDUNDANT_LOCS";

   public static String SCRIPTS = "SCRIPTS";
   public static String SCRIPT = "SCRIPT";

   public static String USER_INPUTS = "USER_INPUTS";
   public static String CLUSTERNAME = "CLUSTERNAME";
   public static String SID = "SID";
   public static String INSTALL_USER = "INSTALL_USER";

   public static String DIRS = "DIRS";
   public static String DIR = "DIR";

   public static String NETWORK = "NETWORK";
   public static String NODELIST = "NODELIST";
   public static String NODE = "NODE";

   public static String PORTLIST = "PORTLIST";
   public static String PORT = "PORT";
   public static String PROTOCOL = "PROTOCOL";
   public static String NETWORK_TYPE = "NETWORK_TYPE";

   public static String INTERCONNECTS = "INTERCONNECTS";

   public static String ORACLE_HOME = "ORACLE_HOME";
   public static String HOMES = "HOMES";
   public static String HOME = "HOME";
   public static String HOME_LOC = "HOME_LOC";
   public static String HOME_NAME = "HOME_NAME";

   public static String COMPATIBILITY_MATRIX = "COMPATIBILITY_MATRIX";
   public static String EXISTENCE_MATRIX = "EXISTENCE_MATRIX";
   public static String DESC = "DESC";
   public static String ALLOW = "ALLOW";
   public static String COMP = "COMP";
   public static String DISALLOW = "DISALLOW";

   public static String UPGRADE_SUITABILITY_MATRIX = "UPGRADE_SUITABILITY_MATRIX";
   public static String SRC_VERSION = "SRC_VERSION";
   public static String NAME2 = "NAME2";
   /**
    * TYPE, VAR and IP_VAR, together with NAME, are the four keys of every node map that
    * CDMHost.addNetworkNode stores.
    */
   public static String TYPE = "TYPE";
   public static String VAR = "VAR";
   public static String IP_VAR = "IP_VAR";
   public static String SIZE = "SIZE";
   /**
    * UNIT is the key for the unit string in every physical, available and swap memory map and in
    * every swap step map.
    */
   public static String UNIT = "UNIT";
   public static String TEMP = "TEMP";
   public static String PLATID = "PLATID";
   public static String ACTIVE = "ACTIVE";

   /**
    * VALUE, RIM and SEVERITY are written into every physical, available and swap memory map and
    * into every swap step map, whatever the argument, null included.
    */
   public static String VALUE = "VALUE";
   public static String RIM = "RIM";
   public static String OPERATOR = "OPERATOR";
   /**
    * The stored string is "EQ", not "EQUAL", so a lookup that spells out the field name as a
    * literal will not match.
    */
   public static String EQUAL = "EQ";
   public static String ATLEAST = "ATLEAST";
   public static String ATMOST = "ATMOST";
   public static String MULTIPLE = "MULTIPLE";
   /**
    * GREATER_THAN and LESS_THAN, with ATLEAST and ATMOST, are the four bound keys of each swap
    * step map; MULTIPLE is stored there as well.
    */
   public static String GREATER_THAN = "GREATER_THAN";
   public static String LESS_THAN = "LESS_THAN";
   public static String CURRENT= "CURRENT";
   public static String DEFAULT= "DEFAULT";
   public static String EXISTS= "EXISTS";
   public static String FILENAME= "FILENAME";
   public static String WRITABLE= "WRITABLE";
   public static String SEVERITY = "SEVERITY";

   public static String MAX_LENGTH = "MAX_LENGTH";
   public static String SET = "SET";

   /**
    * Holds the same string as NAME, so within one map ENV_VAR_NAME and NAME address the same
    * entry, and a put under either replaces the other.
    */
   public static String ENV_VAR_NAME = "NAME";

   /**
    * This is the key under which each memory map and each swap step map keeps the relax factor
    * string passed to CDMMemoryConstraints.
    */
   public static String RELAX_PERCENTAGE = "RELAX_PERCENTAGE";
}
