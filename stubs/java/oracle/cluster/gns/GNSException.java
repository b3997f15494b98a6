/*
 * Stand-in for oracle.cluster.gns.GNSException of the cluster management libraries: a naming service value is not valid.
 */
package oracle.cluster.gns;

/**
 * a naming service value is not valid.
 */
public class GNSException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public GNSException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public GNSException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
