/*
 * Stand-in for oracle.cluster.winsecurity.PermissionType of the cluster
 * management libraries: the sets of Windows permissions that a service user
 * needs.
 */
package oracle.cluster.winsecurity;

/**
 * Sets of permissions checked on Windows objects.
 */
public enum PermissionType
{
  /** Permissions on a database home. */
  DatabaseHome,
  /** Permissions on database files. */
  DatabaseFiles,
  /** Permissions on registry keys. */
  Registry
}
