package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Platform part of the group membership check: the commands that tell whether a user or a group
 * is defined locally on a node (in the local user or group file rather than in a name service).
 */
public class sTaskGroupMembership
{
    private static final String PASSWD_FILE = "/etc/passwd";
    private static final String GROUP_FILE = "/etc/group";

    /**
     * Creates the platform part.
     */
    public sTaskGroupMembership()
    {
    }

    /**
     * @param entityType "user" or "group"
     * @param name       name of the user or group
     * @return the command that exits with 0 when the entity is defined locally, or null if no
     *         command applies
     */
    public String getLocalCheckCommand(String entityType, String name)
    {
        if (!VerificationUtil.isStringGood(name) || !name.matches("[A-Za-z0-9._-]+"))
        {
            Trace.out("no local check for name '" + name + "'");
            return null;
        }
        String file;
        if ("user".equals(entityType))
        {
            file = PASSWD_FILE;
        }
        else if ("group".equals(entityType))
        {
            file = GROUP_FILE;
        }
        else
        {
            Trace.out("unknown entity type '" + entityType + "'");
            return null;
        }
        return "/bin/grep -q '^" + name + ":' " + file;
    }
}
