package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the size in bytes of a directory tree on a node.
 */
public class GetDirSizeCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getdirsize
    private static String m_arg1 = "-getdirsize";
    private String m_path;

    /**
     * Constructor to read the size of the directory on the node.
     *
     * @param nodeName the node to read
     * @param path the directory
     */
    public GetDirSizeCommand(String nodeName, String path)
    {
        super(nodeName, null, null);
        m_path = path;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_path;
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

        // The first line of CV_VAL is the size in bytes.
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        String size = null;
        if (VerificationUtil.isStringGood(value))
        {
            size = value.trim().split("\n")[0].trim();
        }
        try
        {
            Double.parseDouble(size);
        }
        catch (RuntimeException e)
        {
            // A missing or non-numeric size is an error, not a size.
            addCommandFailure(reoutput,
                              "Invalid directory size (" + size + ") for " + m_path + " on node " + m_node, 2);
            return false;
        }

        Trace.out("Size of " + m_path + " on node " + m_node + " is " + size + " bytes");
        result.addResultInfo(size);
        result.setHasResultValues(true);
        result.setActualValue(size);
        result.setStatus(1);
        return true;
    }
}
