package oracle.ops.verification.framework.command;

import oracle.ops.verification.framework.engine.Result;

/**
 * Reads on a node the user and group IDs of the root user, the way the 'id' command prints
 * them, or the way 'groups' prints them when asked. The result holds the whole output, which
 * the task parses.
 */
public class CheckRootGidConsistencyCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkrootgidconsistency
    private static String m_arg1 = "-chkrootgidconsistency";
    private static String m_arg2 = "-usegroups";

    /**
     * Constructor to read the IDs of root on the node.
     *
     * @param nodeName the node to read
     */
    public CheckRootGidConsistencyCommand(String nodeName)
    {
        super(nodeName, null, null);
        setUseGroupsCmd(false);
    }

    /**
     * Selects the 'groups' form of the output instead of the 'id' form.
     *
     * @param useGroups true for the 'groups' form
     */
    public void setUseGroupsCmd(boolean useGroups)
    {
        String[] args = null;
        // -usegroups goes only after the flag.
        if (useGroups)
        {
            args = new String[2];
            args[1] = m_arg2;
        }
        else
        {
            args = new String[1];
        }
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        String reoutput = executeForOutput(super::execute);
        if (reoutput == null)
        {
            return false;
        }
        Result result = this.getResult();

        // The whole tagged output goes to the result; the caller takes CV_VAL from it.
        result.addResultInfo(reoutput);
        result.setStatus(1);
        return true;
    }
}
