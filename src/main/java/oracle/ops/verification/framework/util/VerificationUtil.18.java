package oracle.ops.verification.framework.util;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import oracle.cluster.common.CloudFactoringException;
import oracle.cluster.common.ODAType;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.deployment.EnvironmentInformationKeys;
import oracle.cluster.impl.common.CloudFactoringImpl;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.ClusterEnvironmentCache;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * Static helpers for node-list filtering, user group lookup and platform detection. Platform
 * answers are kept in static fields and in the cluster environment cache file.
 */
public class VerificationUtil implements VerificationConstants, CVUHelperConstants
{

    private static MessageBundle s_msgBundle  = VerificationUtil.getMessageBundle("Prvf");

    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

    /**
     * Each *Checked flag records that its partner value has been resolved in this process. Once
     * set, it is never cleared.
     */
    private static boolean       m_isODASystemChecked = false;
    private static boolean       m_isODASystem        = false;
    private static boolean       m_isODATypeChecked   = false;
    private static ODAType       m_ODAType            = null;
    private static boolean       m_isOracleCloudChecked = false;
    private static boolean       m_isOracleCloud        = false;
    private static boolean       m_isOnPremiseChecked   = false;
    private static boolean       m_isOnPremise          = false;
    private static boolean       m_isVirtualEnvChecked  = false;
    private static boolean       m_isVirtualEnv         = false;
                                 
    /**
     * Filter the leaf nodes if not expanded fully. It will consider the nodes
     * from the allnodeslist. Not if you are calling this API, make sure to send
     * all nodes.
     * 
     * @param nodeList
     */
    public static String[] filterLeafNodeList(String[] nodeList)
    {
        Set<String> nodeListToReturn = new HashSet<>();
    
        try
        {
            NodeManager nodeMgr = NodeManagerFactory.getInstance().getNodeManager();
            // Outside a big cluster this method returns an empty array, not the input. A
            // NodeManagerException also gives an empty array. The order of the result is not kept.
            if ((nodeMgr.isBigCluster()))
            {
                Trace.out("Checking for LEAF nodes");
                String[] leafNodes = nodeMgr.getConfiguredRimNodes(nodeList);
    
                if (leafNodes != null)
                {
                    for (String leaf : leafNodes)
                    {
                        nodeListToReturn.add(leaf);
                    }
                }
            }
        } catch (NodeManagerException nmEx)
        {
            Trace.out("IGNORED : NODEMANAGEREXCEPTION: " + nmEx.getMessage());
        }
    
        return nodeListToReturn.toArray(new String[0]);
    }

    /**
     * Filter the Hub nodes. This will take in consideration the expanded nodes
     * and new nodes in case nodeMgr.isBigCluster = true.
     * 
     * @param nodeList
     */
    public static String[] filterHubNodeList(String[] nodeList)
    {
        Set<String>  nodeListForNodeAdd = new HashSet<>();
        // Starts as an empty array, so a NodeManagerException thrown before any lookup makes the
        // method return no nodes at all.
        String [] returnNodeList = nodeListForNodeAdd.toArray(new String[0]);
        Trace.out("nodeList: " + strArr2List(nodeList));
        try
        {
            NodeManager nodeMgr = NodeManagerFactory.getInstance().getNodeManager();
    
            // If not a bigCluster, return the nodeList with the local node added.
            if (!(nodeMgr.isBigCluster()))
            {
                // In a cluster that is not a big cluster, no hub filtering is done. The input
                // comes back lower-cased, de-duplicated and with the local node added.
                return (addLocalNodeToNodeList(nodeList));
            }
    
            Trace.out("Checking for HUB nodes");
            // Get the hub nodes from the allnodeslist amd add it to the hashSet.
            String[] hubNodes = nodeMgr.getConfiguredHubNodes(nodeList);
            if (hubNodes != null)
            {
                for (String hub : hubNodes)
                {
                    nodeListForNodeAdd.add(hub);
                }
            }
            Trace.out(1 , "Configured HUB nodes: " + nodeListForNodeAdd.toString() );
                    
            // Get the new hub nodes 
            returnNodeList = nodeListForNodeAdd.toArray(new String[0]);
            Trace.out("Checking for NEW HUB nodes");
            String[] newHubNodes = nodeMgr.getNewConfiguredHubNodes(nodeList);
            if (null != newHubNodes )
            {
                for (String newHub : newHubNodes)
                {
                    nodeListForNodeAdd.add(newHub);
                }
            }
    
            Trace.out(1 , "Configured HUB, and NEWHUB nodes: " + nodeListForNodeAdd.toString() );                
            returnNodeList = nodeListForNodeAdd.toArray(new String[0]);
    
    
        } catch (NodeManagerException nmEx)
        {
            Trace.out("IGNORED : NODEMANAGEREXCEPTION: " + nmEx.getMessage());
        }
        return returnNodeList;
    }

