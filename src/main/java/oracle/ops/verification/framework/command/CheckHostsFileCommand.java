package oracle.ops.verification.framework.command;

/**
 * Checks the hosts file of a node.
 */
public class CheckHostsFileCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkhostsfile
    private static String m_arg1 = "-chkhostsfile";

    /**
     * Constructor to check the hosts file on the node.
     *
     * @param nodeName the node to run on
     */
    public CheckHostsFileCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "Hosts file check passed");
    }
}
