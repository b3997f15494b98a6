package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * A task without checks of its own. It stands for a sub-check that another task, stage or component has
 * already carried out: it carries the name of that sub-check and the results that were gathered for it, so
 * that the report shows the sub-check as a task of its own ("Verifying ...", per-node status, errors).
 */
public class TaskAnonymousProxy extends Task
{
    /** The name under which the sub-check is reported. */
    private String m_proxyName;

    /** The results that the next run of this task reports. */
    private ResultSet m_proxyResultSet;

    /**
     * Creates a proxy that is reported under the given name and runs on no nodes.
     *
     * @param proxyName name under which the task is reported
     */
    public TaskAnonymousProxy(String proxyName)
    {
        this(proxyName, null, null, null);
    }

    /**
     * Creates a proxy for the given nodes without a parent task.
     *
     * @param proxyName name under which the task is reported
     * @param nodeList  nodes that the sub-check ran on
     */
    public TaskAnonymousProxy(String proxyName, String[] nodeList)
    {
        this(proxyName, nodeList, null, null);
    }

    /**
     * Creates a proxy for the given nodes as a child of the given task. The results are handed over
     * later through {@link #performAnonymousTask(ResultSet)}.
     *
     * @param proxyName  name under which the task is reported
     * @param nodeList   nodes that the sub-check ran on
     * @param parentTask task that carried out the sub-check, or null
     */
    public TaskAnonymousProxy(String proxyName, String[] nodeList, Task parentTask)
    {
        this(proxyName, nodeList, parentTask, null);
    }

    /**
     * Creates a proxy for the given nodes as a child of the given task, with the results of the
     * sub-check that {@link #perform()} reports.
     *
     * @param proxyName  name under which the task is reported
     * @param nodeList   nodes that the sub-check ran on
     * @param parentTask task that carried out the sub-check, or null
     * @param resultSet  results of the sub-check, or null
     */
    public TaskAnonymousProxy(String proxyName, String[] nodeList, Task parentTask,
                              ResultSet resultSet)
    {
        super(nodeList);
        m_proxyName = proxyName;
        m_proxyResultSet = resultSet;
        setElementName(proxyName);

        if (parentTask != null)
        {
            // the proxy is reported one level below the task that ran the sub-check
            setParentTask(parentTask);
            parentTask.addChildTask(this);
        }
        Trace.out("Created anonymous task '" + proxyName + "' for nodes '"
                  + VerificationUtil.strArr2List(nodeList) + "'");
    }

    /**
     * Reports the given results of the sub-check as the results of this task.
     *
     * @param resultSet results of the sub-check
     * @return true if the sub-check succeeded on all its nodes
     */
    public boolean performAnonymousTask(ResultSet resultSet)
    {
        m_proxyResultSet = resultSet;
        return perform();
    }

    /**
     * Takes over the results handed to this proxy.
     *
     * @return true if the results show success on all nodes
     */
    @Override
    protected boolean performTask()
    {
        if (m_proxyResultSet == null)
        {
            Trace.out("No results were handed to the anonymous task '" + m_proxyName + "'");
            return m_resultSet.allSuccess();
        }

        // copy, so that the caller may reuse or clear its result set afterwards
        m_resultSet.addResultSetData(m_proxyResultSet);
        return m_resultSet.allSuccess();
    }

    @Override
    public String getDefaultElementName()
    {
        return m_proxyName;
    }

    @Override
    public String getDefaultDescription()
    {
        return m_proxyName;
    }
}
