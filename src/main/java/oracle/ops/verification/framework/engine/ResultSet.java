/*
 * Collects verification outcomes in two parallel layers: local results recorded by this run and
 * uploaded results folded in from other result sets. Each layer keeps a per-entity Result table
 * keyed by name, a global error list, verification messages, collection elements and a global
 * status. The status a caller sees is the heavier of the two layers under statusWeightage. The
 * merge methods fold another set into one layer and then recompute status through setStatus and
 * setUploadedStatus. The query methods build a throwaway merged table with addResultTable and
 * classify each entity by status and key type, so lookups never change the stored tables.
 */
package oracle.ops.verification.framework.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationMessage;
import oracle.cluster.verification.VerificationResult;
import oracle.cluster.verification.VerificationResultSet;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Every value put in either result table must be a Result, because the status, merge and query
 * code casts each value without checking.
 */
public class ResultSet implements VerificationResultSet
{
  // Statuses of ResultSet
  public static final int SUCCESSFUL = 1;
  /**
   * These codes are compared with == throughout, and their severity comes from statusWeightage,
   * not from their numeric order.
   */
  public static final int OPERATION_FAILED = 2;
  public static final int VERIFICATION_FAILED = 3;
  public static final int WARNING = 4;
  public static final int UNKNOWN = 5;
  public static final int INFORMATION = 6;
  // The names under which some callers read these codes
  public static final int SUCCESS = SUCCESSFUL;
  public static final int OPERATION_SUCCESSFUL = SUCCESSFUL;
  public static final int VERIFICATION_WARNING = WARNING;
  public static final int UNDEFINED = UNKNOWN;
  /**
   * The three message bundles are looked up once, at class load, and are shared by every instance.
   */
  protected static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  protected static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
  protected static MessageBundle s_hMsgBundle = VerificationUtil.getMessageBundle("Prvh");
  /**
   * The uploaded status is derived by setUploadedStatus from m_uploadedResultTable and
   * m_uploadedGlobalStatus, and is overwritten whenever that method runs.
   */
  private int m_uploadedStatus = UNKNOWN;
  /**
   * Holds results merged in from other ResultSets through uploadResultSet and addUploadedResult;
   * the add and error methods never write here.
   */
  protected Hashtable m_uploadedResultTable = new Hashtable();
  /**
   * The local status is derived by setStatus from m_resultTable and m_globalStatus; direct writes
   * to it are replaced the next time setStatus runs.
   */
  private int m_status = UNKNOWN;
  protected Hashtable m_resultTable = new Hashtable();
  /**
   * Consulted by hasNodeResults only when at least one status is not UNKNOWN.
   */
  private boolean m_hasNodeResults = true;
  private List<VerificationError> m_uploadedErrorList = new ArrayList<VerificationError>();
  /**
   * The global statuses apply to the set as a whole and are folded into the derived status as the
   * altStatus of internalGetResultSetStatus.
   */
  private int m_uploadedGlobalStatus = UNKNOWN;
  private List<VerificationError> m_errorList = new ArrayList<VerificationError>();
  private int m_globalStatus = UNKNOWN;
  private List<VerificationMessage> m_messageList = new ArrayList<VerificationMessage>();
  private List<VerificationMessage> m_uploadedMessageList = new ArrayList<VerificationMessage>();
  private List<CollectionElement> m_collectionList = new ArrayList<CollectionElement>();
  private List<CollectionElement> m_uploadedCollectionList = new ArrayList<CollectionElement>();
  /**
   * The summary lists are rebuilt by settleSummary, and the getters return these same list
   * objects.
   */
  private List<String> m_successSummaryList = new ArrayList<String>();
  private List<String> m_failureSummaryList = new ArrayList<String>();
  private String m_summary;

  public ResultSet()
  {
  }

  /**
   * Seeds both layers' derived statuses, but the global statuses stay UNKNOWN, so the next
   * setStatus call on empty tables turns m_status back into UNKNOWN.
   */
  public ResultSet(int _status)
  {
    m_uploadedStatus = _status;
    m_status = _status;
  }

  /**
   * Removes duplicate global errors in each layer, settles every stored Result, and then
   * recomputes statuses and summaries.
   */
  public void settle()
  {
    // filter for uniqueness
    Set<String> currentMsgSet = new HashSet<String>();
    // Duplicates are detected by trimmed message text, and the first occurrence wins: errors "
    // Disk full" and "Disk full " leave only the first. An error whose message fails isStringGood
    // is dropped, not kept.
    List<VerificationError> tempErrList = new ArrayList<VerificationError>();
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
    // The list is refilled in place rather than replaced, so callers holding a reference from
    // getOperationalErrors see the filtered contents.
    m_errorList.clear();
    m_errorList.addAll(tempErrList);
    tempErrList.clear();
    // The seen-set is cleared so that a message in both layers survives once in each layer; the
    // layers are deduplicated separately.
    currentMsgSet.clear();
    for (VerificationError vErr : m_uploadedErrorList)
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
    m_uploadedErrorList.clear();
    m_uploadedErrorList.addAll(tempErrList);
    
    if (!m_resultTable.isEmpty())
    {
      Enumeration e = m_resultTable.keys();
      while (e.hasMoreElements())
      {
        String key = (String) e.nextElement();
        Object obj = m_resultTable.get(key);
        if (obj instanceof Result)
        {
          ((Result) obj).settle();
        }
      }
    }
    if (!m_uploadedResultTable.isEmpty())
    {
      Enumeration e = m_uploadedResultTable.keys();
      while (e.hasMoreElements())
      {
        String key = (String) e.nextElement();
        Object obj = m_uploadedResultTable.get(key);
        if (obj instanceof Result)
        {
          ((Result) obj).settle();
        }
      }
    }
    // Status is recomputed after each Result has settled, and the summaries are rebuilt last
    // because they read the final per-entity statuses.
    setStatus();
    settleSummary();
  }

  /**
   * Returns the heavier of the local and uploaded status; for example, local SUCCESSFUL (weight
   * 10) and uploaded WARNING (weight 15) give WARNING.
   */
  public int getStatus()
  {
    return getStatusConditionally(m_status, m_uploadedStatus);
  }

  /**
   * Sets the same global status on both layers and then recomputes each derived status from its
   * table plus this value.
   */
  public void setStatus(int status)
  {
    m_globalStatus = status;
    m_uploadedGlobalStatus = status;
    setStatus();
    setUploadedStatus();
  }

  /**
   * Combines the two global statuses by weight, the same way getStatus combines the derived ones.
   */
  public int getGlobalStatus()
  {
    return getStatusConditionally(m_globalStatus, m_uploadedGlobalStatus);
  }

  /**
   * Combines per-entry statuses with altStatus; the most severe present wins, in the order
   * OPERATION_FAILED, VERIFICATION_FAILED, WARNING, INFORMATION, then SUCCESSFUL. Entry status
   * UNKNOWN is not counted, so a table holding only UNKNOWN entries,
   * with an UNKNOWN altStatus, yields SUCCESSFUL. Every value in the table must be a Result or the
   * cast fails.
   */
  private int internalGetResultSetStatus(Hashtable resultTable, int altStatus)
  {
    boolean anySuccess = false;
    boolean anyInformation = false;
    boolean anyVerificationFailure = false;
    boolean anyOperationFailure = false;
    boolean anyWarning = false;
    int returnStatus = UNKNOWN;

    // An empty table returns UNKNOWN without looking at altStatus; setStatus and setUploadedStatus
    // avoid this path by using the global status directly when a table is empty.
    if (resultTable.size() == 0)
    {
      return UNKNOWN;
    }
    Enumeration rt = resultTable.keys();
    while (rt.hasMoreElements())
    {
      String node = (String) rt.nextElement();

      int status = ((Result) resultTable.get(node)).getStatus();
      if (status == SUCCESSFUL)
      {
        anySuccess = true;
      }
      else if (status == INFORMATION)
      {
        anyInformation = true;
      }
      else
      {
        if (status == WARNING)
        {
          anyWarning = true;
        }
        else
        {
          if (status == VERIFICATION_FAILED)
          {
            anyVerificationFailure = true;
          }
          else
          {
            if (status == OPERATION_FAILED)
            {
              anyOperationFailure = true;
            }
          }
        }
      }
    }
    /* Update with any passed in status */
    if (altStatus == SUCCESSFUL)
    {
      anySuccess = true;
    }
    else
    {
      if (altStatus == INFORMATION)
      {
        anyInformation = true;
      }
      else
      {
        if (altStatus == WARNING)
        {
          anyWarning = true;
        }
        else
        {
          if (altStatus == VERIFICATION_FAILED)
          {
            anyVerificationFailure = true;
          }
          else
          {
            if (altStatus == OPERATION_FAILED)
            {
              anyOperationFailure = true;
            }
          }
        }
      }
    }
    /* Determine status */
    if (anyOperationFailure)
    {
      returnStatus = OPERATION_FAILED;
    }
    else if (anyVerificationFailure)
    {
      returnStatus = VERIFICATION_FAILED;
    }
    else if (anyWarning)
    {
      returnStatus = WARNING;
    }
    else if (anyInformation)
    {
      returnStatus = INFORMATION;
    }
    else
      // set status to SUCCESSFUL by default
      returnStatus = SUCCESSFUL;

    // This order differs from statusWeightage: here INFORMATION beats SUCCESSFUL, so entries
    // SUCCESSFUL and INFORMATION give INFORMATION, while getStatusConditionally would pick
    // SUCCESSFUL (10 over 5).
    return returnStatus;
  }

