package oracle.ops.verification.framework.engine.task;

import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;

/**
 * Base of the tasks whose per-node values can also be compared between peer nodes
 * ({@link PeerCompatibleTask}). Such a task names the property it compares for display.
 */
public abstract class TaskPeerCompatibility extends Task
{
    /**
     * Creates the task without a node list; the node list is set later.
     */
    public TaskPeerCompatibility()
    {
        super();
    }

    /**
     * Creates the task from its verification context.
     *
     * @param ctx verification context that holds the node list
     */
    public TaskPeerCompatibility(VerificationTaskContext ctx)
    {
        super(ctx);
    }

    /**
     * @return the name of the compared property as it is displayed
     */
    public abstract String getElementDisplayName();
}
