/*
 * Stand-in for oracle.cluster.common.NodeRole of the cluster management
 * libraries: the roles of a node in a cluster.
 */
package oracle.cluster.common;

/**
 * The role of a cluster node.
 */
public enum NodeRole
{
  /** A hub node. */
  HUB,
  /** A leaf (rim) node. */
  RIM,
  /** A node whose role the cluster chooses. */
  AUTO;

  /**
   * Finds the role a text names. "leaf" names the rim role.
   *
   * @param role the role, in any letter case
   * @return the role
   * @throws EnumConstantNotPresentException when the text names no role
   */
  public static NodeRole getEnumMember(String role)
  {
    String key = role == null ? "" : role.trim();
    if (key.equalsIgnoreCase("leaf"))
    {
      return RIM;
    }
    for (NodeRole r : values())
    {
      if (r.name().equalsIgnoreCase(key))
      {
        return r;
      }
    }
    throw new EnumConstantNotPresentException(NodeRole.class, key);
  }
}
