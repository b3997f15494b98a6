/*
 * Checks each node's operating system kernel version against a required minimum and a fixed list
 * of rejected versions. performTask queries the version on every node in m_nodeList through
 * GlobalExecution and merges the raw results into the task's result set. It then walks the
 * per-node results: a successful query is tested against the rejected list first and then against
 * the minimum, while a failed query is reported as unknown and its message is held back until
 * after the table. Afterwards it warns when nodes report different versions and sets the summary
 * from whether every node succeeded. performPeer and matchesReferenceNode serve peer comparison,
 * where a node passes when its version is at least the reference node's.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class performs operating system kernel version verification
 */
public class TaskKernelVersion extends TaskPeerCompatibility implements PeerCompatibleTask {
  private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1062", false);

  private String m_version; // Kernel version acquired from user input

  private String m_rimVersion;

  /**
   * Matched by exact string equality, so a listed version fails even when it is newer than the
   * required one, and a match raises the task's severity to fatal.
   */
  private List<String> m_unsupportedKernelVersions =
    Arrays.asList(new String[] {"3.10.0-514.21.2.el7.x86_64"}); // The unsupported kernel versions

  /**
   * Constructor
   * @param version Expected kernel version
   */
  public TaskKernelVersion(String version) {
    m_version = version;
  }

