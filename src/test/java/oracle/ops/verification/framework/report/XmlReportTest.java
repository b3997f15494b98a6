/*
 * Builds tasks as anonymous Task subclasses that record node results, errors, collections and
 * subtasks when performed. XmlReportTool writes them as one target of an XML report, and the tests
 * check what CVXMLReportReader, the HTML and text conversions, the operational summary and the
 * shipped schema make of that report. The class setup fixes CV_HOME to the working directory, a
 * new CV_DESTLOC, the ParamManager of "comp healthcheck" and the node manager of NODES, all shared
 * by the tests. Each test gets its own temporary folder, and each conversion writes into a
 * subfolder of it.
 */
package oracle.ops.verification.framework.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXException;

import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.Colors;
import oracle.ops.verification.framework.report.xmlreport.CVXMLReportReader;
import oracle.ops.verification.framework.report.xmlreport.XmlReportTool;
import oracle.ops.verification.framework.report.xmlreport.XmlReportToolException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The report of a check run as the healthcheck component writes it: the tasks are performed, each
 * target is added to the XML report by XmlReportTool, and the report is read back by
 * CVXMLReportReader and turned into HTML and text.
 */
public class XmlReportTest
{
    /**
     * Every task here covers these two nodes, and the node manager is made from them, so the node
     * names in the results match it.
     */
    private static final String[] NODES = { "node1", "node2" };

    /**
     * Recreated for each test; writeReport writes the XML report at its root.
     */
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    @BeforeClass
    public static void setUp() throws Exception
    {
        System.setProperty("CV_HOME", new File("").getAbsolutePath());
        // A unique temporary directory serves as CV_DESTLOC for the whole class.
        File destLoc = Files.createTempDirectory("cvdest").toFile();
        destLoc.deleteOnExit();
        System.setProperty("CV_DESTLOC", destLoc.getPath());
        // as CluvfyDriver.main does before and after it parses the arguments
        VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
        String[] args = { "comp", "healthcheck" };
        // The ParamManager is created for "comp healthcheck" and then validated, so reports are
        // written with a checked component command line in place.
        ParamManager.getInstance(OperationMode.cli, args).validate(args);
        // as Component.initNodeManager does when no clusterware runs
        NodeManagerFactory.getInstance().getNodeManager(NODES);
    }

    /**
     * A task of the nodes that records, as the checks do, a result for each node: node1 passes
     * and node2 fails with an error, both with their expected and actual values.
     */
    private static Task performedTask(final String p_name, final boolean p_node2Fails)
    {
        // The anonymous subclass supplies its own name and description and records its results
        // itself; NODES is its node list.
        Task task = new Task(NODES)
        {
            @Override
            public String getDefaultElementName()
            {
                // The element name is what the reader returns as getElementName, and it is what
                // the summary and the reports print.
                return p_name;
            }

            @Override
            public String getDefaultDescription()
            {
                return "Checks " + p_name;
            }

            @Override
            protected boolean performTask()
            {
                // node1 always passes with 8GB; node2 reports 512MB and passes or fails by the
                // flag, against an expected 1GB for both.
                addNodeResult("node1", Result.OPERATION_SUCCESSFUL, "8GB");
                addNodeResult("node2", p_node2Fails ? Result.VERIFICATION_FAILED : Result.OPERATION_SUCCESSFUL,
                              "512MB");
                if (p_node2Fails)
                {
                    // The error is keyed by node2, so it ends up among that node's errors in the
                    // read-back result and in the summary line "node2: ...".
                    m_resultSet.addErrorDescription("node2", new ErrorDescription("Memory of node2 is too small"));
                }
                // The return value of performTask mirrors the node2 flag.
                return !p_node2Fails;
            }

            private void addNodeResult(String p_node, int p_status, String p_actual)
            {
                Result result = new Result(p_node, p_status);
                // The result is flagged as carrying values before the expected and actual values
                // are set, since the text report prints both for node2.
                result.setHasResultValues(true);
                result.setExpectedValue("1GB");
                result.setActualValue(p_actual);
                m_resultSet.addResult(p_node, result);
            }
        };
        // perform runs performTask, so the returned task already holds its results when it is
        // written.
        task.perform();
        return task;
    }

