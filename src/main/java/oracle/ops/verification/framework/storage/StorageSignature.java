package oracle.ops.verification.framework.storage;

/**
 * The signature of a storage as read on one node: a disk signature, a volume or disk group id,
 * or "server:mountpoint" for NFS.
 */
public class StorageSignature
{
  private String m_signature;

  /**
   * @param signature the signature text
   */
  public StorageSignature(String signature)
  {
    m_signature = signature;
  }

  public String getSignature()
  {
    return m_signature;
  }

  @Override
  public String toString()
  {
    return m_signature;
  }
}
