package oracle.cluster.impl.verification;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.NodeConnectivityResultSet;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;

/**
 * The results of a node connectivity check: the result of each node and the subnets found,
 * all of them and split into private subnets and the others (VIP candidates), each with the
 * interfaces on it.
 */
public class NodeConnectivityResultSetImpl extends ResultSet implements NodeConnectivityResultSet
{
  private ArrayList<SubnetAndInterfaceInfoImpl> m_vipInterfaces =
    new ArrayList<SubnetAndInterfaceInfoImpl>();
  private ArrayList<SubnetAndInterfaceInfoImpl> m_privateInterfaces =
    new ArrayList<SubnetAndInterfaceInfoImpl>();
  private ArrayList<SubnetAndInterfaceInfoImpl> m_availableSubnets =
    new ArrayList<SubnetAndInterfaceInfoImpl>();

  /**
   * @param vipInterfaces the subnets suitable for VIPs, with their interfaces
   */
  public void setVIPInterfaces(ArrayList<SubnetAndInterfaceInfoImpl> vipInterfaces)
  {
    Trace.out("VIP subnets: " + vipInterfaces);
    m_vipInterfaces = vipInterfaces;
  }

  /**
   * @param privateInterfaces the private subnets, with their interfaces
   */
  public void setPrivateInterfaces(ArrayList<SubnetAndInterfaceInfoImpl> privateInterfaces)
  {
    Trace.out("Private subnets: " + privateInterfaces);
    m_privateInterfaces = privateInterfaces;
  }

  /**
   * @param availableSubnets all subnets found, with their interfaces
   */
  public void setAvailableSubnets(ArrayList<SubnetAndInterfaceInfoImpl> availableSubnets)
  {
    Trace.out("Available subnets: " + availableSubnets);
    m_availableSubnets = availableSubnets;
  }

  /**
   * {@inheritDoc}
   */
  public List<SubnetAndInterfaceInfoImpl> getVIPInterfaces()
  {
    return m_vipInterfaces;
  }

  /**
   * {@inheritDoc}
   */
  public List<SubnetAndInterfaceInfoImpl> getPrivateInterfaces()
  {
    return m_privateInterfaces;
  }

  /**
   * {@inheritDoc}
   */
  public List<SubnetAndInterfaceInfoImpl> getAvailableSubnets()
  {
    return m_availableSubnets;
  }
}
