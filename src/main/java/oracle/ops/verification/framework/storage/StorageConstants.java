package oracle.ops.verification.framework.storage;

/**
 * Integer codes of the storage types, as StorageUtil.getTypeStr names them.
 */
public interface StorageConstants
{
  /** A disk (or raw device). */
  public static final int TYPE_DISK = 1;
  /** An ASM disk group. */
  public static final int TYPE_ASMDISKGROUP = 13;
  /** An ACFS file system. */
  public static final int TYPE_ACFS = 14;
}
