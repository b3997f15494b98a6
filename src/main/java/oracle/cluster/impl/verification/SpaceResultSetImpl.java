package oracle.cluster.impl.verification;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.AvailableSpaceInfo;
import oracle.cluster.verification.SpaceResultSet;
import oracle.ops.verification.framework.engine.ResultSet;

/**
 * The results of a check of the space available at a location on a set of nodes: the result
 * of each node and the space found on the nodes where the check succeeded.
 */
public class SpaceResultSetImpl extends ResultSet implements SpaceResultSet
{
  private List<AvailableSpaceInfo> m_spaceInfoList = new ArrayList<AvailableSpaceInfo>();

  /**
   * Adds the space found at the location on a node.
   *
   * @param spaceInfo the available space details of the node
   */
  public void addSpaceInfo(AvailableSpaceInfo spaceInfo)
  {
    m_spaceInfoList.add(spaceInfo);
  }

  /**
   * {@inheritDoc}
   */
  public List<AvailableSpaceInfo> getSpaceInfoList()
  {
    return m_spaceInfoList;
  }
}
