package oracle.ops.verification.framework.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.ops.verification.framework.engine.ComponentRun;

/**
 * The baseline collection of a database that is not here, as
 * "cluvfy comp baseline -collect database -db nosuchdb -savedir <dir>" runs it: discovery does not
 * find the database, so the collection fails with the database's name, saves no report and the
 * run ends with its verdict.
 */
public class BaselineDatabaseTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    @Test
    public void missingDatabaseFailsTheCollectionWithItsName() throws Exception
    {
        ComponentRun.setUpLocalNode();
        File saveDir = m_dir.newFolder("baseline");
        ComponentRun run = new ComponentRun("comp", "baseline", "-collect", "database", "-db",
            "nosuchdb", "-savedir", saveDir.getPath());

        assertFalse(run.m_printed, run.m_passed);
        assertTrue(run.m_printed, run.m_printed.contains(
            "PRVG-11658 : The collection failed for databases: nosuchdb" + ComponentRun.LSEP));
        assertTrue(run.m_printed, run.m_printed.contains("The baseline collection failed."));
        // the stop gives the report mode back, so the verdict of the run is still printed
        assertTrue(run.m_printed, run.m_printed.contains(
            "Verification of Baseline was unsuccessful on all the specified nodes."));
        assertEquals(0, saveDir.list().length);
    }
}
