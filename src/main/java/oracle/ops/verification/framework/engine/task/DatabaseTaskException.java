package oracle.ops.verification.framework.engine.task;

/**
 * Thrown when a database task cannot connect to or query the database.
 */
public class DatabaseTaskException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public DatabaseTaskException(String msg)
    {
        super(msg);
    }
}
