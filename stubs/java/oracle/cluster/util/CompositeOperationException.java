/*
 * Stand-in for oracle.cluster.util.CompositeOperationException of the cluster
 * management libraries: an operation on several nodes (or other parts) failed
 * on some of them; it holds the outcome of each part.
 */
package oracle.cluster.util;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * The outcome of each part of an operation that failed on some parts.
 */
public class CompositeOperationException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * The outcome of one part.
   */
  public enum Status
  {
    /** The part succeeded. */
    SUCCESS,
    /** The part failed. */
    FAILURE
  }

  private final Map<Object, Status> m_status = new LinkedHashMap<Object, Status>();
  private final Map<Object, Exception> m_exceptions = new LinkedHashMap<Object, Exception>();
  private final Map<Object, NativeResult> m_results = new LinkedHashMap<Object, NativeResult>();

  /**
   * @param message what went wrong
   */
  public CompositeOperationException(String message)
  {
    super(message);
  }

  /**
   * Records a part that succeeded.
   *
   * @param id the part, such as a node name
   * @param result its result; may be null
   */
  public void addSuccess(Object id, NativeResult result)
  {
    m_status.put(id, Status.SUCCESS);
    m_results.put(id, result);
  }

  /**
   * Records a part that failed.
   *
   * @param id the part, such as a node name
   * @param cause why it failed
   */
  public void addFailure(Object id, Exception cause)
  {
    m_status.put(id, Status.FAILURE);
    m_exceptions.put(id, cause);
  }

  /**
   * @return the parts of the operation
   */
  public Set<Object> getOperationIdentifier()
  {
    return new LinkedHashSet<Object>(m_status.keySet());
  }

  private void check(Object id) throws NoSuchIdentifierException
  {
    if (!m_status.containsKey(id))
    {
      throw new NoSuchIdentifierException("No outcome is held for \"" + id + "\"");
    }
  }

  /**
   * @param id a part
   * @return its outcome
   * @throws NoSuchIdentifierException when the part is not held
   */
  public Status getStatus(Object id) throws NoSuchIdentifierException
  {
    check(id);
    return m_status.get(id);
  }

  /**
   * @param id a part
   * @return the fault of a failed part, or null
   * @throws NoSuchIdentifierException when the part is not held
   */
  public Exception getException(Object id) throws NoSuchIdentifierException
  {
    check(id);
    return m_exceptions.get(id);
  }

  /**
   * @param id a part
   * @return the result of a part that succeeded, or null
   * @throws NoSuchIdentifierException when the part is not held
   */
  public NativeResult getNativeResult(Object id) throws NoSuchIdentifierException
  {
    check(id);
    return m_results.get(id);
  }
}
