package oracle.ops.verification.framework.engine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs one component or stage check as CluvfyDriver.main does after its platform check:
 * ParamManager validates the arguments (CluvfyDriver.parseArguments), then a ClusterVerifier
 * verifies the component or the pre- or post-stage that they name. ParamManager is a singleton of the process, so a test class runs one
 * command line (each test class runs in a JVM of its own).
 */
public class ComponentRun
{
    public static final String LSEP = System.getProperty("line.separator");

    /** Whether the verification passed. */
    public final boolean m_passed;

    /** What the run printed. */
    public final String m_printed;

    /**
     * Sets the CV home, the work directory and the local host name as CluvfyDriver.main does
     * before it parses the arguments.
     *
     * @return the local node
     */
    public static String setUpLocalNode() throws Exception
    {
        File home = new File(System.getProperty("basedir", ".")).getAbsoluteFile();
        System.setProperty("CV_HOME", home.getPath());
        File target = new File(home, "target");
        target.mkdirs();
        System.setProperty("CV_DESTLOC",
            Files.createTempDirectory(target.toPath(), "cvdest").toString());
        String localNode = VerificationUtil.getLocalHost();
        VerificationUtil.setLocalHostName(localNode);
        return localNode;
    }

    /**
     * Parses the command line and verifies the component or stage that it names.
     */
    public ComponentRun(String... args) throws Exception
    {
        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try
        {
            ParamManager pm = ParamManager.getInstance(OperationMode.cli, args);
            pm.validate(args);
            m_passed = "stage".equals(args[0])
                ? new ClusterVerifier().verifyStage(pm.getStageID(), pm.checkArgPre() ? 1 : 2)
                : new ClusterVerifier().verifyComponent(pm.getCompID());
        }
        finally
        {
            System.setOut(saved);
        }
        m_printed = out.toString("UTF-8");
    }
}
