package oracle.ops.verification.framework.report.htmlreport;

import oracle.ops.verification.framework.report.ReportToolException;

/**
 * An HTML report page could not be built or written.
 */
public class HtmlReportToolException extends ReportToolException
{
    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception with the given message and cause.
     *
     * @param message the message text
     * @param cause the exception that caused this one
     */
    public HtmlReportToolException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
