/*
 * Stand-in for oracle.cluster.resources.PrCiMsgID of the cluster management
 * libraries: the ids of the PrCi (install support) messages that this program
 * uses. The texts are in PrCiMsg.
 */
package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Message ids of the PrCi facility.
 */
public interface PrCiMsgID
{
  /**
   * Facility Name
   */
  public static final String facility = "PrCi";

  /** The check whether clusterware is configured on a node failed. */
  public static final MessageKey CRS_CONFIGURED_NO_HOME_CHECK_FAILED = new MessageKey(facility, "1001");

  /** The subnet made from an address and a mask is not valid. */
  public static final MessageKey INVALID_RESULTING_SUBNET_FORMAT = new MessageKey(facility, "1002");

  /** An address is on none of the given subnets. */
  public static final MessageKey IPADDR_SUBNETMASK_MISMATCH = new MessageKey(facility, "1003");

  /** An address and a subnet mask are of different address families. */
  public static final MessageKey IPADDR_SUBNETMASK_LENGTH_MISMATCH = new MessageKey(facility, "1004");
}
