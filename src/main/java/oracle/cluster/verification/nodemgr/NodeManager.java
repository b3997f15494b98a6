/*
 * Tracks which cluster nodes hold the hub, leaf (rim) and auto roles. It keeps one set of roles
 * for the configured cluster and another for a batch of nodes being added, and answers role
 * queries that can be narrowed to a caller's node list. The constructors fill the configured and
 * active role sets either from a supplied pre-install node list or from clusterware tools chosen
 * by the active version. The addNodes methods record the new-node sets once per instance, and the
 * getNew* queries need that call first. Each query intersects a role set with the caller's nodes
 * and throws NoSuchNodesException when nothing remains. The hub-capable sets and the big-cluster
 * flag are computed on first use and cached; an auto node counts as hub capable only if it can see
 * every ASM voting disk.
 */
package oracle.cluster.verification.nodemgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.cmdtools.CRSCTLUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OLSNODESUtil;
import oracle.cluster.common.CSSMode;
import oracle.cluster.common.NodeRole;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.cluster.VoteDiskInfo;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Implements VerificationAPIConstants so that constant names such as VAR_ASM_DISKGROUP_DISKS can
 * be used here without qualification.
 */
public class NodeManager implements VerificationAPIConstants
{
    /**
     * Configured role sets. The post-install constructor puts each reported node into at most one
     * of them, while a pre-install node list goes wholly into m_hubNodes.
     */
    private Set<String> m_hubNodes = new HashSet<String>();
    private Set<String> m_rimNodes = new HashSet<String>();
    private Set<String> m_autoNodes = new HashSet<String>();

    /**
     * Becomes true on the first accepted addNodes call. Any later addNodes call is then rejected,
     * and the getNew* queries throw until it is set.
     */
    private boolean m_bNewNodes = false;
    /**
     * New-node role sets, replaced wholesale by addNodes; they start empty so toString and
     * intersect never see null.
     */
    private Set<String> m_newHubNodes = new HashSet<String>();
    private Set<String> m_newRimNodes = new HashSet<String>();
    private Set<String> m_newAutoNodes = new HashSet<String>();

    /**
     * Roles the nodes currently run with, as returned by OLSNODESUtil, kept apart from the
     * configured roles; only HUB and RIM results are recorded.
     */
    private Set<String> m_activeRimNodes = new HashSet<String>();
    private Set<String> m_activeHubNodes = new HashSet<String>();

    /**
     * Target hub size. It is the distinct hub count for a pre-install list or a pre-12 cluster,
     * ClusterwareInfo's value for a 12 or later cluster, 1 for an HA-only node, or the caller's
     * value from the four-argument addNodes.
     */
    private int m_hubSize = 0;
    private boolean m_isPre = false;
    /**
     * Voting-disk paths, filled on first need by hubCapableNodesInternal and kept only after a
     * successful fetch, so a failed fetch is retried next time.
     */
    private String[] m_asmDisks = null;
    /**
     * Caches of the hub-capable results for configured and new nodes. Null means not computed yet,
     * and each is reset to null when computing fails so that a later call starts over.
     */
    private Set<String> m_hubCapableNodes = null;
    private Set<String> m_newHubCapableNodes = null;
    /**
     * Boxed so that null can mean undecided; isBigCluster fills it on first call unless a
     * constructor already set it.
     */
    private Boolean m_isBigCluster = null;
    private boolean m_isSIDB = false;
    /**
     * Cleared only when a pre-install node list is taken, because then every node is assumed to be
     * a hub rather than read from the cluster.
     */
    private boolean m_nodeRolesDetermined = true;

    /**
     * Zero-length array handed to toArray only to give the result the type String[]; toArray
     * allocates a new array of the right size whenever the set is non-empty.
     */
    private static String[] m_strArrType = new String[0];
    private static MessageBundle m_prvgMsgBundle = VerificationUtil.getMessageBundle("Prvg");
    private static MessageBundle m_prvfMsgBundle = VerificationUtil.getMessageBundle("Prvf");
    private String m_crsActiveVersion = null;


    /**
     * Pre-cluster constructor that takes the roles directly. It fixes the big-cluster flag to true
     * without reading any variable, so the hub capability of auto nodes is later tested against
     * the disks named in the ASM disk-group CVU variable.
     */
    NodeManager(String[] hubNodes, String[] leafNodes, String[] autoNodes, int hubSize)
    {
        addArrayToSet(m_hubNodes, hubNodes);
        addArrayToSet(m_rimNodes,  leafNodes);
        addArrayToSet(m_autoNodes,  autoNodes);
        m_hubSize = hubSize;
        m_isPre = true;
        m_isBigCluster = true;
    }

    /*
     * Constructor for pre cluster operations with the given node list.
     */
    NodeManager(String[] nodeList) throws NodeManagerException
    {
        this(nodeList, false);
    }

    /*
     * Constructor for running SIDB
     */
    NodeManager(boolean isSIDB) throws NodeManagerException
    {
        this(null, isSIDB);
    }

    /*
     * Constructor for a non SIDB environment.
     */
    public NodeManager() throws NodeManagerException
    {
        this(false);
    }

