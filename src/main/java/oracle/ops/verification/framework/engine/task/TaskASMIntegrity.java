package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.KFODUtil;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.SubtasksNotCompleteException;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.util.VerificationType;
import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.ASMDiskGroup;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.ASMUtils;
import oracle.ops.verification.framework.util.CVUHelperException;
import oracle.ops.verification.framework.util.CVUHelperExec;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

public class TaskASMIntegrity extends Task implements VerificationConstants, CVUHelperConstants
{
  // Task type: This is the text displayed to the user in messages etc and signifies the task.
  private static final String TASK_TYPE = "ASM Integrity";

  private static final String SQLNET_FILENAME = "sqlnet.ora";


  // Key to get the authentication_service parameter from SQLNET_FILENAME file.
  private static final Object AUTH_SERVICES_KEY = "sqlnet.authentication_services";

  // Pattern and Expected authentication_service parameter from SQLNET_FILENAME file.
  private static final String EXPECTED_AUTH_PATTERN = ".*all.*|.*beq.*";

  private static final String EXPECTED_AUTH_PATTERN_NT = ".*all.*|.*nts.*";
  // Whether this check is a pre-CRS_configuration check or post-CRS_configuration check.
  private boolean m_isPreCheck = false;

  // Array containing cluster nodes obtained from olsnodes
  private String[] m_allClusterNodes = null;

  // Array containing nodes on which ASM instances need to be verified.
  // This is the local node for HA, otherwise the cluster nodes
  // (the active hub nodes in a big cluster).
  private String[] m_allASMInstanceNodes = null;

  // List containing nodes on which ASM is running.
  private List<String> m_runningASMNodes = new ArrayList<String>();

  // Map contains key nodename and networkinfo list associated with node.
  // Contains all networks details obtained.
  private HashMap<String, Set<NetworkInfo>> m_globalNodeNetworksMap = null;

  // Map contains key nodename and networkinfo list associated with node.
  // Typically stores the map containing ASM network details.
  private HashMap<String, Set<NetworkInfo>> m_nodeNetworksMapForAsmNetworks = null;

  private Set<NetworkInfo> m_asmNetworksToConsider = new HashSet<NetworkInfo>();
  // Diskgroups to be validated if specified.
  private String[] m_dgList;

  // Flag that skips the disk group checks when set.
  private boolean m_DiskGroupCheck = false;

  private VerificationType m_vtype;

  private boolean m_OCRonASM = false;

  private boolean m_isHAConfigured = false;
  
  private String CHECK_IOSERVER_HELPER_ARG = "-getIOServerNodes";
  
  private String CLUSTER_DATABASE_PARAM = "cluster_database";


  /**
   * @param ctx  VerificationTaskContext object init needed arguments
   */
  public TaskASMIntegrity(VerificationTaskContext ctx) {
    super(ctx);
  }

  /**
   * a virtual method which derived task should implement to set all necessary argurments
   * for executing the task
   */
  protected void init(){
    // The verification type must be set first; isTaskApplicable returns false when it is null.
    m_vtype = m_globalContext.getVerificationType();
    m_isHAConfigured = VerificationUtil.isHAConfigured();
    switch(m_vtype){
      case COMPONENT_ASM_INTEGRITY:
      case COMPONENT_ACFS_INTEGRITY:
        // in cmd line mode get network related info from oifcfg
        if(!m_globalContext.isOPCEnv() && !m_globalContext.isODALiteEnv() && !m_globalContext.isVMLiteEnv()
          && !m_globalContext.isBMLiteEnv() && !m_isHAConfigured) {
          try {
            setNetworkInfoFromOifcfg();
          } catch (CVUException e) {
            Trace.out("Exception occured while setting network info from oifcfg. msg=" + e.getMessage());
            // A discovery failure marks every node with status 2 but does not stop the task.
            m_resultSet.addResult(m_nodeList, 2);
            Trace.out(e);
          }
        }
        break;
      // in integrated scenario call is coming from prereq
      default:

        // In upgrade case, checks will be done on local node only
        if (m_globalContext.isUpgrade())
        {
          Trace.out ("Current mode is upgrade mode. Setting nodelist accordingly.");
          setNodeList(new String[]{VerificationUtil.getLocalHostName()});
        }
        setPreCheck(m_globalContext.isPreCRS());

        setOCRonASM(m_globalContext.isOCROrVdiskOnASM());

        m_dgList = m_globalContext.getASMDiskGroups();
        // Generate the network map and pick up the ASM networks
        if(!m_isHAConfigured) {
          try {
            ResultSet networksResultSet = new ResultSet();
            m_globalNodeNetworksMap = NetworkDataDiscovery.getNodeNetworksMap(m_nodeList, networksResultSet);
            Set<NetworkInfo> clusterNetworks = NetworkUtility.getNetworkInfo(networksResultSet);
            // A bad network set reports the discovery results and leaves init early, so no ASM
            // networks get configured.
            if(NetworkUtility.isNetworksSetGood(clusterNetworks)) {
              Trace.out("Found cluster networks ");
              VerificationUtil.logNetworkInterfaces(clusterNetworks);
              if(NetworkUtility.isNetworksSetGood(clusterNetworks)) {
                if (NetworkDataDiscovery.hasNetworkTypeInClusterNetworks(clusterNetworks,
                    NetworkConstants.NetworkType.ASM.getValue())) {
                  Trace.out("Found NETTYPE_ASM in network information");
                  clusterNetworks =
                  NetworkDataDiscovery.getClusterNetworksByType(clusterNetworks,
                                                                NetworkConstants.NetworkType.ASM);
                  setNetworksToConsider(clusterNetworks);
                }
              }
            }
            else{
              Trace.out("Could not discover the network details successfully during ASM Integrity checks");
              NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
              return;
            }
          } catch (CVUException ve) {
            String errorMessage = ve.getMessage();
            Trace.out(errorMessage);
            ReportUtil.printError(errorMessage);
            VerificationUtil.traceAndLog("Exception occured while getting network info. msg=" + errorMessage);
            return;
          }
        }
        break;

      }
    }


  /**
   * a virtual method which derived task should implement to decide whether this task
   * is applicable for current verification task context
   * This should be called at the start of PerformTask() in Task.java
   * @return boolean
   */
  protected boolean isTaskApplicable() throws VerificationException
  {
    if(m_vtype == null){
      VerificationUtil.traceAndLog("Verification Type is unknown, returning false");
      return false;
    }

    switch(m_vtype)
    {
      case COMPONENT_ACFS_INTEGRITY:
      case COMPONENT_ASM_INTEGRITY:
        Trace.out("ASM checks requested");
        return true;
      case PREREQ_NODE_ADD:
        String actCRSVer = VerificationUtil.getCRSActiveVersion();
        // Node addition checks ASM only from 12.1 on, and not for local ASM.
        if (VerificationUtil.isVersionPre(actCRSVer, "12.1") || CVUHelperUtil.isASMLocal()) {
          VerificationUtil.traceAndLog("ASM integrity check skipped as the CRS version is either pre 12.1 or it is a Local ASM");
          return false;
        } else {
          return true;
        }
      case PREREQ_CRS_INST:
      case BESTPRACTICE_PRE_CRS_INST:
      case PREREQ_DB_CONFIG:
      case POSTREQ_HWOS_SETUP:
        return isASMIntegrityRequired();
      case POSTREQ_USM_CONFIG:
        return true;
      case POSTREQ_CRS_INST:
      case BESTPRACTICE_POSTREQ_CRS_INST:
        // OCR or voting disks on ASM always require the check after install.
        return (m_OCRonASM)? true : isASMIntegrityRequired();
      case PREREQ_DB_INST:
        boolean isUSMChecks = false;
        boolean isASMChecks = false;
        String isASMChecksVal = CVUVariables.getValue(CVUVariableConstants.ASM_DEVICE_CHECKS_FLAG);
        String isUSMChecksVal = CVUVariables.getValue(CVUVariableConstants.USM_DEVICE_CHECKS_FLAG);
        if (VerificationUtil.isStringGood(isASMChecksVal)) {
          isASMChecks = Boolean.valueOf(isASMChecksVal).booleanValue();
        }
        if (VerificationUtil.isStringGood(isUSMChecksVal)) {
          isUSMChecks = Boolean.valueOf(isUSMChecksVal).booleanValue();
        }
        // Database install checks ASM when either the ASM or the USM device flag parses as true; a
        // missing or empty flag counts as false.
        return (isUSMChecks || isASMChecks);
      default:
    }
    return false;
  }



