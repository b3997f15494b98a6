package oracle.ops.verification.framework.engine;

/**
 * The kinds of storage data that an error of the storage discovery is filed under.
 */
public enum EntityType
{
    STORAGE_TYPE,
    STORAGE_SIGNATURE
}
