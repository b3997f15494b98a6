package oracle.ops.verification.framework.engine.stage;

import java.util.List;

import oracle.cluster.verification.ParamPreReqAppCluster;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Application cluster installation stage. 
 */
public class AppClusterStage extends Stage implements VerificationConstants
{
    private static final String APP_CLUSTER_TYPE = "application";
    
    private String m_crsActiveVersion;
    private String m_clusterType;

    @Override
    public void init() throws StageInitException {
        // The base initialisation runs before this stage's trace.
        super.init();
        Trace.out("Inside AppClusterStage:init()...");
    }
    
    AppClusterStage(int verificationMode) throws StageInitException
    {
        super(verificationMode);
        // This calls the overridable init from the constructor, so subclass fields are not yet set
        // when it runs.
        init();
    }

    /**
     * Checks if all the internal setup steps required for appcluster stage verification are complete.
     * In post-install mode, validNodeList is populated with nodes that have CRS installed
     * and CRS home should be available on all nodes.
     */
    @Override
    protected boolean checkSetup()
    {
        // The base result is ignored; only the node lists below decide the outcome.
        super.checkSetup();

        String[] validNodesPreCRSchk = getValidNodeList();

        // A null or empty list of valid nodes fails the setup in both modes.
        if (validNodesPreCRSchk == null || validNodesPreCRSchk.length == 0)
        {
            return false;
        }
        // Pre-install verification mode
        if (m_verificationMode == 1)
        {
            Trace.out("==== Skipping CRS home check. n/a for pre check");
            // Every requested node must be valid; losing even one node fails the pre-install
            // setup.
            if (validNodesPreCRSchk.length != getNodeList().length)
            {
                return false;
            }

            return true;
        }

        /*
         * Check if CRS home is installed on all the nodes or not. Get the
         * available list of CRS nodes otherwise.
         */
        String[] nodesWithCRSinstall = getNodesWithCRSInstall(validNodesPreCRSchk);

        // The valid node list is replaced before the null check, so a null result still clears it.
        setValidNodeList(nodesWithCRSinstall);

        if (nodesWithCRSinstall == null)
        {
            return false;
        }

        /*
         * If CRS home is not installed on atleast one of the nodes, then just
         * return from here immediately.
         */
        if (nodesWithCRSinstall.length != getNodeList().length)
        {
            // Post-install requires CRS on every requested node, for example 3 of 4 fails.
            return false;
        }

        return true;
    }

    /**
     * Gets the required tasks for this stage and adds it to the current task set.
     */
    @Override
    protected void setTaskList() throws TaskFactoryException, PreReqNotSupportedException 
    {
        List<Task> appClusterStageTaskList = null;
        ParamPreReqAppCluster param = new ParamPreReqAppCluster();
        if (m_verificationMode == 1)
        {
            // Create a list of tasks for appcluster stage 
            appClusterStageTaskList = TaskFactory.getInstance().getTaskList(
                VerificationType.PREREQ_APPLICATION_CLUSTER_INST, getValidNodeList(), param, this);
        }
        else
        {
            // Post DB install stage
            m_crsActiveVersion = VerificationUtil.getCRSActiveVersion();
            m_clusterType = VerificationUtil.getClusterType();
            // Only clusters of type "application" are accepted; m_clusterType must be non-null
            // here or equals fails.
            if (!m_clusterType.equals(APP_CLUSTER_TYPE))
            {
                throw new TaskFactoryException(s_gMsgBundle.getMessage(
                    "13202", true,
                    new String[]
                    {
                        m_clusterType
                    }));
            }
            // Create a list of tasks for appcluster stage 
            appClusterStageTaskList = TaskFactory.getInstance().getTaskList(
                VerificationType.POSTREQ_APPLICATION_CLUSTER_INST, getValidNodeList(), param, this);
        }

        // The mode's task list is added to the current task set.
        addToCurrentTaskSet(appClusterStageTaskList.toArray(new Task[0]));
    }
    
    @Override
    public void generateReport()
    {
    }

    /**
     * @see oracle.ops.verification.framework.engine.stage.Stage#postVerify()
     */
    @Override
    protected void postVerify()
    {
        // Uses the version cached by setTaskList, which is null in pre-install mode.
        ClusterwareUtil.initiatePostInstallCollection(m_crsActiveVersion);
    }
}
