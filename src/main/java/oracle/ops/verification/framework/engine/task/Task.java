package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.impl.verification.FixupResultSetImpl;
import oracle.cluster.verification.FixupAction;
import oracle.cluster.verification.FixupResult;
import oracle.cluster.verification.FixupResultSet;
import oracle.cluster.verification.InvalidFixupNodeException;
import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.SubtasksNotCompleteException;
import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationResult;
import oracle.cluster.verification.VerificationResultSet;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.fixup.FixupData;
import oracle.cluster.verification.fixup.FixupTaskListContainer;
import oracle.cluster.verification.fixup.FixupUtility;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.util.CollectionGroup;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUCheckSkipper;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.RootUserCredentials;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public abstract class Task implements VerificationConstants, TaskCompletionListener, VerificationTask {

    protected static MessageBundle s_msgBundle;
    protected static MessageBundle s_gMsgBundle;
    protected static MessageBundle s_hMsgBundle;
    protected static MessageBundle s_plgMsgBundle;
    protected static MessageBundle s_eMsgBundle;

    static {
        s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
        s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
        s_hMsgBundle = VerificationUtil.getMessageBundle("Prvh");
        // s_plgMsgBundle and s_eMsgBundle both load the "Prve" bundle.
        s_plgMsgBundle = VerificationUtil.getMessageBundle("Prve");
        s_eMsgBundle = VerificationUtil.getMessageBundle("Prve");
    }

    public static final int CONTINUE = 1;
    public static final int STOP_ON_ERROR = 2;
    public static final int ACTION_ON_ERROR = 3;
    public static final int ACTION_ON_COMPLETION = 4;

    protected VerificationTaskContext m_ctx;
    protected GlobalVerificationContext m_globalContext;

    protected String[] m_nodeList;
    protected String m_defaultTaskID = null;
    protected String m_taskName = null;

    private int m_actionOnCompletion;
    protected ResultSet m_resultSet;

    /**
     * Per instance, so setFixup() and verify(boolean) on one task change the fixup requirement of
     * that task only.
     */
    private boolean m_fixupReqd = FixupUtility.getDefaultFixupRequirement();
    private boolean m_isFixupProcessed = false;
    private FixupAction m_fixupFixupAction = FixupAction.NONE;
    private FixupData m_fixupData = null;  //The object should be allocated only when fixup is set by derived tasks.
    protected FixupResultSetImpl m_fixupResultSet = null;
    private MultiTaskHandler m_multiTaskHandler;
    private boolean m_diagnosticMode = false;

    private Vector m_tasksWaitedFor = new Vector();
    private TaskCompletionListener m_taskCompletionListener;
    private int m_dataPointsVerified = 0;

    protected List<String> m_childTaskListToExclude = new ArrayList<String>();     // Child Task ClassNameList to be excluded
    private List<Task> m_childTasks = new ArrayList<Task>();                       // List of Child Tasks (if any) for this task
    private Integer m_childTaskLevel = Integer.valueOf(0);
    private boolean m_hasChildTasks;
    private Task m_parentTask = null;                                               // Container Task (if any) for this task

    private StringBuffer m_taskVerificationDetails = new StringBuffer();
    private StringBuffer m_taskErrorDetails = new StringBuffer();
    private StringBuffer m_taskWarningDetails = new StringBuffer();
    private StringBuffer m_taskInformationalDetails = new StringBuffer();

    private List<String> m_errorMessageIDs = new ArrayList<String>();               // List of ErrorMessage IDs (PRVF*) from VerificationError objects

    private boolean m_isTaskOver;

    private boolean m_runBefore = false;

    protected String m_elementName;
    protected String m_description;
    protected SeverityType m_taskSeverity = SeverityType.CRITICAL;
    protected boolean m_bestPractice = false;
    protected boolean m_baseline = false;

    protected String m_moreDetails;
    protected List<String> m_referenceList;

    /** Node Manager */
    protected NodeManager m_nodeMgr = null;

    // list of nodes on which a task should not be executed
    protected String[] m_ignoreNodeList = null;

    private static ParamManager pm = null;

    static {
        try {
            // If ParamManager is not initialized, pm stays null and only a trace is written.
            pm = ParamManager.getInstance();
        } catch (UninitializedParamManagerException e) {
            if (Trace.isLevelEnabled(1)) {
                Trace.out(e);
            }
        }
    }

    public static boolean m_isCLImode = VerificationUtil.isCLIMode();
    public static boolean m_isAPImode = VerificationUtil.isAPIMode();
    public static boolean m_isFromRuncluvfy = ParamManager.isRuncluvfy();

    protected static String m_localNode = VerificationUtil.getLocalNode();

    Calendar m_beginTime = Calendar.getInstance();
    Calendar m_endTime = Calendar.getInstance();
    protected boolean m_isRootCredsRequired = false;
    int m_defaultTimeout = 0;
    RootUserCredentials m_rootCreds = null;

    CollectionGroup m_collectionGroup = null;
    private boolean m_collectionMode = false;

    private boolean m_disabled = false;

    protected boolean m_silent;

    public Task() {
        this(null, CONTINUE);
    }

    public Task(MultiTaskHandler multiTaskHandler) {
        this(multiTaskHandler, CONTINUE);
    }

    public Task(MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
        m_resultSet = new ResultSet();
        m_multiTaskHandler = multiTaskHandler;
        m_actionOnCompletion = actionOnCompletion;
        /*
         In case the NodeManager is null, we return null from this method. Since this affects only the
         big cluster functionality, we will not abort the execution in this case.
        */
        m_nodeMgr = getNodeManager();
        m_defaultTaskID = getClass().getSimpleName().toUpperCase();

        m_globalContext = GlobalVerificationContext.getInstance();
    } //Task

    public Task(String [] nodeList) {
        this(nodeList, null, CONTINUE);
    }

    public Task(VerificationTaskContext ctx) {
        this(ctx.getNodeList());
        m_ctx = ctx;
    }

    public Task(String [] nodeList, MultiTaskHandler multiTaskHandler) {
        this(nodeList, multiTaskHandler, CONTINUE);
    } //Task

    public Task(String [] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
        Trace.out(getClass().getName() + "::nodeList='" + VerificationUtil.strArr2List(nodeList) + "'");

        m_ctx = new VerificationTaskContext(null);
        m_resultSet = new ResultSet();
        m_globalContext = GlobalVerificationContext.getInstance();
        m_nodeList = nodeList;
        m_multiTaskHandler = multiTaskHandler;
        m_actionOnCompletion = actionOnCompletion;
        /*
         In case the NodeManager is null, we return null from this method. Since this affects only the
         big cluster functionality, we will not abort the execution in this case.
        */
        m_nodeMgr = getNodeManager();
        m_defaultTaskID = getClass().getSimpleName().toUpperCase();

    } //Task

    public ExecutableInfo getExecutableInfo() {
        return m_ctx.getExecInfo();
    }

    public void setExecutableInfo(ExecutableInfo execInfo) {
        m_ctx.setExecutableInfo(execInfo);
    }

    public void setRootPrivilegesRequired(boolean rootRequired) {
        m_isRootCredsRequired = rootRequired;
    }

    public boolean isRootPrivilegesRequired() {
        return m_isRootCredsRequired;
    }

    /**
     * @param baseLine true if the task is a baseline check
     */

    public void setBaseline(boolean baseLine) {
        m_baseline = baseLine;
    }

    public String[] getNodeList() {
        return m_nodeList;
    }

    public void setNodeList(String[] nodeList) {
        m_nodeList = nodeList;
    }

    public void setTaskName(String taskName) {
        this.m_taskName = taskName;
    }

    public void disable() {
        m_disabled = true;
    }

    public boolean isPluggable() {
        return false;
    }

    public final boolean isApplicable() throws VerificationException {
        // Root Privileges : No root access in CVU spawned environment
        if (VerificationUtil.isCVUResource() && m_isRootCredsRequired) {
            return false;
        }

        // Derived tasks can override init() to perform any initialization needed
        init();

        return isTaskApplicable();
    }

    protected boolean isTaskApplicable() throws VerificationException {
        // Real Tasks can override this method to determine if the task is applicable, the default value is always true
        return true;
    }

    protected void init() {
    }

    public boolean isDisabled() {
        return m_disabled;
    }

    protected abstract boolean performTask();

    public boolean performDiagnostics() {
        return true;
    }

    public void clean() {
        Trace.out("Default 'clean()' method called.");
    } // clean

    public long getElapsedTime() {
        m_endTime = Calendar.getInstance();
        return m_endTime.getTimeInMillis()
               - m_beginTime.getTimeInMillis();
    }

    /**
     * This is the starting point for running the verification Task.
     * This method setups the nodes, calls the performTask and then ends.
     *
     * @return Boolean indicating success or failure of the task perform
     */
    public boolean perform() {
        boolean resultVal;

        // Print the task detail and return when only task list is asked for. Do this before logging anything.
        if (VerificationUtil.isPrintTaskListOnly()) {
            Trace.out("Request to print the task details only");

            // This early return sets status 1 and skips timing, logging, clean() and the listener
            // events entirely.
            ReportUtil.processAlert(m_defaultTaskID + " : " + getTaskName() + " : {" + getElementName() + "}");

            m_resultSet.setStatus(1);

            // If this perform() call triggered through MultiTaskHandler, we need to remove this
            // task from the current task set. Otherwise, things will not move ahead.
            if (m_multiTaskHandler != null) {
                m_multiTaskHandler.removeFromCurrentTaskSet(this);
            }

            return true;
        }

        m_beginTime = Calendar.getInstance();

        List<String> loggerDataBeforeTask = new ArrayList<String>();

        // A task that needs root runs nothing when root execution is not configured. It is
        // downgraded to INFORMATION with status 6 instead of failing, and the completion listener
        // is still notified on this path.
        if (m_isRootCredsRequired && !RootAutomationUtility.isRootExecutionConfigured()) {
            resultVal = true;
            // Error handling : set the error objects for result set

            setSeverity(SeverityType.INFORMATION);

            String errMsg = s_gMsgBundle.getMessage(
                    "11250",
                    true,
                    new String[]{getElementName()});
            m_resultSet.addErrorDescription(new ErrorDescription(errMsg));

            m_resultSet.setStatus(6);

            // If this perform() call triggered through MultiTaskHandler, we need to remove this
            // task from the current task set. Otherwise, things will not move ahead.
            if (m_multiTaskHandler != null) {
                if (m_taskCompletionListener != null) {
                    m_taskCompletionListener.taskCompleted(new TaskCompletionEvent(this, 2000));
                }
                m_multiTaskHandler.removeFromCurrentTaskSet(this);
            }

            m_isTaskOver = true;
        } else {
            // if task has child tasks, instantiate a list to handle them.
            m_childTasks = new ArrayList<Task>();

            // capture log data before task starts
            List<String> loggerData = VerificationLogData.getVerificationLogData();
            loggerDataBeforeTask.addAll(loggerData);

            String taskBrief = getBriefDetails();
            VerificationUtil.traceAndLog(LSEP + taskBrief + ":TASK_START");

            // The skip, big-cluster and empty-node-list checks are tried in that order. Each one
            // bypasses performTask() but still runs the MultiTaskHandler removal, listener
            // notification and error-ignore handling below.
            if (skipThisTask()) { // check if this task need to be skipped if so skip it
                Trace.out(taskBrief + " is marked for skipping. not performing this task");
                resultVal = true;
            }

            //call this in all tasks before we perform task...
            else if (!setupNodesForBigCluster()) {
                Trace.out("setupNodesForBigCluster() failed. ");
                resultVal = false;
            } else if (m_nodeList != null && m_nodeList.length == 0) {
                //Ensure that number of nodes in the list is not 0
                Trace.out("0 size nodelist. The task does not have to execute on any nodes.");
                resultVal = true;
            } else {
                VerificationUtil.traceAndLog(LSEP + "m_nodeList='" + VerificationUtil.strArr2List(m_nodeList) + "'");

                // Registered only when performTask() will actually run, so FixupTaskListContainer
                // sees exactly the tasks that executed.
                FixupTaskListContainer.addPerformedTask(this);

                ReportUtil.reportTaskVerifying(this);

                // If the perform task routine was considered a failure,
                // check to see if the diagnostics run, if diagnosic flag is set
                if (!performTask()) {
                    if (m_diagnosticMode) {
                        // A failed task can still return true if diagnostics succeed. The result
                        // set keeps whatever performTask() recorded.
                        resultVal = performDiagnostics();
                    } else {
                        resultVal = false;
                    }
                } else {
                    resultVal = true;
                }
            }

            // If this perform() call triggered through MultiTaskHandler, we need to remove this
            // task from the current task set. Otherwise, things will not move ahead.
            if (m_multiTaskHandler != null) {
                if (m_taskCompletionListener != null) {
                    if (Trace.isLevelEnabled(1)) {
                        Trace.out("Inside Task:perform() - sending events...");
                    }
                    TaskCompletionEvent completionEvent = new TaskCompletionEvent(this, 2000);
                    // Listeners must be told before this task leaves the current set. Waiting
                    // tasks re-add themselves to the handler's current set once all the tasks they
                    // wait on have completed.
                    m_taskCompletionListener.taskCompleted(completionEvent);
                }

                m_multiTaskHandler.removeFromCurrentTaskSet(this);
            }

            m_isTaskOver = true;

            //handle the option to ignore checks. This should be the last call of the logic here
            processIgnoreCVUErrors();
        }

        m_endTime = Calendar.getInstance();

        // Settled before summarize() reads the status: 1 is successful, 4 is a warning and
        // anything else counts as failed.
        m_resultSet.settle();

        //summarize
        String summary = summarize();

        VerificationUtil.traceAndLog(LSEP + summary.toString());

        // An end status is only reported when there were nodes. A null or empty list gives trace
        // output only.
        if (m_nodeList != null && m_nodeList.length > 0) {
            ReportUtil.reportTaskEndStatus(this);
        }

        // Call to clean any necessary resources after perform (this is the entry point from MultiTaskHandler also)
        clean();

        return resultVal;
    } // perform

    private String getBriefDetails() {
        String briefDetails = getClass().getName();

        // Remove the package prefix
        if (briefDetails.contains(".")) {
            briefDetails = briefDetails.substring(briefDetails.lastIndexOf(".") + 1);
        }

        // Add the taskID for tasks of type PluggableTask: For tasks of type PTSCTask.
        // the task id is sufficient.
        if (briefDetails.equals("PluggableTask")) {
            // PluggableTask instances share one class name, so the task ID is added to tell them
            // apart in the logs.
            briefDetails = briefDetails + "(" + getTaskID() + ")";
        }

        // Add the ElementName
        briefDetails = briefDetails + ":" + getElementName();

        // Add the taskID
        briefDetails = briefDetails + "[" + getTaskID() + "]";

        return briefDetails;
    }

    /*
    @return - summarized string for the task
    */
    private String summarize() {
        String taskBrief = getBriefDetails();
        int taskStatus = m_resultSet.getStatus();

        StringBuilder summary;
        if (taskStatus == 1) {
            summary = new StringBuilder(taskBrief + ":TASK_SUMMARY:SUCCESSFUL");
            summary.append(":Total time taken [" + VerificationUtil.timeInMillisToString(getElapsedTime()) + "]");
            Trace.out("Task Begin time [" + VerificationUtil.getDateAndTimeString(m_beginTime) + "]");
            Trace.out("Task End time [" + VerificationUtil.getDateAndTimeString(m_endTime) + "]");
        } else {
            if (taskStatus == 4) {
                summary = new StringBuilder(taskBrief + ":TASK_SUMMARY:WARNING");
            } else {
                summary = new StringBuilder(taskBrief + ":TASK_SUMMARY:FAILED");
            }

            summary.append(":" + getSeverity().name());

            summary.append(":" + ResultSet.resultsetStatusString(taskStatus));
            summary.append(":Total time taken [" + VerificationUtil.timeInMillisToString(getElapsedTime()) + "]");
            Trace.out("Task Begin time [" + VerificationUtil.getDateAndTimeString(m_beginTime) + "]");
            Trace.out("Task End time [" + VerificationUtil.getDateAndTimeString(m_endTime) + "]");

            // Get all task level errors from the result set
            List<VerificationError> errorList = m_resultSet.getErrors();
            for (VerificationError err : errorList) {
                summary.append(LSEP + "          ERRORMSG(GLOBAL): " + err.getErrorMessage());
                addErrorMessageID(err.getErrorMessage());
            }

            if (m_resultSet.hasNodeResults()) {
                List<VerificationResult> nrList = null;
                try {
                    nrList = m_resultSet.getNodeResults();
                } catch (NodeResultsUnavailableException nre) {
                    // We checked to see if there are node results. So, this should never occur.
                    summary.append(LSEP + "          APPLICATION_ERROR: " + "NodeResultsUnavailableException thrown when hasNodeResults() returns true");
                }

                if (nrList != null) {
                    //if the node result list is not null, iterate through all nrs and get errors per node
                    for (VerificationResult nres : nrList) {
                        errorList = nres.getErrors();
                        for (VerificationError err : errorList) {
                            summary.append(LSEP + "          ERRORMSG(" + nres.getNode() + "): " + err.getErrorMessage());
                            addErrorMessageID(err.getErrorMessage());
                        }
                    }
                }
            }

        }

        return summary.toString();
    }

    public void setActionOnCompletion(int actionOnCompletion) {
        m_actionOnCompletion = actionOnCompletion;
    }

    public int getActionOnCompletion() {
        return m_actionOnCompletion;
    }

    public ResultSet getResultSet() {
        settleResultSet();
        return m_resultSet;
    }

    public ResultSet getResultSetReference() {
        return m_resultSet;
    }

    private void settleResultSet() {
        // INFORMATION severity forces status 6 whatever the node results were, before settling.
        if(m_taskSeverity == SeverityType.INFORMATION)
            m_resultSet.setStatus(6);
        m_resultSet.settle();
    }

    @Override
    public FixupResultSet getFixupResultSet() {
        return m_fixupResultSet;
    } //getFixupResultSet

    public void updateFixupResultSet(FixupResultSetImpl fixupResultSet) {
        // The first fixup result set is adopted as the stored object itself. Later ones are merged
        // into it.
        if (m_fixupResultSet == null) {
            m_fixupResultSet = fixupResultSet;
        } else {
            m_fixupResultSet.updateResultSet(fixupResultSet);
        }

    } //updateFixupResultSet

    /*
     * Adds the given node result to the fixup result set for the task
     */
    public void addFixupResult(String node, FixupResult result) throws InvalidFixupNodeException {
        // Results are silently dropped until a fixup result set has been installed through
        // updateFixupResultSet().
        if (null != m_fixupResultSet) {
            m_fixupResultSet.addNodeResult(node, result);
        }
    } //addFixupResult

    public synchronized Vector getTasksWaitedFor() {
        return m_tasksWaitedFor;
    } //getTasksWaitedFor

    public synchronized boolean isEmptyTasksWaitedFor() {
        return m_tasksWaitedFor.isEmpty();
    } //isEmptyTasksWaitedFor

    public synchronized void waitFor(Task task) {
        m_tasksWaitedFor.addElement(task);
        task.addTaskCompletionListener(this);
    } //waitFor

    public synchronized void waitFor(Task[] taskArr) {
        for (int i = 0; i < taskArr.length; i++) {
            m_tasksWaitedFor.addElement(taskArr[i]);
            taskArr[i].addTaskCompletionListener(this);
        } // for
    }

    public synchronized void removeFromTasksWaitedFor(Task task) {
        m_tasksWaitedFor.removeElement(task);
    } //removeFromTasksWaitedFor

    @Override
    public void taskCompleted(TaskCompletionEvent e) {
        if (Trace.isLevelEnabled(1)) {
            Trace.out("Inside Task:taskCompleted()...");
        }
        removeFromTasksWaitedFor(e.getTask());
        // The task is queued with the handler only when its last awaited task completes. With no
        // handler, completion just empties the wait list.
        if (isEmptyTasksWaitedFor() && m_multiTaskHandler != null) {
            m_multiTaskHandler.addToCurrentTaskSet(this);
        } //endif
    } //taskCompleted

    public synchronized void addTaskCompletionListener(TaskCompletionListener l) {
        if (Trace.isLevelEnabled(1)) {
            Trace.out("Inside Task:addTaskCompletionListener()...");
        }
        // The multicaster lets any number of waiting tasks share the single listener field.
        m_taskCompletionListener = TaskCompletionEventMulticaster.add(m_taskCompletionListener, l);
    } //addTaskCompletionListener


    //The flag should be set by protected derived tasks to be used later by the framework.
    protected void setFixup(boolean fixupReqd) {
        m_fixupReqd = fixupReqd;
    } //setFixup

    protected boolean isFixupReqd() {
        return m_fixupReqd;
    } //isFixupReqd

    /**
     * Returns whether the fixup for this task if run would require a reboot or not.
     */
    @Override
    public boolean isRebootRequiredForFixup() {
        return (m_fixupFixupAction == FixupAction.REBOOT) ? true : false;
    }

    /**
     * Returns whether the fixup for this task if run would require a re-login or not.
     */
    @Override
    public boolean isReloginRequiredForFixup() {
        return (m_fixupFixupAction == FixupAction.RELOGIN) ? true : false;
    }

    protected void setRebootRequiredForFixup(boolean rebootRequired) {
        // Passing false leaves any earlier REBOOT or RELOGIN in place. Whichever setter was last
        // called with true wins.
        if (rebootRequired) {
            m_fixupFixupAction = FixupAction.REBOOT;
        }
    }

    protected void setReLoginRequiredForFixup(boolean reloginRequired) {
        if (reloginRequired) {
            m_fixupFixupAction = FixupAction.RELOGIN;
        }
    }

    /**
     * This is the default implementation of isFixable()
     */
    @Override
    public boolean isFixable() {
        if (this.m_fixupData != null && this.m_fixupData.getFixableNodes().size() > 0) {
            return true;
        } else {
            return false;
        }
    } // isFixable

    public FixupData getFixupData() {
        return this.m_fixupData;
    }

    /*
    This method stores the fixupDataObj of the task and also adds the task to the FixupTaskListContainer.
    */
    public void setFixupData(FixupData fixupDataObj) {
        if (null != fixupDataObj) {
            List<String> nodeList = fixupDataObj.getParticipatingNodes();

            // Fixup data with no participating nodes is ignored, leaving any earlier data and the
            // container untouched.
            if (nodeList.size() > 0) { // dont add if no nodes are marked in fixup data !
                boolean addedToContainer = false;

                //Check if this is the first time for adding to the container (else it would have been added to the container)
                if (isFixupDataSet()) {
                    addedToContainer = true;
                }

                //update the fixup data member for the task
                this.m_fixupData = fixupDataObj;

                //mark the results of the nodes that the fixup is for
                for (String node : fixupDataObj.getFixableNodes()) {
                    Result nodeResult = m_resultSet.getResult(node);
                    if (nodeResult != null) {
                        nodeResult.setFixupAvailable(true);
                    }
                }

                //Add the task to the container (only if this is the first time it is being added)
                if (!addedToContainer) {
                    FixupTaskListContainer.addFixupTask(this);
                }
            }
        }
    }

    protected boolean isFixupDataSet() {
        return (m_fixupData != null) ? true : false;
    }

    public String getTaskID() {
        return getDefaultTaskID();
    } // getTaskID

    public String getTaskName() {
        // If the taskName is not set, return the taskID
        return VerificationUtil.isStringGood(m_taskName)
                ? m_taskName : getTaskID();
    } // getTaskName

    public final String getDefaultTaskID() {
        // Recomputed from the class simple name in upper case when empty, for example
        // PluggableTask becomes "PLUGGABLETASK".
        if (!VerificationUtil.isStringGood(m_defaultTaskID)) {
            m_defaultTaskID = getClass().getSimpleName().toUpperCase();
        }
        return m_defaultTaskID;
    } // getDefaultTaskID

    @Override
    public String getElementName() {
        if (m_elementName != null) {
            return m_elementName;
        } else {
            return getDefaultElementName();
        }
    } // getElementName

    public abstract String getDefaultElementName();

    @Override
    public String getDescription() {
        if (m_description != null) {
            return m_description;
        } else {
            return getDefaultDescription();
        }
    } // getDescription

    public abstract String getDefaultDescription();

    @Override
    public VerificationResultSet verify() throws SubtasksNotCompleteException, VerificationException {
        return verify(FixupUtility.getDefaultFixupRequirement());
    } // verify

    @Override
    public VerificationResultSet verify(boolean fixup) throws SubtasksNotCompleteException, VerificationException {
        // A repeated verify() starts from a fresh ResultSet, so results from an earlier run are
        // not merged into the new one.
        if (m_runBefore) {
            m_resultSet = new ResultSet();
        }

        if (hasSubtasks()) {
            List<VerificationTask> listOfSubtasks = new ArrayList<VerificationTask>();

            try {
                listOfSubtasks = getSubtasks();
            } catch (SubtasksUnavailableException e) {
                Trace.out(e);
            } // catch

            // Every subtask must have finished perform() before any results are merged. A subtask
            // that cannot be listed is treated as having no subtasks.
            for (VerificationTask t : listOfSubtasks) {
                // The cast assumes every subtask is a Task. Any other implementation throws
                // ClassCastException.
                if (!((Task) t).isTaskOver()) {
                    throw new SubtasksNotCompleteException(
                            s_msgBundle.getMessage(
                            "7500", false));
                } // if
            } // for

            for (VerificationTask t : listOfSubtasks) {
                m_resultSet.uploadResultSet(((Task) t).getResultSet(), true);
            } // for
        } else {
            // The fixup flag is applied only when there are no subtasks, and it is written to this
            // task's own field.
            m_fixupReqd = fixup;
            this.perform();
        } // else

        m_runBefore = true;
        m_resultSet = this.getResultSet();
        m_resultSet.traceResultSet("=== m_resultSet before return from verify() ===");

        return m_resultSet;
    } // verify

    @Override
    public boolean hasSubtasks() {
        return false;
    } // hasSubtasks

    @Override
    public boolean hasCreatedTasks() {
        return m_hasChildTasks;
    } //hasCreatedTasks

    @Override
    public List<VerificationTask> getSubtasks() throws SubtasksUnavailableException {
        return new ArrayList<VerificationTask>();
    } // getSubtasks

    public boolean isTaskOver() {
        return m_isTaskOver;
    } // isTaskOver

    public void addChildTask(Task childTask) {
        if (childTask != null) {
            m_childTasks.add(childTask);
            m_hasChildTasks = true;
            // The child's level is its parent's level plus one, so the child of a level-0 task is
            // at level 1. Later children of a child are unaffected if a level is changed
            // afterwards.
            childTask.setChildTaskLevel(m_childTaskLevel + 1);
        } //if
    }

    @Override
    public List<VerificationTask> getCreatedTasks() {
        List<VerificationTask> cvTasks = new ArrayList<VerificationTask>();

        for (Task childTask : m_childTasks) {
            cvTasks.add(childTask);
        }

        return cvTasks;
    } //getCreatedTasks

    public void setChildTasksToExclude(List<String> childTasksToExclude) {
        m_childTaskListToExclude.addAll(childTasksToExclude);
    }

    public List<String> getChildTasksToExclude() {
        return m_childTaskListToExclude;
    }

    public void setChildTaskLevel(Integer childTaskLevel) {
        this.m_childTaskLevel = childTaskLevel;
    }

    public Integer getChildTaskLevel() {
        return m_childTaskLevel;
    }

    public void setParentTask(Task parentTask) {
        m_parentTask = parentTask;
    }

    public Task getParentTask() {
        return m_parentTask;
    }

    /**
     * This method parses the error string returned by VerificationError.getErrorMessage()
     * and records the PR error message IDs found in it.
     *
     * @param errorMessage - VerificationError.getErrorMessage
     */
    public void addErrorMessageID(String errorMessage) {
        String[] errorMessageArr = errorMessage.split(LSEP);

        final Pattern pattern = Pattern.compile("PR.*-.* : .*");

        Trace.out(1, "\nerrorMessageArr: '" + VerificationUtil.strArr2List(errorMessageArr) + "'");

        // If an errorMessage exists, split error message on newline characters
        if ((errorMessageArr == null) || (errorMessageArr.length == 0)) {
            // Unreachable in practice: split() never returns null and returns at least one element
            // for a non-empty string, so the per-line checks below do the real filtering.
            return;
        }

        for (String errMessage : errorMessageArr) {
            Trace.out(1, "\nerrMessage: '" + errMessage + "'");

            // sanity checks
            if ((errMessage.length() == 0) || (!errMessage.contains("PR"))) {
                continue;
            }

            // drop everything before the first 'P'
            String trimmedErrorMessage = errMessage.substring(errMessage.indexOf("P"));

            if ((trimmedErrorMessage.indexOf("-") == -1) || (trimmedErrorMessage.indexOf(" ") == -1)) { // sanity check on the error message received
                //not a valid error message
                continue;
            }

            Trace.out(1, "Matching error message to pattern: '" + trimmedErrorMessage + "'");

            // The ID is everything up to the first space. "PRVF-7617: text" gives "PRVF-7617:",
            // and the colon is stripped below.
            String messageID = trimmedErrorMessage.substring(0, trimmedErrorMessage.indexOf(" "));

            // Remove ':' which some error messages have after the error code
            if (messageID.contains(":")) {
                messageID = messageID.replace(":", "");
            }

            // remove any leading or trailing whitespace
            messageID = messageID.trim();

            final Matcher matcher = pattern.matcher(trimmedErrorMessage);

            if (matcher.matches() == false) {
                Trace.out("Matcher failed pattern, checking ID string: '" + messageID + "' to see if it matchs 'PRxx-' and a length less than 20");

                // accept an ID of the form 'PRxx-' shorter than 20 characters
                if ((messageID.length() > 4) && (messageID.substring(4, 5).equals("-")) && (messageID.startsWith("PR")) && (messageID.length() < 20)) {
                    // allow it to fall through, adding this as exception
                } else {
                    // If we do not match the pattern, go to the next element in the list
                    continue;
                }
            }

            Trace.out(1, "Adding ID string: '" + messageID + "'");

            // Add the error ID to the list if it is not already in the list
            if (!m_errorMessageIDs.contains(messageID)) {
                m_errorMessageIDs.add(messageID);
            } //if
        } // for loop
    }

    /**
     * This method returns the error message IDs in a string format for the task using the list of error message IDs.
     * e.g. " (PRVG-1234, PRVF-1234)"
     *
     * @return messageIDString - Returns a String of error message IDs for the task.
     *                         If no error message IDs found, then returns empty string ""
     */
    public String getErrorMessageIDs() {
        // get the size of the list of error message IDs
        if (m_errorMessageIDs.size() == 0) {
            return "";
        }

        String messageIDs = new String("");
        for (String errorMessageID : m_errorMessageIDs) {
            // Joins the IDs with ", ", so ["PRVG-1","PRVF-2"] gives " (PRVG-1, PRVF-2)".
            messageIDs = messageIDs.concat(((messageIDs.length() > 0) ? ", " : "") + errorMessageID);
        }

        return " (" + messageIDs + ")";
    }

    public void setElementName(String elementName) {
        m_elementName = elementName;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public void setMultiTaskHandler(MultiTaskHandler multiTaskHandler) {
        m_multiTaskHandler = multiTaskHandler;
    }

    @Override
    public SeverityType getSeverity() {
        return m_taskSeverity;
    }

    public void setSeverity(SeverityType taskSeverity) {
        m_taskSeverity = taskSeverity;
    }

    protected boolean hasRunBefore() {
        return m_runBefore;
    } // hasRunBefore

    public boolean isBestPractice() {
        return m_bestPractice;
    }

    public boolean isBaseline() {
        return m_baseline;
    }

    public NodeRoleCapability getApplicableNodeRoleCapability() {
        return NodeRoleCapability.ALL;
    } // getApplicableNodeRoleCapability()

    /**
     * This method gets the NodeManager Object
     *
     * @return - NodeManager object or null
     */
    private NodeManager getNodeManager() {
        NodeManager nm = null;

        try {
            NodeManagerFactory nmFactory = NodeManagerFactory.getInstance();

            nm = nmFactory.getNodeManager();
        } catch (NodeManagerException nmEx) {
            Trace.out("NodeManagerException occured. message: " + nmEx.getMessage());
            Trace.out(nmEx);
            Trace.out("This should not occur if upper layers have created the NodeManager");
        }

        return nm;
    } // getNodeManager()

    /**
     * This method will set the m_nodeList for the task based on the
     * NodeRoleCapability. It also handles set up the NewNodes
     * for the task's m_nodeList.
     *
     * @return Returns true in case of successful setup of nodeList. False otherwise.
     */
    private boolean setupNodesForBigCluster() {
        Trace.out("START: m_nodeList=" + VerificationUtil.strArr2List(m_nodeList));

        // With no NodeManager, every task fails setup. The constructor tolerated the null, but
        // perform() does not.
        if (m_nodeMgr == null) {
            Trace.out("NodeManager is null. THIS SHOULD NOT OCCUR");
            Trace.out("Returning false.");
            return false;
        }

        // Nothing to filter unless this is a big cluster
        if (!m_nodeMgr.isBigCluster()) {
            return true;
        }

        NodeRoleCapability nodeType = getApplicableNodeRoleCapability();

        // Optimisation in case we want to run on all nodes
        if (nodeType == NodeRoleCapability.ALL) {
            Trace.out("Task will execute on all types of nodes");
            return true;
        }

        String[] appNodes = null;
        String[] newAppNodes = null;

        try {
            Trace.out("trying to get nodes of type " + nodeType);

            try {
                appNodes = m_nodeMgr.getNodes(m_nodeList, nodeType);
            } catch (NoSuchNodesException nsnEx) {
                // handling this specific exception
                Trace.out("NodeSuchNodesException: \noccured while getting node of type "
                        + nodeType + "\n" + "from nodelist: "
                        + VerificationUtil.strArr2List(m_nodeList));
            }

            try {
                if (m_nodeMgr.isNewNodesAvailable()) {
                    newAppNodes = m_nodeMgr.getNewNodes(m_nodeList, nodeType);
                }
            } catch (NoSuchNodesException nsnEx) {
                Trace.out("NodeSuchNodesException: \noccured while getting node of type "
                        + nodeType + "\n" + "from nodelist: "
                        + VerificationUtil.strArr2List(m_nodeList));
            }
        } catch (NodeManagerException nmEx) {
            String errMsg = nmEx.getMessage();
            Trace.out("NodeManagerException occured while getting node of type " + nodeType);
            Trace.out("NodeManagerException message" + errMsg);

            // set the error description in the result set
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            m_resultSet.addErrorDescription(m_nodeList, errDesc);

            // set the result value of the result set
            m_resultSet.addResult(m_nodeList, 2);
            return false;
        }

        // Find the nodes on which the task should not be executed
        // and add them to notAppNodes list
        List<String> appNodeList = new ArrayList<String>();

        // There are two sets of nodes
        // 1. appNodes
        // 2. newAppNodes
        // need to consider both these node sets for the task to execute
        if (appNodes != null) {
            appNodeList.addAll(Arrays.asList(appNodes));
        }

        if (newAppNodes != null) {
            appNodeList.addAll(Arrays.asList(newAppNodes));
        }

        List<String> notAppNodes = new ArrayList<String>();

        // m_nodeList is not null-checked here. A null list reaches this loop only on a big cluster
        // with a non-ALL node role.
        for (String node : m_nodeList) {
            if (!appNodeList.contains(node)) {
                Trace.out("adding " + node + "to not applicable nodes list");
                notAppNodes.add(node);
            }
        }

        Trace.out(1, "appNodes: " + VerificationUtil.strArr2List(appNodes)
                + "  newAppNodes: " + VerificationUtil.strArr2List(newAppNodes));

        // Nodes outside both the existing and the new node sets are recorded with status 6, the
        // same value used for informational results, so they still show in the result set. The
        // task then runs only on the filtered m_nodeList.
        m_ignoreNodeList = notAppNodes.toArray(new String[0]);
        m_resultSet.addResult(m_ignoreNodeList, 6);

        m_nodeList = appNodeList.toArray(new String[appNodeList.size()]);

        // if newNodes is available
        // add any additional setup tasks that have to be performed
        // before the verification has to be run
        if (m_nodeMgr.isNewNodesAvailable()) {
            // When new nodes exist, the END trace below is skipped and the result comes from
            // setupNewNodesForBigCluster().
            return setupNewNodesForBigCluster();
        }

        Trace.out("END: m_nodeList=" + VerificationUtil.strArr2List(m_nodeList));
        return true;
    } //setupNodesForBigCluster

    /** The method is currently blank.
     *  Any additional setup needed at this point, should be done by creating child task
     */
    protected boolean setupNewNodesForBigCluster() {
        return true;
    }

    /**
     * This method checks if this task need to be skipped or not. if skip it adds detail into resultset
     */
    private boolean skipThisTask() {
        CVUCheckSkipper taskSkipper = CVUCheckSkipper.getInstance();
        if (!taskSkipper.isSkipTask(this)) {
            return false;
        } else {

            Trace.out(getTaskID() + " is disabled.");

            String errMsg = s_gMsgBundle.getMessage(
                    "11640",
                    true,
                    new String[]{getElementName()});
            ReportUtil.printWarning(errMsg);

            // set the error description in result set
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            m_resultSet.addErrorDescription(m_nodeList, errDesc);

            // set the status of the result set
            m_resultSet.addResult(m_nodeList, 4);

            return true;
        }
    } // skipThisTask

    /**
     * This method would check if the errors have to be ignored by checking configuration property. if true , converts
     * all errors to warnings
     */
    private void processIgnoreCVUErrors() {
        String ignoreErrors = CVUVariables.getValue(CVUVariableConstants.ORA_IGNORE_CVU_ERRORS);

        // Anything other than a case-insensitive "true", including an unset value, leaves errors
        // as they are.
        if (!(Boolean.parseBoolean(ignoreErrors))) // value not set so return
        {
            return;
        }

        //turn all errors to warnings
        m_resultSet.turnAllErrorsToWarnings();
    } // processIgnoreCVUErrors

    /**
     * This method should be called when someone attempts to get fixed data ,only if fixup data exist we should mark task that fixup processed.
     * Some tasks need to override this method as per their requirement
     */
    public void setFixupProcessed() {
        // Processed is marked only when some node is fixable. Otherwise the flag stays false.
        if (isFixable()) {
            m_isFixupProcessed = true;
        }
    }

    public boolean isFixupProcessed() {
        return m_isFixupProcessed;
    }

    public void setBestPractice(boolean bestPractice) {
        m_bestPractice = bestPractice;
    }

    public boolean isSilent() {
        return m_silent;
    }

    public void setSilent(boolean silent) {
        m_silent = silent;
    }

    public CollectionGroup getCollectionGroup() {
        return m_collectionGroup;
    }

    public void setCollectionGroup(CollectionGroup collectionGroup) {
        this.m_collectionGroup = collectionGroup;
    }

    public void setCollectionMode(boolean collectionMode) {
        m_collectionMode = collectionMode;
    }

    public boolean isCollectionMode() {
        return m_collectionMode;
    }

    public boolean isContainerTask() {
        return false;
    }

    public String getTaskVerificationDetailsContent() {
        return m_taskVerificationDetails.toString();
    }

    public void addTaskVerificationDetails(String detailsString) {
        m_taskVerificationDetails.append(detailsString);
    }

    public String getTaskInformationalDetailsContent() {
        return m_taskInformationalDetails.toString();
    }

    public void addTaskInformationalDetails(String informationalString) {
        m_taskInformationalDetails.append(informationalString);
    }

    public String getTaskErrorDetailsContent() {
        return m_taskErrorDetails.toString();
    }

    public void addTaskErrorDetails(String detailsString) {
        m_taskErrorDetails.append(detailsString);
    }

    public String getTaskWarningDetailsContent() {
        return m_taskWarningDetails.toString();
    }

    public void addTaskWarningDetails(String detailsString) {
        m_taskWarningDetails.append(detailsString);
    }

    // Returns the object reference of the task
    public Task getTaskReference() {
        return this;
    }

    public int getDataPointsVerified() {
        return m_dataPointsVerified;
    }

    public boolean isTypeTarget() {
        return false;
    }

    public void setMoreDetails(String moreDetails) {
        // Store off the More Details
        this.m_moreDetails = moreDetails;
    }

    public String getMoreDetails() {
        // Get the More Details
        return this.m_moreDetails;
    }

    public void setReferences(List<String> referenceList) {
        m_referenceList = referenceList;
    }

    public List<String> getReferences() {
        // Return the Reference List
        return this.m_referenceList;
    }
}
