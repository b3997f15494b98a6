/*
 * Stand-in for oracle.cluster.server.Server of the cluster management
 * libraries: a server of the cluster and its states.
 */
package oracle.cluster.server;

/**
 * A cluster server.
 */
public interface Server
{
  /**
   * The states of a server, as the clusterware control tool reports them.
   */
  enum ServerState
  {
    /** The server is a running member of the cluster. */
    ONLINE,
    /** The server is not running as a member of the cluster. */
    OFFLINE
  }
}
