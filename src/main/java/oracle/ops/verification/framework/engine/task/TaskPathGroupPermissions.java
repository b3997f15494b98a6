/*
 * Reads the owner, group and permissions of one path on every node with
 * VerificationUtil.getFileAttributes. It gives status 2 to nodes without information for the path
 * and removes them from the attribute table. checkFileAttributes then compares the remaining nodes
 * with one another, with no reference values. A node/owner/group/permissions/status table and the
 * overall result are printed at the end.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Hashtable;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a path has the same owner, the same group and the same permissions on all the
 * nodes.
 */
public class TaskPathGroupPermissions extends Task
{
    /**
     * Fixed at construction; it is also named in the description.
     */
    private String m_path;

    /**
     * Constructor
     * @param nodeList the nodes on which the path is checked
     * @param path the path to check
     */
    public TaskPathGroupPermissions(String[] nodeList, String path)
    {
        super(nodeList);
        m_path = path;
    }

    protected boolean performTask()
    {
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1000", false, new String[] { getDefaultElementName() }));

        // Maps each node to a table of path to FileInfo; null means the read failed as a whole.
        Hashtable<String, Hashtable<String, FileInfo>> nodeFileInfoTable =
            VerificationUtil.getFileAttributes(m_nodeList, m_path, m_resultSet);
        if (nodeFileInfoTable == null)
        {
            // the failure is already recorded for all the nodes
            return false;
        }

        for (String node : m_nodeList)
        {
            Hashtable<String, FileInfo> nodeFileList = nodeFileInfoTable.get(node);
            // Covers both a node absent from the table and a node whose table has no entry for the
            // path.
            if (nodeFileList == null || nodeFileList.get(m_path) == null)
            {
                Trace.out("No information of path " + m_path + " on node " + node);
                m_resultSet.addResult(node, 2);
                m_resultSet.addErrorDescription(node, new ErrorDescription("2030",
                    new String[] { m_path, node }, s_gMsgBundle));
                // Removing the node keeps it out of the comparison in checkFileAttributes, and its
                // table row shows UNKNOWN.
                nodeFileInfoTable.remove(node);
            }
            else
            {
                // Status 1 is only the baseline; checkFileAttributes receives m_resultSet and the
                // comparison result decides the final outcome.
                m_resultSet.addResult(node, 1);
            }
        }

        // No reference values: the owner, group and permissions must be the same on all nodes.
        Hashtable<String, List<String>> failedNodes = VerificationUtil.checkFileAttributes(
            m_nodeList, m_path, getDefaultElementName(), nodeFileInfoTable, null, null, null, m_resultSet);

        ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.OWNER, ReportUtil.GROUP,
                                   ReportUtil.PERMISSION, ReportUtil.STATUS);
        for (String node : m_nodeList)
        {
            Hashtable<String, FileInfo> nodeFileList = nodeFileInfoTable.get(node);
            FileInfo info = (nodeFileList == null) ? null : nodeFileList.get(m_path);
            // A node passes only if it has information and is not a key of failedNodes, so a node
            // without information shows FAILED with UNKNOWN owner, group and permissions.
            boolean nodeOK = (info != null) && !failedNodes.containsKey(node);
            ReportUtil.writeRecord(node,
                (info == null) ? ReportUtil.UNKNOWN : info.getFileOwner(),
                (info == null) ? ReportUtil.UNKNOWN : info.getFileGroup(),
                (info == null) ? ReportUtil.UNKNOWN : info.getFilePermissions(),
                nodeOK ? ReportUtil.PASSED : ReportUtil.FAILED);
        }

        // The verdict comes from m_resultSet, which holds the status-2 nodes from above and
        // whatever checkFileAttributes recorded.
        if (m_resultSet.allSuccess())
        {
            ReportUtil.printResult(s_msgBundle.getMessage("1001", false, new String[] { getDefaultElementName() }));
            return true;
        }
        ReportUtil.printResult(s_msgBundle.getMessage("1003", false, new String[] { getDefaultElementName() }));
        ReportUtil.printErrorNodes(m_resultSet);
        return false;
    }

    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13982", false);
    }

    public String getDefaultDescription()
    {
        // The description names the checked path, for example message 13983 filled with the path
        // given at construction.
        return s_gMsgBundle.getMessage("13983", false, new String[] { m_path });
    }
}
