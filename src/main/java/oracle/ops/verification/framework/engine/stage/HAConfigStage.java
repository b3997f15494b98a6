package oracle.ops.verification.framework.engine.stage;

import java.util.List;

import oracle.cluster.verification.ParamPreReqHAConfig;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Stage that checks the local node before ("stage -pre hacfg") and after
 * ("stage -post hacfg") the configuration of Oracle Restart, the single-node
 * high availability stack. The stage works on the local node only.
 */
public class HAConfigStage extends Stage
{
    /** Parameters handed to the task factory for the pre-configuration checks */
    private ParamPreReqHAConfig m_param;

    /**
     * Creates the stage and initializes it.
     *
     * @param verificationMode the verification mode (pre or post setup)
     * @throws StageInitException if the stage initialization fails
     */
    HAConfigStage(int verificationMode) throws StageInitException
    {
        super(verificationMode);
        init();
    }

    /**
     * Initializes the common stage data, limits the node list to the local
     * node and, in pre-setup mode, creates the parameters of the checks.
     *
     * @throws StageInitException if the stage initialization fails
     */
    @Override
    public void init() throws StageInitException
    {
        super.init();
        Trace.out("Inside HAConfigStage:init()...");
        m_nodeList = new String[] { VerificationUtil.getLocalNode() };
        if (m_verificationMode == PRE_STAGE_CHECK)
        {
            m_param = new ParamPreReqHAConfig();
        }
    }

    /**
     * Runs the common setup checks on the local node without the user
     * equivalence check, and in post-setup mode makes sure that Oracle Restart
     * is configured.
     *
     * @return true if the setup allows the verification on the local node
     */
    @Override
    protected boolean checkSetup()
    {
        setExcludeUserEquiv(true);
        super.checkSetup();

        if (m_validNodeList == null || m_validNodeList.length == 0)
        {
            return false;
        }

        if (m_verificationMode != PRE_STAGE_CHECK)
        {
            // post-setup checks need the Oracle Restart home
            if (!VerificationUtil.isHAConfigured()
                || VerificationUtil.getHAHome() == null)
            {
                String errMsg = s_msgBundle.getMessage("5307", true);
                Trace.out(errMsg);
                m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                m_resultSet.addResult(m_validNodeList, 2);
                printStopMessage(errMsg);
                setValidNodeList(null);
                return false;
            }
        }
        return true;
    }

    /**
     * Gets the pre-configuration or post-configuration tasks of Oracle Restart
     * for the local node and adds them to the current task set.
     */
    @Override
    protected void setTaskList() throws TaskFactoryException,
        PreReqNotSupportedException
    {
        List<Task> haTaskList;
        if (m_verificationMode == PRE_STAGE_CHECK)
        {
            haTaskList = TaskFactory.getInstance().getTaskList(
                VerificationType.PREREQ_SI_HA_CONFIG, getValidNodeList(),
                m_param, this);
        }
        else
        {
            haTaskList = TaskFactory.getInstance().getTaskList(
                VerificationType.POSTREQ_SI_HA_CONFIG, getValidNodeList(), null,
                this);
        }
        addToCurrentTaskSet(haTaskList.toArray(new Task[0]));
    }

    /**
     * Traces the stage results once every task has run.
     */
    @Override
    public void generateReport()
    {
        m_resultSet.traceResultSet("HAConfigStage results");
    }
}
