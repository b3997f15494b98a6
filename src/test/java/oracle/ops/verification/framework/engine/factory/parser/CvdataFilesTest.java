/*
 * Checks three data files read from the CV home: the GI ownership and permission list parsed into
 * path entries, the component software configuration loaded with and without non-binary files, and
 * the fixup data schema. The schema must accept a built document before and after a node's output
 * is added, and refuse one with an unknown status. startAsTheApiDoes runs once before any test: it
 * sets CV_HOME to the checkout, creates ParamManager in api mode and records the local host name.
 * The path helpers of VerificationUtil and FixupUtility are then called after this setup.
 */
package oracle.ops.verification.framework.engine.factory.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oracle.cluster.verification.fixup.FixupUtility;
import oracle.cluster.verification.fixup.FixupXMLException;
import oracle.cluster.verification.fixup.FixupXmlParser;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.engine.factory.data.PathOwnershipPermissionsConstraints;
import oracle.ops.verification.framework.engine.task.CompSoftwareConfigLoader;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * The other data files that the program opens from cv/cvdata, read through their own readers:
 * the GI file and directory ownership list, the software configuration and the fixup schema.
 */
public class CvdataFilesTest
{
  /**
   * Absolute checkout directory, set once before the tests and used by writeTemp as the parent of
   * its target directory.
   */
  private static File s_home;

  @BeforeClass
  public static void startAsTheApiDoes() throws Exception
  {
    // Uses the basedir property when set, else the working directory; made absolute so CV_HOME
    // holds a full path.
    s_home = new File(System.getProperty("basedir", ".")).getAbsoluteFile();
    System.setProperty("CV_HOME", s_home.getPath());
    // CV_HOME is set first, then ParamManager is created in api mode with no arguments.
    ParamManager.getInstance(OperationMode.api, null);
    VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
  }

  @Test
  public void giOwnershipListGivesAnEntryForEachPath()
  {
    // The paths asserted below start with this CRS home, and the install user and inventory group
    // are given as root.
    CVUVariables.setValue(CVUVariableConstants.CRS_HOME, "/u01/app/19.0.0/grid");
    CVUVariables.setValue(CVUVariableConstants.INSTALL_USER, "root");
    CVUVariables.setValue(CVUVariableConstants.INVENTORY_GROUP, "root");
    String list = VerificationUtil.getGIFileDirPermOwnerConstraintsPath();
    assertTrue(list, new File(list).isFile());

    // The list is parsed into one constraint entry per path; the assertions below look up entries
    // by their full path.
    Collection<PathOwnershipPermissionsConstraints> entries =
      new FDOwnershipPermissionsConstraintsParser(list).parse();
    List<String> paths = new ArrayList<String>();
    String oracle = null;
    for (PathOwnershipPermissionsConstraints entry : entries)
    {
      paths.add(entry.getPath());
      // The entry of the oracle binary is kept as its text so its SUID and SGID flags can be
      // checked in toString.
      if (entry.getPath().equals("/u01/app/19.0.0/grid/bin/oracle"))
        oracle = entry.toString();
    }
    assertTrue(paths.toString(), paths.contains("/u01/app/19.0.0/grid"));
    assertTrue(paths.toString(), paths.contains("/etc/oracle/ocr.loc"));
    assertTrue(paths.toString(), oracle != null && oracle.contains("SUID") && oracle.contains("SGID"));
    // Only the first entry the collection yields is checked, and it must be a directory.
    assertEquals(PathOwnershipPermissionsConstraints.PathType.DIRECTORY,
                 entries.iterator().next().getType());
  }

  @Test
  public void softwareConfigListsTheFilesOfEachComponent() throws Exception
  {
    String cfg = VerificationUtil.getCompSoftwareConfigXmlPath("19.0");
    assertTrue(cfg, new File(cfg).isFile());
    // With true, the loader returns every file of each component, keyed by component name.
    HashMap<String, List<FileInfo>> all = new CompSoftwareConfigLoader(cfg, "crs", null).load(true);
    assertTrue(all.keySet().toString(), all.keySet().containsAll(
      java.util.Arrays.asList("crs", "ha", "database")));
    HashMap<String, List<FileInfo>> binaries =
      new CompSoftwareConfigLoader(cfg, "crs", null).load(false);
    for (FileInfo file : binaries.get("crs"))
    {
      assertTrue(file.getFileName(), file.getFileName().startsWith("bin/")
                                     || file.getFileName().startsWith("lib/"));
    }
    // Strictly fewer, so the full list of crs must hold at least one file outside bin/ and lib/.
    assertTrue(binaries.get("crs").size() < all.get("crs").size());
  }

