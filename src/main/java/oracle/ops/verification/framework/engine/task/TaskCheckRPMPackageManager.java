/*
 * Checks on each cluster node that the RPM package database answers a query for all packages,
 * running the rpm command as root when asked and when root automation is configured, and as the
 * current user otherwise. performTask picks the execution mode and hands a fresh ResultSet to
 * checkRPMDatabase. That method reads each node's result and marks the bad ones. It then adds
 * those node results and an error message to the task's results and, when fixups are wanted,
 * records the failed nodes for a rebuild fixup. A separate helper compares RPM versions across
 * nodes and prints a per-node report.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.fixup.FixupData;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.RootUserCredentials;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * 
 * Verifies RPM Database files are not corrupted
 * 
 */

public class TaskCheckRPMPackageManager extends Task
{
  /**
   * Stays true for tasks built from a context, so they try root first. Only the node-list
   * constructor can switch this off.
   */
  private boolean m_checkAsRoot = true;

  /**
   * 
   * @param ctx the task context.
   */
  public TaskCheckRPMPackageManager(VerificationTaskContext ctx)
  {
    super(ctx);
  }
  
  @Override
  protected boolean isTaskApplicable() throws VerificationException
  {
    // In the CVU test environment the task runs only when root execution is configured. Everywhere
    // else it always applies.
    if (VerificationUtil.isCVUTestEnv())
      return RootAutomationUtility.isRootExecutionConfigured();
    else return true;
    
  }
  /**
   * Constructs a check for RPM package manager verifies RPM Database files are
   * not corrupted.
   * 
   * @param nodeList the nodes to check.
   * @param checkAsRoot whether to check as root.
   */
  public TaskCheckRPMPackageManager(String[] nodeList, boolean checkAsRoot)
  {
    super(nodeList);
    m_checkAsRoot = checkAsRoot;

  }

  /**
   * performs the verification.
   * 
   * @return true if the verification is successful, false otherwise.
   */
  @Override
  public boolean performTask()
  {
    RootUserCredentials rootCreds = null;
    boolean status = true;
    boolean rootCredsAvail = false; 
    
    // Every node starts with status 1 in the task's own results. Nodes found bad are reported
    // through the separate rpm result set that is merged in at the end.
    m_resultSet.addResult(m_nodeList, 1);
    Trace.out("Checking RPM Database. Check As ROOT : "+ m_checkAsRoot);
    if (m_checkAsRoot) {
      try {
        Trace.out("getting root automation configuration");
        // A VerificationException here is only traced, so rootCredsAvail stays false and the check
        // silently falls back to running as the current user.
        if (RootAutomationUtility.isRootExecutionConfigured()){
          rootCreds = RootAutomationUtility.getRootExecutionInfo();          
          Trace.out("Root credentials are available");
          rootCredsAvail = true;
        }
      } catch (VerificationException e) {
        Trace.out("root automation not configured");
      }      
    }

    ResultSet rpmRsltSet = new ResultSet();
    // The rpm results go into their own set first and are merged into m_resultSet only after
    // checkRPMDatabase has re-marked the failed nodes.
    status &= checkRPMDatabase(rootCreds, rootCredsAvail, rpmRsltSet);

    m_resultSet.addResultSetData(rpmRsltSet);
    return status;
  }

