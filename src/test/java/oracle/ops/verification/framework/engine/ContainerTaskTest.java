package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * "comp sys -p crs" holds container tasks (kernel parameters, packages) whose subtasks are the
 * checks: each check runs once, the container itself is not run as a check of its own, and every
 * package check ends with its status.
 */
public class ContainerTaskTest
{
    @Test
    public void containerChecksRunOnceAndEachEndsWithItsStatus() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        String printed = new ComponentRun("comp", "sys", "-n", node, "-p", "crs").m_printed;

        // the lines printed while the checks run, before the summary of failures
        String progress = printed.substring(0, printed.indexOf("CVU operation performed:"));
        int summary = progress.indexOf("Failures were encountered");
        if (summary >= 0)
        {
            progress = progress.substring(0, summary);
        }

        String semmsl = "Verifying OS kernel parameter: semmsl ...";
        assertTrue(progress, progress.indexOf(semmsl) >= 0);
        assertEquals(progress, progress.indexOf(semmsl), progress.lastIndexOf(semmsl));
        assertFalse(progress, progress.contains("Verifying OS kernel parameter ..."));
        assertFalse(progress, progress.contains("Verifying Package ..."));
        int packages = 0;
        for (String line : progress.split(ComponentRun.LSEP))
        {
            if (line.startsWith("Verifying Package: "))
            {
                packages++;
                assertTrue(line, line.matches(".* \\.\\.\\.(PASSED|FAILED|WARNING).*"));
            }
        }
        assertTrue(progress, packages > 0);
    }
}
