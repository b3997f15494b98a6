/*
 * Stand-in for oracle.cluster.common.ClusterType of the cluster management
 * libraries: the cluster configurations that an install response file names.
 */
package oracle.cluster.common;

/**
 * The cluster configurations an install may ask for.
 */
public enum ClusterType
{
  /** A cluster that stands alone. */
  STANDALONE,
  /** A domain services cluster. */
  DOMAIN,
  /** A member cluster for databases. */
  MEMBERDB,
  /** A member cluster for applications. */
  MEMBERAPP
}