  /**
   * Function to run rpm command which checks the sanity of RPM Database.
   * 
   * @return true if verification is successful else false
   */
  @SuppressWarnings("unchecked")
  private boolean checkRPMDatabase(RootUserCredentials rootCreds,
                                   boolean rootCredsAvail,
                                   ResultSet rpmRsltSet)
  {
    // Builds the failed-node list that drives both the error message and the fixup. rpmStatus
    // drops to false on the first bad node and never returns to true.
    GlobalExecution globalExec = new GlobalExecution();
    List<String> failedNodes = new ArrayList<String>();

    boolean rpmStatus = true;
    String rpmCmd = "/bin/rpm";
    String[] args = { "--quiet", "-qa" };

    /*
     * If we're checking as root and root creds are available run as root.
     * Otherwise run as current user.
     */
    if (m_checkAsRoot && rootCredsAvail) {
      try {
        Trace.out("Running rpm command as root");
        globalExec.runGenericCmdAsRoot(m_nodeList, rpmCmd, null, args, 
                                       m_rootCreds, 
                                       0, 
                                       rpmRsltSet);
      } catch (RootAutomationNotConfiguredException e) {
        rpmStatus = false;
        // Marks every node with status 2. The loop below then sees status 2 rather than 1, so each
        // node is re-marked 3 and added to failedNodes. For example, nodes n1 and n2 both end at
        // status 3 and both appear in the error message.
        rpmRsltSet.addResult(m_nodeList, 2);
        ErrorDescription errDesc = new ErrorDescription(e.getMessage());
        rpmRsltSet.addErrorDescription(errDesc);
      }
      
      // A node is corrupted here if its result is missing, if its status is not 1, or if its
      // status is 1 but the first output entry has non-blank text. A blank or absent first entry
      // counts as healthy.
      Hashtable ht = rpmRsltSet.getResultTable();
      Enumeration e = ht.keys();

      while (e.hasMoreElements()) {
        String node = (String) e.nextElement();
        Result result = (Result) ht.get(node);

        if ((result != null) && 
            (result.getStatus() == 1)) {
          Vector resultInfoSet = result.getResultInfoSet();

          if ((resultInfoSet != null) && (resultInfoSet.size() > 0)) {
            Object rpmCmdOut = resultInfoSet.get(0);

            if ((rpmCmdOut != null) &&
              (rpmCmdOut.toString().trim().length() > 0)) {
              Trace.out("rpm command failed. RPM database corrupted"+
                "\nrpm command output: "+rpmCmdOut);
              rpmRsltSet.addResult(node, 3);
              failedNodes.add(node);
              rpmStatus = false;
            }
          }
        } else {
          Trace.out("rpm command failed. RPM database corrupted");
          rpmRsltSet.addResult(node, 3);
          failedNodes.add(node);
          rpmStatus = false;
        }
      }
    } else {
      Trace.out("Running rpm command as regular user");
      globalExec.runGenericCmd(m_nodeList, rpmCmd, args, null, rpmRsltSet);

      Hashtable ht = rpmRsltSet.getResultTable();
      Enumeration e = ht.keys();

      while (e.hasMoreElements()) {
        String node = (String) e.nextElement();
        Result result = (Result) ht.get(node);

        if ((result != null) && 
            (result.getStatus() == 1)) {
          Vector resultInfoSet = result.getResultInfoSet();

          // An empty resultInfoSet or an output that isStringGood rejects leaves the node as
          // passed.
          if ((resultInfoSet != null) && (resultInfoSet.size() > 0)) {
            String output = (String) resultInfoSet.get(0);

            if (VerificationUtil.isStringGood(output)) {
              // Output from the regular-user run is parsed into a status flag and a value. Either
              // a false flag or a non-empty value marks the node failed.
              boolean vres = VerificationUtil.fetchVerificationStatus(output);
              String rpmCmdOut = VerificationUtil.fetchVerificationValue(output);

              if (!vres || VerificationUtil.isStringGood(rpmCmdOut)) {
                Trace.out("rpm command failed. RPM database corrupted"+ 
                  "\nrpm command output: "+ rpmCmdOut);
                rpmRsltSet.addResult(node, 3);
                failedNodes.add(node);
                rpmStatus = false;
              }
            }
          }
        } else {
          // A missing result or a status other than 1 counts as corruption, just as in the root
          // branch.
          Trace.out("rpm command failed. RPM database corrupted");
          rpmRsltSet.addResult(node, 3);
          failedNodes.add(node);
          rpmStatus = false;
        }
      }
    }

    if (!rpmStatus) {
      // Message 13702 is filled with the failed nodes joined by strList2List. It is added once for
      // the whole check, not once per node.
      String errMsg = s_gMsgBundle.getMessage("13702", true, 
                                              new String[] { VerificationUtil.strList2List(failedNodes) });
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      rpmRsltSet.addErrorDescription(errDesc);

      if (isFixupReqd()) {
        VerificationUtil.traceAndLog(
            "Generating fixup to rebuild  RPM Database");
        // The fixup carries only the failed nodes, so the database rebuild targets just those
        // nodes.
        FixupData fixupRPMData = new FixupData(null);
        fixupRPMData.addParticipatingNodes(failedNodes);
        setFixupData(fixupRPMData);
      }
    } else {
      Trace.out("RPM Database file are in good state and are not corrupted");
    }

    return rpmStatus;
  }

