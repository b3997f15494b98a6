package oracle.ops.verification.framework.engine.stage;

import java.util.List;

import oracle.cluster.verification.ParamPreReqUSMConfig;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Stage that checks the nodes before ("stage -pre acfscfg") and after
 * ("stage -post acfscfg") the configuration of the ASM cluster file system.
 * The file system needs the clusterware, so only the nodes on which the
 * clusterware is configured stay valid.
 */
public class USMConfigStage extends Stage
{
    /** Parameters handed to the task factory for the ACFS configuration checks */
    private ParamPreReqUSMConfig m_param;

    /**
     * Creates the stage and initializes it.
     *
     * @param verificationMode the verification mode (pre or post setup)
     * @throws StageInitException if the stage initialization fails
     */
    USMConfigStage(int verificationMode) throws StageInitException
    {
        super(verificationMode);
        init();
    }

    /**
     * Initializes the common stage data and the parameters of the ACFS
     * configuration checks.
     *
     * @throws StageInitException if the stage initialization fails
     */
    @Override
    public void init() throws StageInitException
    {
        super.init();
        Trace.out("Inside USMConfigStage:init()...");
        m_param = new ParamPreReqUSMConfig();
        m_param.setRelease(VerificationUtil.getRequestedRelease());
    }

    /**
     * Runs the common setup checks and keeps as valid only the nodes on which
     * the clusterware is configured.
     *
     * @return true if every requested node stays valid
     */
    @Override
    protected boolean checkSetup()
    {
        super.checkSetup();
        String[] validNodes = getValidNodeList();
        if (validNodes == null || validNodes.length == 0)
        {
            return false;
        }
        if (!checkCRSConfiguration(validNodes))
        {
            setValidNodeList(null);
            return false;
        }
        return getValidNodeList().length == getNodeList().length;
    }

    /**
     * Gets the pre-configuration or post-configuration tasks of the ASM
     * cluster file system for the valid nodes and adds them to the current
     * task set.
     */
    @Override
    protected void setTaskList() throws TaskFactoryException,
        PreReqNotSupportedException
    {
        VerificationType vfyType =
            (m_verificationMode == PRE_STAGE_CHECK) ? VerificationType.PREREQ_USM_CONFIG
                : VerificationType.POSTREQ_USM_CONFIG;
        List<Task> usmTaskList = TaskFactory.getInstance().getTaskList(vfyType,
            getValidNodeList(), m_param, this);
        addToCurrentTaskSet(usmTaskList.toArray(new Task[0]));
    }

    /**
     * Traces the stage results once every task has run.
     */
    @Override
    public void generateReport()
    {
        m_resultSet.traceResultSet("USMConfigStage results");
    }
}
