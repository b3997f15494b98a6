package oracle.ops.verification.framework.engine.component;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;

/**
 * Verification component that checks the grid naming service ("comp gns").
 * With -precrsinst the GNS domain and address given are checked before the
 * clusterware is installed; with -postcrsinst the configured GNS is checked on
 * the nodes on which the clusterware is configured.
 *
 * @see Component
 */
public class GNSComponent extends Component
{
    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the component
     * @throws ComponentInitException if the component initialization fails
     */
    GNSComponent(VerificationType verificationType) throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the setup checks, after an installation the
     * check of the nodes on which the clusterware is configured, then the
     * tasks of the component.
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

        if (m_paramMgr.checkArgGnsPreCrsinst()
            && CVUVariables.getValue(CVUVariableConstants.USE_SHARED_GNS) == null)
        {
            // a client data file names a shared GNS; a domain and VIP a new one
            CVUVariables.setValue(CVUVariableConstants.USE_SHARED_GNS,
                Boolean.toString(m_paramMgr.isGNSClientDataSpecified()));
        }

        if (m_paramMgr.checkArgGnsPostCrsinst())
        {
            // the configured GNS needs a configured cluster
            if (!validateEnvironment() || !checkCRSConfiguration(validNodeArr))
            {
                return false;
            }
        }

        switch (m_verificationType)
        {
            case COMPONENT_GNS_INTEGRITY:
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
        return "GNS";
    }

    /**
     * Returns the display name of the component.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        return s_msgBundle.getMessage("8333", false);
    }
}
