/*
 * Stand-in for the factory of the native system layer of the cluster
 * management library (oracle.ops.mgmt.nativesystem.SystemFactory).
 */
package oracle.ops.mgmt.nativesystem;

/**
 * Creates the native system of this machine.
 */
public class SystemFactory
{
  /**
   * Creates the factory.
   */
  public SystemFactory()
  {
  }

  /**
   * @return the native system of this machine
   */
  public NativeSystem CreateSystem()
  {
    return new NativeSystem();
  }
}
