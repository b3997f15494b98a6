package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a daemon of the given name is alive on a node.
 */
public class CheckDaemonAliveCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkdaemonalive
    private static String m_arg1 = "-chkdaemonalive";
    private String m_dmnName;

    /**
     * Constructor to check that the daemon is alive on the node.
     *
     * @param nodeName the node to check
     * @param dmnName the name of the daemon
     */
    public CheckDaemonAliveCommand(String nodeName, String dmnName)
    {
        super(nodeName, null, null);
        m_dmnName = dmnName;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_dmnName;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckDaemonAliveCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckDaemonAliveCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckDaemonAliveCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyDaemonLiveliness(reoutput, m_dmnName, result);
        return true;
    }
}
