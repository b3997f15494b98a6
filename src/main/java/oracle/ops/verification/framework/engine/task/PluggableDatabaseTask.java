package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.pluggable.PluggableMsgType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.factory.context.PluggableTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ArgType;
import oracle.ops.verification.framework.engine.factory.data.DataType;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class can be used for checks that takes a database name as an
 * input. A separate instance of the check is used for every database.
 */
public class PluggableDatabaseTask extends PluggableTask implements
        ContainerTaskInterface
{
    /**
     * DB_NAME holds one name or a comma-separated list; a comma anywhere switches init() to one
     * subtask per name.
     */
    private static final String DB_NAME_SEP = ",";
    private String m_dbName = null; // Name of the database
    private List<Task> m_subTaskList = new ArrayList<Task>();
    private boolean m_isInitialized = false;

    // Stores the container task for each task ID
    private static HashMap<String, PluggableDatabaseTask> m_containerObjMap = new HashMap<String, PluggableDatabaseTask>();

    /**
     * Creates a container for subtasks. The first task created for a task ID
     * is registered as the container for that ID.
     * @param ctx       Context object of the task
     * @param taskName  TaskID of the task
     */
    public PluggableDatabaseTask(PluggableTaskContext ctx, String taskName)
    {
        super(ctx, taskName);

        // Only the first instance built with this constructor for a task ID becomes the container;
        // later ones leave the mapping alone until finalizeContainer() removes it.
        if (!m_containerObjMap.containsKey(taskName))
            m_containerObjMap.put(taskName, this);
    }

    /**
     * This constructor will be used to create actual PluggableDatabaseTasks, one for
     * every database named in the CVU variable DB_NAME.
     * @param ctx Context object of the task
     * @param taskName TaskID of the task
     * @param dbName database name for which the task will be performed.
     */
    public PluggableDatabaseTask(PluggableTaskContext ctx, String taskName,
            String dbName)
    {
        // This constructor does not register in the container map, so a per-database task never
        // replaces the container of its task ID.
        super(ctx, taskName);
        m_dbName = dbName;
    }

    public PluggableDatabaseTask(PluggableTaskContext ctx, String taskName,
            Collection<Task> subtaskList)
    {
        super(ctx, taskName);

        // The given tasks are copied into this task's own list; later changes to the passed
        // collection are not seen here.
        m_subTaskList.addAll(subtaskList);
    }

    /**
     *  This function initializes the pluggable database task. It finds the database names from
     *  the CVU variable DB_NAME. For a single database, the database name argument is added
     *  to this task. For multiple databases, a task is created for each database and added
     *  as a subtask of the container.
     */
    @Override
    protected void init()
    {
        // The guard makes init() run at most once per instance, so repeated calls never add a
        // second DB_NAME argument or duplicate subtasks.
        if (!m_isInitialized)
        {
            String dbNameStr = CVUVariables
                    .getValue(CVUVariableConstants.DB_NAME);
            // Add DB_NAME argument if the value is known
            if (VerificationUtil.isStringGood(dbNameStr))
            {
                // If Multiple DB_NAME values exists, then add a subtask for each DB
                if (dbNameStr.contains(DB_NAME_SEP))
                {
                    // Empty pieces are kept: "db1,,db2" gives three names, one of them empty, and
                    // each still gets a task.
                    String[] dbNameArr = dbNameStr.split(DB_NAME_SEP);
                    for (String dbName : dbNameArr)
                    {
                        // The executable info is cloned and its argument list replaced, so each
                        // subtask carries only its own DB_NAME and the container's arguments stay
                        // untouched.
                        ExecutableInfo ei = (ExecutableInfo) m_ctx
                                .getExecInfo().clone();
                        ei.setExecutableArgs(new ArrayList<ExecutableArgument>());
                        ei.addExecArgument(new ExecutableArgument(
                                CVUVariableConstants.DB_NAME.name(),
                                ArgType.DEFINED, DataType.STRING, dbName.trim()));

                        // Each subtask gets a fresh context carrying this task's message
                        // parameters, platform flag and node list.
                        PluggableTaskContext ctx = new PluggableTaskContext(ei,
                                getIdMsgParams(), m_ctx.isDarwin());
                        ctx.setNodeList(m_ctx.getNodeList());

                        // Create a database task with a single DB_NAME argument and set the initial validations 
                        Task dbTask = new PluggableDatabaseTask(ctx, m_defaultTaskID, dbName);
                        ((PluggableTask) dbTask). setInitialValidation(m_initValidation);

                        // Subtasks go to the container registered for the task ID, not necessarily
                        // this instance; this fails if finalizeContainer() already removed the
                        // entry.
                        m_containerObjMap.get(m_defaultTaskID).addTaskToContainer(
                                dbTask);

                        Trace.out("Pluggable database task " + m_defaultTaskID
                                + " created for the database " + dbName);
                    }
                }
                else
                {
                    // For a single name, m_dbName keeps the untrimmed value while the argument
                    // gets the trimmed one.
                    m_dbName = dbNameStr;
                    // Add the argument with given DB_NAME value
                    m_ctx.getExecInfo().addExecArgument(
                            new ExecutableArgument(CVUVariableConstants.DB_NAME
                                    .name(), ArgType.DEFINED, DataType.STRING,
                                    dbNameStr.trim()));
                }
            }

            m_isInitialized = true;
        }
    }

    /**
     * Returns true if the pluggable task is applicable. The logic is that
     * if we have a database name to use or subtasks, then this task is applicable. 
     * @return boolean
     */
    @Override
    public boolean isTaskApplicable()
    {
        // Applicable when a database name is known or subtasks exist; with DB_NAME unset both are
        // empty and the task is skipped.
        if (VerificationUtil.isStringGood(m_dbName) || !m_subTaskList.isEmpty())
        {
            return true;
        }

        return false;
    }

    /**
     * To get database name
     * @return database name
     */
    public String getDatabaseName()
    {
        return m_dbName;
    }

    /**
     * 
     * @param dbName database name
     */
    public void setDatabaseName(String dbName)
    {
        this.m_dbName = dbName;
    }

    /**
     * Add a task to the container object
     * @param t Task
     * @return Task
     */
    @Override
    public Task addTaskToContainer(Task t)
    {
        // The flag defers the add until after the loop, since adding to m_subTaskList while
        // iterating it would throw ConcurrentModificationException.
        boolean addTask = true; // To avoid ConcurrentModificationException
        Task taskObj = t;
        // First check if an similar entry exists or not
        for (Task uet : m_subTaskList)
        {
            // Both tasks must be PluggableDatabaseTask instances with a non-null database name, or
            // the cast or compare fails.
            if (compare((PluggableDatabaseTask) t, (PluggableDatabaseTask) uet))
            {
                Trace.out("Found an existing instance of database check "
                        + "for database (" + m_dbName);
                addTask = false; // Do not add this instance of task definition
                // On a match the existing task is returned, so callers keep using the instance
                // already in the list.
                taskObj = uet;
            }
        }

        if (addTask)
            m_subTaskList.add(t);

        return taskObj;
    }

    /**
     * Function to get the subTaskList from the Container object. 
     * 
     * @return List<Task>  list of database Tasks
     */
    private Collection<Task> getSubtaskList()
    {
        return m_subTaskList;
    }

    /**
     * A private method to compare two Database tasks. 
     *
     * @param t1 Database Task 1
     * @param t2 Database Task 2
     * @return true, if both the tasks have same DATABASE name param
     */
    private boolean compare(PluggableDatabaseTask t1, PluggableDatabaseTask t2)
    {
        // Check if both DB_NAME params belong to same db
        if (t1.getDatabaseName().trim().equalsIgnoreCase(
                t2.getDatabaseName().trim()))
        {
            return true;
        }

        return false;
    }

    /**
     * Get the container class.
     * @return Task 
     */
    @Override
    public Task getContainerObject()
    {
        // Returns null once finalizeContainer() has removed the entry for this task ID.
        return m_containerObjMap.get(m_defaultTaskID);
    }

    /**
     * boolean to check whether a task has Subtasks.
     * @return true if the task has subtasks else false
     */
    @Override
    public boolean hasSubtasks()
    {
        return !m_subTaskList.isEmpty() ? true : false;
    }

    /**
     * Returns the list of subtasks
     * @return List of subtasks
     */
    @Override
    public List<VerificationTask> getSubtasks()
            throws SubtasksUnavailableException
    {
        List<VerificationTask> listOfSubtasks = new ArrayList<VerificationTask>();

        // An empty list is reported as an exception rather than an empty result.
        if (m_subTaskList.isEmpty())
        {
            throw new SubtasksUnavailableException(
                    (s_msgBundle.getMessage("7504", false)));
        }

        // The copy widens Task to VerificationTask and keeps the internal list out of callers'
        // hands.
        for (Task t : m_subTaskList)
        {
            listOfSubtasks.add(t);
        }

        return listOfSubtasks;
    }

    /**
     * @param nodeList the nodeList to set
     */
    @Override
    public void setNodeList(String[] nodeList)
    {
        m_nodeList = nodeList;
        // Subtasks get the same array, so every per-database task runs on the same nodes.
        for (Task t : m_subTaskList)
        {
            t.setNodeList(m_nodeList);
        }
    }

    /**
     * @return true for a container task
     */
    @Override
    public boolean isContainerTask()
    {
        if (!m_subTaskList.isEmpty()) // Has subTasks
            return true;
        else
            return false;
    }

    /**
     * Used when we are done adding Tasks to the container and wish to get a
     * handle to the Containing object
     * @return Container Task
     */
    @Override
    public Task finalizeContainer()
    {
        Task container = null;
        Trace.out("Finalizing the container.");
        // Removing the entry lets the next construction for this task ID register a new container.
        container = m_containerObjMap.get(m_defaultTaskID);
        m_containerObjMap.remove(m_defaultTaskID);
        return container;
    }

    /**
     * @return String
     * Outside health check and baseline collection modes returns TASK ID + "_" + database name
     */
    @Override
    public String getTaskName()
    {
        // Appending the database name keeps per-database task names distinct, e.g. a task ID "X"
        // for "db1" gives "X_db1"; health check and baseline modes keep the plain ID.
        if (!VerificationUtil.isHealthCheckMode()
                && !VerificationUtil.isBaselineCollectionMode()
                && VerificationUtil.isStringGood(m_dbName))
            return getTaskID() + "_" + m_dbName;
        else
            return getTaskID();
    }

    @Override
    public String getDefaultElementName()
    {
        String elementName = m_plgUtil.getPluggableMsg(
                PluggableMsgType.TASK_ELEMENT_NAME, getTaskID(),
                m_ctx.getIdMsgParams());
        if (VerificationUtil.isStringGood(elementName))
        {
            if (!VerificationUtil.isHealthCheckMode()
                    && !VerificationUtil.isBaselineCollectionMode()
                    && VerificationUtil.isStringGood(m_dbName))
                return elementName + ": " + m_dbName;
            else
                return elementName;
        }
        else
        {
            // An empty string, never null, is returned when no element name message exists.
            return "";
        }
    }
}
