/*
 * Reads one registry value on every node in a single call, turns each node's outcome into a pass,
 * a mismatch or a read failure in the task's result set, and prints an overall pass or fail line
 * from that set.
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
 * Checks that media sense of the TCP/IP stack is turned off on the nodes (the registry value
 * DisableDHCPMediaSense is 1).
 */
public class TaskCheckMediaSense extends Task
{
    private static final String MEDIA_SENSE_KEY =
        "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\DisableDHCPMediaSense";
    private static final String MEDIA_SENSE_DISABLED = "1";

    /**
     * @param nodeList nodes to check
     */
    public TaskCheckMediaSense(String[] nodeList)
    {
        super(nodeList);
    }

    @Override
    protected boolean performTask()
    {
        ReportUtil.println(s_gMsgBundle.getMessage("13960", false));
        ResultSet regRS = new ResultSet();
        // The raw read statuses go into a separate set; only the verdicts built below reach
        // m_resultSet, one for each node that the read reported.
        new GlobalExecution().getRegKeyData(m_nodeList, MEDIA_SENSE_KEY, regRS);

        Hashtable ht = regRS.getResultTable();
        for (Enumeration e = ht.keys(); e.hasMoreElements();)
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            // Only a successful read with at least one result item yields a value; for example, a
            // node reporting status 1 with " 1 " trims to "1" and passes, while status 1 with no
            // items gives null and is counted as a mismatch below.
            String value = (result.getStatus() == 1 && !result.getResultInfoSet().isEmpty())
                    ? result.getResultInfoSet().firstElement().toString().trim() : null;
            if (MEDIA_SENSE_DISABLED.equals(value))
            {
                m_resultSet.addResult(node, 1);
            }
            else if (result.getStatus() == 1 || result.getStatus() == 3)
            {
                // the value is missing or not 1: media sense is on
                m_resultSet.addResult(node, 3);
                m_resultSet.addErrorDescription(node, new ErrorDescription(
                        s_gMsgBundle.getMessage("13961", true, new String[] { node })));
            }
            else
            {
                // Any status other than 1 or 3 is a read failure: status 2 is recorded, and the
                // message carries the execution details of that node's result.
                String errMsg = VerificationUtil.getMsgWithExecutionDetails(
                        s_gMsgBundle.getMessage("13962", true, new String[] { node }), result);
                m_resultSet.addResult(node, 2);
                m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
            }
        }

        // allSuccess judges only m_resultSet, so nodes missing from the registry results add
        // nothing to the verdict.
        if (m_resultSet.allSuccess())
        {
            ReportUtil.printResult(s_gMsgBundle.getMessage("13963", false));
            return true;
        }
        ReportUtil.printResult(s_gMsgBundle.getMessage("13964", false));
        ReportUtil.printErrorNodes(m_resultSet);
        return false;
    }

    @Override
    public String getTaskID()
    {
        return "CHECK_MEDIA_SENSE";
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13965", false);
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13966", false);
    }
}
