/*
 * Checks that all nodes use the same time zone. Each node's zone comes from GlobalExecution, read
 * either from the system settings (type 0) or from a per-node env file under the CRS home. Nodes
 * are grouped by the zone they report, and the zone shared by the most nodes becomes the
 * reference. Nodes that report a zone are first recorded with 1, and nodes in any other zone are
 * then also given 3 with a message naming both zones. Nodes whose zone cannot be read get 2.
 * setTaskType picks the source and must be called before the task runs.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that all nodes use the same time zone. Task type 0 compares the time zone of the system
 * settings; any other type compares the time zone that the clusterware configuration file of each
 * node sets.
 */
public class TaskTimeZoneSetting extends Task
{
    /**
     * Defaults to 0, the system-settings source.
     */
    private int m_taskType = 0;

    /**
     * @param nodeList nodes to compare
     */
    public TaskTimeZoneSetting(String[] nodeList)
    {
        super(nodeList);
    }

    /**
     * @param taskType 0 for the system setting, any other value for the clusterware configuration
     */
    public void setTaskType(int taskType)
    {
        m_taskType = taskType;
    }

    @Override
    protected boolean performTask()
    {
        ReportUtil.println(s_gMsgBundle.getMessage("13920", false));
        GlobalExecution globalExec = new GlobalExecution();
        ResultSet tzRS = new ResultSet();

        if (m_taskType == 0)
        {
            globalExec.timeZoneConsistency(m_nodeList, tzRS);
        }
        else
        {
            String crsHome = VerificationUtil.getCRSHome();
            // Without a CRS home no file path can be built. Every node is recorded with 2 under a
            // single error description tied to no node, and the task returns before any remote
            // call.
            if (crsHome == null)
            {
                String errMsg = s_msgBundle.getMessage("5301", true);
                m_resultSet.addResult(m_nodeList, 2);
                m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                ReportUtil.printError(errMsg);
                return false;
            }
            Hashtable<String, String> cfgFilePaths = new Hashtable<String, String>();
            for (String node : m_nodeList)
            {
                // the configuration file carries the short host name
                String shortName = (node.indexOf('.') > 0) ? node.substring(0, node.indexOf('.')) : node;
                // Example: node "node1.cluster" with CRS home "/grid" and FSEP "/" gives
                // /grid/crs/install/s_crsconfig_node1_env.txt. A name that starts with "." is used
                // whole.
                cfgFilePaths.put(node, crsHome + FSEP + "crs" + FSEP + "install" + FSEP
                                 + "s_crsconfig_" + shortName + "_env.txt");
            }
            globalExec.timeZoneConsistency(m_nodeList, tzRS, cfgFilePaths);
        }

        // time zone -> nodes
        Map<String, List<String>> zoneNodes = new HashMap<String, List<String>>();
        Hashtable ht = tzRS.getResultTable();
        for (Enumeration e = ht.keys(); e.hasMoreElements();)
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            // A node counts only with status 1 and at least one info entry. The first entry,
            // trimmed, is its zone, so "UTC" and " UTC " fall into one group.
            if (result.getStatus() == 1 && !result.getResultInfoSet().isEmpty())
            {
                String zone = result.getResultInfoSet().firstElement().toString().trim();
                List<String> nodes = zoneNodes.get(zone);
                if (nodes == null)
                {
                    nodes = new ArrayList<String>();
                    zoneNodes.put(zone, nodes);
                }
                nodes.add(node);
                m_resultSet.addResult(node, 1);
            }
            else
            {
                // The other case covers any other status, and also status 1 with an empty info
                // set. Both get the 13921 message with execution details.
                String errMsg = VerificationUtil.getMsgWithExecutionDetails(
                        s_gMsgBundle.getMessage("13921", true, new String[] { node }), result);
                m_resultSet.addResult(node, 2);
                m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
            }
        }

        // With one zone or none there is nothing to compare, and the results recorded so far
        // stand.
        if (zoneNodes.size() > 1)
        {
            // the time zone of most nodes is taken as the reference
            String refZone = null;
            for (Map.Entry<String, List<String>> entry : zoneNodes.entrySet())
            {
                // The strict greater-than keeps the zone met first on a tie, and HashMap order
                // decides which that is. Example: with 3 nodes in zone A and 3 in zone B, the zone
                // iterated first becomes the reference and the other three nodes are flagged.
                if (refZone == null || entry.getValue().size() > zoneNodes.get(refZone).size())
                {
                    refZone = entry.getKey();
                }
            }
            Trace.out("reference time zone: " + refZone);
            for (Map.Entry<String, List<String>> entry : zoneNodes.entrySet())
            {
                if (entry.getKey().equals(refZone))
                {
                    continue;
                }
                for (String node : entry.getValue())
                {
                    // These nodes already received 1 in the loop above. This adds 3 on top, with a
                    // 13922 message naming their zone and the reference.
                    m_resultSet.addResult(node, 3);
                    m_resultSet.addErrorDescription(node, new ErrorDescription(
                            s_gMsgBundle.getMessage("13922", true,
                                    new String[] { entry.getKey(), node, refZone })));
                }
            }
        }

        if (m_resultSet.allSuccess())
        {
            ReportUtil.printResult(s_gMsgBundle.getMessage("13923", false));
            return true;
        }
        ReportUtil.printResult(s_gMsgBundle.getMessage("13924", false));
        ReportUtil.printErrorNodes(m_resultSet);
        return false;
    }

    @Override
    public String getTaskID()
    {
        return "CHECK_TIME_ZONE_CONSISTENCY";
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13925", false);
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13926", false);
    }
}
