package oracle.cluster.verification.fixup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Pattern;

import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.engine.ClusterVerifier;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.engine.task.TaskGroupExistence;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.Test;

/**
 * The command line fixup (-fixup) without root automation (no -method): the failed group
 * existence check of the local node is not fixed; the manual instruction is printed, and after
 * the user presses Enter the fixup, which did not run, is reported as failed on the node. The
 * underline rules of the table of fixable checks stay on one line when a header label wraps.
 */
public class FixupCommandlineTest
{
  @Test
  public void withoutRootAutomationTheManualInstructionIsPrintedAndTheFixupFails() throws Exception
  {
    System.setProperty("CV_HOME", new File("").getAbsolutePath());
    File destLoc = Files.createTempDirectory("cvdest").toFile();
    destLoc.deleteOnExit();
    System.setProperty("CV_DESTLOC", destLoc.getPath());
    // as CluvfyDriver.main does below its platform check, and a component for its nodes
    VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
    String local = VerificationUtil.getLocalNode();
    String[] args = { "comp", "sys", "-n", local, "-p", "crs", "-fixup" };
    ParamManager pm = ParamManager.getInstance(OperationMode.cli, args);
    pm.validate(args);
    new ClusterVerifier();
    FixupUtility.setDefaultFixupRequirement(true);
    NodeManagerFactory.getInstance().getNodeManager(new String[] { local });
    assertTrue(VerificationUtil.verifyFrameworkSetup(new String[] { local }).allSuccess());

    PrintStream savedOut = System.out;
    InputStream savedIn = System.in;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true, "UTF-8"));
    System.setIn(new ByteArrayInputStream("\n".getBytes("UTF-8")));
    try
    {
      assertFalse(TaskGroupExistence.generate("cvufixupclgrp", new String[] { local }).perform());
      FixupCommandline.getInstance().performFixups(false);
    }
    finally
    {
      System.setOut(savedOut);
      System.setIn(savedIn);
    }
    String printed = out.toString("UTF-8");

    MessageBundle prvg = VerificationUtil.getMessageBundle("Prvg");
    String script = FixupUtility.getDriverScriptCompletePath();
    assertTrue(printed, printed.contains(prvg.getMessage("9006", false, new String[] { script, local })));
    assertTrue(printed, printed.contains(prvg.getMessage("9011", false, new String[] { local })));
    assertFalse(printed, Pattern.compile("(?m)^ +-").matcher(printed).find());
    assertFalse(new File(FixupUtility.getFixupOutputFileCompletePath(local)).exists());
  }
}
