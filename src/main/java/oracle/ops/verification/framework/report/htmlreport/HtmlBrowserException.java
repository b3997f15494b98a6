package oracle.ops.verification.framework.report.htmlreport;

import oracle.ops.verification.framework.report.ReportToolException;

/**
 * An HTML report could not be opened in a browser: no browser was found, the given browser cannot
 * be run, or starting it failed.
 */
public class HtmlBrowserException extends ReportToolException
{
    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception with the given message.
     *
     * @param message the message text
     */
    public HtmlBrowserException(String message)
    {
        super(message);
    }

    /**
     * Creates the exception with the given message and cause.
     *
     * @param message the message text
     * @param cause the exception that caused this one
     */
    public HtmlBrowserException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
