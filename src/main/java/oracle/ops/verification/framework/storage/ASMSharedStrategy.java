package oracle.ops.verification.framework.storage;

/**
 * Groups ASM disk groups by name: a disk group name, in any case, is the same disk group on
 * every node of the cluster.
 */
public class ASMSharedStrategy extends SharedStrategy
{
  public ASMSharedStrategy()
  {
    super();
  }

  @Override
  protected String getShareKey(StorageInfo stInfo)
  {
    String name = stInfo.getName();
    return (name == null) ? null : name.toUpperCase();
  }
}
