/*
 * Supplies the variable names under which verification inputs are stored in and read from the
 * verification context. Interface fields are implicitly public, static and final, so implementers
 * and callers read them directly. Most names are not written here but taken from the toString() of
 * a CVUVariableConstants member. Those are computed when the interface is first initialized, so a
 * change to the source member's text changes the key everywhere at run time. A few names are fixed
 * literals, and the trailing database defaults are plain literals too.
 */
package oracle.cluster.verification;

import oracle.ops.verification.framework.util.CVUVariableConstants;

/**
 * This interface contains the set of constants used for verification.
 * These constants denote the variables used within the verification context.
 *
 */
public interface VerificationAPIConstants {

    /**
     * Each key is the exact text returned by the member's toString(), so lookups must use these
     * fields and not a retyped string.
     */
    String VAR_ORACLE_HOME = CVUVariableConstants.ORACLE_HOME.toString();
    String VAR_RAC_HOME = CVUVariableConstants.RAC_HOME.toString();
    String VAR_CRS_HOME = CVUVariableConstants.CRS_HOME.toString();
    String VAR_ASM_HOME = CVUVariableConstants.ASM_HOME.toString();
    String VAR_SIHA_HOME = CVUVariableConstants.SIHA_HOME.toString();
    /**
     * The constant's name differs from the member it reads, so the key text follows
     * oracle_install_crs_configuredCRSHome and not this field's name.
     */
    String VAR_SRC_CRS_HOME = CVUVariableConstants.oracle_install_crs_configuredCRSHome.toString();
    String VAR_SRC_RAC_HOME = CVUVariableConstants.SRC_RAC_HOME.toString();
    /**
     * Reads the same RAC_HOME member as VAR_RAC_HOME, so both fields give one key and a value
     * stored under either is found under the other.
     */
    String VAR_DEST_RAC_HOME = CVUVariableConstants.RAC_HOME.toString();
    String VAR_CV_RAC_HOME = CVUVariableConstants.CV_RAC_HOME.toString();
    String VAR_RAC_VERSION = CVUVariableConstants.RAC_VERSION.toString();
    String VAR_DEST_VERSION = CVUVariableConstants.DEST_VERSION.toString();
    String VAR_GRID_SOFTWARE_VERSION = CVUVariableConstants.GRID_SOFTWARE_VERSION.toString();
    String VAR_GRID_ACTIVE_VERSION = CVUVariableConstants.GRID_ACTIVE_VERSION.toString();
    String VAR_GRID_RELEASE_VERSION = CVUVariableConstants.GRID_RELEASE_VERSION.toString();
    String VAR_SRC_HOME_RELEASE_VERSION = CVUVariableConstants.SRC_HOME_RELEASE_VERSION.toString();
    String VAR_DEST_HOME_RELEASE_VERSION = CVUVariableConstants.DEST_HOME_RELEASE_VERSION.toString();
    String VAR_SRC_RAC_HOME_VERSION = CVUVariableConstants.SRC_RAC_HOME_VERSION.toString();
    String VAR_DEST_RAC_HOME_VERSION = CVUVariableConstants.DEST_RAC_HOME_VERSION.toString();
    String VAR_DBA_GROUP = CVUVariableConstants.DBA_GROUP.toString();
    String VAR_INSTALL_GROUP = CVUVariableConstants.INSTALL_GROUP.toString();
    String VAR_ASM_GROUP = CVUVariableConstants.ASM_GROUP.toString();
    /**
     * The OS group fields read differently named members, BACKUPDBA_GROUP, DGDBA_GROUP and
     * KMDBA_GROUP, and the keys follow those members' text.
     */
    String VAR_OSBACKUP_GROUP = CVUVariableConstants.BACKUPDBA_GROUP.toString();
    String VAR_OSDG_GROUP = CVUVariableConstants.DGDBA_GROUP.toString();
    String VAR_OSKM_GROUP = CVUVariableConstants.KMDBA_GROUP.toString();
    String VAR_ISROLLING = CVUVariableConstants.ISROLLING.toString();
    String VAR_INSTALL_OPTION = CVUVariableConstants.INSTALL_OPTION.toString();
    /**
     * These are literal compile-time constants, so javac copies their text into callers. Changing
     * one needs those callers recompiled, and the text does not follow CVUVariableConstants.
     */
    String VAR_CLIENT_INSTALL = "CLIENT_INSTALL";
    String VAR_IGNORE_DBA_CHECK = "IGNORE_DBA_CHECK";
    String VAR_INSTALL_USER = CVUVariableConstants.INSTALL_USER.toString();
    String VAR_BACKUP_USER = "BACKUP_USER";
    String VAR_HA_HOME = CVUVariableConstants.HA_HOME.toString();
    String VAR_TEMP_AREA = CVUVariableConstants.TEMP_AREA.toString();
    String VAR_SHELL = CVUVariableConstants.SHELL.toString();
    String VAR_PROCESSOR_NAME = CVUVariableConstants.PROCESSOR_NAME.toString();
    String VAR_KERNEL_RELEASE = CVUVariableConstants.KERNEL_RELEASE.toString();
    String VAR_KERNEL_VER = CVUVariableConstants.KERNEL_VER.toString();
    String VAR_KERNEL_TYPE = CVUVariableConstants.KERNEL_TYPE.toString();
    String VAR_CLUSTERWARE_STORAGE = CVUVariableConstants.CLUSTERWARE_STORAGE.toString();
    String VAR_SOFTWARE_STORAGE = CVUVariableConstants.SOFTWARE_STORAGE.toString();
    String VAR_CONFIGURE_GNS = CVUVariableConstants.CONFIGURE_GNS.toString();
    /**
     * The domain name key comes from GNS_SUB_DOMAIN, so the stored value is read under that
     * member's text.
     */
    String VAR_GNS_DOMAIN_NAME = CVUVariableConstants.GNS_SUB_DOMAIN.toString();
    String VAR_GNS_VIP_ADDRESS = CVUVariableConstants.GNS_VIP_ADDRESS.toString();
    String VAR_GNS_CLIENT_DATA_FILE = CVUVariableConstants.GNS_CLIENT_DATA_FILE.toString();
    String VAR_USE_SHARED_GNS = CVUVariableConstants.USE_SHARED_GNS.toString();
    String VAR_HOST_VIP_NAMES = CVUVariableConstants.HOST_VIP_NAMES.toString();
    String VAR_INTERCONNECT_LIST = CVUVariableConstants.INTERCONNECT_LIST.toString();
    String VAR_PVT_NETWORKS_LIST = CVUVariableConstants.PVT_NETWORKS_LIST.toString();
    String VAR_VAL_CRS_CONFIG = CVUVariableConstants.CRS_CONFIG.toString();
    String VAR_VAL_UPGRADE = CVUVariableConstants.UPGRADE.toString();
    String VAR_VAL_CRS_SOFT_ONLY = CVUVariableConstants.CRS_SWONLY.toString();
    String VAR_DATAFILE_DESTINATION_PATH = CVUVariableConstants.DATAFILE_DESTINATION_PATH.toString();
    String VAR_USE_IPMI = CVUVariableConstants.USE_IPMI.toString();
    String VAR_ASM_DISKGROUP_DISKS = CVUVariableConstants.ASM_DISKGROUP_DISKS.toString();
    String VAR_ASM_DISK_DISCOVERY_STRING = CVUVariableConstants.ASM_DISK_DISCOVERY_STRING.toString();
    String VAR_ASM_DISKGROUP = CVUVariableConstants.ASM_DISKGROUP.toString();
    String VAR_ASM_DISKGROUP_REUSE_OPTION = CVUVariableConstants.ASM_DISKGROUP_REUSE_OPTION.toString();
    String VAR_OCR_LOCATIONS = CVUVariableConstants.OCR_LOCATIONS.toString();
    String VAR_VOTING_LOCATIONS = CVUVariableConstants.VOTING_LOCATIONS.toString();
    String VAR_ORACLE_BASE = CVUVariableConstants.ORACLE_BASE.toString();
    /**
     * Another literal key, with the same recompile rule as the other literal keys.
     */
    String VAR_NODE_NAME_LIST = "NODE_NAME_LIST";
    String VAR_DB_FILE_LOCATION = CVUVariableConstants.DB_FILE_LOCATION.toString();
    String VAR_DB_CONNECT_LIST = CVUVariableConstants.DB_CONNECT_LIST.toString();
    String VAR_CLUSTER_MANIFEST_FILE = CVUVariableConstants.CLUSTER_MANIFEST_FILE.toString();
    String VAR_BIGCLUSTER = CVUVariableConstants.BIGCLUSTER.toString();
    /**
     * The key text comes from AUTO_CONFIGURE_CLUSTER_NODE_VIP, not from the shorter field name.
     */
    String VAR_VIP_AUTO_CONFIG= CVUVariableConstants.AUTO_CONFIGURE_CLUSTER_NODE_VIP.toString();
    String VAR_SUSE_PATCHLEVEL = CVUVariableConstants.SUSE_PATCHLEVEL.toString();
    /**
     * The home user fields map onto the ORACLE_SERVICE_USER_* and ORACLE_SVC_USER_PWD_REQ members,
     * so the context keys carry those names.
     */
    String VAR_HOME_USER_PASSWORD = CVUVariableConstants.ORACLE_SERVICE_USER_PASSWORD.toString();
    String VAR_HOME_USER_NAME = CVUVariableConstants.ORACLE_SERVICE_USER_NAME.toString();
    String VAR_IS_HOME_USER_PASSWD_REQ = CVUVariableConstants.ORACLE_SVC_USER_PWD_REQ.toString();
    String VAR_ORA_DISABLED_CVU_CHECKS =CVUVariableConstants.ORA_DISABLED_CVU_CHECKS.toString();
    String VAR_ORA_IGNORE_CVU_ERRORS =CVUVariableConstants.ORA_IGNORE_CVU_ERRORS.toString();
    String VAR_SCAN_NAME =CVUVariableConstants.SCAN_NAME.toString();
    String VAR_SCAN_PORT =CVUVariableConstants.SCAN_PORT.toString();

    String VAR_R_RELEASE = CVUVariableConstants.RELEASE.toString();
    

    String VAR_DB_SERVICE_COUNT = CVUVariableConstants.DB_SERVICE_COUNT.toString();

    //Temp OUI Object
    String VAR_OUI_TEMP_OB = CVUVariableConstants.OUI_TEMP_OB.toString();

    //Constants for default DB check 
    String DB_CVUSYS_USER = "cvusys";
    /**
     * The default database user and the cvusys user above are fixed literals, not context keys.
     */
    String DB_DEFAULT_USER = "DBSNMP";
    /**
     * An int compile-time constant, copied into callers like the literal strings, so callers that
     * read it must be recompiled when it changes.
     */
    int DB_DEFAULT_PORT = 1521;
}
