package oracle.ops.verification.framework.command;

/**
 * Lists every package installed on a node. The result holds the output lines, then the whole output.
 */
public class GetAllPackagesCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getallpackages
    private static String m_arg1 = "-getallpackages";

    /**
     * Constructor to collect the list from the node.
     *
     * @param nodeName the node to read
     */
    public GetAllPackagesCommand(String nodeName)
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
