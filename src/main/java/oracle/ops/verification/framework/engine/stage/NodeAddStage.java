package oracle.ops.verification.framework.engine.stage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Pre and post node-add checks. init fixes the current cluster nodes and the planned post-add
 * list. checkSetup narrows both to reachable nodes, and setTaskList builds tasks only for the
 * nodes that remain.
 */
public class NodeAddStage extends Stage {

    // Instance variables
    private String            m_localNode;
    private String[]          m_clusterNodes;
    private String[]          m_newClusterNodes;
    private String[]          m_vipList;
    private ParamPreReqNodeAddDel m_param;
    private String            m_crsHome;

    /**
     * Method to initialize the stage instance.
     * Note: This method needs to be called by the contructor of each stage.
     *
     * @throws StageInitException
     */
    @Override
    public void init() throws StageInitException {
	super.init();

	if (Trace.isLevelEnabled(2)) {
	    Trace.out("Entry");
	}

    m_param = new ParamPreReqNodeAddDel();

    // Make sure we are dealing with a remote node
    Trace.out("set LocalNodeOperation to false");
    VerificationUtil.setLocalNodeOperation(false);

    // Determine current node list in cluster
    try {
        NodeManagerFactory nmf = NodeManagerFactory.getInstance();
        NodeManager nm = nmf.getNodeManager();

        // Snapshot of configured nodes taken at construction time. checkSetup, setTaskList and
        // generateReport all compare against this same array.
        m_clusterNodes = nm.getAllConfiguredNodes();
        if (Trace.isLevelEnabled(5)) {
            Trace.out("\n== Cluster nodelist: " + VerificationUtil.strArr2List(m_clusterNodes) + "\n== Parameter node(s): " + VerificationUtil.strArr2List(m_nodeList)
                    + "\n");
        }

        // Determine list of nodes for cluster after NODEADD.
        List<String> clusterList = new ArrayList<String>(Arrays.asList(m_clusterNodes));
        if (Trace.isLevelEnabled(1)) {
            Trace.out("== clusterList: " + clusterList.toString());
        }

        // Appends requested nodes not already configured, keeping cluster order and skipping
        // duplicates. For example, cluster {a,b} with request {b,c} gives {a,b,c}.
        for (String node : m_nodeList) {
            if (!clusterList.contains(node)) {
                clusterList.add(node);
            }
        }

        m_newClusterNodes = clusterList.toArray( new String[clusterList.size()] );
        m_param.setNewClusterNodes(m_newClusterNodes);

        // VIP LIST
        m_vipList = m_paramMgr.getMultiPartArgVal( CVUVariables.getValue(CVUVariableConstants.VIP_LIST) );
        m_param.setVipList(m_vipList);
        // The nodes are marked as VIP-bearing only when a VIP list argument was supplied. A
        // missing VIP list leaves that unset.
        if (m_vipList != null) {
            m_param.setNodesWithVip(m_nodeList);
        }
    }
    catch (NodeManagerException nmEx) {
        Trace.out("NodeManagerException :" + nmEx.getMessage());
        Trace.stackTrace(nmEx);
        // Node manager failures become StageInitException, so the stage is never half-built with
        // m_clusterNodes null.
        throw new StageInitException(nmEx.getMessage());
    }

    if (m_verificationMode == 1) {
    }

    if (Trace.isLevelEnabled(5)) {
        Trace.out("== Node Add list: " + VerificationUtil.strArr2List(m_nodeList));
    }

    // this is for CLI to indicate that we are running nodeadd from RAC home.
    if (ParamManager.isRacHome()) {
       m_param.setRACHome(true);
       Trace.out("NodeAdd operation invoked from CLI in RAC home env.");
    }

    if (Trace.isLevelEnabled(2)) {
        Trace.out("Exit");
    }
    }

    /**
     * Constructor
     *
     * @throws StageInitException
     */
    NodeAddStage(int verificationMode) throws StageInitException {
	super(verificationMode);
	init();
    }