    /*
     * Constructor for both pre and post cluster setup.
     */
    NodeManager(String[] nodeList, boolean isSIDB) throws NodeManagerException
    {
        // A supplied node list means pre-install mode. During an upgrade the list is ignored and
        // the roles are read from the running cluster, as in a post-install check.
        boolean isPreCRSInst = (nodeList != null);
        if(isPreCRSInst && VerificationUtil.isUpgrade())
        {
           isPreCRSInst = false;
        }

        if(isPreCRSInst)
        {
            // Every listed node counts as a hub, so the hub size is the count of distinct names;
            // for example {n1, n2, n1} gives 2.
            addArrayToSet(m_hubNodes, nodeList);
            m_hubSize = m_hubNodes.size();
            m_isBigCluster = false;
            m_isPre = true;
            m_nodeRolesDetermined = false;
        }
        else
        {
            // In an SIDB run the constructor returns with all role sets empty and the big-cluster
            // flag still null. Role queries then throw NoSuchNodesException, and isBigCluster
            // falls through to the post-install check.
            m_isSIDB = isSIDB;
            if(isSIDB)
            {
                return;
            }
            // if crs is configured
            if(VerificationUtil.isCRSConfigured())
            {
                String crsHome = VerificationUtil.getCRSHome();
                // The CRSCTLUtil and OLSNODESUtil helpers below are built from this home, so
                // construction fails when the home is unavailable.
                if(!VerificationUtil.isStringGood(crsHome))
                {
                    Trace.out("Unable to get CRS Home");
                    throw new NodeManagerException(m_prvfMsgBundle, "5301");
                }

                Trace.out("Calling VerificationUtil.getCRSActiveVersion()");
                m_crsActiveVersion = VerificationUtil.getCRSActiveVersion();

                if (VerificationUtil.isVersionPre(m_crsActiveVersion, "12"))
                {
                    try
                    {
                        Trace.out("pre 12.1 cluster.");
                        m_hubNodes = new HashSet<String>();
                        // pre 12.1 clusterware has no node roles; treat
                        // all the nodes as hub nodes.
                        Trace.out("pre 12.1 cluster. trying to get all the nodes and set them as hub nodes");
                        addArrayToSet(m_hubNodes, VerificationUtil.getStaticNodelist());
                    }
                    catch(NodelistNotFoundException ex)
                    {
                        Trace.out("NodelistNotFoundException occured while getting static node list. mesg=" + ex.getMessage());
                        throw new NodeManagerException(ex);
                    }
                    // A false flag makes hubCapableNodesInternal treat every hub as hub capable
                    // without probing any shared disk.
                    m_isBigCluster = new Boolean(false);
                    m_hubSize = m_hubNodes.size();
                    return;
                }

                try
                {
                    Trace.out("Trying to get configured node roles");
                    // getClusterNodeConfigRoles returns either the active roles or AUTO for every
                    // node, depending on the local node's configured role. Role values other than
                    // HUB, RIM and AUTO fall through the switch and are not recorded.
                    Map<String, NodeRole> roleMap = getClusterNodeConfigRoles(crsHome);

                    for (String node : roleMap.keySet())
                    {
                        NodeRole role = roleMap.get(node);
                        Trace.out("node=" + node + ", role=" + role);

                        switch(role)
                        {
                            case HUB:
                                m_hubNodes.add(node);
                                break;

                            case RIM:
                                m_rimNodes.add(node);
                                break;

                            case AUTO:
                                m_autoNodes.add(node);
                                break;
                        }
                    }

                    Trace.out("Trying to get active node roles");
                    OLSNODESUtil olsNodes = new OLSNODESUtil(crsHome);
                    // Active roles are read in a separate pass. Only HUB and RIM land in the
                    // active sets, so an auto node shows up only among the configured roles.
                    roleMap = olsNodes.getClusterNodeActiveRoles();

                    for (String node : roleMap.keySet())
                    {
                        NodeRole role = roleMap.get(node);
                        Trace.out("node=" + node + ", role=" + role);
                        switch(roleMap.get(node))
                        {
                            case HUB:
                                m_activeHubNodes.add(node);
                                break;

                            case RIM:
                                m_activeRimNodes.add(node);
                                break;
                        }
                    }

                    ClusterwareInfo cwInfo = new ClusterwareInfo();
                    // The target hub size comes from the clusterware configuration, not from the
                    // number of hub nodes counted above.
                    m_hubSize = cwInfo.getTargetHubSize();
                }
                catch(CmdToolUtilException ctuEx)
                {
                    Trace.out("CmdToolUtilException occured. message:" + ctuEx.getMessage());
                    throw new NodeManagerException(ctuEx);
                }
                catch(InstallException iEx)
                {
                    Trace.out("InstallException occured. message:" + iEx.getMessage());
                    throw new NodeManagerException(iEx);
                }
            }
            else if(VerificationUtil.isHAConfigured())
            {
                // only configured ha. treat this env as a single node env
                m_isBigCluster = new Boolean(false);
                m_hubSize = 1;
                // The local node goes into both the configured and the active hub sets. Hub
                // queries for it succeed, while leaf and auto queries throw NoSuchNodesException.
                String localNode = VerificationUtil.getLocalNode();
                m_activeHubNodes.add(localNode);
                m_hubNodes.add(localNode);
            }
            else
            {
                Trace.out("Throwing internal framework error because neither CRS nor HA was found to be configured.");
                // With neither CRS nor HA configured there is no source for the roles, so
                // construction fails with the Prvf message 7508.
                throw new NodeManagerException(m_prvfMsgBundle, "7508");
            }
        }
    }

