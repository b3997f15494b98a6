/*
 * Stand-in for oracle.cluster.common.InvalidArgsException of the cluster management libraries: an operation was given arguments it cannot use.
 */
package oracle.cluster.common;

/**
 * an operation was given arguments it cannot use.
 */
public class InvalidArgsException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public InvalidArgsException(String message)
  {
    super(message);
  }
}