    /**
     * Writes an XML report of one target with the tasks into the temporary folder.
     */
    private XmlReportTool writeReport(Task... p_tasks) throws Exception
    {
        ReportUtilConstants.BasicClusterWareDetails details = new ReportUtilConstants.BasicClusterWareDetails();
        details.setClusterName("clusterA");
        XmlReportTool tool = new XmlReportTool();
        // startDocument takes the output directory and "cvucheckreport"; the header has to follow
        // before any target, as reportNeedsHeaderAndExistingDirectory shows.
        tool.startDocument(m_tmp.getRoot().getPath(), "cvucheckreport");
        tool.addHeader(details);
        // All tasks go into one target of type PREREQ_CRS_INST, so the reader finds a single
        // target key.
        tool.addTarget(VerificationType.PREREQ_CRS_INST, Arrays.asList(p_tasks), null, null, null);
        // endDocument completes the file, and getXMLFilePath is read only after it.
        tool.endDocument();
        return tool;
    }

    private static String readReport(File p_dir, String p_extension) throws IOException
    {
        // Only files with the given extension count, and exactly one must be there, which is why
        // each conversion gets its own folder.
        File[] files = p_dir.listFiles((dir, name) -> name.endsWith(p_extension));
        assertEquals(1, files.length);
        return new String(Files.readAllBytes(files[0].toPath()), Charset.defaultCharset());
    }

    private static Result nodeResult(Task p_task, String p_node)
    {
        // The result table is keyed by node name, and its values are cast to Result.
        return (Result) p_task.getResultSetReference().getResultTable().get(p_node);
    }

    @Test
    public void reportComesBackWithTargetsAndStatusesAndShowsThemInHtmlAndText() throws Exception
    {
        XmlReportTool tool = writeReport(performedTask("Physical Memory", true));

        // The report is read back from the path the tool wrote it to.
        CVXMLReportReader reader = CVXMLReportReader.getCVXMLReportReader(tool.getXMLFilePath());
        assertEquals("clusterA", reader.getHeader().getClusterName());
        HashMap<String, HashMap<String, String>> targets = reader.getTargetList();
        assertEquals(1, targets.size());
        // The key's form is not checked; the key of the only target is taken and its ID attribute
        // compared.
        String key = targets.keySet().iterator().next();
        assertEquals(VerificationType.PREREQ_CRS_INST.getID(), targets.get(key).get("ID"));

        List<Task> tasks = reader.getTaskList(key);
        assertEquals(1, tasks.size());
        Task task = tasks.get(0);
        assertEquals("Physical Memory", task.getElementName());
        // One failed node makes the status of the whole task VERIFICATION_FAILED, even though
        // node1 passed.
        assertEquals(ResultSet.VERIFICATION_FAILED, task.getResultSetReference().getStatus());
        assertEquals(Result.OPERATION_SUCCESSFUL, nodeResult(task, "node1").getStatus());
        Result failed = nodeResult(task, "node2");
        assertEquals(Result.VERIFICATION_FAILED, failed.getStatus());
        // The actual value and the error message both survive the round trip on the node2 result.
        assertEquals("512MB", failed.getActualValue());
        assertEquals("Memory of node2 is too small", failed.getErrors().get(0).getErrorMessage());

        File htmlDir = m_tmp.newFolder("html");
        tool.xmlToHtml("Report", null, false, Colors.WhiteSmoke, ReportUtilConstants.ReportContext.BEST_PRACTICE,
                       false, null, true, htmlDir.getPath());
        String html = readReport(htmlDir, ReportUtilConstants.HTML_REPORT_FILE_EXTN);
        assertTrue(html, html.contains("clusterA"));
        assertTrue(html, html.contains(">Physical Memory<"));
        // Only the red font tag is matched for node2, because its error text is checked
        // separately.
        assertTrue(html, html.contains("node2: <font color=\"Red\">"));
        assertTrue(html, html.contains("Memory of node2 is too small"));
        assertTrue(html, html.contains("node1: <font color=\"Green\">successful</font>"));

        File textDir = m_tmp.newFolder("text");
        // The second argument is false here; the deviations-only test makes the same call with
        // true, which drops passed tasks.
        tool.xmlToText(ReportUtilConstants.ReportContext.BEST_PRACTICE, false, true, textDir.getPath(), false);
        String text = readReport(textDir, ReportUtilConstants.TEXT_REPORT_FILE_EXTN);
        // A failed node appears in text form as its status name, then the expected and actual
        // values, separated by semicolons.
        assertTrue(text, text.contains("node2: VERIFICATION_FAILED; Expected Value: 1GB; Actual Value: 512MB"));
        assertTrue(text, text.contains("node1: SUCCESSFUL"));
    }

