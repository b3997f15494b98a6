/*
 * Stand-in for oracle.cluster.install.ConfigurationSetup of the cluster
 * management libraries: the ways in which configuration steps run as the
 * super user.
 */
package oracle.cluster.install;

/**
 * Configuration setup settings.
 */
public final class ConfigurationSetup
{
  private ConfigurationSetup()
  {
  }

  /**
   * How commands that need the super user are run.
   */
  public enum ConfigMethod
  {
    /** As root, with root's password. */
    ROOT,
    /** Through sudo. */
    SUDO,
    /** Through pbrun. */
    PBRUN
  }
}
