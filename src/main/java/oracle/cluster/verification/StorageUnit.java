package oracle.cluster.verification;

/**
 * The units in which a storage size is given. Each unit knows its size in bytes, its conversion
 * factor.
 */
public enum StorageUnit
{
  /**
   * Bytes.
   */
  BYTE(1L),

  /**
   * Kilobytes (1024 bytes).
   */
  KBYTE(1024L),

  /**
   * Megabytes (1024 kilobytes).
   */
  MBYTE(1024L * 1024L),

  /**
   * Gigabytes (1024 megabytes).
   */
  GBYTE(1024L * 1024L * 1024L),

  /**
   * Terabytes (1024 gigabytes).
   */
  TBYTE(1024L * 1024L * 1024L * 1024L),

  /**
   * Petabytes (1024 terabytes).
   */
  PBYTE(1024L * 1024L * 1024L * 1024L * 1024L);

  /**
   * The number of bytes in one of this unit.
   */
  private final long m_conversionFactor;

  StorageUnit(long conversionFactor)
  {
    m_conversionFactor = conversionFactor;
  }

  /**
   * Gets the number of bytes in one of this unit.
   *
   * @return the conversion factor of the unit to bytes
   */
  public long getConversionFactor()
  {
    return m_conversionFactor;
  }
}
