/*
 * Checks that every network the cluster is configured with is present on each node being verified.
 * init reads the cluster networks from the local node, and isTaskApplicable gates the task on
 * having them and on not running on OPC. performTask then hands those networks to
 * checkForNetworkExistenceOnAllNodes, which discovers each node's networks and looks up every
 * cluster network by subnet and interface name. Missing public networks and missing private
 * networks are reported as two separate errors naming the subnets, masks and failing nodes; if
 * nothing is missing, every node gets result status 1.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskNetworkConfigurationConsistency extends Task implements VerificationConstants, VerificationAPIConstants
{
    /**
     * Set from the CRS home by init or by the caller in the node-list constructor; in the shown
     * code it is only traced, not used by the check itself.
     */
    private String m_sourceHome = null;

    /**
     * Per-node discovered networks, refilled on each run of the check and kept in this field
     * afterwards.
     */
    private HashMap<String, Set<NetworkInfo>> m_nodeNetworksMap = null;

    /**
     * Read from the local node in init; the node-list constructor leaves it null until init runs.
     */
    private Set<NetworkInfo> m_clusterNetworks = null;

    public TaskNetworkConfigurationConsistency(VerificationTaskContext ctx)
    {
        super(ctx);
    }

    @Override
    protected void init()
    {
        m_sourceHome = m_globalContext.getCRSHome();
        Trace.out("Getting the network configuration from source crs home (" + m_sourceHome + ")");
        // The discovery result set is thrown away, so discovery errors here never reach the task's
        // results; an unusable set instead makes isTaskApplicable return false.
        m_clusterNetworks = NetworkDataDiscovery.getClusterNetworks(m_localNode, new ResultSet());
    }

    @Override
    protected boolean isTaskApplicable() throws VerificationException
    {
        // Do not perform the network checks for OPC
        return !VerificationUtil.isOPC() && NetworkUtility.isNetworksSetGood(m_clusterNetworks);
    }

    /**
     * Constructor for caller to instantiate this in his/her own context.
     * 
     * @param nodeList
     * @param sourceHome
     */
    public TaskNetworkConfigurationConsistency(String[] nodeList, String sourceHome)
    {
        super(nodeList, null, 1);
        this.m_sourceHome = sourceHome;
    }

    /**
     * Returns true when every cluster network is found on every node, and also when there are no
     * cluster networks at all. If discovery fails, the discovery errors are copied into the task's
     * result set and false is returned. Otherwise each missing network is sorted by type into a
     * public or a private set together with its nodes; networks of any other type are not
     * reported. For example, with public eth0 and private eth1 on nodes n1 and n2, if n2 lacks
     * eth1 on its subnet, the private error names that subnet, its mask and n2, and n2 gets status
     * 3.
     */
    private boolean checkForNetworkExistenceOnAllNodes(Set<NetworkInfo> clusterNetworks)
    {
        // for each cluster network
        // find if a network with the same subnet and name exists on each node.
        // fail if not

        if (!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            Trace.out("No cluster networks found during Network configuration consistency.  Hence returning success");
            return true;
        }

        // Refilled for every network and node pair; an unusable set means that node has no
        // interface of this name on this subnet.
        Set<NetworkInfo> matchingNetworks = null; // used for matching the
                                                        // fetched networks with
                                                        // the cluster networks.

        Set<NetworkInfo> allUnavailablePrivateNetworks = new HashSet<NetworkInfo>();
        Set<NetworkInfo> allUnavailablePublicNetworks = new HashSet<NetworkInfo>();
        // Node names are kept in HashSets, so a node missing several networks is listed once.
        Set<String> failedNodesPrivate = new HashSet<String>();
        Set<String> failedNodesPublic = new HashSet<String>();

        ResultSet networksResultSet = new ResultSet();

        // Discovery errors collect in this local set and are passed on only when the returned map
        // is unusable.
        m_nodeNetworksMap = NetworkDataDiscovery.getNodeNetworksMap(m_nodeList, networksResultSet);

        if (!NetworkUtility.isNetworksMapGood(m_nodeNetworksMap)) {
            Trace.out("Could not discover the network details succesfully during network configuration consistency checks");
            NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
            return false;
        }

        // now based on each of the cluster networks check for the existence of
        // the same on the nodes.
        for (NetworkInfo network : clusterNetworks) {
            String networkName = network.getInterfaceName();
            String subnet = network.getSubnetAsString();

            for (String node : m_nodeList) {
                // A match needs both the subnet and the interface name to agree, so the same
                // subnet under a different interface name still counts as missing.
                matchingNetworks = NetworkDataDiscovery.getNetworksBySubnetAndName(m_nodeNetworksMap, node, subnet, networkName);
                if (!NetworkUtility.isNetworksSetGood(matchingNetworks)) {
                    if (network.getNetworkType() == NetworkConstants.NetworkType.PUBLIC.getValue()) {
                        failedNodesPublic.add(node);
                        allUnavailablePublicNetworks.add(network);
                    } else if (network.getNetworkType() == NetworkConstants.NetworkType.PRIVATE.getValue()) {
                        failedNodesPrivate.add(node);
                        allUnavailablePrivateNetworks.add(network);
                    }
                }
            }
        } // main for loop iterating over clusterNetworks

        // create/enter an error stating the failure if found for public
        // networks
        // create/enter an error stating the failure if found for private
        // networks

        String errorMessage = null;

        // check if unavailable public network set is found
        List<String> subnetList = NetworkDataDiscovery.getClusterNetworkSubnets(allUnavailablePublicNetworks);
        // These lists are built even when the set is empty; they are used only inside the
        // following if.
        List<String> subnetMasksList = NetworkDataDiscovery.getClusterNetworkSubnetMasks(allUnavailablePublicNetworks);

        if (NetworkUtility.isNetworksSetGood(allUnavailablePublicNetworks)) {
            errorMessage = s_gMsgBundle.getMessage("12856", true, new String[] {
                                                                                VerificationUtil.strList2List(subnetList),
                                                                                VerificationUtil.strList2List(subnetMasksList),
                                                                                VerificationUtil.strList2List(new ArrayList<String>(
                                                                                                                                    failedNodesPublic)) });

            ErrorDescription errorDescription = new ErrorDescription(errorMessage);

            ReportUtil.printError(errorMessage);
            m_resultSet.addErrorDescription(errorDescription);
            // Only the failing nodes get a result here; nodes that passed receive no result on the
            // failure path.
            m_resultSet.addResult((String[]) failedNodesPublic.toArray(new String[] {}), 3);
        }

        // Recomputed for the private set, replacing the public lists after they have already been
        // formatted into their message.
        subnetList = NetworkDataDiscovery.getClusterNetworkSubnets(allUnavailablePrivateNetworks);
        subnetMasksList = NetworkDataDiscovery.getClusterNetworkSubnetMasks(allUnavailablePrivateNetworks);
        // check if unavailable private network set is found
        if (NetworkUtility.isNetworksSetGood(allUnavailablePrivateNetworks)) {
            errorMessage = s_gMsgBundle.getMessage("12855", true, new String[] {
                                                                                VerificationUtil.strList2List(subnetList),
                                                                                VerificationUtil.strList2List(subnetMasksList),
                                                                                VerificationUtil.strList2List(new ArrayList<String>(
                                                                                                                                    failedNodesPrivate)) });

            ErrorDescription errorDescription = new ErrorDescription(errorMessage);

            ReportUtil.printError(errorMessage);
            m_resultSet.addErrorDescription(errorDescription);
            m_resultSet.addResult((String[]) failedNodesPrivate.toArray(new String[] {}), 3);
        }

        // errorMessage is non-null when either the public block or the private block ran, so one
        // failure verdict covers both.
        if (errorMessage != null) {
            ReportUtil.printResult(s_gMsgBundle.getMessage("12853", false));
            return false;
        } else {
            Trace.out("No mismatch found in current network configuration with the networks on nodes, "
                      + "All configured subnetworks are found on each of the cluster nodes.");
            // Status 1 is recorded for every node only when neither error was raised.
            m_resultSet.addResult(m_nodeList, 1);

            ReportUtil.printResult(s_gMsgBundle.getMessage("12854", false));

            return true;
        }
    }

    /**
     * @see oracle.ops.verification.framework.engine.task.Task#performTask()
     */
    @Override
    public boolean performTask()
    {
        Trace.out("Performing Network Configuration checks..");
        ReportUtil.sureprintln(s_gMsgBundle.getMessage("12852", false));
        // Uses the networks read in init, so init must run first for the check to see any cluster
        // network.
        return checkForNetworkExistenceOnAllNodes(m_clusterNetworks);
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("12851", false);
    }

    /**
     * @see oracle.ops.verification.framework.engine.task.Task#getDefaultElementName()
     */
    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("12850", false);
    }

    @Override
    public String getTaskID()
    {
        return "NETWORK_CONSISTENCY_CHECKS";
    }
}
