/*
 * Runs the command classes against the local node: each command runs the node-side helper from the
 * node's work directory, and its Result carries status 1 on success and 2 on failure, the parsed
 * values in the result info set, and the helper's error records. Tests share the node name from
 * LocalNodeWorkDir.environment and mostly call LocalNodeWorkDir.setUp before building a command.
 * Some tests change the destination or the RDBMS version, which the subdirectory path depends on,
 * and each restores the old value in a finally block so later tests see the usual work directory.
 */
package oracle.ops.verification.framework.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.storage.USMDevInfo;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.GenericUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The command classes on the local node, through the program's own path: the setup of the node's
 * work directory copies the helper files that admin.xml lists (rem_cmd_files) from the CV home to
 * CV_DESTLOC + the CVU subdirectory, and each command runs the helper from there and parses what
 * it prints.
 */
public class ExectaskLocalNodeTest
{
  /**
   * The local node's name, set once before any test and passed to every command.
   */
  private static String s_node;

  @BeforeClass
  public static void setUpEnvironment() throws Exception
  {
    s_node = LocalNodeWorkDir.environment();
  }

  private static String firstLine(String path) throws Exception
  {
    // read as a stream: files under /proc report a size that is not their length
    BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path),
                                                                 StandardCharsets.UTF_8));
    try
    {
      return in.readLine().trim();
    }
    finally
    {
      in.close();
    }
  }

  @Test
  public void setupCopiesTheHelperAndKernelParameterIsReadFromIt() throws Exception
  {
    // The value the helper reports is compared with the kernel's own file, so the test is skipped
    // where that file cannot be read.
    File shmmni = new File("/proc/sys/kernel/shmmni");
    assumeTrue("no /proc/sys/kernel/shmmni on this machine", shmmni.canRead());

    ResultSet setup = new ResultSet();
    List<String> succ = new ArrayList<String>();
    List<String> fail = new ArrayList<String>();
    // Fills setup with errors and succ and fail with node names; with one node, success means that
    // node lands in succ.
    boolean setUp = VerificationUtil.checkDestLoc(new String[] { s_node }, setup, succ, fail, false);
    assertTrue("work directory setup failed: " + setup.getAllErrorsStr(), setUp);
    assertEquals(1, succ.size());
    // every file that admin.xml lists is in the node's work directory, the helper runnable
    for (String file : VerificationUtil.getCmdFiles4RemExec())
    {
      // Each listed path is looked for by its file name alone inside the CVU subdirectory, where
      // the setup copies it.
      File copy = new File(VerificationUtil.getCVUSubDirPath(), new File(file).getName());
      assertTrue(copy + " was not copied", copy.canExecute());
    }

    GetKernelParamCommand cmd = new GetKernelParamCommand(s_node, "shmmni");
    assertTrue(cmd.execute());
    Result result = cmd.getResult();
    // Status 1 is success; the value is the last element of the result info set.
    assertEquals(1, result.getStatus());
    // The helper's value must equal the first line of the /proc file, trimmed on both sides.
    assertEquals(firstLine(shmmni.getPath()), result.getResultInfoSet().lastElement());
  }

  @Test
  public void currentTimeOfTheNodeIsThisMachinesClock() throws Exception
  {
    LocalNodeWorkDir.setUp();
    // The node's clock is read between two readings of this JVM's clock, bounding when the helper
    // ran.
    long before = System.currentTimeMillis();
    GetCurrentTimeCommand cmd = new GetCurrentTimeCommand(s_node);
    assertTrue(cmd.execute());
    long after = System.currentTimeMillis();
    assertEquals(1, cmd.getResult().getStatus());
    // The first element holds the node's time as a Long in milliseconds.
    long nodeTime = (Long) cmd.getResult().getResultInfoSet().firstElement();
    // whole seconds, less the time the call took
    assertTrue("node time " + nodeTime + " before " + before,
               nodeTime >= before - (after - before) - 1000);
    assertTrue("node time " + nodeTime + " after " + after, nodeTime <= after);
  }

  @Test
  public void failedOperationOfTheHelperGivesStatus2AndItsReason() throws Exception
  {
    LocalNodeWorkDir.setUp();
    String param = "no_such_kernel_parameter";
    // The test needs a parameter with no /proc file, so it is skipped on a machine that has one of
    // this name.
    assumeTrue(!new File("/proc/sys/kernel/" + param).exists());
    GetKernelParamCommand cmd = new GetKernelParamCommand(s_node, param);
    assertFalse(cmd.execute());
    // A helper that runs but reports a failed operation gives status 2 and no values.
    assertEquals(2, cmd.getResult().getStatus());
    assertTrue(cmd.getResult().getResultInfoSet().isEmpty());
    // the helper's error record reaches the messages the tasks report
    String details = cmd.fetchExecutionDetailsMessage();
    assertTrue(details, details.contains("PRVG-2045"));
    assertTrue(details, details.contains(param + " does not exist"));
    assertTrue(cmd.getError(), cmd.getError().contains(param + " does not exist"));
  }

  @Test
  public void limitOfAUserThatDoesNotExistIsAnErrorNotAValue() throws Exception
  {
    LocalNodeWorkDir.setUp();
    // A limit asked for a user that is not on the node must fail with the helper's reason, not
    // yield a number.
    GetRLimitCommand cmd = new GetRLimitCommand(s_node, "no_such_user_cvu", "soft", "nofile");
    assertFalse(cmd.execute());
    assertEquals(2, cmd.getResult().getStatus());
    assertTrue(cmd.getResult().getResultInfoSet().isEmpty());
    assertTrue(cmd.getError(), cmd.getError().contains("user no_such_user_cvu does not exist"));
  }

  @Test
  public void helperMissingFromTheWorkDirectoryGivesStatus2WithTheShellsReason() throws Exception
  {
    LocalNodeWorkDir.setUp();
    // The command is built while the destination points at an empty directory and run after it is
    // restored, so it must keep the path in force when it was made and find no helper there.
    File empty = Files.createTempDirectory("cvdestempty").toFile();
    GetKernelParamCommand cmd;
    try
    {
      VerificationUtil.setDestLoc(empty.getPath());
      cmd = new GetKernelParamCommand(s_node, "shmmni");
    }
    finally
    {
      VerificationUtil.setDestLoc(LocalNodeWorkDir.destLoc().getPath());
    }
    assertFalse(cmd.execute());
    assertEquals(2, cmd.getResult().getStatus());
    String errors = cmd.getResult().getErrorInfoString();
    // Shells word a missing program differently, so either phrase is accepted.
    assertTrue(errors, errors.contains("not found") || errors.contains("No such file"));
    LocalNodeWorkDir.delete(empty);
  }

  @Test
  public void outputWithoutTheRunResultTagIsAFailure() throws Exception
  {
    LocalNodeWorkDir.environment();
    // a program that prints no tags where the helper should be: its output carries no <CV_ERES>
    VerificationCommand cmd =
      new VerificationCommand("uname", new String[] { "-s" }, null, s_node, null, null, null);
    assertFalse(cmd.execute());
    assertEquals(2, cmd.getResult().getStatus());
    // fetchExecResult is true only when CV_ERES is present and holds 0: no CV_ERES or an empty one
    // both count as failure, whatever CV_VAL says.
    assertFalse(VerificationUtil.fetchExecResult(cmd.getExectaskOutput()));
    assertFalse(VerificationUtil.fetchExecResult("<CV_VAL>4096</CV_VAL><CV_VRES>0</CV_VRES>"));
    assertFalse(VerificationUtil.fetchExecResult("<CV_VAL>4096</CV_VAL><CV_ERES></CV_ERES>"));
    assertTrue(VerificationUtil.fetchExecResult("<CV_VAL>4096</CV_VAL><CV_ERES>0</CV_ERES>"));
  }

  /**
   * The test fails if it takes longer than 20 seconds.
   */
  @Test(timeout = 20000)
  public void errorDetailsWithALineBreakBeforeTheirFirstTagAreRead() throws Exception
  {
    LocalNodeWorkDir.environment();
    VerificationCommand cmd =
      new VerificationCommand(s_node, new String[] { "-getkernelparam", "shmmni" }, null);
    // A line break follows the ENTITY tag, ahead of the first ERR_CMD, and the parser must still
    // find the command.
    String output = "<ERR_DESC><ENTITY>SIGNATURE</ENTITY>\n"
                    + "<ERR_CMD><CMD>/bin/ls /dev/loop0</CMD><OUT>NULL</OUT><STAT>2</STAT></ERR_CMD>\n"
                    + "</ERR_DESC>";
    // Error details come back keyed by the ENTITY text, one string per ERR_CMD.
    List<String> errors = cmd.fetchExecutionErrorDetails(output).get("SIGNATURE");
    assertEquals(1, errors.size());
    assertTrue(errors.get(0), errors.get(0).contains("/bin/ls /dev/loop0"));
  }

  @Test
  public void copyAndRunUseTheSubdirectoryOfTheVersionInForceWhenTheCommandIsMade()
    throws Exception
  {
    LocalNodeWorkDir.setUp();
    // The subdirectory is named after the RDBMS version, which the execution environment sets
    // after the command classes may have been loaded: the copy step and the run must both use
    // the name in force when the command is made.
    String version = VerificationUtil.getRDBMSVersion();
    assertTrue(new GetExectaskVerCommand(s_node).execute());
    try
    {
      // The version is part of the subdirectory name, here CVU_18.0.0.0.0_, so the command made
      // after this call must copy the helper to and run it from that new directory.
      VerificationUtil.setRDBMSVersion("18.0.0.0.0");
      GetExectaskVerCommand cmd = new GetExectaskVerCommand(s_node, true);
      assertTrue(cmd.getResult().getErrorInfoString(), cmd.execute());
      assertTrue(VerificationUtil.getCVUSubDirPath().contains("CVU_18.0.0.0.0_"));
      assertTrue(new File(VerificationUtil.getCVUSubDirPath(),
                          VerificationUtil.getCmd4RemExec()).canExecute());
    }
    finally
    {
      VerificationUtil.setRDBMSVersion(version);
    }
  }

  @Test
  public void udevRulesOfADeviceAreLinesOfTheRulesFilesThatNameIt() throws Exception
  {
    LocalNodeWorkDir.setUp();
    String device = "loop0";
    VerificationCommand cmd =
      new VerificationCommand(s_node, new String[] { "-getudevinfo", device }, null);
    cmd.execute();
    // Status 1 means the helper could read the udev rules; otherwise the test is skipped.
    assumeTrue("no udev rules directory here: " + cmd.getError(), cmd.getResult().getStatus() == 1);
    assertEquals(0, cmd.getVfyCode());
    Vector<String> entries = GenericUtil.getAllStrByTags(cmd.getOutput(), "USMDEV");
    // Skipped when no rule names the device, since there is nothing to compare.
    assumeTrue("no udev rule names " + device + " on this machine", !entries.isEmpty());
    for (String entry : entries)
    {
      USMDevInfo info = new USMDevInfo();
      assertTrue(entry, info.parse(entry));
      assertTrue(entry, info.match("/dev/" + device));
      // the entry is the numbered line of the rules file it names
      List<String> lines = Files.readAllLines(new File(VerificationUtil.fetchTextByTags(entry,
                                                                                         "FILE")).toPath(),
                                              StandardCharsets.UTF_8);
      // RULE is a 1-based line number of the named rules file: RULE 3 is compared with
      // lines.get(2), both trimmed.
      int rule = Integer.parseInt(VerificationUtil.fetchTextByTags(entry, "RULE"));
      assertEquals(lines.get(rule - 1).trim(), VerificationUtil.fetchTextByTags(entry, "DEVLINE").trim());
    }
  }
}
