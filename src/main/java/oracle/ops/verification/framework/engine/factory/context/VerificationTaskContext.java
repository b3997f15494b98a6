package oracle.ops.verification.framework.engine.factory.context;

import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;

/**
 * The data a task is created with: the nodes it runs on and the description of its executable
 * with the arguments given in the task definition.
 */
public class VerificationTaskContext
{
    private String[]       m_nodeList;
    private ExecutableInfo m_execInfo;

    /**
     * Creates a context without an executable description.
     *
     * @param nodeList the nodes the task runs on
     */
    public VerificationTaskContext(String[] nodeList)
    {
        this(nodeList, null);
    }

    /**
     * Creates a context.
     *
     * @param nodeList the nodes the task runs on
     * @param execInfo the description of the task's executable; may be null
     */
    public VerificationTaskContext(String[] nodeList, ExecutableInfo execInfo)
    {
        m_nodeList = nodeList;
        m_execInfo = execInfo;
    }

    /**
     * @return the description of the task's executable; null when there is none
     */
    public ExecutableInfo getExecInfo()
    {
        return m_execInfo;
    }

    /**
     * @param execInfo the description of the task's executable
     */
    public void setExecutableInfo(ExecutableInfo execInfo)
    {
        m_execInfo = execInfo;
    }

    /**
     * @return the nodes the task runs on
     */
    public String[] getNodeList()
    {
        return m_nodeList;
    }

    /**
     * @param nodeList the nodes the task runs on
     */
    public void setNodeList(String[] nodeList)
    {
        m_nodeList = nodeList;
    }
}
