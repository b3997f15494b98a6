package oracle.ops.verification.framework.engine.component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.PeerCompatibleTask;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAnonymousProxy;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.engine.task.TaskPeerCompatibility;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;

/**
 * Verification component for the cluster as a whole. "comp clu" checks the
 * integrity of the cluster on the nodes on which the clusterware is
 * configured, "comp nodecon" the connectivity between the nodes, and
 * "comp peer" compares the system properties of the nodes with each other
 * (or with the reference node given by -refnode).
 *
 * @see Component
 */
public class ClusterComponent extends Component
{
    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the component
     * @throws ComponentInitException if the component initialization fails
     */
    ClusterComponent(VerificationType verificationType)
        throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the setup checks, then the checks of the
     * verification type on the valid nodes.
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
            case COMPONENT_CLUSTER_INTEGRITY:
                // the cluster integrity needs a configured cluster
                if (!validateEnvironment() || !checkCRSConfiguration(validNodeArr))
                {
                    return false;
                }
                return super.verifyComponent();

            case COMPONENT_NODE_CONNECTIVITY:
                return super.verifyComponent();

            case COMPONENT_PEER_COMPATIBILITY:
                return verifyPeerCompatibility(validNodeArr);

            default:
                Trace.out("ERROR: Invalid Verification Type!");
                return false;
        }
    }

    /**
     * Gathers, for each system requirement task that can compare the nodes
     * (PeerCompatibleTask), the values of the property on the valid nodes,
     * and reports them. With a reference node (-refnode), its values are
     * gathered too, and each node's value is compared with it by the rule of
     * the task; a node whose value does not match fails.
     *
     * @param validNodeArr the nodes to compare
     * @return true if the property values were gathered and matched on all
     *         nodes
     */
    private boolean verifyPeerCompatibility(String[] validNodeArr)
    {
        String refNode = CVUVariables.getValue(CVUVariableConstants.REFERENCE_NODE);
        Trace.out("==== ParamManager reports reference node as: " + refNode);
        String[] peerNodeArr = validNodeArr;
        if (refNode != null && !Arrays.asList(validNodeArr).contains(refNode))
        {
            peerNodeArr = Arrays.copyOf(validNodeArr, validNodeArr.length + 1);
            peerNodeArr[validNodeArr.length] = refNode;
        }

        List<Task> taskList;
        try
        {
            taskList = TaskFactory.getInstance().getTaskList(
                VerificationType.SYSREQ_CRS, peerNodeArr);
        }
        catch (TaskFactoryException e)
        {
            return reportFailure(validNodeArr, e.getMessage());
        }
        catch (PreReqNotSupportedException e)
        {
            return reportFailure(validNodeArr, e.getMessage());
        }

        List<Task> peerTasks = new ArrayList<Task>();
        try
        {
            collectPeerTasks(taskList, peerTasks);
        }
        catch (SubtasksUnavailableException e)
        {
            return reportFailure(validNodeArr, e.getMessage());
        }

        for (Task task : peerTasks)
        {
            ResultSet peerResultSet;
            try
            {
                peerResultSet = ((PeerCompatibleTask) task).performPeer();
            }
            catch (VerificationException e)
            {
                Trace.out(e);
                peerResultSet = new ResultSet();
                peerResultSet.addResult(validNodeArr, 2);
                peerResultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
            }
            Map<String, String> refStatus = (refNode == null) ? null
                : compareWithReferenceNode((TaskPeerCompatibility) task,
                    refNode, validNodeArr, peerResultSet);
            // the peer tasks and the comparison set node statuses; the set's status follows them
            peerResultSet.setStatus();
            TaskAnonymousProxy peerProxy = new TaskAnonymousProxy(
                task.getElementName(), validNodeArr, task, peerResultSet);
            if (ReportUtil.isVerbose())
            {
                writePeerTable(peerProxy, validNodeArr, peerResultSet, refStatus);
            }
            peerProxy.perform();
            m_taskReportList.add(peerProxy);
            m_resultSet.uploadResultSet(peerResultSet);
        }

        return (m_resultSet.getStatus() == 1 || m_resultSet.getStatus() == 4);
    }

    /**
     * Gets the property value that a node reported to a peer task.
     *
     * @param peerResultSet the results of the peer task
     * @param node the node
     * @return the value, or null if the node did not report one
     */
    private static Object getPeerValue(ResultSet peerResultSet, String node)
    {
        Result result = (Result) peerResultSet.getResultTable().get(node);
        if (result != null && result.getStatus() == 1
            && !result.getResultInfoSet().isEmpty())
        {
            return result.getResultInfoSet().elementAt(0);
        }
        return null;
    }

    /**
     * Compares the value of each node with the value of the reference node
     * by the rule of the task, and fails the nodes whose value does not match.
     *
     * @param task the peer task
     * @param refNode the reference node
     * @param validNodeArr the compared nodes
     * @param peerResultSet the results of the peer task
     * @return the reference node status of each node whose value could be
     *         compared
     */
    private Map<String, String> compareWithReferenceNode(
        TaskPeerCompatibility task, String refNode, String[] validNodeArr,
        ResultSet peerResultSet)
    {
        Map<String, String> refStatus = new HashMap<String, String>();
        Object refValue = getPeerValue(peerResultSet, refNode);
        for (String node : validNodeArr)
        {
            Object value = getPeerValue(peerResultSet, node);
            if (value == null || refValue == null)
            {
                continue;
            }
            if (task.matchesReferenceNode(value, refValue))
            {
                refStatus.put(node, ReportUtil.MATCHED);
            }
            else
            {
                refStatus.put(node, ReportUtil.MISMATCHED);
                ((Result) peerResultSet.getResultTable().get(node)).setStatus(2);
            }
        }
        return refStatus;
    }

    /**
     * Writes the table of the property values that the nodes reported, which
     * the report shows under the peer task, with the reference node status
     * of each node when a reference node is given.
     *
     * @param peerProxy the task under which the table is reported
     * @param validNodeArr the compared nodes
     * @param peerResultSet the results of the peer task
     * @param refStatus the reference node status of each node, or null
     */
    private void writePeerTable(Task peerProxy, String[] validNodeArr,
        ResultSet peerResultSet, Map<String, String> refStatus)
    {
        Task previousTaskReference = ReportUtil.setTaskReference(peerProxy);
        if (refStatus == null)
        {
            ReportUtil.reportwriteColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);
        }
        else
        {
            ReportUtil.reportwriteColHeaders(ReportUtil.NODENAME,
                ReportUtil.STATUS, ReportUtil.REF_STATUS);
        }
        for (String node : validNodeArr)
        {
            Object info = getPeerValue(peerResultSet, node);
            if (info == null && refStatus != null
                && ReportUtil.MISMATCHED.equals(refStatus.get(node)))
            {
                info = ((Result) peerResultSet.getResultTable().get(node))
                    .getResultInfoSet().elementAt(0);
            }
            String value = (info == null) ? ReportUtil.UNKNOWN
                : (info instanceof StorageSize)
                    ? ReportUtil.unitizeSize((StorageSize) info)
                    : String.valueOf(info);
            if (refStatus == null)
            {
                ReportUtil.reportwriteRecord(node, value);
            }
            else
            {
                String status = refStatus.get(node);
                ReportUtil.reportwriteRecord(node, value,
                    (status == null) ? ReportUtil.UNKNOWN : status);
            }
        }
        ReportUtil.setTaskReference(previousTaskReference);
    }

    /**
     * Collects the peer-comparable tasks of the list, descending into the
     * subtasks of container tasks.
     *
     * @param taskList the tasks to look at
     * @param peerTasks receives the peer-comparable tasks
     * @throws SubtasksUnavailableException if the subtasks of a task cannot be
     *             read
     */
    private void collectPeerTasks(List<? extends VerificationTask> taskList,
        List<Task> peerTasks) throws SubtasksUnavailableException
    {
        for (VerificationTask vtask : taskList)
        {
            Task task = (Task) vtask;
            if (task.hasSubtasks())
            {
                collectPeerTasks(task.getSubtasks(), peerTasks);
            }
            else if (task instanceof PeerCompatibleTask)
            {
                peerTasks.add(task);
            }
        }
    }


    /**
     * Returns the name of the component.
     *
     * @return the component name
     */
    public String getComponentName()
    {
        return "CLUSTER";
    }

    /**
     * Returns the display name of the component: cluster integrity, node
     * connectivity or peer compatibility.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        switch (m_verificationType)
        {
            case COMPONENT_NODE_CONNECTIVITY:
                return s_msgBundle.getMessage("8311", false);
            case COMPONENT_PEER_COMPATIBILITY:
                return s_msgBundle.getMessage("8321", false);
            default:
                return s_msgBundle.getMessage("8316", false);
        }
    }
}
