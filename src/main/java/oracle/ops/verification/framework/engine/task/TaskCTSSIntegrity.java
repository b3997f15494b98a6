/*
 * Verifies clock synchronization across a node list. It reads the no-ctss option from
 * ParamManager, keeps only the nodes with a clusterware install, and confirms that the ora.ctssd
 * resource is usable on each of them. It then runs crsctl check ctss on the remaining nodes and
 * parses each reply into an observer or active state, with an offset for active nodes. Per-node
 * outcomes collect in m_resultSet, and parsed replies collect in ctssResultNodeTable, which
 * performCTSSIntegrityChecks fills and checkActiveNodeResults reads. The option (outside the OPC
 * and Lite environments), a pre-11.2 active version, or an all-observer cluster send the work to a
 * child TaskNTP that performTask creates beforehand; active nodes instead have their offsets
 * compared with a limit from VerificationUtil.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.ResourceState;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskCTSSIntegrity  extends Task
{
        /**
         * Maps each node whose check output parsed to the vector that parseCTSSOutput completed:
         * index 0 holds the command's Result, index 1 the Boolean active flag, and index 2 a Float
         * offset (active nodes only); later steps read these by position.
         */
        Hashtable<String, Vector<Object>> ctssResultNodeTable = new Hashtable<String, Vector<Object>>();
        /** Option to bypass the CTSS checks and run the NTP checks instead */
        boolean m_noctss                = false;
        /**
         * Set through setEnableDBChecks, which init calls for PREREQ_DB_INST; doRunNTPChecks
         * passes it on to the child TaskNTP before running it.
         */
        boolean m_isDBChecksEnabled     = false;
	/**
	 * These prefixes are searched for by parseCTSSOutput: the observer and active ones with
	 * contains on the first output line, the offline one with startsWith on the first line, and
	 * the offset one with contains on the second line.
	 */
	String CTSS_OBSERVER_STATUS_TXT = "CRS-4700:";
	String CTSS_ACTIVE_STATUS_TXT   = "CRS-4701:";
	String CTSS_OFFSET_MSG_TXT      = "CRS-4702:";
	String CTSS_OFFLINE_STATUS_TXT  = "CRS-4703:";
        /**
         * Neither command string is run as it stands; getCTSSCheckCommand and
         * getCTSSResStatCommand prefix it with <crshome>/bin, so a home of /grid with FSEP "/"
         * gives "/grid/bin/crsctl check ctss".
         */
        private final String CTSS_CHECK_COMMAND       = "crsctl check ctss";
        private final String CTSS_RES_QUERY_COMMAND = "crsctl stat resource ora.ctssd -init"; 

        public TaskCTSSIntegrity(VerificationTaskContext ctx)
        {
            super(ctx);
        }
        /**
         * Child task used by every fallback to the NTP checks; performTask creates it once and
         * later runs reuse it, with doRunNTPChecks replacing its node list each time.
         */
        private TaskNTP taskNTP = null;

        /**
         * Reads the verification type from the global context; only PREREQ_DB_INST turns DB checks
         * on, and a null type or any other type leaves them off.
         */
        @Override
        protected void init() {
            VerificationType vType = m_globalContext.getVerificationType();
            if (vType != null) {
                switch (vType) {
                    case PREREQ_DB_INST:
                        setEnableDBChecks();
                        break;
                    default:
                        break; // do nothing
                }
            }
        }
        /**
         * Delegates with no multi-task handler and an action-on-completion value of 1.
         */
        public TaskCTSSIntegrity(String[] nodeList)
	{
		this(nodeList, null,  1);
	}

	/**
	 * Same as the list-only form, with a handler and the same completion value of 1.
	 */
	public TaskCTSSIntegrity(String[] nodeList, 
                                     MultiTaskHandler multiTaskHandler)
	{
		this(nodeList, multiTaskHandler, 1);
	}

	/**
	 * Both shorter list constructors end here; the arguments pass unchanged to Task.
	 */
	public TaskCTSSIntegrity(String[] nodeList,
                                 MultiTaskHandler multiTaskHandler, 
                                 int actionOnCompletion)
        {
            super(nodeList, multiTaskHandler, actionOnCompletion);
	}
	
	/**
	 * Creates taskNTP before the checks run, because several branches of
	 * performCTSSIntegrityChecks hand work to it and it would otherwise be null.
	 */
	public boolean performTask()
	{
            if (taskNTP == null) {
                taskNTP = new TaskNTP(m_nodeList);
            }

            // The boolean this returns is discarded; only the state of m_resultSet decides whether
            // the pass or the fail message is printed and what performTask returns.
            performCTSSIntegrityChecks();
            m_resultSet.setStatus();
            if(m_resultSet.allSuccess())
            {
                ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("9651", false));
                return true;
            }
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("9652", true));
            return false;
        }



        /**
         * Perform the CTSSD integrity checks
         */
        boolean performCTSSIntegrityChecks() 
        {
            // If ParamManager is not initialized, the exception is only traced, m_noctss stays
            // false, and the CTSS path runs.
            try {
                ParamManager pm = ParamManager.getInstance();
                m_noctss = pm.checkArgNoCtss();
            } catch (UninitializedParamManagerException e) {
                Trace.out(e);
            }

            // -noctss applies only outside the cloud (OPC/Lite) environments
            if (m_noctss && !m_globalContext.isOPCEnv() &&
                            !m_globalContext.isODALiteEnv() &&
			        !m_globalContext.isVMLiteEnv()  &&
                            !m_globalContext.isBMLiteEnv()) {
                // With the option set outside the OPC and Lite environments, every CTSS step is
                // skipped, including the install filter, and all of m_nodeList goes to the NTP
                // checks.
                return doRunNTPChecks(m_nodeList);                
            }

	    ReportUtil.blankln();
	    ReportUtil.println(s_msgBundle.getMessage("9675", false)); 
	    // Get nodes with clusterware installed
	    String[] validNodeArr = VerificationUtil.getNodesWithCRSInstall(m_nodeList, 
								            m_resultSet,
									    true);
	     
	    // A null array means no usable node list came back: every node in m_nodeList gets status 2
	    // and a single error without node scope, and nothing else runs.
	    if(validNodeArr == null)
	    {
            String errMsg = s_gMsgBundle.getMessage("1450", true, new String[] {VerificationUtil.strArr2List(m_nodeList)});
            ReportUtil.printError(errMsg);
	        m_resultSet.addResult(m_nodeList, 2);
            ErrorDescription errDesc = new ErrorDescription(errMsg);
	        m_resultSet.addErrorDescription(errDesc);
	        return false;
	    }

	    // Equal lengths mean every node passed the install filter. Otherwise the failed nodes are
	    // read back from m_resultSet, which the filter was given, and get status 2 plus a
	    // node-scoped error, while the check continues with validNodeArr.
	    if(validNodeArr.length == m_nodeList.length)
	    {
		ReportUtil.sureprintln(s_gMsgBundle.getMessage("1451", false));
		ReportUtil.blankln();
	    }
	    else
	    {
		String[] failNodeArr = m_resultSet.getFailureNodes();
		String errMsg = s_gMsgBundle.getMessage("1450", true, 
                                new String[]{VerificationUtil.strArr2List(failNodeArr)});
		ReportUtil.printError(errMsg);
		m_resultSet.addResult(failNodeArr, 2);
                ErrorDescription errDesc = new ErrorDescription(errMsg);
		m_resultSet.addErrorDescription(failNodeArr, errDesc);
	    }

            // The version gate runs only when the option is off; a null active version fails every
            // node in validNodeArr with status 2 before any command is sent.
            if (!m_noctss) {
                String activeCRSVer = VerificationUtil.getCRSActiveVersion();
                if (activeCRSVer == null) {
                    if(Trace.isLevelEnabled(5))
                     Trace.out("Failed to retrieve active version for CRS");
                    String errMsg = s_msgBundle.getMessage("5300", true);
                    ReportUtil.printError(errMsg);
                    ErrorDescription errorDesc = new ErrorDescription(errMsg);
                    m_resultSet.addErrorDescription( validNodeArr, errorDesc);
                    m_resultSet.addResult(validNodeArr, 2);                    
                    return false;
                }

                // If the active version is pre 11.2, we dont run the ctss checks.
                if (VerificationUtil.isVersionPre(activeCRSVer, "11.2")) {
                    String informationalMessage = s_msgBundle.getMessage("9692", false);
                    taskNTP.addTaskInformationalDetails(ReportUtil.addSpaces(getChildTaskLevel().intValue()) + informationalMessage);
                    ReportUtil.sureprintln(informationalMessage);
                    ReportUtil.sureblankln();
                    m_noctss = true;
                }
            }

            // Only the version fallback can reach this test with m_noctss true outside the cloud,
            // since the option case returned earlier. In an OPC or Lite environment m_noctss may
            // be true here, but execution still continues to the CTSS checks.
            if (m_noctss  && !m_globalContext.isOPCEnv() && 
                             !m_globalContext.isODALiteEnv() &&
			     !m_globalContext.isVMLiteEnv() &&
                             !m_globalContext.isBMLiteEnv()) {
                return doRunNTPChecks(m_nodeList);
            }

            // see if the resource is online
            String crshome = VerificationUtil.getCRSHome();
            // Without a CRS home no command path can be built, so every node in m_nodeList, not
            // only those in validNodeArr, gets status 2.
            if (crshome == null) {
                String errMsg = s_msgBundle.getMessage("5301", true);
                ErrorDescription errorDesc = new ErrorDescription(errMsg);
                m_resultSet.addResult(m_nodeList, 2);
                m_resultSet.addErrorDescription(m_nodeList, errorDesc);
                ReportUtil.printError(errMsg);
                return false;
            }

            Vector<String> resokNodes = new Vector<String>();
            // checkCTSSResources adds the nodes whose resource state is ONLINE or INTERMEDIATE to
            // resokNodes; it returns false only when the status query succeeded on no node at all.
            boolean allResOK = checkCTSSResources(validNodeArr, resokNodes, crshome);

            // Stops when the query failed everywhere or no node has a usable resource. Otherwise
            // validNodeArr narrows to those nodes: four valid nodes with one offline leaves three
            // for the state query.
            if (allResOK == false || resokNodes.size() == 0) {
                return false;
            } else {
                // continue with the nodes whose resource is online
                validNodeArr = resokNodes.toArray(new String[resokNodes.size()]);
            }

		boolean ret = false;
		// Holds one command per node, in the same order as validNodeArr, so results and error
		// details are read back by index.
		VerificationCommand[] ctssCmdArray = new VerificationCommand[validNodeArr.length];

		if(Trace.isLevelEnabled(5))
			Trace.out(5, "Node List to run CTSS Check command " + Arrays.asList(validNodeArr));

		ReportUtil.blankln();
		ReportUtil.println(s_msgBundle.getMessage("9679", false));

		// Submit commands to fetch CTSS state on each node
		String stateCmd = getCTSSCheckCommand(crshome);

		// Every node gets the same full crsctl path through the -rungencmd argument, with a null
		// environment.
		for(int j = 0; j < validNodeArr.length; j++)
		{
                    String[] arg = new String[] {"-rungencmd", stateCmd};
                    if(Trace.isLevelEnabled(5))
                    {
                        Trace.out("CTSS command args: " + Arrays.asList(arg));
                    }
                    String[] env = null;
                    ctssCmdArray[j] = new VerificationCommand(validNodeArr[j], arg, env);
		}

	        // submit to VF queue  for execution
	        ResultSet locrs = new ResultSet();
                // Outcomes go first into the local locrs, so anySuccess below looks only at this
                // batch; its data is then added to m_resultSet.
                new GlobalHandler().submit((Command[])ctssCmdArray, 
                                           0,
                                           locrs);

                m_resultSet.addResultSetData(locrs);

	        // When the command ran on no node, the recorded error is the general message followed
	        // by each node's execution details joined with LSEP, while ReportUtil receives the
	        // same texts as separate entries.
	        if(!locrs.anySuccess())
	        {
                    if(Trace.isLevelEnabled(5))
                        Trace.out("Global failure executing ctss command " + stateCmd);

                    List<String> ctssCmdErrors = new ArrayList<String>();
                    String message = s_msgBundle.getMessage("9653", true, 
	        				                    new String[] {stateCmd});
                    ctssCmdErrors.add(message);
	            // Fetch error details from each command object
	            for(int i = 0; i < validNodeArr.length; i++)
	            {
	                String cmdOut = ctssCmdArray[i].getResult().getExectaskOutput();

	                // Nodes with no usable exectask output add nothing to the message or the list.
	                if(VerificationUtil.isStringGood(cmdOut))
	                {
                            String nodeDetails = VerificationUtil.fetchExecutionDetailsMessage(validNodeArr[i], cmdOut);
                            message += LSEP + nodeDetails;
                            ctssCmdErrors.add(nodeDetails);
	                }
	            }

                    ErrorDescription errorDesc = new ErrorDescription(message);
                    m_resultSet.addErrorDescription(validNodeArr, errorDesc);
                    ReportUtil.reportErrors(ctssCmdErrors);
                    return false;
	        }

                Vector<String> failNodes        = new Vector<String>();
                List<String> runCommandErrors = new ArrayList<String>();

	        // Status 1 leads to reading and parsing the output. A null output gives status 2, and
	        // unparsable output, including an offline reply, gives status 3. Any other status is
	        // copied as is from the Result. Every failing node also goes into failNodes.
	        for(int nodeIndex = 0; nodeIndex < validNodeArr.length; ++nodeIndex)
	        {
	            // Iterate through Result Set to process outputs.
	            VerificationCommand ctssCmd = ctssCmdArray[nodeIndex];
	            Result result  = ctssCmd.getResult();
	            String node    = ctssCmd.getNode();

	            if(result.getStatus() == 1)
	            {
	                String output = ctssCmd.getOutput();

	                if(output == null)
	                {
	                    if(Trace.isLevelEnabled(5))
	                        Trace.out("Error retreiving output of crsctl check ctss command on node " + node);
	                    String errMsg   = s_msgBundle.getMessage("9654", true,
	                            new String[] {stateCmd, node});
                            runCommandErrors.add(errMsg);
                            ErrorDescription errorDesc = new ErrorDescription(errMsg);
                            result.addErrorDescription(errorDesc);
	                    m_resultSet.addErrorDescription(node, errorDesc);
	                    m_resultSet.addResult(node, 2);
	                    failNodes.add(node);
	                    continue;
	                }
		  

	                // cached each nodes output here
	                Vector<Object> valVec = new Vector<Object>();
	                valVec.add(result);
		
	                // A false return covers both an offline reply and unrecognised text, so both
	                // are reported with message 1455, the raw output and status 3.
	                boolean ok = parseCTSSOutput(output, valVec);
	                Trace.out("value vector size " + valVec.size());
		
	                if(!ok)
	                {
	                    Trace.out("Error parsing output of crsctl check ctss command:" + LSEP +
	                            "Output=" + output);
    				
	                    // Both the command's Result and the node's entry in m_resultSet get status
	                    // 3, and the same error description is attached to each.
	                    result.setStatus(3);
	                    String errMsg   = s_gMsgBundle.getMessage("1455", true,
                                                                      new String[] {stateCmd, node}) +
	                                          LSEP + output;
                            ErrorDescription errorDesc = new ErrorDescription(errMsg);
	        	    result.addErrorDescription(errorDesc);
	                    m_resultSet.addErrorDescription(node, errorDesc);
	                    m_resultSet.addResult(node, 3);
                            runCommandErrors.add(errMsg);
	                    failNodes.add(node);
	                }
	                else
	                {
	                    // Only successfully parsed nodes are stored, so the state and offset
	                    // checks below see just these nodes.
	                    ctssResultNodeTable.put(node, valVec);
	                }
	            }
	            else // unsuccessful command execution
	            {
                        if(Trace.isLevelEnabled(5))
                            Trace.out("Error executing ctss check command on node " + node);
   
                        String errMsg   = s_msgBundle.getMessage("9656", true, new String[] {node, result.getErrMessage()});
                        runCommandErrors.add(errMsg);
                        ErrorDescription errorDesc = new ErrorDescription(errMsg);
                        result.addErrorDescription(errorDesc);
                        m_resultSet.addResult(node, result.getStatus());
                        m_resultSet.addErrorDescription(node, errorDesc);
                        failNodes.add(node);
	            }
	        }

                // Report errors
                ReportUtil.reportErrors(runCommandErrors);

                // If all command executions failed
	        if(ctssResultNodeTable.size() == 0)
	        {
                    if(Trace.isLevelEnabled(5))
                        Trace.out("Error executing ctss check command on all nodes ");

                    String errMsg   = s_gMsgBundle.getMessage("1456", false);
                    ReportUtil.printError(errMsg);
                    return false;
	        }
	        else if(failNodes.size() == 0)
	        {
                    // Command executed successfully on all nodes
                    if(Trace.isLevelEnabled(5))
                        Trace.out("CTSS query execution passed on all nodes tested.");
                    ReportUtil.sureprintln(s_msgBundle.getMessage("9684", false));
                    ReportUtil.sureblankln();
	        }
	        else
	        {
                    // Command executed successfully on some of the nodes.
                    // Other nodes may have failed with errors reported above.
                    // Nodes that pass can continue with the rest of the ctss queries.
    
                    if(Trace.isLevelEnabled(5))
	                Trace.out("CTSS query execution failed on some nodes.");

	            ReportUtil.sureprintln(s_msgBundle.getMessage("9680", false,
	                    new String[] {VerificationUtil.strList2List(failNodes)}));
                    ReportUtil.sureblankln();
	        }


            // check for consistency of CTSS state
            boolean active = false;
            boolean observer = false;

            Vector<String> activeNodes  = new Vector<String>();
            Vector<String> observNodes  = new Vector<String>();

            // Print the observer/active state for all nodes.
            ReportUtil.println(s_msgBundle.getMessage("9681", false));
            ReportUtil.println(s_msgBundle.getMessage("9698", false));
            ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
                                s_msgBundle.getMessage("9688", false));

            // Hashtable keys do not come back in insertion order, so rows in the state table can
            // appear in any order.
            Enumeration e = ctssResultNodeTable.keys();
            while(e.hasMoreElements())
            {
                // check the states of all Nodes
                String node     = (String) e.nextElement();
                Object[] oarr   = ctssResultNodeTable.get(node).toArray();

                // oarr[1] is the flag from parseCTSSOutput: true means active, false means
                // observer.
                if((Boolean)oarr[1])
                {
                    ReportUtil.writeRecord(node, s_msgBundle.getMessage("9689", false));
                    activeNodes.add(node);
                    active = true;
                }
                else
                {
                    ReportUtil.writeRecord(node, s_msgBundle.getMessage("9690", false));
                    observNodes.add(node);
                    observer = true;
                }
            }

            // There is inconsistency across CTSS states among nodes on which the CTSS
            // query succeeded.
	    if(active && observer)
	    {
	        // report failure and exit for this step.
	        if(Trace.isLevelEnabled(5))
	            Trace.out("Inconsistent CTSS status reported, with nodes " + activeNodes + " in Active" +
	                " state, and nodes " + observNodes + " in Observer state. All nodes should be in the same state.");

                // A mix of active and observer nodes fails the step. Every node in validNodeArr,
                // including nodes whose state query failed, gets status 3, and the error is added
                // once without node scope.
                ErrorDescription errorDesc = new ErrorDescription(
                                                 s_msgBundle.getMessage("9664", true,
   	                                         new String[] {activeNodes.toString(), observNodes.toString()}));
                ReportUtil.printResult(s_msgBundle.getMessage("9664", true,
                     new String[] {activeNodes.toString(), observNodes.toString()}));
	        ReportUtil.sureblankln();
    		m_resultSet.addResult(validNodeArr, 3);
	        m_resultSet.addErrorDescription(errorDesc);
                ReportUtil.printError(errorDesc.getErrorMessage());
    		return false;
	    }
	    else if(observer)
	    {
                String informationalMessage = null;
                // With only observer nodes outside OPC and Lite, those nodes go to the NTP checks
                // and that result becomes the return value. Inside those environments the step
                // passes after an informational message, which is added to taskNTP's details only
                // in verbose mode.
                if (!m_globalContext.isOPCEnv() &&
                    !m_globalContext.isODALiteEnv() &&
	            !m_globalContext.isVMLiteEnv() &&
                    !m_globalContext.isBMLiteEnv()) {
                    // all the nodes are in observer state
                    informationalMessage = s_msgBundle.getMessage("9666", false);
                    taskNTP.addTaskInformationalDetails(ReportUtil.addSpaces(getChildTaskLevel().intValue())
                        + informationalMessage);
                    ReportUtil.sureprintln(informationalMessage);
                    ReportUtil.sureblankln();
                    String[] nodeArr = observNodes.toArray(new String[observNodes.size()]);
	            ret = doRunNTPChecks(nodeArr);
                } else {
                    // cloud environment: report and return success

                    informationalMessage = s_gMsgBundle.getMessage("1049", false);
                    ReportUtil.sureprintln(informationalMessage);
                    if (ReportUtil.isVerbose()) {
                        taskNTP.addTaskInformationalDetails(ReportUtil.addSpaces(getChildTaskLevel().intValue())
                            + informationalMessage);
                    }
                    ret = true; 
                }
            }

            // Reached with active nodes only, since the mixed case returned above; because the
            // table is non-empty, exactly one of the observer and active branches runs.
            if(active)
            {
                // check the time offset on active nodes
                ret = checkActiveNodeResults(ctssResultNodeTable);
            }

            if(Trace.isLevelEnabled(5))
                Trace.out("performCTSSIntegrityChecks(): Returning with value: " + ret);

                return ret;
	}
	       
       
        /**
         * Replaces taskNTP's node list, attaches it as a child, passes on the DB flag, runs it and
         * uploads its results into m_resultSet. The return value tests the status of the whole
         * m_resultSet after the upload, not only the NTP results.
         */
        private boolean doRunNTPChecks(String[] nodeArr) {
            taskNTP.setNodeList(nodeArr);        
            addChildTask(taskNTP);
            if (m_isDBChecksEnabled) {
                taskNTP.setEnableDBChecks();
            }
            taskNTP.perform();
            
            m_resultSet.uploadResultSet(taskNTP.getResultSet());
            
            return ((m_resultSet.getStatus() == 1) ||
                    (m_resultSet.getStatus() == 4));
        }
        
        /**
         * Compares the absolute value of each active node's offset with getCTSSOffsetLimit using
         * strict less-than: with a limit of 1000, offsets of -999 and 999.5 pass and 1000 fails.
         * The column header prints once, before the first active row, and not at all if no active
         * entry has an offset. The result is true only when no node failed.
         */
        private boolean checkActiveNodeResults(Hashtable<String, Vector<Object>> ctssResultNodeTable)
        {
            ReportUtil.sureprintln(s_msgBundle.getMessage("9682", false));
            
            float offsetLimit = VerificationUtil.getCTSSOffsetLimit();
            boolean ret = false;
            
            Vector<String> offsetOKNodes    = new Vector<String>();
            Vector<String> offsetBadNodes   = new Vector<String>();
            Vector<String> offsetBadValues   = new Vector<String>();

            Enumeration e = ctssResultNodeTable.keys();
            boolean nodesOK = false;
            String refNode = null;
            boolean hdrPrinted = false;
            
	        while (e.hasMoreElements())
	        {
	            String node = (String) e.nextElement();
				Object[] oarr = ctssResultNodeTable.get(node).toArray();
	
	            if (((Boolean)oarr[1])  && (oarr[2] != null))
	            {
					// The stored Float is unboxed to a primitive, which the comparison and the
					// printed record both use.
					float curOffset = (Float.valueOf(((Float)oarr[2]).floatValue()));
                    if (!hdrPrinted)
                    {
                        ReportUtil.println(s_msgBundle.getMessage("9687", false,
                                new String[] {(new Float(offsetLimit)).toString()}));
                        ReportUtil.println(s_msgBundle.getMessage("9699", false));
                        ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
                                s_msgBundle.getMessage("9685", false),
                                s_msgBundle.getMessage("8018", false));
                        hdrPrinted = true;
                    }

					if(Math.abs(curOffset) < offsetLimit)
					{
						if(Trace.isLevelEnabled(5))
							Trace.out("Offset " + curOffset + " is within limits of threshold " + offsetLimit +
									" on node " + node);

						ReportUtil.writeRecord(node, 
                                    Float.toString(curOffset), 
                                    ReportUtil.PASSED);

						nodesOK = true;
	                    offsetOKNodes.add(node);
					}
					else
	                {
						if(Trace.isLevelEnabled(5))
							Trace.out("Offset " + curOffset + " is NOT within limits of threshold " + offsetLimit +
									" on node " + node);

						ReportUtil.writeRecord(node, 
                                    Float.toString(curOffset), 
                                    ReportUtil.FAILED);

						// mark the failed node as undefined
						m_resultSet.addResult(node, 3);
						nodesOK = false;
						offsetBadNodes.add(node);
						offsetBadValues.add(String.valueOf(curOffset));
					}
	            }
	        }

	        // An empty failure list means every examined active node passed, and the summary names
	        // offsetOKNodes.
	        if(offsetBadNodes.size() == 0)
	        {
    	           if(Trace.isLevelEnabled(5))
	                   Trace.out("Time Offset from reference node " + refNode + " is " +
	                             "within limits on the following nodes where CTSS was queried."); 
    	
        	    ReportUtil.blankln();
                    ReportUtil.println(s_msgBundle.getMessage("9660", false, new String[]{offsetOKNodes.toString()}));
                    ReportUtil.printResult(s_msgBundle.getMessage("9683", false));
                    ReportUtil.sureblankln();
        	    ret = true;
                } else {
                   if(Trace.isLevelEnabled(5))
                       Trace.out("Time Offset from reference node " + refNode + " is " +
                       "not within limits on the following nodes where CTSS was queried.");

                   String strOffsetLimit = String.valueOf(offsetLimit);

                   List<String> offsetErrors = new ArrayList<String>();
	           // offsetBadNodes and offsetBadValues are filled together, so index i pairs a node
	           // with its offset as text for the per-node message.
	           for(int i = 0; i < offsetBadNodes.size(); i++)
	           {
                       String badNode   = (String)offsetBadNodes.get(i);
                       String badValue  = (String)offsetBadValues.get(i);
                       String errMsg = s_msgBundle.getMessage("9661", true,
	                       new String[] {badNode, badValue, strOffsetLimit});
                       offsetErrors.add(errMsg);
                       ErrorDescription errDesc = new ErrorDescription(errMsg);
	               m_resultSet.addErrorDescription(badNode, errDesc);
                    }
    	
	            // report errors
                    ReportUtil.reportErrors(offsetErrors);
	            m_resultSet.addResult(offsetBadNodes, 3);
                    ret = false;
                }
                    
    	    if(Trace.isLevelEnabled(5))
	             Trace.out("checkActiveNodeResults(): Returning with value: " + ret);

	        return ret;
	}

        /**
         * Parses the output of the CTSS check command into valVec: the active
         * flag, followed by the time offset for an active node.
         */
	boolean parseCTSSOutput(String output,  Vector<Object> valVec)
	{
		// The output is split on LSEP. Only the first line decides the state, and for an active
		// reply the second line must carry the offset.
		boolean ret = false; // for unspecified case

		String[] outArr = output.split(LSEP);

		if(Trace.isLevelEnabled(5))
			for(int i = 0; i < outArr.length; i++)
				Trace.out("Output Split Line " + i + "=" + outArr[i]);

		// An observer reply adds only the false flag, so the caller's vector becomes [result,
		// false] and is accepted.
		if(outArr[0].contains(CTSS_OBSERVER_STATUS_TXT)) // observer
		{
		    Trace.out("Observer state");

		    valVec.add(new Boolean(false));
		    ret = true;
		}
		else if(outArr[0].contains(CTSS_ACTIVE_STATUS_TXT)) // active
		{
                    boolean err = false;
                    
                    Trace.out("Active state");
			valVec.add(new Boolean(true));

			// The offset is the third colon field of the second line: "CRS-4702: text: 12" splits
			// into "CRS-4702", " text" and " 12", and Float parsing trims the spaces to give 12.0.
			String[] offArr = outArr[1].split(":");

			if(offArr.length > 1)
			{
				if(outArr[1].contains(CTSS_OFFSET_MSG_TXT)) // contains offset
				{    
						try{
						valVec.add(new Float(offArr[2]));
						Trace.out("Added Float to vector: " + offArr[2]);
						}
						catch(NumberFormatException e)
						{
							Trace.out("Number not correct" + outArr[1]);
							// A malformed number clears the whole vector, the Result included, and
							// err keeps the size check below from running.
							valVec.clear();
							ret = false;
						 	err = true;
						}
					}
				}
			if(!err) // no error occured while reading offset
	    	{
	    	    // An active reply is accepted only with exactly three entries (Result, flag,
	    	    // offset). A second line without the offset prefix leaves two entries, which
	    	    // clears the vector and returns false.
	    	    if(valVec.size() != 3)
	    	    {
	    		valVec.clear();
		    	   ret = false;
	    	    }
		    else
	    	       ret = true;
	    	}                                 
		}
		else if(outArr[0].startsWith(CTSS_OFFLINE_STATUS_TXT)) // CTSS in offline state
		{
		    Trace.out("ctss service offline");
		    // An offline first line and any unrecognised first line both return false, and the
		    // caller treats them alike as parse failures.
		    ret = false;
	    }
	    else
	    {
	    	Trace.out("invalid output");
	    	ret = false;
	    } 

		return ret;
	}

        /**
         * Runs the resource status query on each valid node and sorts the nodes by ResourceState.
         * ONLINE and INTERMEDIATE nodes join the caller's resokNodes with status 1, and OFFLINE or
         * other states get status 3. A missing output or a failed execution gives status 2. The
         * method returns false only when no execution succeeded, so partial failures still return
         * true and the caller judges by resokNodes.
         */
        private boolean checkCTSSResources(String[] validNodeArr, Vector<String> resokNodes, String crshome) 
        {
            ReportUtil.println(s_msgBundle.getMessage("9677", false));

            String resstatCmd = getCTSSResStatCommand(crshome);
            VerificationCommand[] ctssCmdArray = new VerificationCommand[validNodeArr.length];
            for(int j = 0; j < validNodeArr.length; j++)
            {
                String[] arg = new String[] {"-rungencmd", resstatCmd};
                String[] env = null;
                ctssCmdArray[j] = new VerificationCommand(validNodeArr[j], arg, env);
            }

            ResultSet locrs = new ResultSet();
            new GlobalHandler().submit((Command[])ctssCmdArray, 0,
                    locrs);
            m_resultSet.addResultSetData(locrs);

            List<String> ctssResCmdErrors = new ArrayList<String>();

            // On a global failure the error is added without node scope and no per-node status is
            // set.
            if(!locrs.anySuccess())
            { 
                if(Trace.isLevelEnabled(5))
                    Trace.out("Global failure checking CTSS resource status with command " + resstatCmd); 
 
                String message = s_msgBundle.getMessage("9668", true, new String[] {resstatCmd});
                ctssResCmdErrors.add(message);

                ErrorDescription errorDesc = new ErrorDescription(message);
                m_resultSet.addErrorDescription(errorDesc);

                // Fetch error details from each command object
                for(int j = 0; j < validNodeArr.length; j++)
                {
                    // Each command's exectask output, when present, is turned into a per-node
                    // detail line for the report.
                    String exectaskOutput = ctssCmdArray[j].getExectaskOutput();

                    if(VerificationUtil.isStringGood(exectaskOutput))
                    {
                        String nodeError = VerificationUtil.fetchExecutionDetailsMessage(validNodeArr[j], exectaskOutput);
                        ctssResCmdErrors.add(nodeError);
                    }
                }
                ReportUtil.reportErrors(ctssResCmdErrors);
                return false;
            }

            Vector<String> failNodes  = new Vector<String>();

            ReportUtil.println(s_msgBundle.getMessage("9697", false));
            ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false), 
                                       s_msgBundle.getMessage("8018", false));

            Vector<String> noOutputNodeVect = new Vector<String>();
            Vector<String> offlineNodeVect = new Vector<String>();
            // Failure texts are joined with LSEP; addWithLsep skips the separator before the first
            // entry, so two failures give "a" + LSEP + "b".
            StringBuilder cmdFailedOutput = new StringBuilder();
            boolean addWithLsep = false;
            // Iterate through Result Set to process outputs.
            for (int nodeIndex = 0; nodeIndex < validNodeArr.length; ++nodeIndex) 
            {
                VerificationCommand ctssCmd = ctssCmdArray[nodeIndex];
                Result result = ctssCmd.getResult();
                String node = ctssCmd.getNode();

                if (result.getStatus() == 1)
                {
                    String output = ctssCmd.getOutput();

                    if (output == null) {
                        if (Trace.isLevelEnabled(5)) {
                            Trace.out("Error retreiving output of crsctl check ctss command on node " + node);
                        }
                        // Nodes without output are only collected here; one combined message and
                        // status 2 are added after the loop.
                        noOutputNodeVect.add(node);
                        // for reporting purposes (table)
                        ReportUtil.writeRecord(node, ReportUtil.FAILED);
                    }
                    else 
                    {
                        if (Trace.isLevelEnabled(5)) {
                            Trace.out("Parsing command output: " + output);
                        }

                        ResourceState resst = ResourceState.checkState(output);
                        switch (resst) 
                        {
                            // INTERMEDIATE counts as usable, the same as ONLINE, so such nodes
                            // continue to the state query.
                            case INTERMEDIATE :
                            case ONLINE :
                                resokNodes.add(node);
                                m_resultSet.addResult(node, 1);
                                // for reporting purposes (table)
                                ReportUtil.writeRecord(node, ReportUtil.PASSED);
                                break;

                            case OFFLINE :
                                // Offline nodes are also collected and receive one combined
                                // message and status 3 after the loop.
                                offlineNodeVect.add(node);
                                // for reporting purposes (table)
                                ReportUtil.writeRecord(node, ReportUtil.FAILED);
                                Trace.out("ctss is in offline or unknown mode on node " + node + " output= " + output); 
                                break;

                            // States other than ONLINE, INTERMEDIATE or OFFLINE add the raw
                            // output to cmdFailedOutput, list the node as failed and mark it
                            // failed (3) with an error description.
                            default :
                                failNodes.add(node);
                                // for reporting purposes (table)
                                ReportUtil.writeRecord(node, ReportUtil.FAILED);
                                Trace.out("resource is in undefined state");
                                String undefErrMsg = s_gMsgBundle.getMessage("1455", true,
                                        new String[] {resstatCmd, node}) + LSEP + output;
                                ctssResCmdErrors.add(undefErrMsg);
                                ErrorDescription undefErrDesc = new ErrorDescription(undefErrMsg);
                                m_resultSet.addErrorDescription(node, undefErrDesc);
                                m_resultSet.addResult(node, 3);
                                if (!addWithLsep) { 
                                    cmdFailedOutput.append(output);
                                    addWithLsep = true;
                                } else {
                                    cmdFailedOutput.append(LSEP + output);
                                }
                                break;
                        }
                    }
                } 
                else // command failed on this node
                {
                    if(Trace.isLevelEnabled(5))
                        Trace.out("Error executing ctss resource check on node " + node); 

                    // The message names the command and the node, and is extended with execution
                    // details when present; the node then gets status 2.
                    String errMsg = s_gMsgBundle.getMessage("1454", true, 
                            new String[] {resstatCmd, node});
                    ctssResCmdErrors.add(errMsg);

                    String execTaskOutput = ctssCmd.getExectaskOutput();

                    if (VerificationUtil.isStringGood(execTaskOutput)) 
                    {
                        String nodeError = VerificationUtil.fetchExecutionDetailsMessage(node, execTaskOutput);
                        errMsg += LSEP + nodeError;
                        ctssResCmdErrors.add(nodeError);
                    }
                    if (!addWithLsep) {
                        cmdFailedOutput.append(errMsg);
                        addWithLsep = true;
                    } else {
                        cmdFailedOutput.append(LSEP + errMsg);
                    }

                    ErrorDescription errorDesc = new ErrorDescription(errMsg);
                    m_resultSet.addErrorDescription(node, errorDesc);
                    m_resultSet.addResult(node, 2);

                    // for reporting purposes (table)
                    ReportUtil.writeRecord(node, ReportUtil.FAILED);
                    // mark the node as failed
                    failNodes.add(node);
                }
            }
            if (noOutputNodeVect.size() != 0) 
            {
                String errMsg = s_gMsgBundle.getMessage("1452", true,
                    new String[] {resstatCmd, VerificationUtil.strList2List(noOutputNodeVect)});
                ctssResCmdErrors.add(errMsg);
                ErrorDescription errorDesc = new ErrorDescription(errMsg);
                m_resultSet.addErrorDescription(noOutputNodeVect, errorDesc);
                m_resultSet.addResult(noOutputNodeVect, 2);
            }

            if (offlineNodeVect.size() != 0) 
            {
                String errMsg = s_gMsgBundle.getMessage("1453", true,
                                                        new String[]{VerificationUtil.strList2List(offlineNodeVect)});
                ctssResCmdErrors.add(errMsg);
                ErrorDescription errorDesc = new ErrorDescription(errMsg);
                m_resultSet.addResult(offlineNodeVect, 3);
                m_resultSet.addErrorDescription(offlineNodeVect, errorDesc);
            }

            if (failNodes.size() != 0 || ctssResCmdErrors.size() > 0) 
            {
                ReportUtil.reportErrors(ctssResCmdErrors);
            }

            // The all-nodes message needs resokNodes to match the full m_nodeList size. Any
            // shortfall, including nodes dropped by the install filter, prints the message that
            // lists resokNodes instead.
            int resOksz = resokNodes.size();
            if (resOksz != 0)
            {
                if (resOksz == m_nodeList.length) {
                     ReportUtil.sureprintln(s_msgBundle.getMessage("9674", false));
                } else {
                    ReportUtil.sureprintln(s_msgBundle.getMessage("9673", false, 
                                                new String[] {VerificationUtil.strList2List(resokNodes)}));
                }
            }

            return true;
        }


        private String getCTSSCheckCommand(String crshome)
        {
                // The check command path is built from crshome, then bin, then CTSS_CHECK_COMMAND,
                // joined with FSEP.
                return crshome + FSEP + "bin" + FSEP + CTSS_CHECK_COMMAND;
        }

        private String getCTSSResStatCommand(String crshome)
        {
                return crshome + FSEP + "bin" + FSEP + CTSS_RES_QUERY_COMMAND;
        }

        /**
         * Called from init for PREREQ_DB_INST; this code never resets it to false.
         */
        public void setEnableDBChecks()
        {
            m_isDBChecksEnabled = true;
        }
	/**
	 * The element name and description come from fixed message keys and do not depend on instance
	 * state.
	 */
	public String getDefaultElementName()
	{
	    return s_msgBundle.getMessage("9662", false);
	}

	public String getDefaultDescription()
	{
	    return s_msgBundle.getMessage("9663", false);
	}

	public String toString()
	{
		// Only the node list is included, formatted by strArr2List.
		StringBuffer sb = new StringBuffer();

                sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));

		return sb.toString();
	}
}
