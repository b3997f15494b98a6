package oracle.ops.verification.framework.report.htmlreport;

import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.Colors;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.HorizontalAlignment;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.VeriticalAlignment;

/**
 * A cell of an HTML table: a text with the cell's background color, alignments, spans and width.
 */
public class TableCell
{
    private Text m_text = null;
    private Colors m_backgroundColor = null;
    private VeriticalAlignment m_verticalAlignment = null;
    private HorizontalAlignment m_horizontalAlignment = null;

    /** Rows the cell spans, 1 for a plain cell */
    private int m_rowSpan = 1;

    /** Columns the cell spans, 1 for a plain cell */
    private int m_colSpan = 1;

    /** Width in percent of the table, 0 when not set */
    private int m_width = 0;

    /**
     * Creates a cell.
     *
     * @param p_text the text of the cell
     * @param p_backgroundColor the background color, null for the table's
     * @param p_verticalAlignment the vertical alignment, null for the default
     * @param p_horizontalAlignment the horizontal alignment, null for the default
     */
    public TableCell(Text p_text, Colors p_backgroundColor,
                     VeriticalAlignment p_verticalAlignment,
                     HorizontalAlignment p_horizontalAlignment)
    {
        m_text = p_text;
        m_backgroundColor = p_backgroundColor;
        m_verticalAlignment = p_verticalAlignment;
        m_horizontalAlignment = p_horizontalAlignment;
    }

    /**
     * Sets the number of rows the cell spans.
     *
     * @param p_rowSpan the row count
     */
    public void setRowSpan(int p_rowSpan)
    {
        m_rowSpan = p_rowSpan;
    }

    /**
     * Sets the number of columns the cell spans.
     *
     * @param p_colSpan the column count
     */
    public void setColSpan(int p_colSpan)
    {
        m_colSpan = p_colSpan;
    }

    /**
     * Sets the width of the cell.
     *
     * @param p_width the width in percent of the table width
     */
    public void setWidth(int p_width)
    {
        m_width = p_width;
    }

    /**
     * Returns the cell as HTML.
     *
     * @param p_header true for a header cell (th), false for a data cell (td)
     * @return the cell's HTML
     */
    String toHtmlString(boolean p_header)
    {
        String tag = p_header ? "th" : "td";
        StringBuilder html = new StringBuilder("<").append(tag);
        if (m_backgroundColor != null)
        {
            html.append(" bgcolor=\"").append(m_backgroundColor.toHtmlString()).append("\"");
        }
        if (m_verticalAlignment != null)
        {
            html.append(" valign=\"").append(m_verticalAlignment.name()).append("\"");
        }
        if (m_horizontalAlignment != null)
        {
            html.append(" align=\"").append(m_horizontalAlignment.name()).append("\"");
        }
        if (m_rowSpan > 1)
        {
            html.append(" rowspan=\"").append(m_rowSpan).append("\"");
        }
        if (m_colSpan > 1)
        {
            html.append(" colspan=\"").append(m_colSpan).append("\"");
        }
        if (m_width > 0)
        {
            html.append(" width=\"").append(m_width).append("%\"");
        }
        html.append(">");
        html.append(m_text == null ? "" : m_text.toHtmlString());
        html.append("</").append(tag).append(">");
        return html.toString();
    }
}
