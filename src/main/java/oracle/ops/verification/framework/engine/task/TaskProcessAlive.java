/*
 * Checks whether the named process is alive on the task's nodes, using one GlobalExecution call,
 * and turns each node's status into a result and a PASSED or FAILED report row. Status 1 passes.
 * Status 3 gets the 13902 message. Any other status gets the 13903 message with the execution
 * details. A summary line follows, and on failure the failing nodes are printed.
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
 * Checks that a named process is running on the nodes.
 */
public class TaskProcessAlive extends Task
{
    private String m_procName;

    /**
     * @param procName name of the process; the node list is set afterwards
     */
    public TaskProcessAlive(String procName)
    {
        // The cast selects Task's String[] constructor, since a bare null would match more than
        // one constructor. performTask passes m_nodeList to the check as it stands when the task
        // runs.
        super((String[]) null);
        m_procName = procName;
    }

    @Override
    protected boolean performTask()
    {
        ReportUtil.println(s_gMsgBundle.getMessage("13901", false, new String[] { m_procName }));
        ResultSet procRS = new ResultSet();
        new GlobalExecution().checkProcessAlive(m_nodeList, m_procName, procRS);

        // The headers are written before the loop so that each node's row falls under them. Rows
        // come in Hashtable key order, not node-list order.
        ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);
        Hashtable ht = procRS.getResultTable();
        for (Enumeration e = ht.keys(); e.hasMoreElements();)
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            Trace.out("process " + m_procName + " on node " + node + ": status " + result.getStatus());
            if (result.getStatus() == 1)
            {
                m_resultSet.addResult(node, 1);
                ReportUtil.writeRecord(node, ReportUtil.PASSED);
            }
            else if (result.getStatus() == 3)
            {
                ErrorDescription errDesc = new ErrorDescription(s_gMsgBundle.getMessage("13902", true,
                        new String[] { m_procName, node }));
                m_resultSet.addResult(node, 3);
                m_resultSet.addErrorDescription(node, errDesc);
                ReportUtil.writeRecord(node, ReportUtil.FAILED);
            }
            else
            {
                // getMsgWithExecutionDetails adds the execution details from the node's Result to
                // the 13903 message.
                String errMsg = VerificationUtil.getMsgWithExecutionDetails(
                        s_gMsgBundle.getMessage("13903", true, new String[] { m_procName, node }), result);
                m_resultSet.addResult(node, 2);
                m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
                ReportUtil.writeRecord(node, ReportUtil.FAILED);
            }
        }

        // The summary and the return value depend on m_resultSet as a whole, which this loop has
        // just filled.
        if (m_resultSet.allSuccess())
        {
            ReportUtil.printResult(s_gMsgBundle.getMessage("13904", false, new String[] { m_procName }));
            return true;
        }
        ReportUtil.printResult(s_gMsgBundle.getMessage("13905", false, new String[] { m_procName }));
        ReportUtil.printErrorNodes(m_resultSet);
        return false;
    }

    @Override
    public String getTaskID()
    {
        // The process name is part of the ID, so checks of different processes stay distinct.
        return "CHECK_PROCESS_ALIVE_" + m_procName;
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13906", false, new String[] { m_procName });
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13907", false, new String[] { m_procName });
    }
}
