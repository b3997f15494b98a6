package oracle.ops.verification.framework.engine.component;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;

/**
 * Verification component that checks that the DHCP server of the network
 * answers the address requests of the cluster ("comp dhcp").
 *
 * @see Component
 */
public class DHCPComponent extends Component
{
    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the component
     * @throws ComponentInitException if the component initialization fails
     */
    DHCPComponent(VerificationType verificationType) throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the setup checks and the tasks of the
     * component on the valid nodes.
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

        switch (m_verificationType)
        {
            case COMPONENT_DHCP_INTEGRITY:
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
        return "DHCP";
    }

    /**
     * Returns the display name of the component.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        return s_msgBundle.getMessage("8342", false);
    }
}
