package oracle.ops.verification.framework.network;

/**
 * Thrown when network information cannot be obtained or interpreted.
 */
public class NetworkException extends Exception
{
  /**
   * Message used when no more specific text is available.
   */
  public static final String DEFAULT_MSG = "Failed to retrieve network information";

  /**
   * @param msg the message of the exception
   */
  public NetworkException(String msg)
  {
    super(msg);
  }

  /**
   * @param msg the message of the exception
   * @param cause the exception that caused this one
   */
  public NetworkException(String msg, Throwable cause)
  {
    super(msg, cause);
  }

  /**
   * Wraps an interruption of the thread that checks the network.
   *
   * @param msg the message of the exception
   * @param cause the exception that caused this one
   * @param restoreInterrupt whether to set the interrupt status of the current thread again, so
   *        that code further up still sees the interruption that the caught
   *        InterruptedException cleared
   */
  public NetworkException(String msg, Throwable cause, boolean restoreInterrupt)
  {
    super(msg, cause);
    if (restoreInterrupt)
    {
      Thread.currentThread().interrupt();
    }
  }
}
