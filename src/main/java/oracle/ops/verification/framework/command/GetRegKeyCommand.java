package oracle.ops.verification.framework.command;

/**
 * Reads the data of a registry key on a node.
 */
public class GetRegKeyCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getregkey
    private static String m_arg1 = "-getregkey";
    private String m_key;

    /**
     * Constructor to read the registry key on the node.
     *
     * @param nodeName the node to run on
     * @param key the registry key
     */
    public GetRegKeyCommand(String nodeName, String key)
    {
        super(nodeName, null, null);
        m_key = key;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_key;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "Registry key was read");
    }
}
