package oracle.ops.verification.framework.command;

import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a group exists on a node. When it does, the result holds the group name, the group
 * ID and, when the group is also defined locally with another ID, the local ID.
 */
public class CheckGroupCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkgroup
    private static String m_arg1 = "-chkgroup";
    private String m_groupName;

    /**
     * Constructor to check the group on the node.
     *
     * @param nodeName the node to check
     * @param groupName the name of the group
     */
    public CheckGroupCommand(String nodeName, String groupName)
    {
        super(nodeName, null, null);
        m_groupName = groupName;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_groupName;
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

        // CV_VAL holds <GROUP>, <GID> and, when the local definition differs, <LOCAL_GID>.
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        String gid = fetchTextByTags(value, "GID");
        if (!VerificationUtil.fetchVerificationStatus(reoutput) || !VerificationUtil.isStringGood(gid))
        {
            addCommandFailure(reoutput,
                              "Group " + m_groupName + " does not exist on node " + m_node, 3);
            return true;
        }

        String group = fetchTextByTags(value, "GROUP");
        result.addResultInfo(VerificationUtil.isStringGood(group) ? group.trim() : m_groupName);
        result.addResultInfo(gid.trim());
        String localGid = fetchTextByTags(value, "LOCAL_GID");
        if (VerificationUtil.isStringGood(localGid) && !localGid.trim().equals(gid.trim()))
        {
            result.addResultInfo(localGid.trim());
        }
        result.addTraceInfo("Group " + m_groupName + " exists on node " + m_node + " with GID " + gid.trim());
        result.setStatus(1);
        return true;
    }
}