    /**
     * Records the new nodes and then overrides the target hub size with the caller's value. If the
     * three-array overload rejects the leaf nodes, the exception leaves m_hubSize unchanged.
     */
    public synchronized void addNodes(String [] hubNodes, String [] leafNodes, String []autoNodes, int hubSize)
            throws NodeManagerException
    {
        if(m_bNewNodes)
        {
            Trace.out("addNodes is called more than once");
            Trace.stackTrace();
            throw new NoSuchNodesException(m_prvfMsgBundle, "7508");
        }
        addNodes(hubNodes, leafNodes, autoNodes);
        m_hubSize = hubSize;
    }

    /*
     * Use addNodes(hubNodes, leaf nodes, autoNodes, hubSize) if target hubSize is required.
     */
    public synchronized  void addNodes(String []hubNodes, String []leafNodes, String []autoNodes)
            throws NodeManagerException
    {
        if(m_bNewNodes)
        {
            Trace.out("addNodes is called more than once");
            throw new NoSuchNodesException(m_prvfMsgBundle, "7508");
        }

        if (leafNodes != null && leafNodes.length > 0)
        {
            // Confirm if leaf nodes are allowed for this cluster or not
            // From 12.2 on, clusterware decides whether leaf nodes are allowed
            boolean isLeafAllowed = isBigCluster();
            if (isLeafAllowed)
            {
                // The active version may not have been fetched yet, for instance after a
                // pre-install or SIDB construction, so it is loaded here and kept.
                if(m_crsActiveVersion == null)
                {
                    Trace.out("Calling VerificationUtil.getCRSActiveVersion()");
                    m_crsActiveVersion = VerificationUtil.getCRSActiveVersion();
                }

                if(!VerificationUtil.isVersionPre(m_crsActiveVersion, "12.2"))
                {
                    try
                    {
                        new ClusterwareInfo();
                        isLeafAllowed
                            = ClusterwareInfo.isLeafNodeAllowed(VerificationUtil.getCRSHome());
                    }
                    catch(InstallException iEx)
                    {
                        Trace.out("InstallException occured. message:" + iEx.getMessage());
                        Trace.stackTrace();
                        isLeafAllowed = false;
                    }
                }
            }

            if (!isLeafAllowed)
            {
                Trace.out("addNodes() called with leaf nodes for non(FLEX/GNS) cluster " +
                          "isBigCluster: '" + isBigCluster() + "' isLeafAllowed: '" +
                          isLeafAllowed + "'");
                throw new NodeManagerException(m_prvgMsgBundle,
                        "11410");
            }
        }

        // The flag is set only after every check has passed, so a rejected call changes nothing
        // and can be retried. Each new set is a fresh set, not merged with earlier content.
        m_bNewNodes = true;
        m_newHubNodes = new HashSet<String>();
        addArrayToSet(m_newHubNodes, hubNodes);
        m_newRimNodes = new HashSet<String>();
        addArrayToSet(m_newRimNodes, leafNodes);
        m_newAutoNodes = new HashSet<String>();
        addArrayToSet(m_newAutoNodes,autoNodes);
    }

    /*
     * Since node roles are not passed through addNodes for pre cluster operations (e.g. during crs install)
     * all nodes are considered to be of same type (HUB).
     */
    public synchronized void addNodes(String [] nodes) throws NodeManagerException
    {
        if(m_bNewNodes)
        {
            Trace.out("addNodes is called more than once");
            throw new NodeManagerException(m_prvfMsgBundle, "7508");
        }
        m_bNewNodes = true;
        m_newHubNodes = new HashSet<String>();
        addArrayToSet(m_newHubNodes, nodes);
    }


    public boolean isNewNodesAvailable()
    {
        return m_bNewNodes;
    }

    /**
     * Returns the configured hubs among nodes; null means no filter. For example, hubs {n1, n2}
     * with nodes {n2, n3} return [n2], while nodes {n3} throw NoSuchNodesException tagged HUB.
     */
    public String[] getConfiguredHubNodes(String[] nodes)
    throws NoSuchNodesException
    {
        Set<String> hubNodes = intersect(m_hubNodes, nodes);

        if(hubNodes.size() == 0)
        {
            Trace.out("No hub nodes were found");
            throw new NoSuchNodesException(m_prvgMsgBundle, "11310",
                    NodeRoleCapability.HUB);
        }
        return hubNodes.toArray(m_strArrType);
    }

    /**
     * Filters the hubs given to addNodes in the same way. Calling it before addNodes raises
     * NodeManagerException rather than returning an empty result.
     */
    public String[] getNewConfiguredHubNodes(String[] nodes)
    throws NoSuchNodesException, NodeManagerException
    {
        if (!m_bNewNodes)
        {
            Trace.out("addNodes() shoould be called before calling this method");
            throw new NodeManagerException(m_prvfMsgBundle, "7508");
        }

        Set<String> hubNodes = intersect(m_newHubNodes, nodes);

        if(hubNodes.size() == 0)
        {
            Trace.out("No hub nodes were found");
            throw new NoSuchNodesException(m_prvgMsgBundle, "11310",
                    NodeRoleCapability.HUB);
        }
        return hubNodes.toArray(m_strArrType);
    }

    public String[] getConfiguredHubNodes()
    throws NoSuchNodesException
    {
        return getConfiguredHubNodes(null);
    }

    public String[] getNewConfiguredHubNodes()
    throws NoSuchNodesException, NodeManagerException
    {
        return getNewConfiguredHubNodes(null);
    }

