/*
 * Stand-in for oracle.cluster.wallet.CLSWException of the cluster management libraries: the operating system user wallet could not be used.
 */
package oracle.cluster.wallet;

/**
 * the operating system user wallet could not be used.
 */
public class CLSWException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public CLSWException(String message)
  {
    super(message);
  }
}
