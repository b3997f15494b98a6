/*
 * Drives the fixup flow the way an installer does. A group existence check fails on the local node
 * for a made-up group, getFixupTaskList returns its task, and setupFixups writes the fixup data
 * and instructions files. The shared instance is created once with default fixup generation on,
 * and setUpGroupFixup repeats the check-and-setup sequence with a fresh group name on each call.
 * Tests then read the written XML back with FixupXmlParser, confirm that automated execution is
 * refused, and feed hand-written node output to executeFixupsManual.
 */
package oracle.cluster.verification.fixup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.FixupManualInstruction;
import oracle.cluster.verification.FixupResultSet;
import oracle.cluster.verification.FixupStatus;
import oracle.cluster.verification.InvalidFixupNodeException;
import oracle.cluster.verification.VerificationTask;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The fixup flow as an installer drives it through ClusterVerification: a group existence check
 * run for real on the local node for a group that does not exist records fixup data, setupFixups
 * writes the fixup data file under the fixup directory, and the node output is read back from it.
 * The failed node's result tells that a fixup is available. Root automation is not configured
 * here.
 */
public class FixupApiTest
{
  private static ClusterVerification s_cv;
  private static String s_localNode;

  @BeforeClass
  public static void getInstanceAsAnInstallerDoes() throws Exception
  {
    String home = new File(System.getProperty("basedir", ".")).getAbsolutePath();
    // CV_HOME is set before getInstance, so the instance starts with the checkout as its home.
    System.setProperty("CV_HOME", home);
    File workDir = Files.createTempDirectory("cvfixup").toFile();
    // deleteOnExit removes the directory only if it is empty when the JVM exits.
    workDir.deleteOnExit();
    s_cv = ClusterVerification.getInstance(workDir.getPath(), home);
    // Turns fixup generation on; setUpGroupFixup relies on this when it asserts isFixupAvailable
    // for the failed node.
    s_cv.setDefaultFixupRequirement(true);
    s_localNode = VerificationUtil.getLocalNode();
  }

  /**
   * Checks a group that does not exist and sets up the fixups of the failed check.
   */
  private Task setUpGroupFixup(String group) throws Exception
  {
    // The check fails because the group does not exist, and the node's result must report that a
    // fixup is available.
    ResultSet rs = (ResultSet) s_cv.checkGroupExistence(new String[] { s_localNode }, group);
    assertFalse(rs.allSuccess());
    assertTrue(rs.getNodeResult(s_localNode).isFixupAvailable());
    List<VerificationTask> tasks = s_cv.getFixupTaskList();
    // One failed check on one node must yield exactly one fixup task.
    assertEquals(1, tasks.size());
    s_cv.setupFixups(tasks);
    return (Task) tasks.get(0);
  }

  @Test
  public void fixupDataOfAFailedGroupCheckComesBackThroughTheParser() throws Exception
  {
    Task task = setUpGroupFixup("cvufixupgrpa");
    FixupData data = task.getFixupData();
    // The fixup data carries the group name and a GID made only of digits.
    assertEquals("cvufixupgrpa", data.getFixupInstructions().get("GROUP"));
    assertTrue(data.getFixupInstructions().get("GID").matches("[0-9]+"));

    String path = FixupUtility.getFixupDataFileCompletePath();
    // The data file lies under the fixup data location.
    assertTrue(path.startsWith(FixupUtility.getFixupDataFileLocation()));
    FixupXmlParser parser = new FixupXmlParser(path);
    List<String> taskIDs = parser.getTaskIDList();
    assertEquals(1, taskIDs.size());
    assertEquals(task.getDefaultTaskID(), taskIDs.get(0));
    // The task's single FIXUP_DATA element holds the NODE_LIST, DATA_LIST and OVERALL_STATUS
    // children read below.
    List<Element> fixupData = parser.getFixupDataElementListForTask(parser.getTaskElement(taskIDs.get(0)));
    assertEquals(1, fixupData.size());

    List<String> nodes = new ArrayList<String>();
    NodeList nodeElems = parser.getFirstChildNodeByTagName(fixupData.get(0), "NODE_LIST")
        .getElementsByTagName("NODE");
    for (int i = 0; i < nodeElems.getLength(); i++)
      nodes.add(((Element) nodeElems.item(i)).getAttribute("NAME"));
    // The NODE NAME attributes, in document order, must equal the fixable node list in memory.
    assertEquals(data.getFixableNodes(), nodes);

    Map<String, String> instructions = new HashMap<String, String>();
    NodeList dataElems = parser.getFirstChildNodeByTagName(fixupData.get(0), "DATA_LIST")
        .getElementsByTagName("DATA");
    for (int i = 0; i < dataElems.getLength(); i++)
    {
      Element e = (Element) dataElems.item(i);
      // Each DATA element maps NAME to VAL, and the resulting map must equal the in-memory
      // instructions.
      instructions.put(e.getAttribute("NAME"), e.getAttribute("VAL"));
    }
    assertEquals(data.getFixupInstructions(), instructions);
    // Before any run, the stored status is UNKNOWN.
    assertEquals(FixupStatus.UNKNOWN.toString(),
        parser.getFirstChildNodeByTagName(fixupData.get(0), "OVERALL_STATUS").getTextContent());

    // the instructions file of the nodes names the data file
    String conf = new String(Files.readAllBytes(new File(FixupUtility.getFixupInstructionsFilePath()).toPath()),
        StandardCharsets.UTF_8);
    // The nodes reach the data file through a FIXUP_DATA_FILE= line holding its full path.
    assertTrue(conf, conf.contains("FIXUP_DATA_FILE=" + path));
  }

