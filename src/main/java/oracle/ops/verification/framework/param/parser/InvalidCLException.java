package oracle.ops.verification.framework.param.parser;

/**
 * Thrown when command line tokens do not satisfy the syntax or the semantics of a command.
 */
public class InvalidCLException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public InvalidCLException(String msg)
    {
        super(msg);
    }
}