  /** Reads a fixup file the way the fixup controller does and hands its document out. */
  private static class FixupFile extends FixupXmlParser
  {
    FixupFile(String path) throws FixupXMLException
    {
      super(path);
    }

    Document document()
    {
      // Returned as is; the test adds an output through the parser and then validates this same
      // object.
      return m_fixupDoc;
    }
  }

  /**
   * One task for one node, actual value 250 against expected 256, one data item, one shell script
   * with one argument and the overall status UNKNOWN. The broken variant changes only that status.
   */
  private static final String FIXUP_DATA =
    "<CVU_FIXUP_ROOT><TASK_LIST><TASK ID=\"TASKKERNELPARAM\"><FIXUP_DATA_LIST><FIXUP_DATA>"
    + "<NODE_LIST><NODE NAME=\"node1\" ACT_VAL=\"250\" EXP_VAL=\"256\"/></NODE_LIST>"
    + "<DATA_LIST><DATA NAME=\"semmsl\" VAL=\"256\"/></DATA_LIST>"
    + "<FIXUP_SCRIPTS><SCRIPT NAME=\"fixkernel.sh\" TYPE=\"SHELL\"><ARG_LIST><ARG>semmsl</ARG>"
    + "</ARG_LIST></SCRIPT></FIXUP_SCRIPTS><OVERALL_STATUS>UNKNOWN</OVERALL_STATUS>"
    + "</FIXUP_DATA></FIXUP_DATA_LIST></TASK></TASK_LIST></CVU_FIXUP_ROOT>";

  /**
   * createTempFile gives a unique name in target, so repeated calls do not clash; the file is
   * removed when the JVM exits.
   */
  private static File writeTemp(String text) throws Exception
  {
    File dir = new File(s_home, "target");
    dir.mkdirs();
    File file = File.createTempFile("cvufixupdata", ".xml", dir);
    file.deleteOnExit();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return file;
  }

  @Test
  public void fixupSchemaAcceptsTheDataFileWithNodeOutputsAndRefusesABrokenOne() throws Exception
  {
    // Asserting the file exists makes a missing schema fail with its path rather than a schema
    // error.
    File xsd = new File(FixupUtility.getFixupDataFileXSDCompletePath());
    assertTrue(xsd.getPath(), xsd.isFile());
    Schema schema =
      SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(xsd);

    FixupFile data = new FixupFile(writeTemp(FIXUP_DATA).getPath());
    // The parser finds exactly the one task ID of the data.
    assertEquals(java.util.Arrays.asList("TASKKERNELPARAM"), data.getTaskIDList());
    schema.newValidator().validate(new DOMSource(data.document()));

    // the output of a node, added as the fixup controller adds it
    Document doc = data.document();
    // OUTPUT gets STATUS first, then NATIVE_ERRORS with one ERROR, in the order appended.
    Element output = doc.createElement("OUTPUT");
    Element status = doc.createElement("STATUS");
    status.setTextContent("FAILED");
    output.appendChild(status);
    Element errors = doc.createElement("NATIVE_ERRORS");
    Element error = doc.createElement("ERROR");
    error.setTextContent("sysctl failed");
    errors.appendChild(error);
    output.appendChild(errors);
    data.addOutputElementforTask("node1", "TASKKERNELPARAM", output, 0);
    schema.newValidator().validate(new DOMSource(doc));

    // Read back from the file through StreamSource rather than the parser, with DONE as the
    // status.
    File broken = writeTemp(FIXUP_DATA.replace("<OVERALL_STATUS>UNKNOWN", "<OVERALL_STATUS>DONE"));
    try
    {
      schema.newValidator().validate(new StreamSource(broken));
      fail("a status that is no fixup status was accepted");
    }
    catch (SAXException expected)
    {
      // The validation message names the rejected value.
      assertTrue(expected.getMessage(), expected.getMessage().contains("DONE"));
    }
  }
}
