package oracle.ops.verification.framework.util;

/**
 * Thrown when the CVU variables definitions (variables.xml) are invalid, for example a duplicated entry.
 */
public class CVUVariablesException extends Exception
{
  /**
   * Creates the exception with the message that tells what failed.
   *
   * @param message the error message
   */
  public CVUVariablesException(String message)
  {
    super(message);
  }
}
