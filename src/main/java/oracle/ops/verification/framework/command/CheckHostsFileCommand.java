package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks the hosts file of a node.
 */
public class CheckHostsFileCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkhostsfile
    private static String m_arg1 = "-chkhostsfile";

    /**
     * Constructor to check the hosts file on the node.
     *
     * @param nodeName the node to run on
     */
    public CheckHostsFileCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckHostsFileCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckHostsFileCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckHostsFileCommand failed");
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
            result.addTraceInfo("Hosts file check passed on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("CheckHostsFileCommand did not pass on node " + m_node);
        result.addErrorInfo("CheckHostsFileCommand failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }
}
