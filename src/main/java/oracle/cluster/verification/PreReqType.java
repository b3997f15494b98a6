package oracle.cluster.verification;

import oracle.cluster.verification.util.VerificationType;

/**
 * The kinds of prerequisite checks that the API can be set up for. Each kind stands for the
 * verification type of the same name.
 */
public enum PreReqType
{
  /**
   * Prerequisites of a clusterware installation.
   */
  PREREQ_CRS_INST(VerificationType.PREREQ_CRS_INST),

  /**
   * Prerequisites of a database installation.
   */
  PREREQ_DB_INST(VerificationType.PREREQ_DB_INST),

  /**
   * Prerequisites of a database provisioning.
   */
  PREREQ_DB_PROV(VerificationType.PREREQ_DB_PROV),

  /**
   * Prerequisites of a database configuration.
   */
  PREREQ_DB_CONFIG(VerificationType.PREREQ_DB_CONFIG),

  /**
   * Checks after a database configuration.
   */
  POSTREQ_DB_CONFIG(VerificationType.POSTREQ_DB_CONFIG),

  /**
   * Prerequisites of a single instance database installation.
   */
  PREREQ_SI_DB_INST(VerificationType.PREREQ_SI_DB_INST),

  /**
   * Prerequisites of a single instance database configuration.
   */
  PREREQ_SI_DB_CONFIG(VerificationType.PREREQ_SI_DB_CONFIG),

  /**
   * Prerequisites of a generic installation.
   */
  PREREQ_GENERIC_INST(VerificationType.PREREQ_GENERIC_INST);

  /**
   * The verification type that this kind stands for.
   */
  private final VerificationType m_verificationType;

  PreReqType(VerificationType verificationType)
  {
    m_verificationType = verificationType;
  }

  /**
   * Gets the verification type that this kind of prerequisite check stands for.
   *
   * @return the verification type
   */
  public VerificationType getVerificationType()
  {
    return m_verificationType;
  }
}
