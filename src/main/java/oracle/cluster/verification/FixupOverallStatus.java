package oracle.cluster.verification;

/**
 * The status of a fixup over all nodes.
 */
public enum FixupOverallStatus
{
  /**
   * The fixup succeeded on all nodes.
   */
  SUCCESSFUL,

  /**
   * The fixup failed.
   */
  FAILED,

  /**
   * The failure cannot be fixed by a fixup.
   */
  NOT_FIXABLE,

  /**
   * The status of the fixup is not known yet.
   */
  UNKNOWN;
}
