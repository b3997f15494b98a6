package oracle.cluster.verification;

/**
 * The space available at a location on a node.
 */
public interface AvailableSpaceInfo
{
}
