package oracle.cluster.verification;

/**
 * The kind of a message that a verification adds to its results.
 */
public enum VerificationMessageType
{
  /**
   * A message shown in verbose output.
   */
  VERBOSE;
}
