/*
 * Stand-in for oracle.sysman.oii.oiii.OiiiOracleHomeInfo of the installer
 * library: a home that the central inventory lists.
 */
package oracle.sysman.oii.oiii;

import java.util.Vector;

/**
 * A home of the central inventory.
 */
public class OiiiOracleHomeInfo
{
  private final int m_index;
  private final String m_name;
  private final String m_location;
  private final Vector<String> m_nodes;

  OiiiOracleHomeInfo(int index, String name, String location, Vector<String> nodes)
  {
    m_index = index;
    m_name = name;
    m_location = location;
    m_nodes = nodes;
  }

  /** @return the index of the home in the inventory */
  public int getIndex()
  {
    return m_index;
  }

  /** @return the location of the home */
  public String getLocation()
  {
    return m_location;
  }

  /** @return the nodes of a cluster home; empty for a single-node home */
  public Vector getNodeList()
  {
    return new Vector<String>(m_nodes);
  }

  /** @return the home's name and location */
  public String toString()
  {
    return m_name + " (" + m_location + ")";
  }
}
