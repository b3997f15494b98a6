package oracle.ops.verification.framework.command;

/**
 * Lists every resource limit of a node, one name=soft,hard a line. The result holds the output lines, then the whole output.
 */
public class GetAllRLimitsCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getallrlimits
    private static String m_arg1 = "-getallrlimits";

    /**
     * Constructor to collect the list from the node.
     *
     * @param nodeName the node to read
     */
    public GetAllRLimitsCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.pickRunExeOutput(reoutput, getResult()));
    }
}
