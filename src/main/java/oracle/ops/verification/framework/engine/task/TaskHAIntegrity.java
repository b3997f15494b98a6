/*
 * Runs a high-availability stack health check by executing the crsctl check has command from the
 * HA home and grading its reply. isTaskApplicable skips the task when the global context reports
 * that HA is not configured. performTask prints a start message and lets performHAIntegrityChecks
 * record results into the inherited m_resultSet. It then prints a pass or fail message, chosen by
 * whether every recorded result succeeded. The command runs on each listed node, but only the
 * first node's output, exit status and error text are graded.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Hashtable;

import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskHAIntegrity extends Task
{
public TaskHAIntegrity(VerificationTaskContext ctx) {
	super(ctx);
}

@Override
protected boolean isTaskApplicable() throws VerificationException {
	if (!m_globalContext.isHAConfigured()) {
		VerificationUtil.traceAndLog(
				"HA is not configured. Hence HA integrity check is not applicable");
		return false;
	}
	return true;
}

/**
 * Defaults to no multi-task handler and a completion action of 1, as the two-argument form also
 * does.
 */
public TaskHAIntegrity(String[] nodeList)
{
  this(nodeList, null, 1);
}

public TaskHAIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler)
{
  this(nodeList, multiTaskHandler, 1);
}

public TaskHAIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
{
  super(nodeList, multiTaskHandler, actionOnCompletion);
}

@Override
public boolean performTask()
{
  if (Trace.isTraceEnabled())
    Trace.out("Performing HA Integrity verification task... ");

  ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4115", false));

  performHAIntegrityChecks();

  // Passes only if every result in m_resultSet succeeded, including the one
  // performHAIntegrityChecks merges in.
  if (m_resultSet.allSuccess())
  {
    ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4116", false));
    return true;
  }

  ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4117", false));
  return false;
}

void performHAIntegrityChecks()
{
  ResultSet haCheckResultSet = new ResultSet();
  // Hashtable holding the output for each node
  Hashtable haCheckOutput = new Hashtable();
  GlobalExecution globalExec = new GlobalExecution();
  ErrorDescription errDesc = null;
  String exeHome = VerificationUtil.getHAHome();

  // Without an HA home no command can be built. The first node therefore gets status 2 and error
  // 4112, and the method returns before running anything.
  if (exeHome == null)
  {
    errDesc = new ErrorDescription("4112", s_msgBundle);
    m_resultSet.addErrorDescription(errDesc);
    m_resultSet.addResult(m_nodeList[0], 2);
    ReportUtil.printError(errDesc.getErrorMessage() + LSEP);
    if (Trace.isTraceEnabled())
     Trace.out("HA HOME not found.");
    return;
  }

  // With home H and a / separator this yields "H/bin/crsctl check has".
  String cmdSpec = exeHome + FILE_SEPARATOR + "bin" + FILE_SEPARATOR + "crsctl check has";

  if (Trace.isTraceEnabled())
   Trace.out("Command Syntax: " + cmdSpec);

  haCheckOutput = globalExec.runExeWithOutput(m_nodeList, cmdSpec, haCheckResultSet);

  // Get output for first node
  String output = (String) haCheckOutput.get(m_nodeList[0]);
  String errText = (haCheckResultSet.getResult(m_nodeList[0])).getExecutionErrorDetails();
  String exitStat = VerificationUtil.fetchVerificationResult(output);

  errDesc = new ErrorDescription("4118", s_msgBundle);

  // A null exit status counts the same as "0". For example, output containing CRS-4638 gives
  // status 1, and any other output gives status 3.
  if ((output != null) && ((exitStat == null) || (exitStat.contentEquals("0"))))
  {
    // Output is known to be present here; a node without output is graded as status 2.
    if (output.contains("CRS-4638"))
      haCheckResultSet.addResult(m_nodeList[0], 1);
    else
      haCheckResultSet.addResult(m_nodeList[0], 3);
  }
  else
    haCheckResultSet.addResult(m_nodeList[0], 2);

  // Only if the command exited with return value other than 0 and error text is not null/empty,
  // then only the error message to be printed.
  if ((exitStat != null) && (!exitStat.contentEquals("0")) && (errText != null) && (errText.length() != 0))
  {
    // The command line and error text are appended to message 4118. Only in this case is the
    // description attached to the result set and printed.
    errDesc.setErrorMessage(
        errDesc.getErrorMessage() + LSEP + cmdSpec + LSEP + errText);
    haCheckResultSet.addErrorDescription(errDesc);
    ReportUtil.printError(errDesc.getErrorMessage());
  }

  if (Trace.isLevelEnabled(1))
    Trace.out("\nNode: " + m_nodeList[0] + "\nOutput: " + output + "\nerrText: '" + errText + "' \nexitStat: '" + exitStat + "'");

  // Merging here is what lets the allSuccess test in performTask see this check's grade.
  m_resultSet.addResultSetData(haCheckResultSet);

  if (Trace.isLevelEnabled(2))
    Trace.out("EXIT");
}

@Override
public String getDefaultElementName() {
  return s_msgBundle.getMessage("4437", false);
}
@Override
public String getDefaultDescription() {
  return s_msgBundle.getMessage("4488", false);
}

}
