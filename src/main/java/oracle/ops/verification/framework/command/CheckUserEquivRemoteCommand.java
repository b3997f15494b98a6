package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks from a node that the user can reach the other nodes through the remote shell without a password. The result holds the nodes that could not be reached.
 */
public class CheckUserEquivRemoteCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkuserequivremote
    private static String m_arg1 = "-chkuserequivremote";
    private String m_nodeList;
    private String m_remoteShellCmd;

    /**
     * Constructor to check user equivalence from the node to the other nodes.
     *
     * @param nodeName the node to run on
     * @param nodeList the comma-separated list of nodes to reach
     * @param remoteShellCmd the remote shell command to use
     */
    public CheckUserEquivRemoteCommand(String nodeName, String nodeList, String remoteShellCmd)
    {
        super(nodeName, null, null);
        m_nodeList = nodeList;
        m_remoteShellCmd = remoteShellCmd;
        // Order matters for the remote utility: flag, node list, remote shell command.
        String[] args = new String[3];
        args[0] = m_arg1;
        args[1] = m_nodeList;
        args[2] = m_remoteShellCmd;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckUserEquivRemoteCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckUserEquivRemoteCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckUserEquivRemoteCommand failed");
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
            result.addTraceInfo("User equivalence exists with the other nodes on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("CheckUserEquivRemoteCommand did not pass on node " + m_node);
        result.addErrorInfo("CheckUserEquivRemoteCommand failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }
}
