package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Lists every environment variable of a node, one name=value a line. The result holds the output lines, then the whole output.
 */
public class GetAllEnvironmentVariablesCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getallenvironmentvariables
    private static String m_arg1 = "-getallenvironmentvariables";

    /**
     * Constructor to collect the list from the node.
     *
     * @param nodeName the node to read
     */
    public GetAllEnvironmentVariablesCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("GetAllEnvironmentVariablesCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetAllEnvironmentVariablesCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetAllEnvironmentVariablesCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.pickRunExeOutput(reoutput, result);
        return true;
    }
}
