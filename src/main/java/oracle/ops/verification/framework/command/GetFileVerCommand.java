package oracle.ops.verification.framework.command;

/**
 * Reads the version of a file on a node and compares it with the required version.
 */
public class GetFileVerCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getfilever
    private static String m_arg1 = "-getfilever";
    private String m_fileName;
    private String m_fileVer;

    /**
     * Constructor to check the version of the file on the node.
     *
     * @param nodeName the node to check
     * @param fileName the path of the file
     * @param fileVer the version required
     */
    public GetFileVerCommand(String nodeName, String fileName, String fileVer)
    {
        super(nodeName, null, null);
        m_fileName = fileName;
        m_fileVer = fileVer;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_fileName;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifyFileVersion(reoutput, m_fileName, m_fileVer, getResult()));
    }
}
