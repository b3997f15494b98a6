/*
 * Stand-in for oracle.cluster.cvu.CVUException of the cluster management libraries: the cluster verification resource could not be read or changed.
 */
package oracle.cluster.cvu;

/**
 * the cluster verification resource could not be read or changed.
 */
public class CVUException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public CVUException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public CVUException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
