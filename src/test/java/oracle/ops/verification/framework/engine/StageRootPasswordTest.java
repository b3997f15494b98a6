package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

/**
 * "cluvfy stage -pre crsinst -n <this host> -method root" when no root password can be read
 * (the input has ended): the stage stops before its checks and prints why.
 */
public class StageRootPasswordTest
{
    @Test
    public void unreadablePasswordStopsTheStageWithItsReason() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        InputStream savedIn = System.in;
        System.setIn(new ByteArrayInputStream(new byte[0]));
        ComponentRun run;
        try
        {
            run = new ComponentRun("stage", "-pre", "crsinst", "-n", node, "-method", "root");
        }
        finally
        {
            System.setIn(savedIn);
        }
        String printed = run.m_printed;
        boolean passed = run.m_passed;

        assertFalse(printed, passed);
        assertTrue(printed, printed.contains("PRVP-1049 : "));
    }
}
