package oracle.ops.verification.framework.report.htmlreport;

import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.Colors;

/**
 * A piece of text of an HTML report, with its font settings and an optional link to an inline
 * popup. The text data is HTML: it is written into the page as it is, so callers may put markup
 * (entities, other texts' HTML) into it.
 */
public class Text
{
    /** The text itself */
    private String m_textData = null;

    /** Whether the text is bold */
    private boolean m_bold = false;

    /** HTML font size (1 to 7), 0 for the page default */
    private int m_fontSize = 0;

    /** Text color, null for the page default */
    private Colors m_textColor = null;

    /** Link target of the popup link */
    private String m_popupHref = null;

    /** Popup shown when the text is clicked, null for plain text */
    private HtmlPopupPage m_popupPage = null;

    /**
     * Creates a text.
     *
     * @param p_textData the text, HTML allowed
     */
    public Text(String p_textData)
    {
        m_textData = p_textData;
    }

    /**
     * @return the text data
     */
    public String getTextData()
    {
        return m_textData;
    }

    /**
     * Sets the text data.
     *
     * @param p_textData the text, HTML allowed
     */
    public void setTextData(String p_textData)
    {
        m_textData = p_textData;
    }

    /**
     * Sets whether the text is bold.
     *
     * @param p_bold true for bold text
     */
    public void setBold(boolean p_bold)
    {
        m_bold = p_bold;
    }

    /**
     * Sets the HTML font size of the text.
     *
     * @param p_fontSize the size, 1 (smallest) to 7 (largest)
     */
    public void setFontSize(int p_fontSize)
    {
        m_fontSize = p_fontSize;
    }

    /**
     * Sets the color of the text.
     *
     * @param p_textColor the color
     */
    public void setTextColor(Colors p_textColor)
    {
        m_textColor = p_textColor;
    }

    /**
     * Makes the text a link that shows the given popup inline, next to the text, when clicked and
     * hides it when clicked again. The page holding the text must be an
     * <code>HtmlInlinePopupContainerPage</code>, which provides the script for this.
     *
     * @param p_href the link target written into the link, e.g. "#DESC"
     * @param p_popupPage the popup to show
     */
    public void setInlinePopUpWindowsLink(String p_href, HtmlPopupPage p_popupPage)
    {
        m_popupHref = p_href;
        m_popupPage = p_popupPage;
    }

    /**
     * @return the text as HTML, with its font settings, and its popup link and popup block when
     *         one is set
     */
    public String toHtmlString()
    {
        StringBuilder html = new StringBuilder();
        String data = (m_textData == null) ? "" : m_textData;

        if (m_bold)
        {
            html.append("<b>");
        }
        if (m_fontSize > 0 || m_textColor != null)
        {
            html.append("<font");
            if (m_fontSize > 0)
            {
                html.append(" size=\"").append(m_fontSize).append("\"");
            }
            if (m_textColor != null)
            {
                html.append(" color=\"").append(m_textColor.toHtmlString()).append("\"");
            }
            html.append(">");
        }

        if (m_popupPage != null)
        {
            String href = (m_popupHref == null) ? "#" : m_popupHref;
            html.append("<a href=\"").append(href).append("\"");
            if (m_textColor != null)
            {
                html.append(" style=\"color:").append(m_textColor.toHtmlString()).append("\"");
            }
            html.append(" onclick=\"return ")
                .append(HtmlInlinePopupContainerPage.TOGGLE_FUNCTION)
                .append("('").append(m_popupPage.getPopupId()).append("');\">")
                .append(data).append("</a>");
        }
        else
        {
            html.append(data);
        }

        if (m_fontSize > 0 || m_textColor != null)
        {
            html.append("</font>");
        }
        if (m_bold)
        {
            html.append("</b>");
        }

        if (m_popupPage != null)
        {
            html.append(m_popupPage.toHtmlString());
        }
        return html.toString();
    }
}
