/*
 * Runs a cluster health check and writes its report. verify() loads the static node list, the node
 * manager and the CVU-resource settings, then gets a task list from TaskFactory and passes it to
 * verifyInternal(). verifyInternal() first discovers the clusterware home, version, databases and
 * ASM state into m_details. It then walks the tasks and sends each Target, by type, to a helper
 * that asks the target for its tasks, runs them through verifyTaskList() and adds the target to
 * one shared XmlReportTool. Failures are recorded in the inherited m_resultSet and ANDed into a
 * boolean result. After the loop the XML is rendered as HTML or text; in CVU-resource mode the
 * report is copied to the other nodes and changed errors or free-space state go to the global
 * alert log, and otherwise the XML file is deleted.
 */
package oracle.ops.verification.framework.engine.component;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import oracle.cluster.cvu.CVU;
import oracle.cluster.cvu.CVUException;
import oracle.cluster.cvu.CVUFactory;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.sql.DBConnectionException;
import oracle.cluster.sql.SQLFactory;
import oracle.cluster.util.ConsoleUtil;
import oracle.cluster.util.ConsoleUtilException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.SRVMContext;
import oracle.cluster.util.SRVMContextException;
import oracle.cluster.verification.CollectionResult;
import oracle.cluster.verification.CollectionValueUnavailableException;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.NodeResultStatus;
import oracle.cluster.verification.ParamPreReqAppCluster;
import oracle.cluster.verification.ParamPreReqCRSInst;
import oracle.cluster.verification.ParamPreReqDBConfig;
import oracle.cluster.verification.ParamPreReqUSMConfig;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.SubtasksNotCompleteException;
import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.asm.ASMConnectInfo;
import oracle.cluster.verification.database.DatabaseConnectInfo;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.DatabaseInfo;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.jdbc.driver.OracleConnection;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.task.Target;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskCTSSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.engine.task.TaskSoftwareDistribution;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.param.CLSyntax;
import oracle.ops.verification.framework.report.ReportToolException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.report.ReportUtilConstants;
import oracle.ops.verification.framework.report.htmlreport.HtmlBrowserException;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants;
import oracle.ops.verification.framework.report.htmlreport.HtmlReportToolException;
import oracle.ops.verification.framework.report.xmlreport.XmlReportTool;
import oracle.ops.verification.framework.report.xmlreport.XmlReportToolException;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.HeavyWeightVerificationUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This Component contains the HealthCheck Targets and Task lists required to
 * perform the Verification Health Check.
 */
public class HealthCheckComponent extends Component {

  /**
   * Nodes that most helpers record results and error descriptions against. verify() fills it from
   * getValidNodeList() after checkSetup(); a null there ends verify() with false before any task
   * runs.
   */
  private String[] m_validNodeArr = null;
  /**
   * Database lookup helper built in performDiscovery() from the clusterware Version object.
   * performDatabaseDiscovery() and updateDatabaseConnectionInfo() both depend on it, so they must
   * run after discovery has passed its grid-home and version checks.
   */
  DBUtils          m_dbUtils      = null;

  /**
   * Set by verifyCRSHomeFreeSpace(): true when the free-space result set is not all success.
   * writeErrorToGlobalAlertLog() reads it to decide whether the stored space alert state moves to
   * ON or OFF.
   */
  private boolean  m_isSpaceAlert = false;

  /**
   * Error messages taken from the free-space result set when m_isSpaceAlert is set; they are
   * printed to the console and, in CVU-resource mode, to the global alert log.
   */
  private String[] m_spaceAlertMsgArr = null;

  /**
   * Substring searched for in DBConnectionException messages. A match marks a credential error,
   * which allows another password prompt and is reported as a warning instead of an error.
   */
  private final static String DB_CREDENTIAL_OERR = "ORA-01017";

  /**
   * Upper bound on interactive password prompts per database in updateDatabaseConnectionInfo();
   * after three credential failures the loop ends and the final credential test raises the error.
   */
  private final static int DB_PASSWORD_ATTMPTS = 3;

  /**
   * Database homes whose TaskSoftwareDistribution task has already been run. It lives as long as
   * the component, so databases that share a home get the software check only once.
   */
  private List<String>     databaseHomeSoftwareVerifiedList = new ArrayList<String>();
  
  /**
   * True when ASM discovery in performDiscovery() found ASM running on at least one node; it gates
   * the ASM best-practice checks.
   */
  private boolean m_asmRunning = false;
  
  /**
   * Built only when the ASM-running probe throws and the collect value is ASM; it is appended to
   * message 12993 when the ASM best practices are skipped.
   */
  private String m_asmNotRunningMsg = null;
  
  /**
   * Whether the clusterware is an application cluster, from ClusterwareInfo in verify(); it stays
   * false if that lookup throws. It picks which mandatory targets run and makes the clusterware
   * and OS best-practice helpers return early.
   */
  private boolean m_isApplicationCluster = false;

  /**
   * Created in verify() before any target runs; checkIfNodeRolesSet() asks it whether node roles
   * are known and would fail without it.
   */
  private NodeManager m_nodeManager = null;

  /**
   * Discovery results (platform, CRS user, home, version, cluster name, Oracle base, databases),
   * filled by performDiscovery() and written into the XML header; each verifyInternal() call
   * creates it again.
   */
  private ReportUtilConstants.BasicClusterWareDetails m_details = null;
  

  /**
   * Health Check Component Constructor.
   * 
   * @exception ComponentInitException
   *              if HealthCheckComponent initialization fails
   */
  HealthCheckComponent(VerificationType a_vtype)
      throws ComponentInitException {
    /* initialize the HealthCheckComponent set */
    super(a_vtype);
    // The component-specific setup runs straight from the constructor, so health-check mode is
    // already set when verify() is called.
    init();
  }

  /**
   * Performs any Component specific initialization. Marks the health check
   * mode and initializes the component without the nodelist.
   * 
   * @exception ComponentInitException
   *              if initialization fails
   */
  public void init()
      throws ComponentInitException {
    Trace.out("==== Skipping nodelist initialization.");

    // Health-check mode is flagged here. super.init(false) runs without a nodelist, and verify()
    // fills m_nodeList from the static nodelist later.
    CVUVariables.setValue(CVUVariableConstants.MODE_HEALTH_CHECK, "TRUE");
    super.init(false);
  }

  /**
   * Runs the health check on the cluster nodes and generates the report.
   */
  public boolean verify() {

    boolean retval = true;
    String localNode = VerificationUtil.getLocalNode();

    // The CRS configuration is checked on the local node alone because the cluster node list has
    // not been read yet; a false result ends verify() and nothing is recorded here.
    if (!checkCRSConfiguration(new String[] { localNode })) {
      return false;
    }

    try {
      // Without a static nodelist there are no nodes to work on, so the error is recorded with
      // status 2 against the local node only and verify() stops.
      m_nodeList = VerificationUtil.getStaticNodelist();
      Trace.out("==== nodelist for component is : " + VerificationUtil.strArr2List(m_nodeList));
      CVUVariables.getValue(CVUVariableConstants.HEALTH_CHECK_REPORT_NAME);
    } catch (NodelistNotFoundException e) {
      Trace.out("==== " + e.getMessage());
      ErrorDescription errDesc = new ErrorDescription(e.getMessage());
      m_resultSet.addResult(localNode, 2);
      m_resultSet.addErrorDescription(localNode, errDesc);
      return false;
    }

    // The trace size is scaled to the node count before the node-wide work below.
    VerificationUtil.adjustTraceSize(m_nodeList.length);

    ClusterwareInfo clustInfo = new ClusterwareInfo();      
    // A failure to classify the cluster is only traced; m_isApplicationCluster stays false, so the
    // non-application-cluster targets are the ones chosen later.
    try {        
      m_isApplicationCluster = clustInfo.isApplicationCluster();          
    } catch (InstallException e) {
      Trace.out("couldn't determine if it is an application cluster");
      
    }
    
    try
    {
      // The node manager must exist before verifyInternal(), because checkIfNodeRolesSet() calls
      // it for the post-install and ASM targets. A failure here records status 2 on every node in
      // m_nodeList and stops the run.
      m_nodeManager = initNodeManager();
    }
    catch (ComponentInitException e) 
    {
      Trace.out("==== " + e.getMessage());
      ErrorDescription errDesc = new ErrorDescription(e.getMessage());
      m_resultSet.addResult(m_nodeList, 2);
      m_resultSet.addErrorDescription(m_nodeList, errDesc);
      return false;
    }

    // Any list with more than one node switches local-node operation off; with a single node the
    // setting is left as it was.
    if (m_nodeList.length > 1) {
      VerificationUtil.setLocalNodeOperation(false);
    }

    try {
      // In CVU-resource mode the SRVM context is initialised and the count of baseline XML reports
      // to retain is taken from the resource's check interval, one week's worth of runs: with a
      // 360-minute interval, 1440 / 360 = 4 runs a day, times 7 gives 28. Integer division
      // truncates, so a 500-minute interval gives 2 * 7 = 14. If the check time cannot be read,
      // the initial 10 is kept.
      if (VerificationUtil.isCVUResource()) {
        SRVMContext ctx = SRVMContext.getInstance();
        ctx.init(true);
        CVUVariables.setValue(CVUVariableConstants.MODE_CVU_RESOURCE, "true");
        int xmlRetentionCount = 10;
        try {
          CVUFactory cvuFac = CVUFactory.getInstance();
          CVU cvu = cvuFac.getCVU();
          int cvuCheckTimeInMin = cvu.getCheckTime();
          xmlRetentionCount = ((1440 / cvuCheckTimeInMin) * 7);
        } catch (CVUException | NotExistsException  e) {
          Trace.out("Encountered exception :" + e.getClass() + " : "
              + e.getMessage() + " while trying to retrieve cvu check time."
              + " Defaulting XML retention count to max allowed :" + xmlRetentionCount);
        } 
        CVUVariables.setValue(CVUVariableConstants.BASELINE_XML_REPORTS_RETENTION_COUNT,
            xmlRetentionCount + "");
      } else {
        // Outside CVU-resource mode only the health-check flag is set again; the retention count
        // is not touched.
        CVUVariables.setValue(CVUVariableConstants.MODE_HEALTH_CHECK, "true");
      }
    } catch (SRVMContextException e) {

      // A failure to initialise the SRVM context records status 2 on all nodes and prints message
      // 1650 with the cause through sureprintln instead of the quiet printer used elsewhere.
      Trace.out("exception occurred when initialzing adr:" + e.getMessage());
      String errMsg = s_prvgMsgBundle.getMessage("1650", true) + LSEP + e.getMessage();
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      m_resultSet.addResult(m_nodeList, 2);
      m_resultSet.addErrorDescription(m_nodeList, errDesc);
      ReportUtil.sureprintln(errMsg);
      return false;
    }

    // Always verify the setup (users, groups, equivalence).
    retval = checkSetup();

    // The checkSetup() result is kept in retval but does not stop the run; only a null valid-node
    // list does. From here on results are recorded against m_validNodeArr instead of m_nodeList.
    if (null == (m_validNodeArr = getValidNodeList())) {
      return false;
    }

    // Create a list of tasks according to component type, then verify the
    // tasks.
    switch (m_verificationType) {
    // Only the health-check type is handled; any other type traces an error and returns false
    // without recording a result.
    case COMPONENT_HEALTH_CHECK:
      List<Task> taskList = null;
      try {
        // The factory builds the top-level list for the valid nodes. Its entries are Targets,
        // which verifyInternal() sends on by type, or plain tasks, which it runs directly. Both
        // exception kinds record status 2 on the valid nodes and print message 0007 after the
        // cause.
        taskList = TaskFactory.getInstance().getTaskList(m_verificationType, m_validNodeArr, false);
      } catch (PreReqNotSupportedException e) {
        Trace.out(e);
        m_resultSet.addResult(m_validNodeArr, 2);
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getMessage()));
        printError(e.getMessage() + LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      } catch (TaskFactoryException e) {
        Trace.out(e);
        m_resultSet.addResult(m_validNodeArr, 2);
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getCompleteMessage()));
        printError(e.getCompleteMessage() + LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }

