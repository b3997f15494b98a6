/*
 * Stand-in for UserGroupException of the cluster management library
 * (oracle.ops.mgmt.has.UserGroupException): A user or group could not be looked up.
 */
package oracle.ops.mgmt.has;

/**
 * A user or group could not be looked up.
 */
public class UserGroupException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   */
  public UserGroupException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception.
   *
   * @param message what went wrong
   * @param cause the exception that caused it
   */
  public UserGroupException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