    /**
     * Add the local node to the nodelist, with all node names in lower case
     * @param nodeList
     * @return
     */
    public static String[] addLocalNodeToNodeList(String[] nodeList)
    {
        String localNode = getLocalNode();
        Set<String>  nodeListForNodeAdd = new HashSet<>();
        // A local node name that fails isStringGood is left out, not added as empty.
        if (isStringGood(localNode))
        {
            nodeListForNodeAdd.add(localNode.toLowerCase());
        }
        if (null != nodeList )
        {
            for (String nodeToAdd : nodeList)
            {
                // Lower-casing before adding to the set merges names that differ only in case, so
                // "NodeA" and "nodea" give one entry. Each entry must be non-null.
                nodeListForNodeAdd.add(nodeToAdd.toLowerCase());
            }
        }
        return  nodeListForNodeAdd.toArray(new String[0]);
    }

    /**
     * Add nodes with CRS configured from nodes provided
     * @param nodeList
     * @return
     */
    public static String[] filterCRSConfiguredNodes(String[] nodeList)
    {
        Set<String> nodesWithCRSConfigured = new HashSet<>();
        ClusterwareInfo ci = new ClusterwareInfo();
        if ( null != nodeList )
        {
            for (String nodeToAdd : nodeList)
            {
                try
                {
                    // A node whose check throws InstallException is only traced and left out, the
                    // same as a node without CRS. Names are kept as given, not lower-cased.
                    if (ci.isCRSConfiguredOnNode(nodeToAdd))
                    {
                        nodesWithCRSConfigured.add(nodeToAdd);
                    }
                }
                catch (InstallException e)
                {
                    Trace.out("Caught InstallException, Error is " + e.getMessage());
                }
            }
        }
       
        return nodesWithCRSConfigured.toArray(new String[0]);
    }
    
    /**
     * Log the set of networks provided in expected CVU format
     * @param networks
     */
    public static void logNetworkInterfaces(Set<NetworkInfo> networks)
    {
        
        // Nothing is traced for a set that fails isNetworksSetGood.
        if (!NetworkUtility.isNetworksSetGood(networks))
        {
            Trace.out("Invalid cluster networks");
            return;
        }
    
        for (NetworkInfo network : networks)
        {
            String networkName = network.getInterfaceName();
            if (!isStringGood(networkName))
            {
                networkName = "*";
            }
    
            String subnetId = network.getSubnetAsString();
            if (!isStringGood(subnetId))
            {
                subnetId = "*";
            }
    
            String networkType = network.getNetworkTypeAsString();
            if (!isStringGood(networkType))
            {
                networkType = "UNKNWON";
            }
    
            Trace.out("'\"" + networkName + "\":" + subnetId + ":" + networkType + "'");
        }
    }

