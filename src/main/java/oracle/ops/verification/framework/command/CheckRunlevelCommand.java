package oracle.ops.verification.framework.command;

/**
 * Checks the run level of a node against the required one.
 */
public class CheckRunlevelCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkrunlevel
    private static String m_arg1 = "-chkrunlevel";
    private int m_runLvlReqd;

    /**
     * Constructor to check the run level of the node.
     *
     * @param nodeName the node to check
     * @param runLvlReqd the run level required
     */
    public CheckRunlevelCommand(String nodeName, int runLvlReqd)
    {
        super(nodeName, null, null);
        m_runLvlReqd = runLvlReqd;
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifyRunlevel(reoutput, m_runLvlReqd, getResult()));
    }
}
