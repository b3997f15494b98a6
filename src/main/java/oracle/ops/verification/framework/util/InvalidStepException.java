package oracle.ops.verification.framework.util;

/**
 * Thrown when a step added to a stepped requirement (kernel parameter, swap size) is not valid.
 */
public class InvalidStepException extends Exception
{
}
