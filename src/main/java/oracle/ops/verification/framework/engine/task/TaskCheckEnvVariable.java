package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks whether an environment variable is set (or not set) on the nodes, and that a set value is
 * not longer than a maximum length. The platform part ({@link sTaskCheckEnvVariable}) reads the
 * variable on the nodes.
 */
public class TaskCheckEnvVariable extends Task
{
    String m_envVarName;
    boolean m_set;
    int m_maxLength;
    boolean m_restartService = false;

    /**
     * @param nodeList   nodes to check
     * @param envVarName name of the variable
     * @param set        true if the variable must be set, false if it must not be set
     * @param maxLength  maximum length of the value; 0 or less for no limit
     */
    public TaskCheckEnvVariable(String[] nodeList, String envVarName, boolean set, int maxLength)
    {
        super(nodeList);
        m_envVarName = envVarName;
        m_set = set;
        m_maxLength = maxLength;
    }

    @Override
    protected boolean performTask()
    {
        Hashtable<String, Integer> maxVarLenOnNode = new Hashtable<String, Integer>();
        Vector<String> varSetNodes = new Vector<String>();
        Vector<String> varNotSetNodes = new Vector<String>();
        Vector<String> lenExceedNodes = new Vector<String>();
        ResultSet evResultSet = new ResultSet();

        new sTaskCheckEnvVariable(this).checkEnvVariable(maxVarLenOnNode, varSetNodes, varNotSetNodes,
                                                         lenExceedNodes, evResultSet);

        ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);
        for (Enumeration<String> e = maxVarLenOnNode.keys(); e.hasMoreElements();)
        {
            String node = e.nextElement();
            String status = varSetNodes.contains(node) ? ReportUtil.PASSED : ReportUtil.FAILED;
            if (!m_set)
            {
                status = varNotSetNodes.contains(node) ? ReportUtil.PASSED : ReportUtil.FAILED;
            }
            ReportUtil.writeRecord(node, status);
        }

        if (m_set && !varNotSetNodes.isEmpty())
        {
            evResultSet.addErrorDescription(varNotSetNodes, new ErrorDescription(
                    s_msgBundle.getMessage("9005", true, new String[] { m_envVarName })));
        }
        if (!m_set && !varSetNodes.isEmpty())
        {
            evResultSet.addErrorDescription(varSetNodes, new ErrorDescription(
                    s_gMsgBundle.getMessage("13943", true, new String[] { m_envVarName,
                            VerificationUtil.strCollection2String(varSetNodes) })));
        }
        if (!lenExceedNodes.isEmpty())
        {
            evResultSet.addErrorDescription(lenExceedNodes, new ErrorDescription(
                    s_gMsgBundle.getMessage("13944", true, new String[] { m_envVarName,
                            String.valueOf(m_maxLength), VerificationUtil.strCollection2String(lenExceedNodes) })));
        }
        m_resultSet.uploadResultSet(evResultSet);

        if (m_resultSet.allSuccess())
        {
            ReportUtil.printResult(s_gMsgBundle.getMessage("13945", false, new String[] { m_envVarName }));
            return true;
        }
        ReportUtil.printResult(s_gMsgBundle.getMessage("13946", false, new String[] { m_envVarName }));
        ReportUtil.printErrorNodes(m_resultSet);
        return false;
    }

    @Override
    public String getTaskID()
    {
        return "CHECK_ENV_VARIABLE_" + m_envVarName;
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13947", false, new String[] { m_envVarName });
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13948", false, new String[] { m_envVarName });
    }
}
