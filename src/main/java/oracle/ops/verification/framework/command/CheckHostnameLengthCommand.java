package oracle.ops.verification.framework.command;

/**
 * Checks that the host name of a node is not longer than the allowed length; the result holds the host name.
 */
public class CheckHostnameLengthCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkhostnamelength
    private static String m_arg1 = "-chkhostnamelength";

    /**
     * Constructor to check the host name length on the node.
     *
     * @param nodeName the node to run on
     */
    public CheckHostnameLengthCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "Host name length check passed");
    }
}
