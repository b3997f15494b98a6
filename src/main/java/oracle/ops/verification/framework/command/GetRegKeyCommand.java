package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the data of a registry key on a node.
 */
public class GetRegKeyCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getregkey
    private static String m_arg1 = "-getregkey";
    private String m_key;

    /**
     * Constructor to read the registry key on the node.
     *
     * @param nodeName the node to run on
     * @param key the registry key
     */
    public GetRegKeyCommand(String nodeName, String key)
    {
        super(nodeName, null, null);
        m_key = key;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_key;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("GetRegKeyCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetRegKeyCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetRegKeyCommand failed");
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
            result.addTraceInfo("Registry key was read on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("GetRegKeyCommand did not pass on node " + m_node);
        result.addErrorInfo("GetRegKeyCommand failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }
}
