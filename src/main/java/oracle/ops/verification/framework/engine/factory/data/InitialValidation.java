package oracle.ops.verification.framework.engine.factory.data;

/**
 * Validation done before a pluggable task runs: that CRS or the database is installed.
 */
public enum InitialValidation
{
    CRS_INSTALL,
    DB_INSTALL
}
