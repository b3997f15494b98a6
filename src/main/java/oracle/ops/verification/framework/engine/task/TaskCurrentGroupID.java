/*
 * Runs id -g on every node, keeps each readable group ID by node, picks a reference ID and
 * compares every node with it. Nodes whose ID could not be read are recorded as failures and left
 * out of the comparison; the rest pass or fail against the reference in a printed table, and the
 * overall message follows from the task's result set.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that the current user has the same primary group ID on all nodes as on the local node.
 */
public class TaskCurrentGroupID extends Task
{
    private static final String ID_GROUP_CMD = "/usr/bin/id -g";

    /**
     * Creates the task; the node list is set afterwards.
     */
    public TaskCurrentGroupID()
    {
        // The typed null selects the String[] constructor; performTask passes m_nodeList straight
        // to runGenericCmd, so the nodes must be set before the task runs.
        super((String[]) null);
    }

    @Override
    protected boolean performTask()
    {
        // The user name is used only in messages; the IDs compared come from the command's output
        // on each node.
        String user = System.getProperty("user.name");
        ReportUtil.println(s_gMsgBundle.getMessage("13934", false, new String[] { user }));

        ResultSet gidRS = new ResultSet();
        new GlobalExecution().runGenericCmd(m_nodeList, ID_GROUP_CMD, gidRS);

        Map<String, String> nodeGid = new HashMap<String, String>();
        Hashtable ht = gidRS.getResultTable();
        for (Enumeration e = ht.keys(); e.hasMoreElements();)
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            String gid = null;
            if (result.getStatus() == 1 && !result.getResultInfoSet().isEmpty())
            {
                gid = VerificationUtil.fetchVerificationValue(result.getResultInfoSet().firstElement().toString());
            }
            // A null or blank value marks the node as a read failure with status 2; it is never
            // added to nodeGid, so it takes no part in choosing the reference or in the table.
            if (VerificationUtil.isStringGood(gid))
            {
                nodeGid.put(node, gid.trim());
            }
            else
            {
                String errMsg = VerificationUtil.getMsgWithExecutionDetails(
                        s_gMsgBundle.getMessage("13935", true, new String[] { user, node }), result);
                m_resultSet.addResult(node, 2);
                m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
            }
        }

        // the local node's group ID is the reference; without it, the ID of most nodes
        String refGid = nodeGid.get(m_localNode);
        if (refGid == null)
        {
            // Majority tally: with values met in the order "100", "200", "200", the reference goes
            // to 100, stays 100 on the 1-to-1 tie, then becomes 200 at 2 to 1. A tie keeps the ID
            // met first, which depends on HashMap order.
            Map<String, Integer> counts = new HashMap<String, Integer>();
            for (String gid : nodeGid.values())
            {
                Integer c = counts.get(gid);
                counts.put(gid, (c == null) ? 1 : c + 1);
                if (refGid == null || counts.get(gid) > counts.get(refGid))
                {
                    refGid = gid;
                }
            }
        }
        // refGid is null here only when nodeGid is empty, and then the comparison loop below does
        // nothing.
        Trace.out("reference group ID of user " + user + ": " + refGid);

        ReportUtil.writeColHeaders(ReportUtil.NODENAME, s_msgBundle.getMessage("8017", false), ReportUtil.STATUS);
        List<String> mismatchNodes = new ArrayList<String>();
        for (Map.Entry<String, String> entry : nodeGid.entrySet())
        {
            String node = entry.getKey();
            if (entry.getValue().equals(refGid))
            {
                m_resultSet.addResult(node, 1);
                ReportUtil.writeRecord(node, entry.getValue(), ReportUtil.PASSED);
            }
            else
            {
                mismatchNodes.add(node);
                // A mismatch is recorded with status 3, apart from the status 2 of a node whose ID
                // could not be read.
                m_resultSet.addResult(node, 3);
                m_resultSet.addErrorDescription(node, new ErrorDescription(
                        s_gMsgBundle.getMessage("13936", true,
                                new String[] { user, entry.getValue(), node, refGid })));
                ReportUtil.writeRecord(node, entry.getValue(), ReportUtil.FAILED);
            }
        }

        if (m_resultSet.allSuccess())
        {
            ReportUtil.printResult(s_gMsgBundle.getMessage("13937", false, new String[] { user }));
            return true;
        }
        ReportUtil.printResult(s_gMsgBundle.getMessage("13938", false, new String[] { user }));
        ReportUtil.printErrorNodes(m_resultSet);
        return false;
    }

    @Override
    public String getTaskID()
    {
        return "CHECK_CURRENT_GROUP_ID";
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13939", false);
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13940", false);
    }
}
