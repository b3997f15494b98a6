package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the version of a file on a node and compares it with the required version.
 */
public class GetFileVerCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getfilever
    private static String m_arg1 = "-getfilever";
    private String m_fileName;
    private String m_fileVer;

    /**
     * Constructor to check the version of the file on the node.
     *
     * @param nodeName the node to check
     * @param fileName the path of the file
     * @param fileVer the version required
     */
    public GetFileVerCommand(String nodeName, String fileName, String fileVer)
    {
        super(nodeName, null, null);
        m_fileName = fileName;
        m_fileVer = fileVer;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_fileName;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("GetFileVerCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetFileVerCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetFileVerCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyFileVersion(reoutput, m_fileName, m_fileVer, result);
        return true;
    }
}
