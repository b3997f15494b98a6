package oracle.cluster.verification;

/**
 * The role of a node in a cluster, or the set of nodes a check applies to.
 */
public enum NodeRoleCapability
{
  /**
   * Nodes configured as hub nodes.
   */
  HUB,

  /**
   * Nodes configured as rim (leaf) nodes.
   */
  RIM,

  /**
   * Nodes whose role is chosen automatically.
   */
  AUTO,

  /**
   * Nodes that can act as hub nodes: the hub nodes and the auto nodes that may become hubs.
   */
  HUB_CAPABLE,

  /**
   * Nodes that are running as hub nodes now.
   */
  HUB_ACTIVE,

  /**
   * Nodes that are running as rim nodes now.
   */
  RIM_ACTIVE,

  /**
   * All nodes, whatever their role.
   */
  ALL;
}
