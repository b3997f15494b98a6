/*
 * Stand-in for the platform probe of the cluster management library
 * (oracle.ops.mgmt.nativesystem.DeterminePlatform).
 */
package oracle.ops.mgmt.nativesystem;

/**
 * Names the operating system of this machine.
 */
public class DeterminePlatform
{
  /**
   * @return the name of the operating system, such as "Linux"
   */
  public static String getOSName()
  {
    return System.getProperty("os.name");
  }
}
