package oracle.ops.verification.framework.engine.stage;

import java.util.List;

import oracle.cluster.verification.ParamPreReqCFSSetup;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;

/**
 * Stage that checks the nodes before ("stage -pre cfs", with the shared
 * storage given by -s) and after ("stage -post cfs", with the file system given
 * by -f) the setup of a cluster file system.
 */
public class CFSSetupStage extends Stage
{
    /** Parameters handed to the task factory for the cluster file system checks */
    private ParamPreReqCFSSetup m_param;

    /**
     * Creates the stage and initializes it.
     *
     * @param verificationMode the verification mode (pre or post setup)
     * @throws StageInitException if the stage initialization fails
     */
    CFSSetupStage(int verificationMode) throws StageInitException
    {
        super(verificationMode);
        init();
    }

    /**
     * Initializes the common stage data and the parameters of the cluster file
     * system checks.
     *
     * @throws StageInitException if the stage initialization fails
     */
    @Override
    public void init() throws StageInitException
    {
        super.init();
        Trace.out("Inside CFSSetupStage:init()...");
        if (m_verificationMode == PRE_STAGE_CHECK)
        {
            Trace.out("==== Storage for the cluster file system: "
                + CVUVariables.getValue(CVUVariableConstants.STORAGE_ID_LIST));
        }
        else
        {
            Trace.out("==== Cluster file system: "
                + CVUVariables.getValue(CVUVariableConstants.FILE_SYSTEM));
        }
        m_param = new ParamPreReqCFSSetup();
    }

    /**
     * Gets the pre-setup or post-setup tasks of the cluster file system for the
     * valid nodes and adds them to the current task set.
     */
    @Override
    protected void setTaskList() throws TaskFactoryException,
        PreReqNotSupportedException
    {
        VerificationType vfyType =
            (m_verificationMode == PRE_STAGE_CHECK) ? VerificationType.PREREQ_CFS_SETUP
                : VerificationType.POSTREQ_CFS_SETUP;
        List<Task> cfsTaskList = TaskFactory.getInstance().getTaskList(vfyType,
            getValidNodeList(), m_param, this);
        addToCurrentTaskSet(cfsTaskList.toArray(new Task[0]));
    }

    /**
     * Traces the stage results once every task has run.
     */
    @Override
    public void generateReport()
    {
        m_resultSet.traceResultSet("CFSSetupStage results");
    }
}
