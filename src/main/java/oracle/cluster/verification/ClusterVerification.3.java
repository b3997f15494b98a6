package oracle.cluster.verification;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import oracle.cluster.impl.verification.CommandExecResultSetImpl;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.engine.task.TaskGNSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskHAIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskPathGroupPermissions;
import oracle.ops.verification.framework.engine.task.TaskSpaceAvail;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This is the main class that provides services for verification. Following
 * is the functionality that this class provides: 1. Verification before
 * adding and deleting node from the cluster. 2. Execute commands on local and
 * remote nodes. 3. Verification of reachable between the nodes in the cluster.
 * 4. Verification of user and group identity. 5. Check if disk space is
 * available. 6. Check if user has permissions to different groups and paths.
 * 7. Retrive disk information. 8. Check if the paths are pointing to the same
 * location. 9. Check if paths are in sync. 10. Check the integrity of HA
 * framework.
 *
 */
public
class ClusterVerification
{
	// the message resource bundle
	//
	private static MessageBundle s_msgBundle =
		VerificationUtil.getMessageBundle("Prvf");

	// holds the value of the local node
	//
	private static String m_localHost = null;


	/**
	 * <pre>
	 * Function:  This client API returns all the prerequisite verification
	 *            steps required for RAC node add operation.
	 * Post-conditions: None
	 * Exceptions:  VerificationException
	 * </pre>
	 * @param nodeList -
	 *     List of nodes to be added. Only the nodes that pass the
	 *     framework setup check are used for the verification.
	 * @param crsHome - Oracle Clusterware home where the nodes will be added.
	 * @return List&lt;VerificationTask&gt; - list of verification steps.
	 * @trace true
	 */
	public List<VerificationTask>
		getPreReqTasksForRACNodeAdd(
			String[] nodeList,
			String crsHome)
				throws VerificationException, PreReqNotSupportedException
	{
		// Steps run in a fixed order. The nodes are lower-cased and published as NODE_LIST first.
		// Then framework setup is checked on the cluster nodes, then on the new nodes, and only
		// then is the task factory asked. Each setup step throws only when every node in it fails.
		List<String> clusterList = new ArrayList<String>();
		String validNodes[] = null;
		String newClusterNodes[] = null;
		ParamPreReqNodeAddDel param = new ParamPreReqNodeAddDel();
		NodeManager nm = null;

		//	Trace method entry
		//
		VerificationUtil.traceAndLog("nodeList=%s ; crsHome=%s",
			VerificationUtil.strArr2List(nodeList), crsHome);

		// precondition check
		//
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);

		// update the cluvfy variable table with the input nodelist
		//
		CVUVariables.setValue(
			CVUVariableConstants.NODE_LIST,
			VerificationUtil.strArr2List(nodeList));

		// trace level logging
		//
		Trace.out("ENTRY: nodeList: '" +
			VerificationUtil.strArr2List(nodeList) + "' crsHome: '" +
				crsHome + "'");

		// sets the param data for the task factory
		//
		param.setNodes(nodeList);
		param.setRACHome(true);
		param.setCRSHome(crsHome);

		checkFrameworkSetup();

		// currently we get the nodelist from the static cluster nodelist
		//
		String[] clusterNodes;
		try
		{
			// The cluster is taken from the static nodelist. If it cannot be read, messages 4853
			// and 4909 plus the cause's message become the text of the VerificationException.
			clusterNodes = VerificationUtil.getStaticNodelist();
		}
		catch(NodelistNotFoundException e)
		{
			Trace.out("NODELISTNOTFOUNDEXCEPTION: Could not get static " +
				"nodelist\n" + e.getMessage());
			String errMsg = s_msgBundle.getMessage("4853", false) +
				s_msgBundle.getMessage("4909", false) + e.getMessage();
			throw new VerificationException(errMsg);
		}
		Trace.out("== Cluster nodelist: "                  +
			VerificationUtil.strArr2List(clusterNodes));

		try
		{
			NodeManagerFactory nmf = NodeManagerFactory.getInstance();

			Trace.out("Getting INITIAL NodeManager for cluster nodelist: '" +
				VerificationUtil.strArr2List(clusterNodes) + "'");
			// A factory failure is written to the verification log and the trace, with a stack
			// trace, before it is wrapped and thrown.
			nm = nmf.createNodeManager();
		}
		catch(NodeManagerFactoryException nmfEx)
		{
			String exceptionMsg = new String("NODEMANAGERFACTORYEXCEPTION: " +
				nmfEx.getMessage());
			VerificationLogData.logError(exceptionMsg);
			Trace.out(exceptionMsg);
			Trace.stackTrace();

			throw new VerificationException(nmfEx);
		}

		// determine whether this is a big cluster
		//
		boolean isBC = nm.isBigCluster();
		Trace.out("INITIAL: isBC=" + isBC);

