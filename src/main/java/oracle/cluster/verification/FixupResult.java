package oracle.cluster.verification;

import java.util.List;

/**
 * The result of a fixup on one node.
 */
public interface FixupResult
{
  /**
   * Gets the name of the node this result is for.
   *
   * @return the node name
   */
  public String getNode();

  /**
   * Gets the status of the fixup on the node.
   *
   * @return the fixup status
   */
  public FixupStatus getStatus();

  /**
   * Gets the errors that the fixup met on the node.
   *
   * @return the list of errors
   */
  public List<VerificationError> getErrors();
}
