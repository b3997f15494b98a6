package oracle.ops.verification.framework.command;

import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the time zone of a node, from the system or from the given configuration file.
 */
public class CheckSameTimeZoneCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chksametimezone
    private static String m_arg1 = "-chksametimezone";

    /**
     * Constructor to read the time zone of the node.
     *
     * @param nodeName the node to read
     */
    public CheckSameTimeZoneCommand(String nodeName)
    {
        this(nodeName, null);
    }

    /**
     * Constructor to read the time zone of the node from a configuration file.
     *
     * @param nodeName the node to read
     * @param cfgFilePath the file that sets the time zone on the node; null for the system setting
     */
    public CheckSameTimeZoneCommand(String nodeName, String cfgFilePath)
    {
        super(nodeName, null, null);
        String[] args = null;
        // The configuration file, when given, follows the flag.
        if (VerificationUtil.isStringGood(cfgFilePath))
        {
            args = new String[2];
            args[1] = cfgFilePath;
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
        return executeWithAnalyzer(super::execute, (analyzer, reoutput) ->
            analyzer.verifyTimeZone(reoutput, getResult()));
    }
}
