package oracle.ops.verification.framework.engine.task;

/**
 * A task that gathers several tasks of its kind into one container task while the task factory builds a
 * task list.
 */
public interface ContainerTaskInterface
{
    /**
     * @return the task from which the container was created
     */
    public Task getContainerObject();

    /**
     * Completes the container after all tasks were added to it.
     *
     * @return the finished container task
     */
    public Task finalizeContainer();

    /**
     * Adds a task of the container's kind to the container.
     *
     * @param t the task to add
     * @return the container task
     */
    public Task addTaskToContainer(Task t);
}
