package oracle.ops.verification.framework.command;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootUserCredentials;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs the OCR check utility of the clusterware home on a node, as the current user or as root,
 * and reads its report. The result holds the report, the command run, and a table with the
 * Version, TotalSpace, ID and Integrity (True or False) values and, under DeviceStatus, a Vector
 * of the devices whose integrity check failed.
 */
public class CheckOCRIntegrityCommand extends VerificationCommand
{
    // Arguments for the command-line utility -rungencmd
    private static String m_arg1 = "-rungencmd";
    private static final String OCRCHECK = "ocrcheck";

    private static final String KEY_VERSION = "Version";
    private static final String KEY_TOTAL_SPACE = "TotalSpace";
    private static final String KEY_ID = "ID";
    private static final String KEY_INTEGRITY = "Integrity";
    private static final String KEY_DEVICESTATUS = "DeviceStatus";

    /**
     * Constructor to run the OCR check on the node as the current user.
     *
     * @param nodeName the node to run on
     */
    public CheckOCRIntegrityCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = getOcrcheckPath();
        super.setArgs(args);
    }

    /**
     * Constructor to run the OCR check as root on the nodes; runCmdAsRoot runs it.
     *
     * @param nodeArr nodes on which the check runs
     * @param rootCreds root user credentials
     * @param timeout the longest time, in seconds, that the check may run
     * @param resultSet result set into which the results of the nodes go
     * @throws RootAutomationNotConfiguredException if root automation is not configured
     */
    public CheckOCRIntegrityCommand(String[] nodeArr, RootUserCredentials rootCreds, int timeout,
                                    ResultSet resultSet)
        throws RootAutomationNotConfiguredException
    {
        super(nodeArr, getOcrcheckPath(), rootCreds, timeout, resultSet);
    }

    /**
     * The OCR check utility of the clusterware home of this node.
     */
    private static String getOcrcheckPath()
    {
        return VerificationUtil.getCRSHome() + File.separator + "bin" + File.separator + OCRCHECK;
    }

    public boolean execute()
    {
        String reoutput = executeForOutput(super::execute);
        if (reoutput == null)
        {
            return false;
        }
        Result result = this.getResult();

        String report = VerificationUtil.fetchVerificationValue(reoutput);
        if (!VerificationUtil.fetchVerificationStatus(reoutput) || !VerificationUtil.isStringGood(report))
        {
            addCommandFailure(reoutput, "OCR check failed on node " + m_node, 2);
            return false;
        }

        result.addResultInfo(report);
        addReport(report, result);
        result.setStatus(1);
        return true;
    }

    /**
     * Runs the OCR check as root on the nodes and reads the report of each node that ran it.
     *
     * @return true if the check ran on every node
     */
    public boolean runCmdAsRoot()
        throws RootAutomationNotConfiguredException
    {
        boolean status = super.runCmdAsRoot();
        for (String node : m_nodeArr)
        {
            Result result = m_rootResultSet.getResult(node);
            // The root command leaves the report as the first element of the result.
            if (result != null && result.getStatus() == 1 && result.getResultInfoSet().size() > 0)
            {
                addReport((String)result.getResultInfoSet().firstElement(), result);
            }
        }
        return status;
    }

    /**
     * Adds the command and the table of values read from the report to the result.
     */
    private void addReport(String report, Result result)
    {
        Hashtable<String, Object> table = new Hashtable<String, Object>();
        Vector<String> deviceStatus = new Vector<String>();
        String device = null;
        for (String line : report.split("\r?\n"))
        {
            line = line.trim();
            int colon = line.indexOf(':');
            String name = (colon == -1) ? line : line.substring(0, colon).trim();
            String value = (colon == -1) ? "" : line.substring(colon + 1).trim();
            if (name.equals("Version"))
            {
                table.put(KEY_VERSION, value);
            }
            else if (name.startsWith("Total space"))
            {
                table.put(KEY_TOTAL_SPACE, value);
            }
            else if (name.equals("ID"))
            {
                table.put(KEY_ID, value);
            }
            else if (name.startsWith("Device/File Name"))
            {
                device = value;
            }
            else if (line.startsWith("Device/File") && line.contains("failed"))
            {
                // A device whose check failed is listed with its name.
                deviceStatus.add((device == null) ? line : device + ": " + line);
            }
            else if (line.startsWith("Cluster registry integrity check"))
            {
                table.put(KEY_INTEGRITY, line.contains("succeeded") ? "True" : "False");
            }
        }
        table.put(KEY_DEVICESTATUS, deviceStatus);
        Trace.out("OCR check values on node " + result.getNode() + ": " + table);
        result.addResultInfo(getOcrcheckPath());
        result.addResultInfo(table);
    }
}
