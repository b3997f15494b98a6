/*
 * Stand-in for oracle.cluster.cmdtools.OIFCFGResult of the cluster management
 * libraries: one network interface as the interface configuration tool
 * (oifcfg) lists it.
 */
package oracle.cluster.cmdtools;

import java.net.Inet6Address;
import java.net.InetAddress;

import oracle.ops.mgmt.nodeapps.IPAddressUtil;

/**
 * A network interface: name, subnet, mask, use and scope.
 */
public class OIFCFGResult
{
  private final String m_interfaceName;
  private final InetAddress m_subnet;
  private final String m_interfaceType;
  private final String m_nodeScope;
  private InetAddress m_subnetMask;
  private int m_subnetMaskPrefix;

  OIFCFGResult(String interfaceName, InetAddress subnet, String interfaceType,
               InetAddress subnetMask, String nodeScope)
  {
    m_interfaceName = interfaceName;
    m_subnet = subnet;
    m_interfaceType = interfaceType;
    m_nodeScope = nodeScope;
    setSubnetMask(subnetMask, prefixLength(subnetMask));
  }

  private static int prefixLength(InetAddress mask)
  {
    int bits = 0;
    if (mask != null)
    {
      for (byte b : mask.getAddress())
      {
        bits += Integer.bitCount(b & 0xff);
      }
    }
    return bits;
  }

  /**
   * @return the interface name, such as "eth0"
   */
  public String getInterfaceName()
  {
    return m_interfaceName;
  }

  /**
   * @return the subnet address
   */
  public InetAddress getSubnet()
  {
    return m_subnet;
  }

  /**
   * @return the use of the interface, such as "public" or
   *         "cluster_interconnect"
   */
  public String getInterfaceType()
  {
    return m_interfaceType;
  }

  /**
   * @return "global" or the node the interface is set for
   */
  public String getNodeScope()
  {
    return m_nodeScope;
  }

  /**
   * @return the subnet mask, or null when it is not known
   */
  public InetAddress getSubnetMask()
  {
    return m_subnetMask;
  }

  /**
   * @return the length of the subnet mask in bits
   */
  public int getSubnetMaskPrefix()
  {
    return m_subnetMaskPrefix;
  }

  /**
   * @return the address family of the subnet
   */
  public IPAddressUtil.IPAddrType getType()
  {
    return (m_subnet instanceof Inet6Address) ? IPAddressUtil.IPAddrType.IPv6
                                               : IPAddressUtil.IPAddrType.IPv4;
  }

  /**
   * Sets the subnet mask.
   *
   * @param subnetMask the mask
   * @param prefix its length in bits
   */
  public void setSubnetMask(InetAddress subnetMask, int prefix)
  {
    m_subnetMask = subnetMask;
    m_subnetMaskPrefix = prefix;
  }

  /**
   * @return the interface as oifcfg prints it
   */
  public String toString()
  {
    return m_interfaceName + "  " + (m_subnet == null ? "" : m_subnet.getHostAddress()) + "  "
           + m_nodeScope + "  " + m_interfaceType;
  }
}
