package oracle.cluster.verification.util;

/**
 * The groups in which the baseline collection gathers its data. Each group becomes one target
 * of the XML report, identified there by the group's ID. A group that stands for a whole
 * verification target (a stage or component) carries the ID of that verification type, so the
 * report readers find it under the same ID as a target written for the verification type itself;
 * the other groups carry their own name as ID.
 */
public enum CollectionGroup
{
  /**
   * checks of the pre-requisites for CRS installation
   */
  PREREQ_CRS_INST(VerificationType.PREREQ_CRS_INST),

  /**
   * best practice checks before CRS installation
   */
  BESTPRACTICE_PRE_CRS_INST(VerificationType.BESTPRACTICE_PRE_CRS_INST),

  /**
   * checks of the post-requisites for CRS installation
   */
  POSTREQ_CRS_INST(VerificationType.POSTREQ_CRS_INST),

  /**
   * best practice checks after CRS installation
   */
  BESTPRACTICE_POSTREQ_CRS_INST(VerificationType.BESTPRACTICE_POSTREQ_CRS_INST),

  /**
   * checks of the post-requisites for SI HA configuration
   */
  POSTREQ_SI_HA_CONFIG(VerificationType.POSTREQ_SI_HA_CONFIG),

  /**
   * best practice checks after SI HA configuration
   */
  BESTPRACTICE_POSTREQ_SI_HA_CONFIG(VerificationType.BESTPRACTICE_POSTREQ_SI_HA_CONFIG),

  /**
   * checks of the post-requisites for database configuration
   */
  POSTREQ_DB_CONFIG(VerificationType.POSTREQ_DB_CONFIG),

  /**
   * best practice checks after database configuration
   */
  BESTPRACTICE_POSTREQ_DB_CONFIG(VerificationType.BESTPRACTICE_POSTREQ_DB_CONFIG),

  /**
   * ASM integrity checks
   */
  COMPONENT_ASM_INTEGRITY(VerificationType.COMPONENT_ASM_INTEGRITY),

  /**
   * ASM integrity checks as named by reports that carry the constant name of the verification
   * type as ID
   */
  COMP_ASM_INTEGRITY("COMPONENT_ASM_INTEGRITY"),

  /**
   * ASM best practice checks
   */
  BESTPRACTICE_ASM(VerificationType.BESTPRACTICE_ASM),

  /**
   * operating system collections
   */
  OS_COLLECTIONS(VerificationType.OS_COLLECTIONS),

  /**
   * network and interface collections
   */
  NETWORK_COLLECTION(VerificationType.NETWORK_COLLECTIONS),

  /**
   * operating system kernel parameters
   */
  OS_KERNEL_PARAMS("OS_KERNEL_PARAMS"),

  /**
   * operating system packages
   */
  OS_PACKAGES("OS_PACKAGES"),

  /**
   * operating system patches
   */
  OS_PATCHES("OS_PATCHES"),

  /**
   * operating system resource limits
   */
  OS_RESOURCE_LIMITS("OS_RESOURCE_LIMITS"),

  /**
   * environment variables
   */
  ENVIRONMENT_VARIABLES("ENVIRONMENT_VARIABLES"),

  /**
   * operating system resource limits of the CRS daemon process
   */
  OS_RESOURCE_LIMITS_FOR_CRSD("OS_RESOURCE_LIMITS_FOR_CRSD"),

  /**
   * environment variables of the CRS daemon process
   */
  ENVIRONMENT_VARIABLES_FOR_CRSD("ENVIRONMENT_VARIABLES_FOR_CRSD"),

  /**
   * entries of the inittab file
   */
  INITTAB_ENTRIES("INITTAB_ENTRIES"),

  /**
   * software distribution of the CRS home
   */
  CRS_SOFTWARE_COLLECTION("CRS_SOFTWARE_COLLECTION"),

  /**
   * software distribution of a database home
   */
  DB_SOFTWARE_COLLECTION("DB_SOFTWARE_COLLECTION"),

  /**
   * patches applied to the CRS home
   */
  CRS_PATCH_COLLECTION("CRS_PATCH_COLLECTION"),

  /**
   * patches applied to a database home
   */
  DB_PATCH_COLLECTION("DB_PATCH_COLLECTION"),

  /**
   * database initialization parameters
   */
  DB_INIT_PARAMETER_COLLECTION("DB_INIT_PARAMETER_COLLECTION"),

  /**
   * ASM initialization parameters
   */
  ASM_INIT_PARAMETER_COLLECTION("ASM_INIT_PARAMETER_COLLECTION"),

  /**
   * ASM disk group configuration
   */
  ASM_DISK_GROUP_CONFIGURATION_COLLECTION("ASM_DISK_GROUP_CONFIGURATION_COLLECTION"),

  /**
   * OCR contents (cluster-wide)
   */
  OCR_COLLECTION("OCR_COLLECTION"),

  /**
   * GPnP profile contents
   */
  GPNP_COLLECTION("GPNP_COLLECTION"),

  /**
   * OHASD resource model (cluster-wide)
   */
  OHASD_MODEL_COLLECTION("OHASD_MODEL_COLLECTION"),

  /**
   * CRS resource model (cluster-wide)
   */
  CRS_MODEL_COLLECTION("CRS_MODEL_COLLECTION");

  private String m_id = null;
  private VerificationType m_verificationType = null;

  CollectionGroup(String id)
  {
    m_id = id;
  }

  CollectionGroup(VerificationType verificationType)
  {
    m_id = verificationType.getID();
    m_verificationType = verificationType;
  }

  /**
   * Gets the ID of this group, the ID of its target in the XML report.
   *
   * @return the ID of this group
   */
  public String getID()
  {
    return m_id;
  }

  /**
   * Gets the ID of this group; the report readers use it as the key of the target.
   *
   * @return the ID of this group
   */
  public String toString()
  {
    return m_id;
  }

  /**
   * Gets the group that holds the data of a verification target whose tasks name no group of
   * their own.
   *
   * @param verificationType the type of the verification target
   * @return the group of that verification type, or null if no group stands for it
   */
  public static CollectionGroup getCollectionGroup(VerificationType verificationType)
  {
    if (verificationType == null)
    {
      return null;
    }
    for (CollectionGroup group : values())
    {
      if (group.m_verificationType == verificationType)
      {
        return group;
      }
    }
    return null;
  }

  /**
   * Gets the group with an ID, as found in a report. The ID is compared trimmed and without
   * regard to case, as the report readers compare it.
   *
   * @param id the ID of the group
   * @return the group with that ID, or null if no group has it
   */
  public static CollectionGroup getById(String id)
  {
    if (id == null)
    {
      return null;
    }
    String trimmedId = id.trim();
    for (CollectionGroup group : values())
    {
      if (group.m_id.equalsIgnoreCase(trimmedId))
      {
        return group;
      }
    }
    return null;
  }
}
