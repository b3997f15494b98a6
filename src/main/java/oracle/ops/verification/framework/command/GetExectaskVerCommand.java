package oracle.ops.verification.framework.command;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the version of the node-side helper in the CVU directory of a node.
 */
public class GetExectaskVerCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getexectaskver
    private static String m_arg1 = "-getexectaskver";

    /**
     * Constructor to read the helper version on the node.
     *
     * @param nodeName the node to read
     */
    public GetExectaskVerCommand(String nodeName)
    {
        super(nodeName, new String[] { m_arg1 }, null);
    }

    /**
     * Constructor to read the helper version on the node, copying the helper files there first
     * when isCopy is set.
     *
     * @param nodeName the node to read
     * @param isCopy true to copy the helper files from this home to the node before the run
     */
    public GetExectaskVerCommand(String nodeName, boolean isCopy)
    {
        super(VerificationUtil.getDestLoc() + VerificationUtil.getCVUSubDir() + File.separator
              + VerificationUtil.getCmd4RemExec(),
              new String[] { m_arg1 }, null, nodeName,
              isCopy ? VerificationUtil.getCmdFiles4RemExec() : null,
              VerificationUtil.getSrcLoc(), VerificationUtil.getDestLoc());
    }

    public boolean execute()
    {
        Trace.out("GetExectaskVerCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetExectaskVerCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetExectaskVerCommand failed");
            result.setStatus(2);
            return false;
        }

        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        // An empty CV_VAL means that the value could not be read on the node.
        if (!VerificationUtil.isStringGood(value))
        {
            String trcTxt = "GetExectaskVerCommand: no value in the output from node " + m_node;
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetExectaskVerCommand failed");
            String error = VerificationUtil.fetchError(reoutput);
            if (VerificationUtil.isStringGood(error))
            {
                result.addErrorDescription(new ErrorDescription(error));
            }
            result.setStatus(2);
            return false;
        }

        value = value.trim();
        Trace.out("Helper version on node " + m_node + " is " + value);
        result.addResultInfo(value);
        result.setStatus(1);
        return true;
    }
}
