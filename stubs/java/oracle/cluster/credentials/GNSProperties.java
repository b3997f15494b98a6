/*
 * Stand-in for oracle.cluster.credentials.GNSProperties of the cluster
 * management libraries: the naming service settings that a cluster manifest
 * (credentials) file holds.
 */
package oracle.cluster.credentials;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.ops.mgmt.nodeapps.IPAddressUtil;

/**
 * Naming service settings of a manifest file.
 */
public class GNSProperties
{
  private final Properties m_props;

  /**
   * @param props the name=value pairs of the manifest
   */
  public GNSProperties(Properties props)
  {
    m_props = props;
  }

  /**
   * @return the subdomain that the naming service serves, or null
   */
  public String getGNSSubDomain()
  {
    String v = m_props.getProperty("GNS_SUBDOMAIN");
    return v == null ? null : v.trim();
  }

  /**
   * @return the discovery address of the naming service for each address
   *         family that the manifest names
   * @throws CredentialsException when an address is not valid
   */
  public Map<IPAddressUtil.IPAddrType, InetAddress> getGNSDiscoveryAddressMap()
    throws CredentialsException
  {
    Map<IPAddressUtil.IPAddrType, InetAddress> map =
      new HashMap<IPAddressUtil.IPAddrType, InetAddress>();
    String v = m_props.getProperty("GNS_DISCOVERY_ADDRESS");
    if (v != null)
    {
      for (String addr : v.split(","))
      {
        if (addr.trim().length() == 0)
        {
          continue;
        }
        try
        {
          InetAddress a = InetAddress.getByName(addr.trim());
          map.put(a instanceof Inet6Address ? IPAddressUtil.IPAddrType.IPv6
                                            : IPAddressUtil.IPAddrType.IPv4, a);
        }
        catch (UnknownHostException e)
        {
          throw new CredentialsException("Invalid naming service address \"" + addr + "\"", e);
        }
      }
    }
    return map;
  }
}
