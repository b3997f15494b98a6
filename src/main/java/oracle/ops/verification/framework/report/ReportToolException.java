package oracle.ops.verification.framework.report;

/**
 * A report (HTML or text) could not be generated, written or shown.
 */
public class ReportToolException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception with the given message.
     *
     * @param message the message text
     */
    public ReportToolException(String message)
    {
        super(message);
    }

    /**
     * Creates the exception with the given message and cause.
     *
     * @param message the message text
     * @param cause the exception that caused this one
     */
    public ReportToolException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
