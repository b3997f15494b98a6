package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads whether the cluster synchronization services of a node are configured for the local
 * instance only. The result holds a Boolean.
 */
public class CheckIsLocalOnlyCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkislocalonly
    private static String m_arg1 = "-chkislocalonly";

    /**
     * Constructor to check the configuration on the node.
     *
     * @param nodeName the node to check
     */
    public CheckIsLocalOnlyCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckIsLocalOnlyCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckIsLocalOnlyCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckIsLocalOnlyCommand failed");
            result.setStatus(2);
            return false;
        }

        // CV_VAL holds true or false.
        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        if (!VerificationUtil.isStringGood(value))
        {
            result.addTraceInfo("No local-only setting in the output from node " + m_node);
            result.addErrorInfo("CheckIsLocalOnlyCommand failed");
            String error = VerificationUtil.fetchError(reoutput);
            if (VerificationUtil.isStringGood(error))
            {
                result.addErrorDescription(new ErrorDescription(error));
            }
            result.setStatus(2);
            return false;
        }

        Boolean isLocalOnly = Boolean.valueOf(value.trim());
        Trace.out("Local only configuration on node " + m_node + " is " + isLocalOnly);
        result.addResultInfo(isLocalOnly);
        result.setStatus(1);
        return true;
    }
}
