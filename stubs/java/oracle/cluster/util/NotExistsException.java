/*
 * Stand-in for oracle.cluster.util.NotExistsException of the cluster management libraries: an entity does not exist.
 */
package oracle.cluster.util;

/**
 * an entity does not exist.
 */
public class NotExistsException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public NotExistsException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public NotExistsException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /**
   * Creates the exception for an underlying fault, taking its message.
   *
   * @param cause the underlying fault
   */
  public NotExistsException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
