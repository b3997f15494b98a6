package oracle.ops.verification.framework.command;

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
        return executeForValue(super::execute, "Longest valid path");
    }
}
