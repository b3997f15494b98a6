/*
 * Stand-in for the cluster-wide queries of the cluster management library
 * (oracle.ops.mgmt.cluster.Cluster).
 */
package oracle.ops.mgmt.cluster;

import java.io.File;

import oracle.ops.mgmt.nativesystem.LocalExec;

/**
 * Cluster-wide queries about storage.
 */
public class Cluster
{
  /**
   * Tells whether a path is shared by the nodes. Names of this machine all
   * see the same path; any other node cannot be reached here.
   *
   * @param path the path
   * @param nodes the nodes
   * @param localNode the local node
   * @return true when all the nodes see the path
   * @throws InvalidNodeListException when the node list is empty
   * @throws SharedDeviceException when the path is missing or a node cannot
   *         be reached
   */
  public static boolean isSharedPath(String path, String[] nodes, String localNode)
  {
    if (nodes == null || nodes.length == 0)
    {
      throw new InvalidNodeListException("empty node list");
    }
    if (path == null || !new File(path).exists())
    {
      throw new SharedDeviceException("path " + path + " does not exist on node " + localNode);
    }
    for (String node : nodes)
    {
      if (!LocalExec.isLocalNode(node) && !node.equalsIgnoreCase(localNode))
      {
        throw new SharedDeviceException(LocalExec.unreachable(node));
      }
    }
    return true;
  }
}
