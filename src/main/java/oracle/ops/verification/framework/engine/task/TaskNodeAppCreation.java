package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.ResourceState;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks the node applications of the nodes: the VIP of each node, and the network and ONS
 * resources that run on each node. Their states are read with "crsctl stat resource" on a node
 * on which the clusterware runs. The result of each node holds one TaskNACData for each of its
 * node applications, the VIP first.
 */
public class TaskNodeAppCreation extends Task
{
    /** Status of a node application that is online. */
    private static final int NODEAPP_ONLINE = 1;

    /** Status of a node application that exists but is not online. */
    private static final int NODEAPP_OFFLINE = 0;

    /** Status of a node application that does not exist. */
    private static final int NODEAPP_NOT_EXIST = 210;

    /** Status of a node application whose state could not be read. */
    private static final int NODEAPP_UNKNOWN = -1;

    private static final String NETWORK_RESOURCE_NAME = "ora.net1.network";
    private static final String ONS_RESOURCE_NAME = "ora.ons";
    private static final String CRSCTL_STAT_RES = "crsctl stat resource ";

    /** Messages with which crsctl reports a resource that is not registered. */
    private static final String[] RESOURCE_NOT_FOUND = { "CRS-2613", "CRS-0210" };

    private String[] m_nodesWithCRS;

    private boolean m_deletedResource = false;

    /**
     * The state of one node application on a node.
     */
    public static class TaskNACData
    {
        private String m_name;
        private int m_status;

        /**
         * @param name name of the node application resource
         * @param status 1 if it is online, 0 if it exists but is not online, 210 if it does not
         * exist, -1 if its state could not be read
         */
        TaskNACData(String name, int status)
        {
            m_name = name;
            m_status = status;
        }

        /**
         * @return the name of the node application resource
         */
        public String getName()
        {
            return m_name;
        }

        /**
         * @return 1 if the node application is online, 0 if it exists but is not online, 210 if
         * it does not exist, -1 if its state could not be read
         */
        public int getStatus()
        {
            return m_status;
        }
    }

    /**
     * Constructor
     * @param nodeList the nodes whose node applications are checked
     */
    public TaskNodeAppCreation(String[] nodeList)
    {
        super(nodeList);
    }

    /**
     * Sets the nodes on which the clusterware runs; the states of the node applications are read
     * on one of them. Without this the nodes of the task are used.
     * @param nodesWithCRS nodes on which the clusterware runs
     */
    public void setNodesWithCRS(String[] nodesWithCRS)
    {
        m_nodesWithCRS = nodesWithCRS;
    }

    /**
     * Marks the node applications of the nodes as deleted: the check then expects that the VIP of
     * each node no longer exists.
     * @param deletedResource true if the node applications are expected to be deleted
     */
    public void setDeletedResource(boolean deletedResource)
    {
        m_deletedResource = deletedResource;
    }

    protected boolean performTask()
    {
        ReportUtil.println(s_gMsgBundle.getMessage("5719", false));
        boolean passed = performCommonTask(m_nodeList, true);
        if (passed)
        {
            ReportUtil.printResult(s_msgBundle.getMessage("1001", false,
                new String[] { getDefaultElementName() }));
        }
        else
        {
            ReportUtil.printResult(s_msgBundle.getMessage("1003", false,
                new String[] { getDefaultElementName() }));
            ReportUtil.printErrorNodes(m_resultSet);
        }
        return passed;
    }

    /**
     * Reads the states of the node applications of the given nodes. The result of each node gets
     * status 1 when every state could be read and 2 otherwise, and holds a TaskNACData for each of
     * its node applications. When the outcome is reported, a node whose node applications are not
     * all online (or, for deleted node applications, whose VIP still exists) gets status 3 and an
     * error for each such node application.
     * @param nodeList the nodes whose node applications are checked
     * @param reportOutcome true to report the outcome of each node
     * @return true if every state could be read and every node application is online (or, for
     * deleted node applications, no VIP exists any more)
     */
    public boolean performCommonTask(String[] nodeList, boolean reportOutcome)
    {
        String[] crsNodes = (m_nodesWithCRS != null && m_nodesWithCRS.length > 0) ? m_nodesWithCRS : nodeList;
        String queryNode = crsNodes[0];
        String localNode = VerificationUtil.getLocalNode();
        for (String crsNode : crsNodes)
        {
            if (crsNode.equalsIgnoreCase(localNode))
            {
                queryNode = crsNode;
                break;
            }
        }
        Trace.out("Checking node applications of nodes " + VerificationUtil.strArr2List(nodeList)
                  + " on node " + queryNode + ", deleted=" + m_deletedResource);

        String crsHome = VerificationUtil.getCRSHome();
        if (crsHome == null)
        {
            Trace.out("Failed to get CRS HOME");
            String msg = s_msgBundle.getMessage("5301", true);
            ReportUtil.printError(msg);
            m_resultSet.addErrorDescription(new ErrorDescription(msg));
            m_resultSet.addResult(nodeList, 2);
            return false;
        }
        String crsctl = crsHome + FSEP + "bin" + FSEP + CRSCTL_STAT_RES;

        // One query per node application of each node, all run on the query node.
        Map<String, List<String>> nodeResources = new LinkedHashMap<String, List<String>>();
        List<VerificationCommand> cmdList = new ArrayList<VerificationCommand>();
        for (String node : nodeList)
        {
            List<String> resources = new ArrayList<String>();
            String vipResource = "ora." + VerificationUtil.getShortHostname(node) + ".vip";
            resources.add(vipResource);
            cmdList.add(new VerificationCommand(queryNode,
                new String[] { "-rungencmd", crsctl + vipResource }, null));
            if (!m_deletedResource)
            {
                // The network and ONS resources run on every node, so their state is read for
                // the node itself.
                for (String localRes : new String[] { NETWORK_RESOURCE_NAME, ONS_RESOURCE_NAME })
                {
                    resources.add(localRes);
                    cmdList.add(new VerificationCommand(queryNode,
                        new String[] { "-rungencmd", crsctl + localRes + " -n " + node }, null));
                }
            }
            nodeResources.put(node, resources);
        }

        VerificationCommand[] cmdArray = cmdList.toArray(new VerificationCommand[cmdList.size()]);
        new GlobalHandler().submit(cmdArray, 0, new ResultSet());

        if (reportOutcome)
        {
            ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.COMMENT, ReportUtil.STATUS);
        }

