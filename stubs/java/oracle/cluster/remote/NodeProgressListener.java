/*
 * Stand-in for oracle.cluster.remote.NodeProgressListener of the cluster
 * management libraries: the type of the listener that callers hand to
 * commands which run on several nodes. The program only passes it on.
 */
package oracle.cluster.remote;

/**
 * Listener of the progress of a command on nodes.
 */
public interface NodeProgressListener
{
}
