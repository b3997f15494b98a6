package oracle.cluster.impl.verification;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.FixupResult;
import oracle.cluster.verification.FixupStatus;
import oracle.cluster.verification.VerificationError;
import oracle.ops.verification.framework.engine.ErrorDescription;

/**
 * The result of a fixup on one node: its status and the errors met. The status is
 * {@link FixupStatus#UNKNOWN} until it is set.
 */
public class FixupResultImpl implements FixupResult
{
  private String m_node;

  private FixupStatus m_status = FixupStatus.UNKNOWN;

  private List<VerificationError> m_errorList = new ArrayList<VerificationError>();

  /**
   * Creates the result of the given node, with an unknown status and no errors.
   *
   * @param node the name of the node
   */
  public FixupResultImpl(String node)
  {
    m_node = node;
  }

  /**
   * {@inheritDoc}
   */
  public String getNode()
  {
    return m_node;
  }

  /**
   * {@inheritDoc}
   */
  public FixupStatus getStatus()
  {
    return m_status;
  }

  /**
   * Sets the status of the fixup on the node.
   *
   * @param status the fixup status
   */
  public void setStatus(FixupStatus status)
  {
    m_status = status;
  }

  /**
   * {@inheritDoc}
   */
  public List<VerificationError> getErrors()
  {
    return m_errorList;
  }

  /**
   * Adds an error that the fixup met on the node.
   *
   * @param errorDesc the error
   */
  public void addErrorDescription(ErrorDescription errorDesc)
  {
    m_errorList.add(errorDesc);
  }

  /**
   * Adds errors that the fixup met on the node.
   *
   * @param errorList the errors
   */
  public void addErrors(List<VerificationError> errorList)
  {
    m_errorList.addAll(errorList);
  }

  /**
   * Gives the node, the status and the errors of the result as text, for the trace and the log.
   *
   * @return the text of the result
   */
  public String traceFixupResultInfo()
  {
    StringBuilder info = new StringBuilder();
    info.append("Fixup result of node ").append(m_node).append(": status=").append(m_status);
    for (VerificationError error : m_errorList)
    {
      info.append("\n  error: ").append(error.getErrorMessage());
    }
    return info.toString();
  }
}
