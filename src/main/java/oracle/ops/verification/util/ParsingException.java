package oracle.ops.verification.util;

/**
 * Thrown when tagged output (as printed by the node-side helper) cannot be parsed.
 */
public class ParsingException extends Exception
{
  /**
   * Creates the exception with the message that tells what could not be parsed.
   *
   * @param message the error message
   */
  public ParsingException(String message)
  {
    super(message);
  }
}
