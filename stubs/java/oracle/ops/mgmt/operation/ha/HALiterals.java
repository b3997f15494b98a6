/*
 * Stand-in for the literals interface of the high availability operations of
 * the cluster management library (oracle.ops.mgmt.operation.ha.HALiterals).
 * Its one user implements it and takes none of its literals, so it declares
 * none.
 */
package oracle.ops.mgmt.operation.ha;

/**
 * Literals of the high availability operations.
 */
public interface HALiterals
{
}
