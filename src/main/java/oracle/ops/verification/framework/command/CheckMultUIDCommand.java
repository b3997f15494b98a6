package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that no more than one user has the given user ID on a node; the result holds the users found.
 */
public class CheckMultUIDCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkmultuid
    private static String m_arg1 = "-chkmultuid";
    private String m_uid;

    /**
     * Constructor to check the users of the UID on the node.
     *
     * @param nodeName the node to run on
     * @param uid the user ID
     */
    public CheckMultUIDCommand(String nodeName, String uid)
    {
        super(nodeName, null, null);
        m_uid = uid;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_uid;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckMultUIDCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckMultUIDCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckMultUIDCommand failed");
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
            result.addTraceInfo("Only one user has the UID on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("CheckMultUIDCommand did not pass on node " + m_node);
        result.addErrorInfo("CheckMultUIDCommand failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }
}
