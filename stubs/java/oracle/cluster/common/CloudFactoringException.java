/*
 * Stand-in for oracle.cluster.common.CloudFactoringException of the cluster management libraries: the kind of platform (appliance, cloud, on premises) could not be determined.
 */
package oracle.cluster.common;

/**
 * the kind of platform (appliance, cloud, on premises) could not be determined.
 */
public class CloudFactoringException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public CloudFactoringException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public CloudFactoringException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
