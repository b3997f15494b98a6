package oracle.ops.verification.framework.util;

/**
 * Thrown when the installer inventory (its location file or its contents) cannot be read.
 */
public class InvalidOUIInventoryDataException extends Exception
{
  /**
   * Creates the exception with the message that tells what failed.
   *
   * @param message the error message
   */
  public InvalidOUIInventoryDataException(String message)
  {
    super(message);
  }
}
