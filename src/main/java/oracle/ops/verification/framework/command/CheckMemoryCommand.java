package oracle.ops.verification.framework.command;

import oracle.cluster.verification.StorageSize;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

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
        Trace.out("CheckMemoryCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckMemoryCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckMemoryCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyMemory(reoutput, m_memReqd, result, m_forSwapCalc);
        return true;
    }
}
