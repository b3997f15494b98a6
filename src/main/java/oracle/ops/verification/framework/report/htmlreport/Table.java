package oracle.ops.verification.framework.report.htmlreport;

import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.Colors;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.HorizontalAlignment;

/**
 * The settings of an HTML table: spacing, colors, border, caption, width and header row. A page
 * writes the table's opening and header with <code>HtmlPage.addTableHeaderToHtmlBody</code>, its
 * rows with <code>addTableRowToHtmlBody</code> and its end with <code>addTableClose</code>.
 */
public class Table
{
    /** Space between the cells in pixels */
    private int m_cellSpacing = 0;
    private Colors m_backgroundColor = null;
    private Colors m_borderColor = null;

    /** Border width in pixels */
    private int m_borderWidth = 0;
    private Text m_caption = null;

    /** Width in percent of the page, 0 when not set */
    private int m_width = 0;
    private TableCell[] m_headers = null;

    /**
     * Creates a table.
     *
     * @param p_cellSpacing the space between the cells in pixels
     */
    public Table(int p_cellSpacing)
    {
        m_cellSpacing = p_cellSpacing;
    }

    /**
     * Sets the background color of the table.
     *
     * @param p_backgroundColor the color
     */
    public void setBackGroundColor(Colors p_backgroundColor)
    {
        m_backgroundColor = p_backgroundColor;
    }

    /**
     * Sets the border color of the table.
     *
     * @param p_borderColor the color
     */
    public void setBorderColor(Colors p_borderColor)
    {
        m_borderColor = p_borderColor;
    }

    /**
     * Sets the border width of the table.
     *
     * @param p_borderWidth the width in pixels
     */
    public void setTableBorderWidth(int p_borderWidth)
    {
        m_borderWidth = p_borderWidth;
    }

    /**
     * Sets the caption shown above the table.
     *
     * @param p_caption the caption text
     */
    public void setCaption(Text p_caption)
    {
        m_caption = p_caption;
    }

    /**
     * Sets the width of the table.
     *
     * @param p_width the width in percent of the page width
     */
    public void setWidth(int p_width)
    {
        m_width = p_width;
    }

    /**
     * Sets the cells of the header row.
     *
     * @param p_headers the header cells
     */
    public void setHeaders(TableCell[] p_headers)
    {
        m_headers = p_headers;
    }

    /**
     * Returns the opening of the table: the table tag, the caption and the header row.
     *
     * @param p_alignment the alignment of the table on the page, null for the default
     * @return the HTML
     */
    String toOpeningHtmlString(HorizontalAlignment p_alignment)
    {
        StringBuilder html = new StringBuilder("<table");
        html.append(" border=\"").append(m_borderWidth).append("\"");
        html.append(" cellspacing=\"").append(m_cellSpacing).append("\"");
        html.append(" cellpadding=\"3\"");
        if (m_backgroundColor != null)
        {
            html.append(" bgcolor=\"").append(m_backgroundColor.toHtmlString()).append("\"");
        }
        if (m_borderColor != null)
        {
            html.append(" bordercolor=\"").append(m_borderColor.toHtmlString()).append("\"");
            html.append(" style=\"border-color:").append(m_borderColor.toHtmlString()).append("\"");
        }
        if (m_width > 0)
        {
            html.append(" width=\"").append(m_width).append("%\"");
        }
        if (p_alignment != null)
        {
            html.append(" align=\"").append(p_alignment.name()).append("\"");
        }
        html.append(">\n");
        if (m_caption != null)
        {
            html.append("<caption>").append(m_caption.toHtmlString()).append("</caption>\n");
        }
        if (m_headers != null && m_headers.length > 0)
        {
            html.append("<tr>");
            for (TableCell cell : m_headers)
            {
                if (cell != null)
                {
                    html.append(cell.toHtmlString(true));
                }
            }
            html.append("</tr>\n");
        }
        return html.toString();
    }
}
