/*
 * Checks on every node whether the sqlnet.ora under ORACLE_HOME/network/admin allows Easy Connect.
 * A file-existence check first splits the nodes into those with the file, those whose check failed
 * (status 2) and those without the file, which keep status 1 because the default naming methods
 * apply. The file is read with /bin/cat on the nodes that have it. isEZConnectEnabled parses the
 * content, and a node whose setting lacks EZCONNECT gets status 3. A node/status table and the
 * overall result are printed at the end.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that the Easy Connect naming method is enabled for the database home: the
 * NAMES.DIRECTORY_PATH parameter of the home's sqlnet.ora, where the file sets it, must name
 * EZCONNECT. Without the file or the parameter the default naming methods, which include Easy
 * Connect, apply.
 */
public class TaskEZConnect extends Task
{
    /**
     * Appended to ORACLE_HOME; with FSEP "/" and a home of /u01/db this gives
     * /u01/db/network/admin/sqlnet.ora.
     */
    private static final String SQLNET_ORA = FSEP + "network" + FSEP + "admin" + FSEP + "sqlnet.ora";
    private static final String CAT_CMD = "/bin/cat";
    private static final String EZCONNECT = "EZCONNECT";
    /**
     * Group 1 is the text inside the parentheses, case-insensitive, with optional spaces around
     * "="; "names.directory_path = (TNSNAMES, EZCONNECT)" yields "TNSNAMES, EZCONNECT", stopping
     * at the first ")".
     */
    private static final Pattern DIRECTORY_PATH =
        Pattern.compile("NAMES\\.DIRECTORY_PATH\\s*=\\s*\\(([^)]*)\\)", Pattern.CASE_INSENSITIVE);

    /**
     * Constructor used by the task factory
     * @param ctx the context of the task
     */
    public TaskEZConnect(VerificationTaskContext ctx)
    {
        super(ctx);
    }

    protected boolean performTask()
    {
        String home = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1000", false, new String[] { getDefaultElementName() }));
        // Without ORACLE_HOME the file path cannot be built, so every node gets status 2 with
        // message 7556 and nothing is run.
        if (!VerificationUtil.isStringGood(home))
        {
            String errMsg = s_msgBundle.getMessage("7556", true);
            ReportUtil.printError(errMsg);
            m_resultSet.addResult(m_nodeList, 2);
            m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(errMsg));
            return false;
        }
        String sqlnetOra = home + SQLNET_ORA;
        Trace.out("Checking the naming methods in " + sqlnetOra);

        GlobalExecution globalExec = new GlobalExecution();
        ResultSet existRsltSet = new ResultSet();
        globalExec.checkFileExistence(m_nodeList, sqlnetOra, existRsltSet);

        // Every node starts with status 1; nodes without the file keep it, and read failures or a
        // missing EZCONNECT are recorded for a node afterwards.
        m_resultSet.addResult(m_nodeList, 1);
        List<String> nodesWithFile = new ArrayList<String>();
        for (String node : m_nodeList)
        {
            Result result = existRsltSet.getResult(node);
            // A node missing from the existence results is handled like a failed check (status 2)
            // and has no execution details, since its result is null.
            int status = (result == null) ? 2 : result.getStatus();
            if (status == 1)
            {
                nodesWithFile.add(node);
            }
            else if (status == 2)
            {
                reportReadFailure(node, sqlnetOra, result);
            }
            else
            {
                // Any other status, such as 3, is taken as the file being absent, so only a trace
                // line is written and the node stays at status 1.
                Trace.out(sqlnetOra + " does not exist on node " + node + "; the default naming methods apply");
            }
        }

