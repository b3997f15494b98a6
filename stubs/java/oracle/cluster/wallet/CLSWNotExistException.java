/*
 * Stand-in for oracle.cluster.wallet.CLSWNotExistException of the cluster management libraries: the operating system user wallet does not exist.
 */
package oracle.cluster.wallet;

/**
 * the operating system user wallet does not exist.
 */
public class CLSWNotExistException extends CLSWException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public CLSWNotExistException(String message)
  {
    super(message);
  }
}
