package oracle.ops.verification.framework.engine.component;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;

/**
 * Verification component that checks the integrity of the Oracle Local
 * Registry ("comp olr") on the nodes on which the clusterware is configured,
 * or on the local node with Oracle Restart.
 *
 * @see Component
 */
public class OLRComponent extends Component
{
    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the component
     * @throws ComponentInitException if the component initialization fails
     */
    OLRComponent(VerificationType verificationType) throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the setup checks, the check of the
     * nodes on which the clusterware is configured, and the tasks of the
     * component on those nodes.
     *
     * @return true if the verification succeeded on all nodes
     */
    public boolean verify()
    {
        checkSetup();

        String[] validNodeArr = getValidNodeList();
        if (validNodeArr == null)
        {
            return false;
        }

        // only the nodes on which the clusterware is configured stay valid; with
        // Oracle Restart the local node alone
        if (!checkCRSConfiguration(validNodeArr))
        {
            return false;
        }

        switch (m_verificationType)
        {
            case COMPONENT_OLR_INTEGRITY:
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
        return "OLR";
    }

    /**
     * Returns the display name of the component.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        return s_msgBundle.getMessage("8323", false);
    }
}
