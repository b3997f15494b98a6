package oracle.ops.verification.framework.engine.component;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;

/**
 * Verification component that checks the integrity of the grid plug and play
 * profile and daemon ("comp gpnp") on the nodes on which the clusterware is
 * configured.
 *
 * @see Component
 */
public class GPNPComponent extends Component
{
    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the component
     * @throws ComponentInitException if the component initialization fails
     */
    GPNPComponent(VerificationType verificationType) throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the setup checks, the check that the
     * clusterware (and not Oracle Restart) is configured, and the tasks of the
     * component on the nodes on which it is configured.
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

        // the check needs a configured cluster; only the nodes on which the
        // clusterware is configured stay valid
        if (!validateEnvironment() || !checkCRSConfiguration(validNodeArr))
        {
            return false;
        }

        switch (m_verificationType)
        {
            case COMPONENT_GPNP_INTEGRITY:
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
        return "GPNP";
    }

    /**
     * Returns the display name of the component.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        return s_msgBundle.getMessage("8334", false);
    }
}
