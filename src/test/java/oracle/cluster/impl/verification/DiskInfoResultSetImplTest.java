/*
 * Checks that a disk-information result set built for two requested nodes reports a node with
 * added path info as successful, and a requested node without any as undefined.
 */
package oracle.cluster.impl.verification;

import static org.junit.Assert.assertEquals;

import oracle.cluster.verification.NodeResultStatus;
import oracle.ops.verification.framework.storage.PathDiskInfo;

import org.junit.Test;

/**
 * The disk information of a path on the requested nodes.
 */
public class DiskInfoResultSetImplTest
{
  @Test
  public void requestedNodeWithoutDiskInfoIsUnknown() throws Exception
  {
    DiskInfoResultSetImpl resultSet =
      new DiskInfoResultSetImpl(new String[] { "node1", "node2" }, "C:\\app");
    // Only node1 gets disk info; the test expects status 1 to map to SUCCESSFUL.
    PathDiskInfo info = new PathDiskInfo("node1", "C:\\app", null, null);
    info.setStatus(1);
    resultSet.addPathInfo(info);

    assertEquals(NodeResultStatus.SUCCESSFUL,
                 resultSet.getNodeResult("node1").getNodeResultStatus());
    assertEquals(NodeResultStatus.UNDEFINED,
                 resultSet.getNodeResult("node2").getNodeResultStatus());
  }
}
