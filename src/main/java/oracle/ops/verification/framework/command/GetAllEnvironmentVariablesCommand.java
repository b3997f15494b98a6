package oracle.ops.verification.framework.command;

/**
 * Lists every environment variable of a node, one name=value a line. The result holds the output lines, then the whole output.
 */
public class GetAllEnvironmentVariablesCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getallenvironmentvariables
    private static String m_arg1 = "-getallenvironmentvariables";

    /**
     * Constructor to collect the list from the node.
     *
     * @param nodeName the node to read
     */
    public GetAllEnvironmentVariablesCommand(String nodeName)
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
