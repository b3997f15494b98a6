/*
 * Stand-in for oracle.cluster.gns.GNSUtils of the cluster management
 * libraries: checks of naming service (GNS) values.
 */
package oracle.cluster.gns;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Checks of naming service values.
 */
public class GNSUtils
{
  private static final String LABEL = "[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?";

  /**
   * Creates the checker.
   */
  public GNSUtils()
  {
  }

  /**
   * Checks that a text is a valid DNS domain name: labels of letters,
   * digits and hyphens, at most 63 characters each, 253 in all.
   *
   * @param domain the domain name
   * @throws GNSException when it is not valid
   */
  public static void isDomainNameValid(String domain) throws GNSException
  {
    String d = domain == null ? "" : domain.trim();
    if (d.endsWith("."))
    {
      d = d.substring(0, d.length() - 1);
    }
    if (d.length() == 0 || d.length() > 253 || !d.matches(LABEL + "(\\." + LABEL + ")*"))
    {
      throw new GNSException("\"" + domain + "\" is not a valid domain name");
    }
  }

  /**
   * Checks a naming service VIP: it must resolve, and before install it must
   * not already be in use on this machine.
   *
   * @param vip the VIP name or address
   * @param preCheck true before the naming service is configured
   * @return true when the VIP is valid
   * @throws GNSException when it does not resolve
   */
  public static boolean isValidGNSVIP(String vip, boolean preCheck) throws GNSException
  {
    InetAddress addr;
    try
    {
      addr = InetAddress.getByName(vip);
    }
    catch (UnknownHostException e)
    {
      throw new GNSException("The naming service VIP \"" + vip + "\" could not be resolved", e);
    }
    if (addr.isLoopbackAddress() || addr.isAnyLocalAddress() || addr.isMulticastAddress())
    {
      return false;
    }
    if (preCheck)
    {
      try
      {
        return NetworkInterface.getByInetAddress(addr) == null;
      }
      catch (SocketException e)
      {
        throw new GNSException("The network interfaces could not be read", e);
      }
    }
    return true;
  }
}
