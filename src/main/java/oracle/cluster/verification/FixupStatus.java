package oracle.cluster.verification;

/**
 * The status of a fixup on one node.
 */
public enum FixupStatus
{
  /**
   * The fixup succeeded.
   */
  SUCCESSFUL,

  /**
   * The fixup was carried out with warnings.
   */
  WARNING,

  /**
   * The fixup was carried out and failed.
   */
  FAILED,

  /**
   * The fixup could not be carried out.
   */
  ERROR,

  /**
   * The status of the fixup is not known yet.
   */
  UNKNOWN;
}
