package oracle.ops.verification.framework.command;

/**
 * Reads the number of processors of a node.
 */
public class GetNumProcessorCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getnumprocessor
    private static String m_arg1 = "-getnumprocessor";

    /**
     * Constructor to read the number of processors on the node.
     *
     * @param nodeName the node to run on
     */
    public GetNumProcessorCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeForValue(super::execute, "Number of processors");
    }
}