        if (!nodesWithFile.isEmpty())
        {
            ResultSet catRsltSet = new ResultSet();
            // A single cat run covers all nodes that have the file; nodes without it are never
            // read.
            globalExec.runGenericCmd(nodesWithFile.toArray(new String[nodesWithFile.size()]), CAT_CMD,
                new String[] { sqlnetOra }, null, catRsltSet);
            for (String node : nodesWithFile)
            {
                Result result = catRsltSet.getResult(node);
                String content = null;
                // Content is taken only from a successful result with at least one info entry, and
                // only if fetchVerificationStatus accepts the first entry's text; otherwise
                // content stays null.
                if (result != null && result.getStatus() == 1 && !result.getResultInfoSet().isEmpty())
                {
                    String output = result.getResultInfoSet().firstElement().toString();
                    if (VerificationUtil.fetchVerificationStatus(output))
                    {
                        content = VerificationUtil.fetchVerificationValue(output);
                    }
                }
                // Unreadable content counts as a read failure (status 2), and the node is not
                // checked for EZCONNECT.
                if (content == null)
                {
                    reportReadFailure(node, sqlnetOra, result);
                    continue;
                }
                if (!isEZConnectEnabled(content))
                {
                    m_resultSet.addResult(node, 3);
                    m_resultSet.addErrorDescription(node, new ErrorDescription("13984",
                        new String[] { sqlnetOra, node }, s_gMsgBundle));
                }
            }
        }

        ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);
        for (String node : m_nodeList)
        {
            Result result = m_resultSet.getResult(node);
            // Status 1 shows PASSED; any other status, and a missing result, shows FAILED, so read
            // failures also appear as FAILED here.
            ReportUtil.writeRecord(node, (result != null && result.getStatus() == 1) ? ReportUtil.PASSED : ReportUtil.FAILED);
        }
        if (m_resultSet.allSuccess())
        {
            ReportUtil.printResult(s_msgBundle.getMessage("1001", false, new String[] { getDefaultElementName() }));
            return true;
        }
        ReportUtil.printResult(s_msgBundle.getMessage("1003", false, new String[] { getDefaultElementName() }));
        ReportUtil.printErrorNodes(m_resultSet);
        return false;
    }

    /**
     * Tells whether the sqlnet.ora content allows Easy Connect: comment lines are skipped, and
     * the last setting of NAMES.DIRECTORY_PATH, if any, must name EZCONNECT.
     */
    private static boolean isEZConnectEnabled(String content)
    {
        StringBuilder text = new StringBuilder();
        // Lines whose trimmed text starts with "#" are dropped and the rest are joined with
        // spaces, so a setting spread over several lines, such as "(TNSNAMES,\n EZCONNECT)", still
        // matches as one.
        for (String line : content.split("\\r?\\n"))
        {
            if (!line.trim().startsWith("#"))
            {
                text.append(line).append(' ');
            }
        }
        Matcher m = DIRECTORY_PATH.matcher(text);
        String methods = null;
        // Only the last match is kept, so a later setting wins: "(EZCONNECT)" followed by
        // "(TNSNAMES)" returns false.
        while (m.find())
        {
            methods = m.group(1);
        }
        if (methods == null)
        {
            // No NAMES.DIRECTORY_PATH setting means the default naming methods apply, which this
            // check accepts.
            return true;
        }
        for (String method : methods.split(","))
        {
            // Each comma-separated entry is trimmed and upper-cased with a fixed locale; "tnsnames
            // , ezconnect" matches on its second entry.
            if (EZCONNECT.equals(method.trim().toUpperCase(Locale.ENGLISH)))
            {
                return true;
            }
        }
        Trace.out("NAMES.DIRECTORY_PATH=(" + methods + ") does not name " + EZCONNECT);
        return false;
    }

    private void reportReadFailure(String node, String file, Result result)
    {
        // Message 13985 names the file and the node; with a result, its execution details are
        // appended, and the node is recorded with status 2.
        String errMsg = s_gMsgBundle.getMessage("13985", true, new String[] { file, node });
        if (result != null)
        {
            errMsg = VerificationUtil.getMsgWithExecutionDetails(errMsg, result);
        }
        m_resultSet.addResult(node, 2);
        m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
    }

    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13986", false);
    }

    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13987", false);
    }
}
