package oracle.ops.verification.framework.engine.component;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Verification component that checks the integrity of Oracle Restart, the
 * single-node high availability stack ("comp ha"), on the local node.
 *
 * @see Component
 */
public class HAComponent extends Component
{
    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the component
     * @throws ComponentInitException if the component initialization fails
     */
    HAComponent(VerificationType verificationType) throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the setup checks, the check that Oracle
     * Restart is configured, then the tasks of the component on the local
     * node.
     *
     * @return true if Oracle Restart is sound
     */
    public boolean verify()
    {
        checkSetup();

        String[] validNodeArr = getValidNodeList();
        if (validNodeArr == null)
        {
            return false;
        }

        if (!VerificationUtil.isHAConfigured())
        {
            String errMsg = s_msgBundle.getMessage("5307", true);
            Trace.out(errMsg);
            m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
            m_resultSet.addResult(validNodeArr, 2);
            printStopMessage(errMsg);
            return false;
        }

        // Oracle Restart serves the local node alone
        setValidNodeList(new String[] { VerificationUtil.getLocalNode() });

        switch (m_verificationType)
        {
            case COMPONENT_HA_INTEGRITY:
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
        return "HA";
    }

    /**
     * Returns the display name of the component.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        return s_msgBundle.getMessage("8324", false);
    }
}
