package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * "cluvfy comp peer -n <this host> -refnode localhost -verbose" runs every peer check, those
 * inside the user existence container too, and prints the value table of each, with the status
 * against the reference node (this host under another name), which each package matches, even
 * a missing one; then, in the same run as CluvfyDriver.main's below its platform check,
 * "cluvfy stage -post nodedel -n <no such node>" stops at the clusterware check, which is not
 * configured here, with its reason.
 */
public class PeerAndNodeDelTest
{
    @Test
    public void peerChecksPrintTheirTablesAndNodeDelStopsWithItsReason() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        String lsep = ComponentRun.LSEP;

        ComponentRun peer = new ComponentRun("comp", "peer", "-n", node, "-refnode", "localhost",
            "-verbose");
        assertFalse(peer.m_printed, peer.m_printed.contains("Verification cannot proceed."));
        assertTrue(peer.m_printed, peer.m_printed.matches("(?s).*" + lsep
            + "  Verifying User existence: (\\S+) \\.\\.\\." + lsep
            + "  Node Name +Status +Ref\\. node status *" + lsep + "  -+  -+  -+" + lsep
            + "  " + node + " +\\1\\(\\d+\\) +matched *" + lsep + ".*"));
        assertTrue(peer.m_printed, peer.m_printed.contains("  Verifying Package: "));
        assertFalse(peer.m_printed, peer.m_printed.matches("(?s).*Verifying Package: [^\\n]*FAILED.*"));

        ComponentRun nodeDel = new ComponentRun("stage", "-post", "nodedel", "-n", "cvunosuchnode1");
        String printed = nodeDel.m_printed;
        boolean passed = nodeDel.m_passed;
        assertFalse(printed, passed);
        assertTrue(printed, printed.contains("PRVF-7593 : CRS is not configured on node \"" + node
            + "\"." + lsep + "Verification cannot proceed." + lsep));
    }
}
