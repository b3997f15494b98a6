/*
 * Discovers the network interfaces on cluster nodes, reads the cluster's configured networks, and
 * offers filters that match the two against each other by node, subnet, interface name pattern and
 * type bits. Discovery runs a get-interface-info command for each node through GlobalHandler and
 * parses each node's output into a set of NetworkInfo objects. The results are cached in static
 * maps that every caller shares until clearCache resets them. Configured networks come from a
 * command line list, the INTERCONNECT_LIST variable or oifcfg, and are completed with mask and
 * scope from the local node's UP networks, which ties that path back to discovery. Per-node
 * failures are kept in a static node-to-errors map that later checks read to report why a node was
 * left out, and many methods also record statuses and messages on the ResultSet passed in.
 */
package oracle.ops.verification.framework.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.cluster.cmdtools.OIFCFGResult;
import oracle.cluster.cmdtools.OIFCFGUtil;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.common.CVUException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.IPAddressException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

public class NetworkDataDiscovery implements NetworkConstants,VerificationConstants {
    /**
     * Set only by getInstance and reset to null by clearCache. Whether it is non-null is what
     * discoverAllNetworks and getNodeNetworksMap test to decide whether discovery has already run.
     */
    private static NetworkDataDiscovery s_instance = null;
    /**
     * Maps each node name to its discovered networks and is shared by all callers. Each
     * discoverAllNetworks call merges its new nodes into it, so it grows across calls until
     * clearCache. getNodeNetworksMap hands out the very sets held here, so in-place changes such
     * as updateNetworkType or getMissingNetworksDetailsForClusterNetworks reach this cache.
     */
    public static HashMap<String,Set<NetworkInfo>> m_nodeNetworksMap = null;
    /**
     * Cluster networks for the local node, filled lazily by getClusterNetworks(ResultSet). A null
     * result is not kept, so the lookup is repeated on the next call.
     */
    public static Set<NetworkInfo> m_localNodeClusterNetworks = null;
    /**
     * Maps each subnet string to networks across nodes. Only the constructor builds it, and only
     * when the first discovery gave a good map and the result set held no failure.
     */
    public static HashMap<String,Set<NetworkInfo>> m_subnetNetworksMap = null;
    /**
     * Maps each node name to the error descriptions collected when discovery or parsing failed on
     * that node. A later failure for the same node replaces the earlier entry. clearCache swaps in
     * a new map, so a reference taken earlier keeps the old contents.
     */
    private static HashMap<String,Set<ErrorDescription>> m_failedNodesErrorMap = new HashMap<String, Set<ErrorDescription>>();
    private static CommandHandler s_commandHandler = CommandHandlerFactory.createCommandHandler();
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
    
