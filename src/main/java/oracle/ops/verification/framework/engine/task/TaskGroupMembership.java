package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.fixup.FixupData;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.InvalidEnvironmentException;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class is responsible for doing PRIMARY or SUPPLEMENTARY group membership of the user in specified group. 
 *
 */
public class TaskGroupMembership extends TaskPeerCompatibility implements ContainerTaskInterface,PeerCompatibleTask{

	private String m_user;
	private String m_group;
	private boolean m_primary;
	// if checking the group membership in etc/group
	private boolean m_useEtcGroup = false;
	
	/**
	 * enumeration which indicates which entity (user or group) is not local
	 */
	private enum NonLocalEntity 
	{
		// user is not local
		USER,
		// group is not local
		GROUP,
		// both user and group are local
		NONE
	}
	
	private static Hashtable<String,List<String>> m_alreadyAddedPrimaryMemberShipCheckTable = new Hashtable<String,List<String>>();
	private static Hashtable<String,List<String>> m_alreadyAddedSecondaryMemberShipCheckTable = new Hashtable<String,List<String>>();

	/**
	 * If container object exists then it means that the group membership check is already added
	 */
	private static TaskGroupMembership m_containerObj = null;

	/**
	 * To hold all the sub tasks of this task 
	 */
	private List<Task> m_subTaskList = new ArrayList<Task>();

	private boolean m_returnVal = true;
	
	private boolean m_isInitialized = false;
	
	private sTaskGroupMembership s_sTaskGroupMembership;
	/**
	 * This constructor is to be used to create a verification task. 
	 * 
	 * This is used to check the USER and secondary GROUP memberships.
	 * This is also used to check the USER and PRIMARY GROUP membership.
	 * 
	 * The individual checks are collected in a container task that finally does all the checks.
	 * 
	 * This constructor is used to create the verification task from the XML.
	 * Along with the node list, "TYPE", "USER" and "GROUP" parameters are passed, to decide whether this instance is to check the User and group membership or PRIMARY group membership 
	 * 
	 * @param ctx :  VerificationTaskContext object created by property reader task parsing an XML
	 */
	public TaskGroupMembership(VerificationTaskContext ctx) 
	{
		super(ctx);
		
		// instantiate the container object
		if (m_containerObj == null)
			m_containerObj = new TaskGroupMembership();
	}

	/**
	 * initialize the task by reader task
	 */
	protected void init()
	{
		// Runs at most once per instance, because isContainerTask may call init repeatedly.
		if(!m_isInitialized) {
			s_sTaskGroupMembership = new sTaskGroupMembership();

			if (m_ctx != null)
			{
				ExecutableInfo execInfo = m_ctx.getExecInfo();

				if (execInfo != null)
				{
					// Defaults to a secondary check. Only a TYPE argument equal to PRIMARY,
					// ignoring case and surrounding whitespace, turns it into a primary check.
					m_primary = false;
					for (ExecutableArgument arg : execInfo.getExecutableArgs())
					{
						String argName = arg.getArgName();
						String argVal = arg.getArgVal(true);

						if ("USER".equals(argName))
						{
							m_user = argVal;
						}
						else if ("GROUP".equals(argName))
						{
							m_group = argVal;
						}
						else if ("TYPE".equals(argName) && (VerificationUtil.isStringGood(argVal)) 
									&& (argVal.trim().equalsIgnoreCase("PRIMARY")))
						{
							m_primary = true;
						}
						else if("USE_ETC_GROUP".equals(argName) && VerificationUtil.isStringGood(argVal) && 
									argVal.trim().equalsIgnoreCase("TRUE"))
						{
							setUseEtcGroup();
						}
						else
						{
							Trace.out("unknown argument. name=" + argName +
								". value=" + argVal);
						}
					}
				}
				/*
				 * For node addition the newly being added nodes are considered.
				 * In the database installation phases the check of the RACDBA group is treated as fatal.
				 */
				SeverityType severity = null;
				VerificationType vType =  m_globalContext.getVerificationType();

				switch(vType)
				{
				case PREREQ_NODE_ADD:
					Trace.out("Node add scenario, considering the newly being added nodes for the group membership check");
					// For node addition the local node is added to the node list, so the check
					// also runs where the cluster is being extended.
					m_ctx.setNodeList(VerificationUtil.addLocalNodeToNodeList(m_nodeList));
					break;
				case PREREQ_RACNODE_ADD:
				case PREREQ_DB_CONFIG:
				case PREREQ_DB_INST:
				case POSTREQ_DB_CONFIG:
					String racdbaGrp = CVUVariables.getValue(CVUVariableConstants.RACDBA_GROUP);
                    // Only an exact, case-sensitive match with the configured RACDBA group raises
                    // the severity. Any other group keeps its default severity.
                    if (m_group != null && racdbaGrp != null && m_group.equals(racdbaGrp))
                    {
	                    severity = SeverityType.FATAL; // make it fatal for RACDBA_GROUP
	                    Trace.out("Upgrading the severity to FATAL for this task");
                    }
					break;
				default:
					break;
				}
				// This XML instance never runs a check itself. It only builds a subtask with the
				// same context and hands it to the shared container, which may merge or drop it.
				if (VerificationUtil.isStringGood(m_user)
						&& VerificationUtil.isStringGood(m_group))
				{
					TaskGroupMembership task = new TaskGroupMembership(m_ctx,m_user,m_group,m_primary);
					if(m_useEtcGroup)
						task.setUseEtcGroup();
					if(severity != null) // set it if it is not null
						task.setSeverity(severity);
					m_containerObj.addTaskToContainer(task);
				}
				else
				{
					VerificationUtil.traceAndLogWarning("Not adding this check. Either the user ( " + m_user + ") or group (" + m_group + ") is invalid.");
				}
			}
			else
			{
				// Without an XML context, a context is built from the node list alone.
				m_ctx = new VerificationTaskContext(m_nodeList);
			}
			m_isInitialized = true; 
		}
	}

