package oracle.ops.verification.framework.command;

import oracle.cluster.verification.StorageSize;

/**
 * Checks that a node has at least the required available memory.
 */
public class CheckAvailMemoryCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkavailmemory
    private static String m_arg1 = "-chkavailmemory";
    private StorageSize m_memReqd;

    /**
     * Constructor to check the available memory of the node against memReqd.
     *
     * @param nodeName the node to check
     * @param memReqd the memory required
     */
    public CheckAvailMemoryCommand(String nodeName, StorageSize memReqd)
    {
        super(nodeName, null, null);
        m_memReqd = memReqd;
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifyAvailMemory(reoutput, m_memReqd, getResult()));
    }
}
