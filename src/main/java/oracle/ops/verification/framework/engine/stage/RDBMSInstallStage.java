/*
 * Prepares the database-install pre-requisite checks. In verification mode 1, init collects the
 * Oracle home, OS group names, inventory group, ASM/USM flags and the requested release into a
 * ParamPreReqDBInst. It rejects an Oracle home that is not writable and, for upgrades, rejects
 * unusable source or destination versions. checkSetup runs the common stage checks, narrows the
 * valid node list to nodes with clusterware (or the local node under HA), then calls
 * checkUpgradeSetup to register database connection info. setTaskList turns that node list and the
 * parameter object into the stage's tasks. The constructor runs init at once.
 */
package oracle.ops.verification.framework.engine.stage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.ParamPreReqDBInst;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAnonymousProxy;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

public class RDBMSInstallStage extends Stage implements VerificationAPIConstants {

  private String m_oracleHome;

  private boolean m_oracleHomeOnCFS;

  private String m_osdba;

  private String m_osoper;

  private String m_osbackup;

  private String m_osdg;

  private String m_oskm;

  private String m_oraInv;

  private ParamPreReqDBInst m_param = null;

  private boolean m_ASMCheck;

  private boolean m_USMCheck;

  private String[] m_ASMDGList;

  private String m_release;

