package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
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
        String reoutput = executeForOutput(super::execute);
        if (reoutput == null)
        {
            return false;
        }
        Result result = this.getResult();

        // CV_VAL holds true or false.
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        if (!VerificationUtil.isStringGood(value))
        {
            addCommandFailure(reoutput,
                              "No local-only setting in the output from node " + m_node, 2);
            return false;
        }

        Boolean isLocalOnly = Boolean.valueOf(value.trim());
        Trace.out("Local only configuration on node " + m_node + " is " + isLocalOnly);
        result.addResultInfo(isLocalOnly);
        result.setStatus(1);
        return true;
    }
}
