package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that an operating system patch is installed on a node.
 */
public class CheckOSPatchCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkospatch
    private static String m_arg1 = "-chkospatch";
    private String m_patch;

    /**
     * Constructor to check the OS patch on the node.
     *
     * @param nodeName the node to check
     * @param patch the patch required
     */
    public CheckOSPatchCommand(String nodeName, String patch)
    {
        super(nodeName, null, null);
        m_patch = patch;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_patch;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckOSPatchCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckOSPatchCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckOSPatchCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyOSPatch(reoutput, m_patch, result);
        return true;
    }
}