   /**
    * checks whether asm integrity check is required.
    * Not required in a pre check for a release before 12.1.
    * Required in a pre check when asm credentials are given,
    * or when an asm network has been specified.
    */
   private boolean isASMIntegrityRequired(){
     String reqRel    = m_globalContext.getRequestedRelease();
     // A requested release before 12.1 never gets the check before install.
     if(m_isPreCheck && reqRel!=null && VerificationUtil.isVersionPre(reqRel,"12.1")){
       Trace.out("pre 12.1 no asm integrity in pre");
       return false;
     }
     String asmCred = CVUVariables.getValue(CVUVariableConstants.ASM_CLIENTDATA);

     // when asm credentials are given, perform asm integrity check
     if(m_isPreCheck && (asmCred != null) && (asmCred.length() != 0)){
       Trace.out("asm credentials file specified");
       return true;
     }

     // look for asm network in input
     if(isASMNetworkExist()){
       Trace.out("asm network has been specified");
       return true;
     }

     Trace.out("no asm config specified for check");
     return false;
   }

  // Constructor.
  public TaskASMIntegrity(String[] nodeList)
  {
    this(nodeList, null);
  }

  // Constructor that provides a MultiTaskHandler object for handling completion.
  public TaskASMIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler)
  {
    this(nodeList, multiTaskHandler, 1);
  }

  // Constructor that provides a MultiTaskHandler object and the action to perform on completion.
  public TaskASMIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
  {
    super(nodeList, multiTaskHandler, actionOnCompletion);
    // Set the severity of this task as ignorable, because we want to continue with the
    // verification process even when the ASM integrity check fails.
    setSeverity(SeverityType.IGNORABLE);
  }



  /**
   * Replaces the ASM networks only when discovery succeeded and the given set is good; otherwise
   * the earlier set and map are kept.
   */
  public void setNetworksToConsider(Set<NetworkInfo> networksToConsider){
    ResultSet networksResultSet = new ResultSet();


      // The global map is rebuilt from m_nodeList on each call, so the node list must be set
      // first.
      m_globalNodeNetworksMap = NetworkDataDiscovery.getNodeNetworksMap(m_nodeList, networksResultSet);
      boolean isOK = true;
      // If we could not get the networks map, just report in resultset and continue
      if(networksResultSet.anyFailure()){
        isOK =false;
      }
      // Check that the networks to consider are good
      if(!NetworkUtility.isNetworksSetGood(networksToConsider)){
        isOK = false;
      }

      if(isOK){
        m_asmNetworksToConsider = networksToConsider;
        VerificationUtil.logNetworkInterfaces(networksToConsider);
        // The per-node map is limited to m_nodeList and to the networks that match the ASM set.
        m_nodeNetworksMapForAsmNetworks = NetworkDataDiscovery.getMatchingNodeNetworksMapOnNodes(m_globalNodeNetworksMap, m_asmNetworksToConsider, m_nodeList);
      }else if(networksResultSet.anyFailure()) {
        Trace.out("errors occured while getting matching networks info for ASM networks");
        NetworkUtility.reportResultSet(networksResultSet, null, false);
      }
    }
  /**
   * perform actual verification task.
   * @return boolean -- returns true if task succeeds, false otherwise.
   */
  public boolean performTask()
  {
    ResultSet locrs = new ResultSet();
    // The network existence check applies only to clusters; HA has no ASM network.
    if(!m_isHAConfigured)
    {
      // check that all ASM networks exist on all nodes
      ResultSet networksResultSet = new ResultSet();
      List<String> asmInterfaceNames = null;
      boolean hasToStopVerification = false;
      // An empty or bad ASM network set skips the existence check and lets the verification go on
      // without ASM networks.
      if (NetworkUtility.isNetworksSetGood(m_asmNetworksToConsider))
      {
        asmInterfaceNames = NetworkDataDiscovery.getClusterNetworkNames(m_asmNetworksToConsider);

        Trace.out("Performing ASM Integrity verification task..."  + LSEP + "m_isPreCheck=" + m_isPreCheck + ": m_asmInterfaceArr=" +
          "'" + VerificationUtil.strList2List(asmInterfaceNames) + "'");

        Trace.out("Check network existence on all nodes");
        if (m_nodeList != null && m_nodeList.length != 0)
        {
          //Nodes on which particular network exists
          Set<String> validNodeList = new HashSet<String>();
          boolean hasNetworks = NetworkDataDiscovery.checkForNetworkExistenceOnAllNodes(null, m_asmNetworksToConsider, m_nodeList, validNodeList,  m_resultSet, TASK_TYPE);
          //If all nodes don't have networks, stop execution
          if (!hasNetworks)
          {
            hasToStopVerification = true;
          }
        }
        else
        {
          // An empty node list stops the verification too, since no node could carry the ASM
          // networks.
          hasToStopVerification = true;
        }
      }
      // Return from here as the asm networks are not found on all nodes
      if (hasToStopVerification)
      {
        return false;
      }
    }
    ReportUtil.sureprintln(s_msgBundle.getMessage("4391", false) + LSEP);
    String softwareVersion = null;
    if (!m_isPreCheck)
    {
      if (m_isHAConfigured)
      {
        softwareVersion = VerificationUtil.getSIHAReleaseVersion();
      }
      else
      {
        // The post-install version is read from the first requested node only, so m_nodeList must
        // be non-empty here.
        softwareVersion = VerificationUtil.getCRSSoftwareVersion(m_nodeList[0]);
      }
    }
    else
    {
      String requestRel = VerificationUtil.getRequestedRelease();
      Trace.out("requestRel=" + requestRel);
      if("10gR1".equalsIgnoreCase(requestRel) || "10.1".equalsIgnoreCase(requestRel) )
        softwareVersion = "10.1";
      else if("10gR2".equalsIgnoreCase(requestRel) || "10.2".equalsIgnoreCase(requestRel))
       softwareVersion = "10.2";
      else if("11gR1".equalsIgnoreCase(requestRel) || "11.1".equalsIgnoreCase(requestRel))
       softwareVersion = "11.1";
      else if("11gR2".equalsIgnoreCase(requestRel) || "11.2".equalsIgnoreCase(requestRel))
        softwareVersion = "11.2";
      else {
        // With no requested release the newest set of checks is used by assuming 19.0. Any other
        // unmatched string is passed through unchanged to the version comparisons below.
        if(requestRel == null)
          // if no release is requested, go for latest versions of checks
          softwareVersion = "19.0";
        else {
          softwareVersion = requestRel;
        }
      }
    }
    Trace.out("software version obtained is :" + softwareVersion);

    // Network and credential checks only apply from 12 on and never in HA.
    if (VerificationUtil.isVersionPost(softwareVersion, "12") && !m_isHAConfigured) {
      if (!m_globalContext.isOPCEnv() 
	  && !m_globalContext.isODALiteEnv()
	  && !m_globalContext.isVMLiteEnv()
	  && !m_globalContext.isBMLiteEnv()) {
        boolean doUploadRS = performASMNetworkValidation(locrs);
        if(doUploadRS) {
          Trace.out("uploading ASM network validation resultset");
          // Network validation results are uploaded into m_resultSet, while the later checks are
          // merged with addResultSetData.
          m_resultSet.uploadResultSet(locrs);
        }
        // locrs is reused for each sub-check, so it is cleared after each one to keep results from
        // carrying over.
        locrs.clear();
      }else {
        VerificationUtil.traceAndLog("Skipped asm network validation check  in OPC/ODALite env");
      }

      boolean doUploadRS = performCredFileValidation(locrs);
      if(doUploadRS) {
        Trace.out("uploading cred file validation resultset");
        m_resultSet.addResultSetData(locrs);
      }
      locrs.clear();
    }

    // Instance checks need a running stack, so they run post-install, or pre-install only during a
    // rolling upgrade.
    if (!m_isPreCheck || m_globalContext.isRollingUpgrade())
    {

      boolean doUploadRS = performASMInstanceCheck(softwareVersion, locrs);
      if(doUploadRS) {
        Trace.out("uploading asm instance check resultset");
        m_resultSet.addResultSetData(locrs);
      }
      // When ASM is running on the local node, check the cluster_database parameter
      // and the authentication services configured in sqlnet.ora
      if (!m_isHAConfigured && !m_runningASMNodes.isEmpty()) {
        if(m_runningASMNodes.contains(VerificationUtil.getLocalNode())) {
          // cluster_database is checked only when ASM runs on a single node and the current user is the CRS user
          boolean isCRSUser = false;
          String currentUser = System.getProperty("user.name");
          String crsUser = VerificationUtil.getCRSUser(new Result(VerificationUtil.getLocalNode()), false);
          // On Windows no user comparison is made; elsewhere the current user must equal the CRS
          // owner to query the ASM parameter.
          if (VerificationUtil.isPlatformWindows() || (crsUser != null && crsUser.equals(currentUser)))
          {
            isCRSUser = true;
          }

          // cluster_database is checked only when ASM runs on exactly one node. A value of FALSE
          // there gives status 3; a value that cannot be read gives status 2.
          if (m_runningASMNodes.size()==1 && isCRSUser) {
            Result result = new Result(m_localNode);
            String clusterDatabaseParam = CVUHelperUtil.getASMParameter(CLUSTER_DATABASE_PARAM,result);
            if (!VerificationUtil.isStringGood(clusterDatabaseParam)) {
              String errMsg = s_gMsgBundle.getMessage("6085", true, new String[] {CLUSTER_DATABASE_PARAM,m_localNode});
              String errorString = VerificationUtil.errorCollection2String(result.getErrors());
              Trace.out(
                "Failed to obtain the ASM parameter " + CLUSTER_DATABASE_PARAM + " value. Error is " + errorString);
              if (VerificationUtil.isStringGood(errorString)) {
                errMsg = errMsg + LSEP + errorString;
              }
              m_resultSet.addResult(m_localNode, 2);
              m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
            } else if (clusterDatabaseParam.equalsIgnoreCase("FALSE")) {
              Trace.out("Parameter " + CLUSTER_DATABASE_PARAM + " value found to be " + clusterDatabaseParam);
              String errMsg = s_gMsgBundle.getMessage("6084", true);
              m_resultSet.addResult(m_localNode, 3);
              m_resultSet.addErrorDescription(new ErrorDescription(errMsg));

            }
          }

          ResultSet authRs =  performAuthServicesCheck();
          if(authRs.anyFailure()){
           Trace.out("Found failures during auth services check. adding authentication services check resultset");
           m_resultSet.addResultSetData(authRs);
          }
        }
    }
    }
    if(m_resultSet.allSuccess())
    {
      ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4392", false));
      return true;
    }
    else
    {
      ReportUtil.sureprintln(LSEP+ s_msgBundle.getMessage("4393", false));
      return false;
    }
  }



  private boolean performASMNetworkValidation(ResultSet locrs){
    // if crs is not install
    // if asm is local
    // then don't perfom asm connect check
    String asmPresence = CVUVariables.getValue(CVUVariableConstants.ASMCONFIG);

    // Local (legacy) ASM has no ASM network, so network validation does not apply before install.
    if (m_isPreCheck && "LOCAL".equalsIgnoreCase(asmPresence)) {
      Trace.out("pre crsisnt and cluster is legacy cluster");
      return false;
    }
    /*
     *  post crsinst legacy cluster
     */
    if(!m_isPreCheck && CVUHelperUtil.isASMLocal()){
      Trace.out("post crsinst legacy cluster no network validation required");
      return false;
    }
    Set<String> asmNetworksList = new HashSet<String>();
    if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForAsmNetworks)) {
      for(String node : m_nodeNetworksMapForAsmNetworks.keySet()) {
        asmNetworksList.addAll(NetworkDataDiscovery.getClusterNetworkNames(m_nodeNetworksMapForAsmNetworks.get(node)));
      }
    }
    // A missing ASM network is an error only post-install, or pre-install when an interconnect
    // list was given. With no list there is nothing to compare against.
    if(asmNetworksList == null || asmNetworksList.size() == 0) {
      Trace.out("ASM network not found in INTERCONNECT_LIST/OIFCFG");
      String msg;
      if (m_isPreCheck) {
        if( CVUVariables.getValue(CVUVariableConstants.INTERCONNECT_LIST) == null) {
          Trace.out("interconnect list not specified");
          return false;
        }
        else {
          Trace.out("interconnect list has been specified");
          if(m_isCLImode)
            msg = s_gMsgBundle.getMessage("1611", true);
          else
            msg = s_gMsgBundle.getMessage("1600", true);
        }
      }
      else
         msg = s_gMsgBundle.getMessage("1601", true);

      ErrorDescription errDesc = new ErrorDescription(msg);
      m_resultSet.addErrorDescription(errDesc);
      m_resultSet.addResult(m_nodeList, 3);
      return true;
    }else if(!TaskNodeConnectivity.isVerified(m_nodeList, m_asmNetworksToConsider, 0)){
      Trace.out("ASM networks are not checked yet.Starting ASM network validation");
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("1606", false));
      TaskNodeConnectivity taskNodeCon = new TaskNodeConnectivity(m_nodeList);
      // Task type 0 is passed here and to isVerified so that this run matches the record that
      // isVerified consults.
      taskNodeCon.setTaskType(0);
      taskNodeCon.setNetworksToConsider(m_asmNetworksToConsider);
      addChildTask(taskNodeCon);
      try {
        taskNodeCon.verify();
      } catch (SubtasksNotCompleteException e) {
        Trace.out(e);
        locrs.addResult(m_nodeList, 2);
        locrs.addErrorDescription(m_nodeList, new ErrorDescription(e.getMessage()));
        ReportUtil.sureprintln(e.getMessage());
        return true;
      } catch (VerificationException e) {
        Trace.out(e);
        locrs.addResult(m_nodeList, 2);
        locrs.addErrorDescription(m_nodeList,  new ErrorDescription(e.getMessage()));
        ReportUtil.sureprintln(e.getMessage());
        return true;
      }
      locrs.uploadResultSet(taskNodeCon.getResultSet());
      if (!locrs.allSuccess()) {
        ReportUtil.sureprintln(s_gMsgBundle.getMessage("1608", true));
      }else{
        ReportUtil.sureprintln(s_gMsgBundle.getMessage("1607", false));
      }
    }else{
      Trace.out("Skipping ASM networks check as the networks are already verified for connectivity during node connectivity checks");
    }
    return true;
  }

  // This performs cred file validation check by calling kfod.
  // Before clusterware install the given credentials file is validated, after clusterware install
  // the configured credentials are validated.
  // Returns true if kfod is called already and the resultset is sent back. false otherwise
  private boolean performCredFileValidation(ResultSet locrs) {
    Trace.out("ENTRY");
    // Post-install, only far ASM clusters carry a credentials file to validate.
    if (!m_isPreCheck && !CVUHelperUtil.isASMFar()) {
      Trace.out("no credentials to validate as it is not a ASM far cluster");
      return false;
    }

    String credFile = null;
    if(m_isPreCheck) {
      // credentials file is not validated if it is not specified
      credFile = CVUVariables.getValue(CVUVariableConstants.ASM_CLIENTDATA);
      if(credFile == null || credFile.length() == 0) {
        Trace.out("asm cred file not specified pre crsinst");
        return false;
      } else {
        // Pre-install kfod validation needs API mode, a runcluvfy launch or a development
        // environment; otherwise it is skipped without a result.
        if(!m_isAPImode && !m_isFromRuncluvfy && !Utils.isDevelopmentEnv())
        {
          Trace.out("kfod support is not available in OTN. Do not perform the check");
          return false;
        }

        Trace.out("cred file is: " + credFile);
      }
    }


    Exception excpt = null;
    if (m_isPreCheck) {
      ReportUtil.println(s_gMsgBundle.getMessage("1602", false , new String[]{credFile}));
    } else {
      ReportUtil.println(s_gMsgBundle.getMessage("1603", false , new String[]{credFile}));
    }
    try {
      String kfodLocation = VerificationUtil.getKFODLocation(m_localNode, m_isPreCheck);
      Trace.out("running kfod from: " + kfodLocation);
      KFODUtil kfodUtil = null;

      // Pre-install calls from API mode or runcluvfy build KFODUtil with the flag set to true.
      if (m_isPreCheck && (m_isAPImode || m_isFromRuncluvfy)) {
        kfodUtil = new KFODUtil(kfodLocation, true);
      } else {
        kfodUtil = new KFODUtil(kfodLocation, false);
      }

      if (m_isPreCheck) {
        Trace.out("calling kfod before clusterware install");
        kfodUtil.setOracleBaseLocation(m_globalContext.getOracleBase());
        kfodUtil.validateASMCredentials(credFile);
      }
      else {
        Trace.out("calling kfod after clusterware install");
        kfodUtil.validateASMCredentials();
      }
    }
    catch (CmdToolUtilException e) {
      excpt = e;
    }
    catch (VerificationException e) {
      excpt = e;
    }
    // Either kfod exception becomes status 2 on every requested node, with the exception message
    // appended to the report text.
    if ( excpt != null){
      String errMsg = null;
      if (m_isPreCheck) {
        errMsg = s_gMsgBundle.getMessage("1604", true, new String[]{credFile});
      }else{
        errMsg = s_gMsgBundle.getMessage("1605", true);
      }
      errMsg = errMsg + LSEP + excpt.getMessage();
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      locrs.addResult(m_nodeList, 2);
      locrs.addErrorDescription(errDesc);
      ReportUtil.sureprintln(errMsg);
      return true;
    }
    locrs.addResult(m_nodeList, 1);
    if(m_isPreCheck ) {
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("1609", false, new String[]{credFile}));
    }else{
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("1610", false));
    }
    return true;
  }


  private boolean performASMInstanceCheck(String softwareVersion, ResultSet locrs){
    ErrorDescription errDesc = null;
    // The list is cleared because performTask later reads it to decide the cluster_database and
    // sqlnet.ora checks, and stale entries from an earlier run would skew that.
    m_runningASMNodes.clear();

    // Get the list of cluster nodes if nonlocal cluster env.
    // In HA, m_allASMInstanceNodes needs to be local node.
    // On failure to get the nodes, the error is added to the resultset and true is returned.
    if (m_isHAConfigured)
    {
      m_allASMInstanceNodes = new String[]{VerificationUtil.getLocalNode()};
    }
    else
    {
      try
      {
        Trace.out(5, "get the cluster nodes");
        m_allClusterNodes = VerificationUtil.getNodelistFromOlsnodesWithException();
      }
      catch (NodelistNotFoundException e)
      {
        Trace.out("Failed to get the cluster nodes :: " + e.getMessage());
        String exceptionErrMsg = s_gMsgBundle.getMessage("1008", true, new String[]{VerificationUtil.strArr2String(m_nodeList, ",")}) + LSEP + e.getMessage();
        ReportUtil.sureprintln(exceptionErrMsg);
        locrs.addResult(m_nodeList, 2);
        locrs.addErrorDescription(m_nodeList, new ErrorDescription(exceptionErrMsg));
        return true;
      }
      Trace.out("m_allClusterNodes::" + VerificationUtil.strArr2List(m_allClusterNodes));

      // In a big cluster only the active hub nodes host ASM instances, so only they are probed.
      if (!m_nodeMgr.isBigCluster())
      {
        m_allASMInstanceNodes = m_allClusterNodes;
      }
      else
      {
        try
        {
          Trace.out(5, "get active hub nodes");
          m_allASMInstanceNodes = m_nodeMgr.getActiveHubNodes();
        }
        catch (NoSuchNodesException e)
        {
          Trace.out("Failed to get the active cluster nodes :: " + e.getMessage());
          String exceptionErrMsg = s_gMsgBundle.getMessage("1008", true, new String[]{VerificationUtil.strArr2String(m_nodeList, ",")}) + LSEP + e.getMessage();
          ReportUtil.sureprintln(exceptionErrMsg);
          locrs.addResult(m_nodeList, 2);
          locrs.addErrorDescription(m_nodeList, new ErrorDescription(exceptionErrMsg));
          return true;
        }
      }
    }
    Trace.out("m_allASMInstanceNodes::" + VerificationUtil.strArr2List(m_allASMInstanceNodes));

    List<String> failedASMNodes = new ArrayList<String>();

    boolean isPre12c = VerificationUtil.isVersionPre(softwareVersion, "12");

    // The ASM Running check is performed pre 12c, in HA, and when ASM is not far.
    if (isPre12c || m_isHAConfigured || !CVUHelperUtil.isASMFar()) {
      Trace.out("Starting ASM Running check...");
      ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5107", false));
      ASMDiskGroupsUtil asmdg = new ASMDiskGroupsUtil();
      try {
        Trace.out(5, "determine the nodes on which ASM is running");
        asmdg.checkASMRunning(m_allASMInstanceNodes, m_runningASMNodes, failedASMNodes);
      } catch (ASMDiskGroupsUtilException e) {
        String exceptionErrMsg = s_gMsgBundle.getMessage("1008", true, new String[]{VerificationUtil.strArr2String(m_nodeList, ",")}) + LSEP + e.getMessage();
        ReportUtil.sureprintln(exceptionErrMsg);
        locrs.addResult(m_nodeList, 2);
        locrs.addErrorDescription(m_nodeList, new ErrorDescription(exceptionErrMsg));
        // When the running check throws, every requested node is treated as failed so the report
        // below shows ASM as not running there.
        for (String node : m_nodeList) {
          failedASMNodes.add(node);
        }
        Trace.out("Error determining ASM running nodes " + e);
      }

      // Pre-12c, HA and local ASM are judged node by node. Near ASM instead passes or fails all
      // requested nodes together against the expected instance count.
      if (isPre12c || m_isHAConfigured || CVUHelperUtil.isASMLocal()) {
        List<String> runningASMNodesOriginalList = new ArrayList<String>();
        List<String> failedASMNodesOriginalList = new ArrayList<String>();

        runningASMNodesOriginalList.addAll(m_runningASMNodes);
        // Nodes are filtered to m_nodeList so that per-node results are only recorded for the
        // nodes the user asked about, even though ASM was probed on every ASM instance node.
        runningASMNodesOriginalList.retainAll(Arrays.asList(m_nodeList));

        failedASMNodesOriginalList.addAll(failedASMNodes);
        failedASMNodesOriginalList.retainAll(Arrays.asList(m_nodeList));


        for (String node : runningASMNodesOriginalList) {
          locrs.addResult(node, 1);
        }

        for (String node : failedASMNodesOriginalList) {
          locrs.addResult(node, 3);
        }
      } else if (CVUHelperUtil.isASMNear()) {
        int asmCount = CVUHelperUtil.getASMCount();
        int expectedASMInstCount;
        if(asmCount == -1) {
          expectedASMInstCount = m_allASMInstanceNodes.length;
        }else {
          // The expected count is the smaller of the configured ASM count and the node count, and
          // -1 means all nodes. For example, asmCount 3 with 5 ASM nodes gives 3, and asmCount 8
          // with 5 nodes gives 5.
          expectedASMInstCount = (asmCount > m_allASMInstanceNodes.length)
              ? m_allASMInstanceNodes.length : asmCount;
        }

        if (m_runningASMNodes.size() >= expectedASMInstCount) {
          locrs.addResult(m_nodeList, 1);
        } else {
          locrs.addResult(m_nodeList, 3);
        }
      }

      // The set's status is recomputed from the per-node results just added, before the running
      // status is reported.
      locrs.setStatus();

      reportASMRunningStatus(m_runningASMNodes, failedASMNodes, locrs,
                             isPre12c);

      Trace.out(5,
                "ASM Running check on all nodes completed.");
      // With ASM running nowhere, the disk group checks would have no instance to query, so they
      // are skipped.
      if (m_runningASMNodes.isEmpty()) {
        return true;
      }
    }


    // Perform Disk Group checks only if m_DiskGroupCheck is NOT set to true.
    // During PREREQ_DB_INST the requested disk groups are checked.
    if(!m_DiskGroupCheck)
    {
      if (m_vtype ==
          VerificationType.PREREQ_DB_INST)
      {
        checkDiskGroupsforDB();
      }
      else
      {
        checkDiskGroupsASM();
      }
    }
    return true;
  }

