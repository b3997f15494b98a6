package oracle.ops.verification.framework.command;

/**
 * Copies a file of the local node to a node. It runs on the local node and does not use the
 * node-side helper.
 */
public class CopyFileCommand extends VerificationCommand
{
    private String m_sourceFile;
    private String m_destinationFile;

    /**
     * Constructor to copy the local file to the node.
     *
     * @param nodeName the node to copy to
     * @param sourceFile the file on the local node
     * @param destinationFile the path of the copy on the node
     */
    public CopyFileCommand(String nodeName, String sourceFile, String destinationFile)
    {
        super(nodeName);
        m_sourceFile = sourceFile;
        m_destinationFile = destinationFile;
    }

    public boolean execute()
    {
        String trcTxt = "Copy of " + m_sourceFile + " to " + m_destinationFile + " on node " + m_node;
        return executeFileOperation(trcTxt, nativeSys ->
            nativeSys.copyFile("localnode", m_sourceFile, m_node, m_destinationFile));
    }
}