    /**
     * The text summary that a stage or component prints at its end lists the task that failed
     * with the error of its failed node, leaves out the task that passed, and names the
     * operation.
     */
    @Test
    public void textSummaryListsFailedNodeErrors() throws Exception
    {
        // Physical Memory fails on node2, and Swap Size passes on both nodes.
        List<Task> tasks = Arrays.asList(performedTask("Physical Memory", true), performedTask("Swap Size", false));
        ReportUtilConstants.BasicClusterWareDetails details = new ReportUtilConstants.BasicClusterWareDetails();
        details.setCVUOperation("Health check");

        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // reportOperationalSummary prints to System.out, so stdout is redirected into a buffer and
        // restored in finally.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try
        {
            ReportUtil.reportOperationalSummary(details, tasks);
        }
        finally
        {
            System.setOut(saved);
        }
        String printed = out.toString("UTF-8");
        assertTrue(printed, printed.contains("Physical Memory ...FAILED"));
        assertTrue(printed, printed.contains("node2: Memory of node2 is too small"));
        // Swap Size passed, so it must not appear anywhere in the printed summary.
        assertFalse(printed, printed.contains("Swap Size"));
        assertTrue(printed, printed.contains("Health check"));
    }

    /**
     * A task that collected data, as the baseline checks do: a node collection with a nested
     * element that holds an error, a global collection, a global error, more details with a
     * reference, and a subtask.
     */
    private static Task collectingTask()
    {
        // The subtask is built and performed before its parent, and getSubtasks hands it out in a
        // new list on each call.
        final Task subtask = performedTask("Swap Size", false);
        Task task = new Task(NODES)
        {
            @Override
            public String getDefaultElementName()
            {
                return "Kernel Parameters";
            }

            @Override
            public String getDefaultDescription()
            {
                return "Collects kernel parameters";
            }

            @Override
            protected boolean performTask()
            {
                // Only node1 gets a result, and its actual value 32000 is what the reader must
                // return, not any collection value.
                Result result = new Result("node1", Result.OPERATION_SUCCESSFUL);
                result.setHasResultValues(true);
                result.setExpectedValue("32000");
                result.setActualValue("32000");
                m_resultSet.addResult("node1", result);
                // semmsl is added to node1's collections; semmns carries its own failed status and
                // error and is attached only as a child of semmsl.
                CollectionElement semaphores = new CollectionElement("semmsl", "node1", "250", "250", null,
                                                                     "semaphores", "SUCCESSFUL");
                CollectionElement semmns = new CollectionElement("semmns", "node1", "100", "32000", null,
                                                                 "semaphore limit", "VERIFICATION_FAILED");
                semmns.addErrorDescription(new ErrorDescription("semmns is too small"));
                semaphores.addChild(semmns);
                m_resultSet.addCollectionElement("node1", semaphores);
                // A null node makes this a collection of the task as a whole, read back through
                // the result set rather than through a node.
                m_resultSet.addCollectionElement(new CollectionElement("kernel", null, "5.10", null, null,
                                                                       "kernel version", "SUCCESSFUL"));
                // Without a node, the error description becomes a global error of the result set.
                m_resultSet.addErrorDescription(new ErrorDescription("Parameter file could not be read"));
                // Both texts contain the CDATA end sequence "]]>".
                setMoreDetails("Kernel parameters of all nodes ]]> 4.0");
                setReferences(new ArrayList<String>(Arrays.asList("note ]]> 1")));
                return true;
            }

            @Override
            public boolean hasSubtasks()
            {
                return true;
            }

            @Override
            public List<oracle.cluster.verification.VerificationTask> getSubtasks()
            {
                return new ArrayList<oracle.cluster.verification.VerificationTask>(Arrays.asList(subtask));
            }
        };
        task.perform();
        return task;
    }

