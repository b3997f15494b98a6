package oracle.ops.verification.framework.engine.task;

/**
 * Checks that all nodes are members of one cluster partition; the platform part
 * ({@link sTaskClusterIntegrity}) compares the node lists that the nodes report.
 */
public class TaskClusterIntegrity extends Task
{
    /**
     * @param nodeList nodes to check
     */
    public TaskClusterIntegrity(String[] nodeList)
    {
        super(nodeList);
    }

    @Override
    protected boolean performTask()
    {
        return new sTaskClusterIntegrity(this).performCheck();
    }

    @Override
    public String getTaskID()
    {
        return "CHECK_CLUSTER_INTEGRITY";
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13941", false);
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13942", false);
    }
}
