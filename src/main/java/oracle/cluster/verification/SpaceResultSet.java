package oracle.cluster.verification;

import java.util.List;

/**
 * The results of a check of the space available at a location on a set of nodes.
 */
public interface SpaceResultSet extends VerificationResultSet
{
  /**
   * Gets the space available at the location on each node where it could be found.
   *
   * @return the list of available space details
   */
  public List<AvailableSpaceInfo> getSpaceInfoList();
}
