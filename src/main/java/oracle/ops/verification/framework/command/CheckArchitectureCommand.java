package oracle.ops.verification.framework.command;

import java.util.List;


/**
 * Checks that the machine architecture of a node is one of the allowed values.
 */
public class CheckArchitectureCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkarchitecture
    private static String m_arg1 = "-chkarchitecture";
    private List<String> m_archVals;

    /**
     * Constructor to check the architecture of the node.
     *
     * @param nodeName the node to check
     * @param archVals the allowed architectures
     */
    public CheckArchitectureCommand(String nodeName, List<String> archVals)
    {
        super(nodeName, null, null);
        m_archVals = archVals;
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    public boolean execute()
    {
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifyArchitecture(reoutput, m_archVals, getResult()));
    }
}
