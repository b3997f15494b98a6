package oracle.ops.verification.framework.engine.stage;

import java.util.List;

import oracle.cluster.verification.ParamPreReqHWOSSetup;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;

/**
 * Stage that checks the nodes after the hardware and operating system setup
 * ("stage -post hwos"). The stage has post-setup checks only: the command
 * syntax offers no pre-setup form of it, and the task list is always the one of
 * POSTREQ_HWOS_SETUP.
 */
public class HWOSSetupStage extends Stage
{
    /** Parameters handed to the task factory for the hardware and OS checks */
    private ParamPreReqHWOSSetup m_param;

    /**
     * Creates the stage and initializes it.
     *
     * @param verificationMode the verification mode (pre or post setup)
     * @throws StageInitException if the stage initialization fails
     */
    HWOSSetupStage(int verificationMode) throws StageInitException
    {
        super(verificationMode);
        init();
    }

    /**
     * Initializes the common stage data and the parameters of the hardware and
     * OS setup checks.
     *
     * @throws StageInitException if the stage initialization fails
     */
    @Override
    public void init() throws StageInitException
    {
        super.init();
        Trace.out("Inside HWOSSetupStage:init()...");
        m_param = new ParamPreReqHWOSSetup();
    }

    /**
     * Gets the tasks of the hardware and operating system post-setup checks for
     * the valid nodes and adds them to the current task set.
     */
    @Override
    protected void setTaskList() throws TaskFactoryException,
        PreReqNotSupportedException
    {
        if (m_verificationMode != POST_STAGE_CHECK)
        {
            Trace.out("HWOSSetupStage has post-setup checks only; mode "
                + m_verificationMode + " runs them as well");
        }
        List<Task> hwosTaskList = TaskFactory.getInstance().getTaskList(
            VerificationType.POSTREQ_HWOS_SETUP, getValidNodeList(), m_param,
            this);
        addToCurrentTaskSet(hwosTaskList.toArray(new Task[0]));
    }

    /**
     * Traces the stage results once every task has run.
     */
    @Override
    public void generateReport()
    {
        m_resultSet.traceResultSet("HWOSSetupStage results");
    }
}
