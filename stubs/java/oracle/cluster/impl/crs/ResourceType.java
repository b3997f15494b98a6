/*
 * Stand-in for oracle.cluster.impl.crs.ResourceType of the cluster
 * management libraries: attribute names of the kinds of cluster entity.
 */
package oracle.cluster.impl.crs;

/**
 * Attribute names, per kind of cluster entity.
 */
public final class ResourceType
{
  private ResourceType()
  {
  }

  /**
   * Attributes of a server entity.
   */
  public enum Server
  {
    /** The name of the server. */
    NAME
  }
}
