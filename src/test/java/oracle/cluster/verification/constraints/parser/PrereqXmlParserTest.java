/*
 * Loads the prerequisite XML files through XmlTaskFactory and XmlParser and checks which tasks and
 * data come back for a given distribution ID. The class setup sets CV_HOME to the checkout, starts
 * ParamManager in api mode and stores the local node as the one-element node list for every
 * getTasks call. taskClasses reduces a task array to its simple class names, so tests can assert
 * that a requirement is present or absent. The other tests give the parser inline XML or a
 * temporary file to cover a schema violation, a wrong root element and relaxation per kernel
 * property.
 */
package oracle.cluster.verification.constraints.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.constraints.CDMCertifiedSystems;
import oracle.cluster.verification.constraints.CDMHost;
import oracle.cluster.verification.constraints.CDMOperatingSystem;
import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.constraints.XmlTaskFactory;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskContainerKernelParams;
import oracle.ops.verification.framework.engine.task.TaskKernelParam;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The prerequisite files cv/cvdata/19/*_prereq.xml, read through XmlParser and XmlTaskFactory
 * with the checkout as the CV home, as the program (started as the API starts) reads them.
 */
public class PrereqXmlParserTest
{
  /**
   * One-element node list holding the local node, shared by every getTasks call.
   */
  private static String[] s_nodes;

  @BeforeClass
  public static void startAsTheApiDoes() throws Exception
  {
    File home = new File(System.getProperty("basedir", ".")).getAbsoluteFile();
    // Set before ParamManager.getInstance, so the property is already in place when the framework
    // starts.
    System.setProperty("CV_HOME", home.getPath());
    ParamManager.getInstance(OperationMode.api, null);
    // Stores the host name in VerificationUtil before getLocalNode is read on the next line.
    VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
    s_nodes = new String[] { VerificationUtil.getLocalNode() };
  }

  /**
   * Resolves the prerequisite file for the type and fails at once if it is missing. It then asks
   * the factory for the tasks for distID on s_nodes and returns their simple class names as a set,
   * so duplicates collapse and order does not matter.
   */
  private static Set<String> taskClasses(VerificationType type, String distID) throws Exception
  {
    String file = VerificationUtil.getPreReqXmlPath(type);
    assertTrue(file, new File(file).isFile());
    Task[] tasks = XmlTaskFactory.getInstance().getTasks(type, file, distID, s_nodes);
    Set<String> classes = new HashSet<String>();
    for (Task task : tasks)
      classes.add(task.getClass().getSimpleName());
    return classes;
  }

  @Test
  public void crsinstRequirementsComeBackForAMatchingPlatform() throws Exception
  {
    // "OL8" matches a certified platform, so platform checks such as kernel parameters and
    // packages come back with the generic ones.
    Set<String> classes = taskClasses(VerificationType.PREREQ_CRS_INST, "OL8");
    for (String expected : new String[] { "TaskPhysicalMemory", "TaskSwapSize",
                                          "TaskContainerFreeSpace", "TaskUserExistence",
                                          "TaskRunLevel", "TaskArchitecture", "TaskKernelVersion",
                                          "TaskContainerKernelParams", "TaskContainerPackages" })
    {
      assertTrue(expected + " in " + classes, classes.contains(expected));
    }
  }

  @Test
  public void platformRequirementsAreLeftOutForAnUncertifiedPlatform() throws Exception
  {
    // An unknown ID keeps generic checks such as physical memory but drops the package and
    // kernel-parameter containers.
    Set<String> classes = taskClasses(VerificationType.PREREQ_CRS_INST, "NOSUCHOS1");
    assertTrue(classes.toString(), classes.contains("TaskPhysicalMemory"));
    assertFalse(classes.toString(), classes.contains("TaskContainerPackages"));
    assertFalse(classes.toString(), classes.contains("TaskContainerKernelParams"));
  }

  @Test
  public void aWindowsServerHostGetsNoLinuxRequirements() throws Exception
  {
    // the distribution ID of a Windows Server 2019 host (its os.version)
    Set<String> classes = taskClasses(VerificationType.PREREQ_CRS_INST, "10.0");
    // Only the generic checks remain; the package and kernel-version tasks are left out.
    assertTrue(classes.toString(), classes.contains("TaskPhysicalMemory"));
    assertFalse(classes.toString(), classes.contains("TaskContainerPackages"));
    assertFalse(classes.toString(), classes.contains("TaskKernelVersion"));
  }

  @Test
  public void dbinstAndSihainstRequirementsComeBack() throws Exception
  {
    // The other two install types with "OL7" must each yield memory, kernel-parameter and package
    // tasks.
    for (VerificationType type : new VerificationType[] { VerificationType.PREREQ_DB_INST,
                                                          VerificationType.PREREQ_SI_HA_INST })
    {
      Set<String> classes = taskClasses(type, "OL7");
      assertTrue(type + ": " + classes, classes.contains("TaskPhysicalMemory"));
      assertTrue(type + ": " + classes, classes.contains("TaskContainerKernelParams"));
      assertTrue(type + ": " + classes, classes.contains("TaskContainerPackages"));
    }
  }

