package oracle.cluster.verification.pluggable;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.sql.rowset.CachedRowSet;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.data.DataComparator;
import oracle.ops.verification.framework.engine.factory.data.ResultAnalyzerException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Analyzes the rows that an SQL executable returned from a database or from ASM: each named
 * column of each row is compared with the reference data of the column. A row is named in the
 * messages by the value of the reference column, if the analyzer names one. A database or ASM
 * instance passes when every value of every row meets its reference; one that returned no rows
 * passes only if an empty result implies success.
 */
public class SQLDataComparator implements DataComparator
{
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prve");

  private String              m_taskID;
  private String              m_refColumn;
  private List<String>        m_columnNameList;
  private List<ReferenceInfo> m_columnReferenceList;
  private boolean             m_emptyResultSetImpliesSuccess;

  /**
   * Creates the comparator.
   *
   * @param taskID the ID of the task whose rows are analyzed
   * @param refColumn the column that names a row, or null
   * @param columnNameList the columns to check
   * @param columnReferenceList the reference data of each column, in the order of the columns
   * @param emptyResultSetImpliesSuccess true if no rows at all mean the check passed
   */
  public SQLDataComparator(String taskID, String refColumn, List<String> columnNameList,
                           List<ReferenceInfo> columnReferenceList,
                           boolean emptyResultSetImpliesSuccess)
  {
    m_taskID = taskID;
    m_refColumn = refColumn;
    m_columnNameList = columnNameList;
    m_columnReferenceList = columnReferenceList;
    m_emptyResultSetImpliesSuccess = emptyResultSetImpliesSuccess;
  }

  /**
   * Analyzes the rows of each database or ASM instance. Results whose query failed are handed on
   * as they are.
   *
   * @param resultSet the results of the SQL executable
   * @return the verdict for each database or ASM instance
   * @throws ResultAnalyzerException if the rows cannot be read
   */
  public ResultSet analyzeResult(ResultSet resultSet) throws ResultAnalyzerException
  {
    ResultSet analyzedRS = new ResultSet();
    Hashtable table = resultSet.getResultTable();
    Enumeration keys = table.keys();
    while (keys.hasMoreElements())
    {
      String name = (String)keys.nextElement();
      Result result = (Result)table.get(name);
      if (result.getStatus() != Result.OPERATION_SUCCESSFUL)
      {
        analyzedRS.addResult(name, result);
        continue;
      }

      CachedRowSet rowSet = null;
      for (Object info : result.getResultInfoSet())
      {
        if (info instanceof CachedRowSet)
        {
          rowSet = (CachedRowSet)info;
          break;
        }
      }

      Result analyzed = new Result(name);
      try
      {
        analyzeRows(name, rowSet, analyzed);
      }
      catch (SQLException sqle)
      {
        Trace.out("Failed to read the rows of task " + m_taskID + " for " + name + ": "
          + sqle.getMessage());
        throw new ResultAnalyzerException(sqle.getMessage());
      }
      analyzedRS.addResult(name, analyzed);
    }
    return analyzedRS;
  }

  private void analyzeRows(String name, CachedRowSet rowSet, Result analyzed)
    throws SQLException
  {
    int rowCount = 0;
    boolean passed = true;
    StringBuffer collected = new StringBuffer();

    if (rowSet != null)
    {
      rowSet.beforeFirst();
      while (rowSet.next())
      {
        rowCount++;
        String rowName = (m_refColumn != null) ? rowSet.getString(m_refColumn)
                                               : Integer.toString(rowCount);
        for (int i = 0; i < m_columnNameList.size(); i++)
        {
          String column = m_columnNameList.get(i);
          ReferenceInfo reference = m_columnReferenceList.get(i);
          String value = rowSet.getString(column);
          if (collected.length() > 0)
          {
            collected.append(", ");
          }
          collected.append(rowName + "." + column + "=" + value);
          if (!reference.isSatisfiedBy(value))
          {
            passed = false;
            Trace.out("Task " + m_taskID + " on " + name + ": row " + rowName + " column "
              + column + " value " + value + " does not meet " + reference);
            analyzed.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("0017",
              true, new String[] { rowName + "." + column + " " + reference.toString(),
                                   String.valueOf(value) })));
          }
        }
      }
    }

    if (rowCount == 0)
    {
      Trace.out("Task " + m_taskID + " returned no rows on " + name);
      if (!m_emptyResultSetImpliesSuccess)
      {
        passed = false;
        analyzed.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("0017", true,
          new String[] { describeReferences(), "" })));
      }
    }

    analyzed.setActualValue(collected.toString());
    analyzed.setStatus(passed ? Result.OPERATION_SUCCESSFUL : Result.VERIFICATION_FAILED);
  }

  private String describeReferences()
  {
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < m_columnNameList.size(); i++)
    {
      if (text.length() > 0)
      {
        text.append(", ");
      }
      text.append(m_columnNameList.get(i) + " " + m_columnReferenceList.get(i).toString());
    }
    return text.toString();
  }
}
