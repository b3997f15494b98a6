package oracle.ops.verification.framework.command;

import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a user exists on a node. When it does, the result holds the user name, the user ID
 * and, when known, the name and the ID of the primary group.
 */
public class CheckUserCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkuser
    private static String m_arg1 = "-chkuser";
    private String m_userName;

    /**
     * Constructor to check the user on the node.
     *
     * @param nodeName the node to check
     * @param userName the name of the user
     */
    public CheckUserCommand(String nodeName, String userName)
    {
        super(nodeName, null, null);
        m_userName = userName;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_userName;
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

        // CV_VAL holds <USER>, <UID> and, when the primary group is known, <GROUP> and <GID>.
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        String uid = fetchTextByTags(value, "UID");
        if (!VerificationUtil.fetchVerificationStatus(reoutput) || !VerificationUtil.isStringGood(uid))
        {
            addCommandFailure(reoutput,
                              "User " + m_userName + " does not exist on node " + m_node, 3);
            return true;
        }

        String user = fetchTextByTags(value, "USER");
        result.addResultInfo(VerificationUtil.isStringGood(user) ? user.trim() : m_userName);
        result.addResultInfo(uid.trim());
        String group = fetchTextByTags(value, "GROUP");
        String gid = fetchTextByTags(value, "GID");
        if (VerificationUtil.isStringGood(group) && VerificationUtil.isStringGood(gid))
        {
            result.addResultInfo(group.trim());
            result.addResultInfo(gid.trim());
        }
        result.addTraceInfo("User " + m_userName + " exists on node " + m_node + " with UID " + uid.trim());
        result.setStatus(1);
        return true;
    }
}
