package oracle.cluster.impl.verification;

import java.net.InetAddress;

/**
 * A network interface of a node: its name and address.
 */
public class NetworkInterfaceInfoImpl
{
  private String      m_interfaceName;
  private InetAddress m_address;
  private String      m_nodeName;

  /**
   * Creates the interface information.
   *
   * @param interfaceName the name of the interface
   * @param address the address of the interface
   * @param nodeName the node of the interface
   */
  public NetworkInterfaceInfoImpl(String interfaceName, InetAddress address, String nodeName)
  {
    m_interfaceName = interfaceName;
    m_address = address;
    m_nodeName = nodeName;
  }

  public String toString()
  {
    return m_nodeName + ":" + m_interfaceName + "[" + m_address + "]";
  }
}
