package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationTask;

/**
 * Holds checks of one kind of a task list as one task; each check is a subtask.
 *
 * @param <T> the kind of the checks
 */
public abstract class TaskCheckContainer<T extends Task> extends Task
{
    private List<T> m_subTaskList = new ArrayList<T>();

    /**
     * @param tasks the checks that this container holds
     */
    protected TaskCheckContainer(T[] tasks)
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
        for (T task : m_subTaskList)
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

    /**
     * The description of the container: the message with the element names of its checks.
     *
     * @param msgId the message, in the PRVG bundle, that takes the list of names
     * @return the description
     */
    protected String getDescriptionOfChecks(String msgId)
    {
        List<String> names = new ArrayList<String>();
        for (T task : m_subTaskList)
        {
            names.add(task.getElementName());
        }
        return s_gMsgBundle.getMessage(msgId, false, new String[] { names.toString() });
    }
}