    @Override
    protected boolean checkSetup() {
	ErrorDescription errDesc = null;
	List<String> clusterList=null, validNewNodeList=null;
	String[] validClusterNodeList=null;

	if (Trace.isLevelEnabled(2)) {
	    Trace.out("Entry");
	}

	// temporarily turn off messages displayed to screen for super.checkSetup(m_clusterNodes)
	boolean saveMode = ReportUtil.getMode();
        // super.checkSetup on existing cluster nodes would print its own output. Quiet mode is
        // saved here and restored right after, so that pass stays silent.
        ReportUtil.setMode( false );

        // Save off valid cluster nodes list after main checkSetup and generate
        // parameter object for valid cluster node(s).
	super.checkSetup(m_clusterNodes);
    if (Trace.isLevelEnabled(5)) {
	   Trace.out("== Checking cluster nodes for setup: " + VerificationUtil.strArr2List(m_clusterNodes));
    }

    // turn the message display mode back on
    ReportUtil.setMode( saveMode );
	
	validClusterNodeList = getValidNodeList();

	// A null valid list means no existing cluster node passed setup. The requested nodes are then
	// marked as failed and the stage stops.
	if (validClusterNodeList == null) {
	    m_resultSet.addResult(m_nodeList, 2);
	    printStopMessage(s_msgBundle.getMessage("7610", true));
        if (Trace.isLevelEnabled(5)) {
            Trace.out("== Parameters: \n" + m_param.toString());
        }
            // Cleared so that the stage keeps no valid nodes from this failed pass.
            setValidNodeList(null);

	    return false;
	}
	else {
	    m_localNode = VerificationUtil.getLocalNode();
	    clusterList = new ArrayList<String>(Arrays.asList(validClusterNodeList));
	    m_param.setValidClusterNodes(validClusterNodeList);
	    m_param.setNodes(m_nodeList);
    	if (Trace.isLevelEnabled(5)) {
    	    Trace.out("== Valid cluster nodes after setup: "+ VerificationUtil.strArr2List(validClusterNodeList));
    	}
	}

    // Reset result set to remove previous node checks, then
	// save off valid command line nodes list after main checkSetup.
    getResultSet().clear();
    if (Trace.isLevelEnabled(5)) {
        Trace.out("== Checking command line nodes for setup: " + VerificationUtil.strArr2List(m_nodeList));
    }

	// Reset before the second setup pass. Afterwards, getValidNodeList reflects only the requested
	// nodes.
	setValidNodeList(null);

	super.checkSetup(m_nodeList); // WILL SET VALID NODES TO STAGE

	if (getValidNodeList() == null) {
	    m_resultSet.addResult(m_nodeList, 2);
        if (Trace.isLevelEnabled(5)) {
    	       Trace.out("NO VALID NODES: Parameters: \n" + m_param.toString());
        }
            return false;
	}

	m_param.setValidNodes( getValidNodeList() );
    validNewNodeList = new ArrayList<String>(Arrays.asList(getValidNodeList()));
    if (Trace.isLevelEnabled(5)) {
	   Trace.out("== Valid command line nodes after setup: " + VerificationUtil.strArr2List(getValidNodeList()));
    }

	// Determine nodes in cluster after NODEADD op.
	for (String node : validNewNodeList) {
	    if (!clusterList.contains(node)) {
		clusterList.add(node);
	    }
	}

	m_param.setValidNewClusterNodes( (String[])clusterList.toArray(new String[0]) );

	// An empty but non-null valid list also ends the stage. The status is set, but no per-node
	// failure result is added.
	if (validNewNodeList.size() == 0) { // No valid nodes to proceed with
	    m_resultSet.setStatus(3);
        if (Trace.isLevelEnabled(5)) {
	        Trace.out("== Parameters: \n" + m_param.toString());
        }
            return false;
	}

	// At this point, we have a VIP list, list of cluster nodes, and list
	// of nodes for cluster after NODEADD , and a list of nodes to perform
	// pre node check on.

	// Ensure CRS is configured on the local node
	errDesc = new ErrorDescription(s_msgBundle.getMessage("7593", true, new String[] { m_localNode }));

	if (VerificationUtil.isCRSConfigured() == false) {
	    m_resultSet.addResult(m_nodeList, 2);
	    m_resultSet.addErrorDescription(errDesc);
        Trace.out("==== CRS NOT INSTALLED ON LOCAL HOST.");
	    printStopMessage(errDesc.getErrorMessage());
	    if (Trace.isLevelEnabled(5)) {
	           Trace.out("== Parameters: \n" + m_param.toString());
	    }
	    // An empty array rather than null is used, so later code sees "no nodes" instead of "not
	    // computed".
	    setValidNodeList(new String[0]);
	    return false;
	}

	// OK to get CRSHOME now...
	m_crsHome = VerificationUtil.getCRSHome();
	if (m_crsHome == null) {
        if (Trace.isLevelEnabled(5)) {
	        Trace.out("Failed to retrieve CRS home");
        }
	    errDesc = new ErrorDescription("5301", s_msgBundle);
	    m_resultSet.addResult(m_nodeList, 2);
	    m_resultSet.addErrorDescription(errDesc);
	    printStopMessage(errDesc.getErrorMessage());
        setValidNodeList(new String[0]);
	    return false;
	}

	// Add CRSHOME to param object
	m_param.setCRSHome(m_crsHome);
    if (Trace.isLevelEnabled(5)) {
        Trace.out("m_crsHome = '" + m_crsHome	+ "'\n== Parameters: \n" + m_param.toString());
    }

	if (Trace.isLevelEnabled(2)) {
	    Trace.out("Exit");
	}

	// After the early returns above, the valid list is non-null, so this always yields true.
	if (getValidNodeList() == null) {
	    return false;
	}
	else {
	    return true; // VALID CONFIG
	}
    }

