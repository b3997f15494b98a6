package oracle.cluster.verification;

/**
 * The disk information of a path on a set of nodes: on which disk and partition the path lies
 * on each node.
 */
public interface DiskInfoResultSet extends VerificationResultSet
{
  /**
   * Gets the error messages of a node.
   *
   * @param node the name of the node
   * @return the messages, each followed by a line separator; empty if the node has none
   */
  public String getErrorsMessage(String node);

  /**
   * Tells whether the path of this result set and the path of another lie on the same disk
   * partition, mounted at the same place, on every node of this result set.
   *
   * @param other the disk information of the other path
   * @return true if both paths lie on the same partition on every node
   */
  public boolean checkPathForSameMountPoint(DiskInfoResultSet other);
}
