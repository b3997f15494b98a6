package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the time zone of a node, from the system or from the given configuration file.
 */
public class CheckSameTimeZoneCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chksametimezone
    private static String m_arg1 = "-chksametimezone";

    /**
     * Constructor to read the time zone of the node.
     *
     * @param nodeName the node to read
     */
    public CheckSameTimeZoneCommand(String nodeName)
    {
        this(nodeName, null);
    }

    /**
     * Constructor to read the time zone of the node from a configuration file.
     *
     * @param nodeName the node to read
     * @param cfgFilePath the file that sets the time zone on the node; null for the system setting
     */
    public CheckSameTimeZoneCommand(String nodeName, String cfgFilePath)
    {
        super(nodeName, null, null);
        String[] args = null;
        // The configuration file, when given, follows the flag.
        if (VerificationUtil.isStringGood(cfgFilePath))
        {
            args = new String[2];
            args[1] = cfgFilePath;
        }
        else
        {
            args = new String[1];
        }
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckSameTimeZoneCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckSameTimeZoneCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckSameTimeZoneCommand failed");
            result.setStatus(2);
            return false;
        }

        // The analyzer reads the tagged output and sets the status on result.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyTimeZone(reoutput, result);
        return true;
    }
}
