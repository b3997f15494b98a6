package oracle.cluster.verification;

/**
 * The mechanism through which user equivalence is checked.
 */
public enum UserEquivCheckType
{
  /**
   * Remote shell (rsh).
   */
  CV_EQUIV_RSH,

  /**
   * Secure shell (ssh).
   */
  CV_EQUIV_SSH,

  /**
   * The X window remote connection mechanism.
   */
  CV_EQUIV_XWIN;
}
