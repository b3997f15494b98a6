package oracle.cluster.verification;

/**
 * The result of a check of one storage path.
 */
public interface StoragePathInfo
{
  /**
   * Gets the storage path.
   *
   * @return the path
   */
  public String getStoragePath();

  /**
   * Gets the result of the check of the path.
   *
   * @return the result
   */
  public VerificationResult getResult();
}
