/*
 * Stand-in for oracle.cluster.network.DHCPServerType of the cluster
 * management libraries: how the addresses of a cluster network are given.
 */
package oracle.cluster.network;

/**
 * How the addresses of a network are assigned.
 */
public enum DHCPServerType
{
  /** Static addresses: no address server. */
  NONE("static"),
  /** Addresses from a DHCP server. */
  DHCP("dhcp"),
  /** IPv6 stateless address autoconfiguration. */
  AUTOCONFIG("autoconfig");

  private final String m_text;

  private DHCPServerType(String text)
  {
    m_text = text;
  }

  /**
   * Finds the type that a network configuration names.
   *
   * @param type "static", "dhcp" or "autoconfig", or a member name, in any
   *        letter case
   * @return the type, or null when the text names none
   */
  public static DHCPServerType getMember(String type)
  {
    if (type == null)
    {
      return null;
    }
    String key = type.trim();
    for (DHCPServerType t : values())
    {
      if (t.m_text.equalsIgnoreCase(key) || t.name().equalsIgnoreCase(key))
      {
        return t;
      }
    }
    return null;
  }
}
