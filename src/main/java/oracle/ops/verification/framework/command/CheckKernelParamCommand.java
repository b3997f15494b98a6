package oracle.ops.verification.framework.command;

import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that the current value of a kernel parameter on a node is at least the required value.
 * The result holds the current value.
 */
public class CheckKernelParamCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkkernelparam
    private static String m_arg1 = "-chkkernelparam";
    private String m_param;
    private long m_reqVal;

    /**
     * Constructor to check the kernel parameter on the node.
     *
     * @param nodeName the node to check
     * @param param the name of the kernel parameter
     * @param reqVal the value required
     */
    public CheckKernelParamCommand(String nodeName, String param, long reqVal)
    {
        super(nodeName, null, null);
        m_param = param;
        m_reqVal = reqVal;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_param;
        super.setArgs(args);
    }

    public boolean execute()
    {
        String reoutput = executeForOutput(super::execute);
        if (reoutput == null)
        {
            return false;
        }
        Result result = this.getResult();

        String value = VerificationUtil.fetchVerificationValue(reoutput);
        long curVal = 0L;
        try
        {
            // A parameter with several values, such as the semaphore settings, is compared by its
            // first value.
            value = value.trim();
            curVal = Long.parseLong(value.split("\\s+")[0]);
        }
        catch (RuntimeException e)
        {
            addCommandFailure(reoutput,
                              "Invalid value (" + value + ") for kernel param " + m_param + " on node " + m_node, 2);
            return false;
        }

        result.addResultInfo(value);
        result.addTraceInfo("The value for kernel param: " + m_param + " on node:" + m_node + " is " + value);
        if (curVal >= m_reqVal)
        {
            result.setStatus(1);
        }
        else
        {
            result.addErrorInfo("Kernel param " + m_param + " is below " + m_reqVal);
            result.setStatus(3);
        }
        return true;
    }
}
