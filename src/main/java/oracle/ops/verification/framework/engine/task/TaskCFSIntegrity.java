package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks the integrity of a cluster file system: that the file system is shared by the nodes and
 * is of a supported cluster file system type. The check is done by a shared storage access check
 * of the file system that requires a cluster file system.
 */
public class TaskCFSIntegrity extends Task
{
    private String m_fileSystem;

    /**
     * Constructor
     * @param nodeList the nodes that share the file system
     * @param fileSystem the cluster file system to check
     */
    public TaskCFSIntegrity(String[] nodeList, String fileSystem)
    {
        super(nodeList);
        m_fileSystem = fileSystem;
    }

    protected boolean performTask()
    {
        Trace.out("Checking the integrity of cluster file system " + m_fileSystem + " on nodes "
                  + VerificationUtil.strArr2List(m_nodeList));
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1000", false, new String[] { getDefaultElementName() }));

        TaskSharedStorageAccess taskSSAccess = new TaskSharedStorageAccess(m_nodeList);
        taskSSAccess.setStorageID(m_fileSystem);
        taskSSAccess.setCheckOCFS(true);
        addChildTask(taskSSAccess);
        taskSSAccess.setChildTaskLevel(getChildTaskLevel().intValue() + 1);

        Task presentationTask = ReportUtil.setTaskReference(taskSSAccess);
        boolean shared = taskSSAccess.perform();
        ReportUtil.setTaskReference(presentationTask);

        m_resultSet.uploadResultSet(taskSSAccess.getResultSet());
        if (shared && m_resultSet.allSuccess())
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
        return s_msgBundle.getMessage("8312", false);
    }

    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13981", false, new String[] { m_fileSystem });
    }
}