	@Override
	protected boolean isTaskApplicable() throws VerificationException {
		if(!m_subTaskList.isEmpty())
		{
			List<Task> applicableList = new ArrayList<Task>();
			for(Task t: m_subTaskList)
			{
				if(t.isApplicable()) 
				{ 
					Trace.out(t.getTaskName() + " is applicable from this container.");
					applicableList.add(t);
				}
				else
					Trace.out(t.getTaskName() + " is NOT applicable from this container.");
			}
			// set this applicable task list to the main task list 
			m_subTaskList.clear();
			m_subTaskList.addAll(applicableList);
			// A container whose subtasks are all not applicable is itself not applicable.
			return (!m_subTaskList.isEmpty());
			
		}

		if(VerificationUtil.isStringGood(m_user) &&
			VerificationUtil.isStringGood(m_group))
		{
			/*
			 * make sure that the same membership check for the same user and group is not added more than once
			 */ 
			Hashtable<String,List<String>> addedMembershipTable = m_primary ?
					m_alreadyAddedPrimaryMemberShipCheckTable : m_alreadyAddedSecondaryMemberShipCheckTable;

			// The static tables are kept separately for primary and secondary checks, so a primary
			// and a secondary check of the same user and group are each applicable once per
			// process. A repeat of the same pair and type returns false.
			if(addedMembershipTable.containsKey(m_user) && addedMembershipTable.get(m_user).contains(m_group))
			{
				// user group membership for this user to this group is already added
				Trace.out("The m_group membership type ("+ (m_primary ? "Primary" : "Secondary") + " check for user (" + m_user + ") in group (" + m_group + ") is already added.");	
			} 
			else
			{
				Trace.out("The group membership type ("+ (m_primary ? "Primary" : "Secondary") + " check for user (" + m_user + ") in group (" + m_group + ") is not yet added. Adding it.");	
				if(!addedMembershipTable.containsKey(m_user))
				{
					List<String> groupList = new ArrayList<String>();
					addedMembershipTable.put(m_user, groupList);
				}
				// The pair is recorded before returning true, so every later instance with the
				// same user, group and type is reported as not applicable.
				addedMembershipTable.get(m_user).add(m_group);
				return true ;
			}
		} 

		return false;
	}
	
	/**
	 * To create the object of this task form the task groups task, This is a private constructor.
	 *  
	 * @param ctx
	 * @param user
	 * @param group
	 * @param primary
	 */
	private TaskGroupMembership(VerificationTaskContext ctx, String user , String group, boolean primary)
	{
		super(ctx);
		m_user = user;
		m_group = group;
		m_primary = primary;
		s_sTaskGroupMembership = new sTaskGroupMembership();
	}
	
	private TaskGroupMembership(String user , String group, boolean primary, String[] nodeList)
	{
		this(new VerificationTaskContext(nodeList), user, group, primary);
	}
	
	private TaskGroupMembership()
	{
		
	}

	// constructor to get the task object from its sub task list. This is used by the container
	private TaskGroupMembership(Collection<Task> subTaskList)
	{
		m_subTaskList.addAll(subTaskList);
	}
	
	/**
	 * This method is to be used by clients to do the check on the run
	 * Takes the user, group and primary as a INPUT and node list to do the check; the check is added to the container
	 * 
	 * @param user user name 
	 * @param group group name
	 * @param primary primary group or not
	 * @param nodeList node list
	 */
	public static TaskGroupMembership generate(String user, String group,boolean primary, String[] nodeList)
	{
		return generate(user, group, primary, nodeList, true);
	}
	