  /**
   * All setup work happens only in verification mode 1; in any other mode only the base init runs
   * and m_param stays null.
   */
  public void init() throws StageInitException {
    super.init();
    Trace.out("Inside RDBMSInstallStage:" + "init()...");
    if (m_verificationMode == 1) {
      m_oracleHome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
      Trace.out("==== ParamManager reports Oracle Home as: " + m_oracleHome);
      m_oracleHomeOnCFS = m_paramMgr.checkArgCfsOh();
      Trace.out("==== ParamManager reports OracleHome-On-CFS as: "
          + m_oracleHomeOnCFS);
      m_ASMCheck = m_paramMgr.checkASM();
      Trace.out("==== ParamManager reports Check-ASM as " + m_ASMCheck);
      m_USMCheck = m_paramMgr.checkUSM();
      Trace.out("==== ParamManager reports Check-USM as " + m_USMCheck);

      // Fetching information about the group list from ParamManager
      m_osdba = CVUVariables.getValue(CVUVariableConstants.DBA_GROUP);
      Trace.out("==== ParamManager reports OSDBA as: " + m_osdba);
      m_osoper = CVUVariables.getValue(CVUVariableConstants.OPER_GROUP);
      Trace.out("==== ParamManager reports OSOPER as: " + m_osoper);
      m_osbackup = CVUVariables.getValue(CVUVariableConstants.OSBACKUPDBA_GROUP);
      Trace.out("==== ParamManager reports OSBACKUP as: " + m_osbackup);
      m_osdg = CVUVariables.getValue(CVUVariableConstants.DGDBA_GROUP);
      Trace.out("==== ParamManager reports OSDG as: " + m_osdg);
      m_oskm = CVUVariables.getValue(CVUVariableConstants.KMDBA_GROUP);
      Trace.out("==== ParamManager reports OSKM as: " + m_oskm);

      m_oraInv = VerificationUtil.getOraInventoryGroup();
      m_release = VerificationUtil.getRequestedRelease();
      // Release aliases become numeric form, e.g. "11gR2" becomes "11.2". Any other value,
      // including one already numeric, passes through unchanged.
      if ("10gR1".equalsIgnoreCase(m_release)) {
        m_release = "10.1";
      } else if ("10gR2".equalsIgnoreCase(m_release)) {
        m_release = "10.2";
      } else if ("11gR1".equalsIgnoreCase(m_release)) {
        m_release = "11.1";
      } else if ("11gR2".equalsIgnoreCase(m_release)) {
        m_release = "11.2";
      }

      Trace.out("Entering values into ParamPreReqDBInst...");

      m_param = new ParamPreReqDBInst();
      m_param.setOraInv(m_oraInv);
      m_param.setOrclHomeOnOCFS(m_oracleHomeOnCFS);
      m_param.setCRSHome(VerificationUtil.getCRSHome());
      m_param.setHAHome(VerificationUtil.getHAHome());
      m_param.setASMCheck(m_ASMCheck);
      m_param.setUSMCheck(m_USMCheck);
      m_param.setASMDGList(m_ASMDGList);
      m_param.setRelease(m_release);

      Collection<String> succNodes = new Vector<String>();
      Collection<String> failNodes = new Vector<String>();

      // The writability check runs only when an Oracle home was supplied; otherwise the parameter
      // object never gets a home set. The check fills succNodes and failNodes, and only failNodes
      // is used, to name the failing nodes in the error.
      if (VerificationUtil.isStringGood(m_oracleHome)) {
        if (!VerificationUtil.isDirPathWritable(m_nodeList, m_oracleHome,
            succNodes, failNodes)) {
          Trace.out(m_oracleHome + " is not writable on nodes "
              + VerificationUtil.strCollection2String(failNodes));
          String errMsg = s_gMsgBundle.getMessage("11930", true,
              new String[]{m_oracleHome,
                  VerificationUtil.strCollection2String(failNodes)});
          throw new StageInitException(errMsg);
        } else {
          m_param.setOrclHome(m_oracleHome);
        }
      }

      // For an upgrade, a destination version below 11.2.0.1.0 stops init. Otherwise the
      // destination version replaces the release mapped above in the parameter object.
      if (m_paramMgr.checkArgUpgrade()) {
        if (VerificationUtil.isVersionPre(CVUVariables
                .getValue(CVUVariableConstants.DEST_VERSION),
            "11.2.0.1.0")) {
          String msg = s_gMsgBundle.getMessage("1195", true);
          throw new StageInitException(msg);
        }
        m_param.setRelease(CVUVariables.getValue(
            CVUVariableConstants.DEST_VERSION));

        /*
         * DB upgrade needs the source RAC_HOME, i.e. the Oracle_Home of the
         * earlier version of the database. A failure to read its version is
         * reported before any other error.
         */
        String dbVersion;
        String oracleHome;
 
        try {
          // The upgrade check switches the stage to the static node list and turns off local-node
          // operation. If no node list can be found, every current node gets result 2 before init
          // fails.
          m_nodeList = VerificationUtil.getStaticNodelist();
          VerificationUtil.setLocalNodeOperation(false);
          // Giving both locals a definite value here lets the later catch block use oracleHome in
          // its message.
          dbVersion = null;
          oracleHome = null;
        } catch (NodelistNotFoundException e) {
          m_resultSet.addResult(m_nodeList, 2);
          throw new StageInitException(e.getMessage());
        }
        
        try {
          oracleHome = CVUVariables.getValue(CVUVariableConstants.SRC_RAC_HOME);
          Version crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();
          dbVersion = (new DBUtils(crsActiveVersion)).getDBVersionString(oracleHome);
          // An empty or missing version string is reported with the same 0602 message as a
          // DBUtilsException. The exception case also appends the exception text after a line
          // separator.
          if (!VerificationUtil.isStringGood(dbVersion)) {
            throw new StageInitException(s_gMsgBundle.getMessage(
                "0602", true, new String[]{oracleHome}));
          }
        }
        catch (DBUtilsException e) {
          Trace.out("Could not find data base version while upgrading.");
          throw new StageInitException(s_gMsgBundle.getMessage(
                "0602", true, new String[]{oracleHome}) +
                LSEP + e.getMessage());
        }
        // Upgrading to the same version the source home already runs is rejected, e.g. destination
        // 11.2.0.3.0 against a source database at 11.2.0.3.0.
        if (VerificationUtil.compareVersions(
          CVUVariables.getValue(CVUVariableConstants.DEST_VERSION),
          dbVersion, ".")
          == 0) {
          throw new StageInitException(s_gMsgBundle.getMessage(
              "0601", true, new String[]{VerificationUtil.getRDBMSVersion()}));
        }
      }
    }
  }

