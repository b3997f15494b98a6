package oracle.ops.verification.framework.util;

/**
 * This has the list of variables used by CVUVariableDataManager to keep track of a variable
 * These can be ported to the outside classes too
 */
public enum CVUVariableConstants
{

    /*
     * -----------------------------------Mode Constants--------------------------------------
     */
    MODE_API,
    MODE_CLI,
    MODE_BEST_PRACTICE,
    MODE_HEALTH_CHECK,
    MODE_CVU_RESOURCE,
    MODE_BASELINE_COLLECTION,
    POST_SW_INSTALL_API_MODE,


    /*
     * -----------------------------------Constants usable across components---------------------
     */
    TEMP_AREA,
    //could be generic , used for Actions deployment,combine with others
    VIRTUAL_ENVIRONMENT,
    //added for install - needed by more than just install phase. also needed for CRS checks
    //The following could be used by vendors, as they require them while they write checks/actions
    CVUQDISK_VERSION,
    CMD_EXEC_TIMEOUT,
    //needed by generic action
    DEST_VERSION,
    //needed by pre action check
    CLUSTER_NAME,
    PVT_NETWORKS_LIST,
    INTERCONNECT_LIST,
    DATAFILE_DESTINATION_PATH,

    //control flags for physical interconnect state
    BIGCLUSTER,
    AUTO_CONFIGURE_CLUSTER_NODE_VIP,
    IPV6_PVT_NETWORK,
    PVT_NETWORK_COUNT,

    // Set of flags on which user have to decide (Flags)
    INSTALL_OPTION,
    EXTENDED_CLUSTER,
    CRS_CONFIG,
    HA_CONFIG,
    UPGRADE,
    ISROLLING,
    NON_ROLLING,
    CLIENT_INSTALL,
    IGNORE_DBA_CHECK,
    CRS_SWONLY,

    // User related  (UserInfo)
    INSTALL_USER,
    BACKUP_USER,
    SUPERUSER,

    //FOllowing are shared by  User,CRS, and Other Action's 
    CRS_USER,
    CRS_USER_GROUP,
    CRS_RESOURCE_OWNERS,

    // Install Specific (InstallInfo)
    SHELL,
    PROCESSOR_NAME,//Used by interface or userInterface-CardInfo
    KERNEL_RELEASE,
    KERNEL_VER,
    KERNEL_TYPE,
    SUSE_PATCHLEVEL,
    CV_ASSUME_DISTID,
    RELEASE,
    CONF_FILE,
    RESP_FILE, //to be set only if retrieved from installer and during test

    // Network Info from install UI - InterfaceAndPrivInterfaceInfo /Use only for install usage
    INTERFACE_LIST, //from CVUI
    NETWORK_LIST, //from CVUI
    IP_LIST, //from CVUI
    AUTO_LIST, //from CVUI
    HUB_LIST, //from CVUI
    RIM_LIST, //from CVUI
    TARGET_HUB_SIZE, //from CVUI

    //NODElist related - available with CVUI ,used also by manual actions
    NODE_LIST,
    //store new node name in case of add node. Or during cfsroot/post check
    REFERENCE_NODE,
    SOURCE_NODE,
    NODES_WITH_VIP,
    LOCAL_NODE_NAME,

    //added for GI upgrade / for postsw phase   - not initialized for install phase
    NEW_CLUSTER_NODES,
    //this will be calculated nodes from nodeview startup(if  oracle_install_crs_Mode  is !=add) ,
    //for installer - nodes to which listener version was collected successfully
    VALID_NODE_LIST,
    VALID_CLUSTER_NODES,
    //Node list from  installsession (both existing and new nodes)
    VALID_NEW_CLUSTER_NODES,

    //for postcheck / instates
    INSTALL_NODE,
    NODELIST_ALL_FLAG,

    //from install UI   
    oracle_install_crs_configuredCRSHome,

    //Path information could be also related to PVG tool
    SRC_RAC_HOME,
    //source crs home (gi/racdb) in case some other RAC home is passed to install
    CRS_HOME,
    CONFIGURED_CRS_HOME,
    HA_HOME,
    SIHA_HOME,
    RAC_HOME,
    ASM_HOME,
    CV_RAC_HOME,
    DEST_RAC_HOME,
    GI_ORACLE_BASE,
    ORACLE_BASE,
    ORACLE_HOME,
    //customized oracle home
    ORACLE_HOME_EXISTING_PATH,
    //new Oracle Home , in case already set as I install/addNode
    CRS_HOME_EXISTING_PATH,
    //Oracle Home , in case already set as I install/addNode

