package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that the host name of a node is not longer than the allowed length; the result holds the host name.
 */
public class CheckHostnameLengthCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkhostnamelength
    private static String m_arg1 = "-chkhostnamelength";

    /**
     * Constructor to check the host name length on the node.
     *
     * @param nodeName the node to run on
     */
    public CheckHostnameLengthCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckHostnameLengthCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckHostnameLengthCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckHostnameLengthCommand failed");
            result.setStatus(2);
            return false;
        }

        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        // CV_VRES 0 means that the check passed on the node; the value, when there is one, goes
        // to the result either way.
        if (VerificationUtil.isStringGood(value))
        {
            result.addResultInfo(value.trim());
        }
        if (VerificationUtil.fetchVerificationStatus(reoutput))
        {
            result.addTraceInfo("Host name length check passed on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("CheckHostnameLengthCommand did not pass on node " + m_node);
        result.addErrorInfo("CheckHostnameLengthCommand failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }
}
