package oracle.cluster.verification.fixup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.FixupException;
import oracle.cluster.verification.FixupStatus;
import oracle.cluster.verification.VerificationTask;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A fixup step of CVUFixup that throws is done again when the caller retries it: the setup after
 * the fixup directory could not be created, and the automated fixup after root execution was
 * not configured. The group existence check of the local node fails for groups that the test
 * names.
 */
public class CVUFixupRetryTest
{
  private static final String RUN_GROUP = "cvufixupretrygrp";

  private static ClusterVerification s_cv;
  private static String s_node;

  @BeforeClass
  public static void getInstanceAsAnInstallerDoes() throws Exception
  {
    String home = new File(System.getProperty("basedir", ".")).getAbsolutePath();
    System.setProperty("CV_HOME", home);
    File workDir = Files.createTempDirectory("cvfixupretry").toFile();
    s_cv = ClusterVerification.getInstance(workDir.getPath(), home);
    s_cv.setDefaultFixupRequirement(true);
    s_node = VerificationUtil.getLocalNode();
  }

  @AfterClass
  public static void removeGroup() throws Exception
  {
    new ProcessBuilder("groupdel", RUN_GROUP).start().waitFor();
  }

  private static List<VerificationTask> failGroupCheck(String group) throws Exception
  {
    assertFalse(((ResultSet) s_cv.checkGroupExistence(new String[] { s_node }, group)).allSuccess());
    return s_cv.getFixupTaskList();
  }

  @Test
  public void aSetUpRetriedAfterTheFixupDirectoryCouldNotBeMadeWritesTheDataFile() throws Exception
  {
    List<VerificationTask> tasks = failGroupCheck("cvufixupretrysetup");
    CVUFixup.destroy();
    CVUFixup driver = CVUFixup.getInstance(tasks);

    // a file where the directory of the fixup directory belongs
    File cvuDir = new File(VerificationUtil.getCVUSubDirPath());
    File aside = new File(cvuDir.getPath() + ".aside");
    assertTrue(cvuDir.renameTo(aside));
    assertTrue(cvuDir.createNewFile());
    try
    {
      driver.setUp();
      fail("the fixup directory was made under a file");
    }
    catch (FixupException e)
    {
      // expected
    }
    finally
    {
      assertTrue(cvuDir.delete());
      assertTrue(aside.renameTo(cvuDir));
    }

    // the retried setup writes the data file that the wrap-up reads
    driver.setUp();
    driver.fixManually();
    assertEquals(FixupStatus.FAILED, ((Task) tasks.get(0)).getFixupResultSet().getResult(s_node).getStatus());
    CVUFixup.destroy();
  }

  @Test
  public void anAutomatedFixupRetriedOnceRootExecutionIsConfiguredRunsTheFixup() throws Exception
  {
    assumeTrue("root".equals(System.getProperty("user.name")));
    removeGroup();
    List<VerificationTask> tasks = failGroupCheck(RUN_GROUP);
    s_cv.setupFixups(tasks);
    try
    {
      s_cv.executeFixupsAutomated();
      fail("the fixup ran without root automation");
    }
    catch (RootAutomationException e)
    {
      // expected
    }

    s_cv.setRootExecutionInfo(ConfigurationSetup.ConfigMethod.ROOT, new UserInfo("root", ""));
    s_cv.executeFixupsAutomated();
    assertEquals(FixupStatus.SUCCESSFUL, ((Task) tasks.get(0)).getFixupResultSet().getResult(s_node).getStatus());
    assertTrue(((ResultSet) s_cv.checkGroupExistence(new String[] { s_node }, RUN_GROUP)).allSuccess());
  }
}
