/*
 * Checks ASMLib on the nodes in two passes, installation and then configuration. Each pass fills a
 * fresh result set and node lists through VerificationUtil, merges that result set into the task's
 * own, and then marks the flagged nodes with status 3 and an error message. The task passes only
 * when the merged result set shows success for all nodes.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Vector;

import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that ASMLib is installed and configured the same way on all nodes, and tells which
 * device paths ASMLib manages.
 */
public class TaskASMLibChecks extends Task
{
    /**
     * @param nodeList nodes to check
     */
    public TaskASMLibChecks(String[] nodeList)
    {
        super(nodeList);
    }

    /**
     * @param path a device path
     * @return true if ASMLib manages the path
     */
    public boolean isASMLIBPath(String path)
    {
        // Depends only on the path, not on this task's nodes or on whether the task has run.
        return StorageUtil.isASMLibPath(path);
    }

    @Override
    protected boolean performTask()
    {
        ResultSet installRS = new ResultSet();
        Vector<String> notInstalledNodes = new Vector<String>();
        Vector<String> installFailedNodes = new Vector<String>();
        VerificationUtil.isASMLibInstallConsistent(m_nodeList, installRS, notInstalledNodes, installFailedNodes);
        m_resultSet.uploadResultSet(installRS);

        // A mismatch is reported only when some nodes, but not all, lack ASMLib. With 3 nodes and
        // 1 missing it, 1 < 3, so the error is raised; with all 3 missing it, 3 < 3 is false and
        // no error is added.
        if (!notInstalledNodes.isEmpty() && notInstalledNodes.size() < m_nodeList.length)
        {
            String errMsg = s_gMsgBundle.getMessage("13956", true,
                    new String[] { VerificationUtil.strCollection2String(notInstalledNodes) });
            m_resultSet.addResult(notInstalledNodes, 3);
            m_resultSet.addErrorDescription(notInstalledNodes, new ErrorDescription(errMsg));
            ReportUtil.printError(errMsg);
        }

        ResultSet configRS = new ResultSet();
        Vector<String> inconsistentNodes = new Vector<String>();
        Vector<String> configFailedNodes = new Vector<String>();
        VerificationUtil.isASMLibConfiguredConsistently(m_nodeList, configRS, inconsistentNodes, configFailedNodes);
        m_resultSet.uploadResultSet(configRS);

        // Unlike the install pass, any inconsistent node raises the error, even when every node is
        // inconsistent.
        if (!inconsistentNodes.isEmpty())
        {
            String errMsg = s_gMsgBundle.getMessage("13957", true,
                    new String[] { VerificationUtil.strCollection2String(inconsistentNodes) });
            m_resultSet.addResult(inconsistentNodes, 3);
            m_resultSet.addErrorDescription(inconsistentNodes, new ErrorDescription(errMsg));
            ReportUtil.printError(errMsg);
        }
        // The merged set also holds the statuses that the two VerificationUtil calls recorded, so
        // failures from either pass count.
        return m_resultSet.allSuccess();
    }

    @Override
    public String getTaskID()
    {
        return "CHECK_ASMLIB";
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13958", false);
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13959", false);
    }
}
