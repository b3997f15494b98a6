/*
 * Stand-in for oracle.cluster.credentials.CredentialsException of the cluster management libraries: a credentials file could not be read.
 */
package oracle.cluster.credentials;

/**
 * a credentials file could not be read.
 */
public class CredentialsException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public CredentialsException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
