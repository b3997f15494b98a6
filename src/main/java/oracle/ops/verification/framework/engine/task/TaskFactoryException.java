package oracle.ops.verification.framework.engine.task;

import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Thrown when the task factory cannot build the tasks of a stage or component.
 */
public class TaskFactoryException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public TaskFactoryException(String msg)
    {
        super(msg);
    }

    /**
     * Creates the exception for the given cause; the message is the message of the cause.
     *
     * @param cause the exception that caused this one
     */
    public TaskFactoryException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }

    /**
     * Returns the message of this exception followed by the messages of its causes, one per line.
     *
     * @return the complete message
     */
    public String getCompleteMessage()
    {
        // an exception made for a cause carries the cause's message as its own
        return getCause() == null ? getMessage() : VerificationUtil.getCompleteMessage(getCause());
    }
}
