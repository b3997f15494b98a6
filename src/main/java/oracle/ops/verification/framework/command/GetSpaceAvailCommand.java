package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the file system usage line of a location on a node, as the disk-free report prints it.
 * The result holds the whole output, then the lines of the report.
 */
public class GetSpaceAvailCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getspaceavail
    private static String m_arg1 = "-getspaceavail";
    private String m_location;

    /**
     * Constructor to read the usage of the file system of the location on the node.
     *
     * @param nodeName the node to read
     * @param location the path
     */
    public GetSpaceAvailCommand(String nodeName, String location)
    {
        super(nodeName, null, null);
        m_location = location;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_location;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("GetSpaceAvailCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetSpaceAvailCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetSpaceAvailCommand failed");
            result.setStatus(2);
            return false;
        }

        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        if (value == null)
        {
            value = "";
        }
        result.addResultInfo(reoutput);
        result.addResultInfo(VerificationUtil.getTokensAsArray(value.trim(), LSEP));
        result.setStatus(1);
        return true;
    }
}
