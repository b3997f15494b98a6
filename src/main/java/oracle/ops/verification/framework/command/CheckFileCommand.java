package oracle.ops.verification.framework.command;

/**
 * Checks that a file exists on a node, and reads its size.
 */
public class CheckFileCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkfile
    private static String m_arg1 = "-chkfile";
    private String m_fileName;

    /**
     * Constructor to check the file on the node.
     *
     * @param nodeName the node to check
     * @param fileName the path of the file
     */
    public CheckFileCommand(String nodeName, String fileName)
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
            analyzer.verifyFileExists(reoutput, m_fileName, getResult()));
    }
}
