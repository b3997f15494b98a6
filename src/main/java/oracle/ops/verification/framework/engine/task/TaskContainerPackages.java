package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationTask;

/**
 * Holds the TaskPackage checks of a task list as one task; each check is a subtask.
 */
public class TaskContainerPackages extends Task
{
    private List<TaskPackage> m_subTaskList = new ArrayList<TaskPackage>();

    /**
     * @param tasks the checks that this container holds
     */
    public TaskContainerPackages(TaskPackage[] tasks)
    {
        super();
        m_subTaskList.addAll(Arrays.asList(tasks));
    }

    /**
     * Runs every check that the container holds and gathers their results.
     */
    @Override
    protected boolean performTask()
    {
        boolean allPassed = true;
        for (TaskPackage task : m_subTaskList)
        {
            addChildTask(task);
            if (!task.perform())
            {
                allPassed = false;
            }
            m_resultSet.uploadResultSet(task.getResultSet());
        }
        return allPassed;
    }

    @Override
    public boolean hasSubtasks()
    {
        return !m_subTaskList.isEmpty();
    }

    @Override
    public List<VerificationTask> getSubtasks() throws SubtasksUnavailableException
    {
        if (m_subTaskList.isEmpty())
        {
            throw new SubtasksUnavailableException(s_msgBundle.getMessage("7504", false));
        }
        return new ArrayList<VerificationTask>(m_subTaskList);
    }

    @Override
    public String getDefaultElementName()
    {
        return s_msgBundle.getMessage("4415", false);
    }

    @Override
    public String getDefaultDescription()
    {
        List<String> names = new ArrayList<String>();
        for (TaskPackage task : m_subTaskList)
        {
            names.add(task.getElementName());
        }
        return s_gMsgBundle.getMessage("13955", false, new String[] { names.toString() });
    }
}
