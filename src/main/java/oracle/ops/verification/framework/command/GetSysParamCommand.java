package oracle.ops.verification.framework.command;

/**
 * Reads the value of a system parameter on a node.
 */
public class GetSysParamCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getsysparam
    private static String m_arg1 = "-getsysparam";
    private String m_param;

    /**
     * Constructor to read the system parameter on the node.
     *
     * @param nodeName the node to read
     * @param param the name of the parameter
     */
    public GetSysParamCommand(String nodeName, String param)
    {
        super(nodeName, null, null);
        m_param = param;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_param;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifySysParam(reoutput, m_param, getResult()));
    }
}
