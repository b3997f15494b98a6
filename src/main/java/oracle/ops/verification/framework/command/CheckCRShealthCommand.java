package oracle.ops.verification.framework.command;

/**
 * Checks the health of the clusterware daemons on a node.
 */
public class CheckCRShealthCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkcrshealth
    private static String m_arg1 = "-chkcrshealth";

    /**
     * Constructor to check the clusterware health on the node.
     *
     * @param nodeName the node to run on
     */
    public CheckCRShealthCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "Clusterware is healthy");
    }
}
