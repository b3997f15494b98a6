package oracle.cluster.verification.fixup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.FixupStatus;
import oracle.cluster.verification.VerificationTask;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.After;
import org.junit.Test;

/**
 * A generated fixup run for real: the group existence check of the local node fails for a group
 * that the test names, executeFixupsAutomated runs the node-side fixup driver as root, and the
 * output that the driver writes is read back into the result of the task. Needs root.
 */
public class FixupDriverTest
{
  private static final String GROUP = "cvufixupdrvgrp";

  @After
  public void removeGroup() throws Exception
  {
    new ProcessBuilder("groupdel", GROUP).start().waitFor();
  }

  @Test
  public void theDriverCreatesTheMissingGroupAndTheFixupIsReportedSuccessful() throws Exception
  {
    assumeTrue("root".equals(System.getProperty("user.name")));
    removeGroup();
    String home = new File(System.getProperty("basedir", ".")).getAbsolutePath();
    System.setProperty("CV_HOME", home);
    File workDir = Files.createTempDirectory("cvfixupdrv").toFile();
    ClusterVerification cv = ClusterVerification.getInstance(workDir.getPath(), home);
    cv.setDefaultFixupRequirement(true);
    String node = VerificationUtil.getLocalNode();

    assertFalse(((ResultSet) cv.checkGroupExistence(new String[] { node }, GROUP)).allSuccess());
    List<VerificationTask> tasks = cv.getFixupTaskList();
    cv.setupFixups(tasks);
    cv.setRootExecutionInfo(ConfigurationSetup.ConfigMethod.ROOT, new UserInfo("root", ""));
    cv.executeFixupsAutomated();

    assertEquals(FixupStatus.SUCCESSFUL, ((Task) tasks.get(0)).getFixupResultSet().getResult(node).getStatus());
    assertTrue(((ResultSet) cv.checkGroupExistence(new String[] { node }, GROUP)).allSuccess());
  }
}