// Checks that enough nodes run IO servers and, unless ASM is far,
// that ASM is running on each node running an IO server
  private void performIOServerExistanceCheck(List<String> runningASMNodes,
                                             ResultSet locrs) {

    String[] args = new String[]{CHECK_IOSERVER_HELPER_ARG};
    String[] env = null;
    CVUHelperExec helperExec = null;
    Trace.out("executing cvuhelper to get ioserver nodes");
    String[] output = null;
    try {
      helperExec = CVUHelperUtil.runCVUHelper(args, env);
    } catch (CVUHelperException e) {
      Trace.out("cvuhelper couldn't be executed");
      String errMsg = s_gMsgBundle.getMessage("6057", true,
                                              new String[]{"cvuhelper" +
                                            " " + CHECK_IOSERVER_HELPER_ARG}) +
        LSEP + e.getMessage();
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      locrs.addResult(m_nodeList, 2);
      locrs.addErrorDescription(errDesc);
      VerificationLogData.logError("cvuhelper -getIOServerNodes command failed" +
                                   e.getMessage());
      ReportUtil.sureprintln(errMsg);
      return;
    }
    // An exit value of 2 from cvuhelper is reported with status 3, while a failure to launch it at
    // all is reported with status 2.
    if(helperExec.getExitValue() == 2){
       Trace.out("cvuhelper failed to execute");
       String errMsg = s_gMsgBundle.getMessage("6057", true,
                                                  new String[]{ helperExec.getCommandString()}) +
            LSEP + helperExec.getErrorString();
       locrs.addResult(m_nodeList, 3);
       ErrorDescription errDesc = new ErrorDescription(errMsg);
       locrs.addErrorDescription(errDesc);
       VerificationLogData.logError("cvuhelper -getIOServerNodes command failed" +
                                    helperExec.getErrorString());
       ReportUtil.sureprintln(errMsg);
       return;
     }

    output = helperExec.getOutput();
    int iosCount = 0;
    String[] iosRunningNodes = new String[0];
    String[] errorArray = null;
    String[] iosInfoArr = null;
    if (output.length != 0) {
      String outputStr = helperExec.getOutputString();
      VerificationLogData.log(outputStr);
      Trace.out(outputStr);

      int status = CVUHelperUtil.fetchVerificationStatus(outputStr);

      // A helper status of 2 within the output is treated as failure; the error lines are reported
      // and the count is never read.
      if (status == 2) {
        Trace.out("failed to get ioserver count and nodes");
        errorArray = CVUHelperUtil.fetchError(output);
        String errMsg = VerificationUtil.strArr2String(errorArray, LSEP);
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        locrs.addResult(m_nodeList, 3);
        locrs.addErrorDescription(errDesc);
        ReportUtil.sureprintln(errMsg);
        VerificationLogData.logError("cvuhelper -getIOServerNodes command failed" +
                                     errMsg);
        return;
      }
      Trace.out("fetching successful nodes");
      iosInfoArr = CVUHelperUtil.fetchOutput(output);
      // get the ioserver count from outputstring
      String iosCountStr = VerificationUtil.fetchTextByTags(iosInfoArr[0],
          "<IOS_COUNT>", "</IOS_COUNT>");
      if (iosCountStr != null && iosCountStr.length() > 0) {
        Trace.out("io server count is " + iosCountStr); 
        // parseInt throws NumberFormatException on a non-numeric tag value, and that exception is
        // not caught here.
        iosCount = Integer.parseInt(iosCountStr);
      }
      // An IO server count of 0, or a missing or empty IOS_COUNT tag, means no IO servers are
      // configured, so the check passes without reading the node list.
      if (iosCount == 0) {
        locrs.addResult(m_nodeList, 1);
        return;
      }
      //If the value is -1,then the expectd count is same as the number of ASM nodes. 
      int expectedIOSCount;
      if (iosCount == -1) {
        expectedIOSCount = m_allASMInstanceNodes.length;
      } else {
        // The expected count is capped at the number of ASM instance nodes, so asking for 4 IO
        // servers on a 2-node cluster gives an expected count of 2.
        expectedIOSCount = (iosCount > m_allASMInstanceNodes.length) ? m_allASMInstanceNodes.length : iosCount;
      }


      ReportUtil.println(s_gMsgBundle.getMessage("6060", false));
      String iosOutputNodeStr = VerificationUtil.fetchTextByTags(
          iosInfoArr[0], "<IOS_NODES>", "</IOS_NODES>");
      if (iosOutputNodeStr == null || iosOutputNodeStr.length() == 0) {
        Trace.out("No running ioservers are available");

      } else {
        iosRunningNodes = VerificationUtil.string2strArr(iosOutputNodeStr);
        Trace.out("ioServers are running on " +
                  iosRunningNodes.length + " nodes and they are" +
                  iosOutputNodeStr);
      }
      Trace.out("iosCount=" + iosCount + "; m_nodeList.length=" +
                       m_nodeList.length);
      Trace.out("expectedIOSCount=" + expectedIOSCount);
      //display the warning if the actual count is
      // less than the expected count
       if (expectedIOSCount > iosRunningNodes.length) {
         String errMsg = s_gMsgBundle.getMessage("6059", true,
                                                 new String[]{Integer.
                                                 toString(expectedIOSCount),
                                                 Integer.toString(iosRunningNodes.length)});
         ErrorDescription errDesc = new ErrorDescription(errMsg);
         locrs.addResult(m_nodeList, 4);
         locrs.addErrorDescription(errDesc);
         ReportUtil.printWarning(errMsg);
         VerificationLogData.logError("ioserver running on insufficient nodes actual =" +
                                      iosRunningNodes.length +
                                      " required=" + expectedIOSCount);
          
       } else {
         locrs.addResult(m_nodeList, 1);
         ReportUtil.sureprintln(s_gMsgBundle.getMessage("6058", false));
       }
    }else{
      Trace.out("cvuhelper failed to produce output");
      String errMsg = s_gMsgBundle.getMessage("6057", true,
                                                    new String[]{helperExec.getCommandString()});
      String errStr = helperExec.getErrorString();
      if( errStr != null && errStr.length() !=0){
        errMsg = errMsg + LSEP + helperExec.getErrorString();
      }
      locrs.addResult(m_nodeList, 2);
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      locrs.addErrorDescription(errDesc);
      ReportUtil.sureprintln(errMsg);
      VerificationLogData.logError("cvuhelper -getIOServerNodes command failed" +
                                   errStr);
      return;
    }

    // For far ASM the IO servers are not expected to sit on ASM nodes, so the co-location check
    // below is skipped.
    if (CVUHelperUtil.isASMFar()) {
      Trace.out("far asm so no checking of io server running on asm nodes");
      return ;
    }

    // for ASMLocal / ASMNear, verify ioserver is runnig on the ASM node.
    List<String> iosWithoutASM = new ArrayList<String>();
    for (int i = 0; i < iosRunningNodes.length; i++) {
      //check whether ASM is running on the node where ios is running .
      if (!runningASMNodes.contains(iosRunningNodes[i])) {
        VerificationUtil.traceAndLog("ios running on ASM not running on node " +
                                     iosRunningNodes[i]);
        iosWithoutASM.add(iosRunningNodes[i]);
      }
    }

    if (iosWithoutASM.size() > 0) {
      String errMsg = s_gMsgBundle.getMessage("6061", true,
                                              new String[]{VerificationUtil.
                                              strList2List(iosWithoutASM)});
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      locrs.addResult(m_nodeList, 4);
      locrs.addErrorDescription(errDesc);
      ReportUtil.printWarning(errMsg);
    }
    Trace.out(2, "Exit");
    return;

  }


  private void reportASMRunningStatus(List<String> runningASMNodes, List<String> failedASMNodes, ResultSet locrs, boolean isPre12c){

    Trace.out(2, "Entry");

    Trace.out(5, "Reporting ASM Running status for the nodes");
    Trace.out(5, "No of nodes running ASM = " + runningASMNodes.size());
    Trace.out(5, "No of nodes NOT running ASM = " + failedASMNodes.size());

    // Success is judged against m_allASMInstanceNodes, the whole cluster or the active hub nodes,
    // not just the requested nodes.
    if (runningASMNodes.size() == m_allASMInstanceNodes.length)
    {
      Trace.out(5, "ASM is running on all cluster nodes.");
      ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5108", false));
    }
    else
    {
      if (failedASMNodes.size() == m_allASMInstanceNodes.length)
      {
        Trace.out(5, "ASM is NOT running on all cluster nodes.");
        String errMsg = LSEP +
            s_msgBundle.getMessage("5109", true);
        ReportUtil.sureprintln(errMsg);
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        locrs.addErrorDescription(errDesc);
      }
      else
      {
        //12c case shouldn't fail ASM running check in mixed cluster.
        if (!isPre12c && CVUHelperUtil.isASMNear()) {
          int asmCount = CVUHelperUtil.getASMCount();
          int expectedASMInstCount;
          if(asmCount == -1) {
            expectedASMInstCount = m_allASMInstanceNodes.length;
          }else {
            expectedASMInstCount = (asmCount > m_allASMInstanceNodes.length)
                ? m_allASMInstanceNodes.length : asmCount;
          }

          if (runningASMNodes.size() >= expectedASMInstCount) {
            ReportUtil.sureprintln(LSEP +
                s_gMsgBundle.getMessage("6055", false));
            m_resultSet.addResult(m_nodeList, 1);
          } else {
            String msg = s_gMsgBundle.getMessage("6056", true,
                new String[] {
                expectedASMInstCount + "", runningASMNodes.size() + "",
                VerificationUtil.
                strList2List(runningASMNodes)
            });
            ReportUtil.sureprintln(LSEP + msg + LSEP);
            locrs.addErrorDescription(new ErrorDescription(msg));

          }
        }
        else
        {
          List<String> failedASMNodesOriginalList = new ArrayList<String>();
          failedASMNodesOriginalList.addAll(failedASMNodes);
          // Only failed nodes the user asked about are named in the message, which may leave it
          // empty when every failure is outside m_nodeList.
          failedASMNodesOriginalList.retainAll(Arrays.asList(m_nodeList));
          String nodel = VerificationUtil.strList2List(failedASMNodesOriginalList);
          locrs.addErrorDescription(failedASMNodesOriginalList, new ErrorDescription(s_msgBundle.getMessage("5110", true, new String[] {nodel})));
          ReportUtil.println(LSEP + s_msgBundle.getMessage("5110", true, new String[] {nodel}));
        }
      }
    }
    Trace.out(2, "Exit");
  }

  // When called from within PREREQ_DB_INST, a different dg check done
  // Returns true if the disk groups could be retrieved and checked, false otherwise.
  private boolean checkDiskGroupsforDB()
  {
    Trace.out(2, "Entry");

    ReportUtil.sureblankln();
    ReportUtil.sureprintln(s_msgBundle.getMessage("5139", false));

    // If there are no disk groups specified as part of the "dglist" parameter, give a warning saying that no disk
    // group checks are being performed.
    // Else, perform the Disk group checks and report the results.
    // If there are Disk Group checks to be performed, get the list of disk groups from ASM instances on all nodes.
    if (m_dgList == null || m_dgList.length == 0)
    {
      ReportUtil.sureprintln(s_msgBundle.getMessage("5138", true));
      return false;
    }

    // Get disk group list from ASM instances on all nodes

    ASMDiskGroupsUtil dgutil = new ASMDiskGroupsUtil();

    Hashtable<String, List<ASMDiskGroup>> htdg = new Hashtable<String, List<ASMDiskGroup>>();
    Hashtable<String, ASMDiskGroup> htreqddg = new Hashtable<String, ASMDiskGroup>();

    boolean getdg;
    ResultSet dgResultSet = new ResultSet();
    try
    {
      getdg = dgutil.getDiskGroups(m_nodeList, dgResultSet, htdg);
    } catch (ASMDiskGroupsUtilException e)
    {
      String errMsg = s_msgBundle.getMessage("5131", true) + LSEP + e.getMessage();
      ReportUtil.sureprintln(errMsg);
      // The partial results are merged even on an exception so that per-node failures already
      // recorded are not lost.
      m_resultSet.addResultSetData(dgResultSet);
      m_resultSet.setStatus();
      return false;
    }

    m_resultSet.addResultSetData(dgResultSet);
    if (!getdg)
    {
      // Since not able to get the disk group list, this disk group check task
      // will be considered to have FAILED. In the resultset, the failure cases are already updated.
      ReportUtil.sureprintln(s_msgBundle.getMessage("5131",
          false));
      ReportUtil.sureprintln(s_msgBundle.getMessage("5140", false));
      return false;
    }
    // Perform checks on the disk groups for those nodes on which the ASM instance is running and fetch the disk group
    // summary information from these disk groups.
    // For disk group size check, specify the minimum disk group size requirement
    long MINIMUM_DISKGROUP_SIZE = 400;

    ReportUtil.sureblankln();
    ReportUtil.sureprintln(s_msgBundle.getMessage("5143", false));

    for (String dgnm : m_dgList)
    {
      Vector<String> unavailnodes = new Vector<String>();
      for (String node : m_nodeList)
      {
        List<ASMDiskGroup> dgl = htdg.get(node);

        if (dgl != null && dgl.size() >= 1)
        {
          boolean founddg = false;
          for (ASMDiskGroup dg1 : dgl)
          {
            if (dg1.getName().equals(dgnm))
            {
              // Only the first node's instance of a disk group is kept, so the size and free space
              // printed come from that node.
              if (htreqddg.get(dgnm) == null)
              {
                htreqddg.put(dgnm, dg1);
              }
              founddg = true;
            }
          }
          if (!founddg)
          {
            unavailnodes.add(node);
          }
        }
        else
        {
          unavailnodes.add(node);
        }
      }

      if (unavailnodes.size() > 0)
      {
        // Report whether the disk group is missing on some nodes or on all nodes.
        String dgUnavail = null;
        // Fewer missing nodes than requested nodes means the disk group is absent on only some
        // nodes; otherwise it is absent on all of them.
        if (unavailnodes.size() < m_nodeList.length)
        {
          dgUnavail = s_msgBundle.getMessage("5144", true, new String[] {dgnm, unavailnodes.toString()});
          ReportUtil.sureprintln(dgUnavail);
          ReportUtil.verboseReportPrintln(dgUnavail);
        }
        else
        {
          dgUnavail = s_msgBundle.getMessage("5145", true, new String[] {dgnm});
          ReportUtil.sureprintln(dgUnavail);
          ReportUtil.verboseReportPrintln(dgUnavail);
        }

      }
      else
      {
        ReportUtil.sureprintln(s_msgBundle.getMessage("5146", false, new String[] {dgnm}));
      }
    }

    ReportUtil.sureblankln();

    ReportUtil.sureblankln();
    String headerStr = s_msgBundle.getMessage("5148", false);
    ReportUtil.sureprintln(headerStr);
    ReportUtil.verboseReportPrintln(headerStr);

    if (htreqddg != null && htreqddg.size() > 0)
    {
      ReportUtil.writeColHeaders(s_msgBundle.getMessage("5133", false), s_msgBundle.getMessage("5134", false), s_msgBundle.getMessage("5135", false));

      for (Enumeration<?> dgenum = htreqddg.keys(); dgenum.hasMoreElements(); )
      {
        String dgnam = (String) dgenum.nextElement();
        ASMDiskGroup adg = htreqddg.get(dgnam);
        ReportUtil.writeRecord(adg.getName(), Double.toString(adg.getSize().sizeIn(StorageUnit.MBYTE)), Double.toString(adg.getFree().sizeIn(StorageUnit.MBYTE)));

        if (adg.getFree().sizeIn(StorageUnit.MBYTE) < MINIMUM_DISKGROUP_SIZE)
        {
          String dgSmall = s_msgBundle.getMessage("5136", false, new String[] {adg.getName(), Long.valueOf(MINIMUM_DISKGROUP_SIZE).toString()});

          ReportUtil.sureprintln(dgSmall);
          ReportUtil.verboseReportPrintln(dgSmall);
          Trace.out("INSUFFICIENT SIZE OF DISKGROUP" + adg.getName() + ": MIN REQD=" + MINIMUM_DISKGROUP_SIZE + ", DISKGROUP SIZE="
              + adg.getSize());
        }
      }
    }
    else
    {
      // If task fails, just report it
      ReportUtil.sureprintln(s_msgBundle.getMessage("5132", true));
    }
    ReportUtil.sureprintln(s_msgBundle.getMessage("5140", false));
    return true;
  }

  // Starting ASM DiskGroup check to check if a DiskGroup is configured.
  // If ASM is far this function will return immediately.
  // Otherwise the check gets the disk group count on the local node.
  private void checkDiskGroupsASM()
  {
    Trace.out(2, "Entry");
    ASMDiskGroupsUtil asmdg = new ASMDiskGroupsUtil();
    // Far ASM has no local instance to count disk groups on, so the check returns before printing
    // its header.
    if(CVUHelperUtil.isASMFar()) {
      return;
    }

    Trace.out(5, "Starting ASM DiskGroup check...");
    ReportUtil.println(LSEP + s_msgBundle.getMessage("5111", false));
    int dgLocalCount = 0;

    // Get current DiskGroup count local node only.
    try
    {
      // Only the local node is queried; a count of zero or less is reported as a warning, not
      // recorded as a failure.
      dgLocalCount = asmdg.getDiskGroupCount();
    }
    catch (ASMDiskGroupsUtilException e)
    {
      Trace.out("Exception when getting disk groups list from ASM" + e.getMessage());

      String dgError = s_gMsgBundle.getMessage("1612", true) + LSEP + e.getMessage();

      ReportUtil.sureprintln(dgError);
      m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(dgError));
      return;
    }

    // Report whether any disk group has been configured.
    if (dgLocalCount > 0)
    {
      Trace.out(5, "DiskGroup Check: At least ONE Disk Group found.");
      // At least one disk group find on the local node.
      ReportUtil.sureprintln(s_msgBundle.getMessage("5113", false));

    }
    else  // dgLocalCount <= 0
    {
      Trace.out(5, "DiskGroup Check: WARNING - No Disk Groups have been configured.");
      ReportUtil.sureprintln(s_msgBundle.getMessage("5114", true));
    }
    Trace.out(5, "DiskGroup Check: Completed.");
    return;

  }

  private void checkFilterDriverManagedDisks(List<String> asmFDNodeList, ResultSet rs)
  {
    if(rs == null)
      rs = new ResultSet();
    // A null result set is replaced locally, so results from that call are not seen by the caller.
    if(asmFDNodeList == null || asmFDNodeList.isEmpty())
      return;
    // Run the AFD checks as a child task
    String[] asmFDNodeArray = asmFDNodeList.toArray(new String[0]);

    HashMap<String, List<String>> kfodNodeDiskMap = new HashMap<String, List<String>>();
    TaskASMFilterDriverChecks taskAFD = new TaskASMFilterDriverChecks(asmFDNodeArray);
    this.addChildTask(taskAFD);
    taskAFD.perform();
    rs.uploadResultSet(taskAFD.getResultSet());

    // proceed only if the taskAFD task was successful
    if(rs.allSuccess()) {

      // get the kfod disk list for all nodes
      try {
        // The kfod location is resolved from the first node and the same binary path is used for
        // every node.
        String kfodLocation = VerificationUtil.getKFODLocation(asmFDNodeList.get(0), m_isPreCheck);
        Trace.out("running kfod from: " + kfodLocation);

        KFODUtil kfodUtil = new KFODUtil(kfodLocation);
        kfodUtil.setOracleBaseLocation(m_globalContext.getOracleBase());
        for(String node : asmFDNodeList)
        {
          Trace.out("calling kfod on node " + node);
          List<String> kfodDiskList = kfodUtil.getASMDiskList(node);
          kfodNodeDiskMap.put(node, kfodDiskList);
        }
      }
      catch (VerificationException ve)
      {
        Trace.out("Caught VerificationException : " + ve.getMessage());
        rs.addErrorDescription(new ErrorDescription(ve.getMessage()));
        rs.setStatus(2);
        return;
      }
      catch (CmdToolUtilException cte)
      {
        Trace.out("Caught CmdToolUtilException : " + cte.getMessage());
        rs.addErrorDescription(new ErrorDescription(cte.getMessage()));
        rs.setStatus(2);
        return;
      }


      Hashtable<String, Hashtable<String, String>> nodeWiseAfdLabels = StorageUtil.getAFDDiskList(asmFDNodeArray,
          VerificationUtil.getCRSHome(), VerificationUtil.getCRSActiveVersionObj(), rs);
          for (String node : asmFDNodeList) {
            List<String> notAFDManagedDiskList = new ArrayList<String>();
            List<String> kfodDiskList = kfodNodeDiskMap.get(node);
            // A node without any AFD labels has all of its kfod disks reported as not AFD-managed.
            if(nodeWiseAfdLabels.containsKey(node)) {
              Set<String> afdDiskList = nodeWiseAfdLabels.get(node).keySet();
              // kfodDiskList comes from the map filled above; a node kfod did not answer for would
              // give null here.
              for(String kfodDisk: kfodDiskList) {
                if(!afdDiskList.contains(kfodDisk))
                  notAFDManagedDiskList.add(kfodDisk);
              }
            }else {
              notAFDManagedDiskList.addAll(kfodDiskList);
            }
            if(!notAFDManagedDiskList.isEmpty() ) {
                  String errMsg = s_gMsgBundle.getMessage("6081", true,
                                                          new String[]{VerificationUtil.strList2List(notAFDManagedDiskList),node});
                  rs.addResult(node, 4);
                  ErrorDescription errDesc = new ErrorDescription(errMsg);
                  rs.addErrorDescription(node, errDesc);
                  ReportUtil.printWarning(errMsg);
            }
          }
        }
  }

