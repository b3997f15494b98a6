/*
 * Stand-in for ConfigurationException of the cluster management library
 * (oracle.ops.mgmt.database.ConfigurationException): A database or home configuration could not be read.
 */
package oracle.ops.mgmt.database;

/**
 * A database or home configuration could not be read.
 */
public class ConfigurationException extends RuntimeException
{
  private static final long serialVersionUID = 1L;
}
