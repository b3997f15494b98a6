package oracle.cluster.verification;

import java.util.List;

/**
 * The result of a verification on one node.
 */
public interface VerificationResult
{
  /**
   * Gets the name of the node this result is for.
   *
   * @return the node name
   */
  public String getNode();

  /**
   * Gets the status of the verification on the node.
   *
   * @return the node result status
   */
  public NodeResultStatus getNodeResultStatus();

  /**
   * Tells whether this result carries an expected and an actual value.
   *
   * @return true if the expected and actual values are available
   */
  public boolean hasResultValues();

  /**
   * Gets the value that the verification expected on the node.
   *
   * @return the expected value
   * @throws ResultValuesUnavailableException if the result carries no values
   */
  public String getExpectedValue() throws ResultValuesUnavailableException;

  /**
   * Gets the value that the verification found on the node.
   *
   * @return the actual value
   * @throws ResultValuesUnavailableException if the result carries no values
   */
  public String getActualValue() throws ResultValuesUnavailableException;

  /**
   * Tells whether a fixup is available for a failure of this verification.
   *
   * @return true if a fixup is available
   */
  public boolean isFixupAvailable();

  /**
   * Gets the errors that the verification met on the node.
   *
   * @return the list of errors
   */
  public List<VerificationError> getErrors();
}
