package oracle.ops.verification.framework.engine.task;

/**
 * Listener that is told when a task it waits for has completed.
 */
public interface TaskCompletionListener
{
    /**
     * Called when a task has completed.
     *
     * @param e the completion event
     */
    public void taskCompleted(TaskCompletionEvent e);
}
