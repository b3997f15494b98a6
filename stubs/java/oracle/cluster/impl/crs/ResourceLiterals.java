/*
 * Stand-in for oracle.cluster.impl.crs.ResourceLiterals of the cluster
 * management libraries: attribute names of cluster resources.
 */
package oracle.cluster.impl.crs;

/**
 * Attribute names of cluster resources.
 */
public enum ResourceLiterals
{
  /** The type of a resource. */
  TYPE
}
