package oracle.ops.verification.framework.command;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a user is a member of a group on a node, as its primary group (mode 1) or as a
 * supplementary group (mode 3). Otherwise the result holds the user found, the group if the user
 * is a member, and the group again if it is the primary group, each empty when not so.
 * With getGroups set, the command lists the groups of the user instead: the result holds the
 * primary group and the array of all groups.
 */
public class CheckUsrInGrpCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkusringrp
    private static String m_arg1 = "-chkusringrp";
    private static String m_arg2 = "-getgroups";
    private static String m_arg3 = "-etcgroup";
    private String m_userName;
    private String m_groupName;
    private boolean m_getGroups;

    /**
     * Constructor to check the membership of the user in the group on the node.
     *
     * @param nodeName the node to check
     * @param userName the name of the user
     * @param groupName the name of the group
     * @param chkprim 1 to check the primary group, 3 to check the supplementary groups
     */
    public CheckUsrInGrpCommand(String nodeName, String userName, String groupName, int chkprim)
    {
        this(nodeName, userName, groupName, chkprim, false, false);
    }

    /**
     * Constructor to check the membership of the user in the group on the node.
     *
     * @param nodeName the node to check
     * @param userName the name of the user
     * @param groupName the name of the group
     * @param chkprim 1 to check the primary group, 3 to check the supplementary groups
     * @param useEtcGroup true to read the membership from the group file of the node
     */
    public CheckUsrInGrpCommand(String nodeName, String userName, String groupName, int chkprim,
                                boolean useEtcGroup)
    {
        this(nodeName, userName, groupName, chkprim, useEtcGroup, false);
    }

    /**
     * Constructor to check the membership of the user in the group on the node, or to list the
     * groups of the user.
     *
     * @param nodeName the node to check
     * @param userName the name of the user
     * @param groupName the name of the group
     * @param chkprim 1 to check the primary group, 3 to check the supplementary groups
     * @param useEtcGroup true to read the membership from the group file of the node
     * @param getGroups true to list the groups of the user instead of the check
     */
    public CheckUsrInGrpCommand(String nodeName, String userName, String groupName, int chkprim,
                                boolean useEtcGroup, boolean getGroups)
    {
        super(nodeName, null, null);
        m_userName = userName;
        m_groupName = groupName;
        m_getGroups = getGroups;
        List<String> args = new ArrayList<String>();
        // Order matters for the remote utility: flag, user, then group and mode for the check,
        // and -etcgroup last.
        if (getGroups)
        {
            args.add(m_arg2);
            args.add(m_userName);
        }
        else
        {
            args.add(m_arg1);
            args.add(m_userName);
            args.add(m_groupName);
            args.add(String.valueOf(chkprim));
        }
        if (useEtcGroup)
        {
            args.add(m_arg3);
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

        if (m_getGroups)
        {
            return parseGroups(reoutput, result);
        }

        // CV_VAL holds <USER>, <GROUP> and <PRIMARY>, each empty when it does not apply.
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        String user = fetchTextByTags(value, "USER");
        String group = fetchTextByTags(value, "GROUP");
        String primary = fetchTextByTags(value, "PRIMARY");
        result.addResultInfo(user == null ? "" : user.trim());
        result.addResultInfo(group == null ? "" : group.trim());
        result.addResultInfo(primary == null ? "" : primary.trim());
        if (VerificationUtil.fetchVerificationStatus(reoutput))
        {
            result.addTraceInfo("User " + m_userName + " is a member of group " + m_groupName + " on node " + m_node);
            result.setStatus(1);
            return true;
        }

        addCommandFailure(reoutput,
                          "User " + m_userName + " is not a member of group " + m_groupName + " on node " + m_node, 3);
        return true;
    }

    /**
     * Reads the groups of the user: the group list in CV_VAL, comma-separated, and the primary
     * group in the PRIMARY_GROUP tag.
     */
    private boolean parseGroups(String reoutput, Result result)
    {
        if (!VerificationUtil.fetchVerificationStatus(reoutput))
        {
            // A nonzero CV_VRES means that the user does not exist on the node.
            addCommandFailure(reoutput,
                              "User " + m_userName + " does not exist on node " + m_node, 3);
            return true;
        }

        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        List<String> groupList = analyzer.parseGetGroupsOutput(reoutput);
        String primary = fetchTextByTags(reoutput, "PRIMARY_GROUP");
        String[] groups = new String[groupList.size()];
        for (int i = 0; i < groups.length; i++)
        {
            groups[i] = groupList.get(i).trim();
        }
        result.addResultInfo(primary == null ? "" : primary.trim());
        result.addResultInfo(groups);
        result.addTraceInfo("Groups of user " + m_userName + " on node " + m_node + ": "
                            + VerificationUtil.strArr2List(groups));
        result.setStatus(1);
        return true;
    }
}
