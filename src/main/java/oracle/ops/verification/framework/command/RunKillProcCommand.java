package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Kills a process on a node.
 */
public class RunKillProcCommand extends VerificationCommand
{
    // Arguments for the command-line utility -killproc
    private static String m_arg1 = "-killproc";
    private String m_pid;

    /**
     * Constructor to kill the process on the node.
     *
     * @param nodeName the node to run on
     * @param pid the ID of the process
     */
    public RunKillProcCommand(String nodeName, String pid)
    {
        super(nodeName, null, null);
        m_pid = pid;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_pid;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("RunKillProcCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for RunKillProcCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("RunKillProcCommand failed");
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
            result.addTraceInfo("Process was killed on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("RunKillProcCommand did not pass on node " + m_node);
        result.addErrorInfo("RunKillProcCommand failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }
}
