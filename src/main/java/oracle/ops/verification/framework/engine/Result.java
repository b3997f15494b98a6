package oracle.ops.verification.framework.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.verification.NodeResultStatus;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationMessage;
import oracle.cluster.verification.VerificationResult;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Result provides details about verification operation done on a node. This
 * object is what <code>TaskScheduler</code> returns as the final result. <br>
 * <br>
 * Arrangement of the object does not depends on structure of the nodes on which
 * the verification operation is done. This has no trace of
 * <code>Task</code> objects which were used to perform the operation. <br>
 * <br>
 * Result Points to a Status and Info set. <br>
 * <br>
 * <b>Status</b> : 'Status' points to one of the following values.
 * 
 * <pre>
 *           OPERATION_SUCCESSFUL
 *           OPERATION_FAILED
 *           VERIFICATION_FAILED
 *           VERIFICATION_WARNING
 *           UNDEFINED
 *           NOT_APPLICABLE
 * </pre>
 * 
 * <b>InfoSet</b> : InfoSet is a collection of information gathered while doing
 * the operation. Each Object in set can be of same or different types.
 * Interpretation of Objects in Info set can be done only by
 * <code>Task</code> object which created this.<br>
 * <br>
 * Following are methods provided by this class
 * <ul>
 * <li>Status - An Enum indicating status of operation done by task.
 * <li>Result Info Set - Info set is a Vector containing data collected by
 * Verification Task during given operation. This depends upon Task being
 * executed.<br>
 * <br>
 * <li>Error Info Set - Info set is a Vector containing list of errors
 * <li>Trace Info Set - Trace information should be a Vector of
 * <code>String</code>.<br>
 * <br>
 * <li>Verbose Info Set
 * <li>Command Info Set
 * <li>Global Info Set - This set contains everything added to the info sets
 * above.
 * </ul>
 * <br>
 * An object of this class is created when, <code>Task</code> wants to add
 * first element to (at least) one of the Result set (Result Info Set, Error
 * Info Set, ...). <code>TaskScheduler</code> updates the attributes of this
 * event during multiplexing. These are done by updating Info set.<li>
 * Using an object of this class it is easy to pull data from multiple Tasks and
 * combine them with different same Tasks on different nodes.
 */

public class Result implements VerificationResult
{

  /**
   * These numeric codes map one to one onto NodeResultStatus in getNodeResultStatus. Severity
   * order comes from statusWeightage, not from these numbers.
   */
  public static final int              OPERATION_SUCCESSFUL   = 1;

  public static final int              OPERATION_FAILED       = 2;

  public static final int              VERIFICATION_FAILED    = 3;

  public static final int              VERIFICATION_WARNING   = 4;

  public static final int              UNDEFINED              = 5;

  public static final int              NOT_APPLICABLE         = 6;

  /** The names under which some tasks read the codes above. */
  public static final int              SUCCESS                = OPERATION_SUCCESSFUL;
  public static final int              VERIFICATION_SUCCESS   = OPERATION_SUCCESSFUL;
  public static final int              FAILURE                = VERIFICATION_FAILED;
  public static final int              VERIFICATION_FAILED_WITHWARNINGS = VERIFICATION_WARNING;
  public static final int              UNKNOWN                = UNDEFINED;

  private int                          m_status               = UNDEFINED;

  protected static MessageBundle       s_msgBundle            = VerificationUtil.getMessageBundle("Prvf");

  protected static MessageBundle       s_gMsgBundle           = VerificationUtil.getMessageBundle("Prvg");

  protected static MessageBundle       s_hMsgBundle           = VerificationUtil.getMessageBundle("Prvh");

  private Vector                       m_resultInfoSet        = new Vector();

  private Vector                       m_errorInfoSet         = new Vector();

  private Vector                       m_traceInfoSet         = new Vector();

  private Vector                       m_verboseInfoSet       = new Vector();

  private Vector                       m_cmdInfoSet           = new Vector();

  private Vector                       m_globalInfoSet        = new Vector();

  private String                       m_name;

  private ResultKeyType                m_type                 = ResultKeyType.NODE;

  private String                       m_exectaskOutput;

  private boolean                      m_hasResultValues;

  private String                       m_expectedValue;

  private String                       m_actualValue;

  private String                       m_errdetails;

  private String                       m_debuglogDeatils;

  private boolean                      m_isFixupAvailable;

  private List<VerificationError>      m_errorList            = new ArrayList<>();

  private List<VerificationMessage>    m_messageList          = new ArrayList<>();

  private List<CollectionElement>      m_collectionList       = new ArrayList<>();

  public Result(String name)
  {
    m_name = name;
  }

