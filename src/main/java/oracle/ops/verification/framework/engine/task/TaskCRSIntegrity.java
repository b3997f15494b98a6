/*
 * Verifies the clusterware stack on a list of nodes and reports an overall pass, pass with
 * warnings, or fail. performTask calls performCRSIntegrityChecks, which first drops nodes that
 * lack a CRS install and reads the active CRS version. It can then run a TaskCRSVersionConsistency
 * child task, and it picks one of three version-specific check methods. Every check adds its
 * results and error descriptions to the inherited m_resultSet, and performTask reads that set at
 * the end to choose the outcome. init (from the global verification type) and the public setters
 * configure the consistency child task, so they only matter if they take effect before performTask
 * runs.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.server.Server;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Task to verify clusterware (High Availability Services) stack.
 */
public class TaskCRSIntegrity extends Task {
  /**
   * When true, performCRSIntegrityChecks runs a TaskCRSVersionConsistency child task before the
   * state checks. It defaults to true and can be switched off only through
   * setToPerformConsistencyCheck.
   */
  private boolean m_toPerformConsistencyCheck = true;

  // if this prop is set to true, CRS version consistency is NOT optional
  // for the child version consistency task. Set to true for the DB install,
  // DB provisioning and RAC node add prereq checks.
  private boolean m_versionConsistencyMandatory = false;
  // verification type passed on to the version consistency task
  private VerificationType m_vfyType;

  /**
   * Context-based constructor. The field defaults above stay in force until init or the setters
   * change them.
   */
  public TaskCRSIntegrity(VerificationTaskContext ctx) {
    super(ctx);
  }

  /**
   * @see Task.init
   */
  @Override
  protected void init() {
    // A null verification type leaves m_vfyType and the mandatory flag as they are.
    VerificationType vfyType = m_globalContext.getVerificationType();

    if (vfyType != null) {
      // PREREQ_DB_INST and PREREQ_DB_PROV fall through to one branch, which keeps the type as
      // given and makes version consistency mandatory. Any other type reaches default and leaves
      // the fields untouched, including values set earlier through the setters.
      switch (vfyType) {
        case PREREQ_DB_INST :
        case PREREQ_DB_PROV :
          m_vfyType = vfyType;
          setVersionConsistencyMandatory(true);
          break;

        case PREREQ_RACNODE_ADD :
          // We treat this verification type as a DB_INST prereq.
          m_vfyType = VerificationType.PREREQ_DB_INST;
          setVersionConsistencyMandatory(true);
          break;

        default :
            //ignore
      }
    }
  }

  /**
   * Function sets nodeList
   * @param nodeList - nodeList
   */
  public TaskCRSIntegrity(String[] nodeList) {
    // Delegates with no MultiTaskHandler and actionOnCompletion 1, the same values the
    // two-argument constructor passes.
    this(nodeList, null, 1);
  }

  /**
   * Function sets nodeList and MultiTaskHandler
   * @param nodeList - nodelist
   * @param multiTaskHandler - handler
   */
  public TaskCRSIntegrity(
    String[] nodeList,
    MultiTaskHandler multiTaskHandler) {
    // Delegates with actionOnCompletion 1 so both short constructors end up in the same
    // three-argument form.
    this(nodeList, multiTaskHandler, 1);
  }

  /**
   * Function sets nodeList, MultiTaskHandler and actionOnCompletion
   * @param nodeList - nodelist
   * @param multiTaskHandler - handler
   * @param actionOnCompletion
   */
  public TaskCRSIntegrity(
    String[] nodeList,
    MultiTaskHandler multiTaskHandler,
    int actionOnCompletion) {
    // All three node-list constructors end here and hand their arguments straight to Task.
    super(nodeList, multiTaskHandler, actionOnCompletion);
  }

