package oracle.ops.verification.framework.command;

import java.io.File;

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
        return executeForValue(super::execute, "Helper version");
    }
}
