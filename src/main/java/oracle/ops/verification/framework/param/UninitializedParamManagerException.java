package oracle.ops.verification.framework.param;

/**
 * Thrown when the parameter manager is asked for before it has been created.
 */
public class UninitializedParamManagerException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public UninitializedParamManagerException(String msg)
    {
        super(msg);
    }
}
