package oracle.ops.verification.framework.report.xmlreport;

/**
 * An XML report could not be written or read.
 */
public class XmlReportToolException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception with the given message.
     *
     * @param message the message text
     */
    public XmlReportToolException(String message)
    {
        super(message);
    }

    /**
     * Creates the exception with the given message and cause.
     *
     * @param message the message text
     * @param cause the exception that caused this one
     */
    public XmlReportToolException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * Creates the exception for the given cause, with the cause's message.
     *
     * @param cause the exception that caused this one
     */
    public XmlReportToolException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }
}
