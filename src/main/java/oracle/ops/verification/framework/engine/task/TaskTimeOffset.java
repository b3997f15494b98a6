/*
 * Checks whether the clocks of cluster nodes differ by more than a warning or a fatal number of
 * seconds. init reads optional WARN_OFFSET_IN_SEC and FATAL_OFFSET_IN_SEC arguments into the
 * thresholds that performTask later compares against, and for node-add verification types it swaps
 * in the new cluster nodes. isTaskApplicable requires at least two nodes. performTask collects
 * each node's current time, takes the node with the earliest time as the reference, and sorts
 * every node into a good, warning or fatal group by its whole-second offset from that reference,
 * recording per-node results, messages and the task severity.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskTimeOffset extends Task {
  /**
   * Thresholds in seconds; these defaults of 60 and 600 stay unless init reads a positive override
   * for them.
   */
  long m_warnOffsetInSeconds  = 60L;
  long m_fatalOffsetInSeconds = 600L;

  public TaskTimeOffset(VerificationTaskContext ctx) {
    super(ctx);
  }

  protected void init() {
    ExecutableInfo execInfo = m_ctx.getExecInfo();

    for (ExecutableArgument arg : execInfo.getExecutableArgs()) {
      String argName   = arg.getArgName();
      String argVal = arg.getArgVal(false);

      if (VerificationUtil.isStringGood(argName) && VerificationUtil.isStringGood(argVal) && ("WARN_OFFSET_IN_SEC".equals(argName.trim()))) {
        // The parsed number is cast to long, so a fractional value like 90.7 becomes 90; a result
        // of zero or below keeps the default.
        double offset = VerificationUtil.parseStringToNumber(argVal.trim());
        if (offset > 0.0) {
          m_warnOffsetInSeconds = (long) offset;
        }
        else {
          Trace.out("Assuming default offset of (" + m_warnOffsetInSeconds + ") seconds.");
        }
      }
      else if (VerificationUtil.isStringGood(argName) && VerificationUtil.isStringGood(argVal) && ("FATAL_OFFSET_IN_SEC".equals(argName.trim()))) {
        double offset = VerificationUtil.parseStringToNumber(argVal.trim());
        if (offset > 0.0) {
          m_fatalOffsetInSeconds = (long) offset;
        }
        else {
          Trace.out("Assuming default offset of (" + m_fatalOffsetInSeconds + ") seconds.");
        }
      }
      else {
        Trace.out("unknown argument. name=" + argName + ". value=" + argVal);
      }
    }

    // For node-add checks the node list becomes the valid new cluster nodes, but only when the
    // node-add parameters are present; every other type keeps the existing list.
    switch (m_globalContext.getVerificationType()) {
      case PREREQ_NODE_ADD:
      case PREREQ_RACNODE_ADD:
      case POSTREQ_NODE_ADD:
        ParamPreReqNodeAddDel paramNodeAddDel = (ParamPreReqNodeAddDel) m_globalContext.getParamPrereq();

        if (paramNodeAddDel != null)
            setNodeList(paramNodeAddDel.getValidNewClusterNodes());
        break;
      default:
        // continue with m_nodeList
    }
  }

  protected boolean isTaskApplicable() throws VerificationException {
    // With fewer than two nodes there is nothing to compare a clock against.
    if ((m_nodeList == null) || (m_nodeList.length <= 1)) {
      Trace.out("Task is not applicable as the number of nodes is less than 2");
      return false;
    }

    return true;
  }

  public boolean performTask() {
    Trace.out("Performing the check for time offset between the nodes");

    ResultSet getTimeResultSet = new ResultSet();
    new GlobalExecution().getCurrentTime(m_nodeList, getTimeResultSet);
    Hashtable resultTable = getTimeResultSet.getResultTable();

    Enumeration keys = resultTable.keys();
    Hashtable<String, Long> nodeCurrentTimeTable = new Hashtable<String, Long>();
    long referenceNodeTime = 0L;
    String referenceNode = null;

    while (keys.hasMoreElements()) {
      String node = (String) keys.nextElement();
      Result result = (Result) resultTable.get(node);

      // Only results with status 1 and at least one info element count; the first element is read
      // as the node's time in milliseconds.
      if (result.getStatus() == 1) {
        if (result.getResultInfoSet().size() > 0) {
          long nodeTime = ((Long) result.getResultInfoSet().elementAt(0)).longValue();
          Trace.out("Successfully retrieved the current time on node: '" + node + "' as (" + nodeTime + ") milliseconds");

          nodeCurrentTimeTable.put(node, new Long(nodeTime));

          // The first counted node seeds the reference, and any later node with an earlier time
          // replaces it, so the reference ends as the minimum; times 5000, 3000 and 9000 give
          // reference 3000.
          if (referenceNodeTime == 0L) {
            referenceNodeTime = nodeTime;
          }

          if (!VerificationUtil.isStringGood(referenceNode)) {
            referenceNode = node;
          }

          if (referenceNodeTime > nodeTime) {
            Trace.out("Found node (" + node + ") lagging by (" + (referenceNodeTime - nodeTime) + ") millseconds. using it as reference.");
            referenceNodeTime = nodeTime;
            referenceNode = node;
          }
        }
      }
    }

    // The raw time-collection results are merged in before the offset checks add their own
    // results.
    m_resultSet.addResultSetData(getTimeResultSet);

    if (!nodeCurrentTimeTable.isEmpty()) {
      Set<String> nodesWithWarnOffset = new HashSet<String>();
      Set<String> nodesWithFatalOffset = new HashSet<String>();
      Set<String> nodesWithGoodOffset = new HashSet<String>();
      // The reference node is always listed as good; it also reaches the else branch below with a
      // difference of 0, and the set keeps one copy.
      nodesWithGoodOffset.add(referenceNode);

      for (String currentNode : nodeCurrentTimeTable.keySet()) {
        long actualDifference = nodeCurrentTimeTable.get(currentNode).longValue() - referenceNodeTime;
        // Integer division truncates to whole seconds: 65999 ms becomes 65, which exceeds the
        // 60-second default, while 60999 ms becomes 60 and does not.
        if (actualDifference != 0L) actualDifference = actualDifference /  1000L;

        if (actualDifference < 0L) {
          actualDifference = actualDifference * -1;
        }

        // Offsets strictly above the warning threshold are reported; those at or above the fatal
        // threshold get result code 3 and the rest code 4, so with defaults 61 to 599 seconds is a
        // warning and 600 or more is fatal.
        if (actualDifference > m_warnOffsetInSeconds) {
          Trace.out("The time offset between reference node (" + referenceNode + ") and node (" + currentNode + ") is (" + actualDifference + ") seconds");
          boolean fatal = false;
          if (actualDifference >= m_fatalOffsetInSeconds) {
            nodesWithFatalOffset.add(currentNode);
            fatal = true;
          }
          else {
            nodesWithWarnOffset.add(currentNode);
          }
          m_resultSet.addResult(currentNode, (fatal ? 3 : 4));
          m_resultSet.addErrorDescription(
            new ErrorDescription(s_gMsgBundle.getMessage("12103", true, new String[]{Long.toString(actualDifference), currentNode, (fatal ? Long.toString(m_fatalOffsetInSeconds) : Long.toString(m_warnOffsetInSeconds)), referenceNode})));
        }
        else {
          nodesWithGoodOffset.add(currentNode);
        }
      }

      // Warnings lower the severity to IGNORABLE only when it is not already FATAL, and the fatal
      // block below always sets FATAL, so fatal wins.
      if (!nodesWithWarnOffset.isEmpty()) {
        if (getSeverity() != SeverityType.FATAL)
          setSeverity(SeverityType.IGNORABLE);
        ErrorDescription errDesc = new ErrorDescription(s_gMsgBundle.getMessage("12102", true, new String[]{
          VerificationUtil.strCollection2String(nodesWithWarnOffset),
          VerificationUtil.strCollection2String(nodesWithGoodOffset),
          Long.toString(m_warnOffsetInSeconds)
        }));
        m_resultSet.addErrorDescription(errDesc);
      }

      if (!nodesWithFatalOffset.isEmpty()) {
        setSeverity(SeverityType.FATAL);
        ErrorDescription errDesc = new ErrorDescription(s_gMsgBundle.getMessage("12102", true, new String[]{
          VerificationUtil.strCollection2String(nodesWithFatalOffset),
          VerificationUtil.strCollection2String(nodesWithGoodOffset),
          Long.toString(m_fatalOffsetInSeconds)
        }));
        m_resultSet.addErrorDescription(errDesc);
      }
    }

    // Success reflects both the merged time results and the per-node codes added above.
    return m_resultSet.allSuccess();
  }

  /**
   * The element name and description come from message keys 12100 and 12101.
   */
  public String getDefaultElementName() {
    return s_gMsgBundle.getMessage("12100", false);
  }

  public String getDefaultDescription() {
    return s_gMsgBundle.getMessage("12101", false);
  }

}
