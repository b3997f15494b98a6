package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a file is found in the system path of a node.
 */
public class CheckFileInSysPathCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkfileinsyspath
    private static String m_arg1 = "-chkfileinsyspath";
    private String m_fileName;

    /**
     * Constructor to look for the file in the system path of the node.
     *
     * @param nodeName the node to check
     * @param fileName the name of the file
     */
    public CheckFileInSysPathCommand(String nodeName, String fileName)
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
        Trace.out("CheckFileInSysPathCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckFileInSysPathCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckFileInSysPathCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyFileInSysPath(reoutput, m_fileName, result);
        return true;
    }
}
