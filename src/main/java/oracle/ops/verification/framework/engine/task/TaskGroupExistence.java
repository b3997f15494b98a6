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
import java.util.Vector;

import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.fixup.FixupData;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

@SuppressWarnings("unchecked")
public class TaskGroupExistence extends TaskPeerCompatibility implements ContainerTaskInterface, PeerCompatibleTask
{
  private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1052", false);
  private static TaskGroupExistence m_containerObj = null;
  private List<Task> m_subTaskList = new ArrayList<Task>();
  private boolean m_returnVal = true;
  private boolean m_isInitialized = false;
  private String m_group;

  private Hashtable<Object, Vector<Object>> grpIdTable;

  // Maps each group name to the nodes on which the group existence check found the group.
  private static Hashtable<Object, Vector<Object>> m_grpTable = new Hashtable<Object, Vector<Object>>();

  // this will hold all group names for which a group existence check was added
  private static List<String> m_groupExistenceCheckAddedGroupsList = new ArrayList<String>();

  // this will hold all group names for which a group existence check was performed
  private static List<String> m_groupExistenceCheckPerformedGroupsList = new ArrayList<String>();

  public TaskGroupExistence(VerificationTaskContext ctx)
  {
    super(ctx);
    // The first context-built instance creates the shared container. Later init() calls register
    // their per-group subtasks in it.
    if (m_containerObj == null)
      m_containerObj = new TaskGroupExistence();
  }

  /**
   * {@inheritDoc}
   */
  protected void init()
  {
    if (!m_isInitialized)
    {
      if (m_ctx != null)
      {
        ExecutableInfo execInfo = m_ctx.getExecInfo();
        if (execInfo != null)
        {
          for (ExecutableArgument arg : execInfo.getExecutableArgs())
          {
            String argName = arg.getArgName();
            String argVal = arg.getArgVal(true);
            if ("GROUP".equals(argName))
              m_group = argVal;
            else
              Trace.out("unknown argument. name=" + argName + ". value=" + argVal);
          }
        }

        // in node add scenarios, add the local node to the node list.
        VerificationType vType = m_globalContext.getVerificationType();
        // For node-add verifications the local node is added to the node list, so the group is
        // checked on both the existing and the new nodes.
        switch (vType)
        {
          case PREREQ_NODE_ADD:
          case PREREQ_RACNODE_ADD:
            Trace.out("Node add scenario, considering the newly being added nodes for the group existence check");
            m_ctx.setNodeList(VerificationUtil.addLocalNodeToNodeList(m_nodeList));
            break;
          default:
            // do nothing for other case.
            break;
        }

        // init() never runs the check itself. It only registers a private per-group task in the
        // shared container, which reuses an existing task with the same group and nodes.
        if (VerificationUtil.isStringGood(m_group))
          m_containerObj.addTaskToContainer(new TaskGroupExistence(m_ctx, m_group));
        else
          VerificationUtil.traceAndLogWarning("Not adding this check. The group (" + m_group + ") is invalid.");
      }
      else
        m_ctx = new VerificationTaskContext(m_nodeList);

      m_isInitialized = true;
    }
  }

  private TaskGroupExistence(VerificationTaskContext ctx, String group)
  {
    super(ctx);
    m_group = group;
  }
  
  /**
   * If a subtask list was created through addTaskToContainer, this task is applicable when
   * at least one of the subtasks is applicable; the non-applicable subtasks are dropped.
   * 
   * Otherwise the task is applicable only if no existence check was added yet for its group.
   */
  protected boolean isTaskApplicable() throws VerificationException
  {
    // A container instance filters its own subtasks in place. After this call m_subTaskList holds
    // only the applicable ones.
    if (!m_subTaskList.isEmpty())
    {
      List<Task> applicableList = new ArrayList<Task>();
      for (Task t : m_subTaskList)
      {
        if (t.isApplicable())
        {
          Trace.out(t.getTaskName() + " is applicable from this container.");
          applicableList.add(t);
        }
        else
          Trace.out(t.getTaskName() + " is NOT applicable from this container.");
      }
      m_subTaskList.clear();
      m_subTaskList.addAll(applicableList);

      return !m_subTaskList.isEmpty(); //applicable if our subtask list is non-empty.
    }

    // m_groupExistenceCheckAddedGroupsList is static, so only the first task for a group name is
    // applicable across the whole run. The match is case-sensitive, unlike compare().
    if(VerificationUtil.isStringGood(m_group))
    {
      if(m_groupExistenceCheckAddedGroupsList.contains(m_group))
      {
        Trace.out("Group existence check is already added for this group.");
        return false;
      }
      else
      {
        //add this group in list and return true.
        m_groupExistenceCheckAddedGroupsList.add(m_group);
        return true;
      }

    }
    else
      return false;
  }