  public boolean performTask() {
    GlobalExecution globalExec = new GlobalExecution();

    ResultSet knlverRsltSet = new ResultSet();
    globalExec.checkKernelVersion(m_nodeList, "", knlverRsltSet);
    m_resultSet.addResultSetData(knlverRsltSet);
    ReportUtil.blankln();
    ReportUtil.println(s_msgBundle.getMessage("1000", false, new String[]
      {
        CONSTRAINT_NAME
      }));
    ReportUtil.writeColHeaders(
      ReportUtil.NODENAME,
      ReportUtil.AVAILABLE,
      ReportUtil.REQUIRED,
      ReportUtil.STATUS);

    Hashtable t = knlverRsltSet.getResultTable();
    Enumeration e = t.keys();
    Result result = null;
    String node = null;
    String avl = null;
    // Maps each distinct reported version string to the nodes reporting it; its values are read
    // back as Vectors of node names in the consistency check below.
    Hashtable version = new Hashtable();
    // LinkedHashMap keeps the order in which nodes were visited, so deferred failure messages
    // print in that same order after the table.
    HashMap<String,String> nodeWiseExecFailures = new LinkedHashMap<String,String>();
    while (e.hasMoreElements()) {
      node = (String) e.nextElement();
      result = (Result) t.get(node);

      String requiredVersion = m_version;
      // A collection element is recorded for every node before its outcome is known, with the
      // required version filled in; the actual value and status are set in the branches below.
      CollectionElement collectionElement = new CollectionElement(
        getElementName(),
        null,
        requiredVersion,
        null,
        getDefaultDescription(),
        5);
      m_resultSet.addCollectionElement(node, collectionElement);

      if (result.getStatus() == 1) {
        avl = (String) result.getResultInfoSet().firstElement();
        Trace.out("Result.OPERATION_SUCCESSFUL:: available kernel version=" + avl);

        m_resultSet.getResult(node).setStatus(1);
        m_resultSet.getResult(node).setHasResultValues(true);
        m_resultSet.getResult(node).setExpectedValue(requiredVersion);
        m_resultSet.getResult(node).setActualValue(avl);
        collectionElement.setValue(avl);
        VerificationUtil.updateResultMap(version, avl, node);

        // This test runs before the version comparison, so a rejected version fails even if it
        // would satisfy the minimum; the required column then shows the found version prefixed
        // with a greater-than sign.
        if(m_unsupportedKernelVersions.contains(avl)) {
          ReportUtil.writeRecord(
            node,
            avl,
            " [ > " + avl +" ]",
            ReportUtil.FAILED);
          ErrorDescription errDesc = new ErrorDescription(s_gMsgBundle.getMessage("1169", false, new String[]
              {
                avl, node
              }));
          m_resultSet.getResult(node).addErrorDescription(errDesc);
          m_resultSet.addResult(node, 3);
          collectionElement.setStatus(3);
          setSeverity(SeverityType.FATAL); // Unsupported kernel version is fatal
        }

        else if (VerificationUtil.compareVersions(avl, requiredVersion, "-") >= 0) {
          ReportUtil.writeRecord(node, avl, m_version, ReportUtil.PASSED);
          collectionElement.setStatus(1);
        }
        else {
          Trace.out("Result.VERIFICATION_FAILED:: available kernel version=" + avl);

          ReportUtil.writeRecord(node, avl, m_version, ReportUtil.FAILED);
          ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7541", false, new String[]
              {
                node,
                m_version,
                avl
              }));
          m_resultSet.getResult(node).addErrorDescription(errDesc);
          m_resultSet.addResult(node, 3);
          collectionElement.setStatus(3);
        }
      } else {
        Trace.out("FAILED:: result.getStatus()=" + result.getStatus());
        ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, requiredVersion, ReportUtil.FAILED);
        String errMsg = VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7542", true, new String[]
            {
              node
            }), result);
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        m_resultSet.getResult(node).addErrorDescription(errDesc);
        collectionElement.setStatus(2);
        nodeWiseExecFailures.put(node,errMsg);
      }
    }
    
    if(nodeWiseExecFailures.size() > 0){
      ReportUtil.sureblankln();
      for(String _node: nodeWiseExecFailures.keySet()){
        String nodeExecError = nodeWiseExecFailures.get(_node);
        ReportUtil.sureprintln(nodeExecError);
      }
      ReportUtil.sureblankln();
    }
    
    // More than one key means the nodes disagree. For example, two nodes on version A and one node
    // on version B give two keys, which produces the warning plus one line per version. Each
    // group's nodes get result status 4, and the combined text is attached as a single error
    // description.
    if (version.size() > 1 && !VerificationUtil.isExadataSystem()) { // Ignore warning for exadata compute nodes
      StringBuilder completeErrMsg = new StringBuilder();
      String errMsg = s_msgBundle.getMessage("7524", true);
      ReportUtil.printWarning(errMsg);
      completeErrMsg.append(errMsg);

      Enumeration keys = version.keys();
      String key = null;
      while (keys.hasMoreElements()) {
        key = (String) keys.nextElement();
        String nodeAryStr = VerificationUtil.strVect2List((Vector) version.get(key));
        errMsg = s_msgBundle.getMessage("7525", false, new String[]
            {
              key,
              nodeAryStr
            });
        ReportUtil.sureprintln(errMsg);
        completeErrMsg.append(LSEP + errMsg);
        m_resultSet.addResult((Vector) version.get(key), 4);
      }
      m_resultSet.addErrorDescription(new ErrorDescription(completeErrMsg.toString()));
      // After a mismatch, this clears the result-values flag for every node, which overrides the
      // per-node true set in the success path.
      for (String _node : m_nodeList) {
        m_resultSet.getResult(_node).setHasResultValues(false);
      }
    }

    // Any node given a failing status above, whether for a rejected or too-old version or a
    // version mismatch, makes this false, and the summary then names the failed nodes.
    if (m_resultSet.allSuccess()) {
      ReportUtil.printResult(s_msgBundle.getMessage("1001", false, new String[]
        {
          CONSTRAINT_NAME
        }));
      m_resultSet.setResultSummary(
        s_gMsgBundle.getMessage("0324", false, new String[] { m_version }));
      return true;
    } else {
      ReportUtil.printResult(s_msgBundle.getMessage("1003", false, new String[]
        {
          CONSTRAINT_NAME
        }));
      m_resultSet.setResultSummary(s_gMsgBundle.getMessage(
        "0299",
        false,
        new String[] {
          getElementName(),
          VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())
        }));
      ReportUtil.printErrorNodes(m_resultSet);
      return false;
    }
  }

  public String getTaskID() {
    return "CHECK_KERNEL_VERSION";
  }

  public String getDefaultElementName() {
    return s_msgBundle.getMessage("4412", false);
  }

  public String getDefaultDescription() {
    String[] msgParams = { m_version };
    return s_msgBundle.getMessage("4463", false, msgParams);
  }

  /**
   * Executes the framework command through GlobalExecution routines and stores them in a
   * ResultSet
   * @return A reference to a ResultSet object corresponding to the task
   * @exception VerificationException
   */
  public ResultSet performPeer() throws VerificationException {
    // Runs the same query as performTask but neither compares nor reports; the raw result set is
    // returned for the peer comparison and is not merged into m_resultSet.
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet knlverRsltSet = new ResultSet();
    globalExec.checkKernelVersion(m_nodeList, "", knlverRsltSet);
    return knlverRsltSet;
  }

  /**
   * Method to acquire the localized name for this task
   * @return String - localized display name of this task
   */
  public String getElementDisplayName() {
    return s_msgBundle.getMessage("1062", false);
  }

  /**
   * Routine to test if the kernel version of node and the Reference node matches
   * @param Object - node Value
   * @param Object - ReferenceNode Value
   * @return boolean - Value indicating if there is a match or not?
   */
  public boolean matchesReferenceNode(Object nodeValue, Object referenceNodeValue) {
    // Two identical references, including two nulls, count as a match, while exactly one null
    // counts as a mismatch.
    if (nodeValue == referenceNodeValue) {
      return true;
    }
    else if ((nodeValue == null) || (referenceNodeValue == null)) {
      return false;
    }
    // Both values are turned into strings and compared with "-" as a separator, so a node matches
    // when its version is equal to or newer than the reference node's.
    return (VerificationUtil.compareVersions(String.valueOf(nodeValue), String.valueOf(referenceNodeValue), "-") >= 0);
  }

  public void setRimValue(String rim) {
    m_rimVersion = rim;
  }
}
