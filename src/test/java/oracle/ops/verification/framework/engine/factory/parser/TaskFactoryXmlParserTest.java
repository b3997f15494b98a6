/*
 * Reads taskdefinition.xml and taskplacement.xml once per class through TaskFactoryXmlParser,
 * after an API-style start with a one-node list of the local node. The tests compare what getTasks
 * and parsePlacementTask build for release 19.0 and distribution OL8 with what the raw elements
 * name. placedTasks finds a target's TASK elements, definitions maps each TASK_DEFINITION by ID,
 * and javaClassOf reads the class from its JAVA element. Other tests cross-check every target and
 * task ID, and write malformed files into target to see getRootElement refuse them with
 * XmlParserException.
 */
package oracle.ops.verification.framework.engine.factory.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The task lists of cv/cvdata/taskdefinition.xml and taskplacement.xml, read through
 * TaskFactoryXmlParser with the checkout as the CV home and the local node as the node list, as
 * a stage of the program (started as the API starts) asks for them.
 */
public class TaskFactoryXmlParserTest
{
  /**
   * Release and distribution passed to every getTasks and parsePlacementTask call below.
   */
  private static final String RELEASE = "19.0";
  private static final String DIST_ID = "OL8";

  /**
   * Shared state filled once before the tests; the tests only read it.
   */
  private static File s_home;
  private static String[] s_nodes;
  private static TaskFactoryXmlParser s_parser;
  private static Element s_definitions;
  private static Element s_placement;

  @BeforeClass
  public static void startAsTheApiDoes() throws Exception
  {
    s_home = new File(System.getProperty("basedir", ".")).getAbsoluteFile();
    System.setProperty("CV_HOME", s_home.getPath());
    ParamManager.getInstance(OperationMode.api, null);
    VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
    // A one-element node list naming the local node, taken after the host name is recorded.
    s_nodes = new String[] { VerificationUtil.getLocalNode() };

    s_parser = new TaskFactoryXmlParser();
    // Both roots are read through the parser under test; a null root fails the setup.
    s_definitions = s_parser.getRootElement(VerificationUtil.getTaskDefinitionXmlURI());
    s_placement = s_parser.getRootElement(VerificationUtil.getTaskPlacementXmlURI());
    assertNotNull("taskdefinition.xml is read and valid", s_definitions);
    assertNotNull("taskplacement.xml is read and valid", s_placement);
  }

  /** The TASK elements that the placement file puts under a target of the current release. */
  private static List<Element> placedTasks(String targetID)
  {
    // getElementsByTagName searches all descendants in document order, so the first TARGET with a
    // matching ID is used.
    NodeList targets = s_placement.getElementsByTagName("TARGET");
    for (int i = 0; i < targets.getLength(); i++)
    {
      Element target = (Element)targets.item(i);
      if (targetID.equals(target.getAttribute("ID")))
      {
        List<Element> tasks = new ArrayList<Element>();
        // Collects TASK elements at any depth under the target, not only its direct children.
        NodeList taskElems = target.getElementsByTagName("TASK");
        for (int j = 0; j < taskElems.getLength(); j++)
          tasks.add((Element)taskElems.item(j));
        return tasks;
      }
    }
    // fail throws, so the return below is never reached; it is there for the compiler.
    fail("taskplacement.xml has no target " + targetID);
    return null;
  }

  /** The Java class that each task definition names, by task ID. */
  private static Map<String, Element> definitions()
  {
    Map<String, Element> defs = new HashMap<String, Element>();
    NodeList defElems = s_definitions.getElementsByTagName("TASK_DEFINITION");
    for (int i = 0; i < defElems.getLength(); i++)
    {
      Element def = (Element)defElems.item(i);
      // If two definitions share an ID, the later one replaces the earlier in the map.
      defs.put(def.getAttribute("ID"), def);
    }
    return defs;
  }

  private static String javaClassOf(Element definition)
  {
    // Uses the first JAVA element; a definition without one ends in a NullPointerException.
    return ((Element)definition.getElementsByTagName("JAVA").item(0)).getAttribute("NAME");
  }

