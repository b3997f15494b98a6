package oracle.cluster.verification;

/**
 * A software component whose home can be checked.
 */
public enum SoftwareComponentType
{
  /**
   * The clusterware.
   */
  CRS,

  /**
   * The single instance high availability stack.
   */
  HA,

  /**
   * The database.
   */
  DATABASE;
}