      // The baseline and old-format report flags are on only while verifyInternal() runs and are
      // switched off again afterwards.
      ReportUtil.setBaselineHealthcheck(true);
      ReportUtil.setOldFormat(true);
      retval &= verifyInternal(taskList);
      ReportUtil.setBaselineHealthcheck(false);
      ReportUtil.setOldFormat(false);

      // For CVU Resource, also check if there is a change in the
      // result
      // If there is a new error, write to cvu global alert log.
      // This only looks at the errors of the result set.

      if (VerificationUtil.isCVUResource()) {
        // The alert-log result is ANDed in, so a failure to update the CVU attributes makes
        // verify() return false even when every check passed.
        retval &= writeErrorToGlobalAlertLog();
      }
      break;
    default:
      if (Trace.isTraceEnabled()) {
        Trace.out("ERROR: Invalid Verification Type!");
      }
      return false;
    }

    return retval;
  }

  /**
   * Performs the component verification, then creates any necessary reports.
   */
  private boolean verifyInternal(List<Task> taskList) {
    boolean retval = true;
    String errorMsg = null;
    XmlReportTool xmlReportTool = null;
    m_details = new ReportUtilConstants.BasicClusterWareDetails();
        
    // Discovery fills m_details and m_dbUtils. A failure prints message 0007 but the run goes on
    // with retval false. Several target cases require retval to be true, so a failed discovery
    // skips the post-install clusterware, ASM and (outside CVU-resource mode) database targets,
    // while OS prerequisite targets and the free-space check still run.
    retval = performDiscovery();
    if(!retval){
      ReportUtil.quietprintln(LSEP + s_msgBundle.getMessage("0007",false)+ LSEP);      
    }

    // The clusterware version from discovery is published for later use; it is null when discovery
    // found none.
    CVUVariables.setValue(CVUVariableConstants.SRC_CRS_HOME_VERSION,
        m_details.getClusterwareVersion());
    boolean saveReport = m_paramMgr.checkArgSave();
    String saveDirectory = CVUVariables.getValue(CVUVariableConstants.SAVE_DIR);

    // A save directory given by the user must be writable. Otherwise the health check stops with
    // status 2 before any report is started.
    if (VerificationUtil.isStringGood(saveDirectory)) {
      try {
        Assert.assertWritableDir(saveDirectory);
      } catch (InvalidPathException ipe) {
        Trace.out(ipe);
        m_resultSet.addResult(m_validNodeArr, 2);
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(ipe.getMessage()));
        printError(ipe.getMessage() + LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
    }

    // CVU-resource runs always save their report. When no directory was given the default baseline
    // directory is used; if it cannot be obtained, the directory is passed on as null.
    if (VerificationUtil.isCVUResource()) {
      saveReport = true;
      if (!VerificationUtil.isStringGood(saveDirectory)) {
        try {
          saveDirectory = ReportUtilConstants.getCvuBaselineXmlReportDefaultDirPathForCVUResource();
        } catch (ClusterException e) {
          Trace.out("Save directory for CVU resource could not be retrieved or created: " + e.getMessage());
          saveDirectory = null;
        }
      }
    }

    try {
      xmlReportTool = new XmlReportTool();
      // One XML document named cvucheckreport collects every target. The helpers append to it
      // through addTarget(), and it is closed after the loop.
      xmlReportTool.startDocument(saveDirectory, "cvucheckreport");
      xmlReportTool.addHeader(m_details);
      // HEALTH_CHECK_COLLECT narrows the targets: clusterware prerequisite and post-install
      // targets run only when it is null or the cluster value, ASM targets whenever it is not the
      // database value, and database targets when it is null or the database value. The free-space
      // check and plain tasks ignore it.
      String product = CVUVariables.getValue(CVUVariableConstants.HEALTH_CHECK_COLLECT);
      for (Task t : taskList) {

        if (t.isTypeTarget()) {
          Target target = (Target) t; // Safe due to isTypeTarget()
		  
          target.setClearCache(false);
          VerificationType vfyType = target.getTargetType();
          Trace.out("Performing target " + target.getTargetType());
          
          // The release is major.minor, and a minor of 0 is raised to 1: 19.3.0.0.0 gives 19.3,
          // and 21.0.0.0.0 gives 21.1. With no clusterware version the release stays null.
          String version = m_details.getClusterwareVersion();
          String release = null;
          if (version != null) {
            String[] versionComponents = version.split(Pattern.quote("."));
            String majorNumber = versionComponents[0];
            String minorNumber = "0".equals(versionComponents[1]) ? "1" : versionComponents[1];
            release = majorNumber + "." + minorNumber;
          }
                    
          switch (vfyType) {
          
          case PREREQ_CRS_INST:
          case PREREQ_APPLICATION_CLUSTER_INST:
          case BESTPRACTICE_PRE_CRS_INST:
          {

            // Skips this target when a collect value other than cluster was requested.
            if (product != null
                && !CLSyntax.STR_CLUSTER.equals(product)) {
              continue;
            }

            // A fresh parameter object for each target carries the inventory group and release
            // into the target's task list.
            ParamPreReqCRSInst m_paramPreReq = new ParamPreReqCRSInst();
            
            m_paramPreReq.setORAINVgroup(VerificationUtil.getOraInventoryGroup());
            
            m_paramPreReq.setRelease(release);

            switch (vfyType) {
            case PREREQ_CRS_INST:
            case PREREQ_APPLICATION_CLUSTER_INST:
              // Mandatory checks run unless only best practices were requested. Only the
              // prerequisite target that matches the cluster kind runs; the other one just traces.
              if (!m_paramMgr.checkArgBestPractice()) {
                
                switch (vfyType)
                {
                case PREREQ_CRS_INST:
                  if (!m_isApplicationCluster)          
                    retval &= verifyOSMandatoryChecks(target, version ,m_paramPreReq, xmlReportTool);                  
                  else
                    Trace.out("Not performing OS mandatory checks for CRS install as this is an application cluster environment");
                  break;
                
                case PREREQ_APPLICATION_CLUSTER_INST:             
                  if (m_isApplicationCluster)                     
                    retval &= verifyOSMandatoryChecks(target, version, m_paramPreReq, xmlReportTool);    
                  else
                    Trace.out("Skipping OS mandatory checks for application cluster as this is NOT an application cluster environment");
                  break;
                default:
                }
              }

              break;

            case BESTPRACTICE_PRE_CRS_INST:
              // Best-practice checks run unless only mandatory checks were requested.
              if (!m_paramMgr.checkArgMandatory()) {
                retval &= verifyOSBestPractice(target, version, m_paramPreReq, xmlReportTool);
              }

              break;
            default:
                
            }
            break;
          }

          case POSTREQ_CRS_INST:
          case POSTREQ_SI_HA_CONFIG:
          case POSTREQ_APPLICATION_CLUSTER_INST:
          case BESTPRACTICE_POSTREQ_CRS_INST:
          case BESTPRACTICE_POSTREQ_SI_HA_CONFIG:
            
            // Post-install targets also need every earlier step to have succeeded; once retval is
            // false they are skipped.
            if (retval
                && (product == null || CLSyntax.STR_CLUSTER.equals(product))) {
              
            ParamPreReqCRSInst m_paramPreReq = new ParamPreReqCRSInst();
              
            m_paramPreReq.setORAINVgroup(VerificationUtil.getOraInventoryGroup());
            
            m_paramPreReq.setRelease(release);

            switch (vfyType) {
            case POSTREQ_CRS_INST:
            case POSTREQ_SI_HA_CONFIG:
            case POSTREQ_APPLICATION_CLUSTER_INST:
              // Node roles are checked before each mandatory post-install target, which can add a
              // warning and status 4 on the local node each time.
              if (!m_paramMgr.checkArgBestPractice()) {
                
                //need for raising alert to ensure that node roles were set  
                checkIfNodeRolesSet();
                
                switch (vfyType) 
                {
                case POSTREQ_CRS_INST:
                case POSTREQ_SI_HA_CONFIG:
                  if (!m_isApplicationCluster)          
                    retval &= verifyClusterwareMandatoryChecks(target, version, m_paramPreReq, xmlReportTool);
                  else
                    Trace.out("Not performing the clusterware mandatory checks for CRS/HA post config as this is an application cluster environment");
                  break;
                
                case POSTREQ_APPLICATION_CLUSTER_INST:            
                  if (m_isApplicationCluster)        
                  {              
                    // The application-cluster checks get their own parameter object; the
                    // ParamPreReqCRSInst built above is not used for them.
                    ParamPreReqAppCluster appClusterParamPreReq = new ParamPreReqAppCluster();
                    retval &= verifyApplicationClusterChecks(target, version, appClusterParamPreReq, xmlReportTool);          
                  }
                  else
                    Trace.out("Not performing the clusterware mandatory checks for post application cluster config as this is NOT an application cluster environment");
                  break;
                  
                default:
                }
              }

              break;

            case BESTPRACTICE_POSTREQ_CRS_INST:
            case BESTPRACTICE_POSTREQ_SI_HA_CONFIG:
              
              // There is no break after this block; control falls into the empty default, which
              // ends the switch the same way.
              if (!m_paramMgr.checkArgMandatory()) {
                retval &= verifyClusterwareBestPractice(target, version, m_paramPreReq, xmlReportTool);
              }
            default:
            }
          }
          break;

          case COMPONENT_ASM_INTEGRITY:
          case BESTPRACTICE_ASM:
            // ASM targets need retval to be true and run for any collect value except database;
            // the parameter object carries only the release.
            if (retval && !CLSyntax.STR_DATABASE.equals(product)) {
              ParamPreReqUSMConfig m_paramPreReq = new ParamPreReqUSMConfig();
            	m_paramPreReq.setRelease(release);
              switch (vfyType) {
              case COMPONENT_ASM_INTEGRITY:
                if (!m_paramMgr.checkArgBestPractice()) {
                  //need for raising alert to ensure that node roles were set
                  checkIfNodeRolesSet();
                  retval &= verifyASMMandatoryChecks(target, m_paramPreReq, xmlReportTool);
                }
                break;
              case BESTPRACTICE_ASM:
              { // need this to allow for declaring variables in the 'if else' inside.
                if (!m_paramMgr.checkArgMandatory()) {
                  // ASM best practices run only when discovery saw ASM running. Otherwise, if ASM
                  // checks were requested explicitly and CVUHelperUtil.isASMFar() is false,
                  // message 12993 and any probe error are printed instead, and retval is not
                  // changed.
                  if (m_asmRunning) {
                    retval &= verifyASMBestPractice(target, m_paramPreReq, xmlReportTool);
                  }else if(CLSyntax.STR_ASM.equals(product)) {
                    boolean isFAR = CVUHelperUtil.isASMFar();
                    if (!isFAR) {
                      String errMsg = LSEP + s_prvgMsgBundle.getMessage("12993",true);
                      if (VerificationUtil.isStringGood(m_asmNotRunningMsg)) {
                        errMsg += LSEP+ m_asmNotRunningMsg;
                      }
                      ReportUtil.quietprintln(errMsg);
                    }
                  }
                }
              }
            default:
              }
            }
            break;
          case BESTPRACTICE_POSTREQ_DB_CONFIG:
          case POSTREQ_DB_CONFIG:
            // The condition groups as (retval, not an application cluster, and a null or database
            // collect value) OR CVU-resource mode. So in CVU-resource mode databases are checked
            // even after an earlier failure, on an application cluster, or when another collect
            // value was given.
            if ((retval && !m_isApplicationCluster)
                && (product == null || CLSyntax.STR_DATABASE.equals(product))
                || VerificationUtil.isCVUResource()) {

              Vector<ReportUtilConstants.DatabaseDetails> databaseList = m_details.getDatabases();
              Vector<ReportUtilConstants.DatabaseDetails> failedDatabase = new Vector<ReportUtilConstants.DatabaseDetails>();
              boolean databaseResult = true;
              for (ReportUtilConstants.DatabaseDetails databaseDtails : databaseList) {
                // Databases whose connection cannot be set up are skipped without changing retval
                // or being removed; updateDatabaseConnectionInfo() has already recorded their
                // errors.
                if(!updateDatabaseConnectionInfo(databaseDtails)) {
                  continue;
                }
                
                switch (target.getTargetType()) 
                {
                case BESTPRACTICE_POSTREQ_DB_CONFIG:
                  if (!m_paramMgr.checkArgMandatory()) 
                    databaseResult = verifyDatabaseChecks(target, databaseDtails, xmlReportTool);

                  break;
                case POSTREQ_DB_CONFIG:

                  if (!m_paramMgr.checkArgBestPractice()) 
                    databaseResult = verifyDatabaseChecks(target, databaseDtails, xmlReportTool);

                  break;
                  
                default:
                }
                
                // A database whose latest result is false is collected for removal, and the result
                // is also ANDed into retval.
                if (!databaseResult) {
                  failedDatabase.add(databaseDtails);
                }

                retval &= databaseResult;
              }
              // Failed databases are removed from the live list in m_details, so a later database
              // target in the same run, such as best practice after mandatory, no longer sees
              // them.
              m_details.getDatabases().removeAll(failedDatabase);
              // A database failure marks the overall return as FALSE.
            }
            break;
          case COMPONENT_FREE_SPACE:
        	  // The free-space check runs whatever retval and the collect value are.
        	  retval &= verifyCRSHomeFreeSpace(target);
            break;
          default:
          }
        } else {
          // Entries that are not targets run one at a time through verifyTaskList(), which expands
          // their subtasks.
          Trace.out("This is not a target, but a task. Performing it.");
          List<Task> tList = new ArrayList<Task>();
          tList.add(t);
          retval &= verifyTaskList(tList);
        }
      }

      // Every target has been added by now, so the document can be closed before rendering.
      xmlReportTool.endDocument();
      // Showing HTML needs a display. Without one the report is not shown, and if it was not going
      // to be saved, message 0221 is printed and saving is switched on instead.
      boolean displayHTML = m_paramMgr.checkArgHTML();
      if (displayHTML && !VerificationUtil.isDisplayEnabled()) {
        displayHTML = false;
        if (!saveReport) {
          String msg = s_prvgMsgBundle.getMessage("0221", true);
          printError(msg);
          ReportUtil.quietblankln();
          saveReport = true;
        }
      }

      // The original HTML flag is read again, so HTML is still produced when display was switched
      // off above. A browser failure is retried without display only when the report is not being
      // saved; otherwise it is dropped.
      if (m_paramMgr.checkArgHTML()) {
        try {
          xmlReportTool.xmlToHtml(s_prvgMsgBundle.getMessage("0211", false),
              s_prvgMsgBundle.getMessage("0212", false), m_paramMgr.checkArgDeviations(),
              HtmlConstants.Colors.WhiteSmoke, ReportUtilConstants.ReportContext.BEST_PRACTICE, displayHTML,
              VerificationUtil.getConfiguredValue("CV_DEFAULT_BROWSER_LOCATION", true), saveReport,
              saveDirectory);
        } catch (HtmlBrowserException e) {
          if (!saveReport) {
            try {
              displayHTML = false;
              xmlReportTool.xmlToHtml(s_prvgMsgBundle.getMessage("0211", false),
                  s_prvgMsgBundle.getMessage("0212", false), m_paramMgr.checkArgDeviations(),
                  HtmlConstants.Colors.WhiteSmoke, ReportUtilConstants.ReportContext.BEST_PRACTICE, displayHTML,
                  VerificationUtil.getConfiguredValue("CV_DEFAULT_BROWSER_LOCATION", true),
                  saveReport, saveDirectory);
            } catch (HtmlBrowserException e1) {
              Trace.out("Ignored Exception:" + e1.getClass() + ":" + errorMsg);
            }
          }
        }
      } else {
        // Without HTML a text report is written. The last argument is true here because this
        // branch is reached only when HTML was not requested.
        xmlReportTool.xmlToText(ReportUtilConstants.ReportContext.BEST_PRACTICE, m_paramMgr.checkArgDeviations(),
            saveReport, saveDirectory, !m_paramMgr.checkArgHTML());
      }
    } catch (XmlReportToolException e) {
      // Any report-tool failure sets retval false and keeps its message, which reportFailure()
      // prints at the end after cleanup.
      errorMsg = e.getMessage();
      Trace.out("Caught Exception:" + e.getClass() + ":" + errorMsg);
      retval = false;
    } catch (ParserConfigurationException e) {
      errorMsg = e.getMessage();
      Trace.out("Caught Exception:" + e.getClass() + ":" + errorMsg);
      retval = false;
    } catch (HtmlReportToolException e) {
      errorMsg = e.getMessage();
      Trace.out("Caught Exception:" + e.getClass() + ":" + errorMsg);
      retval = false;
    } catch (XmlFilePathException e) {
      errorMsg = e.getMessage();
      Trace.out("Caught Exception:" + e.getClass() + ":" + errorMsg);
      retval = false;
    }
    catch (ReportToolException e)
    {
      errorMsg = e.getMessage();
      Trace.out("Caught Exception:" + e.getClass() + ":" + errorMsg);
      retval = false;
    }


    // In CVU-resource mode the removal script runs on every node except the local one, then the
    // new XML report is copied to those nodes; on a single-node list nothing is done. Outside that
    // mode the XML file is only an intermediate step and is deleted once the report exists.
    if (VerificationUtil.isCVUResource()) {
      // remove baseline xml files on all nodes except the local node and
      // copy the new report to them, else just delete the local xml file.
      try {
        List<String> m_nodeListWithoutLocalNode = new ArrayList<String>();
        m_nodeListWithoutLocalNode.addAll(Arrays.asList(m_nodeList));
        // The local node is removed by equality; if its name is not in m_nodeList, the list stays
        // as it is.
        m_nodeListWithoutLocalNode.remove(VerificationUtil.getLocalNode());
        if (m_nodeListWithoutLocalNode.size() > 0) {
          String removeDir = ReportUtilConstants.getCvuBaselineXmlReportDefaultDirPathForCVUResource();
          Trace.out("trimming files in " + removeDir + " directory");
          NativeSystem nativeSystem = new SystemFactory().CreateSystem();
          String cmd;
          // The shell or batch script is taken from the CVU sub-directory and gets the baseline
          // directory as its argument.
          if (nativeSystem.isUnixSystem()) {
            cmd = VerificationUtil.getCVUSubDirPath()
                + "remove_cvuresource_baseline.sh " + removeDir;
          } else { // its windows
            cmd = VerificationUtil.getCVUSubDirPath()
                + "remove_cvuresource_baseline.bat " + removeDir;
          }
          Trace.out(" command to be run " + cmd);

          GlobalExecution globalExec = new GlobalExecution();
          boolean rslt = false;
          ResultSet usrInfoRsltSet = new ResultSet();
          // The script's outcome is only traced; the copy below runs whatever it returned.
          rslt = globalExec
              .runExe(m_nodeListWithoutLocalNode.toArray(new String[0]), cmd, usrInfoRsltSet, false);
          usrInfoRsltSet.traceResultSet("Results from deleting baseline xml files");

          String xmlFilePath = xmlReportTool.getXMLFilePath();
          ClusterCmd clCmd = new ClusterCmd();
          clCmd.copyFileToNodes(xmlFilePath, m_nodeListWithoutLocalNode.toArray(new String[0]));
        }

      } catch (ClusterException e) {
        // A cluster failure during cleanup or copy is printed as warning 11644 and does not change
        // retval.
        printWarning(s_prvgMsgBundle.getMessage("11644", true, new String[] { e.getMessage() })
            + LSEP);
      }

    } else {
      // delete the xml file
      Trace.out(5, "Deleting xml file %s after comp healthcheck "
          + "report has been generated", new Object[] { xmlReportTool.getXMLFilePath() });
      // File.delete() returns false instead of throwing when the file is absent, and that result
      // is not checked here.
      new File(xmlReportTool.getXMLFilePath()).delete();
    }

    // Only report-tool failures set errorMsg. Check failures reach here without it because the
    // helpers that found them have already printed them.
    if (!retval && VerificationUtil.isStringGood(errorMsg)) {
      reportFailure(errorMsg + LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
    }

    return retval;
  }
  
  
  /**
   * Verifies the tasks in the taskList according to their defined order.
   * 
   * @param taskList
   *          list of Task objects to verify
   * 
   * @return boolean
   *         <ul>
   *         <li>true: all tasks were run;</li>
   *         <li>false: the task list could not be processed.</li>
   *         </ul>
   */
  private boolean verifyTaskList(List<Task> taskList) {

    boolean retval = true;
    List<Task> taskListToVerify = new ArrayList<Task>();

    try {

      // Flattens one level: a task with subtasks is replaced by its subtasks, cast to Task. For
      // [A, B] where B has subtasks B1 and B2, the list becomes [A, B1, B2]; subtasks of B1 would
      // not be expanded.
      for (Task task : taskList) {

        if (task.hasSubtasks()) {
          List<VerificationTask> subTaskList = task.getSubtasks();
          for (VerificationTask st : subTaskList)
            taskListToVerify.add((Task)st);
        }

        else {
          taskListToVerify.add(task);
        }
      }

      // The caller's list is rewritten in place, so callers that later pass the same list to
      // addTarget() report the flattened tasks.
      taskList.clear();
      taskList.addAll(taskListToVerify);

      // TaskList should be correct at this point. Perform tasks.
      for (Task task : taskList) {
        // Tasks run in list order. Each finished task is kept for the report, its results are
        // merged into the component result set, and its one-line summary is printed.
        task.verify();
        m_taskReportList.add(task);
        Trace.out("\n>>>> Upload Task=" + task.getElementName() + "results >>>>>\n");
        m_resultSet.uploadResultSet(task.getResultSet());
        printTaskSummary(task);

      }

      // The result stays true whatever the task outcomes. It turns false only when one of the
      // exceptions below is thrown, which also stops the remaining tasks.
      ReportUtil.quietblankln();

    } catch (SubtasksUnavailableException e) {

      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getMessage()));
      printError(e.getMessage());
      return false;

    } catch (SubtasksNotCompleteException e) {

      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getMessage()));
      printError(e.getMessage());
      return false;

    } catch (VerificationException e) {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getMessage()));
      printError(e.getMessage());
      return false;
    } 

    return retval;
  }
  
  /**
   * Prints message 0207 for the task followed by a status text in lower case. In deviations-only
   * mode a task is shown only when it did not fully succeed or has a warning; otherwise every task
   * is shown.
   */
  private void printTaskSummary(Task task) {
	  
	  if(!m_paramMgr.checkArgDeviations() || 
			  !task.getResultSet().allSuccess() || task.getResultSet().anyWarning()) {
		  
		  String msg = s_prvgMsgBundle.getMessage("0207",false,new String[] {task.getElementName()});
		  String overAllStatus = task.getResultSet().getOverallStatus().name();
		  
		  String overAllStatusText = null;
		  
		  boolean isTaskMandatory = !task.isBestPractice();
		  boolean isDeviation =  m_paramMgr.checkArgDeviations();
		  // CRITICAL and FATAL severities count as critical; only the failed branch uses this.
		  boolean isTaskCritical = SeverityType.CRITICAL.equals(task.getSeverity()) || SeverityType.FATAL.equals(task.getSeverity());
	    	    
  
		  // The status text is chosen by substrings of the overall status name, tested in the
		  // order success, warning, failed; a name matching none of them gets message 10033. For
		  // success, mandatory tasks get 10030 and best-practice tasks 10034; for warning, 10032
		  // and 10035.
		  if(VerificationUtil.isStringGood(overAllStatus) && overAllStatus.toLowerCase().contains("success")) {
			 if(isTaskMandatory) {
				 overAllStatusText = s_prveMsgBundle.getMessage("10030",false);
			 }else {
				 overAllStatusText = s_prveMsgBundle.getMessage("10034", false);
			 }
		
		 }else if(VerificationUtil.isStringGood(overAllStatus) && overAllStatus.toLowerCase().contains("warning")) {
			  if(isTaskMandatory) {
				  overAllStatusText = s_prveMsgBundle.getMessage("10032",false);
			  } else {
				  overAllStatusText = s_prveMsgBundle.getMessage("10035", false);
			  }

		 }else if(VerificationUtil.isStringGood(overAllStatus) && overAllStatus.toLowerCase().contains("failed")) {
			  
			   // For failures, criticality comes first: a critical best-practice task still gets
			   // 10031. A non-critical best-practice failure gets 10035 if its status name also
			   // contains "verification", else 10069.
			   if(isTaskCritical) {
				   overAllStatusText = s_prveMsgBundle.getMessage("10031",false);
			   }else if(isTaskMandatory && !isTaskCritical){
				   overAllStatusText = s_prveMsgBundle.getMessage("10032",false);
			   }else if(overAllStatus.toLowerCase().contains("verification")) {
				   overAllStatusText = s_prveMsgBundle.getMessage("10035", false);
			   }else {
				   overAllStatusText = s_prveMsgBundle.getMessage("10069",false);
			   }

		  }else {
		      overAllStatusText = s_prveMsgBundle.getMessage("10033",false);
		  }
			   
		  ReportUtil.quietprintln(msg+overAllStatusText.toLowerCase());  
		  
	  }

	  		  
  }
  
  /**
   * Fills m_details and m_dbUtils before any target runs. An HA-only setup takes its home and
   * version from the HA configuration, otherwise they come from the CRS home on the local node. It
   * returns false only when the home or version is missing; later problems are recorded or printed
   * and the result stays true.
   */
  private boolean performDiscovery() {
	  
	  String gridHome = null;
	  boolean retval = true;
	  String clusterwareVersion = null;
	  Version clusterwareVersionObject = null;  
	  
	  m_details.setOsPlatform(VerificationUtil.getOperatingSystemName());
	  
	  String param = CVUVariables.getValue(CVUVariableConstants.HEALTH_CHECK_COLLECT);
	  String localNode = VerificationUtil.getLocalNode();    
	  boolean haConfigured = VerificationUtil.isHAConfigured();
	  
	  if(haConfigured){  
		  
		  gridHome = VerificationUtil.getHAHome();
		  clusterwareVersion = VerificationUtil.getSIHAReleaseVersion();
		  clusterwareVersionObject = VerificationUtil.getSIHAReleaseVersionObj();
	  }else{
		  
		gridHome = VerificationUtil.getCRSHome();
		clusterwareVersion = VerificationUtil.getCRSSoftwareVersion(localNode);
		clusterwareVersionObject = VerificationUtil.getCRSSoftwareVersionObj();
	  }
	  	  

	

	  // Without a grid home or version, discovery stops here before m_dbUtils is built, and the
	  // caller goes on with retval false.
	  if (gridHome == null) {
		  String cause = s_msgBundle.getMessage("5301",false);
          ReportUtil.quietprintln(VerificationConstants.LSEP + ReportUtil.ERROR + VerificationConstants.LSEP  + cause);
          ReportUtil.quietprintln(LSEP + s_msgBundle.getMessage("0007", false)+ LSEP);
          return false;
      }
	  
	  if (clusterwareVersion == null) {
		  String cause = s_msgBundle.getMessage("5434", true);
          ReportUtil.quietprintln(VerificationConstants.LSEP + ReportUtil.ERROR + VerificationConstants.LSEP  + cause);
          ReportUtil.quietprintln(LSEP + s_msgBundle.getMessage("0007", false)+ LSEP);
          return false;
      }
  
	  
	  	// All database lookups go through this helper for the rest of the run.
	  	m_dbUtils = new DBUtils(clusterwareVersionObject);
	  	
		Result result = new Result(localNode); 
		// The CRS owner is recorded only when it can be found; the Result collects any lookup
		// error and is not passed on.
		String crsUser = VerificationUtil.getCRSUser(result,haConfigured);
		if (crsUser != null) {   
			m_details.setCrsUserName(crsUser);
		}
		
	    // Set ClusterWare Home 

		ClusterwareInfo clusterwareInfo = new ClusterwareInfo();
		m_details.setClusterwareVersion(clusterwareVersion);
		m_details.setCrsHome(gridHome);
		

		// Set the oracle base dir
		CollectionResult<String> oracleBaseCR = ClusterwareUtil.getOracleBase(localNode, gridHome);
		// Oracle base is optional in the report: it is set only after a successful collection, and
		// an unavailable value is just traced.
		if (oracleBaseCR.getNodeResultStatus() == NodeResultStatus.SUCCESSFUL) {
			try {
				m_details.setOracleBase(oracleBaseCR.getCollectedValue());
			} catch (CollectionValueUnavailableException e) {
				Trace.out(e);
			}
		}

		// The cluster name is looked up only for a full cluster, not an HA-only setup. A lookup
		// failure records status 2 on the valid nodes and adds an error description that is not
		// tied to a node.
		if (!haConfigured) {
			try {

				String clusterName = clusterwareInfo.getClusterName(gridHome,
						clusterwareVersionObject);

				// Add clusterware name.
				if (clusterName != null) {
					m_details.setClusterName(clusterName);
				}
			} catch (InstallException e) {
				Trace.out(e);
				m_resultSet.addResult(m_validNodeArr, 2);
				String errMsg = e.getMessage();
				m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
			}
		}

		// Gather Database details.
		try {

			// Databases are discovered when the collect value is null or the database value. A
			// HEALTH_CHECK_DB value limits discovery to that one database. Failures for a single
			// database are handled inside performDatabaseDiscovery() and do not stop the loop;
			// only a failure to list the databases reaches the catch below.
			if (param == null || CLSyntax.STR_DATABASE.equals(param)) {
				String dbName = CVUVariables.getValue(CVUVariableConstants.HEALTH_CHECK_DB);
				if (dbName != null) {
					performDatabaseDiscovery(dbName);
				} else {
					String[] dbNameList = m_dbUtils.getDatabases();

					for (String dbNameStr : dbNameList) {
						performDatabaseDiscovery(dbNameStr);
					}
				}
			}

		} catch (DBUtilsException e) {
			Trace.out(e);
			printError(e.getMessage());
			printError(LSEP + s_prvgMsgBundle.getMessage("0213", true) + LSEP);
		}
		
		// Check if ASM is running.
		if (!CVUHelperUtil.isASMFar()) {
			// ASM is probed on all nodes in m_nodeList unless isASMFar() is true or only databases
			// were requested. One running node is enough to set m_asmRunning.
			if (param == null || !CLSyntax.STR_DATABASE.equals(param)) {
				ArrayList<String> runningNodeList = new ArrayList<String>();
				ArrayList<String> failedNodeList = new ArrayList<String>();
				ASMDiskGroupsUtil asmdg = new ASMDiskGroupsUtil();
				try {
					Trace.out("checking if asm is running");
					asmdg.checkASMRunning(m_nodeList, runningNodeList,
							failedNodeList);
				} catch (ASMDiskGroupsUtilException e) {
					Trace.out("ASMDG exception while checking for asm "
							+ e.getMessage());
					if (param != null && CLSyntax.STR_ASM.equals(param)) {
						String[] args = {
								VerificationUtil.strArr2List(m_nodeList) };
						m_asmNotRunningMsg = s_prvgMsgBundle.getMessage(
								"1008", true, args)
								+ LSEP + e.getMessage() + LSEP;
					}
				}
				if (runningNodeList.size() >= 1) {
					m_asmRunning = true;
				}
			}
        }
		
    return retval;
  }

  /**
   * Adds the name, home and version of one database to m_details. On failure it records status 2
   * on the valid nodes, and adds an error description and prints the error only when the message
   * is not empty. performDiscovery() does not use the boolean result.
   */
  private boolean performDatabaseDiscovery(String dbName) {

	  
    try {

      DatabaseInfo database = m_dbUtils.getDatabaseInfo(dbName);

      String dbHome = database.getHome();
      Version dbVersion = database.getVersion();
      m_details.addDatabaseDetails(dbName, dbHome, dbVersion.toString());
      return true;
    }
    catch (DBUtilsException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
    }

    return false;
  }

  /**
   * Runs a separate FreeSpaceComponent against the clusterware home and turns its result into
   * m_isSpaceAlert and m_spaceAlertMsgArr. It returns that component's verify() result; if the
   * component cannot be created, it records status 2 and returns false.
   */
  private boolean verifyCRSHomeFreeSpace(Target target) {

    boolean retval = false;

    try {
      
      Trace.out("checking free space of crshome file system");
        
      String msg = s_prvgMsgBundle.getMessage("11107",false,new String[] {m_details.getCrsHome()});
      FreeSpaceComponent freespaceComp = new FreeSpaceComponent(m_verificationType);
      retval = freespaceComp.verify();
      ResultSet freeSpaceRS = freespaceComp.getResultSet();
      String overAllStatusText = null;

      // A success line is printed only outside deviations-only mode; a failure line is always
      // printed, followed by the collected messages.
      if (freeSpaceRS.allSuccess()) {
          overAllStatusText = s_prveMsgBundle.getMessage("10030",false);
          m_isSpaceAlert = false;
          
          String succMsg = s_prvgMsgBundle.getMessage("11108",false,new String[] {m_details.getCrsHome()});
          Trace.out(succMsg);
          
          if(!m_paramMgr.checkArgDeviations()) {
              ReportUtil.quietprintln(msg+"..."+overAllStatusText.toLowerCase());
          }

      }else {
        overAllStatusText = s_prveMsgBundle.getMessage("10031",false);
       
        m_isSpaceAlert = true;
        List<String> errList = getErrorMsgList(freeSpaceRS);
        m_spaceAlertMsgArr = errList.toArray(new String[0]);
        
        ReportUtil.quietprintln(msg+"..."+overAllStatusText.toLowerCase());
      }
         
      if (m_isSpaceAlert) {
        ReportUtil.quietprintln(VerificationUtil.strArr2List(m_spaceAlertMsgArr));
      }
            
      // In CVU-resource mode the free-space results are not merged into m_resultSet. They stay out
      // of the error hash in writeErrorToGlobalAlertLog() and are reported through the space alert
      // state instead.
      if(!VerificationUtil.isCVUResource())
        m_resultSet.uploadResultSet(freeSpaceRS);
      
    } catch (ComponentInitException e) {
      Trace.out("couldn't perform crs home free space check "+e.getMessage()); 
      ErrorDescription errDesc = new ErrorDescription(e.getMessage());
      m_resultSet.addResult(m_validNodeArr, 2);
      m_resultSet.addErrorDescription(errDesc);
    }
    
    return retval;
  }
  
  /**
   * Runs the tasks of a mandatory post-install clusterware target. If the list contains the CTSS
   * integrity task and databases were discovered, database checks are switched on for that task
   * first. An empty list only prints message 3133 with the version.
   */
  private boolean verifyClusterwareMandatoryChecks(Target target, String version, ParamPreReqCRSInst m_paramPreReq, XmlReportTool xmlReportTool) {
    
    boolean retval = true;

    try {
      
      String contextMsg = s_prvgMsgBundle.getMessage("0216",false);
      
      ReportUtil.quietblankln();  
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();
      
      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq);

      if (taskList.size() > 0) {
        for (Task taskItem : taskList) {
          // The CTSS task is found by comparing default task IDs with a new TaskCTSSIntegrity
          // built for the same nodes; the search stops at the first match.
          if (taskItem.getDefaultTaskID().equals(
              new TaskCTSSIntegrity(new VerificationTaskContext(m_validNodeArr))
                  .getDefaultTaskID())) {
            if (m_details.getDatabaseCount() > 0) {
              Trace.out("add slewing option to CTSSIntegrity task.");
              ((TaskCTSSIntegrity) taskItem).setEnableDBChecks();
            }
            break;
          }
        }
        retval &= verifyTaskList(taskList);
        
        if(!retval) {
          printError(LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
          return false;
        }
        
      } else {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3133", false, new String[]{version}));
      }
     
      // The target is added even when its list is empty. A false verifyTaskList() result returns
      // earlier, so that target is missing from the XML.
      xmlReportTool.addTarget(target.getTargetType(), taskList, null, null, null);
      
    } catch (TaskFactoryException e) {
            
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP + s_msgBundle.getMessage("0007",false)+ LSEP);
      
      return false;
      
    } catch (VerificationException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (TransformerException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (XmlReportToolException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    }    
    return retval;
  }
  
  /**
   * Clusterware best-practice checks. On an application cluster they are skipped with message 3158
   * and a true result. The inventory group and release are set again from the version passed in,
   * using the same major.minor rule as verifyInternal().
   */
  private boolean verifyClusterwareBestPractice(Target target, String version, ParamPreReqCRSInst m_paramPreReq, XmlReportTool xmlReportTool) {
    
    boolean retval = true;
    
    if(m_isApplicationCluster){
      ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3158", false, new String[]{version}));
      return retval;
    }
    
    m_paramPreReq.setORAINVgroup(VerificationUtil.getOraInventoryGroup());
    
    // For 12.2.0.1.0 this gives 12.2; for 21.0.0.0.0 it gives 21.1.
    String[] versionComponents = version.split(Pattern.quote("."));
    String majorNumber = versionComponents[0];
    String minorNumber = "0".equals(versionComponents[1]) ? "1" : versionComponents[1];
    String release = majorNumber + "." + minorNumber;

    m_paramPreReq.setRelease(release);
    
    try {
      
      String contextMsg = s_prvgMsgBundle.getMessage("0209",false);
      
      ReportUtil.quietblankln();  
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();
    
      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq);
      
      if (taskList.size() <= 0) {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3134", false, new String[]{version}));
      }
      else {
          retval &= verifyTaskList(taskList);
          
          if (!retval) {
            printError(LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
            return false;
          }
      }
      
      xmlReportTool.addTarget(target.getTargetType(), taskList, null, null, null);
      
    } catch (TaskFactoryException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (VerificationException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (TransformerException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (XmlReportToolException e) {
            
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    }
    
    return retval;
  }
  
  /**
   * Sets up and tests the connection details used for one database, then publishes the database's
   * home, version and name through CVUVariables. It returns true at once, without publishing those
   * variables, if connect info for this database is already stored. Interactive (isOTN) runs
   * prompt for port, user and password; otherwise the password comes from
   * HeavyWeightVerificationUtil. Failures return false.
   */
  private boolean updateDatabaseConnectionInfo(ReportUtilConstants.DatabaseDetails databaseDtails) {
    
    String database = databaseDtails.getDatabaseName();

    if (DatabaseConnectInfo.getDBConnectInfo(database) != null)
      return true;

    // Defaults: user DBSNMP and port 1521, used when the user enters nothing or no port is
    // required.
    String userName = "DBSNMP";
    String password = null;
    String portStr = null;
    int port = 1521;
    String dbConnectDescr = null;
    ResultSet locrs = new ResultSet();
    String dbHome = databaseDtails.getDatabaseHome();
    String dbVersion = databaseDtails.getDatabaseVersion();

    try {
      // The database helper says whether a port must be given; that decides both the port prompt
      // and which form of connect descriptor is built.
      boolean bPortReq = m_dbUtils.isPortRequiredForConnect(database);
      DatabaseConnectInfo dbConnInfo = null;

      if (VerificationUtil.isOTN()) {
        ConsoleUtil consoleUtil = new ConsoleUtil();
        // For the port, an empty, missing or non-numeric answer makes parseInt throw, and the
        // catch leaves the port at 1521; an answer of 1526 gives 1526.
        if (bPortReq) {
          String portPrompt = s_prvgMsgBundle.getMessage("11152", false,
              new String[] { database });
          portStr = consoleUtil.read(portPrompt);
          try {
            if (portStr == null || portStr.length() == 0) {
              port = 1521;
            }
            port = Integer.parseInt(portStr);
          } catch (NumberFormatException e) {
            Trace.out("Invalid port. " + portStr + e.getMessage());
            Trace.out("using dafault port 1521");
            port = 1521;
          }

          dbConnectDescr = m_dbUtils.getConnectDescriptor(database, port);
        } else {
          dbConnectDescr = m_dbUtils.getConnectDescriptor(database);
        }

        String userNamePrompt = s_prvgMsgBundle.getMessage("11151", false, new String[] { database,
            userName });
        userName = consoleUtil.read(userNamePrompt);
        // An empty user name keeps DBSNMP.
        if (userName == null || userName.length() == 0) {
          userName = "DBSNMP";
        }

        String passwordPrompt = s_prvgMsgBundle.getMessage("11150", false, new String[] {
            userName, database });
        int nPasswdAtmts = 0;
        // Up to three password tries. A credential error switches the prompt to message 11153 and
        // tries again; any other connection error is rethrown to the outer catch. After the third
        // credential failure the loop ends and the credential test below fails again, which is
        // reported as a warning.
        while (nPasswdAtmts < DB_PASSWORD_ATTMPTS) {
          try {
            password = new String(consoleUtil.readPassword(passwordPrompt));
            testCreds(dbConnectDescr, userName, password);
            break;
          } catch (DBConnectionException e) {
            String errMsg = e.getMessage();
            Trace.out("got DBConnectionException. mesg: " + errMsg);
            if (errMsg.contains(DB_CREDENTIAL_OERR)) {
              passwordPrompt = s_prvgMsgBundle.getMessage("11153", false, new String[] { userName,
                  database });
              nPasswdAtmts++;
              continue;
            } else {
              throw e;
            }
          }
        }        
      } else {
        // Non-interactive path: status 3 on this database's entry in locrs ends setup with false,
        // and nothing is recorded in m_resultSet.
        password = HeavyWeightVerificationUtil.getDBPassword(database, userName, locrs);
        if (locrs.getResult(database).getStatus() == 3) {
          return false;
        }
      }

      // The descriptor is rebuilt and the credentials tested once more on both paths. On the
      // non-interactive path this is the only test, and the port there is always 1521.
      if (bPortReq) {
        dbConnectDescr = m_dbUtils.getConnectDescriptor(databaseDtails.getDatabaseName(), port);
        dbConnInfo = new DatabaseConnectInfo(database, userName, password, port);
      } else {
        dbConnectDescr = m_dbUtils.getConnectDescriptor(database);
        dbConnInfo = new DatabaseConnectInfo(database, userName, password);
      }

      testCreds(dbConnectDescr, userName, password);

      // The stored connect info is cleared before the new entry is added, so after success this
      // method leaves only the current database's details stored.
      DatabaseConnectInfo.clearDBConnectInfo();
      DatabaseConnectInfo.addDBConnectInfo(dbConnInfo);
    } catch (ConsoleUtilException e) {

      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
    } catch (DBConnectionException e) {
      // Credential errors become a warning with status 4 and message 0219; other connection errors
      // record status 2 and print message 0222 with the cause.
      String msg = e.getMessage();
      if (msg.contains(DB_CREDENTIAL_OERR)) {
        m_resultSet.addResult(m_validNodeArr, 4);
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        String errorMessage = s_prvgMsgBundle.getMessage("0219", true, new String[] {
            databaseDtails.getDatabaseName(), userName });
        printWarning(errorMessage);
      } else {
        m_resultSet.addResult(m_validNodeArr, 2);
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        String errorMessage = s_prvgMsgBundle.getMessage("0222", true, new String[] {
            databaseDtails.getDatabaseName(), userName });
        printError(errorMessage + LSEP + msg + LSEP);
      }
      return false;
    } catch (DBUtilsException e) {

      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    } catch (oracle.cluster.verification.common.CVUException cvuEx) {
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = cvuEx.getMessage();
      Trace.out("CVUException occured: msg" + msg);
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }

    // These are published only after the connection test succeeds; verifyInternal() calls
    // verifyDatabaseChecks() right after a true return.
    CVUVariables.setValue(CVUVariableConstants.ORACLE_HOME, dbHome);
    CVUVariables.setValue(CVUVariableConstants.SRC_RAC_HOME_VERSION, dbVersion);
    CVUVariables.setValue(CVUVariableConstants.DB_NAME, database);

    return true;
  }
/**
 * Builds the database parameters from the database's home and version, with the release derived as
 * in verifyInternal() (19.0.0.0.0 gives 19.1), and passes them to the mandatory or best-practice
 * runner for the target type. The mode flags are checked again here, as in the caller.
 */
private boolean verifyDatabaseChecks(Target target, ReportUtilConstants.DatabaseDetails databaseDtails, XmlReportTool xmlReportTool){
                  
    String dbHome = databaseDtails.getDatabaseHome();
    String dbVersion = databaseDtails.getDatabaseVersion();
    
    ParamPreReqDBConfig m_paramPreReq =  new ParamPreReqDBConfig(dbHome);
    m_paramPreReq.setOraInv(VerificationUtil.getOraInventoryGroup());
    
    String[] versionComponents = dbVersion.split(Pattern.quote("."));
    String majorNumber = versionComponents[0];
    String minorNumber = "0".equals(versionComponents[1]) ? "1" : versionComponents[1];
    String release = majorNumber + "." + minorNumber;

    m_paramPreReq.setRelease(release);
    
    boolean retval = true;
    
    switch (target.getTargetType()) {
    case BESTPRACTICE_POSTREQ_DB_CONFIG:

      if (!m_paramMgr.checkArgMandatory()) {
        retval &=verifyDatabaseBestPractice(target, databaseDtails, m_paramPreReq, xmlReportTool);
      }

    break;
    case POSTREQ_DB_CONFIG:
      
    if (!m_paramMgr.checkArgBestPractice()) {
      retval &=verifyDatabaseMandatoryChecks(target, databaseDtails, m_paramPreReq, xmlReportTool);
      }
        
    break;
    default:
    }

    return retval;
  }
  
  /**
   * Runs the mandatory checks for one database and adds the target to the XML report with the
   * database name and home. Unlike the clusterware helpers, its exception paths do not print
   * message 0007.
   */
  private boolean verifyDatabaseMandatoryChecks(Target target, ReportUtilConstants.DatabaseDetails databaseDtails, ParamPreReqDBConfig m_paramPreReq, XmlReportTool xmlReportTool) {
    
    boolean retval = true;

    try {
      
      String contextMsg = s_prvgMsgBundle.getMessage("0217",false,new String[]{databaseDtails.getDatabaseName()});
      
      ReportUtil.quietblankln();  
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();
      
      // Get all the tasks required for the database target.
      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq);

      if (taskList.size() > 0) {
        // Check for duplicate software tasks.
        for (Task taskItem : taskList) {
          // Only the first software-distribution task is examined. If its home was already
          // verified for an earlier database, the task is dropped, so two databases sharing one
          // home get the software check once. The break right after remove() stops the for-each
          // from going on over the list it just changed.
          if (taskItem instanceof TaskSoftwareDistribution) {
            String home = ((TaskSoftwareDistribution) taskItem)
                .getSoftwareComponentHome();
            if (databaseHomeSoftwareVerifiedList.contains(home)) {
              Trace.out(5,
                  "Home %s already verified, skipping software check",
                  new Object[] { home });
              taskList.remove(taskItem);
            } else {
              databaseHomeSoftwareVerifiedList.add(home);
            }
            break;
          }

        }
        // TaskList should be correct at this point. Perform tasks.
        retval &= verifyTaskList(taskList);
        
        if (!retval) {
          printError(LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
          return false;
        }
        
      } else {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3131", false));
      }
      
      xmlReportTool.addTarget(target.getTargetType(), taskList, null, databaseDtails.getDatabaseName(), databaseDtails.getDatabaseHome());
       
    } catch (TaskFactoryException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP);
      return false;
      
    } catch (VerificationException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
      
    } catch (TransformerException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
      
    } catch (XmlReportToolException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
    }
    return retval;
  }
  
  /**
   * Best-practice checks for one database. An empty list prints message 3132, but the target is
   * still added to the report with the database name and home.
   */
  private boolean verifyDatabaseBestPractice(Target target, ReportUtilConstants.DatabaseDetails databaseDtails, ParamPreReqDBConfig m_paramPreReq, XmlReportTool xmlReportTool) {
    
    boolean retval = true;
    
    try {
      
      String contextMsg = s_prvgMsgBundle.getMessage("0210",false,new String[]{databaseDtails.getDatabaseName()});
                 
      ReportUtil.quietblankln();  
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();
      // Get all the tasks required for best practice database component.
      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq);

      if (taskList.size() <= 0) {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3132", false));
      }
      else{
        // TaskList should be correct at this point. Perform tasks.
        retval &= verifyTaskList(taskList);
        
        if (!retval) {
          printError(LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
          return false;
        }
      }
      xmlReportTool.addTarget(target.getTargetType(), taskList, null, databaseDtails.getDatabaseName(), databaseDtails.getDatabaseHome());
    } catch (TaskFactoryException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP);
      return false;
      
    } catch (VerificationException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
      
    } catch (TransformerException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
      
    } catch (XmlReportToolException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
    }
    
    return retval;
  }
  
  
  /**
   * Mandatory OS prerequisite checks. The first task whose class name contains
   * TaskNodeConnectivity is removed before the run, and the break stops the loop right after that
   * removal.
   */
  private boolean verifyOSMandatoryChecks(Target target, String version, ParamPreReqCRSInst m_paramPreReq, XmlReportTool xmlReportTool) {
    
    boolean retval = true;
    
    try {
      
      String contextMsg = s_prvgMsgBundle.getMessage("0215",false);
      
      ReportUtil.quietblankln();  
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();
    
      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq);
      if (taskList.size() > 0) {
        // Do not include node connectivity in the check.
        for (Task taskItem : taskList) {
          String taskName = taskItem.getClass().getName();
          if (taskName.contains("TaskNodeConnectivity")) {
            Trace
                .out("Removing 'TaskNodeConnectivity' from task list.");
            taskList.remove(taskItem);
            break;
          }
        }
        retval &= verifyTaskList(taskList);
        
        if (!retval) {
          printError(LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
          return false;
        }
        
      } else {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3135", false, new String[]{version}));
      }

      xmlReportTool.addTarget(target.getTargetType(), taskList, null, null, null);
            
    } catch (TaskFactoryException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (VerificationException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (TransformerException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
      
    } catch (XmlReportToolException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    }
    
    return retval;
  }
  /**
   * OS best-practice checks; on an application cluster they are skipped with message 3159 and a
   * true result.
   */
  private boolean verifyOSBestPractice(Target target, String version, ParamPreReqCRSInst m_paramPreReq, XmlReportTool xmlReportTool) {
    
    boolean retval = true;
    
    if(m_isApplicationCluster){
      ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3159", false, new String[]{version}));
      return retval;
    }
    
    try {
      
      String contextMsg = s_prvgMsgBundle.getMessage("0208",false);
      
      ReportUtil.quietblankln();  
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();
        
      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq);
      
      if (taskList.size() <= 0) {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3136", false, new String[]{version}));
      }
      else{
        retval &= verifyTaskList(taskList);
        
        if (!retval) {
          printError(LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
          return false;
        }
      }
      xmlReportTool.addTarget(target.getTargetType(), taskList, null, null, null);
      
    } catch (TaskFactoryException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (VerificationException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (TransformerException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (XmlReportToolException e) {
            
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    }
   
    return retval;
  }
  

  
  /**
   * Mandatory ASM checks. Errors here are recorded as error descriptions that are not tied to a
   * node, and the message is printed even when empty.
   */
  private boolean verifyASMMandatoryChecks(Target target, ParamPreReqUSMConfig m_paramPreReq, XmlReportTool xmlReportTool) {
	  
	  boolean retval = true;
      
	  try {
      String contextMsg = s_prvgMsgBundle.getMessage("0228", false);
      ReportUtil.quietblankln();
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();
      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq);
      if (taskList.size() <= 0) {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3137", false));
      }
      else{
    	  retval &= verifyTaskList(taskList);
    	  if (!retval) {
    		  printError(LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
    		  return false;
    	  }
      }
      xmlReportTool.addTarget(target.getTargetType(), taskList, null, null, null);
	  } catch (TaskFactoryException e) {
		  Trace.out(e);
		  m_resultSet.addResult(m_validNodeArr, 2);
          m_resultSet.addErrorDescription(new ErrorDescription(e.getCompleteMessage()));
          printError(e.getCompleteMessage() + LSEP);
          return false;
	  } catch (VerificationException e) {
		  Trace.out(e);
		  m_resultSet.addResult(m_validNodeArr, 2);
		  String msg = e.getMessage();
		  m_resultSet.addErrorDescription(new ErrorDescription(msg));
          printError(msg + LSEP);
          return false;
	  } catch (TransformerException e) {
		  Trace.out(e);
		  m_resultSet.addResult(m_validNodeArr, 2);
		  String msg = e.getMessage();
		  m_resultSet.addErrorDescription(new ErrorDescription(msg));
          printError(msg + LSEP);
          return false;
	  } catch (XmlReportToolException e) {
		  Trace.out(e);
		  m_resultSet.addResult(m_validNodeArr, 2);
		  String msg = e.getMessage();
		  m_resultSet.addErrorDescription(new ErrorDescription(msg));
          printError(msg + LSEP);
          return false;
	  }
	  return retval;
  }
  /**
   * ASM best-practice checks need an ASM connect descriptor from the local node, which is stored
   * in ASMConnectInfo before the task list is built. Without one, message 12948 and the lookup
   * error are printed, status 2 is recorded, and nothing is added to the report.
   */
  private boolean verifyASMBestPractice(Target target, ParamPreReqUSMConfig m_paramPreReq, XmlReportTool xmlReportTool) {
	  boolean retval = true;
	  try {
	  ReportUtil.quietblankln();
	  ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("0229", false));
	  ReportUtil.quietblankln();
      Result asmConResult = new Result(VerificationUtil.getLocalNode());
      String connectString = CVUHelperUtil.getASMConnectDescriptor(asmConResult);
      
      if(connectString == null) {
        VerificationUtil.traceAndLog("failed to get ASM connection information");
        String errorMessage = s_prvgMsgBundle.getMessage("12948", true);
        errorMessage += LSEP + asmConResult.getErrorInfoString() + LSEP;
        printError(errorMessage);
        m_resultSet.addResult(m_validNodeArr, 2);
        m_resultSet.addErrorDescription(new ErrorDescription(errorMessage));
        return false;
      }
      
      ASMConnectInfo.setASMConnectInfo(new ASMConnectInfo(connectString));
      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq);
      
      if (taskList.size() <= 0) {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3138", false));
      }
      else{
        retval &= verifyTaskList(taskList);
        
        if (!retval) {
          printError(LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
          return false;
        }
      }
      xmlReportTool.addTarget(target.getTargetType(), taskList, null, null, null);
	  } catch (TaskFactoryException e) {
          Trace.out(e.getMessage());
          m_resultSet.addResult(m_validNodeArr, 2);
          m_resultSet.addErrorDescription(new ErrorDescription(e.getCompleteMessage()));
          printError(e.getCompleteMessage() + LSEP);
          return false;
      } catch (VerificationException e) {
          Trace.out(e.getMessage());
          m_resultSet.addResult(m_validNodeArr, 2);
          String msg = e.getMessage();
          m_resultSet.addErrorDescription(new ErrorDescription(msg));
          printError(msg + LSEP);
          return false;
      } catch (TransformerException e) {
          Trace.out(e.getMessage());
          m_resultSet.addResult(m_validNodeArr, 2);
          String msg = e.getMessage();
          m_resultSet.addErrorDescription(new ErrorDescription(msg));
          printError(msg + LSEP);
          return false;
      } catch (XmlReportToolException e) {
          Trace.out(e.getMessage());
          m_resultSet.addResult(m_validNodeArr, 2);
          String msg = e.getMessage();
          m_resultSet.addErrorDescription(new ErrorDescription(msg));
          printError(msg + LSEP);
          return false;
	  }
	  return retval;
  }
  
  /**
   * Post-install checks for an application cluster, using their own parameter object; an empty
   * list prints message 10201 with the version.
   */
  private boolean verifyApplicationClusterChecks(Target target, String version, ParamPreReqAppCluster appClusterParamPreReq, XmlReportTool xmlReportTool) {
    
    boolean retval = true;

    try {
      
      String contextMsg = s_prvgMsgBundle.getMessage("0230",false);
      
      ReportUtil.quietblankln();  
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();

      List<Task> taskList = target.getTaskList(m_validNodeArr, appClusterParamPreReq);

      
      if (taskList.size() <= 0) {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("10201", false, new String[]{version}));
      }
      else{
      
      retval &= verifyTaskList(taskList);
      
      if(!retval) {
        printError(LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
        return false;
      }
      
      }
      
      xmlReportTool.addTarget(target.getTargetType(), taskList, null, null, null);
      
    } catch (TaskFactoryException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP + s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (VerificationException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    } catch (TransformerException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;

    } catch (XmlReportToolException e) {
      
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr, 2);
      String msg = e.getMessage();
      if (VerificationUtil.isStringGood(msg)) {
        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007",false) + LSEP);
      return false;
      
    }
    
    return retval;
  }
  
  /**
   * Prints the message exactly as printError() does.
   */
  private void reportFailure(String message){
	  printError(message);
  }

  /**
   * Both printers put the ERROR or WARNING label between line separators before the message and
   * print through the quiet printer.
   */
  private void printError(String message){
	  ReportUtil.quietprintln(VerificationConstants.LSEP + ReportUtil.ERROR + VerificationConstants.LSEP  + message);
  }
  
  private void printWarning(String message){
	  ReportUtil.quietprintln(VerificationConstants.LSEP + ReportUtil.WARNING + VerificationConstants.LSEP  + message);
  }

  /**
   * Tests the credentials by opening a connection and closing it at once; callers pass a connect
   * descriptor as dbName. A connect failure propagates as DBConnectionException, and a close
   * failure is only traced.
   */
  private void testCreds(String dbName, String dbUser, String dbPwd) throws DBConnectionException {

    OracleConnection oracleConnection = SQLFactory.getDBConnection(dbName, dbUser, dbPwd);
    try {
      oracleConnection.close();
    }
    catch (SQLException sqlEx) {
      Trace.out("SQLException while closing the connection. Mesg:" + sqlEx.getMessage());
    }

  }
  /**
   * Runs only in CVU-resource mode. It hashes the comma-joined error messages of m_resultSet and
   * compares the hash with the one stored on the CVU resource; a change writes the errors to the
   * global alert log and stores the new hash. It then moves the resource's space alert state to ON
   * or OFF when the free-space result changed. A CVU or not-exists failure returns false.
   */
  private boolean writeErrorToGlobalAlertLog() {
    try {
      CVUFactory cvuFac = null;
      CVU cvu = null;
      String previousErrorHash = null;
      CVU.SpaceAlertState previousSpaceAlertState = null;

      // The errors come from the component result set, which in CVU-resource mode holds no
      // free-space results.
      List<String> errorMsgList = getErrorMsgList(m_resultSet);
      String[] currentErrorArray = errorMsgList.toArray(new String[0]);
      String currentError = VerificationUtil.strArr2List(currentErrorArray, ",");

      Trace.out("current error =" + VerificationUtil.strArr2String(currentErrorArray, LSEP));

      // Line separators inside messages become commas before hashing. An identical error list
      // gives the same String.hashCode(), so an unchanged set of errors is not logged again.
      currentError = currentError.replace(LSEP, ",");
      String currentErrorHash = String.valueOf(currentError.hashCode());

      Trace.out("Calling CVUFactory.getInstance()");

      cvuFac = CVUFactory.getInstance();

      cvu = cvuFac.getCVU();

      previousErrorHash = cvu.getCheckResults();
      previousSpaceAlertState = cvu.getSpaceAlertState();

      Trace.out("got previous results and space alert state");

      // Case-insensitive comparison with the stored hash; a null stored value counts as different.
      if (!currentErrorHash.equalsIgnoreCase(previousErrorHash)) {

        ReportUtil.printGlobalAlertLog(currentErrorArray);

        Trace.out("setting attribute in seperate thread");

        try {
          // The attribute update runs on its own thread and is waited on for at most 30 seconds.
          // An exception recorded by the thread is rethrown into the outer catch; if the thread is
          // still running when the wait ends, the method goes on.
          UpdateCVUAttribute chkRes = new UpdateCVUAttribute(cvu, currentErrorHash,
              UpdateCVUAttribute.UpdateAttributeType.CHECK_RESULT);
          chkRes.start();
          chkRes.join(30 * 1000);
          CVUException cve = chkRes.getCVUException();
          if (cve != null) {
            throw cve;
          }
        } catch (InterruptedException e) {
          Trace.out("IE. shouldn't happen");
        }

        Trace.out("done setting check result attribute");

      }

      // now spacealertstate
      boolean isUpdateSpaceAlert = false;
      // Alert with stored state not ON: write the messages and set ON. No alert with stored ON:
      // write message 11108 and set OFF. An alert with stored ON writes the messages again without
      // an update; no alert with stored state not ON does nothing.
      CVU.SpaceAlertState spaceAlertState = CVU.SpaceAlertState.ON;
      if (m_isSpaceAlert) {

        // alert essentially for free space

        Trace.out("write alert on clusterware home space");

        ReportUtil.printGlobalAlertLog(m_spaceAlertMsgArr);

        if (previousSpaceAlertState != CVU.SpaceAlertState.ON) {
          isUpdateSpaceAlert = true;
        }

      } else {
        if (previousSpaceAlertState == CVU.SpaceAlertState.ON) {
          Trace.out("writing to alert log that space is fine");
          // This prints the free-space success message for the clusterware home.
          ReportUtil.printGlobalAlertLog(new String[] { s_prvgMsgBundle.getMessage("11108", false,
              new String[] { m_details.getCrsHome() }) });
          spaceAlertState = CVU.SpaceAlertState.OFF;
          isUpdateSpaceAlert = true;
        }
      }

      if (isUpdateSpaceAlert) {
        try {
          UpdateCVUAttribute spaceAlrt = new UpdateCVUAttribute(cvu, spaceAlertState,
              UpdateCVUAttribute.UpdateAttributeType.SPACE_ALERT);
          spaceAlrt.start();
          // The same bounded 30-second wait as the check-result update.
          spaceAlrt.join(30 * 1000);
          CVUException cve = spaceAlrt.getCVUException();
          if (cve != null) {
            throw cve;
          }
        } catch (InterruptedException e) {
          Trace.out("IE. shouldn't happen");
        }
        Trace.out("done setting space alert attribute");
      }

    } catch (CVUException ce) {
      Trace.out("CVU exception " + ce.getMessage());
      Throwable nestedExc = ce.getCause();
      Trace.out("Nested exception: " + (nestedExc == null ? null : nestedExc.getMessage()));
      // Either failure makes verify() return false through its AND with retval.
      return false;
    } catch (NotExistsException ne) {
      Trace.out("Notexists  exception " + ne.getMessage());
      return false;
    }
    return true;
  }
 
  //add errors in result set to the list and return the list
  private List<String> getErrorMsgList(ResultSet rs) {
    // Collects the global errors first, then each node's errors in the key order of the result
    // table; verifyCRSHomeFreeSpace() and writeErrorToGlobalAlertLog() both use it.
    List<String> errorMsgList = new ArrayList<String>();
    List<VerificationError> globalErrors = rs.getErrors();
    for (VerificationError error : globalErrors) {
      String errMsg = error.getErrorMessage();
      Trace.out("adding global error message: " + errMsg);
      errorMsgList.add(errMsg);
    }
    Hashtable resultTable = rs.getResultTable();
    for (Object node : resultTable.keySet()) {
      Result result = (Result) resultTable.get(node);
      for (VerificationError nodeErr : result.getErrors()) {
        String errMsg = nodeErr.getErrorMessage();
        Trace.out("Adding node Error mesg : " + errMsg);
        errorMsgList.add(errMsg);
      }
    }
    return errorMsgList;
  }

  /**
   * Fixed internal name; the display name comes from message 0206 below.
   */
  public String getComponentName(){
	  return "HEALTH_CHECK";
  }

  public String getComponentDisplayName(){
	  return s_prvgMsgBundle.getMessage("0206", false);
  }
 
  /**
   * When the node manager reports that roles are not determined, builds warning 10466 listing the
   * valid nodes and appends any crsctl errors in m_crsctlCmdErrors. It records status 4 with the
   * warning on the local node only. It needs m_nodeManager from verify().
   */
  private void checkIfNodeRolesSet() {
	  
  	 if(!m_nodeManager.nodeRolesDetermined())
     {
       String warningMsg = s_prvgMsgBundle.getMessage("10466", true, new String[] { VerificationUtil.strArr2List(m_validNodeArr) });
     
       if(VerificationUtil.isStringGood(m_crsctlCmdErrors))
         warningMsg = warningMsg+LSEP+m_crsctlCmdErrors;
       
       printWarning(LSEP+warningMsg+LSEP);
       String localnode = VerificationUtil.getLocalNode(); 
       m_resultSet.addResult(localnode, 4);
       m_resultSet.addErrorDescription(localnode, new ErrorDescription(warningMsg));
     }
   
  }
  
}