    /**
     * Methods gives a common message to get groups information
     * for a user on a node. To run CVU, it's useful to know the group information.
     * This method will run an os command to get the groups information. If there is 
     * an error, a separate sysmsg will be published.
     */
    public static void getUserGroups(String[] nodeList, 
                                     String username,
                                     Hashtable<String,String> primaryGroupMap,
                                     Hashtable<String,List<String>> groupMap, 
                                     ResultSet getGroupResultSet)
    {
        
            GlobalExecution globalExec = new GlobalExecution();
        
            // run the command and get the groups from all nodes.
            Trace.out("about to run command to get groups");
            globalExec.getUserGroups(nodeList, username, getGroupResultSet);
        
            NativeSystem nativeSys = new SystemFactory().CreateSystem();
            boolean isUnixSystem = nativeSys.isUnixSystem();
                
            Hashtable ht = getGroupResultSet.getResultTable();
            for (Enumeration e = ht.keys(); e.hasMoreElements();)
            {
                String node = (String) e.nextElement();
                Result result = (Result) ht.get(node);
                // Status 1 means the groups were read. Status 3 means the user is missing on that
                // node. Any other status is reported as groups not determined. Each failure
                // becomes an ErrorDescription added to the same ResultSet that was passed in.
                if (result.getStatus() == 1)
                {
                    //add the result to the map
                    Trace.out("get groups successful on node " + node);
                    // On success the result info set holds the primary group name at index 0 and
                    // the group array at index 1.
                    String primaryGroup = ((String)result.getResultInfoSet().get(0));
                    String[] groupArray = (String[])result.getResultInfoSet().get(1);
                    List<String> groupList = Arrays.asList(groupArray);
                    
                    Trace.out("adding " + primaryGroup + " as primary group");
                    // The primary group is recorded only on Unix systems, so on other systems
                    // primaryGroupMap gets no entry for the node even though groupMap does.
                    if (isUnixSystem)
                    {
                        primaryGroupMap.put(node, primaryGroup);
                    }
                    Trace.out("adding " + strArr2String(groupArray,",") + " as user's groups");
                    groupMap.put(node, groupList);
        
                } else if (result.getStatus() == 3)
                {
                    // the user does not exist on the node
                    Trace.out("user "+ username +"doesn't exit on the node " + node);
                    ErrorDescription errDesc = new ErrorDescription(getMsgWithExecutionDetails(s_msgBundle.getMessage("7537",
                                                    true, new String[]{username, node}), result));
                    getGroupResultSet.addErrorDescription(node, errDesc);
        
                } else
                {
                    Trace.out("couldn't determine "+ username +"'s group on node " + node );
                    ErrorDescription errDesc = new ErrorDescription(getMsgWithExecutionDetails(s_gMsgBundle.getMessage("7505", 
                                                true,new String[]{username, node}), result));
                    getGroupResultSet.addErrorDescription(node, errDesc);
                }
            }
    }

    /**
     * Get clust type 
     * @return
     */
    public static String getClusterType()
    {
        // Stays the empty string if ClusterwareInfo throws, so callers get "" rather than null.
        String clusterType = "";
        try
        {
            ClusterwareInfo clustInfo = new ClusterwareInfo();
            clusterType = clustInfo.getClusterType();
            Trace.out("clusterType[" + clusterType + "]");
        } catch (InstallException ie)
        {
            Trace.out("Caught InstallException");
            VerificationLogData.logError(
                    "INSTALLEXCEPTION: " + ie.getMessage() + "\n" + Trace.getStackTrace(ie));
        }
            
        return clusterType;
    }

    public static String getOracleBase()
    {
        String oracleBase = null;
        String orabaseExe = new SystemFactory().CreateSystem().getExeName("orabase");
        String orabasePath = getCVHome() + "bin" + FSEP + orabaseExe;
            
        // orabase command;
        Trace.out("looking for ORACLE_BASE");
        String[] output = null;
        String[] cmd = new String[1];
        cmd[0] = orabasePath;
        RuntimeExec rt = new RuntimeExec(cmd, null, null);
        rt.runCommand();
        String[] error = rt.getError();
        output = rt.getOutput();
        // ORACLE_BASE is taken only when orabase exits with 0, writes nothing to stderr and prints
        // exactly one line. Any other outcome returns null.
        if (rt.getExitValue() == 0 && (error == null || error.length == 0) && (output != null && output.length == 1)){
            oracleBase = output[0];
        }
        return oracleBase;
    }

