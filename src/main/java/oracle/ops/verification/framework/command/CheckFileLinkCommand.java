package oracle.ops.verification.framework.command;

/**
 * Checks that a file on a node is a link to the given file.
 */
public class CheckFileLinkCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkfilelink
    private static String m_arg1 = "-chkfilelink";
    private String m_fileName;
    private String m_linkName;

    /**
     * Constructor to check the link on the node.
     *
     * @param nodeName the node to check
     * @param fileName the file that the link should point to
     * @param linkName the path of the link
     */
    public CheckFileLinkCommand(String nodeName, String fileName, String linkName)
    {
        super(nodeName, null, null);
        m_fileName = fileName;
        m_linkName = linkName;
        // Order matters for the remote utility: flag, file, link.
        String[] args = new String[3];
        args[0] = m_arg1;
        args[1] = m_fileName;
        args[2] = m_linkName;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "File link check passed");
    }
}
