package oracle.ops.verification.framework.command;

/**
 * Checks that a daemon of the given name is alive on a node.
 */
public class CheckDaemonAliveCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkdaemonalive
    private static String m_arg1 = "-chkdaemonalive";
    private String m_dmnName;

    /**
     * Constructor to check that the daemon is alive on the node.
     *
     * @param nodeName the node to check
     * @param dmnName the name of the daemon
     */
    public CheckDaemonAliveCommand(String nodeName, String dmnName)
    {
        super(nodeName, null, null);
        m_dmnName = dmnName;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_dmnName;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifyDaemonLiveliness(reoutput, m_dmnName, getResult()));
    }
}
