/*
 * Runs cluster verification checks and operations across a set of nodes and collects one result
 * per node. Most public methods follow one path: build one command object per node, pass the whole
 * array to a new GlobalHandler in a single submit call, write each node's trace lines through
 * dumpTraceInfo, and return true only when submit returned true and the caller's ResultSet reports
 * an overall status of 1. A few methods add more steps. Some split work into batches or rounds,
 * some feed one stage's output into a second stage, and some reach the local node through a remote
 * shell. getUniqueID searches recursively for IDs that are free on every node. Results accumulate
 * in the ResultSet the caller passes in, and IDs chosen by getUniqueID are also recorded in
 * FixupSessionData.
 */
package oracle.ops.verification.framework.global;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.cluster.remote.NodeProgressListener;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.fixup.FixupSessionData;
import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.CheckASMStampCommand;
import oracle.ops.verification.framework.command.CheckArchitectureCommand;
import oracle.ops.verification.framework.command.CheckAvailMemoryCommand;
import oracle.ops.verification.framework.command.CheckCRShealthCommand;
import oracle.ops.verification.framework.command.CheckDaemonAliveCommand;
import oracle.ops.verification.framework.command.CheckDirStructure;
import oracle.ops.verification.framework.command.CheckDiskAFDCapableCommand;
import oracle.ops.verification.framework.command.CheckFileCommand;
import oracle.ops.verification.framework.command.CheckFileInSysPathCommand;
import oracle.ops.verification.framework.command.CheckFileLinkCommand;
import oracle.ops.verification.framework.command.CheckGroupCommand;
import oracle.ops.verification.framework.command.CheckHostnameLengthCommand;
import oracle.ops.verification.framework.command.CheckHostsFileCommand;
import oracle.ops.verification.framework.command.CheckIsLocalOnlyCommand;
import oracle.ops.verification.framework.command.CheckKernelParamCommand;
import oracle.ops.verification.framework.command.CheckKernelVerCommand;
import oracle.ops.verification.framework.command.CheckMemoryCommand;
import oracle.ops.verification.framework.command.CheckMultUIDCommand;
import oracle.ops.verification.framework.command.CheckOCRIntegrityCommand;
import oracle.ops.verification.framework.command.CheckOCRLocationCommand;
import oracle.ops.verification.framework.command.CheckOSPatchCommand;
import oracle.ops.verification.framework.command.CheckOSVerCommand;
import oracle.ops.verification.framework.command.CheckPackageCommand;
import oracle.ops.verification.framework.command.CheckPortCommand;
import oracle.ops.verification.framework.command.CheckProcessAliveCommand;
import oracle.ops.verification.framework.command.CheckRootGidConsistencyCommand;
import oracle.ops.verification.framework.command.CheckRunlevelCommand;
import oracle.ops.verification.framework.command.CheckSameTimeZoneCommand;
import oracle.ops.verification.framework.command.CheckSwapSpaceCommand;
import oracle.ops.verification.framework.command.CheckUserCommand;
import oracle.ops.verification.framework.command.CheckUserEquivCommand;
import oracle.ops.verification.framework.command.CheckUserEquivRemoteCommand;
import oracle.ops.verification.framework.command.CheckUserMaskCommand;
import oracle.ops.verification.framework.command.CheckUsrInGrpCommand;
import oracle.ops.verification.framework.command.CopyFileCommand;
import oracle.ops.verification.framework.command.DeleteFileCommand;
import oracle.ops.verification.framework.command.GetBugSymbolCommand;
import oracle.ops.verification.framework.command.GetCVUSubDirectoryInfoCommand;
import oracle.ops.verification.framework.command.GetCurrentTimeCommand;
import oracle.ops.verification.framework.command.GetDirSizeCommand;
import oracle.ops.verification.framework.command.GetExectaskVerCommand;
import oracle.ops.verification.framework.command.GetFileInfoCommand;
import oracle.ops.verification.framework.command.GetFileVerCommand;
import oracle.ops.verification.framework.command.GetKernelParamCommand;
import oracle.ops.verification.framework.command.GetKernelVerCommand;
import oracle.ops.verification.framework.command.GetLoginShellCommand;
import oracle.ops.verification.framework.command.GetLongestValidPathCommand;
import oracle.ops.verification.framework.command.GetNumProcessorCommand;
import oracle.ops.verification.framework.command.GetPackageCommand;
import oracle.ops.verification.framework.command.GetRLimitCommand;
import oracle.ops.verification.framework.command.GetRegKeyCommand;
import oracle.ops.verification.framework.command.GetServiceConfigCommand;
import oracle.ops.verification.framework.command.GetSpaceAvailCommand;
import oracle.ops.verification.framework.command.GetSpaceCommand;
import oracle.ops.verification.framework.command.GetSysParamCommand;
import oracle.ops.verification.framework.command.GetUniqueIDCommand;
import oracle.ops.verification.framework.command.ResolveIPCommand;
import oracle.ops.verification.framework.command.RunExeCommand;
import oracle.ops.verification.framework.command.RunGenericCommand;
import oracle.ops.verification.framework.command.RunGenericRootCommand;
import oracle.ops.verification.framework.command.RunKillProcCommand;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.config.PackageConstraint;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CommandsUtil;
import oracle.ops.verification.framework.util.CustomCommandsUtil;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootUserCredentials;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Holds only static constants, and every method builds its own GlobalHandler. So nothing from one
 * call affects the next, apart from what the caller keeps in the ResultSet it passes in and the
 * IDs that getUniqueID records in FixupSessionData.
 */
public class GlobalExecution {
    
    /**
     * Line separator of the running JVM; checkUserMaskOnLocalNode uses it to split the umask
     * command's output into lines before the command filters them.
     */
    private static final String LSEP = System.getProperty("line.separator");
    /**
     * Message bundle for the Prvf prefix; checkDaemonConfigured takes message 7565 with its cause
     * and action from here.
     */
    private static MessageBundle s_msgBundle =
        VerificationUtil.getMessageBundle("Prvf");
    /**
     * Message bundle for the Prvg prefix, the source of messages 12805 and 12806 that
     * checkDiskAFDCapable reports.
     */
    private static MessageBundle s_gMsgBundle =
        VerificationUtil.getMessageBundle("Prvg");

	/**
	 * Runs one GetSpaceCommand per node, each with the same location. Unlike the shared
	 * dumpTraceInfo path, per-node trace lines are written only when submit returned true. The
	 * return value still also requires the result set's overall status to be 1.
	 */
	public boolean getFreeSpace(String nodes[], String location, ResultSet resultSet) {
	    
		int nodeCount = nodes.length;
		Command cmdArray[] = new Command[nodeCount];
		
		for(int i=0; i<nodeCount; i++) { cmdArray[i] = new GetSpaceCommand(nodes[i],location); }
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
		
        if(cmdResult)
		{
			Enumeration[] e = new Enumeration[1];
			e[0] = resultSet.getResultTable().keys();

			while(e[0].hasMoreElements())
			{
				String node = (String)e[0].nextElement();
				Trace.out("--------- Execution Trace for GetSpaceCommand from node: " + node + " ------------");

				Result result = (Result)resultSet.getResultTable().get(node);
				Vector traceSet = result.getTraceInfoSet();
				for(Enumeration t=traceSet.elements(); t.hasMoreElements();)
					Trace.out((String)t.nextElement());
			}

		}
							  
		
        return cmdResult && 1 == resultSet.getStatus();
	}
	
