package oracle.ops.verification.framework.command;

/**
 * Reads the login shell of the current user on a node.
 */
public class GetLoginShellCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getloginshell
    private static String m_arg1 = "-getloginshell";

    /**
     * Constructor to read the login shell on the node.
     *
     * @param nodeName the node to run on
     */
    public GetLoginShellCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeForValue(super::execute, "Login shell");
    }
}
