package oracle.ops.verification.framework.command;

import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs an executable with its arguments on a node. The result holds the lines that it printed,
 * then the whole tagged output.
 */
public class RunExeCommand extends VerificationCommand
{
    // Arguments for the command-line utility -runexe
    private static String m_arg1 = "-runexe";
    private String m_command;

    /**
     * Constructor to run the executable on the node.
     *
     * @param nodeName the node to run on
     * @param command the executable and its arguments
     * @param discardErrOut true to drop what the executable prints to its error output
     */
    public RunExeCommand(String nodeName, String command, boolean discardErrOut)
    {
        this(nodeName, command, null, discardErrOut);
    }

    /**
     * Constructor to run the executable on the node with the given environment.
     *
     * @param nodeName the node to run on
     * @param command the executable and its arguments
     * @param env the environment settings, as name=value, or null
     * @param discardErrOut true to drop what the executable prints to its error output
     */
    public RunExeCommand(String nodeName, String command, String[] env, boolean discardErrOut)
    {
        super(nodeName, null, env);
        m_command = command;
        // The error output is dropped by redirecting it to the null device of the node.
        if (discardErrOut)
        {
            m_command += VerificationUtil.isPlatformWindows() ? " 2>NUL" : " 2>/dev/null";
        }
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_command;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.pickRunExeOutput(reoutput, getResult()));
    }
}
