package oracle.ops.verification.framework.report.htmlreport;

import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.Colors;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The content of an inline popup: headings and paragraphs kept in memory, written into the page
 * of the text that links to it (see <code>Text.setInlinePopUpWindowsLink</code>) as a hidden
 * block that the link shows and hides.
 */
public class HtmlPopupPage extends HtmlPage
{
    /** Style class of popup blocks */
    static final String POPUP_CLASS = "cvupopup";

    /** Numbers the popups so that each has its own id within a page */
    private static final AtomicInteger s_popupCount = new AtomicInteger(0);

    /** Id of this popup's block */
    private String m_popupId = null;

    /** Whether the popup ends with a link that closes it */
    private boolean m_addCloseLink = false;

    /**
     * Creates an empty popup.
     *
     * @param p_title the title, shown as a heading when asked for
     * @param p_author the author, null if none
     * @param p_backgroundColor the background color of the popup block
     * @param p_showTitle true to show the title as a heading at the top of the popup
     * @param p_addCloseLink true to end the popup with a link that closes it
     * @throws HtmlReportToolException if the popup cannot be built
     */
    public HtmlPopupPage(String p_title, String p_author, Colors p_backgroundColor,
                         boolean p_showTitle, boolean p_addCloseLink)
        throws HtmlReportToolException
    {
        super(p_title, p_author, p_backgroundColor, p_showTitle, new StringWriter(), false, true);
        m_addCloseLink = p_addCloseLink;
        m_popupId = POPUP_CLASS + s_popupCount.incrementAndGet();
    }

    /**
     * @return the id of the popup's block
     */
    String getPopupId()
    {
        return m_popupId;
    }

    /**
     * @return the popup as a hidden HTML block
     */
    String toHtmlString()
    {
        StringBuilder html = new StringBuilder();
        html.append("<div id=\"").append(m_popupId).append("\" class=\"").append(POPUP_CLASS).append("\"");
        if (m_backgroundColor != null)
        {
            html.append(" style=\"background-color:").append(m_backgroundColor.toHtmlString()).append("\"");
        }
        html.append(">\n");
        if (VerificationUtil.isStringGood(m_author))
        {
            html.append("<i>").append(m_author).append("</i>\n");
        }
        html.append(m_writer.toString());
        if (m_addCloseLink)
        {
            html.append("<a href=\"#\" onclick=\"return ")
                .append(HtmlInlinePopupContainerPage.TOGGLE_FUNCTION)
                .append("('").append(m_popupId).append("');\">")
                .append(s_rptMsgBundle.getMessage("10000", false))
                .append("</a>\n");
        }
        html.append("</div>");
        return html.toString();
    }
}
