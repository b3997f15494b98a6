package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.param.ParamManager;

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
        String[] args = { "stage", "-pre", "crsinst", "-n", node, "-asmgrp", "cvutestnoasm" };

        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try
        {
            ParamManager.getInstance(OperationMode.cli, args).validate(args);
            new ClusterVerifier().verifyStage(ParamManager.getInstance().getStageID(), 1);
        }
        finally
        {
            System.setOut(saved);
        }
        String printed = out.toString("UTF-8");

        assertTrue(printed, printed.contains("Verifying Group existence: cvutestnoasm ...FAILED"));
    }
}
