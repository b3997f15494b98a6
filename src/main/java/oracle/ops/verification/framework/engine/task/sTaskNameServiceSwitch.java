/*
 * Reads the "hosts:" line of /etc/nsswitch.conf on every node with one remote grep, collapses runs
 * of blanks in each entry, and compares the entries with a reference entry. The reference is the
 * local node's entry when it has one. Nodes whose entry could not be read get status 2 and take no
 * part in the comparison. Matching nodes get status 1, and differing nodes get status 3 plus one
 * shared error message.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that the "hosts" entry of the name service switch configuration is the same on all
 * nodes, so that the nodes look up host names through the same services in the same order.
 */
public class sTaskNameServiceSwitch extends Task
{
    private static final String NSSWITCH_FILE = "/etc/nsswitch.conf";
    /**
     * The pattern allows leading blanks before "hosts:", but a line that starts with "#" does not
     * match, so commented-out entries are ignored.
     */
    private static final String NSS_HOSTS_CMD = "/bin/grep '^[[:space:]]*hosts:' " + NSSWITCH_FILE;

    /**
     * @param nodeList nodes to compare
     */
    public sTaskNameServiceSwitch(String[] nodeList)
    {
        super(nodeList);
    }

    @Override
    protected boolean performTask()
    {
        ResultSet nssRS = new ResultSet();
        new GlobalExecution().runGenericCmd(m_nodeList, NSS_HOSTS_CMD, nssRS);

        Hashtable<String, String> nodeEntry = new Hashtable<String, String>();
        Hashtable ht = nssRS.getResultTable();
        for (Enumeration e = ht.keys(); e.hasMoreElements();)
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            String entry = null;
            // A node's entry is read only when the command succeeded and printed something;
            // otherwise entry stays null and the node falls into the failure branch.
            if (result.getStatus() == 1 && !result.getResultInfoSet().isEmpty())
            {
                entry = VerificationUtil.fetchVerificationValue(result.getResultInfoSet().firstElement().toString());
            }
            if (VerificationUtil.isStringGood(entry))
            {
                // blanks do not change the meaning of the entry
                nodeEntry.put(node, entry.trim().replaceAll("\\s+", " "));
            }
            else
            {
                String errMsg = VerificationUtil.getMsgWithExecutionDetails(
                        s_gMsgBundle.getMessage("13950", true, new String[] { NSSWITCH_FILE, node }), result);
                m_resultSet.addResult(node, 2);
                m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
            }
        }

        // If the local node failed or is not in the list, the fallback is whichever entry the
        // Hashtable enumerates first, which has no defined order. With no readable entries,
        // refEntry stays null and the loop below records nothing.
        String refEntry = nodeEntry.get(m_localNode);
        if (refEntry == null && !nodeEntry.isEmpty())
        {
            refEntry = nodeEntry.elements().nextElement();
        }
        Trace.out("reference hosts entry: " + refEntry);

        List<String> diffNodes = new ArrayList<String>();
        for (Enumeration<String> e = nodeEntry.keys(); e.hasMoreElements();)
        {
            String node = e.nextElement();
            // After blank collapsing, "files   dns" equals "files dns" and passes, but "dns files"
            // gets status 3 because the order of services matters.
            if (nodeEntry.get(node).equals(refEntry))
            {
                m_resultSet.addResult(node, 1);
            }
            else
            {
                diffNodes.add(node);
                m_resultSet.addResult(node, 3);
            }
        }
        if (!diffNodes.isEmpty())
        {
            String errMsg = s_gMsgBundle.getMessage("13951", true,
                    new String[] { NSSWITCH_FILE, VerificationUtil.strCollection2String(diffNodes) });
            m_resultSet.addErrorDescription(diffNodes, new ErrorDescription(errMsg));
            ReportUtil.printError(errMsg);
        }
        return m_resultSet.allSuccess();
    }

    @Override
    public String getTaskID()
    {
        return "CHECK_NAME_SERVICE_SWITCH";
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13952", false);
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13953", false);
    }
}
