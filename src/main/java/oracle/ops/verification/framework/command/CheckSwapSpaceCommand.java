package oracle.ops.verification.framework.command;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;

/**
 * Checks that a node has at least the required swap space.
 */
public class CheckSwapSpaceCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkswapspace
    private static String m_arg1 = "-chkswapspace";
    private StorageSize m_swapReqd;

    /**
     * Constructor to check the swap space of the node against a size in bytes.
     *
     * @param nodeName the node to check
     * @param swspace the swap space required, in bytes
     */
    public CheckSwapSpaceCommand(String nodeName, long swspace)
    {
        this(nodeName, new StorageSize(swspace, StorageUnit.BYTE));
    }

    /**
     * Constructor to check the swap space of the node against swspace.
     *
     * @param nodeName the node to check
     * @param swspace the swap space required
     */
    public CheckSwapSpaceCommand(String nodeName, StorageSize swspace)
    {
        super(nodeName, null, null);
        m_swapReqd = swspace;
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifySwapSpace(reoutput, m_swapReqd, getResult()));
    }
}
