package oracle.ops.verification.framework.engine.factory.data;

/**
 * Whether an executable analyzes its own output (ANALYZED) or its output is analyzed against reference data (TO_BE_ANALYZED).
 */
public enum ExecutableResultType
{
    ANALYZED,
    TO_BE_ANALYZED
}
