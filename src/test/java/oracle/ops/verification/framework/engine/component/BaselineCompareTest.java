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
 * "cluvfy comp baseline -compare a.xml,b.xml -savedir <dir>" for two baselines whose physical
 * memory differs: the report is written, the differing collection fails the compare, and the
 * summary says so.
 */
public class BaselineCompareTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    @Test
    public void aMismatchFailsTheCompare() throws Exception
    {
        ComponentRun.setUpLocalNode();
        File first = baseline("8GB");
        File second = baseline("1GB");

        ComponentRun run = new ComponentRun("comp", "baseline", "-compare",
            first.getPath() + "," + second.getPath(), "-savedir", m_dir.getRoot().getPath());

        assertFalse(run.m_printed, run.m_passed);
        assertTrue(run.m_printed, run.m_printed.contains("The baseline report was generated."));
        assertTrue(run.m_printed, run.m_printed.contains("Verification of Baseline was unsuccessful"));
    }

    /** Writes a baseline of one node whose physical memory is the given value. */
    private File baseline(String memory) throws Exception
    {
        File file = m_dir.newFile(memory + ".xml");
        Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><CVU_REPORT><HEADER>"
            + "<TIME_STAMP DAY=\"16\" HOURS=\"10\" MINUTES=\"31\" MONTH=\"12\" SECONDS=\"18\" YEAR=\"2026\"/>"
            + "<CLUSTER_DETAILS NODE_LIST=\"n1\" OS_PLATFORM=\"Linux\"/></HEADER>"
            + "<TARGET_DATA ID=\"STAGE_PRE_CRSINST\"><TASK OVER_ALL_STATUS=\"SUCCESSFUL\">"
            + "<ELEMENT><![CDATA[Physical memory]]></ELEMENT><NODE_COLLECTION_SET>"
            + "<COLLECTION_ELEMENT NAME=\"Physical memory\" NODE=\"n1\" STATUS=\"SUCCESSFUL\">"
            + "<ACTUAL_VALUE><![CDATA[" + memory + "]]></ACTUAL_VALUE></COLLECTION_ELEMENT>"
            + "</NODE_COLLECTION_SET></TASK></TARGET_DATA></CVU_REPORT>").getBytes(UTF_8));
        return file;
    }
}
