/*
 * Runs ClusterVerification's installer-facing checks for real on the local machine and compares
 * what they report with facts read from the kernel and file system. The class setup creates one
 * shared instance over a fresh work directory under target, derives the short lowercase host name
 * and reads MemTotal. Most tests then call that instance with the stored node name, sometimes next
 * to the unreachable name "othernode". Expected values come from /proc/meminfo,
 * /proc/sys/kernel/hostname, /etc/group and File.getUsableSpace, so the class needs a host that
 * has those files.
 */
package oracle.cluster.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The physical memory prerequisite check through the installer API, run for real on the local
 * node: ClusterVerification copies the node-side helper to its work directory, runs it on this
 * machine and hands back its result, which is checked against /proc/meminfo.
 */
public class ClusterVerificationPhysicalMemoryTest
{
  /** The kilobyte figure that the API prints in parentheses, e.g. "23.5GB (2.4682124E7KB)". */
  private static final Pattern KB_VALUE = Pattern.compile("\\(([0-9.E]+)KB\\)");

  /**
   * Created once in the class setup and reused by every test, so each check runs against the same
   * work directory.
   */
  private static ClusterVerification s_cv;
  /**
   * Short host name in lowercase, the form in which the API reports nodes; for example "Node1.lab"
   * becomes "node1".
   */
  private static String s_localNode;
  /**
   * Total RAM in kilobytes from the MemTotal line. The tests compare the API's KB figures with it
   * exactly.
   */
  private static long s_memTotalKB;

  @BeforeClass
  public static void getInstanceAsAnInstallerDoes() throws Exception
  {
    // No cluster stack here, so the installer names the work directory and the framework home
    // (the checkout is the CV home). A new work directory makes the API copy the helper itself.
    File home = new File(System.getProperty("basedir", ".")).getAbsoluteFile();
    // createTempDirectory needs the parent to exist, hence mkdirs. Its false result when target
    // already exists is ignored.
    File target = new File(home, "target");
    target.mkdirs();
    // A uniquely named directory for each run, so no earlier run's files are found there.
    String workDir = Files.createTempDirectory(target.toPath(), "cvuapi").toString();
    s_cv = ClusterVerification.getInstance(workDir, home.getPath());

    // The kernel's hostname file ends with a newline, which trim removes before the dot split.
    String host = new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname")),
        StandardCharsets.UTF_8).trim();
    // Keeps only the text before the first dot and lowercases it, so it can be compared with node
    // names the API returns.
    s_localNode = (host.indexOf('.') >= 0 ? host.substring(0, host.indexOf('.')) : host)
        .toLowerCase();

