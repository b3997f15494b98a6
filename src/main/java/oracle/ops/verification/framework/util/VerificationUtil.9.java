package oracle.ops.verification.framework.util;
import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.constraints.CDMCertifiedSystems;
import oracle.cluster.verification.constraints.CDMHost;
import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.constraints.parser.XmlParser;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkException;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

public class VerificationUtil implements   VerificationConstants,
CVUHelperConstants
{
    /**
     * Loaded once when the class is initialised; every message code used in this class ("0007",
     * "4095", "1099" and so on) is looked up in this "Prvf" bundle.
     */
    private static MessageBundle s_msgBundle = getMessageBundle("Prvf");
    /**
     * Process-wide cache for getUniqueDistributionID(Result). It holds only the outcome of the
     * last lookup, and a value that fails isStringGood is looked up again on the next call.
     */
    private static String m_distributionID = null;

    /**
     * Returns the list of nodes from the given node list having user equivalence
     *
     * @param nodeList of type String[] node list
     * @return : String[]  list of nodes having user equivalence
     * 
     */
    public static String[] getUserEquivalentNodes(String[] nodeList)
    {
        ResultSet resultSet = new ResultSet();
        return getUserEquivalentNodes(nodeList, resultSet);
    }

    /**
     * Checks for the user equivalence condition on all the nodes
     *
     * @param nodeList: String[] list of nodes on which user equivalence is to be checked
     * @param succNodeVect : Vector<String>  The successful Nodes
     * @param failNodeVect : Vector<String>  The failed Nodes
     * @return : boolean  true of there is user equivalence on all nodes, false otherwise
     * 
     */
    
    public static boolean isUserEquivalence(String[] nodeList, Vector<String> succNodeVect,
            Vector<String> failNodeVect)
    {
        //Clear the result vectors first
        succNodeVect.clear();
        failNodeVect.clear();

        ResultSet resultSet = new ResultSet();

        // Only the nodes returned here are checked below. If none are returned, the method reports
        // success without running the equivalence check.
        Collection<String> nodesToCheckUserEquiv=
            getFrameworkSetupNotCheckedNodes(nodeList, succNodeVect, resultSet);
        if (nodesToCheckUserEquiv.isEmpty())
            return true;

        ResultSet userEquivResultSet = new ResultSet();

        new GlobalExecution().checkUserEquiv(nodesToCheckUserEquiv.toArray(new String[0]),
                userEquivResultSet);

        Trace.out("VerificationUtil:: checkUserEquiv() performed!!");

        Hashtable t = userEquivResultSet.getResultTable();
        Enumeration e = t.keys();

        while (e.hasMoreElements()) {

            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);

            // Status 1 is the only value counted as success; any other status puts the node in
            // failNodeVect.
            if (result.getStatus() == 1 ) {
                succNodeVect.add(node);
                Trace.out("User Equivalence exists on on node: "+ node);
            } else
            {
                failNodeVect.add(node);
                Trace.out("User Equivalence couldn't be performed on node: "+ node);
    
            }

        }

        // An empty result table also counts as success, because only nodes listed with a non-1
        // status make this false.
        if (failNodeVect.size() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Checks for user equivalence on specified node
     *
     * @param  node : String  Node on which to check user equivalence
     * @param  displayErr : boolean  should we display error message?
     * @returns  : boolean  true if there is user equivalence on the node, false otherwise
     * 
     */

    public static boolean isUserEquivalenceOnNode(String node,
                                                  boolean displayErr){
        boolean nodeReachable = false;
        HashMap<String, String> failedNode = new HashMap<String, String>();
        HashMap<String, String> succNode = new HashMap<String, String>();

        // Reachability is tested before equivalence, so message 4097 (unreachable) and 4098 (no
        // equivalence) never both come from one call.
        try {
            nodeReachable =
                    areNodesReachable(new String[] {node}, succNode, failedNode);
        } catch (NetworkException e) {
            if (displayErr) {
            VerificationLogData.addGlobalErrorOnce("Prvf",
                                                   "4097", false,
                                                   new String[] {node},
                                                   new String[]{e.getMessage()},
                                                   new String[] {node});
            }
            return false;

        }
        
        if (!nodeReachable) {
            if (displayErr) {
            VerificationLogData.addGlobalErrorOnce("Prvf",
                                                   "4097", false,
                                                   new String[] {node}, null,
                                                   new String[] {node});
            }
            return false;
        }
        if (!VerificationUtil.isUserEquivalence(new String[] {node},
                                                new Vector<String>(),
                                                new Vector<String>())) {
            if (displayErr) {
            VerificationLogData.addGlobalErrorOnce("Prvf",
                                                   "4098", false,
                                                   new String[] {node}, null,
                                                   new String[] {node});
            }
            return false;
        }        
        
        return true;
    }



    /**
     * This method constructs java hashmaps containing
     * nodes that can be reached successfully from the current node.
     * However this setup/connectivity from VerificationFramework
     * downward may or may not exist on the node being checked.
     * Reachable - Final Decision is yet to be made
     *
     * @param nodeList : String[] list of nodes
     * @param succNodes : HashMap  successful nodes
     * @param failedNodes : HashMap  failed nodes
     * @return       true if all nodes are reachable. If some nodes
     *              are not reachable then it returns false.
     * @throws NetworkException
     * 
     */
    public static boolean areNodesReachable(String[] nodeList,
                                            HashMap<String, String> succNodes,
                                            HashMap<String, String> failedNodes)
        throws NetworkException
    {
        // Both maps are emptied first, so anything the caller put in them is lost. On a
        // NetworkException they stay empty.
        succNodes.clear();
        failedNodes.clear(); //clear the result maps

        // Parallel arrays: index i of both refers to nodeList[i], and the error text is read only
        // for unreachable nodes.
        boolean nodeConArray[]  = new boolean[nodeList.length];
        String  nodeErrorArray[] =new String[nodeList.length];
        try
        {
        	new VerifyNetwork().checkReachFromLocalNode(nodeList, nodeConArray,
                    nodeErrorArray);
        }
        catch(NetworkException e)
        {
        	Trace.out("NetworkException "+ e);
        	throw e;
        }
        
        Trace.out("VerificationUtil::   checkReachFromSrcNode() performed!!");

         // nodeConArray elements corresponds to nodeList elements. If values
         // are true, then that corresponding node is reachable via exec.
        for (int i = 0; i < nodeList.length; i++)
        {
            // Duplicate entries in nodeList collapse to one map key, and the later entry decides
            // which map holds the node.
            String node = nodeList[i];

            if (nodeConArray[i]) {
                succNodes.put(node, "");
                Trace.out("Node '"+node+"' is reachable");
            } else {
                failedNodes.put(node, nodeErrorArray[i]);
                Trace.out("Node '"+node+"' is not reachable");
            }
        }

        if (failedNodes.size() == 0) {
            return true;
        }

        return false; //failedNodes can be extracted from the passed 'failedNodes' map

    }
      // end areNodesReachable()


    /**
     * This method constructs java hashtable containing
     * nodes that can be reached successfully at least from
     * one node Verification.
     * Reachable - Final Decision is yet to be made
     *
     * @param nodeList: String[] list of nodes
     * @param resultSet: Resultset Result set for an operation of the resultset created on the calling context
     * @return List of reachable nodes
     * 
     */
    public static String[] getReachableNodes(String[] nodeList,
                                             ResultSet resultSet)
    {
        return getReachableNodes(nodeList, resultSet, true);
    }


    /**
     * This method returns the list of nodes which we are able to successfully
     * reach from this node.
     *
     * @param nodeList : String[] nodes to check for reach ability
     * @param resultSet : ResultSet  Result set for an operation of the resultset created on the calling context
     * @param bShowErr : out the stdout and stderr
     * @return : String[] List of reachable nodes
     */
    public static String[] getReachableNodes(String[] nodeList,
                                             ResultSet resultSet,
					     boolean bShowErr)
    {

        Set<String> reachableNodes = new HashSet<String>();
        // Nodes already settled by this call are put straight into reachableNodes and are never
        // probed again.
        Collection<String> nodesToCheckReachability = getFrameworkSetupNotCheckedNodes(
        								nodeList,
        								reachableNodes,
        								resultSet
        								);
        if (nodesToCheckReachability.isEmpty())
            return reachableNodes.toArray(new String[0]);

        HashMap<String, String> succNodes = new HashMap<String, String>();
        HashMap<String, String> failedNodes = new HashMap<String, String>();
			try
			{
				areNodesReachable
				(nodesToCheckReachability.toArray(new String[0]),
						succNodes, failedNodes);
				reachableNodes.addAll(succNodes.keySet());
			}
			catch(NetworkException e)
			{
				Trace.out("NETWORKEXCEPTION: "+e.getMessage());
				String displayError= e.getMessage();
				if(bShowErr)
				{
					ReportUtil.printError(displayError + LSEP+s_msgBundle.getMessage("0007",false));
					ReportUtil.reportFormatPrintln( displayError+LSEP+s_msgBundle.getMessage("0007",false));
				}


				// A null resultSet skips all result recording. Output to the report still depends
				// only on bShowErr.
				if(resultSet != null)
				{
					ErrorDescription errDesc = new ErrorDescription
					(s_msgBundle.getMessage("4095",
					                        false,
					                        new String[] {strArr2String(nodeList)})+
									LSEP+e.getMessage());
					resultSet.addErrorDescription(errDesc);
					// Every input node is marked status 2, including any settled before the probe,
					// and the method returns null rather than an empty array.
					resultSet.addResult(nodeList, 2);
				}
				return null;
			}
        
        if (reachableNodes.isEmpty()) {
            // Nothing reachable
        	if(succNodes.size()==0)
        	{
        		String displayError= "";
        		if(bShowErr)
        		{
        			ReportUtil.printError(displayError + LSEP+s_msgBundle.getMessage("0007",false));
        			ReportUtil.reportFormatPrintln( displayError+LSEP+s_msgBundle.getMessage("0007",false));
        		}
        		

        		if(resultSet != null)
        		{
        			ErrorDescription errDesc = new ErrorDescription
        			("4095"
        					, s_msgBundle);

        			resultSet.addErrorDescription(errDesc);
        			resultSet.addResult(nodeList, 2);
        			// add an error for each failed node as well
        			if(failedNodes.size()>0)
        			{

        				Set<String> nodes = failedNodes.keySet();
                        for (String node : nodes) {
        					errDesc = new ErrorDescription
        					(s_msgBundle.getMessage("4097",false,new String[]{node})+LSEP+
        							failedNodes.get(node));
        					resultSet.addErrorDescription(node,errDesc);
               			    Trace.out("Adding error: "+ errDesc.getErrorMessage());

        				}
        			}
        		}
        		// Null here means nothing was reachable, so callers have to treat null and an
        		// empty array alike, as isNodeReachable does.
        		return null;

        	}

        } else {

            // Per-node error descriptions and status 2 for the unreachable nodes are recorded only
            // when bShowErr is set. With it unset, only the reachable nodes get a result below.
            if ((failedNodes.size() != 0) && (bShowErr)) {
            		String limitedVerMsg = s_msgBundle.getMessage("0008", false);
            		String notReachable = s_msgBundle.getMessage("4096",true);

                ReportUtil.sureprintln(strCollection2String(failedNodes.keySet(),
                                                            ", "));
                ReportUtil.sureprintln(limitedVerMsg);
                ReportUtil.sureprintNodelist(reachableNodes);

               if (failedNodes.size() > 0) {
                    for (String node : failedNodes.keySet()) {

                        String notReachableMsg= notReachable+ " " + node;

                        Trace.out("notReachableMsg: '"+notReachableMsg+"'");

                        notReachableMsg +=LSEP+ failedNodes.get(node);

                        Trace.out("node failure msg: '"+failedNodes.get(node)+"'");

                        ErrorDescription errDesc = new ErrorDescription
                        				 (notReachableMsg
                        				  +LSEP+limitedVerMsg+
                                strCollection2String(reachableNodes, ", "));
                        if (resultSet != null) {
                            resultSet.addErrorDescription(node, errDesc);
                            resultSet.addResult(node, 2);
                       	    Trace.out("Failed node: '" + node + "'\nError Message: '" + 
                       	    		errDesc.getErrorMessage());
                        
                        } else 
                        {
                            Trace.out("NO RESULT SET FOR MESSAGE!!: Failed node: '" + node + "'" +
                                    "\nError Message: '" + errDesc.getErrorMessage());
                        }
                    }
                }
            }

        }
    
        if (resultSet != null) {
            // The reachable nodes, both pre-settled and newly probed, are recorded with status 1
            // in a single call.
            resultSet.addResult(reachableNodes, 1);
        } 


        // The order follows a HashSet, not nodeList.
        return reachableNodes.toArray(new String[0]);
    }

    /**
     * This method returns the list of nodes which we are able to successfully
     * reach from this node.
     *
     * @param nodeList : String[]  nodes to check for reach ability
     * @return : String[] list of reachable nodes
     * 
     */
    public static String[] getReachableNodes(String[] nodeList)
    {
        return getReachableNodes(nodeList, null);
    }
    
    /**
     * Checks if the Node is reachable or not
     * @param node :String - The node
     * @return  boolean
     */
    public static boolean isNodeReachable (String node) {
    	Trace.out("==== Checking rechability of node: " + node);
    	String [] nodelist = {node};
    	// No output and no result set, so this check is silent, and both null and an empty array
    	// mean unreachable.
    	String [] noderslt = getReachableNodes(nodelist, null, false);
    	if ( null == noderslt || noderslt.length == 0  ){
    		return false;
    	}
    	return true;
    }

    /**
     * This method accepts list of nodes as the input and
     * return the list of nodes on which CRS is installed
     * if all the input nodes have CRS installed the input
     * node array is returned else when CRS is not installed
     * on any node then null is returned.
     *
     * @param nodeList : String[]  nodes which may not have CRS installed
     * @param resultSet : ResultSet  Result set for an operation of the resultset created on the calling context
     * @return : String[]  nodes with CRS installed on them
     * 
     */
    public static String[] getNodesWithCRSInstall(String[] nodeList,
                                                  ResultSet resultSet)
    {
        return getNodesWithCRSInstall(nodeList, resultSet, false);
    }

    /**
     * This method accepts list of nodes as the input and
     * return the list of nodes on which CRS is installed
     * if all the input nodes have CRS installed the input
     * node array is returned else when CRS is not installed
     * on any node then null is returned.
     *
     * @param nodeList : String[] nodes which may not have CRS installed
     * @param resultSet Result set for an operation of the resultset created on the calling context
     * @param mute quietly?
     * @return : String[] nodes with CRS installed on them
     * 
     */
    public static String[] getNodesWithCRSInstall(String[] nodeList,
                                                  ResultSet resultSet,
                                                  boolean mute)
    {
        // When CRS is on every node, the caller gets back the very array it passed in, not a copy.
        String[] validNodeArr = nodeList;
        Vector<String> failNodeVect = new Vector<String>();
        Vector<String> succNodeVect = new Vector<String>();

        Trace.out("nodeList='" + strArr2List(nodeList) + "'");
        VerificationLogData.logFine(LSEP + "nodeList='" +
                                    strArr2List(nodeList) + "'");

        boolean crsInstallOnAll = isCRSInstalled(nodeList, succNodeVect,
                                                 failNodeVect, resultSet,
                                                 mute);

        if (crsInstallOnAll == false) {

            // Null is returned only when no node succeeded. Callers must check for null before
            // using the array.
            if (succNodeVect.size() == 0) {

                if (!mute) {
                    ReportUtil.sureprintln(s_msgBundle.getMessage("0007",false));
                }

                return null;
            } else if (failNodeVect.size() != 0) {

                if (!mute) {
                	ReportUtil.printWarning(s_msgBundle.getMessage("4038",true));
                    ReportUtil.sureprintNodelist(failNodeVect);
                    ReportUtil.sureprintln(s_msgBundle.getMessage("0008",false));
                    ReportUtil.sureprintNodelist(succNodeVect);
                }

                String[] invalidNodeArr = failNodeVect.toArray(new String[failNodeVect.size()]);
                validNodeArr = succNodeVect.toArray(new String[succNodeVect.size()]);
            }

        }

        return validNodeArr;
    }


    /**
     * This method substracts two string arrays.
     * ie. it returns resultant array = masterArr - subArr (eliminated string array)
     *
     * @param masterArr : String[]  master string array
     * @param subArr : String[]  sub string array
     * @return : String[]  resultant string array
     * 
     */
    public static String[] diffStringArr(String[] masterArr, String[] subArr)
    {
        // eliminate subArr from the masterArr & return resultant array
        Vector<String> resultVect = new Vector<String>();

        // Nested scan, so cost grows with both lengths. Order and repeats of masterArr entries are
        // kept unless the value occurs in subArr, so {"a","b","a","c"} minus {"a"} gives
        // {"b","c"}.
        for (int i = 0; i < masterArr.length; i++) {

            boolean toInclude = true;

            //check whether masterArr[i] exists in subArr
            for (int j = 0; j < subArr.length; j++) {

                // Matching is exact and case-sensitive, and every subArr element must be non-null.
                if (subArr[j].equals(masterArr[i])) {
                    toInclude = false;

                    break;
                }

            }

            if (toInclude) {
                resultVect.add(masterArr[i]);
            }

        }

        return resultVect.toArray(new String[resultVect.size()]);
    }

    /**
     * This method retrieves the display name of the given
     * daemon.
     *
     * @param daemonTag : String  the daemon tag
     * @return String display name of the given daemon
     * 
     */
    public static String getDaemonDisplayName(String daemonTag)
    {
        String daemonDispName;

        // The tag is matched without regard to case, but the lookup always uses the lower-case
        // name. Any other tag is returned unchanged.
        if (daemonTag.equalsIgnoreCase("crsd")) {

            daemonDispName = VDMUtil.getDaemonDisplayName("crsd");

            // report an error if the name was not found
            if (daemonDispName == null) {
               // When the lookup finds no name, the error is logged and null is still returned to
               // the caller.
               VerificationLogData.addGlobalErrorOnce("Prvf",
                                                      "9006", false, null,null, new String[] { getLocalNode() });
            }

        } else if (daemonTag.equalsIgnoreCase("ocssd")) {

            daemonDispName = VDMUtil.getDaemonDisplayName("ocssd");

            // report an error if the name was not found
            if (daemonDispName == null) {
                VerificationLogData.addGlobalErrorOnce("Prvf", "9007", false, null,null, new String[]{getLocalNode()});
            }

        } else if (daemonTag.equalsIgnoreCase("evmd")) {

            daemonDispName = VDMUtil.getDaemonDisplayName("evmd");

            // report an error if the name was not found
            if (daemonDispName == null) {
                VerificationLogData.addGlobalErrorOnce("Prvf", "9008", false, null, null, new String[]{getLocalNode()});
            }

        } else {
            daemonDispName = daemonTag;
        }

        return daemonDispName;
    }

    /**
     * This method retrieves the internal name of the given
     * daemon.
     *
     * @param daemonTag : String  the daemon tag
     * @return String internal name of the given daemon
     * 
     */
    public static String getDaemonInternalName(String daemonTag)
    {
        String daemonIntlName;

        // Same scheme as getDaemonDisplayName, but with messages 9009 to 9011 for a missing
        // internal name.
        if (daemonTag.equalsIgnoreCase("crsd")) {

            daemonIntlName = VDMUtil.getDaemonInternalName("crsd");

            // report an error if the name was not found
            if (daemonIntlName == null) {
                VerificationLogData.addGlobalErrorOnce("Prvf", "9009", false, null, null, new String[]{getLocalNode()});
            }

        } else if (daemonTag.equalsIgnoreCase("ocssd")) {

            daemonIntlName = VDMUtil.getDaemonInternalName("ocssd");

            // report an error if the name was not found
            if (daemonIntlName == null) {
                VerificationLogData.addGlobalErrorOnce("Prvf", "9010", false, null,null, new String[]{getLocalNode()});
            }

        } else if (daemonTag.equalsIgnoreCase("evmd")) {

            daemonIntlName = VDMUtil.getDaemonInternalName("evmd");

            // report an error if the name was not found
            if (daemonIntlName == null) {
                VerificationLogData.addGlobalErrorOnce("Prvf","9011", false, null, null, new String[]{getLocalNode()});
            }

        } else {
            daemonIntlName = daemonTag;
        }

        return daemonIntlName;
    }

    /**
     * Returns the message bundle for the given facility.
     *
     * @param facility : String  the message facility
     * @return : MessageBundle  the message bundle
     */
    public static MessageBundle getMessageBundle(String facility)
    {
        return MessageBundle.getMessageBundle(facility);
    }


    /**
     * This method retrivies the value of the given environment variable on the local node.
     * Returns Null is the value is invalid
     *
     * @param envVar : String  environment vairable
     * @return : String value of the given environment variable
     * 
     */
    public static String getEnv(String envVar)
    {
        String value = null;
        NativeResult nativeRes;

        NativeSystem nativeSys = new SystemFactory().CreateSystem();

        nativeRes = nativeSys.getEnvironment(envVar);

        // A null result and a failed status both give null, so callers cannot tell an unset
        // variable from a failed query.
        if ((nativeRes != null) && nativeRes.getStatus()) {
            value = nativeRes.getStringResult();
        } else {
            value = null;
        }

        if (Trace.isLevelEnabled(3)) {
            Trace.out("==== getEnv reports: " + envVar + "=" + value);
        }

        return value;
    }


    /**
     * Returns a string representation of an environment variable
     * on the given node.  Returns null if no such value exists.
     *
     * @param nodeName : String  node to execute on
     * @param envVar : String  name of environment variable to check
     * @return : String  value of envVar
     * 
     */
    public static String getEnv(String nodeName, String envVar)
    {
        
        // The local node is read directly, and only other nodes go through a remote query.
        if (isLocalNode(nodeName)) {
            return getEnv(envVar);
        } else {

            String value = null;
            GlobalExecution globalExec = new GlobalExecution();
            ResultSet envResultSet = new ResultSet();
            
            globalExec.getSysParam(new String[] {nodeName}, envVar,
                                   envResultSet);
            
            Hashtable<String, Result> ht = new Hashtable<String, Result>();
            ht = envResultSet.getResultTable();

            Enumeration e = ht.keys();

            while (e.hasMoreElements()) {

                String node = (String) e.nextElement();
                Result result = (Result) ht.get(node);

                // Only status 1 gives a value, taken from the first entry of the result info. A
                // failed node leaves the value null.
                if (result.getStatus() == 1) {
                    value = (String) result.getResultInfoSet().elementAt(0);
                    Trace.out("Retrieved value of an Environment Variable "+
                              envVar + " from node: " + node +
                              " The Value is :" + value);
                } else
                {
                    Trace.out("Failed to retrieved value of an Environment Variable "+
                              envVar + " from node: " + node);
                }

            }
            return value;
        }
    }// end getEnv


    /**
     * Get unique distribution ID from the system. If exception occurs from call getUniqueDistributionIDWithException()
     * then return "unknown".
     *
     * @return A unique string the identifies the local system
     */
    public static String getUniqueDistributionID()
    {
    	// Never returns null to the caller. Lookup failure is reported as the literal "unknown",
    	// and only the trace keeps the reason.
    	String udid = null;
    	
    	try
    	{
    		udid = getUniqueDistributionIDWithException();
    	}
    	catch (VerificationException ve)
    	{
    		Trace.out("Caught VerificationException with error " + ve.getMessage());
    		udid = "unknown";
    	}
    	return udid;
    }

    /**
     * Getting a unique string identify of the local system.
     * Can throw VerificationException if failed to get the string
     * @return A unique string the identifies the local system
     * @throws VerificationException The error message can be retrieved by ve.getMessage()
     */
    public static String getUniqueDistributionIDWithException() throws VerificationException
    {
        Result result = new Result(getLocalNode());
        // Depends on a freshly built Result not starting with status 1; the lookup sets 1 only
        // when it finds an ID.
        String udid = getUniqueDistributionID(result);

        // fail if none of the lookup steps found the ID
        if (result.getStatus() != 1)
        {
        	throw new VerificationException(VerificationUtil.errorCollection2String(result.getErrors()));
        }

        return udid;
    }

    /**
     * Try different methods to retrieve the Distribution ID of the system.
     * 1. From "-distid" CLI option
     * 2. From an environment variable
     * 3. By an API to the system
     * 4. Parse from cvu_config file
     * @param result the status of the retrieving
     * @return the distribution ID if found. If not found, "null" is returned
     */
    public static String getUniqueDistributionID(Result result)
    {
        // A cached good ID short-circuits the whole lookup chain, so changing the CLI option, the
        // environment or the config file after the first success has no effect in this process.
        if (!isStringGood(m_distributionID))
        {
            // check the -distid CLI option first
            Trace.out("Get the value from the CLI option -distid");
            // Precedence is fixed: CLI option, then environment variable, then the system query,
            // then the cvu_config file. The first value that passes isStringGood wins and the
            // later sources are never consulted.
            String udid = CVUVariables.getValue(CVUVariableConstants.CV_ASSUME_DISTID);
            if (!isStringGood(udid))
            {
            	// check for the environment variable
            	Trace.out("Fall back to env variable CV_ASSUME_DISTID");
            	udid = System.getenv(CVUVariableConstants.CV_ASSUME_DISTID.toString());
	            if (!isStringGood(udid))
	            {
	            	// If cannot get env value, then try to retrieve it
	            	// from the system
	            	Trace.out("Fall back to retrieve from the system");
	            	udid = sVerificationUtil.getUniqueDistributionID(result);
	            	if (!isStringGood(udid))
	            	{
	            		// Try to parse the cvu_config file.
	            		Trace.out("Fall back to retrieve from the cvu_config file");
	            		udid = VerificationUtil.getConfiguredValue(CVUVariableConstants.CV_ASSUME_DISTID.toString(), true);
	            	}
	            }
            }

            // Only success sets the status. On failure the Result keeps whatever status the caller
            // gave it, so callers must pass a Result whose status is not already 1.
            if (isStringGood(udid))
            {
                Trace.out("Found distribution ID: " + udid);
                result.setStatus(1);
            }
            else
            {
            	// If still cannot find value, then give up
                Trace.out("Value not configured for " + CVUVariableConstants.CV_ASSUME_DISTID);
            }

            // Stored even when no good value was found, which is why the isStringGood test above,
            // not a null test, decides whether to reuse the cache.
            m_distributionID = udid;
        }
        else
        {
            result.setStatus(1);
        }

        return m_distributionID;
    }

    /**
     * Gets the Unique Distribution ID and parses the given xml file, which must
     * contain exactly one certified systems element.
     *
     * @return the unique Distribution ID of the local system
     * @param verType the verification type used to parse the xml file
     * @param xmlFile the xml file name
     * @throws XmlParserException if the ID cannot be retrieved or the xml file is not valid
     */
    public static String getUniqueDistributionID(VerificationType verType, String xmlFile)
    	throws XmlParserException
    {
    	String udid = null;
    	try
    	{
    		// The ID is fetched before the file is parsed, so a missing ID fails this method even
    		// when the xml file is valid.
    		udid = VerificationUtil.getUniqueDistributionIDWithException();
    	}
    	catch(VerificationException ve)
    	{
    		// Nothing can be done here, so wrap it in XmlParserException
    		throw new XmlParserException(ve.getMessage());
    	}


        XmlParser xmlParser = new XmlParser(new File(xmlFile));
        xmlParser.parse(verType);

        CDMHost cdmHost = xmlParser.getCDMData();
        if (cdmHost == null)
        {
        	Trace.out("ERROR: Invalid root element");
        	String msg = s_msgBundle.getMessage("1108",false);
        	throw new XmlParserException(msg);
        }

        Vector<CDMCertifiedSystems> csList = cdmHost.getCDMCertifiedSystems();
        // Both zero and several certified systems elements are rejected. The actual count is
        // passed to message 1099, for example "0" or "2".
        if (csList.size() != 1)
        {
        	String[] msgParams = new String[1];
        	msgParams[0] = Integer.toString(csList.size());
        	String msg = s_msgBundle.getMessage("1099", false, msgParams);
        	Trace.out(msg);
        	throw new XmlParserException(msg);
        }
        return udid;
    }

    /**
     * Method to get the Operating system name from the System Properties
     *
     * @return name of the operating system
     */
    public static String getOperatingSystemName()
    {
        // Name and version are joined with no separator, so "Linux" and "5.4" give "Linux5.4".
        return (System.getProperty("os.name") +
               System.getProperty("os.version"));
    }

    /**
     * Method to compare the values using the operator to compare,
     * first variable reference value, second variable value to compare and
     * the consider relaxation factor true or false.
     *
     * @param operator the operator.
     * @param refValue the required value.
     * @param value the value on system.
     * @param considerRelaxationFactor true or false.
     * @return    true - if the value satisfies the operand reference value.
     */
    public static boolean compareByOperator(RangeOperator operator,
                                            long refValue, long value,
                                            boolean considerRelaxationFactor)
    {
        int relaxationFactor = 0;

        if (considerRelaxationFactor) {

            // Retrieve relaxation factor, keep 0 if it is not configured
            String defaultRelaxationFactorStr = VDMUtil.getDefaultRelaxationFactor();

            if (isStringGood(defaultRelaxationFactorStr)) {
                // The configured string must be a plain integer percentage. Anything isStringGood
                // accepts but parseInt does not throws NumberFormatException out of this method.
                relaxationFactor = Integer.parseInt(defaultRelaxationFactorStr);
            }

            Trace.out("The relaxation factor is " + relaxationFactor);
        }

        return compareByOperator(operator, refValue, value, relaxationFactor);
    }

    /**
     * Method to compare the values using the operator to compare,
     * first variable reference value, second variable value to compare
     * and relaxation factor.
     *
     * @param operator the operator.
     * @param refValue the required value.
     * @param value the value on system.
     * @param relaxationFactor percentage margin
     * @return    true - if the value satisfies the operand reference value.
     */
    public static boolean compareByOperator(RangeOperator operator,
                                            long refValue, long value,
                                            int relaxationFactor)
    {
        Trace.out("The operator is (" + operator + ") reference value (" +
                  refValue + ") and value to compare is (" + value +
                  ") relaxation factor is (" + relaxationFactor + ")");

        boolean result;
        double relax;
        double difference;

        switch (operator) {

        case GE:

            if (value >= refValue) {
                result = true;
            } else {
                result = false;

                // A factor of 0 or a refValue of 0 means no tolerance, so the plain comparison
                // above decides alone.
                if ((relaxationFactor != 0) && (refValue != 0)) {
                    difference = refValue - value;
                    Trace.out("The difference is " + difference);
                    // The product is computed and divided in long arithmetic before it becomes a
                    // double, so the fraction is dropped. With refValue 1000 and factor 5, relax
                    // is 50 and value 960 passes GE because 40 <= 50. With refValue 30 and factor
                    // 5, relax is 1, not 1.5.
                    relax = (refValue * relaxationFactor) / 100;
                    Trace.out("Allowed to relax " + relax +
                              " based on the relaxation factor.");

                    if (relax >= difference) {
                        result = true;
                    }

                }

            }

            return result;

        case LE:

            if (value <= refValue) {
                result = true;
            } else {
                result = false;

                if ((relaxationFactor != 0) && (refValue != 0)) {
                    difference = value - refValue;
                    Trace.out("The difference is " + difference);
                    relax = (refValue * relaxationFactor) / 100;
                    Trace.out("Allowed to relax " + relax +
                              " based on the relaxation factor.");

                    if (difference <= relax) {
                        result = true;
                    }
                }
            }

            return result;

        case GT:

            if (value > refValue) {
                result = true;
            } else {
                result = false;

                if ((relaxationFactor != 0) && (refValue != 0)) {
                    // For GT, value equal to refValue gives a difference of 0, so any nonzero
                    // relax accepts equality. With relaxation, GT behaves like GE within the
                    // margin.
                    difference = refValue - value;
                    Trace.out("The difference is " + difference);
                    relax = (refValue * relaxationFactor) / 100;
                    Trace.out("Allowed to relax " + relax +
                              " based on the relaxation factor.");

                    if (relax >= difference) {
                        result = true;
                    }
                }
            }

            return result;

        case LT:

            if (value < refValue) {
                result = true;
            } else {
                result = false;

                if ((relaxationFactor != 0) && (refValue != 0)) {
                    difference = value - refValue;
                    Trace.out("The difference is " + difference);
                    relax = (refValue * relaxationFactor) / 100;
                    Trace.out("Allowed to relax " + relax +
                              " based on the relaxation factor.");

                    if (difference <= relax) {
                        result = true;
                    }
                }
            }

            return result;

        case EQ:

            if (refValue == value) {
                result = true;
            } else {
                result = false;

                if ((relaxationFactor != 0) && (refValue != 0)) {
                    // EQ uses the absolute distance, so the tolerance applies on both sides of
                    // refValue. With refValue 100 and factor 10, values 90 to 110 all pass.
                    difference = (value > refValue) ? (value - refValue) : (refValue -
                                 value);
                    Trace.out("The difference is " + difference);
                    relax = (refValue * relaxationFactor) / 100;
                    Trace.out("Allowed to relax " + relax +
                              " based on the relaxation factor.");

                    if (difference <= relax) {
                        result = true;
                    }
                }
            }

            return result;

        case NE:
            // NE is always strict; the relaxation factor is ignored.
            return (refValue != value) ? true : false;

        default:
            Trace.out("Incorrect operator, returning false");

            // An operator without a case here always fails the comparison, not just logs it.
            return (result = false);
        }
    }


    /**
     * Compares two delimited version strings using a VersionComparator.
     *
     * @param str1 Version 1.
     * @param str2 Version 2.
     * @param dlm Delimiter.
     * @return the result of the version comparison.
     * 
     */
    public static int compareVersions(String str1, String str2, String dlm)
    {
     
        VersionComparator versionComparator = new VersionComparator(dlm);
        return versionComparator.compare(str1, str2);

    }

    /**
     * Compares setToCompare items with items in sourceSet.
     * @param setToCompare
     * @param sourceSet
     * @param checkSameSize
     * @param ignoreCase whether to ignore case
     * @return true if the compare results are as expected
     */

    public static boolean compareStringCollections(String[] setToCompare, String[] sourceSet, boolean checkSameSize, boolean ignoreCase) {

        if (setToCompare == null || sourceSet == null)        
            return false;
        // Both arrays must be non-null; a null array yields false rather than an exception.
        return compareStringCollections( Arrays.asList(setToCompare), Arrays.asList(sourceSet), checkSameSize, ignoreCase);
    }


    /**
     * Compares setToCompare items with items in sourceSet.
     * @param setToCompare collection of strings
     * @param sourceSet collection of strings
     * @param checkSameSize whether to ensure if both the collections are of same size
     * @param ignoreCase whether to ignore case
     * @return true if the compare results are as expected
     */
    public static boolean compareStringCollections(Collection<String> setToCompare, Collection<String> sourceSet, boolean checkSameSize, boolean ignoreCase) {

        if (setToCompare == null || sourceSet == null)        
            return false;
        // Only the counts are compared. Combined with the one-way check below, {"a","a"} against
        // {"a","b"} passes with checkSameSize set.
        if (checkSameSize && setToCompare.size() != sourceSet.size())
            return false;
        // One-way containment: every trimmed item of setToCompare must match some item of
        // sourceSet, but sourceSet may hold extra items. A null element throws on trim.
        loop:
        for (String s1 : setToCompare) {
            s1 = s1.trim();
            for (String s2: sourceSet) {
            	s2 = s2.trim();
                // With ignoreCase set, "ABC" matches " abc " after trimming.
                if ( s1. equals(s2) || (ignoreCase && s1.equalsIgnoreCase(s2)) )
                    continue loop;
            }
            return false;
        }
        return true;
    }


}