  /**
   * This function performs CRSIntegrity related tasks
   */
  @Override
  public boolean performTask() {
    // Drives the whole check and turns the accumulated result set into one of three printed
    // outcomes and a boolean.
    if (Trace.isLevelEnabled(5)) {
      Trace.out("Performing CRS Integrity verification task... ");
    }

    //Print message - Starting check for integrity of CRS/HA services.
    ReportUtil.sureprintln(
      LSEP
        + s_msgBundle.getMessage("4032", false));

    // Fills m_resultSet, including results uploaded from child tasks; nothing is returned
    // directly.
    performCRSIntegrityChecks();

    // The outcome depends only on the result set. If every result is a success, it returns true.
    // If nothing failed but not all succeeded, it still returns true and prints the warnings
    // message. Only when anyFailure is true does the method return false.
    if (m_resultSet.allSuccess()){
        //Print message - CRS/HA integrity check passed
        ReportUtil.sureprintln(
        LSEP
          + s_msgBundle.getMessage(
            "4250",
            false));
        return true;
    }else if (!m_resultSet.anyFailure()){
    	//Print message - CRS/HA integrity check passed with warnings
        ReportUtil.sureprintln(
          LSEP
            + s_msgBundle.getMessage(
              "4253",
              false));
        return true;
    }else {
	    //Print message - CRS/HA integrity check failed
	    ReportUtil.sureprintln(
	      LSEP
	        + s_msgBundle.getMessage(
	          "4251",
	          false));
	    return false;
    }
  }

  /**
   * Checks the nodes with CRS installed, optionally the CRS version
   * consistency, and then the CRS state based on the active CRS version.
   */
  void performCRSIntegrityChecks() {
    String newSoftVer = null;
    List<ErrorDescription> m_errorList = new ArrayList<ErrorDescription>();
    List<String> availNodes = new ArrayList<String>();
    String[] curNodeArr = null;
    String[] upgNodeArr = null;
    boolean upgdSum = true;
    ErrorDescription errDesc = null;
    ResultSet tempRs = new ResultSet();

    // Returns the nodes of m_nodeList that have CRS installed, or null. Only these nodes go on to
    // the later checks.
    String nodeArr[] =
      VerificationUtil.getNodesWithCRSInstall(m_nodeList, tempRs);

    // Comparing lengths treats nodeArr as a subset of m_nodeList. For example, with m_nodeList
    // {n1,n2,n3} and nodeArr {n1,n3}, failedNodes becomes [n2], which gets status 2 and one error
    // naming it. A null nodeArr reports every node, and the method then returns because no node is
    // left to check.
    if (nodeArr == null || m_nodeList.length != nodeArr.length) {
      List<String> failedNodes = new ArrayList<String>(
        Arrays.asList(m_nodeList));
      if (nodeArr != null)
        failedNodes.removeAll(Arrays.asList(nodeArr));
      m_resultSet.addResult(failedNodes, 2);
      m_resultSet.addErrorDescription(
        new ErrorDescription(
          s_msgBundle.getMessage(
            "9905",
            true,
            new String[] { VerificationUtil.strList2List(failedNodes) })));
      if (nodeArr == null)
        return;
      // proceed with the nodes that have CRS installed
    }

    // The active version selects the check path further down. If it cannot be read, the method
    // prints and records error 5300 and gives every node in m_nodeList status 2, including nodes
    // already marked above, and no state check runs.
    Version activeCRSVersion = VerificationUtil.getCRSActiveVersionObj();
    if (activeCRSVersion == null) {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("Failed to retrieve active version for CRS");
      }

      // Error message - CRS Version Detection Failed
      errDesc =
        new ErrorDescription(
          "5300",
          s_msgBundle);
      ReportUtil.printError(errDesc.getErrorMessage());
      m_resultSet.addErrorDescription(errDesc);
      m_resultSet.addResult(m_nodeList, 2);
      return;
    }

    // The child task covers only nodes with CRS installed. It is registered with addChildTask
    // before perform, and its results are uploaded into this task's set, so a failure in it makes
    // performTask return false.
    if (m_toPerformConsistencyCheck) {
    	
        TaskCRSVersionConsistency taskCRSVer =
                new TaskCRSVersionConsistency(nodeArr);
        // if version consistency Check isn't Optional, i.e if it's mandatory set it explicitly
        taskCRSVer.setConsistenyMandatory(m_versionConsistencyMandatory);
        // also, set verification type explicitly
        taskCRSVer.setVerificationType(m_vfyType);
        addChildTask(taskCRSVer);
        taskCRSVer.perform();
        
        Trace.out("Upload taskCRSVer.getResultSet() >>>>" + LSEP);
        m_resultSet.uploadResultSet(taskCRSVer.getResultSet());

    }

