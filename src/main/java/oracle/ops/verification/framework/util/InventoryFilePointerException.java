package oracle.ops.verification.framework.util;

import oracle.cluster.verification.VerificationException;

/**
 * Thrown when the inventory pointer file location cannot be used, for example when the
 * oracle.installer.invPtrLoc property names another file than the one the configured clusterware
 * uses.
 */
public class InventoryFilePointerException extends VerificationException
{
  /**
   * Creates the exception with the message that tells what failed.
   *
   * @param message the error message
   */
  public InventoryFilePointerException(String message)
  {
    super(message);
  }
}
