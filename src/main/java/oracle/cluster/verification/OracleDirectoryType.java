package oracle.cluster.verification;

/**
 * The kind of an Oracle directory that is checked.
 */
public enum OracleDirectoryType
{
  /**
   * A clusterware home.
   */
  CRS_HOME,

  /**
   * A grid infrastructure home.
   */
  GI_HOME,

  /**
   * A database home.
   */
  ORACLE_HOME,

  /**
   * A RAC database home.
   */
  RAC_HOME,

  /**
   * An Oracle base directory.
   */
  ORACLE_BASE;
}
