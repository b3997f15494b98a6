/*
 * Runs ClusterVerification.setupSSHUserEquivalence end to end from one instance built before any
 * test and shared by all of them, and checks the FixupResultSet it returns: the overall status,
 * which nodes failed, and the PRVG message that each node's errors start with. The errors helper
 * joins a result's error messages one per line, so that assertions can match a prefix or a phrase.
 * workDirsLeft lists the SSH setup work directories under the CVU destination, so each test can
 * check that a run leaves none behind.
 */
package oracle.cluster.verification.fixup.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.FixupOverallStatus;
import oracle.cluster.verification.FixupResult;
import oracle.cluster.verification.FixupResultSet;
import oracle.cluster.verification.FixupStatus;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SSH user equivalence setup as an installer asks for it through ClusterVerification. Any node
 * other than this machine cannot be reached, and this distribution's work directory step wants
 * the Windows helper (exectask.exe), which a Linux machine does not have: the setup stops at
 * the work directory on every node, each with its reason, and nothing reaches the user's keys.
 */
public class SetupSSHUserEquivalenceTest
{
  /**
   * Created once in the class setup and used by every test, so no test may replace it.
   */
  private static ClusterVerification s_cv;
  private static String s_localNode;
  private static String s_user;

  @BeforeClass
  public static void getInstanceAsAnInstallerDoes() throws Exception
  {
    // The basedir system property is the CV home; without it the current directory is used.
    String home = new File(System.getProperty("basedir", ".")).getAbsolutePath();
    // A fresh temporary directory serves as the work directory of the instance, and the JVM is
    // asked to delete it on exit.
    File workDir = Files.createTempDirectory("cvussh").toFile();
    workDir.deleteOnExit();
    s_cv = ClusterVerification.getInstance(workDir.getPath(), home);
    s_localNode = VerificationUtil.getLocalNode();
    // The setup is asked for the user running the tests, so the user name itself is never the
    // reason a node fails.
    s_user = System.getProperty("user.name");
  }

  /**
   * Joins the message of each error of the result, each followed by a newline, so startsWith
   * checks the first error and contains searches all of them.
   */
  private static String errors(FixupResult result)
  {
    StringBuilder text = new StringBuilder();
    for (VerificationError e : result.getErrors())
    {
      text.append(e.getErrorMessage()).append('\n');
    }
    return text.toString();
  }

  /** The SSH setup work directories that are left in the CVU destination. */
  private static List<String> workDirsLeft()
  {
    // Only names that start with CVU_ and end with _SSH_SETUP count; other entries of the
    // destination are ignored.
    String[] left = new File(VerificationUtil.getDestLoc())
        .list((dir, name) -> name.startsWith("CVU_") && name.endsWith("_SSH_SETUP"));
    return Arrays.asList(left);
  }

  @Test
  public void eachNodeFailsWithItsReasonAndTheWorkDirectoryIsRemoved() throws Exception
  {
    // The local name is passed in upper case, while the checks below look it up as getLocalNode
    // returns it, so the result is expected under the node's own name whatever the case given.
    FixupResultSet rs = s_cv.setupSSHUserEquivalence(
        new String[] { s_localNode.toUpperCase(), "othernode" }, s_user, "secret");

    assertEquals(FixupOverallStatus.FAILED, rs.getFixupOverallStatus());
    assertTrue(rs.getSuccessfulNodes().isEmpty());
    // Exactly two failed nodes for two names passed, so the local node is not listed twice under
    // both spellings.
    assertEquals(2, rs.getFailedNodes().size());
    assertTrue(rs.getFailedNodes().containsAll(Arrays.asList(s_localNode, "othernode")));

    FixupResult other = rs.getResult("othernode");
    assertEquals(FixupStatus.FAILED, other.getStatus());
    // An unreachable node fails with PRVG-9086, while the local node, which is reached, fails
    // later with PRVG-9085 at its work directory.
    assertTrue(errors(other), errors(other).startsWith("PRVG-9086 "));
    assertTrue(errors(other), errors(other).contains("\"othernode\" is not reachable"));

    FixupResult local = rs.getResult(s_localNode);
    assertEquals(FixupStatus.FAILED, local.getStatus());
    assertTrue(errors(local), errors(local).startsWith("PRVG-9085 "));
    assertTrue(errors(local), errors(local).contains("exectask.exe"));

    // The clean-up step removes the work directory again on the local node.
    assertEquals(Arrays.asList(), workDirsLeft());
  }

  @Test
  public void nodesWithAndWithoutEquivalenceAllTakePart() throws Exception
  {
    // keptnode is given in the first array and newnode in the second; both must still be attempted
    // and both fail as unreachable.
    FixupResultSet rs = s_cv.setupSSHUserEquivalence(new String[] { "keptnode" },
        new String[] { "newnode" }, s_user, "secret", 5, true);

    assertEquals(FixupOverallStatus.FAILED, rs.getFixupOverallStatus());
    assertTrue(rs.getFailedNodes().containsAll(Arrays.asList("keptnode", "newnode")));
    for (String node : new String[] { "keptnode", "newnode" })
    {
      String text = errors(rs.getResult(node));
      assertTrue(text, text.contains("\"" + node + "\" is not reachable"));
    }
    assertEquals(Arrays.asList(), workDirsLeft());
  }

  @Test
  public void invalidArgumentsAreRefusedBeforeAnythingRuns()
  {
    // Taken before the calls, so the final check holds whatever earlier tests left in the
    // destination.
    List<String> before = workDirsLeft();
    final String[] nodes = { s_localNode };
    // Row i holds the message prefix and a phrase that the exception of call i must show, naming
    // the argument that was refused.
    String[][] messages = {
      { "PRVG-11300 ", "node list" },
      { "PRVG-11321 ", "node list" },
      { "PRVG-11300 ", "user name" },
      { "PRVG-11300 ", "password" },
      { "PRVG-11300 ", "node list" },
      { "PRVG-11300 ", "user name" },
    };
    // In order: an empty node list, a list with a blank name, an empty user, a null password, the
    // overload with a null second argument, and the sudo variant with a null user.
    List<org.junit.function.ThrowingRunnable> calls = Arrays.asList(
        () -> s_cv.setupSSHUserEquivalence(new String[0], s_user, "secret"),
        () -> s_cv.setupSSHUserEquivalence(new String[] { s_localNode, " " }, s_user, "secret"),
        () -> s_cv.setupSSHUserEquivalence(nodes, "", "secret"),
        () -> s_cv.setupSSHUserEquivalence(nodes, s_user, null),
        () -> s_cv.setupSSHUserEquivalence(nodes, null, s_user, "secret"),
        () -> s_cv.setupSSHUserEquivalenceUsingSudo(nodes, null, "secret", null, s_user, 0));
    for (int i = 0; i < calls.size(); i++)
    {
      // assertThrows returns the exception, so its message can be checked after the call fails.
      VerificationException e = assertThrows(VerificationException.class, calls.get(i));
      assertTrue(i + ": " + e.getMessage(), e.getMessage().startsWith(messages[i][0]));
      assertTrue(i + ": " + e.getMessage(), e.getMessage().contains(messages[i][1]));
    }
    assertEquals(before, workDirsLeft());
  }
}
