/*
 * Builds two group membership checks for the same user and group through
 * TaskGroupMembership.generate, which files both into one shared container. It then finalizes the
 * container and checks the merged result: one check over the union of the two node lists, keeping
 * the severity that was set on the first check.
 */
package oracle.ops.verification.framework.engine.task;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationTask;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The group membership checks that the prerequisite checks add to the shared container, as the
 * container consolidates them when they are finalized (started as the API starts).
 */
public class TaskGroupMembershipTest
{
    @Test
    public void checksOfTheSameMembershipOnOtherNodesBecomeOneThatKeepsTheFatalSeverity()
        throws Exception
    {
        // CV_HOME comes from the basedir property when the build sets it, and from the working
        // directory otherwise.
        System.setProperty("CV_HOME", new File(System.getProperty("basedir", ".")).getAbsolutePath());
        ParamManager.getInstance(OperationMode.api, null);
        VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());

        // Only this first check is raised to FATAL; the second one keeps its default severity.
        TaskGroupMembership.generate("oracle", "racdba", false, new String[] { "node1" })
            .setSeverity(SeverityType.FATAL);
        TaskGroupMembership added =
            TaskGroupMembership.generate("oracle", "racdba", false, new String[] { "node1", "node2" });
        // The container is reached through the task that generate returned, and finalizeContainer
        // returns the consolidated Task.
        Task container = ((TaskGroupMembership) added.getContainerObject()).finalizeContainer();
        List<VerificationTask> checks = ((TaskGroupMembership) container).getSubtasks();

        assertEquals(1, checks.size());
        Task check = (Task) checks.get(0);
        assertEquals(new HashSet<String>(Arrays.asList("node1", "node2")),
            new HashSet<String>(Arrays.asList(check.getNodeList())));
        assertEquals(SeverityType.FATAL, check.getSeverity());
    }
}
