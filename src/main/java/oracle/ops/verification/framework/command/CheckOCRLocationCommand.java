package oracle.ops.verification.framework.command;

/**
 * Checks the OCR location configured on a node; the result holds the location.
 */
public class CheckOCRLocationCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkocrlocation
    private static String m_arg1 = "-chkocrlocation";

    /**
     * Constructor to check the OCR location on the node.
     *
     * @param nodeName the node to run on
     */
    public CheckOCRLocationCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "OCR location check passed");
    }
}
