package oracle.ops.verification.framework.engine.stage;

/**
 * Thrown when a verification stage cannot be initialized.
 */
public class StageInitException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public StageInitException(String msg)
    {
        super(msg);
    }
}
