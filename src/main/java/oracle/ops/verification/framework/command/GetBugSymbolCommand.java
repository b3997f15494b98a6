package oracle.ops.verification.framework.command;

/**
 * Reads the bug fix symbols of an Oracle home on a node.
 */
public class GetBugSymbolCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getbugsymbol
    private static String m_arg1 = "-getbugsymbol";
    private String m_oracleHome;

    /**
     * Constructor to read the bug fix symbols of the home on the node.
     *
     * @param nodeName the node to run on
     * @param oracleHome the Oracle home
     */
    public GetBugSymbolCommand(String nodeName, String oracleHome)
    {
        super(nodeName, null, null);
        m_oracleHome = oracleHome;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_oracleHome;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeForValue(super::execute, "Bug symbols");
    }
}
