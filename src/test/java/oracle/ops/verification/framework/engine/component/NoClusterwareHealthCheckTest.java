package oracle.ops.verification.framework.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.cluster.verification.VerificationError;
import oracle.ops.verification.framework.engine.ComponentRun;

/**
 * The health check and the diagnostics of a node where no clusterware is configured, as
 * "cluvfy comp healthcheck -collect cluster -html -save -savedir <dir>" and
 * "cluvfy comp clusterware" run them: the health check fails for the local node before it collects
 * anything, with its reason, and saves no report; Oracle Restart integrity stops with its reason;
 * the diagnostics refuse to start.
 */
public class NoClusterwareHealthCheckTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    @Test
    public void healthCheckAndDiagnosticsNeedClusterware() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        File saveDir = m_dir.newFolder("healthcheck");
        ComponentRun run = new ComponentRun("comp", "healthcheck", "-collect", "cluster", "-html",
            "-save", "-savedir", saveDir.getPath());

        assertFalse(run.m_printed, run.m_passed);
        assertTrue(run.m_printed, run.m_printed.contains("PRVG-11902 : Clusterware is not configured"
            + " on node \"" + node + "\"." + ComponentRun.LSEP + "Verification cannot proceed."));
        assertTrue(run.m_printed, run.m_printed.contains(
            "Verification of Health check was unsuccessful on all the specified nodes."));
        assertEquals(0, saveDir.list().length);

        Component healthCheck = ComponentFactory.createComponent("healthcheck");
        assertFalse(healthCheck.verify());
        StringBuilder errors = new StringBuilder();
        for (VerificationError error : healthCheck.getResultSet().getErrors())
        {
            errors.append(error.getErrorMessage()).append('\n');
        }
        assertTrue(errors.toString(), errors.toString().contains(
            "PRVG-11902 : Clusterware is not configured on node \"" + node + "\"."));

        PrintStream saved = System.out;
        ByteArrayOutputStream haOut = new ByteArrayOutputStream();
        System.setOut(new PrintStream(haOut, true, "UTF-8"));
        try
        {
            assertFalse(ComponentFactory.createComponent("ha").verify());
        }
        finally
        {
            System.setOut(saved);
        }
        assertTrue(haOut.toString("UTF-8"), haOut.toString("UTF-8").contains(
            "PRVF-5307 : Failed to locate the Oracle Restart home."));

        ComponentInitException cie = assertThrows(ComponentInitException.class,
            () -> ComponentFactory.createComponent("clusterware"));
        assertTrue(cie.getMessage(), cie.getMessage().contains(
            "PRVF-5321 : Neither CRS nor Oracle Restart is configured."));
    }
}
