package oracle.ops.verification.framework.util;

/**
 * The redundancy types of an ASM disk group, as the ASM instance reports them (the TYPE column of
 * V$ASM_DISKGROUP). Each type knows how many voting files a disk group of that type should at
 * least hold.
 */
public enum ASMDGRedundancy
{
  /** External redundancy: no mirroring by ASM, one voting file. */
  EXTERN(1),
  /** Normal redundancy: two-way mirroring, three voting files in three failure groups. */
  NORMAL(3),
  /** High redundancy: three-way mirroring, five voting files in five failure groups. */
  HIGH(5),
  /** Flex redundancy: like normal redundancy for voting files, three failure groups. */
  FLEX(3),
  /** Extended redundancy (disk groups stretched over sites): five voting files. */
  EXTENDED(5);

  private final int m_idealLowLimit;

  private ASMDGRedundancy(int idealLowLimit)
  {
    m_idealLowLimit = idealLowLimit;
  }

  /**
   * Returns the number of voting files that a disk group of this redundancy should at least hold.
   *
   * @return the lowest ideal count of voting files
   */
  public int getIdealLowLimit()
  {
    return m_idealLowLimit;
  }
}