  private TaskGroupExistence(String group, String[] nodeList)

  {
    this(new VerificationTaskContext(nodeList), group);
  }

  private TaskGroupExistence()
  {
    super();
  }

  private TaskGroupExistence(Collection<Task> subTaskList)
  {
    m_subTaskList.addAll(subTaskList);
  }

  public static TaskGroupExistence generate(String group, String[] nodeList)
  {
    return generate(group, nodeList, true);
  }

  public static TaskGroupExistence generate(String group, String[] nodeList, boolean addToContainer)
  {
    if (!VerificationUtil.isStringGood(group))
    {
      VerificationUtil
          .traceAndLogError("An attempt was made to instantiate group existence check with null group (" + group + ") name");
      return null;
    }
    else
    {
      // With addToContainer false, a standalone task is returned and duplicates are not removed.
      if (!addToContainer)
        return new TaskGroupExistence(group, nodeList);
      if (m_containerObj == null)
        m_containerObj = new TaskGroupExistence();
      // This returns the existing equal task when one is already registered, so callers may get a
      // different instance than they built.
      return (TaskGroupExistence) m_containerObj.addTaskToContainer(new TaskGroupExistence(group, nodeList));
    }
  }

  /*
   * Eliminate re-execution: the check is only run if no result has been set yet.
   */
  public boolean performTask()
  {
    // Status 5 is the state before any result is set. Any other status means the task already ran,
    // so the stored m_returnVal is returned and the group is not checked again.
    if (m_resultSet.getStatus() == 5)
      m_returnVal = performTaskInternal();
    else
    {
      Trace.out("This task was performed earlier, returning based on earlier result");
      m_resultSet.traceResultSet("RESULT From earlier execution of this task");
    }

    return m_returnVal;
  }

  private boolean performTaskInternal()
  {
    // grpIdTable is rebuilt on each run, while m_grpTable is static and gathers results across all
    // instances and runs.
    grpIdTable = new Hashtable<Object, Vector<Object>>();
    boolean isFixable = isFixupReqd();

    GlobalExecution globalExec = new GlobalExecution();

    ResultSet grpRsltSet = new ResultSet();

    globalExec.checkGroup(m_nodeList, m_group, grpRsltSet);
    m_resultSet.addResultSetData(grpRsltSet);
    // The group is recorded as checked even when every node fails. This makes getNodesWithGroup
    // return an empty list rather than null for it.
    m_groupExistenceCheckPerformedGroupsList.add(m_group);

    String comment;
    String grpStatus;

    ReportUtil.blankln();
    ReportUtil.println(s_msgBundle.getMessage("1012", false, new String[] { CONSTRAINT_NAME, m_group }));
    ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS, ReportUtil.COMMENT);
    Hashtable ht = grpRsltSet.getResultTable();
    Enumeration e = ht.keys();

    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      Result result = (Result) ht.get(node);
      result.setHasResultValues(true);
      result.setExpectedValue(Boolean.toString(true));

