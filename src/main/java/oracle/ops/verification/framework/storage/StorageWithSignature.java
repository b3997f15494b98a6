package oracle.ops.verification.framework.storage;

import oracle.ops.verification.framework.engine.Entity;

/**
 * Storage whose sharedness is decided by comparing a signature read on each node: the same
 * signature on two nodes means the same storage.
 */
public interface StorageWithSignature
{
  /**
   * @return the signature of the storage, INVALID when it could not be read
   */
  Entity<StorageSignature> getStorageSignature();
}
