package oracle.ops.verification.util;

/**
 * Thrown when an operation that spans several nodes (for example a sharedness check of a path)
 * cannot be completed on the nodes involved.
 */
public class MultiNodeException extends Exception
{
}
