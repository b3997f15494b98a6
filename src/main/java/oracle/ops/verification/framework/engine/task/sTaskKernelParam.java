package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.InvalidRangeManipulationException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.RangeOperator;
import oracle.ops.verification.framework.util.RangeType;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Platform part of the kernel parameter check: reads the current and the configured value of a
 * kernel parameter on the nodes, compares them with the value that the kernel parameter task
 * requires, and reads the value of a parameter out of the output of the command that reports it.
 */
public class sTaskKernelParam
{
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  /**
   * The semaphore parameters, in the order in which the kernel reports them as one line of four
   * values.
   */
  private static final List<String> SEMAPHORE_PARAMS =
    Arrays.asList(new String[] { "semmsl", "semmns", "semopm", "semmni" });

  private TaskKernelParam m_genTask;

  /**
   * Constructor
   * @param genTask the kernel parameter task that this platform part serves
   */
  public sTaskKernelParam(TaskKernelParam genTask)
  {
    m_genTask = genTask;
  }

  /**
   * Reads the current and the configured value of the kernel parameter of the task on each node
   * of the task and compares both with the required value. A node passes when its current value
   * and, where the node reports one, its configured value meet the requirement. The outcome of
   * each node is recorded in the result set of the task.
   */
  public void performVerification()
  {
    String paramName = m_genTask.m_paramName;
    String[] nodeList = m_genTask.m_nodeList;
    ResultSet taskResultSet = m_genTask.m_resultSet;
    GlobalExecution globalExec = new GlobalExecution();

    ResultSet curRsltSet = new ResultSet();
    ResultSet cfgRsltSet = new ResultSet();
    globalExec.getKerParam(nodeList, paramName, curRsltSet);
    globalExec.getConfigKerParam(nodeList, paramName, cfgRsltSet);
    // The node results must be in the task result set before the expected value is computed, as
    // the steps of the expected value attach their errors to them.
    taskResultSet.addResultSetData(curRsltSet);

    ReportUtil.blankln();
    ReportUtil.println(s_gMsgBundle.getMessage("0316", false, new String[] { paramName }));
    ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.CURRENT, ReportUtil.CONFIGURED,
                               ReportUtil.REQUIRED, ReportUtil.STATUS);

    for (String node : nodeList)
    {
      Result curResult = curRsltSet.getResult(node);
      Result cfgResult = cfgRsltSet.getResult(node);
      String expected = m_genTask.getExpectedValue(node);
      String required = (expected == null) ? ReportUtil.UNKNOWN : expected;

      CollectionElement collectionElement = new CollectionElement(m_genTask.getElementName(), null,
        required, null, m_genTask.getDefaultDescription(), 5);
      taskResultSet.addCollectionElement(node, collectionElement);

      Object curValue = null;
      String curText = null;
      if (curResult != null && curResult.getStatus() == 1)
      {
        curText = lastInfo(curResult);
        if (VerificationUtil.isStringGood(curText))
        {
          curValue = getData(curText, paramName);
        }
      }

      if (curValue == null)
      {
        Trace.out("FAILED:: No value returned for param: " + paramName + " on node: " + node);
        String errMsg = s_msgBundle.getMessage("7544", true, new String[] { paramName, node });
        if (curResult != null)
        {
          errMsg = VerificationUtil.getMsgWithExecutionDetails(errMsg, curResult);
        }
        taskResultSet.addErrorDescription(node, new ErrorDescription(errMsg));
        taskResultSet.addResult(node, 2);
        collectionElement.setStatus(2);
        collectionElement.addErrorDescription(new ErrorDescription(errMsg));
        ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, ReportUtil.UNKNOWN, required, ReportUtil.FAILED);
        continue;
      }

      String curDisplay = displayValue(curText, curValue);
      collectionElement.setValue(curDisplay);
      Result nodeResult = taskResultSet.getResult(node);
      nodeResult.setHasResultValues(true);
      nodeResult.setExpectedValue(required);
      nodeResult.setActualValue(curDisplay);

