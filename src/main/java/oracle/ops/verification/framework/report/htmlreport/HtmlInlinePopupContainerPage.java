package oracle.ops.verification.framework.report.htmlreport;

import java.io.Writer;

import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.Colors;

/**
 * An HTML page whose texts may carry inline popups (see
 * <code>Text.setInlinePopUpWindowsLink</code>): the page head holds the style and the script that
 * show and hide a popup when its link is clicked.
 */
public class HtmlInlinePopupContainerPage extends HtmlPage
{
    /** Name of the script function that shows or hides a popup, given the popup's id */
    static final String TOGGLE_FUNCTION = "cvuTogglePopup";

    /**
     * Creates the page and writes its start.
     *
     * @param p_title the page title
     * @param p_author the author, null if none
     * @param p_backgroundColor the background color of the page
     * @param p_showTitle true to show the title as a heading at the top of the page
     * @param p_writer where the page is written
     * @throws HtmlReportToolException if the page cannot be written
     */
    public HtmlInlinePopupContainerPage(String p_title, String p_author, Colors p_backgroundColor,
                                        boolean p_showTitle, Writer p_writer)
        throws HtmlReportToolException
    {
        super(p_title, p_author, p_backgroundColor, p_showTitle, p_writer);
    }

    @Override
    protected String getHeadContent()
    {
        return new StringBuilder()
            .append("<style type=\"text/css\">\n")
            .append(".").append(HtmlPopupPage.POPUP_CLASS)
            .append(" { display: none; border: 1px solid black; padding: 4px; margin: 4px; }\n")
            .append("</style>\n")
            .append("<script type=\"text/javascript\">\n")
            .append("function ").append(TOGGLE_FUNCTION).append("(id) {\n")
            .append("  var e = document.getElementById(id);\n")
            .append("  if (e) { e.style.display = (e.style.display == 'block') ? 'none' : 'block'; }\n")
            .append("  return false;\n")
            .append("}\n")
            .append("</script>\n")
            .toString();
    }
}
