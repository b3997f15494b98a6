/*
 * Stand-in for the list of message facilities of the cluster management
 * library (oracle.ops.mgmt.nls.MessageBundleList).
 */
package oracle.ops.mgmt.nls;

/**
 * Names the message facilities that callers pick a bundle by.
 */
public class MessageBundleList
{
  /**
   * The facilities; the name of a constant is the facility name.
   */
  public enum FacilityList
  {
    /** The general verification messages. */
    Prvg
  }
}
