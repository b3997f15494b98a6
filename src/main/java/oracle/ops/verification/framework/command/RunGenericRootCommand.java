package oracle.ops.verification.framework.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.NodeProgressListener;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootUserCredentials;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs a command with super user privileges on a set of nodes, with the root automation
 * credentials: as root with root's password, or through sudo or pbrun. The result of each node
 * holds the output of the command as one string.
 */
public class RunGenericRootCommand implements VerificationConstants
{
    private String[] m_nodes;
    private String m_command;
    private String[] m_env;
    private String[] m_args;
    private UserInfo m_userInfo;
    private ConfigurationSetup.ConfigMethod m_execMode;
    private String m_sudoLocation;
    private int m_timeout;
    private NodeProgressListener m_listener;
    private ResultSet m_resultSet = new ResultSet();

    /**
     * Constructor to run the command as root with the root automation settings in force.
     *
     * @param nodes nodes on which the command runs
     * @param command the command to run
     * @param env the environment settings, as name=value, or null
     * @param args the arguments of the command, or null
     * @param rootCreds root user credentials; the settings in force are taken from
     *        RootUserCredentials
     * @param timeout the longest time, in seconds, that the command may run; 0 for no limit
     * @throws RootAutomationNotConfiguredException if root automation is not configured
     */
    public RunGenericRootCommand(String[] nodes, String command, String[] env, String[] args,
                                 RootUserCredentials rootCreds, int timeout)
        throws RootAutomationNotConfiguredException
    {
        this(nodes, command, env, args, RootUserCredentials.getRootUserCredentials(),
             RootUserCredentials.getRootExecutionMode(),
             RootUserCredentials.getSudoPbrunLocation(), timeout, null);
    }

    /**
     * Constructor to run the command as root with the given credentials.
     *
     * @param nodes nodes on which the command runs
     * @param command the command to run
     * @param env the environment settings, as name=value, or null
     * @param args the arguments of the command, or null
     * @param userInfo the credentials: root's, or those of the sudo or pbrun user
     * @param execMode how the super user privileges are obtained
     * @param sudoLocation the sudo or pbrun executable; used in those modes only
     * @param timeout the longest time, in seconds, that the command may run; 0 for no limit
     * @param listener the listener for the progress on the nodes, or null
     */
    public RunGenericRootCommand(String[] nodes, String command, String[] env, String[] args,
                                 UserInfo userInfo, ConfigurationSetup.ConfigMethod execMode,
                                 String sudoLocation, int timeout, NodeProgressListener listener)
    {
        m_nodes = nodes;
        m_command = command;
        m_env = env;
        m_args = args;
        m_userInfo = userInfo;
        m_execMode = execMode;
        m_sudoLocation = sudoLocation;
        m_timeout = timeout;
        m_listener = listener;
    }

    /**
     * Runs the command on the nodes.
     *
     * @return true if the command succeeded on every node
     */
    public boolean execute()
    {
        // In the sudo and pbrun modes the command runs through that executable; environment
        // settings go first, through env.
        List<String> cmdLine = new ArrayList<String>();
        if (m_execMode != ConfigurationSetup.ConfigMethod.ROOT
            && VerificationUtil.isStringGood(m_sudoLocation))
        {
            cmdLine.add(m_sudoLocation);
        }
        if (m_env != null && m_env.length > 0)
        {
            cmdLine.add("env");
            for (String envVar : m_env)
            {
                cmdLine.add(envVar);
            }
        }
        cmdLine.add(m_command);
        if (m_args != null)
        {
            for (String arg : m_args)
            {
                cmdLine.add(arg);
            }
        }
        String cmd = cmdLine.remove(0);
        String[] cmdArgs = cmdLine.toArray(new String[0]);
        String cmdStr = cmd + " " + VerificationUtil.strArr2String(cmdArgs);
        Trace.out("Running (" + cmdStr + ") in mode " + m_execMode + " on nodes "
                  + VerificationUtil.strArr2List(m_nodes));

        try
        {
            ExecCommandNoUserEq cmdObject = RemoteFactory.getInstance().getExecCommandNoUserEq(m_userInfo);
            Map<String, CommandResult> resultMap = cmdObject.runCmd(cmd, cmdArgs, m_nodes, m_timeout);
            for (String node : m_nodes)
            {
                Result nodeResult = new Result(node);
                CommandResult commandResult = resultMap.get(node);
                if (commandResult == null)
                {
                    nodeResult.addErrorDescription(new ErrorDescription(
                        "Command '" + cmdStr + "' gave no result on node '" + node + "'"));
                    nodeResult.setStatus(2);
                }
                else if (commandResult.getStatus())
                {
                    String[] output = commandResult.getOutputString();
                    String outStr = (output == null) ? "" : VerificationUtil.strArr2List(output, LSEP);
                    Trace.out("Output of the root command on node " + node + ":" + LSEP + outStr);
                    if (m_listener != null && output != null)
                    {
                        for (String line : output)
                        {
                            m_listener.progressUpdate(node, line);
                        }
                    }
                    nodeResult.addResultInfo(outStr);
                    nodeResult.setStatus(1);
                }
                else
                {
                    VerificationUtil.traceAndLogError(commandResult.getErrorString());
                    nodeResult.addErrorDescription(new ErrorDescription(commandResult.getErrorString()));
                    nodeResult.setStatus(2);
                }
                m_resultSet.addResult(node, nodeResult);
            }
        }
        catch (InvalidArgsException iae)
        {
            return failAll(cmdStr, iae.getMessage());
        }
        catch (ExecException ee)
        {
            return failAll(cmdStr, ee.getMessage());
        }
        catch (CompositeOperationException coe)
        {
            return failAll(cmdStr, coe.getMessage());
        }

        return m_resultSet.allSuccess();
    }

    /**
     * Marks every node failed with the reason.
     */
    private boolean failAll(String cmdStr, String reason)
    {
        VerificationUtil.traceAndLogError("Running '" + cmdStr + "' as root failed: " + reason);
        for (String node : m_nodes)
        {
            m_resultSet.addResult(node, 2);
            m_resultSet.addErrorDescription(node, new ErrorDescription(
                "Command '" + cmdStr + "' could not be run as root on node '" + node + "': " + reason));
        }
        return false;
    }

    /**
     * Returns the results of the nodes.
     *
     * @return the result set
     */
    public ResultSet getResultSet()
    {
        return m_resultSet;
    }
}
