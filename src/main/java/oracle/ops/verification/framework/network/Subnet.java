package oracle.ops.verification.framework.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.verification.util.ClassifierTable;
import oracle.ops.verification.util.DeepSortedTable;

public class Subnet implements NetworkConstants 
{
  private ClassifierTable m_networks;
  private HashMap<String, Integer> m_ifNameTable;
  private int m_numPrivate;
  private int m_numPublic;
  private int m_numAsm;
  private int m_numUnknown;
  private String m_subnetNumber;

  protected Subnet() 
  {
    // Always true on a fresh instance, so both tables are created exactly once.
    if (null == m_networks) 
    {
      m_networks = new ClassifierTable();

      m_ifNameTable = new HashMap<String, Integer>();
    }
  }

  protected Subnet(Collection networks) 
  {
    this();
    Iterator networkIterator = networks.iterator();
    while (networkIterator.hasNext()) 
    {
      NetworkInfo network = (NetworkInfo) networkIterator.next();
      add(network);
    }
  }

  protected void add(NetworkInfo network) 
  {
    m_networks.put(network.getNodeName(), network);

    Integer numSameName;
    // The per-name count starts at 0, so it holds one less than the number of networks seen with
    // that interface name; only the key set is read here.
    if (null == (numSameName = m_ifNameTable.get(network.getInterfaceName()))) 
    {
      numSameName = new Integer(0);
    } 
    else 
    {
      numSameName = new Integer(numSameName.intValue() + 1);
    }
    m_ifNameTable.put(network.getInterfaceName(), numSameName);

    // The first network added fixes the subnet number; later networks do not change it, even if
    // their subnet differs.
    if (null == m_subnetNumber) 
    {
      m_subnetNumber = network.getSubnetAsString();
    }

    int networkType = network.getNetworkType();

    // network type bits: 1 private, 2 public, 0x80 ASM, 4 unknown
    if ((networkType & 1) != 0) m_numPrivate++;
    if ((networkType & 2) != 0) m_numPublic++;
    if ((networkType & 0x80) != 0) m_numAsm++;
    if ((networkType & 4) != 0) m_numUnknown++;
  }

  private int getNumberOfPrivateNetworks() 
  {
    return m_numPrivate;
  }

  private int getNumberOfPublicNetworks() 
  {
    return m_numPublic;
  }

  private int getNumberOfAsmNetworks() 
  {
    return m_numAsm;
  }

  private int getNumberOfUnknownTypeNetworks() 
  {
    return m_numUnknown;
  }

  /**
   * Return a string representing the subnet number, like "203.0.113.0".
   */
  public String getSubnet() 
  {
    return m_subnetNumber;
  }

  public int getNumberOfNodes() 
  {
    // Counts distinct nodes; a node with several networks counts once, unlike getNumberOfNetworks.
    return m_networks.keySet().size();
  }

  public Collection getNodes() 
  {
    return m_networks.keySet();
  }

  public Collection getNetworkNames() 
  {
    return m_ifNameTable.keySet();
  }

  public int getNumberOfNetworks() 
  {
    return m_networks.size();
  }

  public Collection getNetworks() 
  {
    return m_networks.values();
  }

  public Collection getNetworksByNode(String node) 
  {
    return m_networks.getSubGroup(node);
  }

  public boolean isPrivate() 
  {
    boolean isPrivate;

    // A subnet is private only when no network is public or of unknown type; ASM-only subnets with
    // no private network are not private.
    if ((0 == getNumberOfPublicNetworks())
        && (0 == getNumberOfUnknownTypeNetworks()) 
        && (getNumberOfPrivateNetworks() > 0)) {

      isPrivate = true;
    } else {
      isPrivate = false;
    }

    return isPrivate;
  }

  /**
   * Return a list of Subnets that spans across at least the given number of
   * nodes, and that is ok.
   * 
   * @param minNodes The minimum number of spanning nodes for a Subnet to be
   *          good.
   * @param sameName consider only the networks on the same interface when
   *          determine a spanning subnet
   * @param typeFlags the network types to include
   * @return a Collection of OK Subnets of the maximal number of nodes it can
   *         provide
   */
  private Collection getSpanningNetworks(int minNodes, boolean sameName, 
      int typeFlags) 
  {
    ClassifierTable ifTable = new ClassifierTable();
    ClassifierTable nodeMap = new DeepSortedTable();

    Iterator networkIterator = m_networks.values().iterator();
    NetworkInfo network;

    Vector<Subnet> okSubnets = new Vector<Subnet>();

    // Quick exit: with fewer distinct nodes than required, no group could qualify.
    if (getNumberOfNodes() < minNodes) 
    {
      return okSubnets;
    }

    // Group the networks by subnet mask (and interface name), collecting
    // the nodes of each group
    while (networkIterator.hasNext()) 
    {
      network = (NetworkInfo) networkIterator.next();

      String key = network.getSubnetMaskAsString();

      if (sameName) 
      {
        key = network.getInterfaceName()+ "|" + key;
      }

      // Only include the network types that have been set in the filter
      // and ignore the network with status DOWN (8)
      if ((0 != (network.getNetworkType() & typeFlags)) 
          && (network.getStatus() != 8)) 
      {
        nodeMap.put(key, network.getNodeName());
        ifTable.put(key, network);
      }
    }

    Collection<String> nodeList;
    String key;
    Collection<String> networkList;
    Subnet subnet;
    for (Iterator iter = nodeMap.keySet().iterator(); iter.hasNext();) 
    {
      key = (String) iter.next();
      nodeList = nodeMap.getSubGroup(key);
      // The threshold is checked against the node group of the key, not the number of networks in
      // it.
      if (nodeList.size() >= minNodes) 
      {
        networkList = ifTable.getSubGroup(key);
        subnet = new Subnet(networkList);
        okSubnets.add(subnet);
      }
    }

    return okSubnets;
  }