    /**
     * Leaf counterpart of getConfiguredHubNodes; an empty filtered set throws NoSuchNodesException
     * tagged RIM.
     */
    public String[] getConfiguredRimNodes(String[] nodes)
    throws NoSuchNodesException
    {
        Set<String> rimNodes = intersect(m_rimNodes, nodes);

        if(rimNodes.size() == 0)
        {
            Trace.out("no rim nodes were found");
            throw new NoSuchNodesException(m_prvgMsgBundle, "11310",
                    NodeRoleCapability.RIM);
        }
        return rimNodes.toArray(m_strArrType);
    }

    /**
     * Leaf counterpart over the nodes given to addNodes, guarded by the same addNodes-first rule.
     */
    public String[] getNewConfiguredRimNodes(String[] nodes)
    throws NoSuchNodesException, NodeManagerException
    {
        if(!m_bNewNodes)
        {
            Trace.out("addNodes() shoould be called before calling this method");
            throw new NodeManagerException(m_prvfMsgBundle, "7508");
        }
        Set<String> rimNodes = intersect(m_newRimNodes, nodes);

        if(rimNodes.size() == 0)
        {
            Trace.out("no new rim nodes were found");
            throw new NoSuchNodesException(m_prvgMsgBundle, "11310",
                    NodeRoleCapability.RIM);
        }
        return rimNodes.toArray(m_strArrType);
    }

    public String[] getConfiguredRimNodes()
    throws NoSuchNodesException
    {
        return getConfiguredRimNodes(null);
    }

    public String[] getNewConfiguredRimNodes()
    throws NoSuchNodesException, NodeManagerException
    {
        return getNewConfiguredRimNodes(null);
    }

    /**
     * Returns the configured auto nodes among nodes; an empty result throws NoSuchNodesException
     * tagged AUTO.
     */
    public String[] getConfiguredAutoNodes(String[] nodes)
    throws NoSuchNodesException
    {
        Set<String> autoNodes = intersect(m_autoNodes, nodes);

        if(autoNodes.size() == 0)
        {
            Trace.out("no auto nodes were found");
            throw new NoSuchNodesException(m_prvgMsgBundle, "11310",
                    NodeRoleCapability.AUTO);
        }
        return autoNodes.toArray(m_strArrType);
    }

    /**
     * Auto counterpart over the new nodes. A pre-install addNodes(String[]) leaves this set empty,
     * so it always throws in that case.
     */
    public String[] getNewConfiguredAutoNodes(String[] nodes)
    throws NoSuchNodesException, NodeManagerException
    {
        if(!m_bNewNodes)
        {
            Trace.out("addNodes() shoould be called before calling this method");
            throw new NodeManagerException(m_prvfMsgBundle, "7508");
        }
        Set<String> autoNodes = intersect(m_newAutoNodes, nodes);

        if(autoNodes.size() == 0)
        {
            Trace.out("no new auto nodes were found");
            throw new NoSuchNodesException(m_prvgMsgBundle, "11310",
                    NodeRoleCapability.AUTO);
        }
        return autoNodes.toArray(m_strArrType);
    }

    public String[] getConfiguredAutoNodes()
    throws NoSuchNodesException
    {
        return getConfiguredAutoNodes(null);
    }

    /**
     * Unions the three configured role sets before filtering, so a node listed in several roles is
     * returned once. The method throws, tagged ALL, only when the filtered union is empty.
     */
    public String[] getAllConfiguredNodes(String[] nodes)
    throws NoSuchNodesException
    {
        Set<String> allNodes = new HashSet<String>();
        allNodes.addAll(m_autoNodes);
        allNodes.addAll(m_hubNodes);
        allNodes.addAll(m_rimNodes);

        allNodes = intersect(allNodes, nodes);
        if(allNodes.size() == 0)
        {
            Trace.out("no nodes were found among the nodes passed");
            throw new NoSuchNodesException(m_prvgMsgBundle, "11310",
                    NodeRoleCapability.ALL);
        }
        return allNodes.toArray(m_strArrType);
    }

    public String[] getAllConfiguredNodes()
    throws NoSuchNodesException, NodeManagerException
    {
        return getAllConfiguredNodes(null);
    }

    public String[] getNewConfiguredAutoNodes()
    throws NoSuchNodesException, NodeManagerException
    {
        return getNewConfiguredAutoNodes(null);
    }

    /**
     * Filters the cached hub-capable set of the configured nodes. The first call may probe shared
     * storage, and a NodeManagerException from that probe passes through to the caller.
     */
    public String[] getHubCapableNodes(String[] nodes)
    throws NodeManagerException, NoSuchNodesException
    {
        Set<String> hubCapables = intersect(hubCapableNodesInternal(false), nodes);
        Trace.out("hubCapables=" + hubCapables);
        if(hubCapables.size() == 0)
        {
            Trace.out("no hub capable nodes were found");
            throw new NoSuchNodesException(m_prvgMsgBundle, "11310",
                    NodeRoleCapability.HUB_CAPABLE);
        }
        return hubCapables.toArray(m_strArrType);
    }

    /**
     * Same query over the new nodes. Its cache is separate from the one for configured nodes, so
     * each set is probed once.
     */
    public String[] getNewHubCapableNodes(String[] nodes)
    throws NodeManagerException, NoSuchNodesException
    {
        if(!m_bNewNodes)
        {
            Trace.out("addNodes() shoould be called before calling this method");
            throw new NodeManagerException(m_prvfMsgBundle, "7508");
        }
        Set<String> hubCapables = intersect(hubCapableNodesInternal(true), nodes);
        Trace.out("hubCapables=" + hubCapables);
        if(hubCapables.size() == 0)
        {
            Trace.out("no new hub capable nodes were found");
            throw new NoSuchNodesException(m_prvgMsgBundle, "11310",
                    NodeRoleCapability.HUB_CAPABLE);
        }
        return hubCapables.toArray(m_strArrType);
    }

