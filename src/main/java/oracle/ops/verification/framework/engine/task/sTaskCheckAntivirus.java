/*
 * Checks each node for running antivirus services, where the service names come from a
 * comma-separated list supplied by VerificationUtil.getAntiVirusList. For every name,
 * GlobalExecution.checkService fills a fresh ResultSet, and each node's entry is read back. A node
 * that runs any listed service is gathered into one failed-node list. A node where the check
 * command fails with an unexpected error is marked individually. The summary message and the
 * boolean result are decided only after all names have been scanned. If the list is unusable,
 * every node fails at once and no service is checked.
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

/** Task class to check whether there is an antivirus running on the listed nodes
 */
public class sTaskCheckAntivirus extends Task
{

  /** default Constructor
   */
  public sTaskCheckAntivirus(VerificationTaskContext ctx)
  {
    super(ctx);
    // Both constructors set IGNORABLE severity, so a failure of this check is reported at that
    // severity whichever way the task is built.
    setSeverity(SeverityType.IGNORABLE);
  }

  public sTaskCheckAntivirus(String[] nodeList)
  {
    super(nodeList);
    setSeverity(SeverityType.IGNORABLE);
  }

  /** performTask
   *
   *  @return overall result of this task execution. True or false.
   */
  public boolean performTask()
  {
    // Records status 1 for every node before any check runs; later steps record status 2 or 4 only
    // for the nodes that need it.
    m_resultSet.addResult(m_nodeList, 1);
    return checkAntivirusSettings();
  }

  //method to check antivirus settings
  private boolean checkAntivirusSettings()
  {
    GlobalExecution globalExec = new GlobalExecution();
    List<String> verificationFailedNodes = new ArrayList<String>(); // Nodes where verification failed
    String errMsg = null;
    Trace.out("Checking if there is any antivirus software running on the nodes");
    ReportUtil.println(s_gMsgBundle.getMessage("12899", false));      //Checking if there is any antivirus software running on the nodes
    // A missing or malformed list goes to the else branch below, which fails all nodes with a
    // configuration error instead of reporting a pass.
    String avCSV = VerificationUtil.getAntiVirusList();
    if (VerificationUtil.isStringGood(avCSV)) {
      Trace.out("The list of antivirus service names is: " + avCSV);
      // String.split does no trimming, so for "av1, av2" the second ID is " av2", with its leading
      // space sent to checkService.
      String[] avList = avCSV.split(",");
      boolean retVal = true;

      // Comma Separated Antivirus List
      for (String avID : avList) {
        // A new ResultSet per service keeps each node's entry about this service only; a shared
        // one would mix in statuses from earlier names.
        ResultSet avrs = new ResultSet();
        boolean avVal = true;
        Trace.out("Checking if the antivirus service <" + avID + "> is running on any the nodes");
        globalExec.checkService(m_nodeList, avID, avrs);
        Hashtable ht = avrs.getResultTable();
        Enumeration e = ht.keys();
        while (e.hasMoreElements()) {
          String node = (String) e.nextElement();
          Result result = (Result) ht.get(node);
          List<ServiceConfiguration> servList = result.getResultInfoSet();
          Trace.out("result for node " + node + "  " + servList.toString());
          // Status 1 here means the check command itself ran; whether the service is running is
          // then read from the returned ServiceConfiguration list.
          if (result.getStatus() == 1) {
            Trace.out("execution of checkservice command on node " + node + " results " + servList.toString());

            if (servList.contains(ServiceConfiguration.ServiceRunning)) { //found running AV service
              Trace.out("The antivirus with the service id <" + avID + "> is running on node " + node);
              VerificationLogData.logError("The antivirus with the service id <" + avID + "> is running on node " + node);
              // A node can run several listed services, so it is added only once and appears once
              // in the summary.
              if (!verificationFailedNodes.contains(node))
                verificationFailedNodes.add(node);
              avVal = false;
              retVal = false;
            }
            else { // service is not running
              Trace.out("The antivirus with the service id <" + avID + "> is not running on node " + node);
            }
          }
          else {
            Trace.out("checkservice command execution failed on node " + node);
            // All error messages for the node are joined with line separators so the whole text
            // can be searched and printed as one message.
            StringBuilder errString = new StringBuilder();
            List<VerificationError> errList = result.getErrors();
            for (VerificationError err : errList) {
              errString.append(err.getErrorMessage());
              errString.append(VerificationConstants.LSEP);
            }
            // Any occurrence of the substring "1060" in the joined text counts as a missing
            // service and leaves the node passing. A node where a listed service is simply absent
            // therefore does not fail.
            if (errString.indexOf("1060") != -1) { //error message is The specified service does not exist as an installed service.
              Trace.out("The antivirus service " + avID + " does not exists");
            }
            else {
              Trace.out("The command exectask -checkservice " + avID + ", has failed on node " + node + " with error " + errString.toString());
              ReportUtil.printError(errString.toString());
              // Only unexpected command failures get status 2, and that happens per node; the
              // other nodes keep their existing status.
              m_resultSet.addResult(node, 2);
              avVal = false;
              retVal = false;
            }
          }
        }
        if (avVal) {
          Trace.out("The antivirus with the service id <" + avID + "> is not running on any node");
        }
      }
      if (retVal) {
        Trace.out("None of the listed antivirus was found running on any node");
        ReportUtil.sureprintln(s_gMsgBundle.getMessage("12900", false));   //No antivirus software was found running on any of the nodes
      }
      else {
        // retVal can be false while this list is empty when only command failures occurred; those
        // errors were already printed, so no summary error is added.
        if (verificationFailedNodes.size() > 0) {
          String[] failedNodes = verificationFailedNodes.toArray(new String[verificationFailedNodes.size()]);
          m_resultSet.addResult(failedNodes, 4);
          errMsg = s_msgBundle.getMessage("9990", true);
          ErrorDescription errDesc = new ErrorDescription(errMsg);
          m_resultSet.addErrorDescription(failedNodes, errDesc);
          ReportUtil.printError(errMsg);
          ReportUtil.printErrorWithNodes(errMsg, failedNodes); // Antivirus software was found running on one or more nodes
        }
      }
      return retVal;
    }
    else { // Bad verification def entry
      // The message is filled with the name of the expected configuration entry so the user can
      // see which setting is missing.
      errMsg = s_gMsgBundle.getMessage("10530", true, new String[] { "def_antivirus_service_names-expected"});
      m_resultSet.addResult(m_nodeList, 2);
      m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
      ReportUtil.printError(errMsg); //no antivirus verification ents in verification.def
        return false;
    }
  }

  /** getDefaultDescription
   *
   *  @return Task Description
   */
  public String getDefaultDescription()
  {
    return s_gMsgBundle.getMessage("12901", false); // Antivirus running check
  }

  /** getDefaultElementName
   *
   *  @return element name
   */
  public String getDefaultElementName()
  {
    return s_gMsgBundle.getMessage("12902", false); // Antivirus running check
  }
}
