/*
 * Discovers, filters and describes cluster networks for the verification framework. It covers
 * classified public and private subnets and IPs per node, node VIPs parsed from several srvctl
 * output formats, cluster interfaces from oifcfg, IPv4 subnet overlap detection and loopback
 * discovery on Solaris. Most methods hand discovery to NetworkDataDiscovery, filter the
 * NetworkInfo objects it returns by type, subnet or interface name, and record per-node outcomes
 * and ErrorDescriptions in a ResultSet the caller passes in. Two static caches hold the local
 * node's network set and its first classified public network, and clearCache resets only the
 * first. VIP retrieval runs getResourceVIPList, then either a per-node srvctl loop or one srvctl
 * call, then a parser chosen by CRS version; the parsers fall back to the classified public
 * network when a subnet or interface is missing. Ping input files are written locally, copied to
 * each node with a ".in" suffix, and the local copies are then deleted.
 */
package oracle.ops.verification.framework.network;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OIFCFGResult;
import oracle.cluster.cmdtools.SRVCTLUtil;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.command.ICMPPingCommand;
import oracle.cluster.verification.common.CVUException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.IPAddressException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.CopyFileCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.CommandsUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Every member is static and the only state is the two static caches, so results depend on call
 * order within the process. Once getNetworkInfo or getClassifiedPublicNetwork has filled its
 * cache, later calls return that data without rediscovery. For getNetworkInfo this lasts until
 * clearCache; for getClassifiedPublicNetwork nothing shown here resets it.
 */
public class NetworkUtility implements NetworkConstants{

    /**
     * Bundle for the Prvf catalog. It is used only for keys 7508 (interconnect list), 5713 (blank
     * command output) and 5718 (failed command); every other message here comes from s_gMsgBundle.
     */
    private static MessageBundle    s_msgBundle  =
    VerificationUtil.getMessageBundle("Prvf");
    //MessageBundle for Prvg messages    
    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
    
    /* Cached classified public network of the local node */
    private static NetworkInfo m_classfiedPublicNetwork = null;
    
    /**
     * The local node's discovered network set. It is filled by the first getNetworkInfo call and
     * reset only by clearCache. A null discovery result leaves it null, so the next call tries
     * discovery again.
     */
    private static Set<NetworkInfo> m_localNodeNetworkInfo = null;
    
    /**
     * Largest unsigned 32-bit value, with all four octets at 255. getCidrValue treats any mask
     * whose long value reaches it as /32 without counting bits.
     */
    private static final long MAX_IP_DECIMAL_VALUE = 4294967295L;
    /**
     * The IPv4 loopback address is set as the IP of IPv4 loopback networks parsed from Solaris
     * ifconfig or ipadm output.
     */
    private static final String IPV4_LOCALHOST_IP = "127.0.0.1";
    /**
     * The IPv6 loopback address is set on parsed IPv6 loopback networks.
     * skipIPv6LinkLocalAndLoopbackAddresses also compares subnets and IPs with it to drop loopback
     * entries.
     */
    private static final String IPV6_LOCALHOST_IP = "::1";
    
    /** Checks whether the passed in type has the related networks or not 
     *  for example, if the networkType == PUBLIC, then this method gives the result 
     *  according to whether this network has public networks or not.
     *  @param clusterNetworks null is not a valid value
     *  @param netType both the values, PRIVATE and PUBLIC are acceptable
     *  @return true/false based on the discovered cluster public networks 
     */    
    static public boolean isNetworkTypeClassified(Set<NetworkInfo> clusterNetworks, NetworkType netType){
        // Null input gives false before any type test. PUBLIC and PRIVATE are checked with the
        // literal codes 2 and 1 passed to NetworkDataDiscovery. ALL is accepted without looking at
        // the set, so it is true even for an empty set.
        if(clusterNetworks == null 
            || netType == null){
            return false;
        }
        
        /* Now check for both the ways */
        
        if(netType == NetworkType.PUBLIC
            && NetworkDataDiscovery.hasNetworkTypeInClusterNetworks(clusterNetworks, 2)){
            return true;
        }
        
        if(netType == NetworkType.PRIVATE
            && NetworkDataDiscovery.hasNetworkTypeInClusterNetworks(clusterNetworks, 1)){
            return true;
        }

        // Reached only when the PUBLIC or PRIVATE checks above did not return. Any other type
        // value, such as UNKNOWN or ASM, falls through to false.
        if(netType == NetworkType.ALL)
            return true;
        /* default false as no condition has matched */
        return false;
    }
    
    /** Caches and returns the local node cluster network info
     *  @param resultSet that gets filled up with results and errors,  if any
     *  @return the whole network structure that is returned by NetworkDataDiscovery
     */
    public static Set<NetworkInfo> getNetworkInfo(ResultSet resultSet) throws CVUException {
        
        // Only the first call runs discovery and writes into resultSet. Later calls return the
        // cached set and leave the given resultSet untouched, so callers cannot read discovery
        // errors from it after the first call.
        if(m_localNodeNetworkInfo == null){
            m_localNodeNetworkInfo = NetworkDataDiscovery.getClusterNetworks(VerificationUtil.getLocalNode(), resultSet);
        }
        else{
            Trace.out("Returning the already cached network information for local node");
        }
        return m_localNodeNetworkInfo; 
    }
    
    /** Returns a list of the classified subnets(private/public) using resultSet
     *  @param resultSet that fill up with results and errors, if any
     *  @return A list of classified subnets. An empty list in case if none
     */
    public static List<String> getClassifiedSubnetList(String[] nodeList, ResultSet resultSet, boolean getPrivateSubnets){
        List<String> subnetAddrList = new ArrayList<String>();
        Set<NetworkInfo> clusterNetworks = new HashSet<NetworkInfo>();
        // Discovery runs on nodeList[0] only, so the array must hold at least one node. The
        // classified subnets found there are recorded as the result for every node in nodeList.
        clusterNetworks = NetworkDataDiscovery.getClusterNetworks(nodeList[0], resultSet);
        // A failed or empty discovery returns null and records no result. The empty-list case
        // further down records status 3 instead, so callers must handle both null and empty.
        if(!isNetworksSetGood(clusterNetworks)){
            VerificationUtil.traceAndLogError("Failed to retrieve the list of network interfaces and subnets");
            return null;
        }
        for(NetworkInfo network : clusterNetworks){
            // The match uses exact equality, unlike the bitwise isSameType test in getIPList. A
            // network whose type value combines several bits is therefore left out here. No
            // deduplication happens, so two interfaces on one subnet add that subnet twice.
            int requiredNetType = getPrivateSubnets ? NetworkType.PRIVATE.getValue() : NetworkType.PUBLIC.getValue();
            if(network.getNetworkType() == requiredNetType){
                VerificationUtil.traceAndLog("Adding Subnet Address (" + network.getSubnetAsString() +") to the list of " + (getPrivateSubnets ? "private" : "public") +" subnets");
                subnetAddrList.add(network.getSubnetAsString());                    
            }
        }
        // Status is recorded for the whole nodeList in one call: 1 when at least one subnet
        // matched, 3 when none did.
        if(!subnetAddrList.isEmpty()){
            resultSet.addResult(nodeList, 1);
        }
        else{
            resultSet.addResult(nodeList, 3);
        }
        return subnetAddrList;        
    }
    
    /** returns the first classified public network of the local node
     * @param resultSet
     * @return classified public network info object, that is the first found in returned set
     */
    public static NetworkInfo getClassifiedPublicNetwork(ResultSet resultSet) throws NetworkException{
        // The local node name is needed only for discovery and for message 1513 on failure. Once
        // the cache is filled, the resultSet argument is ignored.
        String localNode = VerificationUtil.getLocalNode();
        /* If classified public network is not available 
         * then get it
         */
        if(m_classfiedPublicNetwork == null){
            // A placeholder object is cached before discovery starts. Each failure path resets the
            // field to null before throwing, so a later call retries instead of returning the
            // empty placeholder.
            m_classfiedPublicNetwork = new NetworkInfo();
            
            // Discovered interfaces are logged before validation, so the verification log shows
            // what was found even when the method then throws.
            Set<NetworkInfo> clusterNetworks = NetworkDataDiscovery.getClusterNetworks(localNode, resultSet);
            VerificationUtil.logNetworkInterfaces(clusterNetworks);
            if(!isNetworksSetGood(clusterNetworks)){
                Trace.out("Classified network information not available");
                m_classfiedPublicNetwork = null;
                // Message 1513 names the local node and means discovery gave nothing at all.
                // Message 1562 below means networks exist but none is classified public.
                throw new NetworkException( s_gMsgBundle.getMessage("1513", true, new String[] { localNode }));
            }
            
            if(!NetworkDataDiscovery.hasNetworkTypeInClusterNetworks(clusterNetworks, NetworkType.PUBLIC.getValue())){
                Trace.out("Public subnet classification not available");
                m_classfiedPublicNetwork = null;
                throw new NetworkException( s_gMsgBundle.getMessage("1562", true));
            }

            // HashSet iteration order is unspecified. With several public networks, the cached
            // result is whichever one the set yields first, not a chosen interface.
            NetworkInfo classifiedPublicNetwork = NetworkDataDiscovery.getClusterNetworksByType(clusterNetworks, NetworkType.PUBLIC).iterator().next();
            Trace.out("Found classified public network");
            Trace.out("Type is: " + classifiedPublicNetwork.getNetworkTypeAsString());
            Trace.out("Type is: " +classifiedPublicNetwork.getNetworkType());

            
            if(classifiedPublicNetwork != null){
                m_classfiedPublicNetwork = classifiedPublicNetwork;
            }
        }
        
        // The found network stays cached for the rest of the process. clearCache does not reset
        // this field.
        return m_classfiedPublicNetwork;
    }
    
    /** Return the IP address list based on the isPrivate flag being true or false
     *  @param resultSet
     *  @return IP address list within the hash, against the node name
     */
    public static Hashtable<String, List<String>> getIPList(String[] nodeList, ResultSet resultSet,  boolean privateOnly){
        Hashtable<String, List<String>> ipTable = new Hashtable<String, List<String>>();
        // The required type is compared with isSameType, which is a bitwise test. A classified
        // network whose type value shares any bit with the required value is included; for
        // example, a type value of 3 matches a required value of 1.
        int requiredNetworkType = privateOnly ? NetworkType.PRIVATE.getValue() : NetworkType.PUBLIC.getValue();
        String networkType = privateOnly ? "private" : "public";
        Set<NetworkInfo> clusterNetworks = null;
        // Classified networks come from nodeList[0]'s discovery only. On failure, status 2 is
        // recorded for all nodes, and each node then also gets its own error message in the final
        // loop.
        clusterNetworks = NetworkDataDiscovery.getClusterNetworks(nodeList[0], resultSet);
        if(!isNetworksSetGood(clusterNetworks)){
            VerificationUtil.traceAndLogError("Failed to retrieve the list of network interfaces and subnets");
            resultSet.addResult(nodeList, 2);
        } else {
            // The map is keyed by interface name. If two classified networks share an interface
            // name but have different subnets, only the subnet put last is searched on the nodes.
            HashMap<String, String> interfaceMap = new HashMap<String, String>();
            for(NetworkInfo network : clusterNetworks){
                Trace.out("Found network type " + network.getNetworkType() + " Required network type: " + requiredNetworkType);
                if(isSameType(network.getNetworkType(),requiredNetworkType)){
                    interfaceMap.put(network.getInterfaceName(), network.getSubnetAsString());
                }
            }
            // Classified networks existed but none had the required type. Every node gets status 2
            // here and its own error later.
            if (interfaceMap.size() == 0)
            {
                VerificationUtil.traceAndLogError("Failed to retreive the interface details from variable in pre-install scenario");
                resultSet.addResult(nodeList, 2);
            }
            else
            {
                // For every classified interface and every node, discovery runs again for that
                // single node, giving interfaces × nodes discovery calls. Each IP found on the
                // same subnet and interface name is appended to that node's list and records
                // status 1 for the node. Lists are not deduplicated.
                for(String networkName : interfaceMap.keySet()){
                    String subnet = interfaceMap.get(networkName);
                    for(String node : nodeList){
                        Trace.out("Retrieving " + networkType + " IP addresses on node " + node + " for subnet " + subnet + " and interface name " + networkName);
                        Set<NetworkInfo> networksOnSameSubnet = NetworkDataDiscovery.getNetworksBySubnetAndName(
                                                                                    NetworkDataDiscovery.getNodeNetworksMap(new String[]{node}, resultSet)
                                                                                    , node, subnet, networkName);
                        for(NetworkInfo network : networksOnSameSubnet){
                            Trace.out("Added " + networkType + " IP (" + network.getIP() + ") for interface '" + networkName + "' on node " + node);
                            VerificationLogData.log("Added " + networkType + " IP ("+network.getIPAsString() + ") for interface '" + networkName + "' on node " + node);
                            if(ipTable.containsKey(node)){
                                ipTable.get(node).add(network.getIPAsString());
                            } else {
                                List<String> networkList = new ArrayList<String>();
                                networkList.add(network.getIPAsString());
                                ipTable.put(node, networkList);
                            }
                            resultSet.addResult(node, 1);
                        }
                    }
                }
            }
        }
        // Any node left with no IP gets message 1550 (private) or 1551 (public) and status 2,
        // whatever the cause. A node can therefore carry both this error and the all-node status 2
        // recorded above.
        for(String node : nodeList){
            if(!ipTable.containsKey(node)){
                Trace.out("Failed to retrieve the " + networkType + " IP address list from node " + node);
                ErrorDescription errDesc = new ErrorDescription(s_gMsgBundle.getMessage(privateOnly ? "1550" : "1551", true, new String[] {node}));
                resultSet.addErrorDescription(node, errDesc);
                resultSet.addResult(node, 2);
            }
        }
        return ipTable;
        
    }
    /** Returns the private IP address list, see getIPList
     */
    public static Hashtable<String, List<String>> getPrivateIPList(String[] nodeList, ResultSet resultSet){
        return getIPList(nodeList, resultSet, true);
    }
    
    /** Returns the public IP address list, see getIPList
     */
    public static Hashtable<String, List<String>> getPublicIPList(String[] nodeList, ResultSet resultSet){
        return getIPList(nodeList, resultSet, false);
    }
    
    /**
     * Each node is discovered on its own and searched for networks on subnetId. Blank IPs are
     * skipped and repeated IPs are kept once. A node with no usable IP has no key in the table
     * rather than an empty list.
     */
    public static Hashtable<String, List<String>> getAllIPsOnSubnet(String[] nodeList, String subnetId, ResultSet resultSet){
        Hashtable<String, List<String>> ipTable = new Hashtable<String, List<String>>();
        for(String node : nodeList){
            Set<NetworkInfo> networksOnSameSubnet = new HashSet<NetworkInfo>();

            networksOnSameSubnet = NetworkDataDiscovery.getNetworksBySubnet(NetworkDataDiscovery.getNodeNetworksMap(new String[]{node}, resultSet)
                                                                            , subnetId, node);
            for(NetworkInfo network : networksOnSameSubnet){
                String ipAddress = network.getIPAsString();
                if(!VerificationUtil.isStringGood(ipAddress))
                    continue;
                if(!ipTable.containsKey(node)){
                    List<String> ipList = new ArrayList<String>();
                    ipTable.put(node, ipList);
                }
                if(!ipTable.get(node).contains(ipAddress)){
                    ipTable.get(node).add(ipAddress);
                }
            }
        }
        return ipTable;
    }
    
    /**
     * Returns true if the given addresses resolves to the same Ip address
     * @param   IPAddress parem1
     * @param   IPAddress parem2
     * @return   boolean Returns true chances that the addresses are synonymous of each other.
     */
  
    public static boolean checkSameIPAddresses(String ip1, String ip2)
    {
        boolean same = false;
        try
        {
            // IPAddressUtil does the comparison. A parse failure on either argument is only traced
            // and returned as false, so callers cannot tell "different addresses" from
            // "unparseable input".
            same = IPAddressUtil.sameIPAddresses(ip1,ip2);
        }
        catch (IPAddressException ipEx)
        {
            Trace.out("IPAddressException occured. mesg: " + ipEx.getMessage());
        }
        
        return same;
        
    }
    
