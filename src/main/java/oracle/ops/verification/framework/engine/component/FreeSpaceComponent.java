package oracle.ops.verification.framework.engine.component;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.task.TaskContainerFreeSpace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Verification component that checks the free space of the file system that
 * holds the clusterware home ("comp freespace"), against the default minimum
 * free space of the clusterware home. The health check component runs it too,
 * under its own verification type.
 *
 * @see Component
 */
public class FreeSpaceComponent extends Component
{
    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the calling check
     * @throws ComponentInitException if the component initialization fails
     */
    FreeSpaceComponent(VerificationType verificationType)
        throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the setup checks, the check of the nodes on
     * which the clusterware is configured, then the free space check of the
     * clusterware home on those nodes.
     *
     * @return true if the clusterware home has enough free space on all nodes
     */
    public boolean verify()
    {
        checkSetup();

        String[] validNodeArr = getValidNodeList();
        if (validNodeArr == null)
        {
            return false;
        }

        if (!checkCRSConfiguration(validNodeArr))
        {
            return false;
        }

        boolean haOnly = VerificationUtil.isHAConfigured()
            && !VerificationUtil.isCRSConfigured();
        String home = haOnly ? VerificationUtil.getHAHome() : VerificationUtil.getCRSHome();
        if (home == null)
        {
            return reportFailure(s_msgBundle.getMessage(haOnly ? "5307" : "5301", true));
        }

        String limit = VDMUtil.getCRSHomeDefMinSpaceAlertLog(
            VDMUtil.FreeSpaceValueType.ABSOLUTE);
        Trace.out("Minimum free space of the clusterware home " + home + ": " + limit);
        if (limit == null)
        {
            // an unset limit fails the parse below with its own message
            Trace.out("The admin data holds no minimum free space of the clusterware home");
            limit = "";
        }
        StorageSize requiredSpace;
        try
        {
            requiredSpace = StorageSize.parseStorageSize(limit);
        }
        catch (VerificationException e)
        {
            return reportFailure(e.getMessage());
        }

        TaskContainerFreeSpace freeSpaceTask =
            new TaskContainerFreeSpace(getValidNodeList());
        freeSpaceTask.addPathDetails(home, requiredSpace, requiredSpace, false,
            SeverityType.CRITICAL);
        freeSpaceTask.generateTaskFreeSpaceList();
        addToCurrentTaskSet(freeSpaceTask);

        return super.verifyComponent();
    }

    /**
     * Records a failure on all the valid nodes.
     *
     * @param errMsg the error message
     * @return false
     */
    private boolean reportFailure(String errMsg)
    {
        Trace.out(errMsg);
        m_resultSet.addResult(getValidNodeList(), 2);
        m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
        return false;
    }

    /**
     * Returns the name of the component.
     *
     * @return the component name
     */
    public String getComponentName()
    {
        return "FREESPACE";
    }

    /**
     * Returns the display name of the component.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        return s_prvgMsgBundle.getMessage("0326", false);
    }
}