    //Version information
    RAC_VERSION,
    //Basically available in installer startup with usebtab or version of add node etc
    //Available in postinstall - for API case
    //Required for GI upgrades        
    GRID_SOFTWARE_VERSION,
    GRID_RELEASE_VERSION,
    GRID_ACTIVE_VERSION,
    SRC_HOME_RELEASE_VERSION,
    SRC_CRS_HOME_VERSION,
    DEST_HOME_RELEASE_VERSION,
    DEST_RAC_HOME_VERSION,
    SRC_RAC_HOME_VERSION,

    // Group names (UserNameGroupInfo)
    INVENTORY_GROUP,
    INSTALL_GROUP,
    ASM_ADMIN_GROUP,
    ASM_OPER_GROUP,
    ASM_DBA_GROUP,
    //Some of these may not  be set for old arch.Take into account   
    OSASM_GROUP,
    OSOPER_GROUP,
    OSDBA_GROUP,
    OSDBA_ASM_GROUP,
    OSBACKUPDBA_GROUP,
    OSDGDBA_GROUP,
    OSKMDBA_GROUP,
    OSRACDBA_GROUP,
    //These may not  be set for new arch.Take into account
    ASM_GROUP,
    OPER_GROUP,
    DBA_GROUP,
    DBA_ASM_GROUP,
    BACKUPDBA_GROUP,
    DGDBA_GROUP,
    KMDBA_GROUP,
    RACDBA_GROUP,

    //Needed by CRS Action
    CLUSTERWARE_STORAGE,
    SOFTWARE_STORAGE,

    //  GNS (we need for all checks - that need knowledge of statically allocated address)
    //  Filled in from InstallUI and also during cfsroot and post install tests
    CONFIGURE_GNS,
    GNS_SUB_DOMAIN,
    GNS_SERVICE_SUB_DOMAIN,
    GNS_VIP_ADDRESS,
    GNS_IP_ADDRESS,
    GNS_CLIENT_DATA_FILE,
    //Full path to gnsclientdatafile
    GNS_VIP_FULL_ADDRESS,
    //both of above are filled /taken from  clientdatafile
    DNS_PORT,
    USE_SHARED_GNS,

    //list corresponding to Public , interconnect(1 entry) vip names
    HOST_VIP_NAMES,

    USE_IPMI,
    COMP_GNS_PRE,
    COMP_GNS_POST,

    // ASM (needed for all checks)
    ASM_CLIENTDATA,
    ASMCONFIG,
    ASM_DISKGROUP_DISKS,
    ASM_GIMR_DISKGROUP_DISKS,
    ASM_DISKGROUP_FAILUREGROUPS,
    ASM_DISKGROUP_DISKSWITHFAILUREGROUPNAMES,
    ASM_QUORUM_FG_NAMES,
    ASM_DISK_DISCOVERY_STRING,
    ASM_DISKGROUP,
    //check for format/add disk commmand
    ASM_DISKGROUP_REUSE_OPTION,
    ASM_DEVICE_CHECKS_FLAG,
    USM_DEVICE_CHECKS_FLAG,

    ROLE_ASM,
    // AFD (Flags)
    CONFIGURE_AFD,
    AFD_DRV_NAME,
    AFD_LIB_FILE_NAME,
    AFD_CONF_FILE_PATH,
    ENABLE_AFD_CHECKS,
    /**
     * Each flag string is read position by position: index 0 forces a lookup and index 1 marks a
     * system property. "01000" therefore sets only the system property flag.
     */
    CVU_AFD_OB("01000"), 
    OUI_TEMP_OB("01000"),

    // ocfs (needed for all checks)
    ORACLE_HOME_ON_OCFS,
    OCR_LOCATIONS,
    OCR_ON_ASM,
    VOTING_LOCATIONS,
    VDISK_ON_ASM,

    //used by install or rootDir
    STORAGE_ID_LIST,
    NODE_NAME_LIST,

