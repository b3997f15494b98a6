/*
 * Stand-in for oracle.cluster.common.ClusterClassification of the cluster
 * management libraries: the class of a configured cluster.
 */
package oracle.cluster.common;

/**
 * The class of a cluster, as the clusterware control tool reports it.
 */
public enum ClusterClassification
{
  /** A cluster that stands alone. */
  STANDALONE_CLUSTER,
  /** A cluster that serves member clusters. */
  DOMAIN_SERVICES_CLUSTER,
  /** A cluster that a domain services cluster serves. */
  MEMBER_CLUSTER
}
