package oracle.ops.verification.util;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A ClassifierTable sorted all the way down: its keys are kept sorted, and each group is a sorted
 * set, so a value put twice under the same key counts once. Keys and values must be mutually
 * comparable (for example strings).
 */
public class DeepSortedTable extends ClassifierTable
{
  /**
   * Creates an empty table.
   */
  public DeepSortedTable()
  {
    super();
  }

  protected Map<Object, Collection<Object>> createGroupMap()
  {
    return new TreeMap<Object, Collection<Object>>();
  }

  protected Collection<Object> createGroup()
  {
    return new TreeSet<Object>();
  }
}
