/*
 * Stand-in for oracle.cluster.cmdtools.CmdToolUtilException of the cluster management libraries: a command-line tool of the cluster stack could not be found, could not be run, or failed.
 */
package oracle.cluster.cmdtools;

/**
 * a command-line tool of the cluster stack could not be found, could not be run, or failed.
 */
public class CmdToolUtilException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public CmdToolUtilException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public CmdToolUtilException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
