package oracle.ops.verification.framework.config;

/**
 * Thrown when a data segment of the verification data cannot be found or built.
 */
public class InvalidDataSegmentException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public InvalidDataSegmentException(String msg)
    {
        super(msg);
    }
}
