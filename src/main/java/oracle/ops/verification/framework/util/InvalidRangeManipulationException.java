package oracle.ops.verification.framework.util;

/**
 * Thrown when a RangeOfValue is given operators or operands it cannot hold, or a value that cannot be compared with its bounds.
 */
public class InvalidRangeManipulationException extends Exception
{
  /**
   * Creates the exception with the message that tells what failed.
   *
   * @param message the error message
   */
  public InvalidRangeManipulationException(String message)
  {
    super(message);
  }
}
