package oracle.cluster.verification.database;

/**
 * The edition of a database installation.
 */
public enum DatabaseEdition
{
  /**
   * Enterprise Edition.
   */
  ENTERPRISE_EDITION,

  /**
   * Standard Edition.
   */
  STANDARD_EDITION;
}
