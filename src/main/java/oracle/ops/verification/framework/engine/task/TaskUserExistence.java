/*
 * Checks whether a named operating-system user exists on every node in a node list, reports each
 * node's status, flags the user whose ID differs between nodes, and builds fixup data to create
 * the user where needed. A static container instance gathers one subtask per user and node set:
 * init turns a USERS argument into subtasks, generate adds tasks through addTaskToContainer, and
 * finalizeContainer merges subtasks for the same user before clearing the static container.
 * performTask runs the check once through performTaskInternal. That method fills usrIdTable and
 * m_nodeUserInfoTable, which generateFixups and createFixupData then read. performPeer runs the
 * same remote check but reshapes the results for peer comparison instead of reporting them.
 */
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
import oracle.ops.verification.framework.util.UnixGroup;
import oracle.ops.verification.framework.util.UnixUser;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskUserExistence
  extends TaskPeerCompatibility implements ContainerTaskInterface, PeerCompatibleTask
{
  /**
   * Message text used as the check name in report headings and summaries.
   */
  private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1059", false);
  /**
   * Shared by all instances. It is created lazily by the public constructor and by generate, and
   * reset to null by finalizeContainer. isContainerTask answers true only while it is non-null.
   */
  private static TaskUserExistence m_containerObj = null;
  /**
   * Only container instances fill this list. Per-user instances leave it empty, and
   * isTaskApplicable and hasSubtasks rely on that to tell the two kinds apart.
   */
  private List<Task> m_subTaskList = new ArrayList();
  /**
   * Result of the first real run, returned again by later performTask calls.
   */
  private boolean m_returnVal = true;
  private boolean m_isInitialized = false;

  private String m_user;

  /**
   * Maps each user ID found to the Vector of nodes reporting it, filled through updateResultMap.
   * For example, uid 1001 on n1 and n2 plus uid 1002 on n3 gives two keys, which marks the IDs as
   * inconsistent.
   */
  private Hashtable<Object, Vector<Object>> usrIdTable;

  private boolean m_isUIDInconsistent = false;
  /**
   * Node name to the user's ID and, when reported, primary group. It holds entries only for nodes
   * where the user was found.
   */
  private Hashtable<String, UnixUser> m_nodeUserInfoTable;

  /**
   * The instance built here is not itself the container. The container is a separate context-less
   * instance from the private no-arg constructor, created only if none exists yet.
   */
  public TaskUserExistence(VerificationTaskContext ctx)
  {
    super(ctx);
    if (m_containerObj == null) {
      m_containerObj = new TaskUserExistence();
    }
  }

  /**
   * Runs once per instance, guarded by m_isInitialized. Subtasks parsed from the USERS argument
   * are added to the static container, not to this instance, and addTaskToContainer may drop a
   * duplicate of an existing subtask.
   */
  protected void init()
  {
    if (!m_isInitialized) {
      if (m_ctx != null) {
        VerificationType vType = this.m_globalContext.getVerificationType();
        // The switch has no default, so other verification types keep the node list unchanged.
        switch (vType) {
        case PREREQ_NODE_ADD:
        case PREREQ_RACNODE_ADD:
          Trace.out("Node add scenario, considering the newly being added nodes for the user existence check");
          this.m_ctx.setNodeList(VerificationUtil.addLocalNodeToNodeList(this.m_nodeList));
        }

        ExecutableInfo execInfo = this.m_ctx.getExecInfo();
        if (execInfo != null) {
          String userListStr = null;

          for (ExecutableArgument arg : execInfo.getExecutableArgs()) {
            String argName = arg.getArgName();
            String argVal = arg.getArgVal(true);
            if ("USERS".equals(argName))
              userListStr = argVal;
            else {
              // Arguments other than USERS are only traced and otherwise ignored.
              Trace.out("unknown argument. name=" + argName + ". value=" + argVal);
            }
          }

          if (VerificationUtil.isStringGood(userListStr)) {
            String[] userList = VerificationUtil.string2strArr(userListStr);
            for (String user : userList) {
              Trace.out("Adding user existence check for user (" + user + ")");
              m_containerObj.addTaskToContainer(new TaskUserExistence(this.m_ctx, user));
            }
          }
        }
      }
      else {
        this.m_ctx = new VerificationTaskContext(this.m_nodeList);
      }
      this.m_isInitialized = true;
    }
  }

  /**
   * A container is applicable when at least one of its subtasks is. A per-user task is applicable
   * only when it has a usable user name.
   */
  protected boolean isTaskApplicable()
    throws VerificationException
  {
    if (!this.m_subTaskList.isEmpty())
    {
      List applicableList = new ArrayList();
      for (Task t : this.m_subTaskList) {
        if (t.isApplicable()) {
          Trace.out(t.getTaskName() + " is applicable from this container.");
          applicableList.add(t);
        }
        else {
          Trace.out(t.getTaskName() + " is NOT applicable from this container.");
        }
      }
      // The list is replaced in place, so getSubtasks and hasSubtasks later see only the
      // applicable subtasks.
      this.m_subTaskList.clear();
      this.m_subTaskList.addAll(applicableList);

      return !this.m_subTaskList.isEmpty();
    }

    return VerificationUtil.isStringGood(this.m_user);
  }

  private TaskUserExistence()
  {
  }

  /**
   * Used by finalizeContainer to wrap the merged subtasks in a fresh container.
   */
  private TaskUserExistence(Collection<Task> subTaskList)
  {
    this.m_subTaskList.addAll(subTaskList);
  }

  private TaskUserExistence(String user, String[] nodeList) {
    this(new VerificationTaskContext(nodeList), user);
  }

  public static TaskUserExistence generate(String user, String[] nodeList)
  {
    return generate(user, nodeList, true);
  }

  /**
   * Returns null for an unusable user name. Otherwise it returns either a standalone task or,
   * through addTaskToContainer, an existing equivalent task already held by the container, so
   * callers must use the returned reference.
   */
  public static TaskUserExistence generate(String user, String[] nodeList, boolean addToContainer)
  {
    if (!VerificationUtil.isStringGood(user)) {
      VerificationUtil.traceAndLogError(
        "An attempt was made to instantiate user existence check with null user (" + 
        user + ") name");
      return null;
    }

    if (!addToContainer) {
      return new TaskUserExistence(user, nodeList);
    }
    if (m_containerObj == null) {
      m_containerObj = new TaskUserExistence();
    }
    return (TaskUserExistence)m_containerObj.addTaskToContainer(new TaskUserExistence(user, nodeList));
  }

  /**
   * Pushes the new node list down to every subtask so container and subtasks stay aligned.
   */
  public void setNodeList(String[] nodeList)
  {
    this.m_nodeList = nodeList;
    for (Task t : this.m_subTaskList)
      t.setNodeList(this.m_nodeList);
  }

  private TaskUserExistence(VerificationTaskContext ctx, String user)
  {
    super(ctx);
    this.m_user = user;
  }

  public boolean performTask()
  {
    // A status of 5 is treated as not yet run. Any other status makes the method trace the earlier
    // result and return m_returnVal.
    if (this.m_resultSet.getStatus() == 5)
    {
      this.m_returnVal = performTaskInternal();
    } else {
      Trace.out("This task was performed earlier, returning based on earlier result");
      this.m_resultSet.traceResultSet("RESULT From earlier execution of this task");
    }
    return this.m_returnVal;
  }

  /**
   * Checks the user on all nodes and writes one report row per node. Status 1 means found, and the
   * result info then holds the user ID at index 1 and, when the info has more than two elements,
   * the group name and ID at 2 and 3. Status 3 means not found, and any other status is reported
   * as unknown.
   */
  private boolean performTaskInternal()
  {
    // Fresh tables on each run, so fixup generation sees only this run's findings.
    this.usrIdTable = new Hashtable();
    this.m_nodeUserInfoTable = new Hashtable();

    GlobalExecution globalExec = new GlobalExecution();
    ResultSet usrRsltSet = new ResultSet();
    globalExec.checkUser(this.m_nodeList, this.m_user, usrRsltSet);

    this.m_resultSet.addResultSetData(usrRsltSet);

    ReportUtil.blankln();
    ReportUtil.println(s_msgBundle.getMessage("1012", false, new String[] { CONSTRAINT_NAME, this.m_user }));
    ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS, ReportUtil.COMMENT);

    String usrStatus = null;
    String comment = null;
    // Keeps the last ID found. When only one distinct ID exists, this value is that ID and is
    // handed to TaskUsersWithSameID below.
    String usrID = new String("");
    String node = null;
    Hashtable ht = usrRsltSet.getResultTable();
    Enumeration e = ht.keys();
    while (e.hasMoreElements()) {
      node = (String)e.nextElement();
      Result result = (Result)ht.get(node);
      result.setHasResultValues(true);
      result.setExpectedValue(Boolean.toString(true));
      if (result.getStatus() == 1)
      {
        usrStatus = ReportUtil.PASSED;
        usrID = (String)result.getResultInfoSet().elementAt(1);
        comment = ReportUtil.EXIST + "(" + usrID + ")";

        VerificationUtil.updateResultMap(this.usrIdTable, usrID, node);

        result.setActualValue(Boolean.toString(true));

        UnixUser userInfo = new UnixUser(this.m_user, usrID);

        if (result.getResultInfoSet().size() > 2) {
          String grpName = (String)result.getResultInfoSet().elementAt(2);
          String grpID = (String)result.getResultInfoSet().elementAt(3);
          UnixGroup group = new UnixGroup(grpName, grpID);
          userInfo.setPrimaryGroup(group);
        }

        this.m_nodeUserInfoTable.put(node, userInfo);
      }
      else if (result.getStatus() == 3)
      {
        comment = ReportUtil.NOTEXIST;
        usrStatus = ReportUtil.FAILED;
        ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7537", 
          true, new String[] { this.m_user, node }), result));
        // The error goes on the node's entry in m_resultSet, into which usrRsltSet was merged
        // above.
        this.m_resultSet.getResult(node).addErrorDescription(errDesc);

        result.setActualValue(Boolean.toString(false));
      }
      else
      {
        usrStatus = ReportUtil.UNKNOWN;
        comment = ReportUtil.UNKNOWN;
        ErrorDescription errDesc = new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7538", 
          true, new String[] { node }), result));
        this.m_resultSet.getResult(node).addErrorDescription(errDesc);
      }

      ReportUtil.writeRecord(node, usrStatus, comment);
    }

    // With two or more distinct IDs, each ID is printed with its nodes and a combined text like
    // "[1001:<nodes>; 1002:<nodes>]" is attached. Every node in the list is then given status 2.
    if (this.usrIdTable.size() > 1) {
      String errorMsg = null;
      ErrorDescription errDesc = null;

      // Blocks fixup generation further down.
      this.m_isUIDInconsistent = true;

      errorMsg = s_msgBundle.getMessage("4123", true, new String[] { this.m_user });
      ReportUtil.printError(errorMsg);
      errDesc = new ErrorDescription(errorMsg, s_msgBundle, "4123");
      this.m_resultSet.addErrorDescription(errDesc);

      e = this.usrIdTable.keys();
      StringBuffer usrIdsDisplayString = new StringBuffer();
      boolean first = true;
      while (e.hasMoreElements()) {
        String key = (String)e.nextElement();
        Vector nodeVector = (Vector)this.usrIdTable.get(key);
        String nodes = VerificationUtil.strVect2List(nodeVector);

        if (first) {
          first = false;
          usrIdsDisplayString.append("[");
        }
        else {
          usrIdsDisplayString.append("; ");
        }
        usrIdsDisplayString.append(key + ":" + nodes);

        String errorMessage = s_msgBundle.getMessage("4124", false, new String[] { key, nodes });
        ReportUtil.sureprintln(errorMessage);
      }
      usrIdsDisplayString.append("]");

      ErrorDescription usrIdsED = new ErrorDescription(errorMsg + " " + usrIdsDisplayString.toString(), s_msgBundle, "4123");

      this.m_resultSet.addResult(this.m_nodeList, 2);
      this.m_resultSet.addErrorDescription(this.m_nodeList, usrIdsED);
    }
    else if (this.usrIdTable.size() == 1)
    {
      // With exactly one ID, a check for other users sharing that ID runs, except in the test
      // environment. With no ID found, neither branch runs.
      boolean oraDevEnv = VerificationUtil.isCVUTestEnv();
      if (!oraDevEnv) {
        TaskUsersWithSameID taskUsers = new TaskUsersWithSameID(this.m_nodeList, usrID);
        addChildTask(taskUsers);
        taskUsers.perform();
        this.m_resultSet.addResultSetData(taskUsers.getResultSet());
      }
    }

    if (this.m_resultSet.allSuccess())
    {
      ReportUtil.printResult(s_msgBundle.getMessage("1002", false, new String[] { CONSTRAINT_NAME, this.m_user }));
      this.m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0306", false, new String[] { this.m_user }));
      return true;
    }

    // Fixups are built only when required and the IDs did not conflict.
    if ((isFixupReqd()) && (!this.m_isUIDInconsistent))
    {
      generateFixups();
    }

    ReportUtil.printResult(s_msgBundle.getMessage("1004", false, new String[] { CONSTRAINT_NAME, this.m_user }));
    this.m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0299", false, new String[] { getElementName(), VerificationUtil.strCollection2String(this.m_resultSet.getFailedNodes()) }));

    ReportUtil.printErrorNodes(this.m_resultSet);
    ReportUtil.reportAllerrors(this.m_resultSet);

    return false;
  }

  public String getTaskID()
  {
    return "CHECK_USER_EXISTENCE";
  }

  public String getTaskName()
  {
    return VerificationUtil.isStringGood(this.m_user) ? getTaskID() + "_" + this.m_user : getTaskID();
  }

  public String getDefaultElementName()
  {
    if (VerificationUtil.isStringGood(this.m_user)) {
      return s_msgBundle.getMessage("4421", false) + ": " + this.m_user;
    }
    return s_msgBundle.getMessage("4421", false);
  }

  public String getDefaultDescription()
  {
    return s_msgBundle.getMessage("4472", false, new String[] { this.m_user });
  }

  /**
   * Acts only on Unix systems. It picks the ID reported by the most nodes, using a strict
   * greater-than so the first such ID in Hashtable order wins ties. For example, 1001 on two nodes
   * and 1002 on one gives 1001. An empty table leaves the ID null.
   */
  private void generateFixups()
  {
    SystemFactory factory = new SystemFactory();
    boolean isUnixSys = factory.CreateSystem().isUnixSystem();
    if (!isUnixSys) {
      return;
    }

    // pick the user ID shared by the largest number of nodes
    String uniqueIDOfInterest = null;
    if (this.usrIdTable.size() > 0) {
      Set<Object> idSet = this.usrIdTable.keySet();
      int maxNumOfnodesWithID = 0;
      for (Object id : idSet) {
        if (((Vector)this.usrIdTable.get(id)).size() > maxNumOfnodesWithID) {
          maxNumOfnodesWithID = ((Vector)this.usrIdTable.get(id)).size();
          uniqueIDOfInterest = (String)id;
        }
      }
    }

    FixupData fixData = createFixupData(uniqueIDOfInterest);
    if (null != fixData)
      setFixupData(fixData);
  }

  /**
   * Nodes already holding the chosen ID need no fixup. Every other node goes into either the
   * update list or the create list, and only those two lists become participating nodes.
   */
  private FixupData createFixupData(String userID)
  {
    FixupData fixUserData = new FixupData(null);

    List createUserNodeList = new ArrayList();
    List updateUserNodeList = new ArrayList();
    List userExistsNodeList = new ArrayList();

    if ((VerificationUtil.isStringGood(userID)) && (this.usrIdTable.size() > 0) && (this.usrIdTable.containsKey(userID)))
      userExistsNodeList.addAll((Collection)this.usrIdTable.get(userID));
    for (String node : this.m_nodeList) {
      if (!userExistsNodeList.contains(node)) {
        if (this.usrIdTable.containsValue(node))
          updateUserNodeList.add(node);
        else
          createUserNodeList.add(node);
      }
    }
    // With no chosen ID, one free ID is requested for the create nodes. If none comes back, each
    // failed node, or every create node when none failed, gets error 9040, and the fixup data is
    // returned without instructions.
    if (!VerificationUtil.isStringGood(userID))
    {
      GlobalExecution global = new GlobalExecution();
      ResultSet getIDResultSet = new ResultSet();

      List uniqueIDList = global.getUniqueUID((String[])createUserNodeList.toArray(new String[0]), 1, getIDResultSet);

      if (uniqueIDList.size() > 0) {
        userID = (String)uniqueIDList.get(0);
      }
      if (!VerificationUtil.isStringGood(userID)) {
        List<String> failedNodesList = getIDResultSet.getFailedNodes();
        if (failedNodesList.size() == 0) {
          failedNodesList.addAll(createUserNodeList);
        }

        for (String node : failedNodesList) {
          fixUserData.addFixupGenerationFailedNode(node, new ErrorDescription(s_gMsgBundle.getMessage("9040", true, new String[] { node })));
        }

        return fixUserData;
      }
    }

    fixUserData.addParticipatingNodes(createUserNodeList);
    fixUserData.addParticipatingNodes(updateUserNodeList);

    fixUserData.addFixupInstruction("USER", this.m_user);
    fixUserData.addFixupInstruction("UID", userID);

    // The primary group is taken from the local node's entry when its ID matches. Otherwise it
    // comes from the first matching node in table order, and GROUP and GID are added only when a
    // matching entry has a group.
    if (!this.m_nodeUserInfoTable.isEmpty()) {
      UnixUser userForPrimaryGrpInfo = null;

      if ((this.m_nodeUserInfoTable.containsKey(this.m_localNode)) && (((UnixUser)this.m_nodeUserInfoTable.get(this.m_localNode)).getUid().equals(userID))) {
        userForPrimaryGrpInfo = (UnixUser)this.m_nodeUserInfoTable.get(this.m_localNode);
      } else {
        for (String node : this.m_nodeUserInfoTable.keySet()) {
          if (((UnixUser)this.m_nodeUserInfoTable.get(node)).getUid().equals(userID)) {
            userForPrimaryGrpInfo = (UnixUser)this.m_nodeUserInfoTable.get(node);
            break;
          }
        }

      }

      if ((userForPrimaryGrpInfo != null) && (userForPrimaryGrpInfo.getPrimaryGroup() != null) && (userForPrimaryGrpInfo.getUid().equals(userID))) {
        UnixGroup group = userForPrimaryGrpInfo.getPrimaryGroup();
        fixUserData.addFixupInstruction("GROUP", group.getName());
        fixUserData.addFixupInstruction("GID", group.getId());
      }

    }

    String message = "Created fixup with \n User name (" + this.m_user + ")" + "\n" + " User ID (" + userID + ")" + 
      (createUserNodeList.size() > 0 ? "\n to create the user on nodes " + createUserNodeList : "") + 
      (updateUserNodeList.size() > 0 ? "\n to update the user on nodes " + updateUserNodeList : "");

    Trace.out(message);
    VerificationLogData.logInfo(message);

    return fixUserData;
  }

  /**
   * Returns the raw per-node results with a display value inserted at index 0: "user(uid)" when
   * found, or the not-exist text when missing. A missing user is turned into status 1 so absence
   * compares as a value rather than a failure, and other statuses are left as they are.
   */
  public ResultSet performPeer() throws VerificationException
  {
    String node = null;

    GlobalExecution globalExec = new GlobalExecution();
    ResultSet usrRsltSet = new ResultSet();
    globalExec.checkUser(this.m_nodeList, this.m_user, usrRsltSet);

    Hashtable ht = usrRsltSet.getResultTable();
    Enumeration e = ht.keys();
    while (e.hasMoreElements()) {
      node = (String)e.nextElement();
      Result result = (Result)ht.get(node);

      if (result.getStatus() == 1) {
        String userID = (String)result.getResultInfoSet().elementAt(1);
        // Inserting at index 0 shifts the user ID from index 1 to index 2.
        result.getResultInfoSet().add(0, this.m_user + "(" + userID + ")");
      }
      else if (result.getStatus() == 3) {
        result.getResultInfoSet().add(0, ReportUtil.NOTEXIST);
        result.setStatus(1);
      }

    }

    return usrRsltSet;
  }

  public String getElementDisplayName() {
    return s_msgBundle.getMessage("9977", false, new String[] { this.m_user });
  }

  /**
   * If an equal task (as judged by compare) is already held, it is returned and t is dropped. The
   * loop does not break, so with several matches the last one is returned. Both arguments are cast
   * to TaskUserExistence.
   */
  public Task addTaskToContainer(Task t)
  {
    Task taskObj = t;

    boolean addTask = true;

    for (Task uet : this.m_subTaskList) {
      if (compare((TaskUserExistence)t, (TaskUserExistence)uet)) {
        Trace.out("Found an existing instance of user existence check for user (" + 
          ((TaskUserExistence)t).getUserName() + ") on nodes " + 
          VerificationUtil.strArr2List(uet.getNodeList()));
        taskObj = uet;
        addTask = false;
      }
    }

    if (addTask) this.m_subTaskList.add(t);

    return taskObj;
  }

  public String getUserName() {
    return this.m_user;
  }

  public boolean hasSubtasks() {
    return !this.m_subTaskList.isEmpty();
  }

  /**
   * Throws when there are no subtasks; otherwise returns a new list of the same subtasks.
   */
  public List<VerificationTask> getSubtasks()
    throws SubtasksUnavailableException
  {
    List listOfSubtasks = new ArrayList();
    if (this.m_subTaskList.isEmpty()) {
      throw new SubtasksUnavailableException(s_msgBundle.getMessage("7504", false));
    }

    for (Task t : this.m_subTaskList) {
      listOfSubtasks.add((VerificationTask)t);
    }
    return listOfSubtasks;
  }

  /**
   * As a side effect it triggers init, which can fill the static container from the USERS
   * argument.
   */
  public boolean isContainerTask()
  {
    if (m_containerObj != null) {
      init();
      return true;
    }
    return false;
  }

  private static boolean compare(TaskUserExistence t1, TaskUserExistence t2)
  {
    // User names match after trimming and ignoring case, and the node lists must also match
    // through compareStringCollections.
    if ((t1.getUserName().trim().equalsIgnoreCase(t2.getUserName().trim())) && (VerificationUtil.compareStringCollections(t1.getNodeList(), t2.getNodeList(), true, true)))
    {
      return true;
    }

    return false;
  }

  /**
   * Groups subtasks by exact user name, a stricter key than compare's trimmed, case-insensitive
   * match. Duplicates are replaced by one new task over the union of their nodes, in no set order.
   * For example, alice on [n1,n2] and alice on [n2,n3] become one alice task on n1, n2 and n3.
   */
  private Collection<Task> getSubtaskList()
  {
    HashMap finalSubTaskList = new HashMap();

    for (Task t : this.m_subTaskList) {
      String userName = ((TaskUserExistence)t).getUserName();
      if (finalSubTaskList.containsKey(userName))
      {
        String[] addedTaskNodeList = ((Task)finalSubTaskList.get(userName)).getNodeList();
        String[] currentTaskNodeList = t.getNodeList();
        Trace.out("The user existence check for user (" + userName + 
          ") has multiple instances with node set as following:" + "\n" + 
          VerificationUtil.strArr2List(addedTaskNodeList) + "\n" + 
          VerificationUtil.strArr2List(currentTaskNodeList) + "\n" + 
          " Consolidating the multiple instances with their node list to generate one instance of the user existence.");

        Set consolidatesNodes = new HashSet();
        consolidatesNodes.addAll(Arrays.asList(addedTaskNodeList));
        consolidatesNodes.addAll(Arrays.asList(currentTaskNodeList));
        finalSubTaskList.put(userName, new TaskUserExistence(userName, (String[])consolidatesNodes.toArray(new String[0])));
      }
      else {
        finalSubTaskList.put(userName, t);
      }
    }
    return finalSubTaskList.values();
  }

  public Task getContainerObject()
  {
    return m_containerObj;
  }

  public Task finalizeContainer()
  {
    Trace.out("Finalizing the container.");
    // The container is cleared after the merge, so the next constructor call or generate starts a
    // new one and isContainerTask returns false until then.
    Task container = new TaskUserExistence(m_containerObj.getSubtaskList());
    m_containerObj = null;
    return container;
  }
}
