/*
 * Stand-in for the PrCi (install support) message bundle of the cluster
 * management libraries: the texts of the ids in PrCiMsgID.
 */
package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * Texts of the PrCi messages. Each row is an id with its text, cause and
 * action.
 */
public class PrCiMsg extends ListResourceBundle
{
  private static final Object[][] contents = {
    { "1001", new String[] {
        "Failed to check whether Oracle Clusterware is configured on the node.",
        "*Cause: The check for a configured clusterware home on the node could not be run.",
        "*Action: Look at the accompanying messages, resolve the problem and retry." } },
    { "1002", new String[] {
        "The subnet derived from subnet mask {0} and IP address {1} is not valid.",
        "*Cause: Applying the subnet mask to the IP address did not give a valid subnet address.",
        "*Action: Specify an IP address and subnet mask of the same address family." } },
    { "1003", new String[] {
        "IP address {0} does not belong to any of the subnets {1}.",
        "*Cause: The IP address is on none of the listed subnets.",
        "*Action: Specify an IP address on one of the listed subnets." } },
    { "1004", new String[] {
        "IP address {0} and subnet mask {1} are not of the same address family.",
        "*Cause: One of the IP address and subnet mask is IPv4 and the other is IPv6.",
        "*Action: Specify an IP address and subnet mask of the same address family." } }
  };

  /**
   * @return the rows of this bundle
   */
  protected Object[][] getContents()
  {
    return contents;
  }
}
