package oracle.ops.verification.framework.engine.factory.context;

import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;

/**
 * The data a pluggable task is created with: besides the nodes and the executable description,
 * the parameters of its messages and whether it belongs to the darwin checks.
 */
public class PluggableTaskContext extends VerificationTaskContext
{
    private String[] m_idMsgParams;
    private boolean  m_isDarwin;

    /**
     * Creates a context without nodes; the nodes are set later with setNodeList.
     *
     * @param execInfo the description of the task's executable
     * @param idMsgParams the parameters of the task's messages; may be null
     * @param isDarwin true for a darwin check
     */
    public PluggableTaskContext(ExecutableInfo execInfo, String[] idMsgParams, boolean isDarwin)
    {
        this(execInfo, null, idMsgParams, isDarwin);
    }

    /**
     * Creates a context.
     *
     * @param execInfo the description of the task's executable
     * @param nodeList the nodes the task runs on
     * @param idMsgParams the parameters of the task's messages; may be null
     * @param isDarwin true for a darwin check
     */
    public PluggableTaskContext(ExecutableInfo execInfo, String[] nodeList, String[] idMsgParams,
                                boolean isDarwin)
    {
        super(nodeList, execInfo);
        m_idMsgParams = idMsgParams;
        m_isDarwin = isDarwin;
    }

    /**
     * @return the parameters of the task's messages; null when there are none
     */
    public String[] getIdMsgParams()
    {
        return m_idMsgParams;
    }

    /**
     * @param idMsgParams the parameters of the task's messages
     */
    public void setIdMsgParams(String[] idMsgParams)
    {
        m_idMsgParams = idMsgParams;
    }

    /**
     * @return true for a darwin check
     */
    public boolean isDarwin()
    {
        return m_isDarwin;
    }
}
