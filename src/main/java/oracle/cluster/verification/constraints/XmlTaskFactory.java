/*
 * Turns a constraint XML file into the array of verification Task objects for one kind of
 * prerequisite check. getTasks parses the file with XmlParser and requires exactly one
 * certified-systems entry and one system entry. It then calls a private create helper for each
 * constraint group and appends every non-null result in a fixed order: memory, space, users and
 * groups, run level, shell limits, processes, patches and upgrade suitability, then the
 * OS-specific architecture, kernel, package and OS patch checks, and finally port availability.
 * The node list passed to getTasks is kept in m_xmlNodeList and gives most helpers the node scope
 * for their tasks, so the helpers depend on getTasks setting it first. Unit, range and operator
 * attributes are converted through getStorageUnits, manipulateRange and getRangeOperator, and
 * malformed values are raised as XmlParserException.
 */
package oracle.cluster.verification.constraints;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.ShellLimitType;
import oracle.cluster.verification.ShellResourceType;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.constraints.parser.XmlParser;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskArchitecture;
import oracle.ops.verification.framework.engine.task.TaskAvailableMemory;
import oracle.ops.verification.framework.engine.task.TaskContainerFreeSpace;
import oracle.ops.verification.framework.engine.task.TaskContainerKernelParams;
import oracle.ops.verification.framework.engine.task.TaskContainerPackages;
import oracle.ops.verification.framework.engine.task.TaskGroupExistence;
import oracle.ops.verification.framework.engine.task.TaskGroupMembership;
import oracle.ops.verification.framework.engine.task.TaskKernelParam;
import oracle.ops.verification.framework.engine.task.TaskKernelVersion;
import oracle.ops.verification.framework.engine.task.TaskOSPatch;
import oracle.ops.verification.framework.engine.task.TaskOraclePatch;
import oracle.ops.verification.framework.engine.task.TaskPackage;
import oracle.ops.verification.framework.engine.task.TaskPhysicalMemory;
import oracle.ops.verification.framework.engine.task.TaskPortAvail;
import oracle.ops.verification.framework.engine.task.TaskProcessAlive;
import oracle.ops.verification.framework.engine.task.TaskRunLevel;
import oracle.ops.verification.framework.engine.task.TaskShellLimits;
import oracle.ops.verification.framework.engine.task.TaskSwapSize;
import oracle.ops.verification.framework.engine.task.TaskUpgradeSuitability;
import oracle.ops.verification.framework.engine.task.TaskUserExistence;
import oracle.ops.verification.framework.engine.task.sTaskKernelParam;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.InvalidRangeManipulationException;
import oracle.ops.verification.framework.util.InvalidStepException;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.RangeOperator;
import oracle.ops.verification.framework.util.RangeType;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * A single shared instance whose fields are overwritten by every getTasks call, so the parser,
 * file and node list always belong to the most recent request.
 */
public class XmlTaskFactory {

  /**
   * Message catalogues for the error and warning texts below; the fallback warning comes from the
   * second bundle and all other messages from the first.
   */
  static private MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  static private MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  /**
   * Created on first use by getInstance and never replaced afterwards.
   */
  private static XmlTaskFactory m_xmlFactory = null;
  /**
   * These three fields are set at the start of getTasks and read by the private helpers while that
   * call builds its tasks.
   */
  private XmlParser m_xmlParser;
  private File m_xmlFile;
  private String[] m_xmlNodeList;

  /**
   * Lazily creates the instance, so the first call constructs it and every later call returns the
   * same object.
   */
  public static XmlTaskFactory getInstance() {
    if (m_xmlFactory == null) {
      m_xmlFactory = new XmlTaskFactory();
    }
    return m_xmlFactory;
  }

  /**
   * Private so instances can only be obtained through getInstance.
   */
  private XmlTaskFactory() {
  }

  // Defaults to PREREQ_CRS_INST
  public Task[] getTasks(String filePath, String systemId, String[] nodeList) throws XmlParserException, PreReqNotSupportedException {

    // Delegates with PREREQ_CRS_INST, which also makes the port availability check eligible,
    // subject to the other conditions in the full overload.
    return getTasks(VerificationType.PREREQ_CRS_INST, filePath, systemId, nodeList);
  }

  public Task[] getTasks(VerificationType vType, String filePath, String systemId, String[] nodeList) throws XmlParserException, PreReqNotSupportedException {
    // Treats the local node as not running CRS and gives no limited node list, so any port tasks
    // keep the full nodeList.
    return getTasks(vType, filePath, systemId, nodeList, false, null);
  }

