package oracle.ops.verification.framework.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import oracle.ops.verification.framework.command.LocalNodeWorkDir;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.Test;

/**
 * The disk discovery of a node that cannot be reached: the command returns no output, and the
 * parse reports it as a storage failure.
 */
public class DiskDiscoveryParseTest
{
  @Test
  public void noOutputFromTheNodeIsAStorageFailure() throws Exception
  {
    LocalNodeWorkDir.environment();
    sCommandHandler handler = new sCommandHandler();
    VerificationCommand cmd = (VerificationCommand) handler.genInfoCmd("cvunosuchnode", 1);
    cmd.execute();
    assertNull(cmd.getOutput());
    try
    {
      handler.parseInfoResult(cmd, 1);
      fail("no exception");
    }
    catch (StorageException e)
    {
      assertEquals(VerificationUtil.getMessageBundle("Prvf").getMessage("7002", true), e.getMessage());
    }
  }
}