    /**
    * Method checks whether path1 is subset of path2, both not being equal
    * @return boolean if path1 is subset of path false other wise
    */
    public static boolean isSubsetPath(String path1, String path2) {
        // Only one trailing FSEP is stripped from each path, so "/u01/app/" and "/u01/app" compare
        // equal and the method returns false. Null paths throw.
        String p1;
        if (path1.endsWith(FSEP)) {
            p1 = path1.substring(0,path1.lastIndexOf(FSEP));
        } else {
            p1 = path1;
        }
        String p2;
        if (path2.endsWith(FSEP)) {
            p2 = path2.substring(0,path2.lastIndexOf(FSEP));
        } else {
            p2 = path2;
        }
 
        if (p1.equals(p2)) {
            return false; // Both paths are equal
        }
 
        // Appending FSEP keeps a sibling that merely shares a prefix from matching: with FSEP "/",
        // "/u01/app" against "/u01/application" is rejected, while against "/u01/app/grid" it
        // passes.
        if (!p2.startsWith(p1 + FSEP)) {
            return false; // Not the same root
        } 
 
        if (p1.lastIndexOf(FSEP) == p2.lastIndexOf(FSEP)) {
            return false; // The last backslash is before shortest path's root, the two paths are not in the same tree.
        }
        return true;
     }
 
    /**
     * Method to get the container nodes out of provided node list
     * @param nodeList
     * @return
     */
    public static List<String> filterLinuxContainerNodes(String[] nodeList, ResultSet resultSet)
    {
        return sVerificationUtil.filterLinuxContainerNodes(nodeList, resultSet);
    }

    /**
     * Returns true if we are running the sw on a virtual environment
     * @return
    */
    public static boolean isVirtualEnvironment()
    {
        // Kept in memory only, never in the cache file, so each new process asks sVerificationUtil
        // again.
        if (!m_isVirtualEnvChecked)
        {
            m_isVirtualEnv = sVerificationUtil.isVirtualEnvironment();
            m_isVirtualEnvChecked = true;
        }

        return m_isVirtualEnv;
    }

    public static String getDefaultInventoryConfigFilePointer()
    {
        return (sVerificationUtil.getInventoryConfigFilePointer());
    }