    /**
     * Runs discovery for the given nodes and then derives the subnet map. Any failure already on
     * the result set, even one recorded before this call, leaves the subnet map null.
     */
    private NetworkDataDiscovery(String[] nodeList, ResultSet resultSet) throws NodelistNotFoundException {
        m_nodeNetworksMap = discoverAllNetworks(nodeList, resultSet);
        if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMap) && !resultSet.anyFailure()) {
            m_subnetNetworksMap = getSubnetNetworksMap(m_nodeNetworksMap, resultSet);
        }
    }
    
    /**
     * Creates the singleton on the first call only. Later calls ignore both arguments and return
     * the existing instance, so nodes added later must go through getNodeNetworksMap, which
     * discovers just the nodes not yet cached.
     */
    public static synchronized NetworkDataDiscovery getInstance(String[] nodeList, ResultSet resultSet) throws NodelistNotFoundException {
        if(null == s_instance) {
            s_instance = new NetworkDataDiscovery(nodeList, resultSet);
        }
        return s_instance;
    }

    /**
     * Resets every cache here and in NetworkUtility, so the next getInstance or getNodeNetworksMap
     * call rediscovers from scratch and the failed-nodes map starts empty.
     */
    public static synchronized void clearCache() {
        s_instance = null;
        m_nodeNetworksMap = null;
        m_subnetNetworksMap = null;
        m_failedNodesErrorMap = new HashMap<String, Set<ErrorDescription>>();
        m_localNodeClusterNetworks = null;
        NetworkUtility.clearCache();
    }
    
    /**
     * Uses the framework's current node list. A NodelistNotFoundException from
     * VerificationUtil.getNodelist propagates to the caller.
     */
    public static HashMap<String,Set<NetworkInfo>> getNodeNetworksMap(ResultSet resultSet) throws NodelistNotFoundException {
        return getNodeNetworksMap(VerificationUtil.getNodelist(), resultSet);
    }

    /**
     * Loopback interfaces are left out of the parsed networks in this overload.
     */
    public static HashMap<String,Set<NetworkInfo>> discoverAllNetworks(String[] nodeList,ResultSet resultSet){
    	return discoverAllNetworks(nodeList,resultSet,false);
    }
    public static HashMap<String,Set<NetworkInfo>> discoverAllNetworks(String[] nodeList,ResultSet resultSet,boolean includeLoopback){
        //If its Nodeadd and
    	//if the singleton instance is not initialized,or it is initialized but it does not contain local node in the returned node-network map ,
    	//then the local node added to the list before discovering.Other wise,the discovered networks also will contain local node  
    	if(GlobalVerificationContext.getInstance().isNodeAdd()) {       		
    		String localNode = VerificationUtil.getLocalNode();   
    		Trace.out("Node add operation. Adding local node to the nodelist");
    		if(s_instance == null){
    			nodeList = VerificationUtil.addLocalNodeToNodeList(nodeList);
    		}else if(!m_nodeNetworksMap.keySet().isEmpty() && !m_nodeNetworksMap.keySet().contains(localNode)){        		
        		nodeList = VerificationUtil.addLocalNodeToNodeList(nodeList);            		
        	}        	
        }
		
        int nodeCount = nodeList.length;
        // Commands stay index-aligned with nodeList, so after submission cmdArray[i] holds the
        // result for nodeList[i].
        VerificationCommand[] cmdArray = new VerificationCommand[nodeCount];
        HashMap<String, Set<NetworkInfo>> nodeNetworksMapToBeReturned = new HashMap<String, Set<NetworkInfo>>();
        Trace.out("Discover the networks for given nodelist "+ VerificationUtil.strArr2List(nodeList));
        // collect getIfInfo command for every node from commandHandler
        for (int j = 0; j < nodeCount; j++) {
            cmdArray[j] = s_commandHandler.generateGetIfInfoCommand(nodeList[j]);
        }
        // submit the commands to global handler
        ResultSet getIfInfoResultSet = new ResultSet();
        // Runs all commands in one batch. Each command keeps its own Result, which the parse loop
        // below reads back.
        new GlobalHandler().submit((Command[]) cmdArray, 0, getIfInfoResultSet);
        // global handler submit failed..
        if (!getIfInfoResultSet.anySuccess()) {
            // Reached only when no command succeeded. Every node gets message 4080, the command
            // results are merged into the caller's result set, and an empty map is returned; the
            // shared cache and the failed-nodes map are left unchanged.
            Trace.out("GlobalHandler failed");
            String errorMessage = s_msgBundle.getMessage("4080", true);
            ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet, nodeList, false, true);
           
            resultSet.addResultSetData(getIfInfoResultSet);
            return nodeNetworksMapToBeReturned;
        }

        // start to parse
        for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {
            VerificationCommand verificationCommand = cmdArray[nodeIndex];
            Result result = verificationCommand.getResult();
            Trace.out("Trying to parse getifInfo");
            Set<NetworkInfo> networks = new HashSet<>();
            String node = nodeList[nodeIndex];
            // Status 1 is the case the trace calls successful. Any other status goes to the last
            // branch, which builds message 6003 for the node.
            if (result.getStatus() == 1) {
                ResultSet parsingResultSet = new ResultSet();
                Trace.out("Result is Successfull..Trying to parse getifInfo");
                // Parse errors go into a private result set first, so this node's failures can be
                // told apart from anything already on the caller's set.
                networks = s_commandHandler.parseGetIfInfoCommandOutput(verificationCommand, parsingResultSet,includeLoopback);
                // Output that parsed without error but gave no usable network still counts as a
                // node failure. Status 3 is recorded for the node with message 6003, and the node
                // is entered in the failed-nodes map.
                if (!NetworkUtility.isNetworksSetGood(networks) && !parsingResultSet.anyFailure()) {
                    Set<ErrorDescription> errorDescriptionsOnNode = new HashSet<ErrorDescription>();
                    Trace.out("This should not happen.  Parsing is successful but networks are empty on the node "+ node);
                    String errorMessage = s_msgBundle.getMessage("6003", true, new String[]{node});
                    Trace.out(errorMessage);
                    ErrorDescription errorDescription = new ErrorDescription(errorMessage);
                    resultSet.addResult(node,3);
                    resultSet.addErrorDescription(errorDescription);
                    errorDescriptionsOnNode.add(errorDescription);
                    m_failedNodesErrorMap.put(node, errorDescriptionsOnNode);                    
                } else if(parsingResultSet.anyFailure()) {
                    // Each parse error becomes its own ErrorDescription for the failed-nodes map,
                    // while the parse results themselves are merged into the caller's result set.
                    Set<ErrorDescription> errorDescriptionsOnNode = new HashSet<ErrorDescription>();
                    Trace.out("Parsing failed for network information from getifinfo output for the node " + node);
                    for(VerificationError error : parsingResultSet.getErrors()) {
                        String errorMsg = error.getErrorMessage();
                        Trace.out("Error message " + errorMsg);
                        ErrorDescription errorDescription = new ErrorDescription(errorMsg);
                        errorDescriptionsOnNode.add(errorDescription);
                    }
                    resultSet.addResultSetData(parsingResultSet);
                    m_failedNodesErrorMap.put(node, errorDescriptionsOnNode);                    
                }else {
                    // The map is keyed by the node name the command itself reports, not by the
                    // nodeList entry at this index.
                    nodeNetworksMapToBeReturned.put(verificationCommand.getNode(), networks);                    
                    for(NetworkInfo network:nodeNetworksMapToBeReturned.get(verificationCommand.getNode())) {
                        Trace.out("Network Details" + network.toString());
                    }                  
                }
            } else {
                Set<ErrorDescription> errorDescriptionsOnNode = new HashSet<ErrorDescription>();
                String errorMessage;
                // When the command carries exception text, that text follows messages 6003 and
                // 8504. For example, a failure on n1 yields message 6003 for n1, then 8504, then
                // the exception text. Without exception text, message 6003 is used alone.
                String errorString = verificationCommand.getExceptionError();
                if (errorString != null && errorString.length() > 0) {                    
                    errorMessage = s_msgBundle.getMessage("6003", true, new String[]{node}) + s_msgBundle.getMessage("8504", false) + errorString;
                    Trace.out(errorMessage);
                } else {
                    errorMessage = s_msgBundle.getMessage("6003", true, new String[]{node});
                    Trace.out(errorMessage);
                }
                ErrorDescription errorDescription = new ErrorDescription(errorMessage);
                // The error is printed at once as well as stored. Status 3 and the description are
                // attributed to this node only.
                ReportUtil.printError(errorMessage);                
                errorDescriptionsOnNode.add(errorDescription);
               
                for(ErrorDescription errorDescriptionToBeAdded:errorDescriptionsOnNode){
                    resultSet.addErrorDescription(node, errorDescriptionToBeAdded);
                }
                resultSet.addResult(node,3);
                m_failedNodesErrorMap.put(node, errorDescriptionsOnNode);
            }
        }
        //Updating the network map so that if same instance is used for later nodes, both the old and new nodes networks will be discoverd
        if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMap)) {
                // When the cache is good, this call's map is merged into it, overwriting entries
                // for nodes discovered again. Otherwise the cache is replaced outright. Failed
                // nodes are absent in either case.
                m_nodeNetworksMap.putAll(nodeNetworksMapToBeReturned);
        } else {
                m_nodeNetworksMap = nodeNetworksMapToBeReturned;
        }
        // Returns only this call's successful nodes, which may include the local node added during
        // a node add.
        return nodeNetworksMapToBeReturned;
    }

    /**
     * Returns networks for the requested nodes, discovering only those not yet cached. On the
     * cached path the result may be partial: nodes that fail discovery are reported with message
     * 6011 and left out, but the map is still returned. On the first-discovery path, a map that is
     * not good yields message 11090 and null. Null is also returned when the node list cannot be
     * found.
     */
    public static HashMap<String, Set<NetworkInfo>> getNodeNetworksMap(String[] nodeList,
                                                                       ResultSet resultSet) {
        HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();
        if(null != s_instance && NetworkUtility.isNetworksMapGood(m_nodeNetworksMap)) {
            Set<String> nodesAlreadyDiscovered = m_nodeNetworksMap.keySet();
            Trace.out("Networks discovery was already done for nodes: " + VerificationUtil.strCollection2String(nodesAlreadyDiscovered));
            Set<String> newNodesToBeDiscovered = new HashSet<String>();
            
            // Example: the cache holds n1 and n2, and nodeList is n2,n3. Then n2 is copied from
            // the cache and only n3 is discovered; discoverAllNetworks also merges n3 into the
            // shared cache.
            for(String node: nodeList) {
                if(!nodesAlreadyDiscovered.contains(node)) {
                    newNodesToBeDiscovered.add(node);
                } else {
                    nodeNetworksMap.put(node, m_nodeNetworksMap.get(node));
                }
            }
            if(!newNodesToBeDiscovered.isEmpty()) {
                String newNodes[] = newNodesToBeDiscovered.toArray(new String[0]);
                Trace.out("Networks discovery is being done for new nodes: " + VerificationUtil.strArr2List(newNodes));
                HashMap<String, Set<NetworkInfo>> newNodesNetworksMap = new HashMap<String, Set<NetworkInfo>>();
                newNodesNetworksMap = discoverAllNetworks(newNodes, resultSet);
                if(!NetworkUtility.isNetworksMapGood(newNodesNetworksMap)) {
                    String errorMessage = s_msgBundle.getMessage("6011", true, new String[]{VerificationUtil.strArr2List(newNodes)});
                    ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet, newNodes, false, false);
                } else {
                    nodeNetworksMap.putAll(newNodesNetworksMap);
                }
            }
            return nodeNetworksMap;
        }
        // discovery of networks is not yet done..
        Trace.out("discovering networks on all the nodes "
                  + VerificationUtil.strArr2List(nodeList));
        if (s_instance == null) {
            try {
                // First discovery builds the singleton. The result is the whole shared map, which
                // may hold more nodes than were requested, such as the local node added during a
                // node add.
                getInstance(nodeList, resultSet);
                nodeNetworksMap = m_nodeNetworksMap;
            } catch (NodelistNotFoundException nfe) {
                Trace.out("NodelistNotFoundException occured while trying to get interfaces info on "
                          + VerificationUtil.strArr2List(nodeList));
                ResultSet.updateResultSetWithErrorDescription(nfe.getMessage(), resultSet,
                                                              nodeList, true, false);
                return null;
            }
        } else if (!NetworkUtility.isNetworksMapGood(m_nodeNetworksMap)) { //getNode map was not successful earlier
            // The singleton exists but its earlier discovery produced nothing usable, so discovery
            // is retried for the full list without touching the singleton.
            nodeNetworksMap = discoverAllNetworks(nodeList, resultSet);
        }
        // Check whether networks are really found
        if (!NetworkUtility.isNetworksMapGood(nodeNetworksMap)) {
            Trace.out("Networks discovered are empty");
            String errorMessage = s_gMsgBundle.getMessage("11090", true, new String[]{VerificationUtil.strArr2List(nodeList)});
            ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet, nodeList, false, false);
        
            return null;
        }
        return nodeNetworksMap;
    }
    
    /**
     * Returns null when discovery for the node failed; that failure is already on the result set.
     * With upOnly, getNetworksOnNodes drops a node that has no UP network, so the returned value
     * can be null and message 11086 is recorded.
     */
    public static Set<NetworkInfo> getNetworksOnNode(String node, boolean upOnly, ResultSet resultSet) {
        HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();
        nodeNetworksMap = getNodeNetworksMap(new String[]{node}, resultSet);
        //If unsuccessful result is already added and just return null
        if(NetworkUtility.isNetworksMapGood(nodeNetworksMap) && nodeNetworksMap.containsKey(node)) {
            Set<NetworkInfo> networksMatchingStatus = getNetworksOnNodes(nodeNetworksMap, new String[]{node}, upOnly).get(node);
            if(upOnly && !NetworkUtility.isNetworksSetGood(networksMatchingStatus)) {
                VerificationUtil.traceAndLogError("Could not find any network with status UP");
                String errorMessage = s_gMsgBundle.getMessage("11086", true, new String[]{node});
                ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet, new String[]{node}, true, true);
            }
            return networksMatchingStatus;
        }
        return null;
        
    }

    /**
     * Unfiltered lookup. Returns the node's set when it is good, and otherwise null, because
     * getNetworksOnNodes leaves such a node out.
     */
    public static Set<NetworkInfo> getNetworksOnNode(HashMap<String, Set<NetworkInfo>> nodeNetworksMap,
                                                     String node) {
        return getNetworksOnNodes(nodeNetworksMap, new String[]{node}, false).get(node);
    }
    
    public static Set<NetworkInfo> getNetworksOnNode(HashMap<String, Set<NetworkInfo>> nodeNetworksMap,
                                                     String node,
                                                     boolean upOnly) {
        return getNetworksOnNodes(nodeNetworksMap, new String[]{node}, upOnly).get(node);
    }

    /**
     * This two-argument form filters to UP networks, unlike the single-node forms above.
     */
    public static HashMap<String, Set<NetworkInfo>> getNetworksOnNodes(
                                                                       HashMap<String, Set<NetworkInfo>> nodeNetworksMap,
                                                                       String[] nodeList) {
        return getNetworksOnNodes(nodeNetworksMap, nodeList, true);
    }

    /**
     * A node appears in the result only when it is in the input map with a good set and, under
     * upOnly, has at least one UP network. Listed nodes absent from the map are skipped silently.
     * Filtered sets are new, but without upOnly the input sets themselves go into the result.
     */
    public static HashMap<String, Set<NetworkInfo>> getNetworksOnNodes(HashMap<String, Set<NetworkInfo>> nodeNetworksMap, String[] nodeList, boolean upOnly) {
        HashMap<String, Set<NetworkInfo>> nodeNetworksMapToBeReturned = new HashMap<String, Set<NetworkInfo>>();
        if (!NetworkUtility.isNetworksMapGood(nodeNetworksMap)) {
            return nodeNetworksMapToBeReturned;
        }
        Set<NetworkInfo> networks;
        for (String node : nodeList) {
            if (nodeNetworksMap.containsKey(node)) {
                networks = nodeNetworksMap.get(node);
                if (NetworkUtility.isNetworksSetGood(networks)) {
                	if(upOnly){
	                    networks = getNetworksWithStatusUp(networks);
	                    if(NetworkUtility.isNetworksSetGood(networks)) {
	                        nodeNetworksMapToBeReturned.put(node, networks);                       
	                    }
                	}
                	else {
                		  nodeNetworksMapToBeReturned.put(node, networks);   
                	}
                }
            }
        }
        return nodeNetworksMapToBeReturned;
    }

    /**
     * Builds a new set holding the same NetworkInfo objects, so later in-place changes still
     * affect the members of the source set.
     */
    public static Set<NetworkInfo> getNetworksWithStatusUp(Set<NetworkInfo> networks) {
        Set<NetworkInfo> upNetworks = new HashSet<>();
        for (NetworkInfo network : networks) {
            // status 22 means the address is UP
            if (network.getStatus() == 22) {
                upNetworks.add(network);
            }
        }
        return upNetworks;
    }
    
    /**
     * Groups networks by node name. The distinct keys come from a case-sensitive set, but
     * membership is compared ignoring case. So n1 and N1 become two keys, and each holds the
     * networks of both spellings.
     */
    public static HashMap<String, Set<NetworkInfo>> getNodeNetworksMap(Set<NetworkInfo> networks) {
        HashMap<String, Set<NetworkInfo>> matchingNetworksMap = new HashMap<>();
        Set<String> nodes = new HashSet<>();
        for (NetworkInfo network : networks) {
            nodes.add(network.getNodeName());
        }
        for (String node : nodes) {
            Set<NetworkInfo> networksOnThisNode = new HashSet<>();
            for (NetworkInfo network : networks) {
                if (node.equalsIgnoreCase(network.getNodeName())) {
                    networksOnThisNode.add(network);
                }
            }
            matchingNetworksMap.put(node, networksOnThisNode);
        }
        return matchingNetworksMap;
    }    
    
    /**
     * Every key of the input map gets an entry, possibly an empty set. Each node's set must be
     * non-null, because the single-node form iterates it.
     */
    public static HashMap<String,Set<NetworkInfo>> getNetworksBySubnet(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,String subnet){
        HashMap<String,Set<NetworkInfo>> matchingNetworksMap = new HashMap<String,Set<NetworkInfo>>();
        for(String node:nodeNetworksMap.keySet()) {
            matchingNetworksMap.put(node,getNetworksBySubnet(nodeNetworksMap,subnet,node));
        }
        return matchingNetworksMap;
    }
    
    /**
     * Matching uses NetworkUtility.checkSameIPAddresses on the subnet strings, not plain string
     * equality. The node must be a key of the map, because its set is iterated without a null
     * check.
     */
    public static Set<NetworkInfo> getNetworksBySubnet(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,String subnet,String node){
        
        Set<NetworkInfo> matchingNetworks = new HashSet<NetworkInfo>();       
        Set<NetworkInfo> networks = nodeNetworksMap.get(node);      
        for(NetworkInfo networkInfo:networks) {
            if(NetworkUtility.checkSameIPAddresses(subnet,networkInfo.getSubnetAsString())) {
                matchingNetworks.add(networkInfo);
            }
        }
        return matchingNetworks;
    }

    /**
     * Unlike the all-nodes form, the keys come from nodeList, so every listed node must be present
     * in the map.
     */
    public static HashMap<String,Set<NetworkInfo>> getNetworksBySubnet(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,String subnet,String[] nodeList){
        HashMap<String,Set<NetworkInfo>> matchingNetworksMap = new HashMap<String,Set<NetworkInfo>>();
        for(String node:nodeList) {
            matchingNetworksMap.put(node,getNetworksBySubnet(nodeNetworksMap,subnet,node));
        }
        return matchingNetworksMap;
    }

    public static HashMap<String,Set<NetworkInfo>> getSubnetNetworksMap(HashMap<String,Set<NetworkInfo>> nodeNetworksMap, ResultSet resultSet) { 
        HashMap<String,Set<NetworkInfo>> matchingNetworksMap = new HashMap<String,Set<NetworkInfo>>();  
        if(!NetworkUtility.isNetworksMapGood(nodeNetworksMap)) {
            return matchingNetworksMap;
        }
        Set<String> subnets = new HashSet<String>();
        for(String node:nodeNetworksMap.keySet()) {
            for(NetworkInfo network: nodeNetworksMap.get(node)) {
            	subnets.add(network.getSubnetAsString());
            }
        }
        for(String subnet:subnets) {
            Set<NetworkInfo> matchingNetworks = new HashSet<NetworkInfo>();
            for(String node:nodeNetworksMap.keySet()){
                matchingNetworks.addAll(getNetworksBySubnet(nodeNetworksMap, subnet, node));
            }
            matchingNetworksMap.put(subnet, matchingNetworks);
        }
        if(!NetworkUtility.isNetworksMapGood(matchingNetworksMap)) {
            String errorMessage = s_msgBundle.getMessage("6005", true);
            ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet, nodeNetworksMap.keySet().toArray(new String[0]), false, false);            
        }
        return matchingNetworksMap;
    }

    /**
     * Groups in a single pass by exact subnet string. Unlike the map form, it does not use address
     * comparison and records nothing on the result set.
     */
    public static HashMap<String, Set<NetworkInfo>> getSubnetNetworksMap(Set<NetworkInfo> networks) {
        HashMap<String, Set<NetworkInfo>> matchingNetworksMap = new HashMap<String, Set<NetworkInfo>>();
        for(NetworkInfo network: networks) {
            String subnet = network.getSubnetAsString();
            Set<NetworkInfo> matchingNetworks = new HashSet<NetworkInfo>();
            if (matchingNetworksMap.containsKey(subnet)) {
                matchingNetworks = matchingNetworksMap.get(subnet);
            }
            matchingNetworks.add(network);
            matchingNetworksMap.put(subnet, matchingNetworks);
        }
        return matchingNetworksMap;
    }

    /**
     * The three lists come from the same unchanged set, so index i of each list describes the same
     * cluster network. For each cluster network, the matching networks on the listed nodes get
     * that network's type set in place. The results for all cluster networks are then unioned per
     * node, and a node that matches none of them has no key.
     */
    public static HashMap<String,Set<NetworkInfo>> getMatchingNodeNetworksMapOnNodes(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,Set<NetworkInfo> networks,String[] nodeList) {
        HashMap<String,Set<NetworkInfo>> nodeNetworksMapToBeReturned = new HashMap<String,Set<NetworkInfo>>();
        List<String> networkNames = getClusterNetworkNames(networks);
        List<String> subnets = getClusterNetworkSubnets(networks);
        List<Integer> networkTypes = getClusterNetworkTypes(networks);        
        for(int i=0; i< networkNames.size(); i++) {
            String subnet = subnets.get(i);
            HashMap<String,Set<NetworkInfo>> tempNetworksMapToBeReturned = new HashMap<String, Set<NetworkInfo>>();
            Trace.out("Finding matching networks for network name " + networkNames.get(i));
            // A cluster network without a subnet is matched by interface name alone.
            if(VerificationUtil.isStringGood(subnet)) {
                Trace.out("Finding matching networks for subnet " + subnets.get(i));
                tempNetworksMapToBeReturned = getNetworksBySubnetAndName(nodeNetworksMap,nodeList,subnets.get(i),networkNames.get(i));
            } else {
                tempNetworksMapToBeReturned = getNetworksBySubnetAndName(nodeNetworksMap,nodeList,null,networkNames.get(i));
            }         
            if(NetworkUtility.isNetworksMapGood(tempNetworksMapToBeReturned)) {
                Trace.out("Found matching networks.");
                tempNetworksMapToBeReturned = updateNetworkType(tempNetworksMapToBeReturned,networkTypes.get(i));
            }
            for(String node:tempNetworksMapToBeReturned.keySet()) {
                if(nodeNetworksMapToBeReturned.containsKey(node)) {
                        // Merging into the existing set keeps matches from earlier cluster
                        // networks. For example, eth0 matched for a PUBLIC entry and eth1 for a
                        // PRIVATE entry on the same node end up in one set.
                        Set<NetworkInfo> updatedValues = nodeNetworksMapToBeReturned.get(node);
                        updatedValues.addAll(tempNetworksMapToBeReturned.get(node));
                        nodeNetworksMapToBeReturned.put(node,updatedValues);
                } else {
                        nodeNetworksMapToBeReturned.put(node, tempNetworksMapToBeReturned.get(node));
                }
            }
        }
        return nodeNetworksMapToBeReturned;
    }

    /**
     * Single-node form of the matching above. When the given map is not good, it discovers the
     * node itself, which may create the singleton; if that also fails, an empty set is returned.
     * The matching networks are the discovered objects, with their type overwritten in place.
     */
    public static Set<NetworkInfo> getMatchingNetworksOnNode(HashMap<String, Set<NetworkInfo>> nodeNetworksMap, Set<NetworkInfo> networks, String node, ResultSet resultSet) {
        Set<NetworkInfo> nodeNetworksToBeReturned = new HashSet<>();
        if(!NetworkUtility.isNetworksMapGood(nodeNetworksMap)) {
            nodeNetworksMap = getNodeNetworksMap(new String[]{node}, resultSet);
        }
        if(!NetworkUtility.isNetworksMapGood(nodeNetworksMap)) {
            Trace.out("Node-Networks is empty for this node " + node);
            return nodeNetworksToBeReturned;
        }
        List<String> networkNames = getClusterNetworkNames(networks);
        List<String> subnets = getClusterNetworkSubnets(networks);
        List<Integer> networkTypes = getClusterNetworkTypes(networks);
        for(int i=0; i < networkNames.size(); i++) {
        	Set<NetworkInfo> matchingNetworksForInterface = new HashSet<>();
            String subnet = subnets.get(i);
            if(VerificationUtil.isStringGood(subnet)) {
                matchingNetworksForInterface.addAll(getNetworksBySubnetAndName(nodeNetworksMap, node, subnets.get(i), networkNames.get(i)));
            
            } else {
                matchingNetworksForInterface.addAll(getNetworksBySubnetAndName(nodeNetworksMap, node, null, networkNames.get(i)));
            }         
            if(NetworkUtility.isNetworksSetGood(matchingNetworksForInterface)) {
                VerificationUtil.traceAndLog("Found matching networks for the interface " + networkNames.get(i));
                VerificationUtil.traceAndLog("Updating the network type to " + networkTypes.get(i));
                matchingNetworksForInterface = updateNetworkType(matchingNetworksForInterface, networkTypes.get(i));
                nodeNetworksToBeReturned.addAll(matchingNetworksForInterface);
            } else {
                Trace.out("No matching networks for the interface " + networkNames.get(i));
            }            
        }
        return nodeNetworksToBeReturned;
    }

    /**
     * Sets the type on the existing NetworkInfo objects and returns new collections holding them,
     * so the networks in the input map change as well.
     */
    public static HashMap<String, Set<NetworkInfo>> updateNetworkType(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,int networkType) {
        HashMap<String, Set<NetworkInfo>> updatedNodeNetworksMap = new HashMap<>();
        for (String node : nodeNetworksMap.keySet()) {
            Set<NetworkInfo> networks = new HashSet<>();
            for (NetworkInfo network : nodeNetworksMap.get(node)) {
                network.setNetworkType(networkType);
                networks.add(network);
            }
            updatedNodeNetworksMap.put(node, networks);
        }
        return updatedNodeNetworksMap;
    }
    public static Set<NetworkInfo> updateNetworkType(Set<NetworkInfo> nodeNetworks,int networkType) {
        Set<NetworkInfo> updatedNodeNetworks = new HashSet<>();
        for (NetworkInfo network : nodeNetworks) {
                network.setNetworkType(networkType);
                updatedNodeNetworks.add(network);
        }
        return updatedNodeNetworks;
    }
    /**
     * Returns networks on the node whose interface name fits networkName and, when a subnet is
     * given, whose subnet matches by address comparison. In networkName, * matches any run of
     * characters. With a subnet but no name, the pattern becomes *, so every interface is
     * considered; with neither, nothing matches.
     */
    public static Set<NetworkInfo> getNetworksBySubnetAndName(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,String node,String subnet,String networkName){        
        Set<NetworkInfo> matchingNetworks = new HashSet<NetworkInfo>();
        if(!NetworkUtility.isNetworksMapGood(nodeNetworksMap)) {
            Trace.out("Node-networks map is empty");
            return matchingNetworks;
        }
        Set<NetworkInfo> networks = nodeNetworksMap.get(node);
        if(!NetworkUtility.isNetworksSetGood(networks)) {
            Trace.out("There are no matching networks for the node " + node);
            return matchingNetworks;
        }
        if(VerificationUtil.isStringGood(networkName) || VerificationUtil.isStringGood(subnet)) {
            String regexp;
            if(!VerificationUtil.isStringGood(networkName) && VerificationUtil.isStringGood(subnet)) {
                networkName = "*";
            }          
            // Example: eth* becomes eth(.*), which matches eth0 and eth1 in full. Other regex
            // characters in the name keep their regex meaning.
            regexp = networkName.replaceAll("\\*", "(.*)");
            Pattern p = Pattern.compile(regexp);
            for(NetworkInfo network: networks) {
                String ifName = network.getInterfaceName();
                if(p.matcher(ifName).matches()) {
                    // The matched name replaces networkName, so the equality test below passes for
                    // this network. A later network that does not fit the pattern still passes if
                    // its name equals the last matched name, ignoring case.
                    networkName = ifName;
                }
                if(network.getInterfaceName().equalsIgnoreCase(networkName)) {
                    if(VerificationUtil.isStringGood(subnet)){
                        if(NetworkUtility.checkSameIPAddresses(subnet,network.getSubnetAsString())) {
                                matchingNetworks.add(network);
                        }
                    } else {
                        matchingNetworks.add(network);
                    }
                }
            }
        }
        return matchingNetworks;
    }
    
    /**
     * Only nodes with at least one match get a key, and each value is a fresh copy of the matching
     * set.
     */
    public static HashMap<String,Set<NetworkInfo>> getNetworksBySubnetAndName(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,String[] nodeList,String subnet,String networkName){        
        HashMap<String,Set<NetworkInfo>> nodeNetworksMapToBeReturned = new HashMap<String,Set<NetworkInfo>>();
        if(!NetworkUtility.isNetworksMapGood(nodeNetworksMap)) {
            return nodeNetworksMapToBeReturned;
        }
        for(String node:nodeList) {
            Set<NetworkInfo> networks = new HashSet<NetworkInfo>();
            Set<NetworkInfo> matchingNetworks = getNetworksBySubnetAndName(nodeNetworksMap, node, subnet, networkName);
            if(NetworkUtility.isNetworksSetGood(matchingNetworks)) {
                networks.addAll(matchingNetworks);
                nodeNetworksMapToBeReturned.put(node, networks);
            }
        }
        return nodeNetworksMapToBeReturned;
    }

    /**
     * NetworkUtility turns the type name into a NetworkType before filtering.
     */
    public static Set<NetworkInfo> getNetworksByType(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,String netType,String node) {
        return getNetworksByType(nodeNetworksMap, NetworkUtility.getNetworkTypeFromString(netType), node);
    }
    
    /**
     * The type test is delegated to NetworkUtility.isSameType on the numeric values. The node must
     * be present in the map, because its set is iterated directly.
     */
    public static Set<NetworkInfo> getNetworksByType(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,NetworkType netType,String node) {
        Set<NetworkInfo> matchingNetworks = new HashSet<NetworkInfo>();
        Set<NetworkInfo> networks = nodeNetworksMap.get(node);
        for(NetworkInfo networkInfo:networks) {
            if(NetworkUtility.isSameType(netType.getValue(), networkInfo.getNetworkType())) {
                matchingNetworks.add(networkInfo);
            }
        }
        return matchingNetworks;
    }
    
    public static HashMap<String,Set<NetworkInfo>> getNetworksByType(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,String netType) {
        return getNetworksByType(nodeNetworksMap, NetworkUtility.getNetworkTypeFromString(netType));
    }
    
    /**
     * Every node key is kept, with an empty set when no network on it has the type.
     */
    public static HashMap<String,Set<NetworkInfo>> getNetworksByType(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,NetworkType netType) {   
        HashMap<String,Set<NetworkInfo>> nodeNetworksMapToBeReturned = new HashMap<String,Set<NetworkInfo>>();        
        for(String node:nodeNetworksMap.keySet()) {
            Set<NetworkInfo> networksOnNode = new HashSet<NetworkInfo>();
            networksOnNode.addAll(getNetworksByType(nodeNetworksMap, netType, node));
            nodeNetworksMapToBeReturned.put(node,networksOnNode);
        }
        return nodeNetworksMapToBeReturned;
    }
    
    public static HashMap<String,Set<NetworkInfo>> getNetworksByType(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,String netType,String[] nodeList) {
        return getNetworksByType(nodeNetworksMap, NetworkUtility.getNetworkTypeFromString(netType), nodeList);
    }
    
    /**
     * The keys come from nodeList, so every listed node must be in the map.
     */
    public static HashMap<String,Set<NetworkInfo>> getNetworksByType(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,NetworkType netType,String[] nodeList) {   
        HashMap<String,Set<NetworkInfo>> nodeNetworksMapToBeReturned = new HashMap<String,Set<NetworkInfo>>();        
        for(String node:nodeList) {
            Set<NetworkInfo> networksOnNode = new HashSet<NetworkInfo>();
            networksOnNode.addAll(getNetworksByType(nodeNetworksMap, netType, node));
            nodeNetworksMapToBeReturned.put(node,networksOnNode);
        }
        return nodeNetworksMapToBeReturned;
    }
    
    /**
     * The name comparison here is exact and case-sensitive, with no wildcard, unlike
     * getNetworksBySubnetAndName.
     */
    public static Set<NetworkInfo> getNetworksByTypeAndName(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,NetworkType netType,String networkName,String node) {
        Set<NetworkInfo> matchingNetworks = new HashSet<NetworkInfo>();
        Set<NetworkInfo> networks = nodeNetworksMap.get(node);
        for(NetworkInfo network:networks) {
            if(network.getInterfaceName().equals(networkName) && NetworkUtility.isSameType(netType.getValue(), network.getNetworkType())) {
                matchingNetworks.add(network);
            }
        }
        return matchingNetworks;      
    } 
    
    public static HashMap<String,Set<NetworkInfo>> getNetworksByTypeAndName(HashMap<String,Set<NetworkInfo>> nodeNetworksMap,NetworkType netType,String networkName,String[] nodeList) {
        HashMap<String,Set<NetworkInfo>> nodeNetworksMapToBeReturned = new HashMap<String,Set<NetworkInfo>>();
        for(String node:nodeList) {
            Set<NetworkInfo> networksOnNode = new HashSet<NetworkInfo>();
            networksOnNode.addAll(getNetworksByTypeAndName(nodeNetworksMap, netType,networkName,node));
            nodeNetworksMapToBeReturned.put(node,networksOnNode);
        }
        return nodeNetworksMapToBeReturned;
    }
        
    /**
     * Strips a logical-interface suffix from every name in place and returns new collections over
     * the same objects.
     */
    public static HashMap<String,Set<NetworkInfo>> removeLogicalInterfaceSyntax(HashMap<String,Set<NetworkInfo>> networksMap) {
            HashMap<String, Set<NetworkInfo>> modifiedNetworksMap = new HashMap<String, Set<NetworkInfo>>();
            for(String key: networksMap.keySet()) {
                modifiedNetworksMap.put(key, removeLogicalInterfaceSyntax(networksMap.get(key)));
            }
            return modifiedNetworksMap;
    }
    
    public static Set<NetworkInfo> removeLogicalInterfaceSyntax(Set<NetworkInfo> networks) {
            Set<NetworkInfo> modifiedNetworks = new HashSet<NetworkInfo>();
            for(NetworkInfo network: networks) {
                int index;
                // Example: eth0:1 becomes eth0. Names without a colon are left unchanged.
                if(-1 != (index = network.getInterfaceName().indexOf(':'))) {
                    network.setInterfaceName(network.getInterfaceName().substring(0, index));
                }
                modifiedNetworks.add(network);
            }
            return modifiedNetworks;
    }

    /**
     * Any CVUException from reading the variable is recorded against the node and rethrown as
     * NetworkException. An empty result is only logged, not thrown.
     */
    public static Set<NetworkInfo> getClusterNetworksPreCrsInstall(String node, ResultSet resultSet) throws NetworkException, NodelistNotFoundException {
        /*
         * Reads the cluster networks from the interconnect list CVU variable,
         * for use before CRS is installed.
         */
        Set<NetworkInfo> networks = new HashSet<>();
        try {
            networks = getClusterNetworksFromCVUVariable(resultSet);
        } catch (CVUException cvuEx) {
            String errorMessage = cvuEx.getMessage();
            Trace.out("Exception occured while getting network information");
            ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet,
                                                          new String[]{node}, true, false);
            throw new NetworkException(errorMessage);            
        }
        if(!NetworkUtility.isNetworksSetGood(networks)) {
            VerificationUtil.traceAndLogError("Failed to retrieve the list of network networks and subnets");
        }
        return networks;
    }

    /**
     * Caches the local node's cluster networks on the first call. clearCache empties the cache,
     * and a null result is looked up again on the next call.
     */
    public static Set<NetworkInfo> getClusterNetworks(ResultSet resultSet) throws
      NodelistNotFoundException,CVUException,NetworkException{
        if(m_localNodeClusterNetworks == null) {
            m_localNodeClusterNetworks = getClusterNetworks(VerificationUtil.getLocalNode(),resultSet);
        }
        return m_localNodeClusterNetworks;
    }
    
    public static Set<NetworkInfo> getClusterNetworks(String node, ResultSet resultSet) {
        /*
         * Picks the cluster network configuration from the command line network list in CLI mode,
         * otherwise from the interconnect list CVU variable, and if that gives no valid networks,
         * from oifcfg when CRS is configured and running.
         * null is returned if obtaining the networks from oifcfg fails.
         */
        Set<NetworkInfo> clusterNetworks = new HashSet<>();
        // The command line list wins only in CLI mode. Its result, including null on a parse
        // error, is returned without trying the other sources.
        if(VerificationUtil.isCLIMode() && CVUVariables.getValue(CVUVariableConstants.NETWORK_LIST) != null) {
                String argInterfaceList = CVUVariables.getValue(CVUVariableConstants.NETWORK_LIST);
                return getClusterNetworksFromPMArgument(argInterfaceList,node,resultSet);
        }

        //Check for cluster networks variable.
        try {
            // A CVUException here, such as one for an unset variable, is only traced, so the
            // oifcfg fallback can still run.
            clusterNetworks = getClusterNetworksFromCVUVariable(resultSet);
            if(NetworkUtility.isNetworksSetGood(clusterNetworks)) {
                    return clusterNetworks;
            }
        } catch(CVUException cvuEx) {
            Trace.out("Exception occured while getting network information"+ cvuEx.getMessage());
        }
        String crsHome = VerificationUtil.getCRSHome();
        boolean isCRSRunning = false;
        // CRS is treated as not running when no CRS home is set or when the running check throws
        // InstallException.
        if(VerificationUtil.isStringGood(crsHome)) {
           try{         
             ClusterwareInfo clustInfo = new ClusterwareInfo();
             isCRSRunning = clustInfo.isCRSRunning(crsHome);
          }
          catch(InstallException e){
             Trace.out("Install exception occurred while check CRS running state " + e.getMessage());
          }
        }
        Trace.out("CRS stack running state was :" + isCRSRunning);

        // oifcfg is consulted only when CRS is configured, its stack is running, and the
        // environment is not OPC. A failure there records the error against the node and returns
        // null.
        if (VerificationUtil.isCRSConfigured() && 
            isCRSRunning && !VerificationUtil.isOPC()) {
            try {
                
                clusterNetworks = getClusterNetworksFromOifcfg(resultSet);
                return clusterNetworks;
            } catch(CVUException cvuEx) {
                String errorMessage = cvuEx.getMessage();
                Trace.out("Exception occured while getting network information");
                ResultSet.updateResultSetWithErrorDescription(errorMessage, 
                                                              resultSet, 
                                                              new String[] { 
                                                              node }, 
                                                              true, true);
                return null;
            }
        }

        // Reached when no source applied. The possibly empty set from the variable step is
        // returned after logging.
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            VerificationUtil.traceAndLogError(
                                              "Failed to retrieve the list of networks and subnets");
        }
        
        return clusterNetworks;
    }

    /**
     * Reads the cluster interfaces from oifcfg under the CRS home bin directory, using the active
     * CRS version, and fills in missing masks from oifcfg's interface listing. Each entry becomes
     * a NetworkInfo, and the details are then completed from the local node's UP networks. Throws
     * CVUException when no CRS home is set (5301), when oifcfg lists nothing (7615), or when no
     * good network results (13201). In OPC it returns an empty set without running anything.
     */
    public  static Set<NetworkInfo> getClusterNetworksFromOifcfg (ResultSet resultSet) throws CVUException{
        // Get the list of cluster interfaces, its subnet and its subnet mask
        // using OifcfgUtil.
        Trace.out("trying to get CRS Home..");
        Set<NetworkInfo> clusterNetworks = new HashSet<>();
       
        // no need to execute oifcfg in opc
        if (VerificationUtil.isOPC())
            return clusterNetworks;
         
        String crsHome = VerificationUtil.getCRSHome();
        if (crsHome == null) {
            Trace.out("CRSHOME is null");
            throw new CVUException(s_msgBundle, "5301");
        }
        String oifcfgLoc = crsHome+FSEP+"bin";
        Trace.out("OIFCFG loc:"+oifcfgLoc);
        Version crsVer = VerificationUtil.getCRSActiveVersionObj();
        Trace.out("Acrive CRS version is " + crsVer);
        List<OIFCFGResult> oifcfgList = null;
        try {
            oifcfgList = new ClusterwareInfo().listClusterInterfaces(oifcfgLoc,crsVer);
            if (oifcfgList != null && !oifcfgList.isEmpty()) {
                oifcfgList =updateNetMaskFromOifcfg(oifcfgList,oifcfgLoc,crsVer);
            }           
        } catch (InstallException ie) {
            Trace.out("INSTALLEXCEPTION: occured while getting cluster network info. message"+ ie.getMessage());
            // InstallException and IPAddressException are both rethrown wrapped in CVUException,
            // so callers handle a single exception type.
            throw new CVUException(ie);
        } catch (IPAddressException ioException) {
            Trace.out("IPAddressException: occured while getting cluster network info. message"+ ioException.getMessage());
            throw new CVUException(ioException);
        }
        if (oifcfgList.size() == 0) {
            Trace.out("OIFCFG list is EMPTY");
            String oifcfg = oifcfgLoc + FSEP + OIFCFGUtil.OIFCFGUTL;
            throw new CVUException(s_msgBundle, "7615", oifcfg, crsHome);
        }
        if (oifcfgList.size() > 0) {
          Trace.out("Network details from OIFCFG: ");
        }
        
        for (OIFCFGResult oifcfgRes:oifcfgList) {
            // parse the oifcfg result
            NetworkInfo network = new NetworkInfo();
            network.setInterfaceName(oifcfgRes.getInterfaceName());
            network.setSubnet(oifcfgRes.getSubnet());
            network.setNetworkType(oifcfgRes.getInterfaceType());
            // A null scope is treated as empty. The interface counts as global only when the
            // trimmed scope equals global in any case.
            String scope = oifcfgRes.getNodeScope();
            scope = (scope==null) ? "" : scope.trim();
            network.setIfNameGlobalLogicalInterface(
                    scope.equalsIgnoreCase("global"));
            network.setInterfaceScope(scope);
                Trace.out("ifName="+ network.getInterfaceName()+ ",subnet="+ network.getSubnetAsString()+ ",netType="+ network.getNetworkType()+ ",isIfNameGlobals="+ network.isIfNameGlobalLogicalInterface()
            + ", Scope=" + network.getInterfaceScope());
                clusterNetworks.add(network);
            }
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            VerificationUtil.traceAndLogError("Failed to retrieve the list of network networks and subnets");
            String[] args = {"error-empty-or-null-interconnect-list-1"};
            throw new CVUException(s_gMsgBundle.getMessage("13201", true, args));
        }
        // fill in missing details such as the subnet mask from the networks discovered on the local node
        clusterNetworks = getMissingNetworksDetailsForClusterNetworks(clusterNetworks, resultSet);
        return clusterNetworks;
    }
    
    public static List<OIFCFGResult> updateNetMaskFromOifcfg(List<OIFCFGResult> getIfResult,String oifcfgLoc,
                                                       Version version)throws InstallException,
                                                                            IPAddressException {
        List<OIFCFGResult> ifListResult = null;
        List<OIFCFGResult> updatedIfListResult = new ArrayList<>();
        ifListResult = new ClusterwareInfo().listInterfaces(oifcfgLoc);
        for (OIFCFGResult getIfRes:getIfResult) {
            if (getIfRes.getSubnetMask() == null ||
                !VerificationUtil.isStringGood(getIfRes.getSubnetMask().getHostAddress())) {
                String interfaceName = getIfRes.getInterfaceName();
                for (OIFCFGResult ifListRes:ifListResult) {
                    if (ifListRes.getInterfaceName().equals(interfaceName) &&
                        IPAddressUtil.sameIPAddresses(ifListRes.getSubnet().getHostAddress(), getIfRes.getSubnet().getHostAddress())) {
                        // The entry object itself is modified before it is added.
                        getIfRes.setSubnetMask(ifListRes.getSubnetMask(), 
                                                    ifListRes.getSubnetMaskPrefix());
                        updatedIfListResult.add(getIfRes);
                        break;
                    }   
                }              
            } else {
                updatedIfListResult.add(getIfRes);
            }
        }
        return updatedIfListResult;
    }
    
    /**
     * Lists every interface oifcfg reports for the node, unlike getClusterNetworksFromOifcfg,
     * which lists only the configured cluster interfaces. Masks are not filled and no local-node
     * completion runs. Throws CVUException for a missing CRS home or an empty listing; an empty
     * result after conversion is only logged.
     */
    public  static Set<NetworkInfo> getAllNetworksFromOifcfg (String node) throws CVUException,
    NodelistNotFoundException,NetworkException{
 // Get the list of interfaces on the node, with their subnets,
 // using OifcfgUtil.
        Trace.out("trying to get CRS Home..");
        String crsHome = VerificationUtil.getCRSHome(); 
        if (crsHome == null) {
            Trace.out("CRSHOME is null");
            throw new CVUException(s_msgBundle, "5301");            
        }
        String oifcfgLoc = crsHome+FSEP+"bin";
        Trace.out("OIFCFG loc:"+oifcfgLoc);
     
        List<OIFCFGResult> oifcfgList = null;
        try {
            
            oifcfgList = new ClusterwareInfo().listInterfaces(node,oifcfgLoc);
        } catch (InstallException ie) {
            Trace.out("INSTALLEXCEPTION: occured while getting network info. message"+ ie.getMessage());
            throw new CVUException(ie);
        }
        
        if (oifcfgList.size() == 0) {
            Trace.out("OIFCFG list is EMPTY");
            String oifcfg = oifcfgLoc + FSEP + OIFCFGUtil.OIFCFGUTL;
            throw new CVUException(s_msgBundle, "7615", oifcfg, crsHome);
        }
        Set<NetworkInfo> networksOnTheNode = new HashSet<>();
        if (oifcfgList.size() > 0) {
          Trace.out("Network details from OIFCFG: ");
        }
        
        for (OIFCFGResult oifcfgRes:oifcfgList) {
            // parse the oifcfg result
            NetworkInfo network = new NetworkInfo();
            network.setInterfaceName(oifcfgRes.getInterfaceName());
            network.setSubnet(oifcfgRes.getSubnet());
            network.setNetworkType(oifcfgRes.getInterfaceType());
            String scope = oifcfgRes.getNodeScope();
            scope = (scope==null) ? "" : scope.trim();
            network.setIfNameGlobalLogicalInterface(
                    scope.equalsIgnoreCase("global"));
            network.setInterfaceScope(scope);
                Trace.out("ifName="+ network.getInterfaceName()+ ",subnet="+ network.getSubnetAsString()+ ",netType="+ network.getNetworkType()+ ",isIfNameGlobals="+ network.isIfNameGlobalLogicalInterface()
            + ", Scope=" + network.getInterfaceScope());
            networksOnTheNode.add(network);
            }
        if(!NetworkUtility.isNetworksSetGood(networksOnTheNode)) {
            Trace.out("This should not happen");
            VerificationUtil.traceAndLogError("Failed to retrieve the list of networks and subnets on the node " + node + "from oifcfg result");
        }
        return networksOnTheNode;
    }

    /**
     * Parses the command line network list. Entries are separated by slashes and take the form
     * name, name:subnet or name:subnet:types, with the name optionally in double quotes and the
     * types comma separated from PUBLIC, CLUSTER_INTERCONNECT and ASM. Each entry is written into
     * an interconnect list string, which is stored in INTERCONNECT_LIST and then parsed. Most
     * syntax errors record 11051 or 11052 against the node and return null at once; an unknown
     * type records 11053 and parsing goes on.
     */
    public static Set<NetworkInfo> getClusterNetworksFromPMArgument(String arg, String node, ResultSet resultSet) {
        // extract Network names and their subnet information
        /*
          An interface name may be given without subnet information; the subnet is then
          derived from oifcfg or from the interfaces discovered on the node.
         */
        String[] networkNames = arg.split("/");
        StringBuilder sbInterConnectList = new StringBuilder();
        for (String networkName : networkNames) {
            Trace.out("start processing NetworkInfo="+networkName);
            String iName = null;
            String subnetId = null;
            String subnetIdType = null;
            int start =0;
            int end =0;
            networkName = networkName.trim();
            if (!VerificationUtil.isStringGood(networkName)) {
                Trace.out("Interface name is empty");
                String errorMessage = new CVUException(s_gMsgBundle, "11051", arg).getMessage();
                ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet,new String[] {node}, true, true);
                return null;
            }
            boolean bSubnetId = false;
            boolean bSubnetType = false;
            if (networkName.charAt(0) == '"') {
                start = 1;
                end = networkName.indexOf('"', 1);
                if (end == -1) {
                    Trace.out("interface name is not enclosed with in double quotes properly in:" + networkName);
                    String errorMessage = new CVUException(s_gMsgBundle, "11052").getMessage();
                    ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet,new String[] {node}, true, true);
                    return null;
                }
                iName = networkName.substring(start,end);
                if (networkName.length()>end+1) {//interface:subnetid
                    if (networkName.charAt(end+1)!=':') {//for interface name not followed by ':'
                        Trace.out("interface name is not seperated by a ':' in NetworkInfo:"+networkName);
                        String errorMessage = new CVUException(s_gMsgBundle, "11051",arg).getMessage();
                        ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet,new String[] {node}, true, true);
                        return null;
                    } 
                    bSubnetId = true;
                    end++;
                }
            }
            else {
                start = 0;
                end = networkName.indexOf(':');
                if (end==-1) {//no interface: subnet ID
                    iName =  networkName;
                } else {
                    iName = networkName.substring(start,end);
                    bSubnetId = true;
                }
            }
            Trace.out("Interface name '"+ iName+"' is extracted from "+ networkName);
            if (bSubnetId) { //check subnet id
                //check subnet id:subnet idtype
                start = end +1;//+1 to skip past the :
                end = networkName.lastIndexOf(":");
                if (end+1==start) {
                    subnetId = networkName.substring(start,networkName.length());
                    Trace.out("subnet id = '"+subnetId+"' is extracted from NetworkInfo:"+networkName);
                } else if (end<start) {
                    Trace.out("subnet id is not specified properly. NetworkInfo:"+networkName);
                    String errorMessage = new CVUException(s_gMsgBundle, "11051",arg ).getMessage();
                    ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet,new String[] {node}, true, true);                   
                }
                else  {
                    bSubnetType = true;
                    subnetId = networkName.substring(start,end);
                    // An empty subnet between two colons, as in eth0::PUBLIC, becomes *.
                    if (!VerificationUtil.isStringGood(subnetId)) subnetId="*";
                }
                Trace.out("Subnet ID '"+ subnetId + "' is extracted from "+ networkName);
                if (bSubnetType) {
                    //check subnet id type
                    subnetIdType =  networkName.substring(end + 1);
                    String astrSubnetType[] = subnetIdType.split(",");
                    for (String strSubnetType:astrSubnetType) {
                        if (!"PUBLIC".equalsIgnoreCase(strSubnetType) && 
                            !"CLUSTER_INTERCONNECT".equalsIgnoreCase(strSubnetType)&& !"ASM".equalsIgnoreCase(strSubnetType)){
                            Trace.out("got invalid subnet id type = "+ subnetIdType + "form NetworkInfo="+networkName);
                            String errorMessage = new CVUException(s_gMsgBundle, "11053").getMessage();
                            ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet,new String[] {node}, true, true);                         
                        }
                    }
                    //replace , with  -
                    subnetIdType = subnetIdType.replace(',','-');
                } else {
                    // unknow for interface
                    subnetIdType = "UNKNOWN";
                }
                // appendInterConnectList skips an entry whose subnet already appears in the list,
                // so when two names are given for one subnet, only the first is kept.
                appendInterConnectList(sbInterConnectList, iName, subnetId, subnetIdType);
            }
            else {
                Trace.out("Subnet not found in cluster networks.  Trying to derive from oifcfg");
                boolean foundFromOifCfg = false;
                Set<NetworkInfo> networks = new HashSet<NetworkInfo>(); 
                try {
                    Trace.out("Try getting all networks from oifcfg command");
                    // oifcfg is tried first. An empty oifcfg result without an exception is not
                    // retried elsewhere, so it ends in message 11049 below. Any exception switches
                    // to the UP networks found by discovery on the node, and an empty or null set
                    // from that lookup is returned as it is.
                    networks = getAllNetworksFromOifcfg(node);
                    if(NetworkUtility.isNetworksSetGood(networks)) {
                        foundFromOifCfg = true;
                    }
                } catch (Exception anyException) {
                    Trace.out("Exception thrown.  Subnet could not be derived from oifcfg. msg="+anyException.getMessage());
                    Trace.out("Subnet not found in cluster networks.  Trying to derive from exectask -getIfInfo");
                    networks = getNetworksOnNode(node,true,resultSet);                    
                    if(!NetworkUtility.isNetworksSetGood(networks)) {
                        Trace.out("Could not fetch networks from exectask -getifInfo command");
                        return networks;
                    }
                }            
                // The pattern is built from iName, so the quote characters of a quoted name are
                // not part of the pattern.
                String regexp = iName.replaceAll("\\*", "(.*)");
                Pattern p = Pattern.compile(regexp);
                boolean bSubnetFound = false;
                for(NetworkInfo network : networks) {
                    String ifName = network.getInterfaceName();
                    if(p.matcher(ifName).matches()) {
                        bSubnetFound = true;
                        subnetId = network.getSubnetAsString();
                        // Types are taken from oifcfg only; interfaces found by discovery are
                        // given UNKNOWN.
                        if(!foundFromOifCfg) {
                            subnetIdType= "UNKNOWN";
                        } else {
                            subnetIdType = network.getNetworkTypeAsString();
                        }
                        appendInterConnectList(sbInterConnectList, ifName, subnetId, subnetIdType); 
                    }
                }
                if(!bSubnetFound) {
                    String errorMessage = new CVUException(s_gMsgBundle, "11049", iName, node).getMessage();
                    Trace.out("Failed to locate interface '" + iName + "' on node '" + node + "'");
                    ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet,new String[] {node}, true, true);                  
                    return null;
                }            
            }
        }
        // The variable is set before parsing, so a later getClusterNetworksFromCVUVariable call
        // sees this list even when parsing here fails. A parse failure is recorded and null is
        // returned.
        try {
            CVUVariables.setValue(CVUVariableConstants.INTERCONNECT_LIST,sbInterConnectList.toString());
            return getClusterNetworksFromInterConnectList(sbInterConnectList.toString(),resultSet);
        } catch(CVUException cvuException) {
            String errorMessage = cvuException.getMessage();
            ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet,new String[] {node}, true, true);  
        }
        return null;
        
    }

    /**
     * Reads the INTERCONNECT_LIST variable. An unset variable throws CVUException with message
     * 13201; a set value is parsed as an interconnect list.
     */
    public static Set<NetworkInfo> getClusterNetworksFromCVUVariable(ResultSet resultSet) throws CVUException  {
        String niList = CVUVariables.getValue(CVUVariableConstants.INTERCONNECT_LIST);
        if (niList == null) {
            Trace.out("INTERCONNECT_LIST list is EMPTY");
            String[] args = {"error-empty-or-null-interconnect-list-2"};
            throw new CVUException(s_gMsgBundle.getMessage("13201", true, args));
        }
        return getClusterNetworksFromInterConnectList(niList,resultSet);
    }
    
    /**
     * Parses interconnect list elements of the form "name":subnet:types into global-scope
     * NetworkInfo objects, then fills in mask and other details from the local node. An element
     * without quotes or colons throws 13201. An element whose subnet is not an IP address string
     * gets a warning and is skipped. If no element survives, 11089 is thrown.
     */
    public static Set<NetworkInfo> getClusterNetworksFromInterConnectList(String niList,ResultSet resultSet) 
    throws CVUException{
        Set<NetworkInfo> clusterNetworks = new HashSet<>();
        String strNetTypes = null;
        int netType=0;
        Trace.out("niList '" + niList+"'");
        
        String[] interconnectLst = VerificationUtil.string2strArr(niList);
        for (String interConnectListElement : interconnectLst) {
            NetworkInfo network = new NetworkInfo();
            String ifName = null;
            netType=0;
            Trace.out("Interconnect list element: "+interConnectListElement);
            // start is 0 only when there is no opening quote, because indexOf then returns -1 and
            // one is added.
            int start = interConnectListElement.indexOf('"')+1;
            int end = interConnectListElement.indexOf('"', start);
            if (start==0||end==-1) {
                String[] args = {
                    "error-invalid-interconnect-list-1"};
                throw new CVUException(s_gMsgBundle.getMessage("13201", true, args)) ;
            }
            ifName = interConnectListElement.substring(start,end);
            start=interConnectListElement.indexOf(':') +1; 
            end = interConnectListElement.lastIndexOf(':');
            if (ifName.indexOf(":") != -1) {
              Trace.out("NIC name contains ':', indicating logical interface number."+ifName);
              ifName = ifName.split(":")[0];
              start = interConnectListElement.indexOf(":", start)+1;
            }
            network.setInterfaceName(ifName);
            if (start==0||end ==-1) {
                String[] args = {
                    "error-invalid-interconnect-list-2"};
                throw new CVUException(s_gMsgBundle.getMessage("13201", true, args));
            }
            String subnet = interConnectListElement.substring(start,end);
            if (!IPAddressUtil.isIPAddressString(subnet)) {
                VerificationUtil.traceAndLogWarning("Invalid subnet Id "+ subnet + " found in interconnect list for the interface "+ifName);
                String errorMessage = s_gMsgBundle.getMessage("11087", true,new String[] {subnet,ifName});         
                // resultSet records the warning status 4 for the local node.
                Result result = new Result(errorMessage);
                // This Result object is never added to any set. The warning reaches the caller
                // only through the printed message and the local-node entry.
                result.setStatus(4);
                ReportUtil.printWarning(errorMessage);
                resultSet.addResult(VerificationUtil.getLocalNode(), 4);
                continue;
            }
            
            network.setSubnet(subnet);
            strNetTypes=interConnectListElement.substring(end+1);
            // The types are joined with hyphens and OR-ed together as bits: PUBLIC or PUB gives
            // 0x2; PRIVATE, PVT or CLUSTER_INTERCONNECT gives 0x1; ASM gives 0x80. Example:
            // PUBLIC-ASM gives 0x82.
            String astrNetType[] = strNetTypes.split("-");
            for (String strNetType: astrNetType ){
                Trace.out("Found network Type "+strNetType);
                if ("PUBLIC".equalsIgnoreCase(strNetType) || "PUB".equalsIgnoreCase(strNetType)) {
                    netType |= 0x2;
                    Trace.out("Setting network type PUBLIC "+netType);
                }
                else if ("PVT".equalsIgnoreCase(strNetType)||"PRIVATE".equalsIgnoreCase(strNetType) || 
                         "CLUSTER_INTERCONNECT".equalsIgnoreCase(strNetType)) {
                    netType |= 0x1;
                    Trace.out("Setting network type PRIVATE "+netType);
                } else if ("ASM".equalsIgnoreCase(strNetType)) {
                    netType |= 0x80;
                    Trace.out("Setting network type ASM "+netType);
                } 
                
                // The unknown bit 0x4 is set when no known type has been seen yet, checked after
                // each token. So FOO-PUBLIC gives 0x4 and then 0x6, while PUBLIC-FOO stays 0x2.
                if (netType == 0) { //no known type found so far, assume unknown
                   Trace.out("got strNetType "+strNetType+" for interface "+ifName+" asuming NETTYPE_UNKNOWN");
                   netType = 0x4;
                }
            }
            // Every network from an interconnect list is marked global in scope, whatever its
            // element said.
            network.setIfNameGlobalLogicalInterface(true);
            network.setInterfaceScope("global");
            network.setNetworkType(netType);
            clusterNetworks.add(network);
        }
        if (NetworkUtility.isNetworksSetGood(clusterNetworks)) {
             Trace.out("Found the following interfaces: ");
             for (NetworkInfo network: clusterNetworks) {
                 Trace.out("<Name: " + network.getInterfaceName()+">");
                 Trace.out("<Subnet: " + network.getSubnetAsString()+">");
                 Trace.out("<NetType: " + network.getNetworkTypeAsString()+">");
             Trace.out("<Interface Global Status: " + network.isIfNameGlobalLogicalInterface()+">");
             Trace.out("<Interface Scope: " + network.getInterfaceScope()+">");
             }
            // The completion step gets its own result set. Its failures are merged into the
            // caller's set only when there are any; its successes are not copied.
            ResultSet networkResultSet = new ResultSet();
            clusterNetworks = getMissingNetworksDetailsForClusterNetworks(clusterNetworks, networkResultSet); //info from command line may not have subnet masks
            if(networkResultSet.anyFailure()) {
                resultSet.addResultSetData(networkResultSet);
            }           
             return clusterNetworks;
         } else {
             VerificationUtil.traceAndLogError("Failed to retrieve the list of network networks and subnets from the interconnect list");
             throw new CVUException(s_gMsgBundle, "11089", niList);             
         }
    }
    
    /**
     * Turns any network with the ASM bit into a plain PRIVATE one in place, dropping its other
     * type bits; for example, type 0x82 becomes PRIVATE. Other networks pass unchanged, and an
     * empty input gives an empty set.
     */
    public static Set<NetworkInfo> getClusterNetworksASMAsPrivate(Set<NetworkInfo> clusterNetworks) {
        Set<NetworkInfo> networks = new HashSet<NetworkInfo>();   
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return networks;
        } 
        for(NetworkInfo network: clusterNetworks) {
            if ((network.getNetworkType() & NetworkType.ASM.getValue()) != 0)
            {
                network.setNetworkType(NetworkType.PRIVATE);
                networks.add(network);
            } else {
                networks.add(network);
            }           
        }
        return networks;
    }

    /**
     * A network qualifies when its type shares any bit with netType, so a network of type 0x82 is
     * returned for both PUBLIC and ASM.
     */
    public static Set<NetworkInfo> getClusterNetworksByType(Set<NetworkInfo> clusterNetworks, NetworkType netType) {
        Set<NetworkInfo> networks = new HashSet<NetworkInfo>();   
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return networks;
        } 
        for(NetworkInfo network: clusterNetworks) {
            if ((network.getNetworkType() & netType.getValue()) != 0)
            {
                Trace.out("Found matching network and adding it to the list");
                networks.add(network);
            
            }
        }
        return networks;
    }
    
    /**
     * A network qualifies when its type holds the PRIVATE bit or the ASM bit.
     */
    public static Set<NetworkInfo> getPrivateClusterNetworks(Set<NetworkInfo> clusterNetworks, boolean asmAsPrivate) {
        Set<NetworkInfo> networks = new HashSet<NetworkInfo>();   
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return networks;
        } 
        for(NetworkInfo network: clusterNetworks) {
            if ((network.getNetworkType() & NetworkType.PRIVATE.getValue()) != 0 ||
                (network.getNetworkType() & NetworkType.ASM.getValue()) != 0)
            {
                networks.add(network);
            }
        }
        return networks;
    }
    /**
     * A subnet repeated across networks produces the same entry again, and grouping uses exact
     * string equality.
     */
    public static HashMap<String,Set<NetworkInfo>> getClusterSubnetNetworksMap(Set<NetworkInfo> clusterNetworks) {
        HashMap<String,Set<NetworkInfo>> matchingNetworksMap = new HashMap<String,Set<NetworkInfo>>();
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return matchingNetworksMap;
        }
        List<String> subnets = getClusterNetworkSubnets(clusterNetworks);
        for(String subnet : subnets) {
            matchingNetworksMap.put(subnet, getClusterNetworksBySubnet(clusterNetworks, subnet));
        }
        return matchingNetworksMap;
    }
  
    public static Set<NetworkInfo> getClusterNetworksBySubnet(Set<NetworkInfo> clusterNetworks, String subnet) {
        Set<NetworkInfo> networks = new HashSet<NetworkInfo>();
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return networks;
        }
        for(NetworkInfo network: clusterNetworks) {
                if (network.getSubnetAsString().equals(subnet)) {
                        networks.add(network);
                }
        }
        return networks;
    }

    /**
     * Returns null for an empty set. Otherwise returns a string in the interconnect list form that
     * getClusterNetworksFromInterConnectList reads, with duplicate subnets dropped by
     * appendInterConnectList.
     */
    public static String getClusterInterConnectList(Set<NetworkInfo> clusterNetworks) {
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return null;
        }
        StringBuilder sbInterConnectList = new StringBuilder();
        for (NetworkInfo network: clusterNetworks) {
            appendInterConnectList(sbInterConnectList, network.getInterfaceName(),
                         network.getSubnetAsString(), network.getNetworkTypeAsString());
        }
        return sbInterConnectList.toString();
    }
    
    /**
     * Uses the local node's cluster networks and returns null when that lookup gives null, for
     * example after an oifcfg failure. An empty set yields an empty string.
     */
    public static String getClusterInterConnectList(ResultSet resultSet) throws CVUException,NetworkException,NodelistNotFoundException {
        Set<NetworkInfo> clusterNetworks = new HashSet<>();
        clusterNetworks = getClusterNetworks(VerificationUtil.getLocalNode(),resultSet);
        if(clusterNetworks == null) {
            return null;
        }
        StringBuilder sbInterConnectList = new StringBuilder();
        for (NetworkInfo network: clusterNetworks) {
            appendInterConnectList(sbInterConnectList, network.getInterfaceName(),
                         network.getSubnetAsString(), network.getNetworkTypeAsString());
        }
        return sbInterConnectList.toString();
    }
 
    /**
     * Maps subnet to interface name for three kinds of network: type exactly 1; type 3 (bits 0x1
     * and 0x2 together) in a development environment; and, when asmAsPrivate is set, any type with
     * the ASM bit. A later network on the same subnet replaces the earlier name. Returns null for
     * an empty set.
     */
    public static Hashtable<String, String> getPrivateInterConnectList(Set<NetworkInfo> clusterNetworks,boolean asmAsPrivate) { 
        Hashtable<String,String> subnetInterfaceNameTable = new Hashtable<>();
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return null;
        }
        for (NetworkInfo network: clusterNetworks) {
            if ((network.getNetworkType() == 1) ||
                (Utils.isDevelopmentEnv() && (network.getNetworkType() == 3)) ||
                (asmAsPrivate && (network.getNetworkType() & 0x80) != 0)) {
                subnetInterfaceNameTable.put(network.getSubnetAsString(), network.getInterfaceName());
            }
        }
        return subnetInterfaceNameTable;
    }

    /**
     * These list helpers return null for an empty set, and otherwise one element per network in
     * the set's iteration order. Lists taken from the same unchanged set therefore line up by
     * index.
     */
    public static List<String> getClusterNetworkNames(Set<NetworkInfo> clusterNetworks) {
        List<String> clusterNetworkNames = new ArrayList<String>();
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return null;
        }
        for (NetworkInfo network: clusterNetworks) {
            clusterNetworkNames.add(network.getInterfaceName());
        }
        return clusterNetworkNames;
    }

    /**
     * Node names are deduplicated exactly, so names that differ only in case stay separate.
     */
    public static Set<String> getClusterNetworkNodeNames(Set<NetworkInfo> clusterNetworks) {
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return null;
        }
        Set<String> nodeNames = new HashSet<String>();
        for (NetworkInfo network: clusterNetworks) {
            nodeNames.add(network.getNodeName());
        }
        return nodeNames;
    }
    
    public static List<String> getClusterNetworkSubnets(Set<NetworkInfo> clusterNetworks) {
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return null;
        }
        List<String> clusterNetworkSubnets = new ArrayList<String>();
        for (NetworkInfo network: clusterNetworks) {
            clusterNetworkSubnets.add(network.getSubnetAsString());
        }
        return clusterNetworkSubnets;
    }

    public static List<String> getClusterNetworkSubnetMasks(Set<NetworkInfo> clusterNetworks) {
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return null;
        }
        List<String> clusterNetworkSubnetMasks = new ArrayList<String>();
        for (NetworkInfo network: clusterNetworks) {
            clusterNetworkSubnetMasks.add(network.getSubnetMaskAsString());
        }
        return clusterNetworkSubnetMasks;
    }
    
    /**
     * Unlike the methods around them, this one and getClusterNetworkGlobals are instance methods,
     * so callers need an object such as the one getInstance returns.
     */
    public List<String> getClusterNetworkScopes(Set<NetworkInfo> clusterNetworks) {
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return null;
        }
        List<String> clusterNetworkScopes = new ArrayList<String>();
        for (NetworkInfo network: clusterNetworks) {
            clusterNetworkScopes.add(network.getInterfaceScope());
        }
        return clusterNetworkScopes;
    }
    
    public static List<Integer> getClusterNetworkTypes(Set<NetworkInfo> clusterNetworks) {
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return null;
        }
        List<Integer> clusterNetworkTypes = new ArrayList<Integer>();
        for (NetworkInfo network: clusterNetworks) {
            clusterNetworkTypes.add(network.getNetworkType());
        }
        return clusterNetworkTypes;
    }
  
    /**
     * The list gets a PRIVATE entry for each network with the ASM bit, and only when
     * considerASMAsPrivate is set. Other networks add nothing, so the list is empty when the flag
     * is false.
     */
    public static List<NetworkType> getClusterNetworkTypes(Set<NetworkInfo> clusterNetworks, boolean considerASMAsPrivate) {
          if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
                  return null;
          }
          List<NetworkType> clusterNetworkTypes = new ArrayList<NetworkType>();
          for (NetworkInfo network: clusterNetworks) {
            if(considerASMAsPrivate && (network.getNetworkType() & 0x80) != 0)
                  clusterNetworkTypes.add(NetworkType.PRIVATE);                
          }
          return clusterNetworkTypes;
    }
    
    public List<Boolean> getClusterNetworkGlobals(Set<NetworkInfo> clusterNetworks) {
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return null;
        }
        List<Boolean> clusterNetworkGlobals = new ArrayList<Boolean>();
        for (NetworkInfo network: clusterNetworks) {
            clusterNetworkGlobals.add(network.isIfNameGlobalLogicalInterface());
        }
        return clusterNetworkGlobals;
    }
    
    /**
     * Tests each network's type against the given bits; for example, netType 0x80 finds any
     * network with ASM among its types. Returns false for an empty set.
     */
    public static boolean hasNetworkTypeInClusterNetworks(Set<NetworkInfo> clusterNetworks, int netType) {
        boolean found = false;
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return false;
        }
        for (NetworkInfo network: clusterNetworks) {
            if ((network.getNetworkType() & netType) != 0) {
                found=true;
                break;
            }
        }
        return found;
    }
    
    /**
     * For each cluster network, copies type, mask and scope onto every UP local-node network with
     * a matching name pattern and subnet, changing those discovered objects in place. A cluster
     * network with no match is kept as given. Returns null when the set is empty, and the cluster
     * networks as given when the local node has no UP networks.
     */
    public static Set<NetworkInfo> getMissingNetworksDetailsForClusterNetworks(Set<NetworkInfo> clusterNetworks, ResultSet resultSet) {
        // The local node's UP networks come through getNetworksOnNode, which may start discovery.
        // They are objects from the shared cache, so the changes made below are visible there.
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks)) {
            return null;
        }
        Set<NetworkInfo> matchingNetworks = new HashSet<NetworkInfo>();
        String localNode = VerificationUtil.getLocalNode();
        Set<NetworkInfo> networks = getNetworksOnNode(localNode,true,resultSet);
        if(!NetworkUtility.isNetworksSetGood(networks)) {
            Trace.out("Could not discover valid network details on the node " + localNode);
            return clusterNetworks;
        }
        for(NetworkInfo clusterNetwork: clusterNetworks) {
            // The cluster name may hold * wildcards; for example, eth* matches eth0 and eth1.
            // Every matching UP network on the same subnet is taken, so one cluster entry can
            // yield several networks.
            String regexp = clusterNetwork.getInterfaceName().replaceAll("\\*", "(.*)");
            Pattern p = Pattern.compile(regexp);
            boolean networkFoundOnNode = false;
            Trace.out("Network from cluster: " + clusterNetwork.getInterfaceName() +", " + clusterNetwork.getSubnetAsString()+ ", " + clusterNetwork.getNetworkTypeAsString());
            for(NetworkInfo network: networks) {
                Trace.out("Network from node: " + network.getInterfaceName() +", " + network.getSubnetAsString()+ ", " + network.getNetworkTypeAsString());
                if(p.matcher(network.getInterfaceName()).matches() && NetworkUtility.checkSameIPAddresses(network.getSubnetAsString(), clusterNetwork.getSubnetAsString())&&
                      network.getStatus() == 22) {
                    Trace.out("Matching network found");
                    networkFoundOnNode = true;
                    network.setNetworkType(clusterNetwork.getNetworkType());
                    // The mask is copied only when the cluster entry has one; otherwise the
                    // discovered mask stays.
                    if(VerificationUtil.isStringGood(clusterNetwork.getSubnetMaskAsString())) {
                        network.setSubnetMask(clusterNetwork.getSubnetMaskAsString());
                    }
                    Trace.out("Update scope of the network from the cluster configuration");
                    network.setIfNameGlobalLogicalInterface(clusterNetwork.isIfNameGlobalLogicalInterface());
                    network.setInterfaceScope(clusterNetwork.getInterfaceScope());
                    matchingNetworks.add(network);
                }
            }
            // An unmatched cluster network is kept as given, so every cluster network is
            // represented in the result, either by its matches or by itself.
            if (!networkFoundOnNode) {
                matchingNetworks.add(clusterNetwork);
            }
        }       
        if(!NetworkUtility.isNetworksSetGood(matchingNetworks)) {
            Trace.out("Could not find the missing attributes for the cluster nodes  on the node" + localNode);
            List<String> interfaceNames = getClusterNetworkNames(clusterNetworks);
            List<String> subnetIds = getClusterNetworkSubnets(clusterNetworks);
            String errorMessage = s_gMsgBundle.getMessage("11081", true, 
                                            new String[]{VerificationUtil.strList2List(new ArrayList<String>(interfaceNames)),
                                            VerificationUtil.strList2List(new ArrayList<String>(subnetIds)),localNode});
            ErrorDescription errDesc = new ErrorDescription(errorMessage);
            resultSet.addResult(localNode,3);
            resultSet.addErrorDescription(errDesc);
            return clusterNetworks;
        }
        Trace.out("Matching networks with updated attributes " + localNode);
        VerificationUtil.logNetworkInterfaces(matchingNetworks);
        return matchingNetworks;
    }
    
    private static void appendInterConnectList(StringBuilder sbInterConnectList,
                                               String networkName,String subnetId,String networkType) {
        if (VerificationUtil.isStringGood(subnetId)&& sbInterConnectList.indexOf("\":" + subnetId + ":")!=-1){
            Trace.out("Subnet already exists..no need to add it again");
            return;}
         if (sbInterConnectList.length()!=0)
            sbInterConnectList.append(',');       
        sbInterConnectList.append('"');
        sbInterConnectList.append(networkName);
        sbInterConnectList.append('"');
        sbInterConnectList.append(':');
        sbInterConnectList.append(subnetId);
        sbInterConnectList.append(':');
        boolean hasElement = false;
        String[] networkTypes = VerificationUtil.string2strArr(networkType);
        for(String networkTypeStr: networkTypes) {
            if(hasElement) {
                sbInterConnectList.append("-");
                sbInterConnectList.append(networkTypeStr);
            } else {                
                sbInterConnectList.append(networkTypeStr);
                hasElement = true;
            }
        }
        
        Trace.out("Appending "+sbInterConnectList.toString());

    }

    /**
     * Returns the live shared map, not a copy. clearCache replaces the map, so a reference held
     * across clearCache goes stale.
     */
    public static HashMap<String,Set<ErrorDescription>> getfailedNodesErrorDescriptionsMap() {
        return m_failedNodesErrorMap;
    }
    
    /**
     * Returns null, not the full node list, when the map is null or empty, that is, when no
     * failure has been recorded. Otherwise returns the listed nodes that have no entry.
     */
    public static Set<String> getSuccessfulNodes(HashMap<String, Set<ErrorDescription>> failedNodesErrorMap, String[] nodes) {
        Set<String> successfulNodes = new HashSet<String>();
        if(failedNodesErrorMap == null || failedNodesErrorMap.isEmpty()) {
            return null;
        }
        for(String node: nodes) {
            if(!failedNodesErrorMap.containsKey(node)) {
                successfulNodes.add(node);
            }
        }
        return successfulNodes;
    }

    /**
     * Returns null when the map is null or empty. Otherwise returns the listed nodes that have an
     * entry.
     */
    public static Set<String> getFailedNodes(HashMap<String, Set<ErrorDescription>> failedNodesErrorMap, String[] nodes) {
        Set<String> failedNodes = new HashSet<String>();
        if(failedNodesErrorMap == null || failedNodesErrorMap.isEmpty()) {
            return null;
        }
        for(String node: nodes) {
            if(failedNodesErrorMap.containsKey(node)) {
                failedNodes.add(node);
            }
        }
        return failedNodes;
    }
    
    /**
     * Returns true only when the map is non-empty and holds an entry for the node, that is, when a
     * discovery failure was recorded for it. getErrorDescriptionsOnFailedNode and
     * addFailedNodesErrorDescriptions use it in that sense.
     */
    public static boolean isNodeNetworkDiscoverySuccessful(HashMap<String, Set<ErrorDescription>> failedNodesErrorMap, String node) {
        if(failedNodesErrorMap == null || failedNodesErrorMap.isEmpty()) {
            return false;
        }
        return failedNodesErrorMap.containsKey(node);
    }
    
    /**
     * Returns the node's stored descriptions, or null when none were recorded.
     */
    public static Set<ErrorDescription> getErrorDescriptionsOnFailedNode(HashMap<String, Set<ErrorDescription>> failedNodesErrorMap, String node) {        
        if(isNodeNetworkDiscoverySuccessful(failedNodesErrorMap,node) ) {
             return failedNodesErrorMap.get(node);
        }
        return null;
        
    }
    
    /**
     * Adds the stored descriptions for each listed node to the result set without attributing them
     * to that node. A node with no stored entry adds nothing.
     */
    public static void addFailedNodesErrorDescriptions(HashMap<String, Set<ErrorDescription>> failedNodesErrorMap, Set<String> failedNodes, ResultSet resultSet){
        for(String node: failedNodes){
            if(isNodeNetworkDiscoverySuccessful(failedNodesErrorMap, node)){
                Set<ErrorDescription> errorDescriptions = getErrorDescriptionsOnFailedNode(failedNodesErrorMap,node);
                if(errorDescriptions != null){
                    for(ErrorDescription errorDescription: errorDescriptions){
                        Trace.out("Network Discovery failed on node "+node+"Error Message = "+errorDescription.getErrorMessage());
                        resultSet.addErrorDescription(errorDescription);                   
                    }                
                } 
            }            
        }       
    }

    /**
     * Checks that every node in nodeList has discovered networks and, when networksToConsider is
     * good, that each considered network is present on it. Nodes that pass are added to the
     * caller's validNodeList and marked with status 1 on the result set. Failing nodes get message
     * 6011 or 11081 plus their stored discovery errors. Returns true only when no node failed.
     */
    public static boolean checkForNetworkExistenceOnAllNodes(HashMap<String, Set<NetworkInfo>> nodeNetworksMap, Set<NetworkInfo> networksToConsider, String[] nodeList,
                                                             Set<String> validNodeList, ResultSet resultSet, String taskType) {
        boolean retVal = false;
        HashMap<String, Set<ErrorDescription>> failedNodesErrorDescriptions = new HashMap<String, Set<ErrorDescription>>();
        HashMap<String, Set<NetworkInfo>> missingNodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();
       
        Set<String> failedNodeList = new HashSet<String>();
        Trace.out("Checking for network existence started for task " + taskType);
        if(NetworkUtility.isNetworksSetGood(networksToConsider)) {
            Trace.out("Network existence to be checked for the following interfaces: ");
            for(NetworkInfo network: networksToConsider) {
                if(VerificationUtil.isStringGood(network.getInterfaceName()))
                Trace.out(network.getInterfaceName());
            }
        }
        // failedNodesErrorDescriptions is taken from the shared failed-nodes map, so failures from
        // any earlier discovery call are reported too, not only those from this call.
        try {
            //If singleton instance is not created for the first time, it will be created and for multiple tasks, it will be 
            //instantaiated only for the first time.
            if(getInstance(nodeList, resultSet) == null ) {
                return false;
            } else {
                //Captures failed ones when singleton instance is created for the first time
                failedNodesErrorDescriptions = m_failedNodesErrorMap;                
            }
            // An empty or bad map from the caller is replaced by a lookup that discovers uncached
            // nodes. A null from that lookup becomes an empty map, so every node fails below.
            if(!NetworkUtility.isNetworksMapGood(nodeNetworksMap)) {
               nodeNetworksMap = getNodeNetworksMap(nodeList, resultSet);
               if(nodeNetworksMap == null) {
                   nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();
               }
            }
            if(NetworkUtility.isNetworksSetGood(networksToConsider)) {
                // Narrowing to the matching networks means a node with none of the considered
                // networks drops out of the map and is reported below as missing all of them.
                nodeNetworksMap =  getMatchingNodeNetworksMapOnNodes(nodeNetworksMap, networksToConsider, nodeList);
            }
        } catch(NodelistNotFoundException nodelistNotFoundException) {
                Trace.out("NodelistNotFoundException occured while trying to get interfaces info on "+ VerificationUtil.strArr2List(nodeList));
                ResultSet.updateResultSetWithErrorDescription(nodelistNotFoundException.getMessage(), resultSet, failedNodeList.toArray(new String[0]), true, false);
                return false;
        }
        for (String node: nodeList) {     
            if(nodeNetworksMap.containsKey(node) && !nodeNetworksMap.get(node).isEmpty()) {
                if(NetworkUtility.isNetworksSetGood(networksToConsider)) {
                    Set<NetworkInfo> missingNetworks = new HashSet<NetworkInfo>();
                    Set<NetworkInfo> foundNetworks = nodeNetworksMap.get(node);
                    for(NetworkInfo network: networksToConsider) {
                            String interfaceName = network.getInterfaceName();
                            String subnetId = network.getSubnetAsString();
                            boolean found = false;
                            for(NetworkInfo foundNetwork: foundNetworks) {
                                    String foundInterfaceName = foundNetwork.getInterfaceName();
                                    String foundSubnetId = foundNetwork.getSubnetAsString();
                                    // With both name and subnet, the name is a wildcard pattern
                                    // and the subnet must be equal ignoring case. With only one of
                                    // them, just that one is compared.
                                    if(VerificationUtil.isStringGood(interfaceName) && VerificationUtil.isStringGood(subnetId)) {
                                            if(isInterfaceNameMatching(interfaceName, foundInterfaceName) && foundSubnetId.equalsIgnoreCase(subnetId)) {
                                                    Trace.out("Specified interface "+ interfaceName + " and subnet " + subnetId + " are found on the node " + node);
                                                    found = true;
                                                    break;
                                            }
                                    } else {
                                        if(VerificationUtil.isStringGood(interfaceName)) {
                                                if(isInterfaceNameMatching(interfaceName, foundInterfaceName)) {
                                                        Trace.out("Specified interface "+ interfaceName +  " found " );
                                                        found = true;
                                                        break;
                                                }
                                        } else {
                                                if(VerificationUtil.isStringGood(network.getSubnetAsString()) && foundNetwork.getSubnetAsString().equalsIgnoreCase(network.getSubnetAsString())) {
                                                        Trace.out("Specified subnet "+ subnetId + " found ");
                                                        found = true;
                                                        break;
                                                }
                                        }
                                    }
                            }
                            if(!found) {
                                    missingNetworks.add(network);
                            }
                    }
                    // A node is valid only when none of the considered networks is missing on it.
                    if(NetworkUtility.isNetworksSetGood(missingNetworks)) {
                        missingNodeNetworksMap.put(node,missingNetworks);
                        failedNodeList.add(node);  
                    } else {
                        validNodeList.add(node);
                    }
                } else {
                    validNodeList.add(node);
                }
            } else {
                // A node without discovered networks fails, and all considered networks are listed
                // as missing for it.
                Trace.out("Could not find network details for the node " + node);
                failedNodeList.add(node);
                if(NetworkUtility.isNetworksSetGood(networksToConsider)) {  
                    Set<NetworkInfo> missingNetworks = new HashSet<NetworkInfo>();
                    missingNetworks.addAll(networksToConsider);
                    missingNodeNetworksMap.put(node,missingNetworks);  
                }
            }
        }
        String failedNodes[] = failedNodeList.toArray(new String[0]);
        if (failedNodes.length > 0) {  
            String errorMessage = "";
            // With no networks to consider, the only possible failure is absent networks, so
            // message 6011 names the nodes. Otherwise, 11081 lists the missing names, the subnets
            // and the nodes.
            if (!NetworkUtility.isNetworksSetGood(networksToConsider)) {
                Trace.out("Could not find valid interfaces on one or more nodes.");
                errorMessage = s_msgBundle.getMessage("6011", true, new String[]{VerificationUtil.strArr2List(failedNodes)});
            } else {
                Set<String> interfaceNames = new HashSet<String>();
                Set<String> subnetIds = new HashSet<String>();
                for (String node : missingNodeNetworksMap.keySet()) {
                    if (NetworkUtility.isNetworksSetGood(missingNodeNetworksMap.get(node))) {
                        interfaceNames.addAll(getClusterNetworkNames(missingNodeNetworksMap.get(node)));
                        subnetIds.addAll(getClusterNetworkSubnets(missingNodeNetworksMap.get(node)));
                    }
                }
                // A name or subnet collection that gathered nothing is reported as *.
                if (interfaceNames.isEmpty()) {
                    interfaceNames.add("*");
                }
                if (subnetIds.isEmpty()) {
                    subnetIds.add("*");
                }
                Trace.out("Could not find matching interfaces on one or more nodes");
                errorMessage =
                        s_gMsgBundle.getMessage("11081", true, new String[] { VerificationUtil.strList2List(new ArrayList<String>(interfaceNames)),
                                                                                                                            VerificationUtil.strList2List(new ArrayList<String>(subnetIds)),
                            VerificationUtil.strArr2List(failedNodes) });
            }

            Trace.out("Network existence failed on nodes " + failedNodeList + " for the task " + taskType);                  
            ResultSet.updateResultSetWithErrorDescription(errorMessage, resultSet, failedNodes, true, true); 
            retVal = false;
            // Stored discovery errors are added only for failing nodes that have an entry in the
            // failed-nodes map taken earlier.
            addFailedNodesErrorDescriptions(failedNodesErrorDescriptions,failedNodeList,resultSet);  
            // When some nodes passed, message 0008 is printed, followed by the valid node list.
            if(failedNodes.length < nodeList.length) {
                ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
                // Lists the nodes in validNodeList as the ones that passed.
                ReportUtil.sureprintNodelist(validNodeList);
            }
        } else {
            retVal = true;
            Trace.out("Checking for network existence passed for the task " + taskType);
        }
        // Status 1 is added for every node in validNodeList, including any the caller placed there
        // before this call.
        if (validNodeList!=null && validNodeList.size()>0) {
            Trace.out("network existence check passed on the nodes "+validNodeList);
            resultSet.addResult(validNodeList, 1);
        }
        return retVal;
    }

    /**
     * Treats * in the first name as any run of characters and requires the whole second name to
     * match, case-sensitively. For example, eth* matches eth0 but not Eth0, and eth0 matches only
     * eth0. Other regex characters keep their regex meaning.
     */
    public static boolean isInterfaceNameMatching(String interfaceName1, String interfaceName2) {
        String regexp = interfaceName1.replaceAll("\\*", "(.*)");
        Pattern p = Pattern.compile(regexp);
        return p.matcher(interfaceName2).matches();
    }
}