    /**
     * Returns the String of configured networks with separator comma (,) from CRS_HOME
     * @param   ResultSet for feedback reporting
     * @return   String comma separated configured networks string
     */
    public static String getConfiguredNetworksAsInterConnectList(ResultSet resSet)
    {
        String output = null;
        
        // Without a configured CRS there is no oifcfg data to read. The method records message
        // 11902 for the local node with status 3 and returns null.
        if(!VerificationUtil.isCRSConfigured())
        {
            resSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("11902", true, new String[] {
                VerificationUtil.getLocalNode()
            })));
            resSet.setStatus(3);
            return output;
        }
        
        Set<NetworkInfo> clusterNetworks = new HashSet<NetworkInfo>();
        try
        {
            // If oifcfg yields an empty set, output stays null and no status is set, so the caller
            // gets null with resSet's previous status. On CVUException, status is 2 and the
            // exception message is recorded.
            clusterNetworks = NetworkDataDiscovery.getClusterNetworksFromOifcfg(resSet);
            if (isNetworksSetGood(clusterNetworks))
            {
                output = NetworkDataDiscovery.getClusterInterConnectList(clusterNetworks);
                resSet.setStatus(1);                
            }
        }
        catch(CVUException ce)
        {
            Trace.out("Failed to retrieve network configuration from CRS home. Error is " + ce.getMessage());
            resSet.setStatus(2);
            resSet.addErrorDescription(new ErrorDescription(ce.getMessage()));
        }
        
        return output;
    }
 
    /**
     * Returns the private networks as comma separated subnet/"interface" entries
     * @return
     */
    public static String getPrivateNetworkListVarString(boolean asmAsPrivate)
    {
        // value starts as the empty string, so with no private networks the method returns ""
        // rather than null. Null is returned only when discovery itself fails.
        String value = "";
        String subnetInterfaceNameSeparator = "/";
        String networkSeparator = ",";
        
        String localNode = VerificationUtil.getLocalHostName();
        
        Set<NetworkInfo> clusterNetworks = null;
        // Discovery writes into this local ResultSet, which is then discarded. A discovery problem
        // surfaces only as the null return value.
        ResultSet resultSet = new ResultSet();
        
        clusterNetworks = NetworkDataDiscovery.getClusterNetworks(localNode, resultSet);
        if(!isNetworksSetGood(clusterNetworks)){
            VerificationUtil.traceAndLogError("Failed to retrieve the list of network interfaces and subnets");
            return null;
        } 
        
        // Returns a map from private subnet to interface name. asmAsPrivate is passed unchanged to
        // NetworkDataDiscovery.
        Hashtable<String, String> privateSubnetInterfaceNameTable = NetworkDataDiscovery.getPrivateInterConnectList(clusterNetworks, asmAsPrivate);
        
        Trace.out("Got total (" + privateSubnetInterfaceNameTable.size() + ") private networks") ;
        
        for(String subnet : privateSubnetInterfaceNameTable.keySet()){
            if(VerificationUtil.isStringGood(value))
            {
                value += networkSeparator;
            }
            else
            {
                value = "";
            }
            
            value += subnet + subnetInterfaceNameSeparator + "\"" + privateSubnetInterfaceNameTable.get(subnet) + "\"";
        }
        
        if(value != null)
            Trace.out("Returning the private network list as (" +  value + ")");
        
        return value;
    }
    
    /**
     * Tries to ping the given host address.
     * @param   node, String localNode.
     * @return   boolean Returns true if the given host node's virtual identity is not in use (not ping-able).
     */
    public static boolean checkIPAvailability(String node, ResultSet resultSet){
        // First get the Host virtual address in numeric form.
        String nodeVIP;
        // The name is first resolved to its numeric address, which may require a name lookup. An
        // unresolvable name is reported with message 5820 and status 3 and treated as not
        // available.
        try{
            nodeVIP = InetAddress.getByName(node).getHostAddress();
        } catch (UnknownHostException uhe){
            Trace.out("Host " + node + " is unknown");
            resultSet.setStatus(3);
            String errMsg = s_gMsgBundle.getMessage("5820", true,
                                                                new String[] { node });
            resultSet.addErrorDescription(new ErrorDescription(errMsg));
            ReportUtil.sureprintln(errMsg);
            return false;
        }

        String[] nodes = new String[1];
        nodes[0] = nodeVIP;
        
        ClusterCmd cmd = new ClusterCmd();
        try{
            // The ping runs against the resolved address. A reply means the address is already
            // held, giving message 5819, status 3 and false. No reply means the address is free,
            // and the method returns true without touching resultSet.
            if(!cmd.areNodesAlive(nodes, 10, null)){
           	return true;   // Ping failed , The host VIP is available.
            }
            else{
            	Trace.out("The host VIP address "+ nodeVIP +" is already in use");
            	String errMsg = s_gMsgBundle.getMessage("5819", true,
                                                                new String[] { nodeVIP });
            	resultSet.setStatus(3);
            	ErrorDescription errDesc = new ErrorDescription(errMsg);
            	resultSet.addErrorDescription(errDesc);
                ReportUtil.sureprintln(errMsg);
            	return false;            	
            }
        } catch(ClusterException ce){
            // Failures of the ping machinery itself return false with status 2. This keeps them
            // apart from status 3, which is used for an address in use or an unknown host.
            Trace.out(ce.getMessage());
            resultSet.setStatus(2);
            resultSet.addErrorDescription(new ErrorDescription(ce.getMessage()));
           return false;
        } catch (RemoteFileOperationException rfoe){
            Trace.out(rfoe.getMessage());            
            resultSet.setStatus(2);
            resultSet.addErrorDescription(new ErrorDescription(rfoe.getMessage()));
           return false;
        }
    }
    
    /**
     * Runs oifcfg from crsHome/bin once per node. Each reported interface becomes a NetworkInfo
     * carrying subnet, mask, type and name, but no IP. A failure on any node throws a
     * NetworkException wrapping the InstallException, and lists already built for earlier nodes
     * are discarded.
     */
    public static Hashtable<String, List<NetworkInfo>> getNodeIfListUsingOifCfg(String crsHome, String[] nodeList) throws NetworkException {
        Hashtable<String, List<NetworkInfo>> niInfoLst = new Hashtable<String, List<NetworkInfo>> ();
        try {
            ClusterwareInfo cluInfo = new ClusterwareInfo();
            String oifcfgLoc = crsHome + VerificationConstants.FILE_SEPARATOR + "bin";
            
            for(String node : nodeList){
                List<OIFCFGResult> netIfs = cluInfo.listInterfaces(node, oifcfgLoc, false);
                List<NetworkInfo> ifList = new ArrayList<NetworkInfo>();
                for(OIFCFGResult oif :netIfs){
                    NetworkInfo nInfo = new NetworkInfo();
                    nInfo.setSubnet(oif.getSubnet());
                    nInfo.setSubnetMask(oif.getSubnetMask());
                    nInfo.setNetworkType(oif.getInterfaceType());
                    nInfo.setInterfaceName(oif.getInterfaceName());
                    ifList.add(nInfo);
                }
                
                niInfoLst.put(node,ifList);
            }
            
        } catch (InstallException iex){
                Trace.out("Error while getting node interfaces");
                Trace.out("exception : " + iex.getMessage());
                throw new NetworkException(iex.getMessage(), iex);
        }
        Trace.out("End of geting node network interfaces info.");
        return niInfoLst;
    }
    
    public static Hashtable<String, NetworkInfo>  getResourceVIPList(String nodeList[], String crsHome, Version activeCRSVersion, ResultSet resultSet) throws NetworkException
    {
        // Before 11.2, srvctl runs once per node. Otherwise one cluster-wide srvctl call is made,
        // and getResourceVIPListPost112 picks its parser. Both paths return a table keyed by VIP
        // name, except that a dual-stack VIP's IPv6 entry may be keyed by its address.
        if(Version.isPre112(activeCRSVersion))
        {
            Trace.out("Current active version ("+activeCRSVersion.toString()+") of CRS is found to be pre 11.2 using 11.2 approach of VIP retrieval");
            return getResourceVIPListPre112(nodeList, crsHome, activeCRSVersion, resultSet);
        }
        else
        {
            Trace.out("Current active version ("+activeCRSVersion.toString()+") of CRS is found to be post 11.2 Hence using post 11.2 approach of VIP retrieval");
            return getResourceVIPListPost112(crsHome, activeCRSVersion, resultSet);
        }
    }
 
    private static Hashtable<String, NetworkInfo>  getResourceVIPListPre112(String nodeList[], String crsHome, Version activeCRSVersion, ResultSet resultSet) 
    throws NetworkException
    {
    	// The classified public network is looked up before any command runs, so a missing public
    	// classification aborts with NetworkException before srvctl starts. Its subnet is stamped
    	// on every VIP found, because this path reads no subnet from the output.
    	Hashtable<String, NetworkInfo> vipList = new Hashtable<String, NetworkInfo> ();
 
    	String localNode = VerificationUtil.getLocalNode(); 
    	try
    	{
            NetworkInfo classifiedPublicNetwork = getClassifiedPublicNetwork(resultSet);
            
    		SRVCTLUtil srvctl = new SRVCTLUtil(crsHome);
    		for(String node : nodeList)
    		{
    	        // The arguments form "srvctl config nodeapps -n <node> -a", which always runs from
    	        // the local node for each requested node.
    	        String[] srvctlArguments = new String[5];

    			srvctlArguments[0] = "config";
    			srvctlArguments[1] = "nodeapps"; 
    			srvctlArguments[2] = "-n"; 
    			srvctlArguments[3] = node; 
    			srvctlArguments[4] = "-a"; 

    			CommandResult result = srvctl.runCommand(localNode, srvctlArguments);

    			// A failed command with no output text is skipped silently and the loop moves to
    			// the next node. With output text, the lines are joined and appended to message
    			// 5834, and the exception ends the whole call.
    			if(!result.getBooleanResult())
    			{
    				// failure
    				String[] errorString = result.getResultString();
    				if(errorString != null && errorString.length > 0)
    				{
    					Trace.out("SRVCTL config nodeapps -a command failed") ;
    					StringBuilder sb = new StringBuilder("");
    					for(int i = 0; i < errorString.length; i++)
						{
    						sb.append(errorString[i]);
						}
    					
    					throw new NetworkException(s_gMsgBundle.getMessage("5834", true) + VerificationConstants.LINE_SEPARATOR + sb.toString());
    				}
    			}
    			else
    			{
    				// success
    				String output[] = result.getResultString();
    				if( output != null && output.length > 0)
    				{
    					for (String line : output)
    					{
    						String nodeVip = null;
    						String nodeVipName = null;
    						String nodeVipSubnetMask = null;
    						String nodeVipIf = null;
    						
      						if (line.trim().length() > 0 && (line.indexOf("/") > 0) && (line.indexOf(":") > 0))
    						{
    							// parse offset after :
    							line = line.substring (line.indexOf(":") + 1).trim();
    							// node could be attached with the node name
    							if(line.contains(","))
    							{
    								String[] commaSplit = line.split(",");
    								line = commaSplit[0].trim();
    								if(commaSplit.length > 1)
    								{
    									String[] tmpArr = commaSplit[1].split("\\s+");
    									if(tmpArr != null && tmpArr.length > 0)
    									{
    										// This reassigns the loop variable, so it holds for
    										// the rest of this node's output lines. A later VIP
    										// line without a comma is stamped with the name taken
    										// here.
    										node = tmpArr[tmpArr.length - 1].trim();
    									}
    								}
    							}
    							// parse offset after /
   				            	while(line.trim().startsWith("/"))
   				            	{
   			                    	line = line.substring(line.indexOf("/")+1);
   				            	}
  				            	// tokenize by / nodeVipName/nodeVip/nodeVipSubnetMask/nodeVipIf
   				            	String[] splitted = line.split("/");
   				            	// Three fields are required: name, address and mask. A fourth
   				            	// field, when present, is the interface; otherwise the interface
   				            	// stays null.
   				            	if(splitted.length >= 3)
   				            	{
   				            		// have information
   				            		nodeVipName = splitted[0];
   				            		nodeVip = splitted[1];
   				            		nodeVipSubnetMask = splitted[2];
   				            		if(splitted.length > 3)
   				            			nodeVipIf = splitted[3];
   				            		
   				            		Trace.out("\n\n node="+"("+ node +")"+
   				            				"\nnodeVipName="+"("+ nodeVipName +")"+ 
   				            				" \nnodeVip="+"("+ nodeVip +")"+
   				            				" \nnodeVipSubnet="+"("+ classifiedPublicNetwork.getSubnetAsString() +")"+
   				            				" \nnodeVipSubnetMask="+"("+ nodeVipSubnetMask +")"+
   				            				" \nnodeVipIf="+"("+ nodeVipIf +")");
   				            		                               		
   				            		NetworkInfo niInfo = new NetworkInfo();
   				            		niInfo.setIP(nodeVip);
   				            		niInfo.setSubnet(classifiedPublicNetwork.getSubnet());
   				            		niInfo.setSubnetMask(nodeVipSubnetMask);
   				            		niInfo.setNetworkType(NetworkType.PUBLIC);
   				            		niInfo.setInterfaceName(nodeVipIf);
   				            		niInfo.setNodeName(node);
   				                    
   				            		// Keyed by VIP name, so a later line with the same name
   				            		// replaces the earlier entry, even one found while processing
   				            		// another node.
   				            		vipList.put(nodeVipName, niInfo);
   				            	}
   	    					}
   						}
    				}
    			}
    		}
    	}
    	catch(CmdToolUtilException cte)
    	{
    		Trace.out("Caught CmdToolUtilException - while running srvctl config nodeapps command "+cte.getMessage());
    		throw new NetworkException(s_gMsgBundle.getMessage("5834", true), cte);
    	}
    	Trace.out("Returning VIP list");
    	return vipList;
    }

    private static Hashtable<String, NetworkInfo>  getResourceVIPListPost112(String crsHome, Version activeCRSVersion, ResultSet resultSet) 
    throws NetworkException
    {
        // One srvctl call covers all nodes here, so no node list is needed. The table is filled
        // only by the chosen parser; the empty one returned at the end means the command failed
        // without output.
        Hashtable<String, NetworkInfo> nodeVipList = new Hashtable<String, NetworkInfo> ();
        
        String locaNode = VerificationUtil.getLocalNode(); 
        String[] srvctlArguments = new String[]{};
       
        try
        {
            SRVCTLUtil srvctl = new SRVCTLUtil(crsHome);
          
            
            /*
             * From 12.2 onwards, request the detailed (-S 1) output
             */
            if(!Version.isPre122(activeCRSVersion)) 
            { 
                // From 12.2 on, '-S 1' asks for the keyed '#@' format read by
                // parseSrvctlConfigNodeAppOutput122AndAbove. The argument choice and the parser
                // choice both depend on isPre122, so they must be changed together.
                srvctlArguments = new String[5];
                srvctlArguments[0] = "config";
                srvctlArguments[1] = "nodeapps";
                srvctlArguments[2] = "-a";
                srvctlArguments[3] = "-S";
                srvctlArguments[4] = "1";
                 
            }
            else { 
                srvctlArguments = new String[3];
                srvctlArguments[0] = "config";
                srvctlArguments[1] = "nodeapps";
                srvctlArguments[2] = "-a";
            }
            
            CommandResult result = srvctl.runCommand(locaNode, srvctlArguments);
            

            if(result.getBooleanResult())
            {
                    // isPre12101 is tested before isPre122, so a version satisfying both is read
                    // with the oldest parser.
                    if(Version.isPre12101(activeCRSVersion)) {
                        return parseSrvctlConfigNodeAppOutputPre121(result.getResultString(), resultSet);
                    }
                    else if(Version.isPre122(activeCRSVersion)) {
                        return parseSrvctlConfigNodeAppOutput121AndPre122(result.getResultString(), resultSet);
                    }
                    else {

                        return parseSrvctlConfigNodeAppOutput122AndAbove(result.getResultString());
                    }
                    
            }
            else
            {
                // failure
                String[] errorString = result.getResultString();
                // A failure with output text throws message 5834 with that text appended. A
                // failure without output falls through and returns the empty table.
                if(errorString != null && errorString.length > 0)
                {
                    Trace.out("SRVCTL config nodeapps -a command failed") ;
                    StringBuilder sb = new StringBuilder("");
                    for(int i = 0; i < errorString.length; i++)
                    {
                        sb.append(errorString[i]);
                    }
                    throw new NetworkException(s_gMsgBundle.getMessage("5834", true) 
                                               + VerificationConstants.LINE_SEPARATOR
                                               + sb.toString());
                }
            }  
        }
        catch(CmdToolUtilException cte)
        {
            Trace.out("Caught CmdToolUtilException - while running srvctl config nodeapps command "+cte.getMessage());
            throw new NetworkException(s_gMsgBundle.getMessage("5834", true), cte);
        }
        Trace.out("Returning VIP list");
        return nodeVipList;
    }
    
    
    private static Hashtable<String, NetworkInfo> parseSrvctlConfigNodeAppOutputPre121(String[] output, ResultSet resultSet) 
    throws NetworkException 
    {
        Hashtable<String, NetworkInfo> vipList = new Hashtable<String, NetworkInfo>();
     
        if(output != null && output.length > 0)
        {

            // Approach for getting classified public network using vip entry
            String subnet = null;
            String subnetMask = null;
            String interfaceName = null;
            // Flips only once, so only the first qualifying line is read as network data. If a VIP
            // line came first, it would be taken as the network line.
            boolean subnetAndMaskParsed = false;
            
            // parse the srvctl output for each vip entry
            for (String line : output)
            {
                String node = null;
                String nodeVip = null;
                String nodeVipName = null;
                String nodeVipSubnet = null ; 
                String nodeVipSubnetMask = null;
                String nodeVipIf = null;

                
                // Same filtering and cutting as in getResourceVIPListPre112: the text after ':' is
                // kept, the part after the first comma supplies node, and leading slashes are
                // stripped. Here node only feeds the trace.
                if (line.trim().length() > 0 && (line.indexOf("/") > 0) && (line.indexOf(":") > 0)){
                    
                    // parse offset after :
                    line = line.substring(line.indexOf(":") + 1).trim();
                    // node could be attached with the node name
                    if (line.contains(","))
                    {
                        String[] commaSplit = line.split(",");
                        line = commaSplit[0].trim();
                        if (commaSplit.length > 1)
                        {
                            String[] tmpArr = commaSplit[1].split("\\s+");
                            if (tmpArr != null && tmpArr.length > 0)
                            {
                                node = tmpArr[tmpArr.length - 1].trim();
                            }
                        }
                    }
                    
                    // parse offset after /
                    while (line.trim().startsWith("/"))
                    {
                        line = line.substring(line.indexOf("/") + 1);
                    }
                    
                    // tokenize by / nodeVipName/nodeVip/nodeVipSubnet/nodeVipSubnetMask/nodeVipIf
                    String[] splitted = line.split("/");
                    /* 
                     * Old approach for 11.2 release: 
                     * fetch network information from vip information
                     */
                    
                    if(!subnetAndMaskParsed && splitted != null && splitted.length > 2)
                    {
                        // network information parsing
                        /*
                         *  Fetches the Subnet and Subnet Mask from the "srvctl config nodeapps" command
                         *  Assumption here is only one subnet will be configured at anytime.
                         *  dependency is on the assumption for now.
                         */

                        // tokenize by 1 index is the subnet and 2 index is subnet mask
                        subnet = splitted[1];
                        subnetMask = splitted[2];
                        if (splitted.length > 3)
                        {
                            interfaceName = splitted[3];
                        }
                        subnetAndMaskParsed = true;
                    }
                    else
                    {
                        // vip information parsing
                        if(splitted.length > 3)
                        {
                            nodeVipName = splitted[0];
                            nodeVip = splitted[1];                                  // VipAddress
                            nodeVipSubnet = splitted[2];                            // VipNetworkAddress 
                            if(!VerificationUtil.isStringGood(nodeVipSubnet))
                            {
                                // retrieved VipNetworkAddress is empty. fill it with the subnet from network config
                                nodeVipSubnet = subnet;
                            }
                            nodeVipSubnetMask = splitted[3];                        // VipNetmaskAddress
                            if(!VerificationUtil.isStringGood(nodeVipSubnetMask))
                            {
                                // retrieved VipNetMaskAddress is empty. fill it with subnet mask from public network config
                                nodeVipSubnetMask = subnetMask;
                            }
                            if(splitted.length > 4)
                            {
                                nodeVipIf = splitted[4];
                            }
                            else
                            {
                                nodeVipIf = interfaceName;
                            }
                            
                            Trace.out("\n\n node="+"("+ node +")"+
                                      "\nnodeVipName="+"("+ nodeVipName +")"+ 
                                      " \nnodeVip="+"("+ nodeVip +")"+
                                      " \nnodeVipSubnet="+"("+ nodeVipSubnet +")"+
                                      " \nnodeVipSubnetMask="+"("+ nodeVipSubnetMask +")"+
                                      " \nnodeVipIf="+"("+ nodeVipIf +")");

                            if(!VerificationUtil.isStringGood(nodeVipName))
                            {
                                // if name is not available , vip is set as name
                                nodeVipName = nodeVip;
                            }

                            
                            // The lookup below may throw NetworkException when no public
                            // classification exists, and that ends the whole parse. A successful
                            // lookup is cached, so later VIP lines reuse it without rediscovery.
                            if(!VerificationUtil.isStringGood(nodeVipSubnet) 
                                || !VerificationUtil.isStringGood(nodeVipIf))
                            {
                                /** 
                                 * if subnet or the interface details are not available, then we should use the classified
                                 * public network to find out that
                                 */
                                NetworkInfo classifiedPublicNetwork = getClassifiedPublicNetwork(resultSet);
                                if(classifiedPublicNetwork != null)
                                {
                                    Trace.out("Using the Subnet and interface information from classified public network info");
                                    if(!VerificationUtil.isStringGood(nodeVipSubnet))
                                    {
                                        // interface subnet is not known yet. set it as classified public network subnet.
                                        nodeVipSubnet = classifiedPublicNetwork.getSubnetAsString(); 
                                    }
                                    if(!VerificationUtil.isStringGood(nodeVipIf))
                                    {
                                        // interface name is not known yet. set it as classified public network interface name.
                                        nodeVipIf = classifiedPublicNetwork.getInterfaceName();
                                    }
                                }
                            }
                        }

                        // This runs for every non-network line that yielded a VIP name. The name
                        // and the network subnet
                        // and mask are resolved through InetAddress, so a VIP name may cost a name
                        // lookup. An unresolvable name aborts the whole parse.
                        if(nodeVipName != null)
                        try
                        {
                            NetworkInfo niInfo = new NetworkInfo(InetAddress.getByName(nodeVipName),
                                                                 InetAddress.getByName(subnet),
                                                                 InetAddress.getByName(subnetMask),
                                                                 NetworkType.PUBLIC.toString());
                            // The interface comes from the VIP line first, then from the network
                            // line, then from the classified public network.
                            niInfo.setInterfaceName(nodeVipIf);

                            vipList.put(nodeVipName, niInfo);
                        }
                        catch(UnknownHostException e)
                        {
                            throw new NetworkException(e.getMessage());
                        }
                    }
                            
                }
            }
        }
        return vipList;
    }

    private static Hashtable<String, NetworkInfo> parseSrvctlConfigNodeAppOutput121AndPre122(String[] output, ResultSet resultSet) 
    throws NetworkException 
    {
        // Reads labelled lines. 'Subnet IPv4:' and 'Subnet IPv6:' lines set network values that
        // stay for all later VIPs. Each 'VIP exists:' line opens a block, whose following name and
        // address lines are gathered until the next 'VIP exists:'. A block can yield an IPv4
        // entry, an IPv6 entry or both.
        Hashtable<String, NetworkInfo> vipList = new Hashtable<String, NetworkInfo>();
     
        if(output != null && output.length > 0)
        {
            String subnetIPv4 = null;
            String subnetIPv6 = null;
            String subnetMaskIPv4 = null;
            String subnetMaskIPv6 = null;
            String interfaceNameIPv4 = null;
            String interfaceNameIPv6 = null;
            // Reset for every outer line, so the dual-stack decision applies only to the VIP block
            // being processed.
            boolean addressTypeBoth = false;
           
            // parse the srvctl output for each vip entry
            for (int cnt = 0; cnt < output.length; cnt++)
            {
                String line = output[cnt].trim();
                String node = null;
                String nodeVipIPv4 = null;
                String nodeVipIPv6 = null;
                String nodeVipName = null;
                NetworkInfo niInfo = null;
                addressTypeBoth = false;
                
                if (line.startsWith("Subnet IPv4:"))
                {
                    line = line.substring(line.indexOf(":") + 1).trim();
                    if (line.contains(","))
                    {
                        String[] commaSplit = line.split(",");
                        line = commaSplit[0].trim();
                    }
                    // parse offset after /
                    while (line.trim().startsWith("/"))
                    {
                        line = line.substring(line.indexOf("/") + 1);
                    }
                    String[] splitted = line.split("/");
                    if(splitted != null && splitted.length > 1)
                    {
                        subnetIPv4 = splitted[0];
                        subnetMaskIPv4 = splitted[1];
                        if (splitted.length > 2)
                        {
                            interfaceNameIPv4 = splitted[2];
                        }
                    }
                }
                else if (line.startsWith("Subnet IPv6:"))
                {
                    // IPv6 values are kept in their own variables. A dual-stack output fills both
                    // sets, and each address family of a VIP uses its own subnet, mask and
                    // interface.
                    line = line.substring(line.indexOf(":") + 1).trim();
                    if (line.contains(","))
                    {

                        String[] commaSplit = line.split(",");
                        line = commaSplit[0].trim();
                    }
                    // parse offset after /
                    while (line.trim().startsWith("/"))
                    {
                        line = line.substring(line.indexOf("/")+1);
                    }
                    String[] splitted = line.split("/");
                    if( splitted != null && splitted.length > 1)
                    {
                        subnetIPv6 = splitted[0];
                        subnetMaskIPv6 = splitted[1];
                        if (splitted.length > 2)
                        {
                            interfaceNameIPv6 = splitted[2];
                        }
                    }
                }
                else if (line.startsWith("VIP exists:"))
                {
                    line = line.substring(line.indexOf(":") + 1).trim();
                    // node could be attached with the node name
                    if (line.indexOf(",") > 0)
                    {
                        // With a comma, node is the last whitespace-separated word of the last
                        // comma piece; for example, '..., hosting node n1' gives n1. node is used
                        // only in the trace.
                        String[] splitted = line.split(",");
                        line = splitted[splitted.length - 1];
                        splitted = line.split("\\s+");
                        node = splitted[splitted.length - 1];
                    }
                    // continue parsing the rest of vip information
                    for (int vipCnt = cnt + 1; vipCnt < output.length; vipCnt++)
                    {
                        // Scans forward for this VIP's fields. On the next 'VIP exists:' it sets
                        // cnt to the line before it, so the outer loop's cnt++ lands exactly on
                        // that line. Without another block the scan reaches the end, and the outer
                        // loop then revisits those lines, which match none of its three prefixes.
                        line = output[vipCnt].trim();
                        if (line.startsWith("VIP Name:"))
                        {
                            nodeVipName = line.substring(line.indexOf(":") + 1).trim();
                        }
                        else if (line.startsWith("VIP IPv4 Address:"))
                        {
                            nodeVipIPv4 = line.substring(line.indexOf(":") + 1).trim();
                        }
                        else if (line.startsWith("VIP IPv6 Address:"))
                        {
                            nodeVipIPv6 = line.substring(line.indexOf(":") + 1).trim();
                        }
                        else if (line.startsWith("VIP exists:"))
                        {
                            // start to parse different vip
                            cnt = vipCnt - 1;
                            break;
                        }
                    }
                    // Both address lines present marks the block as dual-stack. That changes how
                    // the IPv6 entry is keyed further down.
                    if (VerificationUtil.isStringGood(nodeVipIPv4) && VerificationUtil.isStringGood(nodeVipIPv6))
                    {
                        addressTypeBoth = true;
                    }

                    /*
                     * Parse IPv4 Address by ignoring -/; example: -/vipName/ipAddress/subnet/mask/interface
                     */
                    if (VerificationUtil.isStringGood(nodeVipIPv4))
                    {

                        // Removing every '-/' and splitting on '/' leaves the name at index 0 and
                        // the address at index 1. A value from an explicit 'VIP Name:' line still
                        // takes precedence over index 0.
                        if (nodeVipIPv4.contains("-/"))
                        {
                            String[] splitted = nodeVipIPv4.replace("-/", "").split("/");
                            if (nodeVipName == null)
                            {
                                nodeVipName = splitted[0];
                            }
                            nodeVipIPv4 = splitted[1]; // VipAddress
                        }

                        Trace.out("\n\nIPv4 VIP INFO for node="
                                  + "("
                                  + node
                                  + ")"
                                  + "\nnodeVipName="
                                  + "("
                                  + nodeVipName
                                  + ")"
                                  + " \nnodeVip="
                                  + "("
                                  + nodeVipIPv4
                                  + ")"
                                  + " \nnodeVipSubnet="
                                  + "("
                                  + subnetIPv4
                                  + ")"
                                  + " \nnodeVipSubnetMask="
                                  + "("
                                  + subnetMaskIPv4
                                  + ")"
                                  + " \nnodeVipIf="
                                  + "("
                                  + interfaceNameIPv4
                                  + ")");

                        // Without any name, the address itself becomes the key, so the entry can
                        // still be stored.
                        if (!VerificationUtil.isStringGood(nodeVipName))
                        {
                            nodeVipName = nodeVipIPv4;
                        }
                        // Values filled in from the classified public network are written to the
                        // shared IPv4 variables, so later VIP blocks reuse them. The lookup may
                        // throw NetworkException and end the parse.
                        if (!VerificationUtil.isStringGood(subnetIPv4)
                            || !VerificationUtil.isStringGood(interfaceNameIPv4))
                        {
                            /*
                             * If subnet or the interface details are not available, then we should use the
                             * classified public network to find out that
                             */
                            NetworkInfo classifiedPublicNetwork = getClassifiedPublicNetwork(resultSet);

                            if (!VerificationUtil.isStringGood(subnetIPv4))
                            {
                                // interface subnet is not known yet. set it as classified public network subnet.
                                subnetIPv4 = classifiedPublicNetwork.getSubnetAsString();
                            }
                            if (!VerificationUtil.isStringGood(interfaceNameIPv4))
                            {
                                // interface name is not known yet. set it as classified public network interface name.
                                interfaceNameIPv4 = classifiedPublicNetwork.getInterfaceName();
                            }

                        }

                        // The mask is whatever the last 'Subnet IPv4:' line supplied, or null if
                        // there was none; the classified network fallback does not fill it.
                        niInfo = new NetworkInfo();
                        niInfo.setIP(nodeVipIPv4);
                        niInfo.setSubnet(subnetIPv4);
                        niInfo.setSubnetMask(subnetMaskIPv4);
                        niInfo.setNetworkType(NetworkType.PUBLIC);
                        niInfo.setInterfaceName(interfaceNameIPv4);
                        vipList.put(nodeVipName, niInfo);

                        if (VerificationUtil.isStringGood(nodeVipName) && niInfo != null)
                        {
                            vipList.put(nodeVipName, niInfo);
                        }

                    }
                    /*
                     * Parse IPv6 Address
                     */
                    if (VerificationUtil.isStringGood(nodeVipIPv6))
                    {
                        /*
                         * IPv6 vip name can be -/vipName
                         */
                        if (nodeVipIPv6.contains("-/"))
                        {
                            String[] splitted = nodeVipIPv6.replace("-/", "").split("/");
                            if (nodeVipName == null)
                            {
                                nodeVipName = splitted[0];
                            }
                            nodeVipIPv6 = splitted[1];
                        }
                        // The trace shows the values after any '-/' split, so it reflects exactly
                        // what is stored below.
                        Trace.out("\n\nIPv6 VIP INFO for node="
                                  + "("
                                  + node
                                  + ")"
                                  + "\nnodeVipName="
                                  + "("
                                  + nodeVipName
                                  + ")"
                                  + " \nnodeVip="
                                  + "("
                                  + nodeVipIPv6
                                  + ")"
                                  + " \nnodeVipSubnet="
                                  + "("
                                  + subnetIPv6
                                  + ")"
                                  + " \nnodeVipSubnetMask="
                                  + "("
                                  + subnetMaskIPv6
                                  + ")"
                                  + " \nnodeVipIf="
                                  + "("
                                  + interfaceNameIPv6
                                  + ")");

                        // Falls back to the IPv6 address only when neither a 'VIP Name:' line nor
                        // the '-/' form supplied a name, including the IPv4 handling above.
                        if (!VerificationUtil.isStringGood(nodeVipName))
                        {
                            // if name is not available , vip is set as name
                            nodeVipName = nodeVipIPv6;
                        }
                        if (!VerificationUtil.isStringGood(subnetIPv6)
                            || !VerificationUtil.isStringGood(interfaceNameIPv6))
                        {
                            /*
                             * If subnet or the interface details are not available, then we should use the
                             * classified public network to find out that
                             */
                            NetworkInfo classifiedPublicNetwork = getClassifiedPublicNetwork(resultSet);

                            // As on the IPv4 side, the filled-in subnet and interface persist in
                            // the shared IPv6 variables for later blocks.
                            Trace.out("Using the Subnet and interface information from classified public network info");
                            if (!VerificationUtil.isStringGood(subnetIPv6))
                            {
                                // subnet is not known yet. set it as classified public network subnet.
                                subnetIPv6 = classifiedPublicNetwork.getSubnetAsString();
                            }
                            if (!VerificationUtil.isStringGood(interfaceNameIPv6))
                            {
                                // interface name is not known yet. set it as classified public network interface
                                // name.
                                interfaceNameIPv6 = classifiedPublicNetwork.getInterfaceName();
                            }

                        }

                        // In a dual-stack block the IPv6 entry is keyed by its own address, so it
                        // does not overwrite the IPv4 entry stored under the VIP name.
                        if (addressTypeBoth)
                        {
                            nodeVipName = nodeVipIPv6;
                        }

                        niInfo = new NetworkInfo();
                        niInfo.setIP(nodeVipIPv6);
                        niInfo.setSubnet(subnetIPv6);
                        niInfo.setSubnetMask(subnetMaskIPv6);
                        niInfo.setNetworkType(NetworkType.PUBLIC);
                        niInfo.setInterfaceName(interfaceNameIPv6);
                        vipList.put(nodeVipName, niInfo);

                        if (VerificationUtil.isStringGood(nodeVipName) && niInfo != null)
                        {
                            vipList.put(nodeVipName, niInfo);
                        }

                    }

                }

            }
        }
        return vipList;
    }
    
    private static Hashtable<String, NetworkInfo> parseSrvctlConfigNodeAppOutput122AndAbove(String[] output) 
    throws NetworkException {
        /*
         * Command output for srvctl config nodeapps -a -S 1, each entry is a "#@" line of key={value} pairs such as
         * #@ name={ora.net1.network}
         * type={ora.network.type}
         * status={OFFLINE}
         * sdb_name={sdbconfig}
         * param_status={VALID}
         * ocr_location={+DBDG}
         * reloc={False}
         * asmnet= ora.ASMNET1LSNR_ASM.lsnr
         * eonsrunneroptions=
         * address={ora.net1.network:1}
         * sdb_home={/u01/app/crs/product/12.2.0/crshome_2}
         * uses_ssl:={False}
         * value= 
         * rltype={Static}
         * init_status={0}
         * hostname={Server1}
         * vned_r= 
         * subnet={203.0.113.0}
         * eonsprogram={}
         * igpp_hpprocs={}
         * eonswhitelist=
         * hpprocs={}
         * subnet6={}
         * eons_port={}
         * policy={OFFLINE}
         * netmask={255.255.252.0}
         * sdb_set={True}
         * eons_httpport={}
         * eonscckeysuffix={}
         * output_files={ASMNET1LSNR_ASM:log,ASMNET1LSNR_ASM:trc,ASMNET1LSNR_ASM:al,ASMNET1LSNR_ASM:vip}
         * usagetypes={ora.ASMNET1LSNR_ASM.type}
         * eons_usesdb={}
         * scan_interfaces={}
         * eons_enabled={False}
         * bv_port={0}
         * layer={ASM}
         * interfaces={eth1}
         * eonsproxyaddr={}
         * vned_x= 
         * vned_y= 
         * sdb_mtl={True}
         * eonsproxyclientoptions={}
         * usage={ora.asm.1LSNR_ASM.inst}
         * eonsrunnerloglevel={}
         * sdb_hub={True}
         */
        
        Hashtable<String, NetworkInfo> nodeVipList = new Hashtable<String, NetworkInfo>();
        // Network values come once from the first '#@' entry and are then shared by every later
        // entry. Each later entry is read as a VIP with name, node, ip, ip6 and interfaces.
        String subnetIPv4 = null, subnetIPv6 = null, subnetMaskIPv4 = null, subnetMaskIPv6 = null, interfaceNameIPv4 = null, interfaceNameIPv6 = null;   
        String vipName = null, nodeName = null, ipAddress = null, ipv6Address = null;
        boolean isFirstEntry = true;
                        
        if (output != null && output.length > 0)
        {
            
            for (String outputLine : output)
            {


              Trace.out("\'srvctl config network -S 1\' OUPUT Line: "+outputLine);
  
                // Only lines starting with '#@' are parsed, so each entry must arrive on a single
                // line. Any other line is traced and ignored.
                if (outputLine.startsWith("#@"))
                 {
                    Map<String, String>  keyValueMap = getSrvctlOutputKeyValuePairs(outputLine);
                    
                    VerificationUtil.traceAndLog("VIP details from srvctl command: ");
                    
                    for (String key : keyValueMap.keySet())
                    {
                        VerificationUtil.traceAndLog(key + " " + keyValueMap.get(key));
                    }
                    
                    // The first entry is taken to be the network description. Its VIP fields, if
                    // any, are never read.
                    if(isFirstEntry)
                    {
                        subnetIPv4 = keyValueMap.get("subnet");
                        subnetIPv6 = keyValueMap.get("subnet6");
                        subnetMaskIPv4 = keyValueMap.get("netmask");
                        subnetMaskIPv6 = keyValueMap.get("prefixlen6");
                        
                        isFirstEntry = false;
                    }
                    else
                    {
                        vipName = keyValueMap.get("name");
                        nodeName = keyValueMap.get("node");
                        ipAddress = keyValueMap.get("ip");
                        ipv6Address = keyValueMap.get("ip6");
                        
                        IPAddressUtil.IPAddrType  addressType;
                        // The address type follows the network entry, not the VIP. Both subnets
                        // present gives BOTH, only IPv6 gives IPv6, and anything else, including
                        // neither, gives IPv4. The interfaces value is one string that may list
                        // several names separated by commas.
                        if (VerificationUtil.isStringGood(subnetIPv4) && VerificationUtil.isStringGood(subnetIPv6))
                        {
                            addressType = IPAddressUtil.IPAddrType.BOTH;
                            interfaceNameIPv4 = keyValueMap.get("interfaces");
                            interfaceNameIPv6 = keyValueMap.get("interfaces");
                        }
                        else if (VerificationUtil.isStringGood(subnetIPv6) && !VerificationUtil.isStringGood(subnetIPv4))
                        {
                            addressType = IPAddressUtil.IPAddrType.IPv6;
                            interfaceNameIPv6 = keyValueMap.get("interfaces");
                        }
                        else
                        {
                            addressType = IPAddressUtil.IPAddrType.IPv4;
                           interfaceNameIPv4 = keyValueMap.get("interfaces");
                        }
                        
                        /*
                         * Store network information based on address type
                         */
                        try
                        {
                            NetworkInfo niInfo = null;

                            if (addressType == IPAddressUtil.IPAddrType.IPv4)
                            {
                                // Every listed interface builds an entry under the same vipName,
                                // so the entry for the last listed interface is the one kept.
                                String[] interfaces = interfaceNameIPv4.split(",");
                                for (String If : interfaces)
                                {
                                    Trace.out("\n\nAdding VIP IPv4 Public Network INFO interfaceName="
                                              +"("+ If +")"
                                              + "\ninterfaceSubnet="+"("+ subnetIPv4 +")"
                                              + " \ninterfaceSubnetMask="+"("+ subnetMaskIPv4 +")"
                                              + " \nnodeName="+"("+ nodeName +")"
                                              + " \nipAddress="+"("+ ipAddress +")"
                                              + " \nvipName="+"("+ vipName +")");

                                    niInfo = new NetworkInfo();
                                    niInfo.setSubnet(subnetIPv4);
                                    niInfo.setSubnetMask(subnetMaskIPv4);
                                    niInfo.setNetworkType(NetworkType.PUBLIC);
                                    niInfo.setInterfaceName(If);
                                    niInfo.setNodeName(nodeName);
                                    niInfo.setIP(ipAddress);
                                    
                                    nodeVipList.put(vipName, niInfo);

                                }
                            }
                            else if (addressType == IPAddressUtil.IPAddrType.IPv6)
                            {
                                InetAddress ipv6SubnetMask = null;
                                // prefixlen6 is parsed as a decimal prefix length and turned into
                                // an InetAddress mask by IPAddressUtil.getIPv6Mask. The same
                                // conversion runs in the BOTH branch below.
                                ipv6SubnetMask = IPAddressUtil.getIPv6Mask(Integer.parseInt(subnetMaskIPv6));
                                String[] interfaces = interfaceNameIPv6.split(",");
                                
                                for (String If : interfaces)
                                {
                                    Trace.out("\n\nAdding VIP IPv6 Public Network INFO interfaceName="
                                              +"("+ If +")"
                                              + "\ninterfaceSubnet="+"("+ subnetIPv6 +")"
                                              + " \ninterfaceSubnetMask="+"("+ ipv6SubnetMask +")"
                                              + " \nnodeName="+"("+ nodeName +")"
                                              + " \nipAddress="+"("+ ipv6Address +")"
                                              + " \nvipName="+"("+ vipName +")");

                                    niInfo = new NetworkInfo();
                                    niInfo.setSubnet(subnetIPv6);
                                    niInfo.setSubnetMask(ipv6SubnetMask );
                                    niInfo.setNetworkType(NetworkType.PUBLIC);
                                    niInfo.setInterfaceName(If);
                                    niInfo.setNodeName(nodeName);
                                    niInfo.setIP(ipv6Address);
                                    
                                    nodeVipList.put(vipName, niInfo);

                                }
                            }
                            else
                            {
                                InetAddress ipv6SubnetMask = null;
                                ipv6SubnetMask = IPAddressUtil.getIPv6Mask(Integer.parseInt(subnetMaskIPv6));
                                // In the BOTH case the interface list was read from the same
                                // 'interfaces' key for both families, so splitting the IPv6 copy
                                // covers the IPv4 side too.
                                String[] interfaces = interfaceNameIPv6.split(",");
                                for (String If : interfaces)
                                {
                                    Trace.out("\n\nIPv4 and IPv6 Public Network INFO interfaceIPv4Name="
                                              +"("+ If +")"
                                              + "\ninterfaceIPv4Subnet="+"("+ subnetIPv4 +")"
                                              + " \ninterfaceIPv4SubnetMask="+"("+ subnetMaskIPv4 +")"
                                              + "interfaceIPv6Name="+"("+ If +")"
                                              +"\ninterfaceIPv6Subnet="+"("+ subnetIPv6 +")"
                                              + " \ninterfaceIPv6SubnetMask="+"("+ ipv6SubnetMask +")");

                                    // Each address is added only when present. A VIP with only an
                                    // IPv4 address yields one entry under its name, even in a
                                    // dual-stack network.
                                    if(VerificationUtil.isStringGood(ipAddress))
                                    {
                                        VerificationUtil.traceAndLog("Found VIP IPv4 address " + ipAddress);
                                        niInfo = new NetworkInfo();
                                        niInfo.setSubnet(subnetIPv4);
                                        niInfo.setSubnetMask(subnetMaskIPv4);
                                        niInfo.setNetworkType(NetworkType.PUBLIC);
                                        niInfo.setInterfaceName(If);
                                        niInfo.setNodeName(nodeName);
                                        niInfo.setIP(ipAddress);
                                        
                                        nodeVipList.put(vipName, niInfo);
                                    }
                                    if(VerificationUtil.isStringGood(ipv6Address))
                                    {
                                        VerificationUtil.traceAndLog("Found VIP IPv6 address " + ipv6Address);
                                        niInfo = new NetworkInfo();
                                        niInfo.setSubnet(subnetIPv6);
                                        niInfo.setSubnetMask(ipv6SubnetMask );
                                        niInfo.setNetworkType(NetworkType.PUBLIC);
                                        niInfo.setInterfaceName(If);
                                        niInfo.setNodeName(nodeName);
                                        niInfo.setIP(ipv6Address);
                                        
                                        // When both addresses exist, the IPv6 entry is keyed by its
                                        // IPv6 address, so it does not replace the IPv4 entry.
                                        nodeVipList.put(VerificationUtil.isStringGood(ipAddress) ? ipv6Address : vipName, niInfo);
                                    }
                                }
                            }
                        }
                        catch(IPAddressException ex)
                        {
                            // An IPAddressException from the mask conversion becomes a
                            // NetworkException that aborts the whole parse, discarding entries
                            // already built.
                            Trace.out("Caught IPAddressException while converting IPv6 prefix length to inetAddress form");
                            Trace.out("exception : " + ex.getMessage());
                            throw new NetworkException(ex.getMessage());

                        }
                    }
                }
            }
        }
        return nodeVipList;
    }
    
    /** 
     * This method checks for the overlapping subnets on each node.  
     * 
     * @param Map<String, <Set<NetworkInfo>>> nodeNetworksMap
     * @param ResultSet resultSet
     * @return boolean true if does not have overlapping subnets, else false 
     * 
     */
    public static boolean areSubnetsOverlapping(HashMap<String, Set<NetworkInfo>> nodeNetworksMap , ResultSet resultSet) 
    {
        // retVal stays true unless an overlap message is built, so true means no overlapping
        // subnets were found. A null map returns false.
        boolean retVal = true;        
        StringBuffer errorMsg = new StringBuffer();
        List<String> invalidNodesList = new ArrayList<String>();
        List<SubnetIpRange> ipRanges = new ArrayList<SubnetIpRange>();
        
        if(nodeNetworksMap == null)
        {
            Trace.out("nodeNetworksMap is null");
            return false;
        }
        
        Set<NetworkInfo> cluifs = new HashSet<NetworkInfo>();
        try
        {
            // fetch the cluster network list
            if(VerificationUtil.isCRSConfigured())
            {
                // Cluster networks come from the local node: from the configured stack when CRS is
                // configured, otherwise from the pre-install source. The same set is used for
                // every node key of nodeNetworksMap below; the map's values are not read.
                cluifs = NetworkDataDiscovery.getClusterNetworks(VerificationUtil.getLocalNode(), resultSet);
            }
            else
            {
                cluifs = NetworkDataDiscovery.getClusterNetworksPreCrsInstall(VerificationUtil.getLocalNode(), resultSet);
            }
        }
        catch(NodelistNotFoundException nodelistNotFoundException)
        {
            Trace.out("Exception thrown while fetching cluster networks for pre CRS install msg=" + nodelistNotFoundException.getMessage());
            String errMsg = nodelistNotFoundException.getMessage();
            ReportUtil.sureprintln(errMsg);
            resultSet.addResult(VerificationUtil.getLocalNode(), 2);
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            resultSet.addErrorDescription(errDesc);
            ipRanges = null;
        }
        catch(NetworkException ne)
        {
            Trace.out("Error while getting cluster interfaces");
            Trace.out("exception : " + ne.getMessage());
            String errMsg = ne.getMessage();
            ReportUtil.sureprintln(errMsg);
            resultSet.addResult(VerificationUtil.getLocalNode(), 2);
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            resultSet.addErrorDescription(errDesc);
            ipRanges = null;
        }
        for (String node : nodeNetworksMap.keySet())
        {
            /* Create the ipRanges using the cluif's of each node and
             * the subnets  are sorted based on the range 
             */
            ipRanges = createIpRanges(node, cluifs);
            // createIpRanges builds a new list per node from the same cluster networks, tagging
            // each range with the current node name.
            if(ipRanges == null)
            {
                return false;
            }
            
            // An empty range list, meaning no IPv4 subnet with a mask, returns true at once and
            // skips the remaining nodes.
            if(ipRanges.size() ==0)
            {
                Trace.out("Could not find any possible overlapping subnets");
                return true;
            }
                
            for(int i = 0; i < ipRanges.size(); i++)
            {
                // compare each range with the next one in sorted order
                SubnetIpRange ipRange1 = ipRanges.get(i);
                if(i + 1 < ipRanges.size())
                {
                    SubnetIpRange ipRange2 = ipRanges.get(i + 1);

                    /* if the subnets are the same, ignore, as this does not cause conflicts
                     * No need to complain if there are subnets on the same node with the same one
                     * The other case of exempting same subnets is also exempted, where we do the same
                     * one interface across multiple nodes. As also subnet/begin/end in that case would be
                     * the same
                     */
                    if (!isSameSubnet(ipRange1, ipRange2) && !isSameInterfaceOnSameNode(ipRange1, ipRange2) && ipRange1.getEndValue() >= ipRange2.getBeginValue())
                    {
                        // Pairs are exempt if they have an identical range and a shared type bit,
                        // or the same interface name. Message 11073 names both interfaces, the
                        // first range's node and both ranges in dotted form. Each node involved is
                        // added to the invalid list only once.
                        errorMsg.append(VerificationConstants.LINE_SEPARATOR + s_gMsgBundle.getMessage("11073", true, new String[] {
                            ipRange1.getInterfaceName(), 
                            ipRange1.getNodeName(), 
                            ipRange2.getInterfaceName(), 
                            ipLongValueToDottedDecimalFormat(ipRange1.getBeginValue()),
                            ipLongValueToDottedDecimalFormat(ipRange1.getEndValue()),
                            ipLongValueToDottedDecimalFormat(ipRange2.getBeginValue()),
                            ipLongValueToDottedDecimalFormat(ipRange2.getEndValue()) }));
                        if(!invalidNodesList.contains(ipRange1.getNodeName()))
                        {
                            invalidNodesList.add(ipRange1.getNodeName());
                        }
                            
                        if(!invalidNodesList.contains(ipRange2.getNodeName()))
                        {
                            invalidNodesList.add(ipRange2.getNodeName());
                        }
                        Trace.out("Overlapping subnets Found..\nInterface "+ipRange1.getInterfaceName()+" and Interface "+ipRange2.getInterfaceName()+" have overlapping IP range..");
                        
                        Trace.out("Overlapping Interface1 :"+ipRange1.getInterfaceName());
                        Trace.out("Network Ip: "+ipLongValueToDottedDecimalFormat(ipRange1.getBeginValue()));
                        Trace.out("Broadcast Ip: "+ipLongValueToDottedDecimalFormat(ipRange1.getEndValue()));
                        
                        Trace.out("Overlapping Interface2 :"+ipRange2.getInterfaceName());
                        Trace.out("Network Ip: "+ipLongValueToDottedDecimalFormat(ipRange2.getBeginValue()));
                        Trace.out("Broadcast Ip: "+ipLongValueToDottedDecimalFormat(ipRange2.getEndValue()));
                    }
                }
            }
        }

        // Overlaps from all nodes are reported together: printed once, then status 3 and the
        // combined message are recorded for every node involved.
        if(errorMsg.length() > 0)
        {
            retVal = false;
            ReportUtil.printError(errorMsg.toString());
            ErrorDescription errDesc = new ErrorDescription(errorMsg.toString());
            resultSet.addResult(invalidNodesList.toArray(new String[0]), 3);
            resultSet.addErrorDescription(invalidNodesList.toArray(new String[0]), errDesc);
        }
        
        return retVal;
    }
    
    /**
     * Converts the given subnet mask to CIDR value
     * @param subnetMask
     * @return
     */
    public static int getCidrValue(String subnetMask)
    {
        long ipLongValue = convertIpToLongValue(subnetMask);
        if (ipLongValue >= MAX_IP_DECIMAL_VALUE)
        {
            return 32;
        }
        // count the set bits of the mask
        int cidrValue = (int) ipLongValue;
        // A parallel bit count: bits are summed in pairs, then nibbles, then bytes. The multiply
        // gathers the four byte sums into the top byte, which >>> 24 brings down, and the final
        // mask keeps the count of 0 to 32.
        cidrValue -= (cidrValue >>> 1) & 0x55555555;
        cidrValue = (cidrValue & 0x33333333) + ((cidrValue >>> 2) & 0x33333333);
        cidrValue = (((cidrValue + (cidrValue >>> 4)) & 0x0F0F0F0F) * 0x01010101) >>> 24;
        return cidrValue & 0b111111;
    }
    
    /**
     * Transposes the given long value to dotted decimal value format and returns the dotted decimal formatted string
     * @param ipLongValue
     * @return
     */
    public static final String ipLongValueToDottedDecimalFormat(long ipLongValue)
    {
        StringBuilder ipAddress = new StringBuilder();
        
        for (int i = 3; i >= 0; i--)
        {
            int shift = i * 8;
            ipAddress.append((ipLongValue & (0xff << shift)) >> shift);
            if(i > 0)
            {
               ipAddress.append(".");
            }
        }
        
        return ipAddress.toString();
    }

    /**
     * Converts the ip address to the long value 
     * @param ipString
     * @return
     */
    public static final long convertIpToLongValue(String ipAddress) 
    {
        long ipLongValue = 0;        
        InetAddress Address;
        try
        {
            Address = InetAddress.getByName(ipAddress);
            
            for (byte b: Address.getAddress())
            {
               // Masking with 0xFF stops bytes above 127, such as 203, from sign-extending into
               // the upper bits.
               ipLongValue = (ipLongValue << 8) | (b & 0xFF);
            }
        }
        catch (UnknownHostException e)
        {
        }
        
        return ipLongValue;
    }
    
    /**
     * Returns the networkId of the given IP address and the suvnet mask
     * @param ipAddress
     * @param subnetMask
     * @return
     */
    public static String getNetworkId(String ipAddress, String subnetMask)
    {
        long netWorkLongValue = 0;
        int cidrValue = getCidrValue(subnetMask);
        long netMaskValue = 0;
        
        long ipLongValue = convertIpToLongValue(ipAddress);
        
        for (int i = 0; i < cidrValue; i++) 
        {
            // 1 << 31 is a negative int, so when widened it also sets the upper 32 bits of the
            // long. The AND with a 32-bit address then drops those bits.
            netMaskValue |= (1 << (31 - i));
        }
        
        netWorkLongValue = (ipLongValue) & ((long) netMaskValue); 
        
        return ipLongValueToDottedDecimalFormat(netWorkLongValue);
    }
    
    /**
     * Returns the broadcastId of the given IP address and the suvnet mask
     * @param ipAddress
     * @param subnetMask
     * @return
     */
    public static String getBroadcastId(String ipAddress, String subnetMask)
    {
        long broadcastLongValue = 0;
        int cidrValue = getCidrValue(subnetMask);
        long netMaskValue = 0;
        
        long ipLongValue = convertIpToLongValue(ipAddress);
        
        for (int i = 0; i < cidrValue; i++) 
        {
            netMaskValue |= (1 << (31 - i));
        }
        
        broadcastLongValue = ipLongValue | ((long) ~netMaskValue); 
        
        return ipLongValueToDottedDecimalFormat(broadcastLongValue);
    }
    
    /**
     * Returns the SubnetIpRange List with all the ipV4 address ranges of the
     * cluster network
     * @param node
     * @param cluInterfaces
     * @return
     */
    private static List<SubnetIpRange> createIpRanges(String node, Set<NetworkInfo> cluifs)
    {
        // Only networks with both a subnet and a mask string, and an IPv4 subnet, become ranges.
        // Each range runs from the network address to the broadcast address as longs, tagged with
        // interface, node and type. A null or empty set yields an empty list, never null.
        List<SubnetIpRange> ipRanges = new ArrayList<SubnetIpRange>();
        if (!isNetworksSetGood(cluifs))
        {
            Trace.out("cluster interfaces could not be found");
            return ipRanges;
        }
        for (NetworkInfo cluif : cluifs) {
            
            String subnet = cluif.getSubnetAsString();
            String subnetMask = cluif.getSubnetMaskAsString();
            
            if(!VerificationUtil.isStringGood(subnet) || !VerificationUtil.isStringGood(subnetMask))
                continue;

            // IPv6 subnets are skipped because the long arithmetic in getNetworkId and
            // getBroadcastId handles only 32-bit addresses.
            if(IPAddressUtil.isIPv4AddressString(subnet)){
                
                String networkId = getNetworkId(subnet, subnetMask);
                String broadcastId = getBroadcastId(subnet, subnetMask);
                
                long beginValue = convertIpToLongValue(networkId);
                long endValue = convertIpToLongValue(broadcastId);
                
                ipRanges.add(new SubnetIpRange(beginValue, endValue, cluif.getInterfaceName(), node, cluif.getNetworkType()));
            }
        }
        if(ipRanges.size() == 0)
        {
            return ipRanges;
        }
        
        //sorting the subnets according to the first ip address of each subnet
        Collections.sort(ipRanges);
        return ipRanges;
    }
    
    /**
     * This method returns true if the two subnets have same interface on the same node.
     * @param ip1
     * @param ip2
     * @return
     */
    private static boolean isSameInterfaceOnSameNode(SubnetIpRange ip1, SubnetIpRange ip2)
    {
        boolean retVal = false;
        
        // Only interface names are compared; node names are not. Equal interface names on
        // different nodes also count as a match, which exempts the pair from overlap reporting.
        if(ip1.getInterfaceName().equals(ip2.getInterfaceName()))
        {
            retVal = true;
        }
        
        return retVal;
    }
    
    /**
     * This method returns true only if  there are two or more networks from the 
     * same node on the same subnet.
     * @param ip1
     * @param ip2
     * @return
     */
    private static boolean isSameSubnet(SubnetIpRange ip1, SubnetIpRange ip2)
    {
        boolean retVal = false;        
        
        if(((ip1.getNetworkType() & ip2.getNetworkType()) != 0) 
                && ip1.getBeginValue() == ip2.getBeginValue() && ip1.getEndValue() == ip2.getEndValue())
        {
            retVal = true;
        }
        
        return retVal;
    }
    
    public static Set<NetworkInfo> getClusterNetworks(String[] nodes, ResultSet resultSet) throws NetworkException
    {
        // Reads cluster interfaces from oifcfg in the CRS home, then completes a non-empty set
        // through NetworkDataDiscovery with the remaining details. An empty set is only logged and
        // returned as it is.
        Set<NetworkInfo> clusterNetworks = new HashSet<NetworkInfo>();
        
        Trace.out("Trying to get cluster network interface info");
        /* Get list of cluster interfaces from OIFCFG */
        try {
            ClusterwareInfo cluInfo = new ClusterwareInfo();
            List<OIFCFGResult> cluIfs = null;

            String crsHome = VerificationUtil.getCRSHome();
            // Using cluster interface location to get OIFCFG location  
            String oifcfgLoc = crsHome + VerificationConstants.FILE_SEPARATOR + "bin";
            String strCrsVer = VerificationUtil.getCRSReleaseVersion(crsHome, false);
            
            try
            {
                // Lets try to covert it into version object
                Version crsVer = VerificationUtil.getVersionObject(strCrsVer);
                // The CRS release version picks the listing variant. If the version string cannot
                // be parsed, the version-less call below is used instead of failing.
                cluIfs = cluInfo.listClusterInterfaces(oifcfgLoc, crsVer);
            }
            catch(ConfigurationException cEx)
            {
                // For some reason unable to convert into version format.
                Trace.out("ConfigurationException occured while getting version object. strCrsVer=" + strCrsVer + ", Msg=" + cEx.getMessage());
                cluIfs = cluInfo.listClusterInterfaces(oifcfgLoc);
            }
           
            if (cluIfs.size() > 0)
            {
                Trace.out("Network details from OIFCFG: ");
            }
                        
            
            for (OIFCFGResult cluIf : cluIfs) {
                NetworkInfo network = new NetworkInfo();
                network.setInterfaceName(cluIf.getInterfaceName());
                network.setSubnet(cluIf.getSubnet());
                network.setNetworkType(cluIf.getInterfaceType());
                String  scope = cluIf.getNodeScope();
                // A missing scope becomes blank. Only 'global', in any case, marks the interface
                // name as a global logical interface.
                scope = (scope == null) ? "" : scope.trim();
                network.setIfNameGlobalLogicalInterface(scope.equalsIgnoreCase("global"));
                network.setInterfaceScope(scope);

                Trace.out("ifName=" + network.getInterfaceName() + 
                          ",subnet=" + network.getSubnetAsString() + 
                          ",netType=" + network.getNetworkTypeAsString() + 
                          ",isIfNameGlobals=" + network.isIfNameGlobalLogicalInterface() +
                          ", Scope=" + network.getInterfaceScope());
                clusterNetworks.add(network);

            }
            
            /* Verify whether we were able to get the information successfully. */
            if (!isNetworksSetGood(clusterNetworks))
            {
                VerificationUtil.traceAndLogError("Failed to retrieve the list of network networks and subnets");
            }
            else
            {
                clusterNetworks = NetworkDataDiscovery.getMissingNetworksDetailsForClusterNetworks(clusterNetworks, resultSet);
            }
           
        } catch (InstallException iex){
                Trace.out("Error while getting cluster interfaces");
                Trace.out("exception : " + iex.getMessage());
                // An oifcfg failure is wrapped as NetworkException with its message only; the
                // original exception is not attached.
                throw new NetworkException(iex.getMessage());
        }
        Trace.out("End of geting cluster network interfaces info.");
        return clusterNetworks;
    }
    
    /**
     * Returns the public cluster networks of the local node together with
     * the networks reported by the srvctl config network command.
     */
    public static Set<NetworkInfo> getAllPublicNetworks() throws NetworkException
    {
        ResultSet resultSet = new ResultSet();
        // Discovery runs for the local node into a private ResultSet. Any failure becomes one
        // NetworkException carrying every error message.
        Set<NetworkInfo> publicClusterNetworks = NetworkDataDiscovery.getClusterNetworks(VerificationUtil.getLocalNode(), resultSet);
        
        if (resultSet.anyFailure())
        {
            Trace.out("Could not discover the network details successfully");
            List<String> errorStrings = new ArrayList<String>();
            for (VerificationError error : resultSet.getErrors())
            {
                errorStrings.add(error.getErrorMessage());
            }
            throw new NetworkException(VerificationUtil.strList2List(errorStrings));
        }
        
        publicClusterNetworks =  NetworkDataDiscovery.getClusterNetworksByType(publicClusterNetworks, NetworkType.PUBLIC);
        
        // fetch the network information from srvctl config network command
        Set<NetworkInfo>  srvctlConfigNetworks = fetchSrvctlConfigNetworkIfs(VerificationUtil.getLocalHostName()) ;
        // Networks from srvctl are merged into the same set, so one equal to a discovered network
        // under NetworkInfo equality appears only once. srvctl runs on the local host name.
        publicClusterNetworks.addAll(srvctlConfigNetworks);

        return publicClusterNetworks;
    }
    
    /**
     * This method constructs global public cluster networks based on input subnets
     * @param subnets
     * @return Set<NetworkInfo>, cluster network instance on the passed subnets
     */
    public static Set<NetworkInfo> createClusterNetworksBasedOnSubnets(String[] subnets)
    {
        Set<NetworkInfo> networks = new HashSet<NetworkInfo>();
        for(String subnet : subnets){
            // Each subnet becomes a public network with interface name '*', scope 'global' and the
            // global logical interface flag; no mask or IP is set.
            NetworkInfo network = new NetworkInfo();
            network.setInterfaceName("*");
            network.setNetworkType(NetworkType.PUBLIC);
            network.setSubnet(subnet);     
            network.setIfNameGlobalLogicalInterface(true);
            network.setInterfaceScope("global");
            networks.add(network);
        }
        return networks;
    }
    
    /**
     * This method constructs public cluster networks based on input interface names
     * @param networkNames
     * @return Set<NetworkInfo>, cluster network instance on the passed interfaces
     */
    public static Set<NetworkInfo> createClusterNetworksBasedOnNetworkNames(String[] networkNames)
    {
        Set<NetworkInfo> networks = new HashSet<NetworkInfo>();
        for(String networkName : networkNames)
        {
            // Only the interface name and the public type are set. Subnet, mask and scope stay
            // unset for callers to fill in.
            NetworkInfo network = new NetworkInfo();
            network.setInterfaceName(networkName);  
            network.setNetworkType(NetworkType.PUBLIC); 
            networks.add(network);
        }
        return networks;
    }
    
    
    /**
     * This method executes the srvctl config network command 
     * and fetches the list of network interfaces
     */
    public static Set<NetworkInfo> fetchSrvctlConfigNetworkIfs(String node) throws NetworkException
    {
        Set<NetworkInfo> networkIfListFromSrvctl = new HashSet<NetworkInfo>();
        String crsHome = VerificationUtil.getCRSHome();
        
        try
        {
            SRVCTLUtil srvctl = new SRVCTLUtil(crsHome);
            // The arguments form 'srvctl config network -S 1', which asks for the keyed '#@'
            // format parsed by getNetIfsFromSrvctlConfigNetworkCommand.
            String[] srvctlArguments =  new String[4] ;
            srvctlArguments[0] = "config";
            srvctlArguments[1] = "network";
            srvctlArguments[2] = "-S";
            srvctlArguments[3] = "1";
            
            CommandResult result = srvctl.runCommand(node, srvctlArguments);
            
            // A failed command with output throws message 5835 with the output appended. A failed
            // command without output returns an empty set. A command-tool exception throws 5836.
            if(!result.getBooleanResult())
            {
                // failure
                String[] errorString = result.getResultString();
                if(errorString != null && errorString.length > 0)
                {
                    Trace.out("SRVCTL config network command failed") ;
                    StringBuilder sb = new StringBuilder("");
                    for(int i = 0; i < errorString.length; i++)
                    {
                        sb.append(errorString[i]);
                    }
                    
                    throw new NetworkException(s_gMsgBundle.getMessage("5835", true) 
                                                + VerificationConstants.LINE_SEPARATOR + sb.toString());
                }
            }  
            else 
            {
                // success
                networkIfListFromSrvctl.addAll(getNetIfsFromSrvctlConfigNetworkCommand(result.getResultString()));
            }
        }
        catch(CmdToolUtilException cte)
        {
            Trace.out("Caught CmdToolUtilException - while running srvctl config network command "+cte.getMessage());
            throw new NetworkException(s_gMsgBundle.getMessage("5836", true), cte);
        }
        
        return networkIfListFromSrvctl;
    }
    
    /**
     * This method retrieves and collects the network interface info from srvctl config network command's output  
     */
    private static Set<NetworkInfo> getNetIfsFromSrvctlConfigNetworkCommand(String[] output) 
    throws NetworkException 
    {
        // Unlike the nodeapps parser, every '#@' line here is a network entry. Each entry yields
        // one public NetworkInfo per listed interface, or two per interface, IPv4 and IPv6, when
        // both subnets are present. No IP or node name is set.
        Set<NetworkInfo> networkInterfaceList = new HashSet<NetworkInfo>();
        String subnetIPv4 = null, subnetIPv6 = null, subnetMaskIPv4 = null, subnetMaskIPv6 = null, interfaceNameIPv4 = null, interfaceNameIPv6 = null;   
        if (output != null && output.length > 0)
        {
            
            for (String outputLine : output)
            {


              Trace.out("\'srvctl config network -S 1\' OUPUT Line: "+outputLine);
  
                if (outputLine.startsWith("#@"))
                {
                    Map<String, String> keyValueMap = getSrvctlOutputKeyValuePairs(outputLine);
                    
                    subnetIPv4 = keyValueMap.get("subnet");
                    subnetIPv6 = keyValueMap.get("subnet6");
                    subnetMaskIPv4 = keyValueMap.get("netmask");
                    subnetMaskIPv6 = keyValueMap.get("prefixlen6");
                    
                    interfaceNameIPv4 = keyValueMap.get("interfaces");
                    interfaceNameIPv6 = keyValueMap.get("interfaces");
                    
                    
                    IPAddressUtil.IPAddrType  addressType;
                    // Type detection matches the VIP parser. Both subnets give BOTH, only IPv6
                    // gives IPv6, and anything else, including neither, is treated as IPv4.
                    if (VerificationUtil.isStringGood(subnetIPv4) && VerificationUtil.isStringGood(subnetIPv6))
                    {
                        addressType = IPAddressUtil.IPAddrType.BOTH;
                    }
                    else if (VerificationUtil.isStringGood(subnetIPv6) && !VerificationUtil.isStringGood(subnetIPv4))
                    {
                        addressType = IPAddressUtil.IPAddrType.IPv6;
                    }
                    else
                    {
                        addressType = IPAddressUtil.IPAddrType.IPv4;
                    }

                    /*
                     * Store network information based on address type
                     */
                    try
                    {
                        NetworkInfo niInfo = null;
                        if (addressType == IPAddressUtil.IPAddrType.IPv4)
                        {
                            String[] interfaces = interfaceNameIPv4.split(",");
                            for (String If : interfaces)
                            {
                                Trace.out("\n\nAdding IPv4 Public Network INFO interfaceName="
                                          +"("+ If +")"
                                          + "\ninterfaceSubnet="+"("+ subnetIPv4 +")"
                                          + " \ninterfaceSubnetMask="+"("+ subnetMaskIPv4 +")");

                                niInfo = new NetworkInfo();
                                niInfo.setSubnet(subnetIPv4);
                                niInfo.setSubnetMask(subnetMaskIPv4);
                                niInfo.setNetworkType(NetworkType.PUBLIC);
                                niInfo.setInterfaceName(If);
                                
                                networkInterfaceList.add(niInfo);

                            }
                        }
                        else if (addressType == IPAddressUtil.IPAddrType.IPv6)
                        {
                            InetAddress ipv6SubnetMask = null;
                            // The prefix length must be a decimal integer. IPAddressUtil converts
                            // it to a mask address, and an IPAddressException becomes a
                            // NetworkException that aborts the parse.
                            ipv6SubnetMask = IPAddressUtil.getIPv6Mask(Integer.parseInt(subnetMaskIPv6));
                            String[] interfaces = interfaceNameIPv6.split(",");

                            for (String If : interfaces)
                            {
                                Trace.out("\n\nAdding IPv6 Public Network INFO interfaceName="
                                          +"("+ If +")"
                                          + "\ninterfaceSubnet="+"("+ subnetIPv6 +")"
                                          + " \ninterfaceIPv6SubnetMask="+"("+ ipv6SubnetMask +")");

                                niInfo = new NetworkInfo();
                                niInfo.setSubnet(subnetIPv6);
                                niInfo.setSubnetMask(ipv6SubnetMask );
                                niInfo.setNetworkType(NetworkType.PUBLIC);
                                niInfo.setInterfaceName(If);
                                networkInterfaceList.add(niInfo);

                            }
                        }
                        else
                        {
                            InetAddress ipv6SubnetMask = null;
                            ipv6SubnetMask = IPAddressUtil.getIPv6Mask(Integer.parseInt(subnetMaskIPv6));
                            String[] interfaces = interfaceNameIPv6.split(",");
                            for (String If : interfaces)
                            {
                                Trace.out("\n\nAdding IPv4 and IPv6 Public Network INFO interfaceIPv4Name="
                                          +"("+ If +")"
                                          + "\ninterfaceIPv4Subnet="+"("+ subnetIPv4 +")"
                                          + " \ninterfaceIPv4SubnetMask="+"("+ subnetMaskIPv4 +")"
                                          + "interfaceIPv6Name="+"("+ If +")"
                                          +"\ninterfaceIPv6Subnet="+"("+ subnetIPv6 +")"
                                          + " \ninterfaceIPv6SubnetMask="+"("+ ipv6SubnetMask +")");

                                niInfo = new NetworkInfo();
                                niInfo.setSubnet(subnetIPv4);
                                niInfo.setSubnetMask(subnetMaskIPv4);
                                niInfo.setNetworkType(NetworkType.PUBLIC);
                                niInfo.setInterfaceName(If);
                                
                                networkInterfaceList.add(niInfo);
                                
                                niInfo = new NetworkInfo();
                                niInfo.setSubnet(subnetIPv6);
                                niInfo.setSubnetMask(ipv6SubnetMask );
                                niInfo.setNetworkType(NetworkType.PUBLIC);
                                niInfo.setInterfaceName(If);
                                networkInterfaceList.add(niInfo);
                            }
                        }
                    }
                    catch(IPAddressException ex)
                    {
                        Trace.out("Caught IPAddressException while converting IPv6 prefix length to inetAddress form");
                        Trace.out("exception : " + ex.getMessage());
                        throw new NetworkException(ex.getMessage());

                    }
                }
            }
        }
        return networkInterfaceList;
    }
    
    /**
     * Helper Method to parse the srvctl output for a specific key value pairs
     */
    private static Map<String, String> getSrvctlOutputKeyValuePairs(String outputLine)
    {
        // Splits on whitespace, skips the leading '#@', strips '{' after '=' and every '}', then
        // splits on '='. 'name={ora.net1.network}' maps name to ora.net1.network, and
        // 'interfaces={eth1,eth2}' keeps 'eth1,eth2'. 'subnet6={}', 'eonsrunneroptions=' and a
        // value containing '=' map to "". A braced value containing spaces keeps only its first
        // word.
        Map<String, String> keyValueMap = new HashMap<String, String>();
        // The key 'uses ssl' contains a space, which would split it into two tokens, so it is
        // rewritten to 'uses_ssl=' before splitting.
        String modifiedLine = outputLine.replace("uses ssl:=", "uses_ssl=");
        
        String[] keyValuePairs = modifiedLine.split("[\\s]+");
        for (String keyValuePair : keyValuePairs)
        {
            // skip the leading "#@" token
            if (keyValuePair != keyValuePairs[0])
            {
                String[] keyValue = keyValuePair.replace("={", "=")
                .replace("}","")
                .split("=");

                if (keyValue.length != 2)
                {
                    keyValueMap.put(keyValue[0], "");
                }
                else
                {
                    keyValueMap.put(keyValue[0], keyValue[1]);
                }
            }
        }
        
        return keyValueMap;
    }
    
    /**
     * Filter the networks from OIFCFG based on matching subnet interface name with CLuster networks
     * @param cluIfs
     * @return List<NetworkInfo>
     */
    public static List<NetworkInfo> getNetworkInfoListWithMatchingSubnet(List<OIFCFGResult> cluIfs , String[] nodes) 
                    throws UnknownHostException, NodelistNotFoundException, NetworkException
    {
        // For every oifcfg entry, all nodes are rediscovered from scratch, and any failure throws
        // NetworkException with every error. Networks matching the entry's subnet and interface
        // name are appended, so a network matching several entries appears once per entry.
        List<NetworkInfo> matchingNetworks = new ArrayList<NetworkInfo>();
        
        
        for(OIFCFGResult cluIf:cluIfs)
        {
            HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new  HashMap<String, Set<NetworkInfo>>();
            ResultSet resultSet = new ResultSet();
            nodeNetworksMap = NetworkDataDiscovery.getNodeNetworksMap(nodes, resultSet);
            
            if (resultSet.anyFailure())
            {
                Trace.out("Could not discover the network details successfully");
                List<String> errorStrings = new ArrayList<String>();
                for (VerificationError error : resultSet.getErrors())
                {
                    errorStrings.add(error.getErrorMessage());
                }
    
                throw new NetworkException(VerificationUtil.strList2List(errorStrings));
            }
            
            // getHostAddress gives the numeric form of the oifcfg subnet, which is compared with
            // the discovered networks' subnet strings.
            nodeNetworksMap = NetworkDataDiscovery.getNetworksBySubnetAndName(nodeNetworksMap, nodes, cluIf.getSubnet().getHostAddress(), 
                                                      cluIf.getInterfaceName());

            for(String node:nodeNetworksMap.keySet())
            {
                Trace.out("Cluster interface: "+cluIf.getInterfaceName()+" Cluster subnet "+cluIf.getSubnet());
                for(NetworkInfo network:nodeNetworksMap.get(node))
                {
                    Trace.out("Network interface: "+network.getInterfaceName()+" Network subnet "+network.getSubnetAsString());
                    // The oifcfg type is set on the discovered NetworkInfo objects themselves, so
                    // the type held by those objects changes.
                    network.setNetworkType(cluIf.getInterfaceType());
                    matchingNetworks.add(network);
                }
            }
        }
        
        return matchingNetworks;
    }

    /**
     * Fetch the cluster network interface list using CVUVariable implementation
     * @param node
     * @param resultSet
     * @return
     */
    public static List<NetworkInfo> getClusterIfsPreCrsInst(String node, ResultSet resultSet) throws NetworkException
    {
        // On CVUException the node gets status 2 and the message, which is also printed, before
        // the same message is thrown as NetworkException. Callers see the error both in resultSet
        // and in the exception.
        List<NetworkInfo> networks = new ArrayList<NetworkInfo>();
        
        try
        {
            networks.addAll(NetworkDataDiscovery.getClusterNetworksFromCVUVariable(resultSet));
        }
        catch(CVUException cvuEx)
        {
            String errMsg = cvuEx.getMessage();
            Trace.out("Exception occured while getting network information. msg=" + errMsg);
            resultSet.addResult(node, 2);
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            resultSet.addErrorDescription(node, errDesc);
            ReportUtil.sureprintln(errMsg);

            Trace.out("Error while getting cluster interfaces");
            throw new NetworkException(errMsg);
        }
        
        return networks;
    }
    
    /**
     * Check if the given network types are same
     * @param netType1
     * @param netType2
     * @return
     */
    public static boolean isSameType(int netType1, int netType2){
        /* Here, netType1 is the given network type to compare
         * and netType2 is the required network type to be matched
         */
        if(netType1 == netType2 || (netType1 & netType2) != 0)
            return true;
        else
            return false;
    }
    
    /**
     * Check if the given network is IPV4,  if ignoreAddressTypeBoth == true then BOTH is not considered as
     * IPV4. 
     * @param network
     * @param ignoreAddressTypeBoth
     * @return
     */
    public static boolean isIPV4(NetworkInfo network, boolean ignoreAddressTypeBoth)
    {
       
       // With the flag set, only a pure IPv4 type matches; otherwise a dual-stack BOTH type
       // matches too. A null type never matches.
       if(ignoreAddressTypeBoth)
       {
           return IPAddressUtil.IPAddrType.IPv4.equals(network.getIpAddressType());       
       }
       
       return IPAddressUtil.IPAddrType.BOTH.equals(network.getIpAddressType()) || IPAddressUtil.IPAddrType.IPv4.equals(network.getIpAddressType());
    }
   
    /**
     * Check if the given network is IPV6,  if ignoreAddressTypeBoth == true then BOTH is not considered as
     * IPV6. 
     * @param network
     * @param ignoreAddressTypeBoth
     * @return
     */
    public static boolean isIPV6(NetworkInfo network, boolean ignoreAddressTypeBoth)
    {
        // With the flag set, only a pure IPv6 type matches; otherwise a dual-stack BOTH type
        // matches too. A null type never matches.
        if(ignoreAddressTypeBoth)
        {
            return IPAddressUtil.IPAddrType.IPv6.equals(network.getIpAddressType());
        }
        
        return IPAddressUtil.IPAddrType.BOTH.equals(network.getIpAddressType()) || IPAddressUtil.IPAddrType.IPv6.equals(network.getIpAddressType());
    }
    
    /**
     * This method checks whether any of the private networks of the local node is on IPV6
     * @param resultSet
     * @return true, if a classified private network is IPV6
     *         false, otherwise
     */
    
    public static boolean isIPV6PrivateNetwork(ResultSet resultSet)
    {
        Set<NetworkInfo> onlyPrivateNetworks = new HashSet<NetworkInfo>();
        try
        {
            // Uses the cached local network set, so discovery is not repeated after the first
            // getNetworkInfo call.
            Set<NetworkInfo> networkInfoList = getNetworkInfo(resultSet);
            
            onlyPrivateNetworks =  NetworkDataDiscovery.getClusterNetworksByType(networkInfoList, NetworkType.PRIVATE);
            
            if(!onlyPrivateNetworks.isEmpty())
            {
                // Iterate though the network set and search for the private
                for (NetworkInfo pvtNetwork : onlyPrivateNetworks)
                {
                    // isIPV6 is called without the ignore flag, so a dual-stack private network
                    // also counts as IPv6.
                    if (isIPV6(pvtNetwork, false))
                    {
                        Trace.out("Found private network (" + pvtNetwork.toString() + ") on IPV6. Returning true.");
                        // On a match the resultSet is cleared and set to status 1, discarding
                        // anything discovery put there. With no IPv6 private network, false is
                        // returned and resultSet is left unchanged.
                        resultSet.clear();
                        resultSet.setStatus(1);
                        return true;
                    }
                }
            }
        }
        catch(CVUException e)
        {
            // A discovery failure also returns false, with status 2 and the message recorded. Only
            // resultSet tells it apart from "no IPv6 private network".
            Trace.out("Caught CVUException " + e.getMessage());
            resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
            resultSet.setStatus(2);
            return false;
        }
        
        return false;
    }
    
   
    /**
     * Returns true if the passed in NetworkInfo object is of type ADDRESSTYPE_BOTH.
     * @param   NetworkInfo object.
     * @return   boolean 
     */
    public static  boolean  isAddressTypeBoth(NetworkInfo netInfo){
        // Only an explicit BOTH type counts; a null type gives false.
        if(IPAddressUtil.IPAddrType.BOTH.equals(netInfo.getIpAddressType())){
            return true;
        }
        return false;
    }
    
    /**
     * Returns NetworkType object corresponding to the passed in network string. 
     * @param nwType - possible values are PUBLIC|PUB|PVT|PRIVATE|CLUSTER_INTERCONNECT|ASM.
     * @return   NetworkType.
     */
    
    public static NetworkType getNetworkTypeFromString(String nwType)
    {
        // Accepted spellings, in any case, are PUBLIC or PUB; PVT, PRIVATE or
        // CLUSTER_INTERCONNECT; and ASM. Blank and unrecognised strings both give UNKNOWN.
        NetworkType netType = NetworkType.UNKNOWN;
                
        if( !VerificationUtil.isStringGood(nwType)){
            return NetworkType.UNKNOWN;
        }
            
        if("PUBLIC".equalsIgnoreCase(nwType) 
                || "PUB".equalsIgnoreCase(nwType)){
            netType = NetworkType.PUBLIC;
        }
        else if("PVT".equalsIgnoreCase(nwType)
                || "PRIVATE".equalsIgnoreCase(nwType)
                || "CLUSTER_INTERCONNECT".equalsIgnoreCase(nwType))
        {
            netType =  NetworkType.PRIVATE;   
        }   
        else if("ASM".equalsIgnoreCase(nwType))
        {
            netType =  NetworkType.ASM;   
        }   
        else
        {
            netType =  NetworkType.UNKNOWN;
        }
        
        return netType;
    }
    
    /**
     * Returns network addresses in collection converted to a String.
     * @param   Collection<InetAddress>.
     * @return   String
     */
    public static String inetAddressCollectionToString(Collection<InetAddress> collection){
        
        // A null collection gives "". Otherwise the numeric host addresses are joined by
        // VerificationUtil.strCollection2String; an empty collection gives whatever that helper
        // returns for an empty list.
        String collectionStr = "";
        
        if(collection != null){
            List<String> addressList = new ArrayList <String>();
            for(InetAddress address : collection)
            {
                addressList.add(address.getHostAddress());
            }
            collectionStr =  VerificationUtil.strCollection2String(addressList);
        }
        
        return collectionStr;
        
    }
    
    /**
     * Converts and returns a given IP string into an InetAddress. 
     * @param String containing the address.
     * @return InetAddress. returns null if converting returns UnknownHostException or method fails. 
     */
    public static InetAddress getInetAddressFromString(String ipAddress){
        
        // A host name, not only a numeric address, is accepted and resolved. A failure is traced
        // and gives null, which callers must check.
        try{
            return InetAddress.getByName(ipAddress);
        }
        catch(UnknownHostException e){
            Trace.out("Exception thrown while getting InetAddress from " + ipAddress);
        }
        return null;
    }
    
    /*
     * This method expands the IPv6 addresses of the subnet of networks
     */
    public static Set<NetworkInfo> expandSubnetIPv6Addresses(Set<NetworkInfo> networks)
    {
        // IPv6 subnets are rewritten to full notation on the same NetworkInfo objects the caller
        // passed, so the input set's elements change too. A network whose expansion fails is left
        // out of the result. A null or empty input is returned as it is.
        Set<NetworkInfo> modifiedNetworks = new HashSet<NetworkInfo>();
        
        if(!isNetworksSetGood(networks))
        {
            return networks;
        }
        
        for(NetworkInfo network : networks )
        {
            String subnetId = network.getSubnetAsString();
            if(VerificationUtil.isStringGood(subnetId))
            {
                if(IPAddressUtil.isIPv6AddressString(subnetId))
                {
                    try
                    {
                        network.setSubnet(IPAddressUtil.getFullIPv6Notation(subnetId, false));
                        modifiedNetworks.add(network);
                    }
                    catch(IPAddressException e)
                    {
                        Trace.out("IPAddressException while setting networks to consider");
                    }
                }
                else
                {
                    modifiedNetworks.add(network);
                }
            }
            else
            {
                modifiedNetworks.add(network);
            }
        }
        
        return modifiedNetworks;
    }
    
    /***
     * This method skips the link local and loop back IPv6 addresess.
     */
    public static Set<NetworkInfo> skipIPv6LinkLocalAndLoopbackAddresses(Set<NetworkInfo> networks)
    {
        // The subnet decides when present: a subnet equal to ::1, or starting with 'fe80' in any
        // case, drops the network, and its IP is not examined. Networks without a subnet are
        // judged the same way by their IP. Networks with neither are kept.
        Set<NetworkInfo> modifiedNetworks = new HashSet<NetworkInfo>();
        
        if(!isNetworksSetGood(networks))
        {
            return networks; 
        }
        
        for(NetworkInfo network : networks )
        {
            String subnetId = network.getSubnetAsString();
            String ipAddress = network.getIPAsString();
            if(VerificationUtil.isStringGood(subnetId))
            {   
                
                if(checkSameIPAddresses(subnetId, IPV6_LOCALHOST_IP) || subnetId.toLowerCase().startsWith("fe80"))
                {
                    Trace.out("Skipping loopback/link-local IPv6 subnet " + network.getSubnetAsString());
                    continue;
                }
                modifiedNetworks.add(network);
            }
            else if(VerificationUtil.isStringGood(ipAddress))
            {
                if(checkSameIPAddresses(ipAddress, IPV6_LOCALHOST_IP) || ipAddress.toLowerCase().startsWith("fe80"))
                {
                    Trace.out("Skipping loopback/link-local IPv6 addresses " + network.getSubnetAsString());
                    continue;
                }
                modifiedNetworks.add(network);
                
            }
            else
            {
                modifiedNetworks.add(network);
            }
        }
        
        return modifiedNetworks;
    }
    
    /**
     * Returns a map where each key is the node name and value is the list representing 
     * the networks information of a particular node
     * @param allFailedNetworks
     * @return
     */
    public static HashMap<String, List<String[]>> getFailedNodeNetworkDetailsMap(Set<NetworkInfo> allFailedNetworks)
    {
        // For each node the list holds five arrays in fixed order: names, subnets, IPs, masks and
        // MTUs. The first four are deduplicated through HashSets and the MTUs are not, so the
        // arrays can differ in length and order. Index i of one array need not describe the same
        // network as index i of another.
        HashMap<String, List<String[]>> failedNodeNetworkDetailsMap = new HashMap<String, List<String[]>>();
        HashMap<String, Set<NetworkInfo>> nodeNetworksMap = NetworkDataDiscovery.getNodeNetworksMap(allFailedNetworks);
        
        for(String node : nodeNetworksMap.keySet())
        {
            List<String[]> networkDetailsOnNode = new ArrayList<String[]>();
            Set<String> networkNames = new HashSet<String>();
            Set<String> subnets = new HashSet<String>();
            Set<String> ipAddresses = new HashSet<String>();
            Set<String> subnetMasks = new HashSet<String>();
            List<String> mtuValues = new ArrayList<String>();
            
            for(NetworkInfo network : nodeNetworksMap.get(node))
            {
                networkNames.add(network.getInterfaceName());
                subnets.add(network.getSubnetAsString());
                ipAddresses.add(network.getIPAsString());
                subnetMasks.add(network.getSubnetMaskAsString());
                mtuValues.add(String.valueOf(network.getMTU()));
                
            }
            
            networkDetailsOnNode.add(networkNames.toArray(new String[0]));
            networkDetailsOnNode.add(subnets.toArray(new String[0]));
            networkDetailsOnNode.add(ipAddresses.toArray(new String[0]));
            networkDetailsOnNode.add(subnetMasks.toArray(new String[0]));
            networkDetailsOnNode.add(mtuValues.toArray(new String[0]));
            
            failedNodeNetworkDetailsMap.put(node, networkDetailsOnNode);
            
        }
    
        return failedNodeNetworkDetailsMap;
    }
    
    /**
     * Indexes 0 to 4 in these five getters must match the order in which
     * getFailedNodeNetworkDetailsMap adds the arrays. Changing that order requires changing all
     * five getters.
     */
    public static String[] getNetworkNamesFromFailedNodeNetworkDetails(List<String[]> failedNodeNetworkDetails)
    {
        return failedNodeNetworkDetails.get(0);
    }
    
    public static String[] getSubnetsFromFailedNodeNetworkDetails(List<String[]> failedNodeNetworkDetails)
    {
        return failedNodeNetworkDetails.get(1);
    }
    
    public static String[] getIPAddressesFromFailedNodeNetworkDetails(List<String[]> failedNodeNetworkDetails)
    {
        return failedNodeNetworkDetails.get(2);
    }
    
    public static String[] getSubnetMasksFromFailedNodeNetworkDetails(List<String[]> failedNodeNetworkDetails)
    {
        return failedNodeNetworkDetails.get(3);
    }
    
    public static String[] getMtuValuesFromFailedNodeNetworkDetails(List<String[]> failedNodeNetworkDetails)
    {
        return failedNodeNetworkDetails.get(4);
    }
    
    
   public static boolean isNetworksMapGood(HashMap<String, Set<NetworkInfo>> map)
   {
       // A null map and an empty map are treated alike, so callers cannot tell a failed discovery
       // from one that found nothing.
       if(map == null || map.isEmpty())
       {
           return false;
       }
       return true;
   }
   
   
   public static boolean isNetworksSetGood(Set<NetworkInfo> set)
   {
       // A null set and an empty set are treated alike. Many callers above use this as their only
       // check before iterating.
       if(set == null || set.isEmpty())
       {
           return false;
       }
       return true;
   }
   
   
   public static void reportResultSet(ResultSet networksResultSet, ResultSet resultSet,boolean uploadResultSet)
   {
       boolean errorFound = false;
       // Each error of networksResultSet is traced and printed. Only when at least one error
       // exists and uploadResultSet is set is the whole networksResultSet passed to
       // resultSet.addResultSetData.
       if(networksResultSet != null && networksResultSet.anyFailure())
       {
           for (VerificationError error : networksResultSet.getErrors()){
               
               errorFound = true;
               String errorMessage = error.getErrorMessage();
               Trace.out("Error Message: " + errorMessage);
               ReportUtil.printError(errorMessage);
           }
           
           if(errorFound && uploadResultSet)
           {
               resultSet.addResultSetData(networksResultSet);
           }
       }
   }
   
   public static boolean validateNetworksArg(String node, ParamManager paramMgr, ResultSet resultSet)
   {
       // With no NETWORK_LIST variable set there is nothing to check, so the call succeeds without
       // touching resultSet.
       if(CVUVariables.getValue(CVUVariableConstants.NETWORK_LIST) == null)
       {
           return true;
       }
       
       ResultSet networkResultSet = new ResultSet();
       
       String argInterfaceList = CVUVariables.getValue(CVUVariableConstants.NETWORK_LIST);   
       
       Set<NetworkInfo> clusterNetworks = null;
       
       // Networks are built from the variable's text for this node. A failure reports the parse
       // errors into resultSet and returns false.
       clusterNetworks = NetworkDataDiscovery.getClusterNetworksFromPMArgument(argInterfaceList, node, networkResultSet);
       
       /* Verify whether we were able to get the information successfully. */
       if (!isNetworksSetGood(clusterNetworks))
       {
           Trace.out("Could not fetch the network details successfully from PM argument");
           reportResultSet(networkResultSet, resultSet, true);
           return false;
       }
       
       String strInterConnectList = NetworkDataDiscovery.getClusterInterConnectList(clusterNetworks);
       
       if(!VerificationUtil.isStringGood(strInterConnectList))
       {
           Trace.out("This should not happen.  Could not form valid interconnect list string from PM networks argument");
           String errorMessage = s_msgBundle.getMessage("7508",false);
           ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet, new String[]{node},false,true);
           return false;
       }
       else
       {
           // On success the interconnect string replaces the INTERCONNECT_LIST variable as a side
           // effect.
           CVUVariables.setValue(CVUVariableConstants.INTERCONNECT_LIST, strInterConnectList);
       }
       
       return true;
   }
   
    /**
     * This method returns the subnets for which nodes are having active Ips. 
     * onlyIpv4 will resutrn only ipv4 subnets.
     * @param nodeNetworksMap
     * @param onlyIpv4
     * @param resultSet
     * @return subnets result
     */
   public static List<Subnet> getSubnetsFromNodeNetworksMap(HashMap<String, Set<NetworkInfo>> nodeNetworksMap, boolean onlyIpv4, ResultSet resultSet)
   {
       
       // Networks are grouped by subnet through NetworkDataDiscovery, and Subnet.classifyToSubnets
       // then builds Subnet objects. Null is returned when no subnet group exists; onlyIpv4
       // filters the list afterwards.
       HashMap<String, Set<NetworkInfo>> subnetNetworksMap = NetworkDataDiscovery.getSubnetNetworksMap(nodeNetworksMap, resultSet);
       
       if(!NetworkUtility.isNetworksMapGood(subnetNetworksMap))
       {
           return null;
       }
       
       Collection subnetsCollection = Subnet.classifyToSubnets(subnetNetworksMap);
       
       List<Subnet> subnets =  new ArrayList<Subnet>(subnetsCollection);
       
       if(onlyIpv4)
       {
           subnets =  Subnet.getIPv4Subnets(subnets);
       }
       
       return subnets;
   }
   
   /**
    *  Fetches the public cluster networks using oifcfg
    */
   
   public static boolean getPublicClusterNetworks(Set<NetworkInfo> clusterNetworks,
                                                  String[] nodeList, ResultSet resultSet)
   {
       // Works through its clusterNetworks argument: the public networks oifcfg reports are added
       // to the caller's set, which must be non-null and mutable. True is also returned when no
       // public network exists, leaving that set unchanged. False means an exception or an empty
       // discovery, with the errors copied into resultSet.
       ResultSet networksResultSet = new ResultSet();
       Set<NetworkInfo> callerNetworks = clusterNetworks;
       try
       {
           // The discovered set is held in the local parameter; the public networks are copied
           // into the caller's set at the end.
           clusterNetworks = NetworkDataDiscovery.getClusterNetworksFromOifcfg(networksResultSet);
       }
       catch(CVUException cvuException)
       {
           ResultSet.updateResultSetWithErrorDescription(cvuException.getMessage(), resultSet, nodeList, false, true);
           return false;
       }
       
       /* Verify whether we were able to get the information successfully. */
       if (!isNetworksSetGood(clusterNetworks))
       {
           Trace.out("Could not discover cluster public network details successfully");
           
           for (VerificationError error : networksResultSet.getErrors())
           {
               String errorMsg = error.getErrorMessage();
               Trace.out(errorMsg);
           }
           
           reportResultSet(networksResultSet, resultSet, true);
           return false;
       }
       
       if(!NetworkDataDiscovery.hasNetworkTypeInClusterNetworks(clusterNetworks, NetworkType.PUBLIC.getValue()))
       {
           Trace.out("No public cluster networks found.  Hence returning success");
           return true;
       }
       
       clusterNetworks = NetworkDataDiscovery.getClusterNetworksByType(clusterNetworks, NetworkType.PUBLIC);
       callerNetworks.addAll(clusterNetworks);
       
       return true;
   }
   
    /**
     * Clearing network cache
     */
    public static void clearCache()
    {
        // Only the local node network set is reset; the cached classified public network stays.
        m_localNodeNetworkInfo = null;
    }

   /**
    *  Return list of IPs on networks
    *  @param networks 
    *  @return  all IPs 
    **/
   public static List<String> getIPsOnNetworks(Set<NetworkInfo> networks)
   {
       // Each network contributes its IP string as it is, including duplicates and whatever
       // getIPAsString returns for a network without an IP.
       List<String> allIPs = new ArrayList<String>();
       
       for(NetworkInfo network : networks)
       {
           allIPs.add(network.getIPAsString());
       }
       
       return allIPs;
   }
   
   /**
    *  Method accepts a map with node name as the key and local file name to be copied as the value
    *  @param nodeFilesMap is map of key-value pairs for node name and local file name to be copied   
    *  @return  boolean result; true means all the files were successfully copied
    **/
   protected static boolean copyFileOnRemoteNodes(HashMap<String, String> nodeFilesMap, ResultSet resultSet, boolean addExtension)
   {
       // Each non-blank local file path is copied to its node under the same path with '.in'
       // appended; blank entries are skipped. All copies are submitted together through
       // GlobalHandler. Success requires both a true submit result and an overall status of 1.
       Trace.out("Start copying file to the nodes " + VerificationUtil.strCollection2String(nodeFilesMap.keySet()));
       
       String[] nodeList = nodeFilesMap.keySet().toArray(new String[0]);
       List <String> nodeFiles = new ArrayList<String>();
       for(String node : nodeList){
           nodeFiles.add(nodeFilesMap.get(node));
       }
       
       List<Command> copyCommands = new ArrayList<Command>();

       for (String node : nodeFilesMap.keySet())
       {
           String fileToBeCopied = nodeFilesMap.get(node);
           if(VerificationUtil.isStringGood(fileToBeCopied))
           {
               Trace.out("copy file "+fileToBeCopied+" to node "+node);
               copyCommands.add(new CopyFileCommand(node, fileToBeCopied, fileToBeCopied.concat(".in")));
           }
       }

       GlobalHandler handler = new GlobalHandler();
       boolean cmdResult = handler.submit(copyCommands.toArray(new Command[0]), 0, resultSet);
       resultSet.traceResultSet("copyFile");

       return cmdResult ? (1 == resultSet.getStatus()) : false;
   }
   
   /**
    * This method creates the input file for ping command with the information of all the source ips and their destination ips
    * Then copies the input file on the remote nodes.
    * 
    */
   protected static boolean createAndCopyPingCommandInputFile(ConMatrix connectivityMatrix, ResultSet resultSet, String[] nodes)
   {
       HashMap<String, String> nodeFileMap = new HashMap<String, String>();

       boolean retVal = true;
       String errorMessage;

       for (String node : nodes)
       {

           HashMap<String, Set<String>> sourceDestinationMap = connectivityMatrix.getSourceDestinationMap(node);

           Set<String> sourceIps = sourceDestinationMap.keySet();

           if (!sourceDestinationMap.isEmpty())
           {
               // The file name includes the node and the current thread id, so threads building
               // different matrices write separate local files.
               String fileNameForNode = ICMPPingCommand.getLocalPingFileName(node, String.valueOf(Thread.currentThread().getId()));

               VerificationUtil.traceAndLog("File name for the node " + node + " with subnet " + connectivityMatrix.getKey() + " is " + fileNameForNode);

               File pingFile = new File(fileNameForNode);

               // Registered before writing, so the local file is removed at JVM exit even if this
               // method returns early on an IOException.
               pingFile.deleteOnExit();

               BufferedWriter bufferWriter = null;

               try
               {

                   // If the file already exists, createNewFile returns false; it is then deleted
                   // and recreated, so the append-mode writer below always starts on an empty
                   // file.
                   if (!pingFile.createNewFile())
                   {
                       pingFile.delete();
                   }

                   pingFile.createNewFile();

                   bufferWriter = new BufferedWriter(new FileWriter(pingFile, true));

                   StringBuffer output = new StringBuffer();

                   // Every element sits on its own line: <SOURCE_IP_SIZE>, the count,
                   // </SOURCE_IP_SIZE>, then per source <SOURCE_IP>, the source IP, <DEST_IPS>,
                   // one destination per line, </DEST_IPS> and </SOURCE_IP>. For example, one
                   // source with two destinations gives 10 lines ending in a newline. A source
                   // without destinations omits the DEST_IPS block.
                   output.append("<SOURCE_IP_SIZE>");
                   output.append(VerificationUtil.LSEP);
                   output.append(String.valueOf(sourceIps.size()));
                   output.append(VerificationUtil.LSEP);
                   output.append("</SOURCE_IP_SIZE>");

                   for (String sourceIp : sourceIps)
                   {
                       output.append(VerificationUtil.LSEP);
                       output.append("<SOURCE_IP>");
                       output.append(VerificationUtil.LSEP);
                       output.append(sourceIp);
                       output.append(VerificationUtil.LSEP);

                       Set<String> destinationIpsForThisSource = sourceDestinationMap.get(sourceIp);

                       /* No destination ips for this source ip */
                       if (destinationIpsForThisSource.isEmpty())
                       {
                           output.append("</SOURCE_IP>");
                           continue;
                       }
                       output.append("<DEST_IPS>");

                       for (String destinationIp : destinationIpsForThisSource)
                       {
                           output.append(VerificationUtil.LSEP);
                           output.append(destinationIp);
                       }
                       output.append(VerificationUtil.LSEP);
                       output.append("</DEST_IPS>");
                       output.append(VerificationUtil.LSEP);
                       output.append("</SOURCE_IP>");
                   }
                   /* Ending newline of the input file */
                   output.append(VerificationUtil.LSEP);
                   if (output.length() != 0)
                   {
                       bufferWriter.write(output.toString());
                   }

                   bufferWriter.close();
               }
               catch (IOException e)
               {
                   // An IOException stops the whole method with message 11096 and status 2 for
                   // that node. Files already written for earlier nodes are neither copied nor
                   // deleted here, only left to deleteOnExit.
                   if (bufferWriter != null)
                   {
                       try
                       {
                           bufferWriter.close();
                       }
                       catch (IOException closeException)
                       {
                           Trace.out("Could not close the ping input file " + fileNameForNode);
                       }
                   }

                   errorMessage = s_gMsgBundle.getMessage("11096", true, new String[]
                   { fileNameForNode, VerificationUtil.getCVUSubDirPath(), node });

                   VerificationUtil.traceAndLog("Exception caught while creating ping input file " + errorMessage);

                   if (VerificationUtil.isStringGood(e.getMessage()))
                   {
                       errorMessage += (VerificationUtil.LSEP + e.getMessage());
                   }

                   ErrorDescription errorDesc = new ErrorDescription(errorMessage);

                   resultSet.addErrorDescription(node, errorDesc);

                   resultSet.addResult(node, 2);
                   return false;
               }

               nodeFileMap.put(node, fileNameForNode);

           }

       }
       
       // Copy errors are merged into resultSet only when no node copied successfully. A partial
       // failure shows only in the returned false.
       ResultSet copyResultSet = new ResultSet();
       retVal = copyFileOnRemoteNodes(nodeFileMap, copyResultSet, true);
       
       if(!copyResultSet.anySuccess())
       {
           resultSet.addResultSetData(copyResultSet);
       }
       
       VerificationUtil.traceAndLog("Deleting the ping files on the nodes " + VerificationUtil.strCollection2String(nodeFileMap.keySet()));
       
       // Local files are deleted after the copy whatever its outcome, since the nodes now hold
       // their '.in' copies. A failed delete is only logged.
       for (String node : nodeFileMap.keySet())
       {
           String fileToBeDeleted = nodeFileMap.get(node);
           if(VerificationUtil.isStringGood(fileToBeDeleted))
           {
               File file = new File(fileToBeDeleted);
               
               if(!file.delete()){
                   
                   VerificationUtil.traceAndLog("Could not delete the file: " +  file.getName() + " on the node " + node);
                   
               }
           }
       }

       return retVal;
   } 
   /**
    * Discovers the loopback networks on the given Solaris nodes using ipadm (Solaris 11 or later)
    * or ifconfig.
    * @param nodeList the nodes to run the discovery on
    * @param networksResultSet gets filled up with the command results and errors
    * @return map of node name to the set of loopback networks discovered on it
    */
   public static HashMap<String, Set<NetworkInfo>> discoverLoopbackNetworksOnSolaris(String[] nodeList, ResultSet networksResultSet)
   {
       HashMap<String, Set<NetworkInfo>> nodeNetworksMapToBeReturned = new HashMap<String, Set<NetworkInfo>>();    
       
       // Only Solaris is handled; every other platform gets an empty map without running anything.
       if(!VerificationUtil.isPlatformSolaris())
       {
           return nodeNetworksMapToBeReturned;
       }
       
       GlobalExecution globalExec = new GlobalExecution();
       ResultSet commandRS = new ResultSet();
       String output = null;
       String errMsg = null;
       String loopbackIfName = "lo0";
       String command = null;
       String[] env = null;
       String []args = null;
       
       String udID = VerificationUtil.getUniqueDistributionID();
       
       // Releases from 5.11 on use ipadm with parsable ADDROBJ,STATE output for lo0. Older
       // releases pipe 'ifconfig -a' through grep for LOOPBACK as one shell command string, with
       // args left null.
       boolean isSun11OrLater = VerificationUtil.isVersionPost(udID, "5.11");
       
       if (isSun11OrLater)
       {
           command = "/usr/sbin/ipadm";
           String [] argsSolaris11  =  new String[] { "show-addr", "-o", "ADDROBJ,STATE", "-p", loopbackIfName };
           args = argsSolaris11;
       }
       else
       {
           String grepCmd = new CommandsUtil().getGrep();
           String ifconfigCmd = "/usr/sbin/ifconfig -a";
           String loopbackFlag = " LOOPBACK";
           command = ifconfigCmd + " | " + grepCmd  + loopbackFlag;      
       }
       
       
       // Runs on all nodes at once. The command results are also merged into networksResultSet so
       // the caller sees each node's outcome.
       globalExec.runGenericCmd(nodeList, command,
               args, env, commandRS);
       
       networksResultSet.addResultSetData(commandRS);
       
       //If no node s success
       if(!commandRS.anySuccess())
       {
           // If no node succeeded, every node's errors are printed and an empty map is returned.
           // The loop below runs only when at least one node succeeded.
           VerificationUtil.traceAndLog("command execution failed");
           StringBuilder errors = new StringBuilder();
           for(String node: nodeList)
           {
               List<VerificationError> errList = commandRS.getResult(node).getErrors();
               StringBuilder sb = new StringBuilder();
               for(VerificationError vfyErr : errList)
               {
                   sb.append(vfyErr.getErrorMessage());
               }
               errors.append(String.format("error on node %s is : %s",node,sb.toString()) + VerificationUtil.LSEP);
               ReportUtil.sureprintln(sb.toString());
           }
           VerificationUtil.traceAndLog(errors.toString());
           return nodeNetworksMapToBeReturned;
       }
       //Iterate each node's output and prepare the network map
       for(String node : nodeList)
       {
           Result result = commandRS.getResult(node);
           // Result info index 0 holds the whole output text and index 1 its lines. A status-1
           // node is parsed only when that text is non-blank; blank output gets message 5713 and
           // status 2.
           if(result.getStatus() == 1)
           {
               output = (String) commandRS.getResult(node).getResultInfoSet().get(0);
               if(VerificationUtil.isStringGood(output))
               {
                   String[] outputLines = (String[]) commandRS.getResult(node).getResultInfoSet().get(1);
                   
                   // go through the output of the ipadm/ifconfig command
                   for (String line : outputLines)
                   {
                       if(VerificationUtil.isStringGood(line))
                       {
                           NetworkInfo network = null;
                           if(isSun11OrLater)
                           {
                               network = parseIpadmOutput(line);
                           }
                           else
                           {
                               network = parseIfconfigOutput(line);
                           }
                           // Lines the parser rejects are skipped, so a node whose lines all fail
                           // to parse gets no key in the returned map.
                           if(network != null)
                           {
                               if(!nodeNetworksMapToBeReturned.containsKey(node))
                               {
                                   nodeNetworksMapToBeReturned.put(node, new HashSet<NetworkInfo>());
                               }
                               nodeNetworksMapToBeReturned.get(node).add(network);
                           }
                       }
                   }

               }
               else
               { 
                   errMsg = s_msgBundle.getMessage("5713", true, new String[] {command,node});
                   networksResultSet.addResult(node, 2);
                   ErrorDescription errDesc = new ErrorDescription(errMsg);
                   networksResultSet.addErrorDescription(errDesc);
                   ReportUtil.printError(errMsg);
               }
           //If the command execution is not successful on the node
           }
           else
           {
               // A node whose command failed gets message 5718 with its errors appended. No status
               // is added here, unlike the blank-output case.
               List<VerificationError> errList = commandRS.getResult(node).getErrors();
               StringBuilder sb = new StringBuilder();
               for(VerificationError vfyErr : errList)
               {
                   sb.append(vfyErr.getErrorMessage());
               }
               errMsg = s_msgBundle.getMessage("5718",true, new String[]{command,node, ""}) + VerificationUtil.LSEP +
               sb.toString();
               ErrorDescription errDesc = new ErrorDescription(errMsg);
               VerificationUtil.traceAndLog("error on node " + node + " is " + sb.toString());
               networksResultSet.addErrorDescription(node, errDesc);
               ReportUtil.sureprintln(errMsg);
           }
       }
       return nodeNetworksMapToBeReturned;
   }
   
    /**
     * Expects the line to split on ':' into exactly two pieces, interface name and the rest; 'lo0:
     * flags=...<UP,LOOPBACK,...,IPv4> ...' gives lo0. Status is 22 when the flags contain '<UP', 8
     * otherwise. The IP is the loopback address of the family named in the flags; with neither
     * family it stays unset.
     */
    private static NetworkInfo parseIfconfigOutput(String line)
    {
        NetworkInfo network = null;
        String IFCONFIG_STATUS_UP = "<UP";
        String  IFCONFIG_IPV4_TYPE = "IPv4";
        String IFCONFIG_IPV6_TYPE = "IPv6";
        if (VerificationUtil.isStringGood(line)) 
        {
            String[] outputColumns = VerificationUtil.string2strArr(line, ":");
            if(outputColumns != null && outputColumns.length == 2)
            {
                String loopbackIfName = outputColumns[0].trim();
                if (VerificationUtil.isStringGood(loopbackIfName))
                {
                    network = new NetworkInfo();
                    network.setInterfaceName(loopbackIfName);
                    String flags = outputColumns[1].trim();
                    if(flags.contains(IFCONFIG_STATUS_UP))
                    {
                        network.setStatus(22);
                    }
                    else
                    {
                        network.setStatus(8);
                    }
                    if(flags.contains(IFCONFIG_IPV4_TYPE))
                    {
                        network.setIpAddressType(IPAddressUtil.IPAddrType.IPv4);
                        network.setIP(IPV4_LOCALHOST_IP);
                    }
                    else if(flags.contains(IFCONFIG_IPV6_TYPE))
                    {
                        network.setIpAddressType(IPAddressUtil.IPAddrType.IPv6);
                        network.setIP(IPV6_LOCALHOST_IP);
                    }
                    else
                    {
                        VerificationUtil.traceAndLog("The ip version of interface %s is not specified",loopbackIfName);
                    }

                }
            }
        }

        return network;

    }

    /**
     * Slashes become colons first, so 'lo0/v4:ok' splits into lo0, v4 and ok; any other column
     * count returns null. State 'ok' gives status 22, 'down' 8 and anything else 50. An address
     * object starting with v4 or v6 sets the matching loopback IP.
     */
    private static NetworkInfo parseIpadmOutput(String line)
    {
        NetworkInfo network = null;
        String IPADM_OK_STATE = "ok";
        String IPADM_DOWN_STATE = "down";
        String IPADM_IPV4_TYPE = "v4";
        String IPADM_IPV6_TYPE = "v6";
        
        line = line.replaceAll("/", ":");
        String[] outputColumns = VerificationUtil.string2strArr(line,":");
        if(outputColumns != null && outputColumns.length == 3)
        {
            String loopbackIfName = outputColumns[0].trim();
            network = new NetworkInfo();
            network.setInterfaceName(loopbackIfName);
            String state = outputColumns[2];
            if(state.equals(IPADM_OK_STATE))
            {
                network.setStatus(22);
            }
            else if(state.equals(IPADM_DOWN_STATE))
            {
                network.setStatus(8);
            }
            else
            {
                network.setStatus(50);
            }
            String ifType = outputColumns[1];
            if(ifType.startsWith(IPADM_IPV4_TYPE))
            {
                network.setIpAddressType(IPAddressUtil.IPAddrType.IPv4);
                network.setIP(IPV4_LOCALHOST_IP);
            }
            else if(ifType.startsWith(IPADM_IPV6_TYPE))
            {
                network.setIpAddressType(IPAddressUtil.IPAddrType.IPv6);
                network.setIP(IPV6_LOCALHOST_IP);
            }
            else
            {
                VerificationUtil.traceAndLog("The ip version of interface %s is not specified",loopbackIfName);
            }

        }
        return network;
    }
    
    /**
     * True only when networks exist and none is IPv4 or dual-stack; a null or empty map counts as
     * not pure IPv6. A network with no address type does not count as IPv4 here.
     */
    public static boolean isPureIPv6Env(HashMap<String, Set<NetworkInfo>> nodeNetworksMap){
        boolean isIPv6Env = true;
        if(NetworkUtility.isNetworksMapGood(nodeNetworksMap)){
            for(String node : nodeNetworksMap.keySet()){
                for(NetworkInfo network : nodeNetworksMap.get(node)){
                    IPAddressUtil.IPAddrType ipType = network.getIpAddressType();
                    if(ipType == IPAddressUtil.IPAddrType.IPv4 || ipType == IPAddressUtil.IPAddrType.BOTH){
                        Trace.out("Found IPv4 network: "+ network.getIPAsString());
                        isIPv6Env = false;
                        break;
                    }
                }
                if(!isIPv6Env)
                    break;
            }      
        }
        else{
            Trace.out("Networks are not available. Returning false");
            isIPv6Env = false;
        }
        VerificationUtil.traceAndLog("isPureIPv6Env ? "+ isIPv6Env);
        return isIPv6Env;
    }

    /**
     * A class used for storing ip ranges of all the networks across cluster
     */
    public static class SubnetIpRange implements Comparable<SubnetIpRange>
    {
        private final long begin;
        private final long end;
        private String interfaceName ;
        private final String nodeName;
        private final int networkType;
        

        /**
         * first and last are the network and broadcast addresses as produced by
         * convertIpToLongValue in createIpRanges.
         */
        public SubnetIpRange(long first, long last, String interfaceName, String nodeName, int networkType)
        {
            begin = first;
            end = last;
            this.interfaceName = interfaceName;
            this.nodeName = nodeName;
            this.networkType = networkType;
        }

        public long getBeginValue()
        {
            return begin;
        }

        public long getEndValue()
        {
            return end;
        }
        
        public String getInterfaceName()
        {
            return interfaceName;
        }
        
        public String getNodeName()
        {
            return nodeName;
        }
        
        public int getNetworkType()
        {
            return networkType;
        }

        /**
         * Ranges are ordered by start address only. Ranges with equal starts compare as 0 even if
         * their ends differ, and Collections.sort, being stable, keeps them in insertion order,
         * which here comes from HashSet iteration.
         */
        @Override
        public int compareTo(SubnetIpRange obj2)
        {
            if (this.getBeginValue() < obj2.getBeginValue())
                return -1;
            else if (this.getBeginValue() > obj2.getBeginValue())
                return 1;
            else
                return 0;
        }
    }
}