    /**
     * A container task, as the baseline's task lists hold them: no results of its own, only its
     * subtasks.
     */
    private static Task container(final Task p_subtask)
    {
        // The container is never performed and records nothing; only its subtask is written
        // beneath it.
        return new Task(NODES)
        {
            @Override
            public String getDefaultElementName()
            {
                return "Container";
            }

            @Override
            public String getDefaultDescription()
            {
                return "Holds a subtask";
            }

            @Override
            protected boolean performTask()
            {
                return true;
            }

            @Override
            public boolean hasSubtasks()
            {
                return true;
            }

            @Override
            public List<oracle.cluster.verification.VerificationTask> getSubtasks()
            {
                return new ArrayList<oracle.cluster.verification.VerificationTask>(Arrays.asList(p_subtask));
            }
        };
    }

    /**
     * The collections stay outside the node result: their values and the error of a nested
     * element are not taken for those of the node, the nested element stays on its parent; a
     * container's subtask is read as a task of the target, and a subtask of that task as its child.
     * A text holding "]]>", which the report writes as two CDATA sections, comes back whole.
     */
    @Test
    public void collectionsAndSubtasksComeBackInTheirPlaces() throws Exception
    {
        // The container wraps the collecting task, whose own subtask is Swap Size, for three
        // levels in all.
        XmlReportTool tool = writeReport(container(collectingTask()));
        CVXMLReportReader reader = CVXMLReportReader.getCVXMLReportReader(tool.getXMLFilePath());
        List<Task> tasks = reader.getTaskList(reader.getTargetList().keySet().iterator().next());

        // The container does not come back as a task; the single task read is Kernel Parameters.
        assertEquals(1, tasks.size());
        Task task = tasks.get(0);
        assertEquals("Kernel parameters of all nodes ]]> 4.0", task.getMoreDetails());
        assertEquals(Arrays.asList("note ]]> 1"), task.getReferences());
        assertEquals("Parameter file could not be read",
                     task.getResultSetReference().getGlobalErrors().get(0).getErrorMessage());

        Result node1 = nodeResult(task, "node1");
        // 32000 comes from the node result, not from the 250 or 100 of the collection elements.
        assertEquals("32000", node1.getActualValue());
        // The nested semmns error stays on its element, so node1 has no errors of its own.
        assertTrue(node1.getErrors().isEmpty());
        List<CollectionElement> collected = node1.getCollectionElements();
        // Only the top-level element is listed; semmns is reached through getChildrens.
        assertEquals(1, collected.size());
        assertEquals("semmsl", collected.get(0).getName());
        CollectionElement nested = collected.get(0).getChildrens().get(0);
        assertEquals("100", nested.getValue());
        assertEquals(Result.VERIFICATION_FAILED, nested.getStatus());
        assertEquals("semmns is too small", nested.getErrorDescriptionList().get(0).getErrorMessage());
        // The node-less kernel element is read back on the result set, not on node1.
        assertEquals("kernel", task.getResultSetReference().getCollectionElements().get(0).getName());

        // Swap Size, the subtask of Kernel Parameters, is read back as its created task.
        assertEquals(1, task.getCreatedTasks().size());
        assertEquals("Swap Size", task.getCreatedTasks().get(0).getElementName());
    }

    /**
     * The shipped report schema describes what XmlReportTool writes, all parts of a task
     * included, and refuses a report whose node result lacks its status.
     */
    @Test
    public void schemaAcceptsWrittenReportAndRefusesMalformedOne() throws Exception
    {
        // A failing plain task and the collecting task together cover results, errors,
        // collections, subtasks, details and references.
        XmlReportTool tool = writeReport(performedTask("Physical Memory", true), collectingTask());
        // The schema file is resolved relative to the working directory.
        Validator validator = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
            .newSchema(new File("cv/cvdata/cvuxmlreport.xsd")).newValidator();
        String report = new String(Files.readAllBytes(new File(tool.getXMLFilePath()).toPath()), "UTF-8");
        validator.validate(new StreamSource(new StringReader(report)));

        // Every occurrence of this attribute text is removed, which leaves at least the failed
        // node2 result without its status.
        String malformed = report.replace(" STATUS=\"VERIFICATION_FAILED\"", "");
        // This guards the check below: if nothing were removed, the second validation would prove
        // nothing.
        assertFalse(malformed.equals(report));
        try
        {
            validator.validate(new StreamSource(new StringReader(malformed)));
            fail("a node result without status was accepted");
        }
        catch (SAXException e)
        {
            // The SAX message must name the missing attribute.
            assertTrue(e.getMessage(), e.getMessage().contains("STATUS"));
        }
    }

