package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.InventoryFilePointerException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Gathers the clusterware configuration that is kept outside the clusterware home: the
 * configuration files of the cluster registry and of the local registry and the inventory
 * pointer file. Each file that exists on the nodes must have the same owner, group and
 * permissions on all of them.
 */
public class TaskClusterwareConfigOutsideHome extends Task
{
    /**
     * Constructor; the nodes are set with setNodeList.
     */
    public TaskClusterwareConfigOutsideHome()
    {
        super();
    }

    protected boolean performTask()
    {
        m_resultSet.addResult(m_nodeList, 1);

        for (String file : getConfigFiles())
        {
            Collection<String> succNodes = new ArrayList<String>();
            Collection<String> failNodes = new ArrayList<String>();
            VerificationUtil.pathExists(m_nodeList, file, 0, succNodes, failNodes);
            if (succNodes.isEmpty())
            {
                Trace.out("Configuration file " + file + " does not exist on any node");
                continue;
            }
            if (!failNodes.isEmpty())
            {
                Trace.out("Configuration file " + file + " does not exist on nodes: "
                          + VerificationUtil.strCollection2String(failNodes));
            }

            String[] nodes = succNodes.toArray(new String[succNodes.size()]);
            Hashtable<String, Hashtable<String, FileInfo>> nodeFileInfoTable =
                VerificationUtil.getFileAttributes(nodes, file, m_resultSet);
            if (nodeFileInfoTable == null)
            {
                continue;
            }
            VerificationUtil.checkFileAttributes(nodes, file, s_gMsgBundle.getMessage("13990", false),
                nodeFileInfoTable, null, null, null, m_resultSet);
        }
        return m_resultSet.allSuccess();
    }

    /**
     * The clusterware configuration files outside the home on this platform.
     */
    private Set<String> getConfigFiles()
    {
        Set<String> files = new LinkedHashSet<String>();
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        files.add(nativeSystem.getConfigLocation(null));
        files.add(nativeSystem.getOLRConfigLocation(VerificationUtil.getLocalNode(), null));
        try
        {
            files.add(VerificationUtil.getInventoryConfigFilePointer());
        }
        catch (InventoryFilePointerException ifpe)
        {
            Trace.out("The inventory pointer file is not known: " + ifpe.getMessage());
        }
        files.remove(null);
        return files;
    }

    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13988", false);
    }

    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13989", false);
    }
}
