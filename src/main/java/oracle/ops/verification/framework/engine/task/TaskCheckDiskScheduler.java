package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.RunGenericCommand;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that the I/O scheduler of the disks behind the given paths is the one that the admin
 * data names as the default, on each node. The device behind a path is resolved on the node, and
 * the scheduler is read from the block device's queue in sysfs; for a partition, from the queue of
 * its disk.
 */
public class TaskCheckDiskScheduler extends Task
{
    private static final String READLINK_CMD = "/bin/readlink";
    private static final String CAT_CMD = "/bin/cat";
    private static final String SYSFS_BLOCK = "/sys/class/block/";
    private static final String QUEUE_SCHEDULER = "/queue/scheduler";

    /** Paths that are checked under the same name on every node. */
    private String[] m_pathList = new String[0];

    /** Storage found by the sharedness check: path -> the storage on each node. */
    private HashMap<String, Vector<StorageInfo>> m_storageInfoMap = new HashMap<String, Vector<StorageInfo>>();

    private boolean m_isCvuqdiskCheckRequired = VerificationUtil.isPlatformLinux();

    private boolean m_preCrsInst = false;

    /**
     * Constructor
     * @param nodeList the nodes on which the disks are checked
     */
    public TaskCheckDiskScheduler(String[] nodeList)
    {
        super(nodeList);
    }

    /**
     * Sets the paths that are checked under the same name on every node.
     * @param pathList device paths
     */
    public void setPathList(String[] pathList)
    {
        m_pathList = (pathList == null) ? new String[0] : pathList;
    }

    /**
     * Sets the storage found by the sharedness check; the path of each node's storage is checked
     * on that node.
     * @param stInfoMap path -> the storage on each node
     */
    public void setStorageInfoMap(HashMap<String, Vector<StorageInfo>> stInfoMap)
    {
        if (stInfoMap != null)
        {
            m_storageInfoMap.putAll(stInfoMap);
        }
    }

    /**
     * Sets whether the cvuqdisk package is checked on the nodes before the disks are read.
     * @param isCvuqdiskCheckRequired true to check the package
     */
    public void setCvuqdiskCheckRequired(boolean isCvuqdiskCheckRequired)
    {
        m_isCvuqdiskCheckRequired = isCvuqdiskCheckRequired;
    }

    /**
     * Marks the check as run before the clusterware install: the disks are not in use yet, so a
     * disk with another I/O scheduler fails the check; after the install it is reported as a
     * warning.
     */
    public void setPreCRSInst()
    {
        m_preCrsInst = true;
    }

    /**
     * The check applies on Linux, where the admin data names the I/O scheduler, when there are
     * disks to check.
     */
    protected boolean isTaskApplicable() throws VerificationException
    {
        return VerificationUtil.isPlatformLinux()
            && VerificationUtil.isStringGood(VDMUtil.getDefaultIOScheduler())
            && (m_pathList.length > 0 || !m_storageInfoMap.isEmpty());
    }