  @Test
  public void preCrsinstTaskListHasTheTasksTheFileNames() throws Exception
  {
    // Builds the task objects of the pre-clusterware stage for the local node.
    List<Task> tasks = s_parser.getTasks(RELEASE, DIST_ID, "STAGE_PRE_CRSINST", s_nodes);
    assertNotNull(tasks);
    Set<String> classes = new HashSet<String>();
    // Simple class names go into a set, so repeated classes collapse; they are counted separately
    // below.
    for (Task task : tasks)
      classes.add(task.getClass().getSimpleName());

    // Tasks that apply on any node: the parser places each of them.
    for (String always : new String[] { "TaskNodeConnectivity", "TaskUserEquivalence",
                                        "TaskMulticastCheck", "TaskHostNameValidation" })
    {
      assertTrue(always + " in " + classes, classes.contains(always));
    }

    // Everything that comes back is named by the placement of the target.
    Set<String> placedClasses = new HashSet<String>();
    Map<String, Element> defs = definitions();
    // A placed ID with no definition makes javaClassOf fail on the missing element.
    for (Element placed : placedTasks("STAGE_PRE_CRSINST"))
      placedClasses.add(javaClassOf(defs.get(placed.getAttribute("ID"))));
    // Subset, not equality: placed tasks that were not built are allowed.
    assertTrue(classes + " within " + placedClasses, placedClasses.containsAll(classes));

    // NODE_REACHABILITY and NODE_CONNECTIVITY are the same class with another argument.
    int connectivityTasks = 0;
    for (Task task : tasks)
      if (task.getClass().getSimpleName().equals("TaskNodeConnectivity"))
        connectivityTasks++;
    // Exactly two built tasks may be TaskNodeConnectivity.
    assertEquals(2, connectivityTasks);
  }

  @Test
  public void eachPlacedTaskIsBuiltFromItsDefinition() throws Exception
  {
    Map<String, Element> defs = definitions();
    int built = 0;
    for (Element placed : placedTasks("STAGE_PRE_CRSINST"))
    {
      Element def = defs.get(placed.getAttribute("ID"));
      // Returns null when the task is not built for the distribution.
      Task task = s_parser.parsePlacementTask(placed, DIST_ID, s_nodes, s_definitions);
      // Null is expected only when the definition has an OPERATING_SYSTEM whose first TYPE is not
      // Windows. For example, TYPE Linux expects null, while TYPE Windows or no OPERATING_SYSTEM
      // expects a built task.
      if (def.getElementsByTagName("OPERATING_SYSTEM").getLength() > 0
          && !"Windows".equalsIgnoreCase(((Element)def.getElementsByTagName("OPERATING_SYSTEM")
                                          .item(0)).getAttribute("TYPE")))
      {
        // A task of another platform than the distribution's (Windows) is not built.
        assertNull(placed.getAttribute("ID"), task);
        continue;
      }
      assertNotNull(placed.getAttribute("ID"), task);
      assertEquals(placed.getAttribute("ID"), javaClassOf(def), task.getClass().getSimpleName());
      built++;
    }
    // At least 15 of the placed tasks must be built.
    assertTrue("tasks built: " + built, built >= 15);
  }

  /** The classes of the tasks built from a target's placements, each with its best-practice flag. */
  private static Map<String, Boolean> builtTasks(String targetID) throws Exception
  {
    Map<String, Boolean> built = new HashMap<String, Boolean>();
    for (Element placed : placedTasks(targetID))
    {
      Task task = s_parser.parsePlacementTask(placed, DIST_ID, s_nodes, s_definitions);
      assertNotNull(targetID + " " + placed.getAttribute("ID"), task);
      // Keyed by class, so two placements of one class keep the flag of the last.
      built.put(task.getClass().getSimpleName(), task.isBestPractice());
    }
    return built;
  }

  @Test
  public void bestPracticeFarmAndHealthTargetsHoldTheirChecks() throws Exception
  {
    // the checks whose code has a case for the best-practice type, each a recommendation
    Map<String, Boolean> bestPractice = builtTasks("BESTPRACTICE_PRE_CRS_INST");
    // The set of built classes must match exactly, with nothing extra or missing.
    assertEquals(new HashSet<String>(java.util.Arrays.asList(
      "TaskNTP", "TaskVIPSubnetCheck", "TaskASMDeviceChecks", "TaskASMACLAttributeCheck",
      "TaskGNSIntegrity", "TaskVotingDisk", "TaskASMIntegrity")), bestPractice.keySet());
    // A set of the flags with size 1 means all flags agree; the next line pins them to true.
    assertEquals(bestPractice.toString(), 1, new HashSet<Boolean>(bestPractice.values()).size());
    assertTrue(bestPractice.toString(), bestPractice.get("TaskNTP"));

    // the pre-clusterware farm checks and the health component's checks are requirements
    Map<String, Boolean> farm = builtTasks("COMP_FARM_HEALTH");
    assertEquals(new HashSet<String>(java.util.Arrays.asList(
      "TaskNodeConnectivity", "TaskSharedStorageAccess", "TaskScan", "TaskVIPSubnetCheck")),
      farm.keySet());
    Map<String, Boolean> health = builtTasks("COMP_HEALTH");
    assertEquals(new HashSet<String>(java.util.Arrays.asList(
      "TaskClusterMgrIntegrity", "TaskCRSIntegrity", "TaskOhasdIntegrity")), health.keySet());
    // Neither target may build any best-practice task.
    assertFalse(farm.toString() + health, farm.containsValue(true) || health.containsValue(true));
  }

