/*
 * Stand-in for oracle.cluster.common.CSSMode of the cluster management
 * libraries: the modes in which the cluster synchronization services run.
 */
package oracle.cluster.common;

/**
 * The mode of the cluster synchronization services.
 */
public enum CSSMode
{
  /** Not running as a cluster. */
  cssNOTCLUSTERED,
  /** Running as a cluster. */
  cssCLUSTERED,
  /** Running as a big (hub and leaf) cluster. */
  cssBCCLUSTERED
}
