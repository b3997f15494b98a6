package oracle.ops.verification.framework.command;

/**
 * Checks from a node that the user can reach the other nodes through the remote shell without a password. The result holds the nodes that could not be reached.
 */
public class CheckUserEquivRemoteCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkuserequivremote
    private static String m_arg1 = "-chkuserequivremote";
    private String m_nodeList;
    private String m_remoteShellCmd;

    /**
     * Constructor to check user equivalence from the node to the other nodes.
     *
     * @param nodeName the node to run on
     * @param nodeList the comma-separated list of nodes to reach
     * @param remoteShellCmd the remote shell command to use
     */
    public CheckUserEquivRemoteCommand(String nodeName, String nodeList, String remoteShellCmd)
    {
        super(nodeName, null, null);
        m_nodeList = nodeList;
        m_remoteShellCmd = remoteShellCmd;
        // Order matters for the remote utility: flag, node list, remote shell command.
        String[] args = new String[3];
        args[0] = m_arg1;
        args[1] = m_nodeList;
        args[2] = m_remoteShellCmd;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "User equivalence exists with the other nodes");
    }
}
