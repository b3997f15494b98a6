package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a file exists on a node, and reads its size.
 */
public class CheckFileCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkfile
    private static String m_arg1 = "-chkfile";
    private String m_fileName;

    /**
     * Constructor to check the file on the node.
     *
     * @param nodeName the node to check
     * @param fileName the path of the file
     */
    public CheckFileCommand(String nodeName, String fileName)
    {
        super(nodeName, null, null);
        m_fileName = fileName;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_fileName;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckFileCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckFileCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckFileCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyFileExists(reoutput, m_fileName, result);
        return true;
    }
}