    //To be specified by user in C or M mode
    FILE_SYSTEM,
    //reqd for FS action to check
    QUORUM_DISKS,

    //Client data file relative properties 
    STORAGE_LOCATION,
    //storage loc depends on cluster type/storage type.being computed from agfw gpnp working dir
    DISK_SPACE,
    ORACLE_FILE_TYPE,

    //Database related                 
    DB_NAME,
    DB_FILE_LOCATION,
    //Set in CVUI only for standalne/alone DB.in other cases this cannot be read throw cluster view 
    //if required for stand alonedb, we may collect with console command srvctl
    DB_CONNECT_LIST,
    //after check that is a database cluster .we get list of db nodes - one way is to extract by bfield info from here
    DB_SERVICE_COUNT,
    //dax kit related
    IS_DAX_DEVICE_EXISTS,

    //This used by Windows only
    RAC_USER,
    //not expected to be customized
    WINSEC_SERVICE_USERNAME,
    //user name for winsec service (or "grid" by default)
    WINSEC_SERVICE_PASSWORD,
    ORACLE_SERVICE_USER_PASSWORD,
    ORACLE_SERVICE_USER_NAME,
    ORACLE_SVC_USER_PWD_REQ,
    IS_ORACLE_SERVICE_USER_EXISTS,
    IS_BUILTIN_ACCOUNT,
    IS_VIRTUAL_ACCOUNT,
    SERVICEPWD_FLAG,

    //Control variable to allow skipping certain checks
    ORA_DISABLED_CVU_CHECKS,
    ORA_IGNORE_CVU_ERRORS,
    CVU_CHECK_AGAIN,

    // APP VIP resource checks
    APP_VIP_RESOURCE_NAMES,

    //Variables related to GNS
    VIP_AUTO_CONFIG,
    SCAN_NAME,
    SCAN_PORT,
    DHCP_PORT,

    //variables to control ntp/ctss interplay
    VIP_LIST,
    NO_CTSS,
    CFG_NETWORKS,
    CFG_CRS_NODEVIPS,

    //variables collected from site survey
    RSP_CLUSTER_NODES,
    RSP_CLUSTERTYPE_OPT,
    //standalonedb, application vip enabled or not etc  OUI is the only place we could capture it
    RSP_NETWORK_IFLIST,
    RSP_GNS_OPT,
    RSP_STORAGE_OPT,

    //for cluster health check ,best pracam  
    CLUSTER_MANIFEST_FILE,

    //HEALTHCHECK
    HEALTH_CHECK_REPORT_NAME,
    //Health check parameters
    HEALTH_CHECK_COLLECT,
    HEALTH_CHECK_DB,
    HEALTH_CHECK_SAVE,
    HEALTH_CHECK_DEVIATIONS,
    HEALTH_CHECK_HTML,

    //Bestpractice/Mandatory check
    BESTPRACTICE,
    MANDATORY,

    //BASELINE COLLECTION
    BASELINE_COLLECTION,
    BASELINE_COLLECT,
    BASELINE_COLLECT_BIN_LIB_FILES,
    BASELINE_REPORT_NAME,
    BASELINE_PRINT_MISMATCH,
    BASELINE_ROOTSCRIPT,
    BASELINE_RESOURCE,
    SAVE_TO_ALL_NODES,
    BASELINE_DB,
    BASELINE_DBHOME,
    BASELINE_HOME_NAME,
    //added for patch apply baseline
    BASELINE_INSTALLER,
    BASELINE_RPT_SCRATCH_DIR,

    COMPARE,
    BASELINE_CROSS_COMPARE_FLAG,
    //controls xml cross comparison during baseline or topology
    BASELINE_XML_REPORTS_RETENTION_COUNT,
    //retention count for xml reports for use with history flag during health check / or baseline collection or other future reports
    COMPARE_HTML_DISPLAY_SWITCH,

    SAVE_DIR,

    ALL_FILES,

    //OS related
    OS_TYPE,
    OS_DIST_NAME,
    OS_DIST_VERSION,

    //Storage types - to be added here from other frameworks            
    CRS,
    HA,
    ASM,
    ASM_RUNNING,
    USE_DNFS,
    RAW,