	/**
	 * Passes override false, so every remote node gets the one-argument CheckUserEquivCommand, and
	 * the xwinCheck value true given here is never handed on.
	 */
	public boolean checkUserEquiv(String nodes[], ResultSet resultSet)
	{
		return checkUserEquiv(nodes, false, true, resultSet);
	}
	/**
	 * Checks user equivalence only toward nodes that are not the local one. Local nodes are marked
	 * status 1 directly without running anything, so cmdArray is sized by the count of non-local
	 * nodes; for nodes {L, a, b} with L local it holds two commands. When
	 * overrideXWinCheckConfigSettings is false, xwinCheck is ignored and each command uses its own
	 * default. After submission, every entry in the result table is rewritten to either 1 or 3, so
	 * callers see only those two values for this check.
	 */
	public boolean checkUserEquiv(String nodes[], boolean overrideXWinCheckConfigSettings,
			boolean xwinCheck, ResultSet resultSet)
	{
		int i = 0, nodeCount = nodes.length, cmdCount = 0, cmdIndex = 0;
		// This counting pass must use the same isLocalNode test as the fill loop below; otherwise
		// cmdIndex would not match the array's length.
		for(i=0; i<nodeCount; i++) if(!VerificationUtil.isLocalNode(nodes[i]))cmdCount++;
		
		Command cmdArray[] = new Command[cmdCount];
		
		for(i=0; i<nodeCount; i++) 
		{
			if(VerificationUtil.isLocalNode(nodes[i]))
                resultSet.addResult(nodes[i], 1);
			else
			{	if(overrideXWinCheckConfigSettings)
					cmdArray[cmdIndex] = new CheckUserEquivCommand(nodes[i], xwinCheck);
				else cmdArray[cmdIndex] = new CheckUserEquivCommand(nodes[i]);
                cmdIndex++;
			}
        }
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
		// Traces are written for every node in the table, including local nodes that were marked 1
		// without a command.
		Enumeration[] e = new Enumeration[1];
		e[0] = resultSet.getResultTable().keys();
		
		while(e[0].hasMoreElements())
		{
			String node = (String)e[0].nextElement();
			Trace.out("--------- Execution Trace for CheckUserEquivCommand from node: " + node + " ------------");

			Result result = (Result)resultSet.getResultTable().get(node);
			Vector traceSet = result.getTraceInfoSet();
			for(Enumeration t=traceSet.elements(); t.hasMoreElements();)
				Trace.out((String)t.nextElement());
		}
        
        // Normalization pass over the whole table: status 1 stays 1, and any other status a
        // command produced is replaced by 3, with a trace line for either case.
        Hashtable t = resultSet.getResultTable();
		e[0] = t.keys();
		
		while(e[0].hasMoreElements())
		{
			String node = (String)e[0].nextElement();
			Result result = (Result)t.get(node);
            
            if(result.getStatus() == 1)
            {
                Trace.out("User Equivalence exists on node: " + node);
                resultSet.addResult(node, 1);
            }
			else
            {
                Trace.out("User Equivalence doesn't exist on node: " + node);
                resultSet.addResult(node, 3);
            }
			
		}
        
        return cmdResult && 1 == resultSet.getStatus();
	}
    /** Checks if remote and local user has equivalence for all the nodes.
     */
	public boolean checkRemoteUserEquiv(String nodes[], String usedRemoteShellCommand, ResultSet resultSet)
    {
        // Each remote node is asked to check equivalence toward every other listed node, including
        // the local one. For nodes {L, a, b} with L local, L is marked 1, a checks "L,b", and b
        // checks "L,a". cmdCount drops by one when a local node is present, because the fill loop
        // queues no command for it.
        int nodeCount = nodes.length, cmdCount = nodes.length, i=0, j=0, cmdIndex = 0;
		boolean isLocalNodeFound = false;
		for(i = 0; i< nodeCount; i++)
		{
			if(VerificationUtil.isLocalNode(nodes[i]))
			{	isLocalNodeFound = true; break;}
		}
		if(isLocalNodeFound)
			cmdCount--;
        Command cmdArray[] = new Command[cmdCount];
		
		for(i=0; i<nodeCount; i++)
		{
			if(VerificationUtil.isLocalNode(nodes[i]))
                resultSet.addResult(nodes[i], 1);
			else
			{
                // The target list is a comma-separated string with no leading or trailing comma;
                // isFirst decides whether a separator goes before the next name.
                StringBuilder nodeSB = new StringBuilder();
                boolean isFirst = true;
                for(j=0; j<nodeCount; j++) 
                    if(i != j)
                    {   
                        if(!isFirst) nodeSB.append(",");
                        else        isFirst = false;
                        nodeSB.append(nodes[j]);
                    }
                cmdArray[cmdIndex] = new CheckUserEquivRemoteCommand(nodes[i], nodeSB.toString(), usedRemoteShellCommand);
                cmdIndex++;
			}
        }
		boolean cmdResult = true;
		// Commands are submitted in batches of the configured remote SSH batch size. Each batch
		// goes into its own ResultSet, whose data is then merged into resultSet. With 5 commands
		// and a batch size of 2, batchCount is 3 and remainingCmds is 1, so the batches take
		// commands 0–1, 2–3 and then 4. cmdResult is the AND of every batch's submit result, so
		// one failing batch makes it false.
		int batchSize = VerificationUtil.getRemoteSSHBatchSize();
		int batchCount = cmdArray.length/batchSize + 1;
		int remainingCmds = cmdArray.length % batchSize; 
		Command[] tempCmdArr;
		for(i=0;i<batchCount; i++)
		{
			int copySize = batchSize;
			if(i+1 != batchCount)
				tempCmdArr = new Command[batchSize];
			else
			{
				copySize = remainingCmds;
				tempCmdArr = new Command[remainingCmds];
			}
			// The copy offset is batchSize*i, so the batches take consecutive slices of cmdArray
			// in the order the fill loop created them.
			System.arraycopy(cmdArray, batchSize*i, tempCmdArr, 0, copySize);
			ResultSet tempRS = new ResultSet();
			cmdResult &= new GlobalHandler().submit(tempCmdArr, 0, tempRS);
			resultSet.addResultSetData(tempRS);
		}
		
		// Per-node trace lines are written only when every batch submitted successfully.
		if(cmdResult)
		{
			Enumeration[] e = new Enumeration[1];
			e[0] = resultSet.getResultTable().keys();
		
			while(e[0].hasMoreElements())
			{
				String node = (String)e[0].nextElement();
				Trace.out("------ exec trace for CheckUserEquivRemoteCommand from node: " + node + " --------");
                
				Result result = (Result)resultSet.getResultTable().get(node);
				Vector traceSet = result.getTraceInfoSet();
				for(Enumeration t=traceSet.elements(); t.hasMoreElements();)
					Trace.out((String)t.nextElement());
			}
		}
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * One CheckOCRIntegrityCommand per node, all submitted together; each node's outcome lands in
     * resultSet under its node name.
     */
    public boolean checkOCRIntegrity(String nodes[], ResultSet resultSet)
    {
        Trace.out("GlobalExecution: inside checkOCRIntegrity...");
        
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckOCRIntegrityCommand(nodes[i]);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("checkOCRIntegrity", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }
    
	// Overloaded for check ocr integrity as root  
	public boolean checkOCRIntegrity(String nodes[], RootUserCredentials rootCreds, int timeout,ResultSet resultSet)
				throws RootAutomationNotConfiguredException
	{
		// The root variant uses one command object that takes the whole node list, the
		// credentials, the timeout and resultSet, and runs it through runCmdAsRoot. It does not
		// build per-node commands or use GlobalHandler. RootAutomationNotConfiguredException is
		// declared so it reaches the caller unhandled.
		Trace.out("GlobalExecution: inside checkOCRIntegrity as root...");
		
		CheckOCRIntegrityCommand ocrIntegrityCmd =
				new CheckOCRIntegrityCommand(nodes, rootCreds, timeout, resultSet);
		boolean cmdResult = ocrIntegrityCmd.runCmdAsRoot();
		dumpTraceInfo("checkOCRIntegrity", resultSet);
		return cmdResult && 1 == resultSet.getStatus();
	}

    /**
     * Each node checks the OCR location through its own CheckOCRLocationCommand; the outcome is
     * judged by the submit flag and the overall status.
     */
    public boolean checkOCRLocation(String nodes[], ResultSet resultSet)
    {
        Trace.out("GlobalExecution: inside checkOCRLocation...");
        
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckOCRLocationCommand(nodes[i]);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("checkOCRLocation", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * Runs CheckIsLocalOnlyCommand on every node in one submission and writes its traces under the
     * checkIsLocalOnly label.
     */
    public boolean checkIsLocalOnly(String nodes[], ResultSet resultSet) {
        Trace.out("GlobalExecution: inside checkIsLocalOnly...");

        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for (int i = 0; i < nodeCount; i++) cmdArray[i] = new CheckIsLocalOnlyCommand(nodes[i]);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkIsLocalOnly", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * The same uid is passed unchanged to every node's command; the entry trace is written at
     * level 2.
     */
    public boolean checkMultipleUID(String nodes[], String uid, ResultSet resultSet) {
        
        Trace.out( 2, "GlobalExecution: inside checkMultipleUID...");
        
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckMultUIDCommand(nodes[i], uid);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("checkMultipleUID", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * Checks if the disks are AFD capable on the specified nodes at the same time
     * so that command execution is spread across nodes.
     *
     * @param nodeWiseDiskList Table containing the node as key and the list of
     * disks to be verified on the relevant node.
     * @return {@code ResultSet}.
     */
    public ResultSet checkDiskAFDCapable( Hashtable<String, List<String>> nodeWiseDiskList )
    {
        // Works in three stages. First, one command per disk is grouped by node. Second, those
        // lists are cut into rounds holding at most one command per node. Third, each round is
        // submitted on its own and its outcome is folded into a fresh ResultSet, which is
        // returned. One command per node per round matters because results come back in a table
        // keyed by node name, so two commands for the same node in one round would share one
        // entry.
        Trace.out(2, "GlobalExecution: inside checkDiskAFDCapable...");
        
        ResultSet resultSet = new ResultSet();
        //To contain commands in a nodewise manner.
        Hashtable<String, List<Command>> nodewiseDiskCmdTable =
                new Hashtable<>();
        // A node whose disk list is empty gets no entry in nodewiseDiskCmdTable and therefore no
        // commands.
        for( String node : nodeWiseDiskList.keySet() ){
            for( String diskPath : nodeWiseDiskList.get(node) ){
                CheckDiskAFDCapableCommand nodeDiskCmd =
                        new CheckDiskAFDCapableCommand(node, diskPath);
                if( nodewiseDiskCmdTable.containsKey(node) ){
                    nodewiseDiskCmdTable.get(node).add(nodeDiskCmd);
                }
                else{
                    List<Command> nodeDiskCmdList = new ArrayList<>();
                    nodeDiskCmdList.add(nodeDiskCmd);
                    nodewiseDiskCmdTable.put(node, nodeDiskCmdList);
                }        
            }
        }
        //This loop creates execution batches spread across nodes so that a 
        //node executes command in parallel.
        int diskCmdCnt = 0;
        // Round k takes the k-th command of every node that has more than k commands. If node A
        // holds disks a1, a2, a3 and node B holds b1, the rounds are [a1, b1], [a2], [a3], and the
        // loop ends on the first empty round, at k = 3. Node order within a round follows
        // Hashtable key order.
        List<List<Command>> iterationList = new ArrayList<>();
        while(true){
            List<Command> cmdList = new ArrayList<>();
            for(String node : nodewiseDiskCmdTable.keySet() ){
                if( nodewiseDiskCmdTable.get(node).size() > diskCmdCnt ){
                    cmdList.add(nodewiseDiskCmdTable.get(node).get(diskCmdCnt));
                }
            }
            if(cmdList.isEmpty())
                break;
            iterationList.add(cmdList);
            diskCmdCnt++;
        }
        //For each iteration collect the command execution results and then
        //merge the result in the result set related to this method.
        Iterator<List<Command>> cmdListIter = iterationList.iterator();
        while( cmdListIter.hasNext() ){
            ResultSet iterationResSet = new ResultSet();
            List<Command> cmdList = cmdListIter.next();
            Command[] commandArray = cmdList.toArray(new Command[0]);
            // The submit return value is not used; each command's outcome is read back from the
            // round's result table instead.
            new GlobalHandler().submit( commandArray, 0,
                    iterationResSet);
            dumpTraceInfo("checkDiskAFDCapable", iterationResSet);
            
            Hashtable<String,String> operationFailedNodeDiskTable =
                    new Hashtable<>();
            //Process the results.
            Hashtable ht = iterationResSet.getResultTable();
            // Only CheckDiskAFDCapableCommand objects are placed into rounds, which is why the
            // cast below holds.
            for( Command cmd : commandArray ){
                String node = cmd.getNode();
                String nodeDiskPath = 
                        ((CheckDiskAFDCapableCommand) cmd).getDiskPath();
                // Looking up by node name yields this command's result because the round carries
                // at most one command per node.
                Result afdResult = (Result) ht.get(node);
                if( afdResult.getStatus() == 1 ){
                    Trace.out("The disk (" + nodeDiskPath +
                            ") was found AFD capable on node " + node);
                }
                else if( afdResult.getStatus() == 3 ) {
                    Trace.out("The disk (" + nodeDiskPath +
                            ") was NOT found AFD capable on node " + node);
                    iterationResSet.addErrorDescription( node,
                        new ErrorDescription( s_gMsgBundle.getMessage(
                                "12805", true, new String[]{ nodeDiskPath,
                                    node } ) ) );
                }
                else {
                    Trace.out("Failed to determine if the disk (" + nodeDiskPath +
                            ") is AFD capable on node " + node);
                    operationFailedNodeDiskTable.put(node, nodeDiskPath);
                }
            }
            // All undetermined disks of the round are reported together in one message 12806. It
            // carries the disk paths and the node names, each list joined into a single string,
            // and is added to the round's result set rather than to a particular node.
            if(!operationFailedNodeDiskTable.isEmpty() ){
                iterationResSet.addErrorDescription(
                        new ErrorDescription( s_gMsgBundle.getMessage(
                            "12806",
                            true, new String[] {
                                    VerificationUtil.strCollection2String(
                                            operationFailedNodeDiskTable.values()),
                                    VerificationUtil.strCollection2String(
                                operationFailedNodeDiskTable.keySet() ) } ) ) );
            }
            //Merge the result into a generic resultset.
            resultSet.uploadResultSet(iterationResSet);
        }
        // Unlike most methods here, this one creates the result set itself and returns it instead
        // of a boolean, so callers must inspect its statuses.
        return resultSet;
    }
    
    /**
     * Takes each node's configuration file path from cfgFilePaths, keyed by node name. A node
     * without an entry gets a null path passed to its command.
     */
    public boolean timeZoneConsistency(String nodes[], ResultSet resultSet, Hashtable cfgFilePaths)
    {
        Trace.out( 2, "GlobalExecution: inside timeZoneConsistency...");
        
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckSameTimeZoneCommand(nodes[i], 
                                                       (String)cfgFilePaths.get(nodes[i]));
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("sameTimeZone", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    // overloaded timezoneconsistencyfunction
    public boolean timeZoneConsistency(String nodes[], ResultSet resultSet)
    {
        // Same flow as the overload above, but the commands get no configuration file path.
        Trace.out( 2, "GlobalExecution: inside timeZoneConsistency...");
        
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckSameTimeZoneCommand(nodes[i]);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("sameTimeZone", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * One CheckCRShealthCommand per node in a single submission; per-node traces are written under
     * the checkCRShealth label.
     */
    public boolean checkCRShealth(String nodes[], ResultSet resultSet)
    {
        Trace.out("GlobalExecution: inside checkCRShealth...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckCRShealthCommand(nodes[i]);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("checkCRShealth", resultSet);
            
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * Every node checks the same userName; each node's outcome stays in resultSet.
     */
    public boolean checkUser(String nodes[], String userName, ResultSet resultSet)
    {
        Trace.out("GlobalExecution: inside checkUser...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckUserCommand(nodes[i], userName);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("checkUser", resultSet);
            
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    
    /**
     * Every node checks the same groupName through CheckGroupCommand.
     */
    public boolean checkGroup(String nodes[], String groupName, ResultSet resultSet)
    {
        Trace.out("GlobalExecution: inside checkGroup...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckGroupCommand(nodes[i], groupName);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkGroup", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * Runs CheckHostsFileCommand on every node; the command takes only the node name.
     */
    public boolean checkHostsFile(String nodes[], ResultSet resultSet)
    {
        Trace.out("GlobalExecution: inside checkHostsFile...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckHostsFileCommand(nodes[i]);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("checkHostsFile", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * Every node resolves the same hostNameStr, so the per-node results can be compared across the
     * cluster.
     */
    public boolean resolveIP(String nodes[], String hostNameStr, ResultSet resultSet)
    {
        Trace.out("GlobalExecution: inside resolveIP...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new ResolveIPCommand(nodes[i], hostNameStr);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("resolveIP", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * Delegates with useEtcGroup set to false.
     */
    public boolean checkUsrInGrp(String nodes[], String userName, String groupName, int chkprim, ResultSet resultSet) 
    {
        return checkUsrInGrp(nodes, userName, groupName, chkprim, false, resultSet);
    }
    /**
     * When useEtcGroup is false, the four-argument constructor is used; when it is true, the flag
     * is passed on through the five-argument constructor.
     */
    public boolean checkUsrInGrp(String nodes[], String userName, String groupName, int chkprim, boolean useEtcGroup, ResultSet resultSet) 
    {
        Trace.out("GlobalExecution: inside checkUsrInGrp...");
        
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
		{
			if(useEtcGroup)
				cmdArray[i] = new CheckUsrInGrpCommand(nodes[i], userName, groupName, chkprim, useEtcGroup);
			else
				cmdArray[i] = new CheckUsrInGrpCommand(nodes[i], userName, groupName, chkprim);
		}
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("checkUsrInGrp", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }

	/**
	 * Builds CheckUsrInGrpCommand for every node with an empty group name, chkprim 3 and the
	 * six-argument constructor. Whatever each node returns is left in resultSet for the caller to
	 * read.
	 */
	public boolean getUserGroups(String nodes[], String userName, ResultSet resultSet) 
    {
       
        Trace.out("GlobalExecution: inside getUserGroups...");
        
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
		{
			cmdArray[i] = new CheckUsrInGrpCommand(nodes[i], userName, "", 3, false, true);
				
		}
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("getUserGroup", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * When isCopy is true, each command is built with a second argument of true; otherwise the
     * one-argument constructor is used.
     */
    public boolean getExectaskVer(String nodes[], ResultSet resultSet, boolean  isCopy)
    {
        Trace.out("GlobalExecution: inside getExectaskVer...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
			if( !isCopy )
				cmdArray[i] = new GetExectaskVerCommand(nodes[i]);
			else
				cmdArray[i] = new GetExectaskVerCommand(nodes[i], true);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("getExectaskVer", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * Runs GetLoginShellCommand on every node; the returned flag says only whether all of them
     * succeeded.
     */
    public boolean getLoginShell(String nodes[], ResultSet resultSet)
    {
        Trace.out("GlobalExecution: inside getLoginShell...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetLoginShellCommand(nodes[i]);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("getLoginShell", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * Every node gets the same location and the same isWritable flag; each node's answer stays in
     * resultSet.
     */
    public boolean getLongestValidPath(String nodes[], String location, boolean isWritable, 
                                       ResultSet resultSet) {
        
        Trace.out("GlobalExecution: inside getLongestValidPath...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetLongestValidPathCommand(nodes[i], location, isWritable);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
            
        dumpTraceInfo("getLongestValidPath", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }
    
	/**
	 * The long overloads wrap the byte count as a StorageSize in BYTE units; for example,
	 * 2147483648 becomes a 2147483648-byte StorageSize.
	 */
	public boolean checkMemory(String nodes[], long memReqd, ResultSet resultSet)
	{
		return checkMemory(nodes, new StorageSize(memReqd, StorageUnit.BYTE), resultSet); 
	}
	/**
	 * Same as the overload above, but forwards forSwapCalc.
	 */
	public boolean checkMemory(String nodes[], long memReqd, ResultSet resultSet, boolean forSwapCalc)
	{
		return checkMemory(nodes, new StorageSize(memReqd, StorageUnit.BYTE), resultSet, forSwapCalc); 
	}
	/**
	 * forSwapCalc defaults to false when the caller does not give it.
	 */
	public boolean checkMemory(String nodes[], StorageSize memReqd, ResultSet resultSet)
    {
		return checkMemory(nodes, memReqd, resultSet, false); 
	}
	
    /**
     * Every node's command gets the same required size and forSwapCalc flag.
     */
    public boolean checkMemory(String nodes[], StorageSize memReqd, ResultSet resultSet, boolean forSwapCalc)
    {
        Trace.out("GlobalExecution: inside checkMemory...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckMemoryCommand(nodes[i], memReqd, forSwapCalc);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
        
        dumpTraceInfo("checkMemory", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }

	/**
	 * Takes the required amount in bytes and wraps it as a BYTE StorageSize before delegating.
	 */
	public boolean checkAvailMemory(String nodes[], long memReqd, ResultSet resultSet)
	{
		return checkAvailMemory(nodes, new StorageSize(memReqd, StorageUnit.BYTE), resultSet);
	}

    /**
     * The entry trace and the per-node dump are written only when tracing is enabled, which saves
     * building the dump output otherwise.
     */
    public boolean checkAvailMemory(String nodes[], StorageSize memReqd, ResultSet resultSet)
    {
        if(Trace.isTraceEnabled())
            Trace.out("GlobalExecution: inside checkAvailMemory...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckAvailMemoryCommand(nodes[i], memReqd);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
        
        if(Trace.isTraceEnabled())
            dumpTraceInfo("checkAvailMemory", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * The same required run level goes to every node. Tracing is guarded the same way as in
     * checkAvailMemory.
     */
    public boolean checkRunlevel(String nodes[], int runLvlReqd, ResultSet resultSet)
    {
        if(Trace.isTraceEnabled())
            Trace.out("GlobalExecution: inside checkRunlevel...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

		for(int i=0; i<nodeCount; i++) 
		{
			cmdArray[i] = new CheckRunlevelCommand(nodes[i], runLvlReqd);
		}

		boolean cmdResult =
		    new GlobalHandler().submit(cmdArray, 0, resultSet);

		if(Trace.isTraceEnabled())
		    dumpTraceInfo("checkRunlevel", resultSet);

		return cmdResult && 1 == resultSet.getStatus();
	}


    /**
     * Every node looks for the same process name; traces are written only when tracing is enabled.
     */
    public boolean checkProcessAlive(String nodes[], String procName, ResultSet resultSet)
    {
        if(Trace.isTraceEnabled())
            Trace.out("GlobalExecution: inside checkProcessAlive...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

		for(int i=0; i<nodeCount; i++)
		{
			cmdArray[i] = new CheckProcessAliveCommand(nodes[i], procName);
		}

		boolean cmdResult =
		    new GlobalHandler().submit(cmdArray, 0, resultSet);

		if(Trace.isTraceEnabled())
		    dumpTraceInfo("checkProcessAlive", resultSet);

		return cmdResult && 1 == resultSet.getStatus();
	}

    /**
     * Runs in two stages. The first queries the run level on every node. The second queries the
     * daemon configuration only on nodes whose run level could be read. A node whose run level
     * query fails or returns no value gets that query's result with error 7565 attached and is not
     * queried again. For every other node, the first run level value and the raw output of the
     * configuration command go to the platform ExecutionAnalyzer, which fills a new Result for
     * that node.
     */
    public boolean checkDaemonConfigured(String nodes[], String dmnName, ResultSet resultSet)
    {
        if(Trace.isTraceEnabled())
            Trace.out("GlobalExecution: inside checkDaemonConfigured...");

		boolean cmdResult = true;
        HashMap<String, String> nodeRunlevelMap = new HashMap<>();
		ResultSet runLevelresultSet = new ResultSet();

		// Statuses 1 and 3 are treated alike below: either way, the first result info value is
		// taken as the node's run level.
		cmdResult = checkRunlevel(nodes, 3, runLevelresultSet);

		for( String node : nodes)
		{ 
            Result nodeRslt = runLevelresultSet.getResult(node);
			// A node missing from the run level results is skipped and gets no entry in resultSet.
			if(nodeRslt != null )
			{
                String runLevelOnNode = null;
				if(nodeRslt.getStatus() == 1 ||
				   nodeRslt.getStatus() == 3)
				{
					// A status 1 or 3 result with an empty info set is handled like a failure:
					// error 7565 is attached and the node is left out of the second stage.
					if(nodeRslt.getResultInfoSet().size() > 0)
					{
						runLevelOnNode =
                            (String) nodeRslt.getResultInfoSet().elementAt(0);
						Trace.out("Run Level retrieved from node " + node + " is " + runLevelOnNode);
						nodeRunlevelMap.put(node, runLevelOnNode);
					}
					else
					{
					    ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7565",
                                false, new String[] { node }), s_msgBundle.getCause("7565", false),
                                s_msgBundle.getAction("7565", false));
						nodeRslt.addErrorDescription(errDesc);
						resultSet.addResult(node, nodeRslt);
					}
                }
				else
				{
				    ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7565",
                                false, new String[] { node }), s_msgBundle.getCause("7565", false),
                                s_msgBundle.getAction("7565", false));
					nodeRslt.addErrorDescription(errDesc);
					resultSet.addResult(node, nodeRslt);
				}
			}
		}
		
		//the nodes which passed through first stage
		int nodeCount = nodeRunlevelMap.keySet().size();
		// When no node passed the first stage, nothing more runs, and cmdResult keeps the run
		// level submission's value.
		if(nodeCount > 0)
		{
			ResultSet checkDmnCfgresultSet = new ResultSet();
			// cmdResult is overwritten here, so the returned flag reflects only this second
			// submission together with resultSet's overall status. The command text comes from
			// CustomCommandsUtil for dmnName and is run with no environment.
			cmdResult = runGenericCmd(nodeRunlevelMap.keySet().toArray(new String[0]),
                                      new CustomCommandsUtil().getDaemonConfigCommand(dmnName),
					null, checkDmnCfgresultSet);

			ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();

			for(String node : nodeRunlevelMap.keySet())
			{
				Result nodeResult = checkDmnCfgresultSet.getResult(node);
				// A node with no result from this stage gets status 2; a node whose result has
				// status 2 is skipped below and gets no entry at all.
				if(nodeResult != null)
				{
					if(nodeResult.getStatus() == 2)
                        continue;
					
					// The first result info element is taken as the command output and analyzed
					// together with the run level recorded for the same node.
					String reoutput = (String)nodeResult.getResultInfoSet().firstElement();
					Result dmnCfgResultNode = new Result(node);
				
					analyzer.verifyDaemonConfigured(dmnName, reoutput,
							nodeRunlevelMap.get(node), dmnCfgResultNode);
					resultSet.addResult(node, dmnCfgResultNode);
				}
				else
					resultSet.addResult(node, 2);
					
			}
				
		}

			
		// Guarded by the trace check like the other daemon and run level methods.
		if(Trace.isTraceEnabled())
		    dumpTraceInfo("checkDaemonConfigured", resultSet);

		return cmdResult && 1 == resultSet.getStatus();
	}

    /**
     * Writes each node's trace lines from the given result set under a header that names
     * methodName. Node order follows the result table's key enumeration. It only reads the set, so
     * it can be called repeatedly.
     */
    private void dumpTraceInfo(String methodName, ResultSet rset)
    {
        Enumeration[] e = new Enumeration[1];
        e[0] = rset.getResultTable().keys();

        while(e[0].hasMoreElements())
        {
            String node = (String)e[0].nextElement();
            Trace.out("---- Execution Trace for " + methodName + " from node: " + node + " -----");

            Result result = (Result)rset.getResultTable().get(node);
            Vector traceSet = result.getTraceInfoSet();
            for(Enumeration t=traceSet.elements(); t.hasMoreElements();)
                Trace.out((String)t.nextElement());
        }
    }
    

	/**
	 * Wraps the single value in a one-element list and delegates.
	 */
	public boolean checkArchitecture(String nodes[], String archVal, ResultSet resultSet)
	{
		return checkArchitecture(nodes, Arrays.asList(new String[]{archVal}), resultSet);
	} 
	/**
	 * Every node gets the same list of acceptable architecture values.
	 */
	public boolean checkArchitecture(String nodes[], List<String> archVals, ResultSet resultSet )
	{
        Trace.out("GlobalExecution::inside checkArchitecture...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckArchitectureCommand(nodes[i], archVals);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

		dumpTraceInfo("checkArchitecture", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

	/**
	 * Reads the local node's umask by running CheckUserMaskCommand's exectask arguments through
	 * runVerificationCommandOnLocalNodeRemotely, then grades the value here rather than in the
	 * command. A matching value gives status 1. A differing value gives status 3, with the value
	 * still recorded as result info. When no usable value was parsed, the status is 2.
	 */
	private Result checkUserMaskOnLocalNode(String remoteNodeToUse, String umask) {
		final String localNode = VerificationUtil.getLocalNode();
		CheckUserMaskCommand cmd = new CheckUserMaskCommand(localNode, umask);
		
		runVerificationCommandOnLocalNodeRemotely(remoteNodeToUse, cmd);
		Result localNodeRes = cmd.getResult();
		String umaskOnNode = null;
		if(localNodeRes != null && localNodeRes.getStatus() == 1){
			final String exectaskOutput = localNodeRes.getExectaskOutput();
			// Extracts the verification value from the raw exectask output, splits it into lines
			// on LSEP, and lets the command pick the umask from those lines.
			final String valCnt = VerificationUtil.fetchVerificationValue(exectaskOutput);
			umaskOnNode = cmd.filterUmask(VerificationUtil.string2strArr(valCnt, LSEP));
			Trace.out("umask On LOCAL Node is (" + umaskOnNode + ")");
		}
		
		if (VerificationUtil.isStringGood(umaskOnNode)) 
		{
			// The comparison is numeric after Integer.valueOf, so leading zeros do not matter:
			// "0022" and "022" both parse as 22 and match. Both strings must be decimal digit
			// strings, or Integer.valueOf throws NumberFormatException.
			if (Integer.valueOf(umaskOnNode).equals(Integer.valueOf(umask))) 
			{
				localNodeRes.addTraceInfo("User mask matched with Expected Value: " + umask);
				localNodeRes.addTraceInfo("User mask check passed");
				localNodeRes.addResultInfo(umaskOnNode);
				localNodeRes.setStatus(1);
			} 
			else 
			{
				localNodeRes.addTraceInfo("User mask retrieved was  : " + umaskOnNode);
				localNodeRes.addTraceInfo("User mask check failed. Unexpected umask");
				localNodeRes.addErrorInfo("User mask check failed");
				localNodeRes.addResultInfo(umaskOnNode);
				localNodeRes.setStatus(3);
			}

		} 
		else 
		{
			// No umask could be parsed, so status 2 is set; checkUserMask takes that as the signal
			// to fall back to a plain command for the local node.
			localNodeRes.setStatus(2);
		}
		
		return localNodeRes;
	}

    /**
     * Checks the user mask (umask) on the specified nodes.
     * Handles the failure scenario for the local node using a tricky 
     * mechanism as explained in various following lines.
     * 
     * @param nodes Nodes for which the umask needs to be verified.
     * @param umask umask value that needs to be verified.
     * @param resultSet ResultSet that will be contain result for each node.
     * @return true If all checks succeed on all the nodes.
     */
	public boolean checkUserMask(String nodes[], String umask, ResultSet resultSet) 
	{
		// The local node is handled first through the remote shell route. Only when that route
		// returns status 2 is a plain CheckUserMaskCommand queued for it, like for every other
		// node. Plain commands for the other nodes go out in one submission, and the local node's
		// remote-shell result is added afterwards.
		Trace.out("GlobalExecution::inside checkUserMask...");
		
		int nodeCount = nodes.length;
		List<Command> cmdList = new ArrayList<Command>();

		Result localNodeRes = null;
		for (int i = 0; i < nodeCount; i++) 
		{
			if(VerificationUtil.isLocalNode(nodes[i])) 
			{
				/*
				 * We are on local node. Take a remote node and run exectask on the localnode from it 
				 * as the SSH approach is required for this to make it traversable.
				 * If any other node is not available, then try on the local node itself
				 */
				String remoteNodeToUse = null; 
				// The helper node is the entry just before the local node, or the one just after
				// it when the local node comes first. For [a, L, b], L uses a; for [L, a, b], L
				// uses a; for [L] alone there is no helper, and only the local attempt is made.
				if(i>0)
					remoteNodeToUse = nodes[i-1];
				else if(nodeCount > 1)
					remoteNodeToUse = nodes[i+1];
				
				localNodeRes = checkUserMaskOnLocalNode(remoteNodeToUse, umask);
				// Any status other than 2 keeps localNodeRes, and continue skips queuing a plain
				// command for this node.
				if(localNodeRes == null || localNodeRes.getStatus() != 2) {
					Trace.out("Retrieved local node UMASK successfully using the SSH approach.");
					continue;
				}
				else {
					VerificationUtil.traceAndLog("The remote as well as local SSH approach failed for the local node UMASK retrieval. "
							+ "Falling back to plain exectask approach.");
					// Clearing localNodeRes keeps the failed remote-shell result from being added
					// later on top of the plain command's result.
					localNodeRes = null;
				}
			} 
			cmdList.add(new CheckUserMaskCommand(nodes[i], umask));
		}
		boolean cmdResult = true;
		// If the local node was the only node and its remote-shell route worked, cmdList is empty,
		// no submission happens, and cmdResult stays true.
		if(!cmdList.isEmpty()){
			cmdResult = new GlobalHandler().submit(cmdList.toArray(new Command[0]), 0, resultSet);
		}
		
		// The local result is added after submission, so it sits in resultSet alongside the plain
		// results for the other nodes before the overall status is read.
		if(localNodeRes != null){
			Trace.out("adding the local node umask retrieval result to Resultset");
			resultSet.addResult(localNodeRes.getNode(), localNodeRes);
		}
		dumpTraceInfo("checkUserMask", resultSet);

		return cmdResult && 1 == resultSet.getStatus();
	}

	/**
	 * Used as a helper function for the CVU commands which run on local node and for which the SSH approach is 
	 * needed for complete traversal, to use another remote node to SSH into the local node and run the command 
	 * remotely.
	 * exectask is used to run the <code>verification command</code>
	 * @param remoteNodeToUse
	 * @param vrfCommand
	 */
    public Result runVerificationCommandOnLocalNodeRemotely(
            String remoteNodeToUse,
            VerificationCommand vrfCommand) {

        // arguments for exectask
        String[] arguments = vrfCommand.getArguments();
        // The command's exectask arguments are run through runExectaskOnLocalNodeRemotely. The
        // resulting Result is also stored back on the command, so callers can read it from either
        // the return value or the command.
        Result result =
                runExectaskOnLocalNodeRemotely(remoteNodeToUse, arguments);
        vrfCommand.setResult(result);
        return result;
    }
	/**
	 * Used as a helper function for the CVU commands which run on local node and for which the SSH approach is 
	 * needed for complete traversal, to use another remote node to SSH into the local node and run exectask in it.
	 * @param remoteNodeToUse
	 * @param arguments
	 */
    public Result runExectaskOnLocalNodeRemotely(
            String remoteNodeToUse,
            String [] arguments) {
		// Builds one shell line, "<remote shell><local node> -n <exectask path> <args...>", and
		// runs it with runExeWithOutput, first on the local node itself. If that run does not
		// succeed on every node and a helper node is named, it runs the same line again from the
		// helper. Either way the shell targets the local node; only the machine launching it
		// changes. The result has status 1 and carries the output when the launching node has an
		// entry in the output table; otherwise it has status 2.
		String output = null;
		final String localNode = VerificationUtil.getLocalNode();
		Result result = new Result(localNode);
		 
		String remoteShellCommand = null;
		// Retrieve the remote shell command configured for this system.
		try {
			// The remote shell command configured for the system is fetched from the native system
			// layer. On RemoteShellException, a fixed ssh command line with password prompts
			// disabled is used instead, and the failure is logged.
			remoteShellCommand = new SystemFactory().CreateSystem().getRemoteShellCmd();
		} catch (RemoteShellException rse) {
			Trace.out(rse.getMessage());
			// The remote shell is not yet set, so fall back to a default SSH command.
			remoteShellCommand = "/usr/local/bin/ssh -o FallBackToRsh=no  -o PasswordAuthentication=no  "+
				"-o StrictHostKeyChecking=yes  -o NumberOfPasswordPrompts=0 ";
			VerificationUtil.traceAndLogError("The remote shell is not yet set. Trying with SSH command ["+remoteShellCommand+"]");
		}

		String nodeToRunSSHCommand = localNode; 
		// -n keeps the remote shell from reading STDIN
		String command = remoteShellCommand + nodeToRunSSHCommand + " -n " + VerificationUtil.getPathToExectask();
		// Each argument is appended after a single space, with no quoting.
		for (String arg : arguments)
			command += " " + arg;

		final ResultSet localNodeLimitResSet = new ResultSet(); 
		Hashtable ht = runExeWithOutput(new String[] { nodeToRunSSHCommand }, command, localNodeLimitResSet);
		// localNodeLimitResSet is cleared before the second run, so allSuccess and the results
		// reflect only the helper's attempt.
		if ((!localNodeLimitResSet.allSuccess()) && VerificationUtil.isStringGood(remoteNodeToUse)) {
			
			Trace.out("Local node SSH approach did not succeed. Trying to SSH from remote node to run exectask on the local node");
			nodeToRunSSHCommand = remoteNodeToUse; 
			localNodeLimitResSet.clear();
			ht =
					runExeWithOutput(new String[] { nodeToRunSSHCommand }, command, localNodeLimitResSet);
		}
		// The output is read under the key of whichever node launched the command last: the local
		// node, or the helper after a fallback.
		if (ht.containsKey(nodeToRunSSHCommand)) {
			output = (String) ht.get(nodeToRunSSHCommand);
			Trace.out("Output for the exectask command ran on local node via SSH from remote node is (" + output
					+ ")");
			result.setExectaskOutput(output);
			result.setStatus(1);
		} else {
			result.setStatus(2);
		}
        return result;
	}
    /**
     * Every node compares against the same osver string through CheckOSVerCommand.
     */
    public boolean checkOSVersion(String nodes[], String osver, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside checkOSVersion...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckOSVerCommand(nodes[i], osver);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

		dumpTraceInfo("checkOSVersion", resultSet);
        
        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * The same package constraint goes to every node; each node's verdict stays in resultSet.
     */
    public boolean checkPackage(String nodes[], PackageConstraint pkgCon, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside checkPackage...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckPackageCommand(nodes[i], pkgCon);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkPackage", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * Every node reports on the same package name through GetPackageCommand.
     */
    public boolean getPackage(String nodes[], String pkgName, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside getPackage...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetPackageCommand(nodes[i], pkgName);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("getPackage", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * Collects each node's current time in one submission, so all queries go out together.
     */
    public boolean getCurrentTime(String nodes[], ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside getCurrentTime...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetCurrentTimeCommand(nodes[i]);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("getCurrentTime", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * Every node compares its kernel against the same krnver.
     */
    public boolean checkKernelVersion(String nodes[], String krnver, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside checkKernelVersion...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckKernelVerCommand(nodes[i], krnver);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkKernelVersion", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * Queries the kernel version on every node; the values are left in resultSet.
     */
    public boolean getKernelVersion(String nodes[], ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside getKernelVersion...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetKernelVerCommand(nodes[i]);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("getKernelVersion", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }    

    /**
     * The same parameter name and required value go to every node.
     */
    public boolean checkKerParam(String nodes[], String param, long reqval, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside checkKerParam...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckKernelParamCommand(nodes[i], param, reqval);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkKerParam", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * Entry and exit are traced at level 2, and per-node traces are dumped at level 1.
     */
    public boolean getKerParam(String nodes[], String param, ResultSet resultSet)
    {
        if(Trace.isLevelEnabled(2))
            Trace.out("Entry");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetKernelParamCommand(nodes[i], param);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        if(Trace.isLevelEnabled(1))
            dumpTraceInfo("getKerParam", resultSet);
        if(Trace.isLevelEnabled(2))
            Trace.out("Exit");

        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * Same as getKerParam, except that each command is built with an extra argument of true.
     */
    public boolean getConfigKerParam(String nodes[], String param, ResultSet resultSet)
    {
        if(Trace.isLevelEnabled(2))
            Trace.out("Entry");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        
        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetKernelParamCommand(nodes[i], param, true);
        
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);
        
        if(Trace.isLevelEnabled(1))
            dumpTraceInfo("getConfigKerParam", resultSet);
        if(Trace.isLevelEnabled(2))
            Trace.out("Exit");
        
        return cmdResult && 1 == resultSet.getStatus();
    }
	
	/**
	 * Runs GetRLimitCommand's arguments for the local node through the remote shell route and
	 * parses the limit out of the raw output here. The text between the first <CV_VAL> and the
	 * last </CV_VAL> goes through fetchVerificationValue. A value with ULIMIT tags keeps its first
	 * tagged entry; otherwise, on Linux, only the part after the last colon is kept. A usable
	 * value is trimmed and added as result info with status 1; every other path ends with status
	 * 2.
	 */
	public Result getLocalNodeResourceLimit(String remoteNodeToUse, String userName, 
            String limitType, String resourceType) 
	{
		VerificationCommand vCmd = new GetRLimitCommand(VerificationUtil.getLocalNode(), 
			userName, limitType, resourceType);
		Result result = runVerificationCommandOnLocalNodeRemotely(remoteNodeToUse, vCmd);
		
		if(result.getStatus() == 1)
		{
			final String output = result.getExectaskOutput();
			Trace.out("Output for the command ran to retrieve local node's "+
                    resourceType +" limits via SSH from remote node is (" + output + ")");
			if(output.contains("<CV_VAL>") && output.contains("</CV_VAL>"))
			{
				// The substring starts after the first opening tag and ends at the last closing
				// tag, so any repeated tags stay inside localNodeOutput.
				final String localNodeOutput = output.substring(output.indexOf("<CV_VAL>") + "<CV_VAL>".length(),
					output.lastIndexOf("</CV_VAL>"));
				Trace.out("Local node output is (" + localNodeOutput + " )");
				String limitValue = VerificationUtil.fetchVerificationValue(localNodeOutput);
				Trace.out("CV_VAL for local node is (" + limitValue + ")");
				
				if(VerificationUtil.isStringGood(limitValue))
				{
					if(limitValue.contains("ULIMIT"))
					{
						Vector<String> values = VerificationUtil.tagHashFilter(limitValue,
								"ULIMIT");
						if (values.size() > 0)
							limitValue = values.elementAt(0);
					}
					else 
						if(VerificationUtil.isPlatformLinux())
					{
						// For example, "soft:4096" becomes "4096", while a value with no colon is
						// kept whole.
						int index = limitValue.lastIndexOf(":");
						if(index != -1)
							limitValue = limitValue.substring(index + 1);
					}
					if(VerificationUtil.isStringGood(limitValue))
					{
						Trace.out("Limit on local node is ("+limitValue + ")");

						result.setStatus(1);
						result.addResultInfo(limitValue.trim());
					} 
				} 
				// Covers both an empty value from fetchVerificationValue and a value emptied by
				// the ULIMIT or colon filtering.
				if(!VerificationUtil.isStringGood(limitValue))
				{
					Trace.out("Failed to parse the output for local node limit value. Output is (" + localNodeOutput + " )");
					result.setStatus(2);
				}
				 
			}
			else
			{
				// When the tags are missing, any error text found in the output is attached as an
				// error description before status 2 is set.
				String error = VerificationUtil.fetchError(output);
				if (VerificationUtil.isStringGood(error))
					result.addErrorDescription(new ErrorDescription(error));
				result.setStatus(2);
			}
		}
		else
		{
			// The remote-shell run itself produced no output for the local node.
			result.setStatus(2);
		}
			
		return result;
	}

    /**
     * Uses the regular per-node route: every node runs GetRLimitCommand with the same user, limit
     * type and resource type.
     */
    public boolean getRLimit(String nodes[], String userName, String limitType, 
                             String resourceType, ResultSet resultSet) {
        if(Trace.isLevelEnabled(2))
            Trace.out("Entry");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetRLimitCommand(nodes[i], userName, limitType, resourceType);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        if(Trace.isLevelEnabled(1))
            dumpTraceInfo("getRLimit", resultSet);
        if(Trace.isLevelEnabled(2))
            Trace.out("Exit");

        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * The swap requirement is given as a long and passed unchanged to every node's command.
     */
    public boolean checkSwapSpace(String nodes[], long swspace, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside checkSwapSpace...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckSwapSpaceCommand(nodes[i], swspace);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkSwapSpace", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * This performs same thing as performed by 
     * {@code checkSwapSpace(String[], long, ResultSet)}.
     * The only difference is the usage the {@code StorageSize} instead of
     * {@code long} for size.
     * 
     * @param nodes
     * @param swspace
     * @param resultSet
     * @return 
     */
	public boolean checkSwapSpace(String nodes[], StorageSize swspace, ResultSet resultSet)
	{
        // Same as the long overload, but the commands receive the StorageSize as given.
        Trace.out("GlobalExecution::inside checkSwapSpace...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckSwapSpaceCommand(nodes[i], swspace);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkSwapSpace", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
	} 
    
    /**
     * Every node checks its layout against the same oraBase and crsHome.
     */
    public boolean checkDirStructure(String nodes[], String oraBase, String crsHome, ResultSet resultSet) {

         Trace.out("GlobalExecution::inside checkDirStructure...");
         int numOfNodes = nodes.length;
         Command[] cmdArray = new Command[numOfNodes];

         for (int i = 0; i < numOfNodes; i++) {
            cmdArray[i] = new CheckDirStructure(nodes[i], oraBase, crsHome);
         }

         boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

         dumpTraceInfo("checkDirStructure", resultSet);

         return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * Every node reports the same system parameter; the values stay in resultSet.
     */
    public boolean getSysParam(String nodes[], String param, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside getSysParam...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetSysParamCommand(nodes[i], param);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("getSysParam", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * patch may list alternatives separated by "|"; a node passes when any one of them is
     * installed. Patches are tried in order, each only on nodes that still lack every earlier one.
     * For example, with nodes n1, n2, n3 and "P1|P2": P1 is found on n1, so P2 is checked only on
     * n2 and n3. If P2 is found on n2, n3 remains, its P2 results are uploaded, and false is
     * returned.
     */
    public boolean checkOSPatch(String nodes[], String patch, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside checkOSPatch...");
        String[] patches = VerificationUtil.string2strArr(patch, "|");
		List<String> nodesToCheckPatch = new ArrayList<String>();
		nodesToCheckPatch.addAll(Arrays.asList(nodes));
		ResultSet patchResultSet = new ResultSet();
		for (String patchName : patches)
		{
			patchResultSet = new ResultSet();
			int nodeCount = nodesToCheckPatch.size();
			Command cmdArray[] = new Command[nodeCount];

			for(int i=0; i<nodeCount; i++)
				cmdArray[i] = new CheckOSPatchCommand(nodesToCheckPatch.get(i), patchName);

			// submit's return value is not used; pass or fail comes only from each node's status
			// of 1.
			new GlobalHandler().submit(cmdArray, 0, patchResultSet);

			dumpTraceInfo("checkOSPatch (" + patchName + ")", patchResultSet);

			List<String> patchAbsentNodes = new ArrayList<String>();

			/* Nodes on which this patch is installed pass; the remaining
			 * nodes are checked against the next patch in the list.
			 */
			for(String node : nodesToCheckPatch)
			{
				Result nodeResult = patchResultSet.getResult(node);
				// A passing node's result goes into resultSet at once; failing nodes are written
				// only if they still fail after the last patch.
				if(nodeResult.getStatus() == 1)
				{
					Trace.out("Patch ("+patchName + ") was found installed on node (" + node + ")");
					resultSet.addResult(node, nodeResult);
					continue;
				}
				patchAbsentNodes.add(node);
			}
			if(patchAbsentNodes.isEmpty())
			{
				Trace.out("One of the patches ("+patch + ") was found installed on all the nodes");
				nodesToCheckPatch.clear();
				break; // break out of the for loop for all the patches
				//as passed for a group.
			}
			// The next round runs only on the nodes that lacked this patch.
			nodesToCheckPatch = patchAbsentNodes;
		}
		// patchResultSet holds only the last round, so each failing node carries its result for
		// the last patch tried. The return value depends only on whether nodes remain, not on
		// resultSet's overall status.
		if(!nodesToCheckPatch.isEmpty())
		{
			resultSet.uploadResultSet(patchResultSet);
			return false;
		}
		return true;
    }

    /**
     * Collects each node's processor count through GetNumProcessorCommand.
     */
    public boolean getNumProcessor(String nodes[], ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside getNumProcessor...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetNumProcessorCommand(nodes[i]);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("getNumProcessor", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * A non-empty subnet list is flattened into one string that every node's command receives; an
     * empty list passes null. Each command's final flag is false, while checkPortNumber passes
     * true.
     */
    public boolean checkPort(String nodes[], List<String> subnetList, String port,
            NetworkConstants.NetworkProtocol protocol, ResultSet resultSet) {
        Trace.out("GlobalExecution::inside checkPort...");
        List<Command> cmdList = new ArrayList<>();

        for( String node : nodes ) {
            String subnetListStr = null;
            if(!subnetList.isEmpty())
                subnetListStr = VerificationUtil.strList2List(subnetList);
            cmdList.add(new CheckPortCommand(node, port, protocol, subnetListStr,
                    false));
        }
        boolean cmdResult = new GlobalHandler().submit( cmdList.toArray( new Command[0] ),
                0, resultSet );
        dumpTraceInfo("checkPort", resultSet);
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    public boolean checkPortNumber(String nodes[], String port,
            NetworkConstants.NetworkProtocol protocol, ResultSet resultSet)
    {
        // No IP address is given, so the commands get null for it.
        return checkPortNumber(nodes, port, protocol, null, resultSet);
    }

    /**
     * Every node's command gets the same port, protocol and possibly null ipAddress, with the
     * final flag set to true.
     */
    public boolean checkPortNumber(String nodes[], String port,
            NetworkConstants.NetworkProtocol protocol,
            String ipAddress, ResultSet resultSet) {
        Trace.out("GlobalExecution::inside checkPort...");
        List<Command> cmdList = new ArrayList<>();

        for( String node : nodes ) {
            cmdList.add(new CheckPortCommand(node, port, protocol, ipAddress,
                    true));
        }
        boolean cmdResult = new GlobalHandler().submit( cmdList.toArray( new Command[0] ),
                0, resultSet );
        dumpTraceInfo("checkPortNumber", resultSet);
        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * Every node checks the same daemon name through CheckDaemonAliveCommand.
     */
    public boolean checkDaemonLiveliness(String nodes[], String dmnname, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside checkDaemonLiveliness...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CheckDaemonAliveCommand(nodes[i], dmnname);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkDaemonLiveliness", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

    public boolean runExe(String nodes[], String cmd, ResultSet resultSet)
    {
        // Keeps error output, since discardErrOut is false.
        return runExe(nodes, cmd, resultSet, false);
    }
    public boolean runExe(String nodes[], String cmd, ResultSet resultSet,
            boolean discardErrOut) {
        // Runs with no extra environment.
        return runExe(nodes, cmd, null, resultSet, discardErrOut);
    }

    /**
     * Runs the same command line on every node with an optional environment. Only the pass/fail
     * flag is returned, and each node's output stays in its result; runExeWithOutput returns the
     * outputs directly.
     */
    public boolean runExe(String nodes[], String cmd, String env[], ResultSet resultSet,
            boolean discardErrOut) {
        Trace.out("GlobalExecution::inside runExe...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new RunExeCommand(nodes[i], cmd, env, discardErrOut);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("runExe", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

    public Hashtable runExeWithOutput(String nodes[], String cmd, ResultSet resultSet) {
        // Returns a Hashtable that maps each node name to its output; error output is kept.
        return runExeWithOutput(nodes, cmd, resultSet, false);
    }

    public Hashtable runExeWithOutput(String nodes[], String cmd, ResultSet resultSet,
            boolean discardErrOut) {
        // Delegates with no environment.
        return runExeWithOutput(nodes, cmd, null, resultSet, discardErrOut);
    }

    /**
     * Copies cmd once per node and delegates to the array form, so every node runs the same text.
     */
    public Hashtable runExeWithOutput(String nodes[], String cmd, String env[], ResultSet resultSet,
            boolean discardErrOut) {

        Trace.out("Inside runExeWithOutput...");
        int nodeCount = nodes.length;
        String cmdList[] = new String[nodeCount];
        for(int i=0; i<nodeCount; i++) cmdList[i] = new String(cmd);

        Hashtable ht = new Hashtable(nodeCount);
        ht = runExeWithOutput(nodes, cmdList, env, resultSet, discardErrOut);
        Trace.out("Exiting runExeWithOutput");

        return ht;
    }

    public Hashtable runExeWithOutput(String nodes[], String[] cmds, ResultSet resultSet) {
        // Delegates with no environment and with error output kept.
        return runExeWithOutput(nodes, cmds, null, resultSet, false);
    }

    public Hashtable runExeWithOutput(String nodes[], String[] cmds, String env[],
            ResultSet resultSet) {
        // Same as above, but with the given environment.
        return (runExeWithOutput(nodes, cmds, env, resultSet, false));
    }

    /**
     * cmdList[i] runs on nodes[i], so cmdList must be at least as long as nodes. The submit result
     * is ignored, and failures show only in resultSet. The returned table maps each node name to
     * its output lines joined with the line separator, read from the command object rather than
     * from resultSet. If a node name repeats, the later output replaces the earlier one in the
     * table.
     */
    public Hashtable runExeWithOutput(String nodes[], String[] cmdList, String env[],
            ResultSet resultSet, boolean discardErrOut)
            {
        Trace.out("GlobalExecution::inside runExeWithOutput[cmdarray]...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new RunExeCommand(nodes[i], cmdList[i], env, discardErrOut);

        new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("runExeWithOutput", resultSet);

        Hashtable ht = new Hashtable(nodeCount);
        for(int i=0; i<nodeCount; i++) {
            String rsltStr[] = cmdArray[i].getCommandResult().getResultString();
            String reoutput = VerificationUtil.strArr2List( rsltStr, System.getProperty("line.separator") );
            ht.put(nodes[i], reoutput);
            Trace.out("==== ET output["+ nodes[i]+"]: "+reoutput);
        }

        Trace.out("Exiting runExeWithOutput[cmdarray]");
        return ht;
            }

    /**
     * Runs several commands per node in one shot and returns the outputs
     * of each node's commands, in the order of the commands.
     */
    public Hashtable<String, String[]> runExeWithOutput(String nodes[], Hashtable<String, String[]> cmdList,
            ResultSet resultSet) {
        // Every node in nodes must have an entry in cmdList, or reading cmds.length fails.
        // Commands are flattened in node order and read back in the same order through cmdPos, so
        // both loops must walk nodes and each node's array identically. resultSet is keyed by
        // node, so several commands on one node share one entry there; the per-command outputs
        // come from the command objects instead.
        Trace.out("GlobalExecution::inside runExeWithOutput[hash.cmdarray]...");

        // first step: initiate a command array of every command to be executed in cmdList
        Command cmdArray[] = null;
        int totalCmd = 0;
        for(int i=0; i<nodes.length; i++) {
            String[] cmds = (String[])cmdList.get(nodes[i]);
            totalCmd += cmds.length;
        }
        cmdArray = new Command[totalCmd];

        int cmdPos = 0;
        for(int i=0; i<nodes.length; i++) {
            String [] cmds = (String[])cmdList.get(nodes[i]);
            for(int z=0; z< cmds.length; z++)
                cmdArray[cmdPos ++] = new RunExeCommand(nodes[i], cmds[z], false);
        }

        // second step: execute the commands
        new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("runExeWithOutput", resultSet);

        // third step: retrieve the outputs in CommandArray
        Hashtable<String, String[]> ht = new Hashtable<>(nodes.length);
        // Resetting cmdPos restarts the walk at the first flattened command. For nodes [a, b] with
        // 2 and 1 commands, slots 0 and 1 belong to a and slot 2 to b, both when filling and when
        // reading.
        cmdPos = 0;
        for(int i=0; i<nodes.length; i++) {
            String [] cmds = (String[])cmdList.get(nodes[i]);
            String [] cmdOutput = new String[cmds.length];

            for(int z=0; z< cmds.length; z++) {
                String[] rsltStr = cmdArray[cmdPos++].getCommandResult().getResultString();
                cmdOutput[z] = VerificationUtil.strArr2List(rsltStr, System.getProperty("line.separator"));
            }

            ht.put(nodes[i], cmdOutput);
            Trace.out("==== ET output["+ nodes[i]+"]: " + cmdOutput.length);
        }

        Trace.out("Exiting runExeWithOutput[hash.cmdarray]");
        return ht;
    }

    /**
     * Every node reads the same registry key through GetRegKeyCommand.
     */
    public boolean getRegKeyData(String nodes[], String key, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside getRegKeyData...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetRegKeyCommand(nodes[i], key);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("getRegKeyData", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * Every node compares the same file against the same expected version through
     * GetFileVerCommand.
     */
    public boolean checkFileVersion(String nodes[], String filename, String filever, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside checkFileVersion...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetFileVerCommand(nodes[i], filename, filever);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkFileVersion", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }
    

    /**
     * Every node looks for the same file name.
     */
    public boolean checkFileExistence(String nodes[], String filename, ResultSet resultSet) {

        Trace.out("GlobalExecution::inside checkFileExistence...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++) cmdArray[i] = new CheckFileCommand(nodes[i], filename);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkFileExistence", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * Every node checks the same file and link names; before returning, the submit flag and the
     * overall status are both traced.
     */
    public boolean checkFileLink(String nodes[], String filename, String linkname, ResultSet resultSet) {

        Trace.out("GlobalExecution::inside checkFileLink...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++) cmdArray[i] = new CheckFileLinkCommand(nodes[i], filename, linkname);

        boolean cmdResult = new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkFileLink", resultSet);

        Trace.out("GlobalExecution:: Command result " + cmdResult + " result set status " + resultSet.getStatus());
        return cmdResult && 1 == resultSet.getStatus();
    }

    /**
     * Every node searches its system path for the same file name.
     */
    public boolean checkFileInSysPath(String nodes[], String filename, ResultSet resultSet) {

        Trace.out("GlobalExecution::inside checkFileInSysPath...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++) cmdArray[i] = new CheckFileInSysPathCommand(nodes[i], filename);

        boolean cmdResult = new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("checkFileInSysPath", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }
    
    public boolean runGenericCmd(String nodes[], String command, ResultSet resultSet)
    {
        // Runs with no arguments and no environment.
        return runGenericCmd(nodes, command, (String [])null, (String [])null, resultSet);
    }
    
    public boolean runGenericCmd(String nodes[], String command, String[] env, ResultSet resultSet)
    {
        // Runs with an environment but no arguments.
        return runGenericCmd(nodes, command, (String [])null, env, resultSet);
    }
    
    /**
     * The node list and command are traced at level 1 and per-node traces at level 3. Every node
     * gets the same command, arguments and environment.
     */
    public boolean runGenericCmd(String nodes[], String command, String[] args, String[] env, ResultSet resultSet)
    {
        if(Trace.isLevelEnabled(2))
            Trace.out("Entry");
        if(Trace.isLevelEnabled(1))
        {
            Trace.out("Node list: "+VerificationUtil.strArr2List(nodes));
            Trace.out("Command: "+command);
        }
        
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new RunGenericCommand(nodes[i], command, (String)null, args, env);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        if(Trace.isLevelEnabled(3))
            dumpTraceInfo("RunGenericCommand", resultSet);
        if(Trace.isLevelEnabled(2))
            Trace.out("Exit");

        return (cmdResult && 1 == resultSet.getStatus());
            
    }
    
    /**
     * Runs a command on a bunch of nodes as root.
     * 
     * @param nodes nodes on which the command is to be executed.
     * @param command command to be executed. for example 'crs_stat' is launched as 'crs_stat'.
     * @param env environment variables to use
     * @param args run time arguments for the cmd
	 * @param rootCreds : Root Login credentials to be used if root automation is configured
	 * @param timeout : maximum time for which user expects the command to run
	 * @param resultSet holder for the results from executions.
     * @return true if all executions are success.
     */
	public boolean runGenericCmdAsRoot(String nodes[], String command, String[] env, String[] args,
					RootUserCredentials rootCreds, int timeout, ResultSet resultSet)
					throws RootAutomationNotConfiguredException
	{
		// Credentials, execution mode and sudo location are read from RootUserCredentials' static
		// getters, and no progress listener is passed.
		return runGenericCmdAsRoot(nodes, command, env, args,
			RootUserCredentials.getRootUserCredentials(),
			RootUserCredentials.getRootExecutionMode(), 
			RootUserCredentials.getSudoPbrunLocation(), timeout, null, resultSet);
	}


	
	public boolean runGenericCmdAsRoot(String nodes[], String command, String[] env, String[] args,
					RootUserCredentials rootCreds, int timeout, NodeProgressListener listener,
					ResultSet resultSet)
					throws RootAutomationNotConfiguredException
	{
		// Same as above, but forwards the given progress listener.
		return runGenericCmdAsRoot(nodes, command, env, args,
			RootUserCredentials.getRootUserCredentials(),
			RootUserCredentials.getRootExecutionMode(), 
			RootUserCredentials.getSudoPbrunLocation(), timeout, 
                listener, resultSet);
	}

	/**
     * Runs a command on a bunch of nodes as root.
     * 
     * @param nodes nodes on which the command is to be executed.
     * @param command command to be executed. for example 'crs_stat' is launched as 'crs_stat'.
     * @param env environment variables to use
     * @param args run time arguments for the cmd
	 * @param userInfo root Password to be used
	 * @param execMode execution mode
	 * @param sudoLocation location of binary executable; should be passed only in sudo based mode
	 * 			since we are not sure where user puts his files.
	 * @param resultSet holder for the results from executions.
     * @return true if all executions are success.
     */
	public boolean runGenericCmdAsRoot(String nodes[], String command, String[] env, String[] args,
					UserInfo userInfo, ConfigurationSetup.ConfigMethod execMode, String sudoLocation, int timeout, ResultSet resultSet)
	{
		// Delegates with no progress listener.
		return runGenericCmdAsRoot(nodes, command, env, args, userInfo, execMode, sudoLocation, timeout, null, resultSet);
	}
	/**
	 * A single RunGenericRootCommand covers all nodes. Its result set is merged into resultSet,
	 * and only its execute() flag is returned, so resultSet's overall status does not affect the
	 * return value.
	 */
	public boolean runGenericCmdAsRoot(String nodes[], String command, String[] env, String[] args,
					UserInfo userInfo, ConfigurationSetup.ConfigMethod execMode, String sudoLocation, int timeout, 
                    NodeProgressListener listener, ResultSet resultSet) {
        
		if(Trace.isLevelEnabled(2))
			Trace.out("Entry");
		if(Trace.isLevelEnabled(1))
		{
			Trace.out("Node list: "+VerificationUtil.strArr2List(nodes));
			Trace.out("Command: "+command);
		}
		
		RunGenericRootCommand runRoot = new RunGenericRootCommand(nodes, command, env, args, userInfo, execMode, sudoLocation,
										timeout, listener);
		boolean cmdResult = runRoot.execute();
		resultSet.uploadResultSet(runRoot.getResultSet());
		if(Trace.isLevelEnabled(3))
			dumpTraceInfo("RunGenericRootCommand", resultSet);
		if(Trace.isLevelEnabled(2)) Trace.out("Exit");

		return cmdResult;
            
    }
    
    /**
     * Looks up the CRS home for each node first. A node whose lookup fails or returns an empty
     * string gets the lookup Result in resultSet and no command. Every other node runs
     * "<crsHome>/bin/<exeWithOptions>" through RunGenericCommand. When no node has a home, the
     * method returns false without submitting anything.
     */
    public boolean runExeFromCRSHome(String nodes[], String exeWithOptions, String env[], ResultSet resultSet)
    {
        if(Trace.isLevelEnabled(2))
            Trace.out("Entry");
        if(Trace.isLevelEnabled(1))
        {
            Trace.out("Node list: "+VerificationUtil.strArr2List(nodes));
            Trace.out("exeWithOptions: "+exeWithOptions);
        }
        
        Hashtable nodeCrsHomePair = new Hashtable();
        for(int i=0;i<nodes.length; i++)
        {
            String node = nodes[i];
            Result result = new Result(node);
            String crsHome = VerificationUtil.getCRSHome(node, result);
            if(result.getStatus() == 1 &&
               VerificationUtil.isStringGood(crsHome))
                nodeCrsHomePair.put(node, crsHome);
            else
            {
                resultSet.addResult(node, result);
            }
        }
        
        final int nodeCount = nodeCrsHomePair.size();
        if(nodeCount == 0)
            return false;
        
        Command cmdArray[] = new Command[nodeCount];
        // The cmdCnt bound keeps the fill inside cmdArray when a node name repeats: the Hashtable
        // holds a repeated name once, so nodeCount can be smaller than the number of matching
        // entries in nodes.
        for(int i=0, cmdCnt=0; i<nodes.length && cmdCnt < cmdArray.length; i++)
            if(nodeCrsHomePair.containsKey(nodes[i]))
            {
                String crsHome = (String)nodeCrsHomePair.get(nodes[i]);
                String completeCommandPath = crsHome + VerificationConstants.FILE_SEPARATOR +
                                             "bin" + VerificationConstants.FILE_SEPARATOR + exeWithOptions;
                cmdArray[cmdCnt] = new RunGenericCommand(nodes[i], completeCommandPath, (String)null, env);
                cmdCnt++;
            }
        
        ResultSet runExeCrsHomeResSet = new ResultSet();
        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, runExeCrsHomeResSet);
        
        if(Trace.isLevelEnabled(3))
            dumpTraceInfo("runExeFromCRSHome", runExeCrsHomeResSet);
         
        // The final check uses resultSet's overall status, which also covers the nodes whose CRS
        // home lookup was recorded earlier.
        resultSet.uploadResultSet(runExeCrsHomeResSet);
        
        if(Trace.isLevelEnabled(2))
            Trace.out("Exit");
        
        
        return cmdResult && 1 == resultSet.getStatus();
    }
    
    /**
     * Uses GetSpaceAvailCommand, whereas getFreeSpace uses GetSpaceCommand. Tracing is staged at
     * levels 1, 2 and 3.
     */
    public boolean getSpaceCmd(String nodes[], String location, ResultSet resultSet) {
        
        if(Trace.isLevelEnabled(2))
            Trace.out("Entry");
        if(Trace.isLevelEnabled(1))
        {
            Trace.out("Node list: "+VerificationUtil.strArr2List(nodes));
            Trace.out("Location: "+location);
        }
        
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetSpaceAvailCommand(nodes[i], location);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        if(Trace.isLevelEnabled(3))
            dumpTraceInfo("getSpaceAvailCommand", resultSet);
        if(Trace.isLevelEnabled(2))
            Trace.out("Exit");

        return (cmdResult && 1 == resultSet.getStatus());
            
    }
    
  /**
   * Every node receives the same source file at the same destination path.
   */
  public boolean copyFile(String nodes[], String sourceFile, String destinationfile, ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside copyFile...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new CopyFileCommand(nodes[i], sourceFile, destinationfile );

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("copyFile", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }
    
  /**
   * Every node deletes the same path; this is how the file info methods remove the list file they
   * copied out.
   */
  public boolean deleteFile(String nodes[], String filename,ResultSet resultSet)
    {
        Trace.out("GlobalExecution::inside checkFileExistence...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new DeleteFileCommand(nodes[i], filename);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("copyFile", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
    }
  
  /*
     * killProc takes a node name and a pid.
     * killProc(String pid) works on "localnode", which indicates the local node.
     * The process is killed through the RunKillProcCommand class.
     */  
  
  public boolean killProc(String pid)
  {
    // The literal "localnode" names the local node, the same name checkNTPPort treats as local.
    return killProc("localnode", pid);
  }
   
  public boolean killProc(String node, String pid)
  {
    ResultSet resultSet = new ResultSet();
    // Results go to a ResultSet created here and then dropped, so callers see only the boolean.
    return killProc(node, pid, resultSet);
  }
  
  /**
   * Submits a single RunKillProcCommand for the given node and pid through the regular
   * GlobalHandler path.
   */
  public boolean killProc(String node, String pid, ResultSet resultSet) {
      Trace.out("GlobalExecution::inside killProc...");
      Command cmdArray[] = new Command[1];
      cmdArray[0] = new RunKillProcCommand(node, pid);
      
      boolean cmdResult =
          new GlobalHandler().submit(cmdArray, 0, resultSet);

      dumpTraceInfo("copyFile", resultSet);

      return cmdResult && 1 == resultSet.getStatus();
  }
  
  /**
   * Every node gets the same oracleHome through GetBugSymbolCommand.
   */
  public boolean getBugSym(String nodes[],String oracleHome, ResultSet resultSet){
      
      Trace.out("GlobalExecution: inside getBugSym...");
      
      int nodeCount = nodes.length;
      Command cmdArray[] = new Command[nodeCount];
      
      for(int i=0; i<nodeCount; i++) 
          cmdArray[i] = new GetBugSymbolCommand(nodes[i],oracleHome);
      
      boolean cmdResult =
          new GlobalHandler().submit(cmdArray, 0, resultSet);
          
      dumpTraceInfo("getBugSym", resultSet);
      
      return cmdResult && 1 == resultSet.getStatus();
  }
  
  /**
   * Relies on setupGetFileInfo to copy a file list to the nodes. It then runs the query only on
   * nodes that resultSet reports successful, merges the results, and removes the copied list from
   * those nodes. It returns true whenever setup produced a path, whatever the query outcome.
   */
  public boolean getCVUSubDirectoryInfo(String nodes[], List<String> fileList, ResultSet resultSet)
  {
      Trace.out("GlobalExecution: inside getCVUSubDirectoryInfo...");
      String destfileName = setupGetFileInfo(nodes, fileList, resultSet);
      if(VerificationUtil.isStringGood(destfileName)) {
          Trace.out("Destination file is "+destfileName);
          
          // getSuccessfulNodes reads the caller's whole resultSet, which by this point holds the
          // copy results merged in by setupGetFileInfo.
          String []copySuccefulNodes = resultSet.getSuccessfulNodes().toArray(new String[0]);
          int nodeCount = copySuccefulNodes.length;
          GetCVUSubDirectoryInfoCommand fileInfoCmdArray [] = new GetCVUSubDirectoryInfoCommand[copySuccefulNodes.length] ;
          for(int j=0; j<nodeCount;j++)
          {
              fileInfoCmdArray[j] = new GetCVUSubDirectoryInfoCommand (copySuccefulNodes[j],destfileName );
          }
          ResultSet fileInfoRS = new ResultSet();
          new GlobalHandler().submit(fileInfoCmdArray, 0, fileInfoRS);
          
		  resultSet.uploadResultSet(fileInfoRS);

          ResultSet tmpfileDeleteRS = new ResultSet();
          // Deletion uses its own ResultSet, whose results are then merged like the query's.
          deleteFile(copySuccefulNodes, destfileName, tmpfileDeleteRS);
		  resultSet.uploadResultSet(tmpfileDeleteRS);
          return true;
      }
      
      return false;
  }
  public boolean getFileInfo(String nodes[], List<String> fileList, ResultSet resultSet)
  {
      return getFileInfo(nodes, fileList, false, resultSet);
  }
  
  /**
   * Same flow as getCVUSubDirectoryInfo, but runs GetFileInfoCommand with the recurse flag passed
   * to every node.
   */
  public boolean getFileInfo(String nodes[], List<String> fileList, boolean recurse, ResultSet resultSet)
  {
      Trace.out("GlobalExecution: inside getFileInfo...");
      String destfileName = setupGetFileInfo(nodes, fileList, resultSet);
      if(VerificationUtil.isStringGood(destfileName)) {
          
          String []copySuccessfulNodes = resultSet.getSuccessfulNodes().toArray(new String[0]);
          int nodeCount = copySuccessfulNodes.length;
          GetFileInfoCommand fileInfoCmdArray [] = new GetFileInfoCommand[copySuccessfulNodes.length] ;
          for(int j=0; j<nodeCount;j++)
          {
              fileInfoCmdArray[j] = new GetFileInfoCommand (copySuccessfulNodes[j],destfileName, recurse);
          }
          ResultSet fileInfoRS = new ResultSet();
          new GlobalHandler().submit(fileInfoCmdArray, 0, fileInfoRS);
          
          resultSet.uploadResultSet(fileInfoRS);

          ResultSet tmpfileDeleteRS = new ResultSet();
          deleteFile(copySuccessfulNodes, destfileName, tmpfileDeleteRS);
          resultSet.uploadResultSet(tmpfileDeleteRS);
          return true;
      }
      
      return false;
  }
  
  /**
   * Writes fileList, one path per line, to a local temporary file, and reserves a second temporary
   * name for the destination. Both files go in the CVU subdirectory, or in the destination
   * location when that subdirectory does not exist. The list file is then copied to the
   * destination path on every node. Returns the destination path, or null after recording errors
   * when file creation fails or no node received the copy.
   */
  private String setupGetFileInfo(String[] nodes, List<String> fileList, ResultSet resultSet) {
      
      String destinationfileName = null; 
      String sourceFile = null ; 
      final String FILE_LIST_SUFFIX = ".txt";
      final String FILE_LIST_PREFIX = "getfileinfoconfigfile_";
      MessageBundle s_msgBundle =  VerificationUtil.getMessageBundle("Prvf");
      try {
          String tempDir = VerificationUtil.getCVUSubDirPath();
          if(!new File(tempDir).exists()) tempDir = VerificationUtil.getDestLoc();
          
          // createTempFile puts a unique part between the prefix and the suffix, so separate runs
          // get distinct names; deleteOnExit removes the local files when the JVM exits.
          File tmpFile = File.createTempFile(FILE_LIST_PREFIX, FILE_LIST_SUFFIX, new File(tempDir));
          tmpFile.deleteOnExit();
          
          FileWriter tmpFileWriter = new FileWriter(tmpFile);
          BufferedWriter writer = new BufferedWriter(tmpFileWriter);
          for(int i=0; i<fileList.size();i++){
              writer.write(fileList.get(i)+System.getProperty("line.separator"));
          }
          writer.close();
          sourceFile = tmpFile.getAbsolutePath();
          
          // The destination file is created locally only to reserve a unique name; the same
          // absolute path is then used on every node.
          File destFile = File.createTempFile(FILE_LIST_PREFIX, FILE_LIST_SUFFIX, new File(tempDir));
          destFile.deleteOnExit();
          destinationfileName = destFile.getAbsolutePath();
      }
      catch( IOException e)
      {
          // An IOException marks every node with status 2 and error 5000, and the method returns
          // before any copy.
          resultSet.addResult(nodes, 2);
          // add error
          ErrorDescription errorDesc = new ErrorDescription(s_msgBundle.getMessage("5000", false));
          resultSet.addErrorDescription(nodes, errorDesc);
          ReportUtil.printError(e.getMessage());
          Trace.out("==== Error while reading software distribution configuration: "+ e);
          return null;
      }
      ResultSet copyRS = new ResultSet();
      copyFile(nodes, sourceFile, destinationfileName, copyRS);
      resultSet.uploadResultSet(copyRS);
      
      // anySuccess is checked on the caller's whole resultSet after the copy results are merged
      // in.
      if(!resultSet.anySuccess())
      {
          String message = s_msgBundle.getMessage("5001", false);
          ErrorDescription errorDesc = new ErrorDescription(message);
          resultSet.addErrorDescription(nodes, errorDesc);
          ReportUtil.printError(message);
          return null;
          
      }
      return destinationfileName;
  }
  
  
  /**
   * Greps ntpCfg on each node for lines starting with ntp. A node passes only when the first line
   * returned contains "123/udp". A node whose command returned status 1 but whose line lacks that
   * text is overwritten with status 3, and nodes with any other status keep it.
   */
  public boolean checkNTPPort(String ntpCfg,ResultSet rs,String nodeList[])
  {
      Trace.out("GlobalExecution: inside CheckNTPPort..");
      
      // The remote form carries more backslash escaping than the local one. Nodes named
      // "localnode", or recognized as local, get the local form.
      String remoteNodeCmdStr =  new CommandsUtil().getGrep() + " \\\\\\\"\\^ntp\\\\\\\" " +  ntpCfg;
      String localNodeCmdStr =  new CommandsUtil().getGrep() + " \\\"\\^ntp\\\" " +  ntpCfg; // Look for a line that starts with ntp
      
      String cmdStr;
      
      int nodeCount = nodeList.length;
      RunGenericCommand cmdArray[] = new RunGenericCommand[nodeCount];
           
      for(int i=0; i<nodeList.length; i++) 
      {
          
          if ((nodeList[i].equals("localnode") || VerificationUtil.isLocalNode(nodeList[i])))
              cmdStr = localNodeCmdStr;
          else 
              cmdStr = remoteNodeCmdStr;
          cmdArray[i] = new RunGenericCommand(nodeList[i],cmdStr);
          
      }
    
      boolean cmdResult =new GlobalHandler().submit(cmdArray, 0, rs); 
      
      String op;
      String toCompare;
      toCompare="123/udp";
      
       
      for(int i=0; i<nodeList.length; i++) 
      {
          
          // Results are read from the command objects; nodes that fail the text test are then
          // written into rs before its overall status is read.
          Result r= cmdArray[i].getResult();
          if (r.getStatus() == 1) 
          {
          op=(String)r.getResultInfoSet().firstElement();
           Trace.out("op="+op);
           // Only the first line of output is tested, so a matching entry on a later line does not
           // count.
           if(op==null || op.length()==0 || !op.contains(toCompare))
               rs.addResult(nodeList[i], 3);
          }
      }
      
      Trace.out("GlobalExecution: Leaving CheckNTPPort..");
      
      return cmdResult && 1 == rs.getStatus();
      
    }
  
  /**
   * Every node checks its own hostname length in one submission.
   */
  public boolean checkHostnameLength(String nodes[], ResultSet rs) {

        Trace.out("GlobalExecution: Begin checkHostnameLength.. ");

        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];
        for(int i=0; i<nodeCount; i++) {
            cmdArray[i] = new CheckHostnameLengthCommand(nodes[i]);
        }

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, rs);

        dumpTraceInfo("checkHostnameLength", rs);
        return cmdResult && 1 == rs.getStatus();

        
      
  }
    
    /**
     * This method will look for the disks having the ASM stamp in the specified
     * ASM stamp.
     * 
     * @param nodes     Nodes on which the check will be carried out.
     * @param stamp     Pattern for the stamp that will be searched for.
     * @param resultSet ResultSet to be used to store results.
     * 
     * @return
     *  true        If the stamped devices are found on all the specified nodes.<br>
     *  false       If the stamped devices are not found on all the specified nodes.
     * 
     * @see {@link CheckASMStampCommand}
     */
    public boolean checkAsmStamp(String nodes[], String stamp, ResultSet resultSet) {
        // Delegates with discover set to false.
        return checkAsmStamp(nodes, stamp, false, resultSet);
    }
    /**
     * This method will look for the device having the ASM stamp in the specified
     * ASM stamp.
     * 
     * 
     * @param nodes     Nodes on which the check will be carried out.
     * @param stamp     Pattern for the stamp that will be searched for.
     * @param discover  Flag indicating whether to discover the "stampped" device.
     * @param resultSet ResultSet to be used to store results.
     * 
     * @return
     *  true        If the relevant operation on all nodes is successful.<br>
     *  false       If the relevant operation is failed on at least one node.
     * 
     * @see {@link CheckASMStampCommand}
     */
    public boolean checkAsmStamp(String nodes[], String stamp, boolean discover, ResultSet resultSet) {

        // When discover is true, the three-argument constructor is used. The return value is
        // resultSet.allSuccess() after the merge, so results already in resultSet before the call
        // also count, and the submit flag is not used.
        Trace.out("GlobalExecution: inside discoverDevices...");        
        int nodeCount = nodes.length;
        CheckASMStampCommand checkASMStampCmd[] = new CheckASMStampCommand[nodeCount];
        // Create command objects for nodes.
        for(int cnt = 0; cnt < nodeCount; cnt++) {
            if(discover)
                checkASMStampCmd[cnt] = new CheckASMStampCommand(nodes[cnt], stamp, true);
            else
                checkASMStampCmd[cnt] = new CheckASMStampCommand(nodes[cnt], stamp);
        }
        ResultSet checkStampResSet = new ResultSet();
        
        // Now submit execution request to framework.
        new GlobalHandler().submit(checkASMStampCmd, 0, checkStampResSet);
        // After the results are obtained, upload these in the main result set
        resultSet.uploadResultSet(checkStampResSet);
        
        return resultSet.allSuccess();
    }
    
    /**
     * Returns only the submit flag; resultSet's overall status is not consulted. When useg is
     * true, each command is told to use the groups command.
     */
    public boolean checkRootGidConsistency(String[] nodes, ResultSet rs, boolean useg) {

        Trace.out("GlobalExecution:: Inside checkRootConsistency");
        String refPGID = "";

        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for( int cnt = 0; cnt < nodeCount; cnt++) {
            cmdArray[cnt] = new CheckRootGidConsistencyCommand(nodes[cnt]);
            if(useg) {
                ((CheckRootGidConsistencyCommand)cmdArray[cnt]).setUseGroupsCmd(useg);
            }
        }
        
        boolean cmdResult = new GlobalHandler().submit(cmdArray, 0, rs);
        
        return cmdResult;
    }

    /**
     * Retrieves the UID(s) available on the specified nodes. 
     * 
     * @param nodeList  List of nodes on which UIDs are to be retreived. 
     * @param numOfIDS  Number of UIDs ro be returned.
     * @param resultSet ResultSet to store the results from command execution.
     * @return
     *  {@code List<String>} of the unique UID(s) fetched.
     */
    public List<String> getUniqueUID(String[] nodeList, int numOfIDS, ResultSet resultSet) {
        
        // The UID search starts from 1000.
        Trace.out("GlobalExecution::inside getUniqueUID...");
        return getUniqueID(nodeList, 1000, numOfIDS, resultSet, GetUniqueIDCommand.IDType.UID);
    }
    /**
     * Retrieves the GID(s) available on the specified nodes.
     * 
     * @param nodeList  List of nodes on which GIDs are to be retreived. 
     * @param numOfIDS  Number of GIDs ro be returned.
     * @param resultSet ResultSet to store the results from command execution.
     * @return
     *  {@code List<String>} of the unique GID(s) fetched.
     */
    public List<String> getUniqueGID(String[] nodeList, int numOfIDS, ResultSet resultSet) {
        
        // The GID search starts from 100.
        Trace.out("GlobalExecution::inside getUniqueGID...");
        return getUniqueID(nodeList, 100, numOfIDS, resultSet, GetUniqueIDCommand.IDType.GID);
    }
    /**
     * This method retrieves the UIDs or GIDs specified by the <code>IDType</code> 
     * provided.
     * 
     * @param nodeList          List of the nodes on which these UIDs/GIDs will be retrieved.
     * @param idStartingFrom    ID value from which they will be first searched from.
     * @param numOfIDS          Number of IDs to be retrieved.
     * @param resultSet         ResultSet to contain theresult.
     * @param type              IDtype that is: whether UIDs required or GIDs.
     * 
     * @return
     *  List of unique IDs retrieved from all the mentioned nodes.
     * 
     * @see {@link GetUniqueIDCommand}
     */
    private List<String> getUniqueID(String[] nodeList, int idStartingFrom, int numOfIDS, 
            ResultSet resultSet, GetUniqueIDCommand.IDType type) {
        
        // Each node is asked for at least 5 free IDs from idStartingFrom, or numOfIDS when that is
        // larger: wanting 3 asks for 5, and wanting 8 asks for 8. An ID is kept only when every
        // node reported it and FixupSessionData does not already list it as used. Kept IDs are
        // then recorded as used, so later calls in the same session skip them. Nothing is selected
        // unless every node succeeded.
        Trace.out("GlobalExecution::inside getUniqueID...");
        int numberOfIDSInOneAttempt = 5;

        if(numOfIDS > numberOfIDSInOneAttempt)
                numberOfIDSInOneAttempt = numOfIDS;

        int nodeCount = nodeList.length;
        GetUniqueIDCommand cmdArray[] = new GetUniqueIDCommand[nodeCount];

        for(int i=0; i<nodeCount; i++) 
                    cmdArray[i] = new GetUniqueIDCommand(nodeList[i], idStartingFrom, numberOfIDSInOneAttempt, type);

        new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("getUniqueID", resultSet);

        List<String> uniqueIDList = new ArrayList<String>();
        // Maps each ID string to the nodes that reported it as free.
        HashMap<String, List<String>> idNodeListMap = new HashMap<>();

        if(resultSet.allSuccess()) // if results are successful from all nodes
        {
                for(int i=0; i<nodeCount; i++) 
                {
                    Result result = cmdArray[i].getResult();
                    // Each node's first result info element holds a comma-separated list of IDs.
                    String availableIDs = (String) result.getResultInfoSet().elementAt(0);
                    Trace.out("Available "+type.toString()+" on node " + result.getNode() + " are " + availableIDs);
                    VerificationLogData.logInfo("Available "+type.toString()+" on node " + result.getNode() + " are " + availableIDs); 

                    if(VerificationUtil.isStringGood(availableIDs))
                    {
                            for(String id : availableIDs.split(","))
                            {
                                    if(idNodeListMap.containsKey(id))
                                    {
                                            (idNodeListMap.get(id)).add(result.getNode());
                                    }
                                    else { 
                                            List<String> idNodeList = new ArrayList<String>();
                                            idNodeList.add(result.getNode());
                                            idNodeListMap.put(id, idNodeList);
                                    }
                            }
                    }
                }

                // biggestID is taken over every ID seen before filtering, so IDs dropped below
                // still move the next search's start.
                int biggestID = 0;
                // The keys are copied into an array first, so entries can be removed from the map
                // inside the loop without breaking the iteration.
                String []idList = (String [])idNodeListMap.keySet().toArray(new String[0]);
                if(idList != null)
                {
                    for(String id : idList)
                    {
                            // Each ID must be a decimal integer, or parseInt throws
                            // NumberFormatException.
                            int intID = Integer.parseInt(id);
                            if(intID > biggestID)
                                    biggestID = intID;

                            // containsAll compares against the full nodeList, so an ID reported by
                            // all nodes but one is dropped.
                            if(!((idNodeListMap.get(id)).containsAll(Arrays.asList(nodeList))))
                                    idNodeListMap.remove(id);
                            else if(GetUniqueIDCommand.IDType.GID == type && FixupSessionData.isGIDAlreadyUsed(id))
                                    idNodeListMap.remove(id);
                            else if(GetUniqueIDCommand.IDType.UID == type && FixupSessionData.isUIDAlreadyUsed(id))
                                    idNodeListMap.remove(id);
                    }
                }	
                // When more IDs survive than are needed, the ones picked follow HashMap iteration
                // order, not numeric order.
                if(idNodeListMap.size() >= numOfIDS)
                {
                    outer:
                        for (String id : idNodeListMap.keySet()) {
                            uniqueIDList.add(id);
                            if (GetUniqueIDCommand.IDType.UID == type)
                                FixupSessionData.addIDToUsedUserIDList(id);
                            if (GetUniqueIDCommand.IDType.GID == type)
                                FixupSessionData.addIDToUsedGroupIDList(id);
                            if (uniqueIDList.size() >= numOfIDS)
                                break outer;          
                        }
                }
                else
                {
                    uniqueIDList.addAll(idNodeListMap.keySet());
                    for (String id : uniqueIDList) {
                        if (GetUniqueIDCommand.IDType.UID == type)
                            FixupSessionData.addIDToUsedUserIDList(id);
                        if (GetUniqueIDCommand.IDType.GID == type)
                            FixupSessionData.addIDToUsedGroupIDList(id);
                    }
                    // Not enough common IDs were found in this round, so every surviving ID is
                    // kept, recorded as used like those above, and the search recurses for the
                    // shortfall. The next search starts from the largest ID seen in this round,
                    // and only when that is past this round's start: a round that saw no higher
                    // ID would see the same again. For example, if 3 IDs are wanted, 1 survives
                    // and the largest seen was 1042, the recursive call asks for 2 more starting
                    // at 1042.
                    if(biggestID > idStartingFrom)
                    {
                        List<String> moreIDs = getUniqueID(nodeList, biggestID, numOfIDS - uniqueIDList.size(), 
                                resultSet, type);
                        // The recursive round shares resultSet with this round, so its results are
                        // added to the same set.
                        if(moreIDs.size() > 0) uniqueIDList.addAll(moreIDs);
                    }
                }
        }
        else
        {
            Trace.out("Failed to retrieve the unique "+type.toString()+" from one or more nodes.");
            VerificationLogData.logError("Failed to retrieve the unique "+type.toString()+" from one or more nodes.");
        }
        // The list is empty when allSuccess was false or no ID survived filtering, so callers
        // should compare its size with numOfIDS.
        if(uniqueIDList.size() > 0)
        {
            Trace.out("returning unique "+type.toString()+" list as " + uniqueIDList);
            VerificationLogData.logInfo("returning unique "+type.toString()+" list as " + uniqueIDList);         
        }
            Trace.out("Exiting getUniqueID");
        return uniqueIDList;
    }

    /**
     * Every node measures the same path through GetDirSizeCommand.
     */
    public boolean getDirSize(String nodes[], String path, ResultSet resultSet) {

        Trace.out("GlobalExecution::inside getDirSize...");

        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetDirSizeCommand(nodes[i], path);

        boolean cmdResult =
            new GlobalHandler().submit(cmdArray, 0, resultSet);

        dumpTraceInfo("getDirSize", resultSet);

        return cmdResult && 1 == resultSet.getStatus();
        
        
    }

    /**
     * Every node queries the configuration of the same service name; results go to resultSetOut.
     */
    public boolean checkService(String nodes[], String serviceName,ResultSet resultSetOut)
    {
        Trace.out("GlobalExecution: inside checkService...");
        int nodeCount = nodes.length;
        Command cmdArray[] = new Command[nodeCount];

        for(int i=0; i<nodeCount; i++)
            cmdArray[i] = new GetServiceConfigCommand(nodes[i], serviceName);

        boolean cmdResult =
                new GlobalHandler().submit(cmdArray, 0, resultSetOut);

        dumpTraceInfo("checkService", resultSetOut);

        return cmdResult && 1 ==resultSetOut.getStatus();
    }
}
