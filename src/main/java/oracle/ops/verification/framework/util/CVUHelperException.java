package oracle.ops.verification.framework.util;

/**
 * Thrown when the CVU helper program (cvuhelper) cannot be run.
 */
public class CVUHelperException extends Exception
{
  /**
   * Creates the exception with the message that tells what failed.
   *
   * @param message the error message
   */
  public CVUHelperException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with its message and the failure that caused it.
   *
   * @param message the error message
   * @param cause the underlying failure
   */
  public CVUHelperException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
