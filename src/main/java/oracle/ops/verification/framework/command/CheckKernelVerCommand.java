package oracle.ops.verification.framework.command;

/**
 * Reads the kernel version of a node for the check against the required version, which the task compares.
 */
public class CheckKernelVerCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkkernelver
    private static String m_arg1 = "-chkkernelver";
    private String m_krnVer;

    /**
     * Constructor to read the kernel version of the node.
     *
     * @param nodeName the node to read
     * @param krnVer the kernel version required
     */
    public CheckKernelVerCommand(String nodeName, String krnVer)
    {
        super(nodeName, null, null);
        m_krnVer = krnVer;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_krnVer;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeForValue(super::execute, "Kernel version");
    }
}
