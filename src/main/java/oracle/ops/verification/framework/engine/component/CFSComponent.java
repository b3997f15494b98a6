package oracle.ops.verification.framework.engine.component;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;

/**
 * Verification component that checks the integrity of the cluster file system
 * given by -f ("comp cfs -f file_system") on the valid nodes.
 *
 * @see Component
 */
public class CFSComponent extends Component
{
    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the component
     * @throws ComponentInitException if the component initialization fails
     */
    CFSComponent(VerificationType verificationType) throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the setup checks, then the integrity check
     * of the file system on the valid nodes.
     *
     * @return true if the file system is sound on all nodes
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
            case COMPONENT_CFS_INTEGRITY:
                String fileSystem =
                    CVUVariables.getValue(CVUVariableConstants.FILE_SYSTEM);
                Trace.out("==== ParamManager reports file system as: " + fileSystem);
                addToCurrentTaskSet(new TaskCFSIntegrity(validNodeArr, fileSystem));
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
        return "CFS";
    }

    /**
     * Returns the display name of the component.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        return s_msgBundle.getMessage("8312", false);
    }
}
