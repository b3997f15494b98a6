package oracle.ops.verification.framework.util;

/**
 * Thrown by ASMUtils when a query against the ASM instance fails or returns no data.
 */
public class ASMUtilsException extends Exception
{
  /**
   * Creates the exception with the message that tells what failed.
   *
   * @param message the error message
   */
  public ASMUtilsException(String message)
  {
    super(message);
  }
}