  /**
   * Returns false when the node list is missing, when no valid nodes remain after the common
   * checks, when no valid node has clusterware, or when upgrade setup fails. On success the valid
   * node list holds only nodes with clusterware.
   */
  protected boolean checkSetup() {

    try {
      // A single-node run on the local node with HA configured but no CRS excludes the
      // user-equivalence check. This must happen before the common checks run below.
      if (m_nodeList.length == 1
          && m_nodeList[0].equals(VerificationUtil.getLocalNodename())
          && VerificationUtil.isHAConfigured()
          && !VerificationUtil.isCRSConfigured()) {
        setExcludeUserEquiv(true);
      }
    }
    catch (NodelistNotFoundException e) {
      Trace.out("Node List not found:" + e);

      String msg = e.getMessage() + LSEP + s_msgBundle.getMessage("0007",false) + LSEP;
      ReportUtil.printError(msg);

      m_resultSet.addResult(m_nodeList, 2);
      m_resultSet.addErrorDescription(new ErrorDescription(msg));
      return false;
    }
    // First check for the common modules across stages
    // like user-equiv, node connectivity etc
    super.checkSetup();

    // If the common tasks left no valid nodes, there is nothing
    // left to check for the clusterware installation
    if (m_validNodeList == null || m_validNodeList.length == 0) {
      return false;
    }
    else {
      // check if CRS is installed on the nodes
      // This task should not be in non-valid nodes (say unreachable)
      ResultSet crsResultSet = new ResultSet();
      String[] nodesWithCRSinstall;
      // Under HA the local node alone is treated as having clusterware, and crsResultSet stays
      // empty.
      if (VerificationUtil.isHAConfigured()) {
        // If HA is configured then CRS will be absent, So just local.
        nodesWithCRSinstall = new String[] {VerificationUtil.getLocalNode()};
      }
      else {
        nodesWithCRSinstall = 
           VerificationUtil.getNodesWithCRSInstall(m_validNodeList, crsResultSet);
      }
      List<String> crsNotInstallNodes = new ArrayList<String>();

      // Nodes lacking clusterware are found by comparing lengths first. When both arrays have the
      // same length, all nodes are taken as installed and the list stays empty.
      if (nodesWithCRSinstall == null) {
        // if nodesWithCRSinstall is null, then no node has CRS installed
        crsNotInstallNodes = Arrays.asList(m_validNodeList);
      }
      else {
        // if nodesWithCRSinstall is not null
        // and has length less than validNodelist,
        // then some nodes are excluded.
        if (nodesWithCRSinstall.length != m_validNodeList.length) {
          // A fresh ArrayList is needed because the list from Arrays.asList cannot shrink under
          // removeAll. Example: valid nodes n1,n2,n3 with clusterware on n1,n3 leaves n2.
          crsNotInstallNodes = new ArrayList<String>(Arrays.asList(m_validNodeList));
          crsNotInstallNodes.removeAll(Arrays.asList(nodesWithCRSinstall));
        }
      }

      // When any node lacks clusterware, the detection results are reported as a task over all
      // valid nodes. Its results are merged into the stage result set.
      if (crsNotInstallNodes.size() > 0) {
        // CRS is not installed on some of the nodes
        Task crsTask =
          new TaskAnonymousProxy(s_msgBundle.getMessage("9954", false), m_validNodeList, null,
          crsResultSet );
        crsTask.perform();
        m_taskReportList.add(crsTask);
        m_resultSet.addResultSetData(crsResultSet);

        // If some nodes have clusterware, the stage continues on those nodes only. It alerts which
        // nodes were dropped and which remain, then proceeds to upgrade setup.
        if (null != nodesWithCRSinstall && nodesWithCRSinstall.length > 0) {
          setValidNodeList(nodesWithCRSinstall);
          String errMsg = s_msgBundle.getMessage("4038", true) + " " +
              VerificationUtil.strList2List(crsNotInstallNodes);
          ReportUtil.processAlert(errMsg);
          // Convert string[] to string with comma as separator:
          String limitedVerMsg = s_msgBundle.getMessage(
              "0008", false);
          ReportUtil.processAlert(limitedVerMsg + " "
                  + VerificationUtil.strArr2List(
                      nodesWithCRSinstall, ", ")
                  + LSEP);
          return checkUpgradeSetup();
        }
        else {
          // If no node has clusterware, the valid node list is cleared and the stage stops.
          setValidNodeList(null);
          String errMsg = s_msgBundle.getMessage("4037", true)
              + LSEP + s_msgBundle.getMessage(
                  "0007", false) + LSEP;
          ReportUtil.processAlert(errMsg);

          return false;
        }
      }
      else {
        // all node have CRS installed
        setValidNodeList(nodesWithCRSinstall);
        return checkUpgradeSetup();
      }
    }
  }