		// step 1: check the framework setup on the cluster nodes
		//
		ResultSet setupResultSet =
			(ResultSet)checkFrameworkSetup(clusterNodes);
		// A partial failure is tolerated. Only when no cluster node passes does the method throw,
		// since nothing would be left to verify against.
		if (!setupResultSet.allSuccess())
		{
			Trace.out("At least one failure in checking framework setup");

			// Check if there is any node that passed framework setup, if
			//  not then it makes no sense to proceed further with the
			//  verification process.
			//
			if (!setupResultSet.anySuccess())
			{
				Trace.out("All nodes failed framework setup check.");
				String errMsg = s_msgBundle.getMessage("4853", false) +
					s_msgBundle.getMessage("7610", false);
				throw new VerificationException(errMsg);
			}
		}

		// create the list of nodes which pass the framework setup check
		//
		validNodes =
			(String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]);
		Trace.out("VALID Cluster nodes: " +
			VerificationUtil.strArr2List(validNodes));
		// validNodes is reused for the new nodes below, so the cluster nodes must be handed to
		// param here, before the variable is overwritten.
		param.setValidClusterNodes(validNodes);

		// step 2: check the framework setup on the nodes to be added
		//
		setupResultSet = (ResultSet)checkFrameworkSetup(nodeList);
		// The same rule applies to the nodes being added: some may fail, but not all of them.
		if (!setupResultSet.allSuccess())
		{
			Trace.out("Failure checking 'nodeList' framework setup");

			// Check if there is any node that passed framework setup, if
			//  not then it makes no sense to proceed further with the
			//  verification process.
			//
			if (!setupResultSet.anySuccess())
			{
				Trace.out("All nodes to be added failed framework " +
					"setup check.");
				String errMsg = s_msgBundle.getMessage("4853", false) +
					s_msgBundle.getMessage("7560", false);
				throw new VerificationException(errMsg);
			}
		}

		// create the list of nodes which pass the framework setup check
		//
		validNodes = setupResultSet.getSuccessfulNodes().toArray(
			new String[0]);
		param.setValidNodes(validNodes);

		// collect the valid new nodes into the cluster list, skipping
		//  duplicates
		//
		List<String> newNodesList =
			new ArrayList<String>(Arrays.asList(validNodes));
		Trace.out("VALID NEW nodes: " + newNodesList.toString());

		for (String node : newNodesList)
		{
			if (!clusterList.contains(node))
			{
				clusterList.add(node);
			}
		}

		// clusterList is empty before the loop above, so newClusterNodes holds only the new nodes
		// that passed the setup check, in their order, with repeats dropped. The cluster nodes are
		// not in it. If the successful nodes were {"n3","n4","n3"}, it would be {"n3","n4"}.
		newClusterNodes = clusterList.toArray(new String[clusterList.size()]);

		// update the param.
		//
		param.setValidNewClusterNodes(newClusterNodes);

		try
		{
			NodeManagerFactory nmf = NodeManagerFactory.getInstance();

			Trace.out("Creating FINAL NodeManager");
			nm = nmf.createNodeManager();
		}
		catch(NodeManagerFactoryException nmfEx)
		{
			String exceptionMsg = new String("NODEMANAGERFACTORYEXCEPTION: " +
				nmfEx.getMessage());
			VerificationLogData.logError(exceptionMsg);
			Trace.out(exceptionMsg);
			Trace.stackTrace();

			throw new VerificationException(nmfEx);
		}

		// A fresh NodeManager is created after param holds the filtered node lists. The
		// big-cluster flag is re-read and traced as FINAL, so the trace shows it next to the
		// INITIAL value.
		isBC = nm.isBigCluster();
		Trace.out("FINAL: isBC=" + isBC);

		// returns all the tasks in the task list
		//
		try
		{
			// The task list is built for the whole lower-cased nodeList, including nodes that
			// failed the setup check. The filtered node lists reach the tasks only through param.
			List<Task> taskList = TaskFactory.getInstance().getTaskList(
				VerificationType.PREREQ_RACNODE_ADD, nodeList, param);

			// Arrays.asList over the copied array gives a fixed-size list. Callers can replace
			// entries, but adding or removing throws UnsupportedOperationException. Returning it
			// as List<VerificationTask> relies on Task being a VerificationTask.
			return (Arrays.asList(taskList.toArray(new Task[0])));
		}
		catch(TaskFactoryException tfe)
		{
			throw new VerificationException(tfe);
		}
	}

	/**
	 * This API will retrieve the list of pre-requisite tasks That can be
	 * executed before applying the patchset
	 * @param nodeList nodeList
	 * @return List&lt;VerificationTask&lt; : List of Verification Tasks. This list can be
	 * 			serialized or deserialized
	 * @throws VerificationException -
	 *          The exception thrown when any error is encountered during the
	 *          execution of the requested tasks.<BR>
	 * @throws PreReqNotSupportedException -
	 *          This exception is thrown from TaskFactory When prerequisite
	 *          check is not supported from components
	 * @trace true
	 */
	public List<VerificationTask>
		getPreReqTasksForPatching(String[] nodeList)
			throws VerificationException, PreReqNotSupportedException
	{
		ParamPreReqPatchApply paramCfg = new ParamPreReqPatchApply();

		//	Trace method entry
		//
		Trace.out("Method Entry. nodeList=" +
			VerificationUtil.strArr2List(nodeList));

		// ensure that the nodelist contains lower-case letters
		//
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);

		// update the cluvfy variable table with the input nodelist
		//
		CVUVariables.setValue(
			CVUVariableConstants.NODE_LIST,
			VerificationUtil.strArr2List(nodeList));

		// Lower-casing and NODE_LIST publication come before the node manager is obtained. An
		// empty ParamPreReqPatchApply is passed to the task factory.
		NodeManager nm = null;

		// get the node manager, forcing its creation
		//
		try
		{
			NodeManagerFactory nmf = NodeManagerFactory.getInstance();

			nm = nmf.getNodeManager(true);
		}
		catch(NodeManagerFactoryException nmfEx)
		{
			Trace.out("NodeManagerFactoryException :" + nmfEx.getMessage());

			throw new VerificationException(nmfEx);
		}

		// check the framework set for the input nodelist
		//
		assertFrameworkSetup(nodeList, false);

		// retrieve the pre-requisite tasks for patching
		//
		try
		{
			List<Task> taskList = TaskFactory.getInstance().getTaskList(
				VerificationType.PREREQ_PATCH, nodeList, paramCfg);

			// The returned list is fixed-size, as in the other task getters.
			return (Arrays.asList(taskList.toArray(new Task[taskList.size()])));
		}
		catch(TaskFactoryException tfe)
		{
			throw new VerificationException(tfe);
		}
	}

	/**
	 * This API will return list of Post-Requisite tasks to be executed
	 * Post applying the patchset
	 * @param nodeList nodeList
	 * @return List&lt;VerificationTask&gt; : List of Verification Tasks. This list can be
	 * 			serialized or deserialized
	 * @throws VerificationException -
	 *          The exception thrown when any error is encountered during the
	 *          execution of the requested tasks.<BR>
	 * @trace true
	 */
	public List<VerificationTask>
		getPostReqTasksForPatching(String[] nodeList)
			throws VerificationException
	{
		//	Trace method entry
		//
		Trace.out("Method Entry. nodeList=" +
			VerificationUtil.strArr2List(nodeList));

		// initialize the data for the input paramater
		//
		ParamPreReqPatchApply paramCfg = new ParamPreReqPatchApply();

		// ensure that the nodelist contains lower-case letters
		//
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);

		// update the cluvfy variable table with the input nodelist
		//
		CVUVariables.setValue(
			CVUVariableConstants.NODE_LIST,
			VerificationUtil.strArr2List(nodeList));

		// This follows the same order as the pre-requisite patching call, with only the
		// verification type differing.
		NodeManager nm = null;

		// get the node manager, forcing its creation
		//
		try
		{
			NodeManagerFactory nmf = NodeManagerFactory.getInstance();

			nm = nmf.getNodeManager(true);
		}
		catch(NodeManagerFactoryException nmfEx)
		{
			Trace.out("NodeManagerFactoryException :" + nmfEx.getMessage());

			throw new VerificationException(nmfEx);
		}

		// check the framework set for the input nodelist
		//
		assertFrameworkSetup(nodeList, false);

		// retrieve the post-requisite tasks for patching
		//
		try
		{
			List<Task> taskList = TaskFactory.getInstance().getTaskList(
				VerificationType.POSTREQ_PATCH, nodeList, paramCfg);

			return (Arrays.asList(taskList.toArray(new Task[taskList.size()])));
		}
		catch(TaskFactoryException tfe)
		{
			throw new VerificationException(tfe);
		}
	}

	/**
	 * Executing the specified command(non-interactive) on the input nodes..
	 * No pre-condition or post-condition checks are performed.
	 * @param nodeList - the nodes on which the command will be executed.
	 *   Only the nodes that pass the framework setup check are considered
	 *   for retrieval of command execution result.
	 * @param oracleHome - Oracle Home whose bin directory holds the command.
	 * @param commandID - The command to be executed on the nodes.
	 * @param args - Arguments to the command
	 * @param timeout - Command timeout.
	 * @return the result of the execution request as a CommandExecResultSet
	 * @throws VerificationException -
	 *          The exception thrown when any error is encountered during
	 *          the execution of the requested tasks.<BR>
	 * @throws InvalidPathException -
	 *          The exception thrown when an input path is invalid.
	 * @trace true
	 */
	public CommandExecResultSet
		executeCommand(
			String[] nodeList,
			String oracleHome,
			CommandExecID commandID,
			String[] args,
			int timeout)
				throws VerificationException, InvalidPathException
	{
		//	Trace method entry
		//
		if(Trace.isTraceEnabled())
		{
			Trace.out("Method Entry. nodeList=" +
				VerificationUtil.strArr2List(nodeList) +
				" oracleHome=" + oracleHome +
				" commandID=" + commandID +
				"args=" + VerificationUtil.strArr2List(args) +
				" timeout=" + timeout);
		}

		// ensure that the nodelist contains lower-case letters
		//
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);

		// ensure that the oracle home is set so that relative path commands
		//  can be resolved.
		//
		Assert.assertOracleHomeForCmdExec(oracleHome);

		// initialize the return result set with the input nodes
		//
		CommandExecResultSetImpl cmdExecResultset =
			new CommandExecResultSetImpl(nodeList);

		// check for framework setup on the nodes
		//
		ResultSet setupResultSet =
			(ResultSet)checkFrameworkSetup(nodeList);
		if (!setupResultSet.allSuccess())
		{
			if(Trace.isLevelEnabled(1))
			{
				Trace.out("At least one failure in checking framework setup");
			}

			// The result set was built from every input node, and the setup errors are copied in
			// before deciding whether to go on. Nodes that fail setup therefore show their errors
			// whether or not the command runs.
			cmdExecResultset.setErrors(setupResultSet);

			// When no node passes setup, the command is never run. The caller gets a result
			// holding only the setup errors rather than an exception.
			if(!setupResultSet.anySuccess())
			{
				if(Trace.isLevelEnabled(1))
				{
					Trace.out("Failure on all the nodes in checking " +
						"framework setup");
				}

				// return the cmdExecResultSet
				//
				return cmdExecResultset;
			}
		}

		// retrieve the list of nodes that passed the framework setup check
		//
		String[] validNodes =
			(String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]);

		// complete the command constructed
		//
		String cmd = oracleHome +
			VerificationConstants.FSEP + "bin" +
			VerificationConstants.FSEP + commandID;

		// The command line is oracleHome, "bin" and the command's string form joined with FSEP,
		// followed by the arguments, one space apart. With FSEP "/", oracleHome "/u01/grid", a
		// command whose string form is "cmd" and args {"-a","b"}, it is "/u01/grid/bin/cmd -a b".
		// A null args gives the bare path.
		if (args != null)
		{
			cmd += " " + VerificationUtil.strArr2List(args, " ");
		}
		if(Trace.isLevelEnabled(1))
		{
			Trace.out("cmd=" + cmd);
		}

		// execute the command on the valid nodes
		//
		GlobalExecution globalExec = new GlobalExecution();

		ResultSet execResultSet = new ResultSet();

		// Only the nodes that passed setup get the command.
		Hashtable htRunExe =
			globalExec.runExeWithOutput(validNodes, cmd, execResultSet);

		// set thet command execution resultSet
		//
		cmdExecResultset.setCommandExecutionResults(htRunExe);

		return cmdExecResultset;
	}

	/**
	 * checks whether there is sufficient space available at the given location.
	 * @param path - path on which the disk space requirement is being checked.
	 * @param size - disk space required.
	 * @param unit - unit in which the disk size is specified.
	 * @return result of the check sufficient disk space request
	 * @throws VerificationException -
	 *          The exception thrown when any error is encountered during
	 *          the execution of the requested tasks.<BR>
	 * @throws InvalidPathException -
	 *          The exception thrown when an input path is invalid or does
	 *          not exist.
	 * @trace true
	 */
	public VerificationResult
		checkSpaceAvailability(
			String path,
			long size,
			StorageUnit unit)
				throws VerificationException, InvalidPathException
	{
		//	Trace method entry
		//
		if(Trace.isTraceEnabled())
		{
			Trace.out("Method Entry. path=" + path +
				" size=" + size + " unit=" + unit);
		}

		// assert the parameters
		//
		Assert.assertPath(path);
		Assert.assertSize(size);

		// This overload runs on the local node only. The single node result is picked out of the
		// set, and a missing local result becomes a VerificationException.
		String localNode = getLocalNode();
		String nodeList[] = new String[]{localNode};

		// The path must exist before any framework check runs. A ClusterException here becomes an
		// InvalidPathException with message 7509 naming the path. An operation failure becomes a
		// VerificationException.
		ClusterCmd clusterCmd = new ClusterCmd();
		try
		{
			clusterCmd.pathExists(new String[] {"localnode"}, path, 1);
		}
		catch(ClusterException ce)
		{
			throw new InvalidPathException(s_msgBundle.getMessage(
				"7509", false, new String[]{path}), ce);
		}
		catch(ClusterOperationException ce)
		{
			throw new VerificationException(ce);
		}

		// call checkSpaceAvailability with the local node flag set
		//
		VerificationResultSet resultSet =
			checkSpaceAvailability(true, nodeList, path, size, unit);

		try
		{
			return ((ResultSet)resultSet).getNodeResult(localNode, true);
		}
		catch(NodeResultsUnavailableException nre)
		{
			throw new VerificationException(nre);
		}
	}

	/**
	 * checks whether there is sufficient space available at the given
	 * location. Returns node to node equivalence as well.
	 * @param nodelist NodeList on which the disk space requirement is being
	 *        checked.
	 * @param path  Path on which the disk space requirement is being checked.
	 * @param size  Disk space required.
	 * @param unit  Unit in which the disk size is specified.
	 * @return The result of the check sufficient disk space request
	 * @throws VerificationException -
	 *          The exception thrown when any error is encountered during
	 *          the execution of the requested tasks.<BR>
	 * @throws InvalidPathException -
	 *          The exception thrown when an input path is invalid.
	 * @trace true
	 */
	public VerificationResultSet
		checkSpaceAvailability(
			String[] nodeList,
			String path,
			long size,
			StorageUnit unit)
				throws VerificationException, InvalidPathException
	{
		//	Trace method entry
		//
		if(Trace.isTraceEnabled())
		{
			Trace.out("Method Entry. nodeList=" +
				VerificationUtil.strArr2List(nodeList) +
				" path=" + path + " size=" + size + " unit=" + unit);
		}

		// ensure that the nodelist contains lower-case letters
		//
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);

		// assert the parameters
		//
		Assert.assertPath(path);
		Assert.assertSize(size);
		Assert.assertStorageUnit(unit);

		// call checkSpaceAvailability
		return checkSpaceAvailability(false, nodeList, path, size, unit);
	}

	/**
	 * internal method that performs the actual task for verification
	 * @param localNode whether the check runs on the local node only
	 * @param nodeList nodes on which the space is checked
	 * @param path path on which the space is checked
	 * @param size disk space required
	 * @param unit unit in which the disk size is specified
	 * @return VerificationResultSet
	 * @throws InvalidPathException
	 * @throws VerificationException
	 */
	private VerificationResultSet
		checkSpaceAvailability(
			boolean localNode,
			String[] nodeList,
			String path,
			long size,
			StorageUnit unit)
				throws VerificationException, InvalidPathException
	{
		// check for framework setup
		//
		ResultSet setupResultSet =
			(ResultSet)checkFrameworkSetup(localNode, nodeList);
		// If no node passes setup, the setup result set itself is returned, so callers see the
		// setup failures in place of a space result.
		if (!setupResultSet.anySuccess())
		{
			return setupResultSet;
		}

		// The task runs only on the nodes that passed setup. After verify(), the setup results are
		// merged into the task's result, so nodes that failed setup still appear in what is
		// returned.
		TaskSpaceAvail spaceTask =
			new TaskSpaceAvail((String[])setupResultSet.getSuccessfulNodes().toArray(
				new String[0]));

		// set the disk location and the size required to be checked.
		//
		spaceTask.setLocation(path);

		StorageSize reqdSpace = new StorageSize(size, unit);
		if (Trace.isLevelEnabled(1))
		{
			Trace.out(" required space = " + reqdSpace);
		}
		spaceTask.setReqdSpace(reqdSpace);

		VerificationResultSet resultSet = null;
		try
		{
			resultSet = spaceTask.verify();
		}
		catch (SubtasksNotCompleteException e)
		{
			throw new VerificationException(e);
		}

		// add the framework setup data to the result set
		//
		((ResultSet)resultSet).uploadResultSet(setupResultSet);

		if(Trace.isLevelEnabled(1))
		{
			traceTaskResultSet(spaceTask, resultSet);
		}

		return resultSet;
	}

	/**
	 * This method returns all the disk information required through the
	 * DiskInfoResultSet. This funtion only works for windows
	 * @param nodeList The nodelist on which disk information is to be obtained
	 * @param path The path about which the information is to be gathered
	 * @return DiskInfoResultSet Returns DiskInforResultSet objects holding the
	 * 							 result set detailing the individual node results.
	 * @throws VerificationException -
	 *          The exception thrown when any error is encountered during
	 *          the execution of the requested tasks.<BR>
	 * @throws InvalidPathException -
	 *          The exception thrown when an input path is invalid.
	 * @trace true
	 */
	public DiskInfoResultSet
		getDiskInfo(String[] nodeList, String path)
			throws InvalidPathException, VerificationException
	{
		// ensure that the nodelist contains lower-case letters
		//
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);

		// assert the parameters
		//
		Assert.assertPath(path);
		// The Windows platform assertion runs before any framework setup check.
		Assert.assertWindowsPlatform();

		ResultSet setupResultSet = (ResultSet)assertFrameworkSetup(nodeList);

		// retrieve the list of nodes that passed the framework setup check
		//
		String[] validNodes =
			(String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]);

		//	Trace method entry
		//
		if(Trace.isTraceEnabled())
		{
			// The traced node list holds the nodes that passed setup, not the input list.
			Trace.out("Method Entry. nodeList=" +
				VerificationUtil.strArr2List(validNodes) +
				" path=" + path);
		}

		DiskInfoResultSet diskRS =
			VerificationUtil.getDiskInfoForPath(validNodes, path);

		// add the result set of the framework setup
		//
		((ResultSet)diskRS).addResultSetData(setupResultSet);

		return diskRS;
	}

	/**
	 * Checks for two given paths reside on the same physical disk
	 * @param nodeList NodeList on which this operation is to be performed
	 * @param path1 path1 to test aganist path2 for same location
	 * @param path2 path2 to test aganist path1 for same location
	 * @return true if path1 and path2 are on same location for the given nodeList
	 * @throws VerificationException -
	 *          The exception thrown when any error is encountered during
	 *          the execution of the requested tasks.<BR>
	 * @throws InvalidPathException -
	 *          The exception thrown when an input path is invalid.
	 * @trace true
	 */
	public boolean
		checkPathsForSameLocation(
			String[] nodeList,
			String path1,
			String path2)
				throws InvalidPathException, VerificationException
	{
		// ensure that the nodelist contains lower-case letters
		//
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);

		// assert the parameters
		//
		Assert.assertPath(path1);
		Assert.assertPath(path2);
		Assert.assertWindowsPlatform();

		//	Trace method entry
		//
		if(Trace.isTraceEnabled())
		{
			Trace.out("Method Entry. nodeList=" +
				VerificationUtil.strArr2List(nodeList) +
				" path1=" + path1 +
				" path2=" + path2);
		}

		// Each getDiskInfo call lower-cases the list and checks framework setup again, so setup
		// runs once per path.
		DiskInfoResultSet path1ResSet = getDiskInfo(nodeList, path1);
		DiskInfoResultSet path2ResSet = getDiskInfo(nodeList, path2);

		// Errors for both paths and every input node are gathered before anything is thrown, so
		// one exception reports all failures. A message made only of whitespace counts as no
		// error.
		String errorMsg = "";
		if (path1ResSet.getOverallStatus() != OverallStatus.SUCCESSFUL)
		{
			if (Trace.isTraceEnabled())
			{
				Trace.out("Failure in retrieval of disk information for " +
					path1);
			}

			for(String node : nodeList)
			{
				errorMsg += path1ResSet.getErrorsMessage(node);
			}
		}
		if (path2ResSet.getOverallStatus() != OverallStatus.SUCCESSFUL)
		{
			if (Trace.isTraceEnabled())
			{
				Trace.out("Failure in retrieval of disk information for " +
					path2);
			}

			for(String node : nodeList)
			{
				errorMsg += path2ResSet.getErrorsMessage(node);
			}
		}

		if (errorMsg.trim().length() > 0)
		{
			throw new VerificationException(errorMsg);
		}

		// The mount points are compared only when both lookups succeeded overall.
		return (path1ResSet.checkPathForSameMountPoint(path2ResSet));
	}

	/**
	 * Check for Same Owner and Group Ownership for the provided path
	 *
	 * @param path The path to be tested for group ownership
	 * @return VerificationResult The result
	 * @throws VerificationException -
	 *          The exception thrown when any error is encountered during
	 *          the execution of the requested tasks.<BR>
	 * @throws InvalidPathException -
	 *          The exception thrown when an input path is invalid.
	 * @trace true
	 */
	public VerificationResult
		checkPathGroupPermissions(String path)
			throws InvalidPathException, VerificationException
	{
		//	Trace method entry
		//
		Trace.out("Method Entry. path=" + path);

		// assert the parameters
		//
		Assert.assertPath(path);
		Assert.assertUnixPlatform();

		String localNode = getLocalNode();

		String nodeList[] = new String[]{localNode};

		// call checkPathGroupPermissions with the local node flag set
		//
		VerificationResultSet resultSet =
			checkPathGroupPermissions(true, nodeList, path);

		try
		{
			return ((ResultSet)resultSet).getNodeResult(localNode, true);
		}
		catch(NodeResultsUnavailableException nre)
		{
			throw new VerificationException(nre);
		}
	}

	/**
	 * Check for Same Owner and Group Ownership for the provided path
	 *
	 * @param nodeList The nodelist on which the same group ownership is to be tested
	 * @param path The path to be tested for group ownership
	 * @return VerificationResultSet The result from all the nodes
	 * @throws VerificationException -
	 *          The exception thrown when any error is encountered during
	 *          the execution of the requested tasks.<BR>
	 * @throws InvalidPathException -
	 *          The exception thrown when an input path is invalid.
	 * @trace true
	 */
	public VerificationResultSet
		checkPathGroupPermissions(String[] nodeList, String path)
			throws InvalidPathException, VerificationException
	{
		//	Trace method entry
		//
		Trace.out("Method Entry. nodeList=" +
			VerificationUtil.strArr2List(nodeList) + " path=" + path);

		// assert the parameters
		//
		Assert.assertNodes(nodeList);
		// This overload checks the nodes with assertNodes and does not lower-case them, unlike the
		// other node-list entry points in this class.
		Assert.assertPath(path);
		Assert.assertUnixPlatform();

		// call checkPathGroupPermissions for the given nodes
		//
		return checkPathGroupPermissions(
			false,
			nodeList,
			path);
	}

	/**
	 * internal method which performs the actual task to check for path group
	 * @param localNode whether the check runs on the local node only
	 * @param nodeList nodes on which the path is checked
	 * @param path path to be checked
	 * @return the result from the nodes
	 * @throws InvalidPathException
	 * @throws VerificationException
	 */
	private VerificationResultSet
		checkPathGroupPermissions(
			boolean localNode,
			String[] nodeList,
			String path)
				throws InvalidPathException, VerificationException
	{
		// check for framework setup
		//
		ResultSet setupResultSet =
			(ResultSet)checkFrameworkSetup(localNode, nodeList);
		// If no node passes setup, the setup result set is returned as the permission result.
		if (!setupResultSet.anySuccess())
		{
			return setupResultSet;
		}

		TaskPathGroupPermissions groupTask =
			new TaskPathGroupPermissions(nodeList, path);

		VerificationResultSet resultSet = null;
		try
		{
			resultSet = groupTask.verify();
		}
		catch (SubtasksNotCompleteException e)
		{
			throw new VerificationException(e);
		}

		// add the framework setup data to the result set
		//
		((ResultSet)resultSet).uploadResultSet(setupResultSet);

		// Tracing runs here without the level-1 guard used by the space check.
		traceTaskResultSet(groupTask, resultSet);
		return resultSet;
	}

	/**
	 * Retrieves the available space on the given path for the
	 * nodeList.
	 * @param nodeList NodeList
	 * @param path path
	 * @param isWritePermissionRequired this flag checks whether write
	 * 			permission is required on the path
	 * @return Result from the available space retrieval
	 * @throws VerificationException -
	 *          The exception thrown when any error is encountered during
	 *          the execution of the requested tasks.<BR>
	 * @throws InvalidPathException -
	 *          The exception thrown when an input path is invalid.
	 * @trace true
	 */
	public SpaceResultSet
		getAvailableSpace(
			String[] nodeList,
			String path,
			boolean isWritePermissionRequired)
				throws InvalidPathException, VerificationException
	{
		// ensure that the nodelist contains lower-case letters
		//
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);

		// trace method entry and assert the parameters
		//
		if(Trace.isTraceEnabled())
		{
			Trace.out("Method Entry. nodeList=" +
				VerificationUtil.strArr2List(nodeList) +
				" path=" + path +
				" isWritePermissionRequired=" + isWritePermissionRequired);
		}
		Assert.assertPath(path);

		// check the framework setup on the nodes
		//
		ResultSet setupResultSet = (ResultSet)assertFrameworkSetup(nodeList);

		// retrieve the list of nodes that passed the framework setup check
		//
		String[] validNodes =
			(String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]);

		// mark whether the operation runs on the local node only
		//
		String localNode = getLocalNode();
		// The local-node flag in VerificationUtil is set on every call, true or false, so a value
		// from an earlier call never carries into this one. It is true only for a one-node list
		// naming this host, ignoring case. On host "NODE1", {"node1"} gives true and
		// {"node1","node2"} gives false. A null local node gives false. The test uses the
		// lower-cased input list, not validNodes.
		if (localNode != null && nodeList.length == 1 &&
				nodeList[0].equalsIgnoreCase(localNode))
		{
			VerificationUtil.setLocalNodeOperation(true);
		}
		else
		{
			VerificationUtil.setLocalNodeOperation(false);
		}

		// call the util method for this purpose
		//
		SpaceResultSet spaceRS = VerificationUtil.getAvailableSpace(
			validNodes, path, isWritePermissionRequired);

		// add the result set of the framework setup
		//
		((ResultSet)spaceRS).addResultSetData(setupResultSet);

		return spaceRS;
	}

	/**
	 * checks the integrity of HA framework.
	 * @throws HAInstalledException - Thrown if the HA framework is not installed.
	 * @return overall result of HA Integrity on the local node
	 * @throws VerificationException -
	 *              The exception thrown when any error is encountered during
	 *              the execution of the requested tasks.<BR>
	 */
	public VerificationResult
		checkHAIntegrity()
			throws VerificationException, HAInstalledException
	{
		// trace method entry
		//
		if (Trace.isTraceEnabled())
		{
			Trace.out("Method Entry");
		}

		String localNode = getLocalNode();
		String[] nodeList = new String[]{ localNode };

		// The setup check comes before the HA-installed check. A setup failure is therefore
		// returned as the local node's result, not raised as an HAInstalledException.
		ResultSet setupResultSet =
			(ResultSet)checkFrameworkSetup();
		if (!setupResultSet.anySuccess())
		{
			try
			{
				return setupResultSet.getNodeResult(localNode, true);
			}
			catch (NodeResultsUnavailableException e)
			{
				throw new VerificationException(e);
			}
		}


		// An HAInstalledException with message 4112 is raised only after setup has passed.
		if (!VerificationUtil.isHAInstalled())
		{
			throw new HAInstalledException(
				s_msgBundle.getMessage("4112", false));
		}

		TaskHAIntegrity taskHAI = new TaskHAIntegrity(nodeList);

		if (Trace.isLevelEnabled(1))
		{
			Trace.out("Check HA integrity on: " + localNode);
		}

		VerificationResultSet resultSet = null;
		try
		{
			resultSet = taskHAI.verify();
		}
		catch (SubtasksNotCompleteException e)
		{
			throw new VerificationException(e);
		}

		if (Trace.isLevelEnabled(1))
		{
			traceTaskResultSet(taskHAI, resultSet);
		}

		try
		{
			return ((ResultSet)resultSet).getNodeResult(localNode, true);
		}
		catch (NodeResultsUnavailableException nre)
		{
			throw new VerificationException(nre);
		}
	}

	/**
	 * This method does the prechecks for GNS's client data.
	 * @param clientDataFile - the client data file.
	 * @return - the verification result
	 * @throws VerificationException -
	 *              The exception thrown when any error is
	 *              encountered during the execution of the
	 *              requested tasks
	 * @throws InvalidPathException -
	 *              The exception thrown when an input path
	 *              is invalid.
	 */
	public VerificationResult
		checkGNSClientData(String clientDataFile)
			throws VerificationException, InvalidPathException
	{
		// assert the parameters
		//
		Assert.assertPath(clientDataFile);

		// This uses the static m_localHost rather than getLocalNode(). The same value selects the
		// node result read back below.
		String[] nodeList = new String[] { m_localHost };

		// check for framework setup
		//
		ResultSet setupResultSet =
			(ResultSet)checkFrameworkSetup();

		if(!setupResultSet.anySuccess())
		{
			try
			{
				return setupResultSet.getNodeResult(m_localHost, true);
			}
			catch(NodeResultsUnavailableException nre)
			{
				throw new VerificationException(nre);
			}
		}

		TaskGNSIntegrity taskGNSI = new TaskGNSIntegrity(nodeList);
		taskGNSI.setPreCheck(true);

		// enable shared GNS and pass the client data file location to the
		//  task.
		//
		CVUVariables.setValue(
			CVUVariableConstants.USE_SHARED_GNS,
			"TRUE");
		CVUVariables.setValue(
			CVUVariableConstants.GNS_CLIENT_DATA_FILE, clientDataFile);

		// Both CVU variables set above must be in place before verify() runs. They live in the
		// process-wide table and stay set after this method returns, so later tasks in the same
		// process see shared GNS enabled.
		VerificationResultSet resultSet = null;
		try
		{
			resultSet = taskGNSI.verify();
		}
		catch(SubtasksNotCompleteException e)
		{
			throw new VerificationException(e);
		}

		// trace the resultSet
		traceTaskResultSet(taskGNSI, resultSet);

		try
		{
			return ((ResultSet)resultSet).getNodeResult(m_localHost, true);
		}
		catch(NodeResultsUnavailableException nre)
		{
			throw new VerificationException(nre);
		}
	}

	/**
	 * This API checks if the nodes listed in nodeList are reachable from the local node.
	 * @param nodeList NodeList on which the reachability is to be checked.
	 * @return VerificationResultSet representing the reachability result for the nodeList.
	 * @throws VerificationException -
	 *          The exception thrown when any error is encountered during
	 *          the execution of the requested tasks.<BR>
	 * @trace true
	 */
	public VerificationResultSet
		checkNodeReachability(String[] nodeList)
			throws VerificationException
	{
		//	trace method entry
		//
		if(Trace.isTraceEnabled())
		{
			Trace.out("Method Entry. nodeList=" +
				VerificationUtil.strArr2List(nodeList));
		}

		// ensure that the nodelist contains lower-case letters
		//
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);

		// The setup check here is the no-argument form, not one run on the input nodes. When it
		// fails, the setup result set is returned as the reachability result.
		ResultSet setupResultSet =
			(ResultSet)checkFrameworkSetup();
		if (!setupResultSet.anySuccess())
		{
			return setupResultSet;
		}

		// prepare the node reachability task
		//
		TaskNodeConnectivity nodeReachTask =
			new TaskNodeConnectivity(nodeList);

		// set the task type for node reachability
		//
		nodeReachTask.setTaskType(1);

		if (Trace.isLevelEnabled(1))
		{
			Trace.out("Check node reachability to: " +
				VerificationUtil.strArr2List(nodeList));
		}

		VerificationResultSet resultSet = null;
		try
		{
			resultSet = nodeReachTask.verify();
		}
		catch(SubtasksNotCompleteException sce)
		{
			throw new VerificationException(sce);
		}

		if (Trace.isLevelEnabled(1))
		{
			traceTaskResultSet(nodeReachTask, resultSet);
		}

		return resultSet;
	}
}