    /**
     * Returns true if we are running the sw on an Engineered system like an ODA machine.
     * @return
    */
    public static boolean isEngineeredSystem()
    {
        String enggSysVal = null;
        boolean isEnggSys = false;
        boolean check = true;
        try
        {
            // Unlike the ODA and cloud checks, nothing is kept in memory here, so every call reads
            // the cache file again.
            enggSysVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.ENGINEERED_SYS);
        }
        catch (ClusterException ce)
        {
            Trace.out("Failed to read the key " + EnvironmentInformationKeys.ENGINEERED_SYS + " from the environment information"
                    + " cache file. Error is " + ce.getMessage());
        }
        // Only "true" or "false" are accepted, ignoring case and surrounding blanks. Anything
        // else, or a failed read, starts detection again and writes the new result back.
        if (isStringGood(enggSysVal))
        {
            enggSysVal = enggSysVal.trim().toLowerCase();
            if (enggSysVal.equals("true"))
            {
                isEnggSys = true;
                check = false;
            }
            else if (enggSysVal.equals("false"))
            {
                isEnggSys = false;
                check = false;
            }
        }
        if (check)
        {
            // Engineered means Exadata or ODA. Both of those calls may themselves write their own
            // keys to the cache.
            isEnggSys = (isExadataSystem() || isODASystem());
            try 
            {     
                ClusterEnvironmentCache.create(
                        EnvironmentInformationKeys.ENGINEERED_SYS, 
                        Boolean.toString(isEnggSys), true);
            }
            catch (ClusterException ce)
            {
                Trace.out("Failed to create the key " + EnvironmentInformationKeys.ENGINEERED_SYS + " in the environment information"
                    + " cache file. Error is " + ce.getMessage()); 
            }
        }
        return(isEnggSys);
    }

    /**
     * Returns true if we are running on Exadata system
    */
    public static boolean isExadataSystem()
    {
        String exaSysVal = null;
        boolean isExaSys = false;
        boolean check = true;
        try
        {
            exaSysVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.EXADATA_SYS);
        }
        catch (ClusterException ce)
        {
            Trace.out("Failed to read the key " + EnvironmentInformationKeys.EXADATA_SYS + " from the environment information"
                    + " cache file. Error is " + ce.getMessage());
        }
        if (isStringGood(exaSysVal))
        {
            exaSysVal = exaSysVal.trim().toLowerCase();
            if (exaSysVal.equals("true"))
            {
                isExaSys = true;
                check = false;
            }
            else if (exaSysVal.equals("false"))
            {
                isExaSys = false;
                check = false;
            }
        }
        if (check)
        {
            // Detection runs only when the cache gives no usable value. The result is written back
            // so later calls can read it.
            isExaSys = sVerificationUtil.isExadataSystem();
            try 
            {     
                ClusterEnvironmentCache.create(
                        EnvironmentInformationKeys.EXADATA_SYS, 
                        Boolean.toString(isExaSys), true);
            }
            catch (ClusterException ce)
            {
                Trace.out("Failed to create the key " + EnvironmentInformationKeys.EXADATA_SYS + " in the environment information"
                    + " cache file. Error is " + ce.getMessage()); 
            }
        }
        return (isExaSys);
    }

    /**
     * Returns true if we are running the sw on an ODA system.
     * @return
    */
    public static boolean isODASystem()
    {
        // The result is kept in a static field for the rest of the process once checked, whether
        // it came from the cache file or from detection.
        if (!m_isODASystemChecked)
        {
            String odaSysVal = null;
            boolean check = true;
            try
            {
                odaSysVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.ODA_SYS);
            }
            catch (ClusterException ce)
            {
                Trace.out("Failed to read the key " + EnvironmentInformationKeys.ODA_SYS + " from the environment information"
                        + " cache file. Error is " + ce.getMessage());
            }
            if (isStringGood(odaSysVal))
            {
                odaSysVal = odaSysVal.trim().toLowerCase();
                if (odaSysVal.equals("true"))
                {
                    m_isODASystem = true;
                    check = false;
                }
                else if (odaSysVal.equals("false"))
                {
                    m_isODASystem = false;
                    check = false;
                }
            }
            if (check)
            {
                try
                {
                    CloudFactoringImpl cloudFactoring = new CloudFactoringImpl();
                    m_isODASystem = cloudFactoring.isODA();
                } catch (CloudFactoringException cfe) 
                {
                    Trace.out("CloudFactoringException : " + cfe.getMessage());
                    m_isODASystem = false;
                }

                // The CloudFactoring answer is used first. The three environment probes run only
                // when it says no or throws.
                if(!m_isODASystem)
                    m_isODASystem = isODAEnv() ||
                                    isODALiteEnv() ||
                                    isODASingleIPEnv();
                try
                {
                    // When isCVUTestEnv is true the detected value is not written to the cache
                    // file, so it is detected again in each new process.
                    if (!isCVUTestEnv())
                    {
                        ClusterEnvironmentCache.create(
                            EnvironmentInformationKeys.ODA_SYS, 
                            Boolean.toString(m_isODASystem), true);
                    }
                }
                catch (ClusterException ce) 
                {
                    Trace.out("Failed to create the key " + EnvironmentInformationKeys.ODA_SYS + " in the environment information"
                        + " cache file. Error is " + ce.getMessage()); 
                }
            }
            // Marked as checked even if writing to the cache failed, so detection is not retried
            // in this process.
            m_isODASystemChecked = true;
        }
        Trace.out("Is ODA system : " + m_isODASystem);
        return(m_isODASystem);
    }

    /**
     * Check for ODA using isODAEnvironment() API of Utility class
     * @return 
     */
    public static boolean isODAEnv()
    {
        return(Utils.isODAEnvironment());
    }

    public static boolean isODALiteEnv()
    {
        ClusterwareInfo clusterInfo = new ClusterwareInfo();
        boolean isODALiteEnv = clusterInfo.isODALiteEnv_lightweight();
        Trace.out("is ODA Lite environment ?: " + isODALiteEnv);
        return isODALiteEnv;
    }

    public static boolean isODASingleIPEnv()
    {
        ClusterwareInfo clusterInfo = new ClusterwareInfo();
        boolean isODASingleIPEnv = clusterInfo.isODASingleIPEnv_lightweight();
        Trace.out("is ODA Single IP environment ?: " + isODASingleIPEnv);
        return isODASingleIPEnv;
    }
    public static boolean isOPC()
    {
        try
        {
            ClusterwareInfo clustInfo = new ClusterwareInfo();
            boolean isOPCHost = clustInfo.isOPCHost();
            Trace.out("Running on OPC?: " + isOPCHost);

            return isOPCHost;
        } 
        catch (InstallException e) 
        {
            Trace.out("Install exception while trying to determine if OPC: " + e.getMessage());
            return false;
        }
    }

    public static boolean isBareMetalCloud()
    {
        return(Utils.isBareMetalCloud());
    }

    public static boolean isYodaInBMCEnvironment()
    {
        return(Utils.isYodaInBMCEnvironment());
    }

    public static ODAType getODAType()
    {
        if (!m_isODATypeChecked)
        {
            String odaTypeVal = null;
            try
            {
                odaTypeVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.ODA_TYPE);
            }
            catch (ClusterException ce)
            {
                Trace.out("Failed to read the key " + EnvironmentInformationKeys.ODA_TYPE + " from the environment information"
                        + " cache file. Error is " + ce.getMessage());
            }
            if (isStringGood(odaTypeVal))
            {
                try
                {
                    // The cached text must match an ODAType constant name exactly after trimming.
                    // A value that does not match is ignored and detection runs.
                    m_ODAType = ODAType.valueOf(odaTypeVal.trim());
                } catch (IllegalArgumentException iae) 
                {
                    // The cached value is not a valid ODAType; it is ignored
                }
            }
            if (m_ODAType == null)
            {
                try
                {
                    CloudFactoringImpl cloudFactoring = new CloudFactoringImpl();
                    m_ODAType = cloudFactoring.getODAType();
                } catch (CloudFactoringException cfe)
                {
                    Trace.out("CloudFactoringException : " + cfe.getMessage());
                    // A CloudFactoring failure yields KGFMODATYPE_UNKNOWN. That value is then
                    // written to the cache like any detected type.
                    m_ODAType = ODAType.KGFMODATYPE_UNKNOWN;
                }
             }
             // The type is written back every time it is first resolved in a process, even when it
             // was just read from the cache.
             try 
             {     
                 ClusterEnvironmentCache.create(
                     EnvironmentInformationKeys.ODA_TYPE, 
                     m_ODAType.toString(), true);
            } catch (ClusterException ce)
            {
                Trace.out("Failed to create the key " + EnvironmentInformationKeys.ODA_TYPE + " in the environment information"
                        + " cache file. Error is " + ce.getMessage());
            }
            m_isODATypeChecked = true;
       }
       Trace.out("ODA Type returned as : " + m_ODAType.toString());
       return(m_ODAType);
   }

    /**
     * Returns true if we are running on an Oracle cloud machine.
     * @return
    */
    public static boolean isOracleCloud()
    {
        if (!m_isOracleCloudChecked)
        {
            String  oracleCloudVal = null;
            boolean performQuery = true;
            try
            {
                oracleCloudVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.ORACLE_CLOUD);
            }
        
            catch (ClusterException ce)
            {
                Trace.out("Failed to read the key " + EnvironmentInformationKeys.ORACLE_CLOUD + " from the environment information"
                        + " cache file. Error is " + ce.getMessage());
            }
            if (isStringGood(oracleCloudVal))
            {
                oracleCloudVal = oracleCloudVal.trim().toLowerCase();
                if (oracleCloudVal.equals("true"))
                {
                    m_isOracleCloud = true;
                    performQuery = false;
                }
                else if (oracleCloudVal.equals("false"))
                {
                    m_isOracleCloud = false;
                    performQuery = false;
                }
            }
            if (performQuery)
            {
                try
                {
                    CloudFactoringImpl cloudFactoring = new CloudFactoringImpl();
                    // If CloudFactoring throws, m_isOracleCloud keeps its earlier value (false at
                    // first) and nothing is cached. The flag is still marked checked, so there is
                    // no retry in this process.
                    m_isOracleCloud = cloudFactoring.isOracleCloud();
                    ClusterEnvironmentCache.create(
                        EnvironmentInformationKeys.ORACLE_CLOUD, 
                        Boolean.toString(m_isOracleCloud), true);
                }
                catch (CloudFactoringException cfe)
                {
                    Trace.out("CloudFactoringException : " + cfe.getMessage());
                }
                catch (ClusterException ce) 
                {
                    Trace.out("Failed to create the key " + EnvironmentInformationKeys.ORACLE_CLOUD + " in the environment information"
                        + " cache file. Error is " + ce.getMessage()); 
                }
            }
            m_isOracleCloudChecked = true;
        }
        Trace.out("Is Oracle Cloud env ? " + m_isOracleCloud);
        return(m_isOracleCloud);
    }

    /**
     * Returns true if we are running on an on-premise environment.
     */
    public static boolean isOnPremise()
    {
        if (!m_isOnPremiseChecked)
        {
            String  onPremVal = null;
            boolean performQuery = true;
            try
            {
                onPremVal = ClusterEnvironmentCache.getValue(EnvironmentInformationKeys.ONPREM);
            }
            catch (ClusterException ce)
            {
                Trace.out("Failed to read the key " + EnvironmentInformationKeys.ONPREM + " from the environment information"
                        + " cache file. Error is " + ce.getMessage());
            }
            if (isStringGood(onPremVal))
            {
                onPremVal = onPremVal.trim().toLowerCase();
                if (onPremVal.equals("true"))
                {
                    m_isOnPremise = true;
                    performQuery = false;
                }
                else if (onPremVal.equals("false"))
                {
                    m_isOnPremise = false;
                    performQuery = false;
                }
            }
            if (performQuery)
            {
                try
                {
                    CloudFactoringImpl cloudFactoring = new CloudFactoringImpl();
                    // If CloudFactoring throws, m_isOnPremise keeps its earlier value (false at
                    // first) and nothing is cached. Because the check is still marked done, the
                    // query is not repeated in this process.
                    m_isOnPremise = cloudFactoring.isOnPremise();
                    ClusterEnvironmentCache.create(
                        EnvironmentInformationKeys.ONPREM, 
                        Boolean.toString(m_isOnPremise), true);
                }
                catch (CloudFactoringException cfe)
                {
                    Trace.out("CloudFactoringException : " + cfe.getMessage());
                }
                catch (ClusterException ce) 
                {
                    Trace.out("Failed to create the key " + EnvironmentInformationKeys.ONPREM + " in the environment information"
                        + " cache file. Error is " + ce.getMessage()); 
                }
            }
            m_isOnPremiseChecked = true;
        }
        Trace.out("Is On-premise env? " + m_isOnPremise);
        return(m_isOnPremise);
    }
}
