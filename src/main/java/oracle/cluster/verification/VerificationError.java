package oracle.cluster.verification;

/**
 * Denotes an error (message) that is present in the verification output of a executed task.
 *
 */
public interface VerificationError{

  /**
   * The Error message defined for this task.
   * @return error message
   */
  public String getErrorMessage();
  
  
  /**
   * The Cause defined for this task.
   * @return cause
   */
  public String getCause();
  
  
  /**
   * The Action defined for this task.
   * @return action
   */
  public String getAction();
  
  /**
   * Indicates whether the current error has a warning associated with it.
   * @return the boolean indicates if it's a warning.
   */
  public boolean isWarning();
  
  /**
   * Indicates whether the current error has a information message associated with it.
   * @return the boolean indicates if it's a information.
   */  
  public boolean isInformation();
  
  
  
}
