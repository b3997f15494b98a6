package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that the current user can run commands on a node without a password.
 */
public class CheckUserEquivCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkuserequiv
    private static String m_arg1 = "-chkuserequiv";
    private static String m_arg2 = "-xwincheck";
    private static String m_arg3 = "-noxwincheck";

    /**
     * Constructor to check user equivalence with the node. Whether X-Windows forwarding is
     * checked too is left to the configuration on the node.
     *
     * @param nodeName the node to check
     */
    public CheckUserEquivCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    /**
     * Constructor to check user equivalence with the node, overriding the configuration on
     * whether X-Windows forwarding is checked.
     *
     * @param nodeName the node to check
     * @param xwinCheck true to check also that no X-Windows forwarding is set up
     */
    public CheckUserEquivCommand(String nodeName, boolean xwinCheck)
    {
        super(nodeName, null, null);
        String[] args = new String[2];
        args[0] = m_arg1;
        if (xwinCheck)
            args[1] = m_arg2;
        else
            args[1] = m_arg3;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckUserEquivCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckUserEquivCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckUserEquivCommand failed");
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
            result.addTraceInfo("User equivalence exists on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("CheckUserEquivCommand did not pass on node " + m_node);
        result.addErrorInfo("CheckUserEquivCommand failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }
}
