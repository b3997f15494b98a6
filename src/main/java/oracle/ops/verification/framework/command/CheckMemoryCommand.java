package oracle.ops.verification.framework.command;

import oracle.cluster.verification.StorageSize;

/**
 * Checks that a node has at least the required physical memory.
 */
public class CheckMemoryCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkmemory
    private static String m_arg1 = "-chkmemory";
    private StorageSize m_memReqd;
    private boolean m_forSwapCalc;

    /**
     * Constructor to check the physical memory of the node against memReqd.
     *
     * @param nodeName the node to check
     * @param memReqd the memory required
     * @param forSwapCalc true when the memory is read to work out the swap size needed
     */
    public CheckMemoryCommand(String nodeName, StorageSize memReqd, boolean forSwapCalc)
    {
        super(nodeName, null, null);
        m_memReqd = memReqd;
        m_forSwapCalc = forSwapCalc;
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifyMemory(reoutput, m_memReqd, getResult(), m_forSwapCalc));
    }
}
