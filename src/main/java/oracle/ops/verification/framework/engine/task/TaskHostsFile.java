/*
 * Runs GlobalExecution's hosts-file check on the task's nodes and records each node's status in
 * the task's result set, with an error description for status 3 and for any other status except 1.
 * A start line is printed first. The overall passed or failed line and, on failure, the error
 * nodes are printed last.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks the hosts file of the nodes (its presence and the consistency of its entries).
 */
public class TaskHostsFile extends Task
{
    /**
     * @param nodeList nodes whose hosts file is checked
     */
    public TaskHostsFile(String[] nodeList)
    {
        super(nodeList);
    }

    @Override
    protected boolean performTask()
    {
        ReportUtil.println(s_gMsgBundle.getMessage("13913", false));
        ResultSet hostsRS = new ResultSet();
        // Fills hostsRS with one Result per node, keyed by node name in its result table.
        new GlobalExecution().checkHostsFile(m_nodeList, hostsRS);

        Hashtable ht = hostsRS.getResultTable();
        // Hashtable enumeration order is unspecified, so nodes are traced and recorded in no fixed
        // order.
        for (Enumeration e = ht.keys(); e.hasMoreElements();)
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            Trace.out("hosts file check on node " + node + ": status " + result.getStatus());
            if (result.getStatus() == 1)
            {
                m_resultSet.addResult(node, 1);
            }
            else if (result.getStatus() == 3)
            {
                // For status 3, the first info entry of the result, if any, is added on a new line
                // after message 13914 to give the detail; with no entries only the message is
                // used.
                String detail = result.getResultInfoSet().isEmpty() ? ""
                        : LSEP + result.getResultInfoSet().firstElement();
                m_resultSet.addResult(node, 3);
                m_resultSet.addErrorDescription(node, new ErrorDescription(
                        s_gMsgBundle.getMessage("13914", true, new String[] { node }) + detail));
            }
            else
            {
                // Any status other than 1 or 3 is recorded as 2, with message 13915 extended by
                // the result's execution details.
                String errMsg = VerificationUtil.getMsgWithExecutionDetails(
                        s_gMsgBundle.getMessage("13915", true, new String[] { node }), result);
                m_resultSet.addResult(node, 2);
                m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
            }
        }

        // The overall verdict comes from the result set over all nodes added in the loop, not from
        // the loop itself.
        if (m_resultSet.allSuccess())
        {
            ReportUtil.printResult(s_gMsgBundle.getMessage("13916", false));
            return true;
        }
        ReportUtil.printResult(s_gMsgBundle.getMessage("13917", false));
        ReportUtil.printErrorNodes(m_resultSet);
        return false;
    }

    @Override
    public String getTaskID()
    {
        return "CHECK_HOSTS_FILE";
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13918", false);
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13919", false);
    }
}