  /**
   * Return all of the subnets that qualify to be used by HOST VIPS.
   * 
   * @param minNodes the minimum number of nodes that make this subnet OK
   * @return the Subnets
   */
  public Collection<Subnet> getVIPOkSubnets(int minNodes) 
  {
    Collection<Subnet> vipOkSubnets;
    // Early empty result when public plus unknown networks are fewer than minNodes; 6 below
    // selects the public (2) and unknown (4) bits.
    if ((getNumberOfUnknownTypeNetworks() + getNumberOfPublicNetworks()) 
        < minNodes) {
      vipOkSubnets =  new Vector<Subnet>();
    } else {
      vipOkSubnets = getSpanningNetworks(minNodes, true, 6);
    }

    return vipOkSubnets;
  }

  /**
   * Return all of the subnets that qualify as private subnets. The interface
   * name restriction can be turned off.
   * 
   * @param minNodes the minimum number of nodes that make this subnet OK
   * @param isSameName consider only the networks with the same interface name
   * @return the Subnets
   */
  public Collection<Subnet> getPrivateOkSubnets(int minNodes, 
      boolean isSameName) 
  {
    Collection okSubnets;
    if (getNumberOfPrivateNetworks() < minNodes) 
    {
      okSubnets = new Vector<Subnet>();
    } else 
    {
      // Type flag 1 selects only private networks.
      okSubnets = getSpanningNetworks(minNodes, isSameName, 1);
    }

    return okSubnets;
  }

  /**
   * Figure out what subnets are here.
   * 
   * @param subnetNetworksMap a map of subnet to the discovered networks
   * @return a classified collection of networks based on the subnet(s)
   */
  public static Collection<Subnet> classifyToSubnets(
      HashMap<String, Set<NetworkInfo>> subnetNetworksMap) 
  {
    // Networks listed under several subnets are merged by the set, so each is classified once.
    Set<NetworkInfo> NetworkList = new HashSet();
    for (String subnet : subnetNetworksMap.keySet()) 
    {
      NetworkList.addAll(subnetNetworksMap.get(subnet));
    }

    return classifyToSubnets(NetworkList, false);
  }

  /**
   * Figure out what subnets are here for both provided Network list.
   * 
   * @param NetworkList a Set of the discovered networks
   * @param byName whether or not uses the name as key while classify
   * @return a classified collection of networks based on the subnet(s)
   */
  public static Collection<Subnet> classifyToSubnets(Set<NetworkInfo> NetworkList, boolean byName) 
  {
    // LinkedHashMap keeps subnets in the order their first network was met.
    LinkedHashMap<String, Subnet> table = new LinkedHashMap<String, Subnet>();

    Iterator<NetworkInfo> networkIterator = NetworkList.iterator();
    NetworkInfo network;
    Subnet subnet;
    String key;

    while (networkIterator.hasNext()) 
    {

      network = (NetworkInfo) networkIterator.next();
      String subnetNumber = network.getSubnetAsString();
      key = subnetNumber;

      if (byName) 
      {
        String name = network.getInterfaceName();
        key = key + "|" + name;
      }

      if (table.containsKey(key)) 
      {
        subnet = (Subnet) table.get(key);
      } else 
      {
        subnet = new Subnet();
        table.put(key, subnet);
      }

      subnet.add(network);
    }

    return table.values();
  }

  /**
   * Retrieve only IPv4 subnets
   */
  public static List<Subnet> getIPv4Subnets(List<Subnet> subnets) 
  {

    List<Subnet> ipv4OnlySubnets = new ArrayList();

    for (Subnet subnet : subnets) 
    {
      // A subnet is counted as IPv4 whenever its number is not an IPv6 string, including a null
      // subnet number.
      if (!IPAddressUtil.isIPv6AddressString(subnet.getSubnet())) 
      {
        ipv4OnlySubnets.add(subnet);
      }
    }

    return ipv4OnlySubnets;
  }

  /**
   * Retrieve only IPv6 subnets
   */
  public static List<Subnet> getIPv6Subnets(List<Subnet> subnets) 
  {

    List<Subnet> ipv6OnlySubnets = new ArrayList();

    for (Subnet subnet : subnets) 
    {
      if (IPAddressUtil.isIPv6AddressString(subnet.getSubnet())) 
      {
        ipv6OnlySubnets.add(subnet);
      }
    }

    return ipv6OnlySubnets;
  }

  public List<NetworkInfo> getPublicNetworks() {
    List<NetworkInfo> pubNetworks = new ArrayList();

    for (NetworkInfo network : (Collection<NetworkInfo>) getNetworks()) {
      int networkType = network.getNetworkType();

      if ((networkType & 2) != 0) {
        pubNetworks.add(network);
      }
    }

    return pubNetworks;
  }

  public List<NetworkInfo> getPrivateAndASMNetworks() {
    List<NetworkInfo> pvtAndASMNetworks = new ArrayList();

    for (NetworkInfo network : (Collection<NetworkInfo>) getNetworks()) {

      int networkType = network.getNetworkType();

      if (((networkType & 1) != 0)
          || ((networkType & 0x80) != 0)) {
        pvtAndASMNetworks.add(network);
      }
    }

    return pvtAndASMNetworks;
  }
}
