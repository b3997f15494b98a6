package oracle.cluster.verification;

/**
 * The status of a verification on one node.
 */
public enum NodeResultStatus
{
  /**
   * The verification succeeded on the node.
   */
  SUCCESSFUL(1),

  /**
   * The verification could not be carried out on the node.
   */
  OPERATION_FAILED(2),

  /**
   * The verification was carried out and failed on the node.
   */
  VERIFICATION_FAILED(3),

  /**
   * The verification was carried out and gave a warning on the node.
   */
  VERIFICATION_WARNING(4),

  /**
   * The verification does not apply to the node.
   */
  NOT_APPLICABLE(6),

  /**
   * The status of the verification on the node is not known.
   */
  UNDEFINED(5);

  /**
   * The status code of a node result that stands for this status.
   */
  private final int m_resultStatus;

  NodeResultStatus(int resultStatus)
  {
    m_resultStatus = resultStatus;
  }

  /**
   * Gets the status code of a node result (1 successful, 2 operation failed, 3 verification
   * failed, 4 warning, 5 undefined, 6 not applicable) that stands for this status.
   *
   * @return the node result status code
   */
  public int getResultStatus()
  {
    return m_resultStatus;
  }
}
