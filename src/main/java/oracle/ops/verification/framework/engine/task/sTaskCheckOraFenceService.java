/*
 * Checks on each node that the fence driver file exists under the system drivers directory and
 * that the fence service is a kernel driver set to start automatically and currently running.
 * performTask first marks every node with status 1 in the shared m_resultSet and then runs the two
 * private checks. Each check fills its own ResultSet, uploads it into m_resultSet, and then adds
 * error descriptions and failing statuses for the nodes that failed. The task returns true only if
 * both checks return true.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.ServiceConfiguration;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class is used for checking the health of oracle fence service on all
 * cluster nodes.
 */
public class sTaskCheckOraFenceService extends Task {
  /**
   * Service name passed to checkService and used as the first argument of each service error
   * message.
   */
  private String ORAFENCE_SERVICE = new String("orafenceservice");
  /**
   * File name, joined with the two directory names below onto SystemRoot to form the full driver
   * path.
   */
  private String ORAFENCE_SERVICE_FILE = new String("orafenceservice.sys");
  private String SYSTEM32_DIR = "System32";
  private String DRIVERS_DIR = "Drivers";

  /**
   * Constructs a sTaskCheckOraFenceService object for
   * checking the health of oracle fence service on specified nodes.
   *
   * @param nodeList  the list of nodes in a <code>String</code> array
   */
  public sTaskCheckOraFenceService(String[] nodeList) {
    // Node-list construction; severity IGNORABLE is set only here, since the context constructor
    // below leaves severity to whatever Task does with l_ctx.
    super(nodeList);
    setSeverity(SeverityType.IGNORABLE);
  }


  /**
    * Constructs a <code>sTaskCheckOraFenceService</code> object for checking the health of oracle fence service on specified nodes.
    * The task properties are taken from l_ctx
    *
    * @param l_ctx <code>VerificationTaskContext</code>
    */
   public sTaskCheckOraFenceService(VerificationTaskContext l_ctx)
   {
     super(l_ctx);
   }

   /**
    * To provide default element name( which is used in the display of test results )
    */
   @Override
   public String getDefaultElementName()
   {        return s_gMsgBundle.getMessage("12910",false);  }

   /**
    * <p>A brief description about what this task does.
    *
    * @return A String that contains a brief description of the task
    */
   @Override
   public String getDefaultDescription()
   {        return s_gMsgBundle.getMessage("12911",false);}


  /**
   * Checks the health of oracle fence service on Windows nodes verifying the
   * status and existence of the oracle fence service.
   *
   * @return <code>boolean</code> status of the check operation
   */
  @Override
  public boolean performTask() {
    boolean retVal = true;
    Trace.out("Checking the status of oracle fence service and availability of orafenceservice.sys file");
    ReportUtil.sureprintln(s_gMsgBundle.getMessage("12912", false));
    // Seeds every node with status 1 (passed) before either check runs; the checks then record
    // their per-node outcomes and failures on top of this baseline.
    m_resultSet.addResult(m_nodeList, 1);

    // The &= operator always evaluates its right side, so the service check still runs and reports
    // after the file check fails; false &= true stays false.
    retVal &= checkOraFenceServiceFileExistence();
    retVal &= checkOraFenceServiceStatus();
    if (retVal) {
      Trace.out("oracle fence service check passed");
      ReportUtil.sureprint(s_gMsgBundle.getMessage("12913", false));
    }
    return retVal;
  }

