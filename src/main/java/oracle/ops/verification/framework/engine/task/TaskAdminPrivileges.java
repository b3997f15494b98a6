package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.common.CVUException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks the administrative privileges of the current user for an operation: its membership in
 * the groups that the operation needs. For "crs_inst" these are the inventory group (as the
 * primary group) and the ASM administration and ASM DBA groups; for "db_inst" the OSDBA group;
 * for "db_config" the OSDBA group of the Oracle home. Only the groups that were given (or, for
 * "db_config", the group of the home that was given) are checked; for "db_inst" without a given
 * group, the default DBA group is checked.
 */
public class TaskAdminPrivileges extends Task
{
    /** chkprim value of the membership command for the primary group */
    private static final int PRIMARY_GROUP = 1;

    /** chkprim value of the membership command for a supplementary group */
    private static final int SUPPLEMENTARY_GROUP = 3;

    private String m_operation;
    private String m_oraInvGroup;
    private String m_asmAdminGroup;
    private String m_asmDbaGroup;
    private String m_osdbaGroup;
    private String m_oracleHome;

    /**
     * Constructor
     * @param nodeList the nodes to check
     * @param operation "crs_inst", "db_inst" or "db_config"
     */
    public TaskAdminPrivileges(String[] nodeList, String operation)
    {
        super(nodeList);
        m_operation = operation;
    }

    /**
     * @param oraInvGroup the inventory group, checked as the primary group of the user
     */
    public void setOraInv(String oraInvGroup)
    {
        m_oraInvGroup = oraInvGroup;
    }

    /**
     * @param asmAdminGroup the ASM administration group (OSASM)
     */
    public void setASMADMIN(String asmAdminGroup)
    {
        m_asmAdminGroup = asmAdminGroup;
    }

    /**
     * @param asmDbaGroup the ASM DBA group
     */
    public void setASMDBA(String asmDbaGroup)
    {
        m_asmDbaGroup = asmDbaGroup;
    }

    /**
     * @param osdbaGroup the OSDBA group
     */
    public void setOSDBA(String osdbaGroup)
    {
        m_osdbaGroup = osdbaGroup;
    }

    /**
     * @param oracleHome the Oracle home whose OSDBA group is checked
     */
    public void setOracleHome(String oracleHome)
    {
        m_oracleHome = oracleHome;
    }

    protected boolean performTask()
    {
        String user = VerificationUtil.getDefaultOracleUser();
        Trace.out("Admin privileges of user " + user + " for operation " + m_operation);

        // group -> primary (true) or supplementary (false), in the order they are checked
        List<String> groups = new ArrayList<String>();
        List<Boolean> primary = new ArrayList<Boolean>();
        if ("crs_inst".equalsIgnoreCase(m_operation))
        {
            addGroup(groups, primary, m_oraInvGroup, true);
            addGroup(groups, primary, m_asmAdminGroup, false);
            addGroup(groups, primary, m_asmDbaGroup, false);
        }
        else if ("db_inst".equalsIgnoreCase(m_operation))
        {
            addGroup(groups, primary, VerificationUtil.isStringGood(m_osdbaGroup)
                ? m_osdbaGroup : VerificationUtil.getDefaultDbaGroup(), false);
        }
        else if ("db_config".equalsIgnoreCase(m_operation))
        {
            if (m_oracleHome != null)
            {
                String homeDbaGroup = null;
                try
                {
                    homeDbaGroup = VerificationUtil.getOSDBAGroup(m_oracleHome);
                }
                catch (CVUException cvue)
                {
                    Trace.out("Failed to get the OSDBA group of home " + m_oracleHome + ": " + cvue.getMessage());
                }
                if (!VerificationUtil.isStringGood(homeDbaGroup))
                {
                    String errMsg = s_gMsgBundle.getMessage("13991", true, new String[] { m_oracleHome });
                    ReportUtil.printError(errMsg);
                    m_resultSet.addResult(m_nodeList, 2);
                    m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(errMsg));
                    return false;
                }
                addGroup(groups, primary, homeDbaGroup, false);
            }
        }
        else
        {
            Trace.out("Unknown operation " + m_operation);
        }

        m_resultSet.addResult(m_nodeList, 1);
        if (groups.isEmpty())
        {
            Trace.out("No group is given for operation " + m_operation + "; nothing to check");
            return true;
        }

        GlobalExecution globalExec = new GlobalExecution();
        boolean passed = true;
        for (int g = 0; g < groups.size(); g++)
        {
            String group = groups.get(g);
            boolean isPrimary = primary.get(g).booleanValue();
            ReportUtil.blankln();
            if (isPrimary)
            {
                ReportUtil.println(s_msgBundle.getMessage("4022", false, new String[] { user, group, ReportUtil.PRIMARY }));
            }
            else
            {
                ReportUtil.println(s_msgBundle.getMessage("4302", false, new String[] { user, group }));
            }
            ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.USER_IN_GROUP, ReportUtil.STATUS);

            ResultSet grpRsltSet = new ResultSet();
            globalExec.checkUsrInGrp(m_nodeList, user, group,
                isPrimary ? PRIMARY_GROUP : SUPPLEMENTARY_GROUP, grpRsltSet);
            boolean groupPassed = true;
            for (String node : m_nodeList)
            {
                Result result = grpRsltSet.getResult(node);
                int status = (result == null) ? 2 : result.getStatus();
                if (status == 1)
                {
                    ReportUtil.writeRecord(node, ReportUtil.YES, ReportUtil.PASSED);
                }
                else if (status == 3)
                {
                    groupPassed = false;
                    m_resultSet.addResult(node, 3);
                    m_resultSet.addErrorDescription(node, new ErrorDescription("7566",
                        new String[] { user, group, node }, s_msgBundle));
                    ReportUtil.writeRecord(node, ReportUtil.NO, ReportUtil.FAILED);
                }
                else
                {
                    groupPassed = false;
                    String errMsg = s_msgBundle.getMessage("7568", true, new String[] { user, group, node });
                    if (result != null)
                    {
                        errMsg = VerificationUtil.getMsgWithExecutionDetails(errMsg, result);
                    }
                    m_resultSet.addResult(node, 2);
                    m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
                    ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, ReportUtil.FAILED);
                }
            }
            if (isPrimary)
            {
                ReportUtil.printResult(s_msgBundle.getMessage(groupPassed ? "4023" : "4024", false,
                    new String[] { user, group, ReportUtil.PRIMARY }));
            }
            else
            {
                ReportUtil.printResult(s_msgBundle.getMessage(groupPassed ? "4303" : "4304", false,
                    new String[] { user, group }));
            }
            passed = passed && groupPassed;
        }
        return passed;
    }

    private static void addGroup(List<String> groups, List<Boolean> primary, String group, boolean isPrimary)
    {
        if (VerificationUtil.isStringGood(group) && !groups.contains(group))
        {
            groups.add(group);
            primary.add(Boolean.valueOf(isPrimary));
        }
    }

    public String getDefaultElementName()
    {
        return s_msgBundle.getMessage("8320", false);
    }

    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13980", false,
            new String[] { VerificationUtil.getDefaultOracleUser(), m_operation });
    }
}
