package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.param.ParamManager;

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
        String[] args = { "stage", "-pre", "crsinst", "-n", node, "-method", "root" };

        PrintStream saved = System.out;
        InputStream savedIn = System.in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        System.setIn(new ByteArrayInputStream(new byte[0]));
        boolean passed;
        try
        {
            ParamManager.getInstance(OperationMode.cli, args).validate(args);
            ParamManager pm = ParamManager.getInstance();
            passed = new ClusterVerifier().verifyStage(pm.getStageID(), 1);
        }
        finally
        {
            System.setOut(saved);
            System.setIn(savedIn);
        }
        String printed = out.toString("UTF-8");

        assertFalse(printed, passed);
        assertTrue(printed, printed.contains("PRVP-1049 : "));
    }
}
