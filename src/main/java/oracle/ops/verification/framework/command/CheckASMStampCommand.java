package oracle.ops.verification.framework.command;

/**
 * Looks on a node for the device that carries an ASM stamp, or, with discover, for every device that the discovery string matches. The result holds the device path(s).
 */
public class CheckASMStampCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkasmstamp
    private static String m_arg1 = "-chkasmstamp";
    private static String m_arg2 = "-discover";
    private String m_stamp;

    /**
     * Constructor to look for the device with the stamp on the node.
     *
     * @param nodeName the node to run on
     * @param stamp the stamp to look for
     */
    public CheckASMStampCommand(String nodeName, String stamp)
    {
        this(nodeName, stamp, false);
    }

    /**
     * Constructor to look for the devices with the stamp on the node.
     *
     * @param nodeName the node to run on
     * @param stamp the stamp, or the discovery string, to look for
     * @param discover true to list every device that the string matches
     */
    public CheckASMStampCommand(String nodeName, String stamp, boolean discover)
    {
        super(nodeName, null, null);
        m_stamp = stamp;
        String[] args = null;
        // -discover goes only after the stamp.
        if (discover)
            args = new String[3];
        else
            args = new String[2];
        args[0] = m_arg1;
        args[1] = m_stamp;
        if (discover)
            args[2] = m_arg2;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeCheck(super::execute, "Device with the ASM stamp was found");
    }
}
