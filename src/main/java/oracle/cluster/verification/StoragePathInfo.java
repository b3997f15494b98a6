package oracle.cluster.verification;

/**
 * The result of a check of one storage path.
 */
public interface StoragePathInfo
{
}
