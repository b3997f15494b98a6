package oracle.ops.verification.framework.util;

/**
 * The administrative privilege that membership in each operating system group variable grants.
 * The constant names are those of the group variables (CVUVariableConstants).
 */
public enum GroupPrivilege
{
  /** OSASM group: SYSASM. */
  ASM_GROUP("SYSASM"),
  /** OSOPER group: SYSOPER. */
  OPER_GROUP("SYSOPER"),
  /** OSDBA group: SYSDBA. */
  DBA_GROUP("SYSDBA"),
  /** OSDBA group of ASM: SYSDBA on the ASM instance. */
  DBA_ASM_GROUP("SYSDBA for ASM"),
  /** OSBACKUPDBA group: SYSBACKUP. */
  BACKUPDBA_GROUP("SYSBACKUP"),
  /** OSDGDBA group: SYSDG. */
  DGDBA_GROUP("SYSDG"),
  /** OSKMDBA group: SYSKM. */
  KMDBA_GROUP("SYSKM"),
  /** OSRACDBA group: SYSRAC. */
  RACDBA_GROUP("SYSRAC");

  private final String m_id;

  private GroupPrivilege(String id)
  {
    m_id = id;
  }

  /**
   * Returns the name of the privilege that the group grants.
   *
   * @return the privilege name, for example "SYSDBA"
   */
  public String getID()
  {
    return m_id;
  }
}
