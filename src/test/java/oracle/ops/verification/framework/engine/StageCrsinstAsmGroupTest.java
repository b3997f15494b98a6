package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * "stage -pre crsinst -asmgrp group" checks that the group given for the OSASM group exists and
 * that the install user belongs to it.
 */
public class StageCrsinstAsmGroupTest
{
    @Test
    public void asmGroupIsChecked() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        String printed = new ComponentRun("stage", "-pre", "crsinst", "-n", node,
            "-asmgrp", "cvutestnoasm").m_printed;

        assertTrue(printed, printed.contains("Verifying Group existence: cvutestnoasm ...FAILED"));
    }
}
