package oracle.cluster.verification;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import oracle.cluster.verification.database.DatabaseConnectInfo;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.DatabaseInfo;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Entry points that check their inputs, prepare the node manager and framework, and return the
 * prerequisite or post-configuration verification tasks for a node list.
 */
public class ClusterVerification {

	private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
	private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

	private static String LSEP = System.getProperty("line.separator");

	private List<VerificationTask> getPreReqTasksForAppClusterInstallInternal(String nodeList[])
		throws VerificationException {
		VerificationUtil.traceAndLog("nodeList=" + VerificationUtil.strArr2List(nodeList));

		assertFrameworkSetup(nodeList);

		try {
			List<Task> taskList = TaskFactory.getInstance().getTaskList(
				VerificationType.PREREQ_APPLICATION_CLUSTER_INST, nodeList,
				new ParamPreReqAppCluster());
			// Arrays.asList returns a fixed-size list, so callers cannot add or remove tasks, and
			// the same holds for every method here.
			return Arrays.asList(taskList.toArray(new Task[0]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}
	}

	public List<VerificationTask> getPreReqTasksForDBConfig(String oracleHome) throws VerificationException, PreReqNotSupportedException {
		VerificationUtil.traceAndLog("oracleHome=" + oracleHome);

		Assert.assertOracleHome(oracleHome, true);

		String localNode = getLocalNode();
		// Only the local node is checked, so the list has a single entry.
		String[] nodeList = {localNode};

		ParamPreReqDBConfig paramCfg = new ParamPreReqDBConfig(oracleHome);

		// Block non-local node operations
		VerificationUtil.setLocalNodeOperation(true);

		checkFrameworkSetup();

		try {
			List<Task> taskList = TaskFactory.getInstance().getTaskList(
				VerificationType.PREREQ_DB_CONFIG, nodeList,
				paramCfg);
			return Arrays.asList(taskList.toArray(new Task[taskList.size()]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}
	}

	public List<VerificationTask> getPreReqTasksForDBConfig(String nodeList[], String oracleHome)
		throws VerificationException, PreReqNotSupportedException {
		
		VerificationUtil.traceAndLog("nodeList=%s ; oracleHome=%s", VerificationUtil.strArr2List(nodeList), oracleHome);
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		// The node list is lower-cased before it is stored, so the shared NODE_LIST variable
		// always holds lower-case names.
		CVUVariables.setValue(CVUVariableConstants.NODE_LIST, VerificationUtil.strArr2List(nodeList));
		Assert.assertOracleHome(oracleHome, false);

		ParamPreReqDBConfig paramCfg = new ParamPreReqDBConfig(oracleHome);

		createNodeManager(PreReqType.PREREQ_DB_CONFIG);
		assertFrameworkSetup(nodeList, false);

		try {
			List<Task> taskList = TaskFactory.getInstance().getTaskList(
				VerificationType.PREREQ_DB_CONFIG, nodeList, paramCfg);
			return Arrays.asList(taskList.toArray(new Task[taskList.size()]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}
	}

	public List<VerificationTask> getPreReqTasksForDBConfig(String nodeList[], ParamPreReqDBConfig param)
		throws VerificationException, PreReqNotSupportedException {

		VerificationUtil.traceAndLog("nodeList=%s ; param=%s", VerificationUtil.strArr2List(nodeList), param);

		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		CVUVariables.setValue(CVUVariableConstants.NODE_LIST, VerificationUtil.strArr2List(nodeList));
		Assert.assertParamPreReq(param);

		createNodeManager(PreReqType.PREREQ_DB_CONFIG);
		
		assertFrameworkSetup(nodeList, false);

		try {
			List<Task> taskList =
				TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_DB_CONFIG, nodeList,
								      param);
			return Arrays.asList(taskList.toArray(new Task[taskList.size()]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}
	}

	public List<VerificationTask> getPreReqTasksForSIDBConfig(String oracleHome) throws VerificationException, PreReqNotSupportedException {
		
		VerificationUtil.traceAndLog("oracleHome=" + oracleHome);

		Assert.assertOracleHome(oracleHome, true);

		createNodeManager(PreReqType.PREREQ_SI_DB_CONFIG);

		checkFrameworkSetup();

		String localNode = getLocalNode();
		String[] nodeList = {localNode};

		ParamPreReqDBConfig paramCfg = new ParamPreReqDBConfig(oracleHome);

		// Block non-local node operations
		VerificationUtil.setLocalNodeOperation(true);

		try {
			List<Task> taskList = TaskFactory.getInstance().getTaskList(
				VerificationType.PREREQ_SI_DB_CONFIG, nodeList,
				paramCfg);
			return Arrays.asList(taskList.toArray(new Task[0]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}
	}

	/**
	 * This looks up the database home and version by unique name and registers connect details.
	 * Then it builds post-configuration tasks for the given nodes.
	 */
	public List<VerificationTask> getPostReqTasksForDBConfig(String nodeList[], 
							     String dbUniqueName, 
							     String userName,
							     String password)
		throws VerificationException {
		
		// The password is left out of the trace.
		Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " dbName=" + dbUniqueName + " userName= " + userName);

		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		CVUVariables.setValue(CVUVariableConstants.NODE_LIST, VerificationUtil.strArr2List(nodeList));
		Assert.assertUser(userName);
		Assert.assertPassword(password);

		createNodeManager(PreReqType.POSTREQ_DB_CONFIG);

		assertFrameworkSetup( nodeList, false);

		try {
			Version crsVer = VerificationUtil.getCRSActiveVersionObj();  // active CRS version
			DBUtils dbUtils = new DBUtils(crsVer);
			DatabaseInfo dbInfo = dbUtils.getDatabaseInfo(dbUniqueName);		
			ParamPreReqDBConfig param = new ParamPreReqDBConfig(dbInfo.getHome());
			param.setOraInv(VerificationUtil.getOraInventoryGroup());
			Version dbVer = dbInfo.getVersion();
			String minorVer = dbVer.getMinorVersion();
			// A zero minor version is reported as 1, so a database version with major 12 and minor
			// 0 gives the release string "12.1", while 11 and 2 gives "11.2".
			minorVer = "0".equals(minorVer) ? "1" : minorVer;
			param.setRelease(dbVer.getMajorVersion()+"."+minorVer);

			DatabaseConnectInfo dbConnInfo = new DatabaseConnectInfo(dbUniqueName, userName, password);
			// The connection details are registered before the task list is built.
			DatabaseConnectInfo.addDBConnectInfo(dbConnInfo);
			TaskFactory tf = TaskFactory.getInstance();
			List<Task> taskList = tf.getTaskList(VerificationType.POSTREQ_DB_CONFIG, nodeList, param);
			return Arrays.asList(taskList.toArray(new Task[taskList.size()]));
		} catch (TaskFactoryException tfe) {
			Trace.out("TaskFactoryException occured. message: "
					+ tfe.getMessage());
			throw new VerificationException(tfe);
		} catch (DBUtilsException dbuEx) {
			Trace.out("DBUtilsException occured. message: "
					+ dbuEx.getMessage());
			throw new VerificationException(dbuEx);
		}
	}

	/**
	 * With no VIPs and no roles, this is accepted only when the cluster is not a big cluster.
	 */
	public List<VerificationTask> getPreReqTasksForNodeAdd(String nodeList[]) 
		throws VerificationException, PreReqNotSupportedException {

		VerificationUtil.traceAndLog("nodeList=" + VerificationUtil.strArr2List(nodeList));
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		CVUVariables.setValue(CVUVariableConstants.NODE_LIST, VerificationUtil.strArr2List(nodeList));

		return getPreReqTasksForNodeAddInternal(nodeList, null, null);
	}

	public List<VerificationTask> getPreReqTasksForNodeAdd(String nodeList[], String[] nodeVIPList) throws VerificationException, PreReqNotSupportedException {

		VerificationUtil.traceAndLog("nodeList=%s; nodeVIPList=%s", VerificationUtil.strArr2List(nodeList), VerificationUtil.strArr2List(nodeVIPList));
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		CVUVariables.setValue(CVUVariableConstants.NODE_LIST, VerificationUtil.strArr2List(nodeList));
		Assert.assertNodeVIPList(nodeVIPList, true);
		
		// The VIP list pairs with the node list by index, so the lengths must match.
		if (nodeList.length != nodeVIPList.length) {
			throw new VerificationException(s_gMsgBundle.getMessage("11407", true));
		}

		return getPreReqTasksForNodeAddInternal(nodeList, nodeVIPList, null);
	}
	public List<VerificationTask> getPreReqTasksForNodeAdd(String nodeList[], NodeRoleCapability[] nodeRoleList) throws VerificationException, PreReqNotSupportedException {

		VerificationUtil.traceAndLog("nodeList=%s; nodeRoleList=%s", VerificationUtil.strArr2List(nodeList), nodeRoleList == null ? "null" : VerificationUtil.objArr2String(nodeRoleList));
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		CVUVariables.setValue(CVUVariableConstants.NODE_LIST, VerificationUtil.strArr2List(nodeList));
		Assert.assertNodeRoleList(nodeRoleList);

		if (nodeList.length != nodeRoleList.length) {
			throw new VerificationException(s_gMsgBundle.getMessage("10530", true, new String[]{"CV-gPRTFNodeAdd-01"}));
		}

		return getPreReqTasksForNodeAddInternal(nodeList, null, nodeRoleList);
	}

	public List<VerificationTask> getPreReqTasksForNodeAdd(String nodeList[], String[] nodeVIPList, NodeRoleCapability[] nodeRoleList) throws VerificationException, PreReqNotSupportedException {

		VerificationUtil.traceAndLog("nodeList=%s; nodeVIPList=%s nodeRoleList=%s", VerificationUtil.strArr2List(nodeList), VerificationUtil.strArr2List(nodeVIPList), nodeRoleList == null ? "null" : VerificationUtil.objArr2String(nodeRoleList));
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		CVUVariables.setValue(CVUVariableConstants.NODE_LIST, VerificationUtil.strArr2List(nodeList));
		Assert.assertNodeVIPList(nodeVIPList, false);
		Assert.assertNodeRoleList(nodeRoleList);


		// All three arrays pair by index, so they must all be the same length.
		if (!((nodeList.length == nodeVIPList.length) && (nodeList.length == nodeRoleList.length))) {
			throw new VerificationException(s_gMsgBundle.getMessage("11408", true));
		}

		// For node role == HUB, VIP must not be empty
		for(int i=0; i<nodeList.length; i++) {
			// A HUB node needs a non-empty VIP. Other roles may leave it empty or use AUTO.
			if(nodeRoleList[i] == NodeRoleCapability.HUB && !VerificationUtil.isStringGood(nodeVIPList[i])) {
				throw new VerificationException(s_gMsgBundle.getMessage("11321", true, new String[] {"node VIP list"}));
			}
		}
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < nodeList.length; i++)
		{
			// This writes one line per node in the form "node vip role".
			sb.append(LSEP+" " +nodeList[i] +" " + nodeVIPList[i] + " " + nodeRoleList[i].toString());
		}
		Trace.out(sb.toString());
		VerificationLogData.logInfo(sb.toString());

		return getPreReqTasksForNodeAddInternal(nodeList, nodeVIPList, nodeRoleList);
	}

	/**
	 * This is shared by the node-add overloads. It validates roles and VIPs, checks the framework
	 * on existing and new nodes, rejects nodes already in the cluster, registers the new nodes
	 * with the node manager, and builds the PREREQ_NODE_ADD tasks.
	 */
	private List<VerificationTask> getPreReqTasksForNodeAddInternal(String nodeList[], String[] nodeVIPList, NodeRoleCapability nodeRoleList[]) throws VerificationException, PreReqNotSupportedException {

		String[] validNodes = null;
        	String[] newClusterNodes = null;

		ParamPreReqNodeAddDel param = new ParamPreReqNodeAddDel();
		NodeManagerFactory nmf = null;
		NodeManager nm = null;

		VerificationUtil.traceAndLog("nodeList=%s; nodeVIPList=%s nodeRoleList=%s", VerificationUtil.strArr2List(nodeList), VerificationUtil.strArr2List(nodeVIPList), nodeRoleList == null ? "null" : VerificationUtil.objArr2String(nodeRoleList));

		
        	try {
        	    nmf = NodeManagerFactory.getInstance();
        	    nm = nmf.createNodeManager();
        	} catch (NodeManagerFactoryException nmfEx) {
        	    Trace.out("NodeManagerFactoryException :" + nmfEx.getMessage());
        	    throw new VerificationException(nmfEx);
        	}
        	
        	boolean isBC = nm.isBigCluster();
        	Trace.out("isBC=" + isBC);

		// Role lists are allowed only on a big cluster, and a big cluster requires one.
		if (!isBC && (nodeRoleList != null)) // reject node role when not
			// running as a big cluster
			throw new VerificationException(s_gMsgBundle.getMessage("11405", true));

		if (isBC && (nodeRoleList == null)) // reject null node role arg when
			// running as a big cluster
			throw new VerificationException(s_gMsgBundle.getMessage("11406", true));
        	
        	if(isBC) {
	            	VerificationUtil.validateNewNodeRoles(nodeList, nodeRoleList, param);
        	}

		String[] nodesWithVIPArr = new String[0];
		String[] realNodeVIPArr = new String[0];
		// Empty entries and entries equal to "AUTO" in any case are dropped. The two lists stay
		// parallel by index, so nodes [a,b,c] with VIPs [v1,AUTO,""] give nodesWithVIP [a] and
		// realNodeVIP [v1].
		if (nodeVIPList != null && nodeVIPList.length != 0) {
			List<String> realNodeVIPList = new ArrayList<>();
			List<String> nodesWithVIPList = new ArrayList<>();
			// This indexes nodeVIPList by nodeList position, so every caller must ensure the VIP
			// list is at least as long as the node list.
			for (int i = 0; i < nodeList.length; i++) {
				if (VerificationUtil.isStringGood(nodeVIPList[i])
				    && !nodeVIPList[i].equalsIgnoreCase("AUTO")) {
					nodesWithVIPList.add(nodeList[i]);
					realNodeVIPList.add(nodeVIPList[i]);
				}
			}
			realNodeVIPArr = realNodeVIPList.toArray(new String[realNodeVIPList.size()]);
			nodesWithVIPArr = nodesWithVIPList.toArray(new String[nodesWithVIPList.size()]);
			
		}
		Trace.out("nodesWithVIPArr='" + VerificationUtil.strArr2List(nodesWithVIPArr) + "'");
		Trace.out("realNodeVIPArr='" + VerificationUtil.strArr2List(realNodeVIPArr) + "'");

		param.setNodes(nodeList);
		param.setVipList(realNodeVIPArr);
		param.setNodesWithVip(nodesWithVIPArr);
		param.setNodeRoleList(nodeRoleList);

		checkFrameworkSetup();

		// Get the cluster nodelist
		String[] clusterNodes;
		try {
			clusterNodes = VerificationUtil.getStaticNodelist();
		} catch (NodelistNotFoundException e) {
			Trace.out("NODELISTNOTFOUNDEXCEPTION: Could not get static nodelist\n" + e.getMessage());
			
			// The message is built from two bundle texts followed by the nodelist lookup error.
			String errMsg = s_msgBundle.getMessage("4853", false) + s_msgBundle.getMessage("4909", false) + e.getMessage();
			throw new VerificationException(errMsg);
		}

		// Check the framework setup on the existing cluster nodes
		Trace.out("== Cluster nodelist: " + VerificationUtil.strArr2List(clusterNodes));
		// A partial failure on existing cluster nodes is tolerated. Only when no node passes is
		// the request rejected. The nodes that passed become the valid cluster nodes.
		ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(clusterNodes);
		if (!setupResultSet.allSuccess()) {
			Trace.out("At least one failure in checking framework setup");
			if (!setupResultSet.anySuccess()) { // No framework on any node
				Trace.out("All nodes failed framework setup check.");
				String errMsg = s_msgBundle.getMessage("4853", false) + s_msgBundle.getMessage("7610", false);
				throw new VerificationException(errMsg);
			}
		}
		validNodes = setupResultSet.getSuccessfulNodes().toArray(new String[0]);
		param.setValidClusterNodes(validNodes);

		// Add new nodes to valid cluster nodes list to get complete list of
		// valid cluster nodes (including any newly added nodes)
		List<String> clusterList = new ArrayList<>();
		Collections.addAll(clusterList, validNodes);
		Trace.out("== VALID clusterList: " + clusterList.toString());

		List<String> existingClusterNodesList = new ArrayList<>(Arrays.asList(clusterNodes));
		List<String> nodesAlreadyInClusterList = new ArrayList<>();
		// Collect the nodes to be added that are already cluster members
		for(String node: nodeList) {
			// Any requested node already in the static nodelist rejects the whole request, even if
			// that node failed the framework check above. The match is case-sensitive, and the
			// public callers pass lower-cased names.
			if(existingClusterNodesList.contains(node)) {
				nodesAlreadyInClusterList.add(node);
			}
		}
		if(nodesAlreadyInClusterList.size() != 0) {
			String errMsg = s_gMsgBundle.getMessage("11409", true, new String[] {VerificationUtil.strList2List(nodesAlreadyInClusterList)});
			throw new VerificationException(errMsg);
		}

		// The new nodes get the same rule: at least one must pass the framework check, and only
		// those that pass are recorded as valid new nodes.
		setupResultSet = (ResultSet) checkFrameworkSetup(nodeList);
		if (!setupResultSet.allSuccess()) {
			Trace.out("Failure checking 'nodeList' framework setup");
			if (!setupResultSet.anySuccess()) { // No framework on any node of
				// the nodeList
				Trace.out("All nodes to be added failed framework setup check.");
				String errMsg = s_msgBundle.getMessage("4853", false) + s_msgBundle.getMessage("7560", false);
				throw new VerificationException(errMsg);
			}
		}

		validNodes = setupResultSet.getSuccessfulNodes().toArray(new String[0]);
		param.setValidNodes(validNodes);

		List<String> newNodesList = new ArrayList<>(Arrays.asList(validNodes));
		Trace.out("== VALID NEW nodes: " + newNodesList.toString());

		// Now add the new nodes to the cluster list
		for (String node : newNodesList) {
			// This keeps clusterList free of duplicates and in order: valid existing nodes first,
			// then valid new nodes.
			if (! clusterList.contains(node))
			    clusterList.add(node);
		}

		newClusterNodes = clusterList.toArray(new String[clusterList.size()]);
		param.setValidNewClusterNodes(newClusterNodes);

		// Set configured crs home
		param.setCRSHome(CVUVariables.getValue(CVUVariableConstants.CONFIGURED_CRS_HOME));
		
		try {
            // A node manager is created again here, and the adds go to this instance. The earlier
            // one was only asked whether this is a big cluster.
            nm = nmf.createNodeManager();
		    if (isBC) { 
			    ArrayList<String> newHubNodes = new ArrayList<>();
			    ArrayList<String> newLeafNodes = new ArrayList<>();
			    ArrayList<String> newAutoNodes = new ArrayList<>();
			
			    for (int i = 0; i < nodeList.length; i++) {
			        // RIM nodes go into the leaf list. Any role other than HUB, RIM or AUTO is
			        // left out of all three lists.
			        switch (nodeRoleList[i]) {
			        	case HUB:
				            newHubNodes.add(nodeList[i]);
				            break;
			        	case RIM:
				            newLeafNodes.add(nodeList[i]);
				            break;
			        	case AUTO:
				            newAutoNodes.add(nodeList[i]);
				            break;
			        	default:
				            break;
			        }
			    }

                // This zero-length array only fixes the element type for toArray and is shared by
                // all three calls.
                String[] at = new String[0];
			    nm.addNodes(newHubNodes.toArray(at), newLeafNodes.toArray(at), newAutoNodes.toArray(at));
            } else {
                nm.addNodes(nodeList);
            }
		} catch (NodeManagerException nmEx) {
		    Trace.out("NodeManagerException :" + nmEx.getMessage());
		    throw new VerificationException(nmEx);
		}

		try {
			// The task list gets the full requested nodeList, not just the nodes that passed the
			// framework check.
			List<Task> taskList = TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_NODE_ADD, nodeList, param);
			return Arrays.asList(taskList.toArray(new Task[0]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}
	}
}
