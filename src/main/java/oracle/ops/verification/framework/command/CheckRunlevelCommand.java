package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks the run level of a node against the required one.
 */
public class CheckRunlevelCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkrunlevel
    private static String m_arg1 = "-chkrunlevel";
    private int m_runLvlReqd;

    /**
     * Constructor to check the run level of the node.
     *
     * @param nodeName the node to check
     * @param runLvlReqd the run level required
     */
    public CheckRunlevelCommand(String nodeName, int runLvlReqd)
    {
        super(nodeName, null, null);
        m_runLvlReqd = runLvlReqd;
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckRunlevelCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckRunlevelCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckRunlevelCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyRunlevel(reoutput, m_runLvlReqd, result);
        return true;
    }
}
