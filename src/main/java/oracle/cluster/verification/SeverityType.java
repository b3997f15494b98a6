package oracle.cluster.verification;

/**
 * The degree of severity associated with a Specification item.<BR>
 * The severities of {@link SeverityType#FATAL} and {@link SeverityType#CRITICAL} are 
 * similar. But the {@link SeverityType#FATAL} type indicates a check where all remaining
 * tasks would fail and cannot be skipped.
 */
public enum SeverityType
{
  
  /**
   * Fatal Severity type.
   */
  FATAL (4),

 /**
  * Critical Severity type.
  */
  CRITICAL (3),

  /**
   * Ignorable Severity type.
   */
  IGNORABLE (2),
  
  /**
   * Information Severity type.
   */
  INFORMATION (1);
  
  /**
   * The weight of the severity type.
   */
  private int m_weight;

  /**
   * The weights are 4 for FATAL down to 1 for INFORMATION. Compare severities by weight rather
   * than by ordinal, because the declaration order runs in the reverse direction.
   */
  SeverityType(int weight)
  {
    m_weight = weight;
  }

  /**
   * Gets the weight associated with the Severity Type.
   * Weights associated with the severity types are in an increasing order.<BR>
   * <UL>
   *   <LI> {@link SeverityType#INFORMATION}
   *   <LI> {@link SeverityType#IGNORABLE}
   *   <LI> {@link SeverityType#CRITICAL}
   *   <LI> {@link SeverityType#FATAL}
   *   
   * </UL>
   * @return weight value.
   */
  public int getWeight()
  {
    return m_weight;
  }
}
