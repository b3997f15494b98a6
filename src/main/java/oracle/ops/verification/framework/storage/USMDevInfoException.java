package oracle.ops.verification.framework.storage;

/**
 * Thrown when a udev rule entry cannot be read.
 */
public class USMDevInfoException extends Exception
{
  /**
   * @param msg the message of the exception
   */
  public USMDevInfoException(String msg)
  {
    super(msg);
  }
}
