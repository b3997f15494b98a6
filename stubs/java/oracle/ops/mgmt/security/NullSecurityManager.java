/*
 * Stand-in for the permissive security manager of the cluster management
 * library (oracle.ops.mgmt.security.NullSecurityManager).
 */
package oracle.ops.mgmt.security;

import java.security.Permission;

/**
 * A security manager that grants every permission; installing it lets the
 * program run under a security manager without a policy.
 */
public class NullSecurityManager extends SecurityManager
{
  /**
   * Grants the permission.
   *
   * @param perm the permission asked for
   */
  public void checkPermission(Permission perm)
  {
    return;
  }

  /**
   * Grants the permission.
   *
   * @param perm the permission asked for
   * @param context the security context
   */
  public void checkPermission(Permission perm, Object context)
  {
    return;
  }
}
