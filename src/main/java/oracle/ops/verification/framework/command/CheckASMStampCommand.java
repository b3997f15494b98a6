package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Looks on a node for the device that carries an ASM stamp, or, with discover, for every device that the discovery string matches. The result holds the device path(s).
 */
public class CheckASMStampCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkasmstamp
    private static String m_arg1 = "-chkasmstamp";
    private static String m_arg2 = "-discover";
    private String m_stamp;

    /**
     * Constructor to look for the device with the stamp on the node.
     *
     * @param nodeName the node to run on
     * @param stamp the stamp to look for
     */
    public CheckASMStampCommand(String nodeName, String stamp)
    {
        this(nodeName, stamp, false);
    }

    /**
     * Constructor to look for the devices with the stamp on the node.
     *
     * @param nodeName the node to run on
     * @param stamp the stamp, or the discovery string, to look for
     * @param discover true to list every device that the string matches
     */
    public CheckASMStampCommand(String nodeName, String stamp, boolean discover)
    {
        super(nodeName, null, null);
        m_stamp = stamp;
        String[] args = null;
        // -discover goes only after the stamp.
        if (discover)
            args = new String[3];
        else
            args = new String[2];
        args[0] = m_arg1;
        args[1] = m_stamp;
        if (discover)
            args[2] = m_arg2;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckASMStampCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckASMStampCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckASMStampCommand failed");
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
            result.addTraceInfo("Device with the ASM stamp was found on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("CheckASMStampCommand did not pass on node " + m_node);
        result.addErrorInfo("CheckASMStampCommand failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }
}