  /**
   * Does nothing and returns true unless this is an upgrade. It marks the install option as
   * upgrade and takes database names from the DB_NAME variable, or from DBUtils when none were
   * given. It then registers connection info for each database. Returns false if the database
   * lookup throws.
   */
  private boolean checkUpgradeSetup() {
    if (m_paramMgr.checkArgUpgrade()) {
      Trace.out("setting install option to upgrade");
      CVUVariables.setValue(CVUVariableConstants.INSTALL_OPTION,
          VAR_VAL_UPGRADE);
      
      DBUtils dbUtils = new DBUtils(VerificationUtil.getCRSActiveVersionObj());
      String[] dbArr = m_paramMgr.getMultiPartArgVal(CVUVariables
          .getValue(CVUVariableConstants.DB_NAME));
      
      List<String> dbList = new ArrayList<String>();
      List<String> failDbList = new ArrayList<String>();

      try {
        if (dbArr == null)
          dbArr = dbUtils.getDatabases();
        dbList.addAll(Arrays.asList(dbArr));
        // Add the working set of database and node info to
        // to the general set
        for (String db : dbList) {
          Trace.out("Adding database connection info for database " + db);
          ResultSet dbRes = dbUtils.addDBConnectInfo(db);
          // A database whose connection info fails is dropped from later checks. Its result set is
          // still kept so the failure appears in the report.
          if (!dbRes.allSuccess()) {
            Trace.out("Failed to add connection info for the database " + db);
            // Remove the database from the list and ignore further checks
            failDbList.add(db);
          }
          // Keep the result set for displaying the result later
          m_resultSet.addResultSetData(dbRes);
        }
        // Remove all the databases that had issues while trying to add
        // connection information. They will be ignored for further testing
        dbList.removeAll(failDbList);
        // DB_NAME is rewritten with only the usable databases; e.g. given a, b, c where b failed,
        // it becomes the list of a and c.
        CVUVariables.setValue(CVUVariableConstants.DB_NAME,
            VerificationUtil.strList2List(dbList));
      }
      catch (DBUtilsException dbex) {
        // Failed to get the database unique names registered with CRS
        VerificationUtil.traceAndLog("Failed to obtain information about the"
            + "+ databases. " + dbex.getMessage());
        return false;
      }
    }
    return true;
  }
  
  /**
   * Running init in the constructor makes initialization failures surface as StageInitException
   * when the stage is created.
   */
  RDBMSInstallStage(int verificationMode) throws StageInitException {
    super(verificationMode);
    init();
  }

  /**
   * Tasks are built only in verification mode 1. They use the valid node list as it stands, which
   * checkSetup narrows, together with the parameter object from init.
   */
  protected void setTaskList() throws TaskFactoryException,
      PreReqNotSupportedException {

    if (m_verificationMode == 1) {
      List<Task> dbInstStageTaskList = null;

      dbInstStageTaskList = TaskFactory.getInstance().getTaskList(
          VerificationType.PREREQ_DB_INST, this.getValidNodeList(), m_param,
          this);

      addToCurrentTaskSet(dbInstStageTaskList.toArray(new Task[0]));
    }
  }

  public void generateReport() {
  }
}
