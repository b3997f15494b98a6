package oracle.cluster.verification;

/**
 * Represents the actions required for the OS level fixups.
 * Some fixups require a re-login to the shell for the parameter change to take effect..
 * some other fixups require a complete system reboot.
 * For those type of fixups the action required would be {@link FixupAction#REBOOT} or {@link FixupAction#RELOGIN}.<BR>
 */
public enum FixupAction
{
  /**
   * Indicates that the fixup requires a system shutdown and reboot for the modifications to take effect.
   */
  REBOOT,

  /**
   * Indicates that the fixup requires a re-login to the shell for the parameter changes to take effect.
   */
  RELOGIN,

  /**
   * Indicates that no action is required.
   * E.g: Since the change made to the system parameters are immediate in effect, there is no need to reboot or re-login to the system.
   * The change made can be reflected in the further checks of the fixable check.
   */
  NONE;
}
