package oracle.cluster.impl.verification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.verification.FixupOverallStatus;
import oracle.cluster.verification.FixupResult;
import oracle.cluster.verification.FixupResultSet;
import oracle.cluster.verification.FixupStatus;
import oracle.cluster.verification.InvalidFixupNodeException;
import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The results of a fixup on the nodes that take part in it. Only those nodes can get a result.
 * <p>
 * The overall status is the one set through {@link #updateOverAllStatus(FixupOverallStatus)};
 * while none is set, or while it is {@link FixupOverallStatus#UNKNOWN}, it follows from the node
 * results: FAILED when a node failed or had an error, SUCCESSFUL when every node that took part
 * has a successful result (warnings included), UNKNOWN otherwise.
 */
public class FixupResultSetImpl implements FixupResultSet
{
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

  private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  private List<String> m_participatingNodes = new ArrayList<String>();

  private Map<String, FixupResultImpl> m_nodeResults = new LinkedHashMap<String, FixupResultImpl>();

  private List<VerificationError> m_globalErrors = new ArrayList<VerificationError>();

  private FixupOverallStatus m_overallStatus = null;

  /**
   * Creates an empty result set for the given participating nodes.
   *
   * @param participatingNodes the nodes that take part in the fixup
   */
  public FixupResultSetImpl(String[] participatingNodes)
  {
    this(participatingNodes == null ? null : Arrays.asList(participatingNodes));
  }

  /**
   * Creates an empty result set for the given participating nodes.
   *
   * @param participatingNodes the nodes that take part in the fixup
   */
  public FixupResultSetImpl(Collection<String> participatingNodes)
  {
    if (participatingNodes != null)
    {
      for (String node : participatingNodes)
      {
        addParticipatingNode(node);
      }
    }
  }

  /**
   * Sets the overall status of the fixup.
   *
   * @param status the overall status
   */
  public void updateOverAllStatus(FixupOverallStatus status)
  {
    m_overallStatus = status;
  }

  /**
   * {@inheritDoc}
   */
  public FixupOverallStatus getFixupOverallStatus()
  {
    if (m_overallStatus != null && m_overallStatus != FixupOverallStatus.UNKNOWN)
    {
      return m_overallStatus;
    }

    if (!getFailedNodes().isEmpty())
    {
      return FixupOverallStatus.FAILED;
    }

    if (!m_participatingNodes.isEmpty()
        && getSuccessfulNodes().size() == m_participatingNodes.size())
    {
      return FixupOverallStatus.SUCCESSFUL;
    }

    return FixupOverallStatus.UNKNOWN;
  }

  /**
   * Adds the fixup result of a participating node, replacing an earlier one.
   *
   * @param node the name of the node
   * @param result the fixup result of the node
   * @throws InvalidFixupNodeException if the node does not take part in the fixup
   */
  public void addNodeResult(String node, FixupResult result) throws InvalidFixupNodeException
  {
    checkNode(node);

    FixupResultImpl nodeResult = new FixupResultImpl(node);
    nodeResult.setStatus(result.getStatus());
    nodeResult.addErrors(result.getErrors());
    m_nodeResults.put(node, nodeResult);
  }

  /**
   * Adds the outcome of a verification operation on a participating node as a fixup result of
   * the node. A successful operation gives SUCCESSFUL, a warning WARNING and any other status
   * FAILED, with the errors of the operation. A node that already failed stays failed.
   *
   * @param node the name of the node
   * @param result the result of the operation on the node
   * @throws InvalidFixupNodeException if the node does not take part in the fixup
   */
  public void addResult(String node, Result result) throws InvalidFixupNodeException
  {
    checkNode(node);
    mergeOperationResult(node, result);
  }

  /**
   * Merges the results of another fixup result set into this set: its nodes join the
   * participating nodes, its node results replace the earlier ones of the same nodes, its errors
   * are added and its overall status, if set, is taken.
   *
   * @param resultSet the fixup results to merge in
   */
  public void updateResultSet(FixupResultSetImpl resultSet)
  {
    for (String node : resultSet.m_participatingNodes)
    {
      addParticipatingNode(node);
    }
    m_nodeResults.putAll(resultSet.m_nodeResults);
    m_globalErrors.addAll(resultSet.m_globalErrors);
    if (resultSet.m_overallStatus != null)
    {
      m_overallStatus = resultSet.m_overallStatus;
    }
  }

  /**
   * Merges the outcome of a step of the fixup, the result set of a verification operation, into
   * this set: the nodes of the operation join the participating nodes, the result of each node
   * is added as with {@link #addResult(String, Result)} and the global errors of the operation
   * are added.
   *
   * @param resultSet the results of the operation
   */
  public void updateResultSet(ResultSet resultSet)
  {
    Hashtable resultTable = resultSet.getResultTable();
    for (Enumeration nodes = resultTable.keys(); nodes.hasMoreElements();)
    {
      String node = (String) nodes.nextElement();
      addParticipatingNode(node);
      mergeOperationResult(node, (Result) resultTable.get(node));
    }
    m_globalErrors.addAll(resultSet.getGlobalErrors());
  }

  /**
   * {@inheritDoc}
   */
  public List<String> getSuccessfulNodes()
  {
    List<String> nodes = new ArrayList<String>();
    for (FixupResultImpl result : m_nodeResults.values())
    {
      if (result.getStatus() == FixupStatus.SUCCESSFUL || result.getStatus() == FixupStatus.WARNING)
      {
        nodes.add(result.getNode());
      }
    }
    return nodes;
  }

  /**
   * {@inheritDoc}
   */
  public List<String> getFailedNodes()
  {
    List<String> nodes = new ArrayList<String>();
    for (FixupResultImpl result : m_nodeResults.values())
    {
      if (result.getStatus() == FixupStatus.FAILED || result.getStatus() == FixupStatus.ERROR)
      {
        nodes.add(result.getNode());
      }
    }
    return nodes;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasNodeResults()
  {
    return !m_nodeResults.isEmpty();
  }

  /**
   * {@inheritDoc} A participating node that has no result yet gets a result of unknown status.
   */
  public FixupResult getResult(String node)
    throws InvalidFixupNodeException, NodeResultsUnavailableException
  {
    if (!hasNodeResults())
    {
      throw new NodeResultsUnavailableException(s_msgBundle.getMessage("7503", false));
    }
    checkNode(node);

    FixupResultImpl result = m_nodeResults.get(node);
    if (result == null)
    {
      result = new FixupResultImpl(node);
    }
    return result;
  }

  /**
   * Tells whether the fixup succeeded on every participating node, without errors of the whole
   * operation.
   *
   * @return true if the fixup succeeded everywhere
   */
  public boolean allSuccess()
  {
    if (m_participatingNodes.isEmpty() || !m_globalErrors.isEmpty())
    {
      return false;
    }
    for (String node : m_participatingNodes)
    {
      FixupResultImpl result = m_nodeResults.get(node);
      if (result == null || result.getStatus() != FixupStatus.SUCCESSFUL)
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Gets the errors of the whole fixup operation, not of single nodes.
   *
   * @return the list of global errors
   */
  public List<VerificationError> getGlobalErrors()
  {
    return m_globalErrors;
  }

  /**
   * {@inheritDoc}
   */
  public List<VerificationError> getErrors()
  {
    List<VerificationError> errors = new ArrayList<VerificationError>(m_globalErrors);
    for (FixupResultImpl result : m_nodeResults.values())
    {
      errors.addAll(result.getErrors());
    }
    return errors;
  }

  /**
   * Writes the overall status and the result of each node to the trace, under the given header.
   *
   * @param header the header of the trace lines
   */
  public void traceFixupResultSet(String header)
  {
    Trace.out(header + ": fixup result set of nodes " + m_participatingNodes
              + ", overall status " + getFixupOverallStatus());
    for (FixupResultImpl result : m_nodeResults.values())
    {
      Trace.out(result.traceFixupResultInfo());
    }
    for (VerificationError error : m_globalErrors)
    {
      Trace.out("global error: " + error.getErrorMessage());
    }
  }

  private void addParticipatingNode(String node)
  {
    if (node != null && !m_participatingNodes.contains(node))
    {
      m_participatingNodes.add(node);
    }
  }

  private void checkNode(String node) throws InvalidFixupNodeException
  {
    if (node == null || !m_participatingNodes.contains(node))
    {
      throw new InvalidFixupNodeException(s_gMsgBundle.getMessage("9015", true, node));
    }
  }

  private void mergeOperationResult(String node, Result result)
  {
    if (result == null)
    {
      return;
    }

    FixupStatus status;
    if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
    {
      status = FixupStatus.SUCCESSFUL;
    }
    else if (result.getStatus() == Result.VERIFICATION_WARNING)
    {
      status = FixupStatus.WARNING;
    }
    else
    {
      status = FixupStatus.FAILED;
    }

    FixupResultImpl nodeResult = m_nodeResults.get(node);
    if (nodeResult == null)
    {
      nodeResult = new FixupResultImpl(node);
      nodeResult.setStatus(status);
      m_nodeResults.put(node, nodeResult);
    }
    else if (nodeResult.getStatus() != FixupStatus.FAILED
             && nodeResult.getStatus() != FixupStatus.ERROR)
    {
      if (status != FixupStatus.SUCCESSFUL || nodeResult.getStatus() == FixupStatus.UNKNOWN)
      {
        nodeResult.setStatus(status);
      }
    }
    nodeResult.addErrors(result.getErrors());
  }
}
