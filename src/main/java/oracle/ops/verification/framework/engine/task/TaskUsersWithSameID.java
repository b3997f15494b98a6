/*
 * Checks whether the given user ID belongs to more than one user on each node, using one
 * GlobalExecution call. Status 1 is recorded as 1. Status 3 gets a message naming the ID, the node
 * and the users the command returned. Any other status gets 2 with the execution details. A pass
 * or fail summary ends the task, and on failure the failing nodes are listed.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that no two users share the given user ID on the nodes.
 */
public class TaskUsersWithSameID extends Task
{
    private String m_uid;

    /**
     * @param nodeList nodes to check
     * @param uid      the user ID that must belong to a single user
     */
    public TaskUsersWithSameID(String[] nodeList, String uid)
    {
        super(nodeList);
        m_uid = uid;
    }

    @Override
    protected boolean performTask()
    {
        ReportUtil.println(s_gMsgBundle.getMessage("13927", false, new String[] { m_uid }));
        ResultSet uidRS = new ResultSet();
        new GlobalExecution().checkMultipleUID(m_nodeList, m_uid, uidRS);

        Hashtable ht = uidRS.getResultTable();
        for (Enumeration e = ht.keys(); e.hasMoreElements();)
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            if (result.getStatus() == 1)
            {
                m_resultSet.addResult(node, 1);
            }
            else if (result.getStatus() == 3)
            {
                // the command lists the users that share the ID
                String users = result.getResultInfoSet().isEmpty() ? ""
                        : result.getResultInfoSet().firstElement().toString();
                // With no info entry, the users part of the 13928 message is an empty string. Only
                // the first entry is used, even when more are returned.
                m_resultSet.addResult(node, 3);
                m_resultSet.addErrorDescription(node, new ErrorDescription(
                        s_gMsgBundle.getMessage("13928", true, new String[] { m_uid, node, users })));
            }
            else
            {
                // getMsgWithExecutionDetails adds the execution details from the node's Result to
                // the 13929 message.
                String errMsg = VerificationUtil.getMsgWithExecutionDetails(
                        s_gMsgBundle.getMessage("13929", true, new String[] { m_uid, node }), result);
                m_resultSet.addResult(node, 2);
                m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
            }
        }

        // The summary and the return value follow m_resultSet over all nodes.
        if (m_resultSet.allSuccess())
        {
            ReportUtil.printResult(s_gMsgBundle.getMessage("13930", false, new String[] { m_uid }));
            return true;
        }
        ReportUtil.printResult(s_gMsgBundle.getMessage("13931", false, new String[] { m_uid }));
        ReportUtil.printErrorNodes(m_resultSet);
        return false;
    }

    @Override
    public String getTaskID()
    {
        // The user ID is part of the task ID, so checks of different IDs stay distinct.
        return "CHECK_USERS_WITH_SAME_ID_" + m_uid;
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13932", false, new String[] { m_uid });
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13933", false, new String[] { m_uid });
    }
}
