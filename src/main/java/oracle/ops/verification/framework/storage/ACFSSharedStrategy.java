package oracle.ops.verification.framework.storage;

/**
 * Groups ACFS file systems by mount point: ACFS is a cluster file system, so one mount point is
 * the same file system on every node where it is mounted.
 */
public class ACFSSharedStrategy extends SharedStrategy
{
  public ACFSSharedStrategy()
  {
    super();
  }

  @Override
  protected String getShareKey(StorageInfo stInfo)
  {
    return (stInfo.getPath() != null) ? stInfo.getPath() : stInfo.getName();
  }
}
