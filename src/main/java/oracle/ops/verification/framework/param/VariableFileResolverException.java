package oracle.ops.verification.framework.param;

/**
 * Thrown when a variable file (install configuration or response file) cannot be read or resolved.
 */
public class VariableFileResolverException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public VariableFileResolverException(String msg)
    {
        super(msg);
    }

    /**
     * Creates the exception with the given message and cause.
     *
     * @param msg the message of the exception
     * @param cause the exception that caused this one
     */
    public VariableFileResolverException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
