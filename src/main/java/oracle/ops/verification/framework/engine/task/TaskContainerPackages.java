package oracle.ops.verification.framework.engine.task;

/**
 * Holds the TaskPackage checks of a task list as one task; each check is a subtask.
 */
public class TaskContainerPackages extends TaskCheckContainer<TaskPackage>
{
    /**
     * @param tasks the checks that this container holds
     */
    public TaskContainerPackages(TaskPackage[] tasks)
    {
        super(tasks);
    }

    @Override
    public String getDefaultElementName()
    {
        return s_msgBundle.getMessage("4415", false);
    }

    @Override
    public String getDefaultDescription()
    {
        return getDescriptionOfChecks("13955");
    }
}
