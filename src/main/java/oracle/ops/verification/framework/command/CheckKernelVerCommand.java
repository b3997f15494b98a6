package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the kernel version of a node for the check against the required version, which the task compares.
 */
public class CheckKernelVerCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkkernelver
    private static String m_arg1 = "-chkkernelver";
    private String m_krnVer;

    /**
     * Constructor to read the kernel version of the node.
     *
     * @param nodeName the node to read
     * @param krnVer the kernel version required
     */
    public CheckKernelVerCommand(String nodeName, String krnVer)
    {
        super(nodeName, null, null);
        m_krnVer = krnVer;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_krnVer;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckKernelVerCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckKernelVerCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckKernelVerCommand failed");
            result.setStatus(2);
            return false;
        }

        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        // An empty CV_VAL means that the value could not be read on the node.
        if (!VerificationUtil.isStringGood(value))
        {
            String trcTxt = "CheckKernelVerCommand: no value in the output from node " + m_node;
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckKernelVerCommand failed");
            String error = VerificationUtil.fetchError(reoutput);
            if (VerificationUtil.isStringGood(error))
            {
                result.addErrorDescription(new ErrorDescription(error));
            }
            result.setStatus(2);
            return false;
        }

        value = value.trim();
        Trace.out("Kernel version on node " + m_node + " is " + value);
        result.addResultInfo(value);
        result.setStatus(1);
        return true;
    }
}
