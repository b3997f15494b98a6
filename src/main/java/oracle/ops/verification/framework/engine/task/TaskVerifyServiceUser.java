package oracle.ops.verification.framework.engine.task;

import oracle.cluster.winsecurity.Credentials;

/**
 * Checks the user that the services run as; the platform part ({@link sTaskVerifyServiceUser})
 * does the checks and fills this task's results.
 */
public class TaskVerifyServiceUser extends Task
{
    private Credentials m_credentials;
    private boolean m_isPostDBInst;

    /**
     * @param nodeList     nodes to check
     * @param credentials  the service user's credentials
     * @param isPostDBInst whether the checks after a database install also run
     */
    public TaskVerifyServiceUser(String[] nodeList, Credentials credentials, boolean isPostDBInst)
    {
        super(nodeList);
        m_credentials = credentials;
        m_isPostDBInst = isPostDBInst;
    }

    @Override
    protected boolean performTask()
    {
        sTaskVerifyServiceUser sTask = new sTaskVerifyServiceUser(m_nodeList, m_credentials,
                                                                  m_resultSet, m_isPostDBInst);
        sTask.setChildTaskLevel(getChildTaskLevel());
        return sTask.performTask();
    }

    @Override
    public String getTaskID()
    {
        return "CHECK_SERVICE_USER";
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("4501", false);
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("4502", false);
    }
}