        boolean allPassed = true;
        int cmdIdx = 0;
        for (String node : nodeList)
        {
            Result nodeResult = new Result(node, 1);
            List<String> resources = nodeResources.get(node);
            boolean nodePassed = true;
            for (String resource : resources)
            {
                VerificationCommand cmd = cmdArray[cmdIdx++];
                int status = getNodeAppStatus(cmd);
                Trace.out("Node application " + resource + " of node " + node + ": status " + status);
                nodeResult.addResultInfo(new TaskNACData(resource, status));

                if (status == NODEAPP_UNKNOWN)
                {
                    nodeResult.setStatusConditionally(2);
                    nodePassed = false;
                    String msg = VerificationUtil.getMsgWithExecutionDetails(
                        s_gMsgBundle.getMessage("13974", true, new String[] { resource, node }),
                        cmd.getResult());
                    nodeResult.addErrorDescription(new ErrorDescription(msg, s_gMsgBundle, "13974"));
                }
                else if (m_deletedResource)
                {
                    if (status != NODEAPP_NOT_EXIST)
                    {
                        nodePassed = false;
                        if (reportOutcome)
                        {
                            nodeResult.setStatusConditionally(3);
                            nodeResult.addErrorDescription(new ErrorDescription("4868",
                                new String[] { resource, node }, s_msgBundle));
                        }
                    }
                }
                else if (status != NODEAPP_ONLINE)
                {
                    nodePassed = false;
                    if (reportOutcome)
                    {
                        nodeResult.setStatusConditionally(3);
                        String msgId = (status == NODEAPP_NOT_EXIST) ? "13972" : "13973";
                        nodeResult.addErrorDescription(new ErrorDescription(msgId,
                            new String[] { resource, node }, s_gMsgBundle));
                    }
                }
                if (reportOutcome)
                {
                    ReportUtil.writeRecord(node, resource, statusText(status));
                }
            }
            if (!nodePassed)
            {
                allPassed = false;
            }
            m_resultSet.addResult(node, nodeResult);
        }
        return allPassed;
    }

    /**
     * Reads the state of a node application from the output of its query.
     */
    private int getNodeAppStatus(VerificationCommand cmd)
    {
        Result result = cmd.getResult();
        StringBuilder output = new StringBuilder();
        for (String text : new String[] { cmd.getOutput(), cmd.getExectaskOutput(), cmd.getError() })
        {
            if (text != null)
            {
                output.append(text).append(LSEP);
            }
        }
        String outText = output.toString();
        for (String notFound : RESOURCE_NOT_FOUND)
        {
            if (outText.contains(notFound))
            {
                return NODEAPP_NOT_EXIST;
            }
        }
        if (result.getStatus() != 1)
        {
            return NODEAPP_UNKNOWN;
        }
        ResourceState state = ResourceState.checkState(cmd.getOutput());
        switch (state)
        {
            case ONLINE:
            case INTERMEDIATE:
                return NODEAPP_ONLINE;
            case OFFLINE:
                return NODEAPP_OFFLINE;
            default:
                return NODEAPP_UNKNOWN;
        }
    }

    private static String statusText(int status)
    {
        switch (status)
        {
            case NODEAPP_ONLINE:
                return ReportUtil.ONLINE;
            case NODEAPP_OFFLINE:
                return ReportUtil.OFF;
            case NODEAPP_NOT_EXIST:
                return ReportUtil.NOTEXIST;
            default:
                return ReportUtil.UNKNOWN;
        }
    }

    public String getDefaultElementName()
    {
        return s_msgBundle.getMessage("8322", false);
    }

    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13975", false);
    }
}