    /**
     *
     * @throws TaskFactoryException
     * @throws PreReqNotSupportedException
     */
    @Override
    protected void setTaskList() throws TaskFactoryException, PreReqNotSupportedException {
	ErrorDescription errDesc = null;
	boolean fail = false;

    List<String> existingClusterNodeList = new ArrayList<String>(Arrays.asList(m_clusterNodes));
	List<String> newClusterNodeList = new ArrayList<String>(Arrays.asList(m_param.getValidNewClusterNodes()));
	List<String> nodesNotInClusterList=null;

	if (Trace.isLevelEnabled(2)) {
	    Trace.out("Entry");
	}

	// Determine nodes not in cluster in order to generate correct error message.
	nodesNotInClusterList = new ArrayList<String>(Arrays.asList(m_nodeList));
	// Keeps requested nodes that are not yet configured. For example, request {b,c} against
	// cluster {a,b} gives [c].
	nodesNotInClusterList.removeAll(existingClusterNodeList);

    if (Trace.isLevelEnabled(1)) {
        Trace.out("\n\n  Node(s) specified on command line: " + VerificationUtil.strArr2List(m_nodeList) + "\n  Cluster nodes: "
                + VerificationUtil.strArr2List(m_clusterNodes) + "\n  New cluster list: " + VerificationUtil.strArr2List(m_newClusterNodes)
                + "\n  Nodes NOT in cluster: " + nodesNotInClusterList + "\n");
    }

	// Mode 1 is the pre-setup check. Any other value is handled as post-setup.
	if (m_verificationMode == 1) { // PRE-SETUP Handling
	    // Addmsg warning for any nodes on command line already in cluster.
	    for (String node : m_nodeList) {
		if (existingClusterNodeList.contains(node)) {
		    String errMsg = s_msgBundle.getMessage("4865", false, new String[] { node });
            ReportUtil.printWarning(errMsg);
		    m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
            if (Trace.isLevelEnabled(5)) {
                Trace.out("\n Node (" + node + ") already in cluster.\n Cluster nodes: " + existingClusterNodeList);
            }
		}
	    }

	    // Only build tasks if the new cluster nodelist differs from the current one.
	    String[] clusterNodes = m_param.getValidClusterNodes();
	    String[] newClusterNodes = m_param.getValidNewClusterNodes();
	    // The valid-node arrays are sorted so the comparison ignores order. Equal contents mean no
	    // requested node is new, so no tasks are built.
	    Arrays.sort(clusterNodes);
	    Arrays.sort(newClusterNodes);
	    if (!Arrays.equals(clusterNodes, newClusterNodes)) {
		List<Task> nodeAddStageTaskList = null;
		nodeAddStageTaskList = TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_NODE_ADD,
		                                                             m_param.getValidNodes(), // add to current node list
		                                                             m_param, this);

		addToCurrentTaskSet(nodeAddStageTaskList.toArray(new Task[0]));
	    } else {
            Trace.out("NO WORK!!\n Parameters: " + m_param.toString());
	    }
	}
	else { // POST-SETUP Handling
	    String[] validNodes =  m_param.getValidNodes();
        List<String> addValidNodes = new ArrayList<String>();

        if (Trace.isLevelEnabled(5)) {
            Trace.out("\nParameters: "+ m_param.toString());
        }

	    if (validNodes.length != 0) {
		for (String node : validNodes) {
		    // In post mode, every requested node must already be configured. Nodes that are not
		    // are reported as failed, and tasks run only for the rest.
		    if (!nodesNotInClusterList.contains(node)) {
                addValidNodes.add(node);
		    }
		    else {
                if (Trace.isLevelEnabled(5)) {
	                Trace.out("\nNode not in cluster: " + node);
                }
			String errMsg = s_msgBundle.getMessage("4853", false);
			String cause = s_msgBundle.getMessage("7006", false, new String[] { node });
			String action = s_msgBundle.getMessage("4034", false);
			m_resultSet.addErrorDescription(new ErrorDescription(errMsg, cause, action));
			m_resultSet.addResult(node, 3);
            ReportUtil.printError(errMsg + LSEP + cause + LSEP);
			fail = true;
		    }
		}

		if (addValidNodes.size() != 0) {
			validNodes = (String[])addValidNodes.toArray(new String[0]);
			m_param.setValidNodes(validNodes);
			List<Task> nodeAddStageTaskList = null;
			nodeAddStageTaskList = TaskFactory.getInstance().getTaskList(VerificationType.POSTREQ_NODE_ADD, validNodes, m_param, this);
			addToCurrentTaskSet(nodeAddStageTaskList.toArray(new Task[0]));
		}
	    }
	    else {
		// Having no valid nodes at all in post mode counts as failure.
		fail = true;
	    }
	}

