/*
 * Stand-in for IPAddressException of the cluster management library
 * (oracle.ops.mgmt.nodeapps.IPAddressException): An IP address or mask is not valid.
 */
package oracle.ops.mgmt.nodeapps;

/**
 * An IP address or mask is not valid.
 */
public class IPAddressException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public IPAddressException(String message)
  {
    super(message);
  }
}
