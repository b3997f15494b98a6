/*
 * Stand-in for oracle.cluster.common.ManageableEntityException of the cluster management libraries: a managed cluster entity could not be reached or changed.
 */
package oracle.cluster.common;

/**
 * a managed cluster entity could not be reached or changed.
 */
public class ManageableEntityException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public ManageableEntityException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public ManageableEntityException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /**
   * Creates the exception for an underlying fault, taking its message.
   *
   * @param cause the underlying fault
   */
  public ManageableEntityException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
