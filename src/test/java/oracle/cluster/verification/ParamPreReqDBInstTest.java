/*
 * Checks that a base path set through setOracleBase on a ParamPreReqDBInst is returned by the
 * global verification context once the parameters are registered for PREREQ_DB_INST.
 */
package oracle.cluster.verification;

import static org.junit.Assert.assertEquals;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.verification.framework.command.LocalNodeWorkDir;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;

import org.junit.Test;

/**
 * The parameters that an installer gives for the prerequisites of a database installation.
 */
public class ParamPreReqDBInstTest
{
  @Test
  public void oracleBaseGivenByTheInstallerIsTheOneUsed() throws Exception
  {
    // Sets up the local work-directory environment before the context singleton is fetched.
    LocalNodeWorkDir.environment();
    ParamPreReqDBInst param = new ParamPreReqDBInst();
    param.setOracleBase("/u01/app/oracle");
    GlobalVerificationContext ctx = GlobalVerificationContext.getInstance();
    // Registering the parameters under PREREQ_DB_INST is what makes getOracleBase return the given
    // path.
    ctx.setParamPrereq(param, VerificationType.PREREQ_DB_INST);

    assertEquals("/u01/app/oracle", ctx.getOracleBase());
  }
}
