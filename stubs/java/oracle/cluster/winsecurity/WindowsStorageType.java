/*
 * Stand-in for oracle.cluster.winsecurity.WindowsStorageType of the cluster
 * management libraries: the kinds of Windows object that carry access lists.
 */
package oracle.cluster.winsecurity;

/**
 * Kinds of Windows object with access lists.
 */
public enum WindowsStorageType
{
  /** A directory. */
  Directory,
  /** A file. */
  File,
  /** A registry key. */
  Registry
}
