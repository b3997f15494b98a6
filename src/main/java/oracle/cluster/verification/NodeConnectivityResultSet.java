package oracle.cluster.verification;

import java.util.List;

import oracle.cluster.impl.verification.SubnetAndInterfaceInfoImpl;

/**
 * The results of a node connectivity check: the status of each node and the subnets found, with
 * the interfaces of each.
 */
public interface NodeConnectivityResultSet extends VerificationResultSet
{
  /**
   * Gets the subnets suitable for VIPs, with their interfaces.
   *
   * @return the list of VIP subnets
   */
  public List<SubnetAndInterfaceInfoImpl> getVIPInterfaces();

  /**
   * Gets the private subnets, with their interfaces.
   *
   * @return the list of private subnets
   */
  public List<SubnetAndInterfaceInfoImpl> getPrivateInterfaces();

  /**
   * Gets all subnets found, with their interfaces.
   *
   * @return the list of available subnets
   */
  public List<SubnetAndInterfaceInfoImpl> getAvailableSubnets();
}