  /**
   * When the local table is empty, m_status is just m_globalStatus; otherwise the entries and the
   * global status are combined by severity. The uploaded status is always refreshed as well.
   */
  public void setStatus()
  {
    if (m_resultTable.size() == 0)
    {
      Trace.out("m_resultTable has size of zero, setting m_status to: " + resultsetStatusString(m_globalStatus) + "\n");
      m_status = m_globalStatus;
    }
    else
    {
      m_status = internalGetResultSetStatus(m_resultTable, m_globalStatus);
    }
    setUploadedStatus();
  }

  /**
   * Mirrors setStatus for the uploaded layer alone; it never touches m_status.
   */
  public void setUploadedStatus()
  {
    if (m_uploadedResultTable.size() == 0)
    {
      m_uploadedStatus = m_uploadedGlobalStatus;
    }
    else
    {
      m_uploadedStatus = internalGetResultSetStatus(m_uploadedResultTable, m_uploadedGlobalStatus);
    }
  }

  /**
   * Returns requestedStatus only when it is strictly heavier; on equal weight existStatus wins.
   * Unrecognised codes weigh 25, the same as OPERATION_FAILED.
   */
  public int getStatusConditionally(int requestedStatus, int existStatus)
  {
    if (statusWeightage(requestedStatus) > statusWeightage(existStatus))
    {
      return requestedStatus;
    }
    else
      return existStatus;

  }

  /**
   * UNKNOWN weighs least, so any known status overrides it. INFORMATION weighs below SUCCESSFUL,
   * and every code not listed falls to the top weight of 25.
   */
  private int statusWeightage(int status)
  {
    if (status == UNKNOWN)
      return 0;
    else if (status == INFORMATION)
      return 5;
    else if (status == SUCCESSFUL)
      return 10;
    else if (status == WARNING)
      return 15;
    else if (status == VERIFICATION_FAILED)
      return 20;
    else
      return 25;
  }

  /**
   * Merges the source as a non-container, so per-entity errors, messages, values and collection
   * elements are copied along with status.
   */
  public void uploadResultSet(ResultSet sourceResultSet)
  {
    uploadResultSet(sourceResultSet, false);
  }

  private void addResultTable(Hashtable targResultTable, Hashtable srcResultTable, boolean isDestContainer)
  {
    addResultTable(targResultTable, srcResultTable, isDestContainer, true);
  }

  /**
   * Merges each source entry into the target by key. A missing key gets a new Result holding only
   * name, status and type, and an existing key has the source status passed to its
   * setStatusConditionally. For non-containers the details are copied afterwards into whichever
   * Result now sits in the target. The Result objects in the source are never put into the target,
   * so later changes to the target do not reach the source.
   */
  private void addResultTable(Hashtable targResultTable, Hashtable srcResultTable, boolean isDestContainer, boolean addTrace)
  {
    if (srcResultTable.size() == 0)
    {
      return;
    }
    if (addTrace)
    {
      Trace.out("addResultTable, called from: " + VerificationUtil.getLocationInSource(true) + "\nAdding source result table size: '" + srcResultTable.size() + "'\nto target result table size: '" + targResultTable.size()
        + "'");
      traceResultTable("TARGET ResultTable BEFORE ===>", targResultTable);
      traceResultTable("SOURCE ResultTable to ADD ===>", srcResultTable);
    }
    // Keys are enumerated from the source table only, so target entries without a source
    // counterpart are left unchanged.
    Enumeration e = srcResultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      Result srcNodeRes = ((Result) srcResultTable.get(node));
      Result curNodeRes = ((Result) targResultTable.get(node));
      int status = srcNodeRes.getStatus();
      int currentStatus = status;
      int currentStatusWeightage = 0;
      // currentStatus and currentStatusWeightage record the target entry before the merge; for a
      // new key they stay at the source status and weight 0.
      if (curNodeRes != null)
      {
        currentStatus = curNodeRes.getStatus();
        currentStatusWeightage = curNodeRes.getStatusWeightage();
      }

      // if local result not found, add result regardless of status
      if (curNodeRes == null)
      {
        targResultTable.put(node, new Result(node, status, srcNodeRes.getType()));
      }
      else
      {
        curNodeRes.setStatusConditionally(status);
      }

      // Container merges stop after the status update; the target entry keeps its own errors,
      // messages and values.
      if (!isDestContainer)
      {
        Result destNodeRes = (Result) targResultTable.get(node);
        destNodeRes.addErrorDescription(srcNodeRes.getErrors());
        destNodeRes.addErrorInfo(srcNodeRes.getErrorInfoSet());
        destNodeRes.addVerificationMessages(srcNodeRes.getVerificationMessage());
        destNodeRes.setFixupAvailable(srcNodeRes.isFixupAvailable());
        // Source values are copied only when the source reports having them. Otherwise an older
        // target value is cleared only if the source entry is strictly heavier than the target as
        // it was before the merge; for example, a WARNING source (15) clears values on a
        // SUCCESSFUL target (10), but an equal-weight source keeps them.
        if (srcNodeRes.hasResultValues())
        {
          destNodeRes.setHasResultValues(true);
          try
          {
            destNodeRes.setExpectedValue(srcNodeRes.getExpectedValue());
            destNodeRes.setActualValue(srcNodeRes.getActualValue());
          }
          catch (ResultValuesUnavailableException rve)
          {
            Trace.out("ResultValuesUnavailableException thrown when hasResultValues() return true");
          }
        }
        else
        {
          Trace.out(1, "currentStatus: " + new Result("Temp").resultStatusString(currentStatus) + "\nsrcNodeStatus: " + Result.resultStatusString(srcNodeRes.getStatus()));
          if (currentStatusWeightage < srcNodeRes.getStatusWeightage())
          {
            destNodeRes.setHasResultValues(false);
            destNodeRes.setExpectedValue(null);
            destNodeRes.setActualValue(null);
          }
        }

        // Every result-info element and collection element of the source is appended, with no
        // check for duplicates already on the target.
        Vector uploadResultInfoSet = srcNodeRes.getResultInfoSet();
        int size = uploadResultInfoSet.size();
        if (size > 0)
        {
          for (int i = 0; i < size; i++)
            destNodeRes.addResultInfo(uploadResultInfoSet.elementAt(i));
        }
        destNodeRes.addCollectionElements(srcNodeRes.getCollectionElements());
        if (Trace.isLevelEnabled(1))
        {
          if (curNodeRes != null)
          {
            Trace.out("\nUpdating CURRENT UPLOADED result:\n" + curNodeRes.traceResultInfo());
          }
          else
          {
            Trace.out("\nNo current result for node: " + node);
          }
          Trace.out("\nYielding NEW UPLOADED result:\n" + destNodeRes.traceResultInfo());
        }
      }
      else
      {
        Trace.out("srcNodeRes is for a container task.");
      }
    } // end while more result table entries

