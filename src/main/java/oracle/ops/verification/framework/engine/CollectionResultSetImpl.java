package oracle.ops.verification.framework.engine;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.cluster.verification.ClusterwideCollectionUnavailableException;
import oracle.cluster.verification.CollectionResult;
import oracle.cluster.verification.CollectionResultSet;

/**
 * The result set of a data collection over several nodes: a <code>ResultSet</code> whose node results
 * carry the value collected on each node.
 *
 * @param <T> the type of the collected values
 */
public class CollectionResultSetImpl<T> extends ResultSet implements CollectionResultSet<T>
{
    private T m_clusterwideValue = null;
    private boolean m_hasClusterwideValue = false;

    /**
     * Creates an empty collection result set.
     */
    public CollectionResultSetImpl()
    {
        super();
    }

    /**
     * Adds the value collected on a node, as a successful collection result of that node.
     *
     * @param node the node
     * @param data the value collected on the node
     */
    public void addCollectedData(String node, T data)
    {
        CollectionResultImpl<T> result = new CollectionResultImpl<T>(node, Result.OPERATION_SUCCESSFUL);
        result.setCollectedData(data);
        addResult(node, result);
    }

    /**
     * Sets the value collected for the cluster as a whole.
     *
     * @param data the cluster-wide value
     */
    public void setCollectedClusterwideData(T data)
    {
        m_clusterwideValue = data;
        m_hasClusterwideValue = true;
    }

    /**
     * @return the collection results of the nodes, by node name
     */
    @SuppressWarnings("unchecked")
    public HashMap<String, CollectionResult<T>> getNodeCollectionResults()
    {
        HashMap<String, CollectionResult<T>> results = new HashMap<String, CollectionResult<T>>();
        Hashtable table = getResultTable();
        for (Iterator it = table.keySet().iterator(); it.hasNext();)
        {
            String node = (String) it.next();
            Object result = table.get(node);
            if (result instanceof CollectionResultImpl)
            {
                results.put(node, (CollectionResult<T>) result);
            }
        }
        return results;
    }

    /**
     * @return the value collected for the cluster as a whole
     * @throws ClusterwideCollectionUnavailableException if no cluster-wide value was collected
     */
    public T getCollectedClusterwideValue() throws ClusterwideCollectionUnavailableException
    {
        if (!m_hasClusterwideValue)
        {
            throw new ClusterwideCollectionUnavailableException("No cluster-wide value was collected");
        }
        return m_clusterwideValue;
    }
}
