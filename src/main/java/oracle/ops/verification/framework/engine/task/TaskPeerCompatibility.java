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

    /**
     * Tells whether a node's value of the compared property, as the peer
     * check gathered it, matches the value of the reference node. The tasks
     * that compare otherwise than by equal values override it.
     *
     * @param nodeValue the value of the node
     * @param referenceNodeValue the value of the reference node
     * @return true if the node's value matches
     */
    public boolean matchesReferenceNode(Object nodeValue, Object referenceNodeValue)
    {
        return String.valueOf(nodeValue).equals(String.valueOf(referenceNodeValue));
    }
}
