package oracle.ops.verification.framework.command;

import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that the machine architecture of a node is one of the allowed values.
 */
public class CheckArchitectureCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkarchitecture
    private static String m_arg1 = "-chkarchitecture";
    private List<String> m_archVals;

    /**
     * Constructor to check the architecture of the node.
     *
     * @param nodeName the node to check
     * @param archVals the allowed architectures
     */
    public CheckArchitectureCommand(String nodeName, List<String> archVals)
    {
        super(nodeName, null, null);
        m_archVals = archVals;
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckArchitectureCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckArchitectureCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckArchitectureCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyArchitecture(reoutput, m_archVals, result);
        return true;
    }
}
