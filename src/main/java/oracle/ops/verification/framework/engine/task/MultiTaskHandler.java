package oracle.ops.verification.framework.engine.task;

import java.util.Vector;

/**
 * A handler (stage or component) that runs a set of tasks and is called back when a task ends.
 */
public interface MultiTaskHandler
{
    /**
     * @return the set of tasks waiting to be performed
     */
    public Vector getCurrentTaskSet();

    /**
     * Adds a task to the set of tasks to perform.
     *
     * @param task the task
     */
    public void addToCurrentTaskSet(Task task);

    /**
     * Adds tasks to the set of tasks to perform.
     *
     * @param taskArr the tasks
     */
    public void addToCurrentTaskSet(Task[] taskArr);

    /**
     * Removes a performed task from the set of tasks to perform.
     *
     * @param task the task
     */
    public void removeFromCurrentTaskSet(Task task);

    /**
     * Called when a task fails.
     *
     * @param task the task
     * @return false to stop the verification
     */
    public boolean actionOnTaskError(Task task);

    /**
     * Called when a task completes.
     *
     * @param task the task
     * @return false to stop the verification
     */
    public boolean actionOnTaskCompletion(Task task);
}
