package oracle.cluster.impl.verification;

import oracle.cluster.verification.DiskGroupResultSet;
import oracle.ops.verification.framework.engine.ResultSet;

/**
 * The results of a check of the ASM disk groups, with a result keyed by each disk group.
 */
public class DiskGroupResultSetImpl extends ResultSet implements DiskGroupResultSet
{
  /**
   * Creates an empty result set.
   */
  public DiskGroupResultSetImpl()
  {
    super();
  }
}
