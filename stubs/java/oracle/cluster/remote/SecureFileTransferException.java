/*
 * Stand-in for oracle.cluster.remote.SecureFileTransferException of the cluster management libraries: a secure file transfer to or from a node failed.
 */
package oracle.cluster.remote;

/**
 * a secure file transfer to or from a node failed.
 */
public class SecureFileTransferException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public SecureFileTransferException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public SecureFileTransferException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
