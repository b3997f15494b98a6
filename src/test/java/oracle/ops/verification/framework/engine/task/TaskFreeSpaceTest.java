package oracle.ops.verification.framework.engine.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.ops.verification.framework.command.LocalNodeWorkDir;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.param.ParamManager;

/**
 * The free space check of the locations that share a mount point on the local node, as the
 * prerequisite checks of "stage -pre crsinst" build it.
 */
public class TaskFreeSpaceTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    @Test
    public void locationsThatFitAloneButNotTogetherFailTheirMountPoint() throws Exception
    {
        String node = LocalNodeWorkDir.setUp();
        String[] args = { "stage", "-pre", "crsinst", "-n", node };
        ParamManager.getInstance(OperationMode.cli, args).validate(args);
        // as the stage does when no clusterware runs
        NodeManagerFactory.getInstance().getNodeManager(new String[] { node });
        File crsHome = m_tmp.newFolder("grid");
        File temp = m_tmp.newFolder("temp");
        // each location asks for 60% of the space that is free on their file system
        StorageSize each = new StorageSize(temp.getUsableSpace() * 0.6, StorageUnit.BYTE);

        TaskContainerFreeSpace container =
            new TaskContainerFreeSpace(new String[] { node });
        container.addPathDetails(crsHome.getPath(), each, each, false, SeverityType.CRITICAL);
        container.addPathDetails(temp.getPath(), each, each, false, SeverityType.CRITICAL);
        container.generateTaskFreeSpaceList();
        List<VerificationTask> tasks = container.getSubtasks();

        assertEquals(1, tasks.size());
        Task task = (Task) tasks.get(0);
        assertFalse(task.perform());
        assertFalse(task.getResultSet().allSuccess());
    }
}