  @Test
  public void withoutRootAutomationTheFixupIsNotRunAndTheManualInstructionIsGiven() throws Exception
  {
    Task task = setUpGroupFixup("cvufixupgrpb");

    FixupManualInstruction manual = s_cv.getManualFixupInstruction();
    // The manual instruction is the full path of the driver script ending in runfixup.sh, for the
    // same nodes as the fixup data.
    assertEquals(FixupUtility.getDriverScriptCompletePath(), manual.getFixupInstruction());
    assertTrue(manual.getFixupInstruction().endsWith("runfixup.sh"));
    assertEquals(task.getFixupData().getFixableNodes(), manual.getParticipatingNodes());

    try
    {
      s_cv.executeFixupsAutomated();
      fail("the fixup ran without root automation");
    }
    catch (RootAutomationException e)
    {
      // The message is compared with Prvg message 9018 from the bundle, not with fixed text.
      assertEquals(VerificationUtil.getMessageBundle("Prvg").getMessage("9018", false), e.getMessage());
    }
    // A refused run leaves the task unprocessed and creates no node output file.
    assertFalse(task.isFixupProcessed());
    assertFalse(new File(FixupUtility.getFixupOutputFileCompletePath(s_localNode)).exists());
  }

  @Test
  public void nodeOutputIsReadBackAndAnUnreadableOneFailsTheNode() throws Exception
  {
    Task task = setUpGroupFixup("cvufixupgrpc");
    String taskID = task.getDefaultTaskID();
    // Path from which a node's fixup output is read; the test writes this file itself instead of
    // running the fixup.
    File output = new File(FixupUtility.getFixupOutputFileCompletePath(s_localNode));

    // the output that the fixup writes on the node: the status of the node in each task instance
    writeOutput(output, "<CVU_FIXUP_ROOT><TASK_LIST><TASK ID=\"" + taskID + "\"><FIXUP_DATA_LIST>"
        + "<FIXUP_DATA><OUTPUT_LIST><OUTPUT><STATUS>FAILED</STATUS><NATIVE_ERRORS>"
        + "<ERROR>groupadd failed</ERROR></NATIVE_ERRORS></OUTPUT></OUTPUT_LIST></FIXUP_DATA>"
        + "</FIXUP_DATA_LIST></TASK></TASK_LIST></CVU_FIXUP_ROOT>");
    // executeFixupsManual reads the node output and fills the task's FixupResultSet, so the FAILED
    // status and the error text come from the XML above.
    s_cv.executeFixupsManual();
    FixupResultSet results = task.getFixupResultSet();
    assertEquals(FixupStatus.FAILED, results.getResult(s_localNode).getStatus());
    assertTrue(results.getResult(s_localNode).getErrors().get(0).getErrorMessage().contains("groupadd failed"));
    try
    {
      // Asking for a node outside the fixup throws InvalidFixupNodeException instead of returning
      // a result.
      results.getResult("nodeoutsidethefixup");
      fail("a result for a node outside the fixup");
    }
    catch (InvalidFixupNodeException e)
    {
      // expected
    }

    // a malformed output is refused, and the node fails instead of staying unknown
    task = setUpGroupFixup("cvufixupgrpd");
    // An unclosed document that overwrites the earlier output.
    writeOutput(output, "<CVU_FIXUP_ROOT><TASK_LIST>");
    try
    {
      // Parsing that file directly throws FixupXMLException.
      new FixupXmlParser(output.getPath());
      fail("a malformed fixup file was read");
    }
    catch (FixupXMLException e)
    {
      // expected
    }
    // The manual run still completes: the node gets FAILED with one error instead of staying
    // UNKNOWN.
    s_cv.executeFixupsManual();
    results = task.getFixupResultSet();
    assertEquals(FixupStatus.FAILED, results.getResult(s_localNode).getStatus());
    assertEquals(1, results.getResult(s_localNode).getErrors().size());
    assertEquals(1, results.getFailedNodes().size());
  }

  /**
   * Files.write with no options creates the file or truncates an existing one before writing the
   * UTF-8 bytes.
   */
  private static void writeOutput(File output, String xml) throws Exception
  {
    Files.write(output.toPath(), xml.getBytes(StandardCharsets.UTF_8));
  }
}
