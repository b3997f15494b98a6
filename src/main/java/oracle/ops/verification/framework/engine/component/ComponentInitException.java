package oracle.ops.verification.framework.engine.component;

/**
 * Thrown when a verification component cannot be initialized.
 */
public class ComponentInitException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public ComponentInitException(String msg)
    {
        super(msg);
    }
}
