package oracle.ops.verification.framework.command;

/**
 * Kills a process on a node.
 */
public class RunKillProcCommand extends VerificationCommand
{
    // Arguments for the command-line utility -killproc
    private static String m_arg1 = "-killproc";
    private String m_pid;

    /**
     * Constructor to kill the process on the node.
     *
     * @param nodeName the node to run on
     * @param pid the ID of the process
     */
    public RunKillProcCommand(String nodeName, String pid)
    {
        super(nodeName, null, null);
        m_pid = pid;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_pid;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "Process was killed");
    }
}
