package oracle.cluster.verification;

/**
 * The results of a node connectivity check: the status of each node and the subnets found, with
 * the interfaces of each.
 */
public interface NodeConnectivityResultSet extends VerificationResultSet
{
}
