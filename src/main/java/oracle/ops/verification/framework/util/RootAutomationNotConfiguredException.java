package oracle.ops.verification.framework.util;

import oracle.cluster.verification.VerificationException;

/**
 * Thrown when a root operation is asked for and no root execution credentials (root password, sudo or pbrun) were given.
 */
public class RootAutomationNotConfiguredException extends VerificationException
{
  /**
   * Creates the exception with the message that tells what failed.
   *
   * @param message the error message
   */
  public RootAutomationNotConfiguredException(String message)
  {
    super(message);
  }
}