    // Only the MemTotal line matters. If it were absent the field would stay 0 and the assertion
    // below stops the whole class.
    for (String line : Files.readAllLines(Paths.get("/proc/meminfo"), StandardCharsets.UTF_8))
    {
      // Removing every non-digit turns "MemTotal:   16318228 kB" into 16318228.
      if (line.startsWith("MemTotal:"))
        s_memTotalKB = Long.parseLong(line.replaceAll("[^0-9]", ""));
    }
    assertTrue("MemTotal in /proc/meminfo", s_memTotalKB > 0);
  }

  /**
   * Finds the first "(…KB)" group in an API value string and parses it as a double, so
   * "(1.6318228E7KB)" gives 16318228.0. The test fails if no such group exists.
   */
  private static double kb(String value)
  {
    Matcher m = KB_VALUE.matcher(value);
    assertTrue("no KB figure in '" + value + "'", m.find());
    return Double.parseDouble(m.group(1));
  }

  /**
   * A 1 GB requirement passes on the local node, which assumes the host has at least that much
   * RAM. The result carries both figures in KB.
   */
  @Test
  public void localNodeHasOneGigabyteAndReportsMemTotal() throws Exception
  {
    // The overload without a node list checks the local node, as the getNode assertion confirms.
    VerificationResult r = s_cv.checkPhysicalMemory(1, StorageUnit.GBYTE);

    assertEquals(NodeResultStatus.SUCCESSFUL, r.getNodeResultStatus());
    assertEquals(s_localNode, r.getNode());
    assertTrue(r.getErrors().isEmpty());
    assertTrue(r.hasResultValues());
    // Delta 0.0 means the expected figure must be exactly 1024 × 1024 = 1048576 KB, so GB converts
    // to KB by powers of 1024.
    assertEquals(1024.0 * 1024.0, kb(r.getExpectedValue()), 0.0);
    assertEquals((double) s_memTotalKB, kb(r.getActualValue()), 0.0);
  }

  /**
   * Boundary of the comparison: a requirement of exactly MemTotal passes, and one KB more fails.
   */
  @Test
  public void exactlyMemTotalIsEnoughAndOneKilobyteMoreFails() throws Exception
  {
    // def_relax_factor_percent is 0 in admin.xml, so the comparison is exact.
    assertEquals(NodeResultStatus.SUCCESSFUL,
        s_cv.checkPhysicalMemory(s_memTotalKB, StorageUnit.KBYTE).getNodeResultStatus());

    // One KB over what the host has, the smallest request that can fail under an exact comparison.
    VerificationResult r = s_cv.checkPhysicalMemory(s_memTotalKB + 1, StorageUnit.KBYTE);

    assertEquals(NodeResultStatus.VERIFICATION_FAILED, r.getNodeResultStatus());
    assertEquals((double) s_memTotalKB, kb(r.getActualValue()), 0.0);
    // Exactly one error is recorded. The trailing space in "PRVF-7530 " keeps a longer code from
    // matching the prefix.
    assertEquals(1, r.getErrors().size());
    assertTrue(r.getErrors().get(0).getErrorMessage(),
        r.getErrors().get(0).getErrorMessage().startsWith("PRVF-7530 "));
  }

  /**
   * Node names are matched in lowercase, and an unreachable node fails the operation without
   * hiding the local node's success.
   */
  @Test
  public void nodeListIsLowercasedAndAnotherNodeIsNotReached() throws Exception
  {
    // The local name is passed upper-cased, so the lowercase lookups below pass only if the API
    // lowercases node names.
    VerificationResultSet rs = s_cv.checkPhysicalMemory(
        new String[] { s_localNode.toUpperCase(), "othernode" }, 1, StorageUnit.GBYTE);

    // One unreachable node makes the overall status OPERATION_FAILED, the same status that node
    // gets on its own, not VERIFICATION_FAILED.
    assertEquals(OverallStatus.OPERATION_FAILED, rs.getOverallStatus());
    assertEquals(Collections.singletonList(s_localNode), rs.getSuccessfulNodes());
    assertEquals(Collections.singletonList("othernode"), rs.getFailedNodes());
    // The result is looked up by the lowercase name and still carries the measured MemTotal.
    assertEquals((double) s_memTotalKB, kb(rs.getNodeResult(s_localNode).getActualValue()), 0.0);
    assertEquals(NodeResultStatus.OPERATION_FAILED,
        rs.getNodeResult("othernode").getNodeResultStatus());
  }

  /**
   * Argument checks throw VerificationException instead of returning a result.
   */
  @Test
  public void invalidArgumentsAreRefusedBeforeAnythingRuns()
  {
    // Three bad lists: an empty one, null, and a valid name next to a blank one.
    String[][] badLists = { {}, null, { s_localNode, " " } };
    for (final String[] nodes : badLists)
    {
      VerificationException e = assertThrows(VerificationException.class,
          () -> s_cv.checkPhysicalMemory(nodes, 1, StorageUnit.GBYTE));
      // An empty or null list must give a message starting "PRVG-11300 ", and a non-empty list
      // with a blank entry "PRVG-11321 ". For example, {} has length 0, so the ternary expects
      // PRVG-11300.
      assertTrue(Arrays.toString(nodes) + ": " + e.getMessage(),
          e.getMessage().startsWith(nodes != null && nodes.length > 0 ? "PRVG-11321 " : "PRVG-11300 "));
    }
    // A negative size and a null unit are refused too; only the exception type is checked for
    // these.
    assertThrows(VerificationException.class,
        () -> s_cv.checkPhysicalMemory(-1, StorageUnit.GBYTE));
    assertThrows(VerificationException.class, () -> s_cv.checkPhysicalMemory(1, null));
  }

  @Test
  public void spaceOnTmpAndOutputOfACommandOfAHomeAreReadBack() throws Exception
  {
    SpaceResultSet space = s_cv.getAvailableSpace(new String[] { s_localNode }, "/tmp", false);

    assertEquals(OverallStatus.SUCCESSFUL, space.getOverallStatus());
    List<AvailableSpaceInfo> infos = space.getSpaceInfoList();
    assertEquals(1, infos.size());
    assertEquals(s_localNode, infos.get(0).getNode());
    assertEquals("/tmp", infos.get(0).getLocation());
    // Converts the reported amount to bytes by multiplying it by its unit's conversion factor, for
    // comparison with getUsableSpace.
    long bytes = infos.get(0).getAvailableSpace() * infos.get(0).getUnit().getConversionFactor();
    // Allows up to 1024³ bytes of difference between the node's figure and getUsableSpace, which
    // is read later.
    assertEquals((double) new File("/tmp").getUsableSpace(), (double) bytes, 1024.0 * 1024 * 1024);

    // The command is <home>/bin/<name>: a home of the installer's own with one script.
    File home = Files.createTempDirectory(
        Paths.get(System.getProperty("basedir", "."), "target"), "cvuhome").toFile();
    // Files.write does not create directories, so bin is made first.
    File script = new File(new File(home, "bin"), "greet");
    script.getParentFile().mkdirs();
    // The script prints its two arguments in reverse, so the arguments "b", "a" yield "hello a b",
    // which shows the order was kept.
    Files.write(script.toPath(), "#!/bin/sh\necho \"hello $2 $1\"\n".getBytes(StandardCharsets.UTF_8));
    // Without the execute bit the node could not run the script.
    script.setExecutable(true);

    // The node name is upper-cased again, while the output is fetched below by the lowercase name;
    // 60 is the timeout argument.
    CommandExecResultSet cmd = s_cv.executeCommand(new String[] { s_localNode.toUpperCase() },
        home.getPath(), new CommandExecID("greet"), new String[] { "b", "a" }, 60);

    assertEquals(OverallStatus.SUCCESSFUL, cmd.getOverallStatus());
    String output = cmd.getCommandOutput(s_localNode);
    // The node output holds both the script's stdout and a result field. fetchVerificationValue
    // extracts "hello a b" and fetchVerificationResult extracts "0".
    assertEquals("hello a b", VerificationUtil.fetchVerificationValue(output));
    assertEquals("0", VerificationUtil.fetchVerificationResult(output));
  }
  /**
   * root passes for the group "root". A group root is not in fails with PRVF-7566, and so does a
   * group that does not exist.
   */
  @Test
  public void groupMembershipIsReadFromTheNodeAndAFailureSaysWhy() throws Exception
  {
    String[] nodes = { s_localNode };
    assertEquals(OverallStatus.SUCCESSFUL,
        s_cv.checkGroupMembership(nodes, "root", "root", true).getOverallStatus());

    // a group that root is neither in nor has as its primary group
    String group = null;
    // Takes the first /etc/group entry whose GID is not 0 and whose member list lacks root.
    for (String line : Files.readAllLines(Paths.get("/etc/group"), StandardCharsets.UTF_8))
    {
      // A limit of -1 keeps trailing empty fields, so "grp:x:100:" still gives four fields with
      // f[3] empty.
      String[] f = line.split(":", -1);
      if (group == null && f.length > 3 && !f[2].equals("0")
          && !Arrays.asList(f[3].split(",")).contains("root"))
        group = f[0];
    }
    VerificationResult r = s_cv.checkGroupMembership(nodes, "root", group, false)
        .getNodeResult(s_localNode);
    assertEquals(NodeResultStatus.VERIFICATION_FAILED, r.getNodeResultStatus());
    assertEquals(1, r.getErrors().size());
    assertTrue(r.getErrors().get(0).getErrorMessage(),
        r.getErrors().get(0).getErrorMessage().startsWith("PRVF-7566 "));

    // a group that does not exist: the user is still found, so it is the membership that fails
    r = s_cv.checkGroupMembership(nodes, "root", "cvunosuchgroup", true).getNodeResult(s_localNode);
    assertEquals(NodeResultStatus.VERIFICATION_FAILED, r.getNodeResultStatus());
    // The number of errors is not fixed here; only the last one must carry PRVF-7566.
    String last = r.getErrors().get(r.getErrors().size() - 1).getErrorMessage();
    assertTrue(last, last.startsWith("PRVF-7566 "));
  }

  /**
   * getDirSize on a missing path is an operation failure, and the node's one error message names
   * the path.
   */
  @Test
  public void sizeOfAMissingDirectoryFailsWithTheNodesReason() throws Exception
  {
    VerificationResult r = s_cv.getDirSize(new String[] { s_localNode }, "/nonexistent/cvudir")
        .getNodeResult(s_localNode);

    assertEquals(NodeResultStatus.OPERATION_FAILED, r.getNodeResultStatus());
    assertEquals(1, r.getErrors().size());
    assertTrue(r.getErrors().get(0).getErrorMessage(),
        r.getErrors().get(0).getErrorMessage().contains("/nonexistent/cvudir"));
  }

  @Test
  public void softwareHomeNotMadeYetIsCheckedOnItsExistingParent() throws Exception
  {
    // Builds an absolute path under target/cvunohome/grid that the test never creates.
    String home = Paths.get(System.getProperty("basedir", "."), "target", "cvunohome", "grid")
        .toAbsolutePath().toString();
    VerificationResultSet rs = s_cv.checkSharedStorageAccessibility(
        new String[] { s_localNode }, home, OracleFileType.RAC_SOFTWARE);

    assertEquals(OverallStatus.SUCCESSFUL, rs.getOverallStatus());
    assertEquals(Collections.singletonList(s_localNode), rs.getSuccessfulNodes());
  }

  /**
   * Asks for a soft file-descriptor limit of Long.MAX_VALUE / 2 = 4611686018427387903 on the local
   * node and on an unreachable one.
   */
  @Test
  public void aShellLimitCheckHandsBackTheLimitAndOneSummaryOfItsNodes() throws Exception
  {
    VerificationResultSet rs = s_cv.checkShellLimit(new String[] { s_localNode, "othernode" },
        ShellType.BASH, ShellResourceType.MAX_FILEDESC, ShellLimitType.SOFT, Long.MAX_VALUE / 2);

    VerificationResult r = rs.getNodeResult(s_localNode);
    assertEquals(NodeResultStatus.VERIFICATION_FAILED, r.getNodeResultStatus());
    assertTrue(r.hasResultValues());
    // The expected value is the requirement with the prefix ">= ".
    assertEquals(">= " + Long.MAX_VALUE / 2, r.getExpectedValue());
    // The actual value is the node's limit: either digits or the word "unlimited".
    assertTrue(r.getActualValue(), r.getActualValue().matches("[0-9]+|unlimited"));
    // read twice, the summary names every failed node once
    rs.getFailureSummary();
    // The earlier call must not add to the summary: it still holds a single entry.
    assertEquals(1, rs.getFailureSummary().size());
    // That entry ends with all failed nodes joined by strArr2List, so both nodes share one summary
    // line.
    assertTrue(rs.getFailureSummary().get(0), rs.getFailureSummary().get(0)
        .endsWith(VerificationUtil.strArr2List(rs.getFailedNodes().toArray(new String[0]))));
    // Both nodes fail: the local one on its value, and othernode because it is not reached.
    assertEquals(2, rs.getFailedNodes().size());
  }

  @Test
  public void prerequisitesAreSupportedWithoutAFileOfTheInstaller() throws Exception
  {
    // Expected to be true even with no installer file in the checkout.
    assertTrue(s_cv.isPreReqSupported());
  }

  /**
   * An empty directory given as a home is checked against database-home files, so the check fails
   * and lists the files it expected.
   */
  @Test
  public void aHomeWithoutAComponentListIsCheckedAsADatabaseHome() throws Exception
  {
    File home = Files.createTempDirectory(
        Paths.get(System.getProperty("basedir", "."), "target"), "cvuswhome").toFile();
    CollectionResultSet<?> rs = s_cv.checkSoftwareHome(new String[] { s_localNode }, home.getPath(), false);

    assertEquals(OverallStatus.VERIFICATION_FAILED, rs.getOverallStatus());
    // bin/extjob is a file of the database component only
    boolean extjob = false;
    // The local node's collected value is a list of VerificationFileInfo. The loop ORs together
    // whether any entry is <home>/bin/extjob.
    for (Object f : (List<?>) rs.getNodeCollectionResults().get(s_localNode).getCollectedValue())
      extjob |= ((VerificationFileInfo) f).getFileName().equals(home.getPath() + "/bin/extjob");
    assertTrue(extjob);
  }

  @Test
  public void userEquivalenceOfThisNodeAlonePutsBackTheRemoteShell() throws Exception
  {
    // The ssh check sets ssh as the remote shell of the process; with this node alone the
    // cluster-wide check is skipped, and the checks after it get the shell of before (none).
    System.clearProperty("oracle.srvm.remoteshell");
    // Because of the clearProperty call above, "none before" is certain, so assertNull shows the
    // property was put back rather than left set.
    VerificationResultSet rs = s_cv.checkUserEquivalenceCluster(new String[] { s_localNode },
        EnumSet.of(UserEquivCheckType.CV_EQUIV_SSH));

    assertEquals(OverallStatus.SUCCESSFUL, rs.getOverallStatus());
    assertNull(System.getProperty("oracle.srvm.remoteshell"));
  }
}