  @Test
  public void everyTargetIsAVerificationTypeAndEveryTaskIsDefined()
  {
    Map<String, Element> defs = definitions();
    NodeList targets = s_placement.getElementsByTagName("TARGET");
    // More than 40 targets are required, so an empty or cut-down file fails here.
    assertTrue(targets.getLength() > 40);
    for (int i = 0; i < targets.getLength(); i++)
    {
      Element target = (Element)targets.item(i);
      String id = target.getAttribute("ID");
      assertNotNull("verification type " + id, VerificationType.getType(id));
      NodeList tasks = target.getElementsByTagName("TASK");
      for (int j = 0; j < tasks.getLength(); j++)
      {
        Element task = (Element)tasks.item(j);
        String taskID = task.getAttribute("ID");
        // A TASK marked IS_TARGET must name a known verification type; any other must name a
        // defined task.
        if ("true".equalsIgnoreCase(task.getAttribute("IS_TARGET")))
          assertNotNull(id + " places unknown target " + taskID, VerificationType.getType(taskID));
        else
          assertTrue(id + " places undefined task " + taskID, defs.containsKey(taskID));
      }
    }
  }

  @Test
  public void aTargetOfNoReleaseGivesNoTasks() throws Exception
  {
    // An unknown target gives null, not an empty list.
    assertNull(s_parser.getTasks(RELEASE, DIST_ID, "NO_SUCH_TARGET", s_nodes));
  }

  private static String writeTemp(String name, String text) throws Exception
  {
    File dir = new File(s_home, "target");
    dir.mkdirs();
    File file = File.createTempFile(name, ".xml", dir);
    file.deleteOnExit();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    // Handed back as a URI because getRootElement takes a URI.
    return file.toURI().toString();
  }

  @Test
  public void aPlacementThatBreaksTheSchemaIsRefused() throws Exception
  {
    // TASK without its required ID
    String uri = writeTemp("badplacement",
        "<TASK_PLACEMENT><SOFTWARE VERSION=\"CURRENT_RELEASE\"><TARGET ID=\"STAGE_PRE_CRSINST\">"
        + "<TASK_LIST><TASK/></TASK_LIST></TARGET></SOFTWARE></TASK_PLACEMENT>");
    try
    {
      // Schema validation is expected to throw before a root is returned.
      s_parser.getRootElement(uri);
      fail("a TASK without ID was accepted");
    }
    catch (XmlParserException expected)
    {
      // The message names the missing ID attribute.
      assertTrue(expected.getMessage(), expected.getMessage().contains("ID"));
    }
  }

  @Test
  public void aDefinitionThatBreaksTheSchemaIsRefused() throws Exception
  {
    // an element that the schema does not know
    String uri = writeTemp("baddefinition",
        "<TASK_DEFINITIONS><TASK_DEFINITION ID=\"X\" DISABLED=\"false\"><EXECUTABLE_INFO TYPE=\"JAVA\">"
        + "<RESULT_TYPE VALUE=\"ANALYZED\"/><JAVA NAME=\"TaskNTP\"/></EXECUTABLE_INFO>"
        + "<UNKNOWN/></TASK_DEFINITION></TASK_DEFINITIONS>");
    try
    {
      // Expected to throw because the definition holds an element the schema does not know.
      s_parser.getRootElement(uri);
      fail("an unknown element was accepted");
    }
    catch (XmlParserException expected)
    {
      // The message names the unknown element.
      assertTrue(expected.getMessage(), expected.getMessage().contains("UNKNOWN"));
    }
  }

  @Test
  public void aFileThatIsNotXmlIsRefused() throws Exception
  {
    // Neither element is closed, so the text is not well-formed XML.
    String uri = writeTemp("notxml", "<TASK_PLACEMENT><SOFTWARE VERSION=\"19.0\">");
    try
    {
      s_parser.getRootElement(uri);
      fail("an unclosed document was accepted");
    }
    catch (XmlParserException expected)
    {
      // refused
    }
  }
}
