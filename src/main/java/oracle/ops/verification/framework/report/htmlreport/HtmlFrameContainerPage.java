package oracle.ops.verification.framework.report.htmlreport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.Colors;

/**
 * The main page of a report made of several pages: a frameset with a table of contents on the
 * left and the selected page on the right. The table of contents is a page of its own, written
 * beside the main page.
 */
public class HtmlFrameContainerPage extends HtmlPage
{
    /** Name of the frame that shows the selected page */
    private static final String CONTENT_FRAME = "cvucontent";

    /** Name of the frame that shows the table of contents */
    private static final String TOC_FRAME = "cvutoc";

    /**
     * Creates the main page and writes its head.
     *
     * @param p_title the report title
     * @param p_author the author, null if none
     * @param p_backgroundColor the background color of the table of contents
     * @param p_showTitle true to show the title as a heading in the table of contents
     * @param p_writer where the main page is written
     * @throws HtmlReportToolException if the page cannot be written
     */
    public HtmlFrameContainerPage(String p_title, String p_author, Colors p_backgroundColor,
                                  boolean p_showTitle, Writer p_writer)
        throws HtmlReportToolException
    {
        super(p_title, p_author, p_backgroundColor, p_showTitle, p_writer, true, false);
    }

    @Override
    protected String getDocType()
    {
        return "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Frameset//EN\">";
    }

    /**
     * Writes the table of contents page and the frameset. Each entry of the list maps the text of
     * a page to the path of the page; the pages are expected in the directory of the main page.
     * The first page is shown when the report opens.
     *
     * @param p_tocList the pages, in the order they are listed
     * @param p_htmlFilePath the path of the main page; the table of contents is written beside it
     * @throws HtmlReportToolException if a page cannot be written
     */
    public void addHtmlFrameList(List<HashMap<String, String>> p_tocList, String p_htmlFilePath)
        throws HtmlReportToolException
    {
        File mainFile = new File(p_htmlFilePath);
        String mainName = mainFile.getName();
        String tocName = (mainName.endsWith(".html")
                          ? mainName.substring(0, mainName.length() - ".html".length())
                          : mainName) + "_toc.html";
        File tocFile = new File(mainFile.getAbsoluteFile().getParentFile(), tocName);

        StringBuilder links = new StringBuilder();
        String firstPage = null;
        for (HashMap<String, String> entry : p_tocList)
        {
            for (Map.Entry<String, String> page : entry.entrySet())
            {
                String pageName = new File(page.getValue()).getName();
                if (firstPage == null)
                {
                    firstPage = pageName;
                }
                links.append("<a href=\"").append(pageName).append("\" target=\"")
                     .append(CONTENT_FRAME).append("\">").append(page.getKey()).append("</a>");
            }
        }

        Trace.out("Writing the table of contents page " + tocFile.getAbsolutePath());
        try
        {
            Writer tocWriter = new BufferedWriter(new FileWriter(tocFile));
            try
            {
                HtmlPage tocPage = new HtmlPage(m_title, m_author, m_backgroundColor, m_showTitle, tocWriter);
                tocPage.addParagraphToHtmlBody(new Text(s_rptMsgBundle.getMessage("10029", false)), null);
                for (HashMap<String, String> entry : p_tocList)
                {
                    for (Map.Entry<String, String> page : entry.entrySet())
                    {
                        Text link = new Text("<a href=\"" + new File(page.getValue()).getName()
                                             + "\" target=\"" + CONTENT_FRAME + "\">"
                                             + page.getKey() + "</a>");
                        tocPage.addParagraphToHtmlBody(link, null);
                    }
                }
                tocPage.addHTMLBodyClose();
                tocPage.addHTMLClose();
            }
            finally
            {
                tocWriter.close();
            }
        }
        catch (IOException e)
        {
            throw new HtmlReportToolException(s_rptMsgBundle.getMessage("10059", false,
                new String[] { tocFile.getAbsolutePath(), e.getMessage() }), e);
        }

        StringBuilder html = new StringBuilder();
        html.append("<frameset cols=\"25%,*\">\n");
        html.append("<frame name=\"").append(TOC_FRAME).append("\" src=\"").append(tocName).append("\">\n");
        if (firstPage != null)
        {
            html.append("<frame name=\"").append(CONTENT_FRAME).append("\" src=\"").append(firstPage).append("\">\n");
        }
        else
        {
            html.append("<frame name=\"").append(CONTENT_FRAME).append("\">\n");
        }
        html.append("<noframes><body>").append(links).append("</body></noframes>\n");
        html.append("</frameset>\n");
        write(html.toString());
    }
}
