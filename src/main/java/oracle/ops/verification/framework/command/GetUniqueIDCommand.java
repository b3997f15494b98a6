package oracle.ops.verification.framework.command;

/**
 * Lists on a node user or group IDs that no user or group has yet, starting from a given ID. The result holds the IDs, comma-separated.
 */
public class GetUniqueIDCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getuniqueid
    private static String m_arg1 = "-getuniqueid";
    private IDType m_type;

    /**
     * The kind of ID to look for.
     */
    public enum IDType
    {
        /** A user ID. */
        UID,
        /** A group ID. */
        GID
    }

    /**
     * Constructor to list free IDs on the node.
     *
     * @param nodeName the node to run on
     * @param idStartingFrom the ID from which the search starts
     * @param numOfIDS the number of IDs to list
     * @param type the kind of ID
     */
    public GetUniqueIDCommand(String nodeName, int idStartingFrom, int numOfIDS, IDType type)
    {
        super(nodeName, null, null);
        m_type = type;
        // Order matters for the remote utility: flag, ID kind, first ID, number of IDs.
        String[] args = new String[4];
        args[0] = m_arg1;
        args[1] = m_type.toString();
        args[2] = String.valueOf(idStartingFrom);
        args[3] = String.valueOf(numOfIDS);
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeForValue(super::execute, "Free IDs");
    }
}
