/*
 * Stand-in for oracle.cluster.remote.ExecException of the cluster management libraries: a command could not be run on a node.
 */
package oracle.cluster.remote;

/**
 * a command could not be run on a node.
 */
public class ExecException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public ExecException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public ExecException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