    public String[] getHubCapableNodes()
    throws NodeManagerException, NoSuchNodesException
    {
        return getHubCapableNodes(null);
    }

    public String[] getNewHubCapableNodes()
    throws NodeManagerException, NoSuchNodesException
    {
        return getNewHubCapableNodes(null);
    }

    /**
     * Filters the hubs that OLSNODESUtil reported as active. This set is empty for SIDB and
     * pre-install instances, so the query throws there.
     */
    public String[] getActiveHubNodes(String[] nodes)
    throws NoSuchNodesException
    {
        Set<String> hubNodes = intersect(m_activeHubNodes, nodes);

        if(hubNodes.size() == 0)
        {
            Trace.out("no active hub nodes were found");
            throw new NoSuchNodesException(m_prvgMsgBundle, "11310",
                    NodeRoleCapability.HUB_ACTIVE);
        }
        return hubNodes.toArray(m_strArrType);
    }

    public String[] getActiveHubNodes()
    throws NoSuchNodesException
    {
        return getActiveHubNodes(null);
    }

    /**
     * Filters the leaf nodes reported as active; an empty result throws NoSuchNodesException
     * tagged RIM_ACTIVE.
     */
    public String[] getActiveRimNodes(String[] nodes)
    throws NoSuchNodesException
    {
        Set<String> rimNodes = intersect(m_activeRimNodes, nodes);

        if(rimNodes.size() == 0)
        {
            Trace.out("no active leaf nodes were found");
            throw new NoSuchNodesException(m_prvgMsgBundle, "11310",
                    NodeRoleCapability.RIM_ACTIVE);
        }
        return rimNodes.toArray(m_strArrType);
    }

    public String[] getActiveRimNodes()
    throws NoSuchNodesException
    {
        return getActiveRimNodes(null);
    }

    /**
     * Returns false instead of throwing. The size check returns early when there is no active leaf
     * node at all, before any set is built.
     */
    public boolean isActiveRimNode(String node)
    {
        if (m_activeRimNodes.size() == 0)
        {
            return false;
        }

       Set<String> rimNodes = intersect(m_activeRimNodes, new String[]{node});
       if(rimNodes.size() == 0)
       {
           Trace.out("not an active leaf node");
           return false;
       }
       Trace.out("active leaf node");
       return true;
    }

    /**
     * Dispatches on the requested role to the matching query, each of which throws
     * NoSuchNodesException when nothing matches. A type not listed in the switch returns null.
     */
    public String[] getNodes(String[] nodes, NodeRoleCapability type)
    throws NoSuchNodesException, NodeManagerException
    {
        String[] retNodes = null;
        switch(type)
        {
            case HUB:
                retNodes = getConfiguredHubNodes(nodes);
                break;

            case HUB_CAPABLE:
                retNodes = getHubCapableNodes(nodes);
                break;

            case RIM:
                retNodes = getConfiguredRimNodes(nodes);
                break;

            case AUTO:
                retNodes = getConfiguredAutoNodes(nodes);
                break;

            case HUB_ACTIVE:
                retNodes = getActiveHubNodes(nodes);
                break;

            case RIM_ACTIVE:
                retNodes = getActiveRimNodes(nodes);
                break;

            case ALL:
                retNodes = getAllConfiguredNodes(nodes);
                break;
        }
        return retNodes;
    }

    /**
     * New-node counterpart. New nodes have no active roles, so HUB_ACTIVE, RIM_ACTIVE and any
     * other unlisted type reach the default case and throw.
     */
    public String[] getNewNodes(String[] nodes, NodeRoleCapability type)
    throws NoSuchNodesException, NodeManagerException
    {
        String[] retNodes = null;
        switch(type)
        {
            case HUB:
                retNodes = getNewConfiguredHubNodes(nodes);
                break;

            case HUB_CAPABLE:
                retNodes = getNewHubCapableNodes(nodes);
                break;

            case RIM:
                retNodes = getNewConfiguredRimNodes(nodes);
                break;

            case AUTO:
                retNodes = getNewConfiguredAutoNodes(nodes);
                break;

            // Gathers each role in turn and skips any role that matches nothing, so ALL can return
            // an empty array instead of throwing. The results are appended to a list, so a node
            // found by two queries, such as a hub that is also hub capable, appears twice. A
            // NodeManagerException from the hub-capable probe is not caught here.
            case ALL:
                {
                    List<String> newNodeList = new ArrayList<String>();
                    try
                    {
                        newNodeList.addAll(Arrays.asList(getNewConfiguredHubNodes(nodes)));
                    }
                    catch(NoSuchNodesException nsne)
                    { 
                        Trace.out("No Hub nodes found for ALL type."); 
                    }
                    try
                    {
                        newNodeList.addAll(Arrays.asList(getNewHubCapableNodes(nodes)));
                    }
                    catch(NoSuchNodesException nsne)
                    { 
                        Trace.out("No HubCapable nodes found for ALL type.");
                    }
                    try
                    {
                        newNodeList.addAll(Arrays.asList(getNewConfiguredRimNodes(nodes)));
                    }
                    catch(NoSuchNodesException nsne)
                    { 
                        Trace.out("No Rim nodes found for ALL type.");
                    }
                    try
                    {
                        newNodeList.addAll(Arrays.asList(getNewConfiguredAutoNodes(nodes)));
                    }
                    catch(NoSuchNodesException nsne)
                    {
                        Trace.out("No Auto nodes found for ALL type."); 
                    }
                    retNodes = newNodeList.toArray(new String[newNodeList.size()]);
                    break;
                }

            default:
                Trace.out("invalid NodeRoleCapability " + type  + " is specified.");
                throw new NodeManagerException(m_prvfMsgBundle, "7508");
        }
        return retNodes;
    }


