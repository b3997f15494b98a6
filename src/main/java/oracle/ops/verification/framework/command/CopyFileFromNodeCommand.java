package oracle.ops.verification.framework.command;

/**
 * Copies a file of a node to the local node. It runs on the local node and does not use the
 * node-side helper.
 */
public class CopyFileFromNodeCommand extends VerificationCommand
{
    private String m_sourceFile;
    private String m_destinationFile;

    /**
     * Constructor to copy the file of the node to the local node.
     *
     * @param nodeName the node to copy from
     * @param sourceFile the file on the node
     * @param destinationFile the path of the copy on the local node
     */
    public CopyFileFromNodeCommand(String nodeName, String sourceFile, String destinationFile)
    {
        super(nodeName);
        m_sourceFile = sourceFile;
        m_destinationFile = destinationFile;
    }

    public boolean execute()
    {
        String trcTxt = "Copy of " + m_sourceFile + " on node " + m_node + " to " + m_destinationFile;
        return executeFileOperation(trcTxt, nativeSys ->
            nativeSys.copyFile(m_node, m_sourceFile, "localnode", m_destinationFile));
    }
}
