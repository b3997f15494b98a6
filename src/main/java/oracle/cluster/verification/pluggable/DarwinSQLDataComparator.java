package oracle.cluster.verification.pluggable;

import java.util.List;

/**
 * The SQL comparator of the darwin checks (the checks read from the darwin pluggable task file).
 * It analyzes the rows the way the SQL comparator does.
 */
public class DarwinSQLDataComparator extends SQLDataComparator
{
  /**
   * Creates the comparator.
   *
   * @param taskID the ID of the task whose rows are analyzed
   * @param refColumn the column that names a row, or null
   * @param columnNameList the columns to check
   * @param columnReferenceList the reference data of each column, in the order of the columns
   * @param emptyResultSetImpliesSuccess true if no rows at all mean the check passed
   */
  public DarwinSQLDataComparator(String taskID, String refColumn, List<String> columnNameList,
                                 List<ReferenceInfo> columnReferenceList,
                                 boolean emptyResultSetImpliesSuccess)
  {
    super(taskID, refColumn, columnNameList, columnReferenceList, emptyResultSetImpliesSuccess);
  }
}
