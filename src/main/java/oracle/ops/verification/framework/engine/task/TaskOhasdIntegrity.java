/*
 * Verifies on each node that the OHASD daemon answers "crsctl check has", run from the HA home or
 * the CRS home. init or a constructor picks which home to use, and isTaskApplicable skips the task
 * when neither is configured locally. performTask prints a header, calls
 * performOHASDIntegrityChecks and prints a pass or fail footer based on m_resultSet. The checks
 * resolve the home and the valid nodes, run the command on all of them at once into a private
 * result set, then parse each node's output and record a final status and error text in
 * m_resultSet. A node whose daemon does not answer as expected is also handed to
 * sTaskOhasdIntegrity for a configuration check.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskOhasdIntegrity extends Task {
  /**
   * true makes performOHASDIntegrityChecks ask for the "HA" home; false asks for the "CRS" home.
   */
  private boolean m_toUseHAinstall;

    public TaskOhasdIntegrity(VerificationTaskContext ctx) {
        super(ctx);
    }
  /**
   * Initialize
   */
  protected void init() {
      // HA is checked first, so it wins when both are configured. When neither is configured the
      // field keeps its default of false, and isTaskApplicable returns false.
      if(VerificationUtil.isHAConfigured()) {
          m_toUseHAinstall = true;
      } else if(VerificationUtil.isCRSConfigured()) {
          m_toUseHAinstall = false;
      }
  }

  /**
   * Tells if HA or CRS is configured on the local node
   */
  protected boolean isTaskApplicable() throws VerificationException {
      if(VerificationUtil.isHAConfigured() || VerificationUtil.isCRSConfigured()) {
          return true;
      } else {
          Trace.out("No CRS or HA is found installed on local node, skipping the ohasd integrity check.");
      }
      return false;
  }

  /**
   * Constructor
   * @param nodeList String[]   Set of Valid Nodes
   */
  public TaskOhasdIntegrity(String[] nodeList, boolean toUseHAinstall)
  {
    // Chains to the full constructor with no multi-task handler and a completion action of 1.
    this(nodeList, toUseHAinstall, null, 1);
  }

  /**
   * Constructor with a multi task handler
   * @param nodeList String[] Nodes for which check needs to be performed
   */
  public TaskOhasdIntegrity(String[] nodeList, boolean toUseHAinstall, MultiTaskHandler multiTaskHandler)
  {
    this(nodeList, toUseHAinstall, multiTaskHandler, 1);
  }

  /**
   * Full Constructor
   * @param nodeList     String[] Nodes for which check needs to be performed
   * @param actionOnCompletion
   * The action to be reported to the framework on completing this task.
   */
  public TaskOhasdIntegrity(String[] nodeList, boolean toUseHAinstall,
          MultiTaskHandler multiTaskHandler, int actionOnCompletion){
    super(nodeList, multiTaskHandler, actionOnCompletion);
    // Set explicitly here because these constructors take the home choice from the caller instead
    // of from init.
    this.m_toUseHAinstall = toUseHAinstall;
  }

  /**
   *
   * @return true if the check succeeded on all nodes
   */
  public boolean performTask()
  {
    if (Trace.isLevelEnabled(5))
    {
          Trace.out("Performing Ohasd integrity verification task... ");
    }

    ReportUtil.sureprintln(LSEP +
                           s_msgBundle.getMessage("5282",false));

    // The outcome below depends on allSuccess over everything in m_resultSet, including anything
    // getHAorCRSHome recorded there.
    performOHASDIntegrityChecks();

    if (m_resultSet.allSuccess())
    {
      ReportUtil.sureprintln(LSEP +
                             s_msgBundle.getMessage("5283",false));

      return true;
    }
    ReportUtil.sureprintln(LSEP +
                           s_msgBundle.getMessage("5284",false));

    return false;
  }

   void performOHASDIntegrityChecks()
   {
       String traceTxt = null;
       String homeType = null;
       String exeHome = null;
       // getHAorCRSHome fills this list, and those are the only nodes the command then runs on.
       List<String> nodeList = new ArrayList<String>();

       traceTxt =
           m_toUseHAinstall ? new String("Attempt to get HA home")
                            : new String("Attempt to get CRS home");
       homeType = m_toUseHAinstall ? "HA" : "CRS";

       if (Trace.isLevelEnabled(5)) {
           Trace.out(traceTxt);
       }

       exeHome = VerificationUtil.getHAorCRSHome(m_nodeList, homeType, nodeList, m_resultSet);
       // With no home found the command is never run, and m_resultSet keeps only what
       // getHAorCRSHome put into it.
       if (exeHome == null) {
           return;
       }
       String[] validNodeArr = (String[]) nodeList.toArray(new String[nodeList.size()]);

       traceTxt =
           m_toUseHAinstall ? new String("HA home is: " + "'" + exeHome + "'")
                            : new String("CRS home is: " + "'" + exeHome + "'");

       if (Trace.isLevelEnabled(5)) {
           Trace.out(traceTxt);
       }

       // Example: with home "/h" and separator "/", this gives "/h/bin/crsctl check has", with the
       // arguments inside the single command string.
       String cmdSpec =
           exeHome + FILE_SEPARATOR + "bin" + FILE_SEPARATOR +
           "crsctl check has";
       GlobalExecution globalExec = new GlobalExecution();

       if (Trace.isLevelEnabled(5)) {
           Trace.out("validNodeArr is: " + "'" +
                     VerificationUtil.strArr2List(validNodeArr) + "'" + LSEP +
                     "Attempt to run the command:" + "'" + cmdSpec + "'");
       }

       // Keeps raw execution outcomes apart from m_resultSet; the loop below copies a final status
       // for each node into m_resultSet itself.
       ResultSet ohasdResultSet = new ResultSet();

       Hashtable ohasdCheckOutput =
           globalExec.runExeWithOutput(validNodeArr, cmdSpec, ohasdResultSet);

       for (String node : validNodeArr) {

           if (Trace.isLevelEnabled(5)) {
               Trace.out("Checking the result of command execution on node:" +
                         " '" + node + "'");
           }

           Result result = ohasdResultSet.getResult(node);

           String etOutput = (String) ohasdCheckOutput.get(node);

           if (Trace.isLevelEnabled(5)) {
               Trace.out("exectask Output is:" + "'" + etOutput + "'");
           }

           // Status 2 means the command could not be executed. The node is recorded as 2, and
           // execution error details are appended only when present.
           if (result.getStatus() == 2) {

               Trace.out("Failed to execute the exectask command on node " +
                         "'" + node + "'");

               String errMsg =
                   s_msgBundle.getMessage("5302", true, new String[] { node });

               String errDetails = result.getExecutionErrorDetails();
               if (VerificationUtil.isStringGood(errDetails))
                   errMsg += LSEP + cmdSpec + LSEP + errDetails;


               ReportUtil.printError(errMsg);
               m_resultSet.addErrorDescription(node,
                                               new ErrorDescription(errMsg));
               m_resultSet.addResult(node, 2);

           } else {
               // fetchVerificationValue and fetchVerificationResult split the wrapped output into
               // the command's text and its exit status.
               String cmdOutput =
                   VerificationUtil.fetchVerificationValue(etOutput);

               String cmdExitStat =
                   VerificationUtil.fetchVerificationResult(etOutput);

               if (Trace.isLevelEnabled(5)) {
                   Trace.out("cmdExitStat is:" + "'" + cmdExitStat + "'" +
                             LSEP + "cmdOutput is:" + "'" + cmdOutput + "'");
               }

               // A non-zero exit is also recorded as status 2. The details fall back to the
               // command's own output when the execution reports none.
               if (!cmdExitStat.equals("0")) {
                   Trace.out("\nCMD: " + cmdSpec +
                             "\n FAILED with: " + cmdOutput);


                   String errMsg =
                       s_msgBundle.getMessage("5302", true, new String[] { node });

                   String errDetails =
                       result.getExecutionErrorDetails();
                   if (!VerificationUtil.isStringGood(errDetails))
                       errDetails =cmdOutput;

                   errMsg += LSEP + cmdSpec + LSEP + errDetails;

                   ReportUtil.printError(errMsg);
                   m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
                   m_resultSet.addResult(node, 2);

               } else {
                   // Only output beginning with "CRS-4638" after a zero exit counts as a pass
                   // (status 1); any other output is recorded as status 3.
                   if (cmdOutput.startsWith("CRS-4638")) {
                       if (Trace.isLevelEnabled(5)) {
                           Trace.out("ohasd is running on node " + "'" + node +
                                     "'");
                       }
                       ReportUtil.println(s_msgBundle.getMessage("5309",
                               false,
                               new String[] { node }));
                      m_resultSet.addResult(node, 1);

                   } else {
                       if (Trace.isLevelEnabled(5)) {
                           Trace.out("OHASD not running, or cannot be contacted " +
                                     "on node " + "'" + node + "'" +
                                     "\n CMD: "+ cmdSpec +
                                     "\n FAILED with: "+ cmdOutput);
                       }
                       String errMsg =
                           s_msgBundle.getMessage("5308", true, new String[] { node });

                       String errDetails =
                           result.getExecutionErrorDetails();
                       if (!VerificationUtil.isStringGood(errDetails))
                           errDetails =cmdOutput;

                       errMsg += LSEP + cmdSpec + LSEP + errDetails;

                       ReportUtil.printError(errMsg);
                       m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
                      m_resultSet.addResult(node, 3);

                       if (Trace.isLevelEnabled(5)) {
                           Trace.out("Investigate ohasd configuaration details");
                       }

                       // Runs after the failure is recorded and writes into the same m_resultSet,
                       // so any configuration findings sit beside this node's status 3.
                       sTaskOhasdIntegrity sTask = new sTaskOhasdIntegrity(this);

                       sTask.checkOhasdConfig(node, m_resultSet);

                       }
                   }
               }
       }
  }


  /**
   * Get Default Element Name
   */
  public String getDefaultElementName() {
    return s_msgBundle.getMessage("5280",false);
  }

  /**
   * Get Default Description
   */
  public String getDefaultDescription() {
    return s_msgBundle.getMessage("5281",false);
  }

  /**
   * Shows only the node list, not the HA/CRS choice.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
    return sb.toString();
  }
}