	/**
	 * This method is to be used by clients to do the check on the run
	 * Takes the user, group and primary as a INPUT, node list to do the check and a flag to indicate whether this check has to be added into the container or not
	 * 
	 * @param user user name 
	 * @param group group name
	 * @param primary primary group or not
	 * @param nodeList node list
	 * @param addToContainer true if needs to be added to the container and false to be used for on the run
	 */
	public static TaskGroupMembership generate(String user, String group,boolean primary, String[] nodeList, boolean addToContainer)
	{
		if (VerificationUtil.isStringGood(user) 
				&& VerificationUtil.isStringGood(group))
		{
			// With addToContainer false, the task is returned as a standalone check and never
			// added to the shared container.
			if (!addToContainer)
				return new TaskGroupMembership(user, group, primary, nodeList);

			// instantiate the container object
			if (m_containerObj == null)
				m_containerObj = new TaskGroupMembership();

			// The result may be an already registered equivalent task instead of the new one.
			// Callers must use the returned object.
			return (TaskGroupMembership) m_containerObj.addTaskToContainer(new TaskGroupMembership(user, group, primary, nodeList));
		}
		else
		{
			VerificationUtil.traceAndLogError("An attempt was made to instantiate group membership check with null user (" + user + ") or group (" + group + ")");
			// Returns null when the user or group is empty, so callers must check the result
			// before using it.
			return null;
		}
	}
	
	
	public void setUseEtcGroup()
	{
		m_useEtcGroup  = true;
	}
	
	/*
	 * do the membership check now
	 */
	public boolean performTask() {

		// status 5: not yet executed
		if (m_resultSet.getStatus() == 5) {
			m_returnVal = performTaskInternal();
		} else {
			Trace.out("This task was performed earlier, returning based on earlier result");
			m_resultSet.traceResultSet("RESULT From earlier execution of this task");
		}
		
		return m_returnVal;
	}
	
