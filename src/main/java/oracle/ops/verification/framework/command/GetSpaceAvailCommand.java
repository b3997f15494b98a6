package oracle.ops.verification.framework.command;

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
        String reoutput = executeForOutput(super::execute);
        if (reoutput == null)
        {
            return false;
        }
        Result result = this.getResult();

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
