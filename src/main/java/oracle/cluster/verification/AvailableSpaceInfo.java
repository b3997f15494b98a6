package oracle.cluster.verification;

/**
 * The space available at a location on a node.
 */
public interface AvailableSpaceInfo
{
  /**
   * Gets the node of the location.
   *
   * @return the node name
   */
  public String getNode();

  /**
   * Gets the location.
   *
   * @return the path of the location
   */
  public String getLocation();

  /**
   * Gets the space available at the location, in the units of {@link #getUnit()}.
   *
   * @return the available space
   */
  public long getAvailableSpace();

  /**
   * Gets the units of the available space.
   *
   * @return the storage unit
   */
  public StorageUnit getUnit();
}
