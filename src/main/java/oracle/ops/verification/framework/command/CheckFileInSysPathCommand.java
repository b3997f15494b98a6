package oracle.ops.verification.framework.command;

/**
 * Checks that a file is found in the system path of a node.
 */
public class CheckFileInSysPathCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkfileinsyspath
    private static String m_arg1 = "-chkfileinsyspath";
    private String m_fileName;

    /**
     * Constructor to look for the file in the system path of the node.
     *
     * @param nodeName the node to check
     * @param fileName the name of the file
     */
    public CheckFileInSysPathCommand(String nodeName, String fileName)
    {
        super(nodeName, null, null);
        m_fileName = fileName;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_fileName;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifyFileInSysPath(reoutput, m_fileName, getResult()));
    }
}
