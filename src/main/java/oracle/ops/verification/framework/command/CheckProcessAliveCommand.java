package oracle.ops.verification.framework.command;

/**
 * Checks that a process of the given name runs on a node.
 */
public class CheckProcessAliveCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkprocessalive
    private static String m_arg1 = "-chkprocessalive";
    private String m_procName;

    /**
     * Constructor to check that the process runs on the node.
     *
     * @param nodeName the node to check
     * @param procName the name of the process
     */
    public CheckProcessAliveCommand(String nodeName, String procName)
    {
        super(nodeName, null, null);
        m_procName = procName;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_procName;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifyProcessAlive(reoutput, m_procName, getResult()));
    }
}