  /**
   * Checks the existence of oracle fence service file
   *
   * @return <code>boolean</code> true/false
   */
  private boolean checkOraFenceServiceFileExistence() {
    boolean status = true;
    ResultSet resultSet = new ResultSet();
    List<String> verificationFailedNodes = new ArrayList<String>();

    // The path is built once from this process's SystemRoot, and that same path is checked on
    // every node.
    String oraFenceDestDir = System.getenv("SystemRoot") + VerificationConstants.FSEP + SYSTEM32_DIR +
              VerificationConstants.FSEP + DRIVERS_DIR;

    String oraFenceExecLocation = new String(oraFenceDestDir  +  VerificationConstants.FSEP
                 +  ORAFENCE_SERVICE_FILE);

    Trace.out("checking the existence of orafenceservice.sys file");
    VerificationLogData.log("checking the existence of orafenceservice.sys file");
    // Fills resultSet with one Result per node; below, status 3 is read as file missing and status
    // 2 as the check itself failing.
    VerificationUtil.checkFileExistence(m_nodeList, oraFenceExecLocation, resultSet);

    /* copy over the resultset */
    m_resultSet.uploadResultSet(resultSet);

    // iterate through the result table
    Hashtable ht = resultSet.getResultTable();
    // Every key of the table is a node name and every value is its Result.
    Enumeration e = ht.keys();
    while (e.hasMoreElements()) {
      String node = (String)e.nextElement();
      Result result = (Result)ht.get(node);
      // Nodes with status 3 are collected for the grouped message below; nodes with status 2 only
      // make the check fail and are not listed in that message.
      if (result != null &&
          result.getStatus() == 3) {
        Trace.out("orafenceservice.sys file does not exist on node " + node);
        verificationFailedNodes.add(node);
        status = false;
      } else if (result != null &&
                 result.getStatus() == 2) {
        Trace.out("Failed to check the existence of orafenceservice.sys file on node " + node);
        status = false;
      }
    }

    // One error message covers all nodes where the file is missing, naming the full path and the
    // joined node list.
    if (verificationFailedNodes.size() > 0) {
      String failedNodeListStr = VerificationUtil.strList2List(verificationFailedNodes);
      Trace.out("orafenceservice.sys file does not exist on nodes " + failedNodeListStr);
      VerificationLogData.logError("orafenceservice.sys file does not exist on nodes " + failedNodeListStr);
      String errMsg = s_gMsgBundle.getMessage("12914",
                                                     true, new String[]{oraFenceExecLocation, failedNodeListStr});
      // Uses the addErrorDescription overload without a node list, unlike the service check, which
      // attaches its errors to specific nodes.
      m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
      ReportUtil.printError(errMsg);
    }
    return status;
  }

