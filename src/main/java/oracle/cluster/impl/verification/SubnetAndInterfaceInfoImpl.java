package oracle.cluster.impl.verification;

import java.util.ArrayList;
import java.util.List;

/**
 * A subnet found by the node connectivity check: its address and mask, its network type (a mask
 * of the NetworkConstants.NetworkType values) and the interfaces of the nodes on it.
 */
public class SubnetAndInterfaceInfoImpl
{
  private byte[] m_subnet;
  private byte[] m_subnetMask;
  private int    m_subnetType;
  private List<NetworkInterfaceInfoImpl> m_interfaces;

  /**
   * Creates the subnet information.
   *
   * @param subnet the address of the subnet
   * @param subnetMask the mask of the subnet
   * @param subnetType the network type of the subnet
   * @param interfaces the interfaces on the subnet
   */
  public SubnetAndInterfaceInfoImpl(byte[] subnet, byte[] subnetMask, int subnetType,
                                    List<NetworkInterfaceInfoImpl> interfaces)
  {
    m_subnet = subnet;
    m_subnetMask = subnetMask;
    m_subnetType = subnetType;
    m_interfaces = (interfaces == null) ? new ArrayList<NetworkInterfaceInfoImpl>() : interfaces;
  }

  /**
   * Gets the network type of the subnet, a mask of the NetworkConstants.NetworkType values
   * (1 private, 2 public, 4 unknown).
   *
   * @return the network type
   */
  public int getSubnetType()
  {
    return m_subnetType;
  }

  public String toString()
  {
    return toAddress(m_subnet) + "/" + toAddress(m_subnetMask) + " type " + m_subnetType + " "
      + m_interfaces;
  }

  private static String toAddress(byte[] bytes)
  {
    StringBuffer text = new StringBuffer();
    for (byte b : bytes)
    {
      if (text.length() > 0)
      {
        text.append(".");
      }
      text.append(b & 0xff);
    }
    return text.toString();
  }
}
