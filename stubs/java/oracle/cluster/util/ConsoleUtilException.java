/*
 * Stand-in for oracle.cluster.util.ConsoleUtilException of the cluster management libraries: the console could not be read.
 */
package oracle.cluster.util;

/**
 * the console could not be read.
 */
public class ConsoleUtilException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public ConsoleUtilException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception for an underlying fault, taking its message.
   *
   * @param cause the underlying fault
   */
  public ConsoleUtilException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
