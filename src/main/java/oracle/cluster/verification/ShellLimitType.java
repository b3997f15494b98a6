package oracle.cluster.verification;

/**
 * The kind of a shell resource limit.
 */
public enum ShellLimitType
{
  /**
   * The soft limit, which a user can raise up to the hard limit.
   */
  SOFT,

  /**
   * The hard limit, the ceiling for the soft limit.
   */
  HARD;
}
