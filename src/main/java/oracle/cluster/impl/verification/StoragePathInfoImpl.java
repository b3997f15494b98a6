package oracle.cluster.impl.verification;

import oracle.cluster.verification.StoragePathInfo;
import oracle.cluster.verification.VerificationResult;

/**
 * The result of a check of one storage path.
 */
public class StoragePathInfoImpl implements StoragePathInfo
{
  private String m_storagePath;

  private VerificationResult m_result;

  /**
   * Creates the details of a checked storage path.
   *
   * @param storagePath the path
   * @param result the result of the check of the path
   */
  public StoragePathInfoImpl(String storagePath, VerificationResult result)
  {
    m_storagePath = storagePath;
    m_result = result;
  }

  /**
   * {@inheritDoc}
   */
  public String getStoragePath()
  {
    return m_storagePath;
  }

  /**
   * {@inheritDoc}
   */
  public VerificationResult getResult()
  {
    return m_result;
  }
}
