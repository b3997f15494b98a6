package oracle.ops.verification.framework.report.htmlreport;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Opens HTML reports in a browser: the one given, or else the first browser found on the PATH.
 */
public final class HtmlBrowserInterface
{
    private static MessageBundle s_rptMsgBundle = VerificationUtil.getMessageBundle("Prve");

    /** Programs that open a page in a browser, looked for on the PATH in this order */
    private static final String[] UNIX_BROWSERS = { "xdg-open", "firefox", "google-chrome", "chromium" };

    private HtmlBrowserInterface()
    {
    }

    /**
     * Opens an HTML file in a browser. The browser is started and left running; this does not
     * wait for it.
     *
     * @param p_htmlFilePath the HTML file
     * @param p_browserPath the browser to use, or null to use the first one found on the PATH
     * @throws HtmlBrowserException if the given browser cannot be run, no browser is found, or
     *         starting the browser fails
     */
    public static void showHtmlInBrowser(String p_htmlFilePath, String p_browserPath)
        throws HtmlBrowserException
    {
        List<String> command = new ArrayList<String>();
        String browser = null;
        boolean isWindows = File.separatorChar == '\\';

        if (VerificationUtil.isStringGood(p_browserPath))
        {
            browser = p_browserPath.trim();
            File browserFile = new File(browser);
            if (!browserFile.isFile() || !browserFile.canExecute())
            {
                throw new HtmlBrowserException(s_rptMsgBundle.getMessage("10061", false,
                                                                         new String[] { browser }));
            }
            command.add(browser);
        }
        else if (isWindows)
        {
            // The shell opens the file with the browser associated with html files.
            browser = "cmd";
            command.add("cmd");
            command.add("/c");
            command.add("start");
            command.add("\"\"");
        }
        else
        {
            browser = findOnPath(UNIX_BROWSERS);
            if (browser == null)
            {
                throw new HtmlBrowserException(s_rptMsgBundle.getMessage("10062", false));
            }
            command.add(browser);
        }
        command.add(new File(p_htmlFilePath).getAbsolutePath());

        Trace.out("Opening html file with: " + command);
        try
        {
            ProcessBuilder pb = new ProcessBuilder(command);
            pb.redirectErrorStream(true);
            pb.redirectOutput(new File(isWindows ? "NUL" : "/dev/null"));
            pb.start();
        }
        catch (IOException e)
        {
            throw new HtmlBrowserException(s_rptMsgBundle.getMessage("10063", false,
                new String[] { p_htmlFilePath, browser, e.getMessage() }), e);
        }
    }

    /**
     * @return the full path of the first of the programs found in a directory of the PATH, null if
     *         none is found
     */
    private static String findOnPath(String[] p_programs)
    {
        String path = System.getenv("PATH");
        if (path == null)
        {
            return null;
        }
        String[] dirs = path.split(File.pathSeparator);
        for (String program : p_programs)
        {
            for (String dir : dirs)
            {
                File candidate = new File(dir, program);
                if (candidate.isFile() && candidate.canExecute())
                {
                    return candidate.getAbsolutePath();
                }
            }
        }
        return null;
    }
}
