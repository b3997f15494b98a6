package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Finds on a node the longest part of a path that exists, and, when asked, that the user can write to.
 */
public class GetLongestValidPathCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getlongestvalidpath
    private static String m_arg1 = "-getlongestvalidpath";
    private static String m_arg2 = "-writable";
    private String m_location;

    /**
     * Constructor to find the longest valid part of the path on the node.
     *
     * @param nodeName the node to run on
     * @param location the path
     * @param isWritable true if the part found must be writable
     */
    public GetLongestValidPathCommand(String nodeName, String location, boolean isWritable)
    {
        super(nodeName, null, null);
        m_location = location;
        String[] args = null;
        // -writable goes only after the path.
        if (isWritable)
            args = new String[3];
        else
            args = new String[2];
        args[0] = m_arg1;
        args[1] = m_location;
        if (isWritable)
            args[2] = m_arg2;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("GetLongestValidPathCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetLongestValidPathCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetLongestValidPathCommand failed");
            result.setStatus(2);
            return false;
        }

        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        // An empty CV_VAL means that the value could not be read on the node.
        if (!VerificationUtil.isStringGood(value))
        {
            String trcTxt = "GetLongestValidPathCommand: no value in the output from node " + m_node;
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetLongestValidPathCommand failed");
            String error = VerificationUtil.fetchError(reoutput);
            if (VerificationUtil.isStringGood(error))
            {
                result.addErrorDescription(new ErrorDescription(error));
            }
            result.setStatus(2);
            return false;
        }

        value = value.trim();
        Trace.out("Longest valid path on node " + m_node + " is " + value);
        result.addResultInfo(value);
        result.setStatus(1);
        return true;
    }
}
