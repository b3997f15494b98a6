package oracle.cluster.verification;

/**
 * The results of running a command on a set of nodes: the status of each node, with the output
 * of the command as result information of the node.
 */
public interface CommandExecResultSet extends VerificationResultSet
{
  /**
   * Gets the output of the command on a node, as the node-side helper reports it: the output of
   * the command in its value tags and its exit status in its result tags (see
   * VerificationUtil.fetchVerificationValue and fetchVerificationResult).
   *
   * @param node the node name
   * @return the output, its lines joined with the line separator, or <code>null</code> where
   *         the command did not run
   */
  public String getCommandOutput(String node);
}
