package oracle.ops.verification.framework.engine.component;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;

/**
 * Verification component that checks whether the nodes can be reached from
 * the source node ("comp nodereach -n node_list [-srcnode node]"). The
 * reachability of the nodes is the check itself, so the component skips the
 * common setup checks (reachability, user equivalence, destination location)
 * and runs its tasks on all the given nodes.
 *
 * @see Component
 */
public class NodeReachComponent extends Component
{
    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the component
     * @throws ComponentInitException if the component initialization fails
     */
    NodeReachComponent(VerificationType verificationType)
        throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the tasks of the component run on all the
     * given nodes.
     *
     * @return true if all the nodes are reachable
     */
    public boolean verify()
    {
        String[] nodeArr = getNodeList();
        if (nodeArr == null || nodeArr.length == 0)
        {
            Trace.out("No nodes to check the reachability of");
            return false;
        }
        setValidNodeList(nodeArr);

        switch (m_verificationType)
        {
            case COMPONENT_NODE_REACHABILITY:
                return super.verifyComponent();

            default:
                Trace.out("ERROR: Invalid Verification Type!");
                return false;
        }
    }

    /**
     * Returns the name of the component.
     *
     * @return the component name
     */
    public String getComponentName()
    {
        return "NODEREACH";
    }

    /**
     * Returns the display name of the component.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        return s_msgBundle.getMessage("8309", false);
    }
}
