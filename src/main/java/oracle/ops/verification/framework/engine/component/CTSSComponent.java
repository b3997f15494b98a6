package oracle.ops.verification.framework.engine.component;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;

/**
 * Verification component that checks the clock synchronization across the
 * cluster nodes ("comp clocksync"): the cluster time synchronization service
 * or, with -noctss, the network time protocol.
 *
 * @see Component
 */
public class CTSSComponent extends Component
{
    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the component
     * @throws ComponentInitException if the component initialization fails
     */
    CTSSComponent(VerificationType verificationType) throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the setup checks, the check that the
     * clusterware (and not Oracle Restart) is configured unless -noctss is
     * given, and the tasks of the component on the valid nodes.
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

        // the check needs a configured cluster, unless -noctss asks for the
        // network time protocol checks alone; only the nodes on which the
        // clusterware is configured stay valid
        if (!m_paramMgr.checkArgNoCtss()
            && (!validateEnvironment() || !checkCRSConfiguration(validNodeArr)))
        {
            return false;
        }

        switch (m_verificationType)
        {
            case COMPONENT_CTSS_INTEGRITY:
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
        return "CTSS";
    }

    /**
     * Returns the display name of the component.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        return s_msgBundle.getMessage("8338", false);
    }
}
