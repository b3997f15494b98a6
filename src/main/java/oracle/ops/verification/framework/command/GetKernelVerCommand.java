package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the kernel version of a node.
 */
public class GetKernelVerCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getkernelver
    private static String m_arg1 = "-getkernelver";

    /**
     * Constructor to read the kernel version on the node.
     *
     * @param nodeName the node to run on
     */
    public GetKernelVerCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("GetKernelVerCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetKernelVerCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetKernelVerCommand failed");
            result.setStatus(2);
            return false;
        }

        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        // An empty CV_VAL means that the value could not be read on the node.
        if (!VerificationUtil.isStringGood(value))
        {
            String trcTxt = "GetKernelVerCommand: no value in the output from node " + m_node;
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetKernelVerCommand failed");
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