      // Status 1 means the group was found on this node; 3 (below) means it was not; any other
      // status is reported as unknown.
      if (result.getStatus() == 1)
      {
        comment = ReportUtil.EXIST;
        grpStatus = ReportUtil.PASSED;
        Vector groupInfoVector = (Vector) result.getResultInfoSet();
        // Group information is (Group name, Group id)
        // OR (Group name, Group id, local group id) when the local group id differs
        String grpID = (String) groupInfoVector.elementAt(1);
        // A third element appears only when the local group id differs from the NIS/LDAP id. Such
        // a node fails and is kept out of grpIdTable, so the fixup never counts it as an id
        // holder.
        if (groupInfoVector.size() > 2)
        {
          String grpIDLocal = (String) groupInfoVector.elementAt(2);
          VerificationUtil.traceAndLogError("The group (" + m_group + ") is locally defined with group id (" + grpIDLocal
              + ") which is different"
              + " than the NIS/LDAP group ID (" + grpID + ") for the same group visible on node " + node);
          comment = ReportUtil.MISMATCHED;
          grpStatus = ReportUtil.FAILED;
          ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(
              s_gMsgBundle.getMessage("0280", true, new String[] { m_group, grpIDLocal, node, grpID }), result));
          m_resultSet.addErrorDescription(node, errDesc);
          m_resultSet.addResult(node, 3);

          // no fixup if group is both a local group and NIS.
          isFixable = false;
        }
        else
        {
          // make sure that only valid group + gid combinations are added
          // to m_grpTable and grpIdTable for setting fixup information
          VerificationUtil.updateResultMap(m_grpTable, m_group, node);
          VerificationUtil.updateResultMap(grpIdTable, grpID, node);

          result.setExpectedValue(Boolean.toString(true));
        }
      }
      else if (result.getStatus() == 3)
      {
        comment = ReportUtil.NOTEXIST;
        grpStatus = ReportUtil.FAILED;
        // use a more specific message if the group has known privileges
        String errMsg = s_msgBundle.getMessage("7539", true, new String[] { m_group, node });
        String csGroupPrivileges = VerificationUtil.getGroupPrivileges(m_group);

        if (VerificationUtil.isStringGood(csGroupPrivileges))
        {
          errMsg = s_gMsgBundle.getMessage("10461", true, new String[] { m_group, csGroupPrivileges, node });
        }

        ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(errMsg,
            result));
        m_resultSet.getResult(node).addErrorDescription(errDesc);

        result.setExpectedValue(Boolean.toString(false));
      }
      else
      {
        grpStatus = ReportUtil.UNKNOWN;
        comment = ReportUtil.UNKNOWN;
        ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(
            s_msgBundle.getMessage("7540", true, new String[] { node }), result));
        m_resultSet.getResult(node).addErrorDescription(errDesc);
      }

      ReportUtil.writeRecord(node, grpStatus, comment);
    }

    // More than one key means the nodes that passed see different group ids. The whole node list
    // is then marked with status 2, even nodes that individually passed.
    if (grpIdTable.size() > 1)
    {
      String errorMsg = s_msgBundle.getMessage("4020", true, new String[] { m_group });
      ReportUtil.printError(errorMsg);
      ErrorDescription errDesc = new ErrorDescription(errorMsg);
      m_resultSet.addErrorDescription(errDesc);

      // report the nodes for each group id
      e = grpIdTable.keys();
      // This builds a display string such as "[54321:node1,node2; 54322:node3]", one entry per
      // distinct id, in Hashtable order.
      StringBuffer grpIdsDisplayString = new StringBuffer();
      boolean first = true;
      while (e.hasMoreElements())
      {
        String key = (String) e.nextElement();
        Vector nodeVector = (Vector) grpIdTable.get(key);
        String nodes = VerificationUtil.strVect2List(nodeVector);

        // different group id display string
        if (first)
        {
          first = false;
          grpIdsDisplayString.append("[");
        }
        else
          grpIdsDisplayString.append("; ");
        grpIdsDisplayString.append(key + ":" + nodes);

        String errorMessage = s_msgBundle.getMessage("4021", false, new String[] { key, nodes });
        ReportUtil.sureprintln(errorMessage);
      }

      grpIdsDisplayString.append("]");

      // add group and grpIdsDisplayString to the existing error description
      ErrorDescription grpIdsED = new ErrorDescription(errorMsg + " " + grpIdsDisplayString.toString(), s_msgBundle, "4020");
      m_resultSet.addResult(m_nodeList, 2);
      m_resultSet.addErrorDescription(m_nodeList, grpIdsED);
    }

    if (m_resultSet.allSuccess())
    {
      ReportUtil.printResult(s_msgBundle.getMessage("1002", false, new String[] { CONSTRAINT_NAME, m_group }));
      m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0308", false, new String[] { m_group }));
      return true;
    }
    else
    {
      if (isFixable)
        generateFixups();

      ReportUtil.printResult(s_msgBundle.getMessage("1004", false, new String[] { CONSTRAINT_NAME, m_group }));
      m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0299", false, new String[] { getElementName(), VerificationUtil.strCollection2String(m_resultSet.getFailedNodes()) }));
      ReportUtil.printErrorNodes(m_resultSet);
      ReportUtil.reportAllerrors(m_resultSet);
      return false;
    }
  }

  /**
   * Generate auto fixup that will have all necessary informations that can be used to correct the failure.
   */
  private void generateFixups()
  {
    // Fixups are only generated on Unix systems
    if (!new SystemFactory().CreateSystem().isUnixSystem())
    {
      return;
    }

    Trace.out("Generating fixups");
    // Based on grpIdTable, pick the group id that exists on
    // the largest number of nodes.
    FixupData fixData = null;
    String uniqueIDOfInterest = null;

    // The id held by the most nodes wins; ties keep the id met first in key order. With ids A on 3
    // nodes and B on 1, A is chosen and the B node is listed for update. If nothing was found, the
    // id stays null and createFixupData must pick one.
    if (grpIdTable.size() > 0)
    {
      Set<Object> idSet = grpIdTable.keySet();
      int maxNumOfnodesWithID = 0;
      for (Object id : idSet)
      {
        if (grpIdTable.get(id).size() > maxNumOfnodesWithID)
        {
          maxNumOfnodesWithID = grpIdTable.get(id).size();
          uniqueIDOfInterest = (String) id; // pick up the ID that we would
                                            // need to generate fixup data.
        }
      }
    }

    // Now, create the fixup data. Nodes that already have the chosen
    // group id are left alone; the rest of the nodes get the group
    // created or updated with this group id.
    fixData = createFixupData(uniqueIDOfInterest);
    // createFixupData never returns null, so this guard is purely defensive.
    if (null != fixData)
      setFixupData(fixData);
  }

  /**
   * This method creates the fix up as related to the group. It will identify the nodes on which the group needs to be created and the node on which the group
   * ID needs to be corrected.
   * 
   * @param groupID
   * @return
   */
  private FixupData createFixupData(String groupID)
  {
    FixupData fixGroupData = new FixupData(null);
    List<String> createGroupNodeList = new ArrayList<String>();
    List<String> updateGroupNodeList = new ArrayList<String>();
    List<Object> groupExistsNodeList = new ArrayList<Object>();

    // Now combine the nodes based on their group id
    // association.
    if (VerificationUtil.isStringGood(groupID))
    {
      // Since we have at least one common group association
      // across some nodes, make sure that we do not overwrite
      // this on those nodes. The below logic added to the fixup
      // ensures that.
      if (grpIdTable.size() > 0)
      {
        if (grpIdTable.containsKey(groupID))
          groupExistsNodeList.addAll(grpIdTable.get(groupID));
      }
    }

    // Now, go through the entire node list to see which one
    // we can pick for what scenario.
    for (String node : m_nodeList)
    {
      // Nodes that already hold the chosen id are left out of the fixup. Nodes holding any other
      // id are updated, and nodes absent from grpIdTable are created. Nodes with a local/NIS
      // mismatch, or whose status was unknown, are never in grpIdTable, so they land in the create
      // list.
      if (!groupExistsNodeList.contains(node))
      {
        boolean hasOtherGroupId = false;
        for (Vector<Object> idNodes : grpIdTable.values())
          if (idNodes.contains(node))
            hasOtherGroupId = true;

        if (hasOtherGroupId)
        {
          // group exists with a different group id, hence it needs to be updated.
          updateGroupNodeList.add(node);
        }
        else
        {
          // group does not exist.
          createGroupNodeList.add(node);
        }
      }
    }

    // Now, push the changes to the fixup.
    if (!VerificationUtil.isStringGood(groupID))
    {
      GlobalExecution global = new GlobalExecution();
      ResultSet getIDResultSet = new ResultSet();
      // Dont have group ID, need to pick one using the global execution
      List<String> uniqueIDList = global.getUniqueGID(createGroupNodeList.toArray(new String[] {}), 1, getIDResultSet);
      if (uniqueIDList.size() > 0)
        groupID = uniqueIDList.get(0);
      // If no id can be obtained, every create node is marked as failed. The returned data has no
      // participating nodes or instructions.
      if (!VerificationUtil.isStringGood(groupID))
      {
        for (String node : createGroupNodeList)
          fixGroupData.addFixupGenerationFailedNode(node, new ErrorDescription(s_gMsgBundle.getMessage("9041", true,
              new String[] { node })));
        // we are not even going to re-set the nodes for creation or update
        // group because the group ID could not be picked up.
        return fixGroupData;
      }
    }

    // Now, everything looks good.
    fixGroupData.addParticipatingNodes(createGroupNodeList);
    fixGroupData.addParticipatingNodes(updateGroupNodeList);
    fixGroupData.addFixupInstruction("GROUP", m_group);
    fixGroupData.addFixupInstruction("GID", groupID);
    String message = "Created fixup with \n Group name (" + m_group + ")\n Group ID (" + groupID + ")"
        + (createGroupNodeList.size() > 0 ? "\n to create the group on nodes " + createGroupNodeList : "")
        + (updateGroupNodeList.size() > 0 ? "\n to update the group on nodes " + updateGroupNodeList : "");
    Trace.out(message);
    VerificationLogData.logInfo(message);
    return fixGroupData;
  }

  /**
   * Returns a list of nodes on which the group exist check was conducted and the group exists.
   * 
   * @param grpName
   * @return null for group names on which the check was not conducted.
   */
  public static List<String> getNodesWithGroup(String grpName)
  {
    // Null here means "never checked", which is different from an empty list meaning "checked,
    // found on no node".
    if (!m_groupExistenceCheckPerformedGroupsList.contains(grpName))
      return null;

    List<String> nodesWithGrp = new ArrayList<String>();
    if (m_grpTable.containsKey(grpName))
      nodesWithGrp.addAll((Vector) m_grpTable.get(grpName));

    return nodesWithGrp;
  }

  /**
   * {@inheritDoc}
   */
  public String getTaskID()
  {
    return "CHECK_GROUP_EXISTENCE";
  }

  /**
   * {@inheritDoc}
   */
  public String getTaskName()
  {
    return getTaskID() + "_" + m_group;
  }

  /**
   * {@inheritDoc}
   */
  public String getDefaultElementName()
  {
    if (VerificationUtil.isStringGood(m_group))
      return s_msgBundle.getMessage("4409", false) + ": " + m_group;
    else
      return s_msgBundle.getMessage("4409", false);
  }

  /**
   * {@inheritDoc}
   */
  public String getDefaultDescription()
  {
    return s_msgBundle.getMessage("4459", false, new String[] { m_group });
  }

  /**
   * {@inheritDoc}
   */
  public ResultSet performPeer() throws VerificationException
  {
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet grpRsltSet = new ResultSet();
    globalExec.checkGroup(m_nodeList, m_group, grpRsltSet);

    // Format the output to include the group name along with the group ID
    Hashtable ht = grpRsltSet.getResultTable();
    Enumeration e = ht.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      Result result = (Result) ht.get(node);
      // For the peer view, a found group is shown as "name(gid)" at index 0. A missing group is
      // shown as NOTEXIST and its status is forced to 1, so peer comparison treats absence as a
      // value, not a failure.
      if (result.getStatus() == 1)
      {
        String grpID = (String) result.getResultInfoSet().elementAt(1);
        result.getResultInfoSet().add(0, m_group + "(" + grpID + ")");
      }
      else if (result.getStatus() == 3)
      {
        result.getResultInfoSet().add(0, ReportUtil.NOTEXIST);
        result.setStatus(1);
      }
    }
    return grpRsltSet;
  }

  /**
   * {@inheritDoc}
   */

  public String getElementDisplayName()
  {
    return s_msgBundle.getMessage("9972", false, new String[] { m_group });
  }

  /**
   * This method loops through the local list of unique existent tasks and decides if the task instance exists for the passed task. If it exists, then it
   * returns the existing task instance else it adds the task to the local list and returns the task instance passed to this method. This prevents
   * generation of duplicate verifications.
   */
  public Task addTaskToContainer(Task t)
  {
    Task taskObj = t;
    boolean addTask = true;
    // The scan does not stop at a match. If several entries were equal, the last one wins, but
    // adding only on no match keeps the list free of duplicates.
    for (Task uet : m_subTaskList)
    {
      if(compare((TaskGroupExistence) t, (TaskGroupExistence) uet))
      {
        Trace.out("Found an existing instance of group existence check for group (" + ((TaskGroupExistence) t).getGroupName() 
            + ") on nodes " + VerificationUtil.strArr2List(t.getNodeList()));
        taskObj = uet;
        addTask = false;
      }
    }
    
    if(addTask)
      m_subTaskList.add(t);

    return taskObj;
  }

  public String getGroupName()
  {
    return m_group;
  }

  private static boolean compare(TaskGroupExistence t1, TaskGroupExistence t2)
  {
    // Group names match ignoring case and surrounding spaces. Node lists are compared through
    // compareStringCollections with both flags true.
    if(t1.getGroupName().trim().equalsIgnoreCase(t2.getGroupName().trim()) 
        && VerificationUtil.compareStringCollections(t1.getNodeList(), t2.getNodeList(), true, true))
      return true;
    else
      return false;
  }

  public boolean hasSubtasks()
  {
    return (!m_subTaskList.isEmpty());
  }
  
  public List<VerificationTask> getSubtasks() throws SubtasksUnavailableException
  {
    List<VerificationTask> listOfSubtasks = new ArrayList<VerificationTask>();

    if(m_subTaskList.isEmpty())
      throw new SubtasksUnavailableException(s_msgBundle.getMessage("7504", false));
    
    for(Task t : m_subTaskList)
      listOfSubtasks.add((VerificationTask) t);
  
  return listOfSubtasks;
  }
  
  /**
   * The node list is pushed down to every subtask so that the container and its subtasks check the
   * same nodes.
   */
  public void setNodeList(String[] nodeList)
  {
    m_nodeList = nodeList;
    for(Task t : m_subTaskList)
      t.setNodeList(m_nodeList);
  }

  /**
   * Returns if this task is capable of containing other instances of related tasks.
   * @return boolean indicating whether this verification task object is a container object.
   */
  public boolean isContainerTask()
  {
    // Calling init() here registers this instance's subtask before the caller uses the container.
    if(m_containerObj != null)
    {
      init();
      return true;
    }
    else
      return false;
  }
  
  /**
   * This method consolidates the tasks in m_subTaskList and returns it.
   * Consolidation rules:
   *  Task instances that have the same group name will be identified and
   *      their corresponding node lists will be collated together.
   * @return
   */
  private Collection<Task> getSubtaskList()
  {
    HashMap<String, Task> finalSubTaskList = new HashMap<String, Task>();
    
    for(Task t : m_subTaskList)
    {
      String groupName = ((TaskGroupExistence)(TaskGroupExistence) t).getGroupName();
      // Map keys use the exact group name, so names differing only in case or spaces stay separate
      // here, even though compare() treats them as equal.
      if(finalSubTaskList.containsKey(groupName))
      {
        String[] addedTaskNodeList = finalSubTaskList.get(groupName).getNodeList();
        String[] currentTaskNodeList = t.getNodeList();
        
        Trace.out("The group existence check for group (" + groupName + ") has multiple instances with node set as following:\n" 
            + VerificationUtil.strArr2List(addedTaskNodeList) + "\n"
            + VerificationUtil.strArr2List(currentTaskNodeList) + "\n Consolidating the multiple instances with their node list"
            + " to generate one instance of the group existence.");
        
        // The union removes duplicate nodes; HashSet order means the merged node order is not
        // kept.
        Set<String> consolidatesNodes = new HashSet<String>();
        consolidatesNodes.addAll(Arrays.asList(addedTaskNodeList));
        consolidatesNodes.addAll(Arrays.asList(currentTaskNodeList));
        finalSubTaskList.put(groupName, 
            new TaskGroupExistence(groupName,  consolidatesNodes.toArray(new String[0])));
      }
      else
        finalSubTaskList.put(groupName, t);
    }
    
    return finalSubTaskList.values();
  }
  
  /**
   * Returns the container object that acts as a collector for other instances of the same kind
   * of task.
   * 
   * @return
   */
  public Task getContainerObject()
  {
    return m_containerObj;
  }
  
  
  /*
   * Creates one TaskGroupExistence object holding the consolidated subtasks of the current
   * container and resets the container.
   * 
   * @return the new container object
   */
  public Task finalizeContainer()
  {
    Trace.out("Finalizing the container.");
    // The new container holds one task per group name. Clearing m_containerObj lets the next
    // TaskGroupExistence or generate() start a fresh container.
    Task container = new TaskGroupExistence(m_containerObj.getSubtaskList());
    m_containerObj = null;
    return container;
  }
}
