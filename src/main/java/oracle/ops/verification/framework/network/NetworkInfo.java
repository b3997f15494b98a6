package oracle.ops.verification.framework.network;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;

/**
 * One network interface address as seen on one node: interface name, IP address, subnet and mask,
 * network type (a mask of NetworkType values), status and the other attributes that exectask
 * -getIfInfo and the clusterware tools report.
 */
public class NetworkInfo implements NetworkConstants
{
  /** Status of an interface whose state is not known, as CommandHandler.convertStatusToInteger sets it. */
  private static final int STATUS_UNKNOWN = 50;

  private String      m_nodeName;
  private String      m_interfaceName;
  private InetAddress m_ip;
  private InetAddress m_subnet;
  private InetAddress m_subnetMask;
  private int         m_networkType = NetworkType.UNKNOWN.getValue();
  private IPAddressUtil.IPAddrType m_ipAddressType;
  private int         m_status = STATUS_UNKNOWN;
  private String      m_macAddress;
  private String      m_hardwareType;
  private int         m_mtu;
  private String      m_groupName;
  private boolean     m_deprecated;
  private boolean     m_duplicate;
  private boolean     m_nicConfFileExists;
  private boolean     m_logicalInterface;
  private boolean     m_ifNameGlobalLogicalInterface;
  private String      m_interfaceScope;
  private String      m_subnetGateway;
  private String      m_defaultGateway;
  private float       m_networkSpeedInMbps;
  private boolean     m_autoNegotiationEnabled;

  /**
   * Creates an empty network; the setters fill it in.
   */
  public NetworkInfo()
  {
  }

  /**
   * @param ip the IP address, may be null
   * @param subnet the subnet, may be null
   * @param subnetMask the subnet mask, may be null
   * @param networkType the type name ("PUBLIC", "cluster_interconnect", ...), may be null
   */
  public NetworkInfo(InetAddress ip, InetAddress subnet, InetAddress subnetMask,
                     String networkType)
  {
    m_ip = ip;
    m_subnet = subnet;
    m_subnetMask = subnetMask;
    if (networkType != null)
    {
      setNetworkType(networkType);
    }
  }

  /**
   * @param ip the IP address in text form, may be null
   * @param subnet the subnet, may be null
   * @param subnetMask the subnet mask, may be null
   * @param networkType the network type, may be null
   */
  public NetworkInfo(String ip, InetAddress subnet, InetAddress subnetMask,
                     NetworkType networkType)
  {
    m_ip = toAddress(ip);
    m_subnet = subnet;
    m_subnetMask = subnetMask;
    if (networkType != null)
    {
      setNetworkType(networkType);
    }
  }

  /**
   * Turns an address in text form into an InetAddress. An address literal is taken as it is; a
   * name is resolved. Null, empty or unresolvable text gives null.
   */
  private static InetAddress toAddress(String addr)
  {
    if (addr == null || addr.trim().length() == 0)
    {
      return null;
    }
    try
    {
      return InetAddress.getByName(addr.trim());
    }
    catch (UnknownHostException e)
    {
      Trace.out("Cannot convert '" + addr + "' to an address: " + e.getMessage());
      return null;
    }
  }

  private static String toText(InetAddress addr)
  {
    return (addr == null) ? null : addr.getHostAddress();
  }

  public String getNodeName()
  {
    return m_nodeName;
  }

  public void setNodeName(String nodeName)
  {
    m_nodeName = nodeName;
  }

  public String getInterfaceName()
  {
    return m_interfaceName;
  }

  public void setInterfaceName(String interfaceName)
  {
    m_interfaceName = interfaceName;
  }

  /**
   * @return the IP address, null if none is known
   */
  public InetAddress getIP()
  {
    return m_ip;
  }

  /**
   * @return the IP address in text form, null if none is known
   */
  public String getIPAsString()
  {
    return toText(m_ip);
  }

  /**
   * @param ip the IP address in text form; text that is no address leaves no address
   */
  public void setIP(String ip)
  {
    m_ip = toAddress(ip);
  }

  /**
   * @return the host name of the IP address, null if no address is known
   */
  public String getHostName()
  {
    return (m_ip == null) ? null : m_ip.getHostName();
  }

