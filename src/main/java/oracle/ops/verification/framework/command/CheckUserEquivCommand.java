package oracle.ops.verification.framework.command;

/**
 * Checks that the current user can run commands on a node without a password.
 */
public class CheckUserEquivCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkuserequiv
    private static String m_arg1 = "-chkuserequiv";
    private static String m_arg2 = "-xwincheck";
    private static String m_arg3 = "-noxwincheck";

    /**
     * Constructor to check user equivalence with the node. Whether X-Windows forwarding is
     * checked too is left to the configuration on the node.
     *
     * @param nodeName the node to check
     */
    public CheckUserEquivCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    /**
     * Constructor to check user equivalence with the node, overriding the configuration on
     * whether X-Windows forwarding is checked.
     *
     * @param nodeName the node to check
     * @param xwinCheck true to check also that no X-Windows forwarding is set up
     */
    public CheckUserEquivCommand(String nodeName, boolean xwinCheck)
    {
        super(nodeName, null, null);
        String[] args = new String[2];
        args[0] = m_arg1;
        if (xwinCheck)
            args[1] = m_arg2;
        else
            args[1] = m_arg3;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "User equivalence exists");
    }
}
