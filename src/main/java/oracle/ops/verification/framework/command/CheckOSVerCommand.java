package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that the operating system version of a node matches the required version.
 */
public class CheckOSVerCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkosver
    private static String m_arg1 = "-chkosver";
    private String m_osver;

    /**
     * Constructor to check the OS version of the node.
     *
     * @param nodeName the node to check
     * @param osver the OS version required; any text may follow it
     */
    public CheckOSVerCommand(String nodeName, String osver)
    {
        super(nodeName, null, null);
        m_osver = osver;
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckOSVerCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckOSVerCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckOSVerCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyOSVersion(reoutput, m_osver, result);
        return true;
    }
}
