package oracle.cluster.verification;

/**
 * The type of a storage location.
 */
public enum StorageType
{
  /**
   * A disk.
   */
  DISK,

  /**
   * An NFS file system.
   */
  NFS,

  /**
   * A VxVM disk group.
   */
  VXDG,

  /**
   * A VxVM volume.
   */
  VXVOLUME,

  /**
   * A local file system.
   */
  FILESYSTEM,

  /**
   * A disk partition.
   */
  DISK_PARTITION,

  /**
   * An OCFS file system.
   */
  OCFS,

  /**
   * An OCFS2 file system.
   */
  OCFS2,

  /**
   * A GPFS file system.
   */
  GPFS,

  /**
   * An LVM volume group.
   */
  LVMDG,

  /**
   * An LVM logical volume.
   */
  LVMLV,

  /**
   * An ASM disk group.
   */
  ASMDG,

  /**
   * An ACFS file system.
   */
  ACFS,

  /**
   * A SAM-FS file system.
   */
  SAMFS,

  /**
   * A QFS file system.
   */
  QFS,

  /**
   * A VxFS file system.
   */
  VXFS,

  /**
   * A tmpfs file system.
   */
  TMPFS,

  /**
   * An NTFS file system.
   */
  NTFS,

  /**
   * A storage of unknown type.
   */
  UNKNOWN;
}
