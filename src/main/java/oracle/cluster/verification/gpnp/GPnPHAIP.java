/*
 * Holds one HAIP entry read from a GPnP profile: an id, a boot mode, a subnet address and the
 * multicast addresses that GPnPXmlParser parsed from a blank-separated attribute. Values are set
 * once in the constructor and only read after that, and toString prints them for tracing.
 */
package oracle.cluster.verification.gpnp;

import java.net.InetAddress;
import java.util.Collection;
import java.util.Vector;

public class GPnPHAIP
{
  private String               m_id;
  private String               m_bootMode;
  private InetAddress          m_subNet;
  private Collection<InetAddress> m_multicastAddresses;

  public GPnPHAIP(String id, Vector<InetAddress> multicastAddresses, String bootMode, InetAddress subnet)
  {
    m_id = id;
    m_bootMode = bootMode;
    m_subNet = subnet;
    // The caller's Vector is stored as it is, not copied, so any later change to it shows through
    // getMulticastAddresses.
    m_multicastAddresses = multicastAddresses;
  }
  
  public String getId()
  {
    return m_id;
  }
  
  public Collection<InetAddress> getMulticastAddresses()
  {
    return m_multicastAddresses;
  }
  
  public String getBootMode()
  {
    return m_bootMode;
  }
  
  public InetAddress getSubNet()
  {
    return m_subNet;
  }
  public String toString()
  {
    // The multicast addresses are left out of this trace text.
    return "id[" + m_id + "]  bootMode[" + m_bootMode + "]  subnet[" + m_subNet + "]";
  }
  
}
