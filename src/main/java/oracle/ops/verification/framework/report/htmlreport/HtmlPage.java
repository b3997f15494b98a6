package oracle.ops.verification.framework.report.htmlreport;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.Charset;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.Colors;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.HorizontalAlignment;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * An HTML page that is written to a writer as it is built: the page start (head and body opening)
 * when it is created, then headings, paragraphs and tables in the order they are added, and the
 * closing tags when asked for. The writer is left open; its owner closes it.
 */
public class HtmlPage
{
    /** Messages of the report tools */
    protected static MessageBundle s_rptMsgBundle = VerificationUtil.getMessageBundle("Prve");

    /** Title of the page */
    protected String m_title = null;

    /** Author of the page, null if none */
    protected String m_author = null;

    /** Background color of the page */
    protected Colors m_backgroundColor = null;

    /** Whether the title is shown as a heading at the top of the body */
    protected boolean m_showTitle = false;

    /** Where the page is written */
    protected Writer m_writer = null;

    /**
     * Creates a page and writes its start: the head with the title and author, and the body
     * opening, with the title as a heading when asked for.
     *
     * @param p_title the page title
     * @param p_author the author, null if none
     * @param p_backgroundColor the background color of the page, null for the browser default
     * @param p_showTitle true to show the title as a heading at the top of the page
     * @param p_writer where the page is written
     * @throws HtmlReportToolException if the page cannot be written
     */
    public HtmlPage(String p_title, String p_author, Colors p_backgroundColor,
                    boolean p_showTitle, Writer p_writer) throws HtmlReportToolException
    {
        this(p_title, p_author, p_backgroundColor, p_showTitle, p_writer, true, true);
    }

    /**
     * Creates a page, writing as much of its start as the kind of page needs.
     *
     * @param p_title the page title
     * @param p_author the author, null if none
     * @param p_backgroundColor the background color
     * @param p_showTitle true to show the title as a heading
     * @param p_writer where the page is written
     * @param p_document true to write the document start (doctype and head)
     * @param p_body true to write the body opening
     * @throws HtmlReportToolException if the page cannot be written
     */
    protected HtmlPage(String p_title, String p_author, Colors p_backgroundColor,
                       boolean p_showTitle, Writer p_writer, boolean p_document, boolean p_body)
        throws HtmlReportToolException
    {
        m_title = p_title;
        m_author = p_author;
        m_backgroundColor = p_backgroundColor;
        m_showTitle = p_showTitle;
        m_writer = p_writer;

        if (p_document)
        {
            StringBuilder head = new StringBuilder();
            head.append(getDocType()).append("\n<html>\n<head>\n");
            head.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=")
                .append(Charset.defaultCharset().name()).append("\">\n");
            head.append("<title>").append(m_title == null ? "" : m_title).append("</title>\n");
            if (VerificationUtil.isStringGood(m_author))
            {
                head.append("<meta name=\"author\" content=\"").append(m_author).append("\">\n");
            }
            head.append(getHeadContent());
            head.append("</head>\n");
            write(head.toString());
        }
        if (p_body)
        {
            StringBuilder body = new StringBuilder();
            if (p_document)
            {
                body.append("<body");
                if (m_backgroundColor != null)
                {
                    body.append(" bgcolor=\"").append(m_backgroundColor.toHtmlString()).append("\"");
                }
                body.append(">\n");
            }
            if (m_showTitle && VerificationUtil.isStringGood(m_title))
            {
                body.append("<h2>").append(m_title).append("</h2>\n");
            }
            write(body.toString());
        }
    }

    /**
     * @return the document type declaration of the page
     */
    protected String getDocType()
    {
        return "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">";
    }

    /**
     * @return what the page adds to the head besides title and author; nothing for a plain page
     */
    protected String getHeadContent()
    {
        return "";
    }

    /**
     * Writes HTML to the page.
     *
     * @param p_html the HTML
     * @throws HtmlReportToolException if it cannot be written
     */
    protected void write(String p_html) throws HtmlReportToolException
    {
        try
        {
            m_writer.write(p_html);
        }
        catch (IOException e)
        {
            Trace.out("Writing the html page '" + m_title + "' failed: " + e.getMessage());
            throw new HtmlReportToolException(e.getMessage(), e);
        }
    }

    /**
     * @return the background color of the page
     */
    public Colors getBackgroundColor()
    {
        return m_backgroundColor;
    }

    /**
     * Adds a heading.
     *
     * @param p_text the heading text
     * @param p_level the heading level, 1 (largest) to 6
     * @param p_alignment the alignment, null for the default
     * @throws HtmlReportToolException if it cannot be written
     */
    public void addHeadingToHtmlBody(Text p_text, int p_level, HorizontalAlignment p_alignment)
        throws HtmlReportToolException
    {
        int level = Math.min(Math.max(p_level, 1), 6);
        StringBuilder html = new StringBuilder("<h").append(level);
        if (p_alignment != null)
        {
            html.append(" align=\"").append(p_alignment.name()).append("\"");
        }
        html.append(">").append(p_text.toHtmlString()).append("</h").append(level).append(">\n");
        write(html.toString());
    }

    /**
     * Adds a paragraph.
     *
     * @param p_text the paragraph text
     * @param p_alignment the alignment, null for the default
     * @throws HtmlReportToolException if it cannot be written
     */
    public void addParagraphToHtmlBody(Text p_text, HorizontalAlignment p_alignment)
        throws HtmlReportToolException
    {
        StringBuilder html = new StringBuilder("<p");
        if (p_alignment != null)
        {
            html.append(" align=\"").append(p_alignment.name()).append("\"");
        }
        html.append(">").append(p_text.toHtmlString()).append("</p>\n");
        write(html.toString());
    }

    /**
     * Starts a table: writes its opening, caption and header row. Its rows follow with
     * <code>addTableRowToHtmlBody</code>, and <code>addTableClose</code> ends it.
     *
     * @param p_table the table
     * @param p_alignment the alignment of the table on the page, null for the default
     * @throws HtmlReportToolException if it cannot be written
     */
    public void addTableHeaderToHtmlBody(Table p_table, HorizontalAlignment p_alignment)
        throws HtmlReportToolException
    {
        write(p_table.toOpeningHtmlString(p_alignment));
    }

    /**
     * Adds a row to the table last started. Null cells are left out; they are the places taken
     * by cells of earlier rows that span rows.
     *
     * @param p_cells the cells of the row
     * @throws HtmlReportToolException if it cannot be written
     */
    public void addTableRowToHtmlBody(TableCell[] p_cells) throws HtmlReportToolException
    {
        StringBuilder html = new StringBuilder("<tr>");
        for (TableCell cell : p_cells)
        {
            if (cell != null)
            {
                html.append(cell.toHtmlString(false));
            }
        }
        html.append("</tr>\n");
        write(html.toString());
    }

    /**
     * Ends the table last started.
     *
     * @throws HtmlReportToolException if it cannot be written
     */
    public void addTableClose() throws HtmlReportToolException
    {
        write("</table>\n<br>\n");
    }

    /**
     * Ends the body of the page.
     *
     * @throws HtmlReportToolException if it cannot be written
     */
    public void addHTMLBodyClose() throws HtmlReportToolException
    {
        write("</body>\n");
    }

    /**
     * Ends the page and flushes it to its writer.
     *
     * @throws HtmlReportToolException if it cannot be written
     */
    public void addHTMLClose() throws HtmlReportToolException
    {
        write("</html>\n");
        try
        {
            m_writer.flush();
        }
        catch (IOException e)
        {
            throw new HtmlReportToolException(e.getMessage(), e);
        }
    }
}
