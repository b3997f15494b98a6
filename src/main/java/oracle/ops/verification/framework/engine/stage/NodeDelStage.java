package oracle.ops.verification.framework.engine.stage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Stage that checks the cluster after nodes were removed from it
 * ("stage -post nodedel -n node_list"). The removed nodes are no longer part of
 * the cluster, so the setup checks and the tasks run on the remaining cluster
 * nodes; the removed nodes are handed to the tasks through the parameters.
 */
public class NodeDelStage extends Stage
{
    /** Parameters handed to the task factory for the node removal checks */
    private ParamPreReqNodeAddDel m_param;

    /** The nodes configured in the cluster when the stage was created */
    private String[] m_clusterNodes;

    /** The configured cluster nodes that are not among the removed nodes */
    private String[] m_remainingNodes;

    /**
     * Creates the stage and initializes it.
     *
     * @param verificationMode the verification mode (pre or post setup)
     * @throws StageInitException if the stage initialization fails
     */
    NodeDelStage(int verificationMode) throws StageInitException
    {
        super(verificationMode);
        init();
    }

    /**
     * Initializes the common stage data, reads the configured cluster nodes and
     * works out the nodes that remain after the removal.
     *
     * @throws StageInitException if the stage initialization fails or the
     *             cluster nodes cannot be read
     */
    @Override
    public void init() throws StageInitException
    {
        super.init();
        Trace.out("Inside NodeDelStage:init()...");

        m_param = new ParamPreReqNodeAddDel();
        m_param.setNodes(m_nodeList);

        // the removed nodes are remote nodes
        VerificationUtil.setLocalNodeOperation(false);

        try
        {
            NodeManagerFactory nmf = NodeManagerFactory.getInstance();
            NodeManager nm = nmf.getNodeManager();
            m_clusterNodes = nm.getAllConfiguredNodes();
        }
        catch (NodeManagerException nmEx)
        {
            Trace.out("NodeManagerException :" + nmEx.getMessage());
            Trace.stackTrace(nmEx);
            throw new StageInitException(nmEx.getMessage());
        }

        List<String> remainingList = new ArrayList<String>();
        List<String> removedList = Arrays.asList(m_nodeList);
        for (String node : m_clusterNodes)
        {
            if (!removedList.contains(node))
            {
                remainingList.add(node);
            }
        }
        m_remainingNodes = remainingList.toArray(new String[remainingList.size()]);

        if (Trace.isLevelEnabled(5))
        {
            Trace.out("== Cluster nodes: " + VerificationUtil.strArr2List(m_clusterNodes)
                + "\n== Removed nodes: " + VerificationUtil.strArr2List(m_nodeList)
                + "\n== Remaining nodes: " + VerificationUtil.strArr2List(m_remainingNodes));
        }
    }

    /**
     * Makes sure that the clusterware is configured on the local node, then
     * runs the common setup checks on the remaining cluster nodes.
     *
     * @return true if the setup allows the verification on every remaining
     *         node
     */
    @Override
    protected boolean checkSetup()
    {
        if (!VerificationUtil.isCRSConfigured())
        {
            return stop(s_msgBundle.getMessage("7593", true,
                new String[] { VerificationUtil.getLocalNode() }));
        }

        if (m_remainingNodes.length == 0)
        {
            return stop(s_msgBundle.getMessage("7610", true));
        }

        boolean setupSucc = super.checkSetup(m_remainingNodes);

        String[] validClusterNodes = getValidNodeList();
        if (validClusterNodes == null || validClusterNodes.length == 0)
        {
            return stop(s_msgBundle.getMessage("7610", true));
        }

        m_param.setValidClusterNodes(validClusterNodes);
        m_param.setCRSHome(VerificationUtil.getCRSHome());
        return setupSucc;
    }

    /**
     * Records the error on the removed nodes, prints it with the stop message
     * and clears the valid node list.
     *
     * @param errMsg the error message
     * @return false
     */
    private boolean stop(String errMsg)
    {
        m_resultSet.addResult(m_nodeList, 2);
        m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
        printStopMessage(errMsg);
        setValidNodeList(null);
        return false;
    }

    /**
     * Gets the node removal post-checks for the valid remaining cluster nodes
     * and adds them to the current task set. The stage has post-setup checks
     * only: the command syntax offers no pre-setup form of it.
     */
    @Override
    protected void setTaskList() throws TaskFactoryException,
        PreReqNotSupportedException
    {
        List<Task> nodeDelTaskList = TaskFactory.getInstance().getTaskList(
            VerificationType.POSTREQ_NODE_DEL, getValidNodeList(), m_param, this);
        addToCurrentTaskSet(nodeDelTaskList.toArray(new Task[0]));
    }

    /**
     * Traces the stage results once every task has run.
     */
    @Override
    public void generateReport()
    {
        m_resultSet.traceResultSet("NodeDelStage results");
    }
}
