package oracle.ops.verification.framework.command;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs a command line through the shell of a node. The result holds the whole tagged output,
 * then the lines that the command printed; callers read the exit status from the output.
 */
public class RunGenericCommand extends VerificationCommand
{
    // Arguments for the command-line utility -rungencmd
    private static String m_arg1 = "-rungencmd";
    private static String m_arg2 = "-cv_oh";
    private String m_command;

    /**
     * Constructor to run the command on the node.
     *
     * @param nodeName the node to run on
     * @param command the command line
     */
    public RunGenericCommand(String nodeName, String command)
    {
        this(nodeName, command, (String)null, (String[])null, (String[])null);
    }

    /**
     * Constructor to run the command on the node with the given environment.
     *
     * @param nodeName the node to run on
     * @param command the command line
     * @param oracleHome the Oracle home that the command runs with, or null
     * @param env the environment settings, as name=value, or null
     */
    public RunGenericCommand(String nodeName, String command, String oracleHome, String[] env)
    {
        this(nodeName, command, oracleHome, (String[])null, env);
    }

    /**
     * Constructor to run the command with arguments on the node with the given environment.
     *
     * @param nodeName the node to run on
     * @param command the command line
     * @param oracleHome the Oracle home that the command runs with, or null
     * @param cmdArgs the arguments that follow the command line, or null
     * @param env the environment settings, as name=value, or null
     */
    public RunGenericCommand(String nodeName, String command, String oracleHome, String[] cmdArgs,
                             String[] env)
    {
        super(nodeName, null, env);
        m_command = command;
        // Order matters for the remote utility: flag, command line, its arguments, then the home.
        List<String> args = new ArrayList<String>();
        args.add(m_arg1);
        args.add(m_command);
        if (cmdArgs != null)
        {
            for (String arg : cmdArgs)
            {
                args.add(arg);
            }
        }
        if (VerificationUtil.isStringGood(oracleHome))
        {
            args.add(m_arg2);
            args.add(oracleHome);
        }
        super.setArgs(args.toArray(new String[0]));
    }

    public boolean execute()
    {
        String reoutput = executeForOutput(super::execute);
        if (reoutput == null)
        {
            return false;
        }
        Result result = this.getResult();

        // The command ran; its own exit status stays in the output for the caller.
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        if (value == null)
        {
            value = "";
        }
        Trace.out("Output of command (" + m_command + ") on node " + m_node + ": " + value);
        result.addResultInfo(reoutput);
        result.addResultInfo(VerificationUtil.getTokensAsArray(value.trim(), LSEP));
        result.setStatus(1);
        return true;
    }
}
