package oracle.ops.verification.framework.command;

/**
 * Reads the kernel version of a node.
 */
public class GetKernelVerCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getkernelver
    private static String m_arg1 = "-getkernelver";

    /**
     * Constructor to read the kernel version on the node.
     *
     * @param nodeName the node to run on
     */
    public GetKernelVerCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeForValue(super::execute, "Kernel version");
    }
}
