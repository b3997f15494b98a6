package oracle.ops.verification.framework.engine.stage;

/**
 * Thrown when a stage ID names no known verification stage.
 */
public class InvalidStageException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public InvalidStageException(String msg)
    {
        super(msg);
    }
}
