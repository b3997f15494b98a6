package oracle.cluster.verification;

/**
 * A storage location and the nodes that share it.
 */
public interface SharedStorageInfo
{
}
