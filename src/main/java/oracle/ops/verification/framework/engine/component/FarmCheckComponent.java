package oracle.ops.verification.framework.engine.component;

import java.util.List;

import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;

/**
 * Verification component that checks the configuration of the whole farm
 * ("comp farmcheck"): the farm health checks (interconnect, SCAN, VIP subnets,
 * shared storage) on the valid nodes.
 *
 * @see Component
 */
public class FarmCheckComponent extends Component
{
    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the component
     * @throws ComponentInitException if the component initialization fails
     */
    FarmCheckComponent(VerificationType verificationType)
        throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the setup checks, then the farm health tasks
     * on the valid nodes.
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
            case COMPONENT_FARM_CHECK:
                try
                {
                    // the farm checks are the tasks of the farm health type
                    List<Task> farmTaskList = TaskFactory.getInstance().getTaskList(
                        VerificationType.PREREQ_FARM_HEALTH, validNodeArr);
                    addToCurrentTaskSet(farmTaskList);
                }
                catch (TaskFactoryException e)
                {
                    return reportFailure(validNodeArr, e.getMessage());
                }
                catch (PreReqNotSupportedException e)
                {
                    return reportFailure(validNodeArr, e.getMessage());
                }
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
        return "FARMCHECK";
    }

    /**
     * Returns the display name of the component.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        return s_prvgMsgBundle.getMessage("0275", false);
    }
}
