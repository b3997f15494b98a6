package oracle.ops.verification.framework.command;

/**
 * Checks whether a disk on a node can be managed by the ASM filter driver.
 */
public class CheckDiskAFDCapableCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkdiskafdcapable
    private static String m_arg1 = "-chkdiskafdcapable";
    private String m_diskPath;

    /**
     * Constructor to check the disk on the node.
     *
     * @param nodeName the node to run on
     * @param diskPath the path of the disk
     */
    public CheckDiskAFDCapableCommand(String nodeName, String diskPath)
    {
        super(nodeName, null, null);
        m_diskPath = diskPath;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_diskPath;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "The disk is AFD capable");
    }

    /**
     * Returns the path of the disk that this command checks.
     *
     * @return the disk path
     */
    public String getDiskPath()
    {
        return m_diskPath;
    }
}
