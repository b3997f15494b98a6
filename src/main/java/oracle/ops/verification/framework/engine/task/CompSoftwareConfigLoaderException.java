package oracle.ops.verification.framework.engine.task;

/**
 * Thrown when the component software configuration data cannot be loaded.
 */
public class CompSoftwareConfigLoaderException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public CompSoftwareConfigLoaderException(String msg)
    {
        super(msg);
    }
}
