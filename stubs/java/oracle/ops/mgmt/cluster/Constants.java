/*
 * Stand-in for the constants of the cluster management library
 * (oracle.ops.mgmt.cluster.Constants).
 */
package oracle.ops.mgmt.cluster;

/**
 * Constants of the cluster layer.
 */
public interface Constants
{
  /** The line separator of this platform. */
  public static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