/**
 * Copies sqlnet.ora from each node in m_nodeList into the local scratch area and checks its
 * authentication_services value. Status 1 means matched, 3 means present but not matching, 2 means
 * the file could not be copied or parsed. The caller uploads this set only when anyFailure() is
 * true.
 */
private ResultSet performAuthServicesCheck(){

  ResultSet authRs  = new ResultSet();
  List<String> succNodes = new ArrayList<String>();
  List<String> failNodes = new ArrayList<String>();

  String scratchPath = VerificationUtil.getCVUSubDirPath() + "scratch";

  File tempArea = new File(scratchPath);
  //create directory if does not exist
  if (!tempArea.exists())
  {
    tempArea.mkdirs();
  }
  // After mkdirs an existing plain file of the same name still fails isDirectory, so it is deleted
  // and a directory is made in its place.
  if (!tempArea.isDirectory())
  {
    // The scratch was created as a file rather than a directory,
    // so first delete the file and create a directory
    tempArea.delete();
    tempArea.mkdir();
  }
  // The per-node copies only run once the scratch directory is confirmed; otherwise every node is
  // marked with status 2 in the else branch.
  if(tempArea.exists() && tempArea.isDirectory()){

  ClusterCmd clusterCmd = new ClusterCmd();

  String sqlnetORA = ASMUtils.getSqlNetPath() + FSEP + SQLNET_FILENAME;
  String sqlnetORATmp = null;

  for(String node : m_nodeList){
    boolean copyStatus = false;
    Trace.out("copying file from node:" + node);
    try{
      boolean currentNodeStatus =  clusterCmd.fileExists(node,sqlnetORA);
      // A node without sqlnet.ora adds no result at all, neither success nor failure, so it never
      // shows up as failed in the returned set.
      if(!currentNodeStatus){
        Trace.out(sqlnetORA + " does not exists on node " + node);
        continue;
      }
      // The node name is appended so each node's copy gets its own scratch file and copies from
      // different nodes never overwrite each other.
      sqlnetORATmp = scratchPath + FSEP + SQLNET_FILENAME + "_" + node;
      copyStatus = clusterCmd.copyFileFromNode(node,sqlnetORA,sqlnetORATmp);
      Trace.out("copy status = " + copyStatus);
      if(!copyStatus){
        failNodes.add(node);
        String  msg = s_gMsgBundle.getMessage("1361",false , new String[]{sqlnetORA,node});
        ErrorDescription errDesc = new ErrorDescription(msg);
        authRs.addErrorDescription(node,errDesc);
        authRs.addResult(node,2);
        continue;
      }
      NLParamParser npp = new NLParamParser(sqlnetORATmp);
      // A node whose sqlnet.ora has no authentication_services entry adds no result, so it counts
      // neither as success nor as failure.
      for(String np : npp.getNLPAllNames()){
        // AUTH_SERVICES_KEY is declared as Object, so this equals compares a String against it;
        // the parameter name is lowercased first so any capitalisation in sqlnet.ora matches the
        // lowercase key.
        if(np.toLowerCase().equals(AUTH_SERVICES_KEY)){
           Trace.out("Entry found for AUTH_SERVICES_KEY ");
           String npValue = npp.getNLPListElement(np).valueToString();
           Trace.out(npValue);
           // Windows uses the nts variant of the pattern; every other platform expects beq; "all"
           // is accepted on both.
           String expected_auth_pattern = EXPECTED_AUTH_PATTERN;
           if(VerificationUtil.isPlatformWindows()){
            expected_auth_pattern = EXPECTED_AUTH_PATTERN_NT;
           }
           // The pattern must match the whole value, so the ".*" on each side lets the expected
           // service appear anywhere in a list; CASE_INSENSITIVE accepts "BEQ" or "All" as well.
           if(Pattern.compile(expected_auth_pattern,Pattern.CASE_INSENSITIVE).matcher(npValue).matches()){
             Trace.out("Authentication method is configured as expected");
             succNodes.add(node);
             authRs.addResult(node,1);
           }else{
             Trace.out("node=" + node + " entry "+ np + " = " + npValue);
            failNodes.add(node);
            String failMsg = s_gMsgBundle.getMessage("1362",true , new String[]{sqlnetORA,node});
            ErrorDescription errDesc = new ErrorDescription(failMsg);
            authRs.addResult(node,3);
            authRs.addErrorDescription(node,errDesc);
           }
        }
      }
    }catch(ClusterException e){
      Trace.out(e.getMessage());
      authRs.addResult(node,2);
      authRs.addErrorDescription(node,new ErrorDescription(e.getMessage()));
      ReportUtil.sureprintln(e.getMessage());
      failNodes.add(node);
      continue;
    }catch (IOException e) {
      authRs.addResult(node,2);
      authRs.addErrorDescription(node,new ErrorDescription(e.getMessage()));
      ReportUtil.sureprintln(e.getMessage());
      failNodes.add(node);
      continue;
    } catch (NLException e) {
      authRs.addResult(node,2);
      authRs.addErrorDescription(node,new ErrorDescription(e.getMessage()));
      ReportUtil.sureprintln(e.getMessage());
      failNodes.add(node);
      continue;
    }
  }

  }else{
    // directory creation failed
        Trace.out("Couldn't create " + tempArea.getName());
        // can't be useful to contine further so return
        authRs.addResult(m_nodeList, 2);
        String msg  = s_msgBundle.getMessage("5642" , true,
                                             new String[]{scratchPath});
        ErrorDescription errDesc = new ErrorDescription(msg);
        authRs.addErrorDescription(errDesc);
        ReportUtil.sureprintln(msg);
  }
  return authRs;
}

  /**
   * Set the Disk Group List from the CVU command line.
   * The disk group names are as configured in CRS.
   * @param dgList    The disk group names.
   */
  public void setASMDGList(String[] dgList)
  {
    m_dgList = dgList;
  }

  /**
   * Set the Disk Group List from the CVU command line.
   * @param dgName    The disk group name.
   */
  public void setASMDGList(String dgName)
  {
    setASMDGList(new String[]{dgName});
  }

  /**
   * Return the Disk Group List from the CVU command line.
   */
  public String[] getASMDGList()
  {
    return m_dgList;
  }

  /**
   * Set that the check is a pre-CRS_configuration check.
   * @param preCheck  The flag indicating the pre-CRS_configuration verification task.
   */
  public void setPreCheck(boolean preCheck)
  {
    m_isPreCheck = preCheck;
  }

  /**
   * Get the pre-CRS_configuration check status.
   * @return boolean  The flag indicating whether the verification task is running in pre-CRS_configuration stage or not.
   */
  public boolean getPreCheck()
  {
    return m_isPreCheck;
  }

  /**
   * Passing true turns the disk group checks off.
   */
  public void setNoDiskGroupCheck(boolean noDGCheck)
  {
    m_DiskGroupCheck = noDGCheck;
  }

  // Set network information in asm uses by getting network information from oifcfg.
  // This is used from cmd line mode. not used in the context of prereqs.
   public void setNetworkInfoFromOifcfg() throws CVUException{

     Set<NetworkInfo> clusterNetworks = null;
     ResultSet networksResultSet = new ResultSet();
     clusterNetworks = NetworkDataDiscovery.getClusterNetworksFromOifcfg(networksResultSet);
     if(!NetworkUtility.isNetworksSetGood(clusterNetworks))
     {
       Trace.out("Could not get the network details from oifcfg successfully during ASM Integrity checks");
       NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
       return;
     }
     // This repeats the check above and is always true at this point.
     if(NetworkUtility.isNetworksSetGood(clusterNetworks)) {

       NetworkDataDiscovery.getClusterNetworkTypes(clusterNetworks, true);
       // The value 128 is passed as the ASM network type code here, where init uses
       // NetworkType.ASM.getValue().
       if (NetworkDataDiscovery.hasNetworkTypeInClusterNetworks(clusterNetworks, 128)) {
         Trace.out("Found NETTYPE_ASM in network information");
         Set<NetworkInfo> asmNetInfo = NetworkDataDiscovery.getClusterNetworksByType(clusterNetworks,
             NetworkConstants.NetworkType.ASM);
         setNetworksToConsider(asmNetInfo);
       }
     }
   }

   public void setVerificationType(VerificationType vtype){
     m_vtype = vtype;
   }

   public void setOCRonASM(boolean isOCRonASM){
     m_OCRonASM = isOCRonASM;
   }

   /**
    * True only when the ASM network set, filled by setNetworksToConsider, is good.
    */
   public boolean isASMNetworkExist(){
     if(NetworkUtility.isNetworksSetGood(m_asmNetworksToConsider))
       return true;
     return false;
   }

   public String getDefaultElementName(){
     return s_msgBundle.getMessage("6500", false);
   }

   public String getDefaultDescription() {
     return s_msgBundle.getMessage("6700", false);
   }

  public NodeRoleCapability getApplicableNodeRoleCapability()
  {
    return NodeRoleCapability.HUB_CAPABLE;
  }
}