    if (Version.isPre12101(activeCRSVersion)) {
    	/* before 12.1.0.1 */
        if (Version.isPre112(activeCRSVersion)) {
        	/* before 11.2 */
            performChecksForPre11gR2(nodeArr);
        } else {
        	/* 11.2 */
            performChecksFor11gR2(nodeArr, activeCRSVersion);
        }
    } else {
    	/* 12.1.0.1 and later */
        performChecksFor12c(nodeArr);
    }
  } // end of function


  void performChecksFor12c(String nodeArr[]) {
    String exeHome = VerificationUtil.getCRSHome();
    if (exeHome == null) {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("Failed to retrieve CRS home");
      }
      m_resultSet.addErrorDescription(
        new ErrorDescription(
          s_msgBundle.getMessage(
            "5301",
            false)));
      m_resultSet.addResult(m_nodeList, 2);
      return;
    }
    
    // A separate result set collects the lookup's own results and errors so that anySuccess below
    // judges the lookup alone before it is merged.
    ResultSet crsRsltSet = new ResultSet();
    //Get the CRS state of the nodes
    HashMap<String, Server.ServerState> crsNodeStateMap = CVUHelperUtil.getCRSNodesStatus(nodeArr, crsRsltSet);
    
    //Upload crsRsltSet
    m_resultSet.addResultSetData(crsRsltSet);
    // If no node returned a state, the method stops without adding per-node results; the lookup's
    // errors are already merged from crsRsltSet.
    if (!crsRsltSet.anySuccess()) {
        // failed to get Cluster State, error should be already uploaded
        Trace.out("Failed to get the CRS state of the nodes");
        return;
    }
    
    for (String node : nodeArr){
        Server.ServerState serverState = crsNodeStateMap.get(node);
        if (serverState != null && Server.ServerState.ONLINE.equals(serverState)){
            Trace.out("Oracle clusterware on node '" + node + "'is ONLINE");
            m_resultSet.addResult(node, 1);
        } else{
            Trace.out(
                    "Oracle clusterware is not ONLINE on node '" + node + "'");
            // A node missing from the map is reported as OFFLINE, so message 13690 always has a
            // state to show.
            if (serverState == null) {
                Trace.out("Could not get the CRS status on node as CRS is down");
                serverState = Server.ServerState.OFFLINE;
            }
            String errMsg = s_gMsgBundle.getMessage("13690", true,
                new String[] {node, serverState.toString()});
            m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
            m_resultSet.addResult(node, 3);
        } // end of else
    }
  }

  /**
   * 11.2 path, shaped like performChecksFor12c. A node counts as up only if it appears in the list
   * from ClusterwareUtil.getCRSRunningNodes; any other node gets error 5305 and status 3.
   */
  void performChecksFor11gR2(String nodeArr[], Version activeCRSVersion) {
    String exeHome = VerificationUtil.getCRSHome();
    if (exeHome == null) {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("Failed to retrieve CRS home");
      }
      m_resultSet.addErrorDescription(
        new ErrorDescription(
          s_msgBundle.getMessage(
            "5301",
            false)));
      m_resultSet.addResult(m_nodeList, 2);
      return;
    }
    
    ResultSet crsRsltSet = new ResultSet();
    //Get the CRS running status of the nodes
    List<String> crsRunningNodes = ClusterwareUtil.getCRSRunningNodes(nodeArr, activeCRSVersion, crsRsltSet);
    
    //Upload crsRsltSet
    m_resultSet.addResultSetData(crsRsltSet);
    // An empty outcome from the running-node query stops the per-node loop, so in that case no
    // node gets status 1 or 3 here.
    if (!crsRsltSet.anySuccess()) {
        // failed to get Cluster State, error should be already uploaded
        Trace.out("Failed to get the CRS running status of the nodes");
        return;
    }
    
    for (String node : nodeArr){
    	 if (crsRunningNodes.contains(node)){
             Trace.out("Oracle clusterware on node '" + node + "'is ONLINE");
             m_resultSet.addResult(node, 1);
         } else{
	         Trace.out("Oracle clusterware on node '" + node + "'is not ONLINE");
	         String errMsg = s_msgBundle.getMessage("5305", true,
	                                                             new String[] {node});
	         m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
	         m_resultSet.addResult(node, 3);
         }
    }
  }

  /**
   * Path for releases before 11.2. It first resolves the internal and display names of crsd, ocssd
   * and evmd. If any of them is null, every node gets status 2 and the method returns without an
   * error description. It then runs one liveliness child task per daemon, prints a per-node table,
   * and checks crsd health in detail on the nodes where crsd is alive.
   */
  void performChecksForPre11gR2(String[] nodeArr) {
    String crs_int_name = null;
    String crs_disp_name = null;
    String css_int_name = null;
    String css_disp_name = null;
    String evm_int_name = null;
    String evm_disp_name = null;

    if ((crs_int_name = VerificationUtil.getDaemonInternalName("crsd")) == null) {
      m_resultSet.addResult(m_nodeList, 2);
      return;
    }
    if ((crs_disp_name = VerificationUtil.getDaemonDisplayName("crsd")) == null) {
      m_resultSet.addResult(m_nodeList, 2);
      return;
    }
    if ((css_int_name = VerificationUtil.getDaemonInternalName("ocssd")) == null) {
      m_resultSet.addResult(m_nodeList, 2);
      return;
    }
    if ((css_disp_name = VerificationUtil.getDaemonDisplayName("ocssd")) == null) {
      m_resultSet.addResult(m_nodeList, 2);
      return;
    }
    if ((evm_int_name = VerificationUtil.getDaemonInternalName("evmd")) == null) {
      m_resultSet.addResult(m_nodeList, 2);
      return;
    }
    if ((evm_disp_name = VerificationUtil.getDaemonDisplayName("evmd")) == null) {
      m_resultSet.addResult(m_nodeList, 2);
      return;
    }

    if (Trace.isLevelEnabled(5)) {
      Trace.out(
        "CRS Internal Name ->"
          + crs_int_name
          + LSEP
          + "CRS Display Name ->"
          + crs_disp_name
          + LSEP
          + "CSS Internal Name ->"
          + css_int_name
          + LSEP
          + "CSS Display Name ->"
          + css_disp_name
          + LSEP
          + "EVM Internal Name ->"
          + evm_int_name
          + LSEP
          + "EVM Display Name ->"
          + evm_disp_name);
    }

    // get the CRS Resultset.
    ResultSet crsResultSet;
    // get the CSS Resultset.
    ResultSet cssResultSet;
    // get the EVM ResultSet.
    ResultSet evmResultSet;

    Task previousTaskReference = null;

    // A new TaskDaemonLiveliness is built for each daemon and added as a child before perform. The
    // three run one after another on the same nodes.
    TaskDaemonLiveliness taskDaemon = new TaskDaemonLiveliness(nodeArr);
    taskDaemon.setDaemonName("crsd");
    addChildTask(taskDaemon);
    taskDaemon.perform();
    crsResultSet = taskDaemon.getResultSet();

    taskDaemon = new TaskDaemonLiveliness(nodeArr);
    taskDaemon.setDaemonName("ocssd");
    addChildTask(taskDaemon);
    taskDaemon.perform();
    cssResultSet = taskDaemon.getResultSet();

    taskDaemon = new TaskDaemonLiveliness(nodeArr);
    taskDaemon.setDaemonName("evmd");
    addChildTask(taskDaemon);
    taskDaemon.perform();
    evmResultSet = taskDaemon.getResultSet();

    if (Trace.isLevelEnabled(5)) {
      Trace.out("\n>>>> TaskCRSIntegrity:: Upload crsResultSet >>>>\n");
    }
    // All three daemon result sets are uploaded, so a failure in any of them counts toward the
    // overall outcome.
    m_resultSet.uploadResultSet(crsResultSet);

    if (Trace.isLevelEnabled(5)) {
      Trace.out("\n>>>> TaskCRSIntegrity:: Upload cssResultSet >>>>\n");
    }
    m_resultSet.uploadResultSet(cssResultSet);

    if (Trace.isLevelEnabled(5)) {
      Trace.out("\n>>>> TaskCRSIntegrity:: Upload evmResultSet >>>>\n");
    }
    m_resultSet.uploadResultSet(evmResultSet);

    // Print the header info.
    ReportUtil.println(
      LSEP
        + s_msgBundle.getMessage(
          "4033",
          false));

    // The daemon display names resolved above become the column headers of the table.
    ReportUtil.writeColHeaders(
      s_msgBundle.getMessage("8000", false),
      crs_disp_name,
      css_disp_name,
      evm_disp_name);

    Result check_result = null;

    int check_status;
    String node = null;

    // Rows follow the keys of the crsd table, in Hashtable order rather than node-list order. The
    // css and evm tables must hold an entry for each of those nodes, because their Result is read
    // without a null check.
    Hashtable t_crs = crsResultSet.getResultTable();
    Hashtable t_css = cssResultSet.getResultTable();
    Hashtable t_evm = evmResultSet.getResultTable();
    Vector aliveNodeVect_crs = new Vector();
    Vector aliveNodeVect_css = new Vector();
    Vector aliveNodeVect_evm = new Vector();

    Enumeration e = t_crs.keys();
    while (e.hasMoreElements()) {
      node = (String) e.nextElement();

      check_result = (Result) t_crs.get(node);
      check_status = check_result.getStatus();

      // Only status 1 counts as alive. The crsd list collected here limits the later health check.
      if (check_status == 1) {
        aliveNodeVect_crs.add(node);
      }

      String runStatus_crs = this.getRunStatus(check_status);

      check_result = (Result) t_css.get(node);
      check_status = check_result.getStatus();

      if (check_status == 1) {
        aliveNodeVect_css.add(node);
      }

      String runStatus_css = this.getRunStatus(check_status);

      check_result = (Result) t_evm.get(node);
      check_status = check_result.getStatus();

      if (check_status == 1) {
        aliveNodeVect_evm.add(node);
      }

      String runStatus_evm = this.getRunStatus(check_status);

      ReportUtil.writeRecord(
        node,
        runStatus_crs,
        runStatus_css,
        runStatus_evm);

    }

    if (Trace.isLevelEnabled(5)) {
      Trace.out(
        "CRS is alive on nodes: "
          + VerificationUtil.strVect2List(aliveNodeVect_crs)
          + LSEP
          + "CSS is alive on nodes: "
          + VerificationUtil.strVect2List(aliveNodeVect_css)
          + LSEP
          + "EVM is alive on nodes: "
          + VerificationUtil.strVect2List(aliveNodeVect_evm));
    }
    // check whether CRS is alive on at least one node.
    if (aliveNodeVect_crs.size() != 0) {

      // check CRS health in detail only on the nodes where CRS is alive.
      ReportUtil.sureprintln(
        LSEP
          + s_msgBundle.getMessage(
          "4252",
            false));

      //Detailed check start
      ReportUtil.println(
        LSEP
          + s_msgBundle.getMessage(
            "4034",
            false));

      // The health check runs only on nodes where crsd was alive. The other nodes get no health
      // row and no 7594 or 7595 error.
      GlobalExecution globalExec = new GlobalExecution();
      ResultSet crsHealthResultSet = new ResultSet();
      String[] aliveNodeArr_crs =
        (String[]) aliveNodeVect_crs.toArray(
          new String[aliveNodeVect_crs.size()]);
      globalExec.checkCRShealth(aliveNodeArr_crs, crsHealthResultSet);

      if (Trace.isLevelEnabled(5)) {
        Trace.out("AFTER CRS Health verification ... ");
      }

      ReportUtil.writeColHeaders(
        s_msgBundle.getMessage("8000", false),
        s_msgBundle.getMessage("8002", false));

      Hashtable t_crsHealth = crsHealthResultSet.getResultTable();
      String crsOK;

      e = t_crsHealth.keys();
      while (e.hasMoreElements()) {

        node = (String) e.nextElement();

        // Status 1 shows YES. Status 3 shows NO and records error 7594 with the crsd display name
        // and the node. Any other status shows UNKNOWN and records error 7595.
        Result result = (Result) t_crsHealth.get(node);
        if (1 == result.getStatus()) {
          crsOK = ReportUtil.YES;

        } else if (3 == result.getStatus()) {
          crsOK = ReportUtil.NO;

          // Add error description.
          ErrorDescription errDesc =
            new ErrorDescription(
              s_msgBundle.getMessage(
                "7594",
                true,
                new String[] { crs_disp_name, node }),
              s_msgBundle,
              "7594");

          // add error information to the result set.

          m_resultSet.addErrorDescription(node, errDesc);
        } else {
          crsOK = ReportUtil.UNKNOWN;

          ErrorDescription errDesc =
            new ErrorDescription(
              "7595",
              new String[] { node },
              s_msgBundle);

          // add error information to the result set.

          m_resultSet.addErrorDescription(node, errDesc);
        }
        ReportUtil.writeRecord(node, crsOK);
      }

      // An overall status of 1 prints the success message 4035. Otherwise it prints 4036 and lists
      // the nodes that were not healthy.
      if (crsHealthResultSet.getStatus() == 1) {
        ReportUtil.printResult(
          s_msgBundle.getMessage("4035", false));
      } else {
        ReportUtil.printResult(
          s_msgBundle.getMessage("4036", false));
        ReportUtil.printErrorNodes(crsHealthResultSet);
      }

      if (Trace.isLevelEnabled(5)) {
        Trace.out("\n>>>> TaskCRSIntegrity:: Upload crsHealthResultSet >>>>\n");
      }
      // Health results are merged with addResultSetData, the same call the 12c and 11.2 paths use
      // for their lookup results.
      m_resultSet.addResultSetData(crsHealthResultSet);

    } // end of if(aliveNodeVect_crs.size()!=0)

  } // end of function

  /**
   * Maps a status to a table cell: 1 gives YES, 3 gives NO, and any other value, such as 2, gives
   * UNKNOWN.
   */
  private String getRunStatus(int status) {
    if (status == 1) {
      return ReportUtil.YES;
    } else {
      if (status == 3) {
        return ReportUtil.NO;
      } else {
        return ReportUtil.UNKNOWN;
      }
    }
  }

  /**
   * Getter for ResultSet
   * @return m_resultSet
   */
  @Override
  public ResultSet getResultSet() {
    // The same set performTask judges, after child-task results have been uploaded into it.
    return m_resultSet;
  }

  /**
   * Returns default Element Name
   * @return String
   */
  @Override
  public String getDefaultElementName() {
    return s_msgBundle.getMessage("4423", false);
  }

  /**
   * Returns default Description
   * @return String
   */
  @Override
  public String getDefaultDescription() {
    return s_msgBundle.getMessage(
      "4474",
      false);
  }

  /**
   * Prints the NodeList
   * @return String
   */
  @Override
  public String toString() {
    // Only the node list is shown, as a comma-style list from strArr2List.
    StringBuffer sb = new StringBuffer();
    sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
    return sb.toString();
  }

  /**
   * Setter for m_versionConsistencyMandatory
   * @param versionConsistencyMandatory
   */
  public void setVersionConsistencyMandatory(
    boolean versionConsistencyMandatory) {
    // Passed to the version consistency child task. init also sets it to true for the DB install,
    // DB provisioning and RAC node add types.
    this.m_versionConsistencyMandatory = versionConsistencyMandatory;
  }
  
  /**
   * Setting false skips the version consistency child task completely, whatever the mandatory flag
   * holds.
   */
  public void setToPerformConsistencyCheck(boolean toPerformConsistencyCheck){
      this.m_toPerformConsistencyCheck = toPerformConsistencyCheck;
  }

  /**
   * Setter for m_vfyType
   * @param verType
   */
  public void setVerificationType(VerificationType verType) {
    // Passed to the version consistency child task. init overwrites it for the three verification
    // types it handles.
    m_vfyType = verType;
  }
}
