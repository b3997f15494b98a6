package oracle.ops.verification.framework.engine;

import oracle.cluster.util.ConsoleUtilException;
import oracle.cluster.verification.FixupException;
import oracle.cluster.verification.fixup.FixupCommandline;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.component.Component;
import oracle.ops.verification.framework.engine.component.ComponentFactory;
import oracle.ops.verification.framework.engine.component.ComponentInitException;
import oracle.ops.verification.framework.engine.component.InvalidComponentException;
import oracle.ops.verification.framework.engine.stage.InvalidStageException;
import oracle.ops.verification.framework.engine.stage.Stage;
import oracle.ops.verification.framework.engine.stage.StageFactory;
import oracle.ops.verification.framework.engine.stage.StageInitException;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.InvalidEnvironmentException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The verification engine behind the command line: it runs the verification of a stage or of a
 * component, reports it and answers whether it passed.
 */
public class ClusterVerifier implements VerificationConstants
{
    /**
     * Creates the verifier after checking that the execution environment can be used.
     *
     * @throws InvalidEnvironmentException if the execution environment cannot be used
     */
    public ClusterVerifier() throws InvalidEnvironmentException
    {
        VerificationUtil.getExecutionEnvironment();
        Trace.out("ClusterVerifier created; execution environment is valid");
    }

    /**
     * Verifies the given stage: creates it through the stage factory, runs its checks and reports the
     * results with the report header and footer.
     *
     * @param stageID the ID of the stage, e.g. "crsinst"
     * @param mode 1 for the pre-stage check, 2 for the post-stage check
     * @return true if the stage verification passed
     * @throws InvalidStageException if the stage ID is not known
     * @throws StageInitException if the stage cannot be initialized
     */
    public boolean verifyStage(String stageID, int mode) throws InvalidStageException, StageInitException
    {
        Trace.out("Verifying stage '" + stageID + "' in mode " + mode);

        ReportUtil.printReportHeader();

        Stage stage = StageFactory.createStage(stageID, mode);

        boolean passed = stage.verify();
        stage.generateResults();
        performFixups();

        ResultSet resultSet = stage.getResultSet();
        ReportUtil.printReportFooter(resultSet);

        Trace.out("Stage '" + stageID + "' verification " + (passed ? "passed" : "failed"));
        return passed;
    }

    /**
     * Verifies the given component: creates it through the component factory, runs its checks and
     * reports the results with the report header and footer.
     *
     * @param compID the ID of the component, e.g. "nodecon"
     * @return true if the component verification passed
     * @throws InvalidComponentException if the component ID is not known
     * @throws ComponentInitException if the component cannot be initialized
     */
    public boolean verifyComponent(String compID) throws InvalidComponentException, ComponentInitException
    {
        Trace.out("Verifying component '" + compID + "'");

        ReportUtil.printReportHeader();

        Component component = ComponentFactory.createComponent(compID);

        boolean passed = component.verify();
        component.generateResults();
        performFixups();

        ResultSet resultSet = component.getResultSet();
        ReportUtil.printReportFooter(resultSet);

        Trace.out("Component '" + compID + "' verification " + (passed ? "passed" : "failed"));
        return passed;
    }

    /**
     * Runs the fixups of the failed checks when the command line asks for them: -fixup runs them,
     * -fixupnoexec only generates them and tells how to run them.
     */
    private static void performFixups()
    {
        try
        {
            ParamManager pm = ParamManager.getInstance();
            if (pm.checkArgFixup() || pm.checkArgFixupNoExecute())
            {
                FixupCommandline.getInstance().performFixups(pm.checkArgFixupNoExecute());
            }
        }
        catch (UninitializedParamManagerException upme)
        {
            Trace.out(upme.getMessage());
        }
        catch (ConsoleUtilException cue)
        {
            ReportUtil.printError(cue.getMessage());
            ReportUtil.reportPrint(LSEP + ReportUtil.ERROR + LSEP + cue.getMessage() + LSEP);
        }
        catch (FixupException fe)
        {
            ReportUtil.printError(fe.getMessage());
            ReportUtil.reportPrint(LSEP + ReportUtil.ERROR + LSEP + fe.getMessage() + LSEP);
        }
    }
}
