package oracle.ops.verification.framework.param;

/**
 * Thrown when the command line given to the verification framework is not valid.
 */
public class InvalidCommandlineException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public InvalidCommandlineException(String msg)
    {
        super(msg);
    }
}
