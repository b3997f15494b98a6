package oracle.ops.verification.framework.engine.task;

/**
 * Hands a task completion event on to two listeners, so that any number of listeners can wait on
 * one task through its single listener field: each add wraps the listeners registered so far and
 * the new one.
 */
public class TaskCompletionEventMulticaster implements TaskCompletionListener
{
    private final TaskCompletionListener m_first;
    private final TaskCompletionListener m_second;

    private TaskCompletionEventMulticaster(TaskCompletionListener first,
                                           TaskCompletionListener second)
    {
        m_first = first;
        m_second = second;
    }

    /**
     * Adds a listener to the listeners registered so far.
     *
     * @param registered the listeners registered so far, or null
     * @param added the listener to add, or null
     * @return the listener to register in their place
     */
    public static TaskCompletionListener add(TaskCompletionListener registered,
                                             TaskCompletionListener added)
    {
        if (registered == null)
        {
            return added;
        }
        if (added == null)
        {
            return registered;
        }
        return new TaskCompletionEventMulticaster(registered, added);
    }

    /**
     * Tells both listeners that the task completed.
     *
     * @param e the completion event
     */
    public void taskCompleted(TaskCompletionEvent e)
    {
        m_first.taskCompleted(e);
        m_second.taskCompleted(e);
    }
}
