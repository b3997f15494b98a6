/*
 * Stand-in for oracle.cluster.wallet.CLSWAccessDeniedException of the cluster management libraries: access to the operating system user wallet was denied.
 */
package oracle.cluster.wallet;

/**
 * access to the operating system user wallet was denied.
 */
public class CLSWAccessDeniedException extends CLSWException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public CLSWAccessDeniedException(String message)
  {
    super(message);
  }
}