  public Result(String name, ResultKeyType type)
  {
    m_name = name;
    m_type = type;
  }

  public Result(String name, int status)
  {
    m_name = name;
    m_status = status;
  }

  public Result(String name, int status, ResultKeyType type)
  {
    m_name = name;
    m_status = status;
    m_type = type;
  }

  /**
   * Keeps the first error and first message for each trimmed text, in their original order.
   * Entries whose text is null or fails isStringGood are dropped, not kept.
   */
  public void settle()
  {
    // remove all duplicate messages and errors if any
    Set<String> currentMsgSet = new HashSet<>();

    List<VerificationError> tempErrList = new ArrayList<>();
    for (VerificationError vErr : m_errorList)
    {
      String errorMsg = vErr.getErrorMessage();
      if (VerificationUtil.isStringGood(errorMsg))
      {
        errorMsg = errorMsg.trim();
        if (!currentMsgSet.contains(errorMsg))
        {
          currentMsgSet.add(errorMsg);
          tempErrList.add(vErr);
        }
      }
    }

    m_errorList.clear();
    m_errorList.addAll(tempErrList);

    // messages
    currentMsgSet.clear();
    List<VerificationMessage> tmpMsgList = new ArrayList<>();
    for (VerificationMessage vMsg : m_messageList)
    {
      String message = vMsg.getMessage();
      if (VerificationUtil.isStringGood(message))
      {
        message = message.trim();
        if (!currentMsgSet.contains(message))
        {
          currentMsgSet.add(message);
          tmpMsgList.add(vMsg);
        }
      }
    }

    m_messageList.clear();
    m_messageList.addAll(tmpMsgList);
  }

  public int getStatus()
  {
    return m_status;
  }

  public void setStatus(int status)
  {
    m_status = status;
  }

  /**
   * Only raises severity. For example, with the status at VERIFICATION_FAILED (20), a request for
   * VERIFICATION_WARNING (15) is ignored. Equal weights keep the current status.
   */
  public void setStatusConditionally(int reqStatus)
  {
    if (statusWeightage(reqStatus) > statusWeightage(m_status))
    {
      m_status = reqStatus;
    }
  }

  public int getStatusWeightage()
  {
    return statusWeightage(m_status);
  }

  /**
   * Order from lowest to highest is UNDEFINED or NOT_APPLICABLE (0), successful (10), warning
   * (15), verification failed (20). OPERATION_FAILED and any unknown code rank highest, at 25.
   */
  private int statusWeightage(int status)
  {
    if (status == UNDEFINED || status == NOT_APPLICABLE)
    {
      return 0;
    }

    if (status == OPERATION_SUCCESSFUL)
    {
      return 10;
    }

    if (status == VERIFICATION_WARNING)
    {
      return 15;
    }

    if (status == VERIFICATION_FAILED)
    {
      return 20;
    }

    return 25;
  }

  /**
   * Every add method also appends to the global set, so that set holds all entries from every
   * category in the order they were added.
   */
  public void addResultInfo(Object resultInfo)
  {
    m_resultInfoSet.addElement(resultInfo);
    m_globalInfoSet.addElement(resultInfo);
  }

  public void addResultInfo(Collection resultInfoSet)
  {
    m_resultInfoSet.addAll(resultInfoSet);
    m_globalInfoSet.addAll(resultInfoSet);
  }

  public void addTraceInfo(Object traceInfo)
  {
    m_traceInfoSet.addElement(traceInfo);
    m_globalInfoSet.addElement(traceInfo);
  }

  public void addErrorInfo(Object errorInfo)
  {
    m_errorInfoSet.addElement(errorInfo);
    m_globalInfoSet.addElement(errorInfo);
  }

  public void addErrorInfo(Collection errorInfo)
  {
    m_errorInfoSet.addAll(errorInfo);
    m_globalInfoSet.addAll(errorInfo);
  }

  public void addVerboseInfo(Object verboseInfo)
  {
    m_verboseInfoSet.addElement(verboseInfo);
    m_globalInfoSet.addElement(verboseInfo);
  }

  public void addCommandInfo(Object cmdInfo)
  {
    m_cmdInfoSet.addElement(cmdInfo);
    m_globalInfoSet.addElement(cmdInfo);
  }

  public void addCommandInfo(Collection cmdInfo)
  {
    m_cmdInfoSet.addAll(cmdInfo);
    m_globalInfoSet.addAll(cmdInfo);
  }

  public Vector getResultInfoSet()
  {
    return m_resultInfoSet;
  }

  public Vector getGlobalInfoSet()
  {
    return m_globalInfoSet;
  }

  public Vector getTraceInfoSet()
  {
    return m_traceInfoSet;
  }

