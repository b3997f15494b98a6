package oracle.cluster.verification;

/**
 * The outcome of the check of one file of a software home: its attributes as found and as expected.
 */
public interface VerificationFileInfo
{
}
