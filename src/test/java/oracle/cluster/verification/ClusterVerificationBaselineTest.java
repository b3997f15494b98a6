/*
 * Runs the installer API for real against the local node and the project's target directory, so it
 * needs a working environment rather than mocks. The first test collects a baseline and reads its
 * PREREQ_CRS_INST collections back. It then drives compareBaseline on a full report, on a
 * header-only report and as a cross-compare. The second test reads a hand-written report that
 * holds only one target.
 */
package oracle.cluster.verification;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.verification.util.CollectionGroup;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.Test;

/**
 * The baseline collection through the installer API, run for real on the local node: the API
 * collects the cluster baseline into the named report in the save directory, reads the node's
 * collections back out of it and writes its HTML report, alone or cross-compared with itself.
 */
public class ClusterVerificationBaselineTest
{
  @Test
  public void clusterBaselineIsCollectedAndReadBack() throws Exception
  {
    // basedir comes from the build; without it the current directory is the home, and temporary
    // directories go under its target folder so each run gets fresh ones.
    File home = new File(System.getProperty("basedir", ".")).getAbsoluteFile();
    File target = new File(home, "target");
    target.mkdirs();
    ClusterVerification cv = ClusterVerification.getInstance(
        Files.createTempDirectory(target.toPath(), "cvuapi").toString(), home.getPath());
    String node = VerificationUtil.getLocalHost();
    File saveDir = Files.createTempDirectory(target.toPath(), "cvubaseline").toFile();

    // The baseline is saved under the name api, which the next step expects to find as api.xml in
    // the save directory.
    cv.collectBaseline(new String[] { node }, ClusterVerification.CollectionType.CLUSTER,
        saveDir.getPath(), "api");

    File report = new File(saveDir, "api.xml");
    assertTrue(report.getPath(), report.isFile());
    HashMap<CollectionGroup, HashMap<String, List<CollectionElement>>> info =
        cv.getBaselineInfo(Collections.singletonList(node), report.getPath(), false);
    List<String> names = new ArrayList<>();
    // The report must hold a PREREQ_CRS_INST entry for the local node, or this lookup throws a
    // NullPointerException before the assertion runs.
    for (CollectionElement element : info.get(CollectionGroup.PREREQ_CRS_INST).get(node))
    {
      names.add(element.getName());
    }
    assertTrue(names.toString(), names.contains("Physical memory"));

    // the compare report names the page it wrote, and none where a report has nothing to show
    String page = cv.compareBaseline(report.getPath(), saveDir.getPath(), false,
        new String[] { node }, null);
    assertTrue(page, new File(page).isFile());
    String xml = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
    File empty = new File(saveDir, "empty.xml");
    // Keeps everything up to and including </HEADER> (9 characters, hence the + 9) and then closes
    // the root, giving a report with a header but no target data.
    Files.write(empty.toPath(), (xml.substring(0, xml.indexOf("</HEADER>") + 9) + "</CVU_REPORT>")
        .getBytes(StandardCharsets.UTF_8));
    assertNull(cv.compareBaseline(empty.getPath(), saveDir.getPath(), false,
        new String[] { node }, null));
    // With this flag set, the two comma-separated paths, here the same report twice, are compared
    // with each other.
    cv.setVariableValue("BASELINE_CROSS_COMPARE_FLAG", "true");
    page = cv.compareBaseline(report.getPath() + "," + report.getPath(), saveDir.getPath(), false,
        new String[] { node }, null);
    assertTrue(page, page != null && new File(page).isFile());
  }

  @Test
  public void aTargetReadAfterTheKernelParameterFallbackKeepsAllItsCollections() throws Exception
  {
    File home = new File(System.getProperty("basedir", ".")).getAbsoluteFile();
    File target = new File(home, "target");
    target.mkdirs();
    ClusterVerification cv = ClusterVerification.getInstance(
        Files.createTempDirectory(target.toPath(), "cvuapi").toString(), home.getPath());
    File report = File.createTempFile("kernel", ".xml", target);
    // The report carries a single PREREQ_CRS_INST target holding a kernel parameter task and a
    // Physical memory task, each with one collection for n1.
    Files.write(report.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><CVU_REPORT><HEADER>"
        + "<TIME_STAMP DAY=\"16\" HOURS=\"10\" MINUTES=\"31\" MONTH=\"12\" SECONDS=\"18\" YEAR=\"2026\"/>"
        + "<CLUSTER_DETAILS NODE_LIST=\"n1\" OS_PLATFORM=\"Linux\"/></HEADER>"
        + "<TARGET_DATA ID=\"" + CollectionGroup.PREREQ_CRS_INST.getID() + "\">"
        + task("OS kernel parameter: semmsl", "250") + task("Physical memory", "8GB")
        + "</TARGET_DATA></CVU_REPORT>").getBytes(StandardCharsets.UTF_8));

    // OS_KERNEL_PARAMS is requested although the report has no target of its own for it; the
    // assertion checks that reading it leaves the PREREQ_CRS_INST collections whole.
    HashMap<CollectionGroup, HashMap<String, List<CollectionElement>>> info = cv.getBaselineInfo(
        null, report.getPath(), Arrays.asList(CollectionGroup.OS_KERNEL_PARAMS, CollectionGroup.PREREQ_CRS_INST),
        false);
    List<String> names = new ArrayList<>();
    for (CollectionElement element : info.get(CollectionGroup.PREREQ_CRS_INST).get("n1"))
    {
      names.add(element.getName());
    }
    assertTrue(names.toString(), names.contains("Physical memory"));
  }

  /** One task of the report with a single node collection of node n1. */
  private static String task(String name, String value)
  {
    return "<TASK OVER_ALL_STATUS=\"SUCCESSFUL\"><ELEMENT><![CDATA[" + name + "]]></ELEMENT><NODE_COLLECTION_SET>"
        + "<COLLECTION_ELEMENT NAME=\"" + name + "\" NODE=\"n1\" STATUS=\"SUCCESSFUL\">"
        + "<ACTUAL_VALUE><![CDATA[" + value + "]]></ACTUAL_VALUE></COLLECTION_ELEMENT>"
        + "</NODE_COLLECTION_SET></TASK>";
  }
}