    public String[] getNodes(NodeRoleCapability type)
    throws NoSuchNodesException, NodeManagerException
    {
        return getNodes(null, type);
    }

    public String[] getNewNodes(NodeRoleCapability type)
    throws NoSuchNodesException, NodeManagerException
    {
        return getNewNodes(null, type);
    }

    /**
     * Value set by the constructor or overridden by the four-argument addNodes; 0 for an SIDB
     * instance.
     */
    public int getTargetHubSize()
    {
        return m_hubSize;
    }

    /**
     * Decides the flag once: pre-install instances read the BIGCLUSTER variable, and other
     * instances check the active clusterware. Constructors that already set the flag skip both
     * paths.
     */
    public boolean isBigCluster()
    {
        if(m_isBigCluster == null)
        {
            if(m_isPre)
            {
                isBigClusterPre();
            }
            else
            {
                isBigClusterPost();
            }
        }
        return m_isBigCluster;
    }

    public boolean isSIDB()
    {
        return m_isSIDB;
    }

    /**
     * False only for a pre-install node list, where the roles were assumed rather than read from
     * the cluster.
     */
    public boolean nodeRolesDetermined()
    {
        return m_nodeRolesDetermined;
    }

    /**
     * Compares the configured sets and the target hub size with the given arrays. Each array's
     * length must equal the set size, and its distinct names must cover the set. Because lengths
     * are compared before duplicates collapse, hubs {n1, n2} against [n1, n1] fail on containsAll,
     * and set {n1} against [n1, n1] fails on length. Once retVal is false, the &= keeps it false
     * and the remaining containsAll calls are skipped. New and active sets are not compared.
     */
    public boolean equals(String [] hubNodes, String []rimNodes,
                          String []autoNodes, int hubSize
    )
    {
        boolean retVal = true;
        int arrLen = 0;
        Set<String> tmpSet = new HashSet<String>();

        arrLen = (hubNodes == null)? 0 : hubNodes.length;
        retVal = m_hubNodes.size() == arrLen;
        if(retVal)
        {
            addArrayToSet(tmpSet, hubNodes);
            retVal = tmpSet.containsAll(m_hubNodes);
        }
        arrLen = (rimNodes == null)? 0 : rimNodes.length;
        retVal &= (m_rimNodes.size() == arrLen);
        if(retVal)
        {
           tmpSet.clear();
           addArrayToSet(tmpSet, rimNodes);
           retVal = tmpSet.containsAll(m_rimNodes);
        }
        arrLen = (autoNodes == null)? 0 : autoNodes.length;
        retVal &= (m_autoNodes.size() == arrLen);
        if(retVal)
        {
            tmpSet.clear();
            addArrayToSet(tmpSet, autoNodes);
            retVal = tmpSet.containsAll(m_autoNodes);
        }
        retVal = retVal && (m_hubSize == hubSize);
        return retVal;
    }