    //Cfsroot / machine specific checks (should not need deployment)
    ONPREMISE, 
    ORACLE_CLOUD,
    EXADATA,
    EXA_CLOUD,
    OPC,
    ENGINEERED_SYS,
    ODA_SYS,
    ODA_SINGLEIP_SYS,
    ODA_TYPE,
    ODA_LITE,
    ODA_HA,
    BM_LITE,
    BM_HA,
    VM_LITE,
    VM_HA,
    MODA_LITE,
    MODA_HA,
    //3 cluster command related
    APPLICATION_CLUSTER,
    MEMBER_CLUSTER,

    //for existing clusters
    NAMESERVER_CONFIG,
    
    //These will be set during preinstall check because oui doesnt have option for specitying customized Oracle Homes
    ORACLE_HOME_EXIST_OR_CREATABLE,
    CRS_HOME_EXIST_OR_CREATABLE,

    //Filesystem types - to be added here from other frameworks            
    OCFS,
    OCFS2,
    SUNCLUSTER,
    SUNCLUSTER_3_2,
    ISO8859_1,
    ISO8859_15,
    HACMP,
    HACMP_7_1,
    GPFS,
    SERVICEGUARD,

    //config related
    CONFIG_METHOD,
    //ssh/rsh/pbrun
    CONFIG_METHOD_SUDO,
    //sudo config mechanism user for admin/gi
    CONFIG_METHOD_ROOT,
    //root user for admin
    SUDO_USER,
    //privilege execution username
    SUDO_PBRUN_LOC,
    //privilege execution command
    ASM_FLAG,
    BIG_CLUSTER_FLAG,

    DNS_CLIENT,
    //for NTP checks
    LAST_CLIENT,
    //for NTP checks
    DNS_SERVER,
    //for NTP checks

    //For nodeprop comp checks
    OPERATION_UE,
    OPERATION_CI,
    OPERATION_DI,
    OPERATION_DC,

    //Product name for fixup scripts /ScriptManager
    PRODUCT,

    SSH_ONLY,
    DFILE_NFS_EXPORT,
    DFILE_MOUNT_OPTIONS,
    POLICY_DB_EXISTS,
    
    ADMIN_DB_CONFIGURED, 
    
    // REQ internal variables
    // Used by runner to decide whether update the status before running task            
    //working status of a task is updated during thread run
    DISPLAY_STATUS_FLAG,
    
    // flag to determine if gi upgrade is set
    GI_UPGRADE_FLAG,
    
    //Debug flag 
    DIAG_FLAG,
    //For CLI arguments  
    VERBOSE_FLAG,
    OLDFORMAT_FLAG,
    FORMAT_FLAG,
    SUMMARY_FLAG,
    PATCH_ONLY_FLAG,
    SW_ONLY_FLAG,
    LOCAL_FLAG,

    //fixup script generation related
    FIXUP_GEN,
    FIXUP_NO_EXEC,

    /**
     * "10000" sets only the forced-lookup flag, so CRS_CONFIG_ON_NODES is looked up each time and
     * is never copied into a system property.
     */
    CRS_CONFIG_ON_NODES("10000"),

    /**
     * The constants after this point use the default flags "00000", so neither the lookup nor the
     * system property check returns true for them.
     */
    EXP_CSS_DISKTIMEOUT;
    //expected disk time out for css

    private String m_properties = "00000";

    /**
     * Constants declared without arguments come through here. Passing null keeps the default
     * "00000" instead of leaving the field unset.
     */
    CVUVariableConstants()
    {
        this(null);
    }

    /**
     * A non-null argument replaces the default flags as given, with no length check. A string
     * shorter than two characters would make isSystemProperty throw
     * StringIndexOutOfBoundsException.
     */
    CVUVariableConstants(String properties)
    {
        if (properties != null)
            m_properties = properties;
    }

    /**
     * Returns true if the first property flag is set, forcing a lookup.
     */
    public boolean isLookUpForced()
    {
        // Only the character '1' counts as set. Any other character at index 0, including '0',
        // leaves the lookup unforced.
        return (m_properties.charAt(0) == '1');
    }

    /**
     * This is set only for constants getting lookedup from system property
     */
    public boolean isSystemProperty()
    {
        // Reads index 1 of the flag string. CVUVariableData only copies a value into a system
        // property when this returns true.
        return (m_properties.charAt(1) == '1');
    }
}
