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
 * "cluvfy stage -pre crsinst -n <this host> -method sudo -location <no such file>": the password
 * is read, but no command runs as root through that sudo; the stage stops before its checks and
 * prints why.
 */
public class StageRootPrivilegesTest
{
    @Test
    public void missingRootPrivilegesStopTheStageWithTheirReason() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        String sudo = "/nonexistent/cvutestsudo";
        String[] args = { "stage", "-pre", "crsinst", "-n", node, "-method", "sudo",
                          "-user", "nobody", "-location", sudo };

        PrintStream saved = System.out;
        InputStream savedIn = System.in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        System.setIn(new ByteArrayInputStream("pw\n".getBytes("UTF-8")));
        boolean passed;
        try
        {
            ParamManager.getInstance(OperationMode.cli, args).validate(args);
            passed = new ClusterVerifier().verifyStage(ParamManager.getInstance().getStageID(), 1);
        }
        finally
        {
            System.setOut(saved);
            System.setIn(savedIn);
        }
        String printed = out.toString("UTF-8");

        assertFalse(printed, passed);
        assertTrue(printed, printed.contains(sudo));
    }
}
