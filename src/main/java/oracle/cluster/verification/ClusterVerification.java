package oracle.cluster.verification;
import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.impl.verification.CommandExecResultSetImpl;
import oracle.cluster.impl.verification.NodeConnectivityResultSetImpl;
import oracle.cluster.impl.verification.SharedStorageResultSetImpl;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.InstallException;
import oracle.cluster.install.UserInfo;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.verification.constraints.CDMConstraintTypes;
import oracle.cluster.verification.constraints.CDMHost;
import oracle.cluster.verification.constraints.CDMSystem;
import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.constraints.parser.XmlParser;
import oracle.cluster.verification.database.DatabaseConnectInfo;
import oracle.cluster.verification.fixup.CVUFixup;
import oracle.cluster.verification.fixup.FixupUtility;
import oracle.cluster.verification.fixup.RootAutomationException;
import oracle.cluster.verification.fixup.controller.SetupSSHUserEquivalence;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.cluster.verification.pluggable.ReferenceInfo;
import oracle.cluster.verification.util.CollectionGroup;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.DatabaseInfo;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.cluster.winsecurity.Credentials;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.CollectionResultSetImpl;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.component.BaselineComponent;
import oracle.ops.verification.framework.engine.component.ComponentInitException;
import oracle.ops.verification.framework.engine.factory.context.PluggableTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ArgType;
import oracle.ops.verification.framework.engine.factory.data.DataComparator;
import oracle.ops.verification.framework.engine.factory.data.DataComparatorType;
import oracle.ops.verification.framework.engine.factory.data.DataType;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.engine.factory.data.ExecutableResultType;
import oracle.ops.verification.framework.engine.factory.data.ExecutableType;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.engine.factory.data.StdDataComparator;
import oracle.ops.verification.framework.engine.task.CompSoftwareConfigLoaderException;
import oracle.ops.verification.framework.engine.task.CompsXMLParser;
import oracle.ops.verification.framework.engine.task.PluggableTask;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskASMACLAttributeCheck;
import oracle.ops.verification.framework.engine.task.TaskASMDeviceChecks;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskArchitecture;
import oracle.ops.verification.framework.engine.task.TaskAvailableMemory;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskCRSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskClusterIntegrity;
import oracle.ops.verification.framework.engine.task.TaskClusterMgrIntegrity;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.engine.task.TaskGNSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskGroupExistence;
import oracle.ops.verification.framework.engine.task.TaskGroupMembership;
import oracle.ops.verification.framework.engine.task.TaskHAIntegrity;
import oracle.ops.verification.framework.engine.task.TaskKernelParam;
import oracle.ops.verification.framework.engine.task.TaskKernelVersion;
import oracle.ops.verification.framework.engine.task.TaskNodeAppCreation;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskOCRIntegrity;
import oracle.ops.verification.framework.engine.task.TaskOLRIntegrity;
import oracle.ops.verification.framework.engine.task.TaskOSPatch;
import oracle.ops.verification.framework.engine.task.TaskOraclePatch;
import oracle.ops.verification.framework.engine.task.TaskPackage;
import oracle.ops.verification.framework.engine.task.TaskPathGroupPermissions;
import oracle.ops.verification.framework.engine.task.TaskPhysicalMemory;
import oracle.ops.verification.framework.engine.task.TaskProcessAlive;
import oracle.ops.verification.framework.engine.task.TaskRunLevel;
import oracle.ops.verification.framework.engine.task.TaskSharedStorageAccess;
import oracle.ops.verification.framework.engine.task.TaskShellLimits;
import oracle.ops.verification.framework.engine.task.TaskSoftwareDistribution;
import oracle.ops.verification.framework.engine.task.TaskSpaceAvail;
import oracle.ops.verification.framework.engine.task.TaskSwapSize;
import oracle.ops.verification.framework.engine.task.TaskTimeZoneSetting;
import oracle.ops.verification.framework.engine.task.TaskUpgradeSuitability;
import oracle.ops.verification.framework.engine.task.TaskUserEquivalence;
import oracle.ops.verification.framework.engine.task.TaskUserExistence;
import oracle.ops.verification.framework.engine.task.TaskVerifyServiceUser;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.param.CLSyntax;
import oracle.ops.verification.framework.param.InvalidCommandlineException;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.ResponseConfigResolver;
import oracle.ops.verification.framework.param.VariableFileResolverException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.report.xmlreport.BaselineReportGenerator;
import oracle.ops.verification.framework.report.xmlreport.XmlReportToolException;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.storage.TypeFinder;
import oracle.ops.verification.framework.storage.sStorageUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.CommandsUtil;
import oracle.ops.verification.framework.util.InvalidEnvironmentException;
import oracle.ops.verification.framework.util.NodeListUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Entry points that build prerequisite task lists for cluster, database,
 * single-instance and application installs.
 * <p>
 * Entry points that check their inputs, prepare the node manager and framework, and return the
 * prerequisite or post-configuration verification tasks for a node list.
 * <p>
 * This is the main class that provides services for verification. Following
 * is the functionality that this class provides: 1. Verification before
 * adding and deleting node from the cluster. 2. Execute commands on local and
 * remote nodes. 3. Verification of reachable between the nodes in the cluster.
 * 4. Verification of user and group identity. 5. Check if disk space is
 * available. 6. Check if user has permissions to different groups and paths.
 * 7. Retrive disk information. 8. Check if the paths are pointing to the same
 * location. 9. Check if paths are in sync. 10. Check the integrity of HA
 * framework.
 * <p>
 * Entry points for cluster verification checks. Each public check lowercases node names, asserts
 * its arguments, runs the framework setup check, and then runs a task only on the nodes that
 * passed setup. Task interruptions are wrapped in VerificationException.
 * <p>
 * Each check comes in pairs: a local-node overload that returns one VerificationResult and a
 * node-list overload that returns a VerificationResultSet. Both validate their arguments and then
 * call a private worker with the same name. The worker runs the framework setup check, runs the
 * task only on nodes that passed setup, and merges the setup results into the task results.
 * <p>
 * Each check comes in three forms. One checks only the local node and returns a single
 * VerificationResult. One takes a node list, which is asserted and lowercased first. A private
 * form runs the task once the framework setup check has passed.
 * <p>
 * Entry point for the cluster verification checks. Each check comes in three forms: a local form
 * that runs on this node alone and returns that node's single result, a node-list form that
 * returns one result set for the given nodes, and a private worker that both forms call. Every
 * worker runs the framework setup check first. The task then runs only on the nodes that passed
 * it, and the setup results are added to what the task returns.
 * <p>
 * <b>ClusterVerification API</b><br/>
 * The main public class that provides the api for cluster verifications.<br/>
 * Includes methods for:<br/>
 * 1) Framework setup checks<br/>
 * 2) SSH user equivalence setup<br/>
 * 3) Fixup setup and execution<br/>
 * 4) Various verification tasks<br/>
 * <p>
 * This is the public entry point for the verification operations. Each operation validates its
 * arguments, runs the framework setup check on the target nodes, and then runs its task.
 * Node-level failures are mostly reported through result sets, while precondition and framework
 * errors raise VerificationException.
 */
public class ClusterVerification {

	private static ParamManager m_pm = null;
	private static ClusterVerification s_clusterVerification = null;
	// the message resource bundle
	//
	private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
	/**
	 * Message bundle for the errors this class raises, such as 11420 and 11421.
	 */
	private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
	private static MessageBundle s_hMsgBundle = VerificationUtil.getMessageBundle("Prvh");
	private static MessageBundle s_nMsgBundle = VerificationUtil.getMessageBundle("Prkn");
	
	private static String LSEP = System.getProperty("line.separator");
	
	// holds the value of the local node
	//
	/**
	 * Node name used by the single-node overloads that take no node argument.
	 * Static, so the value is shared by every instance; it starts as null.
	 */
	private static String m_localHost = null;
	
	private CVUFixup m_fixUpDriver = null;
	/**
	 * Starts empty, so getFixupActivationActions returns an empty table before any fixups have
	 * run.
	 */
	private Hashtable<FixupAction, Collection<String>> m_fixupActivatnActns = new Hashtable<FixupAction,Collection<String>>();
	/**
	 * Name of the environment variable that verifyFrameworkSetup rejects when it is set to a
	 * non-empty value.
	 */
	private static String CRSHOME = "ORA_CRS_HOME";
    
  /**
   *  Stores the variable names set in current session 
   *  using setVariableValue(), so that they can be reset
   *  by clearVariablesInSession().
   */
    private static Set<String> m_variablesSetInSession = new HashSet<String>();
		
	
	/**
	 * Tells which path is passed to getInstance(String, PathType).
	 */
	public enum PathType {
		WORK_DIR,
		FRAMEWORK_HOME,
	}
	
	/**
	 * setDestLoc and CV_HOME are set before the environment lookup, so that lookup sees both
	 * paths.
	 */
	private ClusterVerification(String workDir, String frameworkHome) 
										throws VerificationException {
		
		// Invariants are enforced by Assert. 
		// hence the following invariants need not be checked.
		// e.g., workDir is not null
		// e.g., frameworkHome is not null
		
		Assert.assertWorkDir(workDir);
		Assert.assertFrameworkHome(frameworkHome);

		VerificationUtil.setDestLoc(workDir);
		// Set CV_HOME in system properties
		// If and only if CV_HOME is not set by the command line parser
		if (System.getProperty("CV_HOME") == null)
		{
		    Trace.out("Setting property CV_HOME " + frameworkHome);
		    System.setProperty("CV_HOME", frameworkHome);
		}
		VerificationUtil.setCVHome(frameworkHome);
		
		// The result is not kept. An InvalidEnvironmentException is wrapped so that construction
		// fails with a VerificationException.
		try {
            VerificationUtil.getExecutionEnvironment();
        } catch (InvalidEnvironmentException e) {
        	throw new VerificationException(e);
        }

	}

	public void setTracing(boolean trace)
	{
	    if (Trace.isTraceEnabled())
	        Trace.out("Method Entry. trace = "+trace);
		// Level "5" is the default only when TRACING.LEVEL is unset. An existing level is kept,
		// and turning tracing off leaves the level unchanged.
		String traceLvl = System.getProperty("TRACING.LEVEL");
		if (traceLvl == null)
			traceLvl = new String("5");
		if (trace)
		{
			System.setProperty("TRACING.ENABLED", "true");
			System.setProperty("TRACING.LEVEL", traceLvl);
		}
		else
			System.setProperty("TRACING.ENABLED", "false");
		
		VerificationUtil.setupTracing(false);
	}

	public static synchronized ClusterVerification getInstance()
			throws VerificationException {

	    if (Trace.isTraceEnabled())
	        Trace.out("Method Entry");

		// The singleton is assigned only after the constructor returns, so a failed construction
		// leaves it null and the next call tries again. The parameter manager and local host are
		// set up before the default paths are looked up; keep that order in all three getInstance
		// overloads.
		if (s_clusterVerification == null) {
			setParamManagerLocalHost();
			s_clusterVerification = 
				new ClusterVerification(getDefaultWorkDir(), 
						getDefaultFrameworkHome());
		}

        // This runs on every call, not only the first. The session variable is read first, and the
        // system property is used only when the variable holds no usable string.
        String checkAgainStr = CVUVariables.getValue(CVUVariableConstants.CVU_CHECK_AGAIN);
        if(!VerificationUtil.isStringGood(checkAgainStr))
            checkAgainStr = System.getProperty(CVUVariableConstants.CVU_CHECK_AGAIN.toString());
        
        // The match ignores case, so "true" and "True" also clear the network and AFD result
        // caches. Any other value leaves the caches alone.
        if(VerificationUtil.isStringGood(checkAgainStr) && checkAgainStr.equalsIgnoreCase("TRUE"))
        {
            Trace.out("User requested Check Again operation"+
            "Clearing Network and Storage cache");
            NetworkDataDiscovery.clearCache();
            StorageUtil.clearAFDResultCache();
        }
		return s_clusterVerification;
	}

	/**
	 * Only the first call to any getInstance overload uses its arguments. Once an instance exists,
	 * workDir and frameworkHome are ignored and the existing instance is returned.
	 */
	public static synchronized ClusterVerification getInstance(
			String workDir, String frameworkHome)
			throws VerificationException {
        if (Trace.isTraceEnabled())
            Trace.out("Method Entry. workDir="+workDir
            		+" frameworkHome="+frameworkHome);
		if (s_clusterVerification == null) {           
			setParamManagerLocalHost();
			s_clusterVerification = 
				new ClusterVerification(workDir, frameworkHome);
		}
		return s_clusterVerification;
	}

	/**
	 * The given path fills one of the two directories and the default fills the other. As in the
	 * other overloads, the path is ignored if an instance already exists.
	 */
	public static synchronized ClusterVerification getInstance(
			String path, PathType type)
			throws VerificationException {
        if (Trace.isTraceEnabled())
            Trace.out("Method Entry. path="+path+" type="+type);

		if (s_clusterVerification == null) {

			String workDir = null, fEnv = null;
			
			if (type == PathType.WORK_DIR) {
				workDir = path;
				setParamManagerLocalHost();
				fEnv = getDefaultFrameworkHome();
			}
			else {
				fEnv = path;
				setParamManagerLocalHost();
				workDir = getDefaultWorkDir();
			}
				
			s_clusterVerification = 
				new ClusterVerification(workDir, fEnv);		
		}
			
		return s_clusterVerification;
	}
	
	/**
	 * This sets up the parameter manager in API mode and resolves the local host name. An unknown
	 * host becomes message 0002, followed by the resolver's message on a new line.
	 */
	private static void setParamManagerLocalHost() 
						throws VerificationException {
		
		try {
			m_pm = ParamManager.getInstance(OperationMode.api, null);
		} catch (InvalidCommandlineException e) {
			throw new VerificationException(e);
		}
		
		try {
			m_localHost = VerificationUtil.getLocalHost();
		} catch (UnknownHostException uhe) {
	        String errMsg = s_msgBundle.getMessage("0002", true)
	                                    + LSEP + uhe.getMessage();
	        throw new VerificationException(errMsg);
		}
		VerificationUtil.setLocalHostName(m_localHost);
		
		
	}
	
	public List<VerificationTask> 
	getPreReqTasksForCRSInst(String[] nodeList)
	throws PreReqNotSupportedException, VerificationException {
	    VerificationUtil.traceAndLog("nodeList="+VerificationUtil.strArr2List(nodeList)); 
		try {
            // The lowercased array replaces the argument, so NODE_LIST, the node manager and the
            // task list all see the same lowercase names. The node manager returned is not kept.
            nodeList = Assert.assertAndConvertNodesToLower(nodeList);
            CVUVariables.setValue(CVUVariableConstants.NODE_LIST,VerificationUtil.strArr2List(nodeList));
			final NodeManagerFactory nmf = NodeManagerFactory.getInstance();
            nmf.getNodeManager(nodeList);
		}
		catch (final NodeManagerFactoryException nmfEx) {
		    Trace.out("NodeManagerFactoryException :"+nmfEx.getMessage());
	        throw new VerificationException(nmfEx);
		}
	
		return getPreReqTasksForCRSInstInternal(nodeList);
	}
	
	/**
	 * This validates the nodes and the framework setup before any task is built. Assertion
	 * failures surface as exceptions, not as an empty list.
	 */
	private List<VerificationTask> 
	getPreReqTasksForCRSInstInternal(String[] nodeList)
	throws PreReqNotSupportedException, VerificationException {
	    VerificationUtil.traceAndLog("nodeList="+VerificationUtil.strArr2List(nodeList));
		
		Assert.assertNodes(nodeList);
		
		// an assertion failure results in an exception.
		assertFrameworkSetup(nodeList);
						
		try {
			List<Task> taskList = 
				TaskFactory.getInstance().
											getTaskList(VerificationType.PREREQ_CRS_INST, nodeList);
			// Arrays.asList returns a fixed-size list backed by the array, so callers get
			// UnsupportedOperationException on add or remove.
			return Arrays.asList(taskList.toArray(new Task[0]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}
		
	}
	

	
	public List<VerificationTask> 
	getPreReqTasksForCRSInst(String[] nodeList, ParamPreReqCRSInst param)
	throws VerificationException, PreReqNotSupportedException {
	    VerificationUtil.traceAndLog("nodeList=%s ; param=%s", 
	    		VerificationUtil.strArr2List(nodeList), param);
		
		try {
            nodeList = Assert.assertAndConvertNodesToLower(nodeList);
            CVUVariables.setValue(CVUVariableConstants.NODE_LIST,VerificationUtil.strArr2List(nodeList));
			final NodeManagerFactory nmf = NodeManagerFactory.getInstance();
            nmf.getNodeManager(nodeList);
		}
		catch (final NodeManagerFactoryException nmfEx) {
		    Trace.out("NodeManagerFactoryException :"+nmfEx.getMessage());
			throw new VerificationException(nmfEx);
		}
		
		return getPreReqTasksForCRSInstInternal(nodeList, param);
	}	

	
	/**
	 * If the path is not a usable string, or the file yields no NODE_LIST, nodeList stays null and
	 * is passed on to the internal method. There Assert.assertNodes decides the outcome.
	 */
	public List<VerificationTask>
		getPreReqTasksForCRSInst(String responseFilePath)
		throws VerificationException, PreReqNotSupportedException {
	    
	    VerificationUtil.traceAndLog("responseFilePath="+responseFilePath);
		
		// parse the response file to get the nodelist
		String[] nodeList = null;
		if (VerificationUtil.isStringGood(responseFilePath)) {
	        
			try {
			    ResponseConfigResolver responseConfigResolver = new ResponseConfigResolver();
        		responseConfigResolver.resolve(responseFilePath, null, null);
				
				String strNodes = CVUVariables.getValue(CVUVariableConstants.NODE_LIST);
				if (VerificationUtil.isStringGood(strNodes))
					nodeList = strNodes.split(",");
			}
			catch (VariableFileResolverException icre) {
				throw new VerificationException(icre.getMessage());
			}
		}
		return getPreReqTasksForCRSInstInternal(nodeList);
	}
	
	private List<VerificationTask> 
	getPreReqTasksForCRSInstInternal(String[] nodeList, ParamPreReqCRSInst param)
	throws VerificationException, PreReqNotSupportedException {
	    VerificationUtil.traceAndLog("nodeList=%s ; param=%s", 
	    		VerificationUtil.strArr2List(nodeList), param);
		Assert.assertNodes(nodeList);
		Assert.assertParamPreReq(param);
		
		// an assertion failure results in an exception.
		assertFrameworkSetup(nodeList);
		
		try {
			List<Task> taskList = 
			TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_CRS_INST, nodeList, param);
			return Arrays.asList(taskList.toArray(new Task[0]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}

	}

	
	/**
	 * Each list is lowercased only when it is non-null and non-empty. Null or empty lists are
	 * passed through unchanged.
	 */
	public List<VerificationTask> 
	getPreReqTasksForCRSInst(String[] hubList, 
							 String[] autoList, 
							 String[] leafList, final int targetHubSize)
		throws VerificationException, PreReqNotSupportedException {
	    
	    VerificationUtil.traceAndLog("hubList=%s; autoList=%s; leafList=%s; targetHubSize=%s",
	    		VerificationUtil.strArr2List(hubList),	    		
	    		VerificationUtil.strArr2List(autoList),
	    		VerificationUtil.strArr2List(leafList),
	    		targetHubSize);
		// Convert the input node names to lower case
		if (hubList != null && hubList.length != 0) {
			hubList = VerificationUtil.getNodenamesInLowerCase(hubList);
		}
	    if (autoList != null && autoList.length != 0) {
	    	autoList = VerificationUtil.getNodenamesInLowerCase(autoList);
		}
		if (leafList != null && leafList.length != 0) {
			leafList = VerificationUtil.getNodenamesInLowerCase(leafList);
		}
	   
		// reset the node lists left over from an earlier call
		NodeListUtil.resetNodeInfo();
		
		NodeListUtil.setHubNodelist(hubList);
	   
		NodeListUtil.setAutoNodelist(autoList);
		   
		NodeListUtil.setRimNodelist(leafList);
		try {
        		final NodeManagerFactory nmf = NodeManagerFactory.getInstance();
        		// The argument order is hub, leaf, auto, which differs from this method's
        		// parameter order hub, auto, leaf.
        		nmf.getNodeManager(hubList, leafList, autoList, targetHubSize);
		}
		catch (final NodeManagerFactoryException nmfEx) {
		    Trace.out("NodeManagerFactoryException :"+nmfEx.getMessage());
			throw new VerificationException(nmfEx);
		}

        // NODE_LIST is rebuilt from the union that NodeListUtil holds after the setters. The same
        // union is used as the node list for the tasks.
        CVUVariables.setValue(CVUVariableConstants.NODE_LIST,VerificationUtil.strArr2List(NodeListUtil.getAllNodes()));
		return getPreReqTasksForCRSInstInternal(NodeListUtil.getAllNodes());
	}
	
	/**
	 * This mirrors the overload without param. It lowercases, resets the node lists, sets them,
	 * builds the node manager, then runs the internal method with param.
	 */
	public List<VerificationTask> 
	getPreReqTasksForCRSInst(String[] hubList, 
							 String[] autoList, 
							 String[] leafList, final int targetHubSize,
							 final ParamPreReqCRSInst param)
	throws VerificationException, PreReqNotSupportedException {
	    
	    VerificationUtil.traceAndLog("hubList=%s; autoList=%s; leafList=%s; targetHubSize=%s; param=%s",
				VerificationUtil.strArr2List(hubList),
				VerificationUtil.strArr2List(autoList),
				VerificationUtil.strArr2List(leafList),
				targetHubSize, param);
		// Convert the input node names to lower case
		if (hubList != null && hubList.length != 0) {
			hubList = VerificationUtil.getNodenamesInLowerCase(hubList);
		}
	    if (autoList != null && autoList.length != 0) {
	    	autoList = VerificationUtil.getNodenamesInLowerCase(autoList);
		}
		if (leafList != null && leafList.length != 0) {
			leafList = VerificationUtil.getNodenamesInLowerCase(leafList);
		}
		// reset the node lists left over from an earlier call
		NodeListUtil.resetNodeInfo();
		
		NodeListUtil.setHubNodelist(hubList);
	   
		NodeListUtil.setAutoNodelist(autoList);
		   
		NodeListUtil.setRimNodelist(leafList);
		try {
        		final NodeManagerFactory nmf = NodeManagerFactory.getInstance();
        		nmf.getNodeManager(hubList, leafList, autoList, targetHubSize);
		}
		catch (final NodeManagerFactoryException nmfEx) {
		    Trace.out("NodeManagerFactoryException :"+nmfEx.getMessage());
			throw new VerificationException(nmfEx);
		}

        CVUVariables.setValue(CVUVariableConstants.NODE_LIST,VerificationUtil.strArr2List(NodeListUtil.getAllNodes()));
		return getPreReqTasksForCRSInstInternal(NodeListUtil.getAllNodes(), param);
		
	}
	
	/**
	 * Validation failures from the Assert calls or assertFrameworkSetup stop the method before
	 * TaskFactory is called.
	 */
	public List<VerificationTask> 
		getPreReqTasksForDBInst (String[] nodeList) 
		throws VerificationException, PreReqNotSupportedException {
		VerificationUtil.traceAndLog("nodeList="+VerificationUtil.strArr2List(nodeList));
	    // Here the node manager is created before the node list is checked or lowercased. The
	    // param overload below asserts the list and param first.
	    createNodeManager(PreReqType.PREREQ_DB_INST);
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		CVUVariables.setValue(CVUVariableConstants.NODE_LIST,VerificationUtil.strArr2List(nodeList));
		assertFrameworkSetup(nodeList, false);
		
		try {
			List<Task> taskList = 
			TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_DB_INST, nodeList);
			return Arrays.asList(taskList.toArray(new Task[0]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}
	}
	
	public List<VerificationTask> 
	getPreReqTasksForDBInst (String[] nodeList, ParamPreReqDBInst param)
	throws VerificationException, PreReqNotSupportedException {
	    VerificationUtil.traceAndLog("nodeList=%s ; param=%s", 
	    		VerificationUtil.strArr2List(nodeList), param);
	    
	    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
	    CVUVariables.setValue(CVUVariableConstants.NODE_LIST,VerificationUtil.strArr2List(nodeList));
		Assert.assertParamPreReq(param);
		createNodeManager(PreReqType.PREREQ_DB_INST);
		assertFrameworkSetup(nodeList, false);
		
		
		try {
			List<Task> taskList = 
			TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_DB_INST, nodeList, param);
			return Arrays.asList(taskList.toArray(new Task[0]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}
	}
	

	/**
	 * The order matches getPreReqTasksForDBInst(String[]): node manager, then lowercasing and
	 * NODE_LIST, then the framework check.
	 */
	public List<VerificationTask> 
	getPreReqTasksForDBProv (String[] nodeList)
	throws VerificationException, PreReqNotSupportedException {
	    VerificationUtil.traceAndLog("nodeList="+VerificationUtil.strArr2List(nodeList));

		createNodeManager(PreReqType.PREREQ_DB_PROV);
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		CVUVariables.setValue(CVUVariableConstants.NODE_LIST,VerificationUtil.strArr2List(nodeList));
		assertFrameworkSetup(nodeList, false);
		
		try {
			List<Task> taskList = 
			TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_DB_PROV, nodeList);
			return Arrays.asList(taskList.toArray(new Task[0]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}
	}
		
	public List<VerificationTask> 
	getPreReqTasksForDBProv (String[] nodeList, ParamPreReqDBProv param)
	throws VerificationException, PreReqNotSupportedException {
	    VerificationUtil.traceAndLog("nodeList=%s ; param=%s", VerificationUtil.strArr2List(nodeList), param);

		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		CVUVariables.setValue(CVUVariableConstants.NODE_LIST,VerificationUtil.strArr2List(nodeList));
		Assert.assertParamPreReq(param);
		createNodeManager(PreReqType.PREREQ_DB_PROV);
		assertFrameworkSetup(nodeList, false);
		
		
		try {
			List<Task> taskList = 
			TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_DB_PROV, nodeList, param);
			return Arrays.asList(taskList.toArray(new Task[0]));
		} catch (TaskFactoryException tfe) {
			throw new VerificationException(tfe);
		}
	}
	
	/**
	 * The local node is the only node. No node manager is created here, and the local-node flag is
	 * set before the framework check.
	 */
	public List<VerificationTask>
		getPreReqTasksForSIHAInst() throws VerificationException, PreReqNotSupportedException
	{
	    if (Trace.isTraceEnabled())
	        Trace.out("Method Entry");
	    String localNode = getLocalNode();
	    String[] nodeList = {localNode};
	    
	    VerificationUtil.setLocalNodeOperation(true);
	    
	    checkFrameworkSetup();
	    
	    try {
	        List<Task> taskList = 
	        TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_SI_HA_INST,nodeList);
	        return Arrays.asList(taskList.toArray(new Task[0]));
	    } catch (TaskFactoryException tfe) {
	        throw new VerificationException(tfe);
	    }
	}
	
	/**
	 * Unlike the SIHA variant, the node manager is created and the framework is checked before the
	 * local-node flag is set.
	 */
	public List<VerificationTask>
		getPreReqTasksForSIDBInst() throws VerificationException, PreReqNotSupportedException
	{
	    if (Trace.isTraceEnabled())
	        Trace.out("Method Entry");
        createNodeManager(PreReqType.PREREQ_SI_DB_INST);
	    
	    checkFrameworkSetup();
	    
	    String localNode = getLocalNode();
	    String[] nodeList = {localNode};
	    
	    VerificationUtil.setLocalNodeOperation(true);
	    
	    try {
	        List<Task> taskList = 
	        TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_SI_DB_INST,nodeList);
	        return Arrays.asList(taskList.toArray(new Task[0]));
	    } catch (TaskFactoryException tfe) {
	        throw new VerificationException(tfe);
	    }
	}
	
	/**
	 * This uses the local host as a one-element node list. The local-node flag is set before the
	 * framework check.
	 */
	public List<VerificationTask>
	getPreReqTasksForGenericInst() throws VerificationException, PreReqNotSupportedException
	{
	    Trace.out("Method Entry");
	    createNodeManager(PreReqType.PREREQ_GENERIC_INST);
	    
	    String localNode = getLocalNode();
	    String[] nodeList = {localNode};
	    
	    VerificationUtil.setLocalNodeOperation(true);

	    checkFrameworkSetup();
	    
	    try {
	        List<Task> taskList = 
	        TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_GENERIC_INST, nodeList);
	        return Arrays.asList(taskList.toArray(new Task[0]));
	    } catch (TaskFactoryException tfe) {
	        throw new VerificationException(tfe);
	    }
	}
	public List<VerificationTask>
		getPreReqTasksForGenericInst(String[] nodeList) throws VerificationException, PreReqNotSupportedException
	{
	    VerificationUtil.traceAndLog("nodeList="+VerificationUtil.strArr2List(nodeList));
	    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
	    CVUVariables.setValue(CVUVariableConstants.NODE_LIST,VerificationUtil.strArr2List(nodeList));
	    // The node manager is built from the lowercased list stored in NODE_LIST, so both see the
	    // same names.
	    createNodeManager(nodeList);
	    assertFrameworkSetup(nodeList, false);

	    try {
	        List<Task> taskList = 
	        TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_GENERIC_INST, nodeList);
	        return Arrays.asList(taskList.toArray(new Task[0]));
	    } catch (TaskFactoryException tfe) {
	        throw new VerificationException(tfe);
	    }
	}

	
	/**
	 * The node list is lowercased and stored in NODE_LIST before the node manager is built. The
	 * internal method receives the same lowercased array.
	 */
	public List<VerificationTask>
		getPreReqTasksForAppClusterInstall(String[] nodeList) throws VerificationException, PreReqNotSupportedException
	{
	    VerificationUtil.traceAndLog("nodeList="+VerificationUtil.strArr2List(nodeList));
	    try {
	        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
	        CVUVariables.setValue(CVUVariableConstants.NODE_LIST,VerificationUtil.strArr2List(nodeList));
	        final NodeManagerFactory nmf = NodeManagerFactory.getInstance();
	        nmf.getNodeManager(nodeList);
	    }
	    catch (final NodeManagerFactoryException nmfEx) {
	        Trace.out("NodeManagerFactoryException :"+nmfEx.getMessage());
	        throw new VerificationException(nmfEx);
	    }
		return  getPreReqTasksForAppClusterInstallInternal(nodeList);

	}
	
    /**
     * This follows the same sequence as the hub/auto/leaf CRS overloads. It lowercases non-empty
     * lists, resets and sets NodeListUtil, then uses getAllNodes() for NODE_LIST and the tasks.
     */
    public List<VerificationTask>
    getPreReqTasksForAppClusterInstall(String[] hubList, String[] autoList, String[] leafList, int targetHubSize) throws VerificationException, PreReqNotSupportedException
{
    VerificationUtil.traceAndLog("hubList=%s ; autoList=%s ; leafList=%s ; targetHubSize=%s",VerificationUtil.strArr2List(hubList),
            VerificationUtil.strArr2List(autoList),VerificationUtil.strArr2List(leafList),targetHubSize);

    if (hubList != null && hubList.length != 0) {
        hubList = VerificationUtil.getNodenamesInLowerCase(hubList);
    }
    if (autoList != null && autoList.length != 0) {
        autoList = VerificationUtil.getNodenamesInLowerCase(autoList);
    }
    if (leafList != null && leafList.length != 0) {
        leafList = VerificationUtil.getNodenamesInLowerCase(leafList);
    }

    // Clearing first keeps nodes from an earlier call out of getAllNodes().
    NodeListUtil.resetNodeInfo();
    
    NodeListUtil.setHubNodelist(hubList);
    
    NodeListUtil.setAutoNodelist(autoList);
    
    NodeListUtil.setRimNodelist(leafList);
    try {
        final NodeManagerFactory nmf = NodeManagerFactory.getInstance();
        nmf.getNodeManager(hubList, leafList, autoList, targetHubSize);
    }
    catch (final NodeManagerFactoryException nmfEx) {
        Trace.out("NodeManagerFactoryException :"+nmfEx.getMessage());
        throw new VerificationException(nmfEx);
    }

    CVUVariables.setValue(CVUVariableConstants.NODE_LIST,VerificationUtil.strArr2List(NodeListUtil.getAllNodes()));
    return getPreReqTasksForAppClusterInstallInternal(NodeListUtil.getAllNodes());
  }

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
			setupResultSet.getSuccessfulNodes().toArray(new String[0]);
		Trace.out("VALID Cluster nodes: " +
			VerificationUtil.strArr2List(validNodes));
		// validNodes is reused for the new nodes below, so the cluster nodes must be handed to
		// param here, before the variable is overwritten.
		param.setValidClusterNodes(validNodes);
		Collections.addAll(clusterList, validNodes);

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

		// clusterList holds the valid cluster nodes before the loop above, so newClusterNodes holds
		// those nodes followed by the new nodes that passed the setup check, in their order, with
		// repeats dropped.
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
			setupResultSet.getSuccessfulNodes().toArray(new String[0]);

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
			new TaskSpaceAvail(setupResultSet.getSuccessfulNodes().toArray(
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
			setupResultSet.getSuccessfulNodes().toArray(new String[0]);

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
			new TaskPathGroupPermissions(setupResultSet.getSuccessfulNodes().toArray(
				new String[0]), path);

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
			setupResultSet.getSuccessfulNodes().toArray(new String[0]);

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

    /**
     * This method checks whether <i>nodeList</i> are reachable from <i>referenceNode</i>
     *
     * @param nodeList      - List of nodes to be checked for reachability from <i>referenceNode</i>
     * @param referenceNode - Node from which reachability of <i>nodeList</i> is checked.
     * @return <code>VerificationResultSet</code> consisting of results for this check
     * @throws VerificationException
     */
    public VerificationResultSet checkNodeReachability(String referenceNode, String[] nodeList)
    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. " +
                      "referenceNode= " + referenceNode +
                      "nodeList=" + VerificationUtil.strArr2List(nodeList));
        }

        // Names are lowercased before any use, so tracing, the setup check and the task all see
        // the same form.
        referenceNode = Assert.assertAndConvertNodeToLower(referenceNode);
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        // Only the reference node is checked for framework setup. If it fails, the setup result
        // set is returned in place of a reachability result.
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( new String[] { referenceNode } );
        if ( !setupResultSet.anySuccess() )
            return setupResultSet;

        TaskNodeConnectivity nodeReachTask = new TaskNodeConnectivity(nodeList);
        nodeReachTask.setSourceNode(referenceNode);
        nodeReachTask.setTaskType(1);
        VerificationResultSet resultSet = null;
        if (Trace.isLevelEnabled(1)) {
            if(Trace.isLevelEnabled(1)) {
                Trace.out("referenceNode: " + referenceNode);
            }
            for (int i = 0; i < nodeList.length; i++) {
                Trace.out("Check node reachability from " + referenceNode + " to: " + nodeList[i]);
            }
        }
        try {
            resultSet = nodeReachTask.verify();
        } catch (SubtasksNotCompleteException e) {
            // SubtasksNotCompleteException is wrapped so callers handle a single checked exception
            // type.
            throw new VerificationException(e);
        }
        traceTaskResultSet(nodeReachTask, resultSet);
        return resultSet;
    }

