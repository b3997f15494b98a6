/*
 * Stand-in for oracle.cluster.common.ClusterUpgradeState of the cluster
 * management libraries: the upgrade state that the clusterware control tool
 * reports for the cluster.
 */
package oracle.cluster.common;

/**
 * The upgrade state of a cluster.
 */
public enum ClusterUpgradeState
{
  /** No upgrade or patch is in progress. */
  NORMAL,
  /** A rolling upgrade is in progress. */
  ROLLING_UPGRADE,
  /** A rolling patch is in progress. */
  ROLLING_PATCH,
  /** A rolling patch is in progress during a rolling upgrade. */
  ROLLING_PATCH_DURING_ROLLING_UPGRADE;

  /**
   * @return the state as the control tool prints it
   */
  public String getState()
  {
    return name();
  }
}
