package oracle.cluster.verification;

/**
 * The results of running a command on a set of nodes: the status of each node, with the output
 * of the command as result information of the node.
 */
public interface CommandExecResultSet extends VerificationResultSet
{
}