  private boolean checkRPMVersion()
  {
    String errMsg = null;
    String msg = null;

    ReportUtil.sureprintln(LSEP + 
          s_msgBundle.getMessage("9102", false));

    HashMap<String, String> nodeVersionPair = new HashMap<String, String>();

    ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS, 
                               ReportUtil.COMMENT);

    ResultSet rpmVerResults = new ResultSet();
    sTaskCheckRPMVersion sTask = new sTaskCheckRPMVersion();
    // sTask fills nodeVersionPair with the version found on each node and writes per-node statuses
    // into rpmVerResults.
    sTask.performVerification(m_nodeList, nodeVersionPair, rpmVerResults);

    // Replaces the task's results with the version-check results rather than merging them in.
    m_resultSet.overwriteResultSet(rpmVerResults);

    boolean result = rpmVerResults.allSuccess();
    String expectedVer = sTask.getExpectedRPMVersion();

    Hashtable rsltTab = rpmVerResults.getResultTable();
    Enumeration e = rsltTab.keys();
    Vector<String> verFailedNodes = new Vector<String>();
    Vector<String> operationFailedNodes = new Vector<String>();

    while (e.hasMoreElements()) {
      String node = (String) e.nextElement();
      Result nodeResult = (Result) rsltTab.get(node);
      String actualVer = nodeVersionPair.get(node);
      String comment = null;

      // A node with a known version gets a comment showing the expected and actual versions. A
      // node with no recorded version gets the generic 9109 comment.
      if (actualVer != null) {
        comment = s_msgBundle.getMessage("9110", 
                                         false, new String[] { expectedVer, actualVer });
      } else {
        comment = s_msgBundle.getMessage("9109", 
                                         false);
      }

      // Status 1 passes, and status 3 means a version mismatch. Any other status counts as the
      // operation failing on that node, so each failing node lands in exactly one of the two
      // lists.
      if (nodeResult.getStatus() == 1) {
        ReportUtil.writeRecord(node, ReportUtil.PASSED, comment);
      } else if (nodeResult.getStatus() == 3) {
        ReportUtil.writeRecord(node, ReportUtil.FAILED, comment);
        verFailedNodes.add(node);
      } else {
        ReportUtil.writeRecord(node, ReportUtil.FAILED, comment);
        operationFailedNodes.add(node);
      }
    }

    if (result) {
      msg = s_msgBundle.getMessage("9103", false);
      ReportUtil.printResult(msg);
    } else {
      msg = s_msgBundle.getMessage("9104", false);
      ReportUtil.printResult(msg);

      // The overall result comes from allSuccess, while these two lists decide which error details
      // are printed. Each non-empty list gets its own message with its node names.
      if (verFailedNodes.size() > 0) {
        errMsg = s_msgBundle.getMessage("9105", 
                                        true, new String[] { expectedVer });
        ReportUtil.printErrorWithNodes(errMsg, verFailedNodes);
      }

      if (operationFailedNodes.size() > 0) {
        errMsg = s_msgBundle.getMessage("9107", 
                                        true);
        ReportUtil.printErrorWithNodes(errMsg, operationFailedNodes);
      }
    }

    return result;
  }


  @Override
  public String getDefaultElementName()
  {
    // The element name and description both come from the global message bundle, under keys 13700
    // and 13701.
    return s_gMsgBundle.getMessage(
      "13700", false);
  }

  @Override
  public String getDefaultDescription()
  {
    return s_gMsgBundle.getMessage(
      "13701", false);
  }
}
