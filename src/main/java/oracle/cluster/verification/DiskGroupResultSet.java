package oracle.cluster.verification;

/**
 * The results of a check of the ASM disk groups.
 */
public interface DiskGroupResultSet extends VerificationResultSet
{
}