	/*
	 * perform the task internal
	 */
	private boolean performTaskInternal()
	{
		GlobalExecution globalExec = new GlobalExecution();
		ResultSet usrGrpRsltSet = new ResultSet();
		boolean testFailed = false ;
		
		// Mode 1 checks primary membership and mode 3 checks secondary membership.
		globalExec.checkUsrInGrp(this.m_nodeList, this.m_user, this.m_group, 
								( (this.m_primary) ? 1 : 3), m_useEtcGroup,
								 usrGrpRsltSet);
		m_resultSet.addResultSetData(usrGrpRsltSet);

		if (!m_primary) {
			ReportUtil.println(LSEP + s_msgBundle.getMessage(
					"4302", false, new String[]{m_user,m_group}));
		}
		else {
			ReportUtil.println(LSEP + s_msgBundle.getMessage(
					"4022", false, new String[]{m_user, m_group, s_msgBundle.getMessage("8500", false)}));
		}
		
		if (m_primary)
		{
			ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
					s_msgBundle.getMessage("8013", false),	// User exists
					s_msgBundle.getMessage("8014", false),	// Group exists
					s_msgBundle.getMessage("8015", false),	// User in Group
					s_msgBundle.getMessage("8016", false),	// Primary Group
					s_msgBundle.getMessage("8018", false)	// Status
			);
		}
		else
		{
			ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
					s_msgBundle.getMessage("8013", false),	// User exists
					s_msgBundle.getMessage("8014", false),	// Group exists
					s_msgBundle.getMessage("8015", false),	// User in Group
					s_msgBundle.getMessage("8018", false)	// Status
			);
		}
		
		Hashtable ht = usrGrpRsltSet.getResultTable();
		Enumeration e = ht.keys();
		String node = null;
		Result result = null;
		String nstatus = null;
		
		//retrieve all nodes on which this group exists
		List<String> nodesWithGrp = TaskGroupExistence.getNodesWithGroup(m_group);

		while (e.hasMoreElements()) {

			node = (String) e.nextElement();
			result = (Result) ht.get(node);
			String usr = null;
			String grp = null;
			String uInG = null;
			String primeG = null;
			if (result.getStatus() == 1) {
				usr = grp = uInG = primeG = ReportUtil.YES;
				nstatus = ReportUtil.PASSED;
			} else if (result.getStatus() == 3) {
				// For a status of 3, the info set holds the found user at index 0, the group at
				// index 1, and a primary-group marker at index 2. An empty marker means the group
				// is not primary. An empty user or group string counts as "not found".
				boolean usrExists = ((String) result.getResultInfoSet().get(0)).equals(m_user);
				boolean usrInGrp = ((String) result.getResultInfoSet().get(1)).equals(m_group);
				boolean primaryGrp = ((String) result.getResultInfoSet().get(2)).length() != 0;

				/*
				 * Group existence itself is not reported as a failure here; the group existence check covers it.
				 */
				if (!usrExists)
				{
					usr = ReportUtil.NO;
					grp = uInG = primeG = ReportUtil.NOT_APPLICABLE;
					nstatus = ReportUtil.FAILED;
					ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7537",true , new String[]{m_user,node}),result));
					m_resultSet.getResult(node).addErrorDescription(errDesc);
				}
				else if (!usrInGrp)
				{
					usr = ReportUtil.YES;
					
					//grp column can not be set based on result returned by 'checkUsrInGrp'; 
					//it is set based on the nodes on which the group exists
					if (nodesWithGrp == null)
					{
						grp = ReportUtil.UNKNOWN;
					}
					else if (nodesWithGrp.contains(node))
					{
						//the grp exists on this node
						grp = ReportUtil.YES;
					}
					else {
						//the grp does not exist on this node
						grp = ReportUtil.NO;
					}
					
					uInG = ReportUtil.NO;
					primeG = ReportUtil.NOT_APPLICABLE;
					nstatus = ReportUtil.FAILED;
					String errMsg = s_msgBundle.getMessage("7566" ,true ,
							new String[]{m_user,m_group,node});
					
					//include the privileges of the group in the message
					String csGroupPrivileges = VerificationUtil.getGroupPrivileges(m_group);
					
					if (VerificationUtil.isStringGood(csGroupPrivileges))
						errMsg = s_gMsgBundle.getMessage("10460", true ,
							new String[]{m_user,m_group, csGroupPrivileges, node});
					
					ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(errMsg, result));
					m_resultSet.getResult(node).addErrorDescription(errDesc);
				}
				else
				{
					
					usr = grp = uInG = ReportUtil.YES;
					nstatus = ReportUtil.PASSED;
					primeG = ReportUtil.YES;
					// A secondary check passes once the user is in the group. A primary check also
					// needs the primary marker.
					if (m_primary && !primaryGrp)
					{
						primeG = ReportUtil.NO;
						nstatus = ReportUtil.FAILED;
						ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7567",true , new String[]{m_group,m_user,node}), result));
						m_resultSet.getResult(node).addErrorDescription(errDesc);
					}
					else
					{
						m_resultSet.addResult(node,1);
					}
				}
			} else {
				usr = grp = ReportUtil.UNKNOWN;
				uInG = primeG = ReportUtil.NOT_APPLICABLE;
				nstatus = ReportUtil.UNKNOWN;
				ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7568", true ,
						new String[] { m_user, m_group, node }), result));
				m_resultSet.getResult(node).addErrorDescription(errDesc);
			}

			if (m_primary) {
				ReportUtil.writeRecord(node, usr, grp, uInG , primeG, nstatus);
			}
			else
			{
				ReportUtil.writeRecord(node, usr, grp, uInG , nstatus);
			}


			// The check fails if any node is not PASSED, including nodes with UNKNOWN status.
			if (!nstatus.equalsIgnoreCase(ReportUtil.PASSED)) {
				testFailed = true;
			}
		}
		
		if (testFailed) {

			// Fixups are considered only when the check failed and a fixup is required.
			if (isFixupReqd())
			{
				generateFixups();
			}
			
			if (!m_primary) {
				//Check for the user having the group as a secondary group has failed.
				ReportUtil.printResult(s_msgBundle.getMessage("4304", false, new String[]{m_user,m_group}));
			}
			else if (m_primary) {
				//Check for the user having the group as a primary group has failed.
				ReportUtil.printResult(s_msgBundle.getMessage("4024", false, new String[]{m_user, m_group, s_msgBundle.getMessage("8500" , false)}));
			}
			
			/*
			 * set result summary with the element name and the failed nodes
			 */
			m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0299", false, new String[]{getElementName(),VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())}));
			ReportUtil.printErrorNodes(m_resultSet);
			return false;
		} else {
			if (!m_primary) {
				//Signifies successful completion of the check for the user having the group as a secondary group.
				ReportUtil.printResult(s_msgBundle.getMessage("4303", false, new String[]{m_user,m_group}));
				m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0320", false, new String[]{m_user,m_group}));
			} else {
				//Signifies successful completion of the check for the user having the group as a primary group.	
				ReportUtil.printResult(s_msgBundle.getMessage("4023", false, new String[]{m_user,m_group, s_msgBundle.getMessage("8500", false)}));
				m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0322", false, new String[]{m_user,m_group,s_msgBundle.getMessage("8500", false),VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())}));
			}
			
			/*
			 * If the current group differs from the checked primary group then give the warning. 
			 * warning should be given only if checking for the primary group. 	
			 */
			try 
			{
				String strCurrentGrp = VerificationUtil.getCurrentGroup();

				// This is only a warning. It compares the current group to the checked group
				// without regard to case, and does not change the PASSED result.
				if(m_primary && VerificationUtil.isStringGood(strCurrentGrp) && !strCurrentGrp.equalsIgnoreCase(m_group))
				{
					ReportUtil.printWarning(s_msgBundle.getMessage("4309", true, new String[]{strCurrentGrp,m_group,m_user}));
				}
			} catch (InvalidEnvironmentException iee) {
				// not setting the status of this check to false, only a warning
				String errorMsg = iee.getMessage(); // prepared message by VerificationUtil 
				VerificationUtil.traceAndLogWarning(errorMsg);
				// When the current group cannot be determined, all nodes are given status 4, but
				// the method still returns true.
				m_resultSet.addResult(m_nodeList, 4);
				ErrorDescription errDesc = new ErrorDescription(errorMsg);
				m_resultSet.addErrorDescription(m_nodeList, errDesc);
				ReportUtil.printWarning(errorMsg);
			}
			return true;
		}
	}


	/**
	 * generate fix-ups for Unix platforms only
	 */
	private void generateFixups()
	{
		// just return if OS is not Unix
		SystemFactory factory = new SystemFactory(); 
		// Fixups are only generated on Unix systems, and the method does nothing elsewhere.
		if (!factory.CreateSystem().isUnixSystem())
			return;
		
		// create new instance of the fix-up data object
		FixupData fixGrpMemShpData = new FixupData(null);
		HashMap<String,ErrorDescription> fixupGenFailedNodeListWithError = new HashMap<String,ErrorDescription>(); // nodes on which fixup generation failed, with the error

		//for each node where the group membership check is failed, create a fixup 
		Hashtable ht = m_resultSet.getResultTable();
		Enumeration e = ht.keys();
		Result result = null;
		String node = null;
		
		while (e.hasMoreElements()) {

			node = (String) e.nextElement();
			result = (Result) ht.get(node);
			// Fixups are only built for nodes whose check ended with status 3. Nodes with an
			// unknown status are skipped.
			if (result.getStatus() == 3)
			{
				/*
				 * first check whether user and group are local. If one of them is not local, it will not be possible to do the "usermod" and "groupmod" commands.
				 */
				NonLocalEntity nonLocal = isUserAndGroupLocal(node);
				Trace.out("Non locality says " + nonLocal.toString());
				if(nonLocal == NonLocalEntity.NONE) 
				{
                    Trace.out("Generating fixup for " +  (m_primary ? "Primary" : "Non-primary") +" group membership of user ("+
                            m_user + ") in a group ("+ m_group + ") on node '" + node + "'");
                    VerificationLogData.logInfo( "Generating fixup for " +  (m_primary ? "Primary" : "Non-primary") +" group membership of user ("+
                            m_user + ") in a group ("+ m_group + ") on node '" + node + "'");

                    fixGrpMemShpData.addParticipatingNode(node);
                    fixGrpMemShpData.setExpectedValue(node,m_primary ? "PRIMARY_GROUP" : "SUPPLEMENTARY_GROUP");
				}
				else
				{
					Trace.out("User OR Group is not local and hence not generating fixup for " +  (m_primary ? "Primary" : "Non-primary") +" group membership of user ("+
							m_user + ") in a group ("+ m_group + ") on node '" + node + "'");
					VerificationLogData.logInfo("User OR Group is not local and hence not generating fixup for " +  (m_primary ? "Primary" : "Non-primary") +" group membership of user ("+
							m_user + ") in a group ("+ m_group + ") on node '" + node + "'");
					// prepare the error description object
					ErrorDescription fixupGenFailedErrorDesc = null;
					if(nonLocal == NonLocalEntity.USER)
						fixupGenFailedErrorDesc = new ErrorDescription(s_msgBundle.getMessage("7729", true , new String[]{m_user, m_group, node}));
					else
						fixupGenFailedErrorDesc = new ErrorDescription(s_msgBundle.getMessage("7730", true , new String[]{m_user, m_group, node}));
						
					fixupGenFailedNodeListWithError.put(node, fixupGenFailedErrorDesc);
				}
			}
		}
		
		// the fixup is generated only if the fixup generation did not fail on any node
		if(fixupGenFailedNodeListWithError.size() == 0 )
		{
			Trace.out("Generating fixup for " +  (m_primary ? "Primary" : "Supplementary") +" group membership of user ("+
					m_user + ") in a group ("+ m_group + ")");
			VerificationLogData.logInfo("Generating fixup for " +  (m_primary ? "Primary" : "Supplementary") +" group membership of user ("+
					m_user + ") in a group ("+ m_group + ")");

			//add the user and group to the fixup instructions
			fixGrpMemShpData.addFixupInstruction("USER", m_user);
			fixGrpMemShpData.addFixupInstruction("GROUP", m_group);
		}
		else
		{
			// The data is replaced with a fresh object so that nodes already marked as
			// participating are discarded.
			fixGrpMemShpData = new FixupData(null);
			for(String tempNode: fixupGenFailedNodeListWithError.keySet())
			{
				fixGrpMemShpData.addFixupGenerationFailedNode(tempNode, fixupGenFailedNodeListWithError.get(tempNode));
			}
			
			Trace.out("Not Generating fixup for " +  (m_primary ? "Primary" : "Supplementary") +" group membership of user ("+
					m_user + ") in a group ("+ m_group + ") as either the user or the group is not local on nodes " + VerificationUtil.strCollection2String(fixupGenFailedNodeListWithError.keySet()));
			VerificationLogData.logInfo("Not Generating fixup for " +  (m_primary ? "Primary" : "Supplementary") +" group membership of user ("+
					m_user + ") in a group ("+ m_group + ") as either the user or the group is not local on nodes." + VerificationUtil.strCollection2String(fixupGenFailedNodeListWithError.keySet()));
		}	

		setFixupData(fixGrpMemShpData);
	}
	
	/**
	 * This method checks whether user and group are local or not.
	 * @param node : node on which this information is required
	 * @return One of the enum NonLocalEntity
	 */
	private NonLocalEntity isUserAndGroupLocal(String node)
	{
		/*
		 * first check whether user and group are local. If one of them is not local, it will not be possible to do the "usermod" and "groupmod" commands.
		 */
		VerificationCommand[] vfyCmd ;
		// The checks run in order: user first, then group. The returned value names the first
		// entity that could not be confirmed as local, or NONE when both were confirmed.
		NonLocalEntity noLo = NonLocalEntity.USER; // start check with the user 
		
		do
		{
			ResultSet isLocalRsltSet = new ResultSet() ;
			vfyCmd = new VerificationCommand[1];

			String checkCommand ;
	
			/*
			 * start first with the user is local
			 */
			if(noLo == NonLocalEntity.USER)
				checkCommand = s_sTaskGroupMembership.getLocalCheckCommand("user", m_user);
			else
				checkCommand = s_sTaskGroupMembership.getLocalCheckCommand("group", m_group);
			
			// A missing command, a failed execution, or a nonzero verification code all count the
			// current entity as non-local. This blocks fixups rather than risk running a usermod
			// or groupmod that fails.
			if (checkCommand == null) 
			{
				Trace.out("command is empty");
				return noLo;
			}
	
			// Initializing the arg array required for the framework.
			String[] arg = { "-rungencmd", checkCommand };
			String[] env = null;
	
			if (Trace.isLevelEnabled(5)) {
				Trace.out("Command args: " + Arrays.asList(arg));
			}
	
			vfyCmd[0] = new VerificationCommand(node, arg, env);
			Trace.out("executing " + checkCommand);
	
			// Calling framework to start executing the command.
			new GlobalHandler().submit((Command[]) vfyCmd, 0, isLocalRsltSet);
			
			if(vfyCmd[0].getResult().getStatus() != 1)
			{
				Trace.out("existance check failed on " + node + " with " + vfyCmd[0].getResult().getStatus());
				return noLo;
			}
	        else if (vfyCmd[0].getVfyCode() != 0)
	        {
	        	Trace.out("User/group not found");
	        	return noLo;
	        }
			
			switch(noLo)
			{
			case USER: // if user is local then check group
				noLo = NonLocalEntity.GROUP;
				break;
			default: // both user and group are local
				noLo = NonLocalEntity.NONE;
				break;
			}
		}
		while (noLo != NonLocalEntity.NONE);

		return noLo;
	}

	/**
	 * The following method should return an ID that is unique for all Verification tasks that is being used by CVU. 
	 * 
	 * @return task ID
	 */
	public String getTaskID() {
		return "CHECK_GROUP_MEMBERSHIP";
	}
	
	/**
	 * The following method should return an ID that is unique for a particular instance of a Verification task that is being used by CVU. 
	 * Takes the user and group to return the unique name
	 * 
	 * @return Task Name
	 */
	public String getTaskName()
	{
		// The user and group make the name unique, but primary and secondary checks of the same
		// pair share a name.
		return this.getTaskID() + "_" + m_user + "_" + m_group;
	}

	/*
	 * get the element name
	 */
	public String getDefaultElementName() {
		if (VerificationUtil.isStringGood(m_group))
		{
			StringBuilder elementName = new StringBuilder();
			elementName.append(s_msgBundle.getMessage("4410", false)+ ": " + m_group);
			if (m_primary)
				elementName.append("(" + s_msgBundle.getMessage("8500", false) + ")");
			
			return elementName.toString();
		}
		else
			return s_msgBundle.getMessage("4410", false);
	}

	public String getDefaultDescription() {
		if(m_primary)
			return s_msgBundle.getMessage("4461", false, new String[]{m_user , m_group});
		else
			return s_msgBundle.getMessage("4460", false, new String[]{m_user , m_group});
	}
	
	public ResultSet performPeer() throws VerificationException {
		GlobalExecution globalExec = new GlobalExecution();
		ResultSet usrGrpRsltSet = new ResultSet();
		boolean testFailed = false ;
		
		// The peer run uses only the primary/secondary mode and does not pass the etc/group flag.
		globalExec.checkUsrInGrp(this.m_nodeList, this.m_user, this.m_group, 
								( (this.m_primary) ? 1 : 3),
								 usrGrpRsltSet);
          
          
		Hashtable ht = usrGrpRsltSet.getResultTable();
		Enumeration e = ht.keys();
		String node = null;
		Result result = null;
		
		while (e.hasMoreElements()) {

			node = (String) e.nextElement();
			result = (Result) ht.get(node);
			if (result.getStatus() == 1) {
				// A YES or NO flag is prepended to the info set. A status of 3 is then turned into
				// 1, so peer comparison treats "not a member" as a valid value rather than a
				// failure. Other statuses are left unchanged.
				result.getResultInfoSet().add(0 , ReportUtil.YES);
			} 
			else if (result.getStatus() == 3) {
				result.getResultInfoSet().add(0 , ReportUtil.NO);
				result.setStatus(1);
			}
		}
		
		return usrGrpRsltSet;
	}

	/*
	 * get the element display name
	 */
	public String getElementDisplayName() {
		// PRIMARY group name will be added with the "primary" tag
		String group = m_group;
		if (m_primary)
		{
			group += " (" + s_msgBundle.getMessage("8500", false) + ")";
		}
	
		return s_msgBundle.getMessage("9973", false, new String[] {m_user, group});
	}
	
	public String getGroupName ()
	{
		return m_group;
	}
	
	public String getUserName ()
	{
		return m_user;
	}
	
	public boolean checkPrimary ()
	{
		return m_primary;
	}
	
	// tasks which can be added to this container
	public Task addTaskToContainer(Task t) {
		
		TaskGroupMembership taskToAdd = (TaskGroupMembership) t;
		boolean addTask = true;
		Task taskObjToReplace = null;
		Task taskObjAdded = t;
		
		// Matching requires the same user, group and node list. The loop stops at the first
		// primary that replaces a secondary, and otherwise keeps the last match as the returned
		// task.
		for(Task ugt : m_subTaskList)
		{
			if(compare(taskToAdd, (TaskGroupMembership) ugt) )
			{
				/*
				 * When a check for the same user and group is already added:
				 * 1) If the existing instance is Secondary and the new task is primary then replace the secondary one with the primary one.
				 * 2) If the existing one is Primary and the new task is secondary then skip this task (primary group membership includes the secondary one also)
				 */
				if (taskToAdd.checkPrimary() && !((TaskGroupMembership) ugt).checkPrimary())
				{
					Trace.out("Secondary group membership check for user (" + taskToAdd.getUserName() + ") in group (" + taskToAdd.getGroupName() + ") is already added. Replacing it with this one which checks for primary group membership.");
					taskObjToReplace = ugt;
					break;
				}
				else if (!taskToAdd.checkPrimary() && ((TaskGroupMembership) ugt).checkPrimary())
				{
					Trace.out("Primary group membership check for user (" + taskToAdd.getUserName() + ") in group (" + taskToAdd.getGroupName() + ") is already added. Skipping this task which checks the secondary group membership for the same user in the same group.");
				}
				else
				{
					Trace.out((((TaskGroupMembership) ugt).checkPrimary() ? "Primary" : "Secondary") + " Group membership check for user (" + taskToAdd.getUserName() + ") in group (" + taskToAdd.getGroupName() + ") is already added on nodes "+ VerificationUtil.strArr2List(ugt.getNodeList()));										
				}							
				taskObjAdded = ugt;
				// since the member checks are added already we don't need to add them again
				addTask = false;
			}
		}
		if(addTask)
		{
			if(taskObjToReplace == null)
				m_subTaskList.add(t);
			else
			{
				// replace the existing task with this one
				List<Task> tempTaskList = new ArrayList<Task>();
				// The replacement takes the same position in the list, so the order of subtasks is
				// kept.
				for(Task task : m_subTaskList)
				{
					if(task == taskObjToReplace)
						tempTaskList.add(t);
					else
						tempTaskList.add(task);
				}						
				m_subTaskList.clear();
				m_subTaskList.addAll(tempTaskList);
			}
		}
		return taskObjAdded;
	}

	public void setNodeList(String[] nodeList)
	{
		m_nodeList = nodeList;
		// set this node list for the subtasks
		for(Task t : m_subTaskList)
			t.setNodeList(m_nodeList);
	}
	
	public boolean hasSubtasks() {
		return !m_subTaskList.isEmpty();
	}

	public List<VerificationTask> getSubtasks() throws SubtasksUnavailableException {
		
		List<VerificationTask> listOfSubtasks = new ArrayList<VerificationTask>();
		if(m_subTaskList.isEmpty())
		{
			throw new SubtasksUnavailableException(s_msgBundle.getMessage("7504"  , false));
		}
		for(Task t : m_subTaskList)
		{
			listOfSubtasks.add(t);
		}		
		
		return listOfSubtasks;
	}
	
	public boolean isContainerTask() {
		// Every instance reports itself as a container task while the shared container exists.
		// This call also makes sure init has registered its subtask.
		if(m_containerObj != null) 
		{ 
			init();
			return true;
		}
			return false;
	}
	
	/**
	 * Returns true if both tasks check the same user and group and their node lists match
	 * 
	 * @param t1 parent task
	 * @param t2 child task
	 * @return true if the tasks match
	 */
	private boolean compare(TaskGroupMembership t1, TaskGroupMembership t2)
	{
		if ((t1.getGroupName().equals(t2.getGroupName()))
				&& (t1.getUserName().equals(t2.getUserName())))
		{
			// Node lists are compared with VerificationUtil.compareStringCollections, so tasks
			// with different node lists stay as separate subtasks. getSubtaskList merges them
			// later.
			return VerificationUtil.compareStringCollections(t1.getNodeList(), t2.getNodeList(), true, true);
		}
		return false;
	}
	private Collection<Task> getSubtaskList()
	{
		// instantiate a HashMap object
		HashMap<String,Task> finalSubTaskList = new HashMap<String, Task>();
		
		for(Task t : m_subTaskList)
		{
			// get the group, user and primary
			String groupName = ((TaskGroupMembership) t).getGroupName();
			String userName = ((TaskGroupMembership) t).getUserName();
			boolean isPrimary = ((TaskGroupMembership) t).checkPrimary();
			// prepare the KEY from the group, user and isPrimary
			String key = groupName + ":" + userName + ":" + Boolean.toString(isPrimary);
			if(finalSubTaskList.containsKey(key))
			{
				// get the already added node list
				String[] addedTaskNodeList = finalSubTaskList.get(key).getNodeList();
				// get the current task's node list
				String[] currentTaskNodeList = t.getNodeList();
				Trace.out("The group membership check for user (" + userName + ") in group ("+ groupName+") as ("+ (isPrimary ? "Primary" : "Secondary")+") has multiple instances with node set as following:\n" +  
						VerificationUtil.strArr2List(addedTaskNodeList) + 
						"\n" + VerificationUtil.strArr2List(currentTaskNodeList)+ "\n" + 
						" Consolidating the multiple instances with their node list to generate one instance of this group membership check.");
				// create a new task object with this group, user and isPrimary value and all the nodes from the above two arrays (remove the duplicates)
				Set<String> consolidatesNodes = new HashSet<String>();
				consolidatesNodes.addAll(Arrays.asList(addedTaskNodeList));
				consolidatesNodes.addAll(Arrays.asList(currentTaskNodeList));
				// add the newly created object by consolidating all the nodes to the HashMap; it keeps
				// the higher severity and the etc/group check of the two instances
				TaskGroupMembership addedTask = (TaskGroupMembership) finalSubTaskList.get(key);
				TaskGroupMembership consolidatedTask = new TaskGroupMembership(userName, groupName, isPrimary, consolidatesNodes.toArray(new String[0]));
				consolidatedTask.m_useEtcGroup = addedTask.m_useEtcGroup || ((TaskGroupMembership) t).m_useEtcGroup;
				consolidatedTask.setSeverity(addedTask.getSeverity().getWeight() >= t.getSeverity().getWeight() ? addedTask.getSeverity() : t.getSeverity());
				finalSubTaskList.put(key, consolidatedTask);
			}
			else
			{
				finalSubTaskList.put(key, t);
			}
		}
	
		// The order of the returned tasks follows the HashMap, not the order in which they were
		// added.
		return finalSubTaskList.values();
	}

	public Task getContainerObject() {
		return m_containerObj;
	}
	
	public Task finalizeContainer()
	{
		Trace.out("Finalizing the container.");
		// Consolidates the subtasks of the current shared container into a new container object.
		// The shared container is then reset, so any later task starts a new container.
		Task container = new TaskGroupMembership(m_containerObj.getSubtaskList());
		// set the global container as null. For any new checks the container will be reinitialized.
		m_containerObj = null;
		return container;
	}
}