    /**
     * Checks if 1) all specified nodes are reachable from each other and 2) the
     * specified nodes are reachable from the local node.
     * Checks default interface for the bidirectional connectivity for the given nodes
     *
     * @param nodeList List of nodes to be checked for reachability from each other.
     * @return <code>NodeConnectivityResultSet</code> consisting of results for this check
     * @throws VerificationException
     */

    public NodeConnectivityResultSet checkNodeConnectivity(String[] nodeList)
    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList));
        }

        if (Trace.isLevelEnabled(1))
            Trace.out("No interface(s) specified.");

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        // Out of the *Given* List, all the *successful* nodes will be considered!!!
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(nodeList);
        if ( !setupResultSet.anySuccess() ) {
            // When no node passes setup, an empty connectivity result set carries the setup
            // failures, so callers always receive the declared type.
            NodeConnectivityResultSetImpl netConResSet =
            new NodeConnectivityResultSetImpl();
            netConResSet.addResultSetData(setupResultSet);
            return netConResSet;
        }
        Trace.out("Clearing cached network details on all the nodes");
        // Cached network details are cleared before the task is built, so each connectivity check
        // starts from fresh discovery and not from an earlier call's data.
        oracle.ops.verification.framework.network.NetworkDataDiscovery.clearCache();
        // The task is built from the nodes that passed the setup check, not from the given list.
        // Nodes that failed setup appear only through the setup results merged in below.
        TaskNodeConnectivity nodeConnTask = new TaskNodeConnectivity(setupResultSet.getSuccessfulNodes().toArray(new String[0]));
        nodeConnTask.setTaskType(0);
        VerificationResultSet resultSet = null;
        if (Trace.isLevelEnabled(1)) {
            Trace.out("Node(s): ");
            for (int i = 0; i < nodeList.length; i++)
                Trace.out(nodeList[i]);
        }
        try {
            resultSet = nodeConnTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }
        NodeConnectivityResultSetImpl nodeConResSetImpl =
            ((TaskNodeConnectivity)nodeConnTask).getNodeConnectivityResultSetImpl();
        // The setup results are merged into the task's own result set so nodes dropped by the
        // setup check are still reported to the caller.
        nodeConResSetImpl.addResultSetData(setupResultSet);
        nodeConResSetImpl.addResultSetData((ResultSet)resultSet);
        if (Trace.isLevelEnabled(1))
            traceTaskResultSet(nodeConnTask, resultSet);
        return nodeConResSetImpl;
    }

    /**
     * Checks if 1) all specified nodes are reachable from each other and 2) the
     * specified nodes are reachable from the local node.
     *
     * @param nodeList      List of nodes to be checked for reachability from each other.
     * @param interfaceName The interface name for which connectivity is checked. If no
     *                      interface specified, then only default interface is checked.
     * @return <code>NodeConnectivityResultSet</code> consisting of results for this check
     * @throws VerificationException
     */

    public NodeConnectivityResultSet checkNodeConnectivity(String[] nodeList, String interfaceName)
    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " interfaceName=" + interfaceName);
        }

        if (Trace.isLevelEnabled(1))
            Trace.out("Interface specified).");

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertInterface(interfaceName);
        String[] interfaceList = null;
        // With no interface name, interfaceList stays null and is passed on as null.
        if (interfaceName != null) {
            interfaceList = new String[1];
            interfaceList[0] = interfaceName;
        }

        // Out of the *Given* List, all the *successful* nodes will be considered!!!
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( nodeList );
        if (!setupResultSet.anySuccess()) {
            NodeConnectivityResultSetImpl netConResSet =
            new NodeConnectivityResultSetImpl();
            netConResSet.addResultSetData(setupResultSet);
            return netConResSet;
        }
        Trace.out("Clearing cached network details on all the nodes");
        oracle.ops.verification.framework.network.NetworkDataDiscovery.clearCache();
        TaskNodeConnectivity nodeConnTask = new TaskNodeConnectivity(setupResultSet.getSuccessfulNodes().toArray(new String[0]));
        nodeConnTask.setTaskType(0);
        nodeConnTask.setNetworksToConsider(
        NetworkUtility.createClusterNetworksBasedOnNetworkNames(interfaceList));
        VerificationResultSet resultSet = null;
        if (Trace.isLevelEnabled(1)) {
            for (int i = 0; i < nodeList.length; i++)
                Trace.out("Node(s):" + nodeList[i]);
            Trace.out("Interface:" + interfaceList);
        }
        try {
            resultSet = nodeConnTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }
        NodeConnectivityResultSetImpl nodeConResSetImpl =
            ((TaskNodeConnectivity)nodeConnTask).getNodeConnectivityResultSetImpl();

        nodeConResSetImpl.addResultSetData(setupResultSet);
        nodeConResSetImpl.addResultSetData((ResultSet)resultSet);

        if (Trace.isLevelEnabled(1))
            traceTaskResultSet(nodeConnTask, resultSet);
        return nodeConResSetImpl;
    }

    /**
     * This method checks if all specified <i>nodeList</i> are connected to each other on the
     * given <i>interfaceName</i> and <i>subnetNumber</i>.
     *
     * @param nodeList      - List of nodes to be checked for reachability from each other.
     * @param interfaceName - Interface name on which connectivity is checked
     * @param subnetNumber  - Subnet of the interface
     * @return <code>NodeConnectivityResultSet</code> consisting of results for this check
     * @throws VerificationException
     */
    public NodeConnectivityResultSet checkNodeConnectivity(String[] nodeList, String interfaceName, String subnetNumber)
    throws VerificationException {
        Trace.out("Method Entry." +
                  " nodeList=" + VerificationUtil.strArr2List(nodeList) +
                  " interfaceName=" + interfaceName + " subnet=" + subnetNumber);

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertInterface(interfaceName);
        Assert.assertSubnet(subnetNumber);

        // These arrays run in parallel and the loop below indexes all three with one counter, so
        // they must stay the same length.
        String[] interfaceList = { interfaceName };
        String[] subnetList = { subnetNumber };
        int[] subnetTypeList = { 4 };

        // Out of the *Given* List, all the *successful* nodes will be considered!!!
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( nodeList );
        if (!setupResultSet.anySuccess()) {
            NodeConnectivityResultSetImpl netConResSet =
            new NodeConnectivityResultSetImpl();
            netConResSet.addResultSetData(setupResultSet);
            return netConResSet;
        }

        Trace.out("Clearing cached network details on all the nodes");
        NetworkDataDiscovery.clearCache();
        TaskNodeConnectivity nodeConnTask = new TaskNodeConnectivity( setupResultSet.getSuccessfulNodes().toArray(new String[0]) );
        nodeConnTask.setTaskType(0);
        Set<NetworkInfo> networks = new HashSet<NetworkInfo>();
        for (int networkCount = 0; networkCount < interfaceList.length; networkCount++) {
            NetworkInfo network = new NetworkInfo();
            network.setInterfaceName(interfaceList[networkCount]);
            network.setSubnet(subnetList[networkCount]);
            network.setNetworkType(subnetTypeList[networkCount]);
            networks.add(network);
        }

        // The networks are passed to the task only if the set passes isNetworksSetGood. Otherwise
        // setNetworksToConsider is not called at all.
        if (NetworkUtility.isNetworksSetGood(networks)) {
            nodeConnTask.setNetworksToConsider(networks);
        }

        VerificationResultSet resultSet = null;
        try {
            resultSet = nodeConnTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }
        NodeConnectivityResultSetImpl nodeConResSetImpl =
            ((TaskNodeConnectivity)nodeConnTask).getNodeConnectivityResultSetImpl();

        nodeConResSetImpl.addResultSetData(setupResultSet);
        nodeConResSetImpl.addResultSetData((ResultSet)resultSet);

        if (Trace.isLevelEnabled(1))
            traceTaskResultSet(nodeConnTask, resultSet);
        return nodeConResSetImpl;
    }

    /**
     * This method returns the shared memory of the specified <i>nodeList</i>.
     * Output will be given in the <i>unit</i> given.
     *
     * @param nodeList - List of nodes to check for shared memory
     * @param unit     - <i>unit</i> for output values
     * @return <code>VerificationResultSet</code> consisting of results for this check
     * @throws VerificationException
     */
    public VerificationResultSet getSharedMemory(String[] nodeList, StorageUnit unit)
    throws VerificationException {
        // Shared memory is queried only on Unix platforms. The unit must be valid before any node
        // is contacted.
        Assert.assertUnixPlatform();
        Assert.assertStorageUnit(unit);

        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( nodeList );
        if ( !setupResultSet.anySuccess() )
            return setupResultSet;

        // The full given list is passed on here, not only the nodes that passed the setup check.
        return VerificationUtil.getSharedMemory(nodeList, unit);
    }

    /**
     * This method returns the <i>StorageType</i> for the given <i>path</i> in <b>local node</b>
     *
     * @param path - Logical path for which we are trying to discover storage type
     * @return - <code>StorageType</code> for the given <i>path</i>
     * @throws VerificationException, InvalidPathException
     */
    public StorageType getStorageType(String path) throws VerificationException, InvalidPathException {
        Assert.assertPath(path);
        return getStorageType(m_localHost, path);
    }

    /**
     * This method returns the <i>StorageType</i> for the given <i>path</i> in <i>node</i>
     *
     * @param node - Node on which the <i>path</i> is examined
     * @param path - Logical path for which we are trying to discover storage type
     * @return - <code>StorageType</code> for the given <i>path</i>
     * @throws VerificationException, InvalidPathException
     */
    public StorageType getStorageType(String node, String path)
    throws VerificationException, InvalidPathException {
        // get storage type
        Assert.assertPath(path);
        node = Assert.assertAndConvertNodeToLower(node);
        StorageType stType = null;

        // Uses the asserting form of the setup check instead of the check-and-return form used by
        // the other methods.
        assertFrameworkSetup(new String[] { node });
        try {
            StorageInfo stInfo =
            (new TypeFinder()).getStorageInstance(path, node);
            stType = sStorageUtil.getTypeEnum(stInfo.getType());
            // An UNKNOWN type is reported as an error (11421) instead of being returned. The
            // exception is not a StorageException, so it passes the catch below unchanged.
            if (StorageType.UNKNOWN.equals(stType))
                throw new VerificationException(
                s_gMsgBundle.getMessage("11421", true));
            return stType;
        } catch (StorageException e) {
            // Storage discovery failures are wrapped with message 11420, which names the path.
            throw new VerificationException(
            s_gMsgBundle.getMessage("11420", true, new String[] { path }),
            e);
        }

    }

    /*
     *	Hashtable key => node
     * 		value => List of ASMDevices
     * */

    public VerificationResultSet checkDevicesAsmFilterDriverCapable(Hashtable<String, List<String>> nodeWiseASMDeviceListTable)
    throws VerificationException {
        // Parameter Check
        String[] nodeList = nodeWiseASMDeviceListTable.keySet().toArray(new String[0]);
        // Every device on every node must pass assertASMDisk before any check runs, so one bad
        // entry stops the whole call.
        Assert.assertAndConvertNodesToLower(nodeList);
        for (String node : nodeWiseASMDeviceListTable.keySet()) {
            for (String asmDisk : nodeWiseASMDeviceListTable.get(node)) {
                Assert.assertASMDisk(asmDisk, true);
            }
        }

        // The AFD check runs on every node in the table. The setup results are added to its result
        // set afterwards.
        ResultSet setupResultSet = (ResultSet)assertFrameworkSetup(nodeList);
        ResultSet afdRS = new GlobalExecution().checkDiskAFDCapable(nodeWiseASMDeviceListTable);
        afdRS.addResultSetData(setupResultSet);
        return afdRS;
    }

    /**
     * This method checks whether the ASM devices in <i>asmDeviceList</i> on the local node
     * are AFD capable or not.
     *
     * @param asmDeviceList - List of ASM devices on the local node
     * @return <code>VerificationResultSet</code> consisting of results of the check
     * @throws VerificationException
     */
    public VerificationResultSet checkDevicesAsmFilterDriverCapable(List<String> asmDeviceList)
    throws VerificationException {
        Hashtable<String, List<String>> localNodeASMDeviceListTable = new Hashtable<String, List<String>>();
        // Hashtable rejects null keys and values, so both m_localHost and asmDeviceList must be
        // non-null here or put throws NullPointerException.
        localNodeASMDeviceListTable.put(m_localHost, asmDeviceList);
        return checkDevicesAsmFilterDriverCapable(localNodeASMDeviceListTable);
    }

    /**
     * Checks shared storage for RAC data files across the given nodes.
     */
    public SharedStorageResultSet checkSharedStorageAccessibility(String[] nodeList)
    throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        // RAC_DATA_FILES is the default file type when none is given.
        return checkSharedStorageAccessibility(nodeList, OracleFileType.RAC_DATA_FILES);
    }

    /**
     * This should check Whether Shared Storage of Given Type is accessible across nodes
     *
     * @param nodeList
     * @param fileType
     * @return
     */

    public SharedStorageResultSet checkSharedStorageAccessibility(String[] nodeList, OracleFileType fileType)
    throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + "fileType=" + fileType);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        // Out of the *Given* List, all the *failed* nodes will be *discarded*
        // Successful nodes will be considered. !!!
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( nodeList );
        if (!setupResultSet.anySuccess()) {
            SharedStorageResultSetImpl ssConResSet =
            new SharedStorageResultSetImpl();
            // When no node passes setup, an otherwise empty shared-storage result set carries the
            // setup failures back, so the return type stays the same.
            ssConResSet.uploadResultSet(setupResultSet);
            return ssConResSet;
        }

        TaskSharedStorageAccess ssaTask =
            new TaskSharedStorageAccess(setupResultSet.getSuccessfulNodes().toArray(new String[0]));
        ssaTask.setOracleFileType(fileType);

        VerificationResultSet resultSet = null;
        try {
            resultSet = ssaTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }
        SharedStorageResultSetImpl ssResSetImpl =
            ssaTask.getSharedStorageResultSetImpl();
        // The task's own shared-storage result set is returned, with the setup results uploaded
        // into it.
        ssResSetImpl.uploadResultSet(setupResultSet);

        if (Trace.isTraceEnabled()) {
            traceTaskResultSet(ssaTask, resultSet);

            Trace.out("ssResSetImpl(status)" +
                      "==>" + ssResSetImpl.getOverallStatus());

            Trace.out("ssResSetImpl(hasNodeValues)" +
                      "==>" + ssResSetImpl.hasNodeResults());
        }

        return ssResSetImpl;
    }

    /**
     * Checks sharedness of path as a special device. OCRorVDisk picks between the OCR and voting
     * disk location flags.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] nodeList, String path,
        boolean OCRorVDisk)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " path=" + path +
                      "OCRorVDisk=" + OCRorVDisk);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);

        return checkSharedStorageAccessibility(nodeList, path, true, OCRorVDisk, OracleFileType.RAC_OCR_VDISK);
    }

    /**
     * Checks sharedness of path as an ordinary location. No OCR or voting disk flag is set.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] nodeList, String path)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " path=" + path);
        }
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);

        return checkSharedStorageAccessibility(nodeList, path, false, false);
    }

    /**
     * Checks sharedness of path for RAC data files, with the caller choosing the device flags.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] nodeList, String path, boolean spDev,
        boolean OCRorVDisk)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " path=" + path + " spDev=" +
                      spDev + " OCRorVDisk=" + OCRorVDisk);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);

        return checkSharedStorageAccessibility(nodeList, path, spDev, OCRorVDisk, OracleFileType.RAC_DATA_FILES);
    }

    /**
     * Derives the device flags from fileType and then runs the full shared-storage check.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] nodeList, String path,
        OracleFileType fileType)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " path=" + path + " fileType=" +
                      fileType);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);

        // Only RAC_OCR_VDISK sets both spDev and OCRorVDisk, which selects the OCR location flag.
        // Every other type sets neither flag. A null fileType throws NullPointerException here.
        boolean ocrOrVdisk = (fileType.equals(OracleFileType.RAC_OCR_VDISK) ? true : false);

        return checkSharedStorageAccessibility(nodeList, path, ocrOrVdisk, ocrOrVdisk, fileType);
    }

    /**
     * Full form of the path-based shared-storage check. The other path overloads end here.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] nodeList, String path,
        boolean spDev,
        boolean OCRorVDisk,
        OracleFileType fileType)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " path=" + path + " spDev=" +
                      spDev + " OCRorVDisk=" + OCRorVDisk);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);

        // Out of the *Given* List, all the *failed* nodes will be *discarded*
        // Successful nodes will be considered. !!!
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( nodeList );
        if (!setupResultSet.anySuccess()) {
            SharedStorageResultSetImpl ssConResSet =
            new SharedStorageResultSetImpl();
            ssConResSet.uploadResultSet(setupResultSet);
            return ssConResSet;
        }

        TaskSharedStorageAccess ssaTask =
            new TaskSharedStorageAccess(setupResultSet.getSuccessfulNodes().toArray(new String[0]));
        ssaTask.setStorageID(path);
        ssaTask.setOracleFileType(fileType);

        // The location flags apply only to special devices. With spDev set, OCRorVDisk true picks
        // the OCR flag and false picks the voting disk flag. With spDev clear, neither is set.
        if (spDev) {
            if (OCRorVDisk)
                ssaTask.setOCRLocationFlag(true);
            else
                ssaTask.setVDiskLocationFlag(true);
        }

        VerificationResultSet resultSet = null;
        try {
            resultSet = ssaTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet)resultSet).uploadResultSet(setupResultSet);
        if (Trace.isTraceEnabled()) {
            traceTaskResultSet(ssaTask, resultSet);
        }
        return resultSet;
    }

    /**
     * Resolves hub and auto nodes through NodeManagerFactory and then checks ASM shared storage on
     * all of them.
     */
    public SharedStorageResultSet checkSharedStorageAccessibility(String[] hubList, String[] autoList,
        int targetHubSize)
    throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out(5,
                      "Method Entry. hubList=%s, autoList=%s, targetHubSize=%s",
                      new Object[] { VerificationUtil.strArr2List(hubList), VerificationUtil
                          .strArr2List(autoList), targetHubSize});
        }

        // Hub size is asserted before any node list is touched or stored.
        Assert.assertTargetHubSize(targetHubSize);

        // Lowercasing runs only on a non-empty list. A null or empty list is stored in
        // NodeListUtil as given.
        if (hubList != null && hubList.length != 0)
            hubList = VerificationUtil.getNodenamesInLowerCase(hubList);

        if (autoList != null && autoList.length != 0)
            autoList = VerificationUtil.getNodenamesInLowerCase(autoList);

        // NodeListUtil holds hub and auto lists in static state shared by all callers. It is reset
        // before the new lists are stored so nothing from a previous call leaks into this one.
        NodeListUtil.resetNodeInfo();
        NodeListUtil.setHubNodelist(hubList);
        NodeListUtil.setAutoNodelist(autoList);

        try {
            NodeManagerFactory nmf = NodeManagerFactory.getInstance();
            // The returned manager is not kept. Only a NodeManagerFactoryException changes the
            // outcome, and it is rethrown wrapped in VerificationException.
            nmf.getNodeManager(hubList, null, autoList, targetHubSize);
        } catch (NodeManagerFactoryException nmfEx) {
            Trace.out("NodeManagerFactoryException :" +
                      nmfEx.getMessage());
            throw new VerificationException(nmfEx);
        }

        // Always ASM
        return checkSharedStorageAccessibility(NodeListUtil.getAllHubAutoNodes(), OracleFileType.ASM);
    }

    /**
     * Same as the ASM overload above, but checks only the given path and returns just its result.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] hubList,
        String[] autoList,
        int targetHubSize,
        String path)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out(5,
                      "Method Entry. hubList=%s, autoList=%s, targetHubSize=%s, path=%s",
                      new Object[] { VerificationUtil.strArr2List(hubList), VerificationUtil
                          .strArr2List(autoList), targetHubSize, path});
        }

        if (hubList != null && hubList.length != 0)
            hubList = VerificationUtil.getNodenamesInLowerCase(hubList);

        if (autoList != null && autoList.length != 0)
            autoList = VerificationUtil.getNodenamesInLowerCase(autoList);

        NodeListUtil.resetNodeInfo();
        NodeListUtil.setHubNodelist(hubList);
        NodeListUtil.setAutoNodelist(autoList);

        // Here the asserts run after NodeListUtil has already been updated, so a rejected size or
        // path still leaves the new lists in place.
        Assert.assertTargetHubSize(targetHubSize);
        Assert.assertPath(path);

        try {
            NodeManagerFactory nmf = NodeManagerFactory.getInstance();
            nmf.getNodeManager(hubList, null, autoList, targetHubSize);
        } catch (NodeManagerFactoryException nmfEx) {
            Trace.out("NodeManagerFactoryException :" +
                      nmfEx.getMessage());
            throw new VerificationException(nmfEx);
        }

        // The setup check covers every hub and auto node now held in NodeListUtil, not the raw
        // arguments.
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( NodeListUtil.getAllHubAutoNodes() );
        if (!setupResultSet.anySuccess()) {
            SharedStorageResultSetImpl ssConResSet =
            new SharedStorageResultSetImpl();
            ssConResSet.uploadResultSet(setupResultSet);
            return ssConResSet;
        }

        TaskSharedStorageAccess ssaTask =
            new TaskSharedStorageAccess(setupResultSet.getSuccessfulNodes().toArray(new String[0]));
        ssaTask.setStorageID(path);
        ssaTask.setOracleFileType(OracleFileType.ASM);

        VerificationResultSet resultSet = null;
        try {
            resultSet = ssaTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }
        ((ResultSet)resultSet).uploadResultSet(setupResultSet);
        if (Trace.isTraceEnabled()) {
            traceTaskResultSet(ssaTask, resultSet);
        }

        Map<String, VerificationResultSet> checkResulSetMap =
            ssaTask.getSharednessCheckResultSet();

        // The caller gets only the entry for path from the per-path map, not the whole resultSet
        // built above. Map.get yields null when the map holds no entry for path.
        return checkResulSetMap.get(path);
    }

    /**
     * Checks physical memory on the local node only and returns that node's single result.
     */
    public VerificationResult checkPhysicalMemory(long size, StorageUnit unit)
    throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. size=" + size + " unit=" + unit);
        }

        Assert.assertSize(size);
        Assert.assertStorageUnit(unit);

        String localNode = getLocalNode();
        String[] nodeList = { localNode };
        VerificationResultSet resultSet =
            checkPhysicalMemory(true, nodeList, size, unit);
        try {
            // The node result is fetched through the ResultSet form. A missing node result is
            // wrapped in VerificationException.
            return ((ResultSet)resultSet).
                    getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

  /**
    * This method verifies that a certain cluster seems to have enough physical memory on nodes specified by <code>nodes</code> against the
  * physical memory size provided.
  *
  * @param nodes nodes about which we are verifying right now.
  * @param size the physical memory size to check against.
  * @param unit the unit in which the size is specified.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  * @return VerificationResultSet object
  * @see StorageUnit
  */
  public VerificationResultSet checkPhysicalMemory( String[] nodes, long size, StorageUnit unit ) throws VerificationException {
    // Tracing comes before validation, so arguments that the asserts below reject still appear in
    // the trace.
    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " size=" + size + " unit=" + unit );

    // The lowercased array replaces the argument. Both setup and the task therefore see lowercase
    // names. Without the reassignment, the unconverted array would be passed on.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertSize( size );
    Assert.assertStorageUnit( unit );

    // The false flag marks a caller-supplied node list rather than the local node. The private
    // worker does not check size or unit itself, so every path into it must assert them first.
    return ( checkPhysicalMemory( false, nodes, size, unit ) );
  }

  /**
   * This is an internal method that does the core work of checkPhysicalMemory.
   * @param nodes nodes about which we are verifying right now.
   * @param size the physical memory size to check against.
   * @param unit the unit in which the size is specified.
   *
   * @throws VerificationException If it finds problems in the verification environment.
   * @return VerificationResultSet object
   * @see StorageUnit
   */
  private VerificationResultSet checkPhysicalMemory( boolean localNode, String[] nodes, long size, StorageUnit unit )
      throws VerificationException {

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // If no node passes setup, the setup result set is returned unchanged and no task is built.
    // The caller then gets setup outcomes only, with no per-node result for the check itself.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    StorageSize reqdPhyMem = new StorageSize( size, unit );
    TaskPhysicalMemory phyMemTask = new TaskPhysicalMemory( reqdPhyMem );
    // The task receives only the nodes that passed setup. Nodes that failed setup are never
    // probed, so their only record is the setup result merged in below.
    phyMemTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    if ( Trace.isTraceEnabled() )
      Trace.out( "required physical memory = " + reqdPhyMem );

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = phyMemTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      // SubtasksNotCompleteException is wrapped so that callers handle only VerificationException,
      // whether the failure came from setup, the task or result lookup.
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    // The per-node breakdown is traced only at trace level 1, because it walks the whole result
    // set.
    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( phyMemTask, resultSet );

    // The returned set holds the task results plus setupResultSet, merged just above. Callers
    // therefore get setup outcomes and task outcomes for the node list in one set. The cast to
    // ResultSet assumes verify() returns that concrete type.
    return ( resultSet );
  }

  /**
  * This method verifies that the local node seems to have minimum available memory specified by <code>size</code> and <code>unit</code>.
  *
  * @param size the available memory size to check against
  * @param unit the unit in which size is specified @see StorageUnit
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see StorageUnit
  */
  public VerificationResult checkAvailableMemory( long size, StorageUnit unit ) throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. size=" + size + " unit=" + unit );

    Assert.assertSize( size );

    Assert.assertStorageUnit( unit );

    // The local node name is used as is, with no lowercasing. The same string is used at line 117
    // to pick this node's entry from the result set.
    String localNode = getLocalNode();
    String[] nodes = { localNode };

    VerificationResultSet resultSet = checkAvailableMemory( true, nodes, size, unit );

    try {
      // This extracts the single local node's result from the set. Failure to extract it is
      // rethrown as VerificationException, the only checked exception these methods declare.
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
    * This method verifies that a certain cluster seems to have minimum available memory specified by <code>size</code> and <code>unit</code> on
    * the specified nodes.
  *
  * @param nodes nodes about which we are verifying right now.
  * @param size the available memory size to check against
  * @param unit the unit in which size is specified @see StorageUnit
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see StorageUnit
  */
  public VerificationResultSet checkAvailableMemory( String[] nodes, long size, StorageUnit unit )
      throws VerificationException {

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " size=" + size + " unit=" + unit );

    // The lowercased array replaces the argument so that setup and the available-memory task use
    // the same normalized names.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertSize( size );
    Assert.assertStorageUnit( unit );

    return ( checkAvailableMemory( false, nodes, size, unit ) );
  }

  /**
  * This is an internal method that does the core work of checkAvailableMemory.
  *
  * @param size the available memory size to check against
  * @param unit the unit in which size is specified @see StorageUnit
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkAvailableMemory( boolean localNode, String[] nodes, long size,
                                StorageUnit unit ) throws VerificationException {

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // If setup failed everywhere, the setup result set is the whole answer. The available-memory
    // task is never constructed.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    StorageSize avlMem = new StorageSize( size, unit );
    TaskAvailableMemory availMemTask = new TaskAvailableMemory( avlMem );
    availMemTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    // This traces the requirement converted to bytes, so the figure can be compared with the byte
    // values the task reports.
    if ( Trace.isLevelEnabled( 1 ) )
      Trace.out( "sizeInBytes(" + size + "," + unit + ")=" + VerificationUtil.sizeInBytes( size, unit ) );

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = availMemTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( availMemTask, resultSet );

    return ( resultSet );
  }

  /**
  * This method verifies if a specified runLevel exists on the local node.
  *
  * @param runlevel run level
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  */
  public VerificationResult checkRunlevel( int runlevel ) throws VerificationException {

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. runLevel=" + runlevel );

    Assert.assertRunlevel( runlevel );

    String localNode = getLocalNode();
    String[] nodes = { localNode };
    // A single run level is wrapped in a one-element list so that all four run-level overloads
    // share one worker taking a list.
    List <Integer> runLevels = new ArrayList <Integer>();
    runLevels.add( runlevel );

    VerificationResultSet resultSet = checkRunlevel( true, nodes, runLevels );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies if a specified runLevel exists or not on some particular nodes.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param runlevel run level
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  public VerificationResultSet checkRunlevel( String[] nodes, int runlevel )
      throws VerificationException {

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " runLevel=" + runlevel );

    // Nodes are lowercased here and again in the worker. Converting twice gives the same names as
    // converting once.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertRunlevel( runlevel );

    List <Integer> runLevels = new ArrayList <Integer>();
    runLevels.add( runlevel );

    return ( checkRunlevel( false, nodes, runLevels ) );
  }

  /**
    * This method verifies which of the runlevels from the list <code>runLevels</code> exist on the local node.
  *
  * @param runLevels list of run levels to be checked
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  */
  public VerificationResult checkRunlevel( List <Integer>runLevels )
      throws VerificationException {

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. runLevels=" + VerificationUtil.strCollection2String( runLevels ) );

    // The list form is validated with assertRunlevels, and the single-value form with
    // assertRunlevel. Both must pass before the worker runs.
    Assert.assertRunlevels( runLevels );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    // The caller's list is passed on without being copied here. Changes the caller makes to it
    // before verification completes would reach the task.
    VerificationResultSet resultSet = checkRunlevel( true, nodes, runLevels );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies which of the runlevels from the list <code>runLevels</code> exist on specified remote nodes.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param runLevels list of run levels to be checked
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  public VerificationResultSet checkRunlevel( String[] nodes,
                                   List <Integer>runLevels ) throws VerificationException {

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " runLevels=" + VerificationUtil.strCollection2String( runLevels ) );

    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertRunlevels( runLevels );

    return ( checkRunlevel( false, nodes, runLevels ) );
  }

  /**
  * This method does the core work of the checkRunlevel methods.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param runLevels list of run levels to be checked
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkRunlevel( boolean localNode, String[] nodes,
      List <Integer>runLevels ) throws VerificationException{

    // Lowercasing is repeated here, so node names reaching setup are lowercase on every run-level
    // path. That includes the local-node overloads, which do not lowercase the name they build.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // No task runs when every node failed setup. The setup result set is returned in its place.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    TaskRunLevel runLevelTask = new TaskRunLevel( runLevels );
    runLevelTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    if ( Trace.isTraceEnabled() )
      Trace.out( "Expected RunLevel: " + VerificationUtil.strCollection2String( runLevels ) );

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = runLevelTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( runLevelTask, resultSet );

    return ( resultSet );
  }

  /**
  * This method checks whether the OS swap size is of the order <code>size</code> specified in the unit <code>unit</code> on the local node.
  *
  * @param size the swap size to check against.
  *
  * @param unit the unit associated with <code>size</code>
  *
  * This method assumes the size to be <b>minimum</b> required.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see StorageUnit
  */
  public VerificationResult checkSwapSize( double size, StorageUnit unit ) throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. size=" + size + " unit=" + unit );

    // Swap size is a double, unlike the long sizes of the memory checks, so a fractional amount in
    // the given unit can be required. Per the method comment, it is treated as a minimum.
    Assert.assertSize( size );

    Assert.assertStorageUnit( unit );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    VerificationResultSet resultSet = checkSwapSize( true, nodes, size, unit );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
    * This method checks whether the OS swap size is of the order <code>size</code> specified in the unit <code>unit</code> on the specified <code>nodes</code>.
  *
  * @param nodes nodes about which we are verifying right now.
  * @param size the swap size to check against.
  *
  * @param unit the unit associated with <code>size</code>
  *
  * This method assumes the size to be <b>minimum</b> required.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see StorageUnit
  */
  public VerificationResultSet checkSwapSize( String[] nodes, double size, StorageUnit unit )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " size=" + size + " unit=" + unit );

    // The lowercased array replaces the argument before the swap worker receives it.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertSize( size );

    Assert.assertStorageUnit( unit );

    return ( checkSwapSize( false, nodes, size, unit ) );
  }

  /**
  * This internal method does the core work of checkSwapSize
  *
  * @param nodes nodes about which we are verifying right now.
  * @param size the swap size to check against.
  *
  * @param unit the unit associated with <code>size</code>
  *
  * This method assumes the size to be <b>minimum</b> required.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkSwapSize( boolean localNode, String[] nodes, double size, StorageUnit unit ) throws VerificationException{

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // When no node passed setup, the swap requirement is never built and the setup results are
    // returned directly.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    // StorageSize is built here from a double, whereas the memory workers build it from a long.
    StorageSize swapSize = new StorageSize( size, unit );

    if ( Trace.isTraceEnabled() )
      Trace.out( "require swap size = " + swapSize );

    TaskSwapSize swapTask = new TaskSwapSize( swapSize );

    swapTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = swapTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( swapTask, resultSet );

    return ( resultSet );
  }

  /**
  * This method verifies if a process is alive on the local node.
  *
  * @param proc the process name
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see VerificationUtil
  */
  public VerificationResult checkProcAlive( String proc ) throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. proc=" + proc );

    // The process name is asserted before the local node is looked up, so an invalid name fails
    // without touching the framework.
    Assert.assertProc( proc );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    VerificationResultSet resultSet = checkProcAlive( true, nodes, proc );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
    * This method verifies if a process is alive on specified nodes.
  *
  * @param nodes nodes about which we are verifying right now.
  * @param proc the process name
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see VerificationUtil
  */
  public VerificationResultSet checkProcAlive( String[] nodes, String proc )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " proc=" + proc );

    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertProc( proc );

    return ( checkProcAlive( false, nodes, proc ) );
  }

  /**
    * This private method does the core work of checkProcAlive.
  *
  * @param nodes nodes about which we are verifying right now.
  * @param proc the process name
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkProcAlive( boolean localNode, String[] nodes, String proc )
      throws VerificationException{

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // When every node failed setup, no process check is attempted.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    TaskProcessAlive procAliveTask = new TaskProcessAlive( proc );
    procAliveTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    if ( Trace.isTraceEnabled() )
      Trace.out( "Process Alive: " + proc );

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = procAliveTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( procAliveTask, resultSet );

    return ( resultSet );
  }

  /**
  * This method verifies if a particular package with name <code>name</code> exists on the local node
  * and matches value <code>val</code>.
  *
  * @param name name of the package to be checked
  *
  * @param val value of package that qualifies it for success.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see VerificationUtil
  */
  public VerificationResult checkPackage( String name, String val )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. name=" + name + " val=" + val );

    Assert.assertName( name );

    Assert.assertVal( val );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    // The null architecture means the package is checked by name and value only. assertArch is
    // never applied on this path, and the null reaches TaskPackage unchanged.
    VerificationResultSet resultSet = checkPackage( true, nodes, name, val, null );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies if a particular package with name <code>name</code> exists on the specified nodes
  * and matches value <code>val</code>.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param name name of the package to be checked
  *
  * @param val value of package that qualifies it for success.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see VerificationUtil
  */
  public VerificationResultSet checkPackage( String[] nodes, String name, String val )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " name=" + name + " val=" + val );

    // Nodes are normalized to lowercase before the package worker runs setup on them.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertName( name );

    Assert.assertVal( val );

    return ( checkPackage( false, nodes, name, val, null ) );
  }

  /**
  * This method verifies if a particular package with name <code>name</code> exists on the local node
  * and matches value <code>val</code> and is of architecture <code>arch</code>.
  *
  * @param name name of package to be checked
  *
  * @param val value of package that qualifies it for success.
  *
  * @param arch architecture string such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see VerificationUtil
  */
  public VerificationResult checkPackage( String name, String val, String arch )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. name=" + name + " val=" + val + " arch=" + arch );

    Assert.assertName( name );

    Assert.assertVal( val );

    // Only the overloads that take an architecture validate it. The two-argument overloads pass
    // null straight to the worker.
    Assert.assertArch( arch );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    VerificationResultSet resultSet = checkPackage( true, nodes, name, val, arch );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies if a particular package with name <code>name</code> exists on the specified nodes
  * and matches value <code>val</code> and is of architecture <code>arch</code>.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param name name of package to be checked
  *
  * @param val value of package that qualifies it for success.
  *
  * @param arch architecture string such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see VerificationUtil
  */
  public VerificationResultSet checkPackage( String[] nodes, String name, String val, String arch )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " name=" + name + " val=" + val + " arch=" + arch);

    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertName( name );

    Assert.assertVal( val );

    Assert.assertArch( arch );

    return ( checkPackage( false, nodes, name, val, arch ) );
  }

  /**
  * This is an internal method that does the core work for checkPackage methods
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param name name of package to be checked
  *
  * @param val value of package that qualifies it for success.
  *
  * @param arch architecture string such as "64-bit", "32-bit" - can be null
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkPackage( boolean localNode, String[] nodes, String name, String val,
  String arch ) throws VerificationException{

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // When every node failed setup, the setup result set is returned without building a
    // TaskPackage.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    // The architecture may be null here, coming from the overloads without an arch parameter. All
    // other arguments were validated by the public caller.
    TaskPackage pkgTask = new TaskPackage( name, val, arch );
    pkgTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = pkgTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( pkgTask, resultSet );

    return ( resultSet );


  }

  /**
  * This method verifies if the architecture of the local node is some specified <code>arch</code>. For example, 32-bit.
  *
  * @param arch architecture string such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  */
  public VerificationResult checkArchitecture( String arch ) throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. arch=" + arch );

    Assert.assertArch( arch );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    // Arrays.asList makes a fixed-size, one-element list, so the single-architecture form can
    // reuse the list-based worker. Adding to or removing from this list would throw
    // UnsupportedOperationException.
    VerificationResultSet resultSet = checkArchitecture( true, nodes, Arrays.asList( arch ) );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies if the architecture of the nodes is some specified <code>arch</code>. For example, 32-bit.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param arch architecture string such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  public VerificationResultSet checkArchitecture( String[] nodes, String arch )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " arch=" + arch );

    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertArch( arch );

    return ( checkArchitecture( false, nodes, Arrays.asList( arch ) ) );
  }

  /**
  * This method verifies if the architecture of the local node is some specified architecture in <code>archList</code>. For example, 32-bit.
  *
  * @param archList architecture strings such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see VerificationUtil
  */
  public VerificationResult checkArchitecture( List <String>archList )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. archList=" + VerificationUtil.strCollection2String( archList ) );

    // The caller's list is validated and handed on without being copied by this method.
    Assert.assertArchs( archList );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    VerificationResultSet resultSet = checkArchitecture( true, nodes, archList );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies the architecture of some specified nodes against some architecture, e.g., 32-bit.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param archList architecture strings such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see VerificationUtil
  */
  public VerificationResultSet checkArchitecture( String[] nodes, List <String>archList )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " archList=" + VerificationUtil.strCollection2String( archList ) );

    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertArchs( archList );

    return ( checkArchitecture( false, nodes, archList ) );
  }

  /**
  * This is an internal method that does the core work of checkArchitecture methods
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param archList architecture strings such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkArchitecture( boolean localNode, String[] nodes, List <String>archList )
      throws VerificationException{

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // When every node failed setup, the architecture task is skipped and the setup results are
    // returned.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    TaskArchitecture archTask = new TaskArchitecture( archList );
    archTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = archTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet ) resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
      traceTaskResultSet( archTask, resultSet );

    return ( resultSet );
   }

   /**
    * This method verifies if a particular user exists on the local node.
    *
    * @param user username ( e.g., root)
    *
    * @throws VerificationException If it finds problems in the verification environment.
    *
    * @return the conclusion about the verification.
    * @see VerificationUtil
    */
    public VerificationResult checkUserExistence( String user )
        throws VerificationException{

      if ( Trace.isTraceEnabled() )
        Trace.out( "Method Entry. user=" + user );

      // The user name is asserted before any node is contacted.
      Assert.assertUser( user );

      String localNode = getLocalNode();
      String[] nodes = { localNode };

      VerificationResultSet resultSet = checkUserExistence( true, nodes, user );

      try {
        VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
        return ( result );
      }
      catch ( NodeResultsUnavailableException nre ) {
        throw new VerificationException( nre );
      }
    }

    /**
      * This method checks if a particular user exists on specified nodes
      *
      * @param nodes nodes about which we are verifying right now.
      *
      * @param user user name ( e.g., nobody )
      *
      * @throws VerificationException If it finds problems in the verification environment.
      *
      * @return VerificationResultSet object
      * @see VerificationUtil
      */
      public VerificationResultSet checkUserExistence( String[] nodes, String user )
          throws VerificationException{

        if ( Trace.isTraceEnabled() )
          Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " user=" + user );

        // Node names are lowercased before the user check, as in every node-list overload.
        nodes = Assert.assertAndConvertNodesToLower( nodes );

        Assert.assertUser( user );

        return ( checkUserExistence( false, nodes, user ) );
      }

      /**
      * This method is an internal method that does the core work of checkUserExistence methods.
      * @param nodes nodes about which we are verifying right now.
      *
      * @param user user name ( e.g., nobody )
      *
      * @throws VerificationException If it finds problems in the verification environment.
      *
      * @return VerificationResultSet object
      */
      private VerificationResultSet checkUserExistence( boolean localNode, String[] nodes, String user )
          throws VerificationException{

        // framework setup
        ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

        // When every node failed setup, no user lookup is made.
        if ( !setupResultSet.anySuccess() ) {
          return setupResultSet;
        }

        // Unlike the other checks, the user task gets its node list through the generate factory
        // rather than setNodeList. It is still limited to nodes that passed setup.
        TaskUserExistence userTask = TaskUserExistence.generate( user, ( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]), false );

        VerificationResultSet resultSet;

        // verify
        try {
          resultSet = userTask.verify();
        }
        catch ( SubtasksNotCompleteException cte ) {
          throw new VerificationException( cte );
        }

        // upload result
        (( ResultSet ) resultSet).uploadResultSet ( setupResultSet );

        if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( userTask, resultSet );

        return ( resultSet );
       }

       /**
        * This method verifies if a particular group exists on the local node.
        *
        * @param group group name ( e.g., root)
        *
        * @throws VerificationException If it finds problems in the verification environment.
        *
        * @return the conclusion about the verification.
        * @see VerificationUtil
        */
        public VerificationResult checkGroupExistence( String group )
            throws VerificationException{

          if ( Trace.isTraceEnabled() )
            Trace.out( "Method Entry. group=" + group );

          // The group name is asserted before any node is contacted.
          Assert.assertGroup( group );

          String localNode = getLocalNode();
          String[] nodes = { localNode };

          VerificationResultSet resultSet = checkGroupExistence( true, nodes, group );

          try {
            VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
            return ( result );
          }
          catch ( NodeResultsUnavailableException nre ) {
            throw new VerificationException( nre );
          }
        }

        /**
          * This method checks if a particular group exists on specified nodes.
          *
          * @param nodes nodes about which we are verifying right now.
          *
          * @param group group name ( e.g., nobody )
          *
          * @throws VerificationException If it finds problems in the verification environment.
          *
          * @return VerificationResultSet object
          * @see VerificationUtil
          */
          public VerificationResultSet checkGroupExistence( String[] nodes, String group )
              throws VerificationException{

            if ( Trace.isTraceEnabled() )
              Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " group=" + group );

            // Node names are lowercased before the group check, as in every node-list overload.
            nodes = Assert.assertAndConvertNodesToLower( nodes );

            Assert.assertGroup( group );

            return ( checkGroupExistence( false, nodes, group ) );
          }

          /**
          * This method is an internal method that does the core work of checkGroupExistence methods.
          * @param nodes nodes about which we are verifying right now.
          *
          * @param group group name ( e.g., nobody )
          *
          * @throws VerificationException If it finds problems in the verification environment.
          *
          * @return VerificationResultSet object
          */
          private VerificationResultSet checkGroupExistence( boolean localNode, String[] nodes, String group )
              throws VerificationException{

            // framework setup
            ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

            // When every node failed setup, no group lookup is made.
            if ( !setupResultSet.anySuccess() ) {
              return setupResultSet;
            }

            // The node list is the setup survivors, supplied at creation through the factory as in
            // the user check. The false flag is passed through unchanged.
            TaskGroupExistence groupTask = TaskGroupExistence.generate( group,
                  setupResultSet.getSuccessfulNodes().toArray( new String[0]),
                  false );

            VerificationResultSet resultSet;

            // verify
            try {
              resultSet = groupTask.verify();
            }
            catch ( SubtasksNotCompleteException cte ) {
              throw new VerificationException( cte );
            }

            // upload result
            (( ResultSet ) resultSet).uploadResultSet ( setupResultSet );

            if ( Trace.isLevelEnabled( 1 ) )
              traceTaskResultSet( groupTask, resultSet );

            return ( resultSet );
           }
  
  /**
   * This checks only the local node. The private form runs with localNode set to true, and then
   * this node's result is taken from the set. If that result is missing, a VerificationException
   * is thrown.
   */
  public VerificationResult checkGroupMembership(String user, String group, boolean primary) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. user=" + user + " group=" + group + " primary=" + primary);
    }
    Assert.assertUser(user);
    Assert.assertGroup(group);
    Assert.assertPrimaryGroup(primary);
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkGroupMembership(true, nodeList, user, group, primary);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkGroupMembership(String[] nodeList, String user, String group, boolean primary)
    throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " user="
                + user + " group=" + group + " primary=" + primary);
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    Assert.assertUser(user);
    Assert.assertGroup(group);
    Assert.assertPrimaryGroup(primary);
    return checkGroupMembership(false, nodeList, user, group, primary);
  }
  
  /**
   * Nodes that fail the framework setup are left out of the task. Their setup results are merged
   * back into the returned set, so every requested node still has an entry.
   */
  private VerificationResultSet checkGroupMembership(boolean localNode, String[] nodeList, String user, String group,
                                                     boolean primary) throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
    // If no node passed setup, there is nothing to verify, so the setup results are returned as
    // they are.
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskGroupMembership grpMemTask = TaskGroupMembership.generate(user, group, primary,
      setupResultSet.getSuccessfulNodes().toArray(new String[0]), false);
    VerificationResultSet resultSet;
    try
    {
      resultSet = grpMemTask.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(setupResultSet);
    // Tracing the full result set only happens at trace level 1 or higher.
    if (Trace.isLevelEnabled(1))
      traceTaskResultSet(grpMemTask, resultSet);
    return resultSet;
  }
  
  public VerificationResultSet checkTZConsistency(String[] nodeList, int tasktype) throws VerificationException
  {
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(false, nodeList);
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskTimeZoneSetting tz = new TaskTimeZoneSetting(nodeList);
    tz.setTaskType(tasktype);
    VerificationResultSet resultSet;
    try
    {
      resultSet = tz.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(tz.getResultSet());
    if (Trace.isLevelEnabled(1))
      traceTaskResultSet(tz, resultSet);
    return resultSet;
  }
  
  public VerificationResult checkKernelVersion(String ver) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. ver=" + ver);
    }
    Assert.assertVersion(ver);
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkKernelVersion(true, nodeList, ver);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkKernelVersion(String[] nodeList, String ver) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " ver=" + ver);
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    Assert.assertVersion(ver);
    return checkKernelVersion(false, nodeList, ver);
  }
  
  private VerificationResultSet checkKernelVersion(boolean localNode, String[] nodeList, String ver)
    throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskKernelVersion verTask = new TaskKernelVersion(ver);
    verTask.setNodeList(nodeList);
    VerificationResultSet resultSet;
    try
    {
      resultSet = verTask.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(verTask.getResultSet());
    if (Trace.isLevelEnabled(1))
      traceTaskResultSet(verTask, resultSet);
    return resultSet;
  }
  
  public VerificationResult checkKernelParam(String name, String val) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. name=" + name + " val" + val);
    }
    Assert.assertName(name);
    Assert.assertVal(val);
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkKernelParam(true, nodeList, name, val);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkKernelParam(String[] nodeList, String name, String val) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " name="
                + name + " val=" + val);
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    Assert.assertName(name);
    Assert.assertVal(val);
    return checkKernelParam(false, nodeList, name, val);
  }
  
  private VerificationResultSet checkKernelParam(boolean localNode, String[] nodeList, String name, String val)
    throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskKernelParam kparamTask = new TaskKernelParam(name, val);
    kparamTask.setNodeList(setupResultSet.getSuccessfulNodes().toArray(new String[0]));
    VerificationResultSet resultSet;
    try
    {
      resultSet = kparamTask.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(setupResultSet);
    if (Trace.isLevelEnabled(1))
      traceTaskResultSet(kparamTask, resultSet);
    return resultSet;
  }
  
  /**
   * The shell type and limit arguments are not asserted here and are passed to the task as given.
   */
  public VerificationResult checkShellLimit(ShellType st, ShellResourceType resourceType, ShellLimitType limitType, long limit) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. st=" + st + " resourceType=" + resourceType + " limitType=" + limitType
                + " limit=" + limit);
    }
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkShellLimit(true, nodeList, st, resourceType, limitType, limit);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkShellLimit(String[] nodeList, ShellType st, ShellResourceType resourceType,
                                               ShellLimitType limitType, long limit) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " st="
                + st + " resourceType=" + resourceType + " limitType=" + limitType
                + " limit=" + limit);
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    return checkShellLimit(false, nodeList, st, resourceType, limitType, limit);
  }
  
  private VerificationResultSet checkShellLimit(boolean localNode, String[] nodeList, ShellType st,
                                                ShellResourceType resourceType, ShellLimitType limitType, long limit)
    throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskShellLimits task = new TaskShellLimits(
      setupResultSet.getSuccessfulNodes().toArray(new String[0]), st, resourceType, limitType, limit);
    VerificationResultSet resultSet;
    try
    {
      resultSet = task.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(setupResultSet);
    if (Trace.isLevelEnabled(1))
      traceTaskResultSet(task, resultSet);
    return resultSet;
  }
  
  public CollectionResultSet<List<VerificationFileInfo>> checkSoftwareHome(String[] nodeList,
                                                                           SoftwareComponentType component,
                                                                           String componentHome, boolean allFiles)
    throws InvalidPathException, VerificationException
  {
    CollectionResultSetImpl<List<VerificationFileInfo>> collRsetSetup = new CollectionResultSetImpl<>();
    String[] versionTokens = null;
    String releaseVersion = null;
    String softwareComponent = null;
    String componentReleaseVersion = null;
    VerificationUtil.traceAndLog(new StringBuilder().append("componentHome [").append(componentHome).append("]").toString());
    Assert.assertPath(componentHome);
    Assert.assertNodes(nodeList);
    Assert.assertSoftwareComponentType(component);
    // If no node passes the framework setup check, the task never runs. The caller gets an empty
    // collection that carries only the setup results.
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(nodeList);
    if (!setupResultSet.anySuccess())
    {
      collRsetSetup.uploadResultSet(setupResultSet);
      return collRsetSetup;
    }
    String[] validNodes = setupResultSet.getSuccessfulNodes().toArray(new String[0]);

    // The release is read from the home itself. For "19.3.0.0.0" the split on "." gives
    // ["19","3","0","0","0"] and the release passed on is "19.3". A value with no dot, such as
    // "19", is passed through unchanged.
    releaseVersion = VerificationUtil.getCRSReleaseVersion(componentHome, false);
    
    componentReleaseVersion = releaseVersion;
    if (VerificationUtil.isStringGood(componentReleaseVersion)) {
      versionTokens = componentReleaseVersion.split("\\.");
    }
    // keep only the major and minor parts of the release version
    if (versionTokens != null && versionTokens.length > 1) {
      componentReleaseVersion = new StringBuilder().append(versionTokens[0]).append(".").append(versionTokens[1]).toString();
    }
    // The fallback only happens when the home yields no usable version. The configured
    // CV_ORACLE_RELEASE is tried first, then the fixed "19.0". The configured value is taken as it
    // is and is not cut to major.minor.
    if (!VerificationUtil.isStringGood(releaseVersion)) {
      componentReleaseVersion = VerificationUtil.getConfiguredValue(
        "CV_ORACLE_RELEASE", false);
      if (!VerificationUtil.isStringGood(componentReleaseVersion)) {
        componentReleaseVersion = "19.0";
      }
    }
    VerificationUtil.traceAndLog(new StringBuilder().append("validNodes[").append(nodeList).append("] component[").append(softwareComponent).append("] releaseVersion[").append(componentReleaseVersion).append("] allFiles[").append(allFiles).append("]").toString());
    TaskSoftwareDistribution taskSwDist = new TaskSoftwareDistribution(validNodes);

    // The component name is lowercased from the enum's string form, so DATABASE is passed as
    // "database".
    taskSwDist.setSoftwareComponent(component.toString().toLowerCase());
    taskSwDist.setSoftwareComponentHome(componentHome);
    taskSwDist.setRelease(componentReleaseVersion);
    taskSwDist.setAll(allFiles);
    VerificationResultSet resultSet;
    CollectionResultSet<List<VerificationFileInfo>> collRsetCheck;
    try
    {
      resultSet = taskSwDist.verify();
      // The file info set is read right after verify and inside the same try. If the subtasks do
      // not complete, neither result is used.
      collRsetCheck = taskSwDist.getFileInfoResultSet();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(setupResultSet);
    traceTaskResultSet(taskSwDist, resultSet);
    
    // Callers get the per-file collection from the task, not the node result set built above.
    return collRsetCheck;
  }
  
  /**
   * This form works out the component type from the home and then delegates the check, including
   * the same path and node assertions.
   */
  public CollectionResultSet checkSoftwareHome(String[] nodeList, String componentHome, boolean allFiles)
    throws InvalidPathException, VerificationException
  {
    Assert.assertPath(componentHome);
    Assert.assertNodes(nodeList);
    
    SoftwareComponentType component = null;
    
    List<String> componentsCompsXml = null;
    try
    {
      CompsXMLParser compsParser = new CompsXMLParser(componentHome);
      // A comps.xml that fails to load or parse ends the check with a VerificationException. No
      // component is guessed.
      componentsCompsXml = compsParser.parse();
    }
    catch (CompSoftwareConfigLoaderException csle)
    {
      throw new VerificationException(csle);
    }
    // The component type comes from the comps.xml in the home. If "oracle.crs" is listed, the home
    // is HA when HA is configured here and CRS otherwise. Any other home, and a home without
    // comps.xml, is treated as DATABASE.
    if (componentsCompsXml != null && componentsCompsXml.contains("oracle.crs"))
    {
      boolean haConfigured = VerificationUtil.isHAConfigured();
      if (haConfigured) {
        component = SoftwareComponentType.HA;
      } else {
        component = SoftwareComponentType.CRS;
      }
    }
    else {
      component = SoftwareComponentType.DATABASE;
    }
    return checkSoftwareHome(nodeList, component, componentHome, allFiles);
  }
  
  public void setVariableValue(String varName, String varValue) throws VerificationException
  {
    if (Trace.isTraceEnabled())
    {
      String varTrcValue = varValue;
      // Values whose names match the password pattern are masked in the trace. The null check is
      // needed because the trace runs before the name assertion.
      if ((varName != null) && (VerificationUtil.PASSWORD_VAR_NAME_PATTERN.matcher(varName).matches())) {
        varTrcValue = "*****";
      }
      Trace.out("Method Entry. varName=" + varName + " varValue=" + varTrcValue);
    }
    Assert.assertName(varName);
    Assert.assertVal(varValue);
    // The name is recorded in a static set shared by every instance, so clearVariablesInSession
    // also clears variables set through other instances. A name set twice is recorded once.
    m_variablesSetInSession.add(varName);
    CVUVariables.setValue(varName, varValue);
  }
  
  /**
   * Clearing a single variable does not remove it from the session set, so a later
   * clearVariablesInSession clears it again.
   */
  public void clearVariableValue(String varName) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. varName=" + varName);
    }
    Assert.assertName(varName);
    CVUVariables.clear(varName);
  }
  
  /**
   * clearVariableValue leaves the session set alone, so the loop can walk the set safely. The set
   * is emptied only after every clear succeeds. If one clear throws, all names stay recorded and a
   * later call retries them.
   */
  public void clearVariablesInSession() throws VerificationException
  {
    Trace.out("All variables in this session are being cleared");
    for (String varName : m_variablesSetInSession) {
      clearVariableValue(varName);
    }
    m_variablesSetInSession.clear();
  }
  
  /**
   * A condition is stored as the variable value "true" or "false". Because it goes through
   * setVariableValue, it is also recorded for clearVariablesInSession.
   */
  public void setConditionValue(String condition, boolean value) throws VerificationException
  {
    Trace.out("Method Entry. condition=" + condition);
    Assert.assertName(condition);
    setVariableValue(condition, Boolean.toString(value));
  }
  
  /**
   * This clears the value directly, but the name stays in the session set until
   * clearVariablesInSession runs.
   */
  public void clearConditionValue(String condition) throws VerificationException
  {
    Trace.out("Method Entry. condition=" + condition);
    Assert.assertName(condition);
    CVUVariables.clear(condition);
  }
  
  public VerificationResult checkCRSIntegrity() throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry");
    }
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkCRSIntegrity(true, nodeList);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkCRSIntegrity(String[] nodeList) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList));
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    return checkCRSIntegrity(false, nodeList);
  }
  
  private VerificationResultSet checkCRSIntegrity(boolean localNode, String[] nodeList) throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskCRSIntegrity taskCRSI = new TaskCRSIntegrity(
      setupResultSet.getSuccessfulNodes().toArray(new String[0]));
    VerificationResultSet resultSet;
    try {
      resultSet = taskCRSI.verify();
    } catch (SubtasksNotCompleteException e) {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(setupResultSet);
    if (Trace.isLevelEnabled(1)) {
      traceTaskResultSet(taskCRSI, resultSet);
    }
    return resultSet;
  }
  
  public VerificationResult checkUserEquiv() throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry");
    }
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkUserEquiv(true, nodeList, null);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkUserEquiv(String[] nodeList) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList));
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    return checkUserEquiv(false, nodeList, null);
  }
  
  public VerificationResult checkUserEquiv(EnumSet<UserEquivCheckType> checkType)
    throws VerificationException, UnsupportedOperationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. checkType=" + checkType);
    }
    Assert.assertCheckType(checkType);
    // Selecting specific check types is only allowed on Unix platforms. The overloads without a
    // checkType skip this assertion.
    Assert.assertUnixPlatform();
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkUserEquiv(true, nodeList, checkType);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkUserEquiv(String[] nodeList, EnumSet<UserEquivCheckType> checkType)
    throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList)
                + " checkType=" + checkType);
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    Assert.assertCheckType(checkType);
    Assert.assertUnixPlatform();
    return checkUserEquiv(false, nodeList, checkType);
  }
  
  private VerificationResultSet checkUserEquiv(boolean localNode, String[] nodeList,
                                               EnumSet<UserEquivCheckType> checkType) throws VerificationException
  {
    return checkUserEquiv(localNode, nodeList, checkType, false);
  }
  
  /**
   * Only the nodes that passed the framework setup are checked. The setup data is then added to
   * the user equivalence results. The star-equivalence flag is set to true only on this path.
   */
  public VerificationResultSet checkUserEquivalenceCluster(String[] nodeList, EnumSet<UserEquivCheckType> checkType)
    throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)assertFrameworkSetup(nodeList);
    String[] validNodes = setupResultSet.getSuccessfulNodes().toArray(new String[0]);
    
    Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(validNodes));
    
    VerificationResultSet userEquivRS = checkUserEquiv(false, validNodes, checkType, true);
    ((ResultSet)userEquivRS).addResultSetData(setupResultSet);
    return userEquivRS;
  }
  
  /**
   * Unlike the other checks, this path runs no framework setup check. It creates the node manager
   * for the given nodes itself, and only then builds the task.
   */
  private VerificationResultSet checkUserEquiv(boolean localNode, String[] nodeList,
                                               EnumSet<UserEquivCheckType> checkType, boolean isStarUserEquivalence)
    throws VerificationException
  {
    createNodeManager(nodeList);
    TaskUserEquivalence taskAP = new TaskUserEquivalence(nodeList);
    // When checkType is null, the task's own default set of check types is kept.
    if (checkType != null) {
      taskAP.setUserEquivCheckTypeSet(checkType);
    }
    taskAP.setCheckStarEquivalence(isStarUserEquivalence);
    VerificationResultSet resultSet;
    try
    {
      resultSet = taskAP.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    if (Trace.isLevelEnabled(1)) {
      traceTaskResultSet(taskAP, resultSet);
    }
    return resultSet;
  }
  
  public VerificationResult checkAdminPrivCRSInst()
    throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry");
    }
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    // Passing null for the optional arguments leaves their defaults to the private form. The group
    // overload below sets only oraInvGroup.
    VerificationResultSet resultSet = checkAdminPrivCRSInst(true, nodeList, null, null, null);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkAdminPrivCRSInst(String[] nodeList)
    throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList));
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    return checkAdminPrivCRSInst(false, nodeList, null, null, null);
  }
  
  public VerificationResult checkAdminPrivCRSInst(String oraInvGroup)
    throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out(new StringBuilder().append("Method Entry. ").append("oraInvGroup").append("=").append(oraInvGroup).toString());
    }
    Assert.assertGroup(oraInvGroup);
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkAdminPrivCRSInst(true, nodeList, oraInvGroup, null, null);
    try
    {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    }
    catch (NodeResultsUnavailableException nre)
    {
      throw new VerificationException(nre);
    }
  }

 
    // ************************************
    // Methods for checkCRSAdminPriv task
    // ************************************

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for <i>Install</i> group
     * and <i>ASM Admin</i> group for <i>CRS</i> Home.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the local node.
     *
     * @param oraInvGroup The Oracle Inventory group for the local node.
     * @param asmAdminGrp The group designed as ASM administrator group
     *                    for the local node.
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResult checkAdminPrivCRSInst(String oraInvGroup, String asmAdminGrp) 
        throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. oraInvGroup=" + oraInvGroup);
        }
        // Both groups are asserted before the local node is resolved or any task runs. An invalid
        // group therefore fails fast, before any node is contacted.
        Assert.assertGroup(oraInvGroup);
        Assert.assertGroup(asmAdminGrp);

        // No node list is asserted here, because the only node is the local one and getLocalNode
        // already asserts and lowercases it.
        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        // The local node is both the only entry in the list and the key used to read the result
        // back. Because getLocalNode lowercases it, the lookup key always matches the name the
        // task ran with.
        VerificationResultSet resultSet =
                this.checkAdminPrivCRSInst(true, nodeList, oraInvGroup, asmAdminGrp, (String)null);

        // The set holds results only for the local node. A missing entry surfaces as
        // NodeResultsUnavailableException and is rethrown as VerificationException, so callers
        // handle a single exception type.
        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for <i>Install</i> group,
     * <i>ASM Admin</i> group and <i>ASM DBA</i> group for <i>CRS</i> Home.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the local node.
     *
     * @param oraInvGroup The Oracle Inventory group for the local node.
     * @param asmAdminGrp The group designed as ASM administrator group
     *                    for the local node.
     * @param asmDbaGrp The group designed as ASM DBA group
     *                    for the local node.
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResult checkAdminPrivCRSInst(String oraInvGroup, String asmAdminGrp, String asmDbaGrp) 
                          throws VerificationException 
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. oraInvGroup=" + oraInvGroup);
        }
  
        Assert.assertGroup(oraInvGroup);
        Assert.assertGroup(asmAdminGrp);
        Assert.assertGroup(asmDbaGrp);

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        // All three groups are given, so the task checks the inventory, ASM admin and ASM DBA
        // groups together.
        VerificationResultSet resultSet =
           this.checkAdminPrivCRSInst(true, nodeList,
                                      oraInvGroup, asmAdminGrp, asmDbaGrp);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for
     * Install group for <i>CRS Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the active nodes in the given list. Some nodes in the list may be inactive.
     * Some nodes may not be accessible to current user.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @param oraInvGroup  Oracle Inventory Group
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     * @see #checkAdminPrivCRSInst(String[] nodeList, String oraInvGroup, String asmAdminGrp)
     */
    public VerificationResultSet checkAdminPrivCRSInst(String[] nodeList, String oraInvGroup)
                        throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) +
                      " oraInvGroup=" + oraInvGroup);
        }

        // Node names are lowercased before use, so setup, task and result lookups all see the same
        // spelling. For example, {"NodeA"} becomes {"nodea"}. The reassigned array is the one
        // passed on, not the caller's original.
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertGroup(oraInvGroup);

        // Only the inventory group is given. Both ASM groups are passed as null and are therefore
        // not set on the task.
        return this.checkAdminPrivCRSInst(false, nodeList, oraInvGroup, (String)null, (String)null);
    }

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for
     * Install group and asm admin group for <i>CRS Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the active nodes in the given list. Some nodes in the list may be inactive.
     * Some nodes may not be accessible to current user.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @param oraInvGroup  Oracle Inventory Group
     * @param asmAdminGrp  Asm Administrative Group
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivCRSInst(String[] nodeList, String oraInvGroup, String asmAdminGrp)
                        throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) +
                      " oraInvGroup=" + oraInvGroup);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertGroup(oraInvGroup);
        Assert.assertGroup(asmAdminGrp);

        // Only the ASM DBA group is null here, so it stays unset on the task.
        return this.checkAdminPrivCRSInst(false, nodeList, oraInvGroup, asmAdminGrp, (String)null);
    }

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for
     * Install group and asm admin and dba group for <i>CRS Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the active nodes in the given list. Some nodes in the list may be inactive.
     * Some nodes may not be accessible to current user.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @param oraInvGroup  Oracle Inventory Group
     * @param asmAdminGrp  Asm Administrative Group
     * @param asmDbaGrp    Asm DBA Group
     *
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivCRSInst(String[] nodeList, String oraInvGroup, String asmAdminGrp, String asmDbaGrp)
                        throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) +
                      " oraInvGroup=" + oraInvGroup);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertGroup(oraInvGroup);
        Assert.assertGroup(asmAdminGrp);
        Assert.assertGroup(asmDbaGrp);

        // All three groups are asserted above, so each of them is set on the task.
        return this.checkAdminPrivCRSInst(false, nodeList, oraInvGroup, asmAdminGrp, asmDbaGrp);
    }

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for
     * Install group and asm group for <i>CRS Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the nodes that passed the framework setup check. Groups that are
     * not given are not set on the task.
     *
     * @param isLocalRun <code>true</code> to run check on the local node; <code>false</code> when
     *                   run on all nodes in the nodeList.
     * @param nodeList The list of nodes on which the check will be performed
     * @param oraInvGroup  oraInvGroup Group
     * @param asmAdminGrp The ASM admin group OSASM
     * @param asmDbaGrp The ASM admin group OSDBA
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    private VerificationResultSet checkAdminPrivCRSInst(
            boolean isLocalRun, String[] nodeList, String oraInvGroup, String asmAdminGrp, String asmDbaGrp)
            throws VerificationException {
        // The setup check decides which nodes the task may touch. isLocalRun is passed through so
        // the setup step knows whether only this node is involved or the whole list.
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);
        // If no node passed setup, the setup result set itself is returned and no task is built.
        // That way the task is never given an empty node array, and the caller still gets a result
        // per node explaining the setup failure.
        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        // The task receives only the nodes that passed setup, which is a subset of nodeList. The
        // second argument selects the CRS install form of the shared privilege task; the "db_inst"
        // and "db_config" workers below use the same task class with their own values.
        TaskAdminPrivileges taskAP = new TaskAdminPrivileges(setupResultSet.getSuccessfulNodes().toArray(new String[0]), "crs_inst");

        // Each group is set only when VerificationUtil.isStringGood accepts it. A null group, as
        // passed by the overloads that take fewer groups, leaves that group unset on the task, so
        // the task checks only the groups it was given.
        if (VerificationUtil.isStringGood(oraInvGroup)) {
            taskAP.setOraInv(oraInvGroup);
        }

        if (VerificationUtil.isStringGood(asmAdminGrp)) {
            taskAP.setASMADMIN(asmAdminGrp);
        }

        if (VerificationUtil.isStringGood(asmDbaGrp)) {
            taskAP.setASMDBA(asmDbaGrp);
        }
        VerificationResultSet resultSet;
        // An incomplete subtask run is reported to the caller as a VerificationException, the one
        // checked exception these methods declare for internal errors.
        try {
            resultSet = taskAP.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        // The per-task trace dump is produced only at trace level 1. The plain Method Entry lines
        // above depend only on tracing being enabled.
        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskAP, resultSet);
        }
        return resultSet;
    }

    // ************************************
    // Methods for checkDBAdminPriv task
    // ************************************

    /**
     * "checkAdminPrivDBInst" is used to check the admin privilege for
     * Install group for <i>DB Install</i> home.
     * <p>
     * This method checks the privilege of current user for DB installation
     * on the local node. It is the same as providing
     * <code>osdbaGroup = null</code>.
     *
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     * @see #checkAdminPrivDBInst(String osdbaGroup)
     */
    public VerificationResult checkAdminPrivDBInst()
                    throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        // Passing null for the OSDBA group leaves it unset on the task, so this is the same as
        // checkAdminPrivDBInst((String) null).
        VerificationResultSet resultSet =
                this.checkAdminPrivDBInst(true, nodeList, (String) null);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivDBInst" is used to check the admin privilege for
     * Install group for <i>DB Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for DB installation
     * on the active nodes in the given list. Some nodes in the list may be inactive.
     * Some nodes may not be accessible to current user. It is the same as providing 
     * <code>osdbaGroup = null</code>.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivDBInst(String[] nodeList)
                             throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        // The OSDBA group is passed as null, so only the node list differs from the local form.
        return this.checkAdminPrivDBInst(false, nodeList, (String)null);
    }

    /**
     * "checkAdminPrivDBInst" is used to check the admin privilege for
     * the given OSDBA group for <i>DB Install</i> home.
     * <p>
     * This method checks the privilege of current user for DB installation
     * on the local node.
     *
     * @param osdbaGroup The OSDBA group.
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResult checkAdminPrivDBInst(String osdbaGroup)
                    throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. " +
		      "osdbaGroup=" + osdbaGroup);
        }
        // osdbaGroup is not asserted here. Any non-null value, including an empty string, reaches
        // the task unchanged.
        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet =
                this.checkAdminPrivDBInst(true, nodeList, osdbaGroup);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivDBInst" is used to check the admin privilege for
     * the given OSDBA group for <i>DB Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for DB installation
     * on the active nodes in the given list. Some nodes in the list may be inactive.
     * Some nodes may not be accessible to current user.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @param osdbaGroup The OSDBA group.
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivDBInst(String[] nodeList, String osdbaGroup) throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList));
        }

        // Only the node list is asserted and lowercased. osdbaGroup goes to the worker as given.
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkAdminPrivDBInst(false, nodeList, osdbaGroup);
    }

    /**
     * "checkAdminPrivDBInst" is used to check the admin privilege for
     * Install group for <i>DB Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for DB installation
     * on the nodes that passed the framework setup check. The OSDBA group
     * is set on the task only when given; without it the task checks the
     * default DBA group.
     *
     * @param isLocalRun <code>true</code> to run check on the local node; <code>false</code> when
     *                   run on all nodes in the nodeList.
     * @param nodeList The list of nodes on which the check will be performed
     * @param osdbaGroup The OSDBA group, or <code>null</code>.
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    private VerificationResultSet checkAdminPrivDBInst(
            boolean isLocalRun, String[] nodeList, String osdbaGroup)
            throws VerificationException {
        // Same setup-then-task order as the CRS worker. Only nodes that pass setup reach the
        // "db_inst" task.
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);

        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskAdminPrivileges taskAP =
                new TaskAdminPrivileges(setupResultSet.getSuccessfulNodes().toArray(new String[0]),
                                        "db_inst");
        // Unlike the CRS worker, this test is a plain null check. An empty string is therefore
        // still set as the OSDBA group.
        if (osdbaGroup != null) {
            taskAP.setOSDBA(osdbaGroup);
        }

        VerificationResultSet resultSet;
        try {
            resultSet = taskAP.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskAP, resultSet);
        }

        return resultSet;
    }

    //*************************************
    // Methods for checkDBAdminConfigPriv task
    // ************************************
    /**
     * "checkAdminPrivDBConfig" is used to check the admin privilege for
     * <i>DBA</i> group for <i>DB Config</i> home.<p>
     * This method checks the privilege of current user for <i>DBA</i> group
     * on local node.
     *
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResult checkAdminPrivDBConfig() throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        // A null home leaves the Oracle home unset on the task. This overload thus checks the DBA
        // group without naming a home.
        VerificationResultSet resultSet = this.checkAdminPrivDBConfig(true, nodeList, (String) null);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivDBConfig" is used to check the admin privilege for
     * <i>DBA</i> group for <i>DB Config</i> home on more than one node.<p>
     * This method checks the privilege of current user for <i>DBA</i> group
     * on the given nodes.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivDBConfig(String[] nodeList) throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkAdminPrivDBConfig(false, nodeList, (String)null);
    }

    /**
     * "checkAdminPrivDBConfig" is used to check the admin privilege for
     * <i>DBA</i> group for <i>DB Config</i> home.<p>
     * This method checks the privilege of current user for <i>DBA</i> group
     * on local node.
     *
     * @param oracleHome  This <i>DB Config</i> home.
     * @throws         VerificationException when there is an internal error during
     *                               the verification check.
     * @throws InvalidPathException when the given home is not valid.
     * @return            The verification result of the check.
     */
    public VerificationResult checkAdminPrivDBConfig(String oracleHome)
            throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. oracleHome=" + oracleHome);
        }

        // The home is asserted before the local node is resolved. An unusable home raises
        // InvalidPathException before any setup or task work starts.
        Assert.assertOracleHomeForCmdExec(oracleHome);

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet = this.checkAdminPrivDBConfig(true, nodeList, oracleHome);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivDBConfig" is used to check the admin privilege for
     * <i>DBA</i> group for <i>DB Config</i> home.<p>
     * This method checks the privilege of current user for <i>DBA</i> group
     * on the given nodes.
     *
     * @param nodeList    The list of nodes on which the check will be performed<br>
     * @param oracleHome This <i>DB Config</i> home.
     * @throws         VerificationException when there is an internal error during
     *                               the verification check.
     * @throws InvalidPathException when the given home is not valid.
     * @return            The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivDBConfig(String[] nodeList, String oracleHome)
            throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " oracleHome=" +
                      oracleHome);
        }

        // The node list is normalised first and the home asserted second. An invalid list is
        // reported before an invalid home.
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertOracleHomeForCmdExec(oracleHome);

        return this.checkAdminPrivDBConfig(false, nodeList, oracleHome);
    }

    /**
     * "checkAdminPrivDBConfig" is used to check the admin privilege for
     * <i>DBA</i> group for <i>DB Config</i> home on more than one node.<p>
     * This method checks the privilege of current user for <i>DBA</i> group
     * on the nodes that passed the framework setup check.
     *
     * @param isLocalRun          A flag to indicate whethere it should run on local node<br>
     *                            only or not.
     * @param nodeList            The list of nodes on which the check will be performed<br>
     * @param oracleHome          The <i>DB Config</i> home, or <code>null</code>.
     *
     * @throws            VerificationException when there is an internal error during
     *                               the verification check.
     * @return               The verification result of the check.
     */
    private VerificationResultSet checkAdminPrivDBConfig(
            boolean isLocalRun, String[] nodeList, String oracleHome)
            throws VerificationException {
        // Only nodes that pass setup reach the "db_config" task. The private worker does not
        // declare InvalidPathException, because every public caller asserts the home first.
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);

        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskAdminPrivileges taskAP =
                new TaskAdminPrivileges(setupResultSet.getSuccessfulNodes().toArray(new String[0]),
                                        "db_config");

        // A null home, as passed by the overloads without one, is not set on the task.
        if (oracleHome != null) {
            taskAP.setOracleHome(oracleHome);
        }

        VerificationResultSet resultSet;
        try {
            resultSet = taskAP.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskAP, resultSet);
        }
        return resultSet;
    }

    //* ************************************
    // Methods for checkCFSIntegrity  task
    //* ************************************
    /**
     * "checkCFSIntegrity" verifies that OCFS is properly installed and configured
     * on the local node.<p>
     **/
    public VerificationResult checkCFSIntegrity(String fileSystem)
                    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. fileSystem=" + fileSystem);
        }

        // The path is asserted before the local node is resolved, so an invalid path raises
        // InvalidPathException without running setup.
        Assert.assertPath(fileSystem);

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet =
                this.checkCFSIntegrity(true, nodeList, fileSystem);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkCFSIntegrity" verifies that OCFS is properly installed and configured
     * on the given nodes.<p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @param fileSystem The OCFS file system.
     * @throws         VerificationException when there is an internal error during
     *                               the verification check.
     * @throws  InvalidPathException when the input fileSystem is not a valid path.
     * @return   The verification result of the check.
     */
    public VerificationResultSet checkCFSIntegrity(String[] nodeList, String fileSystem)
            throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " fileSystem=" +
                      fileSystem);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        // The node list is asserted before the path. When both are bad, the node list error is the
        // one reported.
        Assert.assertPath(fileSystem);

        return this.checkCFSIntegrity(false, nodeList, fileSystem);
    }

    /**
     * Worker for the CFS check. The file system is passed to the task without a null test, since
     * both public forms assert it with Assert.assertPath first.
     */
    private VerificationResultSet checkCFSIntegrity(
            boolean isLocalRun, String[] nodeList, String fileSystem)
            throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);

        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        // The file system is a constructor argument here rather than an optional setter, so the
        // task always receives one.
        TaskCFSIntegrity taskCFSI =
                new TaskCFSIntegrity(setupResultSet.getSuccessfulNodes().toArray(new String[0]),
                                     fileSystem);

        VerificationResultSet resultSet;
        try {
            resultSet = taskCFSI.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskCFSI, resultSet);
        }

        return resultSet;
    }

    // *******************************************
    // Methods for checkClusterManagerIntegrity task
    // *******************************************
    /**
     * "checkClusterManagerIntegrity" checks the Cluster Manager integrity.<p>
     *
     **/
    public VerificationResult checkClusterManagerIntegrity()
                    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry.");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet =
                this.checkClusterMgrIntegrity(true, nodeList);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * The "checkClusterMgrIntegrity" check Cluster Manager integrity
     * on all nodes given in the input "nodeList".<p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @throws               VerificationException when there is an internal error during
     *                       the verification check.
     * @return               The verification result of the check.
     */
    public VerificationResultSet checkClusterMgrIntegrity(String[] nodeList)
                                   throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkClusterMgrIntegrity(false, nodeList);
    }

    /**
     * Worker for the cluster manager check. It follows the same flow: setup, task on the passing
     * nodes, then the setup results are added. Note that the local public form is named
     * checkClusterManagerIntegrity, while this worker and the list form use
     * checkClusterMgrIntegrity.
     */
    private VerificationResultSet checkClusterMgrIntegrity(
            boolean isLocalRun, String[] nodeList)
            throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);
        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskClusterMgrIntegrity taskClusterMgrI =
                new TaskClusterMgrIntegrity(setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet;
        try {
            resultSet = taskClusterMgrI.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskClusterMgrI, resultSet);
        }

        return resultSet;
    }

    // *******************************************
    // Methods for checkNodeApp task
    // *******************************************
    /**
     * "checkNodeApp" verifies if any node app has been created for local node.<p>
     *
     **/
    public VerificationResult checkNodeApp()
                    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet = this.checkNodeApp(true, nodeList);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkNodeApp" verifies if any node app has been
     * created on all active nodes in the nodeList.<p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @throws         VerificationException when there is an internal error during
     *                               the verification check.
     * @return   The verification result of the check.
     */
    public VerificationResultSet checkNodeApp(String[] nodeList)
                                   throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkNodeApp(false, nodeList);
    }

    /**
     * Worker for the node application check. It takes no argument besides the nodes, so setup
     * success alone decides where the task runs.
     */
    private VerificationResultSet checkNodeApp(
            boolean isLocalRun, String[] nodeList) throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);

        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskNodeAppCreation taskNodeApp =
                new TaskNodeAppCreation(setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet;
        try {
            resultSet = taskNodeApp.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskNodeApp, resultSet);
        }

        return resultSet;
    }

    // *******************************************
    // Methods for checkClusterIntegrity task
    // *******************************************
    /**
     * "checkClusterIntegrity" verifies the cluster integrity.<p>
     *
     **/
    public VerificationResult checkClusterIntegrity()
                    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet = this.checkClusterIntegrity(true, nodeList);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkClusterIntegrity" verifies the cluster integrity on the
     * given nodes.<p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @throws          VerificationException when there is an internal error during
     *                               the verification check.
     * @return           The verification result of the check.
     */
    public VerificationResultSet checkClusterIntegrity(String[] nodeList)
                                   throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkClusterIntegrity(false, nodeList);
    }

    /**
     * Worker for the cluster integrity check. If setup fails on every node, only the setup results
     * are returned.
     */
    private VerificationResultSet checkClusterIntegrity(
            boolean isLocalRun, String[] nodeList)
            throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);
        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskClusterIntegrity taskClusterI =
                new TaskClusterIntegrity(setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet;
        try {
            resultSet = taskClusterI.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskClusterI, resultSet);
        }

        return resultSet;
    }
    

    // ************************************
    // Methods for checkOCRIntegrity task
    // ************************************
    /**
     * "checkOCRIntegrity" checks the OCR integrity.<p>
     *
     **/
    public VerificationResult checkOCRIntegrity()
                    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet = this.checkOCRIntegrity(true, nodeList);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkOCRIntegrity" checks the OCR integrity on the given nodes. <p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @throws          VerificationException when there is an internal error during
     *                               the verification check.
     * @return           The verification result of the check.
     */
    public VerificationResultSet checkOCRIntegrity(String[] nodeList)
                                   throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkOCRIntegrity(false, nodeList);
    }

    /**
     * Worker for the OCR integrity check. Its flow is the same as the other node-only workers
     * above.
     */
    private VerificationResultSet checkOCRIntegrity(
            boolean isLocalRun, String[] nodeList)
            throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);
        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskOCRIntegrity taskOCRI =
                new TaskOCRIntegrity(setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet;
        try {
            resultSet = taskOCRI.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskOCRI, resultSet);
        }

        return resultSet;
    }

    // ************************************
    // Methods for checkOLRIntegrity task
    // ************************************
    /**
     * "checkOLRIntegrity" checks the OLR integrity.<p>
     *
     **/
    public VerificationResult checkOLRIntegrity()
                    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet = this.checkOLRIntegrity(true, nodeList);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkOLRIntegrity" checks the OLR integrity of all nodes
     * given in the input "nodeList".<p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @throws          VerificationException when there is an internal error during
     *                               the verification check.
     * @return           The verification result of the check.
     */
    public VerificationResultSet checkOLRIntegrity(String[] nodeList)
                                   throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkOLRIntegrity(false, nodeList);
    }

    /**
     * Worker for the OLR integrity check. Its flow is the same as the other node-only workers
     * above.
     */
    private VerificationResultSet checkOLRIntegrity(
            boolean isLocalRun, String[] nodeList)
            throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);
        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskOLRIntegrity taskOLRI =
                new TaskOLRIntegrity(setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet;
        try {
            resultSet = taskOLRI.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskOLRI, resultSet);
        }

        return resultSet;
    }
    
    // Returns the local node name in lower case.
    String getLocalNode() throws VerificationException {
        // Every local-form check keys its result on this value. It must be lowercased the same way
        // as user-given node lists, so that local and list runs name the node identically.
        String localNode = VerificationUtil.getLocalNode();
        return Assert.assertAndConvertNodeToLower(localNode);
    }

    /**
     * The CRS home is preferred, and the HA home is read only when CRS is not configured. If
     * neither is configured, or the chosen lookup yields null, message 7523 is thrown, so this
     * never returns null.
     */
    private static String getDefaultFrameworkHome() throws VerificationException {
    	String giHome = null;
    	
    	if ( VerificationUtil.isCRSConfigured() ) {
    		giHome = VerificationUtil.getCRSHome();
    	} else if ( VerificationUtil.isHAConfigured() ) {
    		giHome = VerificationUtil.getHAHome();
    	}
    	
    	if ( giHome == null ) {
    		throw new VerificationException(s_msgBundle.getMessage("7523", false));
    	}
    	
    	return giHome;
    }

    /**
     * Uses the JVM temporary directory; nothing in this body throws the declared exception.
     */
    private static String getDefaultWorkDir() throws VerificationException {
        return System.getProperty("java.io.tmpdir");
    }

    /**
     * Check the state of the CVU framework setup on the local node.<br/>
     * 
     * @return VerificationResultSet:the result of the checks<br/>
     */
    public VerificationResultSet checkFrameworkSetup() 
                                throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }
        
        String localNode = getLocalNode();
        // Marks the operation as local before delegating; the private overload then sets the same
        // flag again.
        VerificationUtil.setLocalNodeOperation(true);
        return checkFrameworkSetup(true, new String[] { localNode });
    }

    /**
     * Check the state of the CVU framework setup on the nodes in the input list of nodes.
     * @param nodeList    : the list of nodes to perform the framework setup check on.
     * @throws VerificationException
     * @return VerificationResultSet : containing VerificationResult objects each of which encapsulate the result
     *         for a node in the supplied nodeList.
     */
    public VerificationResultSet checkFrameworkSetup(String[] nodeList) throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) );
        }
        
		// Nodes are validated and lower-cased before the local-host comparison and before they are
		// passed on.
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		
        // A list with more than one node is never treated as local. A single node counts as local
        // only when it matches m_localHost, ignoring case.
        return checkFrameworkSetup(nodeList.length > 1 ? false
                      						: m_localHost.equalsIgnoreCase(nodeList[0]),
                      	  nodeList );
    }
    
    /**
     * This overload always creates the node manager for the given nodes before verifying. The
     * local-node flag is set first, so it remains set even if a later step throws.
     */
    private VerificationResultSet checkFrameworkSetup(
    		boolean	localNode,	String[] nodeList
    		) throws VerificationException {
    	// double check and set the local flag. 
    	VerificationUtil.setLocalNodeOperation(localNode);
    	
		// assert the nodes are lower-case
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);

		Trace.out("creating NodeManager");
		createNodeManager(nodeList);
        return verifyFrameworkSetup(nodeList);
    }
    
    private VerificationResultSet checkFrameworkSetup(
    		boolean	localNode,	String[] nodeList,	
    		boolean bCreateNodeManager
    		) throws VerificationException {
    	
    	// double check and set the local flag.
    	VerificationUtil.setLocalNodeOperation(localNode);
    	
        // assert the nodes are lower-case
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    	
    	// When bCreateNodeManager is false, verification runs against whichever node manager is
    	// already in place.
    	if (bCreateNodeManager) {
    		Trace.out("creating NodeManager");
    		createNodeManager(nodeList);
    	}
        return verifyFrameworkSetup(nodeList);
    }

    /**
     * Equivalent to calling setupSSHUserEquivalenceUsingSudo(
     *                           String[] nodeList,                           
     *                           String usernameThatHasSudoPrivileges,
     *                           String passwordForUsernameThatHasSudoPrivileges,
     *                           String directoryWherePbrunIs,
     *                           String usernameThatWillBeSetup,
     *                           int durationInSeconds ) with no timeout.
     *                           
     * @param nodeList an array of nodes where the specified user is going to setup equivalence.<br/>
     * @param usernameThatHasSudoPrivileges must have sudo privileges for the list of nodes specified via
     *                                      nodeList parameter.                                       
     * @param passwordForUsernameThatHasSudoPrivileges
     * @param directoryWherePbrunIs can be null or empty string, in which case an attempt is made to read
     *                              it from the configuration file.
     * @param usernameThatWillBeSetup 
     * @throws VerificationException
     * @throws FixupException
     */
    public FixupResultSet setupSSHUserEquivalenceUsingSudo(String[] nodeList, 
                                                       String usernameThatHasSudoPrivileges,
                                                       String passwordForUsernameThatHasSudoPrivileges,
                                                       String directoryWherePbrunIs,
                                                       String usernameThatWillBeSetup)
                                                       throws VerificationException,
                                                              FixupException {
        // Passing 0 means the full overload skips its timeout branch.
        return setupSSHUserEquivalenceUsingSudo(nodeList, 
                                                usernameThatHasSudoPrivileges, 
                                                passwordForUsernameThatHasSudoPrivileges, 
                                                directoryWherePbrunIs, 
                                                usernameThatWillBeSetup,
                                                0);
    }


    /**
     * Equivalent to calling setupSSHUserEquivalenceUsingRoot(
     *                           String[] nodeList,                           
     *                           String passwordForRoot,
     *                           String usernameForWhomUserEquivalenceSetup,
     *                           int durationInSeconds ) with no timeout.
     *                           
     * @param nodeList an array of nodes where the specified user is going to setup equivalence.<br/>
     *                           
     * @param passwordForRoot the password for root
     * @param usernameForWhomUserEquivalenceSetup 
     * @throws VerificationException
     * @throws FixupException
     */
    public FixupResultSet setupSSHUserEquivalenceUsingRoot(String[] nodeList,
                                                    String passwordForRoot,
                                                    String usernameForWhomUserEquivalenceSetup)
                                                    throws VerificationException,
                                                           FixupException {
        // Passing 0 means the full overload skips its timeout branch.
        return setupSSHUserEquivalenceUsingRoot(nodeList,
                                                passwordForRoot,
                                                usernameForWhomUserEquivalenceSetup,
                                                0);
    }


    /**
     * Sets up user equivalence using sudo. Hence parameters related
     * to sudo are required (usernameThatHasSudoPrivileges etc).
     * @param nodeList an array of nodes where the specified user is going to setup equivalence.<br/>
     * @param usernameThatHasSudoPrivileges must have sudo privileges for the list of nodes specified via
     *                                      nodeList parameter.                                       
     * @param passwordForUsernameThatHasSudoPrivileges
     * @param directoryWherePbrunIs can be null or empty string, in which case an attempt is made to read
     *                              it from the configuration file.
     * @param usernameThatWillBeSetup
     * @param durationInSeconds the maximum command timeout, used only if positive.
     * @throws VerificationException
     * @throws FixupException
     */
    public FixupResultSet setupSSHUserEquivalenceUsingSudo(String[] nodeList, 
                                                            String usernameThatHasSudoPrivileges,
                                                            String passwordForUsernameThatHasSudoPrivileges,
                                                            String directoryWherePbrunIs,
                                                            String usernameThatWillBeSetup,
                                                            int durationInSeconds)
                                                            throws VerificationException,
                                                                    FixupException {
        // All inputs are validated before any framework work, so bad arguments fail without
        // touching any node.
        Assert.assertUnixPlatform();
        Assert.assertNodes(nodeList);
        Assert.assertUser(usernameThatHasSudoPrivileges);
        Assert.assertUser(usernameThatWillBeSetup);
        Assert.assertPassword(passwordForUsernameThatHasSudoPrivileges);
        
        // Framework setup is checked on the local node only, not on nodeList. The result is
        // discarded, so only a complete failure stops the setup, by throwing. This call also marks
        // the operation as local.
        checkFrameworkSetup();
        
        // A null or empty pbrun directory falls back to the location read from the configuration
        // file for the SUDO method.
        if (!VerificationUtil.isStringGood(directoryWherePbrunIs)) {
            directoryWherePbrunIs = 
                VerificationUtil.getSudoPbrunLocationFromConfigFile(ConfigurationSetup.ConfigMethod.SUDO);
        }

        RemoteUserInfo sudoCredentials = 
            new RemoteUserInfo(usernameThatHasSudoPrivileges, 
                               passwordForUsernameThatHasSudoPrivileges,
                               directoryWherePbrunIs);

        SetupSSHUserEquivalence userEqFixup = 
            new SetupSSHUserEquivalence(Arrays.asList(nodeList), sudoCredentials,
                                        usernameThatWillBeSetup);
        
        // A timeout is set only for a positive duration. A value of 0, as passed by the shorter
        // overloads, or a negative value leaves the timeout unset here.
        if (durationInSeconds > 0) {
            userEqFixup.setMaximumCommandTimeOut(durationInSeconds);
        }
        return userEqFixup.performSetup();
    }


    /**
     * Sets up user equivalence using root. Hence parameters related
     * to sudo are not required.
     * @param nodeList an array of nodes where the specified user is going to setup equivalence.
     * @param passwordForRoot the password for root.
     * @param usernameForWhomUserEquivalenceSetup
     * @param durationInSeconds the maximum command timeout, used only if positive.
     * @throws VerificationException
     * @throws FixupException
     */
    public FixupResultSet setupSSHUserEquivalenceUsingRoot(String[] nodeList, 
                                                           String passwordForRoot,
                                                           String usernameForWhomUserEquivalenceSetup,
                                                           int durationInSeconds)
                                                           throws VerificationException,
                                                                  FixupException {
        Assert.assertUnixPlatform();
        Assert.assertNodes(nodeList);
        Assert.assertUser(usernameForWhomUserEquivalenceSetup);
        Assert.assertPassword(passwordForRoot);

        checkFrameworkSetup();

        SetupSSHUserEquivalence userEqFixup = 
            new SetupSSHUserEquivalence(Arrays.asList(nodeList), 
                                        new RemoteUserInfo(passwordForRoot), 
                                        usernameForWhomUserEquivalenceSetup );

        // Same rule: only a positive duration sets the maximum command timeout.
        if (durationInSeconds > 0) {
            userEqFixup.setMaximumCommandTimeOut(durationInSeconds);
        }
        return userEqFixup.performSetup();
    }


    /**
    * Equivalent to setupSSHUserEquivalence(String[] nodeList, String user,
    *  String password,boolean reusePreviousKeys) with reusePreviousKeys set to false.
    **/
    public FixupResultSet setupSSHUserEquivalence(String[] nodeList, 
                                                   String user, 
                                                   String password)
                                                   throws VerificationException,
                                                          FixupException {
        // The duration is 0 and reuse is false, so neither optional setter is called.
        return setupSSHUserEquivalence(nodeList, user, password, 0, false);
    }

    /**
    * Sets up SSH user equivalence among the nodes specified in the nodeList.
    * Automatically calls the checkFrameworkSetup() function first.
    * @param nodeList an array of nodes between which user equivalence should be established.
    * @param user the user for which the user equivalence is setup.
    * @param password the password for the user on all nodes.
    * @param reusePreviousKeys if true, then any previous public key file can be used.
    * @throws VerificationException if there are any errors during the operations
    * @throws FixupException if there are any errors during the Fixup generation
    * @return a FixupResultSet object, that can store result values, and has ways
    * to find out error details in case of failures.
    */
    public FixupResultSet setupSSHUserEquivalence(String[] nodeList, String user, String password,
                                                   boolean reusePreviousKeys)
                                           	       throws VerificationException,
												          FixupException {
        // The duration is 0, so no command timeout is set.
        return setupSSHUserEquivalence(nodeList, user, password, 0, reusePreviousKeys);
    }
    
    /**
    * Sets up user equivalence.
    * @param nodeList
    * @param user
    * @param password
    * @param durationInSeconds
    * @param reusePreviousKeys
    * @throws VerificationException
    * @throws FixupException
    */
    public FixupResultSet setupSSHUserEquivalence(String[] nodeList,
                                            	   String user,
                                            	   String password,
                                            	   int durationInSeconds,
                                            	   boolean reusePreviousKeys)
                                            	   throws VerificationException,
                                                          FixupException {
	    Assert.assertUnixPlatform();
	    Assert.assertNodes(nodeList);
	    Assert.assertUser(user);
	    Assert.assertPassword(password);
        
	    checkFrameworkSetup();
	    SetupSSHUserEquivalence userEqFixup = 
	        new SetupSSHUserEquivalence(Arrays.asList(nodeList),  new UserInfo(user, password));
	    
	    // setReuseKeys is called only when the flag is true, so false leaves the fixup object as
	    // constructed.
	    if (reusePreviousKeys) {
	        userEqFixup.setReuseKeys(reusePreviousKeys);
	    }
	    
	    // Only a positive duration sets the timeout; 0 and negative values skip this call.
	    if (durationInSeconds > 0) {
	        userEqFixup.setMaximumCommandTimeOut(durationInSeconds);
	    }
        return userEqFixup.performSetup();
    }

    /**
     * Equivalent to calling setupSSHUserEquivalence(nodesWithUserEquivalence,nodesToSetupUserEquivalence,user,password,false)
     * @param nodesWithUserEquivalence an array of nodes that already have user equivalence established.
     * @param nodesToSetupUserEquivalence an array of nodes for which user equivalence should be setup.  
     * @param user the user for which the user equivalence is to be set up.
     * @param password the password for the user for which user equivalence is to be setup.
     * @throws VerificationException
     * @throws FixupException
     * @return a FixupResultSet object, that can store result values, and has ways
     * to find out error details in case of failures.
     */
	public FixupResultSet setupSSHUserEquivalence(String[] nodesWithUserEquivalence, String[] nodesToSetupUserEquivalence,
	                                               String user,String password) throws VerificationException, FixupException {
	    return setupSSHUserEquivalence(nodesWithUserEquivalence, nodesToSetupUserEquivalence, user, password, 0, false);  
	}
	
    /**
     * Equivalent to calling setupSSHUserEquivalence(nodesWithUserEquivalence,nodesToSetupUserEquivalence,user,password,reusePreviousKeys)
     * @param nodesWithUserEquivalence an array of nodes that already have user equivalence established.
     * @param nodesToSetupUserEquivalence an array of nodes for which user equivalence should be setup.  
     * @param user the user for which the user equivalence is to be set up.
     * @param password the password for the user for which user equivalence is to be setup.
     * @param reusePreviousKeys use previously generated public keys.
     * @throws VerificationException
     * @throws FixupException
     * @return a FixupResultSet object, that can store result values, and has ways
     * to find out error details in case of failures.
     */
	public FixupResultSet setupSSHUserEquivalence(String[] nodesWithUserEquivalence, String[] nodesToSetupUserEquivalence,
	                                               String user,String password,boolean reusePreviousKeys) throws VerificationException, FixupException {
	    return setupSSHUserEquivalence(nodesWithUserEquivalence, nodesToSetupUserEquivalence, user, password, 0, reusePreviousKeys);
    }

    /**
     * The function sets up user equivalence.
     * 
     * @param nodesWithUserEquivalence
     * @param nodesToSetupUserEquivalence
     * @param user
     * @param password
     * @param maxDuration
     * @param reusePreviousKeys if true, then any previous public key file can be used.
     * @throws VerificationException if there are any errors during the operations
     * @throws FixupException if there are any errors during the Fixup generation
     * @return a FixupResultSet object, that can store result values, and has ways
     * to find out error details in case of failures.
     */
    public FixupResultSet setupSSHUserEquivalence(String[] nodesWithUserEquivalence,
                                       	           String[] nodesToSetupUserEquivalence,
                                       	           String user,
                                       	           String password,
                                       	           int maxDuration,
                                       	           boolean reusePreviousKeys)
                                               	   throws VerificationException,
                                                      FixupException {
                         
        // A null list of already-equivalenced nodes falls back to setting up equivalence among
        // nodesToSetupUserEquivalence alone, with the same assertions and timeout handling.
        if (nodesWithUserEquivalence == null) {
            // no nodes with existing equivalence, set up among the given nodes only
            return setupSSHUserEquivalence(nodesToSetupUserEquivalence, user, password, maxDuration, reusePreviousKeys);
        }
        Assert.assertUnixPlatform();
	    Assert.assertNodes(nodesToSetupUserEquivalence);
	    Assert.assertUser(user);
	    Assert.assertPassword(password);
        
        checkFrameworkSetup();
        SetupSSHUserEquivalence userEqFixup = 
            new SetupSSHUserEquivalence(Arrays.asList(nodesWithUserEquivalence), 
                                        Arrays.asList(nodesToSetupUserEquivalence),
                                        new UserInfo(user, password));
        
        if (reusePreviousKeys) {
            userEqFixup.setReuseKeys(reusePreviousKeys);
        }
        
        // A value of 0, as passed by the shorter overloads, leaves the timeout unset.
        if (maxDuration > 0) {
            userEqFixup.setMaximumCommandTimeOut(maxDuration);
        }
        
        return userEqFixup.performSetup();
    }

    /**
     * Sets the default fixup task requirement. 
     * @param fixupReqd
     */
    public void setDefaultFixupRequirement( boolean fixupReqd ) {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. fixupReqd=" + fixupReqd );
        }
        FixupUtility.setDefaultFixupRequirement(fixupReqd);
    }

    /**
     * Obtain verification task list for which auto fixup is supported.
     * @return A List of VerificationTask objects, supporting automated fixups.
     */
    public List<VerificationTask> getFixupTaskList() {
        return FixupUtility.getFixableTaskList();
    }
    
    /**
     * Executes Auto Fixups for the task list which was used 
     * for invoking setupFixups(List listOfFixableTasks). 
     * One should call this API after setupFixups() API calls.<br/>
     * @throws RootAutomationException
     * @throws FixupException
     */
    public void executeFixupsAutomated() throws RootAutomationException, FixupException {
        Trace.out("ENTRY");
        Assert.assertFixupDriver(m_fixUpDriver);
        
        // The table is cleared before the fixup run. If fixAutomatically throws, the table is left
        // empty, and the driver is neither destroyed nor removed from the field.
        m_fixupActivatnActns.clear();
        m_fixUpDriver.fixAutomatically();

        /* Destroy the existing instance of fixup driver once the fixups are done.
         */ 
        CVUFixup.destroy();
        VerificationLogData.logInfo("Destroyed the instance of fixup driver");
        // Activation actions are read from the driver reference still held in the field after the
        // singleton has been destroyed. This call must therefore stay before the field is set to
        // null below.
        m_fixupActivatnActns = FixupUtility.getFixupActivationActions(m_fixUpDriver);
        // Once the field is null, both execute methods and getManualFixupInstruction fail their
        // driver assertion until setupFixups is called again.
        m_fixUpDriver = null;
        Trace.out("EXIT");
    }
    
    /**
     * Executes the fixups manually
     * for the tasks sent in setupFixups()<br/>
     * @throws FixupException 
     */
    public void executeFixupsManual() throws FixupException {
        Trace.out("ENTRY");
        Assert.assertFixupDriver(m_fixUpDriver);
        
        // Same ordering as the automated path: the table is cleared first, and it stays empty if
        // fixManually throws.
        m_fixupActivatnActns.clear();
        m_fixUpDriver.fixManually();

        /* Destroy the existing instance of fixup driver once the fixups are done.
         */ 
        CVUFixup.destroy();
        VerificationLogData.logInfo("Destroyed the instance of fixup driver");
        // Read from the retained reference after destroy and before the field is cleared, exactly
        // as in executeFixupsAutomated.
        m_fixupActivatnActns = FixupUtility.getFixupActivationActions(m_fixUpDriver);
        m_fixUpDriver = null;
        Trace.out("EXIT");
    }

    /**
     * Setup fixup for subsequent listOfFixableTasks execution.
     * @param listOfFixableTasks
     * @throws FixupException
     */
    public void setupFixups( List<VerificationTask> listOfFixableTasks ) throws FixupException {
        Trace.out("ENTRY");
        
        // Any earlier driver singleton is destroyed and the field cleared before getInstance. A
        // new task list therefore replaces the old one, and a failure in getInstance leaves no
        // earlier driver in the field.
        CVUFixup.destroy();
        m_fixUpDriver = null;
        VerificationLogData.logInfo("Destroyed the existing instance of fixup driver (if it was already instantiated), Creating new instance with this setup.");
        m_fixUpDriver = CVUFixup.getInstance(listOfFixableTasks);
        try {
			// Framework setup is asserted only for the nodes the driver reports as fixable. With
			// none, the check is skipped and setUp still runs.
			String[] fixableNodes = m_fixUpDriver.getFixableNodes().toArray(new String[0]);
			if ( fixableNodes.length > 0) {
				assertFrameworkSetup(fixableNodes);
			}
		} catch (VerificationException e) {
			// Only the message is carried into the FixupException; the VerificationException is
			// not passed along.
			throw new FixupException( e.getMessage() );
		}
        // setUp is reached only after the framework assertion has passed, because a failed
        // assertion throws out of the method first.
        m_fixUpDriver.setUp();
        Trace.out("EXIT");
    }

    /**
     * Used to obtain fixup instruction object
     * for the tasks sent in setupFixups().<br/>
     * @throws FixupException 
     */
    public FixupManualInstruction getManualFixupInstruction() throws FixupException {
        // Instructions are available only between setupFixups and an execute call, because execute
        // clears the driver field.
        Assert.assertFixupDriver(m_fixUpDriver);
        return FixupUtility.getManualFixupInstruction(m_fixUpDriver);
    }

    /**
     * Obtain activation actions for the fixups executed.
     * Call this method after executing the fixups for getting the activation actions
     * that a user is required to perform on the fixup action he applied.
     * @return a hashtable of FixupAction vs. Collection of tasks(tag names) that define the use 
     * of FixupAction keys of the hash table.
     * @throws FixupException
     */
    public Hashtable<FixupAction, Collection<String>> getFixupActivationActions() throws FixupException {
        // Returns the table object held by this instance, not a copy. It is empty before any
        // execute call, and each execute call replaces it.
        return m_fixupActivatnActns;
    }
    
    private VerificationResultSet verifyFrameworkSetup( String[] nodeList ) throws VerificationException {
        // if the environment is not properly set to run cvu, throw an exception.
        String crsenv = VerificationUtil.getEnv(CRSHOME);
    	// A non-empty ORA_CRS_HOME in the environment stops verification outright unless the test
    	// environment is active. An unset or empty variable is accepted.
    	if ( ! VerificationUtil.isCVUTestEnv() && (crsenv != null) && (crsenv.length() > 0)) {
    		throw new VerificationException( s_gMsgBundle.getMessage("1561", true) );
    	}

    	// initialize the predefined/cached variables
    	CVUVariables.initialize();
    	
    	// Cached variables are initialised only after the environment check has passed, so a
    	// rejected environment never initialises them.
    	ResultSet fsResSet = VerificationUtil.verifyFrameworkSetup(nodeList);
        // Only a complete failure throws. If at least one node succeeded, the set is returned with
        // the failing nodes still in it. In the test environment, even an all-failed set is
        // returned.
        if ( !fsResSet.anySuccess() && !VerificationUtil.isCVUTestEnv() ) {
        	Trace.out("Complete failure occurred. throwing VerificationException...");
        	throw new VerificationException( fsResSet.getAllErrorsStr() );
        }
        return fsResSet;    	
    }
    
    /**
     * Generates cvupack.zip.
     * 
     * @param softwareHomeLocation the software home location.
     * @param packagerScriptPath the packager script location.
     * @param manifestFilePath the manifest file to be sent to the 
     * script for processing.
     * @param targetZipFilePath the zip file to be generated.
     * @throws VerificationException -- see error messages
     * @throws InvalidPathException
     */
	public void packageCVUPackZip( 		    
		    String softwareHomeLocation, 
		    String packagerScriptPath, 
		    String manifestFilePath,
		    String targetZipFilePath
		    ) 
		    throws 
		    VerificationException,	InvalidPathException
		    {	    
	    // The zip tool location is passed as null, with no path assertion.
	    VerificationUtil.packageCVUPackZip(softwareHomeLocation, packagerScriptPath,
	    		manifestFilePath, targetZipFilePath, null);
	  }
	    
	/**
     * Generates cvupack.zip using the given zip tool.
     * 
     * @param softwareHomeLocation the software home location.
     * @param packagerScriptPath the packager script location.
     * @param manifestFilePath the manifest file to be sent to the 
     * script for processing.
     * @param targetZipFilePath the zip file to be generated.
     * @param zipToolLocation the location of the zip tool.
     * @throws VerificationException -- see error messages
     * @throws InvalidPathException thrown in case the zip tool path is invalid
     */
	public void packageCVUPackZip( 		    
		    String softwareHomeLocation, 
		    String packagerScriptPath, 
		    String manifestFilePath,
		    String targetZipFilePath,
		    String  zipToolLocation
		    ) 
		    throws 
		    VerificationException,	InvalidPathException
		    {	    
	   // Only this overload asserts the zip tool path. The four-argument form passes null and
	   // skips the assertion.
	   Assert.assertPath(zipToolLocation);
	   VerificationUtil.packageCVUPackZip(softwareHomeLocation, packagerScriptPath,
	    		manifestFilePath, targetZipFilePath, zipToolLocation);
	  }
    
    /**
     * Checks if the current platform (Operating System and architecture)
     * is supported.<br/>
     * This check will be performed assuming the current platform is the target platform,
     * for the local node.<br/>
     * @return boolean - the result of the check.<br/>
     */
    public boolean checkPlatformArchitecture() throws VerificationException {
        Trace.out("Method Entry");

        String osname = VerificationUtil.getCurrentOS();
        String osarch = VerificationUtil.getCurrentArch();

        return checkPlatformArchitecture(osname, osarch);
    }

    /**
     * Checks if the target platform (Operating System and architecture)
     * is supported.<br/>
     * @param osname - should correspond to a string returned as the "os.name" property from Java.<br/>
     * @param osarch - should correspond to string returned by Java corresponding to "os.arch".
     * @return boolean - the result of the check.<br/>
     */
    public boolean checkPlatformArchitecture(String osname, String osarch) 
    	throws VerificationException 
    {
        Trace.out("Method Entry. osname=" + osname + " osarch=" + osarch);

        // Both values are asserted, including when they come from the current platform through the
        // no-argument overload.
        Assert.assertName(osname);
        Assert.assertArch(osarch);

        return VerificationUtil.checkPlatform(osname, osarch);
    }

    /**
     * Checks if the current Operating System
     * is supported.<br/>
     * This check will be performed assuming the current platform is the target platform,
     * for the local node.<br/>
     * @return boolean - the result of the check.<br/>
     */
    public boolean checkPlatformOS() throws VerificationException {
        Trace.out("Method Entry");

        String osname = VerificationUtil.getCurrentOS();

        return checkPlatformOS(osname);
    }

    /**
     * Checks if the target Operating System
     * is supported.
     * @param osname - the target operating system name.<br/>
     * should correspond to a string returned as the "os.name" property from Java.<br/>
     * @return boolean - the result of the check.<br/>
     */
    public boolean checkPlatformOS(String osname) throws VerificationException {
        Trace.out("Method Entry. osname=" + osname);

        Assert.assertName(osname);

        return VerificationUtil.checkPlatformOS(osname);
    }

    /**
     * Retrieves OS Patch results from local host.
     * @param osPatch the patch to be verified.
     * @throws VerificationException
     * @return VerificationResult of the local node.
     * @see TaskOSPatch
     */
    public VerificationResult checkOSPatch(String osPatch) 
    	throws VerificationException 
    {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. osPatch=" + osPatch);
        }

        Assert.assertOSPatch(osPatch);

        String localNode = getLocalNode();
        String[] nodeList = new String[]{ localNode };
        
        VerificationResultSet resultSet = checkOSPatch(true, nodeList, osPatch);
        try {
			// Only the local node's entry is taken from the set. A NodeResultsUnavailableException
			// is rethrown, wrapped in a VerificationException.
			return ((ResultSet)resultSet).getNodeResult(localNode, true);
		} catch (NodeResultsUnavailableException nre) {
			throw new VerificationException(nre);
		}
    }

    /**
     * Retrieves OS Patch results from the given nodes.
     * @param nodeList the nodes to be checked for osPatch.
     * @param osPatch the patch to be verified.
     * @throws VerificationException
     * @return VerificationResultSet with the results of the given nodes.
     * @see TaskOSPatch
     */
    public VerificationResultSet checkOSPatch(String[] nodeList, String osPatch) 
    	throws VerificationException 
    {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " osPatch=" + osPatch);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertOSPatch(osPatch);
        
        // This always runs as a non-local operation, even when the list holds only the local host.
        // The single-argument checkFrameworkSetup overload decides locality by comparison instead.
        return checkOSPatch(false, nodeList, osPatch);
    }

    private VerificationResultSet checkOSPatch(
    		boolean	localNode, 
    		String[] nodeList, 
    		String osPatch
    		) 
        	throws VerificationException 
    {    
        // perform framework setup for the specified nodes.
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
        // If no node passed framework setup, the setup results are returned and the patch task
        // does not run.
        if (!setupResultSet.anySuccess())
            return setupResultSet;

        TaskOSPatch osPatchTask = new TaskOSPatch(osPatch);
        // The patch task runs only on nodes whose framework setup succeeded. The setup results are
        // merged into the task results afterwards, so failed nodes still appear in what is
        // returned.
        osPatchTask.setNodeList(setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet = null;
		try {
			// SubtasksNotCompleteException is wrapped, so callers only see a
			// VerificationException.
			resultSet = osPatchTask.verify();
		} catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
		}
        
        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        // The per-task trace is written only when trace level 1 is enabled.
        if (Trace.isLevelEnabled(1))
        {
        	traceTaskResultSet(osPatchTask, resultSet);
        }

        return resultSet;
    }

    /**
     * Use this method to set the prereq xml file for the given prereq type.
     * @param prereqType the type of the pre-requisite. 
     * @param xmlFile the xml file location.
     * @throws VerificationException
     * @throws InvalidPathException
     */
    public void setPreReqXmlFile(PreReqType prereqType, String xmlFile) 
    	throws VerificationException, InvalidPathException 
    {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. prereqType=" + prereqType + " xmlFile=" + xmlFile);
        }		
        
		Assert.assertPath(xmlFile);
        VerificationUtil.setPreReqXmlFile(prereqType.getVerificationType(), xmlFile);
    }

    /**
     * Use this method to set the prereq xml file.
     * @param xmlFile the xml file location.
     * @throws VerificationException
     * @throws InvalidPathException
     */
    public void setPreReqXmlFile(String xmlFile) 
    	throws VerificationException, InvalidPathException 
    {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. xmlFile=" + xmlFile);
        }		
        
		Assert.assertPath(xmlFile);
        VerificationUtil.setPreReqXmlFile(xmlFile);
    }

    /**
     * Use this method to perform a check whether a file path is located on shared disk
     * or not among specified nodes.
     * @param pathName
     * @param nodeList
     * @return the list returned by the shared file system path check
     * @throws VerificationException
     * @throws InvalidPathException
     */
    public List<String> checkSharedFileSystemPath(String pathName,
                                   				  String[] nodeList)
  	    									      throws VerificationException,
  										                     InvalidPathException {
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        
        Assert.assertPath(pathName);
        
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        // The CRS home is looked up for m_localHost. The status recorded in this Result is not
        // examined, and crsHome is passed on as returned.
        Result result = new Result(m_localHost);
        String crsHome = VerificationUtil.getCRSHome(m_localHost, result);
    
        try {
            return clustInfo.checkSharedFileSystemPath(pathName, m_localHost, nodeList, crsHome);
        } catch(InvalidNodeListException inle) {
            Trace.out("Caught InvalidNodeListException : error is " + inle.getMessage() );
            throw new VerificationException(inle);
        } catch(SharedDeviceException sde) {
            Trace.out("Caught SharedDeviceException : error is " + sde.getMessage() );
            throw new VerificationException(sde);
        } catch(InstallException ie) {
		    String errMsg = ie.getMessage();
            Trace.out("Caught InstallException : error is " + errMsg );
		
			NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
            String activeVersion = VerificationUtil.getCRSActiveVersion();
			if ( !nativeSys.isUnixSystem() && activeVersion != null && activeVersion.startsWith("11.2.0.2") ) {
				Trace.out("Windows NT 11.2.0.2, checking exception message");
				// The exception is swallowed only when all four codes appear in the message. If
				// any one is missing, it is rethrown. When it is swallowed, the caller gets an
				// empty list rather than an exception.
				if ( errMsg.indexOf("CLSU-00100") != -1 && errMsg.indexOf("CLSU-00103") != -1 
						&& errMsg.indexOf("CLSU-00101") != -1 && errMsg.indexOf("ACFS-00513") != -1) {
					Trace.out("ignoring ie");
					return new ArrayList<String>();
				}
			}
            throw new VerificationException(ie);
        }
    }

    /**
     * Check whether or not the PreReq check is supported on this platform.
     * The Global PreReq check in this case is for CRS installation only.
     * @return true if can perform the check
     * @throws VerificationException
     */
    public boolean isPreReqSupported() throws VerificationException {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry");
        }
        
        checkFrameworkSetup();
        
        // Framework setup is checked before the node manager is created, and the node manager is
        // always created for CRS installation.
        createNodeManager(PreReqType.PREREQ_CRS_INST);
        return VerificationUtil.isPreReqSupported();
    }

    /**
     * Check whether or not the PreReq check is supported on this platform.
     * @param prereqType type of the check to be performed.
     * @return true if can perform the check
     * @throws VerificationException
     */
    public boolean isPreReqSupported(PreReqType prereqType) throws VerificationException {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. prereqType=" + prereqType);
        }
    	
        // Here the node manager for the given type is created before the framework check, the
        // reverse of the no-argument overload.
        createNodeManager(prereqType);
        checkFrameworkSetup();        
        return VerificationUtil.isPreReqSupported(prereqType.getVerificationType());
    }
    
    /**
     * returns the CRS User that owns the CRS Installation.
     * Input param: node: returns the CRS user on the given node
     * PS: CRS should be configured on that node where this call is made)
     * @param node the node name
     * @return the result of this check with the stored result value.
     * @exception VerificationException - when the framework is not set up.
     */
    public VerificationResult getCRSUser(String node) 
		throws VerificationException, UnsupportedOperationException 
	{
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. node =" + node);
        }
        
        Assert.assertUnixPlatform();
        // The node is validated and lower-cased before the framework assertion and before the
        // Result is built from it.
        node = Assert.assertAndConvertNodeToLower(node);
        
        /*
         * Make sure the framework is set up on the node
         */
        assertFrameworkSetup(new String[] {node});

        /*
         * Initialize the result to a local instance
         */
        Result result = new Result(node);

        /*
         * Check if CRS is configured on the node specified
         */
        ErrorDescription errDesc = null;
        boolean crsConfigured = false;
        
        final ClusterwareInfo clustInfo = new ClusterwareInfo();
        try {
            // If this check throws, the result is marked failed and the message is recorded.
            // crsConfigured stays false, so the branch below adds its own error as well. That
            // gives two error descriptions when the message is non-null.
            crsConfigured = clustInfo.isCRSConfiguredOnNode(node);
        } catch (InstallException e) {
            result.setStatus(2);
            result.setHasResultValues(false);

            if( e.getMessage() != null )
                result.addErrorDescription(new ErrorDescription(e.getMessage()));
        }

        if (crsConfigured) {
            // Errors are not printed for this per-node lookup, whereas getSIHAUser asks for them
            // to be printed.
            String crsUser = VerificationUtil.getCRSUser(node, result,/*printErrors*/false);
                
            Trace.out("The CRS User retrieved is: " + crsUser);

            // Only status 1 from the lookup is accepted. A null or blank user, or any other
            // status, turns the result into a failure with status 2 and no values.
            if((crsUser==null) || (crsUser.trim().length() <= 0) || (result.getStatus() != 1)){
                /*
                 * NULL is returned or the command execution itself FAILED
                 */
                result.setHasResultValues(false);
                result.setStatus(2);
            } else {
            	result.setHasResultValues(true);
            	result.setActualValue(crsUser);
            	// On success, the expected value is an empty string and only the actual value
            	// carries the user.
            	result.setExpectedValue("");
            }
        } else {
            Trace.out("CRS Not found configured on node " + node);
            result.setHasResultValues(false);
            errDesc = new ErrorDescription(s_msgBundle.getMessage("5324", true, 
            													new String[] {node}));
            result.addErrorDescription(errDesc);
            result.setStatus(2);
        }
        return result;
    }

    /**
     * returns the CRS User that owns the CRS Installation on the local host.
     * Retrieves CRS User value where CRS is configured on localhost
     * @return the result of this check with stored result values.
     * @exception VerificationException
     */
    public VerificationResult getCRSUser()  
		throws VerificationException, UnsupportedOperationException 
	{
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry");
        }

        Assert.assertUnixPlatform();
        
        /*
         * Get the local node name
         */
        String localNode = getLocalNode();

        
        // Framework setup is checked here on the local node, and getCRSUser(String) asserts it
        // again for the same node.
        checkFrameworkSetup();
        // The local-node flag is set explicitly after the framework check, before the per-node
        // lookup.
        VerificationUtil.setLocalNodeOperation(true);
        return getCRSUser(localNode);
    }
     
    /**
     * returns the user owning the HA Installation on the local node
     * @return the result of this check with stored result values.
     * @exception VerificationException
     */
    public VerificationResult getSIHAUser() throws VerificationException, UnsupportedOperationException {
    	if(Trace.isTraceEnabled()){
            Trace.out("Method Entry");
    	}
    	Assert.assertUnixPlatform();
    
    	/*
    	 * Check the framework setup on the local node
    	 */
    	checkFrameworkSetup();

    	/*
    	 * Get the local node name
    	 */
    	String localNode = getLocalNode();

    	/*
         * Initialize the result to a local instance
    	 */
        Result result = new Result(localNode);

        /*
         * Check if HA is configured on the local node
         */
        ErrorDescription errDesc = null;
        // Only HA configuration on the local node is checked. If HA is not configured, the result
        // fails with status 2 and message 5318, and the user lookup is not attempted.
        if (VerificationUtil.isHAConfigured()) {
            String crsUser = VerificationUtil.getCRSUser(result,/*printErrors*/true);
                
            Trace.out("The CRS User retrieved is: " + crsUser);

            // Same rule as in getCRSUser: any status other than 1, or a null or blank user, fails
            // the result.
            if((crsUser==null) || (crsUser.trim().length() <= 0) || (result.getStatus() != 1)){
                /*
                 * NULL is returned or the command execution itself FAILED
                 */
                result.setHasResultValues(false);
                result.setStatus(2);
            } else {
                result.setHasResultValues(true);
                result.setActualValue(crsUser);
                result.setExpectedValue("");
            }
        } else {
            Trace.out("HA Not found configured on local node");
            result.setStatus(2);
            result.setHasResultValues(false);
            errDesc = new ErrorDescription(s_msgBundle.getMessage("5318", true));
            result.addErrorDescription(errDesc);
        }
        return result;
    }

    /**
     * Checks a single disk by wrapping it in a one-element array for checkASMDiskList.
     */
    public VerificationResult checkASMDisk(String asmDisk) throws VerificationException {
        return checkASMDiskList(new String[]{ asmDisk });
    }
    
    /**
     * Checks the reachability and accessibility of the specified ASM disks on
     * the local node.
     * 
     * @param asmDiskList
     *            ASM disks to be checked
     * @return SUCESS, if the disk paths supplied in the parameter are good,
     *         FAILED if there are errors. The ASM disk results are constructed
     *         from the results collected via the task.
     * @throws VerificationException
     */
    public VerificationResult checkASMDiskList(String[] asmDiskList)
            throws VerificationException {

        Trace.out("Method Entry. asmDiskList="
                + VerificationUtil.strArr2List(asmDiskList));

        // The disk list is asserted before the local node is resolved, so invalid input fails
        // without any node lookup.
        Assert.assertASMDiskList(asmDiskList, true);
        String localNode = getLocalNode();
        String[] nodeList = { localNode };
        // The local-node form passes true and a one-element list built from getLocalNode(). The
        // node name is therefore not lowercased here, and the same name is used as the lookup key
        // below.
        VerificationResultSet resultSet = checkASMDiskList(true, nodeList,
                asmDiskList, null, null, 0);

        try {
            // Only the local node's result is returned. If the set holds no result for that node,
            // the NodeResultsUnavailableException is wrapped in a VerificationException.
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * Checks the reachability and accessibility of the specified asm disk
     * across the nodes as specified in the nodelist.
     * 
     * @param nodeList
     *            List of nodes across which disk is to be verified
     * @param asmDisk
     *            ASM disk to be verified on the nodeList
     * @return The asmDisk check result on all the nodes. For list of nodes and
     *         list of disks, use {@link #checkASMDiskList(String[], String[])
     *         }
     * @throws VerificationException
     */
    public VerificationResultSet checkASMDisk(String[] nodeList, String asmDisk)
            throws VerificationException {

        // A single disk is wrapped into a one-element list. All validation happens in the list
        // form.
        return checkASMDiskList(nodeList, new String[] { asmDisk });
    }

    /**
     * Check the accessibility of disks from all the nodes as specified in the
     * nodeList.
     * 
     * @param nodeList
     *            List of nodes ober which disks will be discovered.
     * @param asmDiskList
     *            List of ASM disks to be verified over the nodes
     * @return The successful result if all the disks paths can be
     *         accessed else failure
     * @throws VerificationException
     */
    public VerificationResultSet checkASMDiskList(String[] nodeList,
            String[] asmDiskList) throws VerificationException {

        Trace.out("Method Entry. nodeList="
                + VerificationUtil.strArr2List(nodeList) + " asmDiskList="
                + VerificationUtil.strArr2List(asmDiskList));

        // The validated, lowercased array replaces the caller's reference. Every later step and
        // the result keys use these names.
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertASMDiskList(asmDiskList, true);
        return checkASMDiskList(false, nodeList, asmDiskList, null, null, 0);
    }

    /**
     * Checks the reachability and accessibility of the specified ASM disk on
     * the local node.
     * 
     * @param asmDisk
     *            ASM disk to be checked
     * @param referenceOwner
     *            ASM disk owner
     * @param referenceGroup
     *            ASM disk group
     * @param referencePermissions
     *            ASM disk permissions
     * @return SUCESS, if the disk path supplied in the parameter is good for
     *         FAILED. If there are errors The ASM disk results to be
     *         constructed from the results collected via the task
     */
    public VerificationResult checkASMDisk(String asmDisk,
            String referenceOwner, String referenceGroup,
            int referencePermissions) throws VerificationException {

        return checkASMDiskList(new String[] { asmDisk }, referenceOwner,
                referenceGroup, referencePermissions);
    }

    /**
     * Checks the reachability and accessibility of the specified ASM disks on
     * the local node.
     * 
     * @param asmDisksList
     *            The list of ASM disks to be checked
     * @param referenceOwner
     *            ASM disk owner
     * @param referenceGroup
     *            ASM disk group
     * @param referencePermissions
     *            ASM disk permissions
     * @return SUCESS, if the disk path supplied in the parameter is good for
     *         FAILED. If there are errors The ASM disk results to be
     *         constructed from the results collected via the task
     */
    public VerificationResult checkASMDiskList(String[] asmDisksList,

            String referenceOwner,
            String referenceGroup, int referencePermissions)

    throws VerificationException {

        Trace.out("Method Entry. asmDisksList="
                + VerificationUtil.strArr2List(asmDisksList));

        Assert.assertASMDiskList(asmDisksList, true);

        String localNode = getLocalNode();
        String[] nodeList = { localNode };
        // Same local-only flow as the one-argument form, but with caller reference values. Null or
        // empty owner and group, and zero permissions, fall back to defaults in the private
        // method.
        VerificationResultSet resultSet = checkASMDiskList(true, nodeList,
                asmDisksList, referenceOwner, referenceGroup,
                referencePermissions);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * Checks the reachability and accessibility of the specified ASM disk
     * across the given nodes against the reference values.
     * 
     * @param nodeList
     *            List of nodes across which disk is to be verified
     * @param asmDisk
     *            ASM disk to be verified
     * @param referenceOwner
     *            ASM disk owner
     * @param referenceGroup
     *            ASM disk group
     * @param referencePermissions
     *            ASM disk permissions
     * @return The asmDisk check result on all the nodes
     * @throws VerificationException
     */
    public VerificationResultSet checkASMDisk(String[] nodeList,
            String asmDisk, String referenceOwner, String referenceGroup,
            int referencePermissions) throws VerificationException {

        // Delegates to the list form, which validates and lowercases the nodes.
        return checkASMDiskList(nodeList, new String[] { asmDisk },
                referenceOwner, referenceGroup, referencePermissions);
    }

    /**
     * Checks the disks of the given ASM disk group on the local host.
     * 
     * @param diskGroupName
     *            name of the ASM disk group
     * @return The disk group check result
     * @throws VerificationException
     */
    public VerificationResultSet checkASMDiskGroup(String diskGroupName)
            throws VerificationException {

        // Uses m_localHost both as the node list and, in the two-argument form, as the discovery
        // host and table key.
        return checkASMDiskGroup(diskGroupName, new String[] { m_localHost });
    }

    /**
     * Checks the ADVM compatibility of the given ACFS paths.
     * 
     * @param acfsPathList
     *            list of ACFS paths to be checked
     * @return result set of the storage path checks
     * @throws VerificationException
     * @throws InvalidPathException
     */
    public StoragePathResultSet checkADVMCompatibility(List<String> acfsPathList)
            throws VerificationException, InvalidPathException {

        Trace.out("ENTRY");
        StoragePathResultSet resSet = null;

        // An empty list is rejected with message 10530 before any path is checked. A null list
        // fails here with a NullPointerException from isEmpty().
        if (acfsPathList.isEmpty()) {
            String msg = s_gMsgBundle.getMessage("10530", true,
                    new String[] { "EMPTY INPUT LIST" });
            throw new VerificationException(msg);
        }

        // Every path is asserted before the framework setup and the storage call. One bad path
        // stops the whole request.
        for (String acfsPath : acfsPathList) {
            Assert.assertPath(acfsPath);
        }

        checkFrameworkSetup();

        try {
            resSet = StorageUtil.checkStorageADVMCompatibility(acfsPathList);
            return resSet;
        } catch (StorageException e) {
            Trace.out("StorageException :: " + e);
            // StorageException is traced and wrapped, so callers see only VerificationException or
            // InvalidPathException.
            throw new VerificationException(e);
        }
    }

    /**
     * Checks the disks of the given ASM disk group across the given nodes.
     * The disks of the disk group are discovered on the local host and then
     * verified on the nodes.
     * 
     * @param diskGroupName
     *            name of the ASM disk group, optionally prefixed with '+'
     * @param nodeList
     *            nodes on which the disks are to be verified
     * @return The disk group check result
     * @throws VerificationException
     */
    public VerificationResultSet checkASMDiskGroup(String diskGroupName,
            String[] nodeList) throws VerificationException {

        // Created before any assertion so discovery can write into it. Failed assertions throw
        // before anything is returned.
        ResultSet diskGroupRS = new ResultSet();
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertASMDiskGroup(diskGroupName, true);
        ResultSet setupResultSet = (ResultSet) assertFrameworkSetup(nodeList);

        try {
            Hashtable<String, Hashtable<String, List<String>>> nodeWiseDiskGroupDiskListTable = new Hashtable<String, Hashtable<String, List<String>>>();
            List<String> diskList = new ArrayList<String>();
            // Disks are discovered on m_localHost only. The disk names found there are then
            // checked on every node in nodeList, so the other nodes are tested against the local
            // node's view of the disk group.
            boolean result = new ASMDiskGroupsUtil().getDiskGroupsDiskMap(
                    new String[] { m_localHost }, diskGroupRS,
                    nodeWiseDiskGroupDiskListTable);

            // When discovery returns false, no disk check runs. The result set keeps only what
            // discovery put into diskGroupRS, plus the setup data merged at the end.
            if (result) {
                for (String node : nodeWiseDiskGroupDiskListTable.keySet()) {
                    Trace.out("ASM Disk information on node: " + node);
                    for (String label : nodeWiseDiskGroupDiskListTable.get(node)
                            .keySet()) {
                        Trace.out("The label (" + label
                                + ") has following disks associated with it:");
                        Trace.out(nodeWiseDiskGroupDiskListTable.get(node).get(
                                label));
                    }
                }

                // the disk group may be given with a leading '+'
                String diskGroupFiltered = null;
                // A leading '+' is dropped before the lookup, so "+DATA" is searched as "DATA".
                // The index comes from the trimmed name, so leading blanks do not affect this
                // step.
                if (diskGroupName.trim().startsWith("+")) {
                    diskGroupFiltered = diskGroupName.trim().substring(
                            diskGroupName.trim().indexOf("+") + 1);
                } else {
                    diskGroupFiltered = diskGroupName;
                }

                // The lookup needs a non-empty filtered name and an entry for m_localHost. It then
                // accepts the disk group under either the stripped name or the name exactly as
                // given. If none of these match, diskList stays empty and the "no disks" branch
                // below reports it.
                if (VerificationUtil.isStringGood(diskGroupFiltered)
                        && nodeWiseDiskGroupDiskListTable
                                .containsKey(m_localHost)
                        && (nodeWiseDiskGroupDiskListTable.get(m_localHost)
                                .containsKey(diskGroupFiltered)
                        || nodeWiseDiskGroupDiskListTable.get(m_localHost)
                                .containsKey(diskGroupName))) {
                    // The stripped name wins over the raw name when both are present in the table.
                    if (nodeWiseDiskGroupDiskListTable.get(m_localHost)
                            .containsKey(diskGroupFiltered)) {
                        diskList = nodeWiseDiskGroupDiskListTable.get(
                                m_localHost).get(diskGroupFiltered);
                    } else if (nodeWiseDiskGroupDiskListTable.get(m_localHost)
                            .containsKey(diskGroupName)) {
                        diskList = nodeWiseDiskGroupDiskListTable.get(
                                m_localHost).get(diskGroupName);
                    }
                }

                Trace.out("The ASM disk list is " + diskList);

                // An empty disk list is not an error thrown to the caller. Every node gets result
                // code 3 and message 1613 naming the disk group as the caller gave it.
                if (!diskList.isEmpty()) {
                    ResultSet diskListRS = (ResultSet) checkASMDiskList(
                            nodeList, diskList.toArray(new String[0]));
                    diskListRS.traceResultSet("ASM Disk list check result");
                    diskGroupRS.uploadResultSet(diskListRS);
                } else {
                    Trace.out("The retrieval of disk list associated with disk group ("
                            + diskGroupName + ") did not return any disks");
                    diskGroupRS.addResult(nodeList, 3);
                    diskGroupRS.addErrorDescription(nodeList,
                            new ErrorDescription(s_gMsgBundle.getMessage(
                                    "1613", true,
                                    new String[] { diskGroupName })));
                }
            }
        } catch (ASMDiskGroupsUtilException adgue) {
            // The discovery failure is traced and also recorded in VerificationLogData, where
            // getErrorLogs() can later collect it. Because the exception is rethrown, the setup
            // results gathered above are not returned.
            Trace.out("Failed to discover the asm disks of the disk groups\n"
                    + adgue.getMessage());
            VerificationLogData.logError(adgue.getMessage());
            throw new VerificationException(adgue);
        }

        // Setup results are added last, so they appear alongside the disk results whichever branch
        // ran.
        diskGroupRS.addResultSetData(setupResultSet);
        diskGroupRS.traceResultSet("ASM Disk group check result");
        return diskGroupRS;
    }

    /**
     * Checks the reachability and accessibility of the specified ASM disks on
     * the nodes specified in the nodeList parameter.
     * 
     * The ASM disk results are constructed from the results collected via the
     * {@link TaskASMDeviceChecks} task in comparison with the reference
     * values.
     * 
     * @param nodeList
     *            The list of nodes on which the disks has to be verified
     * @param asmDiskList
     *            The list of ASM disks to be verified
     * @param referenceOwner
     *            Reference Owner name of the disk.
     * @param referenceGroup
     *            Reference Group name of the disk.
     * @param referencePermissions
     *            Reference Permissions of the disk.
     * @return SUCESS, if all the ASM disks supplied in the parameter is good
     *         for FAILED. If there are errors The ASM disk results to be
     *         constructed from the results collected via the task
     * @throws VerificationException
     */

    public VerificationResultSet checkASMDiskList(String[] nodeList,
            String[] asmDiskList, String referenceOwner, String referenceGroup,
            int referencePermissions) throws VerificationException {

        Trace.out("Method Entry. nodeList="
                + VerificationUtil.strArr2List(nodeList) + " asmDiskList="
                + VerificationUtil.strArr2List(asmDiskList));

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertASMDiskList(asmDiskList, true);

        // false marks a multi-node request. Nodes here have already been lowercased above.
        return checkASMDiskList(false, nodeList, asmDiskList, referenceOwner,
                referenceGroup, referencePermissions);
    }

    /**
     * Checks the reachability and accessibility of the specified ASM disk on
     * the nodes specified in the parameter.
     * 
     * @param localNode
     *            key parameter to tell that the request is for local node check
     * @param nodeList
     *            List of nodes
     * @param asmDisksList
     *            List of ASM disks to be checked
     * @param referenceOwner
     *            ASM disk owner
     * @param referenceGroup
     *            ASM disk group
     * @param referencePermissions
     *            ASM disk permissions, 0 for the default permissions
     * @return SUCESS,if the disk path supplied in the parameter is good for the
     *         set of nodes FAILED. If there are errors The ASM disk results to
     *         be constructed from the results collected via the task
     */
    private VerificationResultSet checkASMDiskList(boolean localNode,
            String[] nodeList, String[] asmDisksList,

            String referenceOwner, String referenceGroup, int referencePermissions)

    throws VerificationException {

        ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(localNode,
                nodeList);

        // If no node passed the framework setup, the setup results are returned as the whole
        // answer and no device task is built.
        if (!setupResultSet.anySuccess()) {
            return setupResultSet;
        }

        // The task runs only on nodes that passed setup. Failed nodes are represented only by the
        // setup results merged in after verify().
        TaskASMDeviceChecks mTask = new TaskASMDeviceChecks(
                setupResultSet.getSuccessfulNodes().toArray(
                        new String[0]));

        // Owner fallback order: caller value, then the CRS_USER variable, then the default CRS
        // user. Null and empty strings both count as "not given" at each step.
        if (!VerificationUtil.isStringGood(referenceOwner)) {
            referenceOwner = CVUVariables
                    .getValue(CVUVariableConstants.CRS_USER);
            if (!VerificationUtil.isStringGood(referenceOwner)) {
                referenceOwner = VerificationUtil.getDefaultCRSUser();
            }
        }

        // Group fallback order: caller value, then the CRS_USER_GROUP variable, then the default
        // ASM admin group. Unlike the owner, only a null variable value falls through to the
        // default. A non-null value from the variable is used as is.
        if (!VerificationUtil.isStringGood(referenceGroup)) {
            referenceGroup = CVUVariables
                    .getValue(CVUVariableConstants.CRS_USER_GROUP);
            if (referenceGroup == null) {
                referenceGroup = VDMUtil.getDefaultAsmAdminGroup();
            }
        }

        // Permissions are passed as the decimal text of the int. 660 becomes "660", but an octal
        // literal such as 0660 (decimal 432) becomes "432". Zero is reserved to mean "use the
        // default ASM disk permissions", so there is no way to ask for mode 0.
        String referencePermissionsStr = Integer.toString(referencePermissions);
        if (referencePermissions == 0) {
            referencePermissionsStr = VDMUtil.getDefaultAsmDisksPermissions();
        }

        mTask.setReferenceGroup(referenceGroup);
        mTask.setReferenceOwner(referenceOwner);
        mTask.setReferencePermissions(referencePermissionsStr);
        // Only per-node accessibility and the reference owner, group and permissions are checked
        // here. Sharedness is turned off for this task.
        mTask.setVerifySharedness(false);
        mTask.setDeviceString(asmDisksList);

        VerificationResultSet resultSet = null;

        try {
            resultSet = mTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        // traceTaskResultSet repeats this level check itself. The outer test only avoids the call
        // when tracing is off.
        if (Trace.isLevelEnabled(1)) {
            traceTaskResultSet(mTask, resultSet);
        }

        return resultSet;
    }

    /***********************************************************************
     * Check valid root password.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param password
     *            root password
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     ***********************************************************************
     */
    public VerificationResultSet checkRootPassword(String[] nodeList,
            String password) throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkRootPassword(nodeList, password);
    }

    /*****************************************************************
     * Check valid root password.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param password
     *            root password
     * @param timeout
     *            timeout for the check
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     *****************************************************************
     */
    public VerificationResultSet checkRootPassword(String[] nodeList,
            String password, int timeout) throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkRootPassword(nodeList, password,
                timeout);
    }

    /***************************************************************
     * Checks for sudo existence
     * 
     * @param nodeList
     *            list of nodes to check
     * @param sudoLocation
     *            sudo file location
     * @param username
     *            user name
     * @param password
     *            password
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     ***************************************************************
     */
    public VerificationResultSet checkSudoExistence(String[] nodeList,
            String sudoLocation, String username, String password)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkSudoExistence(nodeList, sudoLocation,
                username, password);
    }

    /*****************************************************************
     * Check sudo execution.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param sudoLocation
     *            location of sudo executable
     * @param username
     *            user name
     * @param password
     *            password
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     *****************************************************************
     */
    public VerificationResultSet checkSudoExecution(String[] nodeList,
            String sudoLocation, String username, String password)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        // Without an explicit timeout, 1000 is passed on. The nodes are lowercased again by the
        // overload, which leaves already-lowercased names unchanged.
        return checkSudoExecution(nodeList, sudoLocation, username, password,
                1000);
    }

    /**
     * checks sudo execution on the given node list.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param sudoLocation
     *            location of sudo executable
     * @param username
     *            user name
     * @param password
     *            password
     * @param timeout
     *            timeout for the check
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     * 
     */
    public VerificationResultSet checkSudoExecution(String[] nodeList,
            String sudoLocation, String username, String password, int timeout)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkSudoExecution(nodeList, sudoLocation,
                username, password, timeout);
    }

    /**
     * checks for pbrun presence on the given node list.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param pblocation
     *            location of pbrun executable
     * @param username
     *            user name
     * @param password
     *            password
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     ***********************************************************************
     */
    public VerificationResultSet checkPbrunExistence(String[] nodeList,
            String pblocation, String username, String password)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkPbrunExistence(nodeList, pblocation,
                username, password);
    }

    /**
     * Checks for PBRUN execution
     * 
     * @param nodeList
     *            list of nodes to check
     * @param pblocation
     *            location of pbrun executable
     * @param username
     *            user name
     * @param password
     *            password
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     */
    public VerificationResultSet checkPbrunExecution(String[] nodeList,
            String pblocation, String username, String password)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        // Same default timeout of 1000 as the sudo execution check.
        return checkPbrunExecution(nodeList, pblocation, username, password,
                1000);
    }

    /**
     * checks for pbrun execution on the given node list.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param pblocation
     *            location of pbrun executable
     * @param username
     *            user name
     * @param password
     *            password
     * @param timeout
     *            timeout for the check
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     */
    public VerificationResultSet checkPbrunExecution(String[] nodeList,
            String pblocation, String username, String password, int timeout)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkPbrunExecution(nodeList, pblocation,
                username, password, timeout);
    }

    /**
     * Sets the root execution information at the framework layer. Only the
     * ROOT execution mode is accepted here, as no executable location is given.
     * 
     * @param execMode
     *            Execution mode, must be ROOT.
     * @param creds
     *            User Info class encapsulating user information.
     * @throws VerificationException
     *             Verification framework exception
     */
    public void setRootExecutionInfo(ConfigurationSetup.ConfigMethod execMode,
            UserInfo creds) throws VerificationException {

        // Credentials are checked before the mode, so a null UserInfo is reported even when the
        // mode is also wrong.
        if (creds == null) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "user info" }));
        }

        // This form accepts only ROOT, because it supplies no executable location and passes null
        // instead.
        if (execMode != ConfigurationSetup.ConfigMethod.ROOT) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "exec mode" }));
        }

        RootAutomationUtility.setRootExecutionInfo(execMode, creds, null);
    }

    /**
     * Sets the root execution information at the framework layer.
     * 
     * @param execMode
     *            Execution mode such as sudo, pbrun.
     * @param creds
     *            User Info class encapsulating user information.
     * @param location
     *            Location of the executable.
     * @throws VerificationException
     *             Verification framework exception
     */
    public void setRootExecutionInfo(ConfigurationSetup.ConfigMethod execMode,
            UserInfo creds, String location) throws VerificationException {

        if (creds == null)
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "userinfo" }));

        // The inverse of the two-argument form: ROOT is refused here. Any other mode must come
        // with a location that passes Assert.assertLocation.
        if (execMode == ConfigurationSetup.ConfigMethod.ROOT) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "exec mode" }));
        }

        Assert.assertLocation(location);
        RootAutomationUtility.setRootExecutionInfo(execMode, creds, location);
    }

    /**
     * Returns the location of the sudo executable.
     * 
     * @return returns sudo executable
     */
    public String getSudoLocation() {

        return new CommandsUtil().getSudo();
    }

    /**
     * Invalidates the sudo credentials Cache that are built at the framework
     * layer.
     * 
     * @param nodeList
     *            Node list across which the sudo credentials has to be
     *            invalidated
     * @throws VerificationException
     *             Verification framework exception
     */
    public void invalidateSudoCredentialsCache(String[] nodeList)
            throws VerificationException {
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Trace.out("invalidating sudo credentials cache");
        RootAutomationUtility.invalidateSudoCredentialsCache(nodeList);
    }

    /**
     * Clears the root execution information.Info an be put
     * back via the method
     * {@link #setRootExecutionInfo(ConfigurationSetup.ConfigMethod,UserInfo)}
     * 
     * @throws VerificationException
     *             Verification framework exception
     */
    public void deleteRootExecutionInfo() throws VerificationException {

        Trace.out("deleting root execution information");
        RootAutomationUtility.deleteRootExecutionInfo();
    }

    /**
     * This method returns the list of full device paths which are
     * matched against the given device path.
     * 
     * @param String
     *            -ASM disk path to be expanded
     * @return List<String>
     * @throws VerificationException
     *             Verification framework exception
     */
    public List<String> expandDevicePaths(String asmDiskPath)
            throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. asmDiskPath=" + asmDiskPath);
        }

        Assert.assertASMDisk(asmDiskPath, false);
        checkFrameworkSetup();
        // The local form passes a null node to the storage call. The two-argument form below
        // passes the asserted, lowercased node instead.
        return StorageUtil.expandDevicePaths((String) null,
                new String[] { asmDiskPath });
    }

    /**
     * This method returns list of devicepaths that are matched for a given
     * String device path
     * 
     * @param node
     *            The hostname on which this method should get executed
     * @param asmDiskPath
     *            The device path
     * @return List<String>
     * @throws VerificationException
     *             Verification framework exception
     */
    public List<String> expandDevicePaths(String node, String asmDiskPath)
            throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. node=" + node + " asmDiskPath="
                    + asmDiskPath);
        }

        node = Assert.assertAndConvertNodeToLower(node);
        Assert.assertASMDisk(asmDiskPath, false);
        // Only the single given node is set up here, not the local node.
        assertFrameworkSetup(new String[] { node });

        return StorageUtil.expandDevicePaths(node, new String[] { asmDiskPath });
    }

    /**
     * To trace the task result set.
     * 
     * @param task
     * @param resultSet
     */
    private void traceTaskResultSet(Task task, VerificationResultSet resultSet) {

        if (Trace.isLevelEnabled(1)) {
            Trace.out("Element Name ===>" + task.getElementName());
            Trace.out("Description of task ===>" + task.getDescription());
            Trace.out("status==>" + resultSet.getOverallStatus());
            Trace.out("hasNodeValues==>" + resultSet.hasNodeResults());
            ((ResultSet) resultSet).traceResultSet("ResultSet data ===>");
        }
    }

    /**
     * Check whether the service user credentials are valid across the nodes
     * specified
     * 
     * @param credentials
     *            The creds must be the user name's password.
     * @param String
     *            [] nodeList
     * @return The verification result set result indicating the success or
     *         failure across the set of nodes if all the nodes success the
     *         result will be success else failure
     * @throws VerificationException
     *             Verification framework exception
     * @throws UnsupportedOperationException
     */
    public VerificationResultSet checkValidRACServiceUser(
            Credentials credentials, String[] nodeList)
            throws VerificationException, UnsupportedOperationException {

        // Valid only on Windows. The platform is asserted before the nodes and credentials are
        // validated.
        Assert.assertWindowsPlatform();
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertCredentials(credentials);
        Trace.out("Method Entry checkValidRacServiceUser. username="
                + credentials.getUsername() + " nodelist="
                + VerificationUtil.strArr2List(nodeList));
        ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(nodeList);

        // As with the disk check, no node passing setup means the setup results are returned and
        // the service user task is never run.
        if (!setupResultSet.anySuccess()) {
            return setupResultSet;
        }

        // The task receives only nodes that passed setup. The setup results are merged into its
        // result afterwards.
        String[] validNodes = (String[]) setupResultSet.getSuccessfulNodes()
                .toArray(new String[0]);
        TaskVerifyServiceUser taskServiceUser = new TaskVerifyServiceUser(
                validNodes, credentials, false);
        VerificationResultSet resultSet = null;
        try
        {
            resultSet = taskServiceUser.verify();
        }
        catch (SubtasksNotCompleteException e)
        {
            throw new VerificationException(e);
        }
        ((ResultSet)resultSet).uploadResultSet(setupResultSet);
        return resultSet;
    }

    /**
     * To fetch the error logs collected by the CVU in any failure scenarios.
     * The collected logs are cleared.
     */
    public List<String> getErrorLogs() {
        // Returns the collected log list and installs a fresh empty list. A second call with no
        // new errors in between returns an empty list.
        List<String> errorLogs = VerificationLogData.getVerificationLogData();
        VerificationLogData.setVerificationLogData(new ArrayList<String>());
        return errorLogs;
    }

    /**
     * Small helper method to create node manager for the set of nodes
     * 
     * @param nodeList
     *            nodes for which node manager needs to be created
     * @returns NodeManager
     * @throws VerificationException
     */
    private NodeManager createNodeManager(String[] nodeList)
            throws VerificationException {

        NodeManager nm = null;
        try {
            NodeManagerFactory nmf = NodeManagerFactory.getInstance();
            // Factory failures are traced and wrapped, so callers only deal with
            // VerificationException.
            nm = nmf.getNodeManager(nodeList);
        } catch (NodeManagerFactoryException nmfEx) {
            Trace.out("NodeManagerFactoryException :" + nmfEx.getMessage());
            throw new VerificationException(nmfEx);
        }
        return nm;
    }

    /**
     * Small helper method to create node manager
     * 
     * @param prereqType
     *            prereq type for which node manager needs to be created
     * @returns NodeManager
     * @throws VerificationException
     */
    private NodeManager createNodeManager(PreReqType prereqType)
            throws VerificationException {

        NodeManager nm = null;
        try {
            NodeManagerFactory nmf = NodeManagerFactory.getInstance();
            // CRS install prerequisites use a node manager for the local node only.
            // Single-instance database and generic prerequisites use getNodeManager(true). Every
            // other type gets a new node manager from the factory.
            if (prereqType == PreReqType.PREREQ_CRS_INST) {
                String[] nodeList = { VerificationUtil.getLocalNode() };
                nm = createNodeManager(nodeList);
            } else if (prereqType == PreReqType.PREREQ_SI_DB_INST
                    || prereqType == PreReqType.PREREQ_SI_DB_CONFIG
                    || prereqType == PreReqType.PREREQ_GENERIC_INST) {
                nm = nmf.getNodeManager(true);
            } else {
                nm = nmf.createNodeManager();
            }
        } catch (NodeManagerFactoryException nmfEx) {
            Trace.out("NodeManagerFactoryException :" + nmfEx.getMessage());
            throw new VerificationException(nmfEx);
        }
        return nm;
    }

    /**
     * Method to query the size and "free space" of given directory
     * 
     * @param path
     *            Path of the directory
     * @return VerificationResult
     * @throws VerificationException
     */
    public VerificationResult getDirSize(String path)
            throws VerificationException, InvalidPathException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. path=" + path);
        }

        Assert.assertPath(path);
        String localNode = getLocalNode();
        String[] nodeList = { localNode };
        // The local form asks for this node only and returns just its result, wrapping the
        // exception when that result is missing.
        VerificationResultSet resultSet = getDirSize(true, nodeList, path);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * Method to query the size and "free space" of given directory
     * 
     * @param nodeList
     *            nodes across which size and "free space" are to be queried
     * @param path
     *            Path of the directory
     * @return VerificationResultSet
     * @throws VerificationException
     */
    public VerificationResultSet getDirSize(String[] nodeList, String path)
            throws VerificationException, InvalidPathException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList="
                    + VerificationUtil.strArr2List(nodeList) + " path=" + path);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);
        // Node list and path are validated before the shared helper runs the setup check.
        return getDirSize(false, nodeList, path);
    }

    /**
     * Private helper method to query the size and "free space" of given
     * directory on a set of nodes
     * 
     * @param localNode
     *            if true only query the size and "free space" of given
     *            directoryon the local node
     * @param nodeList
     *            nodes on which size and "free space" of given directory is to
     *            be queried
     * @param path
     *            Path of the directory
     * @return VerificationResultSet
     * @throws VerificationException
     */
    private VerificationResultSet getDirSize(boolean localNode,
            String[] nodeList, String path) throws VerificationException {

        // localNode is forwarded so the setup check knows this is a local-only request.
        ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(localNode,
                nodeList);

        if (!setupResultSet.anySuccess()) {
            return setupResultSet;
        }

        // Setup results go in first. The directory size query then adds to the same set, and it is
        // given the whole nodeList, not only the nodes that passed setup.
        VerificationResultSet resultSet = new ResultSet();
        ((ResultSet) resultSet).uploadResultSet(setupResultSet);
        GlobalExecution globalExec = new GlobalExecution();
        globalExec.getDirSize(nodeList, path, (ResultSet) resultSet);

        return resultSet;
    }

    /**
     * Method to query the user information on set of nodes
     * 
     * @param nodeList
     *            nodes on which users information is being queried
     * @param primaryGroupMap
     *            maps users to their primary groups
     * @param groupMap
     *            maps users to their groups
     * @return VeridicationResultSet
     * @throws VerificationException
     */
    public VerificationResultSet getUserGroups(String[] nodeList,
            Hashtable<String, String> primaryGroupMap,
            Hashtable<String, List<String>> groupMap)
            throws VerificationException {

        Trace.out("Method Entry. nodeList="
                + VerificationUtil.strArr2List(nodeList));
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return getUserGroupsInternal(nodeList, null, primaryGroupMap, groupMap);
    }

    /**
     * Method to query the user informating on a set of nodes
     * 
     * @param nodeList
     *            nodes on which user information is being queryed
     * @param username
     *            user whose information is being queried
     * @param primaryGroupMap
     *            maps users to their primary groups
     * @param groupMap
     *            maps user to their groups
     * @return VerificationResultSet
     * @throws VerificationException
     */
    public VerificationResultSet getUserGroups(String[] nodeList,
            String username, Hashtable<String, String> primaryGroupMap,
            Hashtable<String, List<String>> groupMap)
            throws VerificationException {

        Trace.out("Method Entry. nodeList="
                + VerificationUtil.strArr2List(nodeList) + " username="
                + username);

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        // The username is asserted here, so null never reaches the helper through this overload.
        Assert.assertUser(username);
        return getUserGroupsInternal(nodeList, username, primaryGroupMap,
                groupMap);
    }

    /**
     * Private helper method to query the user information on set of nodes
     * 
     * @param nodeList
     *            nodes on which users information is being queried
     * @param username
     *            user whose information is being queried, null for the
     *            default oracle user
     * @param primaryGroupMap
     *            maps users to their primary groups
     * @param groupMap
     *            maps users to their groups
     * @return VeridicationResultSet
     * @throws VerificationException
     */
    private VerificationResultSet getUserGroupsInternal(String[] nodeList,
            String username, Hashtable<String, String> primaryGroupMap,
            Hashtable<String, List<String>> groupMap)
            throws VerificationException {

        // Both tables must be non-null. They are rejected with message 11300 before any setup work
        // is done.
        if (primaryGroupMap == null) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "primary group table" }));
        }

        if (groupMap == null) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "group table" }));
        }

        // Unlike the disk and directory helpers, this setup check is not told whether the request
        // is local.
        ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(nodeList);

        if (!setupResultSet.anySuccess()) {
            return setupResultSet;
        }

        // A null user means the default oracle user. Only the overload without a username reaches
        // this with null, because the other one asserts the name first.
        if (username == null) {
            username = VerificationUtil.getDefaultOracleUser();
        }

        VerificationResultSet resultSet = new ResultSet();
        VerificationUtil.getUserGroups(nodeList, username, primaryGroupMap,
                groupMap, (ResultSet) resultSet);

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);
        return resultSet;
    }

	/**
	 * Performs the verification operation for ASM diskgroup ACL attributes on
	 * the given diskgroups. Assertions are made on the given values.
	 * 
	 * @param diskGroupNameList
	 *            names of the diskgroup(s) for which the operation has to be
	 *            performed.
	 * @return DiskGroupResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 */
	public DiskGroupResultSet checkASMDgAclAttribute(
			final List<String> diskGroupNameList) throws VerificationException {
		// The list is validated before tracing and before the framework setup check, so bad input
		// never reaches the nodes.
		Assert.assertASMDiskGroupList(diskGroupNameList, true);
		Trace.out("Method Entry Diskgroups="
				+ VerificationUtil.strList2List(diskGroupNameList));
		checkFrameworkSetup();
		final TaskASMACLAttributeCheck taskACLAttr = new TaskASMACLAttributeCheck(
				diskGroupNameList);
		VerificationResultSet resultSet;
		try {
			resultSet = taskACLAttr.verify();
		} catch (SubtasksNotCompleteException e) {
			throw new VerificationException(e);
		}
		// Only SUCCESSFUL yields the per-diskgroup results. Any other status throws with each
		// error message followed by the line separator. An empty error list gives an exception
		// with an empty message.
		if (resultSet.getOverallStatus() == OverallStatus.SUCCESSFUL) {
			return taskACLAttr.getDiskGroupResultSetImpl();
		}
		String eMsg = "";
		final List<VerificationError> errList = resultSet.getErrors();
		for (final VerificationError errMsg : errList) {
			eMsg = String.valueOf(eMsg) + errMsg.getErrorMessage()
					+ ClusterVerification.LSEP;
		}
		throw new VerificationException(eMsg);
	}

	/**
	 * Performs the verification operation for ASM diskgroup ACL attributes on
	 * all the ASM disk groups.
	 * 
	 * @return DiskGroupResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 */
	public DiskGroupResultSet checkASMDgAclAttribute()
			throws VerificationException {
		Trace.out("Method Entry. Performing check on all ASM disk groups");
		checkFrameworkSetup();
		final TaskASMACLAttributeCheck taskACLAttr = new TaskASMACLAttributeCheck();
		VerificationResultSet resultSet;
		try {
			resultSet = taskACLAttr.verify();
		} catch (SubtasksNotCompleteException e) {
			throw new VerificationException(e);
		}
		// Same rule as the diskgroup-list variant: any status other than SUCCESSFUL ends in an
		// exception carrying the joined error messages.
		if (resultSet.getOverallStatus() == OverallStatus.SUCCESSFUL) {
			return taskACLAttr.getDiskGroupResultSetImpl();
		}
		Trace.out("failed to perform the task ");
		String eMsg = "";
		final List<VerificationError> errList = resultSet.getErrors();
		for (final VerificationError errMsg : errList) {
			eMsg = String.valueOf(eMsg) + errMsg.getErrorMessage()
					+ ClusterVerification.LSEP;
		}
		throw new VerificationException(eMsg);
	}

	/**
	 * Gets physical memory info for the local node. This operation is in local
	 * mode. The memory info is requested in MBYTE.
	 * 
	 * @return VerificationResult this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 */
	public VerificationResult getPhysicalMemorySize()
			throws VerificationException {
		final String localNode = getLocalNode();
		final String[] nodeList = { localNode };
		final VerificationResultSet resultSet = getPhysicalMemorySize(true,
				nodeList);
		try {
			// The local node name comes from getLocalNode() and is not lower-cased, unlike the
			// distributed variant.
			return ((ResultSet) resultSet).getNodeResult(localNode, true);
		} catch (NodeResultsUnavailableException nre) {
			VerificationUtil.traceAndLog("NODERESULTSUNAVAILABLEEXCEPTION: "
					+ ((nre != null) ? nre.getMessage() : ""));
			throw new VerificationException(nre);
		}
	}

	/**
	 * Gets physical memory info for the specified nodes. This operation is in
	 * distributed mode. The memory info is requested in MBYTE.
	 * 
	 * @param nodeList
	 *            list of nodes on which the operation has to be performed.
	 * @return VerificationResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 */
	public VerificationResultSet getPhysicalMemorySize(String[] nodeList)
			throws VerificationException {
		// Node names are validated and lower-cased before use, so result lookups must use
		// lower-case names.
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		return getPhysicalMemorySize(false, nodeList);
	}

	/**
	 * Physical memory info for the specified nodes.
	 * 
	 * @param localOp
	 *            boolean true for local operation and false for remote
	 *            operation.
	 * @param nodeList
	 *            list of nodes on which the operation has to be performed.
	 * @return VerificationResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 */
	private VerificationResultSet getPhysicalMemorySize(final boolean localOp,
			final String[] nodeList) throws VerificationException {
		Trace.out("nodeList=" + VerificationUtil.strArr2List(nodeList));
		// The required size is 0 MB, so the call serves to collect each node's actual value, which
		// is then only traced.
		final VerificationResultSet resultSet = checkPhysicalMemory(localOp,
				nodeList, 0L, StorageUnit.MBYTE);
		final List<String> succNodeList = resultSet.getSuccessfulNodes();
		// With no successful node the set is returned untraced, and the caller sees the failures
		// in it.
		if (succNodeList.size() == 0) {
			VerificationUtil.traceAndLog("FAILED on all nodes!");
			return resultSet;
		}
		// This loop only traces values. A successful node whose result or value cannot be read
		// still aborts the whole call.
		for (final String node : succNodeList) {
			try {
				final VerificationResult result = ((ResultSet) resultSet)
						.getNodeResult(node, true);
				final String actValue = ((Result) result).getActualValue();
				VerificationUtil.traceAndLog("Node: '" + node + "' value: '"
						+ actValue + "'");
			} catch (NodeResultsUnavailableException nre) {
				VerificationUtil.traceAndLog("NODERESULTSUNAVAILABLEEXCEPTION: "
						+ ((nre != null) ? nre.getMessage() : ""));
				throw new VerificationException(nre);
			} catch (ResultValuesUnavailableException rve) {
				VerificationUtil.traceAndLog("RESULTVALUESUNAVAILABLEEXCEPTION: "
						+ ((rve != null) ? rve.getMessage() : ""));
				throw new VerificationException(rve);
			}
		}
		final List<String> failNodeList = resultSet.getFailedNodes();
		for (final String node : failNodeList) {
			VerificationUtil.traceAndLog("FAILED on Node: '" + node + "'");
		}
		return resultSet;
	}

	/**
	 * Gets /dev/shm info for the local node. This works only on Linux.
	 * 
	 * @return VerificationResult this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if not running on Linux
	 */
	public VerificationResult getDevSHMSize() throws VerificationException,
			UnsupportedOperationException {
		final String localNode = getLocalNode();
		final String[] nodeList = { localNode };
		final VerificationResultSet resultSet = getDevSHMSize(true, nodeList);
		try {
			return ((ResultSet) resultSet).getNodeResult(localNode, true);
		} catch (NodeResultsUnavailableException nre) {
			VerificationUtil.traceAndLog("NODERESULTSUNAVAILABLEEXCEPTION: "
					+ ((nre != null) ? nre.getMessage() : ""));
			throw new VerificationException(nre);
		}
	}

	/**
	 * Gets /dev/shm info for the specified nodes. This works only on Linux.
	 * 
	 * @param nodeList
	 *            list of nodes on which the operation has to be performed.
	 * @return VerificationResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if not running on Linux
	 */
	public VerificationResultSet getDevSHMSize(final String[] nodeList)
			throws VerificationException, UnsupportedOperationException {
		Trace.out("nodeList=" + VerificationUtil.strArr2List(nodeList));
		// Node names are lower-cased here, so the per-node lookups in the private method match the
		// names the task reports under.
		return getDevSHMSize(false, Assert.assertAndConvertNodesToLower(nodeList));
	}

	/**
	 * /dev/shm info for the specified nodes. This works only on Linux. The
	 * values found are converted from MB into a unitized size.
	 * 
	 * @param localOp
	 *            boolean true for local operation and false for remote
	 *            operation.
	 * @param nodeList
	 *            list of nodes on which the operation has to be performed.
	 * @return VerificationResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if not running on Linux
	 */
	private VerificationResultSet getDevSHMSize(final boolean localOp,
			final String[] nodeList) throws VerificationException,
			UnsupportedOperationException {
		Trace.out("localOp=" + localOp + " nodeList="
				+ VerificationUtil.strArr2List(nodeList));
		// The platform is checked before the framework setup check, so on a non-Linux platform no
		// node is contacted.
		if (!VerificationUtil.isPlatformLinux()) {
			final String msg = ClusterVerification.s_nMsgBundle.getMessage(
					"1012", true, new String[] { "/dev/shm",
							DeterminePlatform.getOSName() });
			VerificationUtil.traceAndLog("Not Linux platform: " + msg);
			throw new UnsupportedOperationException(msg);
		}
		Trace.out(1, "Running on Linux");
		final ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(
				localOp, nodeList);
		if (!setupResultSet.anySuccess()) {
			// report chk framework op failed, nothing to do here, return
			// immediately
			VerificationUtil.traceAndLog("checkFrameworkSetup FAILED on all nodes!");
			return setupResultSet;
		}
		Trace.out(1,
				"Defining DataComparator, ExecutableInfo, Executable args and PluggableTask");
		// defining dc as zero operand, so it always succeeds
		final DataComparator dc = new StdDataComparator(
				new ReferenceInfo(DataType.NUMERIC, "0",
						DataComparatorType.GE));
		final List<ExecutableArgument> execArgs = new ArrayList<ExecutableArgument>();
		// The script's result is ANALYZED against the comparator above, and the one defined
		// argument is passed as the string "1".
		final ExecutableInfo execInfo = new ExecutableInfo("checktmpfs.sh",
				ExecutableType.SHELL, ExecutableResultType.ANALYZED, dc);
		execArgs.add(new ExecutableArgument("arg0", ArgType.DEFINED,
				DataType.STRING, "1"));
		execInfo.setExecutableArgs(execArgs);
		final PluggableTask pt = new PluggableTask(
				new PluggableTaskContext(execInfo, nodeList, null, false),
				"DEV_SHM_MOUNT");
		Trace.out(1, "Running PluggableTask");
		pt.performTask();
		final VerificationResultSet resultSet = pt.getResultSet();
		// This loop walks every requested node, not only the successful ones, so a node with no
		// result aborts the whole call with a VerificationException even if other nodes succeeded.
		for (final String node : nodeList) {
			try {
				final VerificationResult result = ((ResultSet) resultSet)
						.getNodeResult(node, true);
				final String actValue = ((Result) result).getActualValue();
				Trace.out(1, "acutal value: '" + actValue + "' in MB");
				// An empty or bad value is left untouched rather than unitized, so the result
				// keeps whatever the script returned.
				if (!VerificationUtil.isStringGood(actValue)) {
					Trace.out("Value not present/bad, skipping unitize operation");
				} else {
					// A non-empty actual value must parse as a decimal number of megabytes. For
					// example "512.5" becomes a StorageSize of 512.5 MB before
					// ReportUtil.unitizeSize rewrites it as the displayed value.
					final StorageSize unitizedValue = new StorageSize(new Double(
							actValue).doubleValue(), StorageUnit.MBYTE);
					((Result) result).setActualValue(ReportUtil
							.unitizeSize(unitizedValue));
					VerificationUtil.traceAndLog("Node: '" + node
							+ "' unitized value: '"
							+ ((Result) result).getActualValue() + "'");
				}
			} catch (NodeResultsUnavailableException nre) {
				VerificationUtil.traceAndLog("NODERESULTSUNAVAILABLEEXCEPTION: "
						+ ((nre != null) ? nre.getMessage() : ""));
				throw new VerificationException(nre);
			} catch (ResultValuesUnavailableException rve) {
				VerificationUtil.traceAndLog("RESULTVALUESUNAVAILABLEEXCEPTION: "
						+ ((rve != null) ? rve.getMessage() : ""));
				throw new VerificationException(rve);
			}
		}
		((ResultSet) resultSet).uploadResultSet(setupResultSet);
		// The full task trace is built only when trace level 1 is enabled, which avoids the cost
		// otherwise.
		if (Trace.isLevelEnabled(1)) {
			traceTaskResultSet(pt, resultSet);
		}
		return resultSet;
	}

	/**
	 * Checks whether the given source home is suitable for an upgrade to the
	 * given destination version. The version ranges are read from the
	 * prerequisite XML for the destination version. If no range is defined, the
	 * check is not run. This operation is in local mode.
	 * 
	 * @param srcHome
	 *            String this is the Home for which we need to do upgrade
	 *            suitability check.
	 * @param destVersion
	 *            String this is the version to which to upgrade suitability
	 *            check has to be done.
	 * @return VerificationResult this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws InvalidPathException
	 *             if the path is not valid
	 */
	public VerificationResult checkUpgradeSuitability(final String srcHome,
			final String destVersion) throws VerificationException,
			InvalidPathException {
		String xmlFilePath = null;
		HashMap srcHomeVersionMap = new HashMap();

		Assert.assertPath(srcHome);
		Assert.assertVersion(destVersion);

		final String localNode = getLocalNode();
		final String[] nodeList = { localNode };
		// The setup check runs in local mode on the single local node before the prerequisite XML
		// is read.
		final ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(true,
				nodeList);
		// In local mode a failed setup check is returned as the local node's result rather than
		// thrown, so callers must inspect the result status.
		if (!setupResultSet.anySuccess()) {
			try {
				return setupResultSet.getNodeResult(localNode, true);
			} catch (NodeResultsUnavailableException e) {
				throw new VerificationException(e);
			}
		}

		// This is built once and used as the first line of every failure message raised while
		// reading the prerequisite XML.
		final String errMsg = ClusterVerification.s_gMsgBundle.getMessage(
				"1278", true, new String[] { srcHome, destVersion });
		final VerificationType vType = VerificationType.PREREQ_CRS_INST;

		try {

			// The version ranges always come from the CRS installation prerequisite XML for the
			// destination version.
			xmlFilePath = VerificationUtil.getPreReqXmlPath(vType, destVersion);

			// construct a XmlParser object for xmlFile
			final File xmlFile = new File(xmlFilePath);
			final XmlParser xmlParser = new XmlParser(xmlFile);
			// parse the xmlFile
			xmlParser.parse(vType);
			// process CDM object
			final CDMHost cdmHost = xmlParser.getCDMData();
			// A null CDM host means the XML root element was not the expected one.
			if (cdmHost == null) {
				VerificationUtil.traceAndLog("ERROR: Invalid root element");
				String msg = errMsg + ClusterVerification.LSEP
						+ ClusterVerification.s_gMsgBundle.getMessage("10496",
								true, new String[] { xmlFilePath });
				throw new VerificationException(msg);
			}

			final Vector<CDMSystem> cdmSystems = cdmHost.getCDMSystems();
			// Exactly one system element is required. Zero or several both fail, and the actual
			// count goes into the message.
			if (cdmSystems.size() != 1) {
				final String elementSize = Integer.toString(cdmSystems.size());
				final String msg = errMsg
						+ ClusterVerification.LSEP
						+ ClusterVerification.s_gMsgBundle.getMessage("10497",
								true, new String[] { elementSize, xmlFilePath });
				VerificationUtil.traceAndLog(msg);
				throw new VerificationException(msg);
			}

			final CDMSystem cdmSystem = cdmSystems.elementAt(0);
			// This replaces the empty map created at declaration. The map is read only for its
			// RANGE entry below.
			srcHomeVersionMap = cdmSystem.getUpgradeSuitabilityHash();

		} catch (XmlFilePathException xfpe) {
			Trace.out("XmlFilePathException: " + xfpe.getMessage());
			String msg = errMsg + ClusterVerification.LSEP + xfpe.getMessage();
			throw new VerificationException(msg);
		} catch (XmlParserException xpe) {
			Trace.out("XmlParserException : " + xpe.getMessage());
			String msg = errMsg + ClusterVerification.LSEP + xpe.getMessage();
			throw new VerificationException(msg);
		}

		// This is an unchecked cast of the RANGE entry. A missing key or an empty list means no
		// TaskUpgradeSuitability runs, and the returned result then comes only from the setup
		// check uploaded into an empty ResultSet.
		final List<RangeOfValue> srcHomeRangeList = (List) srcHomeVersionMap
				.get(CDMConstraintTypes.RANGE);

		TaskUpgradeSuitability task = null;
		// The default empty ResultSet lets the no-range path still upload the setup results and
		// look up the local node.
		ResultSet resultSet = new ResultSet();
		if (srcHomeRangeList != null && srcHomeRangeList.size() > 0) {
			// only run the task when a version range is defined
			task = new TaskUpgradeSuitability(srcHome, srcHomeRangeList,
					destVersion);
			task.setNodeList(nodeList);

			VerificationUtil.traceAndLog("Checking Upgrade suitability from source "
					+ " home: "
					+ srcHome
					+ " to dest version: "
					+ destVersion);

			try {
				resultSet = (ResultSet) task.verify();
			} catch (SubtasksNotCompleteException e) {
				throw new VerificationException(e);
			}
		}

		resultSet.uploadResultSet(setupResultSet);
		try {
			return resultSet.getNodeResult(localNode, true);
		} catch (NodeResultsUnavailableException nre) {
			throw new VerificationException(nre);
		}
	}

	/**
	 * Checks for the given bugs and returns result set for each bug. If the
	 * framework setup check fails on all nodes, the setup result set is
	 * returned for every bug.
	 * 
	 * @param home
	 *            String this is the CRS_HOME or RAC_HOME
	 * @param nodeList
	 *            list of nodes
	 * @param bugList
	 *            String array values of bug list
	 * @param isRacHome
	 *            boolean true for RAC_HOME and false for CRS_HOME
	 * @return Hashtable with KEY as bug number and values as VerificationResultSet
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws InvalidPathException
	 *             if the path is not valid
	 */
	public Hashtable<String, VerificationResultSet> checkOraclePatches(
			final String home, String[] nodeList, final String[] bugList,
			final boolean isRacHome) throws VerificationException,
			InvalidPathException {
		Assert.assertPath(home);
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		// Duplicate bug numbers each run their own task, but the Hashtable keeps only the last
		// result set for that key.
		Assert.assertBugList(bugList);
		final Hashtable<String, VerificationResultSet> resultHT = new Hashtable<String, VerificationResultSet>();

		final ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(nodeList);

		// When setup fails on every node, every bug maps to the same setup ResultSet instance.
		if (!setupResultSet.anySuccess()) {
			// report chk framework op failed, nothing to do here, return
			// immediately
			for (final String bug : bugList) {
				resultHT.put(bug, setupResultSet);
			}
			return resultHT;
		}

		// Bugs are checked one after another. A SubtasksNotCompleteException on any bug discards
		// the results already gathered for earlier bugs.
		for (final String bug : bugList) {
			TaskOraclePatch task = null;
			task = new TaskOraclePatch(home, bug, isRacHome);
			task.setNodeList(nodeList);
			try {
				final VerificationResultSet rs = task.verify();
				resultHT.put(bug, rs);
			} catch (SubtasksNotCompleteException e) {
				throw new VerificationException(e);
			}
		}
		return resultHT;
	}

	/*
	 * Checks the framework setup on the specified nodes.
	 */
	private VerificationResultSet assertFrameworkSetup(final String[] nodeList)
			throws VerificationException {
		// This default takes the path that calls checkFrameworkSetup(nodeList) directly.
		return assertFrameworkSetup(nodeList, true);
	}

	/*
	 * Checks the framework setup on the specified nodes.
	 */
	private VerificationResultSet assertFrameworkSetup(
			final String[] nodeList, final boolean bCreateNodeManager)
			throws VerificationException {
		ResultSet setupResultSet;

		if (bCreateNodeManager) {
			setupResultSet = (ResultSet) checkFrameworkSetup(nodeList);
		} else {
			boolean isLocalNode = false;
			// The node counts as local only when it is the single entry and matches m_localHost
			// ignoring case. Any longer list is treated as remote.
			if (nodeList.length == 1
					&& ClusterVerification.m_localHost
							.equalsIgnoreCase(nodeList[0])) {
				isLocalNode = true;
			}

			setupResultSet = (ResultSet) checkFrameworkSetup(isLocalNode,
					nodeList, false);
		}

		// Partial success is accepted and returns the setup set. Only a failure on every node
		// throws, with all node errors joined into one message.
		if (!setupResultSet.anySuccess()) {
			Trace.out("All nodes failed framework setup check.");
			final String errMsg = setupResultSet.getAllErrorsStr();
			throw new VerificationException(errMsg);
		}
		return setupResultSet;
	}

	/**
	 * Enum to denote baseline collection type
	 */
	public static enum CollectionType {

		/**
		 * All resources collection
		 */
		ALL(CLSyntax.STR_ALL),
		/**
		 * Database resource collection
		 */
		DATABASE(CLSyntax.STR_DATABASE),
		/**
		 * ASM resource collection
		 */
		ASM(CLSyntax.STR_ASM),
		/**
		 * Cluster wide resource collection
		 */
		CLUSTER(CLSyntax.STR_CLUSTER);

		/**
		 * This holds the CLSyntax token, not the enum name. That token is what gets written to the
		 * BASELINE_COLLECT variable.
		 */
		private String m_cType;

		private CollectionType(final String cType) {
			m_cType = cType;
		}

		/**
		 * Converts the collection type enum to string
		 * 
		 * @return the collection type in string format
		 */
		public String toString() {
			// This returns the CLSyntax token, so renaming a constant does not change the value
			// passed to the baseline tooling.
			return m_cType;
		}
	}

	/**
	 * Compares the given baseline reports and displays the html compare report.
	 * 
	 * @param baselines
	 *            the baseline reports to compare
	 * @param savedir
	 *            The directory where the compare report needs to be created.
	 *            Optional.
	 * @param nodeListArr
	 *            nodes on which the operation is performed
	 * @param reportName
	 *            name of the compare report. Optional.
	 * @return name of the report generated.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if the API is not supported
	 */
	public String compareBaseline(final String baselines,
			final String savedir, final String[] nodeListArr,
			final String reportName) throws VerificationException,
			UnsupportedOperationException {
		// This convenience form always asks for the HTML compare report to be displayed.
		return compareBaseline(baselines, savedir, true, nodeListArr,
				reportName);
	}

	/**
	 * This API compares the baseline reports. The report name is optional.
	 * 
	 * @param baselineReports
	 *            A comma separated string containing two report names, i.e.,
	 *            "BaselineReport1,BaselineReport2".
	 * @param savedir
	 *            The directory where the compare report needs to be created.
	 *            Optional.
	 * @param displayHtml
	 *            <code>true</code> if want the tool to display the
	 *            html compareReport in browser
	 * @param nodeListArr
	 *            nodes on which the operation is performed; see
	 *            {@link ClusterVerification#collectBaseline}.
	 * @param reportName
	 *            name of the compare report. Can be null.
	 * @return name of the report generated.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if the API is not supported
	 */
	public String compareBaseline(final String baselineReports,
			final String savedir, final boolean displayHtml,
			String[] nodeListArr, final String reportName)
			throws VerificationException, UnsupportedOperationException {
		Assert.assertVal(baselineReports);
		nodeListArr = Assert.assertAndConvertNodesToLower(nodeListArr);

		// The report mode is set before any CVU variable is written, the same way collectBaseline
		// does it.
		ReportUtil.setMode(false);
		// Set the compare report names
		setVariableValue(CVUVariableConstants.COMPARE.toString(),
				baselineReports);
		// A null or empty savedir leaves SAVE_DIR unset by this call.
		if (VerificationUtil.isStringGood(savedir)) {
			Trace.out("Setting save dir to " + savedir);
			setVariableValue(CVUVariableConstants.SAVE_DIR.toString(), savedir);
		}

		Trace.out("displayHtml : " + displayHtml);
		// Set the display html value
		setVariableValue(
				CVUVariableConstants.COMPARE_HTML_DISPLAY_SWITCH.toString(),
				Boolean.toString(displayHtml));

		Trace.out("Checking report name " + reportName);
		// A null or empty reportName leaves BASELINE_REPORT_NAME unset by this call.
		if (VerificationUtil.isStringGood(reportName)) {
			setVariableValue(CVUVariableConstants.BASELINE_REPORT_NAME
					.toString(), reportName);
		}

		BaselineComponent comp = null;
		try {
			Trace.out("Obtaining BaselineComponent");
			// The final true selects compare mode. collectBaseline builds the same component with
			// false.
			comp = new BaselineComponent(VerificationType.COMPONENT_BASELINE,
					nodeListArr, true);
			Trace.out("Executing baseline compare");
			comp.compareBaselines();
			// The name is read back from the variable rather than taken from reportName, so it is
			// the value held after compareBaselines() ran.
			return CVUVariables
					.getValue(CVUVariableConstants.BASELINE_REPORT_NAME
							.toString());
		} catch (ComponentInitException e) {
			Trace.out("Exception %s : %s", new Object[] { e.getClass(),
					e.getMessage() });
			throw new VerificationException(e);
		}
	}

	/**
	 * This API collects baseline information into a baseline report.
	 * 
	 * @param nodeListArr
	 *            nodes for which the baseline information is to be collected
	 * @param ctype
	 *            specifies the resource types for which collection is to be
	 *            performed. <br>
	 *            <li>( {@link CollectionType#CLUSTER} ) for collecting cluster
	 *            wide information.
	 * 
	 * <li>( {@link CollectionType#ASM} ) for collecting information on ASM
	 * resources.
	 * 
	 * <li>( {@link CollectionType#DATABASE} ) for collecting information on
	 * database resources.
	 * 
	 * <li>( {@link CollectionType#ALL} ) for collecting data on all resources
	 * 
	 * @param savedir
	 *            provide the name of the directory where the report must be
	 *            saved. Optional.
	 * @param reportName
	 *            report name can be passed to the tool so that the report gets
	 *            saved in that name
	 * @return <code>true</code> if the collection was successful;
	 *         <code>false</code> otherwise.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if the API is not supported
	 */
	public boolean collectBaseline(final String[] nodeListArr,
			final CollectionType ctype, final String savedir,
			final String reportName) throws VerificationException,
			UnsupportedOperationException {
		// Unlike compareBaseline, the node list is neither validated nor lower-cased here. ctype
		// must not be null, because toString() is called on it.
		ReportUtil.setMode(false);
		// Set the collect to the input collection type
		setVariableValue(CVUVariableConstants.BASELINE_COLLECT.toString(),
				ctype.toString());

		Trace.out("Checking save dir to " + savedir);
		if (VerificationUtil.isStringGood(savedir)) {
			Trace.out("Setting save dir to " + savedir);
			setVariableValue(CVUVariableConstants.SAVE_DIR.toString(), savedir);
		}

		Trace.out("Checking report name " + reportName);
		if (VerificationUtil.isStringGood(reportName)) {
			setVariableValue(CVUVariableConstants.BASELINE_REPORT_NAME
					.toString(), reportName);
		}

		BaselineComponent comp = null;
		try {
			Trace.out("Obtaining BaselineComponent");
			comp = new BaselineComponent(VerificationType.COMPONENT_BASELINE,
					nodeListArr, false);
			Trace.out("Executing baseline collection");
			// The collection outcome is returned as a boolean, and only a component init failure
			// throws.
			return comp.verify();
		} catch (ComponentInitException e) {
			Trace.out("Exception %s : %s", new Object[] { e.getClass(),
					e.getMessage() });
			throw new VerificationException(e);
		}
	}

	/**
	 * This API can be used to get baseline information from an existing
	 * baseline report.
	 * 
	 * @param nodeList
	 *            list of nodes for which information is read
	 * @param reportPath
	 *            Full path of the report name
	 * @param isPartial
	 *            this attribute gets the partial baseline information
	 * @return the baseline information arranged as
	 *         &lt;CollectionGroup, Map&lt;NodeName, List&lt;
	 *         CollectionElement&gt;&gt;&gt;.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws InvalidPathException
	 *             raised if the baseline report path is not valid
	 */
	public HashMap<CollectionGroup, HashMap<String, List<CollectionElement>>> getBaselineInfo(
			final List<String> nodeList, final String reportPath,
			final boolean isPartial) throws VerificationException,
			InvalidPathException {
		// This delegates with a null group list.
		return getBaselineInfo(nodeList, reportPath, null, isPartial);
	}

	/**
	 * This API can be used to get baseline information from an existing
	 * baseline report.
	 * 
	 * @param nodeList
	 *            list of nodes for which information is read
	 * @param reportPath
	 *            Full path of the report name
	 * @param typeList
	 *            The collection groups for which the info is required.
	 * @param isPartial
	 *            this attribute gets the partial baseline information
	 * @return the baseline information arranged as
	 *         &lt;CollectionGroup, Map&lt;NodeName, List&lt;
	 *         CollectionElement&gt;&gt;&gt;.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws InvalidPathException
	 *             raised if the baseline report path is not valid
	 */
	public HashMap<CollectionGroup, HashMap<String, List<CollectionElement>>> getBaselineInfo(
			final List<String> nodeList, final String reportPath,
			final List<CollectionGroup> typeList, final boolean isPartial)
			throws VerificationException, InvalidPathException {
		// Only the report path is validated here. nodeList is passed to the report reader as
		// given.
		Assert.assertPath(reportPath);

		try {
			final BaselineReportGenerator generator = new BaselineReportGenerator(
					reportPath);
			return generator.readCollection(nodeList, typeList, isPartial);
		} catch (XmlReportToolException xe) {
			Trace.out("Operation to get baseline info failed with an exception."
					+ xe.getMessage());
			throw new VerificationException(xe);
		}
	}

}
