package oracle.ops.verification.framework.util;

/**
 * Thrown when the Oracle Restart (HA) home cannot be located on the local node.
 */
public class HAHomeNotFoundException extends Exception
{
  /**
   * Creates the exception with the message that tells what failed.
   *
   * @param message the error message
   */
  public HAHomeNotFoundException(String message)
  {
    super(message);
  }
}
