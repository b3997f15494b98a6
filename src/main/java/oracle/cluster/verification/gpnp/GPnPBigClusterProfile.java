package oracle.cluster.verification.gpnp;

/**
 * The big cluster profile of a GPnP profile: its id and the discovery VIP.
 */
public class GPnPBigClusterProfile
{
  private String m_id;
  private String m_discoveryVIP;

  public GPnPBigClusterProfile(String id, String discoveryVIP)
  {
    m_id = id;
    m_discoveryVIP = discoveryVIP;
  }

  public String toString()
  {
    return "BigCluster id[" + m_id + "]  discoveryVIP[" + m_discoveryVIP + "]";
  }
}
