package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the value of a system parameter on a node.
 */
public class GetSysParamCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getsysparam
    private static String m_arg1 = "-getsysparam";
    private String m_param;

    /**
     * Constructor to read the system parameter on the node.
     *
     * @param nodeName the node to read
     * @param param the name of the parameter
     */
    public GetSysParamCommand(String nodeName, String param)
    {
        super(nodeName, null, null);
        m_param = param;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_param;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("GetSysParamCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetSysParamCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetSysParamCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifySysParam(reoutput, m_param, result);
        return true;
    }
}
