/*
 * Holds the state shared by one verification run as a lazily created singleton: the current
 * verification type, the prerequisite parameter object, and answers derived from CVU variables,
 * the configuration and clusterware queries. Most query methods read one CVU variable and treat a
 * case-insensitive "true" as set, or fall back to a default. Several methods cache their first
 * answer in instance fields, so later changes to the underlying variables are not seen until
 * destroy() drops the instance. setParamPrereq checks the parameter's type against the
 * verification type and then publishes the OS group variables. getOracleHome and getOracleBase
 * read the stored parameter, so setParamPrereq should run before their first call.
 */
package oracle.ops.verification.framework.engine.factory.context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.KFODUtil;
import oracle.cluster.common.ClusterClassification;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.ParamPreReq;
import oracle.cluster.verification.ParamPreReqAppCluster;
import oracle.cluster.verification.ParamPreReqCFSSetup;
import oracle.cluster.verification.ParamPreReqCRSInst;
import oracle.cluster.verification.ParamPreReqDBConfig;
import oracle.cluster.verification.ParamPreReqDBInst;
import oracle.cluster.verification.ParamPreReqDBProv;
import oracle.cluster.verification.ParamPreReqHAConfig;
import oracle.cluster.verification.ParamPreReqHWOSSetup;
import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.ParamPreReqPatchApply;
import oracle.cluster.verification.ParamPreReqUSMConfig;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.GroupPrivilege;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public class GlobalVerificationContext implements VerificationAPIConstants {
  /**
   * Message bundle for the "Prvf" message IDs used by setParamPrereq when rejecting a parameter
   * object.
   */
  private MessageBundle s_msgBundle = null;
  /**
   * Second bundle, "Prvg", used for the messages that take an argument array.
   */
  private MessageBundle s_gMsgBundle = null;
  /**
   * Parameter object stored by setParamPrereq; getOracleHome and getOracleBase read it when it is
   * a ParamPreReqDBInst.
   */
  private ParamPreReq m_param = null;
  /**
   * Stays null if ParamManager was not initialized when the singleton was built, so every reader
   * must check for null.
   */
  private ParamManager m_pm = null;
  private boolean m_isUnixSystem = false;
  /**
   * Set and read only through setASMDiskGroups and getASMDiskGroups; the array reference is stored
   * as given.
   */
  private String[] m_ASMDGList;
  private String[] m_asmDevices = null;
  /**
   * Starts as NONE until setVerificationType is called, so isPreCRS, isNodeAdd and
   * isPatchOperation return false before then.
   */
  private VerificationType m_currentVerificationType =
      VerificationType.NONE;
  private boolean m_isCVUQDISKPackageCheckAdded = false;
  private boolean m_isCrsConfigured = false;
  /**
   * Marks that m_isCrsConfigured holds a cached answer; without it a false result could not be
   * told apart from "not yet read".
   */
  private boolean m_isCrsConfiguredChecked = false;
  private boolean m_isHaConfigured = false;
  /**
   * Same role as m_isCrsConfiguredChecked, for the HA configuration answer.
   */
  private boolean m_isHaConfiguredChecked = false;
  /**
   * Cached only when non-empty, so an empty HA home is looked up again on each getHAHome call.
   */
  private String m_haHome = null;
  private String m_oracleHome = null;
  private String m_oracleBase = null;
  /**
   * Starts empty, then holds whatever getASMQuorumGroupDisks computed on its first call, including
   * null or empty.
   */
  private String m_asmQuorumGroupDisks = "";
  /**
   * Set before the lookup in getASMQuorumGroupDisks, so the variables are consulted at most once
   * per instance.
   */
  private boolean m_asmQuorumGroupDisksChecked = false;

  /**
   * The single shared instance; reset to null by destroy so that the next getInstance builds a
   * fresh one.
   */
  private static GlobalVerificationContext m_gCtx = null;

  /**
   * Synchronized so that concurrent first calls cannot create two instances; after that every call
   * returns the same object until destroy.
   */
  public static synchronized GlobalVerificationContext getInstance(){
    if (m_gCtx == null){
      m_gCtx = new GlobalVerificationContext();
    }

    return m_gCtx;
  }

  /**
   * If ParamManager is not initialized, the error is only logged and m_pm stays null; the platform
   * is queried before ParamManager, so m_isUnixSystem is set either way. The service-user accessors
   * below guard against the null m_pm.
   */
  private GlobalVerificationContext() {
    // Both bundles are loaded in the constructor, before anything that can throw, so they are
    // ready even if ParamManager is unavailable.
    s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

    // Only UninitializedParamManagerException is caught here; any other exception from the
    // platform query propagates out of getInstance.
    try {
      m_isUnixSystem = new SystemFactory().CreateSystem().isUnixSystem();
      m_pm = ParamManager.getInstance();
    } catch(UninitializedParamManagerException e) {
      VerificationUtil.traceAndLogError(e.getMessage());
    }
  }


  /**
   * Clears only the static reference; cached fields such as m_isCrsConfigured, m_oracleHome and
   * m_param are lost with the old instance, and callers still holding it keep the stale values.
   */
  public void destroy() {
    m_gCtx = null;
  }


  /**
   * Each listed verification type accepts only its own parameter subclass and throws a
   * VerificationException with that type's message when given any other class. For example,
   * PREREQ_CFS_SETUP with a ParamPreReqDBInst throws message 7605. Unlisted types take the default
   * branch. A listed type with a null parameter either gets a default instance created (CRS
   * install, DB install, DB provisioning) or reaches the null check after the switch.
   */
  public void setParamPrereq(ParamPreReq param, VerificationType vfyType)
      throws VerificationException {
    // A break leads on to the null check and the group variable setup; only the default branch
    // returns early.
    switch (vfyType) {
    case POSTREQ_HWOS_SETUP :
      if (param != null && !(param instanceof ParamPreReqHWOSSetup)) {
        throw new VerificationException(s_msgBundle.getMessage("7606", false));
      }
      break;

    case PREREQ_USM_CONFIG :
      if (param != null && !(param instanceof ParamPreReqUSMConfig)) {
        throw new VerificationException(s_msgBundle.getMessage("7607", false));
      }
      break;

    case POSTREQ_CFS_SETUP :
    case PREREQ_CFS_SETUP :
      if (param!= null && !(param instanceof ParamPreReqCFSSetup)) {
        throw new VerificationException(s_msgBundle.getMessage("7605", false));
      }
      break;

    // CRS install, DB install and DB provisioning are the only cases that build a default
    // parameter object when none is given, so these never reach the 7516 error.
    case PREREQ_CRS_INST :
      if (param != null) {
        if (!(param instanceof ParamPreReqCRSInst)) {
          throw new VerificationException(s_msgBundle.getMessage("7511", false));
        }
      } else {
        // The default object replaces the null argument locally, so it is what gets stored in
        // m_param below.
        param = new ParamPreReqCRSInst();
      }

      break;

    case PREREQ_DB_INST :
      if (param != null) {
        if (!(param instanceof ParamPreReqDBInst)) {
          throw new VerificationException(s_msgBundle.getMessage("7512", false));
        }
      } else {
        param = new ParamPreReqDBInst();
      }

      break;
      
    // Both application cluster types share the same message, which is filled with the argument
    // "cvu-param-appcluster".
    case PREREQ_APPLICATION_CLUSTER_INST :
    case POSTREQ_APPLICATION_CLUSTER_INST :
      if (param != null && !(param instanceof ParamPreReqAppCluster)) {
        throw new VerificationException(s_gMsgBundle.getMessage("13201", true, new String[]{"cvu-param-appcluster"}));
      }
      break;
      
    case PREREQ_DB_PROV :
      if (param != null) {
        if (!(param instanceof ParamPreReqDBProv)) {
          throw new VerificationException(s_gMsgBundle.getMessage("10530", true, new String[]{"ParamPreReqDBProv-expected"}));
        }
      } else {
        param = new ParamPreReqDBProv();
      }

      break;
      
    // The four node add and delete types share one check; a null parameter passes it and is then
    // rejected by the null check after the switch.
    case PREREQ_NODE_ADD :
    case PREREQ_RACNODE_ADD :
    case POSTREQ_NODE_ADD :
    case POSTREQ_NODE_DEL :
      if (param != null && !(param instanceof ParamPreReqNodeAddDel)) {
        throw new VerificationException(s_msgBundle.getMessage("7609", false));
      } 
      break;

    case PREREQ_SI_DB_CONFIG :
    case PREREQ_DB_CONFIG :
    case BESTPRACTICE_POSTREQ_DB_CONFIG :
    case POSTREQ_DB_CONFIG :
      if (param != null && !(param instanceof ParamPreReqDBConfig)) {
        throw new VerificationException(s_msgBundle.getMessage("7603", false));
      }
      break;

    case PREREQ_SI_HA_CONFIG :
      if (param != null && !(param instanceof ParamPreReqHAConfig)) {
        throw new VerificationException(s_msgBundle.getMessage("7604", false));
      }
      break;
      
    case PREREQ_PATCH:
      if (param != null && !(param instanceof ParamPreReqPatchApply)) {
        throw new VerificationException(s_gMsgBundle.getMessage("13201", true, new String[]{"cvu-param-patch"}));
      }
      break;

    // Unlisted types keep the first parameter ever stored: a later call replaces m_param only
    // while it is still null, and no group variables are set for these types.
    default :
      if (m_param == null)
        m_param = param;

      return;
    }

    // Reached by every listed type whose parameter is still null. For example, PREREQ_USM_CONFIG
    // with null passes its case and throws 7516 here.
    if (param == null) {
      throw new VerificationException(s_msgBundle.getMessage("7516", false));
    }

    // Stored before the group variables are set, and only after all type checks passed, so a
    // rejected call leaves m_param unchanged.
    m_param = param;
    setGroupVariablesValueForVfyType(vfyType);
  }

  /**
   * Publishes the eight OS group CVU variables for the given verification type and registers each
   * non-empty group with its privilege ID through VerificationUtil.addGroupPrivilege.
   */
  private void setGroupVariablesValueForVfyType(VerificationType vfyType) {
    Trace.out("Method Entry: vfyType " + vfyType.toString());
    // Each entry must name a GroupPrivilege constant by its toString value; otherwise
    // GroupPrivilege.valueOf in the loop below throws IllegalArgumentException.
    CVUVariableConstants[] groupVarNames = new CVUVariableConstants[] {CVUVariableConstants.ASM_GROUP, CVUVariableConstants.OPER_GROUP,
                                                                       CVUVariableConstants.DBA_GROUP, CVUVariableConstants.DBA_ASM_GROUP,
                                                                       CVUVariableConstants.BACKUPDBA_GROUP, CVUVariableConstants.DGDBA_GROUP,
                                                                       CVUVariableConstants.KMDBA_GROUP, CVUVariableConstants.RACDBA_GROUP};

    // In health check mode all eight variables are first set to null before the loop below assigns
    // the values for this verification type.
    if (VerificationUtil.isHealthCheckMode()) {
      Trace.out("Health check mode, cleaning group variable values");
      for (CVUVariableConstants groupVarName : groupVarNames) {
        CVUVariables.setValue(groupVarName, null);
      }
    }


    // The value from getGroupValueForVfyType is stored even when it is empty or null, so a
    // variable set by an earlier verification type is overwritten.
    for (CVUVariableConstants groupVarName : groupVarNames) {
      String groupValue  = VerificationUtil.getGroupValueForVfyType(vfyType, groupVarName);
      String privilege = GroupPrivilege.valueOf(groupVarName.toString()).getID();
      CVUVariables.setValue(groupVarName, groupValue);
      // A privilege is registered only when both the group name and the privilege ID pass
      // isStringGood.
      if(VerificationUtil.isStringGood(groupValue) && VerificationUtil.isStringGood(privilege)) {
        VerificationUtil.addGroupPrivilege(groupValue, privilege);
      }
    }
  }

  public ParamPreReq getParamPrereq() {
    return m_param;
  }

  /**
   * Resolves the release in three steps: the RELEASE CVU variable, then the CV_ORACLE_RELEASE
   * configured value, then the literal "19.0" when neither passes isStringGood.
   */
  public String getRequestedRelease() {
    String release = CVUVariables.getValue(CVUVariableConstants.RELEASE);

    if (!VerificationUtil.isStringGood(release)) {
      release = VerificationUtil.getConfiguredValue("CV_ORACLE_RELEASE", false);

      if (!VerificationUtil.isStringGood(release)) {
        release = "19.0";
      }
    }

    Trace.out("The release being returned is " + release);
    return release;
  }

  public boolean isCVUQdiskPackageCheckAdded() {
    return m_isCVUQDISKPackageCheckAdded;
  }

  public void setCVUQdiskPackageCheckAdded(boolean flag) {
    m_isCVUQDISKPackageCheckAdded = flag;
  }

  /**
   * True for exactly six verification types, including node add and the hardware/OS post-check;
   * POSTREQ_NODE_ADD is not among them, although isNodeAdd accepts it.
   */
  public boolean isPreCRS() {
    if ((getVerificationType() == VerificationType.PREREQ_CRS_INST)
        || (getVerificationType() == VerificationType.BESTPRACTICE_PRE_CRS_INST)
        || (getVerificationType() == VerificationType.PREREQ_NODE_ADD)
        || (getVerificationType() == VerificationType.PREREQ_RACNODE_ADD)
        || (getVerificationType() == VerificationType.PREREQ_FARM_HEALTH)
        || (getVerificationType() == VerificationType.POSTREQ_HWOS_SETUP)) {
      return true;
    }

    return false;
  }

  /**
   * POSTREQ_NODE_DEL is not counted as a node add here, although setParamPrereq checks it together
   * with these types.
   */
  public boolean isNodeAdd() {
    if ((getVerificationType() == VerificationType.PREREQ_NODE_ADD)
        || (getVerificationType() == VerificationType.PREREQ_RACNODE_ADD)
        || (getVerificationType() == VerificationType.POSTREQ_NODE_ADD)) {
      return true;
    }

    return false;
  }

  public VerificationType getVerificationType() {
    return m_currentVerificationType;
  }

  public void setVerificationType(VerificationType type) {
    m_currentVerificationType = type;
  }

  /**
   * Compares the INSTALL_OPTION variable to the software-only constant ignoring case;
   * equalsIgnoreCase returns false for a null argument, so an unset option yields false.
   */
  public boolean isCRSSoftwareOnlyInstall() {
    return VerificationAPIConstants.VAR_VAL_CRS_SOFT_ONLY
        .equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.INSTALL_OPTION));
  }

  /**
   * Both CLI checks return false when ParamManager was not available at construction.
   */
  public boolean isServicePwdSpecifiedOnCLI() {
    return ((m_pm != null) && (m_pm.isServicePwdSpecified()));
  }

  public boolean isServiceUserSpecifiedOnCLI() {
    return ((m_pm != null) && (m_pm.isServiceUserSpecified()));
  }

  /**
   * Returns null both when no ParamManager exists and when ParamManager itself returns null, so
   * callers cannot tell the two cases apart.
   */
  public String getServiceUserPassword() {
    if ( m_pm != null ) {
      return (m_pm.getServiceUserPassword());
    }

    return (null);
  }

  /**
   * Any NodeManagerException is logged and the cluster is treated as small.
   */
  public boolean isBigCluster() {
    try {
      return NodeManagerFactory.getInstance().getNodeManager().isBigCluster();
    } catch (NodeManagerException nmEx) {
      // If any exception assume small cluster.
      VerificationUtil.traceAndLogError("NodeManagerException occured. msg: " + nmEx.getMessage());
      return false;
    }
  }

  /**
   * A fresh ClusterwareInfo is built on every call; an InstallException is logged with its stack
   * trace and yields false.
   */
  public boolean isApplicationCluster() {
    try {
      ClusterwareInfo clustInfo = new ClusterwareInfo();
      return clustInfo.isApplicationCluster();
    } catch (InstallException ie) {
      Trace.out("Caught InstallException");
      VerificationLogData.logError("INSTALLEXCEPTION: " +
          ie.getMessage() + "\n" + Trace.getStackTrace(ie));
    }
    return false;
  }
  
  /**
   * Static, so it can be called without the singleton; it builds its own ClusterwareInfo and
   * caches nothing.
   */
  public static boolean isMemberCluster() {
    boolean isMemberCluster = false;
    try {
      ClusterwareInfo clustInfo = new ClusterwareInfo();
      ClusterClassification clusterClass = clustInfo.getClusterClassification();
      Trace.out("clusterClass[" + clusterClass.toString() + "]");
      // Identity comparison is enough because ClusterClassification values are compared as
      // constants.
      isMemberCluster = (clusterClass == ClusterClassification.MEMBER_CLUSTER);
    } catch (InstallException ie) {
      Trace.out("Caught InstallException");
      VerificationLogData.logError("INSTALLEXCEPTION: "
          + ie.getMessage() + "\n" + Trace.getStackTrace(ie));
    }
    return isMemberCluster;
  }
  
  /**
   * Compares the given node name with the local node after trimming both and ignoring case; for
   * example " NodeA " matches "nodea". It returns false when either name fails isStringGood.
   */
  public static boolean isNodeLocal(String node){
    String localNode = VerificationUtil.getLocalNode();

    if(VerificationUtil.isStringGood(localNode)	
        && VerificationUtil.isStringGood(node)
           && localNode.trim().equalsIgnoreCase(node.trim())){
      return true;
    }

    return false;
  }

  public ParamManager getParamManager() {
    return m_pm;
  }

  /**
   * The CRS_CONFIG variable is read only once per instance; Boolean.valueOf is true only for a
   * case-insensitive "true", so an unset or other value caches false.
   */
  public boolean isCRSConfigured() {
    if (m_isCrsConfiguredChecked) {
      Trace.out("Returning based on the earlier retrieval of the status");
      return m_isCrsConfigured;
    }

    m_isCrsConfigured = Boolean.valueOf(CVUVariables.getValue(CVUVariableConstants.CRS_CONFIG));
    Trace.out("crsConfigured=" + m_isCrsConfigured);
    // Setting the flag after the read means later changes to CRS_CONFIG are ignored; isASMFar and
    // isOCROrVdiskOnASM also depend on this cached answer.
    m_isCrsConfiguredChecked = true;
    return m_isCrsConfigured;
  }

  /**
   * Same once-only caching as isCRSConfigured, reading HA_CONFIG; isLocalNodeCRSRunning uses it to
   * choose between HA and CRS checks.
   */
  public boolean isHAConfigured() {
    if (m_isHaConfiguredChecked) {
      Trace.out("Returning based on the earlier retrieval of the status");
      return m_isHaConfigured;
    }

    m_isHaConfigured = Boolean.valueOf(CVUVariables.getValue(CVUVariableConstants.HA_CONFIG));
    Trace.out("haConfigured=" + m_isHaConfigured);
    m_isHaConfiguredChecked = true;
    return m_isHaConfigured;
  }

  /**
   * Picks a home in order: the configured CRS home variable, then the HA or CRS home from
   * VerificationUtil depending on the HA flag, then ORACLE_HOME. With a home it asks
   * ClusterwareInfo whether HA or CRS runs there; with none it returns false.
   */
  public boolean isLocalNodeCRSRunning(){
    boolean localNodeCRSRunning = false;
    boolean isHA = isHAConfigured();
    String installedCRSorHAhome =
	CVUVariables.getValue(CVUVariableConstants.oracle_install_crs_configuredCRSHome);
    
    if (!VerificationUtil.isStringGood(installedCRSorHAhome)) {
    	if (isHA) 
    	  installedCRSorHAhome = VerificationUtil.getHAHome();
    	else
    	  installedCRSorHAhome = VerificationUtil.getCRSHome();
    	Trace.out("installedCRSorHAhome=" + installedCRSorHAhome);
    }
    // Reached when neither the configured CRS home variable nor the HA or CRS home lookup gave a
    // usable value.
    if (!VerificationUtil.isStringGood(installedCRSorHAhome)) {
	// fall back to the Oracle home
	installedCRSorHAhome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
	Trace.out("installedCRSorHAhome=" + installedCRSorHAhome);	
    }
    
    try {
      String localNode = VerificationUtil.getLocalHostName();

      if (VerificationUtil.isStringGood(installedCRSorHAhome)) {
        // The version object is chosen by the same HA flag as the check below, though only the CRS
        // check passes it on.
        Version installedVersion = isHA?VerificationUtil.getSIHAReleaseVersionObj():VerificationUtil.getCRSActiveVersionObj();
        Trace.out("installedVersion=" + installedVersion);
        if (isHA) {
          localNodeCRSRunning = new ClusterwareInfo().isHARunning(installedCRSorHAhome);
        } else {
          localNodeCRSRunning = new ClusterwareInfo().isCRSRunning(installedCRSorHAhome, localNode,
              installedVersion);
        }
        Trace.out("localNodeCRSRunning=" + localNodeCRSRunning);
      } else {

        //No crsHome info is available, can't check if CRS is running on the local node
        localNodeCRSRunning = false;
      }
    } catch (InstallException ie) {
      // An InstallException leaves localNodeCRSRunning at its earlier value, which is false
      // whenever the check itself threw.
      VerificationUtil.traceAndLogError("INSTALLEXCEPTION: \n" + ie.getMessage());
    }

    Trace.out("Returning localNodeCRSRunning=" + localNodeCRSRunning);
    return localNodeCRSRunning;
  }

  public boolean isUnixSystem() {
    return m_isUnixSystem;
  }

  /**
   * True only when INSTALL_OPTION matches VAR_VAL_UPGRADE ignoring case; an unset option is false.
   */
  public boolean isUpgrade() {
    String installOption = CVUVariables.getValue(CVUVariableConstants.INSTALL_OPTION);

    if (VerificationUtil.isStringGood(installOption)) {
      return VAR_VAL_UPGRADE.equalsIgnoreCase(installOption);
    }

    return false;
  }

  /**
   * Requires both the upgrade install option and the ISROLLING flag.
   */
  public boolean isRollingUpgrade() {
    return (isUpgrade() && isRolling());
  }

  public boolean isRolling() {
    String isRollingStr = CVUVariables.getValue(CVUVariableConstants.ISROLLING);

    if (VerificationUtil.isStringGood(isRollingStr) &&
        isRollingStr.equalsIgnoreCase("true")) {
      return true;
    }

    return false;
  }
  
  /**
   * Covers only the pre- and post-patch verification types.
   */
  public boolean isPatchOperation() {
    if ((getVerificationType() == VerificationType.PREREQ_PATCH) ||
        (getVerificationType() == VerificationType.POSTREQ_PATCH)) {
      return true;
    }

    return false;
  }  

  /**
   * The array is kept by reference, as is the device array below.
   */
  public void setASMDiskGroups(String[] asmDiskGrpList) {
    m_ASMDGList = asmDiskGrpList;
  }

  public String[] getASMDiskGroups() {
    return m_ASMDGList;
  }

  public void setASMDevices(String[] asmDevices) {
    m_asmDevices = asmDevices;
  }

  public String[] getASMdevices() {
    return m_asmDevices;
  }

  /**
   * Decides whether ASM checks apply, in this order: the device checks flag, the diskgroup reuse
   * option, then for a "memberdb" cluster type the manifest properties, and otherwise whether OCR
   * or voting disk is on ASM while ASM is not far. A "memberdb" cluster never reaches the final
   * OCR/voting disk test.
   */
  public boolean isASMCheck() {
    String asmDeviceChecks = CVUVariables.getValue(CVUVariableConstants.ASM_DEVICE_CHECKS_FLAG);
    String dgReuseOptionStr = CVUVariables.getValue(CVUVariableConstants.ASM_DISKGROUP_REUSE_OPTION);
    String clusterClass = CVUVariables.getValue(CVUVariableConstants.RSP_CLUSTERTYPE_OPT);
    if (VerificationUtil.isStringGood(asmDeviceChecks) && asmDeviceChecks.equalsIgnoreCase("true")) {
      Trace.out("ASM device check flag is set to true");
      return true;
    }
    if (VerificationUtil.isStringGood(dgReuseOptionStr) && dgReuseOptionStr.equalsIgnoreCase("true")) {
      Trace.out("ASM diskgroup reuse option specified");
      return true;
    }

    // For a member database cluster, decide from the ASM properties
    // found in the cluster manifest file.
    if (VerificationUtil.isStringGood(clusterClass) &&
        "memberdb".equalsIgnoreCase(clusterClass)) {
      // Without a manifest file a member database cluster gets false here.
      String manifestFile = CVUVariables.getValue(CVUVariableConstants.CLUSTER_MANIFEST_FILE);
      if (VerificationUtil.isStringGood(manifestFile)) {
        try {
          KFODUtil kfodUtl = new KFODUtil();
          // Sets the Oracle base before reading the manifest; getOracleBase caches its answer on
          // first call.
          kfodUtl.setOracleBaseLocation(getOracleBase());
          HashMap<String, String> propMap = kfodUtl.getASMCredsListMap(manifestFile);
          String asmAccessMode = propMap.get("ASM_ACCESS_MODE");
          String diskString = propMap.get("AFD_DISKSTRING");
          // ASM checks apply only when the access mode property is exactly "2" and a disk string
          // is present; for example mode "2" with an empty disk string returns false.
          if (VerificationUtil.isStringGood(asmAccessMode) &&
              asmAccessMode.equals("2") &&
              VerificationUtil.isStringGood(diskString)) {
            // Publishing the disk string as the discovery string is a side effect that later
            // checks read from the CVU variables.
            CVUVariables.setValue(CVUVariableConstants.ASM_DISK_DISCOVERY_STRING, diskString);
            return true;
          } else {
            return false;
          }
        } catch (CmdToolUtilException cex) {
          // A failure to read the manifest is traced only, and the ASM check is skipped.
          Trace.out("Failed to obtain ASM properties from " + manifestFile + ": " + cex.getMessage());
          return false;
        }
      }
      else {
        return false;
      }
    }
    // Both calls read the cached CRS configuration state and may set the OCR or voting disk ASM
    // flags as a side effect.
    return (isOCROrVdiskOnASM() &&  !isASMFar());
  }

  /**
   * ASM is treated as far only when CRS is configured; without CRS this is false without calling
   * CVUHelperUtil.
   */
  public boolean isASMFar() {
    return ((isCRSConfigured() &&  CVUHelperUtil.isASMFar()));
  }
  
  public String getCRSHome() {
    return CVUVariables.getValue(CVUVariableConstants.CONFIGURED_CRS_HOME);
  }

  /**
   * Returns the cached HA home if non-empty; otherwise reads HA_HOME again and caches that, even
   * when empty.
   */
  public String getHAHome() {
    if (VerificationUtil.isStringGood(m_haHome)) {
      Trace.out("Returning based on the earlier retrieval of HA home (" + m_haHome + ")");
      return m_haHome;
    }

    m_haHome = CVUVariables.getValue(CVUVariableConstants.HA_HOME);
    return m_haHome;
  }
  
  /**
   * Checks for null directly instead of isStringGood; the result is the same since
   * equalsIgnoreCase("true") rejects an empty string.
   */
  public boolean isDHCPConfigured() {
    String dhcpConfig = CVUVariables.getValue(CVUVariableConstants.AUTO_CONFIGURE_CLUSTER_NODE_VIP);
    if (dhcpConfig != null && dhcpConfig.equalsIgnoreCase("true")) {
      return true;
    }
    return false;
  }

  public boolean isGNSConfigured() {
    String gnsConfig = CVUVariables.getValue(CVUVariableConstants.CONFIGURE_GNS);
    if (gnsConfig != null && gnsConfig.equalsIgnoreCase("true")) {
      return true;
    }
    return false;
  }

  public boolean isSharedGNS() {
    String sharedGNS = CVUVariables.getValue(CVUVariableConstants.USE_SHARED_GNS);
    if (sharedGNS != null && sharedGNS.equalsIgnoreCase("true")) {
      return true;
    }
    return false;
  }

  /**
   * This and the following system and environment checks read one variable each and return true
   * only for a case-insensitive "true"; nothing is cached.
   */
  public boolean isIPMIConfigured() {
    String ipmiConfig = CVUVariables.getValue(CVUVariableConstants.USE_IPMI);
    if (VerificationUtil.isStringGood(ipmiConfig) && ipmiConfig.equalsIgnoreCase("true")) {
      return true;
    }
    return false;
  }

  /**
   * Any non-null RESP_FILE value counts, even an empty one.
   */
  public boolean isResponseFileSupplied() {
    return (CVUVariables.getValue(CVUVariableConstants.RESP_FILE) != null);
  }

  public boolean isEngineeredSystem() {
    String isEngineeredSystem = CVUVariables.getValue(CVUVariableConstants.ENGINEERED_SYS);
    if (VerificationUtil.isStringGood(isEngineeredSystem) && isEngineeredSystem.equalsIgnoreCase("true")) {
      return true;
    }
    return false;
  }
  
  public boolean isExadataSystem() {
    String isExadataSystem = CVUVariables.getValue(CVUVariableConstants.EXADATA);
    if (VerificationUtil.isStringGood(isExadataSystem) && isExadataSystem.equalsIgnoreCase("true")) {
      return true;
    }
    return false;
  }

  public boolean isODASystem() {
      String isOdaSystem = CVUVariables.getValue(CVUVariableConstants.ODA_SYS);
      if (VerificationUtil.isStringGood(isOdaSystem) && isOdaSystem.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isODAHAEnv() {
      String isODAHAEnv = CVUVariables.getValue(CVUVariableConstants.ODA_HA);
      if (VerificationUtil.isStringGood(isODAHAEnv) && isODAHAEnv.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isODALiteEnv() {
      String isODALiteEnv = CVUVariables.getValue(CVUVariableConstants.ODA_LITE);
      if (VerificationUtil.isStringGood(isODALiteEnv) && isODALiteEnv.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isBMHAEnv() {
      String isBMHAEnv = CVUVariables.getValue(CVUVariableConstants.BM_HA);
      if (VerificationUtil.isStringGood(isBMHAEnv) && isBMHAEnv.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isBMLiteEnv() {
      String isBMLiteEnv = CVUVariables.getValue(CVUVariableConstants.BM_LITE);
      if (VerificationUtil.isStringGood(isBMLiteEnv) && isBMLiteEnv.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isVMHAEnv() {
      String isVMHAEnv = CVUVariables.getValue(CVUVariableConstants.VM_HA);
      if (VerificationUtil.isStringGood(isVMHAEnv) && isVMHAEnv.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isVMLiteEnv() {
      String isVMLiteEnv = CVUVariables.getValue(CVUVariableConstants.VM_LITE);
      if (VerificationUtil.isStringGood(isVMLiteEnv) && isVMLiteEnv.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isMODAHAEnv() {
      String isMODAHAEnv = CVUVariables.getValue(CVUVariableConstants.MODA_HA);
      if (VerificationUtil.isStringGood(isMODAHAEnv) && isMODAHAEnv.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isMODALiteEnv() {
      String isMODALiteEnv = CVUVariables.getValue(CVUVariableConstants.MODA_LITE);
      if (VerificationUtil.isStringGood(isMODALiteEnv) && isMODALiteEnv.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isOracleCloud() {
      String isOracleCloud = CVUVariables.getValue(CVUVariableConstants.ORACLE_CLOUD);
      if (VerificationUtil.isStringGood(isOracleCloud) && isOracleCloud.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isExaCloudEnv() {
      String isExaCloudEnv = CVUVariables.getValue(CVUVariableConstants.EXA_CLOUD);
      if (VerificationUtil.isStringGood(isExaCloudEnv) && isExaCloudEnv.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isOPCEnv() {
      String isOPCEnv = CVUVariables.getValue(CVUVariableConstants.OPC);
      if (VerificationUtil.isStringGood(isOPCEnv) && isOPCEnv.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  public boolean isOnPremise() {
      String isOnPremise = CVUVariables.getValue(CVUVariableConstants.ONPREMISE);
      if (VerificationUtil.isStringGood(isOnPremise) && isOnPremise.equalsIgnoreCase("true")) {
          return true;
      }
      return false;
  }

  /**
   * Falls back to the default DBA group when DBA_GROUP fails isStringGood.
   */
  public String getOSDBAgroup() {
    String osDbaGroup = CVUVariables.getValue(CVUVariableConstants.DBA_GROUP);
    if (!VerificationUtil.isStringGood(osDbaGroup)){
      Trace.out("Using default osdba group value");
      osDbaGroup = VerificationUtil.getDefaultDbaGroup();
    }
    Trace.out("Returning m_OSDBAgroup as : " + osDbaGroup);

    return osDbaGroup;
  }
  
  /**
   * The backup group also falls back to the default DBA group, not to a separate backup default.
   */
  public String getOSBACKUPgroup() {
    String osBkupGroup = CVUVariables.getValue(CVUVariableConstants.BACKUPDBA_GROUP);
    if (!VerificationUtil.isStringGood(osBkupGroup)){
      Trace.out("Using default OS backup group value");
      osBkupGroup = VerificationUtil.getDefaultDbaGroup();
    }
    
    Trace.out("Returning OS backup DBA group  as : " + osBkupGroup);
    
    return osBkupGroup;
  }

  /**
   * The Result collects diagnostic details from the default inventory group lookup; they are
   * traced only when that lookup returns null.
   */
  public String getOraInv() {
    Result result = new Result(VerificationUtil.getLocalNode());
    String oraInvGroup = CVUVariables.getValue(CVUVariableConstants.INSTALL_GROUP);
    if (!VerificationUtil.isStringGood(oraInvGroup)){
      Trace.out("Using default ora inventory group value");
      oraInvGroup = VerificationUtil.getDefaultOraInvGroup(result);
      if (oraInvGroup == null)
        Trace.out("getOraInv: %s", result.traceResultInfo());
    }
    Trace.out("Returning ora inventory group as : " + oraInvGroup);

    return oraInvGroup;
  }

 
  public String getASMAdminGroup() {
    String asmAdminGroup = CVUVariables.getValue(CVUVariableConstants.ASM_GROUP);

    if (!VerificationUtil.isStringGood(asmAdminGroup)) {
      Trace.out("Using default ASM Admin group value");
      asmAdminGroup = VerificationUtil.getDefaultAsmAdminGroup(); 
    }

    Trace.out("Returning ASM Admin group as : " + asmAdminGroup);

    return asmAdminGroup;
  }

  /**
   * Checks the OCR_ON_ASM and VDISK_ON_ASM flags first, then, if CRS is configured, looks for an
   * ASM path among the actual OCR and voting disk locations. A match sets the matching flag to
   * "TRUE", so later calls return at the flag checks without querying clusterware again.
   */
  public boolean isOCROrVdiskOnASM() {
    String ocrOnAsmVarVal = CVUVariables.getValue(CVUVariableConstants.OCR_ON_ASM);
    String vdiskOnAsmVarVal = CVUVariables.getValue(CVUVariableConstants.VDISK_ON_ASM);

    if (VerificationUtil.isStringGood(ocrOnAsmVarVal) &&
          ocrOnAsmVarVal.trim().equalsIgnoreCase("true")) {
      Trace.out("OCR is being placed on ASM, Returning true");
      return true;
    }

    if (VerificationUtil.isStringGood(vdiskOnAsmVarVal) &&
        vdiskOnAsmVarVal.trim().equalsIgnoreCase("true")) {
      Trace.out("Voting Disk is being placed on ASM, Returning true");
      return true;
    }

    // Without configured CRS there are no locations to inspect, so false is returned.
    if (isCRSConfigured()) {
      List<String> ocrLocationList = new ArrayList<String>();
      List<String> ocrVdiskLocationList = new ArrayList<String>();
      try {
        ocrLocationList.addAll(ClusterwareUtil.getOCRLocations());
      } catch(VerificationException e) {
        VerificationUtil.traceAndLogError("Failed to retrieve the ocr locations, Error is: " +
                                          e.getMessage());
      }
      // OCR locations are added first, so an OCR location that is an ASM path is found before any
      // voting disk location; a lookup failure leaves only what was gathered.
      ocrVdiskLocationList.addAll(ocrLocationList);

      try {
        // A voting disk lookup failure is logged and the OCR locations alone are checked.
        ocrVdiskLocationList.addAll(ClusterwareUtil.getVoteDiskLocations());
      } catch(ClusterInfoException e) {
        VerificationUtil.traceAndLogError("Failed to retrieve the vote disk locations. Error is :" +
                                          e.getMessage());
      }

      for (String ocrVdiskLoc : ocrVdiskLocationList) {
        if (VerificationUtil.isASMPath(ocrVdiskLoc)) {
          Trace.out("Either OCR or Vote disk are on ASM");
          // A location present in the OCR list sets the OCR flag even if it is also a voting disk
          // location; only the first ASM path found is recorded before returning.
          if (ocrLocationList.contains(ocrVdiskLoc)) {
            CVUVariables.setValue(CVUVariableConstants.OCR_ON_ASM,
                                  "TRUE");
          } else {
            CVUVariables.setValue(CVUVariableConstants.VDISK_ON_ASM,
                                  "TRUE");
          }
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Returns the cached home if non-empty; otherwise tries the DB install parameter's home and then
   * ORACLE_HOME. Once a non-empty value is cached, a later setParamPrereq does not change it.
   */
  public String getOracleHome() {
    if (VerificationUtil.isStringGood(m_oracleHome)) {
      return m_oracleHome;
    }

      // The instanceof test is false for null, so it also covers the null check.
      if (m_param != null && m_param instanceof ParamPreReqDBInst) {
        m_oracleHome = ((ParamPreReqDBInst) m_param).getOrclHome();
      }

    if (!VerificationUtil.isStringGood(m_oracleHome)) {
      m_oracleHome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
    }

    return m_oracleHome;
  }

  /**
   * Resolves the Oracle base in order: OUI_TEMP_OB, CVU_AFD_OB, the DB install parameter's base,
   * ORACLE_BASE, then a scratch path under the CVU sub-directory. A non-empty result is cached for
   * later calls.
   */
  public String getOracleBase() {
    if (VerificationUtil.isStringGood(m_oracleBase)) {
      return m_oracleBase;
    }

    m_oracleBase = CVUVariables.getValue(CVUVariableConstants.OUI_TEMP_OB);

    if (!VerificationUtil.isStringGood(m_oracleBase)) {
      m_oracleBase = CVUVariables.getValue(CVUVariableConstants.CVU_AFD_OB);
    }

    if (!VerificationUtil.isStringGood(m_oracleBase) &&
          (m_param != null) &&
            (m_param instanceof ParamPreReqDBInst)) {
        m_oracleBase = ((ParamPreReqDBInst) m_param).getOracleBase();
    }
    if (!VerificationUtil.isStringGood(m_oracleBase)) {
      m_oracleBase = CVUVariables.getValue(CVUVariableConstants.ORACLE_BASE);
    }
    // The fallback is the sub-directory path string followed directly by "scratch", the file
    // separator and "tempob", with no separator inserted before "scratch".
    if (!VerificationUtil.isStringGood(m_oracleBase)) {
      m_oracleBase = VerificationUtil.getCVUSubDirPath() + "scratch" +
                         File.separator + "tempob";
    }

    return m_oracleBase;
  }

    /**
     * Returns the QUORUM_DISKS variable if set; otherwise derives quorum disks by mapping each
     * failure group to its disk and picking those in the quorum failure group list. For example,
     * disks "d1,fg1,d2,fg2" with quorum groups "fg2" give the list with d2.
     */
    public String getASMQuorumGroupDisks() {
        if (m_asmQuorumGroupDisksChecked) {
            // We want to query cvu variable only once.
            return m_asmQuorumGroupDisks;
        }
        // Set before the lookup, so the answer is fixed after the first call even if it is empty.
        m_asmQuorumGroupDisksChecked = true;
        m_asmQuorumGroupDisks = CVUVariables.getValue(CVUVariableConstants.QUORUM_DISKS);
        if (!VerificationUtil.isStringGood(m_asmQuorumGroupDisks)) {
            String _diskFGNames = CVUVariables.getValue(CVUVariableConstants.ASM_DISKGROUP_DISKSWITHFAILUREGROUPNAMES);
            String _quorumFGNames = CVUVariables.getValue(CVUVariableConstants.ASM_QUORUM_FG_NAMES);
            if (VerificationUtil.isStringGood(_diskFGNames) && VerificationUtil.isStringGood(_quorumFGNames)) {
                // Both lists are split on commas; quorum groups are kept in their given order,
                // which sets the order of the result.
                List<String> _quorumFGs = Arrays.asList(VerificationUtil.string2strArr(_quorumFGNames, ",", false));
                String[] _disksWithFG = VerificationUtil.string2strArr(_diskFGNames, ",", false);
                HashMap<String, String> _fgDiskMap = new HashMap<String, String>();
                ArrayList<String> _quorumDisks = new ArrayList<String>();
                String disk = null;
                // entries alternate: disk, failure group, disk, failure group, ...
                for (int i = 0; i < _disksWithFG.length; i++) {
                    // Even positions hold disk names; an empty name leaves disk null because it is
                    // reset after each failure group entry.
                    if (i%2 == 0) {
                        if (VerificationUtil.isStringGood(_disksWithFG[i]))
                            disk = _disksWithFG[i];
                    } else {
                        // A failure group whose disk was empty is skipped; a failure group listed
                        // twice keeps only its last disk, since put replaces the earlier mapping.
                        if (VerificationUtil.isStringGood(_disksWithFG[i]) && disk != null) {
                            _fgDiskMap.put(_disksWithFG[i], disk);
                        }
                        disk = null;
                    }
                }
                // _fgDiskMap must have FG -> disk mapping
                for (String quorumFG: _quorumFGs) {
                    // Quorum groups with no mapped disk are ignored, so an unknown group name adds
                    // nothing.
                    if (_fgDiskMap.get(quorumFG) != null) {
                        _quorumDisks.add(_fgDiskMap.get(quorumFG));
                    }
                }

                // If no quorum disk matched, the field keeps the value read from QUORUM_DISKS,
                // which may be empty or null.
                if (!_quorumDisks.isEmpty()) {
                    m_asmQuorumGroupDisks = VerificationUtil.strList2List(_quorumDisks);
                }
            }
        }

        // The trace shows the final answer, derived or read, on the first call only, since later
        // calls return from the cache.
        VerificationUtil.traceAndLog("Quorum list :: %s\n", m_asmQuorumGroupDisks);
        return m_asmQuorumGroupDisks;
    }
}
