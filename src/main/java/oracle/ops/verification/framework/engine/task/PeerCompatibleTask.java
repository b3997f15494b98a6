package oracle.ops.verification.framework.engine.task;

import oracle.cluster.verification.VerificationException;
import oracle.ops.verification.framework.engine.ResultSet;

/**
 * A task that can compare a property of the nodes against a reference node (peer comparison).
 */
public interface PeerCompatibleTask
{
    /**
     * Performs the peer comparison of the task.
     *
     * @return the results of the comparison
     * @throws VerificationException if the comparison cannot be performed
     */
    public ResultSet performPeer() throws VerificationException;
}
