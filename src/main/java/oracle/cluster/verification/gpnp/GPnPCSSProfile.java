package oracle.cluster.verification.gpnp;

/**
 * The CSS profile of a GPnP profile: its id, the voting disk discovery string and the lease
 * duration.
 */
public class GPnPCSSProfile
{
  private String m_id;
  private String m_discoveryString;
  private long   m_leaseDuration;

  public GPnPCSSProfile(String id, String discoveryString, long leaseDuration)
  {
    m_id = id;
    m_discoveryString = discoveryString;
    m_leaseDuration = leaseDuration;
  }

  public String toString()
  {
    return "CSS id[" + m_id + "]  discoveryString[" + m_discoveryString + "]  leaseDuration["
      + m_leaseDuration + "]";
  }
}
