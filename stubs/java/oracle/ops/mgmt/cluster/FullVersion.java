/*
 * Stand-in for the full release version of the cluster management library
 * (oracle.ops.mgmt.cluster.FullVersion).
 */
package oracle.ops.mgmt.cluster;

/**
 * The full version of this release, with all five of its numbers.
 */
public class FullVersion
{
  private final Version m_version;

  /**
   * Creates the full version of this release.
   */
  public FullVersion()
  {
    m_version = Version.getCurrentVersion();
  }

  /**
   * @return the version, such as "19.0.0.0.0"
   */
  public String toString()
  {
    return m_version.toString();
  }
}
