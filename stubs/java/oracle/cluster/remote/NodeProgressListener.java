/*
 * Stand-in for oracle.cluster.remote.NodeProgressListener of the cluster
 * management libraries: the type of the listener that callers hand to
 * commands which run on several nodes; it is handed the output of the command
 * on each node.
 */
package oracle.cluster.remote;

/**
 * Listener of the progress of a command on nodes.
 */
public interface NodeProgressListener
{
  /**
   * Takes a line of the output of the command on a node.
   *
   * @param node the node
   * @param line the line of output
   */
  void progressUpdate(String node, String line);
}