      // A configured value that cannot be read does not count against the node.
      Object cfgValue = null;
      String cfgText = null;
      if (cfgResult != null && cfgResult.getStatus() == 1 && cfgResult.getResultInfoSet().size() > 0)
      {
        Object cfgInfo = cfgResult.getResultInfoSet().firstElement();
        if (cfgInfo != null && VerificationUtil.isStringGood(cfgInfo.toString()))
        {
          cfgText = cfgInfo.toString().trim();
          cfgValue = getData(cfgText, paramName);
          if (cfgResult.getResultInfoSet().size() > 1)
          {
            Trace.out("Kernel param " + paramName + " is configured in "
                      + cfgResult.getResultInfoSet().elementAt(1) + " on node " + node);
          }
        }
      }
      if (cfgValue == null)
      {
        Trace.out("Unable to read the configured value of param: " + paramName + " on node: " + node);
      }
      String cfgDisplay = (cfgValue == null) ? ReportUtil.UNKNOWN : displayValue(cfgText, cfgValue);

      if (expected == null)
      {
        // The expected value could not be computed for this node; its error is already recorded.
        collectionElement.setStatus(2);
        ReportUtil.writeRecord(node, curDisplay, cfgDisplay, required, ReportUtil.FAILED);
        continue;
      }

      boolean curOK = meetsRequirement(curValue, expected);
      boolean cfgOK = (cfgValue == null) || meetsRequirement(cfgValue, expected);
      Trace.out("Kernel param " + paramName + " on node " + node + ": current=" + curDisplay
                + " (" + curOK + "), configured=" + cfgDisplay + " (" + cfgOK + "), required=" + expected);

      if (curOK && cfgOK)
      {
        taskResultSet.addResult(node, 1);
        collectionElement.setStatus(1);
        ReportUtil.writeRecord(node, curDisplay, cfgDisplay, required, ReportUtil.PASSED);
        continue;
      }

