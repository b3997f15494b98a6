package oracle.ops.verification.framework.command;

/**
 * Checks the directory structure of the Oracle base and the clusterware home on a node.
 */
public class CheckDirStructure extends VerificationCommand
{
    // Arguments for the command-line utility -chkdirstructure
    private static String m_arg1 = "-chkdirstructure";
    private String m_oraBase;
    private String m_crsHome;

    /**
     * Constructor to check the directory structure on the node.
     *
     * @param nodeName the node to run on
     * @param oraBase the Oracle base directory
     * @param crsHome the clusterware home
     */
    public CheckDirStructure(String nodeName, String oraBase, String crsHome)
    {
        super(nodeName, null, null);
        m_oraBase = oraBase;
        m_crsHome = crsHome;
        // Order matters for the remote utility: flag, Oracle base, clusterware home.
        String[] args = new String[3];
        args[0] = m_arg1;
        args[1] = m_oraBase;
        args[2] = m_crsHome;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "Directory structure check passed");
    }
}
