/*
 * Stand-in for oracle.cluster.wallet.CLSWAliasNotExistException of the cluster management libraries: the wallet holds no entry for an alias.
 */
package oracle.cluster.wallet;

/**
 * the wallet holds no entry for an alias.
 */
public class CLSWAliasNotExistException extends CLSWException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public CLSWAliasNotExistException(String message)
  {
    super(message);
  }
}
