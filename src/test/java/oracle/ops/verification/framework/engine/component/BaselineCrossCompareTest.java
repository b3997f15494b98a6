/*
 * Runs the baseline component with -compare and -cross_compare on two one-node baseline reports
 * and checks that the run fails and prints the unsuccessful verdict. The helper baseline builds
 * each report from the same header, timestamp and task. The reports differ only in the values
 * given to two attributes, which attribute writes as collection elements nested inside the
 * physical memory collection. ComponentRun.setUpLocalNode is called before the run is built.
 */
package oracle.ops.verification.framework.engine.component;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.ops.verification.framework.engine.ComponentRun;

/**
 * "cluvfy comp baseline -compare a.xml,b.xml -cross_compare -savedir <dir>" for two baselines
 * whose collection has one attribute within the delta and another far off: the collection is a
 * mismatch and the compare fails.
 */
public class BaselineCrossCompareTest
{
    /**
     * A fresh folder for each test; it holds both input reports and is also passed as -savedir, so
     * the report is written beside them.
     */
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    @Test
    public void anAttributeFarOffFailsTheCompareBesideOneWithinTheDelta() throws Exception
    {
        ComponentRun.setUpLocalNode();
        // Attribute a goes from 100 to 105 and b from abc to xyz; the test expects the collection
        // to count as a mismatch although a is close.
        File first = baseline("first", "100", "abc");
        File second = baseline("second", "105", "xyz");

        // Both paths go into one -compare argument joined by a comma, first report before second.
        ComponentRun run = new ComponentRun("comp", "baseline", "-compare",
            first.getPath() + "," + second.getPath(), "-cross_compare", "-savedir", m_dir.getRoot().getPath());

        // The printed output is the assertion message, so a failure shows what the run wrote.
        assertFalse(run.m_printed, run.m_passed);
        assertTrue(run.m_printed, run.m_printed.contains("Verification of Baseline was unsuccessful"));
    }

    /** Writes a baseline of one node whose collection has the attributes a and b. */
    private File baseline(String name, String a, String b) throws Exception
    {
        // TemporaryFolder.newFile throws if the name already exists, so each call within a test
        // needs its own name.
        File file = m_dir.newFile(name + ".xml");
        Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><CVU_REPORT><HEADER>"
            + "<TIME_STAMP DAY=\"16\" HOURS=\"10\" MINUTES=\"31\" MONTH=\"12\" SECONDS=\"18\" YEAR=\"2026\"/>"
            + "<CLUSTER_DETAILS NODE_LIST=\"n1\" OS_PLATFORM=\"Linux\"/></HEADER>"
            + "<TARGET_DATA ID=\"STAGE_PRE_CRSINST\"><TASK OVER_ALL_STATUS=\"SUCCESSFUL\">"
            + "<ELEMENT><![CDATA[Physical memory]]></ELEMENT><NODE_COLLECTION_SET>"
            + "<COLLECTION_ELEMENT NAME=\"Physical memory\" NODE=\"n1\" STATUS=\"SUCCESSFUL\">"
            + attribute("a", a) + attribute("b", b) + "</COLLECTION_ELEMENT>"
            + "</NODE_COLLECTION_SET></TASK></TARGET_DATA></CVU_REPORT>").getBytes(UTF_8));
        return file;
    }

    private static String attribute(String name, String value)
    {
        // Each attribute carries the same node and status as the outer collection; its value sits
        // in CDATA so it is written unescaped.
        return "<COLLECTION_ELEMENT NAME=\"" + name + "\" NODE=\"n1\" STATUS=\"SUCCESSFUL\">"
            + "<ACTUAL_VALUE><![CDATA[" + value + "]]></ACTUAL_VALUE></COLLECTION_ELEMENT>";
    }
}
