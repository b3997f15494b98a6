package oracle.ops.verification.framework.config;

/**
 * Thrown when the data of a constraint is missing or malformed.
 */
public class InvalidConstraintDataException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public InvalidConstraintDataException(String msg)
    {
        super(msg);
    }
}
