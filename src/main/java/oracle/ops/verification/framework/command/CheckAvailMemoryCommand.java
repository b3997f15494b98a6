package oracle.ops.verification.framework.command;

import oracle.cluster.verification.StorageSize;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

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
        Trace.out("CheckAvailMemoryCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckAvailMemoryCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckAvailMemoryCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyAvailMemory(reoutput, m_memReqd, result);
        return true;
    }
}
