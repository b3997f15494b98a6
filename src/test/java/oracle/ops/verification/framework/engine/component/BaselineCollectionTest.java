package oracle.ops.verification.framework.engine.component;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ComponentRun;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.report.ReportUtilConstants;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants;
import oracle.ops.verification.framework.report.xmlreport.BaselineReportGenerator;
import oracle.ops.verification.framework.report.xmlreport.CVXMLReportReader;

/**
 * The baseline collection of the cluster for the local node, as
 * "cluvfy comp baseline -collect cluster -n <this host>,cvunosuchnode -savedir <dir> -reportname b2"
 * runs it below the platform check: the node that cannot be reached is left out and the component
 * collects the local node's data into an XML report named after the
 * report name under the save directory, whose reader finds the kernel parameters that a container
 * task collected; two collections compared side by side report the collection that differs.
 */
public class BaselineCollectionTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    @Test
    public void clusterCollectionOfTheLocalNodeIsSavedAndComparedWithAnother() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        File saveDir = m_dir.newFolder("baseline");
        ComponentRun run = new ComponentRun("comp", "baseline", "-collect", "cluster", "-n", node + ",cvunosuchnode",
            "-savedir", saveDir.getPath(), "-reportname", "b2");

        File[] saved = saveDir.listFiles((dir, name) -> name.equals("b2.xml"));
        assertEquals(run.m_printed, 1, saved.length);
        assertTrue(run.m_printed, run.m_passed);
        assertTrue(run.m_printed, run.m_printed.contains("PRVF-4096 : These nodes are not reachable: cvunosuchnode"));
        assertTrue(run.m_printed, run.m_printed.contains(
            "The baseline data is saved in \"" + saved[0].getPath() + "\"."));
        String xml = new String(Files.readAllBytes(saved[0].toPath()), UTF_8);
        assertTrue(xml, xml.contains("<CLUSTER_DETAILS NODE_LIST=\"" + node + "\""));
        Matcher memory = Pattern.compile("<COLLECTION_ELEMENT [^>]*NAME=\"Physical memory\" NODE=\""
            + Pattern.quote(node) + "\"[^>]*>.*?<ACTUAL_VALUE><!\\[CDATA\\[(.+?)\\]\\]>").matcher(xml);
        assertTrue(xml, memory.find());
        // a collection that failed on the node says why, as its row in the report shows
        Matcher failed = Pattern.compile("<COLLECTION_ELEMENT [^>]*STATUS=\"[A-Z]+_FAILED\"[^>]*>"
            + "(?:(?!</COLLECTION_ELEMENT>).)*</COLLECTION_ELEMENT>", Pattern.DOTALL).matcher(xml);
        while (failed.find())
        {
            assertTrue(failed.group(), failed.group().contains("<ERROR_DESC>"));
        }
        List<String> collected = new ArrayList<>();
        CVXMLReportReader reader = CVXMLReportReader.getCVXMLReportReader(saved[0].getPath());
        for (String target : reader.getTargetList().keySet())
        {
            for (Task task : reader.getTaskList(target))
            {
                for (Object result : task.getResultSet().getResultTable().values())
                {
                    for (CollectionElement element : ((Result) result).getCollectionElements())
                    {
                        collected.add(element.getName());
                    }
                }
            }
        }
        assertTrue(collected.toString(), collected.contains("OS kernel parameter: semmsl"));

        // a copy of the collection matches it; a node with other memory differs in that collection
        File first = new File(saveDir, "first.xml");
        File copy = new File(saveDir, "copy.xml");
        File other = new File(saveDir, "other.xml");
        Files.write(first.toPath(), xml.getBytes(UTF_8));
        Files.write(copy.toPath(), xml.getBytes(UTF_8));
        Files.write(other.toPath(), (xml.substring(0, memory.start(1)) + "1GB "
            + xml.substring(memory.end(1))).getBytes(UTF_8));

        assertEquals(Collections.emptyList(), compare(first, copy, saveDir));
        assertEquals(Arrays.asList("Physical memory"), compare(first, other, saveDir));
    }

    /** Writes the comparison report of two collections and returns the collections that differ. */
    private static java.util.List<String> compare(File first, File second, File saveDir)
        throws Exception
    {
        BaselineReportGenerator generator =
            new BaselineReportGenerator(first.getPath() + "," + second.getPath());
        assertTrue(generator.xmlToHtml("Baseline Report", null, false, HtmlConstants.Colors.WhiteSmoke,
            ReportUtilConstants.ReportContext.BEST_PRACTICE, false, null, true, saveDir.getPath()));
        assertTrue(generator.getResultHtml(), new File(generator.getResultHtml()).isFile());
        return generator.getMismatchesFound();
    }
}
