/*
 * Holds the settings of one storage check: the discovery flag, the ASM flag, the usage type that
 * the NFS option check needs, a target count, a release string and ASM discovery paths. Callers
 * set these before the check, and checkers read them back. It also remembers which nodes have
 * already been recorded for each offline disk, so each disk-node pair is handled once.
 */
package oracle.ops.verification.framework.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.verification.OracleFileType;
import oracle.ops.verification.framework.util.VerificationUtil;

public class StorageCheckContext
{
    private boolean m_discovery;
    private boolean m_considerASMStorage;
    private OracleFileType m_usageType;
    private String m_release = "19.0";
    /**
     * Stays -1 until setTargetCount is called.
     */
    private int m_targetCount = -1;
    private List<String> m_discoveryASMPaths;
    private HashMap<String, List<String>> m_offlineDiskNodesMap = new HashMap<String, List<String>>();

    public StorageCheckContext()
    {
        this(false);
    }

    public StorageCheckContext(boolean discovery)
    {
        this.m_discovery = discovery;
        VerificationUtil.traceAndLog("m_release='%s'", m_release);
    }

    public void setDiscovery(boolean discovery)
    {
        this.m_discovery = discovery;
        VerificationUtil.traceAndLog("Setting with discovery='%s'", discovery);
    }

    public boolean isDiscovery()
    {
        return this.m_discovery;
    }

    /**
     * usageType must be non-null because its name is logged; a context never given one keeps a
     * null usage type, which the NFS check treats as nothing to verify.
     */
    public void setUsageType(OracleFileType usageType)
    {
        this.m_usageType = usageType;
        VerificationUtil.traceAndLog("Setting with usageType='%s'", usageType.name());
    }

    public OracleFileType getUsageType()
    {
        return this.m_usageType;
    }

    public void setTargetCount(int targetCount)
    {
        this.m_targetCount = targetCount;
        VerificationUtil.traceAndLog("Setting with targetCount=%d", targetCount);
    }

    public int getTargetCount()
    {
        return this.m_targetCount;
    }

    public void setRelease(String release)
    {
        this.m_release = release;
        VerificationUtil.traceAndLog("Setting with release='%s'", release);
    }

    public String getRelease()
    {
        return m_release;
    }

    public void setConsiderASMStorage(boolean considerASMStorage)
    {
        this.m_considerASMStorage = considerASMStorage;
        VerificationUtil.traceAndLog("Setting with considerASMStorage='%s'", considerASMStorage);
    }

    public boolean considerASMStorage()
    {
        return this.m_considerASMStorage;
    }

    /**
     * Stores the given list itself, so later changes made by the caller show through
     * getDiscoveryASMPaths.
     */
    public void setDiscoveryASMPaths(List<String> discoveryASMPaths)
    {
        this.m_discoveryASMPaths = discoveryASMPaths;
        VerificationUtil.traceAndLog("Setting with discoveryASMPaths='%s'", VerificationUtil.strList2List(discoveryASMPaths));
    }

    //returns true if the node is already recorded for the disk, otherwise records it and returns false
    public boolean offlineDiskInfoExistsForNode(String diskName, String node)
    {
        // The first call for ("d1","n1") records n1 and returns false, a repeat returns true, and
        // ("d1","n2") adds n2 to the same list and returns false.
        List<String> offlineNodeList = m_offlineDiskNodesMap.get(diskName);
        // if node already exists return true
        if(offlineNodeList != null && offlineNodeList.contains(node))
            return true;

        if(offlineNodeList == null)
        {
            offlineNodeList = new ArrayList<String>();
        }
        offlineNodeList.add(node);
        m_offlineDiskNodesMap.put(diskName, offlineNodeList);
        return false;
    }

    public List<String> getDiscoveryASMPaths()
    {
        return m_discoveryASMPaths;
    }
}