  public Vector getCommandInfoSet()
  {
    return m_cmdInfoSet;
  }

  public void dumpTraceInfo()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("\nDumping Result Trace Info.\n");
    Enumeration t = m_traceInfoSet.elements();
    while (t.hasMoreElements())
    {
      // The cast throws ClassCastException if any trace entry is not a String.
      buffer.append("  " + (String) t.nextElement() + "\n");
    }
    Trace.out(buffer);
  }

  public void dumpResultInfo()
  {
    StringBuffer buffer = new StringBuffer();

    buffer.append("\nDumping Result data.\n");
    buffer.append("  Status     : " + resultStatusString(m_status) + "\n");
    buffer.append("  Name       : " + m_name + "\n");
    buffer.append("  Type       : " + m_type.getResultKeyStr() + "\n");
    buffer.append("  Has Results: " + (m_hasResultValues ? "Yes\n" : "No\n"));
    buffer.append("  Exp. value : " + m_expectedValue + "\n");
    buffer.append("  Act. value : " + m_actualValue + "\n");
    Enumeration t = m_resultInfoSet.elements();
    while (t.hasMoreElements())
    {
      buffer.append("  Result info: " + t.nextElement() + "\n");
    }
    Trace.out(buffer);
  }

  public String traceResultInfo()
  {
    StringBuffer buffer = new StringBuffer();

    buffer.append("\nDumping Result data.\n");
    buffer.append("  Status     : " + resultStatusString(m_status) + "\n");
    buffer.append("  Name       : " + m_name + "\n");
    buffer.append("  Type       : " + m_type.getResultKeyStr() + "\n");
    buffer.append("  Has Results: " + (m_hasResultValues ? "Yes\n" : "No\n"));
    buffer.append("  Exp. value : " + m_expectedValue + "\n");
    buffer.append("  Act. value : " + m_actualValue + "\n");
    Enumeration t = m_resultInfoSet.elements();
    Object object = null;
    String objType = null;
    while (t.hasMoreElements())
    {
      object = t.nextElement();
      objType = object.getClass().getName();
      // Keeps only the simple class name. For example, java.lang.String becomes String; only
      // String entries have their value printed.
      objType = objType.substring(objType.lastIndexOf(".") + 1);
      buffer.append("  Info type  : " + objType + "\n");

      if (objType.contentEquals("String"))
      {
        buffer.append("  Result info: " + (String) object + "\n");
      }
    }

    // Print errors
    buffer.append("\n  Errors  : ");
    for (VerificationError vErr : m_errorList)
    {
      buffer.append("\n    ");
      buffer.append(vErr.getErrorMessage());
    }
    buffer.append("\n");

    return buffer.toString();
  }

  public Vector getErrorInfoSet()
  {
    return m_errorInfoSet;
  }

  public String getErrorInfoString()
  {
    StringBuilder errInfo = new StringBuilder();
    Vector errInfoVec = this.getErrorInfoSet();
    Enumeration e = errInfoVec.elements();
    while (e.hasMoreElements())
    {
      // The cast throws ClassCastException if the error info set holds anything but Strings. Only
      // Strings that pass isStringGood are appended, each preceded by a line separator.
      String errMsg = (String) e.nextElement();
      if (VerificationUtil.isStringGood(errMsg))
      {
        errInfo.append(VerificationConstants.LSEP + errMsg);
      }
    }
    return errInfo.toString();
  }

  public Vector getVerboseInfoSet()
  {
    return m_verboseInfoSet;
  }

  public static String resultStatusString(int status)
  {
    if (status == OPERATION_SUCCESSFUL)
    {
      return "SUCCESSFUL";
    }
    if (status == OPERATION_FAILED)
    {
      return "OPERATION_FAILED";
    }
    if (status == VERIFICATION_FAILED)
    {
      return "VERIFICATION_FAILED";
    }
    if (status == VERIFICATION_WARNING)
    {
      return "VERIFICATION_WARNING";
    }
    if (status == NOT_APPLICABLE)
    {
      return "NOT_APPLICABLE";
    }
    if (status == UNDEFINED)
    {
      return "UNDEFINED";
    }
    return "--ERROR--";
  }

  public static String resultStatusString(NodeResultStatus status)
  {
    return status.name();
  }

  /**
   * Return the status of the operation performed on the node as a
   * <code>NodeResultStatus</code>.
   */
  @Override
  public NodeResultStatus getNodeResultStatus()
  {
    if (m_status == OPERATION_SUCCESSFUL)
    {
      return NodeResultStatus.SUCCESSFUL;
    }
    if (m_status == OPERATION_FAILED)
    {
      return NodeResultStatus.OPERATION_FAILED;
    }
    if (m_status == VERIFICATION_FAILED)
    {
      return NodeResultStatus.VERIFICATION_FAILED;
    }
    if (m_status == VERIFICATION_WARNING)
    {
      return NodeResultStatus.VERIFICATION_WARNING;
    }
    if (m_status == NOT_APPLICABLE)
    {
      return NodeResultStatus.NOT_APPLICABLE;
    }
    return NodeResultStatus.UNDEFINED;
  }

  @Override
  public boolean hasResultValues()
  {
    return m_hasResultValues;
  }

  @Override
  public String getExpectedValue() throws ResultValuesUnavailableException
  {
    // The values are only readable after setHasResultValues(true); otherwise this throws, even if
    // the values were set.
    if (m_hasResultValues)
    {
      return m_expectedValue;
    }
    else
    {
      throw new ResultValuesUnavailableException(s_msgBundle.getMessage("7502", false));
    }
  }

  @Override
  public String getActualValue() throws ResultValuesUnavailableException
  {
    if (m_hasResultValues)
    {
      return m_actualValue;
    }
    else
    {
      throw new ResultValuesUnavailableException(s_msgBundle.getMessage("7502", false));
    }
  }

  @Override
  public boolean isFixupAvailable()
  {
    return m_isFixupAvailable;
  }

  @Override
  public String getNode()
  {
    return getName();
  }

  public String getName()
  {
    return m_name;
  }

  @Override
  public List<VerificationError> getErrors()
  {
    return m_errorList;
  }

  /**
   * Each added error is also logged straight away. Duplicates are removed only later, by settle.
   */
  public void addErrorDescription(ErrorDescription errorDesc)
  {
    m_errorList.add(errorDesc);
    VerificationLogData.logError(errorDesc.getErrorMessage());
  }

  public void addErrorDescription(List<VerificationError> errorDescList)
  {
    m_errorList.addAll(errorDescList);
    for (VerificationError errDesc : errorDescList)
    {
      VerificationLogData.logError(errDesc.getErrorMessage());
    }
  }

  public String getExectaskOutput()
  {
    return m_exectaskOutput;
  }

  public void setExectaskOutput(String exectaskOutput)
  {
    m_exectaskOutput = exectaskOutput;
  }

  public void setHasResultValues(boolean hasResultValues)
  {
    // Turning the flag off blanks both values to empty strings rather than null.
    m_hasResultValues = hasResultValues;
    if (!hasResultValues)
    {
      m_expectedValue = "";
      m_actualValue = "";
    }
  }

  public void setExpectedValue(String expValue)
  {
    m_expectedValue = expValue;
  }

  public void setActualValue(String actualValue)
  {
    m_actualValue = actualValue;
  }

  public void setFixupAvailable(boolean isFixupAvailable)
  {
    m_isFixupAvailable = isFixupAvailable;
  }

  public String getErrMessage()
  {
    String errMsg = null;
    boolean msgavail = false;
    // The details are appended only when there is at least one error info entry. Otherwise the
    // result is an empty string, never null.
    if (m_errorInfoSet != null && m_errorInfoSet.size() > 0)
    {
      errMsg = m_errorInfoSet.toString();
      if (VerificationUtil.isStringGood(m_errdetails))
      {
        errMsg += m_errdetails;
      }
      msgavail = true;
    }

    if (msgavail)
    {
      return errMsg;
    }

    return new String("");
  }

  public List<VerificationMessage> getVerificationMessage()
  {
    return m_messageList;
  }

  public void addVerificationMessage(VerificationMessage verificationMsg)
  {
    m_messageList.add(verificationMsg);
  }

  public void addVerificationMessages(List<VerificationMessage> verificationMsgList)
  {
    m_messageList.addAll(verificationMsgList);
  }

  public void addCollectionElement(CollectionElement element)
  {
    m_collectionList.add(element);
  }

  public void addCollectionElements(List<CollectionElement> elementList)
  {
    m_collectionList.addAll(elementList);
  }

  public List<CollectionElement> getCollectionElements()
  {
    return m_collectionList;
  }
  
  public void setExecutionErrorDetails(String errDetails)
  {
    m_errdetails = errDetails;
  }

  public String getExecutionErrorDetails()
  {
    return m_errdetails;
  }

  public void setExecutionLogDetails(String logDetails)
  {
    m_debuglogDeatils = logDetails;
  }

  public String getExecutionLogDetails()
  {
    return m_debuglogDeatils;
  }

  public ResultKeyType getType()
  {
    return m_type;
  }

  public void setResultKeyType(ResultKeyType type)
  {
    m_type = type;
  }
}
