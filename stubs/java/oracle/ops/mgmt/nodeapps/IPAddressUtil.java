/*
 * Stand-in for the IP address utilities of the cluster management library
 * (oracle.ops.mgmt.nodeapps.IPAddressUtil): parses, compares and resolves
 * IPv4 and IPv6 addresses.
 */
package oracle.ops.mgmt.nodeapps;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * IP address utilities.
 */
public class IPAddressUtil
{
  /**
   * The address families.
   */
  public enum IPAddrType
  {
    /** IPv4 addresses. */
    IPv4,
    /** IPv6 addresses. */
    IPv6,
    /** Both families. */
    BOTH
  }

  private static final Pattern s_ipv4 =
    Pattern.compile("^(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}$");
  private static final Pattern s_hexGroup = Pattern.compile("^[0-9a-fA-F]{1,4}$");

  /**
   * @param addr a text
   * @return true when it is an IPv4 address in dotted decimal form
   */
  public static boolean isIPv4AddressString(String addr)
  {
    return addr != null && s_ipv4.matcher(addr.trim()).matches();
  }

  /**
   * @param addr a text
   * @return true when it is an IPv6 address (with an optional zone after %)
   */
  public static boolean isIPv6AddressString(String addr)
  {
    return addr != null && parseIPv6(addr.trim()) != null;
  }

  /**
   * @param addr a text
   * @return true when it is an IPv4 or IPv6 address
   */
  public static boolean isIPAddressString(String addr)
  {
    return isIPv4AddressString(addr) || isIPv6AddressString(addr);
  }

  /**
   * Names an address family.
   *
   * @param type "IPv4", "IPv6" or "both", in any case
   * @return the family
   * @throws IPAddressException when the text names no family
   */
  public static IPAddrType getIPAddrTypeMember(String type)
  {
    if (type != null)
    {
      for (IPAddrType t : IPAddrType.values())
      {
        if (t.name().equalsIgnoreCase(type.trim()))
        {
          return t;
        }
      }
    }
    throw new IPAddressException("not an address family: " + type);
  }

  /**
   * @param addr an address
   * @return its family
   * @throws IPAddressException when it is not an address
   */
  public static IPAddrType getIPAddrTypeFromIPAddress(String addr)
  {
    if (isIPv4AddressString(addr))
    {
      return IPAddrType.IPv4;
    }
    if (isIPv6AddressString(addr))
    {
      return IPAddrType.IPv6;
    }
    throw new IPAddressException("not an IP address: " + addr);
  }

  /**
   * @param prefix an IPv6 prefix length, 0 to 128
   * @return the IPv6 mask of that length
   * @throws IPAddressException when the length is out of range
   */
  public static InetAddress getIPv6Mask(int prefix)
  {
    if (prefix < 0 || prefix > 128)
    {
      throw new IPAddressException("IPv6 prefix length out of range: " + prefix);
    }
    byte[] mask = new byte[16];
    for (int bit = 0; bit < prefix; bit++)
    {
      mask[bit / 8] |= (byte) (0x80 >>> (bit % 8));
    }
    try
    {
      return InetAddress.getByAddress(mask);
    }
    catch (UnknownHostException e)
    {
      throw new IPAddressException("bad IPv6 mask: " + e.getMessage());
    }
  }

  /**
   * @param mask an IPv6 mask
   * @return its prefix length
   * @throws IPAddressException when it is not a mask of leading ones
   */
  public static int getIPv6MaskPrefix(String mask)
  {
    byte[] bytes = parseIPv6(mask == null ? "" : mask.trim());
    if (bytes == null)
    {
      throw new IPAddressException("not an IPv6 mask: " + mask);
    }
    int prefix = 0;
    boolean ended = false;
    for (byte b : bytes)
    {
      for (int bit = 7; bit >= 0; bit--)
      {
        boolean one = ((b >> bit) & 1) == 1;
        if (one && ended)
        {
          throw new IPAddressException("not a contiguous IPv6 mask: " + mask);
        }
        if (one)
        {
          prefix++;
        }
        else
        {
          ended = true;
        }
      }
    }
    return prefix;
  }

