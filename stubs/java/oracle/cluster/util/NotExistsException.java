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
}
