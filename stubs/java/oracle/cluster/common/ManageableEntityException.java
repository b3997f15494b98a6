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
}
