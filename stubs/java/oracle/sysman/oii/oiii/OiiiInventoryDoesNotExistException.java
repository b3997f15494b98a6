/*
 * Stand-in for oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException of the cluster management libraries: no installer inventory exists.
 */
package oracle.sysman.oii.oiii;

/**
 * no installer inventory exists.
 */
public class OiiiInventoryDoesNotExistException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public OiiiInventoryDoesNotExistException(String message)
  {
    super(message);
  }
}
