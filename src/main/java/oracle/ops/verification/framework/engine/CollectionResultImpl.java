package oracle.ops.verification.framework.engine;

import oracle.cluster.verification.CollectionResult;
import oracle.cluster.verification.CollectionValueUnavailableException;

/**
 * The result of a data collection on one node: a <code>Result</code> that also carries the collected
 * value.
 *
 * @param <T> the type of the collected value
 */
public class CollectionResultImpl<T> extends Result implements CollectionResult<T>
{
    private T m_collectedData = null;
    private boolean m_hasCollectedData = false;

    /**
     * Creates the collection result of a node.
     *
     * @param node the node
     */
    public CollectionResultImpl(String node)
    {
        super(node);
    }

    /**
     * Creates the collection result of a node with the given status.
     *
     * @param node the node
     * @param status the status of the collection
     */
    public CollectionResultImpl(String node, int status)
    {
        super(node, status);
    }

    /**
     * Sets the collected value.
     *
     * @param data the collected value
     */
    public void setCollectedData(T data)
    {
        m_collectedData = data;
        m_hasCollectedData = true;
    }

    /**
     * @return the collected value
     * @throws CollectionValueUnavailableException if no value was collected
     */
    public T getCollectedValue() throws CollectionValueUnavailableException
    {
        if (!m_hasCollectedData)
        {
            throw new CollectionValueUnavailableException("No value was collected on node " + getName());
        }
        return m_collectedData;
    }
}
