package oracle.cluster.verification;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import oracle.cluster.verification.fixup.CVUFixup;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.param.InvalidCommandlineException;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.ResponseConfigResolver;
import oracle.ops.verification.framework.param.VariableFileResolverException;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.InvalidEnvironmentException;
import oracle.ops.verification.framework.util.NodeListUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

// Entry points that build prerequisite task lists for cluster, database,
// single-instance and application installs.
public class ClusterVerification {

	private static ParamManager m_pm = null;
	private static ClusterVerification s_clusterVerification = null;
	private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
	private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
	private static MessageBundle s_hMsgBundle = VerificationUtil.getMessageBundle("Prvh");
	private static MessageBundle s_nMsgBundle = VerificationUtil.getMessageBundle("Prkn");
	
	private static String LSEP = System.getProperty("line.separator");
	
	private static String m_localHost = null;
	
	private CVUFixup m_fixUpDriver = null;
	private Hashtable<FixupAction, Collection<String>> m_fixupActivatnActns = new Hashtable<FixupAction,Collection<String>>();
	private static String CRSHOME = "ORA_CRS_HOME";
    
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

}
