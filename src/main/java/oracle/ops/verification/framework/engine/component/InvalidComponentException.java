package oracle.ops.verification.framework.engine.component;

/**
 * Thrown when a component tag names no known verification component.
 */
public class InvalidComponentException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public InvalidComponentException(String msg)
    {
        super(msg);
    }
}
