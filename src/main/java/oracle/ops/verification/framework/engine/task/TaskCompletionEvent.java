package oracle.ops.verification.framework.engine.task;

/**
 * Event sent to a <code>TaskCompletionListener</code> when a task completes.
 */
public class TaskCompletionEvent
{
    private Task m_task;
    private int m_eventID;

    /**
     * Creates the event.
     *
     * @param task the task that completed
     * @param eventID the id of the event
     */
    public TaskCompletionEvent(Task task, int eventID)
    {
        m_task = task;
        m_eventID = eventID;
    }

    /**
     * @return the task that completed
     */
    public Task getTask()
    {
        return m_task;
    }

    @Override
    public String toString()
    {
        return "TaskCompletionEvent[" + m_eventID + ", " + m_task.getClass().getName() + "]";
    }
}
