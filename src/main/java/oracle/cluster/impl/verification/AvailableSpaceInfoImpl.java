package oracle.cluster.impl.verification;

import oracle.cluster.verification.AvailableSpaceInfo;
import oracle.cluster.verification.StorageUnit;

/**
 * The space available at a location on a node, as found by a space check.
 */
public class AvailableSpaceInfoImpl implements AvailableSpaceInfo
{
  private String m_node;

  private String m_location;

  private long m_availableSpace;

  private StorageUnit m_unit;

  /**
   * Creates the details of the space available at a location on a node.
   *
   * @param node the node
   * @param location the path of the location
   * @param availableSpace the space available, in the given units
   * @param unit the units of the available space
   */
  public AvailableSpaceInfoImpl(String node, String location, long availableSpace, StorageUnit unit)
  {
    m_node = node;
    m_location = location;
    m_availableSpace = availableSpace;
    m_unit = unit;
  }

  /**
   * {@inheritDoc}
   */
  public String getNode()
  {
    return m_node;
  }

  /**
   * {@inheritDoc}
   */
  public String getLocation()
  {
    return m_location;
  }

  /**
   * {@inheritDoc}
   */
  public long getAvailableSpace()
  {
    return m_availableSpace;
  }

  /**
   * {@inheritDoc}
   */
  public StorageUnit getUnit()
  {
    return m_unit;
  }
}
