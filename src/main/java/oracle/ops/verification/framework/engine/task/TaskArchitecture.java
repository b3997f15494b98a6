/*
 * Checks that each node's machine architecture is one of a required list and reports the outcome.
 * performTask asks GlobalExecution.checkArchitecture for per-node results and copies them into the
 * task's result set. For each node it then prints a report row, adds a collection element and sets
 * the status, expected and actual values or an error description. A summary message follows, and
 * the method returns false unless every node succeeded. performPeer runs the same check with an
 * empty required list and hands back the raw results without touching the report or m_resultSet.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskArchitecture extends TaskPeerCompatibility 
                              implements PeerCompatibleTask
{
  /**
   * Localized constraint name used in the report header and in the pass and fail lines; it is
   * looked up once when the class loads.
   */
  private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1050", false);
  /**
   * Accepted architectures; strCollection2String joins them into the expected value shown in every
   * report row and result.
   */
  private List<String> m_arch;

  public TaskArchitecture(List<String> archs)
  {
    m_arch = archs;
  }
                                                                                
  @Override
  public boolean performTask()
  {
    GlobalExecution globalExec = new GlobalExecution();

    ResultSet archRsltSet  = new ResultSet();

    globalExec.checkArchitecture(m_nodeList, m_arch, archRsltSet);

    // Replaces the task's result set with the check's results, so each m_resultSet.getResult(node)
    // call below finds an entry for the node being read.
    m_resultSet.overwriteResultSet(archRsltSet);

    ReportUtil.blankln();
    ReportUtil.println(s_msgBundle.getMessage("1000", false, new String[]{CONSTRAINT_NAME}));
    ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.AVAILABLE, 
        ReportUtil.REQUIRED, ReportUtil.STATUS);

    Hashtable t = archRsltSet.getResultTable();
    Enumeration e = t.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      Result result = (Result) t.get(node);
      // One element is made per node with the required list as expected value and status 5; the
      // branches below set its value and replace that status.
      CollectionElement collectionElement = new CollectionElement(getElementName(),null, VerificationUtil.strCollection2String(m_arch),null, getDefaultDescription(), 5);
      m_resultSet.addCollectionElement(node,collectionElement);
      if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
      {
       // On success the first info entry is the node's architecture string, reported as the
       // available value and stored as the actual value.
       String avl = (String)result.getResultInfoSet().firstElement();
        Trace.out("Result.OPERATION_SUCCESSFUL:: available architecture=" + avl);
        ReportUtil.writeRecord(node, avl, VerificationUtil.strCollection2String(m_arch), 
            ReportUtil.PASSED);

        m_resultSet.getResult(node).setStatus(Result.OPERATION_SUCCESSFUL);
        m_resultSet.getResult(node).setHasResultValues(true);
        m_resultSet.getResult(node).setExpectedValue(VerificationUtil.strCollection2String(m_arch));
        m_resultSet.getResult(node).setActualValue(avl);

        collectionElement.setValue(avl);
        collectionElement.setStatus(CollectionElement.SUCCESS);
      }
      else if (result.getStatus() == Result.VERIFICATION_FAILED)
      {

        // On a mismatch the same first entry is the node's actual architecture. Error 7535 names
        // the node, the required list and that value, and is attached to both the node's result
        // and the element.
        String avl = (String)result.getResultInfoSet().firstElement();
        Trace.out("Result.VERIFICATION_FAILED:: available architecture=" + avl);
        ReportUtil.writeRecord(node, avl, VerificationUtil.strCollection2String(m_arch), 
            ReportUtil.FAILED);

        ErrorDescription errDesc = new ErrorDescription(
            s_msgBundle.getMessage("7535", true, new String[] {
                node, VerificationUtil.strCollection2String(m_arch), avl }), s_msgBundle,
            "7535");

        m_resultSet.getResult(node).setStatus(Result.VERIFICATION_FAILED);
        m_resultSet.getResult(node).addErrorDescription(errDesc);
        m_resultSet.getResult(node).setHasResultValues(true);
        m_resultSet.getResult(node).setExpectedValue(VerificationUtil.strCollection2String(m_arch));
        m_resultSet.getResult(node).setActualValue(avl);
        collectionElement.setValue(avl);
        collectionElement.setStatus(3);
        collectionElement.addErrorDescription(errDesc);
      } 
      else
      {
        // For any other status the architecture is unknown: the node's result status is left as
        // the check set it, error 7536 is added, and the element gets status 2.
        Trace.out("FAILED:: result.getStatus()=" + result.getStatus());
        ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, 
            VerificationUtil.strCollection2String(m_arch), ReportUtil.FAILED);

        ErrorDescription errDesc = new ErrorDescription(
            s_msgBundle.getMessage("7536", true, new String[]{node}), s_msgBundle, "7536");

        m_resultSet.getResult(node).addErrorDescription(errDesc);
        collectionElement.setStatus(2);
        collectionElement.addErrorDescription(errDesc);
      }
    }

    // allSuccess chooses the summary: 0312 names the required list; otherwise 0299 names the
    // element and failed nodes, the error nodes are printed and the method returns false.
    if (m_resultSet.allSuccess())
    {
      m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0312", false, 
          new String[]{VerificationUtil.strCollection2String(m_arch)}));
      ReportUtil.printResult(s_msgBundle.getMessage("1001", false, new String[]{CONSTRAINT_NAME}));
    }else{
      m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0299", false, new String[]{getElementName(), VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())}));
      ReportUtil.printResult(s_msgBundle.getMessage("1003", false, new String[]{CONSTRAINT_NAME}));
      ReportUtil.printErrorNodes(m_resultSet);
      return false;
    }
    return true;
  }

  @Override
  public String getTaskID()
  {
     return "CHECK_ARCHITECTURE";
  }

  @Override
  public String getDefaultElementName()
  {
     return s_msgBundle.getMessage("4403", false);
  }

  @Override
  public String getDefaultDescription()
  {
     return s_msgBundle.getMessage("4453", false);
  }

  @Override
  public String getElementDisplayName() {
    return s_msgBundle.getMessage("1050",false);
  }

  @Override
  public ResultSet performPeer() throws VerificationException {
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet archRsltSet = new ResultSet();
    globalExec.checkArchitecture(m_nodeList, new ArrayList(), archRsltSet);
    return archRsltSet;
  }

}
