package oracle.ops.verification.framework.engine;

/**
 * Tells whether the data held by an <code>Entity</code> could be obtained.
 */
public enum EntityStatus
{
    VALID,
    INVALID
}
