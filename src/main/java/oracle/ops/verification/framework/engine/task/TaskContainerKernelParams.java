package oracle.ops.verification.framework.engine.task;

/**
 * Holds the TaskKernelParam checks of a task list as one task; each check is a subtask.
 */
public class TaskContainerKernelParams extends TaskCheckContainer<TaskKernelParam>
{
    /**
     * @param tasks the checks that this container holds
     */
    public TaskContainerKernelParams(TaskKernelParam[] tasks)
    {
        super(tasks);
    }

    @Override
    public String getDefaultElementName()
    {
        return s_msgBundle.getMessage("4411", false);
    }

    @Override
    public String getDefaultDescription()
    {
        return getDescriptionOfChecks("13954");
    }
}