    /*
     * Returns hub capable nodes.
     */
    private synchronized Set<String> hubCapableNodesInternal(boolean bNewNodes)
    throws NodeManagerException
    {
        // Each cache is returned as it stands once built, so later changes to the role sets are
        // not reflected.
        if (bNewNodes && m_newHubCapableNodes != null)
        {
            return m_newHubCapableNodes;
        }
        if (!bNewNodes && m_hubCapableNodes != null)
        {
            return m_hubCapableNodes;
        }
        
        Set<String> hubCapableNodes = new HashSet<String>();
        Set<String> autoNodes = null;
        Set<String> hubNodes = null;

        if(bNewNodes)
        {
            m_newHubCapableNodes = hubCapableNodes;
            autoNodes = m_newAutoNodes;
            hubNodes = m_newHubNodes;
        }
        else
        {
            m_hubCapableNodes = hubCapableNodes;
            autoNodes = m_autoNodes;
            hubNodes = m_hubNodes;
        }

        if(!isBigCluster())
        {
            // these nodes will not have any leaf nodes at all and all of
            // them will be hub nodes
            if(bNewNodes)
            {
                Trace.out("Cluster is not Flex Cluster. all new hub nodes are hubcapable nodes");
            }
            else
            {
                Trace.out("Cluster is not Flex Cluster. all hub nodes are hubcapable nodes");
            }
            Trace.out("hubNodes=" + VerificationUtil.strCollection2String(hubNodes));
            hubCapableNodes.addAll(hubNodes);
            return hubCapableNodes;
        }

        // With no auto nodes the voting disks are never read, and the result is just the hubs.
        if(autoNodes.size() > 0)
        { 
            if (m_asmDisks == null)
            {
               try
               {
                   m_asmDisks = getVotingDisks();
               }
               catch (NodeManagerException nmEx)
               {
                   if(bNewNodes)
                   {
                       m_newHubCapableNodes = null;
                   }
                   else
                   {
                       m_hubCapableNodes = null;
                   }
                   throw nmEx;
               }
            }

            // Auto nodes are the starting candidates, and storage checks can only remove them.
            hubCapableNodes.addAll(autoNodes);
            Set<String> succNodes = new HashSet<String>();
            Vector<StorageInfo> stInfoVect = new Vector<StorageInfo>();

            VerifyStorage vfyStorage = new VerifyStorage();
            boolean bEx = false;
            try
            {
                // Each disk narrows the candidates: the next disk is checked only against the
                // nodes that survived retainAll. With no ASM voting disks the loop does nothing
                // and every auto node stays.
                for(String disk : m_asmDisks)
                {
                    stInfoVect.clear();
                    succNodes.clear();
                    Trace.out("Trying to get nodes where disk " + disk + " is shared");
                    // m_crsActiveVersion can be null in ha scenario; fall back to a default release
                    String release = (m_crsActiveVersion == null) ? "19.0" : m_crsActiveVersion;
                    vfyStorage.isShared(disk, hubCapableNodes.toArray(m_strArrType),
                                    stInfoVect, OracleFileType.RAC_OCR_VDISK, 0, succNodes, release, true);
                    hubCapableNodes.retainAll(succNodes);
                }
            }
            catch (StorageException stEx)
            {
                bEx = true;
                Trace.out("StorageException exception occured while determining the asm disks sharedness");
                Trace.out("Message : " + stEx.getMessage());
                Trace.out(stEx);
                Trace.out("Throwing NodeManagerException...");
                throw new NodeManagerException(stEx);
            }
            catch(MultiNodeException mEx)
            {
                bEx = true;
                Trace.out("MultiNodeException exception occured while determining the asm disks sharedness");
                Trace.out("Message : " + mEx.getMessage());
                Trace.out(mEx);
                Trace.out("Throwing NodeManagerException...");
                throw new NodeManagerException(mEx);
            }
            finally
            {
                if(bEx)
                {
                    if(bNewNodes)
                    {
                        m_newHubCapableNodes = null;
                    }
                    else
                    {
                        m_hubCapableNodes = null;
                    }
                }
            }
        }

        // Hubs are added after the storage checks, so they are never removed by a disk that is not
        // shared on them.
        hubCapableNodes.addAll(hubNodes);
        return hubCapableNodes;
    }

    /**
     * Returns the voting-disk paths. In pre mode they come from the ASM disk-group CVU variable,
     * split by string2strArr, and an unset or empty variable throws NoSuchNodesException.
     * Otherwise they come from ClusterInfo for the CRS home and active version, keeping only
     * locations flagged as ASM paths, so a cluster without ASM voting disks yields an empty array.
     */
    private String[] getVotingDisks() throws NodeManagerException
    {
        String[] disks = null;
        if(m_isPre)
        {
            Trace.out("getting disks in voting diskgroup from cvu variable "
                    + VAR_ASM_DISKGROUP_DISKS);
            String disksStr = CVUVariables.getValue(CVUVariableConstants.ASM_DISKGROUP_DISKS);
            if(disksStr == null || disksStr.length() == 0)
            {
                Trace.out(VAR_ASM_DISKGROUP_DISKS + " is set to empty. throwing NodeManagerException");
                throw new NoSuchNodesException(m_prvfMsgBundle, "5461", VAR_ASM_DISKGROUP_DISKS);
            }
            Trace.out("got " + VAR_ASM_DISKGROUP_DISKS + " = " + disksStr);
            disks = VerificationUtil.string2strArr(disksStr);
            return disks;
        }

        Trace.out("Calling VerificationUtil.getCRSActiveVersionObj()");
        Version crsVer =  VerificationUtil.getCRSActiveVersionObj();
        if(crsVer == null)
        {
            Trace.out("could not get crs active version");
            throw new NodeManagerException(m_prvfMsgBundle, "5434");
        }
        try
        {
            Trace.out("Getting Voting Disk locations");
            String crsHome = VerificationUtil.getCRSHome();
            ClusterInfo ci = new ClusterInfo(crsHome, crsVer);
            VoteDiskInfo[] voteDiskList = ci.getVoteDiskLocations();

            // A set drops a path that appears in more than one voting-disk entry.
            Set<String> asmDisks = new HashSet<String>();
            for (VoteDiskInfo vDskInfo : voteDiskList)
            {
                if (vDskInfo.isASMPath() == 1)
                {
                    Trace.out("Voting Disk location on ASM: " + vDskInfo.toString());
                    asmDisks.add(vDskInfo.getPath());
                }
            }
            disks = asmDisks.toArray(m_strArrType);
        }
        catch(ClusterInfoException ciEx)
        {
            Trace.out("ClusterInfoException occured while getting Voting disk location");
            throw new NodeManagerException(ciEx);
        }
        return disks;
    }

    /**
     * With a null filter this returns s1 itself, not a copy; the public getters only turn it into
     * a new array. Otherwise it returns a new set of the filter names present in s1, so names not
     * in s1 are dropped.
     */
    private Set<String> intersect(Set s1, String[] s2)
    {
        if(s2 == null)
        {
            return s1;
        }

        Set<String> s = new HashSet<String>();
        addArrayToSet(s, s2);
        s.retainAll(s1);
        return s;
    }