  public InetAddress getSubnet()
  {
    return m_subnet;
  }

  public String getSubnetAsString()
  {
    return toText(m_subnet);
  }

  public void setSubnet(InetAddress subnet)
  {
    m_subnet = subnet;
  }

  public void setSubnet(String subnet)
  {
    m_subnet = toAddress(subnet);
  }

  public InetAddress getSubnetMask()
  {
    return m_subnetMask;
  }

  public String getSubnetMaskAsString()
  {
    return toText(m_subnetMask);
  }

  public void setSubnetMask(InetAddress subnetMask)
  {
    m_subnetMask = subnetMask;
  }

  public void setSubnetMask(String subnetMask)
  {
    m_subnetMask = toAddress(subnetMask);
  }

  /**
   * @return the network type as a mask of NetworkType values
   */
  public int getNetworkType()
  {
    return m_networkType;
  }

  /**
   * @param networkType a mask of NetworkType values
   */
  public void setNetworkType(int networkType)
  {
    m_networkType = networkType;
  }

  public void setNetworkType(NetworkType networkType)
  {
    m_networkType = networkType.getValue();
  }

  /**
   * Sets the type from its name. Several names may be given separated by commas, as the
   * clusterware reports "cluster_interconnect,asm"; their types are combined. Names that
   * NetworkUtility.getNetworkTypeFromString does not know count as UNKNOWN.
   *
   * @param networkType the type name(s)
   */
  public void setNetworkType(String networkType)
  {
    int type = 0;
    if (networkType != null)
    {
      StringTokenizer st = new StringTokenizer(networkType, ",");
      while (st.hasMoreTokens())
      {
        type |= NetworkUtility.getNetworkTypeFromString(st.nextToken().trim()).getValue();
      }
    }
    m_networkType = (type == 0) ? NetworkType.UNKNOWN.getValue() : type;
  }

  /**
   * @return the names of the types this network has, separated by commas (for example
   *         "PRIVATE,ASM"), or null when it has none of them
   */
  public String getNetworkTypeAsString()
  {
    StringBuilder sb = new StringBuilder();
    NetworkType[] types = { NetworkType.PUBLIC, NetworkType.PRIVATE, NetworkType.ASM,
                            NetworkType.UNKNOWN };
    for (NetworkType type : types)
    {
      if ((m_networkType & type.getValue()) != 0)
      {
        if (sb.length() > 0)
        {
          sb.append(",");
        }
        sb.append(type.name());
      }
    }
    return (sb.length() == 0) ? null : sb.toString();
  }

  /**
   * @return the address family; when none was set it is taken from the IP address, or null when
   *         that is not known either
   */
  public IPAddressUtil.IPAddrType getIpAddressType()
  {
    if (m_ipAddressType == null && m_ip != null)
    {
      return (m_ip instanceof Inet6Address) ? IPAddressUtil.IPAddrType.IPv6
                                            : IPAddressUtil.IPAddrType.IPv4;
    }
    return m_ipAddressType;
  }

  public String getIpAddressTypeAsString()
  {
    IPAddressUtil.IPAddrType type = getIpAddressType();
    return (type == null) ? null : type.toString();
  }

  public void setIpAddressType(IPAddressUtil.IPAddrType ipAddressType)
  {
    m_ipAddressType = ipAddressType;
  }

  /**
   * @return the status: 22 up, 8 down, 50 unknown
   */
  public int getStatus()
  {
    return m_status;
  }

  public void setStatus(int status)
  {
    m_status = status;
  }

  public String getMacAddress()
  {
    return m_macAddress;
  }

  public void setMacAddress(String macAddress)
  {
    m_macAddress = macAddress;
  }

  public String getHardwareType()
  {
    return m_hardwareType;
  }

  public void setHardwareType(String hardwareType)
  {
    m_hardwareType = hardwareType;
  }

  public int getMTU()
  {
    return m_mtu;
  }

  public void setMTU(int mtu)
  {
    m_mtu = mtu;
  }

  /**
   * @return the IPMP group of the interface
   */
  public String getGroupName()
  {
    return m_groupName;
  }

