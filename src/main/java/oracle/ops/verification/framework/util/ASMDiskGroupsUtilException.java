package oracle.ops.verification.framework.util;

/**
 * Thrown by ASMDiskGroupsUtil when the ASM disk groups, their disks or the ASM instances cannot be determined.
 */
public class ASMDiskGroupsUtilException extends Exception
{
  /**
   * Creates the exception with the message that tells what failed.
   *
   * @param message the error message
   */
  public ASMDiskGroupsUtilException(String message)
  {
    super(message);
  }
}