    /**
     * Array-based variant. addArrayToSet treats null as empty, so a null on either side gives an
     * empty set rather than no filter.
     */
    private Set<String> intersect(String[] s1, String[] s2)
    {
        Set<String> set1 = new HashSet<String>();
        addArrayToSet(set1, s1);

        Set<String> set2 = new HashSet<String>();
        addArrayToSet(set2, s2);

        set1.retainAll(set2);
        return set1;
    }


    /**
     * A null array adds nothing, and repeated names collapse to one entry.
     */
    private void addArrayToSet(Set s, String[] strs)
    {
        if(strs == null)
        {
            return;
        }
        for(String str : strs)
          s.add(str);
    }

    /**
     * Chooses the source of configured roles from the local node's configured role. If that role
     * is not AUTO, the active roles from OLSNODESUtil stand in for the configured ones. If it is
     * AUTO, every node in the olsnodes node list is given AUTO, and a missing list becomes
     * NodeManagerException.
     */
    private Map<String, NodeRole> getClusterNodeConfigRoles(String crsHome)
    throws CmdToolUtilException, NodeManagerException
    {
        String localNode = VerificationUtil.getLocalNode();
        CRSCTLUtil crsCtl = new CRSCTLUtil(crsHome);
        NodeRole localNodeRole = crsCtl.getNodeConfigRole(localNode);

        Trace.out("localNodeRole = "+ localNodeRole);
        if(localNodeRole != NodeRole.AUTO)
        {
            Trace.out("treat configured node role as active node role.");
            OLSNODESUtil olsNodes = new OLSNODESUtil(crsHome);
            return olsNodes.getClusterNodeActiveRoles();
        }

        Trace.out("localNodeRole is AUTO. treat all configured node roles as AUTO");
        String[] nodeList = null;
        try
        {
            nodeList = VerificationUtil.getNodelistFromOlsnodesWithException();
        }
        catch(NodelistNotFoundException e)
        {
            Trace.out("NodelistNotFoundException occured. mesg="+e.getMessage());
            throw new NodeManagerException(e);
        }

        Map<String, NodeRole> roleMap = new HashMap<String, NodeRole>();
        for(String node : nodeList)
        {
            roleMap.put(node, NodeRole.AUTO);
        }
        return roleMap;
    }

    /*
     * Determines whether pre cluster is a bigCluster or not.
     */
    private synchronized boolean isBigClusterPre()
    {
        Trace.out("pre cluster operation.");
        String isBigStr = CVUVariables.getValue(CVUVariableConstants.BIGCLUSTER);
        boolean isBig = (isBigStr != null && isBigStr.equalsIgnoreCase("YES"));

        m_isBigCluster = isBig;
        VerificationUtil.traceAndLog("Setting m_isBigCluster to:" + m_isBigCluster);
        return isBig;
    }

    /*
     * Determines whether post cluster is a bigCluster or not.
     */
    private synchronized boolean isBigClusterPost()
    {
        boolean isBig = false;
        Trace.out("post cluster operation.");
        if(m_crsActiveVersion == null)
        {
            Trace.out("Calling VerificationUtil.getCRSActiveVersion()");
            m_crsActiveVersion = VerificationUtil.getCRSActiveVersion();
        }

        if (VerificationUtil.isVersionPre(m_crsActiveVersion, "12.2"))
        {
            Trace.out("pre 12.2 cluster.");
            isBig = (CVUHelperUtil.getCSSMode() == CSSMode.cssBCCLUSTERED);
        }
        else
        {
            Trace.out("12.2 cluster or later.");
            // only a flex cluster type counts as a big cluster
            if(VerificationUtil.getClusterType().equalsIgnoreCase("flex"))
            {
                isBig = true;
            }
        }

        m_isBigCluster = isBig;
        VerificationUtil.traceAndLog("Setting m_isBigCluster to:" + m_isBigCluster);
        return isBig;
    }

    /**
     * Multi-line dump of the instance state for tracing. The active leaf set is labelled
     * m_activeLeafNodes, and the caches and disk list print <null> until they are filled.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("\n  m_hubNodes: " + m_hubNodes.toString())
                .append("\n  m_rimNodes: " + m_rimNodes.toString())
                .append("\n  m_autoNodes: " + m_autoNodes.toString())
                .append("\n  m_bNewNodes: " + m_bNewNodes)
                .append("\n  m_newHubNodes: " + m_newHubNodes.toString())
                .append("\n  m_newRimNodes: " + m_newRimNodes.toString())
                .append("\n  m_newAutoNodes: " + m_newAutoNodes.toString())
                .append("\n  m_activeLeafNodes: " + m_activeRimNodes.toString())
                .append("\n  m_activeHubNodes: " + m_activeHubNodes.toString())
                .append("\n  m_hubSize: " + m_hubSize)
                .append("\n  m_isPre: " + m_isPre)
                .append("\n  m_hubCapableNodes: " +
                        ((m_hubCapableNodes == null)? "<null>" : m_hubCapableNodes.toString()))
                .append("\n  m_newHubCapableNodes: " +
                            ((m_newHubCapableNodes == null)? "<null>" : m_newHubCapableNodes.toString()))
                .append("\n  m_isBigCluster: "+ m_isBigCluster)
                .append("\n  m_isSIDB: " + m_isSIDB)
                .append("\n  m_crsActiveVersion: " + m_crsActiveVersion)
                .append("\n  m_asmDisks: " +
                        ((m_asmDisks == null)? "<null>" : VerificationUtil.strArr2List(m_asmDisks)));
        return sb.toString();
    }
}
