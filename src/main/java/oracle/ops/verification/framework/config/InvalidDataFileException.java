package oracle.ops.verification.framework.config;

/**
 * Thrown when a data file of the framework (such as admin.xml) is missing or holds invalid data.
 * It is unchecked, since it also leaves static initializers that read the file.
 */
public class InvalidDataFileException extends RuntimeException
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public InvalidDataFileException(String msg)
    {
        super(msg);
    }
}