	// Status 1 is success and 3 is failure. Pre-mode warnings for already-configured nodes do not
	// set the failure flag.
	if (!fail) {
	    m_resultSet.setStatus(1);
	}
	else {
	    m_resultSet.setStatus(3);
	}
    if (Trace.isLevelEnabled(1)) {
        m_resultSet.traceResultSet("Post NodeAdd");
    }
	if (Trace.isLevelEnabled(2)) {
	    Trace.out("Exit");
	}
    }

    public String getDefaultElementName() {
	return s_msgBundle.getMessage("4439", false);
    }

    public String getDefaultDescription() {
	return s_msgBundle.getMessage("4492", false);
    }

    // Purges results of existing cluster nodes from the stage result table.
    @Override
    public void generateReport() {
    	ResultSet m_stageResultSet = getResultSet();
	    m_stageResultSet.traceResultSet("*** results BEFORE node purge...");
	    Hashtable<String, Result> stageRT = m_stageResultSet.getResultTable();
	    
	    // Removes each existing cluster node from the result table unless it is one of the
	    // requested nodes.
	    for (String node: m_clusterNodes) {
	    	if (!Arrays.asList(m_nodeList).contains(node)) {
	    		stageRT.remove(node);
	    	}
	    }
	    // Overall status is recomputed from the result table after the purge.
	    m_stageResultSet.setStatus();
	    m_stageResultSet.traceResultSet("*** results AFTER node purge...");
}
}
