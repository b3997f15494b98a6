package oracle.cluster.verification;

/**
 * The results of a check of the sharedness of storage among a set of nodes.
 */
public interface SharedStorageResultSet extends VerificationResultSet
{
}
