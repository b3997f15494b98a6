package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a process of the given name runs on a node.
 */
public class CheckProcessAliveCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkprocessalive
    private static String m_arg1 = "-chkprocessalive";
    private String m_procName;

    /**
     * Constructor to check that the process runs on the node.
     *
     * @param nodeName the node to check
     * @param procName the name of the process
     */
    public CheckProcessAliveCommand(String nodeName, String procName)
    {
        super(nodeName, null, null);
        m_procName = procName;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_procName;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckProcessAliveCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckProcessAliveCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckProcessAliveCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyProcessAlive(reoutput, m_procName, result);
        return true;
    }
}
