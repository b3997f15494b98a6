/*
 * Stand-in for the result of a registry operation of the cluster management
 * library (oracle.ops.mgmt.command.registry.RegistryNativeResult).
 */
package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * The outcome of a registry operation.
 */
public class RegistryNativeResult extends NativeResult
{
  /**
   * Creates an empty result, not yet successful.
   */
  public RegistryNativeResult()
  {
  }
}
