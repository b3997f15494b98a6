/*
 * Checks whether a named daemon runs on each node of the task, using
 * GlobalExecution.checkDaemonLiveliness, and turns each node's status into a result and an error
 * description in the task's result set. Nodes with status 1 can also be collected into a vector
 * the caller passes in. setDaemonName must be called before performTask, getTaskID or any message
 * is built, because each of them includes the daemon name. displayDaemonLivelinessOutput prints a
 * result set as a node/status table under another task, then restores the report's earlier task
 * reference.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a daemon is running on the nodes.
 */
public class TaskDaemonLiveliness extends Task
{
    /**
     * Set only through setDaemonName and used in every message, the task ID and the trace, so it
     * stays null until that call.
     */
    private String m_daemonName;

    /** Collects the nodes on which the daemon runs, when the caller hands one in. */
    private Vector<String> m_daemonOkNodes;

    /**
     * @param nodeList nodes to check
     */
    public TaskDaemonLiveliness(String[] nodeList)
    {
        // With a null vector, nodes with status 1 are not collected anywhere.
        this(nodeList, null);
    }

    /**
     * @param nodeList      nodes to check
     * @param daemonOkNodes receives the nodes on which the daemon runs
     */
    public TaskDaemonLiveliness(String[] nodeList, Vector<String> daemonOkNodes)
    {
        super(nodeList);
        // The caller's vector is stored as a reference, not copied, so nodes added in performTask
        // are visible to the caller.
        m_daemonOkNodes = daemonOkNodes;
    }

    public void setDaemonName(String daemonName)
    {
        m_daemonName = daemonName;
    }

    public String getDaemonName()
    {
        return m_daemonName;
    }

    /**
     * Prints the line that tells which daemon is being checked.
     */
    public void displayDaemonCheckStartMessage()
    {
        ReportUtil.println(LSEP + s_gMsgBundle.getMessage("13908", false, new String[] { m_daemonName }));
    }

    @Override
    protected boolean performTask()
    {
        ResultSet dmnRS = new ResultSet();
        // Fills dmnRS with one Result per node, keyed by node name in its result table.
        new GlobalExecution().checkDaemonLiveliness(m_nodeList, m_daemonName, dmnRS);

        Hashtable ht = dmnRS.getResultTable();
        // Hashtable enumeration order is unspecified, so nodes are recorded and traced in no fixed
        // order.
        for (Enumeration e = ht.keys(); e.hasMoreElements();)
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            if (result.getStatus() == 1)
            {
                m_resultSet.addResult(node, 1);
                // The contains check keeps a node from being added twice when the vector already
                // holds it, for example after an earlier run with the same vector.
                if (m_daemonOkNodes != null && !m_daemonOkNodes.contains(node))
                {
                    m_daemonOkNodes.add(node);
                }
            }
            else if (result.getStatus() == 3)
            {
                // Status 3 keeps its value and gets message 7590, which names the daemon and the
                // node.
                m_resultSet.addResult(node, 3);
                m_resultSet.addErrorDescription(node, new ErrorDescription(
                        s_msgBundle.getMessage("7590", true, new String[] { m_daemonName, node })));
            }
            else
            {
                // Any status other than 1 or 3 is recorded as 2, and message 13909 is extended
                // with the execution details of the node's result.
                String errMsg = VerificationUtil.getMsgWithExecutionDetails(
                        s_gMsgBundle.getMessage("13909", true, new String[] { m_daemonName, node }), result);
                m_resultSet.addResult(node, 2);
                m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
            }
        }
        Trace.out("daemon " + m_daemonName + " runs on nodes: "
                  + VerificationUtil.strArr2List(m_resultSet.getSuccNodes()));

        // Returns the result set's verdict over all nodes added in the loop above.
        return m_resultSet.allSuccess();
    }

    /**
     * Prints the per-node table of the daemon check under the given task.
     *
     * @param dmnResult    results of the daemon check
     * @param printSummary whether the overall passed/failed line follows the table
     * @param reportTask   task under which the table is reported
     */
    public void displayDaemonLivelinessOutput(ResultSet dmnResult, boolean printSummary, Task reportTask)
    {
        // setTaskReference returns the reference it replaces, so the table is written under
        // reportTask only for this call and the old reference is restored at the end.
        Task previousTaskReference = ReportUtil.setTaskReference(reportTask);

        ReportUtil.writeColHeaders(ReportUtil.NODENAME, s_msgBundle.getMessage("8033", false));
        Hashtable ht = dmnResult.getResultTable();
        for (Enumeration e = ht.keys(); e.hasMoreElements();)
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            String status;
            // Shown as PASSED for status 1, FAILED for 3 and UNKNOWN for anything else, which
            // matches how performTask records these statuses as 1, 3 and 2.
            if (result.getStatus() == 1)
            {
                status = ReportUtil.PASSED;
            }
            else if (result.getStatus() == 3)
            {
                status = ReportUtil.FAILED;
            }
            else
            {
                status = ReportUtil.UNKNOWN;
            }
            ReportUtil.writeRecord(node, status);
        }

        // With printSummary false only the table is printed, with no overall line and no list of
        // error nodes.
        if (printSummary)
        {
            if (dmnResult.allSuccess())
            {
                ReportUtil.printResult(s_gMsgBundle.getMessage("13910", false, new String[] { m_daemonName }));
            }
            else
            {
                ReportUtil.printResult(s_gMsgBundle.getMessage("13911", false, new String[] { m_daemonName }));
                ReportUtil.printErrorNodes(dmnResult);
            }
        }
        ReportUtil.setTaskReference(previousTaskReference);
    }

    @Override
    public String getTaskID()
    {
        // Example: daemon name "xyz" gives "CHECK_DAEMON_LIVELINESS_xyz", so a check of each
        // daemon gets its own ID.
        return "CHECK_DAEMON_LIVELINESS_" + m_daemonName;
    }

    @Override
    public String getDefaultElementName()
    {
        return s_msgBundle.getMessage("1051", false) + ": " + m_daemonName;
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13912", false, new String[] { m_daemonName });
    }
}
