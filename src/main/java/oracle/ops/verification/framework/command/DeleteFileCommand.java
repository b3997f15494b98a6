package oracle.ops.verification.framework.command;

/**
 * Removes a file on a node. It runs on the local node and does not use the node-side helper.
 */
public class DeleteFileCommand extends VerificationCommand
{
    private String m_fileName;

    /**
     * Constructor to remove the file on the node.
     *
     * @param nodeName the node to remove the file on
     * @param fileName the path of the file
     */
    public DeleteFileCommand(String nodeName, String fileName)
    {
        super(nodeName);
        m_fileName = fileName;
    }

    public boolean execute()
    {
        String trcTxt = "Removal of " + m_fileName + " on node " + m_node;
        return executeFileOperation(trcTxt, nativeSys ->
            nativeSys.removeFile(m_node, m_fileName));
    }
}