  public void setGroupName(String groupName)
  {
    m_groupName = groupName;
  }

  public void setDeprecated(boolean deprecated)
  {
    m_deprecated = deprecated;
  }

  public void setDuplicate(boolean duplicate)
  {
    m_duplicate = duplicate;
  }

  public void setNICConfFileExists(boolean exists)
  {
    m_nicConfFileExists = exists;
  }

  public void setLogicalInterface(boolean logicalInterface)
  {
    m_logicalInterface = logicalInterface;
  }

  public boolean isIfNameGlobalLogicalInterface()
  {
    return m_ifNameGlobalLogicalInterface;
  }

  public void setIfNameGlobalLogicalInterface(boolean global)
  {
    m_ifNameGlobalLogicalInterface = global;
  }

  /**
   * @return the scope of the interface name, "global" or "node"
   */
  public String getInterfaceScope()
  {
    return m_interfaceScope;
  }

  public void setInterfaceScope(String interfaceScope)
  {
    m_interfaceScope = interfaceScope;
  }

  public String getSubnetGatewayAsString()
  {
    return m_subnetGateway;
  }

  public void setSubnetGateway(String subnetGateway)
  {
    m_subnetGateway = subnetGateway;
  }

  public String getDefaultGatewayAsString()
  {
    return m_defaultGateway;
  }

  public void setDefaultGateway(String defaultGateway)
  {
    m_defaultGateway = defaultGateway;
  }

  public void setNetworkSpeedInMbps(float speed)
  {
    m_networkSpeedInMbps = speed;
  }

  public void setAutoNegotiationEnabled(boolean enabled)
  {
    m_autoNegotiationEnabled = enabled;
  }

  /**
   * @return the attributes every interface has, one "name=value" per line, for trace and log
   */
  public String getGenericNetworkValues()
  {
    return "Node=" + m_nodeName
      + "\nInterface=" + m_interfaceName
      + "\nIP=" + getIPAsString()
      + "\nSubnet=" + getSubnetAsString()
      + "\nSubnetMask=" + getSubnetMaskAsString()
      + "\nAddressType=" + getIpAddressTypeAsString()
      + "\nNetworkType=" + getNetworkTypeAsString()
      + "\nStatus=" + m_status
      + "\nHardwareType=" + m_hardwareType
      + "\nHardwareAddress=" + m_macAddress
      + "\nMTU=" + m_mtu
      + "\nSubnetGateway=" + m_subnetGateway
      + "\nDefaultGateway=" + m_defaultGateway
      + "\nSpeedInMbps=" + m_networkSpeedInMbps
      + "\nAutoNegotiation=" + m_autoNegotiationEnabled
      + "\nLogical=" + m_logicalInterface
      + "\nDuplicate=" + m_duplicate;
  }

  /**
   * @return the IPMP attributes of the interface, one "name=value" per line
   */
  public String getIPMPNetworkValues()
  {
    return "IPMPGroup=" + m_groupName
      + "\nDeprecated=" + m_deprecated
      + "\nNICConfFileExists=" + m_nicConfFileExists;
  }

  /**
   * Two networks are equal when node, interface name, IP address, subnet and mask are equal.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof NetworkInfo))
    {
      return false;
    }
    NetworkInfo other = (NetworkInfo) obj;
    return same(m_nodeName, other.m_nodeName)
      && same(m_interfaceName, other.m_interfaceName)
      && same(m_ip, other.m_ip)
      && same(m_subnet, other.m_subnet)
      && same(m_subnetMask, other.m_subnetMask);
  }

  private static boolean same(Object o1, Object o2)
  {
    return (o1 == null) ? (o2 == null) : o1.equals(o2);
  }

  @Override
  public int hashCode()
  {
    int hash = 17;
    Object[] fields = { m_nodeName, m_interfaceName, m_ip, m_subnet, m_subnetMask };
    for (Object field : fields)
    {
      hash = 31 * hash + ((field == null) ? 0 : field.hashCode());
    }
    return hash;
  }

  @Override
  public String toString()
  {
    return m_nodeName + ":" + m_interfaceName + ":" + getIPAsString() + ":"
      + getSubnetAsString() + ":" + getNetworkTypeAsString();
  }
}
