package oracle.cluster.verification.gpnp;

import java.net.InetAddress;

/**
 * One network of a host network of a GPnP profile: its id, IP address, use, adapter name
 * template, address assignment and adapter.
 */
public class GPnPNetwork
{
  /**
   * How the addresses of a network are assigned.
   */
  public enum GPnPNetworkAutoIP
  {
    /** addresses are assigned statically */
    NONE,
    /** addresses are assigned by DHCP */
    DHCP,
    /** addresses are assigned by zero configuration */
    ZEROCONF;
  }

  private String            m_id;
  private InetAddress       m_ipAddress;
  private String            m_use;
  private String            m_nameTemplate;
  private GPnPNetworkAutoIP m_autoIp;
  private String            m_adapter;

  public GPnPNetwork(String id, InetAddress ipAddress, String use, String nameTemplate,
                     GPnPNetworkAutoIP autoIp, String adapter)
  {
    m_id = id;
    m_ipAddress = ipAddress;
    m_use = use;
    m_nameTemplate = nameTemplate;
    m_autoIp = autoIp;
    m_adapter = adapter;
  }

  public String toString()
  {
    return "Network id[" + m_id + "]  ip[" + m_ipAddress + "]  use[" + m_use + "]  nameTemplate["
      + m_nameTemplate + "]  autoIp[" + m_autoIp + "]  adapter[" + m_adapter + "]";
  }
}
