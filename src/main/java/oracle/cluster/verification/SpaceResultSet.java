package oracle.cluster.verification;

/**
 * The results of a check of the space available at a location on a set of nodes.
 */
public interface SpaceResultSet extends VerificationResultSet
{
}
