package oracle.ops.verification.framework.util;

/**
 * Thrown when the list of nodes to verify cannot be determined.
 */
public class NodelistNotFoundException extends Exception
{
  /**
   * Creates the exception with the message that tells what failed.
   *
   * @param message the error message
   */
  public NodelistNotFoundException(String message)
  {
    super(message);
  }
}
