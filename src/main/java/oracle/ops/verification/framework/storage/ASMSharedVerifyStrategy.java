package oracle.ops.verification.framework.storage;

/**
 * Verifies sharedness of an ASM disk group: the nodes share it when each of them sees a disk
 * group of that name.
 */
public class ASMSharedVerifyStrategy extends SharedVerifyStrategy
{
  @Override
  protected SharedStrategy getSharedStrategy()
  {
    return new ASMSharedStrategy();
  }
}
