/*
 * Verifies on each node the NoAutoMount value under the Windows MountMgr registry key, using a
 * ClusterWindows instance created at the start of each run. The first pass builds one Result per
 * node: an unreadable or absent key gives status 2. An absent value, or a value of 0, gives status
 * 1. Any other value gives status 3 with an error. The second pass reads the collected result
 * table back to write one report row per node. It groups nodes into verification failures and
 * operation failures, and prints the overall message. The method returns true only when every node
 * succeeded.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.cluster.verification.SeverityType;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.report.ReportUtil;

/** Task class to check Automount configuration setting.
 */
public class sTaskCheckAutomount extends Task
{
  /**
   * Both the key path and the value name are passed to ClusterWindows on every node, and the key
   * path also appears in the error messages.
   */
  private String          m_regKey = "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\MountMgr";
  private String          m_regValName = "NoAutoMount";

  private static ClusterWindows clusterWindows = null;



  /** default Constructor
   * @param ctx verification task context
   */
  public sTaskCheckAutomount(VerificationTaskContext ctx)
  {
    super(ctx);
  }

  public sTaskCheckAutomount(String[] nodeList)
  {
    super(nodeList);
  }

  /** performTask
   *  @return overall result of this task execution. True or false.
   */
  public  boolean performTask()
  {

    boolean result=false;
    boolean defaultAutomountSetting=false;
    int keyValueData=0;
    String errMsg=null;
    
    // Severity is set here rather than in the constructors, so it applies whichever constructor
    // built the task.
    setSeverity(SeverityType.IGNORABLE);

    ReportUtil.blankln();
    ReportUtil.sureprintln(s_msgBundle.getMessage("5552", false)); // verify Automount configuation

    try {
      // When ClusterWindows cannot be created, no node can be checked, so every node gets status 2
      // and the exception text is appended to the error message.
      clusterWindows = new ClusterWindows();
    } catch (ClusterException e) {
      Trace.out("sTaskCheckAutomount:: Cannot create ClusterWindows " + e.getMessage());
      errMsg =
          s_msgBundle.getMessage("5559", true);
      errMsg = errMsg + LSEP + e.getMessage();
      m_resultSet.addErrorDescription(m_nodeList,
            new ErrorDescription(errMsg));
      m_resultSet.addResult(m_nodeList,2);
      return false;
    }

    Trace.out("sTaskCheckAutomount :: " + "Performing Automount feature verification task for Windows... ");


    for (int i = 0; i < m_nodeList.length; i++) {

      Trace.out("sTaskCheckAutomount:: " + "Performing Automount feature verification on node: " + m_nodeList[i]);
      String node = m_nodeList[i];
      Result nodeResult =  new Result(node);

      try
      {
         // A thrown exception and a false result both end as status 2. In the thrown case, the
         // node is recorded here and skips the value read below.
         result=clusterWindows.regKeyExistsOnNode(m_regKey,node);
      }
      catch(ClusterException ce)
      {
        Trace.out("sTaskCheckAutomount:: Could not read Registry subkey "+m_regKey+ " error : "+ ce.getMessage());
        errMsg =  s_msgBundle.getMessage("5557", true, new String[] {m_regKey,node});
        nodeResult.addErrorDescription(new ErrorDescription(errMsg));
        nodeResult.setStatus(2);
        m_resultSet.addResult(node,nodeResult);
        continue;
      }

      if(result)
      {
           nodeResult.setHasResultValues(true);
           nodeResult.setExpectedValue(s_msgBundle.getMessage("8133", false));
           try
           {
              keyValueData=clusterWindows.getRegIntegerDataOnNode(m_regKey,m_regValName,node);
           }
           catch(ClusterException e)
           {
               Trace.out("sTaskCheckAutomount:: Registry Value "+m_regValName+" not found under subkey "+m_regKey+ " error : "+ e.getMessage());
               // The flag, not keyValueData, marks a missing value, because 0 is itself a valid
               // value that means pass.
               defaultAutomountSetting=true;
           }
           if(defaultAutomountSetting ==true)
           {
                  // The flag is declared outside the loop, so it is reset here; otherwise every
                  // later node would be treated as having a missing value.
                  defaultAutomountSetting=false;
                  // value not present: default setting, marked succeeded
                  nodeResult.setStatus(1);
                  nodeResult.setActualValue(s_msgBundle.getMessage("8133", false));
           }
           else
           {
               // For example, NoAutoMount = 1 on node n1 gives status 3, error 5556 naming n1, and
               // an actual value from message 8134, while 0 passes.
               if(keyValueData==0)
               {
                   nodeResult.setStatus(1);
                   nodeResult.setActualValue(s_msgBundle.getMessage("8133", false));
               }
               else
              {
                   errMsg = s_msgBundle.getMessage("5556", true, new String[] {node});
                   nodeResult.addErrorDescription(new ErrorDescription(errMsg));
                   nodeResult.setStatus(3);
                   nodeResult.setActualValue(s_msgBundle.getMessage("8134", false));
              }
           }
      }
      else
      {
         errMsg =
             s_msgBundle.getMessage("5557", true, new String[] {m_regKey,node});
         nodeResult.addErrorDescription(new ErrorDescription(errMsg));
         nodeResult.setStatus(2);
      }
      m_resultSet.addResult(node,nodeResult);
    }

      String node = null;
      /** Write Report
       *
       */
      ReportUtil.writeColHeaders(ReportUtil.NODENAME,
                                 s_msgBundle.getMessage("5207", false),
                                 ReportUtil.COMMENT);
      // Call getResultTable to get Hash table
      Hashtable ht = m_resultSet.getResultTable();
      // create enumeration
      Enumeration e = ht.keys();
      Result amResult;
      // iterate through Hashtable keys Enumeration
      Vector verFailedNodes = new Vector();
      Vector opFailedNodes = new Vector();

      while (e.hasMoreElements()) {
        node = (String) e.nextElement();
        amResult = (Result) ht.get(node);

        // Status 1 goes to the passed row, status 3 to verFailedNodes, and any other status,
        // including 2, to opFailedNodes with an unknown value.
        if (amResult.getStatus() == 1) {
          Trace.out("Result.OPERATION_SUCCESSFUL:: AutoMount Feature is enabled on Node " + node);
          ReportUtil.writeRecord(node, ReportUtil.YES, ReportUtil.PASSED);
        } else if (amResult.getStatus() == 3) {
          Trace.out("Result.VERIFICATION_FAILED:: AutoMount Feature is Disabled on Node " + node);
          ReportUtil.writeRecord(node, ReportUtil.NO, ReportUtil.FAILED);
          verFailedNodes.add(node);
        } else {
          Trace.out("Result.OPERATION FAILED:: cannot perform AutoMount Feature status check");
          ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, s_msgBundle.getMessage("5560", false, new String[] {m_regKey}));
          opFailedNodes.add(node);
        }
      }
      // Each failure group prints its own node list, and then one overall failure line follows.
      if(m_resultSet.allSuccess()) {
        ReportUtil.printResult(s_msgBundle.getMessage("5553", false));
        return true;
      } else {
          if (verFailedNodes.size() > 0)
            ReportUtil.printErrorWithNodes(s_msgBundle.getMessage("5555", true), verFailedNodes);
          if (opFailedNodes.size() > 0)
            ReportUtil.printErrorWithNodes(s_msgBundle.getMessage("5558", true), opFailedNodes);

          ReportUtil.printResult(s_msgBundle.getMessage("5554", false));
          return false;
      }
  }


   /** getDefaultDescription
   *
   *  @return Task Description
   */
  public String getDefaultDescription()
  {
   return s_msgBundle.getMessage("5551", false);
  }

  /** getDefaultElementName
   *
   *  @return element name
   */
  public String getDefaultElementName()
  {
   return s_msgBundle.getMessage("5550", false);
  }



}
