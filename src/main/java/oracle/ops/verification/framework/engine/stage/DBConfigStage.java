package oracle.ops.verification.framework.engine.stage;

import java.util.List;

import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.ParamPreReqDBConfig;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAnonymousProxy;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Stage that checks the nodes before ("stage -pre dbcfg") and after the
 * configuration of a database in the Oracle home given by -d. init() checks
 * the home and gathers it with the inventory group and release into a
 * ParamPreReqDBConfig, and setTaskList() hands that object to TaskFactory.
 */
public class DBConfigStage extends Stage
{
    /** Parameters handed to the task factory for the database configuration checks */
    private ParamPreReqDBConfig m_param;

    /** The Oracle home of the database */
    private String m_oracleHome;

    /**
     * Creates the stage and initializes it.
     *
     * @param verificationMode the verification mode (pre or post setup)
     * @throws StageInitException if the stage initialization fails
     */
    DBConfigStage(int verificationMode) throws StageInitException
    {
        super(verificationMode);
        init();
    }

    /**
     * Initializes the common stage data, checks the Oracle home and creates
     * the parameters of the database configuration checks.
     *
     * @throws StageInitException if the stage initialization fails or the
     *             Oracle home is not a directory
     */
    @Override
    public void init() throws StageInitException
    {
        super.init();
        Trace.out("Inside DBConfigStage:init()...");

        m_oracleHome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
        Trace.out("==== ParamManager reports Oracle Home as: " + m_oracleHome);
        try
        {
            Assert.assertDir(m_oracleHome);
        }
        catch (InvalidPathException ipe)
        {
            Trace.out(ipe);
            throw new StageInitException(s_msgBundle.getMessage("0006", true,
                new String[] { m_oracleHome })
                + LSEP + ipe.getMessage());
        }

        m_param = new ParamPreReqDBConfig(m_oracleHome);
        m_param.setOraInv(VerificationUtil.getOraInventoryGroup());
        m_param.setRelease(VerificationUtil.getRequestedRelease());
    }

    /**
     * Runs the common setup checks and keeps as valid only the nodes on which
     * the clusterware is installed; with Oracle Restart the local node alone.
     *
     * @return true if every requested node stays valid
     */
    @Override
    protected boolean checkSetup()
    {
        super.checkSetup();
        String[] validNodesPreCRSchk = getValidNodeList();
        if (validNodesPreCRSchk == null || validNodesPreCRSchk.length == 0)
        {
            return false;
        }

        String[] nodesWithCRSinstall;
        ResultSet crsResultSet = new ResultSet();
        if (VerificationUtil.isHAConfigured())
        {
            nodesWithCRSinstall = new String[] { VerificationUtil.getLocalNode() };
        }
        else
        {
            nodesWithCRSinstall = VerificationUtil.getNodesWithCRSInstall(
                validNodesPreCRSchk, crsResultSet);
        }

        if (nodesWithCRSinstall == null || nodesWithCRSinstall.length == 0)
        {
            Task crsTask = new TaskAnonymousProxy(
                s_msgBundle.getMessage("9954", false), validNodesPreCRSchk, null,
                crsResultSet);
            crsTask.perform();
            m_taskReportList.add(crsTask);
            m_resultSet.uploadResultSet(crsResultSet);
            setValidNodeList(null);
            ReportUtil.processAlert(s_msgBundle.getMessage("4037", true) + LSEP
                + s_msgBundle.getMessage("0007", false) + LSEP);
            return false;
        }

        if (nodesWithCRSinstall.length != validNodesPreCRSchk.length)
        {
            Task crsTask = new TaskAnonymousProxy(
                s_msgBundle.getMessage("9954", false), validNodesPreCRSchk, null,
                crsResultSet);
            crsTask.perform();
            m_taskReportList.add(crsTask);
            m_resultSet.uploadResultSet(crsResultSet);
            ReportUtil.processAlert(s_msgBundle.getMessage("0008", false) + " "
                + VerificationUtil.strArr2List(nodesWithCRSinstall, ", ") + LSEP);
        }
        setValidNodeList(nodesWithCRSinstall);
        return nodesWithCRSinstall.length == getNodeList().length;
    }

    /**
     * Gets the pre-configuration or post-configuration tasks of the database
     * for the valid nodes and adds them to the current task set.
     */
    @Override
    protected void setTaskList() throws TaskFactoryException,
        PreReqNotSupportedException
    {
        VerificationType vfyType =
            (m_verificationMode == PRE_STAGE_CHECK) ? VerificationType.PREREQ_DB_CONFIG
                : VerificationType.POSTREQ_DB_CONFIG;
        List<Task> dbConfigTaskList = TaskFactory.getInstance().getTaskList(
            vfyType, getValidNodeList(), m_param, this);
        addToCurrentTaskSet(dbConfigTaskList.toArray(new Task[0]));
    }

    /**
     * Traces the stage results once every task has run.
     */
    @Override
    public void generateReport()
    {
        m_resultSet.traceResultSet("DBConfigStage results");
    }
}