  @Test
  public void theParserReadsThePublishedMinimums() throws Exception
  {
    // Uses the parser alone, so the assertions look at the parsed data model rather than at tasks.
    XmlParser parser =
      new XmlParser(new File(VerificationUtil.getPreReqXmlPath(VerificationType.PREREQ_CRS_INST)));
    parser.parse(VerificationType.PREREQ_CRS_INST);
    CDMHost host = parser.getCDMData();
    assertNotNull(host);
    // Takes the first certified-systems block and looks up OL8 in it.
    CDMCertifiedSystems certified = host.getCDMCertifiedSystems().elementAt(0);
    assertTrue(certified.getOSReleaseList().toString(), certified.getOSReleaseList().contains("OL8"));
    CDMOperatingSystem ol8 = certified.getCDMOS("OL8");
    HashMap<String, Object> kernel = ol8.getKernelProperties();
    assertTrue(kernel.keySet().toString(), kernel.containsKey("semmsl"));
    assertTrue(kernel.keySet().toString(), kernel.containsKey("file-max"));
    List<HashMap<String, Object>> packages = ol8.getPackages();
    // Needs more than ten package entries for OL8; the exact count is not fixed.
    assertTrue("packages of OL8: " + packages.size(), packages.size() > 10);
  }

  @Test
  public void aFileThatBreaksTheSchemaIsRefused()
  {
    // PHYSICAL_MEMORY needs its VALUE
    XmlParser parser = new XmlParser(
      "<HOST><SYSTEM><MEMORY><PHYSICAL_MEMORY UNIT=\"GB\"/></MEMORY></SYSTEM>"
      + "<CERTIFIED_SYSTEMS/></HOST>");
    try
    {
      // The parser was given XML text rather than a file. parse must throw an XmlParserException
      // whose message names the missing VALUE attribute.
      parser.parse(VerificationType.PREREQ_CRS_INST);
      fail("a PHYSICAL_MEMORY without VALUE was accepted");
    }
    catch (XmlParserException expected)
    {
      assertTrue(expected.getMessage(), expected.getMessage().contains("VALUE"));
    }
  }

  @Test
  public void aFileOfAnotherRootIsRefused()
  {
    // A document whose root is SYSTEM instead of HOST.
    XmlParser parser = new XmlParser("<SYSTEM/>");
    try
    {
      parser.parse(VerificationType.PREREQ_CRS_INST);
      fail("a file without HOST root was accepted");
    }
    catch (XmlParserException expected)
    {
      // The class must match exactly, so a subclass of XmlParserException would fail this test.
      assertEquals(XmlParserException.class, expected.getClass());
    }
  }

  @Test
  public void aKernelParameterWithoutRelaxPercentageIsNotRelaxed() throws Exception
  {
    // semmsl may fall 50% short of its value; semmns, which comes after it, may not
    File file = File.createTempFile("kernel_prereq", ".xml");
    // The temp file is deleted when the JVM exits.
    file.deleteOnExit();
    // Minimal file: one memory requirement plus an OL8 kernel block with semmsl relaxed by 50% and
    // semmns with no RELAX_PERCENTAGE.
    Files.write(file.toPath(), ("<HOST><SYSTEM><MEMORY><PHYSICAL_MEMORY VALUE=\"1\" UNIT=\"GB\"/>"
      + "</MEMORY></SYSTEM><CERTIFIED_SYSTEMS><OPERATING_SYSTEM RELEASE=\"OL8\"><KERNEL>"
      + "<PROPERTY NAME=\"semmsl\" VALUE=\"100\" RELAX_PERCENTAGE=\"50\"/>"
      + "<PROPERTY NAME=\"semmns\" VALUE=\"100\"/>"
      + "</KERNEL></OPERATING_SYSTEM></CERTIFIED_SYSTEMS></HOST>").getBytes(StandardCharsets.UTF_8));
    // Counts the kernel-parameter subtasks that accept 60 against a reference of 100.
    int relaxed = 0;
    for (Task task : XmlTaskFactory.getInstance().getTasks(VerificationType.PREREQ_CRS_INST,
                                                           file.getPath(), "OL8", s_nodes))
    {
      if (task instanceof TaskContainerKernelParams)
      {
        List<VerificationTask> params = task.getSubtasks();
        // Two subtasks, one for each PROPERTY element.
        assertEquals(2, params.size());
        for (VerificationTask param : params)
        {
          // 60 is 40% below 100. That is within semmsl's 50% relaxation but not semmns's, so
          // exactly one subtask matches.
          if (((TaskKernelParam) param).matchesReferenceNode("60", "100"))
            relaxed++;
        }
      }
    }
    assertEquals(1, relaxed);
  }
}
