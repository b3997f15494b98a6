package oracle.ops.verification.framework.engine.factory.data;

import java.util.List;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultKeyType;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Describes the executable of a task: its name, kind and arguments, whether it analyzes its own
 * output or leaves that to a data comparator, and how it is to be run.
 */
public class ExecutableInfo implements Cloneable
{
    private String                     m_execName;
    private ExecutableType             m_execType;
    private ExecutableResultType       m_resultType;
    private DataComparator             m_dataComparator;
    private Vector<ExecutableArgument> m_execArgs = new Vector<ExecutableArgument>();
    private InstanceType               m_instanceType = InstanceType.DB;
    private ResultKeyType              m_execInfoKeyType;
    private boolean                    m_localNodeCheck = false;
    private boolean                    m_rootPrivRequired = false;

    /**
     * Creates the description of an executable without a data comparator.
     *
     * @param execName the name of the executable (a script, binary, SQL query or Java class)
     * @param execType the kind of executable
     * @param resultType whether the executable analyzes its own output
     */
    public ExecutableInfo(String execName, ExecutableType execType,
                          ExecutableResultType resultType)
    {
        this(execName, execType, resultType, null);
    }

    /**
     * Creates the description of an executable.
     *
     * @param execName the name of the executable (a script, binary, SQL query or Java class)
     * @param execType the kind of executable
     * @param resultType whether the executable analyzes its own output
     * @param dataComparator the comparator that analyzes the output; may be null
     */
    public ExecutableInfo(String execName, ExecutableType execType,
                          ExecutableResultType resultType, DataComparator dataComparator)
    {
        m_execName = execName;
        m_execType = execType;
        m_resultType = resultType;
        m_dataComparator = dataComparator;
    }

    /**
     * Adds an argument at the end of the argument list.
     *
     * @param execArg the argument
     */
    public void addExecArgument(ExecutableArgument execArg)
    {
        m_execArgs.add(execArg);
    }

    /**
     * Replaces the argument of the same name, or adds the argument when there is none.
     *
     * @param execArg the argument
     */
    public void replaceExecArgument(ExecutableArgument execArg)
    {
        for (int i = 0; i < m_execArgs.size(); i++)
        {
            String argName = m_execArgs.get(i).getArgName();
            if (argName != null && argName.equals(execArg.getArgName()))
            {
                Trace.out(5, "Replacing executable argument " + argName);
                m_execArgs.set(i, execArg);
                return;
            }
        }
        m_execArgs.add(execArg);
    }

    /**
     * @return the arguments of the executable, in their order
     */
    public Vector<ExecutableArgument> getExecutableArgs()
    {
        return m_execArgs;
    }

    /**
     * Replaces all arguments of the executable.
     *
     * @param execArgs the new arguments; null leaves no argument
     */
    public void setExecutableArgs(List<ExecutableArgument> execArgs)
    {
        m_execArgs = new Vector<ExecutableArgument>();
        if (execArgs != null)
        {
            m_execArgs.addAll(execArgs);
        }
    }

    /**
     * @return the name of the executable
     */
    public String getExecutableName()
    {
        return m_execName;
    }

    /**
     * Returns the path of the executable in the directory that holds the tool's remote execution
     * files on each node.
     *
     * @return the path of the executable
     */
    public String getExecutableNameWithPath()
    {
        if (m_execName == null)
        {
            return null;
        }
        return VerificationUtil.getCVUSubDirPath() + m_execName;
    }

    /**
     * @return the kind of executable
     */
    public ExecutableType getExecutableType()
    {
        return m_execType;
    }

    /**
     * @return the kind of instance a SQL executable runs on
     */
    public InstanceType getInstanceType()
    {
        return m_instanceType;
    }

    /**
     * @param instanceType the kind of instance a SQL executable runs on
     */
    public void setInstanceType(InstanceType instanceType)
    {
        m_instanceType = instanceType;
    }

    /**
     * @return the kind of key the results of the executable are stored under; null for nodes
     */
    public ResultKeyType getExecInfoKeyType()
    {
        return m_execInfoKeyType;
    }

    /**
     * @param execInfoKeyType the kind of key the results of the executable are stored under
     */
    public void setExecInfoKeyType(ResultKeyType execInfoKeyType)
    {
        m_execInfoKeyType = execInfoKeyType;
    }

    /**
     * @param dataComparator the comparator that analyzes the output of the executable
     */
    public void setDataComparator(DataComparator dataComparator)
    {
        m_dataComparator = dataComparator;
    }

    /**
     * @return the comparator that analyzes the output of the executable; null when there is none
     */
    public DataComparator getDataComparator()
    {
        return m_dataComparator;
    }

    /**
     * @return whether the executable analyzes its own output
     */
    public ExecutableResultType getResultType()
    {
        return m_resultType;
    }

    /**
     * @param localNodeCheck true when the executable runs on the local node only
     */
    public void setLocalNodeCheck(boolean localNodeCheck)
    {
        m_localNodeCheck = localNodeCheck;
    }

    /**
     * @return true when the executable runs on the local node only
     */
    public boolean isLocalNodeCheck()
    {
        return m_localNodeCheck;
    }

    /**
     * @return true when the executable must run with root privileges
     */
    public boolean isRootPrivRequired()
    {
        return m_rootPrivRequired;
    }

    /**
     * @param rootPrivRequired true when the executable must run with root privileges
     */
    public void setRootPrivRequired(boolean rootPrivRequired)
    {
        m_rootPrivRequired = rootPrivRequired;
    }

    /**
     * Returns a copy of this description with its own argument list.
     *
     * @return the copy
     */
    @Override
    public Object clone()
    {
        try
        {
            ExecutableInfo copy = (ExecutableInfo) super.clone();
            copy.m_execArgs = new Vector<ExecutableArgument>(m_execArgs);
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e.getMessage());
        }
    }
}
