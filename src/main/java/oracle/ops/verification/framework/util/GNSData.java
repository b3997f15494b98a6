package oracle.ops.verification.framework.util;

/**
 * The state of the Grid Naming Service on one node: whether the GNS resource and the GNS VIP
 * resource are enabled and running there.
 */
public class GNSData
{
  private String m_nodeName;
  private boolean m_isGNSEnabled;
  private boolean m_isGNSRunning;
  private boolean m_isGNSVIPEnabled;
  private boolean m_isGNSVIPRunning;

  /**
   * @param nodeName the node
   * @param isGNSEnabled whether the GNS resource is enabled on the node
   * @param isGNSRunning whether the GNS resource is running on the node
   * @param isGNSVIPEnabled whether the GNS VIP resource is enabled on the node
   * @param isGNSVIPRunning whether the GNS VIP resource is running on the node
   */
  public GNSData(String nodeName, boolean isGNSEnabled, boolean isGNSRunning,
                 boolean isGNSVIPEnabled, boolean isGNSVIPRunning)
  {
    m_nodeName = nodeName;
    m_isGNSEnabled = isGNSEnabled;
    m_isGNSRunning = isGNSRunning;
    m_isGNSVIPEnabled = isGNSVIPEnabled;
    m_isGNSVIPRunning = isGNSVIPRunning;
  }

  /**
   * @return the node
   */
  public String getNodeName()
  {
    return m_nodeName;
  }

  /**
   * @return whether the GNS resource is enabled on the node
   */
  public boolean isGNSEnabled()
  {
    return m_isGNSEnabled;
  }

  /**
   * @return whether the GNS resource is running on the node
   */
  public boolean isGNSRunning()
  {
    return m_isGNSRunning;
  }

  /**
   * @return whether the GNS VIP resource is enabled on the node
   */
  public boolean isGNSVIPEnabled()
  {
    return m_isGNSVIPEnabled;
  }

  /**
   * @return whether the GNS VIP resource is running on the node
   */
  public boolean isGNSVIPRunning()
  {
    return m_isGNSVIPRunning;
  }

  public String toString()
  {
    return "node=" + m_nodeName + " GNS enabled=" + m_isGNSEnabled + " running="
        + m_isGNSRunning + " GNS VIP enabled=" + m_isGNSVIPEnabled + " running="
        + m_isGNSVIPRunning;
  }
}