  /**
   * Checks the status of oracle fence service
   *
   * @return <code>boolean</code> true/false
   */
  private boolean checkOraFenceServiceStatus()  {

    // checkService gives each node a Result whose info set lists the ServiceConfiguration flags
    // found for the service.
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet oraFenceRsltSet = new ResultSet();
    boolean retVal = true;
    List<String> incorrectServiceTypeNodes = new ArrayList<String>();
    List<String> incorrectStartTypeNodes = new ArrayList<String>();
    List<String> serviceNotRunningNodes = new ArrayList<String>();
    List<String> serviceNotExistNodes = new ArrayList<String>();

    Trace.out("checking the aliveness of oracle fence service");
    VerificationLogData.log("checking the aliveness of oracle fence service");
    globalExec.checkService(m_nodeList, ORAFENCE_SERVICE, oraFenceRsltSet);
     /* copy over the resultset */
    m_resultSet.uploadResultSet(oraFenceRsltSet);

    /* processing the results*/
    Hashtable ht = oraFenceRsltSet.getResultTable();
    Enumeration e = ht.keys();

    while (e.hasMoreElements()) {
      String node = (String)e.nextElement();
      Result result = (Result)ht.get(node);
      List<ServiceConfiguration> servList =  result.getResultInfoSet();
      Trace.out("exectask checkservice result for node " +
        node + "  " + servList.toString());
      // With status 1, each of the three required flags is checked on its own, so a node can land
      // in several lists; a running kernel driver with a non-automatic start type goes only into
      // incorrectStartTypeNodes.
      if (result.getStatus() == 1) {
        if (!servList.contains(ServiceConfiguration.ServiceKernelDriver)) {
          Trace.out("service orafenceservice has not the required configuration for service type");
          incorrectServiceTypeNodes.add(node);
          retVal = false;
        }
        if (!servList.contains(ServiceConfiguration.ServiceAutoStart)) {
          Trace.out("service orafenceservice has not the required configuration for start type on node " +
              node);
          incorrectStartTypeNodes.add(node);
          retVal = false;
        }
        if (!servList.contains(ServiceConfiguration.ServiceRunning)) {
          Trace.out("service orafenceservice is not running on node " + node);
          serviceNotRunningNodes.add(node);
          retVal = false;
        }
      } else {
        // For any other status, all error messages of the node are joined, each followed by LSEP,
        // so one text can be searched.
        StringBuilder errString = new StringBuilder();
        List<VerificationError> errList =
            result.getErrors();
        for (VerificationError err : errList) {
          errString.append(err.getErrorMessage());
          errString.append(LSEP);
        }

        // Error text containing "1060" is treated as the service not existing and reported later
        // in one grouped message; any other error text is printed right away for that node.
        if (errString.indexOf("1060") != -1) {
          Trace.out("the service orafenceservice does not exist");
          serviceNotExistNodes.add(node);
        } else {
          ReportUtil.printError(errString.toString());
          Trace.out("checkservice command has failed with error " +
                errString.toString());
        }
        // Every status other than 1 fails the check, whether or not the service was found.
        retVal = false;
      }
    }

    /* process the results corresponding to service configuration issues */
    if (incorrectServiceTypeNodes.size() > 0) {
      // Each configuration list yields one message naming the service and its nodes, and those
      // nodes get status 3.
      String errMsg =
        s_gMsgBundle.getMessage("12915",
                                true,
                                new String[]{ORAFENCE_SERVICE, VerificationUtil.strList2List(incorrectServiceTypeNodes)});
      ErrorDescription errorDesc = new ErrorDescription(errMsg);
      m_resultSet.addErrorDescription(incorrectServiceTypeNodes, errorDesc);
      m_resultSet.addResult(incorrectServiceTypeNodes, 3);
      ReportUtil.printError(errMsg);
    }
    if (incorrectStartTypeNodes.size() > 0) {
      String errMsg =
        s_gMsgBundle.getMessage("12916",
                                true,
                                new String[]{ORAFENCE_SERVICE, VerificationUtil.strList2List(incorrectStartTypeNodes)});
      ErrorDescription errorDesc = new ErrorDescription(errMsg);
      m_resultSet.addErrorDescription(incorrectStartTypeNodes, errorDesc);
      m_resultSet.addResult(incorrectStartTypeNodes, 3);
      ReportUtil.printError(errMsg);
    }
    if (serviceNotRunningNodes.size() > 0) {
      String errMsg =
        s_gMsgBundle.getMessage("12917",
                                true,
                                new String[]{ORAFENCE_SERVICE, VerificationUtil.strList2List(serviceNotRunningNodes)});
      ErrorDescription errorDesc = new ErrorDescription(errMsg);
      m_resultSet.addErrorDescription(serviceNotRunningNodes, errorDesc);
      m_resultSet.addResult(serviceNotRunningNodes, 3);
      ReportUtil.printError(errMsg);
    }
    // Nodes where the service does not exist get status 2, not 3, so they are reported as an
    // operation failure rather than a failed verification.
    if (serviceNotExistNodes.size() > 0) {
      String errMsg =
        s_gMsgBundle.getMessage("12918",
                                true,
                                new String[]{ORAFENCE_SERVICE, VerificationUtil.strList2List(serviceNotExistNodes)});
      ErrorDescription errorDesc = new ErrorDescription(errMsg);
      m_resultSet.addErrorDescription(serviceNotExistNodes, errorDesc);
      m_resultSet.addResult(serviceNotExistNodes, 2);
      ReportUtil.printError(errMsg);
    }

    // False if any node failed any condition above, including errors that were printed but not
    // grouped into a message.
    return retVal;
  }

}