    /**
     * Asked for the deviations only, the reports leave out the tasks that passed.
     */
    @Test
    public void deviationsOnlyLeaveOutPassedTasks() throws Exception
    {
        XmlReportTool tool = writeReport(performedTask("Physical Memory", true), performedTask("Swap Size", false));
        File textDir = m_tmp.newFolder("text");
        // true asks for deviations only; the other arguments match the full text report call.
        tool.xmlToText(ReportUtilConstants.ReportContext.BEST_PRACTICE, true, true, textDir.getPath(), false);
        String text = readReport(textDir, ReportUtilConstants.TEXT_REPORT_FILE_EXTN);
        assertTrue(text, text.contains("Physical Memory"));
        // Swap Size passed on both nodes, so it is left out.
        assertFalse(text, text.contains("Swap Size"));
    }

    /**
     * A report kept in a zip file is read from its XML entry; a zip without one is refused.
     */
    @Test
    public void zippedReportIsReadFromItsXmlEntry() throws Exception
    {
        XmlReportTool tool = writeReport(performedTask("Physical Memory", true));
        File zip = new File(m_tmp.getRoot(), "report.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        // A non-XML entry comes first and the report sits in a folder of the archive, so the
        // reader has to pick out the XML entry itself.
        out.putNextEntry(new ZipEntry("readme.txt"));
        out.write("report".getBytes("UTF-8"));
        out.putNextEntry(new ZipEntry("cvu/report.xml"));
        out.write(Files.readAllBytes(new File(tool.getXMLFilePath()).toPath()));
        // Closing writes the zip's central directory, without which the file could not be read as
        // a zip.
        out.close();

        CVXMLReportReader reader = CVXMLReportReader.getCVXMLReportReader(zip.getPath());
        assertEquals("clusterA", reader.getHeader().getClusterName());
        List<Task> tasks = reader.getTaskList(reader.getTargetList().keySet().iterator().next());
        assertEquals(Result.VERIFICATION_FAILED, nodeResult(tasks.get(0), "node2").getStatus());

        // A zip holding only the readme has no report entry.
        File empty = new File(m_tmp.getRoot(), "empty.zip");
        out = new ZipOutputStream(new FileOutputStream(empty));
        out.putNextEntry(new ZipEntry("readme.txt"));
        out.close();
        try
        {
            // getTargetList is inside the try as well, so the refusal may come from opening the
            // zip or from reading it.
            CVXMLReportReader.getCVXMLReportReader(empty.getPath()).getTargetList();
            fail("a zip without a report was read");
        }
        catch (XmlReportToolException e)
        {
            // expected
        }
    }

    /**
     * A target cannot be added before the header, and a report cannot go into a missing
     * directory.
     */
    @Test
    public void reportNeedsHeaderAndExistingDirectory() throws Exception
    {
        XmlReportTool tool = new XmlReportTool();
        tool.startDocument(m_tmp.getRoot().getPath(), "cvucheckreport");
        try
        {
            // startDocument has run but addHeader has not, and even an empty task list is refused.
            tool.addTarget(VerificationType.PREREQ_CRS_INST, new ArrayList<Task>(), null, null, null);
            fail("a target was added before the header");
        }
        catch (XmlReportToolException e)
        {
            // expected
        }
        try
        {
            // A new tool is used, so the refusal comes from the missing directory alone.
            new XmlReportTool().startDocument(new File(m_tmp.getRoot(), "missing").getPath(), "cvucheckreport");
            fail("a report was started in a missing directory");
        }
        catch (XmlFilePathException e)
        {
            // expected
        }
    }
}
