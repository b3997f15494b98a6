package oracle.ops.verification.framework.util;

/**
 * Thrown when the environment the tool runs in is not usable (missing or invalid settings).
 */
public class InvalidEnvironmentException extends Exception
{
  /**
   * Creates the exception with the message that tells what failed.
   *
   * @param message the error message
   */
  public InvalidEnvironmentException(String message)
  {
    super(message);
  }
}
