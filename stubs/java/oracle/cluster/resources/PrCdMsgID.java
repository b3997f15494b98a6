/*
 * Stand-in for oracle.cluster.resources.PrCdMsgID of the cluster management
 * libraries: the ids of the PrCd (deployment) messages that this program
 * uses. The texts are in PrCdMsg.
 */
package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Message ids of the PrCd facility.
 */
public interface PrCdMsgID
{
  /**
   * Facility Name
   */
  public static final String facility = "PrCd";

  /** The label in front of the version of the tool. */
  public static final MessageKey REPORT_TXT_VERSION = new MessageKey(facility, "1001");
}
