package oracle.ops.verification.framework.engine.factory.context;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import org.junit.Test;

/**
 * The context made before any command line is read (ParamManager not initialized, as for the
 * installer API) still knows the platform of the host.
 */
public class GlobalVerificationContextPlatformTest
{
  @Test
  public void aContextMadeBeforeParamManagerKnowsAUnixHost()
  {
    assumeFalse(System.getProperty("os.name", "").toLowerCase().startsWith("windows"));
    assertTrue(GlobalVerificationContext.getInstance().isUnixSystem());
  }
}
