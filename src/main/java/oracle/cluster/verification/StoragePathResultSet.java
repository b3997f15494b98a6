package oracle.cluster.verification;

/**
 * The results of a check of a set of storage paths.
 */
public interface StoragePathResultSet extends VerificationResultSet
{
}
