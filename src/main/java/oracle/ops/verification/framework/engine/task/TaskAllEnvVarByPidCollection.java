/*
 * Collects the environment variables of the CRSD process on each node. It first gets the CRSD
 * process id per node, then runs the CVU remote-exec command as root with -getallenvvarbypid and
 * that id. The output is parsed into name/value pairs, and each pair becomes a collection element
 * for the node. If the pid collection is not fully successful, the whole node list gets 3 with the
 * pid errors and nothing more is run; otherwise failures are recorded per node. performTask
 * returns true on every path, so outcomes are read only from m_resultSet.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.cluster.verification.CollectionResult;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.CollectionValueUnavailableException;
import oracle.cluster.verification.NodeResultStatus;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.CollectionGroup;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.framework.util.sOSCollectionsCommandHandler;

public class TaskAllEnvVarByPidCollection extends Task {
	
	/**
	 * Passed to the remote-exec command ahead of the process id to select the environment-by-pid
	 * collection.
	 */
	private static String ARG_RUNEXE = "-getallenvvarbypid";
	
	public TaskAllEnvVarByPidCollection(VerificationTaskContext ctx) {
		super(ctx);
	}

	@Override
	protected void init() {
	}

	@Override
	protected boolean isTaskApplicable() throws VerificationException {
		// In a CVU test environment the task applies only when root execution is configured;
		// elsewhere it always applies.
		if(VerificationUtil.isCVUTestEnv())
			return RootAutomationUtility.isRootExecutionConfigured();
		//the CRS version is not checked here
		return true;	
	}

	@Override
	protected boolean performTask() {
		Trace.out("ENTRY");
		
		//collect the CRSD process id on each node
        CollectionResultSet<String> colRes = ClusterwareUtil.getCRSDProcessID(m_nodeList);
        
        if(colRes.getOverallStatus() != OverallStatus.SUCCESSFUL){
        	m_resultSet.addResult(m_nodeList, 3);
        	for(VerificationError error : colRes.getErrors()){
        		m_resultSet.addErrorDescription((ErrorDescription) error);
        	}
        	return true;
        }
        
        GlobalExecution globalExec = new GlobalExecution();
        
         HashMap<String, CollectionResult<String>> nodeResults = colRes.getNodeCollectionResults();
		 // The command path is built once from the CVU subdirectory and reused for every node.
		 String exectaskCommand = VerificationUtil.getCVUSubDirPath()+ VerificationUtil.FSEP + VerificationUtil.getCmd4RemExec();
        for(String node :nodeResults.keySet()){
        	CollectionResult<String> result = nodeResults.get(node);
       		// The pid collection status is recorded first; on success it is set again to 1 before
       		// the root run.
       		m_resultSet.addResult(node, result.getNodeResultStatus().getResultStatus());
        	if(result.getNodeResultStatus() == NodeResultStatus.SUCCESSFUL){
        		try{
        			m_resultSet.addResult(node, 1);
	        		String pid = result.getCollectedValue();
	        		ResultSet getEnvRS = new ResultSet();
	        		// Each iteration sends this node's pid to the whole node list, but only this
	        		// node's result is read from getEnvRS.
	        		globalExec.runGenericCmdAsRoot(m_nodeList, exectaskCommand, null, 
	    					new String[]{ARG_RUNEXE,pid}, m_rootCreds, m_defaultTimeout, getEnvRS);
	        		
	        		// The first entry of the node's result info is taken as the whole command
	        		// output for parsing.
	        		String output = (String) getEnvRS.getResult(node).getResultInfoSet().get(0);
	            	CollectionResult<Hashtable<String,String>> colResult = sOSCollectionsCommandHandler.parseAllEnvironmentVariablesByPid(node, output);
	
	        		if (colResult.getNodeResultStatus() == NodeResultStatus.SUCCESSFUL){
	                	try {
	            			for (String paramName : colResult.getCollectedValue().keySet()) {
	            				// Each variable name serves as both the element name and its
	            				// label, with the parsed value attached.
	            				CollectionElement ce = new CollectionElement(paramName, colResult.getCollectedValue().get(paramName), null, null,paramName, 1);
	            				m_resultSet.addCollectionElement(node, ce);
	            			}
	            		} catch (CollectionValueUnavailableException e1) { 
	            			m_resultSet.addResult(node, 3);
	            			m_resultSet.addErrorDescription(node, new ErrorDescription(e1.getMessage()));
	            		}
	        		}else{
	        			// Parse failures record the parse result status and attach its errors.
	        			m_resultSet.addResult(node, colResult.getNodeResultStatus().getResultStatus());
	        			for(VerificationError error : colResult.getErrors()){
	                		m_resultSet.addErrorDescription(node, (ErrorDescription) error);
	                	}
	                }
        		} catch (CollectionValueUnavailableException e) {
	                m_resultSet.addResult(node, 3);
	                m_resultSet.addErrorDescription(node, new ErrorDescription(e.getMessage()));
	            }catch(RootAutomationNotConfiguredException ne){
	            	m_resultSet.addResult(node, 3);
	                m_resultSet.addErrorDescription(node, new ErrorDescription(ne.getMessage()));
	            }
        	}else{
        		// A node whose pid collection failed gets every error from the overall set
        		// attached to it, with its status set again for each error.
        		for(VerificationError error : colRes.getErrors()){
        			m_resultSet.addResult(node, result.getNodeResultStatus().getResultStatus());
            		m_resultSet.addErrorDescription(node, (ErrorDescription) error);
            	}
        	}
        }
        return true;
	}

	
	/**
	 * Reports this collection under the CRSD environment variables group.
	 */
	public CollectionGroup getCollectionGroup() {
        return CollectionGroup.ENVIRONMENT_VARIABLES_FOR_CRSD;
	}
	public String getDefaultElementName() {
		return s_gMsgBundle.getMessage("13114", false);
	}

	public String getDefaultDescription() {
		return s_gMsgBundle.getMessage("13115", false);
	}
}
