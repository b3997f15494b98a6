package oracle.ops.verification.framework.command;

/**
 * Checks that no more than one user has the given user ID on a node; the result holds the users found.
 */
public class CheckMultUIDCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkmultuid
    private static String m_arg1 = "-chkmultuid";
    private String m_uid;

    /**
     * Constructor to check the users of the UID on the node.
     *
     * @param nodeName the node to run on
     * @param uid the user ID
     */
    public CheckMultUIDCommand(String nodeName, String uid)
    {
        super(nodeName, null, null);
        m_uid = uid;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_uid;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "Only one user has the UID");
    }
}
