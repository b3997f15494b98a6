package oracle.ops.verification.framework.command;

/**
 * Checks that the operating system version of a node matches the required version.
 */
public class CheckOSVerCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkosver
    private static String m_arg1 = "-chkosver";
    private String m_osver;

    /**
     * Constructor to check the OS version of the node.
     *
     * @param nodeName the node to check
     * @param osver the OS version required; any text may follow it
     */
    public CheckOSVerCommand(String nodeName, String osver)
    {
        super(nodeName, null, null);
        m_osver = osver;
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifyOSVersion(reoutput, m_osver, getResult()));
    }
}
