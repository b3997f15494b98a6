package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

import oracle.cluster.verification.fixup.FixupUtility;

/**
 * "cluvfy comp sys -n <this host> -p crs -orainv <no such group> -fixup" without root automation,
 * when the Enter key that confirms the manual fixup cannot be read: the fixup stops and the
 * default report tells why.
 */
public class FixupInputErrorTest
{
    @Test
    public void unreadableConfirmationIsReported() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        // as CluvfyDriver.main does for -fixup
        FixupUtility.setDefaultFixupRequirement(true);
        InputStream savedIn = System.in;
        System.setIn(new InputStream()
        {
            @Override
            public int read() throws IOException
            {
                throw new IOException("cvutest input failed");
            }
        });
        ComponentRun run;
        try
        {
            run = new ComponentRun("comp", "sys", "-n", node, "-p", "crs",
                                   "-orainv", "cvutestnogrp", "-fixup");
        }
        finally
        {
            System.setIn(savedIn);
        }

        assertFalse(run.m_printed, run.m_passed);
        assertTrue(run.m_printed, run.m_printed.contains("cvutest input failed"));
    }
}