  /**
   * Builds the tasks in a fixed order: generic system checks first, then OS-specific checks that
   * need a certified OS entry, and port checks last. Without OS reference data, outside a test
   * environment it returns only the generic tasks, and inside one it throws
   * PreReqNotSupportedException.
   */
  public Task[] getTasks(VerificationType vType, String filePath, String systemId, String[] nodeList, boolean isLocalNodeCRSRunning, String[] limitedAddDelNodeList) throws XmlParserException, PreReqNotSupportedException {

    if (Trace.isTraceEnabled()) {
      Trace.out("XmlTaskFactory.getTasks: " + " File Path = " + filePath + " , System ID = " + systemId + " Node List: " + VerificationUtil.strArr2List(nodeList));
    }
    // Stored before parsing because every helper below reads m_xmlNodeList to scope the tasks it
    // creates.
    m_xmlNodeList = nodeList;
    m_xmlFile = new File(filePath);
    m_xmlParser = new XmlParser(m_xmlFile);
    // The parsed model only exists after parse, so getCDMData must come after this call.
    m_xmlParser.parse(vType);
    CDMHost cdmHost = m_xmlParser.getCDMData();
    // A null model means the document root was not the expected element, and nothing can be built
    // without it.
    if (cdmHost == null) {
      Trace.out("ERROR: Invalid root element");
      String msg = this.s_msgBundle.getMessage("1108", false);
      throw new XmlParserException(msg);
    }
    Vector<CDMCertifiedSystems> csList = cdmHost.getCDMCertifiedSystems();
    // Both zero and more than one certified-systems entry are rejected, and the actual count goes
    // into the message, for example "2".
    if (csList.size() != 1) {
      String[] msgParams = { Integer.toString(csList.size()) };
      String msg = this.s_msgBundle.getMessage("1099", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    CDMCertifiedSystems cs = csList.elementAt(0);

    Vector<CDMSystem> cdmSystems = cdmHost.getCDMSystems();
    // The same exactly-one rule applies to the system entry whose generic constraints are turned
    // into tasks below.
    if (cdmSystems.size() != 1) {
      String[] msgParams = { Integer.toString(cdmSystems.size()) };
      String msg = s_msgBundle.getMessage("1100", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    CDMSystem cdmSystem = (CDMSystem)cdmSystems.elementAt(0);
    Vector<Task> tasksList = new Vector< Task>();

    // Memory Checks
    Vector<CDMMemoryConstraints> cdmMCList = cdmSystem.getCDMMemoryConstraints();
    // Memory constraints are optional, but there may be at most one; a count of two fails here
    // before any memory task is created.
    if (cdmMCList.size() > 1) {
      String[] msgParams = { Integer.toString(cdmMCList.size()) };
      String msg = s_msgBundle.getMessage("1101", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }

    // Each memory helper returns null when its own element is absent, so an entry may yield any
    // subset of the three memory tasks.
    if (cdmMCList.size() == 1) {
      CDMMemoryConstraints cdmMC = (CDMMemoryConstraints)cdmMCList.elementAt(0);
      TaskPhysicalMemory tpm = createTaskPhysicalMemory(cdmMC);
      if (tpm != null) {
        tasksList.add(tpm);
      }
      TaskAvailableMemory tam = createTaskAvailableMemory(cdmMC);
      if (tam != null) {
        tasksList.add(tam);
      }
      TaskSwapSize tss = createTaskSwapSize(cdmMC);
      if (tss != null) {
        tasksList.add(tss);
      }
    }

    // Space Checks
    TaskContainerFreeSpace tcfs = createTaskContainerFreeSpace(cdmSystem);
    // The container is null when the system has no space constraints, and then no free-space task
    // is added.
    if (tcfs != null) {
      tasksList.add(tcfs);
    }

    // Users & Groups
    Vector< CDMUserGroups> cdmUG = cdmSystem.getCDMUserGroups();
    // Each user-groups element adds its user, group and membership tasks in that order; the
    // helpers return empty lists rather than null, so addAll is always given a list.
    for (int ugIndex = 0; ugIndex < cdmUG.size(); ugIndex++) {
      List<TaskUserExistence> tueList = createTaskUserExistence( (CDMUserGroups)cdmUG.elementAt(ugIndex));
      List<Task> tgeList = createTaskGroupExistence( (CDMUserGroups)cdmUG.elementAt(ugIndex));
      List<Task> tgmList = createTaskGroupMembership( (CDMUserGroups)cdmUG.elementAt(ugIndex));
      tasksList.addAll(tueList);
      tasksList.addAll(tgeList);
      tasksList.addAll(tgmList);
    }

    // Run Level Check
    TaskRunLevel trl = createTaskRunLevel(cdmSystem);
    if (trl != null) {
      tasksList.add(trl);
    }

    // Shell limit tasks are only built on Unix systems; on other platforms the shell limit
    // constraints are not read at all.
    if ((new SystemFactory().CreateSystem()).isUnixSystem()) {
      // Shell Limit Check
      Vector< CDMShellLimitChecks> cdmSlc = cdmSystem.getCDMShellLimitChecks();
      for (int slcIndex = 0; slcIndex < cdmSlc.size(); slcIndex++) {
        TaskShellLimits[] tslList = createTaskShellLimits( (CDMShellLimitChecks)cdmSlc.elementAt(slcIndex));
        tasksList.addAll(Arrays.asList(tslList));
      }
    }

    // Process Alive Check
    Vector< CDMProcessChecks> cdmPC = cdmSystem.getCDMProcessChecks();
    // Each process-check element produces one TaskProcessAlive per listed process.
    for (int pcIndex = 0; pcIndex < cdmPC.size(); pcIndex++) {
      TaskProcessAlive[] tpaList = createTaskProcessAlive( (CDMProcessChecks)cdmPC.elementAt(pcIndex));
      tasksList.addAll(Arrays.asList(tpaList));
    }

    // Patch Levels : Source Home
    TaskOraclePatch[] sourceHomePatches = createHomeTaskOraclePatches(vType, cdmSystem.getSourceHomePatches());
    // Source home and destination home patches go through the same helper; an empty result adds
    // nothing.
    if ((sourceHomePatches != null) && (sourceHomePatches.length > 0)) {
      tasksList.addAll(Arrays.asList(sourceHomePatches));
    }

    // Patch Levels : Destination Home
    TaskOraclePatch[] destHomePatches = createHomeTaskOraclePatches(vType, cdmSystem.getDestinationHomePatches());
    if ((destHomePatches != null) && (destHomePatches.length > 0)) {
      tasksList.addAll(Arrays.asList(destHomePatches));
    }

    // RAC home patches use their own helper, which scopes each task to the nodes listed with that
    // patch instead of m_xmlNodeList.
    TaskOraclePatch[] racHomePatches = createRACHomeTaskOraclePatches(vType, cdmSystem.getRACHomePatches());
    if ((racHomePatches != null) && (racHomePatches.length > 0)) {
      tasksList.addAll(Arrays.asList(racHomePatches));
    }

    // Upgrade Suitability
    TaskUpgradeSuitability taskUpgradeSuitability = createUpgradeSuitability(cdmSystem);
    if (taskUpgradeSuitability != null) {
      tasksList.add(taskUpgradeSuitability);
    }
    /*--------------------------------
     *  All standard local checks above
     *--------------------------------
     * Now kernel & packages checks...
     */

    // Get Kernel/Packages constraints for certified OS System
    CDMOperatingSystem cdmOS = cs.getCDMOS(systemId);
    // The release string only appears in the messages below; when the variable is unset or blank,
    // the fixed default literal is used instead.
    String releaseVersion = CVUVariables.getValue(CVUVariableConstants.RELEASE);
    if (!VerificationUtil.isStringGood(releaseVersion)) {
      releaseVersion = "19.0";
    }
    // No certified OS entry matches systemId exactly, so the code looks for a fallback
    // distribution from the certified list before giving up on OS-specific checks.
    if (cdmOS == null) {
      boolean osRefDataAvailable = false;
      String osName = System.getProperty("os.name");
      String curOSDist = osName + " " + systemId;
      // Fall back logic for Platform Support
      // Find the system Id to be used instead of the one input
      List<String> osReleaseList;
      if (VerificationUtil.isPlatformLinux()) {
        // For Linux, look only in the OS releases that contain this release string
        osReleaseList = new ArrayList<String>();
        String sysId=systemId;
        // Removes every digit, so for example "OL8" becomes "OL" and matches any release in the
        // list that starts with "OL".
        sysId=sysId.replaceAll("[0-9]","");

        for (String osRelease : cs.getOSReleaseList()) {
        	// A stripped id starting with "OL" also accepts releases starting with "OEL", so both
        	// naming forms count as the same distribution family.
        	if (osRelease.startsWith(sysId) || (sysId.startsWith("OL") && osRelease.startsWith("OEL")))
	            osReleaseList.add(osRelease);
        }
      } else {
        osReleaseList = cs.getOSReleaseList();
      }
      Trace.out("OS release list: " + osReleaseList);
      if (!osReleaseList.isEmpty()) {
        // Takes the last entry in the order returned by getOSReleaseList, after Linux filtering,
        // as the candidate substitute.
        String systemIdToUse = osReleaseList.get(osReleaseList.size() - 1);
        Trace.out("Distribution ID to use " + systemIdToUse);
        // Check if is a lower version than the system Id we have
        if (VerificationUtil.isVersionPre(systemIdToUse, systemId) && !VerificationUtil.isCVUTestEnv()) {
          // Fallback allowed
          String osDistToUse = osName + " " + systemIdToUse;
          // Substitution only happens when the candidate version comes before the actual systemId
          // and this is not a test environment. A warning is raised through ReportUtil and the
          // candidate's OS entry is used for all kernel and package checks below.
          String msg = s_gMsgBundle.getMessage("0286",
              false, new String[] { releaseVersion, curOSDist, osDistToUse });
          Trace.out(msg);
          ReportUtil.processAlert(VerificationConstants.LSEP + ReportUtil.WARNING +
              VerificationConstants.LSEP + msg);
          cdmOS = cs.getCDMOS(systemIdToUse);
          osRefDataAvailable = true;
        }
      }
      // Without usable reference data the OS-specific checks cannot be built: a test environment
      // fails hard, and otherwise only the generic tasks collected so far are returned, so port
      // availability is also skipped.
      if (!osRefDataAvailable) {
        // Reference data not available
        if (VerificationUtil.isCVUTestEnv()) {
          String msg = s_msgBundle.getMessage("9811", true, new String[] { releaseVersion, curOSDist });
          Trace.out(msg);
          throw new PreReqNotSupportedException(msg);
        } else {
          // Allow caller to handle alert or a log
          VerificationUtil.traceAndLog("Ignoring the unavailability of Reference data for the OS distribution " + curOSDist);
          return tasksList.toArray( (new Task[tasksList.size()]));
        }
      }
    }

    // Architecture Check
    TaskArchitecture ta = createTaskArchitecture(cdmOS);
    // From here on cdmOS is the exact match or the accepted fallback, and each helper returns null
    // when its constraint is absent.
    if (ta != null) {
      tasksList.add(ta);
    }

    // Kernel Version
    TaskKernelVersion tkv = createTaskKernelVersion(cdmOS);
    if (tkv != null) {
      tasksList.add(tkv);
    }

    // Kernel Params Checks
    TaskContainerKernelParams tckp = createTaskContainerKernelParams(cdmOS);
    if (tckp != null) {
      tasksList.add(tckp);
    }

    // Package Checks
    TaskContainerPackages tcp = createTaskContainerPackages(cdmOS);
    if (tcp != null) {
      tasksList.add(tcp);
    }

    // OS Patches
    TaskOSPatch[] tosp = createTaskOSPatches(cdmOS);
    // OS patches are added as one task per listed patch, after the kernel parameter and package
    // containers.
    if (tosp != null) {
      tasksList.addAll(Arrays.asList(tosp));
    }
    // Port Availability
    if (!VerificationUtil.isUpgrade()
        && !VerificationUtil.isCRSSoftwareOnlyInstall() && !VerificationUtil.isCVUResource()
        && (
            (vType == VerificationType.PREREQ_CRS_INST)
            || (vType == VerificationType.BESTPRACTICE_PRE_CRS_INST)
            || (vType == VerificationType.PREREQ_SI_HA_INST)
            || (vType == VerificationType.PREREQ_NODE_ADD)
            )) {
     /*
      *  port check above is to be added only for verification type PREREQ_CRS_INST outside upgrade or non software mode
      *  During new install as well as Node add related original pre-checks
      */
      Trace.out("The verification type is " + vType.getID() + "\n With local node crs running status as " + isLocalNodeCRSRunning);

      // The enclosing condition allows port checks only outside upgrade, software-only install and
      // CVU resource runs, and only for the four listed verification types. This flag then decides
      // from the CRS state whether the check is still added.
      boolean addTaskPort = true;
      // A non-empty limited add/delete list takes priority over nodeList when deciding which nodes
      // are tested for the local node.
      String[] nodeListForTaskPort = (null != limitedAddDelNodeList && limitedAddDelNodeList.length > 0) ? limitedAddDelNodeList : nodeList;
      // When adding nodes while CRS runs locally, the check is dropped only if the local node is
      // one of the target nodes, compared case-insensitively. In every other case it is dropped
      // whenever CRS runs locally.
      if (vType == VerificationType.PREREQ_NODE_ADD && isLocalNodeCRSRunning) {
        // Pre-Add node scenario with CRS Running
        Trace.out("Pre-Node add scenario with local node CRS Running and node list as " + VerificationUtil.strArr2List(nodeListForTaskPort));
        VerificationLogData.logInfo("Pre-Node add scenario with local node CRS Running and node list as " + VerificationUtil.strArr2List(nodeListForTaskPort));
        try {
          String localNodeName = VerificationUtil.getLocalNodename();
          if (nodeListForTaskPort != null) {
            for(String node : nodeListForTaskPort) {
              if (node.equalsIgnoreCase(localNodeName)) {
                Trace.out("Local node " + localNodeName + " has CRS running and is also a part of nodeList " + VerificationUtil.strArr2List(nodeListForTaskPort) +
                  " for this check, hence not adding port availability check");
                VerificationLogData.logInfo("Local node " + localNodeName + " has CRS running and is also a part of nodeList " + VerificationUtil.strArr2List(nodeListForTaskPort) +
                   " for this check, hence not adding port availability check");
                addTaskPort=false;
                break;
              }
            }
          }
        } catch (NodelistNotFoundException e) {
          // When the local node name cannot be resolved, addTaskPort stays true and the port check
          // is still added.
          Trace.out("Caught NodelistNotFoundException : Ignored as nodelist node found");
        }
      } else {
        // For example, a fresh cluster install with isLocalNodeCRSRunning false keeps the port
        // check, and the same install with it true drops the check.
        addTaskPort = !isLocalNodeCRSRunning;
      }

      if (addTaskPort) {
        List<TaskPortAvail> tportList = createTaskPortAvail(cdmHost.getIpPortConstraint());
        // Each component yields at most one TaskPortAvail; when a limited list was given, every
        // task's node list is replaced with it, so only those nodes are probed.
        if(tportList!=null && tportList.size()>0){
	        for(TaskPortAvail tpa:tportList){
	            if(null != limitedAddDelNodeList && limitedAddDelNodeList.length > 0){
            	    Trace.out("Reseting the list of nodes for Port availability check, current node list to reset is  ("
            	              + VerificationUtil.strArr2List(tpa.getNodeList())
            	              + ") and new list of nodes to set is ("
            	              + VerificationUtil.strArr2List(limitedAddDelNodeList) + ")");
            	    VerificationLogData.log("Reseting the list of nodes for Port availability check, current node list to reset is  ("
            	                            + VerificationUtil.strArr2List(tpa.getNodeList())
            	                            + ") and new list of nodes to set is ("
            	                            + VerificationUtil.strArr2List(limitedAddDelNodeList) + ")");
            	    tpa.setNodeList(limitedAddDelNodeList);
            	    Trace.out("After reseting, the list of nodes for Port availability check is  ("
                              + VerificationUtil.strArr2List(tpa.getNodeList()) + ") ");
                    VerificationLogData.log("After reseting, the list of nodes for Port availability check is  ("
                                            + VerificationUtil.strArr2List(tpa.getNodeList()) + ") ");
            	  }
	        	   tasksList.add(tpa);
	        }
        }
      }
    }
    // The array keeps the insertion order, so tasks run in the same group order as they were added
    // above.
    return tasksList.toArray( (new Task[tasksList.size()]));
  }
  
  /**
   * Builds an upgrade suitability task only when the system declares a non-empty RANGE list of
   * source versions. The source home is the configured CRS home variable, or, when that is unset,
   * the ASM home found on the local node; null is returned if neither is known.
   */
  private TaskUpgradeSuitability createUpgradeSuitability(CDMSystem cdmSystem) throws XmlParserException {
    TaskUpgradeSuitability task = null;
    HashMap upgradeHash=cdmSystem.getUpgradeSuitabilityHash();
    // The RANGE entry is expected to hold a List of RangeOfValue built by the parser, and a
    // missing key simply skips the check.
    List<RangeOfValue> srcHomeRangeList = (List<RangeOfValue>)upgradeHash.get(CDMConstraintTypes.RANGE);
    if(srcHomeRangeList != null && srcHomeRangeList.size() > 0)
    {
      SeverityType severity = getSeverityAttributeValue((String)upgradeHash.get(CDMConstraintTypes.SEVERITY));
      String srcHome = CVUVariables.getValue(CVUVariableConstants.oracle_install_crs_configuredCRSHome);
      // When the destination version variable is unset, a fixed default version literal is passed
      // to the task.
      String destinationVersion = CVUVariables.getValue(CVUVariableConstants.DEST_VERSION) != null ? CVUVariables.getValue(CVUVariableConstants.DEST_VERSION): "19.0.0.0.0";
      if(srcHome == null)
      {
        // A Result for the local node is created only so that CVUHelperUtil can record its lookup
        // there while finding the ASM home.
        Result result = new Result(VerificationUtil.getLocalNode());
        String asmHome = CVUHelperUtil.getASMhome(result);
        if(asmHome == null)
        {
          Trace.out(5,"Source CRS Home was not passed; Could not determine ASM Home skipping upgrade suitability check");
          return null;
        }
        else
        {
          srcHome = asmHome;
        }
      }
      // The task always receives the severity from the same map, defaulting to CRITICAL, and the
      // node list of the current request.
      task = new TaskUpgradeSuitability(srcHome, srcHomeRangeList, destinationVersion);
      task.setSeverity(severity);
      task.setNodeList(m_xmlNodeList);
    }
    return task;
  }

 /**
  * The method would create list of TaskPortAvail objects
  */
  private List<TaskPortAvail> createTaskPortAvail(Hashtable<String, HashMap<String, HashMap<NetworkConstants.NetworkProtocol, NetworkConstants.NetworkType>>> portTable) {
	 
	 // Network details are only discovered when the caller supplied network information. In CLI
	 // mode this means NETWORK_LIST is set, otherwise that INTERCONNECT_LIST is a non-blank
	 // string.
	 boolean isNetWorkInfoAvailable = false;
	 ParamManager pm = null;
	 try {
		 pm = ParamManager.getInstance();
	    } catch (UninitializedParamManagerException e) {
		  Trace.out(e);
	    }
	 if (VerificationUtil.isCLIMode()) {
	      if(CVUVariables.getValue(CVUVariableConstants.NETWORK_LIST) != null) 
	          isNetWorkInfoAvailable = true;
	      else
	    	  isNetWorkInfoAvailable = false;
	 } else { 
	      if (VerificationUtil.isStringGood(CVUVariables.getValue(CVUVariableConstants.INTERCONNECT_LIST))) {
	    	  isNetWorkInfoAvailable = true;
	      } else {
	    	  isNetWorkInfoAvailable = false;
	      }
	 }
	 	Set<NetworkInfo> clusterNetworks = null;
	    if(isNetWorkInfoAvailable) {
	    	VerificationUtil.getLocalNode();
	    	ResultSet networksResultSet = new ResultSet();
	    	try{
	    		// If discovery returns an unusable set, its results are reported but the set is
	    		// still kept for classification. An exception leaves clusterNetworks null, so only
	    		// components that need no specific network type get tasks.
	    		clusterNetworks = NetworkUtility.getNetworkInfo(networksResultSet);
	    		if (!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
	    			Trace.out("Could not discover the network details successfully while creating TaskPortAvail objects");
	    			NetworkUtility.reportResultSet(networksResultSet, null, false);
	    		}
	    	}catch(CVUException cvuEx){
	    		String errorMessage = cvuEx.getMessage();
	            Trace.out("Exception occured while getting network information. msg=" + errorMessage);
	            VerificationLogData.logInfo(errorMessage);
	            ReportUtil.printError(errorMessage); 
	    	}
	   }
	   // An empty list, not null, is returned when the port table is null or empty, so the
	   // caller's size check simply adds nothing.
	   List<TaskPortAvail> tPortList = new ArrayList<TaskPortAvail>();
	   if(portTable != null && portTable.size() > 0) {
		   
	      // The table maps component to port to protocol to network type; the type is decided per
	      // component, across all of its ports.
	      Set<String> components = portTable.keySet();
	      for(String comp : components) {
		      HashMap<String, HashMap<NetworkConstants.NetworkProtocol, NetworkConstants.NetworkType>> portMap = portTable.get(comp);
		      // Starts as ALL, and any non-null type found overwrites it, so when several entries
		      // carry a type the one visited last in HashMap iteration order decides.
		      NetworkConstants.NetworkType netWorkTypeForComponent = NetworkConstants.NetworkType.ALL;
		      Set<String> ports = portMap.keySet();
		      for(String port : ports) {
			      HashMap<NetworkConstants.NetworkProtocol, NetworkConstants.NetworkType> protoTypeMap = portMap.get(port);
			      if(null != protoTypeMap) {
				      Set<NetworkConstants.NetworkProtocol> protoTypes = protoTypeMap.keySet();
				      for(NetworkConstants.NetworkProtocol proto : protoTypes) {
				    	  if(null != protoTypeMap.get(proto)) {
				    		  netWorkTypeForComponent = protoTypeMap.get(proto);
				    	  }
				      }
			      }
		      }
		      // With a specific type and known networks, the task is added only if that type was
		      // classified on the cluster. ALL always gets a task, and a specific type with no
		      // discovered networks gets none.
		      if(clusterNetworks != null && netWorkTypeForComponent != NetworkConstants.NetworkType.ALL) {
		    	  if(NetworkUtility.isNetworkTypeClassified(clusterNetworks, netWorkTypeForComponent)) {
		    		  tPortList.add(new TaskPortAvail(m_xmlNodeList, comp, portMap));
		    	  } else {
		    		  VerificationUtil.traceAndLog("Not adding port check for component " + comp + " as the required network type " + netWorkTypeForComponent + " was not classified in network information");
		    	  }
		      } else if(netWorkTypeForComponent == NetworkConstants.NetworkType.ALL) {
		    	  tPortList.add(new TaskPortAvail(m_xmlNodeList, comp, portMap));
			  }
	      }
	   }
	   return tPortList;
  }

  /**
   * Returns null when the memory entry has no physical memory element. VALUE is required, RIM is
   * optional and uses the same unit, and a missing relax percentage means no relaxation.
   */
  private TaskPhysicalMemory createTaskPhysicalMemory(CDMMemoryConstraints cdmMC) throws XmlParserException {
    HashMap pmem = cdmMC.getPhyMemory();
    if (pmem == null) {
      return null;
    }
    int relaxFactor = 0;
    String value = (String)pmem.get(CDMConstraintTypes.VALUE);
    String rim = (String)pmem.get(CDMConstraintTypes.RIM);
    String units = (String)pmem.get(CDMConstraintTypes.UNIT);
    SeverityType severity = getSeverityAttributeValue((String)pmem.get(CDMConstraintTypes.SEVERITY));
    String relaxFactorPercent = (String)pmem.get(CDMConstraintTypes.RELAX_PERCENTAGE);
    // The unit is resolved before the try block, so a missing or unknown unit fails with its own
    // message instead of the number-format message below.
    StorageUnit su = getStorageUnits(units);
    try {
      if (VerificationUtil.isStringGood(relaxFactorPercent)) {
        relaxFactor = Integer.parseInt(relaxFactorPercent);
      }
      // For example VALUE "8", UNIT "GB" and relax "10" give a required size of 8 GB with a relax
      // factor of 10.
      TaskPhysicalMemory tpm = new TaskPhysicalMemory(new StorageSize(Double.parseDouble(value), su), relaxFactor);
      if (rim != null) {
        tpm.setRimValue(new StorageSize(Double.parseDouble(rim), su));
      }
      tpm.setSeverity(severity);
      tpm.setNodeList(m_xmlNodeList);
      return tpm;
    }
    catch (NumberFormatException nfe) {
      String[] msgParams = { value, CDMConstraintTypes.VALUE, CDMConstraintTypes.PHYSICAL_MEMORY };
      String msg = s_msgBundle.getMessage("1095", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg, nfe);
    }
  }

  /**
   * Works like the physical memory helper but reads the available memory element, and returns null
   * when that element is absent.
   */
  private TaskAvailableMemory createTaskAvailableMemory(CDMMemoryConstraints cdmMC) throws XmlParserException {
    HashMap amem = cdmMC.getAvailMemory();
    if (amem == null) {
      return null;
    }
    int relaxFactor = 0;
    String value = (String)amem.get(CDMConstraintTypes.VALUE);
    String rim = (String)amem.get(CDMConstraintTypes.RIM);
    String units = (String)amem.get(CDMConstraintTypes.UNIT);
    StorageUnit su = getStorageUnits(units);
    SeverityType severity = getSeverityAttributeValue((String)amem.get(CDMConstraintTypes.SEVERITY));
    String relaxFactorPercent = (String)amem.get(CDMConstraintTypes.RELAX_PERCENTAGE);
    try {
      if (VerificationUtil.isStringGood(relaxFactorPercent)) {
        relaxFactor = Integer.parseInt(relaxFactorPercent);
      }
      // RIM is applied only when present and shares the unit of VALUE.
      TaskAvailableMemory tam = new TaskAvailableMemory(new StorageSize(Double.parseDouble(value), su), relaxFactor);
      if (rim != null) {
        tam.setRimValue(new StorageSize(Double.parseDouble(rim), su));
      }
      tam.setSeverity(severity);
      tam.setNodeList(m_xmlNodeList);
      return tam;
    }
    catch (NumberFormatException nfe) {
      String[] msgParams = { value, CDMConstraintTypes.VALUE, CDMConstraintTypes.AVAILABLE_MEMORY };
      String msg = s_msgBundle.getMessage("1095", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg, nfe);
    }
  }

  /**
   * Swap can be given either as a single value with optional min and max limits or as a set of
   * steps. The single-value form is checked first and wins when both are present; with neither,
   * null is returned.
   */
  private TaskSwapSize createTaskSwapSize(CDMMemoryConstraints cdmMC) throws XmlParserException {
    int relaxFactor = 0;
    HashMap swapMem = cdmMC.getSwapMemory();
    if (swapMem != null) {  	 
      String value = (String)swapMem.get(CDMConstraintTypes.VALUE);
      String rim = (String)swapMem.get(CDMConstraintTypes.RIM);
      String units = (String)swapMem.get(CDMConstraintTypes.UNIT);
      String minValue = (String)swapMem.get(CDMConstraintTypes.MIN_VALUE);
      String minUnits = (String)swapMem.get(CDMConstraintTypes.MIN_UNIT);
      String maxValue = (String)swapMem.get(CDMConstraintTypes.MAX_VALUE);
      String maxUnits = (String)swapMem.get(CDMConstraintTypes.MAX_UNIT);
      SeverityType severity = getSeverityAttributeValue((String)swapMem.get(CDMConstraintTypes.SEVERITY));
      String relaxFactorPercent = (String)swapMem.get(CDMConstraintTypes.RELAX_PERCENTAGE);
      StorageUnit su = getStorageUnits(units);
      try {
        if (VerificationUtil.isStringGood(relaxFactorPercent)) {
          relaxFactor = Integer.parseInt(relaxFactorPercent);
        }
        // Min and max limits may use their own units, each resolved separately, unlike RIM, which
        // shares the main unit.
        TaskSwapSize tss = new TaskSwapSize(new StorageSize(Double.parseDouble(value), su), relaxFactor);
        tss.setSeverity(severity);
        tss.setNodeList(m_xmlNodeList);
        if (rim != null) {
          tss.setRimValue(new StorageSize(Double.parseDouble(rim), su));
        }
        if (minValue != null) {
          tss.setMinSwapSize(new StorageSize(Double.parseDouble(minValue), getStorageUnits(minUnits)));
        }
        if (maxValue != null) {
          tss.setMaxSwapSize(new StorageSize(Double.parseDouble(maxValue), getStorageUnits(maxUnits)));
        }
        return tss;
      }
      catch (NumberFormatException nfe) {
        String[] msgParams = { value, CDMConstraintTypes.VALUE, CDMConstraintTypes.SWAP_SIZE };
        String msg = s_msgBundle.getMessage("1095", false, msgParams);
        Trace.out(msg);
        throw new XmlParserException(msg, nfe);
      }

    }

    // Stepped form: every step element is added to one shared TaskSwapSize created from the first
    // step.
    Vector<HashMap<String, String>> swapElems = cdmMC.getSwapMemorySteps();
    if (swapElems == null) {
      return null;
    }
    TaskSwapSize tss = null;
    for (int i = 0; i < swapElems.size(); i++) {
      HashMap<String, String> swapElem = swapElems.elementAt(i);

      // If not created already, create the TaskSwapSizeObj.
      // Do this for the first step ONLY as the following 
      // attributes are part of the <multiple> tag and should 
      // be specified only once for all the <steps> in that tag.
      if (tss == null) {
        // Only the first step's severity, relax percentage, name and min/max limits are read, so
        // these values in later steps have no effect.
        SeverityType severity = getSeverityAttributeValue((String)swapElem.get(CDMConstraintTypes.SEVERITY));
        String relaxFactorPercent = (String)swapElem.get(CDMConstraintTypes.RELAX_PERCENTAGE);
        if (VerificationUtil.isStringGood(relaxFactorPercent)) {
          relaxFactor = Integer.parseInt(relaxFactorPercent);
        }

        // Create a TaskSwapSizeObject
        tss = new TaskSwapSize(swapElem.get(CDMConstraintTypes.NAME), relaxFactor);

        // Set Severity
        tss.setSeverity(severity);

        // Set Min& Max Limits
        String minValue = (String)swapElem.get(CDMConstraintTypes.MIN_VALUE);
        String minUnits = (String)swapElem.get(CDMConstraintTypes.MIN_UNIT);
        String maxValue = (String)swapElem.get(CDMConstraintTypes.MAX_VALUE);
        String maxUnits = (String)swapElem.get(CDMConstraintTypes.MAX_UNIT);
        if (minValue != null) {
          // The min and max limits bound the swap requirement computed from the steps and use
          // their own unit attributes.
          tss.setMinSwapSize(new StorageSize(Double.parseDouble(minValue), getStorageUnits(minUnits)));
        }
        if (maxValue != null) {
          tss.setMaxSwapSize(new StorageSize(Double.parseDouble(maxValue), getStorageUnits(maxUnits)));
        }
      }

      /*
       *  Now add each of the <step>s to the Swap size.
       */

      addTaskSwapSizeStep(swapElem, tss);
    }

    // Reached when the step vector exists but is empty, which is reported as a missing definition
    // for the swap size constraint.
    if (tss == null) {
      String[] msgParams = { CDMConstraintTypes.SWAP_SIZE };
      String msg = s_msgBundle.getMessage("1110", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    return tss;
  }

  /**
   * Turns one swap step into a range plus a multiplier and appends it to the task. All bounds
   * share the step's UNIT, and exactly one of VALUE or the bound attributes must be given, as
   * manipulateRange enforces.
   */
  private void addTaskSwapSizeStep(HashMap<String, String> swapElem, TaskSwapSize tss) throws XmlParserException {
    // Get Parameter Name
    String paramName = (String)swapElem.get(CDMConstraintTypes.NAME);

    // Get Units
    String units = (String)swapElem.get(CDMConstraintTypes.UNIT);
    StorageUnit su = getStorageUnits(units);

    // Get RangeOfValue
    RangeOfValue r = new RangeOfValue(RangeType.STORAGE_SIZE);
    StorageSize valueSS = null;
    StorageSize atleastSS = null;
    StorageSize atmostSS = null;
    StorageSize gthanSS = null;
    StorageSize lthanSS = null;
    String value = swapElem.get(CDMConstraintTypes.VALUE);
    String atleast = swapElem.get(CDMConstraintTypes.ATLEAST);
    String atmost = swapElem.get(CDMConstraintTypes.ATMOST);
    String gthan = swapElem.get(CDMConstraintTypes.GREATER_THAN);
    String lthan = swapElem.get(CDMConstraintTypes.LESS_THAN);

    try {
      // Only the attributes present are parsed; absent ones stay null so manipulateRange can tell
      // which bounds were given.
      if (value != null) {
        valueSS = new StorageSize(Double.parseDouble(value), su);
      }
      if (atleast != null) {
        atleastSS = new StorageSize(Double.parseDouble(atleast), su);
      }
      if (atmost != null) {
        atmostSS = new StorageSize(Double.parseDouble(atmost), su);
      }
      if (gthan != null) {
        gthanSS = new StorageSize(Double.parseDouble(gthan), su);
      }
      if (lthan != null) {
        lthanSS = new StorageSize(Double.parseDouble(lthan), su);
      }
    }
    catch (NumberFormatException nfe) {
      throw new XmlParserException(nfe.getMessage(), nfe);
    }

    try {
      // For example atleast "2" and atmost "16" with unit "GB" give a range of at least 2 GB and
      // at most 16 GB.
      manipulateRange(r, valueSS, atleastSS, atmostSS, gthanSS, lthanSS, false);
    }
    catch (InvalidRangeManipulationException irme) {
      throw new XmlParserException(irme.getMessage(), irme);
    }

    // Get Step Multiple
    String multiple = (String)swapElem.get(CDMConstraintTypes.MULTIPLE);
    Float multipleF;
    try {
      multipleF = Float.parseFloat(multiple);
    }
    catch (NumberFormatException nfe) {
      String[] msgParams = { multiple, CDMConstraintTypes.MULTIPLE, CDMConstraintTypes.STEP };
      String msg = s_msgBundle.getMessage("1097", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg, nfe);
    }

    try {
      tss.addStep(paramName, r, su, multipleF.floatValue());
    }
    catch (InvalidStepException ise) {
      throw new XmlParserException(ise.getMessage(), ise);
    }
  }

  /**
   * Returns null when there are no space constraints; otherwise it fills one container with every
   * install location and then generates its per-location free-space tasks.
   */
  private TaskContainerFreeSpace createTaskContainerFreeSpace(CDMSystem cdmSystem) throws XmlParserException {
    if (Trace.isLevelEnabled(2)) {
      Trace.out("Entry");
    }
    Vector<CDMSpaceConstraints> cdmSCList = cdmSystem.getCDMSpaceConstraints();
    if (cdmSCList.size() == 0) {
      return null;
    }

    TaskContainerFreeSpace tcfs = new TaskContainerFreeSpace(m_xmlNodeList);
    for (int i = 0; i < cdmSCList.size(); i++) {
      CDMSpaceConstraints cdmSC = (CDMSpaceConstraints)cdmSCList.elementAt(i);
      addFreeSpaceLoc(cdmSC, tcfs);
    }
    // Must run after all locations are added, because the task list is generated from the
    // accumulated path details.
    tcfs.generateTaskFreeSpaceList();
    if (Trace.isLevelEnabled(2)) {
      Trace.out("Exit");
    }
    return tcfs;
  }

  private void addFreeSpaceLoc(CDMSpaceConstraints cdmSC, TaskContainerFreeSpace tcfs) throws XmlParserException {
    // The relax factor is reset for each location, so a location without its own percentage
    // uses no relaxation.
    int relaxFactor = 0;
    if (Trace.isLevelEnabled(2)) {
      Trace.out("Entry");
    }
    /*
     *  Find CRS home and CHMOS install location if they exist.
     *  If they do then add their sizes up to get final CRS home
     *  space requirement. (updateSpaceReqForCHMOS())
     */
    updateSpaceReqForCHMOS(cdmSC);
    
    // Works from the locations left after the CHM_OS merge, and the visit order follows Hashtable
    // iteration order.
    Hashtable<String, HashMap> installLocs = cdmSC.getInstallLocations();
    Iterator<HashMap> iter = installLocs.values().iterator();
    // The loop runs installLocs.size() times and takes the next iterator value each time, so it
    // visits every location exactly once.
    for (int i = 0; i < installLocs.size(); i++) {
      HashMap installLoc = (HashMap)iter.next();
      String sUnits = (String)installLoc.get(CDMConstraintTypes.UNIT);
      String sTemp = (String)installLoc.get(CDMConstraintTypes.TEMP);
      String sSize = (String)installLoc.get(CDMConstraintTypes.SIZE);
      String rim = (String)installLoc.get(CDMConstraintTypes.RIM);
      String sVar = (String)installLoc.get(CDMConstraintTypes.VAR);
      String sVal = (String)installLoc.get(CDMConstraintTypes.VALUE);
      SeverityType severity = getSeverityAttributeValue((String)installLoc.get(CDMConstraintTypes.SEVERITY));
      String relaxFactorPercent = (String)installLoc.get(CDMConstraintTypes.RELAX_PERCENTAGE);
      relaxFactor = 0;
      if (VerificationUtil.isStringGood(relaxFactorPercent)) {
        relaxFactor = Integer.parseInt(relaxFactorPercent);
      }
      StorageUnit su = getStorageUnits(sUnits);

      /*
       *  Location can be specified either as a location (a 'value') or
       *  as an address variable (a 'var'). Get the location.
       */
      String loc = null;

      // A location may name either a variable or a literal path but not both; an empty string on
      // either side does not count as given.
      if ( (sVar != null) && (!sVar.equals("")) && (sVal != null) && (!sVal.equals(""))) {
        String[] msgParams = { CDMConstraintTypes.LOC };
        String msg = s_msgBundle.getMessage("1109", false, msgParams);
        Trace.out(msg);
        throw new XmlParserException(msg);
      }

      // Variable locations are resolved at run time, and a variable with no usable value silently
      // drops that location rather than failing.
      if (sVar != null) {
        loc = CVUVariables.getValue(sVar);
        if (!VerificationUtil.isStringGood(loc)) {
          // No worries. Just ignore this location check.
          if (Trace.isLevelEnabled(1)) {
            Trace.out("Value for variable " + sVar + " returned null, skipping loc tag.");
          }
          continue;
        }
        // During upgrade, skip an already existing CRS home
        if (VerificationUtil.isUpgrade() && sVar.equalsIgnoreCase(CVUVariableConstants.CRS_HOME.toString())) {
          // Only an existing directory is skipped; a CRS home path that does not exist yet is
          // still checked during upgrade.
          File crsHomePath = new File(loc);
          if (crsHomePath.exists()) {
            Trace.out("Skipping the free space check for an existing/configured CRS home ("+loc+") during upgrade.");
            continue; 
          }
        }
      } else if (sVal != null) {
          loc = sVal;
      }

      try {
        // SIZE is required; RIM falls back to SIZE when blank, so a location without RIM checks
        // the same amount twice.
        Double sSizeDbl = new Double(sSize);
        Double rimSizeDbl = sSizeDbl;
        if(VerificationUtil.isStringGood(rim)) {
             try {
               rimSizeDbl = new Double(rim);
             } catch(NumberFormatException rnfe) {
                   String[] msgParams = {rim, CDMConstraintTypes.RIM, CDMConstraintTypes.SPACE};
                   String msg = s_msgBundle.getMessage("1097", false, msgParams);
                   Trace.out(msg);
                   throw new XmlParserException(msg, rnfe);
             }
        }
        // TEMP is true only for a case-insensitive "true"; any other value, or none, marks the
        // location as non-temporary.
        tcfs.addPathDetails(loc, new StorageSize(sSizeDbl.doubleValue(), su), new StorageSize(rimSizeDbl.doubleValue(), su), Boolean.parseBoolean(sTemp), severity, relaxFactor);
      }
      catch (NumberFormatException nfe) {
        // Catches a bad SIZE; a bad RIM is already turned into its own XmlParserException inside
        // the nested try.
        String[] msgParams = { sSize, CDMConstraintTypes.SIZE, CDMConstraintTypes.SPACE };
        String msg = s_msgBundle.getMessage("1097", false, msgParams);
        Trace.out(msg);
        throw new XmlParserException(msg, nfe);
      }
    }
    if (Trace.isLevelEnabled(2)) {
      Trace.out("Exit");
    }
  }
  
  /**
   * Folds the CHM_OS space requirement, counted once per node, into the
   * CRS_HOME space requirement and drops the separate CHM_OS location.
   * 
   * @param cdmSC
   *        CDMSpaceConstraints instance
   */
  private void updateSpaceReqForCHMOS(CDMSpaceConstraints cdmSC) throws XmlParserException {
    // Runs only when both locations exist. For example CRS_HOME 6000 MB, CHM_OS 500 MB and 3 nodes
    // give 500 × 3 + 6000 = 7500 MB, stored as SIZE "7500.0" in the CRS_HOME unit.
    if (cdmSC.hasInstallLocation("CRS_HOME") && cdmSC.hasInstallLocation("CHM_OS")) {
      // Defaults to one node when the static node list is missing, empty or cannot be read.
      int numOfNodes = 1;
      try {
        String nodeList[] = VerificationUtil.getStaticNodelist();
        if (nodeList != null && nodeList.length > 0) {
          numOfNodes = nodeList.length;
        }
      } catch (NodelistNotFoundException e) {
        Trace.out(5,"Failed to retrieve static nodeList ERROR Details - " + e.getMessage());
      }
      // Use the requested node count when it exceeds the static node list.
      if ((m_xmlNodeList != null) && (numOfNodes < m_xmlNodeList.length)) {
        numOfNodes = m_xmlNodeList.length;
      }
      
      HashMap crsHomeSpaceDetails = cdmSC.getInstallLocation("CRS_HOME");
      String crsHomeUnits = (String)crsHomeSpaceDetails.get(CDMConstraintTypes.UNIT);
      String crsHomeSize = (String)crsHomeSpaceDetails.get(CDMConstraintTypes.SIZE);
      StorageUnit crsHomesu = getStorageUnits(crsHomeUnits);
      // SIZE must be numeric for both locations; a bad value raises NumberFormatException here
      // rather than an XmlParserException.
      Double crsHomeSizeDbl = new Double(crsHomeSize);
      StorageSize crsHomeStorageSize = new StorageSize(crsHomeSizeDbl.doubleValue(),
                                                       crsHomesu);
    
      HashMap chmOsSpaceDetails = cdmSC.getInstallLocation("CHM_OS");
      String chmOsUnits = (String)chmOsSpaceDetails.get(CDMConstraintTypes.UNIT);
      String chmOsSize = (String)chmOsSpaceDetails.get(CDMConstraintTypes.SIZE);
      StorageUnit chmOssu = getStorageUnits(chmOsUnits);
      Double chmOsSizeDbl = new Double(chmOsSize);
      StorageSize chmOsStorageSize = new StorageSize(chmOsSizeDbl.doubleValue(),
                                                       chmOssu);
    
      // A zero accumulator to which the CHM_OS size is added once per node and then the CRS_HOME
      // size once.
      StorageSize totalChmOsReqSize = new StorageSize(0.0, StorageUnit.MBYTE);
      
      for (int i=0; i<numOfNodes; i++) {
        totalChmOsReqSize.add(chmOsStorageSize);
      } 
      totalChmOsReqSize.add(crsHomeStorageSize);
      
      // Converted back to the CRS_HOME unit so that the UNIT attribute copied into the new entry
      // still matches the number.
      String finalSize = Double.toString(totalChmOsReqSize.sizeIn(crsHomesu));
      cdmSC.removeInstallLocation("CRS_HOME");
      cdmSC.removeInstallLocation("CHM_OS");
      // The merged entry passes null for RIM, so addFreeSpaceLoc falls back to the combined SIZE;
      // value, temp, unit, severity and relax percentage are copied from the old CRS_HOME entry.
      cdmSC.addInstallLocation("CRS_HOME", 
                               (String)crsHomeSpaceDetails.get(CDMConstraintTypes.VALUE),
                               (String)crsHomeSpaceDetails.get(CDMConstraintTypes.TEMP),
                               finalSize,
                               null,
                               (String)crsHomeSpaceDetails.get(CDMConstraintTypes.UNIT),
                               (String)crsHomeSpaceDetails.get(CDMConstraintTypes.SEVERITY),
                               (String)crsHomeSpaceDetails.get(CDMConstraintTypes.RELAX_PERCENTAGE));
    }
  }

  /**
   * One user existence task per user entry, each with its own severity; an empty vector gives an
   * empty list.
   */
  private List<TaskUserExistence> createTaskUserExistence(CDMUserGroups cdmUG) throws XmlParserException {
    Vector<HashMap<String, String>> users = cdmUG.getUserConstraints();
    List<TaskUserExistence> tuelist = new ArrayList< TaskUserExistence>();

    for (int i = 0; i < users.size(); i++) {
      HashMap<String, String> userMap = (HashMap<String, String>)users.elementAt(i);
      SeverityType severity = getSeverityAttributeValue( (String)userMap.get(CDMConstraintTypes.SEVERITY));
      String user = (String)userMap.get(CDMConstraintTypes.USER_VALUE);
      //user check
      TaskUserExistence tue = TaskUserExistence.generate(user, m_xmlNodeList);
      tue.setSeverity(severity);
      tuelist.add(tue);
    }
    return tuelist;
  }

  /**
   * Entries with a blank group name are skipped, so the returned list can be shorter than the
   * number of group entries.
   */
  private List<Task> createTaskGroupExistence(CDMUserGroups cdmUG) throws XmlParserException {
    Vector<HashMap<String, String>> groups = cdmUG.getGroupConstraints();
    TaskGroupExistence[] tgeList = new TaskGroupExistence[groups.size()];
    List<Task> retTasks = new Vector< Task>();

    for (int i = 0; i < groups.size(); i++) {
      HashMap<String, String> groupMap = (HashMap<String, String>)groups.elementAt(i);
      String group = (String)groupMap.get(CDMConstraintTypes.GROUP_VALUE);
      SeverityType severity = getSeverityAttributeValue( (String)groupMap.get(CDMConstraintTypes.SEVERITY));
      if (VerificationUtil.isStringGood(group)) {
        tgeList[i] = TaskGroupExistence.generate(group, m_xmlNodeList);
        tgeList[i].setSeverity(severity);
        retTasks.add(tgeList[i]);
      }
    }
    return retTasks;
  }

  /**
   * One membership task per user/group pair; ACTIVE is true only for a case-insensitive "true".
   */
  private List<Task> createTaskGroupMembership(CDMUserGroups cdmUG) throws XmlParserException {
    Vector<HashMap<String, String>> groups = cdmUG.getUserGroups();
    TaskGroupMembership[] tgmList = new TaskGroupMembership[groups.size()];
    List<Task> retTasks = new Vector<Task>();
    for (int i = 0; i < groups.size(); i++) {
      HashMap<String, String> groupMap = (HashMap<String, String>)groups.elementAt(i);
      String user = (String)groupMap.get(CDMConstraintTypes.USER_VALUE);
      String group = (String)groupMap.get(CDMConstraintTypes.GROUP_VALUE);
      SeverityType severity = getSeverityAttributeValue( (String)groupMap.get(CDMConstraintTypes.SEVERITY));
      String active =  groupMap.get(CDMConstraintTypes.ACTIVE);
      tgmList[i] = TaskGroupMembership.generate(user, group,Boolean.parseBoolean(active), m_xmlNodeList);
      tgmList[i].setSeverity(severity);
      retTasks.add(tgmList[i]);
    }
    return retTasks;
  }

  /**
   * Returns null when no run level check is defined; VALUE holds the list of accepted run levels
   * built by the parser.
   */
  private TaskRunLevel createTaskRunLevel(CDMSystem cdmSystem) throws XmlParserException {
    HashMap runLevel = cdmSystem.getRunLevelCheck();
    if (runLevel == null) {
      return null;
    }
    List<Integer> runLevels = (List<Integer>)runLevel.get(CDMConstraintTypes.VALUE);
    SeverityType severity = getSeverityAttributeValue( (String)runLevel.get(CDMConstraintTypes.SEVERITY));
    TaskRunLevel trl = new TaskRunLevel(runLevels);
    trl.setSeverity(severity);
    trl.setNodeList(m_xmlNodeList);
    return trl;
  }

  /**
   * Can build up to six tasks: hard and soft limits for file descriptors, max processes and stack
   * size, each with its default expected value. A task is built only when its limit list is
   * non-null and kept only when isLimitApplicable finds a login shell limit on the nodes.
   */
  private TaskShellLimits[] createTaskShellLimits(CDMShellLimitChecks cdmSlc) throws XmlParserException {

    // Get the soft and hard shell limit checks
    List<TaskShellLimits.ShellLimitData> fdSoftLimits = cdmSlc.getSoftFileDescriptorLimits();
    List<TaskShellLimits.ShellLimitData> fdHardLimits = cdmSlc.getHardFileDescriptorLimits();
    List<TaskShellLimits.ShellLimitData> mpSoftLimits = cdmSlc.getSoftMaxProcessLimits();
    List<TaskShellLimits.ShellLimitData> mpHardLimits = cdmSlc.getHardMaxProcessLimits();
    List<TaskShellLimits.ShellLimitData> stackSoftLimits = cdmSlc.getSoftStackLimits();
    List<TaskShellLimits.ShellLimitData> stackHardLimits = cdmSlc.getHardStackLimits();
    //get default expected limit values
    TaskShellLimits.ShellLimitValue defaultExpectedFileDescSoft = cdmSlc.getDefaultExpectedFileDescLimits(ShellLimitType.SOFT);
    TaskShellLimits.ShellLimitValue defaultExpectedFileDescHard = cdmSlc.getDefaultExpectedFileDescLimits(ShellLimitType.HARD);
    TaskShellLimits.ShellLimitValue defaultExpectedMaxProcSoft = cdmSlc.getDefaultExpectedMaxProcLimits(ShellLimitType.SOFT);
    TaskShellLimits.ShellLimitValue defaultExpectedMaxProccHard = cdmSlc.getDefaultExpectedMaxProcLimits(ShellLimitType.HARD);
    TaskShellLimits.ShellLimitValue defaultExpectedStackSoft = cdmSlc.getDefaultExpectedStackLimits(ShellLimitType.SOFT);
    TaskShellLimits.ShellLimitValue defaultExpectedStackHard = cdmSlc.getDefaultExpectedStackLimits(ShellLimitType.HARD);

    List<TaskShellLimits> tslList = new ArrayList<TaskShellLimits> ();
    TaskShellLimits task = null;

    // For each resource the hard-limit task is considered before the soft-limit task, which fixes
    // their order in the result.
    if (fdHardLimits != null) {
      Trace.out("Checking if Task shell Limit for Hard Limit - Maximum File Descriptors "
          + "is applicable for login shell on current set of nodes");
      // The node list goes to the constructor and again through setNodeList, so the applicability
      // check and the task share the same node scope.
      task = new TaskShellLimits(m_xmlNodeList, ShellLimitType.HARD, ShellResourceType.MAX_FILEDESC, 
          defaultExpectedFileDescHard, fdHardLimits);
      task.setNodeList(m_xmlNodeList);
      if(task.isLimitApplicable()) {
        Trace.out("Adding the task as applicable login shell for Hard Limit - "
            + "Maximum File Descriptors was found on one or more nodes");
        tslList.add(task);
      } else {
        Trace.out("Not adding Task shell Limit for Hard Limit - Maximum File Descriptors "
            + "as there is no default limit available for the login shell(s) on nodes.");
      }
    }

    if (fdSoftLimits != null) {
      Trace.out("Checking if Task shell Limit for Soft Limit - Maximum File Descriptors "
          + "is applicable for login shell on current set of nodes");
      task = new TaskShellLimits(m_xmlNodeList, ShellLimitType.SOFT, ShellResourceType.MAX_FILEDESC, 
          defaultExpectedFileDescSoft, fdSoftLimits);
      task.setNodeList(m_xmlNodeList);
      if(task.isLimitApplicable()) {
        Trace.out("Adding the task as applicable login shell for Soft Limit - "
            + "Maximum File Descriptors was found on one or more nodes");
        tslList.add(task);
      } else {
        Trace.out("Not adding Task shell Limit for Soft Limit - Maximum File Descriptors "
            + "as there is no default limit available for the login shell(s) on nodes.");
      }
    }

    if(mpHardLimits != null) {
      Trace.out("Checking if Task shell Limit for Hard Limit - Maximum user processes "
          + "is applicable for login shell on current set of nodes");
      task = new TaskShellLimits(m_xmlNodeList, ShellLimitType.HARD, ShellResourceType.MAX_PROC, 
          defaultExpectedMaxProccHard, mpHardLimits);
      task.setNodeList(m_xmlNodeList);
      if(task.isLimitApplicable()) {
        Trace.out("Adding the task as applicable login shell for Hard Limit - "
            + "Maximum user processes was found on one or more nodes");
        tslList.add(task);
      } else {
        Trace.out("Not adding Task shell Limit for Hard Limit - Maximum user processes "
            + "as there is no default limit available for the login shell(s) on nodes.");
      }
    }

    if(mpSoftLimits !=  null) {
      Trace.out("Checking if Task shell Limit for Soft Limit - Maximum user processes "
          + "is applicable for login shell on current set of nodes");
      task = new TaskShellLimits(m_xmlNodeList, ShellLimitType.SOFT, ShellResourceType.MAX_PROC, 
          defaultExpectedMaxProcSoft, mpSoftLimits);
      task.setNodeList(m_xmlNodeList);
      if(task.isLimitApplicable()) {
        Trace.out("Adding the task as applicable login shell for Soft Limit - "
            + "Maximum user processes was found on one or more nodes");
        tslList.add(task);
      } else {
        Trace.out("Not adding Task shell Limit for Soft Limit - Maximum user processes "
            + "as there is no default limit available for the login shell(s) on nodes.");
      }
    }

    if(stackHardLimits != null) {
      Trace.out("Checking if Task shell Limit for Hard Limit - Stack " 
          + "is applicable for login shell on current set of nodes");
      task = new TaskShellLimits(m_xmlNodeList, ShellLimitType.HARD, ShellResourceType.MAX_STACK_SIZE, 
          defaultExpectedStackHard, stackHardLimits);
      task.setNodeList(m_xmlNodeList);
      if(task.isLimitApplicable()) {
        Trace.out("Adding the task as applicable login shell for Hard Limit - "
            + "Stack was found on one or more nodes");
        tslList.add(task);
      } else {
        Trace.out("Not adding Task shell Limit for Hard Limit - Stack " 
            + "as there is no default limit available for the login shell(s) on nodes.");
      }
    }

    if(stackSoftLimits != null) {
      Trace.out("Checking if Task shell Limit for Soft Limit - Stack " 
          + "is applicable for login shell on current set of nodes");
      task = new TaskShellLimits(m_xmlNodeList, ShellLimitType.SOFT, ShellResourceType.MAX_STACK_SIZE, 
          defaultExpectedStackSoft, stackSoftLimits);
      task.setNodeList(m_xmlNodeList);
      if(task.isLimitApplicable()) {
        Trace.out("Adding the task as applicable login shell for Soft Limit - "
            + "Stack was found on one or more nodes");
        tslList.add(task);
      } else {
        Trace.out("Not adding Task shell Limit for Soft Limit - Stack " 
            + "as there is no default limit available for the login shell(s) on nodes.");
      }
    }
    // An empty array is returned when none apply, which the caller adds as no tasks.
    return tslList.toArray(new TaskShellLimits[0]);
  }

  /**
   * One TaskProcessAlive per process entry, named by its NAME attribute and scoped to the
   * request's nodes.
   */
  private TaskProcessAlive[] createTaskProcessAlive(CDMProcessChecks cdmProcessChecks) throws XmlParserException {
    Vector<HashMap> processChecks = cdmProcessChecks.getProcessChecks();
    TaskProcessAlive[] tpaList = new TaskProcessAlive[processChecks.size()];

    for (int i = 0; i < processChecks.size(); i++) {
      HashMap pc = (HashMap)processChecks.elementAt(i);
      String processName = (String)pc.get(CDMConstraintTypes.NAME);
      SeverityType severity = getSeverityAttributeValue( (String)pc.get(CDMConstraintTypes.SEVERITY));
      tpaList[i] = new TaskProcessAlive(processName);
      tpaList[i].setNodeList(m_xmlNodeList);
      tpaList[i].setSeverity(severity);
    }
    return tpaList;
  }

  /**
   * Returns null when the OS entry lists no architectures; the severity is read first but only
   * used when a task is built.
   */
  private TaskArchitecture createTaskArchitecture(CDMOperatingSystem cdmOS) throws XmlParserException {
    HashMap<String, Object> kerAttrs = cdmOS.getArchitectureValues();
    List<String> osArchs = (List<String>)kerAttrs.get(CDMConstraintTypes.VALUE);
    SeverityType severity = getSeverityAttributeValue( (String)kerAttrs.get(CDMConstraintTypes.SEVERITY));
    if (osArchs == null) {
      return null;
    }
    TaskArchitecture ta = new TaskArchitecture(osArchs);
    ta.setSeverity(severity);
    ta.setNodeList(m_xmlNodeList);
    return ta;
  }

  /**
   * One TaskOSPatch per OS patch entry, in list order, each with its own severity.
   */
  private TaskOSPatch[] createTaskOSPatches(CDMOperatingSystem cdmOS) throws XmlParserException {
    List<HashMap<String, String>> osPatchChecks = cdmOS.getOSPatches();
    TaskOSPatch[] tospList = new TaskOSPatch[osPatchChecks.size()];

    for (int i = 0; i < osPatchChecks.size(); i++) {
      HashMap<String, String> pc = osPatchChecks.get(i);
      String osPatch = pc.get(CDMConstraintTypes.VALUE);
      SeverityType severity = getSeverityAttributeValue( (String)pc.get(CDMConstraintTypes.SEVERITY));
      tospList[i] = new TaskOSPatch(osPatch);
      tospList[i].setSeverity(severity);
      tospList[i].setNodeList(m_xmlNodeList);
    }
    return tospList;
  }
  
  /**
   * Collapses entries by patch id: entries without a VALUE are skipped, and a repeated id keeps
   * the home and severity of its last entry. For example two entries for the same patch with homes
   * A then B give one task for home B.
   */
  private TaskOraclePatch[] createHomeTaskOraclePatches(VerificationType vType, List<HashMap<String, String>> oraclePatchChecks) throws XmlParserException {
    HashMap<String, String> oraclePatches = new HashMap<String, String>();
    HashMap<String, SeverityType> patchSeverity = new HashMap<String, SeverityType>();
    int j = 0;
    for (int i = 0; i < oraclePatchChecks.size(); i++) {
      HashMap<String, String> pc = oraclePatchChecks.get(i);
      String oraclePatch = pc.get(CDMConstraintTypes.VALUE);
      String home = pc.get(CDMConstraintTypes.HOME);
      SeverityType severity = getSeverityAttributeValue(pc.get(CDMConstraintTypes.SEVERITY));
      if (oraclePatch != null) {
        oraclePatches.put(oraclePatch, home);
        patchSeverity.put(oraclePatch, severity);
      }
    }
    // Sized to the number of distinct patch ids, and j fills it in key iteration order, so the
    // task order follows HashMap order rather than file order.
    TaskOraclePatch[] topList = new TaskOraclePatch[oraclePatches.size()];
    for (String oraclePatch : oraclePatches.keySet()) {
      String home = oraclePatches.get(oraclePatch);
      SeverityType severity = patchSeverity.get(oraclePatch);
      topList[j] = new TaskOraclePatch(vType, home, oraclePatch);
      // Patch checks are only ignorable in test and development environments
      if (VerificationUtil.isCVUTestEnv() || Utils.isDevelopmentEnv()) {
        // Outside test and development environments the severity from the constraint entry is
        // kept.
        topList[j].setSeverity(SeverityType.IGNORABLE);
      }
      else {
        topList[j].setSeverity(severity);
      }
      topList[j].setNodeList(m_xmlNodeList);
      j++;
    }
    return topList;
  }
  
  /**
   * Same de-duplication as the home patch helper, with the node vector also kept per patch id, the
   * last entry winning.
   */
  private TaskOraclePatch[] createRACHomeTaskOraclePatches(VerificationType vType, List<HashMap<String, Object>> oraclePatchChecks) throws XmlParserException {
    HashMap<String, String> oraclePatches = new HashMap<String, String>();
    HashMap<String, SeverityType> patchSeverity = new HashMap<String, SeverityType>();
    HashMap<String, Vector> patchNodes = new HashMap<String, Vector>();
    int k = 0;
    for (int i = 0; i < oraclePatchChecks.size(); i++) {
      HashMap<String, Object> pc = oraclePatchChecks.get(i);
      String oraclePatch = (String)pc.get(CDMConstraintTypes.VALUE);
      String home = (String)pc.get(CDMConstraintTypes.HOME);
      Vector nodes = (Vector) pc.get(CDMConstraintTypes.NODELIST);
      SeverityType severity = getSeverityAttributeValue((String)pc.get(CDMConstraintTypes.SEVERITY));
      if (oraclePatch != null) {
        oraclePatches.put(oraclePatch, home);
        patchSeverity.put(oraclePatch, severity);
        patchNodes.put(oraclePatch, nodes);
      }
    }
    TaskOraclePatch[] topList = new TaskOraclePatch[oraclePatches.size()];
    for (String oraclePatch : oraclePatches.keySet()) {
      String home = oraclePatches.get(oraclePatch);
      SeverityType severity = patchSeverity.get(oraclePatch);
      Vector<String> nodeVector = patchNodes.get(oraclePatch);
      // Each task is given the nodes listed with its own patch entry, not m_xmlNodeList.
      String [] nodeList = nodeVector.toArray(new String[nodeVector.size()]);
      topList[k] = new TaskOraclePatch(vType, home, oraclePatch, true);
      // For RAC homes limit the scope of patch checks to the nodes
      // of the patch entry and not the whole set of requested nodes
      topList[k].setNodeList(nodeList); 
      topList[k].setSeverity(severity);
      k++;
    }
    return topList;
  }

  /**
   * Returns null when no kernel version is defined; the RIM value is passed on as read, even when
   * absent.
   */
  private TaskKernelVersion createTaskKernelVersion(CDMOperatingSystem cdmOS) throws XmlParserException {
    HashMap kerAttrs = cdmOS.getKernelAttributes();
    String kver = (String)kerAttrs.get(CDMConstraintTypes.KERNEL_VER);
    String rim = (String)kerAttrs.get(CDMConstraintTypes.KERNEL_VER_RIM);
    if (kver == null) {
      return null;
    }
    TaskKernelVersion tkver = new TaskKernelVersion(kver);
    tkver.setNodeList(m_xmlNodeList);
    // set the rim value for the kernel version
    tkver.setRimValue(rim);
    return tkver;
  }

  /**
   * Each kernel parameter maps either to a single HashMap of criteria or to a list of step maps.
   * Parameters that apply to none of the request's nodes are skipped, and only an empty parameter
   * map yields null; if every parameter is skipped, a container with no parameters is returned.
   */
  private TaskContainerKernelParams createTaskContainerKernelParams(CDMOperatingSystem cdmOS) throws XmlParserException {
    int relaxFactor = 0;
    HashMap<String,Object> propertiesHM = cdmOS.getKernelProperties();
    if (propertiesHM.size() == 0) {
      return null;
    }
    List<TaskKernelParam> tkpList = new ArrayList<TaskKernelParam>();
    SeverityType severity = null;
    // The relax factor is reset for each parameter, so a parameter without its own percentage
    // uses no relaxation.
    for (String paramName : propertiesHM.keySet()) {
      // With the relax factor reset per parameter, a percentage from one parameter cannot carry
      // over to the next one.
      relaxFactor = 0;
      Object paramCriteria = propertiesHM.get(paramName);  
      // Skip parameters that do not apply to any of the nodes
      List<String> applicableNodes = sTaskKernelParam.getApplicableNodes(paramName,m_xmlNodeList);  
      // The applicable nodes are computed per parameter and later become that task's node list.
      if (applicableNodes.isEmpty())  {
          VerificationUtil.traceAndLog("Kernel parameter (" + paramName + ") is not applicable on any of the nodes in this environment. Skipping ....");
          continue;
      }
      TaskKernelParam taskObj = null;
      // A single-criteria map is handled here; any other value is treated as a list of steps.
      if (paramCriteria instanceof HashMap)
      {
        HashMap<String,String> properties = (HashMap) paramCriteria;
        // Property explicitly specified
        // Get Property Name
        String name = properties.get(CDMConstraintTypes.NAME);
    
        // Get RangeOfValue
        String value = properties.get(CDMConstraintTypes.VALUE);
        String atleast = properties.get(CDMConstraintTypes.ATLEAST);
        String atmost = properties.get(CDMConstraintTypes.ATMOST);
        String gthan = properties.get(CDMConstraintTypes.GREATER_THAN);
        String lthan = properties.get(CDMConstraintTypes.LESS_THAN);
        String equalToValue = properties.get(CDMConstraintTypes.EQUAL);
    
        // Set Severity
        severity = getSeverityAttributeValue(properties.get(CDMConstraintTypes.SEVERITY));
        String relaxFactorPercent = properties.get(CDMConstraintTypes.RELAX_PERCENTAGE);
        if (VerificationUtil.isStringGood(relaxFactorPercent)) 
            relaxFactor = Integer.parseInt(relaxFactorPercent);
        // Priority: VALUE builds a value check with the relax factor, EQUAL builds an exact-match
        // check without one, and otherwise the bound attributes form an integer range.
        if (value != null) {
          taskObj = new TaskKernelParam(name, value, relaxFactor);
        } else if (equalToValue != null) {
          taskObj = new TaskKernelParam(name, equalToValue, true);          
        } else {
          // Here VALUE is null, so the range is built only from the bounds, and having none of
          // them fails inside manipulateRange.
          RangeOfValue r = new RangeOfValue(RangeType.INTEGER);
          try {
            manipulateRange(r, value, atleast, atmost, gthan, lthan, false);
          } catch (InvalidRangeManipulationException irme) {
            throw new XmlParserException(irme.getMessage(), irme);
          }
          taskObj = new TaskKernelParam(name, r);
        }
        taskObj.setSeverity(severity);
      }
      else // steps
      {
        List<HashMap<String,String>> paramSteps = (List<HashMap<String,String>>) paramCriteria;
        if (paramSteps == null) {
          return null;
        }
        for (int i = 0; i < paramSteps.size(); i++) {
          HashMap<String,String> kernelParamStepHM = paramSteps.get(i);
          // As with swap steps, only the first step's severity and relax percentage are used to
          // create the task, named after the parameter key.
          if (taskObj == null)
          {
            severity = getSeverityAttributeValue((String)kernelParamStepHM.get(CDMConstraintTypes.SEVERITY));
            String relaxFactorPercent = 
              kernelParamStepHM.get(CDMConstraintTypes.RELAX_PERCENTAGE);
            if (VerificationUtil.isStringGood(relaxFactorPercent)) 
                relaxFactor = Integer.parseInt(relaxFactorPercent);
              
            taskObj = new TaskKernelParam(paramName, relaxFactor);
            taskObj.setSeverity(severity);
          }
    
          /*
           *  Now add each of the <step>s to the kernel property.
           */
          addTaskKernelPropertyStep(kernelParamStepHM, taskObj);
        }
    
        // Reached when the step list is empty, which is reported as a missing definition for the
        // property constraint.
        if (taskObj == null) {
          String[] msgParams = { CDMConstraintTypes.PROPERTY };
          String msg = s_msgBundle.getMessage("1110", false, msgParams);
          Trace.out(msg);
          throw new XmlParserException(msg);
        }
      }
      
      // The task runs only on the applicable nodes computed earlier, which may be fewer than
      // m_xmlNodeList.
      taskObj.setNodeList(applicableNodes.toArray(new String[0]));
      tkpList.add(taskObj);
    }
    TaskContainerKernelParams tckp = new TaskContainerKernelParams(tkpList.toArray(new TaskKernelParam[0]));
  
    return tckp;
  }

  /**
   * Same parsing as a swap step, except that MIN and MAX limits, each with its own unit, are set
   * directly on the parameter task. When several steps carry them, the last step's values remain.
   */
  private void addTaskKernelPropertyStep(HashMap<String, String> kernelParamStepHM, TaskKernelParam tkp) throws XmlParserException {
    // Get Parameter Name
    String paramName = (String)kernelParamStepHM.get(CDMConstraintTypes.NAME);

    // Get Units
    String units = (String)kernelParamStepHM.get(CDMConstraintTypes.UNIT);
    StorageUnit su = getStorageUnits(units);

    // Get RangeOfValue
    RangeOfValue r = new RangeOfValue(RangeType.STORAGE_SIZE);
    StorageSize valueSS = null;
    StorageSize atleastSS = null;
    StorageSize atmostSS = null;
    StorageSize gthanSS = null;
    StorageSize lthanSS = null;
    StorageSize minSS = null;
    StorageSize maxSS = null;
    
    // Handle min/max limits on kernel param steps.
    String minValue = kernelParamStepHM.get(CDMConstraintTypes.MIN_VALUE);
    String minUnits = kernelParamStepHM.get(CDMConstraintTypes.MIN_UNIT);
    String maxValue = kernelParamStepHM.get(CDMConstraintTypes.MAX_VALUE);
    String maxUnits = kernelParamStepHM.get(CDMConstraintTypes.MAX_UNIT);
    
    String value = kernelParamStepHM.get(CDMConstraintTypes.VALUE);
    String atleast = kernelParamStepHM.get(CDMConstraintTypes.ATLEAST);
    String atmost = kernelParamStepHM.get(CDMConstraintTypes.ATMOST);
    String gthan = kernelParamStepHM.get(CDMConstraintTypes.GREATER_THAN);
    String lthan = kernelParamStepHM.get(CDMConstraintTypes.LESS_THAN);
  
    try {
      // Range bounds use the step's UNIT, so for example atleast "4" with unit "GB" becomes a 4 GB
      // lower bound.
      if (value != null) {
        valueSS = new StorageSize(Double.parseDouble(value), su);
      }
      if (atleast != null) {
        atleastSS = new StorageSize(Double.parseDouble(atleast), su);
      }
      if (atmost != null) {
        atmostSS = new StorageSize(Double.parseDouble(atmost), su);
      }
      if (gthan != null) {
        gthanSS = new StorageSize(Double.parseDouble(gthan), su);
      }
      if (lthan != null) {
        lthanSS = new StorageSize(Double.parseDouble(lthan), su);
      }
      if (minValue != null) {
          // The limits are applied as soon as they are parsed, before the range checks, so they
          // are already set even if the step later fails validation.
          minSS = new StorageSize(Double.parseDouble(minValue), getStorageUnits(minUnits));
          tkp.setMinVal(minSS);
      }
      if (maxValue != null) {
          maxSS = new StorageSize(Double.parseDouble(maxValue), getStorageUnits(maxUnits));
          tkp.setMaxVal(maxSS);
      }
    }
    catch (NumberFormatException nfe) {
      throw new XmlParserException(nfe.getMessage(), nfe);
    }
  
    try {
      // As in the swap steps, exactly one of VALUE or the bounds must be given, and conflicting
      // bound pairs are rejected.
      manipulateRange(r, valueSS, atleastSS, atmostSS, gthanSS, lthanSS, false);
    }
    catch (InvalidRangeManipulationException irme) {
      throw new XmlParserException(irme.getMessage(), irme);
    }
  
    // Get Step Multiple
    String multiple = (String)kernelParamStepHM.get(CDMConstraintTypes.MULTIPLE);
    Float multipleF;
    try {
      multipleF = Float.parseFloat(multiple);
    }
    catch (NumberFormatException nfe) {
      String[] msgParams = { multiple, CDMConstraintTypes.MULTIPLE, CDMConstraintTypes.STEP };
      String msg = s_msgBundle.getMessage("1097", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg, nfe);
    }
  
    // Add a step
    try {
      // Appends the step to the parameter; an InvalidStepException from the task is rethrown as
      // XmlParserException.
      tkp.addStep(paramName, r, su, multipleF.floatValue());
    }
    catch (InvalidStepException ise) {
      throw new XmlParserException(ise.getMessage(), ise);
    }
  }

  /**
   * Returns null when no packages are listed; otherwise every package becomes one TaskPackage in
   * list order inside one container.
   */
  private TaskContainerPackages createTaskContainerPackages(CDMOperatingSystem cdmOS) throws XmlParserException {
    List<HashMap<String, Object>> packageList = cdmOS.getPackages();
    if (packageList.size() == 0) {
      return null;
    }
    TaskPackage[] tpList = new TaskPackage[packageList.size()];
    int packageCounter = 0;
    for (HashMap<String, Object> pkgCriteria : packageList)  {
      TaskPackage tp = null;
      // Get Name, Architecture, Severity
      String pkgName = (String)pkgCriteria.get(CDMConstraintTypes.NAME);
      String pkgArch = (String)pkgCriteria.get(CDMConstraintTypes.ARCHITECTURE);
      SeverityType severity = getSeverityAttributeValue( (String)pkgCriteria.get(CDMConstraintTypes.SEVERITY));
  
      // Create task based of range or of a single value (string).
      Object criteria = pkgCriteria.get(CDMConstraintTypes.VALUE);
      // A String VALUE means a single version requirement; any other VALUE is cast to RangeOfValue
      // as built by the parser.
      if (criteria instanceof String) {
        tp = new TaskPackage(pkgName, criteria.toString(), pkgArch);
      }
      else {
        tp = new TaskPackage(pkgName, (RangeOfValue)criteria, pkgArch);
      }
      tp.setSeverity(severity);
      tp.setNodeList(m_xmlNodeList);
      tpList[packageCounter++] = tp;
    }
    TaskContainerPackages tcPkgs = new TaskContainerPackages(tpList);
    return tcPkgs;
  }

  /**
   * Matching is exact and case-sensitive, so "MB" maps to MBYTE but "mb" or "Mb" is rejected. A
   * null unit is rejected with the same message.
   */
  private StorageUnit getStorageUnits(String units) throws XmlParserException {
    if (units == null) {
      String[] msgParams = { units };
      String msg = s_msgBundle.getMessage("1105", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    if (units.equals("B")) {
      return StorageUnit.BYTE;
    }
    if (units.equals("KB")) {
      return StorageUnit.KBYTE;
    }
    if (units.equals("MB")) {
      return StorageUnit.MBYTE;
    }
    if (units.equals("GB")) {
      return StorageUnit.GBYTE;
    }
    if (units.equals("TB")) {
      return StorageUnit.TBYTE;
    }
    String[] msgParams = { units };
    String msg = s_msgBundle.getMessage("1105", false, msgParams);
    Trace.out(msg);
    throw new XmlParserException(msg);
  }

  /**
   * Fills the range from either one exact VALUE or up to two bounds: one lower bound (atleast or
   * gthan) and one upper bound (atmost or lthan). The exclude flag chooses exclude over include,
   * and every call in this file passes false.
   */
  private void manipulateRange(RangeOfValue r, Object value, Object atleast, Object atmost, Object gthan, Object lthan, boolean exclude) throws XmlParserException, InvalidRangeManipulationException {
    if (Trace.isTraceEnabled()) {
      Trace.out("RangeOfValue = " + r + ", value = " + value + ", atleast = " + atleast + ", atmost = " + atmost + ", gthan = " + gthan + ", lthan = " + lthan + ", exclude = " + exclude);
    }
    // At least one of the five attributes must be present.
    if ( (value == null) && (atleast == null) && (atmost == null) && (gthan == null) && (lthan == null)) {
      String msg = s_msgBundle.getMessage("1112", false);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    // VALUE cannot be combined with any bound, because an exact value and a range would conflict.
    if ( (value != null) && ( (atleast != null) || (atmost != null) || (gthan != null) || (lthan != null))) {
      String msg = s_msgBundle.getMessage("1113", false);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    if (value != null) {
      try {
        if (! exclude) {
          r.include(RangeOperator.EQ, value);
        } else {
          r.exclude(RangeOperator.EQ, value);      
        }
        return;
      }
      catch (InvalidRangeManipulationException irme) {
        throw new XmlParserException(irme.getMessage(), irme);
      }
    }
    // Two lower bounds are rejected, for example atleast together with gthan, and the two operator
    // names go into the message.
    if ( (atleast != null) && (gthan != null)) {
      String[] msgParams = { RangeOperator.GE.toString(), RangeOperator.GT.toString() };
      String msg = s_msgBundle.getMessage("1114", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    if ( (atmost != null) && (lthan != null)) {
      String[] msgParams = { RangeOperator.LE.toString(), RangeOperator.LT.toString() };
      String msg = s_msgBundle.getMessage("1114", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    RangeOperator firstRangeOp = null;
    Object firstRangeValue = null;
    RangeOperator secondRangeOp = null;
    Object secondRangeValue = null;

    // atleast takes the first slot before gthan, although both cannot be set at this point.
    if (atleast != null) {
      firstRangeOp = getRangeOperator(CDMConstraintTypes.ATLEAST);
      firstRangeValue = atleast;
    } else if (gthan != null) {
      firstRangeOp = getRangeOperator(CDMConstraintTypes.GREATER_THAN);
      firstRangeValue = gthan;
    }
    // An upper bound becomes the second operator when a lower bound exists, otherwise the only
    // one. For example atleast 5 with lthan 10 gives GE 5 then LT 10, while atmost 10 alone gives
    // LE 10.
    if (atmost != null) {
      if (firstRangeOp != null) {
        secondRangeOp = getRangeOperator(CDMConstraintTypes.ATMOST);
        secondRangeValue = atmost;
      } else {
        firstRangeOp = getRangeOperator(CDMConstraintTypes.ATMOST);
        firstRangeValue = atmost;
      }
    } else if (lthan != null) {
       if (firstRangeOp != null) {
         secondRangeOp = getRangeOperator(CDMConstraintTypes.LESS_THAN);
         secondRangeValue = lthan;
       } else {
         firstRangeOp = getRangeOperator(CDMConstraintTypes.LESS_THAN);
         firstRangeValue = lthan;
       }
    }

    // One or two operators are passed to RangeOfValue depending on how many bounds were found.
    if (! exclude) {
      if (secondRangeOp != null) {
        r.include(firstRangeOp, firstRangeValue, secondRangeOp, secondRangeValue);
      } else {
        r.include(firstRangeOp, firstRangeValue);
      }
    } else {
      if (secondRangeOp != null) {
        r.exclude(firstRangeOp, firstRangeValue, secondRangeOp, secondRangeValue);
      } else {
        r.exclude(firstRangeOp, firstRangeValue);
      }
    }
  }

  /**
   * Multiplies each range attribute present by conversionFactor and writes the result back into
   * the same map as a double string. For example atleast "2" with factor 1024 becomes "2048.0"; a
   * non-numeric value raises NumberFormatException.
   */
  private void convertRangeValuesToBaseUnit(HashMap<String, String> rangeAttributes, long conversionFactor) {
    if (Trace.isTraceEnabled()) {
      Trace.out("Enter convertRangeValuesToCanonical. rangeAttributes = " + rangeAttributes + ", conversionFactor = " + conversionFactor);
    }
    String value = rangeAttributes.get(CDMConstraintTypes.VALUE);
    String atleast = rangeAttributes.get(CDMConstraintTypes.ATLEAST);
    String atmost = rangeAttributes.get(CDMConstraintTypes.ATMOST);
    String gthan = rangeAttributes.get(CDMConstraintTypes.GREATER_THAN);
    String lthan = rangeAttributes.get(CDMConstraintTypes.LESS_THAN);

    if (value != null) {
      double convertedValue = Double.parseDouble(value) * conversionFactor;
      rangeAttributes.put(CDMConstraintTypes.VALUE, Double.toString(convertedValue));
    }
    if (atleast != null) {
      double convertedAtleast = Double.parseDouble(atleast) * conversionFactor;
      rangeAttributes.put(CDMConstraintTypes.ATLEAST, Double.toString(convertedAtleast));
    }
    if (atmost != null) {
      double convertedatmost = Double.parseDouble(atmost) * conversionFactor;
      rangeAttributes.put(CDMConstraintTypes.ATMOST, Double.toString(convertedatmost));
    }
    if (gthan != null) {
      double convertedgthan = Double.parseDouble(gthan) * conversionFactor;
      rangeAttributes.put(CDMConstraintTypes.GREATER_THAN, Double.toString(convertedgthan));
    }
    if (lthan != null) {
      double convertedlthan = Double.parseDouble(lthan) * conversionFactor;
      rangeAttributes.put(CDMConstraintTypes.LESS_THAN, Double.toString(convertedlthan));
    }
  }

  /**
   * Maps constraint attribute names to range operators: VALUE to EQ, ATLEAST to GE, ATMOST to LE,
   * GREATER_THAN to GT and LESS_THAN to LT. Null or any other name raises XmlParserException.
   */
  private RangeOperator getRangeOperator(String op) throws XmlParserException {
    if (op == null) {
      String[] msgParams = { "null" };
      String msg = s_msgBundle.getMessage("1107", false, msgParams);
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    if (op.equals(CDMConstraintTypes.VALUE)) {
      return RangeOperator.EQ;
    }
    if (op.equals(CDMConstraintTypes.ATLEAST)) {
      return RangeOperator.GE;
    }
    if (op.equals(CDMConstraintTypes.ATMOST)) {
      return RangeOperator.LE;
    }
    if (op.equals(CDMConstraintTypes.GREATER_THAN)) {
      return RangeOperator.GT;
    }
    if (op.equals(CDMConstraintTypes.LESS_THAN)) {
      return RangeOperator.LT;
    }

    String[] msgParams = { op };
    String msg = s_msgBundle.getMessage("1107", false, msgParams);
    Trace.out(msg);
    throw new XmlParserException(msg);
  }

  /**
   *  Maps a severity attribute string to its SeverityType.
   *  FATAL and IGNORABLE are matched case-insensitively;
   *  anything else, including null, yields CRITICAL.
   *  
   * @param severityStr
   * @return the matching SeverityType
   */
  private SeverityType getSeverityAttributeValue(String severityStr) throws XmlParserException {
    SeverityType severity = SeverityType.CRITICAL;
    // equalsIgnoreCase returns false for a null argument, so a missing severity falls through to
    // the CRITICAL default.
    if (SeverityType.FATAL.name().equalsIgnoreCase(severityStr)) {
      severity = SeverityType.FATAL;
    } else if (SeverityType.IGNORABLE.name().equalsIgnoreCase(severityStr)) {
      severity = SeverityType.IGNORABLE;
    }
    return severity;
  }
}