    protected boolean performTask()
    {
        String expected = VDMUtil.getDefaultIOScheduler();
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1000", false, new String[] { getDefaultElementName() }));

        if (m_isCvuqdiskCheckRequired)
        {
            ResultSet pkgRsltSet = new ResultSet();
            if (!VerificationUtil.isCVUQDiskAvailable(m_nodeList, pkgRsltSet, this))
            {
                Trace.out("cvuqdisk is not available. Skipping the disk I/O scheduler check");
                m_resultSet.uploadResultSet(pkgRsltSet);
                m_resultSet.setStatus(3);
                return false;
            }
        }

        // node -> paths to check on that node
        Map<String, LinkedHashSet<String>> nodePaths = new LinkedHashMap<String, LinkedHashSet<String>>();
        for (String node : m_nodeList)
        {
            LinkedHashSet<String> paths = new LinkedHashSet<String>();
            for (String path : m_pathList)
            {
                paths.add(path);
            }
            nodePaths.put(node, paths);
        }
        for (Map.Entry<String, Vector<StorageInfo>> entry : m_storageInfoMap.entrySet())
        {
            for (StorageInfo stInfo : entry.getValue())
            {
                LinkedHashSet<String> paths = nodePaths.get(stInfo.getNode());
                if (paths == null)
                {
                    continue;
                }
                String path = VerificationUtil.isStringGood(stInfo.getPath()) ? stInfo.getPath() : entry.getKey();
                paths.add(path);
            }
        }

        // Resolve the device behind each path on its node.
        List<String> cmdNodes = new ArrayList<String>();
        List<String> cmdPaths = new ArrayList<String>();
        List<VerificationCommand> resolveCmds = new ArrayList<VerificationCommand>();
        for (Map.Entry<String, LinkedHashSet<String>> entry : nodePaths.entrySet())
        {
            for (String path : entry.getValue())
            {
                cmdNodes.add(entry.getKey());
                cmdPaths.add(path);
                resolveCmds.add(new RunGenericCommand(entry.getKey(), READLINK_CMD, (String) null,
                    new String[] { "-f", path }, null));
            }
        }
        runCommands(resolveCmds);

        // Read the scheduler of each resolved device: the first file is the queue of a disk, the
        // second the queue of the disk that holds a partition; only one of them exists.
        List<VerificationCommand> schedCmds = new ArrayList<VerificationCommand>();
        List<Integer> schedIdx = new ArrayList<Integer>();
        for (int i = 0; i < resolveCmds.size(); i++)
        {
            String device = firstLine(resolveCmds.get(i));
            if (device == null || !device.startsWith("/"))
            {
                continue;
            }
            String devName = device.substring(device.lastIndexOf('/') + 1);
            schedCmds.add(new RunGenericCommand(cmdNodes.get(i), CAT_CMD, (String) null,
                new String[] { SYSFS_BLOCK + devName + QUEUE_SCHEDULER,
                               SYSFS_BLOCK + devName + "/.." + QUEUE_SCHEDULER }, null));
            schedIdx.add(i);
        }
        runCommands(schedCmds);
        String[] schedulers = new String[resolveCmds.size()];
        for (int j = 0; j < schedCmds.size(); j++)
        {
            schedulers[schedIdx.get(j)] = activeScheduler(schedCmds.get(j));
        }

        ReportUtil.writeColHeaders(ReportUtil.NODENAME, s_msgBundle.getMessage("8040", false),
                                   ReportUtil.AVAILABLE, ReportUtil.REQUIRED, ReportUtil.STATUS);
        int mismatchStatus = m_preCrsInst ? 3 : 4;
        m_resultSet.addResult(m_nodeList, 1);
        for (int i = 0; i < resolveCmds.size(); i++)
        {
            String node = cmdNodes.get(i);
            String path = cmdPaths.get(i);
            String scheduler = schedulers[i];
            if (scheduler == null)
            {
                String errMsg = VerificationUtil.getMsgWithExecutionDetails(
                    s_gMsgBundle.getMessage("13977", true, new String[] { path, node }),
                    resolveCmds.get(i).getResult());
                m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg, s_gMsgBundle, "13977"));
                m_resultSet.addResult(node, 2);
                ReportUtil.writeRecord(node, path, ReportUtil.UNKNOWN, expected, ReportUtil.FAILED);
            }
            else if (scheduler.equals(expected) || scheduler.equals("mq-" + expected))
            {
                // A multi-queue block layer names the same scheduler with the "mq-" prefix.
                ReportUtil.writeRecord(node, path, scheduler, expected, ReportUtil.PASSED);
            }
            else
            {
                m_resultSet.addErrorDescription(node, new ErrorDescription("13976",
                    new String[] { path, node, scheduler, expected }, s_gMsgBundle));
                m_resultSet.addResult(node, mismatchStatus);
                ReportUtil.writeRecord(node, path, scheduler, expected,
                    (mismatchStatus == 3) ? ReportUtil.FAILED : ReportUtil.WARNING);
            }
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

    private static void runCommands(List<VerificationCommand> cmdList)
    {
        if (!cmdList.isEmpty())
        {
            new GlobalHandler().submit(cmdList.toArray(new VerificationCommand[cmdList.size()]), 0,
                                       new ResultSet());
        }
    }

    /**
     * The output lines of a command that ran, or null.
     */
    private static String[] outputLines(VerificationCommand cmd)
    {
        Result result = cmd.getResult();
        if (result.getStatus() != 1 || result.getResultInfoSet().isEmpty())
        {
            return null;
        }
        String output = VerificationUtil.fetchVerificationValue(result.getResultInfoSet().firstElement().toString());
        if (!VerificationUtil.isStringGood(output))
        {
            return null;
        }
        return output.trim().split("\\r?\\n");
    }

    private static String firstLine(VerificationCommand cmd)
    {
        String[] lines = outputLines(cmd);
        return (lines == null) ? null : lines[0].trim();
    }

    /**
     * Reads the active scheduler from the scheduler file, for example "deadline" from
     * "noop [deadline] cfq"; a file that names one scheduler alone names the active one.
     */
    private static String activeScheduler(VerificationCommand cmd)
    {
        String[] lines = outputLines(cmd);
        if (lines == null)
        {
            return null;
        }
        for (String line : lines)
        {
            line = line.trim();
            int open = line.indexOf('[');
            int close = line.indexOf(']');
            if (open >= 0 && close > open)
            {
                return line.substring(open + 1, close).trim();
            }
            if (line.matches("[A-Za-z0-9_-]+"))
            {
                return line;
            }
        }
        Trace.out("no scheduler found in output of node " + cmd.getNode());
        return null;
    }

    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13978", false);
    }

    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13979", false, new String[] { VDMUtil.getDefaultIOScheduler() });
    }
}
