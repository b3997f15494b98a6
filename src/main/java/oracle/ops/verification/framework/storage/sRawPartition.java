package oracle.ops.verification.framework.storage;

/**
 * A partition with no file system, known by its volume path.
 */
class sRawPartition extends sPartition
{
  private String m_vlr;

  sRawPartition(sDisk disk, String partNum, String vlr)
  {
    super(disk, partNum);
    m_vlr = vlr;
  }

  @Override
  public String getName()
  {
    return m_vlr;
  }

  @Override
  boolean isRaw()
  {
    return true;
  }
}