    if (addTrace)
    {
      traceResultTable("TARGET ResultTable AFTER ===>", targResultTable);
    }
  }

  /**
   * Both source tables go into this set's uploaded table. The source's uploaded entries go in
   * first, then its operational entries, so a key in both has its status combined twice.
   */
  public void uploadResultSet(ResultSet sourceResultSet, boolean isDestContainer)
  {
    boolean addTrace = false;
    if (Trace.isLevelEnabled(1))
    {
      addTrace = true;
      Trace.out("uploadResultSet, called from: " + VerificationUtil.getLocationInSource(true));
      traceResultSet("Target ResultSet BEFORE Upload===>");
      sourceResultSet.traceResultSet("Source ResultSet ===>");
    }

    // The uploaded status is refreshed between the two merges, so m_status can adopt the status of
    // the source's uploaded entries alone when it is still UNKNOWN.
    addResultTable(m_uploadedResultTable, sourceResultSet.getUploadedResultTable(), isDestContainer, addTrace);
    setUploadedStatus();
    if (m_status == UNKNOWN)
    {
      m_status = m_uploadedStatus;
    }
    addResultTable(m_uploadedResultTable, sourceResultSet.getOperationalResultTable(), isDestContainer, addTrace);

    // getErrors on the source may also include per-entity errors of non-NODE entries, when API
    // mode is on.
    m_uploadedErrorList.addAll(sourceResultSet.getErrors());
    // Once the uploaded global status is SUCCESSFUL it is no longer changed by uploads; otherwise
    // the heavier of the two global statuses is kept.
    if (m_uploadedGlobalStatus != SUCCESSFUL)
    {
      m_uploadedGlobalStatus = getStatusConditionally(m_uploadedGlobalStatus, sourceResultSet.getGlobalStatus());
    }
    // setStatus recomputes m_status from the local table, so the UNKNOWN adoption above lasts only
    // while the local table is empty and m_globalStatus is UNKNOWN.
    setStatus();
    m_uploadedMessageList.addAll(sourceResultSet.getVerificationMessages());
    m_uploadedCollectionList.addAll(sourceResultSet.getCollectionElements());
    traceResultSet("Target ResultSet AFTER Upload===>");
  }

  /**
   * Replaces the local layer with the source's operational data and its combined errors, messages
   * and collection elements.
   */
  public void overwriteResultSet(ResultSet sourceResultSet)
  {
    Trace.out("Overwriting ResultSet, called from: " + VerificationUtil.getLocationInSource(true));
    // clear() resets tables, lists and derived statuses but not m_globalStatus,
    // m_uploadedGlobalStatus or the summary, so those carry over into the rebuilt set.
    clear();

    // Only the source's operational table is copied; its uploaded entries reach this set only
    // through getErrors, getVerificationMessages and getCollectionElements, which combine both
    // source layers.
    Hashtable t = sourceResultSet.getOperationalResultTable();
    if (t.size() > 0)
    {
      Enumeration e = t.keys();
      while (e.hasMoreElements())
      {
        String node = (String) e.nextElement();
        Result srcNodeRes = ((Result) t.get(node));
        int status = srcNodeRes.getStatus();
        // The table was cleared above, so each addResult creates a fresh entry with the source
        // status and type before its details are copied.
        addResult(node, status, srcNodeRes.getType());
        Result destNodeRes = (Result) m_resultTable.get(node);
        destNodeRes.addErrorDescription(srcNodeRes.getErrors());
        destNodeRes.addErrorInfo(srcNodeRes.getErrorInfoSet());
        destNodeRes.addVerificationMessages(srcNodeRes.getVerificationMessage());
        destNodeRes.setFixupAvailable(srcNodeRes.isFixupAvailable());
        if (srcNodeRes.hasResultValues())
        {
          destNodeRes.setHasResultValues(true);
          try
          {
            destNodeRes.setExpectedValue(srcNodeRes.getExpectedValue());
            destNodeRes.setActualValue(srcNodeRes.getActualValue());
          }
          catch (ResultValuesUnavailableException rve)
          {
            Trace.out("ResultValuesUnavailableException thrown when hasResultValues() return true");
          }
        }
        Vector srcResultInfoSet = srcNodeRes.getResultInfoSet();
        int size = srcResultInfoSet.size();
        if (size > 0)
        {
          for (int i = 0; i < size; i++)
            destNodeRes.addResultInfo(srcResultInfoSet.elementAt(i));
        }
        destNodeRes.addCollectionElements(srcNodeRes.getCollectionElements());
      }
    }

    m_errorList.addAll(sourceResultSet.getErrors());
    // A SUCCESSFUL global status is kept; any other value is replaced outright by the source's
    // combined global status, not compared by weight.
    if (m_globalStatus != SUCCESSFUL)
    {
      m_globalStatus = sourceResultSet.getGlobalStatus();
    }
    setStatus();

    m_messageList.addAll(sourceResultSet.getVerificationMessages());
    m_collectionList.addAll(sourceResultSet.getCollectionElements());

    traceResultSet("ResultSet AFTER overwrite ===>");
  }

  /**
   * Folds both layers of the source into this set's local layer, leaving this set's uploaded layer
   * as it was.
   */
  public void addResultSetData(ResultSet sourceResultSet)
  {
    Trace.out("addResultSetData, called from: " + VerificationUtil.getLocationInSource(true));
    traceResultSet("ResultSet BEFORE adding ResultSet data ===>");
    sourceResultSet.traceResultSet("Source ResultSet ===>");

    // getResultTable gives the source's uploaded entries overlaid by its local entries, and
    // addResult passes each status through setStatusConditionally on an entry that already exists.
    Hashtable t = sourceResultSet.getResultTable();
    if (t.size() > 0)
    {
      Enumeration e = t.keys();
      while (e.hasMoreElements())
      {
        String node = (String) e.nextElement();
        Result srcNodeRes = ((Result) t.get(node));
        int status = srcNodeRes.getStatus();
        addResult(node, status, srcNodeRes.getType());
        Result destNodeRes = (Result) m_resultTable.get(node);
        destNodeRes.addErrorDescription(srcNodeRes.getErrors());
        destNodeRes.addErrorInfo(srcNodeRes.getErrorInfoSet());
        destNodeRes.addVerificationMessages(srcNodeRes.getVerificationMessage());
        destNodeRes.setFixupAvailable(srcNodeRes.isFixupAvailable());
        if (srcNodeRes.hasResultValues())
        {
          destNodeRes.setHasResultValues(true);
          try
          {
            destNodeRes.setExpectedValue(srcNodeRes.getExpectedValue());
            destNodeRes.setActualValue(srcNodeRes.getActualValue());
          }
          catch (ResultValuesUnavailableException rve)
          {
            Trace.out("ResultValuesUnavailableException thrown when hasResultValues() return true");
          }
        }
        Vector srcResultInfoSet = srcNodeRes.getResultInfoSet();
        int size = srcResultInfoSet.size();
        if (size > 0)
        {
          for (int i = 0; i < size; i++)
            destNodeRes.addResultInfo(srcResultInfoSet.elementAt(i));
        }

        destNodeRes.addCollectionElements(srcNodeRes.getCollectionElements());
      }
    }

    // The source's uploaded entries are merged a second time, this time with addResultTable, so
    // their details are added again to entries that already received them from the combined table.
    addResultTable(m_resultTable, sourceResultSet.getUploadedResultTable(), false);
    m_errorList.addAll(sourceResultSet.getGlobalErrors());
    if (m_globalStatus != SUCCESSFUL)
    {
      m_globalStatus = sourceResultSet.getGlobalStatus();
    }
    setStatus();
    // The heavier of this set's recomputed status and the source's status becomes the global
    // status of both layers, and both derived statuses are rebuilt from it.
    setStatus(getStatusConditionally(m_status, sourceResultSet.getStatus()));
    m_messageList.addAll(sourceResultSet.getVerificationMessages());
    m_collectionList.addAll(sourceResultSet.getCollectionElements());

    traceResultSet("ResultSet AFTER adding ResultSet data ===>");
  }

  /**
   * Writes both statuses, the global errors and the node-results flag to the trace. The full table
   * dumps appear only when the local status is WARNING or a failure, or when trace level 1 is on.
   */
  public void traceResultSet(String header)
  {
    boolean showDetails = ((m_status != UNKNOWN && m_status != SUCCESSFUL && m_status != INFORMATION) || Trace.isLevelEnabled(1));
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("\n\n" + header + "\n\tOverall Status->" + resultsetStatusString(m_status) + "\n");
    strBuf.append("\n\tUploaded Overall Status->" + resultsetStatusString(m_uploadedStatus) + "\n");

    if (m_errorList != null && m_errorList.size() > 0)
    {
      strBuf.append("\n\tGlobalErrors:\n");
      for (VerificationError globalError : m_errorList)
      {
        // Every global error is cast to ErrorDescription here, so this method needs the lists to
        // hold only that implementation.
        strBuf.append("\t" + ((ErrorDescription) globalError).getErrorMessage());
      }
    }
    if (m_uploadedErrorList != null && m_uploadedErrorList.size() > 0)
    {
      strBuf.append("\n\tUploadedGlobalErrors:\n");
      for (VerificationError uploadedGlobalError : m_uploadedErrorList)
      {
        strBuf.append("\t" + ((ErrorDescription) uploadedGlobalError).getErrorMessage());
      }
    }
    strBuf.append("\n\tHasNodeResults:\t" + Boolean.toString(hasNodeResults()) + "\n");

    if (showDetails)
    {
      strBuf.append("\n\n\tcontents of resultTable\n");
      Enumeration e = m_resultTable.keys();
      while (e.hasMoreElements())
      {
        String node = (String) e.nextElement();

        Result result = (Result) m_resultTable.get(node);
        strBuf.append(result.traceResultInfo());
      }

      strBuf.append("\n\n\tcontents of uploadedResultTable\n");
      e = m_uploadedResultTable.keys();
      while (e.hasMoreElements())
      {
        String node = (String) e.nextElement();
        Result result = (Result) m_uploadedResultTable.get(node);
        strBuf.append(result.traceResultInfo());
      }
      strBuf.append("\n\n");
    }
    Trace.out(strBuf);
  }

  /**
   * Dumps every entry of the given table through traceResultInfo, whatever the trace level.
   */
  public void traceResultTable(String header, Hashtable resultTable)
  {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("\n\n" + header + "\n");
    strBuf.append("\n\tcontents of resultTable\n");
    Enumeration e = resultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();

      Result result = (Result) resultTable.get(node);
      strBuf.append(result.traceResultInfo());
    }
    strBuf.append("\n\n");
    Trace.out(strBuf);
  }

  /**
   * A code outside the known six gives the text "--ERROR--" rather than an exception.
   */
  public static String resultsetStatusString(int status)
  {
    if (status == SUCCESSFUL)
      return "SUCCESSFUL";
    else{
    	if (status == INFORMATION)
    		return "INFORMATION";
    	else{
    		if (status == OPERATION_FAILED)
    		      return "OPERATION_FAILED";
    		    else if (status == VERIFICATION_FAILED)
    		      return "VERIFICATION_FAILED";
    		    else if (status == WARNING)
    		      return "WARNING";
    		    else if (status == UNKNOWN)
    		      return "UNKNOWN";
    		    else
    		      return "--ERROR--";
    	}
    }
  }

  public static String resultsetStatusString(OverallStatus status)
  {
    return status.name();
  }

  /**
   * The merged table starts with the uploaded entries and then takes in the local ones, so a key
   * in both ends with a status combined from both.
   */
  public boolean anyFailure()
  {

    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);
    traceResultTable("ResultTable Info ===>", completeResultTable);

    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int status = ((Result) completeResultTable.get(node)).getStatus();
      // Any status other than SUCCESSFUL, WARNING or INFORMATION counts as a failure, including
      // UNKNOWN; a single entity still UNKNOWN makes this return true.
      if (status != SUCCESSFUL && status != WARNING && status != INFORMATION)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * When the local status is UNKNOWN, only the uploaded status decides. Otherwise the heavier of
   * the two must be SUCCESSFUL, WARNING or INFORMATION; local SUCCESSFUL with uploaded
   * VERIFICATION_FAILED gives false.
   */
  public boolean allSuccess()
  {

    if (m_status == UNKNOWN)
    {
      return m_uploadedStatus == SUCCESSFUL || m_uploadedStatus == WARNING || m_uploadedStatus == INFORMATION;
    }
    else
    {
      int testStatus = getStatusConditionally(m_status, m_uploadedStatus);
      return testStatus == SUCCESSFUL || testStatus == WARNING || testStatus == INFORMATION;
    }
  }

  /**
   * Looks at the local status unless it is UNKNOWN, and only then falls back to the uploaded one.
   */
  public boolean operationalSuccess()
  {

    if (m_status != UNKNOWN)
    {
      return m_status == SUCCESSFUL || m_status == WARNING || m_status == INFORMATION;
    }
    else
    {
      traceResultSet("OPERATIONAL SUCCESS FAILED===>");
      return m_uploadedStatus == SUCCESSFUL || m_uploadedStatus == WARNING || m_uploadedStatus == INFORMATION;
    }
  }

  public boolean anySuccess()
  {
    // This shortcut returns true when both layer statuses are non-failing. Otherwise a single
    // entity that is SUCCESSFUL or WARNING suffices; an INFORMATION entity does not count in the
    // per-entity check.
    if ((m_status == SUCCESSFUL || m_status == WARNING || m_status == INFORMATION) && (m_uploadedStatus == SUCCESSFUL || m_uploadedStatus == WARNING || m_uploadedStatus == INFORMATION))
    {
      return true;
    }
    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);
    traceResultTable("ResultTable Info ===>", completeResultTable);
    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int status = ((Result) completeResultTable.get(node)).getStatus();
      if (status == SUCCESSFUL || status == WARNING)
      {
        return true;
      }
    }
    return false;
  }

  public boolean anyWarning()
  {
    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);
    traceResultTable("ResultTable Info ===>", completeResultTable);
    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int status = ((Result) completeResultTable.get(node)).getStatus();
      if (status == WARNING)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * An exact status match across every key type. The contains check only guards the output list,
   * since the merged table already has one entry per key.
   */
  public String[] getNodesWithStatus(int status)
  {
    List<String> nodeVect = new ArrayList<String>();
    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);
    traceResultTable("ResultTable Info ===>", completeResultTable);

    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int resultStatus = ((Result) completeResultTable.get(node)).getStatus();
      if (resultStatus == status && !nodeVect.contains(node))
      {
        nodeVect.add(node);
      }
    }
    return ((String[]) nodeVect.toArray(new String[nodeVect.size()]));
  }

  /**
   * Each wrapper below filters the failures to one ResultKeyType, so the same name under another
   * type is not reported.
   */
  public String[] getFailureNodes()
  {
    return getFailureByType(ResultKeyType.NODE);
  }

  public String[] getFailureASMParameters()
  {
    return getFailureByType(ResultKeyType.ASMPARAMETERS);
  }

  public String[] getFailureASMInstances()
  {
    return getFailureByType(ResultKeyType.ASMINSTANCE);
  }

  public String[] getFailureASMDiskGroups()
  {
    return getFailureByType(ResultKeyType.ASMDISKGROUP);
  }
  
  public String[] getFailureASMDisks()
  {
    return getFailureByType(ResultKeyType.ASMDISK);
  }
  
  public String[] getFailureDatabases()
  {
    return getFailureByType(ResultKeyType.DB);
  }

  public String[] getFailureDatabaseInstances()
  {
    return getFailureByType(ResultKeyType.DB_INSTANCE);
  }

  /**
   * Groups the failing entities of the merged table by key type. A type appears in the map only if
   * at least one of its entities failed, and a failure is any status other than SUCCESSFUL,
   * WARNING or INFORMATION.
   */
  @Override
  public HashMap<ResultKeyType, List<VerificationResult>> getFailedEntityResultMap()
  {
    HashMap<ResultKeyType, List<VerificationResult>> resultMap = new HashMap<ResultKeyType, List<VerificationResult>>();
    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);

    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String entity = (String) e.nextElement();
      Result result = (Result) completeResultTable.get(entity);
      ResultKeyType keyType = result.getType();
      int resultStatus = result.getStatus();
      // The Result objects placed in the map are the copies built for the merged table, not the
      // stored ones, so changing them does not alter this set.
      if (resultStatus != SUCCESSFUL && resultStatus != WARNING && resultStatus != INFORMATION)
      {
        if (!(resultMap.containsKey(keyType)))
        {
          resultMap.put(keyType, new ArrayList<VerificationResult>());
        }
        resultMap.get(keyType).add(result);
      }
    }
    return resultMap;
  }

  /**
   * INFORMATION entities are left out here even though they do not count as failures either.
   */
  @Override
  public HashMap<ResultKeyType, List<VerificationResult>> getSuccessfulEntityResultMap()
  {
    HashMap<ResultKeyType, List<VerificationResult>> resultMap = new HashMap<ResultKeyType, List<VerificationResult>>();
    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);

    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String entity = (String) e.nextElement();
      Result result = (Result) completeResultTable.get(entity);
      ResultKeyType keyType = result.getType();
      int resultStatus = result.getStatus();
      if (resultStatus == SUCCESSFUL || resultStatus == WARNING)
      {
        if (!(resultMap.containsKey(keyType)))
        {
          resultMap.put(keyType, new ArrayList<VerificationResult>());
        }
        resultMap.get(keyType).add(result);
      }
    }
    return resultMap;
  }

  /**
   * Failure here means any status other than SUCCESSFUL, WARNING or INFORMATION, the same test as
   * anyFailure, but limited to one key type.
   */
  public String[] getFailureByType(ResultKeyType type)
  {
    List<String> errorVect = new ArrayList<String>();
    StringBuffer strBuf = new StringBuffer("");
    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);

    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String entity = (String) e.nextElement();
      Result result = (Result) completeResultTable.get(entity);
      if (result.getType() != type)
      {
        continue;
      }
      strBuf.append(result.traceResultInfo());
      int resultStatus = result.getStatus();
      if (resultStatus != SUCCESSFUL && resultStatus != WARNING && resultStatus != INFORMATION)
      {
        if (!errorVect.contains(entity))
        {
          errorVect.add(entity);
        }
      }
    }
    // The trace lists every entity of the type, failing or not, and is skipped when the type has
    // no entities.
    if (strBuf.length() > 0)
    {
      Trace.out(" getFailureByType, called from: " + VerificationUtil.getLocationInSource(true) + "\n\tcontents of resultTable\n" + strBuf + "\n\n");
    }
    return ((String[]) errorVect.toArray(new String[errorVect.size()]));
  }

  /**
   * Returns the names of entities of the given type whose status is SUCCESSFUL or WARNING;
   * INFORMATION is reported by getNotAppByType instead.
   */
  public String[] getSuccessByType(ResultKeyType type)
  {
    List<String> succVect = new ArrayList<String>();
    StringBuffer strBuf = new StringBuffer("");
    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);

    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String entity = (String) e.nextElement();
      Result result = (Result) completeResultTable.get(entity);
      if (result.getType() != type)
      {
        continue;
      }
      strBuf.append(result.traceResultInfo());
      int resultStatus = result.getStatus();
      if ((resultStatus == SUCCESSFUL || resultStatus == WARNING))
      {
        if (!succVect.contains(entity))
        {
          succVect.add(entity);
        }
      }
    }
    if (strBuf.length() > 0)
    {
      Trace.out(" getSuccessByType, called from: " + VerificationUtil.getLocationInSource(true) + "\n\tcontents of resultTable\n" + strBuf + "\n\n");
    }
    return ((String[]) succVect.toArray(new String[succVect.size()]));
  }

  /**
   * Selects entities of the type whose status is INFORMATION.
   */
  public String[] getNotAppByType(ResultKeyType type)
  {
    List<String> naVect = new ArrayList<String>();
    StringBuffer strBuf = new StringBuffer("");
    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);

    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String entity = (String) e.nextElement();
      Result result = (Result) completeResultTable.get(entity);
      if (result.getType() != type)
      {
        continue;
      }
      strBuf.append(result.traceResultInfo());
      int resultStatus = result.getStatus();
      if ((resultStatus == INFORMATION))
      {
        if (!naVect.contains(entity))
        {
          naVect.add(entity);
        }
      }
    }
    if (strBuf.length() > 0)
    {
      Trace.out(" getNotAppByType, called from: " + VerificationUtil.getLocationInSource(true) + "\n\tcontents of resultTable\n" + strBuf + "\n\n");
    }
    return ((String[]) naVect.toArray(new String[naVect.size()]));
  }

  /**
   * Splits NODE-type entries into those that are SUCCESSFUL or WARNING and all the rest. Both
   * collections are emptied first, and entries of other key types go into neither.
   */
  public void getSuccNodes(Collection succNodes, Collection otherNodes)
  {
    List<String> succNodesLocal = new ArrayList<String>();
    Trace.out("Checking for Success nodes from in the ResultSet hashtables");
    succNodes.clear();
    otherNodes.clear();
    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);
    traceResultTable("ResultTable Info ===>", completeResultTable);

    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      if ((((Result) completeResultTable.get(node)).getType()) != ResultKeyType.NODE)
      {
        continue;
      }
      int resultStatus = ((Result) completeResultTable.get(node)).getStatus();
      if (resultStatus == SUCCESSFUL || resultStatus == WARNING)
      {
        Trace.out("Adding node " + node + " to list of Succ nodes");
        succNodesLocal.add(node);
      }
      else
      {
        otherNodes.add(node);
      }
    }
    // If the local node passed, it is moved to the front of the list so that callers reading the
    // first entry get it.
    if (succNodesLocal.contains(VerificationUtil.getLocalNode()))
    {
      succNodesLocal.remove(VerificationUtil.getLocalNode());
      succNodesLocal.add(0, VerificationUtil.getLocalNode());
    }
    succNodes.addAll(succNodesLocal);
  }

  /**
   * Only VERIFICATION_FAILED counts as failed here; OPERATION_FAILED, UNKNOWN and INFORMATION
   * nodes go to otherNodes.
   */
  public void getFailNodes(Collection failNodes, Collection otherNodes)
  {
    Trace.out("Checking for FAILED nodes from in the ResultSet hashtables");
    failNodes.clear();
    otherNodes.clear();
    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);
    traceResultTable("ResultTable Info ===>", completeResultTable);

    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      if ((((Result) completeResultTable.get(node)).getType()) != ResultKeyType.NODE)
      {
        continue;
      }
      int resultStatus = ((Result) completeResultTable.get(node)).getStatus();
      if (resultStatus == VERIFICATION_FAILED)
      {
        Trace.out("Adding node " + node + " to list of FAILED nodes");
        failNodes.add(node);
      }
      else
      {
        otherNodes.add(node);
      }
    }
  }

  /**
   * Unlike the two methods above, this one does not filter by key type. Any entity that is not
   * SUCCESSFUL, VERIFICATION_FAILED or WARNING is put into unknNodes, including OPERATION_FAILED
   * and INFORMATION ones.
   */
  public void getUnknownNodes(Collection unknNodes, Collection otherNodes)
  {
    Trace.out("Checking for UNKNOWN nodes from in the ResultSet hashtables");
    unknNodes.clear();
    otherNodes.clear();
    Hashtable completeResultTable = new Hashtable();
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);
    traceResultTable("ResultTable Info ===>", completeResultTable);

    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int resultStatus = ((Result) completeResultTable.get(node)).getStatus();
      if (resultStatus != SUCCESSFUL && resultStatus != VERIFICATION_FAILED && resultStatus != WARNING)
      {
        Trace.out("Adding node " + node + " to list of UNKNOWN nodes");
        unknNodes.add(node);
      }
      else
      {
        otherNodes.add(node);
      }
    }
  }
  
  /**
   * Returns entities of every key type whose merged status is INFORMATION.
   */
  public List<String> getNotApplicableNodes()
  {
    List<String> notApplicableNodes = new ArrayList<String>();
    Hashtable completeResultTable = new Hashtable();    
    Trace.out("Checking for the not applicable nodes from in the ResultSet hashtables");
    
    addResultTable(completeResultTable, m_uploadedResultTable, false, false);
    addResultTable(completeResultTable, m_resultTable, false, false);
    traceResultTable("ResultTable Info ===>", completeResultTable);

    Enumeration e = completeResultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int resultStatus = ((Result) completeResultTable.get(node)).getStatus();
      if (resultStatus == INFORMATION)
      {
        Trace.out("Adding node " + node + " to list of not applicable nodes");
        notApplicableNodes.add(node);
      }      
    }
    
    return notApplicableNodes;
  }
  
  /**
   * One scratch vector is reused for the three calls; clearing it between them is redundant
   * because each getter clears it too. An INFORMATION or OPERATION_FAILED node lands in unknNodes,
   * and with a non-NODE type it can land there alone.
   */
  public void filterResult(Collection succNodes, Collection failNodes, Collection unknNodes)
  {
    Vector otherNodes = new Vector();

    Trace.out("Getting succNodes list");
    getSuccNodes(succNodes, otherNodes);
    otherNodes.clear();

    Trace.out("Getting failNodes list");
    getFailNodes(failNodes, otherNodes);
    otherNodes.clear();

    Trace.out("Getting unknown Nodes list");
    getUnknownNodes(unknNodes, otherNodes);
  }

  /**
   * Stores the given Result object itself, not a copy, and only when the key is new or the new
   * Result weighs strictly more. For an equal-weight Result the old entry is kept and the new one,
   * with its details, is discarded.
   */
  public void addResult(String node, Result result)
  {
    Result localResult = (Result) m_resultTable.get(node);
    if (Trace.isLevelEnabled(1))
    {
      Trace.out("Adding result/resultinfo data: ");
      result.dumpResultInfo();
    }
    traceResultSet("ResultSet BEFORE adding Result data ===>");
    if (localResult != null)
    {
      // give status, if more serious than old one
      if (localResult.getStatusWeightage() < result.getStatusWeightage())
      {
        m_resultTable.put(node, result);
        setStatus();
      }
    }
    else
    {
      m_resultTable.put(node, result);
      setStatus();
    }
    traceResultSet("ResultSet AFTER adding Result data ===>");
  }

  /**
   * Writes only to the uploaded layer and refreshes only the uploaded status.
   */
  public void addUploadedResult(String node, int status)
  {
    Result result = (Result) m_uploadedResultTable.get(node);
    if (result == null)
      m_uploadedResultTable.put(node, new Result(node, status));
    else
      result.setStatusConditionally(status);
    setUploadedStatus();
  }

  public void addResult(String node)
  {
    addResult(node, UNKNOWN);
  }

  public void addResult(String node, int status)
  {
    addResult(new String[] { node }, status);
  }
  
  public void addResult(String nameKey, int status, ResultKeyType type)
  {
    addResult(new String[] { nameKey }, status, type);
  }

  public void addResult(String[] nodeArr, int status)
  {
    addResult(Arrays.asList(nodeArr), status);
  }

  public void addResult(String[] nameKeys, int status, ResultKeyType type)
  {
    addResult(Arrays.asList(nameKeys), status, type);
  }

  public void addResult(Collection nodes, int status)
  {
    addResult(nodes, status, ResultKeyType.NODE);
  }
  
  /**
   * Keys are taken as objects and stored as given, with the Result named by toString. A key
   * already present keeps its type and has the status passed to setStatusConditionally. The status
   * is recomputed once after the whole collection.
   */
  public void addResult(Collection nameKey, int status, ResultKeyType type)
  {
    Iterator nodeIt = nameKey.iterator();
    while (nodeIt.hasNext())
    {
      Object name = nodeIt.next();
      // if local result not found, add result regardless of status
      if (!m_resultTable.containsKey(name))
      {
        m_resultTable.put(name, new Result(name.toString(), status, type));
      }
      else
      {
        // if not, give new status, if more serious
        ((Result)m_resultTable.get(name)).setStatusConditionally(status);
      }
    }
    setStatus();
  }

  public void addResult(String[] nodeArr)
  {
    addResult(nodeArr, UNKNOWN);
  }

  /**
   * The local entry is preferred whenever it exists, regardless of weight; getNodeResult instead
   * picks the heavier of the two.
   */
  public Result getResult(String node)
  {
    Result result = (Result) m_resultTable.get(node);
    if (result == null)
    {
      result = (Result) m_uploadedResultTable.get(node);
    }
    return result;
  }

  /**
   * Returns the live local table, so a caller's changes alter this set directly and bypass the
   * status recomputation.
   */
  public Hashtable getOperationalResultTable()
  {
    return m_resultTable;
  }

  /**
   * A new table holding the uploaded entries, with local entries replacing them on shared keys;
   * the Result values are the same objects as in the stored tables.
   */
  public Hashtable getResultTable()
  {
    Hashtable localResultTable = new Hashtable();
    localResultTable.putAll(m_uploadedResultTable);
    localResultTable.putAll(m_resultTable);

    return localResultTable;
  }

  public Hashtable getUploadedResultTable()
  {
    return m_uploadedResultTable;
  }

  /**
   * Returns the successful NODE entities with the local node first, if it succeeded.
   */
  public String[] getSuccNodes()
  {
    Vector succNodes = new Vector();
    Vector otherNodes = new Vector();

    getSuccNodes(succNodes, otherNodes);

    int arrSize = succNodes.size();
    return ((String[]) succNodes.toArray(new String[arrSize]));
  }
  
  // API specific methods
  /*
   * (non-Javadoc)
   * @see
   * oracle.cluster.verification.VerificationResultSet#getFailedNodes()
   */
  @Override
  public List<String> getFailedNodes()
  {
    return Arrays.asList(getFailureNodes());
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.cluster.verification.VerificationResultSet#getSuccessfulNodes()
   */
  @Override
  public List<String> getSuccessfulNodes()
  {
    return Arrays.asList(getSuccNodes());
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.cluster.verification.VerificationResultSet#getOverallStatus()
   */
  @Override
  public OverallStatus getOverallStatus()
  {
    // The heavier of the two derived statuses is mapped to the enum, and any code outside the five
    // handled ones becomes UNKNOWN.
    int localStatus = getStatusConditionally(this.m_status, this.m_uploadedStatus);
    if (localStatus == SUCCESSFUL)
    {
      return OverallStatus.SUCCESSFUL;
    }
    else if (localStatus == OPERATION_FAILED)
    {
      return OverallStatus.OPERATION_FAILED;
    }
    else if (localStatus == VERIFICATION_FAILED)
    {
      return OverallStatus.VERIFICATION_FAILED;
    }
    else if (localStatus == WARNING)
    {
      return OverallStatus.WARNING;
    }
    else if (localStatus == INFORMATION)
    {
      return OverallStatus.INFORMATION;
    }
    else
    {
      return OverallStatus.UNKNOWN;
    }
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.cluster.verification.VerificationResultSet#hasNodeResults()
   */
  @Override
  public boolean hasNodeResults()
  {
    // With both statuses UNKNOWN this is false whatever setHasNodeResults stored, so a freshly
    // built set reports no node results.
    if (this.m_status == UNKNOWN && this.m_uploadedStatus == UNKNOWN)
    {
      return false;
    }
    else
    {
      return m_hasNodeResults;
    }
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.cluster.verification.VerificationResultSet#getNodeResults()
   */
  @Override
  public List<VerificationResult> getNodeResults() throws NodeResultsUnavailableException
  {
    // Throws when node results are flagged unavailable or both tables are empty. Otherwise each
    // key yields one Result: on a shared key the uploaded one wins only if strictly heavier, for
    // example local WARNING against uploaded VERIFICATION_FAILED gives the uploaded Result.
    int tableSize = m_resultTable.size() + m_uploadedResultTable.size();
    List<VerificationResult> localList = new ArrayList<VerificationResult>();
    List<VerificationResult> resultList = null;
    List<VerificationResult> uploadedResultList = null;
    if (hasNodeResults() && tableSize != 0)
    {
      if (m_resultTable.size() != 0)
      {
        if (m_uploadedResultTable.size() != 0)
        {
          resultList = new ArrayList<VerificationResult>();
          Enumeration e = m_resultTable.keys();
          while (e.hasMoreElements())
          {
            String node = (String) e.nextElement();
            // check in up-loaded table
            if (m_uploadedResultTable.containsKey(node))
            {
              Result nodeRes = (Result) m_resultTable.get(node);
              Result upNodeRes = (Result) m_uploadedResultTable.get(node);
              // give precedence based on status
              if (nodeRes.getStatusWeightage() < upNodeRes.getStatusWeightage())
              {
                resultList.add(upNodeRes);
              }
              else
                resultList.add(nodeRes);
            }
            // if not found in up-loaded table
            else
              resultList.add((VerificationResult) m_resultTable.get(node));
          }
        }
        else
        {
          // Arrays.asList gives a fixed-size list, but it is only read, through localList.addAll,
          // so later additions go to localList.
          resultList = Arrays.asList(((VerificationResult[]) m_resultTable.values().toArray(new VerificationResult[m_resultTable.size()])));
        }
        localList.addAll(resultList);
        Trace.out("ResultList size: " + resultList.size() + " localList size: " + localList.size());
      }

      // Keys found only in the uploaded table are appended after the local ones, so every key
      // appears once in localList.
      if (m_uploadedResultTable.size() != 0)
      {
        Hashtable additionalResults = new Hashtable();
        Enumeration e = m_uploadedResultTable.keys();
        while (e.hasMoreElements())
        {
          String node = (String) e.nextElement();
          Result uploadedResult = (Result) m_uploadedResultTable.get(node);

          if (!m_resultTable.containsKey(node))
            additionalResults.put(node, uploadedResult);
        }
        if (additionalResults.size() != 0)
        {
          uploadedResultList = Arrays.asList(((VerificationResult[]) additionalResults.values().toArray(new VerificationResult[additionalResults.size()])));
          localList.addAll(uploadedResultList);
          Trace.out("unique uploadedResultList size: " + uploadedResultList.size() + " localList size: " + localList.size());
        }
      }

      return localList;
    }
    else
      
      Trace.out("hasNodeResults: " + hasNodeResults() + " tableSize: '" + tableSize + "'");
      throw new NodeResultsUnavailableException(s_msgBundle.getMessage("7503", false));  }

  /**
   * Covers the local table only, throwing when it is empty even if uploaded results exist.
   */
  public List<VerificationResult> getOperationalNodeResults() throws NodeResultsUnavailableException
  {
    int tableSize = m_resultTable.size();
    if (hasNodeResults() && tableSize != 0)
    {
      return Arrays.asList(((VerificationResult[]) m_resultTable.values().toArray(new VerificationResult[m_resultTable.size()])));
    }
    else
      Trace.out("hasNodeResults: " + hasNodeResults() + " tableSize: '" + tableSize + "'");
      throw new NodeResultsUnavailableException(s_msgBundle.getMessage("7503", false));
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.cluster.verification.VerificationResultSet#getNodeResult(java.lang
   * .String)
   */
  @Override
  public VerificationResult getNodeResult(String node) throws NodeResultsUnavailableException
  {
    return getNodeResult(node, false);
  }

  /**
   * Picks the heavier of the local and uploaded Result for the key, the local one on a tie. With
   * addGlobalErrors, the set's errors are added to that stored Result object itself, so they stay
   * on it after the call returns.
   */
  public VerificationResult getNodeResult(String node, boolean addGlobalErrors) throws NodeResultsUnavailableException
  {
    if (hasNodeResults())
    {
      Result nodeRes = (Result) m_resultTable.get(node);
      Result uploadNodeRes = (Result) m_uploadedResultTable.get(node);
      if (nodeRes == null)
        nodeRes = uploadNodeRes;
      else if (uploadNodeRes != null)
      {
        if (nodeRes.getStatusWeightage() < uploadNodeRes.getStatusWeightage())
          nodeRes = uploadNodeRes;
      }
      if (nodeRes != null)
      {
      if (addGlobalErrors)
        nodeRes.addErrorDescription(this.getErrors());
      return nodeRes;
      }
      else
      {
        Trace.out("NODERESULTSUNAVAILABLE when results expected!");
        throw new NodeResultsUnavailableException(s_msgBundle.getMessage("7503", false));
      }
    }
    else
      throw new NodeResultsUnavailableException(s_msgBundle.getMessage("7503", false));
  }

  /**
   * Returns the live local error list, not a copy.
   */
  public List<VerificationError> getOperationalErrors()
  {
    return this.m_errorList;
  }

  /*
   * (non-Javadoc)
   * @see oracle.cluster.verification.VerificationResultSet#getErrors()
   */
  @Override
  public List<VerificationError> getErrors()
  {
    // The local and uploaded global errors are combined into a new list, so changing it does not
    // touch either list.
    List<VerificationError> localErrorList = new ArrayList<VerificationError>();
    localErrorList.addAll(m_errorList);
    localErrorList.addAll(m_uploadedErrorList);

    // In API mode, per-entity errors of non-NODE entries are added too, because those entities
    // have no node result for a caller to read.
    if (VerificationUtil.isAPIMode() && hasNodeResults())
    {
      Set<String> nameSet = m_resultTable.keySet();
      for (String name : nameSet)
      {
        Result resultObj = (Result) m_resultTable.get(name);
        if (resultObj.getType() != ResultKeyType.NODE)
        {
          localErrorList.addAll(resultObj.getErrors());
        }
      }

      nameSet = m_uploadedResultTable.keySet();
      for (String name : nameSet)
      {
        Result resultObj = (Result) m_uploadedResultTable.get(name);
        if (resultObj.getType() != ResultKeyType.NODE)
        {
          localErrorList.addAll(resultObj.getErrors());
        }
      }
    }

    return localErrorList;
  }

  public List<VerificationError> getGlobalErrors()
  {
    List<VerificationError> localErrorList = new ArrayList<VerificationError>();
    localErrorList.addAll(m_errorList);
    localErrorList.addAll(m_uploadedErrorList);

    return localErrorList;
  }

  /**
   * Unlike getErrors, this adds per-entity errors for every key type, but only while
   * hasNodeResults is true.
   */
  public List<VerificationError> getGlobalAndNodeErrorList()
  {
    List<VerificationError> allErrorList = new ArrayList<VerificationError>();
    allErrorList.addAll(m_errorList);
    allErrorList.addAll(m_uploadedErrorList);
    if (hasNodeResults())
    {
      Set<String> nodeSet = m_resultTable.keySet();
      for (String node : nodeSet)
      {
        allErrorList.addAll(((Result) m_resultTable.get(node)).getErrors());
      }
      nodeSet = m_uploadedResultTable.keySet();
      for (String node : nodeSet)
      {
        allErrorList.addAll(((Result) m_uploadedResultTable.get(node)).getErrors());
      }
    }
    return allErrorList;
  }

  public String getAllErrorsStr()
  {
    return VerificationUtil.errorCollection2String(getGlobalAndNodeErrorList());
  }

  /**
   * The error goes to the local global list and is also passed to VerificationLogData.logError.
   */
  public void addErrorDescription(ErrorDescription errorDesc)
  {
    m_errorList.add(errorDesc);
    VerificationLogData.logError(errorDesc.getErrorMessage());
  }

  /**
   * Creates an entry with Result(node) when the key is absent; the put is harmless for an existing
   * entry because it stores the same object back. Status is not recomputed here.
   */
  public void addErrorDescription(String node, ErrorDescription errorDesc)
  {
    Result result = (Result) m_resultTable.get(node);
    if (result == null)
    {
      result = new Result(node);
    }
    m_resultTable.put(node, result);
    result.addErrorDescription(errorDesc);
  }

  public void addErrorDescription(String node, List<ErrorDescription> errDescList)
  {
    Result result = (Result) m_resultTable.get(node);
    if (result == null)
    {
      result = new Result(node);
    }
    m_resultTable.put(node, result);
    
    for (ErrorDescription errDesc : errDescList)
    {
      result.addErrorDescription(errDesc);
    }
  }

  /**
   * Attaches the same ErrorDescription instance to each listed entity.
   */
  public void addErrorDescription(String[] nodeList, ErrorDescription errorDesc)
  {
    for (String node : nodeList)
    {
      addErrorDescription(node, errorDesc);
    }
  }

  public void addErrorDescription(Collection nodeList, ErrorDescription errorDesc)
  {
    for (Object node : nodeList)
    {
      addErrorDescription(node.toString(), errorDesc);
    }
  }

  /**
   * Same as the list form, but takes a Set of descriptions.
   */
  public void addErrorDescriptions(String node, Set<ErrorDescription> errorDescs)
  {
    Result result = (Result) m_resultTable.get(node);
    if (result == null)
    {
      result = new Result(node);
    }
    m_resultTable.put(node, result);

    for (ErrorDescription errorDescription : errorDescs)
    {
      result.addErrorDescription(errorDescription);
    }
  }

  /**
   * Has effect only while at least one derived status is not UNKNOWN; see hasNodeResults.
   */
  public void setHasNodeResults(boolean hasNodeResults)
  {
    this.m_hasNodeResults = hasNodeResults;
  }

  /**
   * Resets both layers' tables, lists and derived statuses, and restores the node-results flag to
   * true.
   */
  public void clear()
  {
    m_status = UNKNOWN;
    m_resultTable.clear();
    m_hasNodeResults = true;
    m_errorList.clear();
    m_messageList.clear();
    m_collectionList.clear();
    m_uploadedStatus = UNKNOWN;
    m_uploadedResultTable.clear();
    m_uploadedErrorList.clear();
    m_uploadedMessageList.clear();
    m_uploadedCollectionList.clear();
  }

  public String getResultSummary()
  {
    return m_summary;
  }

  public void setResultSummary(String summary)
  {
    m_summary = summary;
  }

  public void addVerificationMessage(VerificationMessage msg)
  {
    m_messageList.add(msg);
  }

  /**
   * Local messages come first, then uploaded ones, in a new list.
   */
  public List<VerificationMessage> getVerificationMessages()
  {
    List<VerificationMessage> localMessageList =  new ArrayList<VerificationMessage>();
    localMessageList.addAll(m_messageList);
    localMessageList.addAll(m_uploadedMessageList);

    return localMessageList;
  }

  public void addCollectionElement(CollectionElement element)
  {
    m_collectionList.add(element);
  }

  public void addCollectionElements(List<CollectionElement> elementList)
  {
    m_collectionList.addAll(elementList);
  }

  public void addCollectionElement(String node, CollectionElement element)
  {
    addCollectionElement(node, element, null);
  }

  /**
   * resultKeyType is used only when the entry is created; an existing entry keeps its own type.
   */
  public void addCollectionElement(String node, CollectionElement element, ResultKeyType resultKeyType)
  {
    Result result = (Result) m_resultTable.get(node);
    if (result == null)
    {
      if (resultKeyType == null)
      {
        result = new Result(node);
      }
      else
      {
        result = new Result(node, resultKeyType);
      }
    }
    m_resultTable.put(node, result);
    result.addCollectionElement(element);
  }

  public List<CollectionElement> getCollectionElements()
  {
    List<CollectionElement> localCollectionList = new ArrayList<CollectionElement>();
    localCollectionList.addAll(m_collectionList);
    localCollectionList.addAll(m_uploadedCollectionList);

    return localCollectionList;
  }

  /**
   * Update the resultset with an error description for the given message. If
   * verificationFailed is true, verification failed result will be set for the
   * resultset else operation failed result will be set.
   *
   * @param errorMessage
   * @param resultSet
   * @param nodeList
   * @param verificationFailed
   * @param printError
   */
  public static void updateResultSetWithErrorDescription(String errorMessage, ResultSet resultSet,
    String[] nodeList, boolean verificationFailed, boolean printError)
  {
    // An error message rejected by isStringGood leaves the result set unchanged, with no status
    // added.
    if (!VerificationUtil.isStringGood(errorMessage))
    {
      return;
    }
    Trace.out("Error message " + errorMessage);
    ErrorDescription errorDescription = new ErrorDescription(errorMessage);
    if (verificationFailed)
    {
      resultSet.addResult(nodeList, ResultSet.VERIFICATION_FAILED);
    }
    else
    {
      resultSet.addResult(nodeList, ResultSet.OPERATION_FAILED);
    }
    // The description goes to the set's global error list; the nodes receive only the status, not
    // the error.
    resultSet.addErrorDescription(errorDescription);
    if (printError)
    {
      ReportUtil.printError(errorDescription.getErrorMessage());
    }
  }

  /**
   * Lowers VERIFICATION_FAILED and OPERATION_FAILED to WARNING in both global statuses and in
   * every stored Result; UNKNOWN and other statuses are left as they are.
   */
  public void turnAllErrorsToWarnings()
  {
    Trace.out("Turning all result set errors into warnings...");

    if (m_globalStatus == VERIFICATION_FAILED || m_globalStatus == OPERATION_FAILED)
      m_globalStatus = WARNING;
    if (m_uploadedGlobalStatus == VERIFICATION_FAILED || m_uploadedGlobalStatus == OPERATION_FAILED)
      m_uploadedGlobalStatus = WARNING;
    // These direct assignments are replaced by the recomputation at the end. For example, with
    // empty tables and UNKNOWN global statuses, both derived statuses end as UNKNOWN.
    m_status = WARNING;
    m_uploadedStatus = WARNING;

    // result table
    if (m_resultTable.size() != 0)
    {
      Enumeration rt = m_resultTable.keys();
      while (rt.hasMoreElements())
      {
        String node = (String) rt.nextElement();

        Result r = (Result) m_resultTable.get(node);
        int status = r.getStatus();
        if (status == VERIFICATION_FAILED || status == OPERATION_FAILED)
        {
          r.setStatus(WARNING);
        }
      }
    }

    // uploadedResultTable
    if (m_uploadedResultTable.size() != 0)
    {
      Enumeration urt = m_uploadedResultTable.keys();
      while (urt.hasMoreElements())
      {
        String node = (String) urt.nextElement();

        Result r = (Result) m_uploadedResultTable.get(node);
        int status = r.getStatus();
        if ((status == VERIFICATION_FAILED) || (status == OPERATION_FAILED))
        {
          r.setStatus(WARNING);
        }
      }
    }
    // setStatus already refreshes the uploaded status, so the second call repeats that work with
    // the same inputs.
    setStatus();
    setUploadedStatus();
    Trace.out("Turned all result set errors into warnings. m_status: '" + resultsetStatusString(m_status) + "' m_uploadedStatus: '" + resultsetStatusString(m_uploadedStatus) + "'");
  }

  /**
   * The list is rebuilt on every call and the same list object is returned, so a list held from an
   * earlier call changes when any summary getter runs again.
   */
  @Override
  public List<String> getSuccessSummary()
  {
    settleSummary();
    return m_successSummaryList;
  }

  @Override
  public List<String> getFailureSummary()
  {
    settleSummary();
    return m_failureSummaryList;
  }

  /**
   * Rebuilds the summaries from the current results: each key type gives at most one failure line
   * and one success line, a type-specific heading followed by the entity names.
   */
  private void settleSummary()
  {
    m_failureSummaryList.clear();
    m_successSummaryList.clear();
    // Every ResultKeyType is visited, so each call runs one failure scan and one success scan per
    // type, each rebuilding the merged table.
    for (ResultKeyType resType : ResultKeyType.values())
    {
      String[] failedEntities = getFailureByType(resType);
      if (failedEntities != null && failedEntities.length > 0)
      {
        m_failureSummaryList.add(getFailedSummaryByType(resType) + VerificationUtil.strArr2List(failedEntities));
      }
      String[] successfulEntities = getSuccessByType(resType);
      if (successfulEntities != null && successfulEntities.length > 0)
      {
        m_successSummaryList.add(getSuccessfulSummaryByType(resType) + VerificationUtil.strArr2List(successfulEntities));
      }
    }
  }

  /**
   * Maps a key type to its failure heading; NODE and any type not listed share the default
   * heading, which comes from s_msgBundle rather than s_gMsgBundle.
   */
  private String getFailedSummaryByType(ResultKeyType type)
  {
    switch (type)
    {
      case ASMPARAMETERS:
        return s_gMsgBundle.getMessage("0503", false);
      case ASMINSTANCE:
        return s_gMsgBundle.getMessage("0504", false);
      case ASMDISKGROUP:
        return s_gMsgBundle.getMessage("0505", false);
      case ASMDISK:
        return s_gMsgBundle.getMessage("0506", false);
      case ASM:
        return s_gMsgBundle.getMessage("0509", false);
      case DB:
        return s_gMsgBundle.getMessage("0507", false);
      case DB_INSTANCE:
        return s_gMsgBundle.getMessage("0508", false);
      default:
        return s_msgBundle.getMessage("8102", false);
    }
  }

  /**
   * Maps a key type to its success heading; every type not listed, including NODE, gets the
   * default from s_gMsgBundle.
   */
  private String getSuccessfulSummaryByType(ResultKeyType type)
  {

    switch (type)
    {
      case ASMPARAMETERS:
        return s_gMsgBundle.getMessage("0511", false);
      case ASMINSTANCE:
        return s_gMsgBundle.getMessage("0512", false);
      case ASMDISKGROUP:
        return s_gMsgBundle.getMessage("0513", false);
      case ASMDISK:
        return s_gMsgBundle.getMessage("0514", false);
      case ASM:
        return s_gMsgBundle.getMessage("0517", false);
      case DB:
        return s_gMsgBundle.getMessage("0515", false);
      case DB_INSTANCE:
        return s_gMsgBundle.getMessage("0516", false);
      default:
        return s_gMsgBundle.getMessage("0518", false);
    }
  }
}