  /**
   * Writes an IPv6 address with all eight of its groups.
   *
   * @param addr an IPv6 address
   * @param leadingZeros true to write each group with four digits
   * @return the address in full notation, such as "fe80:0:0:0:0:0:0:1"
   * @throws IPAddressException when it is not an IPv6 address
   */
  public static String getFullIPv6Notation(String addr, boolean leadingZeros)
  {
    byte[] bytes = parseIPv6(addr == null ? "" : addr.trim());
    if (bytes == null)
    {
      throw new IPAddressException("not an IPv6 address: " + addr);
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < 16; i += 2)
    {
      if (i > 0)
      {
        sb.append(':');
      }
      int group = ((bytes[i] & 0xff) << 8) | (bytes[i + 1] & 0xff);
      sb.append(leadingZeros ? String.format("%04x", group) : Integer.toHexString(group));
    }
    return sb.toString();
  }

  /**
   * @param addr1 an address
   * @param addr2 another address
   * @return true when both are the same address, however written
   */
  public static boolean sameIPAddresses(String addr1, String addr2)
  {
    byte[] a = toBytes(addr1);
    byte[] b = toBytes(addr2);
    return a != null && b != null && java.util.Arrays.equals(a, b);
  }

  /**
   * Resolves a host name to its addresses.
   *
   * @param host the host name
   * @return its addresses, by family
   * @throws IPAddressException when the name does not resolve
   */
  public static Map<IPAddrType, List<InetAddress>> resolveHostname(String host)
  {
    Map<IPAddrType, List<InetAddress>> map = new HashMap<IPAddrType, List<InetAddress>>();
    try
    {
      for (InetAddress addr : InetAddress.getAllByName(host))
      {
        IPAddrType type = (addr.getAddress().length == 4) ? IPAddrType.IPv4 : IPAddrType.IPv6;
        List<InetAddress> list = map.get(type);
        if (list == null)
        {
          list = new ArrayList<InetAddress>();
          map.put(type, list);
        }
        list.add(addr);
      }
    }
    catch (UnknownHostException e)
    {
      throw new IPAddressException("host " + host + " cannot be resolved: " + e.getMessage());
    }
    return map;
  }

  private static byte[] toBytes(String addr)
  {
    if (addr == null)
    {
      return null;
    }
    String a = addr.trim();
    if (isIPv4AddressString(a))
    {
      String[] parts = a.split("\\.");
      byte[] bytes = new byte[4];
      for (int i = 0; i < 4; i++)
      {
        bytes[i] = (byte) Integer.parseInt(parts[i]);
      }
      return bytes;
    }
    return parseIPv6(a);
  }

  private static byte[] parseIPv6(String addr)
  {
    String a = addr;
    int zone = a.indexOf('%');
    if (zone >= 0)
    {
      a = a.substring(0, zone);
    }
    if (a.startsWith("[") && a.endsWith("]"))
    {
      a = a.substring(1, a.length() - 1);
    }
    if (a.indexOf(':') < 0)
    {
      return null;
    }
    byte[] tail = null;
    int lastColon = a.lastIndexOf(':');
    String last = a.substring(lastColon + 1);
    if (last.indexOf('.') >= 0)
    {
      if (!isIPv4AddressString(last))
      {
        return null;
      }
      tail = toBytes(last);
      a = a.substring(0, lastColon + 1) + "0:0";
    }
    int dbl = a.indexOf("::");
    if (dbl >= 0 && a.indexOf("::", dbl + 1) >= 0)
    {
      return null;
    }
    List<String> head = split(dbl >= 0 ? a.substring(0, dbl) : a);
    List<String> rest = (dbl >= 0) ? split(a.substring(dbl + 2)) : new ArrayList<String>();
    if (head == null || rest == null)
    {
      return null;
    }
    int groups = head.size() + rest.size();
    if ((dbl < 0 && groups != 8) || (dbl >= 0 && groups > 7))
    {
      return null;
    }
    List<String> all = new ArrayList<String>(head);
    for (int i = groups; i < 8; i++)
    {
      all.add("0");
    }
    all.addAll(rest);
    byte[] bytes = new byte[16];
    for (int i = 0; i < 8; i++)
    {
      int g = Integer.parseInt(all.get(i), 16);
      bytes[2 * i] = (byte) (g >> 8);
      bytes[2 * i + 1] = (byte) g;
    }
    if (tail != null)
    {
      System.arraycopy(tail, 0, bytes, 12, 4);
    }
    return bytes;
  }

  private static List<String> split(String part)
  {
    List<String> groups = new ArrayList<String>();
    if (part.length() == 0)
    {
      return groups;
    }
    for (String g : part.split(":", -1))
    {
      if (!s_hexGroup.matcher(g).matches())
      {
        return null;
      }
      groups.add(g);
    }
    return groups;
  }
}