      if (!curOK)
      {
        ErrorDescription errDesc = new ErrorDescription(
          s_gMsgBundle.getMessage("13970", true, new String[] { paramName, node, curDisplay, required }),
          s_gMsgBundle, "13970");
        taskResultSet.addErrorDescription(node, errDesc);
        collectionElement.addErrorDescription(errDesc);
      }
      if (!cfgOK)
      {
        ErrorDescription errDesc = new ErrorDescription(
          s_gMsgBundle.getMessage("13971", true, new String[] { paramName, node, cfgDisplay, required }),
          s_gMsgBundle, "13971");
        taskResultSet.addErrorDescription(node, errDesc);
        collectionElement.addErrorDescription(errDesc);
      }
      taskResultSet.addResult(node, 3);
      collectionElement.setStatus(3);
      ReportUtil.writeRecord(node, curDisplay, cfgDisplay, required, ReportUtil.FAILED);
    }
  }

  /**
   * Reads the value of a kernel parameter out of the output of the command that reports it. The
   * output is either the value alone or a line of the form "name = value". Where the kernel
   * reports the four semaphore parameters as one line, the value of the named one is picked; a
   * value made of a lower and an upper number, such as a port range, is returned as the range of
   * numbers between them.
   * @param cmdOut the output of the command
   * @param paramName name of the kernel parameter
   * @return the value as a String, or a RangeOfValue for a value made of two bounds
   */
  public Object getData(String cmdOut, String paramName)
  {
    if (cmdOut == null)
    {
      return "";
    }
    String name = (paramName == null) ? "" : paramName.trim().toLowerCase();
    String line = null;
    String lastLine = null;
    for (String l : cmdOut.trim().split("\\r?\\n"))
    {
      if (l.trim().length() == 0)
      {
        continue;
      }
      lastLine = l.trim();
      if (line == null && name.length() > 0 && lastLine.toLowerCase().contains(name))
      {
        line = lastLine;
      }
    }
    if (line == null)
    {
      line = (lastLine == null) ? "" : lastLine;
    }

    String value = line;
    int eqIdx = line.indexOf('=');
    if (eqIdx >= 0)
    {
      value = line.substring(eqIdx + 1);
    }
    value = value.trim();
    if (value.length() == 0)
    {
      return value;
    }

    String[] tokens = value.split("\\s+");
    if (tokens.length == 1)
    {
      return tokens[0];
    }

    int semIdx = SEMAPHORE_PARAMS.indexOf(name);
    if (semIdx >= 0 && tokens.length == SEMAPHORE_PARAMS.size())
    {
      Trace.out("Semaphore param " + name + " taken from '" + value + "': " + tokens[semIdx]);
      return tokens[semIdx];
    }

    if (tokens.length == 2 && isNumber(tokens[0]) && isNumber(tokens[1]))
    {
      RangeOfValue range = new RangeOfValue(RangeType.INTEGER);
      try
      {
        range.include(RangeOperator.GE, tokens[0], RangeOperator.LE, tokens[1]);
        return range;
      }
      catch (InvalidRangeManipulationException irme)
      {
        Trace.out("Value '" + value + "' of param " + name + " is not a range: " + irme.getMessage());
      }
    }
    return String.join(" ", tokens);
  }

  /**
   * Tells on which of the nodes the kernel knows the given parameter. A node whose kernel reports
   * no value for the parameter is left out; a node that cannot be asked stays in the list, so that
   * the check itself reports the failure there.
   * @param paramName name of the kernel parameter
   * @param nodeList the nodes to look at
   * @return the nodes on which the parameter applies
   */
  public static List<String> getApplicableNodes(String paramName, String[] nodeList)
  {
    List<String> applicableNodes = new ArrayList<String>();
    if (nodeList == null || nodeList.length == 0 || !VerificationUtil.isStringGood(paramName))
    {
      return applicableNodes;
    }
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet knlparamRsltSet = new ResultSet();
    globalExec.getKerParam(nodeList, paramName, knlparamRsltSet);
    for (String node : nodeList)
    {
      Result result = knlparamRsltSet.getResult(node);
      if (result != null && result.getStatus() == 1 && !VerificationUtil.isStringGood(lastInfo(result)))
      {
        Trace.out("Kernel param " + paramName + " is not known on node " + node);
        continue;
      }
      applicableNodes.add(node);
    }
    Trace.out("Kernel param " + paramName + " applies on nodes " + applicableNodes);
    return applicableNodes;
  }

  /**
   * Tells whether a value read from a node meets the requirement of the task.
   */
  private boolean meetsRequirement(Object nodeValue, String expected)
  {
    try
    {
      if (m_genTask.m_exepctedRange != null)
      {
        return m_genTask.m_exepctedRange.contains(nodeValue);
      }
      Object reqValue = getData(expected, m_genTask.m_paramName);
      if (reqValue instanceof RangeOfValue)
      {
        // A required value made of two bounds: the node's values must lie within them, or be
        // the same bounds where an exact match is asked for.
        if (m_genTask.m_exactEqualTo)
        {
          return reqValue.equals(nodeValue);
        }
        return ((RangeOfValue) reqValue).contains(nodeValue);
      }
      if (nodeValue instanceof RangeOfValue)
      {
        return false;
      }
      return m_genTask.matchesReferenceNode(nodeValue, reqValue);
    }
    catch (InvalidRangeManipulationException irme)
    {
      Trace.out("Value " + nodeValue + " cannot be compared with " + expected + ": " + irme.getMessage());
      return false;
    }
    catch (NumberFormatException nfe)
    {
      Trace.out("Value " + nodeValue + " cannot be compared with " + expected + ": " + nfe.getMessage());
      return false;
    }
  }

  /**
   * The value to show for a node: the text as read for a range, the value otherwise.
   */
  private static String displayValue(String text, Object value)
  {
    if (value instanceof RangeOfValue)
    {
      int eqIdx = text.indexOf('=');
      return ((eqIdx >= 0) ? text.substring(eqIdx + 1) : text).trim();
    }
    return value.toString();
  }

  /**
   * The value that a kernel parameter command reported: the last entry of its result, as a page
   * size, where reported, comes before the value.
   */
  private static String lastInfo(Result result)
  {
    Vector infoSet = result.getResultInfoSet();
    if (infoSet == null || infoSet.isEmpty() || infoSet.lastElement() == null)
    {
      return null;
    }
    return infoSet.lastElement().toString().trim();
  }

  private static boolean isNumber(String text)
  {
    try
    {
      Long.parseLong(text);
      return true;
    }
    catch (NumberFormatException nfe)
    {
      return false;
    }
  }
}
