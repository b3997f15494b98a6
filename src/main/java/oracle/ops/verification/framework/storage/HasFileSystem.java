package oracle.ops.verification.framework.storage;

/**
 * Storage that carries a file system.
 */
interface HasFileSystem
{
  /**
   * @return the name of the file system, such as "NTFS" or "OraCFS"
   */
  String getFileSystem();
}
