package oracle.ops.verification.framework.command;

/**
 * Checks that an operating system patch is installed on a node.
 */
public class CheckOSPatchCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkospatch
    private static String m_arg1 = "-chkospatch";
    private String m_patch;

    /**
     * Constructor to check the OS patch on the node.
     *
     * @param nodeName the node to check
     * @param patch the patch required
     */
    public CheckOSPatchCommand(String nodeName, String patch)
    {
        super(nodeName, null, null);
        m_patch = patch;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_patch;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifyOSPatch(reoutput, m_patch, getResult()));
    }
}
